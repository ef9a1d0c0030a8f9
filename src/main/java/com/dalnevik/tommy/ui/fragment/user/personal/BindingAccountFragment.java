/*
 * Lets the user bind a mobile number or an email address to the account. The view is inflated
 * once, init reads the PLATFORM argument and sets up the inputs, and the bind button checks the
 * account and a verification code before sending BindAccountReq. The hosting activity must
 * implement OnFragmentValueListener, which onAttach casts it to. The host is called with (0, null)
 * both on back and after a successful bind. On success, onParseSuccess closes the loading dialog,
 * posts a BindingAccountEvent on EventBus and hands control back to the host.
 */
package com.dalnevik.tommy.ui.fragment.user.personal;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.entity.user.RegionVo;
import com.dalnevik.tommy.event.user.BindingAccountEvent;
import com.dalnevik.tommy.request.user.BindAccountReq;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.utils.Utils;
import com.dalnevik.tommy.weight.user.SignUpVerificationView;

import org.greenrobot.eventbus.EventBus;

public class BindingAccountFragment extends BaseFrament implements View.OnClickListener {

    @BindView(R.id.bind_title)
    TextView bindTitle;
    @BindView(R.id.area_code)
    TextView areaCode;
    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.edit_verification)
    EditText editVerification;
    @BindView(R.id.sign_up_verification)
    SignUpVerificationView signUpVerification;

    /**
     * Cached root view, which onCreateView reuses so that binding and init run only the first time
     * the view is created.
     */
    private View containerView;
    /**
     * Host callback set in onAttach; the cast throws ClassCastException if the attaching context
     * does not implement OnFragmentValueListener.
     */
    private OnFragmentValueListener fragmentValueListener;

    /**
     * Region whose area code is shown and sent with the request; init assigns the default only
     * while it is still null.
     */
    private RegionVo regionVo;
    /**
     * 0 selects mobile, and any other value is treated as email by every branch in this class.
     */
    private int platform;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.fragment_binding_account, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    /**
     * Must run after ButterKnife.bind because it writes to the bound views. getArguments() must be
     * non-null, so the fragment needs an arguments Bundle, and a missing PLATFORM key falls back
     * to 0 (mobile).
     */
    private void init() {
        //获取平台，最基础的平台选择是手机跟邮箱，如果增加新平台记得在这里也加上
        platform = getArguments().getInt("PLATFORM", 0);
        //标明平台
        bindTitle.setText(getString(R.string.bind_title)+getString(platform == 0 ? R.string.mobile : R.string.email));
        //如果选择的地区为空，则地区为默认地区：中国
        if (regionVo == null) regionVo = new RegionVo("\u4e2d\u56fd", "china", "86");
        // For mobile, the label shows "+" plus the region area, so area "86" shows "+86", and the
        // phone keypad is used; otherwise the label is hidden and an email keyboard is set.
        if (platform == 0) {
            areaCode.setVisibility(View.VISIBLE);//手机区号可见
            areaCode.setText("+" + regionVo.getArea());
            editAccount.setHint(R.string.login_account_hint);
            signUpVerification.setMobile(true);
            editAccount.setHint(R.string.login_account_hint);
            editAccount.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            areaCode.setVisibility(View.GONE);//手机区号不可见
            editAccount.setHint(R.string.login_email_hint);
            signUpVerification.setMobile(false);
            editAccount.setHint(R.string.login_email_hint);
            editAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        // Runs after the branch, so the verification view receives the region and the account
        // field in both modes.
        signUpVerification.setRegionVo(regionVo);
        signUpVerification.setEditText(editAccount);
    }

    @OnClick({R.id.title_back, R.id.btn_bind})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                fragmentValueListener.OnFragmentValue(0, null);
                break;
            case R.id.btn_bind:
                String account = editAccount.getText().toString();
                // A true result from Utils.isAccount for the mobile flag, area code and typed text
                // shows the platform's account prompt and stops here; only a false result moves on
                // to the code check.
                if (Utils.isAccount(platform == 0, regionVo.getArea(), account))
                    showShortTost(platform == 0 ? R.string.login_telephone_prompt : R.string.login_email_prompt);//提示账号错误
                else {
                    String verification = editVerification.getText().toString();
                    // Codes shorter than six characters are rejected here, e.g. "12345" shows the
                    // prompt while "123456" goes on to the request.
                    if (TextUtils.isEmpty(verification) || verification.length() < 6) {
                        showShortTost(R.string.sign_up_verification_prompt);// 提示验证码错误
                    } else {
                        // The loading dialog opened here is closed in onParseSuccess when the
                        // request's result comes back.
                        showDialog();
                        new BindAccountReq(this, this, platform, account, verification, regionVo.getArea());
                    }
                }
                break;
        }
    }

    @Override
    public void onParseSuccess(int requestCode, Object obj, boolean fromNet, Object extras) {
        super.onParseSuccess(requestCode, obj, fromNet, extras);
        dismissDialog();// 关闭loading
        showLongToast(R.string.done);
        // Subscribers to BindingAccountEvent are told the binding changed before the host is asked
        // to leave this screen.
        EventBus.getDefault().post(new BindingAccountEvent());//通知账号绑定已更新
        fragmentValueListener.OnFragmentValue(0, null);
    }
}
