/*
 * Shows the settings screen for one device group, read from the host activity's intent extra
 * "GROUP", and turns each tapped option into either an integer code sent to the host through
 * OnFragmentValueListener or a server request. Requests are built with this fragment as their
 * callback, so their results come back through onParseSuccess, switched on each request's
 * HASH_CODE. Setting the essential oil name takes two round trips: the name list request either
 * hands a list to the host or opens an EditDialog, and confirming that dialog in OnBtnClick sends
 * the update request. A group delete that is not refused and an accepted oil name update each post
 * a GroupRefreshEvent on the default EventBus.
 */
package com.dalnevik.tommy.ui.fragment.group;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.entity.group.GroupVo;
import com.dalnevik.tommy.event.group.GroupRefreshEvent;
import com.dalnevik.tommy.request.device.OilNameListReq;
import com.dalnevik.tommy.request.device.remaining.RemainingUpdateOilNameReq;
import com.dalnevik.tommy.request.group.GroupUpdateOilNameReq;
import com.dalnevik.tommy.request.group.setting.DeleteGroupReq;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.weight.dialog.EditDialog;
import com.dalnevik.tommy.weight.view.TitleBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 分组设置页面
 */

public class GroupSettingFrament extends BaseFrament implements View.OnClickListener, EditDialog.OnBtnClickListener {

    /**
     * Holds the inflated layout so a repeated onCreateView returns the same views without binding
     * or running init again.
     */
    private View containerView;

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.group_setting_view)
    View groupSettingView;

    @BindView(R.id.batch_delete)
    TextView batchDelete;

    @BindView(R.id.remove_group)
    Button removeGroup;

    /**
     * Group being edited; taken from the activity intent in init and written back there after an
     * oil name update, so later reads of the "GROUP" extra see the new name.
     */
    private GroupVo groupVo;

    /**
     * Host activity, cast in onAttach; every navigation and result code leaves this fragment
     * through it.
     */
    private OnFragmentValueListener onFragmentValueListener;

    /**
     * Oil name typed in the dialog, kept until the update response arrives so only an accepted
     * change is copied into groupVo.
     */
    private String input;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_group_setting, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentValueListener, otherwise this cast throws
        // ClassCastException when the fragment attaches.
        onFragmentValueListener = (OnFragmentValueListener) context;
    }

    private void init() {
        groupVo = (GroupVo) getActivity().getIntent().getSerializableExtra("GROUP");
        titleBar.setBackClickListener(this);
        // gid -1 marks the ungrouped devices
        titleBar.setTitleText(getString(groupVo.getGid() == -1 ?
                R.string.ungrouped_settings : R.string.grouping_settings));
        // The ungrouped entry shows only batch delete; real groups show the group options and the
        // delete-group button instead.
        if (groupVo.getGid() == -1) {
            groupSettingView.setVisibility(View.GONE);
            batchDelete.setVisibility(View.VISIBLE);
            removeGroup.setVisibility(View.GONE);
        } else {
            groupSettingView.setVisibility(View.VISIBLE);
            batchDelete.setVisibility(View.GONE);
            removeGroup.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onParseSuccess(int requestType, Object response, boolean isFromCache, Object object) {
        super.onParseSuccess(requestType, response, isFromCache, object);
        switch (requestType) {
            case DeleteGroupReq.HASH_CODE:
                // Only an explicit false stops here; true, null or any other value goes on to
                // report code -1 with true and ask lists to refresh.
                if (Boolean.FALSE.equals(response)) {
                    break;
                }
                onFragmentValueListener.OnFragmentValue(-1, true);
                EventBus.getDefault().post(new GroupRefreshEvent());
                break;
            case OilNameListReq.HASH_CODE:
                List list = (List) response;
                // A null or empty list falls through to the dialog prefilled with the current oil
                // name, and its buttons come back to OnBtnClick.
                if (list != null && list.size() > 0) {
                    onFragmentValueListener.OnFragmentValue(9, list);
                } else {
                    new EditDialog(getContext(), "change_device_oil", groupVo.getOilName(), this).show();
                }
                break;
            case GroupUpdateOilNameReq.HASH_CODE:
                if ((boolean) response) {
                    showLongToast(R.string.done);
                    groupVo.setOilName(input);
                    getActivity().getIntent().putExtra("GROUP", groupVo);
                    EventBus.getDefault().post(new GroupRefreshEvent());
                }
                break;

            case RemainingUpdateOilNameReq.HASH_CODE:
                // This endpoint reports a numeric status, and only 0 counts as done; any other
                // value leaves groupVo unchanged with no message.
                int status = (int) response;
                if (status == 0) {
                    showLongToast(R.string.done);
                    groupVo.setOilName(input);
                    getActivity().getIntent().putExtra("GROUP", groupVo);
                    EventBus.getDefault().post(new GroupRefreshEvent());
                }
                break;

        }
    }

    @Override
    @OnClick({R.id.add_device,
            R.id.remove_device,
            R.id.batch_delete,
            R.id.volume_authorization,
            R.id.modify_group_name,
            R.id.batch_timing,
            R.id.remove_group,
            R.id.batch_essential_oil_setting,})
    public void onClick(View v) {
        // Codes sent to the host: 0 back, 1 rename, 2 add devices, 3 remove devices, 4 volume
        // authorization, 6 batch timing, 9 oil name list, 10 batch delete.
        switch (v.getId()) {
            case R.id.add_device: //添加设备到当前分组
                onFragmentValueListener.OnFragmentValue(2, null);
                break;
            case R.id.remove_device://移除组内设备
                onFragmentValueListener.OnFragmentValue(3, null);
                break;
            case R.id.batch_delete://批量删除设备
                onFragmentValueListener.OnFragmentValue(10, null);
                break;
            case R.id.volume_authorization:
                onFragmentValueListener.OnFragmentValue(4, null);
                break;
            case R.id.batch_timing:
                onFragmentValueListener.OnFragmentValue(6, null);
                break;
            case R.id.remove_group://删除当前组
                new DeleteGroupReq(this, this, groupVo.getGid());
                break;
            case R.id.modify_group_name://修改分组名称
                onFragmentValueListener.OnFragmentValue(1, null);
                break;
            case R.id.batch_essential_oil_setting://批量设置精油名称
                new OilNameListReq(this,this);
                break;
            // text_title_bank is not in the @OnClick list above; the title bar gets this fragment
            // as its back listener in init.
            case R.id.text_title_bank:
                onFragmentValueListener.OnFragmentValue(0, null);
                break;

        }
    }

    @Override
    public void OnBtnClick(boolean isOk, String editStr) {
        // Cancel does nothing; on confirm the ungrouped entry (gid -1) uses the request without a
        // group id, and any other group sends its gid.
        if (isOk){
            input = editStr;
            if (groupVo.getGid() == -1){
                new RemainingUpdateOilNameReq(this,this,this,editStr);
            }else{
                new GroupUpdateOilNameReq(this,this,this,groupVo.getGid(),editStr);
            }
        }
    }


}
