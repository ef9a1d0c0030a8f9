package com.dalnevik.tommy.weight.view.wheel.timer;

import com.dalnevik.tommy.weight.view.wheel.WheelView;

import java.util.TimerTask;

/**
 * Runs once per timer tick to carry a fling on and slow it down, until the speed drops to 20 or
 * less.
 */
public final class InertiaTimerTask extends TimerTask {
    private float mCurrentVelocityY ;
    private final float mFirstVelocityY;
    private final WheelView mWheelView;

    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        super();
        this.mWheelView = wheelView;
        this.mFirstVelocityY = velocityY;
        // Integer.MAX_VALUE marks "not started", so the first run knows to load the clamped
        // starting speed.
        this.mCurrentVelocityY  = Integer.MAX_VALUE;
    }
    @Override
    public final void run() {
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            //When the animation just started, first calculate the initial speed, limit to plus or minus 2000
            if (Math.abs(mFirstVelocityY) > 2000F) {
                mCurrentVelocityY = mFirstVelocityY > 0.0F ? 2000F : -2000F;
            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }
        // Any speed of 20 or less ends the fling. The future is cancelled and message 2000 is
        // posted to the wheel's handler.
        if (Math.abs(mCurrentVelocityY) >= 0F && Math.abs(mCurrentVelocityY) <= 20F) {
            //Stop the entire task when the speed is within [0~20]
            mWheelView.cancelFuture();
            mWheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        //Changed once, sliding the height calculated by the timer interval
        int dy = (int) (mCurrentVelocityY  / 100F);
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - dy);
        if (!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            float top = (-mWheelView.getInitPosition()) * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
            // Within a quarter item of an end, that end's limit becomes the position before this
            // step, so the check below can pull the wheel back to it.
            if((double) mWheelView.getTotalScrollY() - (double) itemHeight * 0.25D < (double)top) {
                top = mWheelView.getTotalScrollY() + dy;
            } else if((double) mWheelView.getTotalScrollY() + (double) itemHeight * 0.25D > (double)bottom) {
                bottom = mWheelView.getTotalScrollY() + dy;
            }
            //When scrolling to the top or bottom, act as a bounce and reverse speed
            if (mWheelView.getTotalScrollY()  <= top) {
                mCurrentVelocityY  = 40F;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY()  >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY  = -40F;
            }
        }
        //Slow down the speed when finger lifting
        if (mCurrentVelocityY  < 0F) {
            mCurrentVelocityY  += 20F;
        } else {
            mCurrentVelocityY  -= 20F;
        }
        mWheelView.getHandler().sendEmptyMessage(1000);
    }
}
