package com.norvatra.android.worldcup;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Shared helpers: team flags, ground and player photos, day and month names, team short names and
 * the network state.
 */
public class PiiUtils {

	/**
	 * Teams in _id order: the Teams and PointsTable rows with _id n are TEAMS[n - 1].
	 */
	private static final String[] TEAMS = { "Australia", "Bangladesh", "Canada", "England",
			"India", "Ireland", "Kenya", "Netherlands", "New Zealand", "Pakistan",
			"South Africa", "Sri Lanka", "West Indies", "Zimbabwe" };
	private static final String[] SHORT_NAMES = { "AUS", "BAN", "CAN", "ENG", "IND", "IRE",
			"KEN", "NED", "NZ", "PAK", "SA", "SL", "WI", "ZIM" };
	private static final int[] FLAGS = { R.drawable.australia_f, R.drawable.bangladesh_f,
			R.drawable.canada_f, R.drawable.england_f, R.drawable.india_f, R.drawable.ireland_f,
			R.drawable.kenya_f, R.drawable.netherlands_f, R.drawable.newzealand_f,
			R.drawable.pakistan_f, R.drawable.southafrica_f, R.drawable.srilanka_f,
			R.drawable.westindies_f, R.drawable.zimbabwe_f };

	/** Ground photos in Grounds _id order. */
	private static final int[] GROUNDS = { R.drawable.ind_edengardens, R.drawable.ind_mum_wankhade,
			R.drawable.sl_rps, R.drawable.ban_sbcs };

	/** Player photos in Player _id order. */
	private static final int[] PLAYERS = { R.drawable.ind_sachin, R.drawable.ind_dhoni,
			R.drawable.aus_rponting, R.drawable.sl_ksangakara, R.drawable.eng_kpeterson };

	private static final String[] DAYS = { "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat" };
	private static final String[] MONTHS = { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul",
			"Aug", "Sep", "Oct", "Nov", "Dec" };

	public static boolean empty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** The flag of the team with this Teams or PointsTable _id. */
	public static int getImageResource(int id) {
		return byId(FLAGS, id);
	}

	/** The flag of the team with this name. */
	public static int getImageResource(String team) {
		int i = indexOf(team);
		return i < 0 ? R.drawable.none : FLAGS[i];
	}

	public static int getGroundResourceId(int id) {
		return byId(GROUNDS, id);
	}

	public static int getPlayerResourceId(int id) {
		return byId(PLAYERS, id);
	}

	/**
	 * The name of a Calendar.DAY_OF_WEEK (SUNDAY is 1). Form 0 is the short name, e.g. "Sat"; any
	 * other form gives the short name too.
	 */
	public static String getDayStr(int day, int form) {
		return DAYS[day - 1];
	}

	/** The name of a Calendar.MONTH (JANUARY is 0). Form 0 is the short name, e.g. "Feb". */
	public static String getMonStr(int month, int form) {
		return MONTHS[month];
	}

	/** The team's short code, e.g. "IND"; a name that is not a team comes back as it is. */
	public static String getShortName(String team) {
		int i = indexOf(team);
		return i < 0 ? team : SHORT_NAMES[i];
	}

	private static int byId(int[] resources, int id) {
		return id >= 1 && id <= resources.length ? resources[id - 1] : R.drawable.none;
	}

	private static int indexOf(String team) {
		for (int i = 0; i < TEAMS.length; i++) {
			if (TEAMS[i].equals(team)) {
				return i;
			}
		}
		return -1;
	}
}
