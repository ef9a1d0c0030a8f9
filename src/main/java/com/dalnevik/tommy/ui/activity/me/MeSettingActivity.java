/*
 * Settings screen that shows the app version, clears caches, switches between Chinese and English
 * and logs out. init reads the saved language to check one radio button, and onClick, wired by
 * ButterKnife for four views, handles each action; a language change updates the account and the
 * app flag, then recreates this screen and the main screen.
 */
package com.dalnevik.tommy.ui.activity.me;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallato.frame.utils.ActivityManagerUtils;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.ui.activity.MainActivity;
import com.dalnevik.tommy.ui.activity.user.LoginActivity;
import com.dalnevik.tommy.ui.base.BaseActivity;
import com.dalnevik.tommy.utils.CleanCacheUtils;
import com.dalnevik.tommy.weight.view.TitleBar;
import com.dalnevik.tommy.weight.view.me.MeText;

public class MeSettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar_setting)
    TitleBar titleBarSetting;
    @BindView(R.id.mt_clear)
    MeText mtClear;
    @BindView(R.id.mt_version)
    MeText mtVersion;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.group_language)
    RadioGroup groupLanguage;

    /**
     * Holds the current language code; each radio click compares against it, so tapping the
     * language already active does nothing.
     */
    private String language;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_setting);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mtVersion.setContent("V" + AppUtils.getVersionName(this));

        //语言选择
        language = getApp().getAccount().getLanguage();
        // Any value other than "CN", including no saved value, selects English.
        if (TextUtils.equals(language, "CN")) {
            groupLanguage.check(R.id.radio_chinese);
        } else {
            groupLanguage.check(R.id.radio_english);
        }
    }

    @OnClick({R.id.mt_clear, R.id.tv_logout, R.id.radio_chinese, R.id.radio_english})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mt_clear:
                // The dialog stays up while a Handler on this thread's looper waits 2000 ms, then
                // the caches are cleared, the dialog hidden and a toast shown, all on the main
                // thread.
                showDialog();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CleanCacheUtils.clearAllCache(getApplicationContext());//清除所有缓存
                        dismissDialog();
                        showShortTost(R.string.clear_success);
                    }
                }, 2000);
                break;
            case R.id.radio_chinese:
                if (!TextUtils.equals(language, "CN")) {
                    language = "CN";
                    getApp().getAccount().setLanguage(language);
                    getApp().setCn(true);
                    activityRecreate();
                }
                break;
            case R.id.radio_english:
                if (!TextUtils.equals(language, "EN")) {
                    language = "EN";
                    getApp().getAccount().setLanguage(language);
                    getApp().setCn(false);
                    activityRecreate();
                }
                break;
            case R.id.tv_logout:
                // Every activity is finished and the account cleared before the login screen
                // starts, so back has no earlier screen to return to.
                ActivityManagerUtils.getInstance().finishAllActivity();
                getApp().getAccount().clean();
                intentActivity(LoginActivity.class);
                break;
        }
    }

    /**
     * Recreating reloads resources in the new language; MainActivity, if the activity manager
     * still holds it, is recreated too so the screens beneath match.
     */
    private void activityRecreate() {
        //当前界面刷新
        recreate();
        //底部列表界面刷新
        Activity activity = ActivityManagerUtils.getInstance().getActivity(MainActivity.class);
        if (null != activity) {
            activity.recreate();
        }
    }
}
