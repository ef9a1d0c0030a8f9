/*
 * Shows a welcome image chosen by the app's language for one second. After that it either opens
 * MainActivity and closes itself when the stored account has a positive uid, or hosts
 * LoginFragment in fragment_layout and hides the welcome view. Child fragments report back through
 * OnFragmentValue with an integer code, which pops, clears or pushes fragments through the
 * FragmentUtil created in that delayed step.
 */
package com.dalnevik.tommy.ui.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallato.frame.image.ImageShowUtils;
import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.FragmentUtil;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.ui.activity.MainActivity;
import com.dalnevik.tommy.ui.base.BaseActivity;
import com.dalnevik.tommy.ui.fragment.user.LoginFragment;
import com.dalnevik.tommy.ui.fragment.user.RegionAreaFragment;
import com.dalnevik.tommy.ui.fragment.user.SignUpFragment;

public class LoginActivity extends BaseActivity implements OnFragmentValueListener {

    @BindView(R.id.welcome_view)
    public View welcomeView;
    @BindView(R.id.image_logo)
    public ImageView imageView;
    private Bundle bundle;
    private FragmentUtil fragmentUtil;
    /**
     * Owned by this screen so that onDestroy can cancel the pending one-second step.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        welcomeView.setVisibility(View.VISIBLE);
        ImageShowUtils.getInstance().displayResource(getApp().isCn() ? R.mipmap.ic_welcome_cn : R.mipmap.ic_welcome_en, imageView);
        handler.postDelayed(() -> {
            // For example, a uid of 0 or below keeps the user here on the login fragment, and
            // fragmentUtil is created only on that branch.
            if (getApp().getAccount().getUid() > 0) {
                intentActivity(MainActivity.class);
                finishRight();
            } else {
                fragmentUtil = FragmentUtil.newInstance(this, R.id.fragment_layout);
                fragmentUtil.openFragment(LoginFragment.class, null);
                welcomeView.setVisibility(View.GONE);
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // A screen closed within the second neither opens the next one nor is held by it.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Codes 1, 2 and 4 use fragmentUtil, so they rely on the delayed login branch having run. Code
     * 0 pops one entry or closes the screen when the stack is empty, code 3 pops every back-stack
     * entry at once, and any other code does nothing.
     */
    @Override
    public void OnFragmentValue(int type, Object value) {
        bundle = new Bundle();
        switch (type) {
            case 0:
                popBackStack();
                break;
            case 1:
            case 2:
                // SignUpFragment receives the code itself under "type", so it can tell 1 from 2.
                bundle.putInt("type", type);
                fragmentUtil.openAnimatorFragment(SignUpFragment.class, bundle);
                break;
            case 3:
                getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;
            case 4:
                fragmentUtil.openAnimatorFragment(RegionAreaFragment.class, null);
                break;
        }
    }
}
