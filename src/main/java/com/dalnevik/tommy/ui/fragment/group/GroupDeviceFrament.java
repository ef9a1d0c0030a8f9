/*
 * Lists the devices of one group page by page, with a toggle between a one-column list and a
 * three-column grid, and buttons that switch every device in the group on or off. The group comes
 * from the activity intent. A group id of -1 selects the Remaining requests for listing, opening
 * and closing; any other id selects the group-specific ones. Pull-to-refresh loads the first page
 * and load-more loads the next, both through the same BeanListRequest. Whether the refresh spinner
 * is showing decides whether a page replaces the list or is appended to it.
 */
package com.dalnevik.tommy.ui.fragment.group;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.adapter.home.HomeDeviceAdapter;
import com.dalnevik.tommy.entity.group.GroupVo;
import com.dalnevik.tommy.event.group.GroupRefreshEvent;
import com.dalnevik.tommy.request.base.BeanListRequest;
import com.dalnevik.tommy.request.device.remaining.RemainingCloseReq;
import com.dalnevik.tommy.request.device.remaining.RemainingOpenReq;
import com.dalnevik.tommy.request.group.CloseDeviceReq;
import com.dalnevik.tommy.request.group.OpenDeviceReq;
import com.dalnevik.tommy.request.group.setting.GetDevicesInGroupReq;
import com.dalnevik.tommy.request.group.setting.GetRemainDeviceReq;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.weight.view.TitleBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:分组设备指示列表
 */
public class GroupDeviceFrament extends BaseFrament implements View.OnClickListener {
    private View containerView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.operating_view)
    View operatingView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.text_landscape)
    public TextView textLandscape;
    @BindView(R.id.landscape_line)
    public View landscapeLine;
    @BindView(R.id.text_vertical)
    public TextView textVertical;
    @BindView(R.id.vertical_line)
    public View verticalLine;

    private HomeDeviceAdapter deviceAdapter;
    private GroupVo groupVo;
    private OnFragmentValueListener onFragmentValueListener;
    private BeanListRequest listRequest;
    /**
     * Starts true to match the LinearLayoutManager set in init. setDirection reads it.
     */
    private boolean isLandscape = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates and binds only once per instance, so init and the EventBus registration are not
        // repeated.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_group_device, container, false);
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
        EventBus.getDefault().register(this);
        swipeRefresh.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        deviceAdapter = new HomeDeviceAdapter();
        // Load-more callbacks from the adapter go to this fragment's onLoadMore.
        deviceAdapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(deviceAdapter);
        initPull(swipeRefresh);

        // The "GROUP" extra is required; without it the getGid call below throws
        // NullPointerException.
        groupVo = (GroupVo) getActivity().getIntent().getSerializableExtra("GROUP");
        // Passes this fragment as the click listener for the title bar's extra icon. onClick's
        // text_title_other case is the only one not listed in @OnClick.
        titleBar.setTextOther(R.mipmap.ic_group_setting, this);
        operatingView.setVisibility(View.VISIBLE);
        if (groupVo.getGid() == -1) {
            listRequest = new GetRemainDeviceReq(this, this);
        } else {
            listRequest = new GetDevicesInGroupReq(this, this, groupVo.getGid());
        }
        titleBar.setTitleText(groupVo.getName());
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        listRequest.loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        listRequest.loadNextPage();
    }

    @Override
    public void onParseSuccess(int what, Object obj, boolean isLoadMore, Object extraObj) {
        super.onParseSuccess(what, obj, isLoadMore, extraObj);
        switch (what) {
            // device list responses
            case GetDevicesInGroupReq.HASH_CODE:
            case GetRemainDeviceReq.HASH_CODE:
                // Example: a pull-to-refresh leaves the spinner on, so page one replaces the data
                // through setNewData. A load-more arrives with the spinner off, so its page is
                // appended through addData.
                List deviceVos = (List) obj;
                if (swipeRefresh.isRefreshing()) {
                    deviceAdapter.setNewData(deviceVos);
                } else {
                    deviceAdapter.addData(deviceVos);
                }
                swipeRefresh.setRefreshing(false);
                // Passes the response's isLoadMore flag straight to the adapter's load-more state.
                deviceAdapter.loadMoreComplete(isLoadMore);
                break;
            // open / close all responses
            case RemainingCloseReq.HASH_CODE:
            case CloseDeviceReq.HASH_CODE:
            case OpenDeviceReq.HASH_CODE:
            case RemainingOpenReq.HASH_CODE:
                // A successful open or close only shows a toast; the list is not reloaded.
                showLongToast(R.string.done);
                break;
        }
    }

    @Override
    public void onFailSession(String msg, int what, int errCode, Object extraObj) {
        super.onFailSession(msg, what, errCode, extraObj);
        // Clears both the spinner and the adapter's load-more state, so neither stays active after
        // a failed request.
        swipeRefresh.setRefreshing(false);
        deviceAdapter.loadMoreComplete(false);
    }

    @OnClick({R.id.text_landscape, R.id.text_vertical, R.id.shut_down_all, R.id.all_boot})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_boot:
                // Same -1 split as in init: the Remaining request or the group request by id.
                if (groupVo.getGid() == -1) {
                    new RemainingOpenReq(this, this, this);
                } else {
                    new OpenDeviceReq(this, this, this, groupVo.getGid());
                }
                break;
            case R.id.shut_down_all:
                if (groupVo.getGid() == -1) {
                    new RemainingCloseReq(this, this, this);
                } else {
                    new CloseDeviceReq(this, this, this, groupVo.getGid());
                }
                break;
            case R.id.text_landscape:
                // Each tab press sets the flag and then rebuilds the layout. Pressing the tab that
                // is already active redoes the same work.
                isLandscape = true;
                setDirection();
                break;
            case R.id.text_title_other:
                onFragmentValueListener.OnFragmentValue(8, null);
                break;
            case R.id.text_vertical:
                isLandscape = false;
                setDirection();
                break;
        }
    }

    /**
     * Colours the chosen tab c_c38331 and shows its underline, sets the other tab to c_1c1000 with
     * its underline hidden, then tells the adapter the mode.
     */
    private void setDirection() {
        if (isLandscape) {
            textLandscape.setTextColor(AppUtils.getColor(R.color.c_c38331));
            textVertical.setTextColor(AppUtils.getColor(R.color.c_1c1000));
            landscapeLine.setVisibility(View.VISIBLE);
            verticalLine.setVisibility(View.INVISIBLE);
        } else {
            textVertical.setTextColor(AppUtils.getColor(R.color.c_c38331));
            textLandscape.setTextColor(AppUtils.getColor(R.color.c_1c1000));
            verticalLine.setVisibility(View.VISIBLE);
            landscapeLine.setVisibility(View.INVISIBLE);
        }
        deviceAdapter.setLandscape(isLandscape);
        // Landscape uses a single column and vertical uses a three-column grid. The adapter is set
        // again after the swap so existing rows are laid out under the new manager.
        if (isLandscape) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        recyclerView.setAdapter(deviceAdapter);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGroupRefreshEvent(GroupRefreshEvent event) {
        System.out.println("111sdadas");
        // Turning the spinner on first routes the response through the setNewData branch, so the
        // list is replaced rather than appended.
        swipeRefresh.setRefreshing(true);
        listRequest.loadFirstPage();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the single registration in init.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
