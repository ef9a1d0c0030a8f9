/*
 * Device search screen: the keyboard's search key sets a keyword on SearchReq, and results fill a
 * pull-to-refresh list with load-more. The activity is both parse and failure observer for the
 * request. Whether the SwipeRefreshLayout is refreshing decides whether a result page replaces the
 * list or is appended, so each path that starts a load sets that flag first.
 */
package com.dalnevik.tommy.ui.activity.device;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.adapter.home.HomeDeviceAdapter;
import com.dalnevik.tommy.entity.device.DeviceVo;
import com.dalnevik.tommy.request.device.SearchReq;
import com.dalnevik.tommy.ui.base.BaseActivity;

import java.util.List;

/**
 * 设备搜索
 */
public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener {
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.swipe_refres)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    private HomeDeviceAdapter homeDeviceAdapter;
    private SearchReq searchReq;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        init();


    }


    private void init() {
        // Listens for the IME search action on the input field.
        editSearch.setOnEditorActionListener(this);
        homeDeviceAdapter = new HomeDeviceAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(homeDeviceAdapter);
        initPull(swipeRefresh);
        homeDeviceAdapter.setOnLoadMoreListener(this);
        // Passing this twice makes the activity receive both parse results and failures for
        // SearchReq.
        searchReq = new SearchReq(this, this);
        // Clears any refresh indicator left by initPull, so a result with the flag off is treated
        // as an appended page.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        searchReq.loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        searchReq.loadNextPage();
    }

    @Override
    public void onParseSuccess(int hashCode, Object result, boolean hasMore, Object obj) {
        super.onParseSuccess(hashCode, result, hasMore, obj);
        dismissDialog();
        // Unchecked cast: the result is assumed to be a List of DeviceVo.
        List<DeviceVo> deviceVos = (List<DeviceVo>) result;
        if (swipeRefresh.isRefreshing()) {
            homeDeviceAdapter.setNewData(deviceVos);
        } else {
            homeDeviceAdapter.addData(deviceVos);
        }
        swipeRefresh.setRefreshing(false);
        // hasMore tells the adapter whether another onLoadMore may fire.
        homeDeviceAdapter.loadMoreComplete(hasMore);
    }

    @Override
    public void onFailSession(String msg, int failSessionType, int hashCode, Object obj) {
        super.onFailSession(msg, failSessionType, hashCode, obj);
        // On failure, both the refresh and load-more indicators are stopped, and
        // loadMoreComplete(false) passes false for further load-more.
        swipeRefresh.setRefreshing(false);
        homeDeviceAdapter.loadMoreComplete(false);
    }


    /**
     * 监听键盘搜索键，按关键字搜索
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            showDialog();
            // Set before setKeyword so that the next result counts as a first page and replaces
            // the old list.
            swipeRefresh.setRefreshing(true);
            searchReq.setKeyword(editSearch.getText().toString());
        }
        // Returning false reports the action as not consumed, so the editor's default handling
        // still runs.
        return false;
    }
}
