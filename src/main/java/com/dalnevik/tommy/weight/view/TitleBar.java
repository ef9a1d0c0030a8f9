/*
 * A title bar widget that inflates a layout holding a back text, a title and a right-hand text,
 * and lets callers restyle each part. Back visibility and the title can come from XML attributes
 * read in init. By default, a click on the back text calls IntentUtils finishRight on the hosting
 * context, until a caller replaces that listener. Every right-hand setter except setTextOtherClick
 * and setTextOtherVisibility forces the right-hand text visible.
 */
package com.dalnevik.tommy.weight.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.IntentUtils;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.utils.ViewUtils;

public class TitleBar extends LinearLayout implements View.OnClickListener {

    private FrameLayout titleBackground;
    private TextView textBank;
    private TextView titleText;
    private TextView textOther;

    public TitleBar(Context context) {
        super(context);
        init(null);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Each constructor runs init first, and it must come before any setter, because every
        // setter dereferences the views looked up here.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_title_bar, this);
        titleBackground = findViewById(R.id.title_bar_view);
        textBank = findViewById(R.id.text_title_bank);
        titleText = findViewById(R.id.text_title);
        textOther = findViewById(R.id.text_title_other);
        // setTextBack(int, listener) and setBackClickListener replace this default listener.
        textBank.setOnClickListener(this);
        if (attrs != null) {
            // Attributes are read only when XML attributes exist. The one-argument constructor
            // passes null, which leaves the layout's defaults.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.title_bar);
            // Indices 0 and 1 follow the order of the title_bar styleable. Back visibility
            // defaults to true, and INVISIBLE hides the back text while keeping its space.
            boolean boolean_back = ta.getBoolean(0, true);
            textBank.setVisibility(boolean_back ? View.VISIBLE : View.INVISIBLE);
            titleText.setText(ta.getText(1));
            // Recycling hands the TypedArray back, so it must come after both values are read.
            ta.recycle();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back text has this view as its listener, so any other id falls through with no
        // action.
        switch (v.getId()) {
            case R.id.text_title_bank:
                IntentUtils.getInstance().finishRight(getContext());
                break;
        }
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    /**
     * Takes a color resource id, resolved through ViewUtils.getColor, and colors only the inner
     * FrameLayout, not this LinearLayout.
     */
    public void setBackground(int background) {
        titleBackground.setBackgroundColor(ViewUtils.getColor(background));
    }

    public void setTitleTextColor(int color) {
        titleText.setTextColor(ViewUtils.getColor(color));
    }

    public void setBackVisibility(int visibility) {
        textBank.setVisibility(visibility);
    }

    public void setTextBack(String icon) {
        textBank.setText(icon);
    }

    public void setTextBack(int icon) {
        // setCompoundDrawables draws with whatever bounds the drawable already has, so the icon's
        // size follows those bounds.
        Drawable drawable = AppUtils.getDrawable(icon);
        textBank.setCompoundDrawables(drawable, null, null, null);
    }

    public void setTextBack(int icon, OnClickListener listener) {
        Drawable drawable = AppUtils.getDrawable(icon);
        textBank.setCompoundDrawables(drawable, null, null, null);
        // Replacing the listener means a back click no longer calls finishRight unless the new
        // listener does so.
        textBank.setOnClickListener(listener);
    }

    public void setBackClickListener(OnClickListener listener) {
        textBank.setOnClickListener(listener);
    }

    public void setTextOther(int icon, OnClickListener listener) {
        // Earlier text is cleared so that only the left icon shows.
        textOther.setVisibility(View.VISIBLE);
        textOther.setText("");
        Drawable drawable = AppUtils.getDrawable(icon);
        textOther.setCompoundDrawables(drawable, null, null, null);
        textOther.setOnClickListener(listener);
    }

    public void setTextOther(String text, OnClickListener listener) {
        textOther.setVisibility(View.VISIBLE);
        textOther.setText(text);
        // Clearing the drawables removes any icon left by an earlier icon variant.
        textOther.setCompoundDrawables(null, null, null, null);
        textOther.setOnClickListener(listener);
    }

    public void setTextColorOther(String text,int color, OnClickListener listener) {
        textOther.setVisibility(View.VISIBLE);
        textOther.setText(text);
        textOther.setTextColor(ViewUtils.getColor(color));
        textOther.setCompoundDrawables(null, null, null, null);
        textOther.setOnClickListener(listener);
    }

    public void setTextOther(String text, int icon, OnClickListener listener) {
        textOther.setVisibility(View.VISIBLE);
        textOther.setText(text);
        Drawable drawable = AppUtils.getDrawable(icon);
        textOther.setCompoundDrawables(drawable, null, null, null);
        textOther.setOnClickListener(listener);
    }

    public void setTextOtherClick(OnClickListener listener) {
        textOther.setOnClickListener(listener);
    }

    /**
     * Unlike the other right-hand text setters, this one keeps the current click listener.
     */
    public void setTextOther(String text) {
        textOther.setText(text);
        textOther.setVisibility(View.VISIBLE);
        textOther.setCompoundDrawables(null, null, null, null);
    }

    public void setTextOtherVisibility(int visibility) {
        textOther.setVisibility(visibility);
    }
}
