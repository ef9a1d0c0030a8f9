/*
 * Sends Wi-Fi credentials to a device through either a SmartConfig async task or an ApLinker, with
 * all results going to one OnLinkerListener. Callers get the shared instance, call init before
 * starLinker so the context and listener are set, map negative error codes to text with getError,
 * and call destroy to cancel and release both linkers.
 */
package com.dalnevik.tommy.linker;

import android.content.Context;
import android.util.SparseArray;

import com.vallato.frame.utils.AppUtils;
import com.espressif.iot.esptouch.util.ByteUtil;
import com.espressif.iot.esptouch.util.TouchNetUtil;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.linker.ap.ApLinker;
import com.dalnevik.tommy.linker.smart.SmartConfigAsyncTask;

public class LinkerDevice {
    private boolean isSmart;
    private SmartConfigAsyncTask mTask;
    private ApLinker apLinker;
    private Context context;
    private OnLinkerListener onLinkerListener;
    public static LinkerDevice instance;
    /**
     * Creates the single instance on first call, with no locking.
     */
    public static LinkerDevice getInstance(){
        return instance == null? instance = new LinkerDevice():instance;
    }

    public void init(Context context, OnLinkerListener onLinkerListener){
        this.context = context;
        this.onLinkerListener = onLinkerListener;
        // The map is created with the field, so it is never null here; it is filled only while
        // empty, so the messages come from the context given to the first init.
        if(stateSparse == null || stateSparse.size() <= 0) setSparse();
    }

    SparseArray<String> stateSparse = new SparseArray<>();
    public void setSparse(){
        stateSparse.put(-10000, AppUtils.getString(context, R.string.parameter_error));
        stateSparse.put(-10001, AppUtils.getString(context, R.string.device_ap_not_found));
        stateSparse.put(-10002, AppUtils.getString(context, R.string.failed_connect_device_ap));
        stateSparse.put(-10003, AppUtils.getString(context, R.string.wifi_connection_failed));
        stateSparse.put(-10004, AppUtils.getString(context, R.string.failed_configure_device_information));
        stateSparse.put(-10005, AppUtils.getString(context, R.string.existing_task));
        stateSparse.put(-10006, AppUtils.getString(context, R.string.device_unconfigured));
        stateSparse.put(-10007, AppUtils.getString(context, R.string.mac_address_empty));
    }

    /**
     * 开始配网
     * @param isSmart 配网方式
     */
    public void starLinker(boolean isSmart, String wifi, String password, String wifiMAC, String deviceSsId) {
        // Each smart call builds a new task and passes the SSID, the BSSID parsed from wifiMAC,
        // and the password as byte arrays, in that order.
        if(isSmart){//一键配网
            onLinkerListener.onStartLinker();
            mTask = new SmartConfigAsyncTask(context, onLinkerListener);
            mTask.execute(ByteUtil.getBytesByString(wifi), TouchNetUtil.parseBssid2bytes(wifiMAC), ByteUtil.getBytesByString(password));
        }else{//ap配网
            onLinkerListener.onStartLinker();
            // The AP linker is created once and reused by later AP calls until destroy clears it.
            if(null == apLinker) apLinker = new ApLinker(context, onLinkerListener);
            apLinker.startAp(deviceSsId, "12345678", wifi, password);
        }
    }

    public boolean isTask(){
        return mTask == null;
    }

    /**
     * 关闭配网任务
     */
    public void cancelEsptouch(){
        if(mTask != null){
            mTask.cancelEsptouch();
            mTask = null;
        }
    }

    public void destroy(){
        cancelEsptouch();
        if(apLinker != null){
            apLinker.destroy();
            apLinker = null;
        }
    }

    /**
     * 获取错误提示
     */
    public String getError(int code){
        // Returns null for any code that setSparse did not register.
        return stateSparse.get(code);
    }

}
