/*
 * Static wrappers over android.util.Log, one per level, each gated by the LOG_ENABLE constant;
 * since it is true, every call passes its tag and message straight to Log.
 */
package com.dalnevik.tommy.jpush;

public class Logger {
    private static final boolean LOG_ENABLE = true;

    public static void i(String tag, String msg) {
        if (LOG_ENABLE)
            android.util.Log.i(tag, msg);
    }
    public static void v(String tag, String msg){
        if (LOG_ENABLE)
            android.util.Log.v(tag,msg);
    }
    public static void d(String tag, String msg) {
        if (LOG_ENABLE)
            android.util.Log.d(tag, msg);
    }
    public static void w(String tag, String msg){
        if (LOG_ENABLE)
            android.util.Log.w(tag,msg);
    }
    public static void e(String tag, String msg) {
        if (LOG_ENABLE)
            android.util.Log.e(tag, msg);
    }
}
