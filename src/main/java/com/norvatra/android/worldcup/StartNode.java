/*
 * Pairs a list of UpdateInfo entries with one extra string. getList returns the live list, so
 * changes made through it alter the node.
 */
package com.norvatra.android.worldcup;

import java.util.ArrayList;

public class StartNode {

	private ArrayList<UpdateInfo> mNodeVerList = new ArrayList<UpdateInfo>();
	private String extraString;

	public void setExtraString(String str) {
		extraString = str;
	}

	public String getExtraString() {
		return extraString;
	}
	
	public ArrayList<UpdateInfo> getList() {
		return mNodeVerList;
	}

	public void add(UpdateInfo updateInfo) {
		mNodeVerList.add(updateInfo);
	}
}
