/*
 * Shows a pageable, selectable list of devices loaded by GetRemainDeviceReq and, on confirm, sends
 * the selected ids in a RemainingDeviceRemoveReq. init wires the views once. The pull and
 * load-more callbacks page through listRequest, and onParseSuccess routes each reply by its
 * request's HASH_CODE. A successful removal posts GroupRefreshEvent and then reports
 * OnFragmentValue(0, null) to the host, the same call the back title makes. The host activity must
 * implement OnFragmentValueListener, and its intent must carry a GroupVo under "GROUP" before the
 * view is first created.
 */
package com.dalnevik.tommy.ui.fragment.group.setting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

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
import com.dalnevik.tommy.adapter.group.GroupDeviceAdapter;
import com.dalnevik.tommy.entity.group.GroupVo;
import com.dalnevik.tommy.event.group.GroupRefreshEvent;
import com.dalnevik.tommy.request.base.BeanListRequest;
import com.dalnevik.tommy.request.device.remaining.RemainingDeviceRemoveReq;
import com.dalnevik.tommy.request.group.setting.GetRemainDeviceReq;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.weight.view.TitleBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupDeleteDeviceFragment extends BaseFrament implements View.OnClickListener , CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.add_selected)
    CheckBox addSelected;
    @BindView(R.id.confirm_add)
    Button confirmAdd;

    private OnFragmentValueListener onFragmentValueListener;
    /**
     * Kept across onCreateView calls so the layout is inflated, bound and initialised at most once
     * per fragment instance.
     */
    View containerView;//Fragment的视图层
    private BeanListRequest listRequest;
    private GroupDeviceAdapter groupDeviceAdapter;
    private GroupVo groupVo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A later onCreateView returns the cached view as is, so the bound fields, the adapter and
        // the loaded rows all survive.
        if(containerView==null) {
            containerView = inflater.inflate(R.layout.fragment_group_add_device, container, false);
            ButterKnife.bind(this,containerView);
            init();
        }
        return containerView;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host activity does not implement OnFragmentValueListener, this cast throws
        // ClassCastException on attach.
        onFragmentValueListener = (OnFragmentValueListener) context;
    }
    private void init(){
        initPull(swipeRefresh);
        titleBar.setTitleText(getString(R.string.delete_device_more));
        confirmAdd.setText(R.string.delete_device_more);
        // The GroupVo only supplies the back label on this screen. If the extra is absent, groupVo
        // is null and the next line throws.
        groupVo= (GroupVo) getActivity().getIntent().getSerializableExtra("GROUP");
        titleBar.setTextBack(groupVo.getName());
        groupDeviceAdapter=new GroupDeviceAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(groupDeviceAdapter);
        // Pages are requested through this object: onRefresh calls loadFirstPage and onLoadMore
        // calls loadNextPage.
        listRequest=new GetRemainDeviceReq(this,this);
        // Registered after the adapter exists, because each toggle calls checkAll on it.
        addSelected.setOnCheckedChangeListener(this);
    }
    @Override
    public void onRefresh() {
        listRequest.loadFirstPage();
    }
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        listRequest.loadNextPage();
    }
    @Override
    public void onParseSuccess(int what, Object result, boolean isLoadMore, Object object) {
        super.onParseSuccess(what, result, isLoadMore, object);
        switch (what) {
            // device list loaded
            case GetRemainDeviceReq.HASH_CODE:
                if (result != null) {
                    List list = (List) result;
                    // The refreshing flag chooses how a page is merged: during a pull-to-refresh
                    // it replaces the list, and otherwise it is appended. For example, a first
                    // page of 10 followed by a load-more of 10 leaves 20 rows.
                    if (swipeRefresh.isRefreshing())
                    {
                        groupDeviceAdapter.setNewData(list);
                    }
                    else
                    {
                        groupDeviceAdapter.addData(list);
                    }
                }
                // Runs even when result is null, so the spinner is turned off after an empty reply
                // too.
                swipeRefresh.setRefreshing(false);
                break;

            // devices removed
            case RemainingDeviceRemoveReq.HASH_CODE:
                dismissDialog();
                // The event is posted before the host is notified, so listeners for
                // GroupRefreshEvent hear of the change first.
                EventBus.getDefault().post(new GroupRefreshEvent());
                onFragmentValueListener.OnFragmentValue(0,null);
                break;
        }

    }

    @OnClick({R.id.confirm_add,R.id.text_title_bank})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_add:
                // An empty id string means nothing is selected, so no request is made and a prompt
                // is shown instead.
                String deviceIds=groupDeviceAdapter.getDeviceIds();
                if(TextUtils.isEmpty(deviceIds)) {
                    showShortTost(getString(R.string.correct_select_add));
                }
                else {

                    // This dialog is dismissed only in the removal branch of onParseSuccess.
                    showDialog();
                    // The request is not stored. Its reply is matched in onParseSuccess by
                    // RemainingDeviceRemoveReq.HASH_CODE.
                    new RemainingDeviceRemoveReq(this,this,deviceIds);
                }
                break;
            case R.id.text_title_bank:
                // A back tap reports the same (0, null) value as a finished removal, so the host
                // cannot tell the two apart by that value.
                onFragmentValueListener.OnFragmentValue(0,null);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The select-all checkbox state is handed to the adapter's checkAll on every change.
        groupDeviceAdapter.checkAll(isChecked);
    }
}
