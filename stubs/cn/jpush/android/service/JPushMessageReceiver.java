/*
 * Stand-in for the JPush SDK receiver base class (cn.jpush.android.service.JPushMessageReceiver),
 * which is not served. The app registers a subclass in its manifest for the action
 * cn.jpush.android.intent.RECEIVE_MESSAGE; a broadcast of that action carrying a custom message
 * (see JPushInterface.deliverCustomMessage) is handed to onMessage.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        String message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        if (message == null) {
            return;
        }
        CustomMessage customMessage = new CustomMessage();
        customMessage.messageId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
        customMessage.message = message;
        onMessage(context, customMessage);
    }

    /**
     * A custom message arrived. The default does nothing.
     */
    public void onMessage(Context context, CustomMessage customMessage) {
    }
}
