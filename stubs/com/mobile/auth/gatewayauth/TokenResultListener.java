/*
 * Stand-in for the one-click login SDK's com.mobile.auth.gatewayauth.TokenResultListener (not
 * served). Both calls carry a JSON text that TokenRet.fromJson reads.
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
