/*
 * Lists the devices of the group given by the intent's "GROUP" GroupVo, fetched with
 * GetDevicesInGroupReq for its gid, and removes the checked ones with GroupRemoveDeviceReq. init
 * wires the views once. The pull and load-more callbacks page through listRequest, and
 * onParseSuccess routes each reply by its request's HASH_CODE. On success it shows a toast, posts
 * GroupRefreshEvent and reports OnFragmentValue(0, null) to the host, the same call the back title
 * makes. The host must implement OnFragmentValueListener.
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
import com.dalnevik.tommy.request.group.setting.GetDevicesInGroupReq;
import com.dalnevik.tommy.request.group.setting.GroupRemoveDeviceReq;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.weight.view.TitleBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RemoveGroupDeviceFragment extends BaseFrament implements View.OnClickListener , CompoundButton.OnCheckedChangeListener {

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
     * Cached so that inflating, binding and init run at most once per fragment instance.
     */
    View containerView;//Fragment的视图层
    private BeanListRequest listRequest;
    private GroupDeviceAdapter groupDeviceAdapter;
    private GroupVo groupVo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A later onCreateView returns the same view, so the adapter contents and the bound fields
        // persist.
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
        // Must come before the lines that use groupVo. A missing "GROUP" extra leaves it null, and
        // getName then throws.
        groupVo= (GroupVo) getActivity().getIntent().getSerializableExtra("GROUP");
        titleBar.setTitleText(getString(R.string.remove_device));
        titleBar.setTextBack(groupVo.getName());
        groupDeviceAdapter=new GroupDeviceAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(groupDeviceAdapter);
        confirmAdd.setText(getString(R.string.confirm_remove));
        // The group id is fixed when this request is built, so every page reloads the same group.
        // onRefresh and onLoadMore drive it.
        listRequest=new GetDevicesInGroupReq(this,this,groupVo.getGid());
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
        switch (what){
            // device list loaded
            case GetDevicesInGroupReq.HASH_CODE:
                if (result != null) {
                    List list = (List) result;
                    // The refreshing flag decides whether the page replaces the list
                    // (pull-to-refresh) or is appended (load-more). For example, pages of 10 and
                    // then 5 give 15 rows.
                    if (swipeRefresh.isRefreshing())
                    {
                        groupDeviceAdapter.setNewData(list);
                    }
                    else
                    {
                        groupDeviceAdapter.addData(list);
                    }
                }
                // Runs for a null result as well, so the refresh spinner always ends.
                swipeRefresh.setRefreshing(false);
                break;
            // devices removed from the group
            case GroupRemoveDeviceReq.HASH_CODE:
                showShortTost(getString(R.string.success_remove));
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
                // An empty id string means no row is checked, so a prompt is shown and nothing is
                // sent.
                String deviceIds=groupDeviceAdapter.getDeviceIds();
                if(TextUtils.isEmpty(deviceIds)) {
                    showShortTost(getString(R.string.correct_select_remove));
                }
                else {
                    // Sends both the group id and the selected device ids. The reply is matched in
                    // onParseSuccess by GroupRemoveDeviceReq.HASH_CODE.
                    new GroupRemoveDeviceReq(this,this,groupVo.getGid(),deviceIds);
                }
                break;
            case R.id.text_title_bank:
                // A back tap gives the host the same (0, null) value as a completed removal.
                onFragmentValueListener.OnFragmentValue(0,null);
                break;

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every change of the select-all checkbox is forwarded to the adapter's checkAll.
        groupDeviceAdapter.checkAll(isChecked);
    }
}
