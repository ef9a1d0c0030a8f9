/*
 * Hosts the personal-center fragments in one container: it opens the center fragment first, then
 * swaps screens when a fragment reports a key through OnFragmentValue.
 */
package com.dalnevik.tommy.ui.activity.me;

import android.os.Bundle;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.FragmentUtil;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.ui.base.BaseActivity;
import com.dalnevik.tommy.ui.fragment.user.PersonalCenterFragment;
import com.dalnevik.tommy.ui.fragment.user.personal.BindingAccountFragment;
import com.dalnevik.tommy.ui.fragment.user.personal.ChangePasswordFragment;

public class PersonalCenterActivity extends BaseActivity implements OnFragmentValueListener {

    private FragmentUtil fragmentUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_personal);
        init();
    }

    private void init() {
        fragmentUtil = FragmentUtil.newInstance(this, R.id.personal_fragment_layout);
        fragmentUtil.openFragment(PersonalCenterFragment.class, null);
    }

    /**
     * Key 0 goes back, 1 opens the password change and 2 the account binding; any other key is
     * ignored.
     */
    @Override
    public void OnFragmentValue(int key, Object obj) {
        switch (key) {
            case 0:
                popBackStack();
                break;
            case 1:
                fragmentUtil.openAnimatorFragment(ChangePasswordFragment.class, null);
                break;
            case 2:
                Bundle bundle = new Bundle();
                // For key 2, obj must be an Integer: null fails on unboxing and any other type
                // fails the cast. It is passed on under "PLATFORM".
                bundle.putInt("PLATFORM", (Integer) obj);
                fragmentUtil.openAnimatorFragment(BindingAccountFragment.class, bundle);
                break;
        }
    }

    @Override
    public void onParseSuccess(int requestType, Object data, boolean canLoadMore, Object extra) {
        super.onParseSuccess(requestType, data, canLoadMore, extra);
        // Any successful parse hides the loading dialog, whatever the request type.
        dismissDialog();
    }
}
