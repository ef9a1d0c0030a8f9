/*
 * Runs one device connection at a time behind a loading dialog, held as a single instance by the
 * companion. A show overload, accepted only while mode is IDLE, picks the path: BLE login or
 * pairing, Wi-Fi provisioning through a SmartImpl, or Wi-Fi credentials sent over the BLE link.
 * start then shows the dialog and a one-second ticker that fails the run at its limit. Device
 * states and bytes arrive in bleCallback, provisioning results in smartCallback and server replies
 * in onParseSuccess and onFailSession, and each checks mode first. Every run ends in succeed, fail
 * or cancelRun, which all go through finish to reset mode, stop timers and listeners and dismiss.
 */
package com.dalnevik.tommy.weight.dialog

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.databinding.DataBindingUtil
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.weight.dialog.BaseDialog
import com.dalnevik.ble.BleManage
import com.dalnevik.ble.bean.BleState
import com.dalnevik.ble.callback.BluetoothCallback
import com.dalnevik.ble.utils.BleUtils
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.utils.FailUtils
import com.dalnevik.smart.SmartImpl
import com.dalnevik.smart.ap.WifiApBuild
import com.dalnevik.smart.bean.SmartVo
import com.dalnevik.smart.callback.SmartCallback
import com.dalnevik.tommy.R
import com.dalnevik.tommy.app.AromaIotApplication
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.databinding.DialogDeviceLoadingBinding
import com.dalnevik.tommy.event.device.SmartConnectEvent
import com.dalnevik.tommy.request.device.SmartConfigReq
import com.dalnevik.tommy.request.device.ble.BleAuthReq
import com.dalnevik.tommy.request.device.ble.BleConfigNidReq
import com.dalnevik.tommy.request.device.ble.BleConfigV2Req
import com.dalnevik.tommy.utils.ProtocolUtils
import com.espressif.iot.esptouch.EsptouchBuild
import com.espressif.iot.esptouch2.provision.EsptouchV2Build
import org.greenrobot.eventbus.EventBus

/**
 * 配网 / 蓝牙配对会话弹窗
 *
 * One instance per DeviceConfigActivity (init / clean). A run ends in SmartConnectEvent:
 * 1 = BLE logged in, 2 = Wi-Fi provisioned and bound, 0 = BLE pairing from the add page failed
 * (scan again), -1 = BLE link to a known device failed.
 */
class SmartConnectDialog private constructor(private val activity: Activity) :
    BaseDialog(activity, R.style.MyDialogStyle), View.OnClickListener,
    ParseObserver<Any?>, FailSessionObserver {

    companion object {
        private const val IDLE = 0
        private const val BLE = 1
        private const val WIFI = 2
        private const val BLE_WIFI = 3

        private var instance: SmartConnectDialog? = null

        /**
         * Ends any run of the previous instance, so only the newest dialog listens to BLE and the
         * server.
         */
        fun init(activity: Activity) {
            instance?.finish()
            instance = SmartConnectDialog(activity)
        }

        /**
         * Throws if called before init or after clean.
         */
        fun get(): SmartConnectDialog = instance!!

        fun clean() {
            instance?.finish()
            instance = null
        }
    }

    /**
     * Inflated on first use with no parent, and reached by both onCreate and start.
     */
    private val loadingBind: DialogDeviceLoadingBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_device_loading,
            null,
            false
        )
    }
    /**
     * All timers and delayed retries go through this main-thread handler, so finish can drop them
     * all at once.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var mode = IDLE

    // seconds passed / allowed for the current run
    private var count = 0
    private var limit = 0

    private var device: DeviceVo? = null
    private var bleMac = ""
    private var secret = ""

    // an authorization code was already fetched in this run
    private var authorized = false

    // BLE pairing: the handshake answer was type 1, a device that holds its login code already
    private var holdsCode = false
    /**
     * The provisioning session of a Wi-Fi run, destroyed when it reports success or when the run
     * ends.
     */
    private var smart: SmartImpl? = null
    private var smartVo: SmartVo? = null
    /**
     * Device MAC sent to the server by bind. It is filled from the provisioning result or from the
     * BLE Wi-Fi credentials.
     */
    private var mac = ""

    // BLE: login or authorization already started on this link
    private var begun = false

    // BLE Wi-Fi: the device answered the credentials
    private var answered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout's click listener is this dialog, whose onClick cancels the run.
        loadingBind.click = this
        setContentView(loadingBind.root)
        // Touches outside do nothing, but back still cancels, and the cancel listener ends the run
        // the same way onClick does.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        setOnCancelListener { cancelRun() }
        val window = window!!
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    /**
     * BLE pairing / login. Without a master secret (or one found on the activity's DEVICE) a device
     * the cloud holds gets its authorization code from there; a new one is paired by handshake and
     * bound first. The code is set on the device before the login, unless it answered that it holds one.
     */
    fun show(mac: String, typeCode: String, masterSecret: String = "") {
        if (mode != IDLE) return
        // The activity's DEVICE extra is reused only when its BLE MAC equals mac. Otherwise a
        // blank device holding just the MAC and type code is made.
        val known = activity.intent.getSerializableExtra("DEVICE") as? DeviceVo
        device = if (known != null && TextUtils.equals(known.bleMac, mac)) known else DeviceVo().also {
            it.bleMac = mac
            it.typeCode = typeCode
        }
        // An explicit secret wins. An empty one falls back to the device's stored secret, which
        // may also be empty, and begin then turns to the cloud or the handshake.
        secret = if (TextUtils.isEmpty(masterSecret)) device!!.masterSecret else masterSecret
        bleMac = mac
        authorized = false
        // BLE runs allow 40 one-second ticks.
        start(BLE, 40, AppUtils.getString(context, R.string.connecting))
        connect()
    }

    /**
     * BLE connection for a device whose BLE MAC is not known yet: it is looked up by nid first.
     */
    fun show(deviceVo: DeviceVo) {
        if (mode != IDLE) return
        device = deviceVo
        authorized = false
        start(BLE, 40, AppUtils.getString(context, R.string.connecting))
        // The reply in onParseSuccess supplies the MAC and then connects.
        BleConfigNidReq(this, this, deviceVo.nid)
    }

    /**
     * Wi-Fi provisioning, the channel chosen by the checked option of the add page.
     */
    fun show(rid: Int, smartVo: SmartVo) {
        if (mode != IDLE) return
        // An unknown option returns before start, so no run begins and the dialog stays hidden.
        val impl: SmartImpl = when (rid) {
            R.id.radio_compatible -> WifiApBuild()
            R.id.radio_c2 -> EsptouchV2Build()
            R.id.radio_flash -> EsptouchBuild()
            else -> return
        }
        this.smartVo = smartVo
        mac = ""
        start(WIFI, 120, AppUtils.getString(context, R.string.connecting))
        smart = impl.init(context, smartCallback)
        try {
            // Any exception from create ends the run at once instead of waiting for the timeout.
            smart!!.create(smartVo)
        } catch (e: Exception) {
            e.printStackTrace()
            fail(AppUtils.getString(context, R.string.smart_config_failed))
        }
    }

    /**
     * Wi-Fi credentials over the connected BLE link: ssid, password, mac.
     */
    fun show(wifi: Array<String>) {
        if (mode != IDLE) return
        // The credentials can only go over an existing link, so a disconnected state shows a tip
        // without starting a run.
        if (!BleManage.get().isConnected()) {
            CommonsUtils.showTips(activity, R.string.ble_offline_tips)
            return
        }
        // wifi must hold at least three entries. Index 2 is the MAC that is kept when the device
        // answers with a result byte only.
        mac = wifi[2]
        answered = false
        start(BLE_WIFI, 90, wifiStep(1))
        // Registered before the credentials go out, so the device's answer is not missed.
        BleManage.get().register(bleCallback)
        ProtocolUtils.connectWifi(wifi[0], wifi[1])
    }

    private fun start(mode: Int, limit: Int, tip: String) {
        this.mode = mode
        this.limit = limit
        count = 0
        begun = false
        show()
        loadingBind.tvTip.text = tip
        setProgress(0)
        val rotateAnim = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnim.interpolator = LinearInterpolator()
        rotateAnim.duration = 800
        rotateAnim.repeatCount = -1
        loadingBind.ivLoading.startAnimation(rotateAnim)
        // Removing the ticker first keeps a single chain of one-second ticks.
        handler.removeCallbacks(ticker)
        handler.postDelayed(ticker, 1000)
    }

    private val ticker = object : Runnable {
        override fun run() {
            if (mode == IDLE) return
            // Example: with limit 40, count 10 shows 25% and count 39 shows 97%, and count 40
            // fails the run. BLE runs fail with the connect tip, while the other modes fail with
            // the time-out tip.
            count++
            if (count >= limit) {
                fail(AppUtils.getString(context, if (mode == BLE) R.string.ble_connect_fail_tip else R.string.smart_time_out))
                return
            }
            setProgress(count * 100 / limit)
            handler.postDelayed(this, 1000)
        }
    }

    private fun setProgress(percent: Int) {
        loadingBind.pgCircular.setPercentage(percent.toFloat())
        loadingBind.tvSpeed.text = "$percent%"
    }

    private fun wifiStep(index: Int): String {
        return context.resources.getStringArray(R.array.ble_smart_wifi_array)[index]
    }

    private fun connect() {
        val bleManage = BleManage.get()
        // The callback is registered before connecting, so the GATT state that triggers begin
        // reaches it.
        bleManage.register(bleCallback)
        if (bleManage.isConnected()) begin()
        else if (!bleManage.connect(bleMac)) fail(AppUtils.getString(context, R.string.ble_connect_fail_tip))
    }

    private fun begin() {
        // GATT states and an already connected link can both call begin, and the flag lets only
        // the first call start login or authorization in a run.
        if (begun) return
        begun = true
        loadingBind.tvTip.setText(R.string.get_device_info)
        // Order: a known secret logs in directly, a device with a nid gets its code from the
        // cloud, and a new device starts the handshake.
        if (!TextUtils.isEmpty(secret)) login()
        else if (device!!.nid != 0L) authorize()
        else ProtocolUtils.handshake(0x01.toByte())
    }

    private fun authorize() {
        // Marks that the cloud was asked, so a second login failure ends the run instead of asking
        // again.
        authorized = true
        BleAuthReq(this, this, bleMac)
    }

    private fun login() {
        ProtocolUtils.login(AromaIotApplication.get().uid, secret)
    }

    private fun bind() {
        // Does nothing once the run has ended, so a late retry sends no request.
        if (mode == IDLE) return
        SmartConfigReq(this, this, mac)
    }

    private val bleCallback = object : BluetoothCallback() {

        override fun onState(state: BleState) {
            when (mode) {
                BLE -> when (state) {
                    BleState.GATT -> begin()
                    BleState.CONNECT_FAILED, BleState.CONNECT_TIMEOUT, BleState.DISCONNECTED, BleState.OFF ->
                        fail(AppUtils.getString(context, R.string.ble_connect_fail_tip))
                    else -> {}
                }
                // After the device answered it may leave BLE to join the router.
                BLE_WIFI -> if (!answered && (state == BleState.DISCONNECTED || state == BleState.OFF))
                    fail(AppUtils.getString(context, R.string.ble_offline_tips))
                else -> {}
            }
        }

        override fun onBytes(datas: ByteArray) {
            // Bytes 3 and 4 are read below, so frames shorter than five bytes are dropped.
            if (datas.size < 5) return
            when (mode) {
                BLE -> when (datas[3]) {
                    // handshake answer: type 2 = 12-byte MAC + sn, type 1 = 12-byte code + sn
                    0x90.toByte() -> {
                        // Fewer than three entries cannot supply the type plus the two values the
                        // server request needs.
                        val info = ProtocolUtils.getResolveSecretSparse(datas)
                        if (info.size() < 3) {
                            fail(AppUtils.getString(context, R.string.ble_connect_fail_tip))
                            return
                        }
                        // Remembered for onParseSuccess, which then logs in without setting a
                        // code.
                        holdsCode = info[0] == "1"
                        BleConfigV2Req(this@SmartConnectDialog, this@SmartConnectDialog, info[1], info[2])
                    }
                    // login code set
                    0x81.toByte() -> if (datas[4] == 0x00.toByte()) login()
                    else fail(AppUtils.getString(context, R.string.ble_connect_fail_tip))
                    // login reply
                    0x82.toByte() -> if (datas[4] == 0x00.toByte()) {
                        BleUtils.syncTime()
                        succeed(1, device)
                    } else if (!authorized) authorize()
                    else fail(AppUtils.getString(context, R.string.ble_connect_fail_tip))
                }
                // Only the first 0x95 answer counts; later ones are ignored once answered is set.
                BLE_WIFI -> if (datas[3] == 0x95.toByte() && !answered) {
                    // 55 AA LEN 95 | 12-byte MAC | CHK 5A, or a one-byte result (0 = ok)
                    if (datas.size >= 4 + 12 + 2) {
                        // Example: an 18-byte frame carries the 12 MAC bytes at offsets 4 to 15,
                        // and these replace the MAC from the credentials. A shorter frame with
                        // result 0 keeps that MAC.
                        mac = String(BleUtils.copyBytes(datas, 4, 12)).trim()
                    } else if (datas[4] != 0x00.toByte()) {
                        fail(AppUtils.getString(context, R.string.smart_config_failed))
                        return
                    }
                    answered = true
                    loadingBind.tvTip.text = wifiStep(2)
                    // After three seconds the device is looked up on the server, unless the run
                    // has ended in the meantime.
                    handler.postDelayed({
                        if (mode == BLE_WIFI) {
                            loadingBind.tvTip.text = wifiStep(3)
                            bind()
                        }
                    }, 3000)
                }
                else -> {}
            }
        }
    }

    private val smartCallback = object : SmartCallback() {

        override fun onSmartSuccess(mac: String) {
            // Provisioning results are handled on the main thread and dropped if the Wi-Fi run is
            // no longer active.
            handler.post {
                if (mode != WIFI) return@post
                // The session is released as soon as a result arrives, before the server lookup.
                smart?.destroy()
                smart = null
                if (TextUtils.isEmpty(mac)) {
                    fail(AppUtils.getString(context, R.string.smart_config_failed))
                    return@post
                }
                this@SmartConnectDialog.mac = mac
                loadingBind.tvTip.setText(R.string.get_device_info)
                bind()
            }
        }

        override fun onSmartFail(fail: Int) {
            handler.post {
                if (mode == WIFI) fail(AppUtils.getString(context, R.string.smart_config_failed))
            }
        }
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        if (mode == IDLE) return
        // Replies that are not a DeviceVo become null and take the failure or retry path below.
        val vo = t as? DeviceVo
        when (id) {
            BleAuthReq.HASH_CODE, BleConfigV2Req.HASH_CODE -> {
                if (mode != BLE) return
                // Without a master secret there is nothing to log in with, so the run fails.
                if (vo == null || TextUtils.isEmpty(vo.masterSecret)) {
                    fail(AppUtils.getString(context, R.string.ble_connect_fail_tip))
                    return
                }
                // Blank fields of the reply are filled from the current run, so later connects
                // still have the MAC and type code.
                if (TextUtils.isEmpty(vo.bleMac)) vo.bleMac = bleMac
                if (TextUtils.isEmpty(vo.typeCode)) vo.typeCode = device?.typeCode ?: ""
                device = vo
                secret = vo.masterSecret
                // After the handshake, a device that holds its code logs in at once. Otherwise the
                // code is written first, and the 0x81 answer triggers login.
                if (id == BleConfigV2Req.HASH_CODE && holdsCode) login()
                else ProtocolUtils.setLoginCode(vo.nid, vo.masterSecret)
            }
            BleConfigNidReq.HASH_CODE -> {
                if (mode != BLE) return
                if (vo == null || TextUtils.isEmpty(vo.bleMac)) {
                    fail(AppUtils.getString(context, R.string.ble_connect_fail_tip))
                    return
                }
                // the caller keeps this device, so later connects go straight to the MAC
                device!!.bleMac = vo.bleMac
                if (!TextUtils.isEmpty(vo.masterSecret)) device!!.masterSecret = vo.masterSecret
                bleMac = vo.bleMac
                // This may still be empty, in which case begin picks the next way in its order.
                secret = device!!.masterSecret
                connect()
            }
            SmartConfigReq.HASH_CODE -> {
                if (mode != WIFI && mode != BLE_WIFI) return
                if (vo == null) {
                    // No device yet, so ask again in three seconds; the run's timeout bounds the
                    // retries.
                    handler.postDelayed({ bind() }, 3000)
                    return
                }
                if (mode == WIFI) smartVo?.let {
                    // Only a provisioning run has the SSID and password to store.
                    AromaIotApplication.get().preferences.setWifiPassword(it.ssid, it.password)
                }
                succeed(2, vo)
            }
        }
    }

    override fun onFailSession(id: Int, failCode: Int, errorInfo: String?, callBackData: Any?) {
        if (mode == IDLE) return
        // the device may still be registering with the server: ask again until the run times out
        if (id == SmartConfigReq.HASH_CODE) {
            handler.postDelayed({ bind() }, 3000)
            return
        }
        // Other failures, or these same ones outside a BLE run, are ignored.
        if (mode == BLE && (id == BleAuthReq.HASH_CODE || id == BleConfigNidReq.HASH_CODE || id == BleConfigV2Req.HASH_CODE)) {
            val msg = FailUtils.getNetworkFail(context, failCode, errorInfo)
            fail(if (TextUtils.isEmpty(msg)) AppUtils.getString(context, R.string.ble_connect_fail_tip) else msg)
        }
    }

    private fun succeed(type: Int, vo: DeviceVo?) {
        // finish runs first, so the dialog is idle and closed by the time subscribers receive the
        // event.
        finish()
        EventBus.getDefault().post(SmartConnectEvent(type, vo))
    }

    private fun fail(message: String) {
        // mode is saved because finish resets it to IDLE.
        val was = mode
        finish()
        // Only BLE runs drop the link and post a failure event, while a BLE Wi-Fi failure keeps
        // the link.
        if (was == BLE) {
            if (BleManage.get().isConnected()) BleManage.get().disconnect()
            postBleFail()
        }
        if (!activity.isFinishing) CommonsUtils.showTips(activity, message)
    }

    /**
     * Closed by the user.
     */
    private fun cancelRun() {
        // Same as fail, but without a tip.
        val was = mode
        finish()
        if (was == BLE) {
            if (BleManage.get().isConnected()) BleManage.get().disconnect()
            postBleFail()
        }
    }

    private fun postBleFail() {
        // add page: scan again; device page: show the disconnected tip
        val onDevicePage = activity.intent.getSerializableExtra("DEVICE") != null
        EventBus.getDefault().post(SmartConnectEvent(if (onDevicePage) -1 else 0, device))
    }

    private fun finish() {
        // Set first, so callbacks arriving during teardown already see an idle dialog.
        mode = IDLE
        // Drops the ticker and any delayed step or retry.
        handler.removeCallbacksAndMessages(null)
        BleManage.get().unregister(bleCallback)
        smart?.destroy()
        smart = null
        // dismiss does not fire the cancel listener, so cancelRun is not entered again.
        if (isShowing) {
            loadingBind.ivLoading.clearAnimation()
            dismiss()
        }
    }

    override fun onClick(v: View?) {
        cancelRun()
    }
}
