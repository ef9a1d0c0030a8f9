/*
 * onMessage hands the payload text and message id to JpushManager.insert and posts the record it
 * returns as a JpushMessageEvent on the default EventBus.
 */
package com.dalnevik.tommy.jpush

import android.content.Context
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.dalnevik.tommy.db.manager.JpushManager
import com.dalnevik.tommy.event.jpush.JpushMessageEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONException

/**
 * Stores each custom push message in the message table and posts it to an open message list.
 */
class PushMessageReceiver : JPushMessageReceiver() {

    override fun onMessage(context: Context, customMessage: CustomMessage) {
        try {
            val jpush = JpushManager.getInstance().insert(customMessage.message, customMessage.messageId)
            EventBus.getDefault().post(JpushMessageEvent(jpush))
        } catch (e: JSONException) {
            Logger.e(TAG, "unreadable push message ${customMessage.messageId}: ${e.message}")
        }
    }

    companion object {
        private const val TAG = "PushMessageReceiver"
    }
}
