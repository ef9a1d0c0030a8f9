/*
 * Drives one screen used for both account registration and password reset, chosen by the "type"
 * argument: 1 means sign-up and any other value means reset. init sets the title, hints and button
 * text for that mode, registers with EventBus and starts with area code 86. groupSelect switches
 * between phone and email and reconfigures the area code and account field. Tapping the area code
 * reports value 4 to the host, and a picked region returns as a RegionAreaEvent. Submitting
 * validates the form and sends SignUpReq or ResetPasswordReq, whose results are handled in
 * onParseSuccess and onFailSession.
 */
package com.dalnevik.tommy.ui.fragment.user;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.ActivityManagerUtils;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.entity.user.RegionVo;
import com.dalnevik.tommy.entity.user.SignUpVo;
import com.dalnevik.tommy.entity.user.UserVo;
import com.dalnevik.tommy.event.user.RegionAreaEvent;
import com.dalnevik.tommy.request.user.ResetPasswordReq;
import com.dalnevik.tommy.request.user.SignUpReq;
import com.dalnevik.tommy.ui.activity.MainActivity;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.utils.Utils;
import com.dalnevik.tommy.weight.user.SignUpVerificationView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignUpFragment extends BaseFrament implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.login_area_code)
    public TextView areaCode;
    @BindView(R.id.sign_up_title)
    public TextView signUpTitle;
    @BindView(R.id.edit_account)
    public EditText editAccount;
    @BindView(R.id.edit_password)
    public EditText editPassword;
    @BindView(R.id.edit_verification)
    public EditText editVerification;
    @BindView(R.id.check_examine)
    public CheckBox checkExamine;
    @BindView(R.id.btn_submit)
    public Button bt_Submit;
    @BindView(R.id.sign_up_verification)
    public SignUpVerificationView signUpVerification;
    @BindView(R.id.group_select)
    RadioGroup groupSelect;

    private OnFragmentValueListener fragmentValueListener;
    /**
     * The current dialing region. It is kept while email mode is active, so choosing phone again
     * restores its area code.
     */
    private RegionVo regionVo;

    private View containerView;
    private int type;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, binding and init run only while containerView is null. EventBus registration
        // therefore happens once per instance, matching the single unregister in onDestroy.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.fragment_sign_up, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
       return containerView;
    }

    private void init() {
        EventBus.getDefault().register(this);
        groupSelect.setOnCheckedChangeListener(this);
        signUpVerification.setEditText(editAccount);
        regionVo = new RegionVo("中国", "China", "86");
        signUpVerification.setRegionVo(regionVo);
        areaCode.setText("+" + regionVo.getArea());
        // Throws if no arguments Bundle was set. A Bundle without the key yields 0, which selects
        // reset mode.
        type = getArguments().getInt("type");
        signUpTitle.setText(getString(type == 1 ? R.string.account_registered : R.string.account_back));
        editAccount.setHint(getString(type == 1 ? R.string.login_account_hint : R.string.reset_password_account_hint));
        editPassword.setHint(getString(type == 1 ? R.string.sign_up_password_hint : R.string.login_reset_password_hint));
        bt_Submit.setText(getString(type == 1 ? R.string.sign_up : R.string.retrieve));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentValueListener = (OnFragmentValueListener) context;

    }

    @OnClick({R.id.login_area_code, R.id.title_back, R.id.btn_submit, R.id.check_examine})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_examine:
                // Toggles the password field between two input types according to checkExamine,
                // then puts the cursor back at the end of the entered text.
                editPassword.setInputType(checkExamine.isChecked() ? 0x90 : 0x81);
                editPassword.setSelection(editPassword.getText().length());
                break;
            case R.id.btn_submit:
                SignUp();
                break;
            case R.id.login_area_code:
                // Reports value 4 to the host. A region chosen afterwards reaches this fragment
                // through onRegionAreaEvent.
                fragmentValueListener.OnFragmentValue(4, null);
                break;
            case R.id.title_back:
                fragmentValueListener.OnFragmentValue(0, null);
                break;
        }
    }

    private void SignUp() {
        String account = editAccount.getText().toString();
        String password = editPassword.getText().toString();
        String verification = editVerification.getText().toString();
        // Anything other than the telephone button counts as email, including the case where no
        // button is checked.
        boolean email  = !(groupSelect.getCheckedRadioButtonId() == R.id.radio_telephone);

        // A true result from Utils.isAccount stops submission with the prompt for the selected
        // mode. The region's area code is passed along for the check.
        if (Utils.isAccount(!email,regionVo.getArea(), account)) {
            showShortTost(email ? R.string.login_email_prompt : R.string.login_telephone_prompt);
            return;
        }
        // The password and the verification code each need at least six characters. For example, a
        // five-character password shows the password prompt and nothing is sent.
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            showShortTost(R.string.login_password_prompt);
            return;
        }
        if (TextUtils.isEmpty(verification) || verification.length() < 6) {
            showShortTost(R.string.sign_up_verification_prompt);
            return;
        }

        // The last argument encodes the mode as 1 for email and 0 for phone. The request objects
        // are not stored; onParseSuccess tells their results apart by HASH_CODE.
        SignUpVo signUpVo = new SignUpVo(account, password, verification, regionVo.getArea(), email ? 1 : 0);
        showDialog();
        if(type == 1){
            new SignUpReq(this, this, signUpVo);
        }else {
            new ResetPasswordReq(this, this, signUpVo);
        }
    }


    @Override
    public void onParseSuccess(int requestCode, Object result, boolean isCache, Object object) {
        super.onParseSuccess(requestCode, result, isCache, object);
        // The dialog from SignUp is dismissed before the result is inspected, so it closes even
        // when the result is null or false.
        dismissDialog();
        switch (requestCode) {
            // sign-up request
            case SignUpReq.HASH_CODE:
                UserVo userVo = (UserVo) result;
                if (userVo != null) {
                    showShortTost(R.string.sign_up_success);
                    // Saves the returned user, finishes the activities held by
                    // ActivityManagerUtils, opens MainActivity and then closes this screen.
                    getApp().getAccount().saveAccount(userVo);
                    ActivityManagerUtils.getInstance().finishAllActivity();
                    intentActivity(MainActivity.class);
                    finishRight();
                }
                break;
            // reset-password request
            case ResetPasswordReq.HASH_CODE:
                // Only a true result shows the success message and reports value 3 to the host;
                // otherwise the form stays as it is.
                if ((Boolean) result) {
                    showShortTost(R.string.reset_password_success);
                    fragmentValueListener.OnFragmentValue(3,null);
                }
                break;
        }
    }

    @Override
    public void onFailSession(String message, int code, int requestCode, Object object) {
        super.onFailSession(message, code, requestCode, object);
        // After a failed request the password and code are cleared but the account stays, so the
        // user retypes only those two.
        editPassword.setText("");
        editVerification.setText("");
    }

    /**
     * POSTING runs this handler on the poster's thread. RegionAreaFragment posts from its item
     * click, so the views are updated on that click's thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRegionAreaEvent(RegionAreaEvent areaEvent) {
        regionVo = areaEvent.getRegionVo();
        areaCode.setText("+" + regionVo.getArea());
        signUpVerification.setRegionVo(regionVo);
    }

    @Override
    public void onDestroy() {
        // Unregistering is tied to the fragment's destruction, not its view, which matches
        // registration in the once-only init.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_telephone:
                // Phone mode makes the area code tappable again and restores the kept regionVo
                // code and the drop-down icon. It also switches the account field to phone input.
                areaCode.setClickable(true);
                signUpVerification.setMobile(true);
                areaCode.setText("+" + regionVo.getArea());
                areaCode.setCompoundDrawables(null, null, AppUtils.getDrawable(R.mipmap.ic_login_down), null);
                editAccount.setHint(R.string.login_account_hint);
                editAccount.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case R.id.radio_email:
                // Email mode disables the area code, replaces it with the email label and removes
                // its icon. signUpVerification is also switched off mobile mode.
                areaCode.setClickable(false);
                signUpVerification.setMobile(false);
                areaCode.setText(getString(R.string.email));
                areaCode.setCompoundDrawables(null, null, null, null);
                editAccount.setHint(R.string.login_email_hint);
                editAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
        }
    }
}
