/*
 * Device network-setup flow: the activity shows a prompt fragment, then the setup fragment and
 * then the success fragment, each chosen by codes that the fragments send to OnFragmentValue. At
 * start it also asks GaodeMapUtils for a location, stores the reported LocationVo in a public
 * field, and deactivates the location helper when destroyed.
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
import com.dalnevik.tommy.entity.home.BannerVo;
import com.dalnevik.tommy.entity.map.LocationVo;
import com.dalnevik.tommy.map.GaodeMapUtils;
import com.dalnevik.tommy.map.OnMapLoactionListener;
import com.dalnevik.tommy.ui.base.BaseActivity;
import com.dalnevik.tommy.ui.fragment.smart.SmartConfigFrament;
import com.dalnevik.tommy.ui.fragment.smart.SmartConfigPromptFrament;
import com.dalnevik.tommy.ui.fragment.smart.SmartConfigSuccessFrament;

import java.io.Serializable;
import java.util.List;

/**
 * 设备配网
 */
public class SmartConfigActivity extends BaseActivity implements OnFragmentValueListener, OnMapLoactionListener {
    private FragmentUtil mFragmentUtil;
    public LocationVo locationVo;

    /**
     * The banner list is put under "BANNERS" only when it is non-null and non-empty, and the cast
     * requires the list instance to be Serializable.
     */
    public static void startSmartConfigActivity(Context context, List<BannerVo> bannerVos) {
        Intent intent = new Intent(context, SmartConfigActivity.class);
        if (bannerVos!=null&&bannerVos.size()>0){
            intent.putExtra("BANNERS",(Serializable) bannerVos);
        }
        IntentUtils.getInstance().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        init();
    }

    private void init() {
        mFragmentUtil = FragmentUtil.newInstance(this, R.id.fragment_layout);
        mFragmentUtil.openFragment(SmartConfigPromptFrament.class, null);
        // This activity is passed both as context and as the listener, so the location() result
        // arrives in onMapLocation.
        GaodeMapUtils.getInstance().init(this, this);
        GaodeMapUtils.getInstance().location();
    }

    @Override
    public void OnFragmentValue(int code, Object value) {
        // Code 0 closes the screen, 1 opens setup, 2 opens the success page. Other codes are
        // ignored.
        switch (code) {
            case 0: //关闭页面
                popBackStack();
                break;
            case 1://添加设备
                mFragmentUtil.openAnimatorFragment(SmartConfigFrament.class, null);
                break;
            case 2: //添加设备成功
                Bundle bundle = new Bundle();
                // value must be a Long. A null value throws NullPointerException when it is
                // unboxed for putLong.
                bundle.putLong("NID", (Long) value);
                mFragmentUtil.openAnimatorFragment(SmartConfigSuccessFrament.class, bundle);
                break;
        }
    }

    @Override
    public void onMapLocation(LocationVo locationVo) {
        // Stored in a public field so that other code holding this activity can read the latest
        // location.
        this.locationVo = locationVo;
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        // The location helper is stopped before super.onDestroy(), while this activity is still
        // its listener.
        GaodeMapUtils.getInstance().deactivate();
        super.onDestroy();
    }
}
