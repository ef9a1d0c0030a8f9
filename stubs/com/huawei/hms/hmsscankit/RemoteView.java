/*
 * Stand-in for Huawei ScanKit's camera view com.huawei.hms.hmsscankit.RemoteView, which is not
 * served. There is no camera: while the view is resumed and scanning is not paused, it hands over
 * the code given by the system property "scan.code" (if set and not empty) as the code in view,
 * half a second after onResume() and after each resumeContinuouslyScan().
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {

    /**
     * System property holding the code the stand-in camera "sees".
     */
    public static final String CODE_PROPERTY = "scan.code";

    private static final long SCAN_DELAY_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnResultCallback callback;
    private boolean resumed;
    private boolean paused;
    private boolean light;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            if (!resumed || paused || callback == null) {
                return;
            }
            String code = System.getProperty(CODE_PROPERTY);
            if (code == null || code.isEmpty()) {
                return;
            }
            callback.onResult(new HmsScan[]{new HmsScan(code, code)});
        }
    };

    private RemoteView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x20, 0x20, 0x20));
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Does nothing here, while ScanKit's RemoteView needs its lifecycle calls forwarded from the
     * activity to run its camera.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
        // Posts one result per resume only, while ScanKit's view keeps calling back for each frame
        // with a code until paused; a further result here needs another resumeContinuouslyScan()
        // or onResume().
        schedule();
    }

    public void onPause() {
        resumed = false;
        handler.removeCallbacks(scan);
    }

    public void onStop() {
    }

    public void onDestroy() {
        resumed = false;
        handler.removeCallbacks(scan);
        callback = null;
    }

    /**
     * Torch on/off; there is no torch, only the state is kept.
     */
    public void switchLight() {
        light = !light;
    }

    public void pauseContinuouslyScan() {
        paused = true;
        handler.removeCallbacks(scan);
    }

    public void resumeContinuouslyScan() {
        paused = false;
        schedule();
    }

    private void schedule() {
        handler.removeCallbacks(scan);
        handler.postDelayed(scan, SCAN_DELAY_MS);
    }

    public static class Builder {
        private Activity context;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        /**
         * Scan frame on screen; without a camera picture there is nothing to crop.
         */
        public Builder setBoundingBox(Rect boundingBox) {
            return this;
        }

        /**
         * Code formats to look for; the stand-in hands over whatever code it is given.
         */
        public Builder setFormat(int format, int... formats) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context);
        }
    }
}
