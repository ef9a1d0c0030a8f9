/*
 * Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface), which is not served. No push
 * channel exists: init() gives this installation a registration ID of its own (a random UUID kept in
 * the preferences file "jpush_standin") so that the app's bind/unbind requests carry a real value.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {

    private static final String TAG = "JPushStandIn";
    private static final String PREFERENCES = "jpush_standin";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private static boolean debugMode;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Registers this installation: the ID is created once and kept.
     */
    public static void init(Context context) {
        SharedPreferences preferences = preferences(context);
        String id = preferences.getString(KEY_REGISTRATION_ID, "");
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        if (debugMode) {
            Log.d(TAG, "registration id " + id);
        }
    }

    /**
     * "" until init() has run, as the SDK answers before registration.
     */
    public static String getRegistrationID(Context context) {
        String id = preferences(context).getString(KEY_REGISTRATION_ID, "");
        return id == null ? "" : id;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
