/*
 * Shows a confirmation window anchored to the bottom, with delete and cancel buttons. It reports
 * only a confirmed delete through OnDeleteListener. Every click, including a tap on the
 * background, first dismisses the window.
 */
package com.dalnevik.tommy.weight.window;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallato.frame.weight.window.BaseWindow;
import com.dalnevik.tommy.R;

public class DeleteTimerWindow extends BaseWindow implements View.OnClickListener {

    private TextView textTitle;

    public interface OnDeleteListener{
        void onDelete();
    }

    private OnDeleteListener deleteListener;

    public DeleteTimerWindow(Context context,OnDeleteListener deleteListener) {
        super(context);
        this.deleteListener = deleteListener;
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (view.getId() == R.id.btn_delete) {
            // Reached only for the delete button, since cancel and the background just dismiss.
            // The listener passed to the constructor must be non-null because it is called here
            // directly.
            deleteListener.onDelete();
        }
    }

    @Override
    public void addView(Context context, LinearLayout linearWindow, LinearLayout linearBg) {
        View view = LayoutInflater.from(context).inflate(R.layout.window_delete_timer, null);
        textTitle = view.findViewById(R.id.text_title);

        linearBg.setOnClickListener(this);
       view.findViewById(R.id.btn_delete).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);

        linearWindow.setGravity(Gravity.BOTTOM);
        setAnimationStyle(R.style.AnimBottom);
        linearWindow.addView(view);
    }
}
