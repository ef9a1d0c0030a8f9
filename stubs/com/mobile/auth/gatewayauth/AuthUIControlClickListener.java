/*
 * Stand-in for the one-click login SDK's com.mobile.auth.gatewayauth.AuthUIControlClickListener
 * (not served): clicks on the SDK's auth page, by code, with a JSON text of details.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}
