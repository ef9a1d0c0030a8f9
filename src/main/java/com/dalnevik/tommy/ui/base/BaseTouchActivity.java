/*
 * Records where the latest finger press landed before dispatching each touch, so subclasses can
 * read it through getLocation.
 */
package com.dalnevik.tommy.ui.base;

import android.view.MotionEvent;

public abstract class BaseTouchActivity extends BaseActivity {

    //最近一次按下时的触摸坐标
    private float[] location = new float[2];

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if ((ev.getAction() == MotionEvent.ACTION_DOWN)) {
            location[0] = ev.getX();
            location[1] = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns the live array rather than a copy, so its values change with each new press.
     */
    public float[] getLocation() {
        return location;
    }
}
