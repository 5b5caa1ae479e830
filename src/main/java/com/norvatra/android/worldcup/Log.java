/*
 * Wraps android.util.Log so that calls are dropped unless the constant LOG is true; t, i, e and d
 * all log at debug level, v and w log at their own levels, and fd always logs at warning level
 * whatever LOG holds.
 */
package com.norvatra.android.worldcup;

public class Log {
    public static final boolean LOG = false;

    public static void t(String tag, String string){
        if (LOG) android.util.Log.d(tag, string);
    }
    public static void i(String tag, String string){
        if (LOG) android.util.Log.d(tag, string);
    }
    public static void e(String tag, String string){
        if (LOG) android.util.Log.d(tag, string);
    }
    public static void d(String tag, String string){
        if (LOG) android.util.Log.d(tag, string);
    }
    public static void v(String tag, String string){
        if (LOG) android.util.Log.v(tag, string);
    }
    public static void w(String tag, String string){
        if (LOG) android.util.Log.w(tag, string);
    }
    public static void fd(String tag, String string){
        android.util.Log.w(tag, string);
    }
}
