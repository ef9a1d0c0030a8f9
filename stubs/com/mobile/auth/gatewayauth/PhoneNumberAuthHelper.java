/*
 * Stand-in for the one-click login SDK's com.mobile.auth.gatewayauth.PhoneNumberAuthHelper (not
 * served). There is no carrier gateway and no auth page. The phone number of "this device" comes
 * from the system property "onekey.phone":
 * - checkEnvAvailable answers code "600024" (available) through onTokenSuccess when the property is
 *   set and not empty, else code "600007" through onTokenFailed;
 * - getLoginToken then hands the token "onekey:<phone>" with code "600000" through onTokenSuccess,
 *   or code "600007" through onTokenFailed without a number.
 * Results are posted to the main thread, and go to the listener set at the time they are delivered.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.LinkedHashMap;
import java.util.Map;

public class PhoneNumberAuthHelper {

    public static final String PHONE_PROPERTY = "onekey.phone";

    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_ENV_AVAILABLE = "600024";
    public static final String CODE_NO_SIM = "600007";

    private static PhoneNumberAuthHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, AuthRegisterViewConfig> registerViews = new LinkedHashMap<>();
    private TokenResultListener listener;
    private AuthUIControlClickListener clickListener;
    private AuthUIConfig uiConfig;
    private String sdkInfo;
    private boolean pageOpen;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        this.sdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /**
     * Only stored; with no page here, no click is ever reported through it.
     */
    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.clickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.uiConfig = config;
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
        registerViews.clear();
    }

    public void addAuthRegistViewConfig(String id, AuthRegisterViewConfig config) {
        registerViews.put(id, config);
    }

    /**
     * Whether one-click login can run here; the answer comes through the listener.
     */
    public void checkEnvAvailable(int type) {
        if (phone() != null) {
            deliver(true, TokenRet.of(CODE_ENV_AVAILABLE, "终端支持认证", null));
        } else {
            deliver(false, TokenRet.of(CODE_NO_SIM, "未检测到sim卡", null));
        }
    }

    /**
     * Opens the (absent) auth page and, as if the user confirmed at once, hands over the token.
     */
    public void getLoginToken(Context context, int timeout) {
        // The timeout is ignored: the token is posted at once, where the SDK hands it over only
        // after the user confirms on its auth page.
        String phone = phone();
        if (phone == null) {
            deliver(false, TokenRet.of(CODE_NO_SIM, "未检测到sim卡", null));
            return;
        }
        pageOpen = true;
        final TokenRet ret = TokenRet.of(CODE_SUCCESS, "获取token成功", "onekey:" + phone);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A page closed in the meantime hands over nothing.
                if (pageOpen && listener != null) {
                    listener.onTokenSuccess(ret.toJsonString());
                }
            }
        });
    }

    /**
     * Empty: there is no page whose loading view could be hidden.
     */
    public void hideLoginLoading() {
    }

    /**
     * The SDK closes its page; here only the flag is cleared, so a token posted but not yet
     * delivered is dropped.
     */
    public void quitLoginPage() {
        pageOpen = false;
    }

    private void deliver(final boolean success, final TokenRet ret) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                TokenResultListener current = listener;
                if (current == null) {
                    return;
                }
                if (success) {
                    current.onTokenSuccess(ret.toJsonString());
                } else {
                    current.onTokenFailed(ret.toJsonString());
                }
            }
        });
    }

    private static String phone() {
        String phone = System.getProperty(PHONE_PROPERTY);
        return phone == null || phone.trim().isEmpty() ? null : phone.trim();
    }
}
