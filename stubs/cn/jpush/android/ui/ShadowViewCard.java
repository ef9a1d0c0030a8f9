/*
 * Stand-in for the JPush SDK view cn.jpush.android.ui.ShadowViewCard, which is not served. A plain
 * FrameLayout card; the app uses only its dp2px helper.
 */
package cn.jpush.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowViewCard extends FrameLayout {

    public ShadowViewCard(Context context) {
        super(context);
    }

    public ShadowViewCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
