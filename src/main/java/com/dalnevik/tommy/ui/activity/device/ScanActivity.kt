/*
 * Runs a code-scanning screen that turns a camera-scanned or gallery-decoded code into a device
 * lookup, then opens the matching device screen. onCreate builds a RemoteView camera preview
 * inside remoteFrame, and every lifecycle override forwards its call to that preview. Live results
 * arrive in onResultCallback and gallery picks arrive in onActivityResult; both pass the decoded
 * text to queryBySn, which sends QueryBySnReq with the current location. The reply lands in
 * onParseSuccess, which closes this screen and picks DeviceConfigActivity or DeviceActivity from
 * the device's netMode and online flag.
 */
package com.dalnevik.tommy.ui.activity.device

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.content.Context
import android.content.Intent
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.DensityUtils
import com.huawei.hms.hmsscankit.OnResultCallback
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.dalnevik.commons.location.LocationUtils
import com.dalnevik.commons.permission.ApplyPermission
import com.dalnevik.commons.ui.BaseRequestActivity
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.databinding.ActivityScanBinding
import com.dalnevik.tommy.request.device.QueryBySnReq

import java.io.IOException

/**
 * @Description 扫一扫
 */
class ScanActivity : BaseRequestActivity(), ApplyPermission.OnPermissionListener, View.OnClickListener {

    /**
     * Set once in onCreate and dereferenced with !! by addRemoteView and startAnimation.
     */
    private var scanBind: ActivityScanBinding? = null
    /**
     * Fetched on the first scan result and reused for later ones.
     */
    private var vibrator: Vibrator? = null
    /**
     * Screen size in pixels, filled in addRemoteView and used only to place the scan box.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * Created in addRemoteView during onCreate; onStart, onResume, onPause, onStop and onDestroy
     * all dereference it with !!, which relies on that order.
     */
    private var remoteView: RemoteView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scanBind = DataBindingUtil.setContentView(this, R.layout.activity_scan)
        AppUtils.translucentStatusBar(this, true)
        addRemoteView(savedInstanceState)
        init()
    }

    private fun init() {
        // The top padding adds the status bar height to the 15dp margin, which keeps the content
        // below the status bar made translucent in onCreate.
        val margin = DensityUtils.dip2px("15dp")
        if (scanBind != null && scanBind!!.scanIt != null) scanBind!!.scanIt.setPadding(
            margin,
            DensityUtils.getStatusBarHeight() + margin,
            margin,
            margin
        )
        LocationUtils.get().init(this)
        // Asks for scan and GPS permissions with must(true) and registers this activity as the
        // listener, so onPermission is the callback.
        ApplyPermission.get().init(this).scan().gps(true).must(true).listener(this).permission()
        startAnimation()
    }

    override fun onStart() {
        super.onStart()
        remoteView!!.onStart()
    }

    override fun onResume() {
        super.onResume()
        remoteView!!.onResume()
    }

    /**
     * Matched in onActivityResult to recognise the gallery pick started from onClick.
     */
    private val REQUEST_CODE_PHOTO = 0X1113 //图库选择请求Code

    private fun addRemoteView(savedInstanceState: Bundle?) {
        screenWidth = DensityUtils.getWidth()
        screenHeight = DensityUtils.getHeight()
        val mScanBoundsRect = Rect()
        // The scan box is a square centred on the screen; for example, 1080x2340 gives rectWidth
        // 830, so left 125, right 955, top 755 and bottom 1585.
        val rectWidth = (screenWidth / 1.3).toInt() //确定扫描框的宽度
        mScanBoundsRect.left = screenWidth / 2 - rectWidth / 2 //扫描框与屏幕左边的距离
        mScanBoundsRect.right = screenWidth / 2 + rectWidth / 2
        mScanBoundsRect.top = screenHeight / 2 - rectWidth / 2 //距离顶部的距离
        mScanBoundsRect.bottom = screenHeight / 2 + rectWidth / 2 //扫描框与屏幕底部的距离
        // onResultCallback is a property initialized when the activity is constructed, so it
        // already exists when onCreate reaches this method.
        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(mScanBoundsRect)
            .setFormat(8191).build()
        remoteView!!.setOnResultCallback(onResultCallback) //设置扫描监听
        remoteView!!.onCreate(savedInstanceState) //设置Bundle
        //在FrameLayout上添加RemoteView
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // MATCH_PARENT in both directions makes the preview fill remoteFrame.
        scanBind!!.remoteFrame.addView(remoteView, params)
    }


    /**
     * 启动扫描动画
     */
    private fun startAnimation() {
        // Moves scanLine vertically from 0 to 99% of its parent's height, with no horizontal
        // movement; with REVERSE and INFINITE repeats, one down-and-back sweep takes 3000 ms.
        val animation = TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.99f)
        animation.duration = 1500
        animation.repeatCount = Animation.INFINITE //无限循环
        animation.repeatMode = Animation.REVERSE
        animation.interpolator = LinearInterpolator() //匀速动画
        scanBind!!.scanLine.startAnimation(animation)
    }

    private fun queryBySn(serialNumber: String) {
        // The reply is handled in onParseSuccess under QueryBySnReq.HASH_CODE; the location is
        // whatever LocationUtils holds when this call is made.
        QueryBySnReq(this, this, this, serialNumber, LocationUtils.get().getLocation())
    }


    override fun onPause() {
        super.onPause()
        remoteView!!.onPause()
    }

    override fun onStop() {
        super.onStop()
        remoteView!!.onStop()
    }

    override fun onPermission() {
        // Starts location through LocationUtils when the permission listener calls back, so later
        // queryBySn calls can attach a location.
        LocationUtils.get().location()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The back image finishes the screen, light switches the preview's light, and album
            // opens an image picker whose result returns to onActivityResult.
            R.id.image_bank -> finishRight()
            R.id.light -> remoteView!!.switchLight()
            R.id.album -> {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                startActivityForResult(intent, REQUEST_CODE_PHOTO)
            }
        }
    }

    /**
     * Main-looper handler used to resume continuous scanning after a pause.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    //扫描结果回调
    private val onResultCallback = OnResultCallback { result: Array<HmsScan>? ->
        //获取震动服务并震动
        if (vibrator == null) vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrates for 500 ms on every callback before the result is checked, so a callback with
        // an empty result also vibrates.
        vibrator!!.vibrate(500)
        //判断解析的内容是否为null
        if (result != null && result.isNotEmpty() && result[0] != null && !TextUtils.isEmpty(result[0].originalValue)) {
            //按序列号查询设备
            queryBySn(result[0].showResult)
            //暂停连续扫描
            mHandler.let { }
            // Continuous scanning stops here and is resumed 4000 ms later on the main thread, so
            // the same code is not queried again at once.
            remoteView!!.pauseContinuouslyScan()
            //4s后恢复扫描
            mHandler.postDelayed({ remoteView!!.resumeContinuouslyScan() }, 4000)
        }
    }

    //图库扫描结果返回
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only gallery picks confirmed with RESULT_OK are decoded, so cancelled picks are ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PHOTO) {
            try {
                //获取选择照片的数据视图
                val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, data!!.data)
                //从相册获取二维码图片分析结果
                val options = HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create()
                // Photo mode decodes a still bitmap instead of camera frames, and the same
                // non-empty originalValue check used in the live callback guards the query.
                val result = ScanUtil.decodeWithBitmap(this, bitmap, options)
                //解析成功则按序列号查询设备
                if (result != null && result.isNotEmpty() && result[0] != null && !TextUtils.isEmpty(result[0].originalValue)) {
                    queryBySn(result[0].showResult)
                }
            } catch (e: IOException) {
                // An IOException while loading the bitmap is printed, and the screen stays open
                // for another scan.
                e.printStackTrace()
            }
        }
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        // Replies with other request ids are left to the base class.
        if (id == QueryBySnReq.HASH_CODE) {
            val deviceVo: DeviceVo = t as DeviceVo
            // This screen closes before the next one opens. For example, netMode 7 with online
            // false opens DeviceConfigActivity, netMode 6 always does, and any mode outside 6 to 9
            // opens DeviceActivity.
            finishRight()
            when (deviceVo.netMode) {
                6 -> { //进入设备配网页
                    DeviceConfigActivity.startActivity(this, deviceVo)
                }
                7, 8, 9 -> { //在线进入设备页，否则进入配网页
                    if (deviceVo.online) {
                        DeviceActivity.startActivity(this, deviceVo)
                    } else {
                        DeviceConfigActivity.startActivity(this, deviceVo)
                    }
                }
                else -> {
                    DeviceActivity.startActivity(this, deviceVo)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Location tracking started in init is released along with the preview.
        LocationUtils.get().destroy()
        remoteView!!.onDestroy()
    }
}
