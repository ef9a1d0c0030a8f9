/*
 * Stand-in for the JPush SDK's custom message (cn.jpush.android.api.CustomMessage), which is not
 * served. Carries a custom (pass-through) message: its id and its text, as the push service hands
 * them to the app's JPushMessageReceiver.
 */
package cn.jpush.android.api;

public class CustomMessage {

    public String messageId;
    public String message;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', message='" + message + "'}";
    }
}
