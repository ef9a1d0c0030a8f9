/*
 * Adds refresh and load-more listeners to a touch-tracking activity; both are empty here, with
 * load-more falling through to BaseActivity's empty method.
 */
package com.dalnevik.tommy.ui.base;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallato.frame.pull.inter.OnLoadMoreListener;

public class BaseRefreshActivity extends BaseTouchActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @Override
    public void onLoadMore() {
        super.onLoadMore();
    }

    @Override
    public void onRefresh() {

    }
}
