/*
 * Plain holder of three public strings: a table name, an _id and a version.
 */
package com.norvatra.android.worldcup;

public class UpdateInfo {
	public String table;
	public String _id;
	public String version;
}
