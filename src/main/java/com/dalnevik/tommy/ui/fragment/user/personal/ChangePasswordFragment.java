/*
 * Changes the signed-in user's password. The form is inflated once, and the complete button runs
 * local checks on the three fields before sending a ChangePasswordReq with the old and new
 * passwords. When the reply is parsed, onParseSuccess closes the loading dialog. If the result is
 * true, it stores the new password on the app's account and tells the host, through the listener
 * cast in onAttach, to leave with (0, null).
 */
package com.dalnevik.tommy.ui.fragment.user.personal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.request.personal.ChangePasswordReq;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.weight.view.TitleBar;

public class ChangePasswordFragment extends BaseFrament implements View.OnClickListener{
    @BindView(R.id.title_password)
    TitleBar titleBar;
    @BindView(R.id.edit_original_password)
    EditText editOriginalPassword;
    @BindView(R.id.edit_new_password)
    EditText editNewPassword;
    @BindView(R.id.edit_confirm_password)
    EditText editConfirmPassword;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    /**
     * Cached root so binding and init run only on the first onCreateView.
     */
    private View containerView;
    private OnFragmentValueListener fragmentValueListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(containerView == null){
            containerView = inflater.inflate(R.layout.fragment_persn_password, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }
    /**
     * Only the complete button gets this fragment as its click listener here.
     */
    private void init() {
        btnComplete.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement
        // OnFragmentValueListener.
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_title_bank:
                fragmentValueListener.OnFragmentValue(0, null);
                break;
            case R.id.btn_complete:
                changePassword();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty old password, empty new password,
     * then new and confirmation differing. For example, new "abc" with confirmation "abd" shows
     * the same-password prompt, as does a new password with an empty confirmation.
     */
    private void changePassword() {
        String oldPwd = editOriginalPassword.getText().toString();
        String newPwd = editNewPassword.getText().toString();
        String rePwd = editConfirmPassword.getText().toString();

        if (TextUtils.isEmpty(oldPwd)) {
            showShortTost(getString(R.string.require_correct_password));
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            showShortTost(getString(R.string.login_password_prompt));
            return;
        }
        if (!TextUtils.equals(newPwd, rePwd)) {
            showShortTost(getString(R.string.require_same_new_password));
            return;
        }

        // The dialog stays up until onParseSuccess closes it.
        showDialog();
        new ChangePasswordReq(this, this, oldPwd, newPwd);
    }
    @Override
    public void onParseSuccess(int requestCode, Object obj, boolean fromNet, Object extras) {
        super.onParseSuccess(requestCode, obj, fromNet, extras);
        dismissDialog();
        // The unboxing expects a non-null Boolean from the request; a false result only closes the
        // dialog and leaves the form as it is.
        boolean isSuccess = (Boolean) obj;
        if (isSuccess) {
            showShortTost(getResources().getString(R.string.personal_change_success));
            // The saved password is read again from the new-password field, so it is that field's
            // text when the reply arrives.
            getApp().getAccount().setPassword(editNewPassword.getText().toString());
            fragmentValueListener.OnFragmentValue(0, null);
        }
    }
}
