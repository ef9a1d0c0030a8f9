/*
 * Runs the Wi-Fi provisioning screen: it reads the phone's current Wi-Fi connection from system
 * broadcasts, takes a password, and hands the SSID, BSSID and password to the LinkerDevice
 * singleton, which reports back through the OnLinkerListener callbacks. onStartLinker locks the
 * inputs and starts a radar animation and a timer-driven percentage; success and error both go
 * through cancel() to stop them and unlock the inputs. When a device is found, a SmartConfigReq is
 * sent, and a parsed DeviceVo posts a refresh event, passes the device nid to the host activity
 * and saves the password under the SSID. The isSmart flag picks between two modes and also gates
 * the Wi-Fi checks.
 */
package com.dalnevik.tommy.ui.fragment.smart;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.DensityUtil;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.entity.device.DeviceVo;
import com.dalnevik.tommy.event.device.DeviceRefreshEvent;
import com.dalnevik.tommy.linker.LinkerDevice;
import com.dalnevik.tommy.linker.OnLinkerListener;
import com.dalnevik.tommy.request.device.SmartConfigReq;
import com.dalnevik.tommy.smart.EspUtils;
import com.dalnevik.tommy.ui.activity.device.SmartConfigActivity;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.weight.dialog.ErrorDialog;
import com.dalnevik.tommy.weight.view.TitleBar;
import com.dalnevik.tommy.weight.view.device.RadarView;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 一键配网
 */
public class SmartConfigFrament extends BaseFrament implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, OnLinkerListener, ErrorDialog.OnErrorListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.radar_scan)
    RadarView radarScan;

    @BindView(R.id.wifi_name)
    TextView wifiName;

    @BindView(R.id.wifi_prompt)
    TextView wifiPrompt;

    @BindView(R.id.btn_smart_config)
    View btnSmartConfig;

    @BindView(R.id.edit_wifi_password)
    EditText wifiPassword;

    @BindView(R.id.check_examine)
    CheckBox checkExamine;

    @BindView(R.id.text_schedule)
    TextView textSchedule;

    @BindView(R.id.btn_start)
    Button btnStart;

    @BindView(R.id.step_one)
    TextView stepOne;

    @BindView(R.id.smart_switch)
    TextView smartSwitch;

    private View containerView;

    /**
     * Created by startTime and cancelled and nulled by cancel, so it is null whenever no progress
     * count is running.
     */
    private Timer mTimer;

    private SmartConfigActivity activity;
    private OnFragmentValueListener fragmentValueListener;
    private AbsoluteSizeSpan absoluteSizeSpan;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated, bound and set up only on the first call and reused afterwards.
        // This keeps init() from running again when the view is recreated; the receiver removed
        // in onDestroyView() is registered again.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_smart_config, container, false);
            ButterKnife.bind(this, containerView);
            init();
        } else {
            registerBroadcastReceiver();
        }
        return containerView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a SmartConfigActivity, or this cast throws ClassCastException; its
        // locationVo is read later in onLinkerSuccess, and it also receives OnFragmentValue calls.
        activity = (SmartConfigActivity) context;
        fragmentValueListener = activity;
    }

    private void init() {
        titleBar.setBackClickListener(this);
        checkExamine.setOnCheckedChangeListener(this);
        registerBroadcastReceiver();
        // The span is created before handleMode runs, because handleMode attaches it to the step
        // text.
        absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), "15sp"));

        // The linker gets this fragment as its listener before any click can call starLinker.
        LinkerDevice.getInstance().init(getContext(), this);
        handleMode();
    }

    /**
     * apSsid and apBssid are filled only by iniWifiChanged; password is captured in distribution
     * and saved against apSsid in onParseSuccess.
     */
    private String apSsid, apBssid, password;
    private byte[] originalSsid;
    /**
     * isSmart starts in the fast-flash mode; is5G is recomputed from each Wi-Fi reading.
     */
    private boolean isSmart = true, is5G = false;
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an action are ignored before the switch, which would otherwise
            // throw on a null string.
            if (intent.getAction() == null) return;
            WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            switch (intent.getAction()) {
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                    NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    // A disconnect in smart mode only shows a dialog and leaves apSsid as it was.
                    // In every other case the Wi-Fi info is taken from the intent if present,
                    // otherwise from WifiManager, and then rechecked.
                    if (info != null && !info.isConnected() && isSmart) {
                        ErrorDialog.showDialog(getContext(), getString(R.string.network_disconnected));
                    } else {
                        WifiInfo wifiInfo = intent.hasExtra(WifiManager.EXTRA_WIFI_INFO) ? intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO) : wifiManager.getConnectionInfo();
                        iniWifiChanged(wifiInfo);
                    }
                    break;
                // This action is only registered on Android P and above (see
                // registerBroadcastReceiver); it rereads the current connection when location
                // providers change.
                case LocationManager.PROVIDERS_CHANGED_ACTION:
                    iniWifiChanged(wifiManager.getConnectionInfo());
                    break;
            }
        }
    };

    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        }
        // The receiver is registered on the activity, not the fragment, so onDestroyView must
        // unregister it. The network-state broadcast is sticky, so registering normally delivers
        // the current state at once and fills the Wi-Fi fields.
        getActivity().registerReceiver(mReceiver, intentFilter);
    }

    @OnClick({R.id.btn_smart_config, R.id.btn_start, R.id.smart_switch})
    public void onClick(View v) {
        // The title bar's back button also lands here through setBackClickListener(this), which is
        // how text_title_bank arrives without being in @OnClick.
        switch (v.getId()) {
            case R.id.btn_start:
            case R.id.btn_smart_config:
                //配网
                distribution();
                break;
            case R.id.smart_switch:
                //配网模式转换
                isSmart = !isSmart;
                handleMode();
                break;
            case R.id.text_title_bank:
                // Request code -999 comes back through onError, which finishes the screen.
                ErrorDialog.showCancelDialog(getContext(), getString(R.string.out_smart_config), R.string.define, -999, this);
                break;
        }
    }

    private void distribution() {
        // apSsid stays empty until iniWifiChanged has accepted a connected network.
        if (TextUtils.isEmpty(apSsid)) {
            ErrorDialog.showDialog(getContext(), getString(R.string.smart_config_wifi_prompt));
            return;
        }
        password = wifiPassword.getText().toString();
        // Passwords shorter than 8 characters are rejected; for example, "1234567" shows the
        // prompt and nothing starts.
        if (TextUtils.isEmpty(password) || password.length() < 8) {
            ErrorDialog.showDialog(getContext(), getString(R.string.smart_config_password_prompt));
            return;
        }
        AppUtils.hideKeyboard(wifiPassword);
        LinkerDevice.getInstance().starLinker(isSmart, apSsid, password, apBssid, "aroma iot");
    }

    private void handleMode() {
        String flash = getString(isSmart ? R.string.fast_flash : R.string.slow_flash);
        // The step text gets 5 in smart mode and 10 in compatibility mode, plus the flash word.
        SpannableString spannableString = new SpannableString(String.format(getString(R.string.smart_step_one), isSmart ? 5 : 10, flash));
        // The larger size covers the last flash.length() characters, which assumes the format puts
        // the flash word at the very end; for example, a 30-character text with a 4-character
        // flash word gets the span from index 26 to 30.
        spannableString.setSpan(absoluteSizeSpan, spannableString.length() - flash.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        stepOne.setText(spannableString);
        smartSwitch.setText(isSmart ? R.string.one_click_distribution : R.string.compatibility_mode);
    }

    @SuppressLint("NewApi")
    private void iniWifiChanged(WifiInfo wifiInfo) {
        if (!isSmart) return;
        // A network id of -1 or the "<unknown ssid>" placeholder means there is no usable
        // connection, or the SSID is hidden from the app.
        boolean error = wifiInfo == null || wifiInfo.getNetworkId() == -1 || "<unknown ssid>".equals(wifiInfo.getSSID());
        if (error) {
            ErrorDialog.showDialog(getContext(), getString(R.string.smart_config_wifi_prompt));
        } else {
            apSsid = wifiInfo.getSSID();
            // getSSID wraps UTF-8 names in double quotes, and these are removed; for example,
            // "\"Home\"" becomes "Home".
            if (apSsid.startsWith("\"") && apSsid.endsWith("\"")) {
                apSsid = apSsid.substring(1, apSsid.length() - 1);
            }
            originalSsid = EspUtils.getOriginalSsidBytes(wifiInfo);
            apBssid = wifiInfo.getBSSID();
            wifiName.setText(apSsid);
            // Prefills the password last saved for this SSID in onParseSuccess.
            wifiPassword.setText(getApp().getAccount().getString(apSsid));
            // The frequency is in MHz, and a leading 5 marks the 5 GHz band: 5180 gives "5180", so
            // is5G is true, while 2437 gives false.
            is5G = String.valueOf(wifiInfo.getFrequency()).startsWith("5");
            wifiPrompt.setCompoundDrawables(is5G ? AppUtils.getDrawable(R.mipmap.ic_smart_warning) : null, null, null, null);
            wifiPrompt.setText(getString(is5G ? R.string.wifi_5g_prompt : R.string.smart_config_prompt));
            // Only btnSmartConfig is disabled on 5 GHz; btnStart stays usable.
            btnSmartConfig.setEnabled(!is5G);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            wifiPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            wifiPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    /**
     * 配网进度计数
     */
    private int count;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // count is not capped at 100; after 10 ticks it shows "10%", and it keeps
                    // rising until cancel stops the timer.
                    textSchedule.setText(count + "%");
                    break;
            }
        }
    };

    private void startTime() {
        count = 0;
        mTimer = new Timer();
        // The first tick comes after 300 ms and then one every 600 ms, so 100% is reached after
        // 300 + 99 × 600 = 59,700 ms.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                count++;
                mHandler.sendEmptyMessage(0);
            }
        }, 300, 600);
    }

    /**
     * 停止运行
     */
    public void cancel() {
        // cancel can run several times, from onLinkerError, onLinkerSuccess, onFailSession and
        // onDestroyView; the timer is only cancelled when present.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        LinkerDevice.getInstance().destroy();
        radarScan.stop();
        btnSmartConfig.setClickable(true);
        btnStart.setClickable(true);
        wifiPassword.setEnabled(true);
    }

    @Override
    public void onParseSuccess(int eqId, Object response, boolean fromCache, Object tag) {
        super.onParseSuccess(eqId, response, fromCache, tag);
        // Closes the progress dialog opened in onLinkerSuccess.
        dismissDialog();
        DeviceVo deviceVo = (DeviceVo) response;
        if (deviceVo != null) {
            EventBus.getDefault().post(new DeviceRefreshEvent());
            // Code 2 with the device nid tells the host activity to move on; the password is saved
            // only after this success.
            fragmentValueListener.OnFragmentValue(2, deviceVo.getNid());
            //保存密码
            getApp().getAccount().getEdit().putString(apSsid, password).commit();
        }
    }

    @Override
    public void onFailSession(String msg, int code, int id, Object tag) {
        super.onFailSession(msg, code, id, tag);
        // A failed request resets the screen the same way a linker error does, then reports the
        // failure.
        cancel();
        ErrorDialog.showDialog(getContext(), getString(R.string.smart_config_failed));
    }

    @Override
    public void onStartLinker() {
        // The inputs stay locked until cancel runs after success, error or teardown.
        btnSmartConfig.setClickable(false);
        btnStart.setClickable(false);
        wifiPassword.setEnabled(false);
        radarScan.start();
        startTime();
    }

    @Override
    public void onLinkerError(int errorCode) {
        cancel();
        textSchedule.setText(getString(R.string.afresh_smart_config));
        // Request code 1 comes back through onError, which calls distribution again with the
        // password still in the field.
        ErrorDialog.showCancelDialog(getContext(), LinkerDevice.getInstance().getError(errorCode), R.string.reconfiguration, 1, this);
    }

    @Override
    public void onLinkerSuccess(String deviceName) {
        cancel();
        // The name is lowercased before it is sent; a null deviceName would throw here.
        deviceName = deviceName.toLowerCase();
        showDialog();
        new SmartConfigReq(this, this, deviceName, activity.locationVo);
    }

    @Override
    public void onLinkerSchedule(int schedule) {
        //进度 更新
    }

    @Override
    public void onError(int requestCode) {
        // 1 retries provisioning, while -999 and 0 finish the screen; other codes do nothing.
        switch (requestCode) {
            case 1:
                distribution();
                break;
            case -999:
            case 0:
                finishRight();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the timer, linker and radar while the views are still bound.
        cancel();
        // Unregistering throws if the receiver is not registered, so the exception is caught and
        // ignored.
        try {
            getActivity().unregisterReceiver(mReceiver);
        } catch (Exception e) {
        }
        super.onDestroyView();
    }
}
