/*
 * Defines the single callback a client registers with the score service, in Binder stub-and-proxy
 * form. A client subclasses Stub, whose onTransact turns incoming transactions into calls on
 * itself. The service receives an IBinder and wraps it with asInterface, which returns the object
 * itself in the same process and otherwise a Proxy that marshals each call into a Parcel.
 */
package com.norvatra.android.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILiveUpdateListener extends IInterface {
    public static abstract class Stub extends Binder implements ILiveUpdateListener {
        private static final java.lang.String DESCRIPTOR = "com.norvatra.android.service.ILiveUpdateListener";
        
        /**
         * Code 1 (FIRST_CALL_TRANSACTION + 0) identifies handleLiveUpdated, and Stub and Proxy
         * must agree on it.
         */
        static final int TRANSACTION_handleLiveUpdated = (IBinder.FIRST_CALL_TRANSACTION + 0);
        
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }
        
        public static ILiveUpdateListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = (android.os.IInterface) obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ILiveUpdateListener))) {
                return ((ILiveUpdateListener) iin);
            }
            return new ILiveUpdateListener.Stub.Proxy(obj);
        }
        
        public android.os.IBinder asBinder() {
            return this;
        }
        
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_handleLiveUpdated: {
                    // Rejects the call unless the caller wrote this interface's descriptor first,
                    // as Proxy does with writeInterfaceToken.
                    data.enforceInterface(DESCRIPTOR);
                    this.handleLiveUpdated();
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }
        
        private static class Proxy implements ILiveUpdateListener {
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
            
            public void handleLiveUpdated() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make the call synchronous: the caller blocks until the client's
                    // handleLiveUpdated returns, and readException rethrows any exception the
                    // client reported.
                    mRemote.transact(Stub.TRANSACTION_handleLiveUpdated, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both parcels come from a pool and are returned in finally, even when
                    // transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
        
    }
    
    public void handleLiveUpdated() throws android.os.RemoteException;
}
