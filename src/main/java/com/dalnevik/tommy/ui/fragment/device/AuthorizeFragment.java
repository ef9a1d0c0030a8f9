/*
 * Lets the user grant access to a group, to the remaining devices or to a single device, for a
 * chosen number of hours, to a phone number or email address. onCreateView inflates and binds
 * once, then init registers for EventBus, sets the default +86 area code and fills a three-column
 * grid of durations. On submit, onClick checks the contact and picks one of three requests from
 * the host activity and its extras; onParseSuccess handles each reply by its HASH_CODE. Region
 * changes arrive through onUserRegionEvent, and results go back to the host through
 * OnFragmentValueListener or finishRight.
 */
package com.dalnevik.tommy.ui.fragment.device;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.adapter.group.AuthorizationDurationAdapter;
import com.dalnevik.tommy.entity.group.GroupVo;
import com.dalnevik.tommy.entity.user.RegionVo;
import com.dalnevik.tommy.event.user.RegionAreaEvent;
import com.dalnevik.tommy.request.device.AuthorizeReq;
import com.dalnevik.tommy.request.device.remaining.RemainingDeviceAuthReq;
import com.dalnevik.tommy.request.group.setting.GroupAuthorizationReq;
import com.dalnevik.tommy.ui.activity.group.GroupDetailsActivity;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.utils.Utils;
import com.dalnevik.tommy.weight.view.TitleBar;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe：授权
 */
public class AuthorizeFragment extends BaseFrament implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.area_code)
    TextView areaCode;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.group_select)
    RadioGroup groupSelect;
    /**
     * Holds the duration choices; its selected position is turned into hours by getHours.
     */
    private AuthorizationDurationAdapter authorizationDurationAdapter;
    /**
     * Supplies the area code sent with every request; it is replaced whenever a RegionAreaEvent
     * arrives.
     */
    private RegionVo regionVo;
    /**
     * Host callback: value 5 asks for the area-code picker, and value 0 is sent on back and after
     * a group or remaining-device success.
     */
    private OnFragmentValueListener onFragmentValueListener;
    /**
     * Cached root, so a second onCreateView reuses the view instead of binding again and
     * registering twice with EventBus, which EventBus rejects with an exception.
     */
    private View containerView;
    /**
     * Recomputed from the radio group at each submit; it becomes the last request argument, 0 for
     * telephone and 1 for anything else.
     */
    boolean isMobile = false;//是否是手机号

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.fragment_group_authorize, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentValueListener, or this cast throws
        // ClassCastException.
        onFragmentValueListener = (OnFragmentValueListener) context;
    }

    private void init() {
        EventBus.getDefault().register(this);
        // Read as a boolean only to pick the title, and true when the extra is absent; onClick
        // reads the same key as a GroupVo when the host is GroupDetailsActivity.
        final boolean isGroup = getActivity().getIntent().getBooleanExtra("GROUP", true);
        titleBar.setTitleText(getString(isGroup ? R.string.volume_authorization : R.string.device_authorization));
        groupSelect.setOnCheckedChangeListener(this);
        areaCode.setOnClickListener(this);
        //默认中文区号
        regionVo = new RegionVo("中国", "China", "86");
        // Shows "+86" until a region event replaces it.
        areaCode.setText("+" + regionVo.getArea());
        authorizationDurationAdapter = new AuthorizationDurationAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(authorizationDurationAdapter);
        // Positions in this array must line up with the cases in getHours, or the wrong number of
        // hours is sent.
        authorizationDurationAdapter.addData(Arrays.asList(getResources().getStringArray(R.array.share_duration)));
    }

    @Override
    public void onParseSuccess(int reqType, Object data, boolean isRefresh, Object obj) {
        super.onParseSuccess(reqType, data, isRefresh, obj);
        // Closes the progress dialog opened in onClick for every reply, whether or not it reports
        // success.
        dismissDialog();
        switch (reqType) {
            case GroupAuthorizationReq.HASH_CODE:
                // A false result only closes the dialog, with no message and no navigation.
                boolean result = (boolean) data;
                if (result) {
                    showShortTost(getString(R.string.succeed_authorization));
                    onFragmentValueListener.OnFragmentValue(0, null);
                }
                break;
            case RemainingDeviceAuthReq.HASH_CODE:
                // Here a code of 0 means success; any other code just closes the dialog.
                int withCode = (int) data;
                if (withCode == 0) {
                    showShortTost(getString(R.string.succeed_authorization));
                    onFragmentValueListener.OnFragmentValue(0, null);
                }
                break;
            case AuthorizeReq.HASH_CODE:
                if ((boolean) data) {
                    showShortTost(getString(R.string.succeed_authorization));
                    // Device authorization closes the screen itself instead of returning to the
                    // host.
                    finishRight();
                }
                break;
        }
    }

    @OnClick({R.id.btn_complete, R.id.area_code, R.id.text_title_bank})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.area_code:
                onFragmentValueListener.OnFragmentValue(5, null);
                break;
            case R.id.text_title_bank:
                onFragmentValueListener.OnFragmentValue(0, null);
                break;
            case R.id.btn_complete:
                String contact = editMobile.getText().toString();
                // Read now rather than kept in step with onCheckedChanged, so the value sent
                // always matches the button on screen.
                isMobile = groupSelect.getCheckedRadioButtonId() == R.id.radio_telephone;
                // When Utils.isAccount returns true, the contact is rejected with a toast and no
                // request is made.
                if (Utils.isAccount(isMobile, regionVo.getArea(), contact)) {
                    showLongToast(R.string.correct_authorization_username);
                    return;
                }
                showDialog();
                // Inside GroupDetailsActivity, gid -1 selects the remaining-device request and any
                // other gid the group request; other hosts authorize one device by the "NID"
                // extra, which is 0 when absent.
                if (getContext() instanceof GroupDetailsActivity) {
                    GroupVo groupVo = (GroupVo) getActivity().getIntent().getSerializableExtra("GROUP");
                    if (groupVo.getGid() == -1) {
                        // Each request gets this fragment as its callbacks; its reply returns to
                        // onParseSuccess under that request's HASH_CODE.
                        new RemainingDeviceAuthReq(this, this, getHours(), contact, regionVo.getArea(), isMobile ? 0 : 1);
                    } else {
                        new GroupAuthorizationReq(this, this, getHours(), groupVo.getGid(), contact, regionVo.getArea(), isMobile ? 0 : 1);
                    }
                } else {
                    long getNid = getActivity().getIntent().getLongExtra("NID", 0);
                    new AuthorizeReq(this, this, contact, getNid, getHours(), regionVo.getArea(), isMobile ? 0 : 1);
                }
                break;
        }
    }

    /**
     * POSTING runs on the poster's thread, and since this writes to a view, the event must be
     * posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onUserRegionEvent(RegionAreaEvent regionAreaEvent) {
        regionVo = regionAreaEvent.getRegionVo();
        areaCode.setText("+" + regionVo.getArea());
    }

    /**
     * 获取授权时长
     */
    private int getHours() {
        // Maps a grid position to hours, for example position 3 gives 7 × 24 = 168, and position 8
        // gives 876000, which is 100 × 8760; any other position, including none selected, falls
        // through to 0.
        switch (authorizationDurationAdapter.getSelect()) {
            case 0: //1小时
                return 1;
            case 1: //12小时
                return 12;
            case 2: //1天
                return 24;
            case 3: //7天
                return 168;
            case 4: //30天
                return 720;
            case 5: //90天
                return 2160;
            case 6: //180天
                return 4320;
            case 7: //365天
                return 8760;
            case 8: //永久
                return 876000;
        }
        return 0;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int viewId) {
        // Email disables the picker and removes its arrow, while telephone restores the arrow and
        // "+area" from the regionVo already kept, so no earlier region choice is lost.
        switch (viewId) {
            case R.id.radio_email:
                areaCode.setClickable(false);
                areaCode.setText(getString(R.string.email));
                areaCode.setCompoundDrawables(null, null, null, null);
                editMobile.setHint(R.string.login_email_hint);
                editMobile.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case R.id.radio_telephone:
                areaCode.setClickable(true);
                areaCode.setText("+" + regionVo.getArea());
                areaCode.setCompoundDrawables(null, null, AppUtils.getDrawable(R.mipmap.ic_login_down), null);
                editMobile.setHint(R.string.login_account_hint);
                editMobile.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the single registration in init.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
