/*
 * Shows a device on a map: a static helper starts this activity with the device in the intent, and
 * onCreate fills the frame layout with the Gaode map fragment.
 */
package com.dalnevik.tommy.ui.activity.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallato.frame.utils.FragmentUtil;
import com.vallato.frame.utils.IntentUtils;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.entity.device.DeviceVo;
import com.dalnevik.tommy.ui.base.BaseActivity;
import com.dalnevik.tommy.ui.fragment.map.GaodeMapFrament;

public class MapActivity extends BaseActivity {

    private FragmentUtil mFragmentUtil;

    /**
     * Stores the device under the "DEVICE" extra key, so any reader must use that exact key, then
     * starts the activity through IntentUtils' startActivityLeft.
     */
    public static void startMapActivity(Context context, DeviceVo vo) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra("DEVICE", vo);
        IntentUtils.getInstance().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frament_layout);

        mFragmentUtil = FragmentUtil.newInstance(this, R.id.frame_layout);
        mFragmentUtil.openFragment(GaodeMapFrament.class, null);
    }
}
