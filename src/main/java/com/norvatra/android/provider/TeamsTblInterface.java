/*
 * Holds the constants that TeamsContentProvider and its callers share for each table: table name,
 * column names, a base CONTENT_URI and MIME type strings. Each nested class stands for one table;
 * the provider reads TABLE_NAME and the MIME types from them. Every CONTENT_URI holds only the
 * provider authority, so it names no table by itself; a URI the provider's matcher accepts is
 * CONTENT_URI plus a path such as "Teams" or "Schedule/5".
 */
package com.norvatra.android.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public class TeamsTblInterface {
	
	/**
	 * BaseColumns adds _ID ("_id") and _COUNT to the columns below; TABLE_NAME "Player" is also
	 * the URI path the provider registers for this table.
	 */
	public static final class Players implements BaseColumns {

		public Players() {

		}

		public static final String TABLE_NAME = "Player";

		/**
		 * Only the authority; append TABLE_NAME to address this table through the provider.
		 */
		public static final Uri CONTENT_URI = Uri
				.parse("content://com.norvatra.android.provider.TeamsContentProvider");

		public static final String NAME = "name";
		public static final String AGE = "age";
		public static final String ROLE = "role";
		public static final String SPECIALROLE = "specialrole";
		public static final String BATTING_STYLE = "batting";
		public static final String BOWLING_STYLE = "bowling";
		public static final String COUNTRY = "country";

		/**
		 * Only a directory type exists, matching the provider, which registers no Player/# path.
		 */
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.worldcup.players";
	}

	/**
	 * Does not implement BaseColumns; MATCH_NUMBER names the "_id" column directly, so a fixture's
	 * match number is also its row id.
	 */
	public static final class Fixture {

		public Fixture() {

		}

		public static final String TABLE_NAME = "Fixture";

		public static final Uri CONTENT_URI = Uri
				.parse("content://com.norvatra.android.provider.TeamsContentProvider");

		public static final String MATCH_NUMBER = "_id";
		public static final String TEAM_1 = "team1";
		public static final String TEAM_2 = "team2";
		public static final String TEAM_1_SCORE = "team1_score";
		public static final String TEAM_2_SCORE = "team2_score";
		public static final String STATE = "state";
		public static final String DATE = "date";
		public static final String TIME = "time";
		public static final String GROUND = "groundname";
		/**
		 * The same "groupname" column name is used by Teams.GROUP_NAME and PointsTable.GROUP.
		 */
		public static final String GROUP = "groupname";
		public static final String COUNTRY = "country";
		public static final String RESULT = "result";

		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.worldcup.fixture";

	}

	/**
	 * Stadium rows with _id from BaseColumns; the provider serves them under the "Grounds" path,
	 * with no single-row path.
	 */
	public static final class Grounds implements BaseColumns {

		public Grounds() {

		}

		public static final String TABLE_NAME = "Grounds";

		public static final Uri CONTENT_URI = Uri
				.parse("content://com.norvatra.android.provider.TeamsContentProvider");

		public static final String NAME = "name";
		public static final String COUNTRY = "country";
		public static final String STATE = "state";
		public static final String CAPACITY = "capacity";
		public static final String ESTABLISHED = "established";
		public static final String TEST_MATCHES = "testmatches";
		public static final String ODI_MATCHES = "odimatches";
		public static final String FIRSTMATCH = "firstmatch";

		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.worldcup.grounds";

	}

	/**
	 * Holds only a name column beside _id from BaseColumns.
	 */
	public static final class Groups implements BaseColumns {

		public Groups() {

		}

		public static final String TABLE_NAME = "Groups";

		public static final Uri CONTENT_URI = Uri
				.parse("content://com.norvatra.android.provider.TeamsContentProvider");

		public static final String NAME = "name";

		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.worldcup.grounds";

	}

	/**
	 * TABLE_NAME "Teams" equals the provider's default TABLE_NAME and the "Teams" path in its
	 * matcher.
	 */
	public static final class Teams implements BaseColumns {

		public Teams() {

		}

		public static final String TABLE_NAME = "Teams";

		public static final Uri CONTENT_URI = Uri
				.parse("content://com.norvatra.android.provider.TeamsContentProvider");

		public static final String NAME = "name";
		public static final String SPAN = "span";
		public static final String COUNTRY = "country";

		public static final String MATCHES = "matches";
		public static final String WON = "won";
		public static final String LOST = "lost";
		public static final String TIED = "tied";
		public static final String RANKING = "ranking";
		public static final String IMAGE = "image";
		public static final String GROUP_NAME = "groupname";

		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.worldcup.teams";

	}
	
	/**
	 * getType returns CONTENT_ITEM_TYPE for PointsTable/# and CONTENT_TYPE for PointsTable; a /#
	 * path selects one row by its _id.
	 */
	public static final class PointsTable implements BaseColumns {

		public PointsTable() {

		}

		public static final String TABLE_NAME = "PointsTable";

		public static final Uri CONTENT_URI = Uri
				.parse("content://com.norvatra.android.provider.TeamsContentProvider");
		
		public static final String GROUP = "groupname";
		public static final String TEAM = "team";
		public static final String PLAYED = "played";
		public static final String WON = "won";
		public static final String LOST = "lost";
		public static final String NORESULT = "noresult";
		public static final String TIED = "tied";
		public static final String POINTS = "points";
		public static final String RUNRATE = "runrate";
		
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.worldcup.pointstable";
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.worldcup.pointstable";

	}

	/**
	 * Uses the same team, score, date, time and result column names as Fixture but is its own
	 * table with _id from BaseColumns; Schedule/# addresses one row by that _id.
	 */
	public static final class Schedule implements BaseColumns {

		public Schedule() {

		}

		public static final String TABLE_NAME = "Schedule";

		public static final Uri CONTENT_URI = Uri
				.parse("content://com.norvatra.android.provider.TeamsContentProvider");
		
		public static final String TEAM_1 = "team1";
		public static final String TEAM_2 = "team2";
		public static final String TEAM_1_SCORE = "team1_score";
		public static final String TEAM_2_SCORE = "team2_score";
		public static final String DATE = "date";
		public static final String TIME = "time";
		public static final String RESULT = "result";
		
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.worldcup.schedule";
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.worldcup.schedule";
	}

	
	/**
	 * One row per tournament; the provider reaches it through the "WorldCups" path, with no
	 * single-row path.
	 */
	public static final class WorldCups implements BaseColumns {

		public WorldCups() {

		}

		public static final String TABLE_NAME = "WorldCups";

		public static final Uri CONTENT_URI = Uri
				.parse("content://com.norvatra.android.provider.TeamsContentProvider");
		
		public static final String YEAR = "year";
		
		public static final String HOST_COUNTRY = "hostcountry";

		public static final String WINNER = "winner";
		public static final String RUNNERUP = "runnerup";

        public static final String DURATION = "duration";	
        
        public static final String TOURNAMENT = "tournament";
        public static final String FINAL_MATCH = "final";
        public static final String RESULT = "result";
        
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.worldcup.schedule";
	}

	/**
	 * Key/value rows: NAME maps to the column "key", not "name" as in the other classes, and VALUE
	 * to "value"; DynamicData/# addresses one row by _id for query, update and delete.
	 */
	public static final class DynamicData implements BaseColumns {

		public DynamicData() {

		}

		public static final String TABLE_NAME = "DynamicData";

		public static final Uri CONTENT_URI = Uri
				.parse("content://com.norvatra.android.provider.TeamsContentProvider");
		
		public static final String NAME = "key";
		
		public static final String VALUE = "value";

        		
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.worldcup.dynamicdata";
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.worldcup.dynamicdata";

	}
	
	/**
	 * ROWID names a separate "rowId" column, distinct from the "_id" that BaseColumns supplies;
	 * the provider registers no Commentary/# path, so CONTENT_ITEM_TYPE is not returned by
	 * getType.
	 */
	public static final class Commentary implements BaseColumns {

		public Commentary() {

		}

		public static final String TABLE_NAME = "Commentary";

		public static final Uri CONTENT_URI = Uri
				.parse("content://com.norvatra.android.provider.TeamsContentProvider");
		
		public static final String ROWID = "rowId";
		
		public static final String COMMENT= "comment";

        		
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.worldcup.commentary";
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.worldcup.commentary";

	}

}
