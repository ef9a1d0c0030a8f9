/*
 * Fragment counterpart of BaseActivity with the same network and permission hooks, except that the
 * loading dialog belongs to the host activity. That host must be a BaseActivity, because
 * showDialog and dismissDialog cast to it. The root view swallows every touch, and a Butter Knife
 * unbinder set by a subclass is released when the view is destroyed. isFirst tracks the first
 * permission success per fragment instance.
 */
package com.dalnevik.tommy.ui.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.vallato.frame.network.intel.LoadObserver;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.vallato.frame.permission.OnPermissionListener;
import com.vallato.frame.permission.PermissionHelper;
import com.vallato.frame.pull.inter.OnLoadMoreListener;
import com.vallato.frame.ui.VallatoFragment;
import com.dalnevik.tommy.app.TommyApplication;
import com.dalnevik.tommy.utils.ViewUtils;

public class BaseFrament extends VallatoFragment implements OnParseObserver<Object>, OnFailSessionObserver, LoadObserver, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, View.OnTouchListener, OnPermissionListener {

    protected PermissionHelper permissionHelper;
    protected Unbinder unbinder;
    protected boolean isFirst = true;

    @Override
    public void onParseSuccess(int what, Object result, boolean isCache, Object headers) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Together with onTouch returning true, this makes touches that land on this fragment's
        // root get consumed instead of passing to views layered beneath it.
        view.setOnTouchListener(this);
    }

    @Override
    public void onFailSession(String error, int code, int requestCode, Object headers) {
        showLongToast(error);
        dismissDialog();
    }

    @Override
    public void onPreLoadObserver() {
        showDialog();
    }

    @Override
    public void onLoadFinishObserver() {
        dismissDialog();
    }

    public void showDialog() {
        // Does nothing while the fragment has no activity, so calls made after detaching are
        // dropped.
        if (getActivity() != null) ((BaseActivity) getActivity()).showDialog();

    }

    protected void dismissDialog() {
        if (getActivity() != null) ((BaseActivity) getActivity()).dismissDialog();
    }

    protected TommyApplication getApp() {
        return TommyApplication.getInstance();
    }

    protected void requestPermissions(String... permissions) {
        if (permissionHelper == null)
            permissionHelper = PermissionHelper.requestPermissions(this, this);
        permissionHelper.requestPermissions(permissions);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {

    }

    public void initPull(SwipeRefreshLayout swipeRefreshLayout) {
        ViewUtils.setSwipeRefreshLayout(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onDestroyView() {
        // Subclasses set unbinder when they bind their views; unbinding before super clears those
        // fields so they hold no destroyed views.
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Unlike in BaseActivity, an unclaimed result or a missing helper still reaches the
        // superclass.
        if (permissionHelper != null && permissionHelper.requestPermissionsResult(requestCode, permissions, grantResults)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void requestPermissionsSuccess() {
        // Passes true on the first success for this fragment and false on each one after it.
        onPermissionsSuccess(isFirst);
        isFirst = false;
    }

    @Override
    public void requestPermissionsFail() {

    }

    protected void onPermissionsSuccess(boolean isFirst) {

    }
}
