/*
 * A full-screen popup base class. Its constructor builds a vertical root layout with a stretching
 * custom area above a bottom area, then hands both to the abstract addView for subclasses to fill
 * before the root becomes the content view. The popup covers the screen, takes focus, uses the
 * bottom animation style and listens for its own dismissal through an empty onDismiss that
 * subclasses can override. Callers show it at the top or bottom of an activity's decor view.
 */
package com.vallato.frame.weight.window;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.vallato.frame.R;

/**
 * 自定义对话框的基类
 */
public abstract class BaseWindow extends PopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {

    /**
     * Kept for subclasses to build views and for showShortToast.
     */
    protected Context context;
    // 底部提示文字的字体大小
    protected float buttonTextSize = 18;

    @SuppressLint("ResourceType")
    public BaseWindow(Context context) {
        super(context);
        this.context = context;
        // 根布局
        LinearLayout linearLayout = new LinearLayout(context);
        // 垂直布局
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The lint suppression on the constructor covers this literal id.
        linearLayout.setId(1);
        // 自定义视图
        LinearLayout.LayoutParams window = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        // Weight 1 with MATCH_PARENT lets this area take all the height that the bottom area
        // leaves free.
        LinearLayout windowView = new LinearLayout(context);
        windowView.setLayoutParams(window);
        linearLayout.addView(windowView);
        // 底部提示选项
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The bottom area wraps its content, so it sits under the custom area at its natural
        // height.
        LinearLayout function_window = new LinearLayout(context);
        function_window.setLayoutParams(params);
        function_window.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(function_window);
        // 添加布局
        addView(context, function_window, windowView);
        // 设置背景颜色
        linearLayout.setBackgroundColor(0x33000000);
        // addView runs inside this constructor, before the subclass's own field initializers.
        // Subclass fields are therefore still unset while it fills the two areas.
        setContentView(linearLayout);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0000000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // The window is its own dismiss listener, so subclasses react to dismissal by overriding
        // onDismiss.
        this.setOnDismissListener(this);
    }

    /**
     * 添加控件和监听
     *
     * @param context
     * @param function_window 底部提示文字布局
     * @param windowView      自定义的布局
     */
    public abstract void addView(final Context context, LinearLayout function_window, LinearLayout windowView);

    public void showAtTop(Activity activity) {
        // Anchored to the decor view with no offset. Because the window fills the screen, top and
        // bottom differ only in gravity.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
    }

    public void showAtBottom(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 显示吐司消息
     */
    public void showShortToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDismiss() {
    }


}
