/*
 * Asks the user for one line of text and returns it through a listener; a type string chooses the
 * title, the hint and any prefilled value. onCreate inflates and wires the views once, and onStart
 * runs on every show, hiding the empty-input warning and applying the texts for the type.
 * Confirming with an empty field keeps the dialog open and shows the warning. Confirming with text
 * closes it and reports (true, text), and the cancel image closes it and reports (false, null).
 */
package com.dalnevik.tommy.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallato.frame.utils.AppUtils;
import com.dalnevik.tommy.R;

public class EditDialog extends Dialog implements View.OnClickListener {

    /**
     * Value prefilled by the edit types. It is overwritten with the entered text on confirm, so
     * showing the same instance again prefills the last confirmed value.
     */
    private String input;
    /**
     * onStart switches on this value, so it must be non-null before the dialog starts; the
     * Context-only constructor does not set it.
     */
    private String type;
    private TextView tvTitle;
    private Button btConfirm;
    private EditText editInput;
    private TextView editPoint;

    private OnBtnClickListener onBtnClickListener;

    public EditDialog(@NonNull Context context) {
        super(context);
    }

    public EditDialog(@NonNull Context context, String type) {
        super(context, R.style.dialog_frame);
        this.type = type;
    }

    public EditDialog(@NonNull Context context, String type, String input, OnBtnClickListener onBtnClickListener) {
        super(context, R.style.dialog_frame);
        this.type = type;
        this.input = input;
        this.onBtnClickListener = onBtnClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);

        tvTitle = findViewById(R.id.tv_title);
        btConfirm = findViewById(R.id.btn_confirm);
        editInput = findViewById(R.id.edit_input);
        editPoint = findViewById(R.id.edit_point);

        // Default title; onStart replaces it for every known type, so it remains only for an
        // unknown type.
        tvTitle.setText(getContext().getResources().getString(R.string.add_group));

        btConfirm.setOnClickListener(this);
        findViewById(R.id.image_cancel).setOnClickListener(this);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStart() {
        // Clears a warning left over from a previous show, so a reopened dialog starts without the
        // error mark.
        editPoint.setVisibility(View.INVISIBLE);
        switch (type) {
            // The "new" types empty the field and use a fixed hint; the edit types put the current
            // value in both text and hint, so clearing the field still shows the old value as the
            // hint.
            case "add_new_group_name": //添加新的组名
                editInput.setText("");
                tvTitle.setText(AppUtils.getString(getContext(), R.string.add_group));
                editInput.setHint(AppUtils.getString(getContext(), R.string.new_group_name));
                break;
            case "change_nickname":
                editInput.setText("");
                tvTitle.setText(AppUtils.getString(getContext(), R.string.personal_change_nickname));
                editInput.setHint(AppUtils.getString(getContext(), R.string.enter_new_nickname));
                break;
            case "change_device_name":
                editInput.setText(input);
                tvTitle.setText(AppUtils.getString(getContext(), R.string.device_name_edit));
                editInput.setHint(input);
                break;
            case "change_device_oil":
                editInput.setText(input);
                tvTitle.setText(AppUtils.getString(getContext(), R.string.device_name_oil));
                editInput.setHint(input);
                break;
            case "change_staff_name":
                editInput.setText("");
                tvTitle.setText(AppUtils.getString(getContext(), R.string.edit_staff_nickname));
                editInput.setHint(AppUtils.getString(getContext(), R.string.enter_new_nickname));
                break;
        }
        super.onStart();
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // TextUtils.isEmpty only rejects null or zero length, so input such as "  " counts
                // as valid and is passed on unchanged.
                input = editInput.getText().toString();
                if (TextUtils.isEmpty(input)) {
                    editPoint.setVisibility(View.VISIBLE);
                } else {
                    // The listener must come from the four-argument constructor or the setter,
                    // because it is called here without a null check.
                    dismiss();
                    onBtnClickListener.OnBtnClick(true, input);
                }
                break;
            case R.id.image_cancel:
                dismiss();
                onBtnClickListener.OnBtnClick(false, null);
                break;

        }
    }

    public interface OnBtnClickListener {
        void OnBtnClick(boolean isConfirm, String input);
    }
}
