/*
 * Shows a two-button confirmation prompt and reports the pressed button to a listener supplied by
 * the caller; a type string chooses the message. onCreate inflates the layout, sets the warning
 * heading and wires both buttons once. onStart runs on every show and picks the message for the
 * type. Either button closes the dialog and then passes the pressed view to the listener, so the
 * listener must be set before any click.
 */
package com.dalnevik.tommy.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.vallato.frame.utils.AppUtils;
import com.dalnevik.tommy.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    /**
     * Key that onStart switches on; it must be non-null, because switching on a null String throws
     * NullPointerException.
     */
    private String type;
    private TextView tvBigTitle;
    private TextView tvTitle;
    private Button btConfirm;
    private Button btCancel;

    private OnBtnClickListener onBtnClickListener;

    public ConfirmDialog(@NonNull Context context, String type) {
        super(context, R.style.dialog_frame);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);

        tvBigTitle = findViewById(R.id.tv_big_title);
        tvTitle = findViewById(R.id.tv_title);
        btConfirm = findViewById(R.id.bt_confirm);
        btCancel = findViewById(R.id.bt_cancel);

        tvBigTitle.setText(getContext().getResources().getString(R.string.warning));

        btConfirm.setOnClickListener(this);
        btCancel.setOnClickListener(this);

        // Touches outside the window do not close the dialog, so it closes through the buttons or
        // the back key.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStart() {
        // For the two known types the heading is hidden and the message replaced; any other type
        // keeps the warning heading and the layout's own message text.
        switch (type) {
            case "staff_account_delete":
                tvBigTitle.setVisibility(View.GONE);
                tvTitle.setText(AppUtils.getString(getContext(), R.string.confirm_delete_staff_account));
                break;
            case "remove_authorization":
                tvBigTitle.setVisibility(View.GONE);
                tvTitle.setText(AppUtils.getString(getContext(), R.string.confirm_remove_authorization));
                break;
        }
        super.onStart();
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    @OnClick({R.id.bt_confirm, R.id.bt_cancel})
    @Override
    public void onClick(View view) {
        // The dialog is closed before the callback, which receives the pressed view so the caller
        // can tell confirm from cancel by its id; the listener is called without a null check.
        dismiss();
        onBtnClickListener.OnBtnClick(view);
    }

    public interface OnBtnClickListener {
        void OnBtnClick(View view);
    }
}
