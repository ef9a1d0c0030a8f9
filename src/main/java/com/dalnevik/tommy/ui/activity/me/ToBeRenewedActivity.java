/*
 * Shows a paged list of items due for renewal with pull-to-refresh and load-more. A refresh asks
 * the request for the first page, load-more for the next one, and onParseSuccess replaces or
 * appends the results depending on whether a refresh is under way.
 */
package com.dalnevik.tommy.ui.activity.me;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.adapter.device.ToBeRenewedAdapter;
import com.dalnevik.tommy.request.device.pay.RenewedSimReq;
import com.dalnevik.tommy.ui.base.BaseRefreshActivity;
import com.dalnevik.tommy.weight.view.TitleBar;

import java.util.List;

public class ToBeRenewedActivity extends BaseRefreshActivity {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refres)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Not bound by ButterKnife; init looks it up by R.id.title_bar.
     */
    TitleBar titleBar;
    private ToBeRenewedAdapter recordAdapter;

    private RenewedSimReq renewedSimReq;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_title);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleText(getString(R.string.to_be_renewed));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recordAdapter = new ToBeRenewedAdapter();

        // The activity itself is the load-more listener, so the adapter calls onLoadMore below.
        recordAdapter.setOnLoadMoreListener(this);

        recyclerView.setAdapter(recordAdapter);
        initPull(swipeRefresh);
        renewedSimReq = new RenewedSimReq(this, this);
    }


    @Override
    public void onLoadMore() {
        super.onLoadMore();
        renewedSimReq.loadNextPage();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        renewedSimReq.loadFirstPage();
    }

    @Override
    public void onParseSuccess(int requestType, Object data, boolean canLoadMore, Object extra) {
        super.onParseSuccess(requestType, data, canLoadMore, extra);
        List devices = (List) data;

        // The refresh spinner tells which request answered: while it spins the result is a first
        // page and replaces the list, otherwise it is appended. For example, 20 items shown plus a
        // next page of 10 gives 30, while a refresh returning 10 leaves 10.
        if (swipeRefresh.isRefreshing()){
            recordAdapter.setNewData(devices);
        }else {
            recordAdapter.addData(devices);
        }
        swipeRefresh.setRefreshing(false);
        recordAdapter.loadMoreComplete(canLoadMore);
    }

    @Override
    public void onFailSession(String message, int code, int requestType, Object extra) {
        super.onFailSession(message, code, requestType, extra);
        swipeRefresh.setRefreshing(false);
        // On failure both indicators stop, and load-more is reported as finished with no further
        // pages.
        recordAdapter.loadMoreComplete(false);
    }
}
