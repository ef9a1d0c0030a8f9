/*
 * Device detail screen that hosts fragments in one container, starting with DeviceDetailsFrament.
 * Child fragments call OnFragmentValue with a code, and the activity maps each code to a
 * back-stack pop or to opening a timer, homing, log, group or name-select fragment. Some codes
 * carry a Serializable value that is forwarded in a Bundle. The base context is wrapped by
 * MyContextWrapper before the activity is attached.
 */
package com.dalnevik.tommy.ui.activity.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.FragmentUtil;
import com.vallato.frame.utils.IntentUtils;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.entity.device.DeviceVo;
import com.dalnevik.tommy.ui.base.BaseActivity;
import com.dalnevik.tommy.ui.fragment.device.DeviceAddGroupFrament;
import com.dalnevik.tommy.ui.fragment.device.DeviceDetailsFrament;
import com.dalnevik.tommy.ui.fragment.device.DeviceLogFrament;
import com.dalnevik.tommy.ui.fragment.device.LevelResetFrament;
import com.dalnevik.tommy.ui.fragment.device.OinNameSelectFragment;
import com.dalnevik.tommy.ui.fragment.device.timer.AddTimerFrament;
import com.dalnevik.tommy.ui.fragment.device.timer.TimerListFrament;
import com.dalnevik.tommy.utils.MyContextWrapper;

import java.io.Serializable;

/**
 * 设备详情
 */

public class DeviceDetailsActivity extends BaseActivity implements OnFragmentValueListener {

    /**
     * Rebuilt for each code that forwards a value (4 and 6), so a new fragment never sees a
     * previous call's extras.
     */
    Bundle bundle;
    private FragmentUtil mFragmentUtil;


    /**
     * 打开设备详情
     */
    public static void startDeviceDetailsActivity(Context context, DeviceVo deviceVo) {
        Intent intent = new Intent(context, DeviceDetailsActivity.class);
        // The DeviceVo goes in under "DEVICE" as an intent extra.
        intent.putExtra("DEVICE", deviceVo);
        IntentUtils.getInstance().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        init();

    }


    private void init() {
        // Must run after setContentView so that fragment_layout exists.
        mFragmentUtil = FragmentUtil.newInstance(this, R.id.fragment_layout);
        mFragmentUtil.openFragment(DeviceDetailsFrament.class, null);
    }


    @Override
    public void OnFragmentValue(int code, Object value) {
        switch (code) {
            case -1:
                popBackStack();
                break;
            case 0://定时器列表
                mFragmentUtil.openAnimatorFragment(TimerListFrament.class, null);
                break;
            case 1://归位
                mFragmentUtil.openAnimatorFragment(LevelResetFrament.class, null);
                break;
            case 2: //添加定时器
                mFragmentUtil.openAnimatorFragment(AddTimerFrament.class, null);
                break;
            case 3:
                mFragmentUtil.openAnimatorFragment(DeviceLogFrament.class, null);
                break;
            case 4:
                bundle = new Bundle();
                // value must implement Serializable, otherwise the cast throws ClassCastException.
                bundle.putSerializable("TIMER", (Serializable) value);
                mFragmentUtil.openAnimatorFragment(AddTimerFrament.class, bundle);
                break;
            case 5:
                mFragmentUtil.openAnimatorFragment(DeviceAddGroupFrament.class, null);
                break;
            case 6:
                bundle = new Bundle();
                // Same rule for code 6: value is cast to Serializable and passed as "OINS" to
                // OinNameSelectFragment.
                bundle.putSerializable("OINS", (Serializable) value);
                mFragmentUtil.openAnimatorFragment(OinNameSelectFragment.class, bundle);
                break;
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MyContextWrapper.wrap(newBase));
    }
}
