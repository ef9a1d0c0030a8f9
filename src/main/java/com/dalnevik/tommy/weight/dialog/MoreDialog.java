/*
 * Pops up a narrow menu near the top-right corner with an add-device entry and a scan entry, and
 * both pass their taps to the one listener given at construction. onCreate sets the window's size
 * and position first and then wires the two entries.
 */
package com.dalnevik.tommy.weight.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.vallato.frame.utils.DensityUtil;
import com.vallato.frame.weight.dialog.BaseDialog;
import com.dalnevik.tommy.R;

public class MoreDialog extends BaseDialog {
    private View.OnClickListener onClickListener;

    /**
     * Leaves the listener null, so the entries get no click handler.
     */
    public MoreDialog(Context context) {
        super(context, R.style.dialog_style);
    }

    public MoreDialog(Context context, View.OnClickListener onClickListener) {
        super(context, R.style.dialog_style);
        this.onClickListener = onClickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_more);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 130dip is converted to pixels for a density-independent width; under TOP|RIGHT gravity,
        // x and y are pixel offsets from the right and top edges.
        params.width = DensityUtil.dip2px(context, "130dip");
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.y = 65;
        params.x = 5;
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        window.setAttributes(params);
        findViewById(R.id.add_device).setOnClickListener(onClickListener);
        findViewById(R.id.scan_it).setOnClickListener(onClickListener);

    }

}
