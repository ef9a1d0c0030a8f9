/*
 * Shows a paged list of log entries for the device passed in the hosting activity's intent under
 * "DEVICE". The view is inflated and bound once; init then wires the back button, a vertical
 * RecyclerView with a DeviceLogAdapter, pull-to-refresh, and a DeviceLogReq keyed by the device's
 * nid. A pull calls loadFirstPage and reaching the end of the list calls loadNextPage. Results
 * come back through onParseSuccess or onFailSession, which replace or append rows and reset both
 * loading indicators. The host activity must implement OnFragmentValueListener, which receives -1
 * when back is tapped.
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

import com.vallato.frame.ui.OnFragmentValueListener;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.adapter.device.DeviceLogAdapter;
import com.dalnevik.tommy.entity.device.DeviceVo;
import com.dalnevik.tommy.request.device.DeviceLogReq;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.weight.view.TitleBar;

import java.util.List;

/**
 * describe: 设备日志
 *
 */
public class DeviceLogFrament extends BaseFrament implements View.OnClickListener {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    private DeviceLogAdapter logAdapter;
    /**
     * Cached root view, so a second onCreateView returns the same tree without inflating, binding
     * or running init again.
     */
    private View containerView;
    private OnFragmentValueListener onFragmentValueListener;

    private DeviceLogReq deviceLogReq;
    private DeviceVo deviceVo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_device_log, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }


    private void init() {
        titleBar.setBackClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        logAdapter = new DeviceLogAdapter();
        logAdapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(logAdapter);

        // The device must be present in the intent, because its nid is read below to build the
        // request.
        deviceVo = (DeviceVo) getActivity().getIntent().getSerializableExtra("DEVICE");

        initPull(swipeRefresh);
        deviceLogReq = new DeviceLogReq(this, this, deviceVo.getNid());
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement OnFragmentValueListener makes this cast throw
        // ClassCastException.
        onFragmentValueListener = (OnFragmentValueListener) context;
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // The refresh indicator stays on until a response arrives, which is how onParseSuccess
        // tells a first-page result from a next-page one.
        deviceLogReq.loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        deviceLogReq.loadNextPage();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.text_title_bank) {
            onFragmentValueListener.OnFragmentValue(-1, null);
        }
    }


    @Override
    public void onParseSuccess(int requestType, Object data, boolean haveMore, Object extra) {
        super.onParseSuccess(requestType, data, haveMore, extra);
        List result = (List) data;
        // Refreshing means the data is a first page and replaces the list; otherwise it is a
        // further page and is appended. For example, 20 rows followed by a load-more returning 20
        // gives 40 rows.
        if (swipeRefresh.isRefreshing()) {
            logAdapter.setNewData(result);
        } else {
            logAdapter.addData(result);
        }
        // The refresh flag is cleared only after the branch above, since clearing it first would
        // make a refresh append instead of replace.
        swipeRefresh.setRefreshing(false);
        // haveMore tells the adapter whether to keep offering another page.
        logAdapter.loadMoreComplete(haveMore);
    }

    @Override
    public void onFailSession(String errmsg, int errCode, int requestType, Object flag) {
        super.onFailSession(errmsg, errCode, requestType, flag);
        swipeRefresh.setRefreshing(false);
        // A failed request ends both the refresh and the load-more state, passing false just as a
        // last page does.
        logAdapter.loadMoreComplete(false);
    }
}
