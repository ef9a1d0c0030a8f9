/*
 * Stand-in for the Alibaba Cloud captcha SDK's com.alicom.gtcaptcha4.AlicomCaptcha4Client (not
 * served). There is no captcha page: verifyWithCaptcha() passes at once and hands the success
 * listeners the JSON of a passed verification, {"captcha_id", "lot_number", "pass_token",
 * "gen_time", "captcha_output"}, with the captcha id given to init() and fresh random values.
 * Without init() the failure listeners get an error instead. Results are posted to the main thread.
 */
package com.alicom.gtcaptcha4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class AlicomCaptcha4Client {

    public interface OnSuccessListener {
        void onSuccess(boolean isSuccess, String result);
    }

    public interface OnFailureListener {
        void onFailure(String error);
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private String captchaId;
    private AlicomCaptcha4Config config;

    private AlicomCaptcha4Client() {
    }

    public static AlicomCaptcha4Client getClient(Context context) {
        return new AlicomCaptcha4Client();
    }

    public AlicomCaptcha4Client init(String captchaId, AlicomCaptcha4Config config) {
        this.captchaId = captchaId;
        this.config = config;
        return this;
    }

    public AlicomCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        successListeners.add(listener);
        return this;
    }

    public AlicomCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        return this;
    }

    public void verifyWithCaptcha() {
        if (captchaId == null) {
            post(null, "{\"code\":\"-1\",\"msg\":\"captcha not initialised\"}");
            return;
        }
        post(passedResult(), null);
    }

    private String passedResult() {
        String lotNumber = randomHex(16);
        String passToken = randomHex(32);
        String genTime = String.valueOf(System.currentTimeMillis() / 1000);
        JSONObject object = new JSONObject();
        try {
            object.put("captcha_id", captchaId);
            object.put("lot_number", lotNumber);
            object.put("pass_token", passToken);
            object.put("gen_time", genTime);
            object.put("captcha_output", sha256(captchaId + lotNumber + passToken + genTime));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object.toString();
    }

    private void post(final String result, final String error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    for (OnSuccessListener listener : successListeners) {
                        listener.onSuccess(true, result);
                    }
                } else {
                    for (OnFailureListener listener : failureListeners) {
                        listener.onFailure(error);
                    }
                }
            }
        });
    }

    private static String randomHex(int bytes) {
        byte[] data = new byte[bytes];
        RANDOM.nextBytes(data);
        return hex(data);
    }

    private static String sha256(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8")));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] data) {
        StringBuilder builder = new StringBuilder(data.length * 2);
        for (byte b : data) {
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
