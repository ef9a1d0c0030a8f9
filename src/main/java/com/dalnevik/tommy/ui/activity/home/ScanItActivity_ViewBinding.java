/*
 * Binds ScanItActivity's scanner view field by id and clears it on unbind. The one-argument
 * constructor searches the window's decor view; unbind nulls both the field and the stored target,
 * and a second unbind throws IllegalStateException.
 */
package com.dalnevik.tommy.ui.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.szx.simplescanner.zbar.ZBarScannerView;

import com.dalnevik.tommy.R;

public class ScanItActivity_ViewBinding implements Unbinder {
    private ScanItActivity target;

    @UiThread
    public ScanItActivity_ViewBinding(ScanItActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanItActivity_ViewBinding(ScanItActivity target, View source) {
        this.target = target;

        // Looks up zbar_scanner_view and casts it to ZBarScannerView; the quoted field name
        // appears in the error if the view is missing.
        target.zBarScannerView = Utils.findRequiredViewAsType(source, R.id.zbar_scanner_view, "field 'zBarScannerView'", ZBarScannerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanItActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zBarScannerView = null;
    }
}
