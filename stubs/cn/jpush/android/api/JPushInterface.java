/*
 * Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface), which is not served. No push
 * channel exists: init() gives this installation a registration ID of its own (a random UUID kept in
 * the preferences file "jpush_standin") so that the app's bind/unbind requests carry a real value.
 * deliverCustomMessage() plays the push service's part of handing a custom message to the app: it
 * broadcasts it to the receiver the app's manifest registers for ACTION_RECEIVE_MESSAGE.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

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

    /**
     * Delivers a custom message with the given id to this app, as the push service does: a
     * broadcast of ACTION_RECEIVE_MESSAGE limited to the app's own package and category.
     */
    public static void deliverCustomMessage(Context context, String messageId, String message) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        intent.putExtra(EXTRA_MSG_ID, messageId);
        intent.putExtra(EXTRA_MESSAGE, message);
        if (debugMode) {
            Log.d(TAG, "deliver " + messageId + ": " + message);
        }
        context.sendBroadcast(intent);
    }
}
