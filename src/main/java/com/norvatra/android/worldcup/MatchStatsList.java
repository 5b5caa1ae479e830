/*
 * Collects points table rows and match results in insertion order, plus release and extra strings;
 * the getters return the internal lists themselves, so a caller's changes to them show up here.
 */
package com.norvatra.android.worldcup;

import java.util.ArrayList;

public class MatchStatsList {

    private ArrayList<PointsTableValue> pointsTable = new ArrayList<PointsTableValue>();
    private ArrayList<MatchResult> resultList = new ArrayList<MatchResult>();
    private String release;
    private String extraString;
    
    public ArrayList<PointsTableValue> getList(){
        return pointsTable;
    }
    
    public void insert(PointsTableValue pt){
        pointsTable.add(pt);
    }
    
    public ArrayList<MatchResult> getResultList() {
        return resultList;
    }
    
    public void insertResult(MatchResult res) {
        resultList.add(res);
    }
    
    public void setRelease(String release){
        this.release = release;
    }
    
    public String getRelease(){
        return release;
    }

    public void setExtraString(String str) {
        extraString = str;
    }
    
    public String getExtraString() {
        return extraString;
    }
    
    /**
     * Appends both lists after the existing entries without removing duplicates; a null list makes
     * the for-each throw NullPointerException.
     */
    public void merge(ArrayList<PointsTableValue> ptList, ArrayList<MatchResult> resList) {
    	for(PointsTableValue itr : ptList) {
    		pointsTable.add(itr);
    	}
    	for(MatchResult itr : resList) {
    		resultList.add(itr);
    	}
    }
}
