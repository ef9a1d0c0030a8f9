/*
 * Offers a photo source menu anchored to the bottom: picking from the album or taking a shot
 * through ImageUtils, plus an optional restore-default entry. When the window is built from a
 * Fragment, requests go through that fragment, otherwise through the context. For a shot, onClick
 * creates the target file first and keeps it, so getPath and getFile can report the file the shot
 * was started with.
 */
package com.dalnevik.tommy.weight.window;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.vallato.frame.utils.FileUtils;
import com.vallato.frame.weight.window.BaseWindow;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.utils.ImageUtils;

import java.io.File;

public class PopupPhotoWindow extends BaseWindow implements View.OnClickListener {

    private File file;
    private View view;
    private Fragment fragment;

    public PopupPhotoWindow(Context context) {
        super(context);
    }

    public PopupPhotoWindow(Fragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
    }

    @Override
    public void addView(Context context, LinearLayout linearWindow, LinearLayout linearBg) {
        linearWindow.setGravity(Gravity.BOTTOM);
        linearBg.setOnClickListener(this);
        view = LayoutInflater.from(context).inflate(R.layout.widget_popup_photo, null);
        view.findViewById(R.id.popup_select_from_album).setOnClickListener(this);
        view.findViewById(R.id.popup_shot).setOnClickListener(this);
        view.findViewById(R.id.popup_cancel).setOnClickListener(this);
        view.findViewById(R.id.popup_photo_view).setOnClickListener(this);
        linearWindow.addView(view);
    }

    /**
     * Uses the view built in addView, so addView must have run first. It shows the restore row and
     * its divider, and it routes their clicks to the caller's listener rather than to this window.
     */
    public void setDefault(View.OnClickListener listener) {
        view.findViewById(R.id.line_restore).setVisibility(View.VISIBLE);
        view.findViewById(R.id.restore_default_picture).setVisibility(View.VISIBLE);
        view.findViewById(R.id.restore_default_picture).setOnClickListener(listener);
    }

    @Override
    public void onClick(View view) {
        // The window dismisses on every click, so cancel, the background and popup_photo_view need
        // no case of their own.
        dismiss();

        switch (view.getId()) {
            case R.id.popup_select_from_album:
                if (fragment == null) {
                    ImageUtils.pickPhoto(context);
                } else {
                    ImageUtils.pickPhoto(fragment);
                }
                break;
            case R.id.popup_shot:
                String filename = FileUtils.createImageFilename(FileUtils.getImageDir(context));
                file = new File(filename);
                if (fragment == null) {
                    ImageUtils.takePhoto(file, context);
                } else {
                    ImageUtils.takePhoto(file, fragment);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Valid only after the shot option has been chosen, since file is assigned only in that case.
     */
    public String getPath() {
        return file.getAbsolutePath();
    }

    public File getFile() {
        return file;
    }

}
