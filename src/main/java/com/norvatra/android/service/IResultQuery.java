/*
 * Carries a batch of IQuery changes together with the feed version they bring, and parcels both so
 * the service can hand the latest batch to bound clients.
 */
package com.norvatra.android.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

public class IResultQuery implements Parcelable {
    
    private ArrayList<IQuery> mQueryList;
    /**
     * Zero until setVersion is called; the service stores it as the database version after a batch
     * changes rows.
     */
    private int mVersion;
    
    public IResultQuery() {
        mQueryList = new ArrayList<IQuery>();
    }

    private IResultQuery(Parcel source) {
        // Read order mirrors writeToParcel: the list first, then the version.
        mQueryList = source.readArrayList(IQuery.class.getClassLoader());
        mVersion = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(mQueryList);
        dest.writeInt(mVersion);
    }
    
    public static final Parcelable.Creator<IResultQuery> CREATOR = new Parcelable.Creator<IResultQuery>() {
        public IResultQuery createFromParcel(Parcel in) {
            return new IResultQuery(in);
        }

        public IResultQuery[] newArray(int size) {
            return new IResultQuery[size];
        }
    };

    public void addQuery(IQuery query) {
        mQueryList.add(query);
    }

    /**
     * Returns the internal list itself, so a caller that adds to it changes this result.
     */
    public ArrayList<IQuery> getQueries() {
        return mQueryList;
    }

    /**
     * Appends the elements in their given order; duplicates are kept.
     */
    public void addQueries(ArrayList<IQuery> arrayList) {
        Iterator<IQuery> iter = arrayList.iterator();
        while (iter.hasNext()) {
            mQueryList.add(iter.next());
        }
    }
    
    public void setVersion(int version){
        mVersion = version;
    }
    
    public int getVersion(){
        return mVersion;
    }
    
}
