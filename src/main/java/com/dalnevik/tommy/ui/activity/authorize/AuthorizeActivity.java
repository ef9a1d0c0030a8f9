/*
 * Authorization screen hosting fragments in one container: it opens on AuthorizeFragment, and
 * fragments report back through OnFragmentValue codes, either to close the screen or to open the
 * region picker.
 */
package com.dalnevik.tommy.ui.activity.authorize;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.FragmentUtil;
import com.vallato.frame.utils.IntentUtils;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.ui.base.BaseActivity;
import com.dalnevik.tommy.ui.fragment.device.AuthorizeFragment;
import com.dalnevik.tommy.ui.fragment.user.RegionAreaFragment;

/**
 * 授权对象
 */
public class AuthorizeActivity extends BaseActivity implements View.OnClickListener, OnFragmentValueListener {
    private FragmentUtil mFragmentUtil;

    /**
     * Puts nid under "NID" and isGroup under "GROUP" in the intent, then starts the screen through
     * IntentUtils' startActivityLeft.
     */
    public static void startAuthorizeActivity(Context context, long nid, boolean isGroup) {
        Intent intent = new Intent(context, AuthorizeActivity.class);
        intent.putExtra("NID", nid);
       intent.putExtra("GROUP", isGroup);
        IntentUtils.getInstance().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frament_layout);
        // All fragments go into the frame_layout container of frament_layout, so this must follow
        // setContentView.
        mFragmentUtil = FragmentUtil.newInstance(this, R.id.frame_layout);
        mFragmentUtil.openFragment(AuthorizeFragment.class, null);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void OnFragmentValue(int code, Object value) {
        switch (code) {
            case 0: //关闭页面
                popBackStack();
                break;
            case 5://打开地区选择
                mFragmentUtil.openAnimatorFragment(RegionAreaFragment.class, null);
                break;
        }
    }

}
