/*
 * Runs one ESPTouch smart-config broadcast on a background thread and reports the outcome to an
 * OnLinkerListener. onPreExecute interrupts any task this object holds and reports schedule step
 * 2. doInBackground builds the task from three byte arrays and waits for a single device reply.
 * onPostExecute turns the first result into either a success carrying the device BSSID or an error
 * code.
 */
package com.dalnevik.tommy.linker.smart;

import android.content.Context;
import android.os.AsyncTask;

import com.espressif.iot.esptouch.EsptouchTask;
import com.espressif.iot.esptouch.IEsptouchListener;
import com.espressif.iot.esptouch.IEsptouchResult;
import com.espressif.iot.esptouch.IEsptouchTask;
import com.dalnevik.tommy.linker.OnLinkerListener;

import java.util.List;

public class SmartConfigAsyncTask extends AsyncTask<byte[], IEsptouchResult, List<IEsptouchResult>> {
    private final Object mLock = new Object();
    private IEsptouchTask mEsptouchTask;
    private Context context;

    private OnLinkerListener onLinkerListener;

    public SmartConfigAsyncTask(Context context, OnLinkerListener onLinkerListener) {
        this.context = context;
        this.onLinkerListener = onLinkerListener;
    }

    public void cancelEsptouch() {
        if (mEsptouchTask != null) {
            mEsptouchTask.interrupt();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        cancelEsptouch();
        if (onLinkerListener != null) {
            onLinkerListener.onLinkerSchedule(2);
        }
    }

    @Override
    protected List<IEsptouchResult> doInBackground(byte[]... params) {
        synchronized (mLock) {
            // params must hold at least three arrays in the order SSID, BSSID, password; fewer
            // throws ArrayIndexOutOfBoundsException.
            byte[] apSsid = params[0];
            byte[] apBssid = params[1];
            byte[] apPassword = params[2];
            mEsptouchTask = new EsptouchTask(apSsid, apBssid, apPassword, context);
            mEsptouchTask.setPackageBroadcast(true);
            mEsptouchTask.setEsptouchListener(new IEsptouchListener() {
                @Override
                public void onEsptouchResultAdded(final IEsptouchResult result) {
                    publishProgress(result);
                }
            });
        }
        // Blocks this worker thread until one device answers or the library gives up; the count of
        // 1 means the first device found ends the wait.
        return mEsptouchTask.executeForResults(1);
    }

    @Override
    protected void onPostExecute(List<IEsptouchResult> result) {
        // A null list is reported with the same code, -10004, as a failed result.
        if (result == null) {
            onLinkerListener.onLinkerError(-10004);
            return;
        }
        // Only the first result is read: cancelled gives -10006, success passes its BSSID, and
        // anything else gives -10004.
        IEsptouchResult firstResult = result.get(0);
        if (firstResult.isCancelled()) {
            onLinkerListener.onLinkerError(-10006);
        } else if (firstResult.isSuc()) {
            onLinkerListener.onLinkerSuccess(firstResult.getBssid());
        } else {
            onLinkerListener.onLinkerError(-10004);
        }
    }
}
