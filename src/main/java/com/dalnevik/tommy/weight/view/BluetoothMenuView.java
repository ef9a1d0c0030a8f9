/*
 * A side tab that slides in from the right edge when tapped and can be dragged vertically after a
 * long press. init inflates the layout and defers measuring until the first global layout, which
 * sizes the tab from its label text and pushes it off by that width through a negative right
 * margin. show and close start a Timer whose RightTask steps the shared right value every 10 ms
 * and posts to mHandler. The handler applies right as the margin and updates alpha and
 * clickability on the UI thread. onTouch tells a tap from a drag with a 150 ms delayed flag.
 */
package com.dalnevik.tommy.weight.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vallato.framework.utils.AppUtils;
import com.vallato.framework.utils.DensityUtils;
import com.dalnevik.tommy.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 侧滑菜单
 */
public class BluetoothMenuView extends FrameLayout implements View.OnClickListener, View.OnTouchListener {
    /**
     * menuView is the overlay behind the tab; it takes clicks only while the tab is shown, and a
     * click on it closes the tab.
     */
    View bluetoothView, menuView;
    TextView bluetoothText;

    public BluetoothMenuView(Context context) {
        super(context);
        init();
    }

    public BluetoothMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BluetoothMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_bluetooth_menu, this);
        bluetoothView = findViewById(R.id.bluetooth_view);
        bluetoothText = findViewById(R.id.bluetooth_text);
        menuView = findViewById(R.id.menu_view);
        bluetoothView.setOnTouchListener(this);
        bluetoothView.setOnClickListener(this);
        menuView.setOnClickListener(this);
        // Starts non-clickable so the overlay ignores taps until the handler enables it after
        // show.
        menuView.setClickable(false);
        // Sizes are not known before layout, so measuring and initial placement are deferred to
        // onGlobalLayoutListener.
        bluetoothView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        // params is the view's own LayoutParams object, so changing rightMargin and calling
        // requestLayout moves the tab.
        params = (LayoutParams) bluetoothView.getLayoutParams();
        // Lowest drag position, the screen height less 120dip; getLastY clamps to it.
        viewHeight = DensityUtils.INSTANCE.getHeight() - DensityUtils.INSTANCE.dip2px("120dip");
    }

    /**
     * Becomes true once a touch has been held 150 ms, which turns ACTION_UP from a toggle into the
     * end of a drag.
     */
    boolean isTouch = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_view:
                //点击空白效果
                close();
                break;
        }
    }

    //菜单是否展开
    boolean isShow = false;

    //显示
    private void show() {
        isShow = true;
        // Restarts the slide from fully hidden (-width) and cancels any running timer first, so
        // two tasks never step right at the same time.
        right = -width;
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        mTimer.schedule(new RightTask(), 0, 10);
    }

    //关闭
    public void close() {
        isTouch = false;
        // Starts from fully shown (0) and steps toward -width.
        right = 0;
        isShow = false;
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        mTimer.schedule(new RightTask(), 0, 10);
    }

    int viewHeight = 0;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 更新右侧View
     */
    private class RightTask extends TimerTask {
        /**
         * The stop test comes before the step, so the run that cancels the timer still clamps
         * right and posts one last update. With a width of 200, add is 20 and the slide takes 10
         * ticks of 10 ms.
         */
        @Override
        public void run() {
            //stop
            if ((isShow && right >= 0) || (!isShow && right <= -width)) {
                if (mTimer != null) {
                    mTimer.purge();
                    mTimer.cancel();
                }
            }
            if (isShow) {
                right += add;
                right = right > 0 ? 0 : right;
            } else {
                right -= add;
                right = right < -width ? -width : right;
            }
            // run executes on the timer thread, so the view is touched only through mHandler on
            // the UI thread.
            mHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Built without a Looper argument, so it binds to the thread that constructs the view; onTouch
     * also posts mTouchRunnable on it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            params.rightMargin = right;
            bluetoothView.requestLayout();
            // Shown state: overlay at 0.8 alpha and tab opaque. Hidden state: overlay invisible
            // and tab at 0.8.
            menuView.setAlpha(isShow ? 0.8f : 0);
            bluetoothView.setAlpha(isShow ? 1f : 0.8f);
            menuView.setClickable(isShow);
        }
    };

    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            // Removes itself first so that measuring and initial placement happen only once.
            bluetoothView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
            width = (int) (bluetoothText.getPaint().measureText(AppUtils.INSTANCE.getString(getContext(), R.string.click_add_bluetooth)) + DensityUtils.INSTANCE.dip2px("10dip"));
            // One tenth of the width per tick, using integer division. For a width of 205, add is
            // 20, so the last step overshoots to 15 and RightTask clamps it to 0.
            add = width / 10;
            params.rightMargin = -width;
            height = bluetoothView.getHeight();
            bluetoothView.requestLayout();
            // Initial vertical spot is viewHeight / 1.2; for example, a viewHeight of 1500 gives
            // 1250 px.
            bluetoothView.setTranslationY((float) (viewHeight / 1.2));
        }
    };
    private LayoutParams params;

    private int width;
    private int right, add, height;
    private Timer mTimer;

    //长按时避免移动事件第一时间拦截到触发异常时间,延迟150毫秒再执行移动
    private Runnable mTouchRunnable = new Runnable() {
        @Override
        public void run() {
            isTouch = true;
        }
    };

    //触摸效果
    private int lastY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //ACTION_DOWN 开始触摸
                isTouch = false;
                // ACTION_UP removes this runnable, so a release within 150 ms leaves isTouch false
                // and counts as a tap.
                mHandler.postDelayed(mTouchRunnable, 150);
                break;
            case MotionEvent.ACTION_MOVE:
                // ACTION_MOVE 移动
                if (isTouch && !isShow) {
                    // Dragging moves the tab only while it is closed.
                    bluetoothView.setTranslationY(getLastY(event.getRawY()));
                }
                break;
            case MotionEvent.ACTION_UP:
                // ACTION_UP 不移动松手
                mHandler.removeCallbacks(mTouchRunnable);
                //点击效果
                if (!isTouch) {
                    if (isShow) {
                        close();
                    } else {
                        show();
                    }
                }
                isTouch = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                //ACTION_CANCEL处理本触摸动作的事件被父view消耗
                isTouch = false;
                break;
            default:
                break;
        }
        // Returning false lets the view still handle the event, so its click listener also fires;
        // onClick acts only for menu_view.
        return false;
    }

    private int getLastY(float rawY) {
        // Offsets the finger's screen Y by the tab height and clamps it to 0..viewHeight. For
        // example, rawY 500 with height 60 gives 440, and rawY 30 gives 0.
        int y = (int) rawY - height;
        if (y < 0) {
            return 0;
        } else if (y > viewHeight) {
            return viewHeight;
        } else {
            return y;
        }
    }
}
