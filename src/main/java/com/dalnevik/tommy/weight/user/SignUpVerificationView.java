/*
 * Shows a send-code button that checks the typed account, builds a CodeReq and then, through the
 * parse and failure callbacks, either counts down about 60 seconds or offers a resend. A click
 * hides the button text behind a spinner. onParseSuccess starts a Timer whose background ticks
 * reach the UI through mHandler, and resend is the shared path back to a clickable button.
 * setEditText and setRegionVo must be called before the first click, because onClick reads both
 * fields without checks.
 */
package com.dalnevik.tommy.weight.user;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.vallato.frame.utils.TostUtils;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.entity.user.RegionVo;
import com.dalnevik.tommy.request.user.CodeReq;
import com.dalnevik.tommy.utils.Utils;
import com.dalnevik.tommy.utils.ViewUtils;
import com.dalnevik.tommy.weight.spinkit.SpinKitView;
import com.dalnevik.tommy.weight.spinkit.sprite.Sprite;
import com.dalnevik.tommy.weight.spinkit.sprite.Wave;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能：验证码的View
 */
public class SignUpVerificationView extends LinearLayout implements View.OnClickListener, OnParseObserver<Object>, OnFailSessionObserver {

    /**
     * Supplied by the host through setEditText and read on every click for the account text.
     */
    private EditText editText;
    /**
     * Chooses which account check, which prompt string and which type code go into the request: 0
     * when true, 1 otherwise.
     */
    private boolean isMobile = true;
    private Button btnSendVerification;
    private View verificationView;
    private SpinKitView spinKitView;
    private RegionVo regionVo;

    public SignUpVerificationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SignUpVerificationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SignUpVerificationView(Context context) {
        this(context, null);
    }

    private void init() {
        // Inflating with this view as root attaches the layout's children, so the findViewById
        // calls below find them inside this view.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_sign_up_verification, this);
        verificationView = findViewById(R.id.view_verification);
        btnSendVerification = findViewById(R.id.bt_verification);
        spinKitView = findViewById(R.id.spin_kit);
        // The white Wave drawable is the spinner shown in place of the button text while a request
        // is in flight.
        Sprite circle = new Wave();
        circle.setColor(Color.WHITE);
        spinKitView.setIndeterminateDrawable(circle);
        btnSendVerification.setOnClickListener(this);
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void setMobile(boolean mobile) {
        isMobile = mobile;
    }

    @Override
    public void onClick(View v) {
        String account = editText.getText().toString();
        // When isAccount returns true, the prompt toast is shown and no request is made; only a
        // false result goes on to send.
        boolean account1 = Utils.isAccount(isMobile, regionVo.getArea(), account);
        if (account1) {
            TostUtils.showLongToast(getContext(), isMobile ? R.string.login_telephone_prompt : R.string.login_email_prompt);
        } else {
            // Disabling clicks here stops duplicate requests. Only resend makes the button
            // clickable again, so it also stays locked through the countdown.
            btnSendVerification.setClickable(false);
            btnSendVerification.setText("");
            spinKitView.setVisibility(View.VISIBLE);
            // This view is passed as both observers, so the outcome comes back through
            // onParseSuccess or onFailSession.
            new CodeReq(this, this, editText.getText().toString(), regionVo.getArea(), isMobile ? 0 : 1);
        }
    }

    @Override
    public void onFailSession(String message, int type, int code, Object o) {
        TostUtils.showLongToast(getContext(), message);
        resend();
    }

    private int number;

    @Override
    public void onParseSuccess(int type, Object o, boolean isCache, Object o2) {
        // The payload is cast straight to boolean: false restores the resend button, and true
        // starts the countdown.
        if (!(boolean) o) {
            resend();
        } else {
            initTimer();
        }
    }

    private void initTimer() {
        spinKitView.setVisibility(View.GONE);
        verificationView.setBackgroundColor(Color.TRANSPARENT);
        btnSendVerification.setTextColor(ViewUtils.getColor(R.color.login_forget_password));
        // The first tick runs at once and then every 1000 ms on the Timer's own thread, so button
        // changes are posted to mHandler instead of being made here.
        timer = new Timer();
        // Starting at 61 and decrementing before the check gives "60 s" on the first tick, "1 s"
        // on the 60th and message 0 on the 61st, about 60 seconds in all.
        number = 61;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                number--;
                if (number <= 0) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }
        }, 0, 1000);
    }

    /**
     * Built with the no-argument constructor, it handles messages on the thread that created this
     * view. Message 0 ends the countdown, and message 1 shows the remaining seconds.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    resend();
                    break;
                case 1:
                    btnSendVerification.setText(number + " s");
                    break;
            }
        }
    };
    private Timer timer;

    /**
     * Cancel and purge stop further ticks before the button is reset. timer is null if no
     * countdown has started yet, as when the first request fails.
     */
    private void resend() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        verificationView.setBackgroundResource(R.drawable.back_sign_up_verification);
        spinKitView.setVisibility(View.GONE);
        btnSendVerification.setClickable(true);
        btnSendVerification.setTextColor(Color.WHITE);
        btnSendVerification.setText(R.string.sign_up_resend);
    }

    public void setRegionVo(RegionVo regionVo) {
        this.regionVo = regionVo;
    }

    public RegionVo getRegionVo() {
        return regionVo;
    }
}
