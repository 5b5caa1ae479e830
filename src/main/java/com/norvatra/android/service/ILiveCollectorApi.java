/*
 * Defines the binder contract between the live-score service and its clients, in the shape of an
 * AIDL interface with four void calls, two of which carry an id and a listener. A client turns an
 * IBinder into this interface with Stub.asInterface, which returns the service object itself when
 * it is in the same process and a Proxy otherwise. The Proxy packs each call into a Parcel under a
 * transaction code. Stub.onTransact on the service side unpacks it by the same code and calls the
 * matching abstract method. Proxy and Stub must agree on the codes and on the order in which
 * values are written and read.
 */
package com.norvatra.android.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The interface of ILiveScoreUpdate's binder: clients ask it to sync, register listeners for live
 * updates and tell it that its configuration changed.
 */
public interface ILiveCollectorApi extends IInterface {
    public static abstract class Stub extends Binder implements ILiveCollectorApi {
        private static final java.lang.String DESCRIPTOR = "com.norvatra.android.service.ILiveCollectorApi";

        /**
         * Each code is an offset from FIRST_CALL_TRANSACTION, and the Proxy that sends it and the
         * onTransact that dispatches it must use the same number, so changing or reordering these
         * breaks existing callers.
         */
        static final int TRANSACTION_forcedSync = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_addListener = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_removeListener = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_configDataUpdated = (IBinder.FIRST_CALL_TRANSACTION + 3);

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // find it, so callers in the same process call it directly without parcels.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ILiveCollectorApi asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = (android.os.IInterface) obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ILiveCollectorApi))) {
                return ((ILiveCollectorApi) iin);
            }
            // The object was not found locally, so the binder belongs to another process and every
            // call must be marshalled through a Proxy.
            return new ILiveCollectorApi.Stub.Proxy(obj);
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // INTERFACE_TRANSACTION is the system's query for the descriptor, so this case
                // needs no interface token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_forcedSync: {
                    // Checks the token that the Proxy wrote first, so a parcel meant for another
                    // interface is rejected before anything is read.
                    data.enforceInterface(DESCRIPTOR);
                    this.forcedSync();
                    // Writing the no-exception marker lets readException on the client side return
                    // normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // The id is read before the binder, mirroring the order in which call writes
                    // them.
                    String id = data.readString();
                    this.addListener(id, ILiveUpdateListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeListener: {
                    data.enforceInterface(DESCRIPTOR);
                    String id = data.readString();
                    this.removeListener(id, ILiveUpdateListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_configDataUpdated: {
                    data.enforceInterface(DESCRIPTOR);
                    this.configDataUpdated();
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not listed here fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ILiveCollectorApi {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void forcedSync() throws android.os.RemoteException {
                call(Stub.TRANSACTION_forcedSync, null, null);
            }

            public void addListener(String id, ILiveUpdateListener listener)
                    throws android.os.RemoteException {
                call(Stub.TRANSACTION_addListener, id, listener);
            }

            public void removeListener(String id, ILiveUpdateListener listener)
                    throws android.os.RemoteException {
                call(Stub.TRANSACTION_removeListener, id, listener);
            }

            public void configDataUpdated() throws android.os.RemoteException {
                call(Stub.TRANSACTION_configDataUpdated, null, null);
            }

            /** Sends one call; the listener calls carry the id and the listener's binder. */
            private void call(int code, String id, ILiveUpdateListener listener)
                    throws android.os.RemoteException {
                // Both parcels come from a pool, and the finally block returns them even when
                // transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the two listener calls carry a payload; the others send the token
                    // alone.
                    if (code == Stub.TRANSACTION_addListener || code == Stub.TRANSACTION_removeListener) {
                        _data.writeString(id);
                        _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    }
                    // Flags 0 makes this a two-way call that waits until the service's onTransact
                    // has filled the reply.
                    mRemote.transact(code, _data, _reply, 0);
                    // Rethrows on the client any exception that the service wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

    }

    public void forcedSync() throws android.os.RemoteException;

    public void addListener(String id, ILiveUpdateListener listener) throws android.os.RemoteException;

    public void removeListener(String id, ILiveUpdateListener listener) throws android.os.RemoteException;

    public void configDataUpdated() throws android.os.RemoteException;
}
