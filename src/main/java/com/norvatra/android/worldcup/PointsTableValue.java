/*
 * Plain holder for one parsed points-table row, with every value kept as a string.
 */
package com.norvatra.android.worldcup;

public class PointsTableValue {
	public String _id;
	public String group;
	public String name;	// Name of the Team
	public String played; 
	public String won;
	public String lost; 
	public String tied;
	public String noresult;
	public String points;
	public String runrate;
}
