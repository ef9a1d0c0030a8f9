/*
 * Pops up a fixed-width menu in the top-right corner that lists device actions. Every tap goes to
 * one click listener supplied by the caller, which tells the entries apart by view id. In
 * onCreate, the mode given at construction decides whether the renewal entries and their divider
 * lines are shown and wired.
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

public class DeviceMoreDialog extends BaseDialog {
    private View.OnClickListener onClickListener;
    /**
     * Only the value 1 adds the renewal entries; any other value leaves them as the layout defines
     * them.
     */
    private int mode;

    public DeviceMoreDialog(Context context, View.OnClickListener onClickListener, int mode) {
        super(context, R.style.dialog_frame);
        this.onClickListener = onClickListener;
        this.mode = mode;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_device_more);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is 130dip converted to pixels, so the menu keeps the same physical width on
        // any screen density; the height follows the content.
        params.width = DensityUtil.dip2px(context, "130dip");
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With TOP|RIGHT gravity, y is an offset in pixels down from the top edge, which moves the
        // menu 65 px below it.
        params.y = 65;
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        window.setAttributes(params);

        findViewById(R.id.grouping_settings).setOnClickListener(onClickListener);
        findViewById(R.id.devise_serial_number).setOnClickListener(onClickListener);
        findViewById(R.id.device_name_edit).setOnClickListener(onClickListener);
        findViewById(R.id.delete_device).setOnClickListener(onClickListener);
        // The renewal rows are made visible and wired only here; in other modes they keep the
        // layout's visibility and get no listener.
        if (mode == 1) {
            findViewById(R.id.service_renewal).setVisibility(View.VISIBLE);
            findViewById(R.id.renewal_record).setVisibility(View.VISIBLE);
            findViewById(R.id.service_renewal_line).setVisibility(View.VISIBLE);
            findViewById(R.id.renewal_record_line).setVisibility(View.VISIBLE);
            findViewById(R.id.service_renewal).setOnClickListener(onClickListener);
            findViewById(R.id.renewal_record).setOnClickListener(onClickListener);
        }
    }
}
