/*
 * Form for adding a staff account by phone number or by email. A radio group switches between
 * telephone mode, where the region label shows the area code and can be tapped, and email mode.
 * Tapping the label asks the host to select a region, and the chosen region comes back as a
 * RegionAreaEvent over EventBus. Confirm checks the account with Utils.isAccount and sends
 * AddStaffReq. On a true result it returns to the host and posts StaffRefreshEvent.
 */
package com.dalnevik.tommy.ui.fragment.me.staff;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.entity.user.RegionVo;
import com.dalnevik.tommy.event.user.RegionAreaEvent;
import com.dalnevik.tommy.event.user.StaffRefreshEvent;
import com.dalnevik.tommy.request.staff.AddStaffReq;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.utils.Utils;
import com.dalnevik.tommy.weight.view.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddStaffAccountFragment extends BaseFrament implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.title_bar_staff_add)
    TitleBar titleBarStaffAdd;
    @BindView(R.id.area_code)
    TextView areaCode;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.group_select)
    RadioGroup groupSelect;
    private View containerView;
    /**
     * Host activity callback, set in onAttach. The host must implement OnFragmentValueListener, or
     * the cast there fails.
     */
    private OnFragmentValueListener fragmentValueListener;
    /**
     * Region whose area code labels the field and is sent with the request. init sets it to a
     * default with area "86", so the label shows "+86".
     */
    RegionVo regionVo;
    boolean isMobile = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.fragment_me_staff_add, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    private void init() {
        // Registered only once, because init runs only on the first view creation. It is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // init runs after ButterKnife.bind, so these calls replace the click listeners set by the
        // binding with the fragment itself.
        btnConfirm.setOnClickListener(this);
        areaCode.setOnClickListener(this);
        groupSelect.setOnCheckedChangeListener(this);
        regionVo = new RegionVo("中国", "China", "86");
        areaCode.setText("+" + regionVo.getArea());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    @OnClick({R.id.area_code, R.id.btn_confirm, R.id.text_title_bank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_title_bank:
                // The code passed to the host is 0 for text_title_bank and 2 for the region label.
                // The host activity decides what each code does.
                fragmentValueListener.OnFragmentValue(0, null);
                break;
            case R.id.area_code:
                fragmentValueListener.OnFragmentValue(2, null);
                break;
            case R.id.btn_confirm:
                String account = editMobile.getText().toString();
                // Telephone mode applies only when radio_telephone is checked. Any other checked
                // id, including none, is treated as email.
                isMobile = groupSelect.getCheckedRadioButtonId() == R.id.radio_telephone ? true : false;
                // When Utils.isAccount returns true, the toast is shown and no request is sent.
                if (Utils.isAccount(isMobile, regionVo.getArea(), account)) {
                    showLongToast(R.string.correct_authorization_username);
                    return;
                }
                showDialog();
                // The account type is sent as 0 for telephone and 1 for email, together with the
                // current area code.
                new AddStaffReq(this, this, account, regionVo.getArea(), isMobile ? 0 : 1);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onUserRegionEvent(RegionAreaEvent regionAreaEvent) {
        regionVo = regionAreaEvent.getRegionVo();
        areaCode.setText("+" + regionVo.getArea());
    }

    @Override
    public void onParseSuccess(int requestCode, Object result, boolean isAll, Object extra) {
        super.onParseSuccess(requestCode, result, isAll, extra);
        dismissDialog();
        // The result is unboxed as a boolean. Only true returns to the host with code 0 and
        // announces the new staff.
        boolean data = (boolean) result;
        if (data) {
            fragmentValueListener.OnFragmentValue(0, null);
            EventBus.getDefault().post(new StaffRefreshEvent());
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_telephone:
                areaCode.setClickable(true);
                // Switching back to telephone restores the "+area" label from the current region,
                // because email mode overwrote it.
                areaCode.setText("+" + regionVo.getArea());
                areaCode.setCompoundDrawables(null, null, AppUtils.getDrawable(R.mipmap.ic_login_down), null);
                editMobile.setHint(R.string.login_account_hint);
                editMobile.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case R.id.radio_email:
                areaCode.setClickable(false);
                areaCode.setText(getString(R.string.email));
                areaCode.setCompoundDrawables(null, null, null, null);
                editMobile.setHint(R.string.login_email_hint);
                editMobile.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops region events from reaching the fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
