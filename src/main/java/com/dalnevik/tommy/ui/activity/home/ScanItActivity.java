/*
 * Reads a QR code from the camera or from an album picture, looks the decoded text up as a device
 * serial number and opens the matching device page. Camera frames reach handleResult, while album
 * pictures come back through onActivityResult and are decoded off the main thread in
 * zxingIdentify. Both paths send the text with the latest location to QueryBySnReq, whose outcome
 * is handled in onParseSuccess or onFailSession. The camera runs only between onResume and
 * onPause, and location updates stop in onDestroy.
 */
package com.dalnevik.tommy.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.szx.simplescanner.zbar.Result;
import cn.szx.simplescanner.zbar.ZBarScannerView;
import cn.szx.simplescanner.zxing.QRCodeDecoder;

import com.vallato.frame.utils.ActivityManagerUtils;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.entity.device.DeviceVo;
import com.dalnevik.tommy.entity.map.LocationVo;
import com.dalnevik.tommy.map.GaodeMapUtils;
import com.dalnevik.tommy.map.OnMapLoactionListener;
import com.dalnevik.tommy.request.device.QueryBySnReq;
import com.dalnevik.tommy.ui.activity.device.DeviceDetailsActivity;
import com.dalnevik.tommy.ui.activity.device.SmartConfigActivity;
import com.dalnevik.tommy.ui.activity.device.bluetooth.BluetoothDeviceActivity;
import com.dalnevik.tommy.ui.base.BaseActivity;
import com.dalnevik.tommy.utils.ImageUtils;
import com.dalnevik.tommy.weight.dialog.ErrorDialog;

public class ScanItActivity extends BaseActivity implements ZBarScannerView.ResultHandler, View.OnClickListener, OnMapLoactionListener {

    //扫描二维码
    @BindView(R.id.zbar_scanner_view)
    ZBarScannerView zBarScannerView;
    //定位
    public LocationVo locationVo;
    //是否打开闪光灯
    private boolean isFlash = false;
    private Vibrator vibrator;
    /**
     * Created when the activity is constructed on the main thread, so posted tasks run there.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_it);
        ButterKnife.bind(this);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        //绑定二维码扫描结果返回
        zBarScannerView.setResultHandler(this);
        //初始化定位服务
        GaodeMapUtils.getInstance().init(this, this);
        GaodeMapUtils.getInstance().location();
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_bank://返回
                finishRight();
                break;
            case R.id.btn_scan_album://打开相册
                ImageUtils.pickPhoto(this);
                break;
            case R.id.btn_scan_light://打开闪光灯
                // Each press flips the stored state and passes it on: the first press turns the
                // torch on, the second turns it off.
                isFlash = !isFlash;
                zBarScannerView.setFlash(isFlash);
                break;
        }
    }

    @Override
    public void onMapLocation(LocationVo locationVo) {
        this.locationVo = locationVo;
    }

    @Override
    protected void onResume() {
        super.onResume();
        zBarScannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        zBarScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        // The vibrator is fetched on the first result and reused afterwards.
        if (vibrator == null) {
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        }
        //扫描成功后振动500毫秒
        vibrator.vibrate(500);
        // Asks the scanner for another frame 2000 ms after every result, whether or not the lookup
        // that follows succeeds.
        handler.postDelayed(() -> zBarScannerView.getOneMoreFrame(), 2000);
        String url = rawResult.getContents();
        // An empty decode gets only the vibration and the delayed re-arm above, with no lookup.
        if (!TextUtils.isEmpty(url)) {
            new QueryBySnReq(this, this, this, url, locationVo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return here before the request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        //相册选图返回
        if (requestCode == 8193) {
            // The picked URI is turned into a file path for the decoder; an empty path makes
            // zxingIdentify return early.
            String imagePath = ImageUtils.getImageAbsolutePath(this, data.getData());
            zxingIdentify(imagePath);
        }
    }

    /**
     * ZXing识别二维码(异步)
     *
     * @param path
     */
    private void zxingIdentify(final String path) {
        if (TextUtils.isEmpty(path))
            return;
        //创建异步任务,params, progress, result
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... voids) {
                // Decoding runs on the background thread; onPostExecute then runs on the main
                // thread, where the dialog and the request can be started.
                return QRCodeDecoder.getDecodeQRCode(path);
            }

            @Override
            protected void onPostExecute(String result) {
                if (!TextUtils.isEmpty(result)) {
                    // Only this album path shows the progress dialog; onFailSession dismisses it.
                    showDialog();
                    LocationVo locationVo = ScanItActivity.this.locationVo;
                    new QueryBySnReq(ScanItActivity.this, ScanItActivity.this, ScanItActivity.this, result, locationVo);
                }
            }
        };
        task.execute();
    }

    @Override
    public void onParseSuccess(int requestCode, Object object, boolean isMore, Object more) {
        super.onParseSuccess(requestCode, object, isMore, more);
        switch (requestCode) {
            case QueryBySnReq.HASH_CODE://按SN查询设备
                DeviceVo device = (DeviceVo) object;
                // A null device means the serial number matched nothing, which shows the error
                // dialog and keeps the scanner open.
                if (device != null) {
                    //蓝牙设备跳转到蓝牙控制页面
                    if (device.getNetMode() == 6) {
                        BluetoothDeviceActivity.startBluetoothDeviceActivity(this, device);
                        //WIFI设备正常跳转WIFI云控页面
                    } else {
                        DeviceDetailsActivity.startDeviceDetailsActivity(this, device);
                    }
                    //关闭智能配网Activity
                    ActivityManagerUtils.getInstance().finishActivity(SmartConfigActivity.class);
                    //结束ScanItActivity
                    finishRight();
                } else {
                    //设备不存在
                    ErrorDialog.showDialog(ScanItActivity.this, getString(R.string.device_does_not_exist));
                }
                break;
        }
    }

    @Override
    public void onFailSession(String session, int status, int requestCode, Object object) {
        dismissDialog();
        // The failure text from the request is shown unchanged.
        ErrorDialog.showDialog(this, session );
    }

    @Override
    protected void onDestroy() {
        //关闭定位服务
        GaodeMapUtils.getInstance().deactivate();
        super.onDestroy();
    }
}
