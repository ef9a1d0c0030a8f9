/*
 * Lets the user name a device, pick or create a group for it and choose one of two properties,
 * then save. init requests the group list, and the reply is stored in groupDatas and shown in the
 * adapter. Typing in the group field filters groupDatas into the adapter, and tapping a row stores
 * that group in groupVo. Confirming the dialog sends an add-group request, and its reply puts the
 * new group first. Saving sends nid, the nickname, the chosen group id and a property code, and
 * only a true reply posts a refresh event and leaves.
 */
package com.dalnevik.tommy.ui.fragment.smart;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallato.frame.pull.adapter.base.BaseMoreAdapter;
import com.vallato.frame.pull.inter.OnItemClickListener;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.DensityUtil;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.adapter.device.SmartGroupAdapter;
import com.dalnevik.tommy.entity.group.GroupDataVo;
import com.dalnevik.tommy.entity.group.GroupVo;
import com.dalnevik.tommy.event.device.DeviceRefreshEvent;
import com.dalnevik.tommy.request.device.DeviceInfoSetReq;
import com.dalnevik.tommy.request.group.AddGroupReq;
import com.dalnevik.tommy.request.group.GetGroupListReq;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.weight.dialog.EditDialog;
import com.dalnevik.tommy.weight.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance is its own listener for clicks, list item clicks, the dialog buttons, and text and
 * focus changes on the group field, so every event here reads and writes the same fields.
 */
public class SmartConfigSuccessFrament extends BaseFrament implements View.OnClickListener, OnItemClickListener, EditDialog.OnBtnClickListener, TextWatcher, View.OnFocusChangeListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.group_recyler)
    RecyclerView groupRecyler;
    @BindView(R.id.group_property)
    RadioGroup groupProperty;
    @BindView(R.id.group_view)
    View groupView;
    @BindView(R.id.edit_group)
    EditText editGroup;
    @BindView(R.id.edit_nickname)
    EditText editNickname;
    /**
     * Holds the inflated root so that a second onCreateView returns it without inflating, binding
     * or requesting again.
     */
    private View containerView;
    private SmartGroupAdapter groupAdapter;
    /**
     * The device id from the "NID" argument, or 0 if it is missing, sent unchanged with the save
     * request.
     */
    private long nid;
    /**
     * The group last tapped in the list. It is null until a tap, and save then sends group id 0.
     * Typing in the group field does not clear it.
     */
    private GroupVo groupVo;
    private EditDialog editDialog;
    /**
     * The last text passed back by the dialog, stored even when that text is rejected. The
     * add-group reply labels the new group with it.
     */
    private String name;
    /**
     * Taken once in init and reused by onTextChanged. onParseSuccess reads its own local copy from
     * the same view.
     */
    ViewGroup.LayoutParams layoutParams;
    /**
     * The full, unfiltered group list. It is null until the list reply or the first add. Filtering
     * reads it but never narrows it.
     */
    private List<GroupVo> groupDatas;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_smart_config_success, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    /**
     * @Function：初始化
     */
    private void init() {
        //监听editGroup的焦点
        editGroup.setOnFocusChangeListener(this);
        //分组名字隐藏或显示
        editGroup.addTextChangedListener(this);
        // Any touch on the outer view reaches onTouch, which hides the group dropdown.
        containerView.findViewById(R.id.smart_config_view).setOnTouchListener(this);
        groupRecyler.setLayoutManager(new LinearLayoutManager(getContext()));
        groupAdapter = new SmartGroupAdapter();
        groupAdapter.setOnItemClickListener(this);
        groupRecyler.setAdapter(groupAdapter);
        // The property defaults to radio_buy, so saving without changing it sends code 3.
        groupProperty.check(R.id.radio_buy);
        layoutParams = groupRecyler.getLayoutParams();
        if (getArguments() != null) {
            nid = getArguments().getLong("NID", 0);
        }
        //获取分组
        new GetGroupListReq(this, this);

    }


    @Override
    public void onParseSuccess(int requestId, Object result, boolean success, Object extra) {
        super.onParseSuccess(requestId, result, success, extra);
        ViewGroup.LayoutParams layoutParams = groupRecyler.getLayoutParams();
        switch (requestId) {
            // Here result is read as the new group's id. The group is put first, named with the
            // last text accepted in the dialog; groupDatas starts empty if the list reply has not
            // loaded it.
            case AddGroupReq.HASH_CODE:
                int gid = (int) result;
                if (groupDatas == null) {
                    groupDatas = new ArrayList<>();
                }
                groupDatas.add(0, new GroupVo(gid, name));
                groupAdapter.setNewData(groupDatas);
                groupRecyler.scrollToPosition(0);
                AppUtils.hideKeyboard(editNickname);
                // With three or more rows the list gets a fixed 100dip height and scrolls inside
                // it. Fewer rows wrap, so two groups give WRAP_CONTENT.
                if (groupAdapter.getItemCount() >= 3) {
                    layoutParams.height = DensityUtil.dip2px(getContext(), "100dip");
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                groupRecyler.setLayoutParams(layoutParams);
                break;
            case DeviceInfoSetReq.HASH_CODE:
                // Only a true result refreshes and leaves. A false reply keeps the user on this
                // screen, and nothing is shown here.
                if ((boolean) result) {
                    //更新设备列表
                    EventBus.getDefault().post(new DeviceRefreshEvent());
                    finishRight();
                }
                break;
            case GetGroupListReq.HASH_CODE:
                GroupDataVo groupDataVo = (GroupDataVo) result;
                // Kept as the source list that onTextChanged filters later.
                groupDatas = groupDataVo.getGroupDatas();
                groupAdapter.setNewData(groupDataVo.getGroupDatas());
                if (groupAdapter.getItemCount() >= 3) {
                    layoutParams.height = DensityUtil.dip2px(getContext(), "100dip");
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                groupRecyler.setLayoutParams(layoutParams);
                break;
        }
    }


    /**
     * @param v
     * @return void
     * @Function：点击事件
     */
    @OnClick({R.id.click_create_group, R.id.btn_save, R.id.edit_group})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_create_group:
                if (editDialog == null) {
                    editDialog = new EditDialog(getContext(), "add_new_group_name");
                    editDialog.setOnBtnClickListener(this);
                }
                editDialog.show();
                break;
            case R.id.btn_save:
                String deviceName = editNickname.getText().toString();
                if (TextUtils.isEmpty(deviceName)) {
                    showShortTost(R.string.nickname_prompt);
                    return;
                }
                // Group id 0 is sent when no row was tapped. The property code is 3 for radio_buy
                // and 4 for the other button.
                new DeviceInfoSetReq(this, this, this, nid, deviceName, groupVo == null ? 0 : groupVo.getGid(), groupProperty.getCheckedRadioButtonId() == R.id.radio_buy ? 3 : 4);
                break;
            case R.id.edit_group:
                // Tapping the group field only opens the dropdown and never closes it.
                if (groupView.getVisibility() == View.GONE) {
                    groupView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * @param adapter
     * @param view
     * @param position
     * @return void
     * @Function：item点击事件
     */
    @Override
    public void onItemClick(BaseMoreAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which may be a filtered subset rather than
        // groupDatas.
        groupVo = groupAdapter.getData().get(position);
        // setText fires onTextChanged, so the list is refiltered to the names that contain the
        // chosen name.
        editGroup.setText(groupVo.getName());
        groupView.setVisibility(View.GONE);
    }

    /**
     * @param yesOrNo
     * @param deviceName
     * @return void
     * @Function：弹框点击事件
     */
    @Override
    public void OnBtnClick(boolean yesOrNo, String deviceName) {
        this.name = deviceName;
        if (yesOrNo) {
            if (TextUtils.isEmpty(deviceName)) {
                showShortTost(getString(R.string.correct_group_name));
                return;
            }
            // A name longer than 20 characters is rejected and the dialog stays open. For example,
            // 21 characters fails here.
            if (deviceName.length() > 20) {
                showShortTost(getString(R.string.correct_group_name));
                return;
            }
            editDialog.dismiss();
            //创建组
            new AddGroupReq(this, this, deviceName);
        }
    }

    /**
     * @param v
     * @param event
     * @return boolean
     * @Function：监听点击事件
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch hides the dropdown and then leaves the result to the base class.
        groupView.setVisibility(View.GONE);
        return super.onTouch(v, event);
    }

    /**
     * @param s
     * @param start
     * @param before
     * @param count
     * @return void
     * @Function：分组名字监听
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Before the list has loaded, text changes do not filter anything.
        if (groupDatas == null) {
            return;
        }
        List<GroupVo> datas = new ArrayList<>();
        for (GroupVo groupVo : groupDatas) {
            // Case-insensitive substring match, so "kit" matches "Kitchen". Empty text matches
            // every group.
            if (groupVo.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                datas.add(groupVo);
            }
        }
        groupAdapter.setNewData(datas);
        if (groupAdapter.getItemCount() >= 3) {
            layoutParams.height = DensityUtil.dip2px(getContext(), "100dip");
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        groupRecyler.setLayoutParams(layoutParams);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * @param v
     * @param hasFocus
     * @return void
     * @Function：焦点监听
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus toggles the dropdown. Losing focus leaves it as it is.
        if (hasFocus) {
            if (groupView.getVisibility() == View.GONE) {
                groupView.setVisibility(View.VISIBLE);
            } else {
                groupView.setVisibility(View.GONE);
            }
        }
    }
}
