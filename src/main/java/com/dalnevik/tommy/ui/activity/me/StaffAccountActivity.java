/*
 * Hosts staff-account fragments in one frame: the staff list opens first, and fragments drive
 * navigation by reporting keys through OnFragmentValue.
 */
package com.dalnevik.tommy.ui.activity.me;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.FragmentUtil;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.ui.base.BaseRefreshActivity;
import com.dalnevik.tommy.ui.fragment.me.staff.AddStaffAccountFragment;
import com.dalnevik.tommy.ui.fragment.me.staff.StaffAccountFragment;
import com.dalnevik.tommy.ui.fragment.user.RegionAreaFragment;

public class StaffAccountActivity extends BaseRefreshActivity implements OnFragmentValueListener {

    private FragmentUtil mFragmentUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply frame_layout, the container the fragment helper fills.
        setContentView(R.layout.frament_layout);
        init();
    }

    private void init() {

        mFragmentUtil = FragmentUtil.newInstance(this, R.id.frame_layout);
        mFragmentUtil.openFragment(StaffAccountFragment.class, null);
    }

    @Override
    public void OnFragmentValue(int key, Object obj) {
        switch (key) {
            case 0:
                popBackStack();
                break;
            case 1:
                mFragmentUtil.openAnimatorFragment(AddStaffAccountFragment.class, null);
                break;
            case 2:
                mFragmentUtil.openAnimatorFragment(RegionAreaFragment.class, null);
                break;
        }
    }
}
