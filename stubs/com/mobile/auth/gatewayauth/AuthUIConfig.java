/*
 * Stand-in for the one-click login SDK's com.mobile.auth.gatewayauth.AuthUIConfig (not served): the
 * style of the SDK's auth page. The stand-in SDK shows no page: the builder only records the
 * settings by setter name.
 */
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {

    private final Map<String, Object> settings;

    private AuthUIConfig(Map<String, Object> settings) {
        this.settings = Collections.unmodifiableMap(new HashMap<>(settings));
    }

    public static class Builder {
        private final Map<String, Object> settings = new HashMap<>();

        private Builder put(String setting, Object value) {
            settings.put(setting, value);
            return this;
        }

        public Builder setPackageName(String value) {
            return put("setPackageName", value);
        }

        public Builder setPageBackgroundDrawable(Drawable value) {
            return put("setPageBackgroundDrawable", value);
        }

        public Builder setScreenOrientation(int value) {
            return put("setScreenOrientation", value);
        }

        public Builder setStatusBarHidden(boolean value) {
            return put("setStatusBarHidden", value);
        }

        public Builder setNavHidden(boolean value) {
            return put("setNavHidden", value);
        }

        public Builder setSloganHidden(boolean value) {
            return put("setSloganHidden", value);
        }

        public Builder setLogoHidden(boolean value) {
            return put("setLogoHidden", value);
        }

        public Builder setLogoImgPath(String value) {
            return put("setLogoImgPath", value);
        }

        public Builder setLogoScaleType(ImageView.ScaleType value) {
            return put("setLogoScaleType", value);
        }

        public Builder setLogoWidth(int value) {
            return put("setLogoWidth", value);
        }

        public Builder setLogoHeight(int value) {
            return put("setLogoHeight", value);
        }

        public Builder setLogoOffsetY(int value) {
            return put("setLogoOffsetY", value);
        }

        public Builder setNumFieldOffsetY(int value) {
            return put("setNumFieldOffsetY", value);
        }

        public Builder setNumberSizeDp(int value) {
            return put("setNumberSizeDp", value);
        }

        public Builder setNumberTypeface(Typeface value) {
            return put("setNumberTypeface", value);
        }

        public Builder setLogBtnBackgroundDrawable(Drawable value) {
            return put("setLogBtnBackgroundDrawable", value);
        }

        public Builder setLogBtnText(String value) {
            return put("setLogBtnText", value);
        }

        public Builder setLogBtnOffsetY(int value) {
            return put("setLogBtnOffsetY", value);
        }

        public Builder setLogBtnTextColor(int value) {
            return put("setLogBtnTextColor", value);
        }

        public Builder setLogBtnTextSizeDp(int value) {
            return put("setLogBtnTextSizeDp", value);
        }

        public Builder setSwitchAccText(String value) {
            return put("setSwitchAccText", value);
        }

        public Builder setSwitchAccTextColor(int value) {
            return put("setSwitchAccTextColor", value);
        }

        public Builder setSwitchOffsetY(int value) {
            return put("setSwitchOffsetY", value);
        }

        public Builder setSwitchAccTextSizeDp(int value) {
            return put("setSwitchAccTextSizeDp", value);
        }

        public Builder setPrivacyOffsetY(int value) {
            return put("setPrivacyOffsetY", value);
        }

        public Builder setPrivacyBefore(String value) {
            return put("setPrivacyBefore", value);
        }

        public Builder setPrivacyOperatorIndex(int value) {
            return put("setPrivacyOperatorIndex", value);
        }

        public Builder setProtocolGravity(int value) {
            return put("setProtocolGravity", value);
        }

        public Builder setPrivacyConectTexts(String[] value) {
            return put("setPrivacyConectTexts", value);
        }

        public Builder setVendorPrivacyPrefix(String value) {
            return put("setVendorPrivacyPrefix", value);
        }

        public Builder setVendorPrivacySuffix(String value) {
            return put("setVendorPrivacySuffix", value);
        }

        public Builder setUncheckedImgDrawable(Drawable value) {
            return put("setUncheckedImgDrawable", value);
        }

        public Builder setCheckedImgDrawable(Drawable value) {
            return put("setCheckedImgDrawable", value);
        }

        public Builder setPrivacyOneColor(int value) {
            return put("setPrivacyOneColor", value);
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return put("setAppPrivacyOne", new String[]{name, url});
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            return put("setAppPrivacyColor", new int[]{baseColor, protocolColor});
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(settings);
        }
    }
}
