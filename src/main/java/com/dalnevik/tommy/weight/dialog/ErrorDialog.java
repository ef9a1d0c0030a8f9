/*
 * Shows a message with up to two buttons and reports a tap on the sure button to an optional
 * listener, together with an integer code. The static helpers create an instance, store the title,
 * button labels, code and listener, then show it. onCreate runs on the first show and reads those
 * stored values, so the setters must run before show for their texts to appear. An empty label
 * hides its button. Cancel only closes the dialog, while sure closes it and passes the stored code
 * to the listener if one is set.
 */
package com.dalnevik.tommy.weight.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.weight.dialog.BaseDialog;
import com.dalnevik.tommy.R;

public class ErrorDialog extends BaseDialog implements View.OnClickListener {

    public TextView promptTitle;
    public Button dialogSure;
    private Button dialogCancel;

    private String title;
    /**
     * Label of the cancel button; a null or empty value hides the button.
     */
    private String cancle;
    private String sure;
    /**
     * Code handed back unchanged in onError, so one listener can tell which prompt was confirmed.
     */
    private int error;
    private OnErrorListener onErrorListener;

    public ErrorDialog(Context context) {
        super(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_error);
        initDialogSize(1.2, ViewGroup.LayoutParams.WRAP_CONTENT);
        promptTitle = findViewById(R.id.prompt_title);
        dialogCancel = findViewById(R.id.dialog_cancel);
        dialogSure = findViewById(R.id.dialog_sure);

        dialogCancel.setOnClickListener(this);
        dialogSure.setOnClickListener(this);

        promptTitle.setText(title);
        //设置取消的
        if (!TextUtils.isEmpty(cancle)) {
            findViewById(R.id.line_view).setVisibility(View.GONE);
            dialogCancel.setText(cancle);
        } else {
            findViewById(R.id.line_view).setVisibility(View.GONE);
            dialogCancel.setVisibility(View.GONE);
        }

        // Without a sure label only the cancel button remains, and it closes the dialog without
        // calling the listener.
        if (!TextUtils.isEmpty(sure)) {
            dialogSure.setText(sure);
        } else {
            dialogSure.setVisibility(View.GONE);
        }

    }

    /**
     * 默认提示框
     */
    public static void showDialog(Context context, String userTips) {
        // Single-button notice: the cancel slot carries the confirm label, the empty sure label
        // hides the other button and no listener is set, so a tap only closes the dialog.
        ErrorDialog errorDialog = new ErrorDialog(context);
        errorDialog.setTitle(userTips);
        errorDialog.setCancle(context.getString(R.string.confirm));
        errorDialog.setSure("");
        errorDialog.setOnErrorListener(null, 0);
        errorDialog.show();
    }

    /**
     * 常规提示框
     */
    public static void showDialog(Context context, String title, String cancle, String sure, int error, OnErrorListener onErrorListener) {
        // The strings are used as given, so passing an empty cancel or sure label produces a
        // one-button dialog.
        ErrorDialog errorDialog = new ErrorDialog(context);
        errorDialog.setTitle(title);
        errorDialog.setCancle(cancle);
        errorDialog.setSure(sure);
        errorDialog.setOnErrorListener(onErrorListener, error);
        errorDialog.show();
    }

    /**
     * 常规提示框
     */
    public static void showDialog(Context context, int title, int sure, int error, OnErrorListener onErrorListener) {
        // Resolves the title and sure label from resource ids and fixes the cancel label; back and
        // outside touches are disabled, so only a button closes it.
        ErrorDialog errorDialog = new ErrorDialog(context);
        errorDialog.setTitle(AppUtils.getString(context, title));
        errorDialog.setCancle(AppUtils.getString(context, R.string.cancel));
        errorDialog.setSure(AppUtils.getString(context, sure));
        errorDialog.setOnErrorListener(onErrorListener, error);
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.setCancelable(false);
        errorDialog.show();
    }


    /**
     * Same as the string variant of showDialog, but it can't be dismissed by back or outside
     * touches.
     */
    public static void showCancelableDialog(Context context, String text, String content, String sureText, int code, OnErrorListener onErrorListener) {
        ErrorDialog errorDialog = new ErrorDialog(context);
        errorDialog.setTitle(text);
        errorDialog.setCancle(content);
        errorDialog.setSure(sureText);
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.setCancelable(false);
        errorDialog.setOnErrorListener(onErrorListener, code);
        errorDialog.show();
    }

    /**
     * Takes a literal title but a resource id for the sure label; like the id variant, it closes
     * only through its buttons.
     */
    public static void showCancelDialog(Context context, String title, int sure, int error, OnErrorListener onErrorListener) {
        ErrorDialog errorDialog = new ErrorDialog(context);
        errorDialog.setCancelable(false);
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.setTitle(title);
        errorDialog.setCancle(context.getString(R.string.cancel));
        errorDialog.setSure(context.getString(sure));
        errorDialog.setOnErrorListener(onErrorListener, error);
        errorDialog.show();
    }


    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public void setOnErrorListener(OnErrorListener onErrorListener, int error) {
        this.error = error;
        this.onErrorListener = onErrorListener;
    }

    /**
     * An overload taking String: with a String argument, Java picks this over
     * Dialog.setTitle(CharSequence), so the text goes to the message view and not to the window
     * title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setCancle(String cancle) {
        this.cancle = cancle;
    }

    public void setSure(String sure) {
        this.sure = sure;
    }

    public void setError(int error) {
        this.error = error;
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the dialog before the id check, so cancel needs no further handling.
        dismiss();
        switch (v.getId()) {
            case R.id.dialog_cancel:
                break;
            case R.id.dialog_sure:
                // The listener may be null, as in the single-button showDialog.
                if (onErrorListener != null)
                    onErrorListener.onError(error);
                break;
        }
    }

    public interface OnErrorListener {
        void onError(int error);
    }
}
