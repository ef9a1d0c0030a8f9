/*
 * Base for the app's activities that turns network callbacks into loading-dialog and toast
 * behavior and routes permission requests through a lazily created PermissionHelper. A load start
 * shows the dialog, and a load finish or a session failure dismisses it; a failure also shows the
 * error as a long toast. Success hooks, refresh and load-more are left empty for subclasses, and
 * attachBaseContext wraps the base context through MyContextWrapper.
 */
package com.dalnevik.tommy.ui.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallato.frame.network.intel.LoadObserver;
import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.vallato.frame.permission.OnPermissionListener;
import com.vallato.frame.permission.PermissionHelper;
import com.vallato.frame.pull.inter.OnLoadMoreListener;
import com.vallato.frame.ui.VallatoFragmentActivity;
import com.dalnevik.tommy.app.TommyApplication;
import com.dalnevik.tommy.utils.MyContextWrapper;
import com.dalnevik.tommy.utils.ViewUtils;
import com.dalnevik.tommy.weight.dialog.LoadingDialog;

public class BaseActivity extends VallatoFragmentActivity implements OnParseObserver<Object>, OnFailSessionObserver, LoadObserver, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, OnPermissionListener {

    protected LoadingDialog loadingDialog;
    protected PermissionHelper permissionHelper;
    protected boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per activity and reused by showDialog and dismissDialog, which both also
        // tolerate it being null.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void onFailSession(String error, int code, int requestCode, Object headers) {
        dismissDialog();
        showLongToast(error);
    }

    /**
     * Pops the top fragment while the back stack has any entries and closes the activity only once
     * the stack is empty.
     */
    public void popBackStack() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0)
            getSupportFragmentManager().popBackStackImmediate();
        else
            finishRight();
    }

    @Override
    public void onParseSuccess(int what, Object result, boolean isCache, Object headers) {

    }

    @Override
    public void onPreLoadObserver() {
        showDialog();
    }

    @Override
    public void onLoadFinishObserver() {
        dismissDialog();
    }

    protected void showDialog() {
        // The isShowing checks turn repeated show or dismiss calls into no-ops.
        if (loadingDialog != null && !loadingDialog.isShowing()) loadingDialog.show();
    }

    protected void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    protected TommyApplication getApp() {
        return TommyApplication.getInstance();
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
        // Starts in the refreshing state, so the spinner keeps running until the caller stops it.
        swipeRefreshLayout.setRefreshing(true);
    }

    protected void requestPermissions(String... permissions) {
        // The helper is built on first use and then kept, so the result callback below can match
        // later request codes.
        if (permissionHelper == null)
            permissionHelper = PermissionHelper.requestPermissions(this, this);
        permissionHelper.requestPermissions(permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When no helper exists, the result is dropped without reaching the superclass; otherwise
        // it goes up only when the helper does not claim it.
        if (permissionHelper != null) {
            if (permissionHelper.requestPermissionsResult(requestCode, permissions, grantResults)) {
                return;
            }
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void requestPermissionsSuccess() {
        // Subclasses learn whether this is the first success since creation; for example, two
        // grants in a row pass true and then false.
        onPermissionsSuccess(isFirst);
        isFirst = false;
    }

    @Override
    public void requestPermissionsFail() {

    }

    protected void onPermissionsSuccess(boolean isFirst) {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MyContextWrapper.wrap(newBase));
    }
}
