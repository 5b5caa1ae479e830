/*
 * Holds one database change (a command code, table name, where-condition and column values) and
 * makes it Parcelable, so lists of changes can cross processes inside IResultQuery. Update builds
 * these objects from feed tags with a DbUtility command constant.
 */
package com.norvatra.android.service;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvatra.android.worldcup.Log;

public final class IQuery implements Parcelable {

    public static final Parcelable.Creator<IQuery> CREATOR = new Parcelable.Creator<IQuery>() {
        public IQuery createFromParcel(Parcel in) {
            return new IQuery(in);
        }

        public IQuery[] newArray(int size) {
            return new IQuery[size];
        }
    };
  
    
    private int mCommand;
    
    
    private String mTable;
    private String mWhere;
    /**
     * Public so that Update can put column values into it directly. The no-argument constructor
     * creates an empty set, while the four-argument one stores whatever is passed, including null.
     */
    public ContentValues mCv;
    public IQuery() {
        mCv = new ContentValues();
    }
    
    public IQuery(int command, String table, String cond, ContentValues cv) {
        mTable = table;
        mWhere = cond;
        mCv = cv;
        mCommand = command;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (table, condition, values,
     * command); changing one side without the other misreads every later field.
     */
    private IQuery(Parcel source) {
        mTable = source.readString();
        mWhere = source.readString();
        // Values written with writeValue must be read back with readValue and a class loader that
        // can find ContentValues.
        mCv = (ContentValues) source.readValue(ContentValues.class.getClassLoader());
        mCommand = source.readInt();
    }

    public void dump() {
        Log.d("IQuery", "------------------------------------");
        Log.d("IQuery", "    Command:  " + mCommand);
        Log.d("IQuery", "  Condition:  " + mWhere);
        Log.d("IQuery", "      Table:  " + mTable);
        Log.d("IQuery", "    Columns:  " + mCv.toString());
        Log.d("IQuery", "------------------------------------");
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTable);
        dest.writeString(mWhere);
        dest.writeValue(mCv);
        dest.writeInt(mCommand);
    }

    public void setTable(String value) {
        mTable = value;
    }
    
    public void setCond(String cond) {
        mWhere = cond; 
    }
    
    public void setContentValues(ContentValues values){
        mCv = values;
    }
    
    public void setCommand(int command){
        mCommand = command;
    }
    
    public String getTable() {
        return mTable;
    }
    
    public String getCond() {
        return mWhere; 
    }
    
    public int getCommand(){
        return mCommand;
    }
}
