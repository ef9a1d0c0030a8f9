/*
 * Lists the user's groups page by page so the device passed in the "DEVICE" extra can be moved
 * into one of them. Pull-to-refresh loads the first page and scrolling loads the next, and
 * onParseSuccess replaces or appends rows depending on whether a refresh is showing. Confirm sends
 * AddDeviceReq for the selected gid. On success, the new gid is written into the device and back
 * into the activity intent before the host is told with value -1.
 */
package com.dalnevik.tommy.ui.fragment.device;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.adapter.device.DeviceAddGroupAdapter;
import com.dalnevik.tommy.entity.device.DeviceVo;
import com.dalnevik.tommy.entity.group.GroupDataVo;
import com.dalnevik.tommy.request.group.GetGroupListReq;
import com.dalnevik.tommy.request.group.setting.AddDeviceReq;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.weight.view.TitleBar;

public class DeviceAddGroupFrament extends BaseFrament implements View.OnClickListener {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private DeviceAddGroupAdapter groupAdapter;
    private OnFragmentValueListener onFragmentValueListener;
    private View containerView;
    /**
     * Kept for the whole screen so that later first-page and next-page loads share its paging
     * position.
     */
    private GetGroupListReq groupListReq;
    /**
     * The same object is updated after success and put back into the intent under "DEVICE".
     */
    private DeviceVo deviceVo;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_device_add_group, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    private void init() {
        titleBar.setBackClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        groupAdapter = new DeviceAddGroupAdapter();
        // The adapter calls back into this fragment's onLoadMore to fetch the next page.
        groupAdapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(groupAdapter);
        // The host must supply a DeviceVo under "DEVICE"; without it getGid throws
        // NullPointerException.
        deviceVo = (DeviceVo) getActivity().getIntent().getSerializableExtra("DEVICE");
        // Preselects the device's current group; the adapter's gid then tracks the user's choice
        // and is what confirm sends.
        groupAdapter.setGid(deviceVo.getGid());
        initPull(swipeRefresh);
        groupListReq = new GetGroupListReq(this, this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onFragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        groupListReq.loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        groupListReq.loadNextPage();
    }

    @Override
    public void onParseSuccess(int reqType, Object data, boolean isRefresh, Object obj) {
        super.onParseSuccess(reqType, data, isRefresh, obj);
        switch (reqType) {
            case GetGroupListReq.HASH_CODE:
                GroupDataVo groupDataVo = (GroupDataVo) data;
                // A visible spinner means this reply answers a refresh, so it replaces the list;
                // otherwise it is a next page and is appended.
                if (swipeRefresh.isRefreshing()) {
                    groupAdapter.setNewData(groupDataVo.getGroupDatas());
                } else {
                    groupAdapter.addData(groupDataVo.getGroupDatas());
                }
                swipeRefresh.setRefreshing(false);
                groupAdapter.loadMoreComplete(isRefresh);
                break;
            case AddDeviceReq.HASH_CODE:
                dismissDialog();
                showShortTost(getString(R.string.success_add));
                // Writing the chosen gid back into the intent lets the activity read the device's
                // new group after this fragment is gone.
                deviceVo.setGid(groupAdapter.getGid());
                getActivity().getIntent().putExtra("DEVICE", deviceVo);
                onFragmentValueListener.OnFragmentValue(-1, null);
                break;
        }
    }

    /**
     * Any failed request stops the dialog, the refresh spinner and the load-more footer, so none
     * of them stay stuck.
     */
    @Override
    public void onFailSession(String message, int code, int reqType, Object paramEntity) {
        super.onFailSession(message, code, reqType, paramEntity);
        dismissDialog();
        swipeRefresh.setRefreshing(false);
        groupAdapter.loadMoreComplete(false);
    }

    /**
     * Only the confirm button is bound by annotation; the back text reaches onClick through
     * titleBar.setBackClickListener in init.
     */
    @OnClick(R.id.btn_confirm)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_title_bank:
                onFragmentValueListener.OnFragmentValue(-1, null);
                break;
            case R.id.btn_confirm:
                // A gid of 0 or below blocks the request with a prompt.
                if (groupAdapter.getGid() <= 0) {
                    showLongToast(R.string.delete_add_group_prompt);
                    return;
                }
                showDialog();
                // The device id goes out with a trailing comma, for example nid 42 is sent as
                // "42,".
                new AddDeviceReq(this, this, groupAdapter.getGid(), deviceVo.getNid() + ",");
                break;
        }
    }
}
