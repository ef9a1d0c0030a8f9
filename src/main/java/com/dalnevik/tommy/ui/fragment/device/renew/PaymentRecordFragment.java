/*
 * Shows a page-by-page, pull-to-refresh list of renewal payment records for the device whose "nid"
 * comes from the host activity's intent. init registers the fragment as the refresh, load-more and
 * back listener, then builds the PaymentRecordReq. The refresh and load-more callbacks ask that
 * request for the first page or the next page. The success callback replaces or appends rows
 * depending on whether the swipe spinner is showing.
 */
package com.dalnevik.tommy.ui.fragment.device.renew;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.adapter.device.PaymentRecordAdapter;
import com.dalnevik.tommy.request.device.pay.PaymentRecordReq;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.utils.ViewUtils;
import com.dalnevik.tommy.weight.view.TitleBar;

import java.util.List;

/**
 * 续订记录
 */

public class PaymentRecordFragment extends BaseFrament implements View.OnClickListener{

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.swipe_refres)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private PaymentRecordReq paymentGetReq;
    private PaymentRecordAdapter recordAdapter;
    private OnFragmentValueListener fragmentValueListener;
    private View containerView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentValueListener; any other host throws
        // ClassCastException here.
        fragmentValueListener= (OnFragmentValueListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached and reused when the fragment's view is recreated, so
        // binding, listener setup and the first request run only once per fragment instance.
        if (containerView == null){
            containerView = inflater.inflate(R.layout.activity_recycler_title,container,false);
            ButterKnife.bind(this,containerView);
            init();
        }
        return containerView;
    }

    private void init() {
        titleBar.setTitleText(getString(R.string.renewal_record));
        titleBar.setBackClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recordAdapter = new PaymentRecordAdapter(getContext());
        recordAdapter.setOnLoadMoreListener(this);
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setAdapter(recordAdapter);
        ViewUtils.setSwipeRefreshLayout(swipeRefresh);
        // The spinner is turned on before the request is built, so the first page arrives while
        // refreshing and replaces the adapter's data instead of being appended.
        swipeRefresh.setRefreshing(true);
        // Without a "nid" extra, the request is built with 0.
        paymentGetReq = new PaymentRecordReq(this,this, getActivity().getIntent().getLongExtra("nid",0));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.text_title_bank:
                fragmentValueListener.OnFragmentValue(-1,null);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        paymentGetReq.loadNextPage();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        paymentGetReq.loadFirstPage();
    }

    //请求服务器成功的回调
    @Override
    public void onParseSuccess(int requestCode, Object info,boolean hasMore,Object extra) {
        super.onParseSuccess(requestCode,info,hasMore,extra);
        List list = (List) info;
        // The spinner state tells the cases apart: a pull-to-refresh or the first load replaces
        // the list, and a load-more result is appended. The request code is not checked, so every
        // success is treated as a list of records.
        if (swipeRefresh.isRefreshing()){
            recordAdapter.setNewData(list);
        }else {
            recordAdapter.addData(list);
        }
        swipeRefresh.setRefreshing(false);
        // hasMore tells the adapter whether further load-more calls may follow.
        recordAdapter.loadMoreComplete(hasMore);
    }

    //请求服务器失败的回调
    @Override
    public void onFailSession(String msg,int requestCode, int errorCode,Object extra) {
        super.onFailSession(msg,requestCode,errorCode,extra);
        swipeRefresh.setRefreshing(false);
        // After a failure the spinner stops and the adapter is told there are no more pages.
        recordAdapter.loadMoreComplete(false);
    }
}
