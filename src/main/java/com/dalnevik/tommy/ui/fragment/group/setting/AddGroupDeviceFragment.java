/*
 * Lets the user pick devices to add to the group from the "GROUP" intent extra: a paged
 * GetRemainDeviceReq fills a GroupDeviceAdapter shown in a RecyclerView, a checkbox selects or
 * clears every row, and the confirm button sends the adapter's selected ids in one AddDeviceReq.
 * Pull to refresh reloads the first page and load more fetches the next, both through the same
 * request object, with results returning through onParseSuccess. After the add request answers,
 * the fragment tells the host to go back with code 0.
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
import com.dalnevik.tommy.request.base.BeanListRequest;
import com.dalnevik.tommy.request.group.setting.AddDeviceReq;
import com.dalnevik.tommy.request.group.setting.GetRemainDeviceReq;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.weight.view.TitleBar;

import java.util.List;

public class AddGroupDeviceFragment extends BaseFrament implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    View containerView;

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

    private GroupDeviceAdapter groupDeviceAdapter;

    private OnFragmentValueListener onFragmentValueListener;

    private GroupVo groupVo;

    /**
     * Kept for the fragment's lifetime so the request tracks which page loadNextPage should fetch
     * after loadFirstPage.
     */
    private BeanListRequest listRequest;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, binding and init run only on the first call; later calls return the cached
        // views.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.fragment_group_add_device, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onFragmentValueListener = (OnFragmentValueListener) context;
    }

    private void init() {
        initPull(swipeRefresh);
        // The group is needed only for its name in the title and its gid in the add request.
        groupVo = (GroupVo) getActivity().getIntent().getSerializableExtra("GROUP");
        titleBar.setTextBack(groupVo.getName());
        groupDeviceAdapter = new GroupDeviceAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(groupDeviceAdapter);
        listRequest = new GetRemainDeviceReq(this, this);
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
    public void onParseSuccess(int requestType, Object response, boolean isFromCache, Object object) {
        super.onParseSuccess(requestType, response, isFromCache, object);
        switch (requestType) {
            case GetRemainDeviceReq.HASH_CODE:
                if (response != null) {
                    List itemList = (List) response;
                    // A refresh in progress means the first page came back, so its items replace
                    // the list; otherwise the page is appended after the rows already shown.
                    if (swipeRefresh.isRefreshing()) {
                        groupDeviceAdapter.setNewData(itemList);
                    } else {
                        groupDeviceAdapter.addData(itemList);
                    }
                }
                // Runs even for a null response so the refresh spinner always stops.
                swipeRefresh.setRefreshing(false);
                break;
            case AddDeviceReq.HASH_CODE:
                // Any parsed response to the add request counts as done: the toast shows and the
                // host gets code 0.
                showShortTost(getString(R.string.success_add));
                onFragmentValueListener.OnFragmentValue(0, null);
                break;
        }
    }

    @Override
    @OnClick({R.id.text_title_bank, R.id.confirm_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_title_bank:
                onFragmentValueListener.OnFragmentValue(0, null);
                break;
            case R.id.confirm_add:
                // An empty id string means nothing is checked, so a toast is shown and no request
                // goes out.
                String addDeviceIds = groupDeviceAdapter.getDeviceIds();
                if (TextUtils.isEmpty(addDeviceIds)) {
                    showShortTost(getString(R.string.correct_select_add));
                } else {
                    new AddDeviceReq(this, this, groupVo.getGid(), addDeviceIds);
                }
                break;
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking or clearing the box applies the same state to every row through the adapter.
        groupDeviceAdapter.checkAll(isChecked);
    }
}
