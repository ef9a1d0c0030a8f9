/*
 * Hosts the device add and control screens in one activity, swapping fragments inside
 * frame_layout. On creation it registers for event-bus messages, requests Bluetooth and location
 * permissions, opens a first fragment chosen by the "DEVICE" extra, and starts listening for Wi-Fi
 * broadcasts. Child fragments call back through onFragmentValue with an integer code. Code -1
 * supplies the banner offset and starts BLE setup, and the other codes open further fragments. BLE
 * state then flows into mBluetoothCallback, which lazily inflates a tips banner and sets its show
 * value. onDestroy undoes every registration made in init.
 */
package com.dalnevik.tommy.ui.activity.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.vallato.framework.ui.FragmentNavigation
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.IntentUtils
import com.dalnevik.ble.BleManage
import com.dalnevik.ble.bean.BleConfig
import com.dalnevik.ble.bean.BleState
import com.dalnevik.ble.callback.BluetoothCallback
import com.dalnevik.ble.utils.BleUtils
import com.dalnevik.commons.location.LocationUtils
import com.dalnevik.commons.permission.ApplyPermission
import com.dalnevik.commons.ui.BaseActivity
import com.dalnevik.commons.ui.RecyclerFragment
import com.dalnevik.commons.utils.CountryUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.adapter.device.DeviceLogAdapter
import com.dalnevik.tommy.app.Constant
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.databinding.LayoutBleTipsBinding
import com.dalnevik.tommy.event.PermissionEvent
import com.dalnevik.tommy.event.device.SmartConnectEvent
import com.dalnevik.tommy.event.device.WifiInfoEvent
import com.dalnevik.tommy.request.device.DeviceLogReq
import com.dalnevik.tommy.ui.fragment.device.DeviceGroupFragment
import com.dalnevik.tommy.ui.fragment.device.LevelRestFragment
import com.dalnevik.tommy.ui.fragment.device.OilSelectFragment
import com.dalnevik.tommy.ui.fragment.device.add.AddDeviceFragment
import com.dalnevik.tommy.ui.fragment.device.add.DeviceInfoFragment
import com.dalnevik.tommy.ui.fragment.device.ble.BleAmbientLightFragment
import com.dalnevik.tommy.ui.fragment.device.ble.BleDetailsFragment
import com.dalnevik.tommy.ui.fragment.device.ble.BleWifiFragment
import com.dalnevik.tommy.ui.fragment.device.timer.AddTimerFragment
import com.dalnevik.tommy.ui.fragment.device.timer.BleTimerFragment
import com.dalnevik.tommy.ui.fragment.device.timer.TimerListFragment
import com.dalnevik.tommy.ui.fragment.map.GaodeMapFragment
import com.dalnevik.tommy.ui.fragment.map.GoogleMapFragment
import com.dalnevik.tommy.weight.dialog.SmartConnectDialog
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述：设备相关
 */
class DeviceConfigActivity : BaseActivity(), View.OnClickListener, ApplyPermission.OnPermissionListener {

    /**
     * Passing a DeviceVo makes init open BleDetailsFragment and lets the banner button read that
     * device back from the intent.
     */
    companion object {

        fun startActivity(context: Context, ble: Boolean) {
            val intent = Intent(context, DeviceConfigActivity::class.java)
            intent.putExtra("BLE", ble)
            IntentUtils.startActivityLeft(context, intent)
        }

        fun startActivity(context: Context, deviceVo: DeviceVo) {
            val intent = Intent(context, DeviceConfigActivity::class.java)
            intent.putExtra("DEVICE", deviceVo)
            IntentUtils.startActivityLeft(context, intent)
        }
    }


    /**
     * Assigned in init before any fragment exists, so fragment callbacks can always use it.
     */
    private lateinit var navigation: FragmentNavigation
    /**
     * Stays null until the first BLE state report inflates the banner, so the show updates made
     * through ?. before then are skipped.
     */
    private var mBind: LayoutBleTipsBinding? = null
    private var params: FrameLayout.LayoutParams? = null
    private var wifiInfoReceiver: WifiInfoReceiver? = null
    /**
     * Top margin for the tips banner, in whatever units the fragment sends with code -1; it starts
     * at 0.
     */
    private var y = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_config)
        init()
    }

    fun init() {
        // Registered before anything can post SmartConnectEvent and unregistered in onDestroy.
        EventBus.getDefault().register(this)
        //蓝牙扫描弹窗
        SmartConnectDialog.init(this)
        LocationUtils.get().init(this)
        //请求蓝牙和定位权限
        ApplyPermission.get().init(this).bluetooth().gps(true).must(true)
            .listener(this).permission()
        AppUtils.translucentStatusBar(this, true)
        navigation = FragmentNavigation.newInstance(this, R.id.frame_layout)
        // With a "DEVICE" extra the screen opens device details, for example when reached from the
        // DeviceVo starter; otherwise it opens the add-device flow.
        val fragment: Class<out Fragment> =
            if (intent.getSerializableExtra("DEVICE") != null) BleDetailsFragment::class.java else AddDeviceFragment::class.java
        navigation.openFragment(fragment, null)
        initWifi()
    }

    /**
     * 注册wifi状态变更广播
     */
    private fun initWifi() {
        // The null check stops a second registration; onDestroy unregisters the receiver and
        // resets it to null, so the pair stays balanced.
        if (wifiInfoReceiver == null) {
            wifiInfoReceiver = WifiInfoReceiver()
            val intentFilter = IntentFilter("android.net.wifi.STATE_CHANGE")
            // On Android P and later, Wi-Fi info is also re-posted when location providers change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                intentFilter.addAction("android.location.PROVIDERS_CHANGED")
            }
            registerReceiver(wifiInfoReceiver, intentFilter)
        }
    }

    /**
     * 初始化蓝牙
     */
    private fun initBle() {
        // Limits scanning to the given manufacturer id, name filter and Constant.uuids.
        val config = BleConfig.Builder()
            .manufacturerIds("TM")
            .nameFilters("TMSJ")
            .uuids(Constant.uuids)
            .build()
        // The callback is registered before init, so state reports from setup reach
        // mBluetoothCallback.
        BleManage.get().register(this, mBluetoothCallback).init(this).config(config)
    }

    /**
     * 蓝牙连接异常提示
     */
    private fun initTips() {
        // A ViewStub can be inflated only once, so inflation happens only while mBind is still
        // null. The inflated view keeps the stub's layout params object, so later changes to
        // params.topMargin move the banner.
        if (null == mBind) {
            val stub = findViewById<ViewStub>(R.id.tips_stub)
            params = stub.layoutParams as FrameLayout.LayoutParams
            mBind = DataBindingUtil.bind(stub.inflate())
            mBind?.btnOpen?.setOnClickListener(this)
        }
        // Runs on every state report, so the banner follows the latest y.
        params!!.topMargin = y
    }

    override fun onFragmentValue(type: Int, value: Any?) {
        // Ignores fragment requests that arrive after the activity has begun finishing.
        if (isFinishing) {
            return
        }
        when (type) {
            -1 -> {
                // y is stored before initBle, so the first onState already places the banner at
                // this offset.
                y = value as Int
                // Later -1 codes update only y and never reinitialise BLE.
                if (!BleManage.get().isInit()) {
                    initBle()
                }
            }
            // Code 0 replaces the current fragment; every other navigation code stacks a fragment
            // with animation.
            0 -> navigation.openReplaceFragment(BleDetailsFragment::class.java, null)
            1 -> {
                // A true value opens the BLE timer screen; false opens the timer list.
                navigation.openAnimateFragment(if (value as Boolean) BleTimerFragment::class.java else TimerListFragment::class.java,
                    null)
            }
            2 -> {
                navigation.openAnimateFragment(AddTimerFragment::class.java, value as Bundle?)
            }
            3 -> {
                navigation.openAnimateFragment(DeviceGroupFragment::class.java, null)
            }
            4 -> {
                // Here the value must be a Long, which is used to build the log request.
                val request = DeviceLogReq(value as Long)
                val fragment = RecyclerFragment()
                    .title(R.string.device_record) //标题
                    .back(R.color.personal_bg) //背景颜色
                    .create(DeviceLogAdapter(), request)
                if (!isFinishing) navigation.openAnimateFragment(fragment)
            }
            5 -> {
                navigation.openAnimateFragment(LevelRestFragment::class.java, null)
            }
            6 -> {
                navigation.openAnimateFragment(BleWifiFragment::class.java, null)
            }
            7 -> {
                navigation.openAnimateFragment(DeviceInfoFragment::class.java, null)
            }
            8 -> {
                // Uses the Gaode map when CountryUtils reports isCn, and the Google map otherwise.
                val fragment: Class<out Fragment> =
                    if (CountryUtils.get().isCn) GaodeMapFragment::class.java else GoogleMapFragment::class.java
                navigation.openAnimateFragment(fragment, null)
            }
            9 -> {
                val bundle = Bundle()
                // OilSelectFragment reads the passed value under the "OILS" key.
                bundle.putSerializable("OILS", value as Serializable?)
                navigation.openAnimateFragment(OilSelectFragment::class.java, bundle)
            }
            10 -> {
                val bundle = Bundle()
                bundle.putSerializable("DEVICE", value as Serializable?)
                navigation.openAnimateFragment(BleAmbientLightFragment::class.java, bundle)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_open -> {
                // If Bluetooth is off, the first tap only asks to enable it, and a later tap
                // starts the connect dialog.
                if (!BleManage.get().isEnabled()) {
                    BleManage.get().enable()
                    return
                }
                // Reads the device stored by the DeviceVo starter.
                val device = intent.getSerializableExtra("DEVICE") as DeviceVo
                SmartConnectDialog.get().show(device.bleMac, device.typeCode)
            }
        }
    }

    override fun onPermission() {
        // Tells the fragments permission is granted, starts location, and posts the current Wi-Fi
        // info only when Wi-Fi is enabled.
        EventBus.getDefault().post(PermissionEvent())
        LocationUtils.get().location()
        val manager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (manager.isWifiEnabled) {
            EventBus.getDefault().post(WifiInfoEvent(manager.connectionInfo))
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onSmartConnectEvent(event: SmartConnectEvent) {
        // A type of -1 shows the same banner state as BleState.DISCONNECTED.
        if (event.type == -1) {
            mBind?.show = 2
        }
    }

    override fun onDestroy() {
        // Releases in turn the event bus, dialog, BLE, location and receiver set up in init and
        // initBle.
        EventBus.getDefault().unregister(this)
        SmartConnectDialog.clean()
        BleManage.get().destroy()
        LocationUtils.get().destroy()
        if (wifiInfoReceiver != null) {
            unregisterReceiver(wifiInfoReceiver)
            wifiInfoReceiver = null
        }
        super.onDestroy()
    }

    /**
     * Declared inner so it can use the activity's applicationContext.
     */
    inner class WifiInfoReceiver : BroadcastReceiver() {

        override fun onReceive(p0: Context?, p1: Intent) {
            // Both actions are handled the same way, re-posting Wi-Fi info while Wi-Fi is enabled.
            when (p1.action) {
                "android.net.wifi.STATE_CHANGE", "android.location.PROVIDERS_CHANGED" -> {
                    val manager =
                        applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    if (manager.isWifiEnabled) {
                        EventBus.getDefault().post(WifiInfoEvent(manager.connectionInfo))
                    }
                }
            }
        }
    }

    /**
     * Turns BLE state reports into banner updates.
     */
    private val mBluetoothCallback: BluetoothCallback = object : BluetoothCallback() {

        override fun onState(state: BleState?) {
            super.onState(state)
            // The first report inflates the banner, and every later one reapplies the margin.
            initTips()
            when (state) {
                // Active states set show to 0, OFF sets 1 and DISCONNECTED sets 2; other states
                // leave the banner unchanged.
                BleState.ON, BleState.SCANNING, BleState.CONNECTION, BleState.CONNECTED -> {
                    mBind?.show = 0
                }
                BleState.OFF -> {
                    mBind?.show = 1
                }
                BleState.DISCONNECTED -> {
                    mBind?.show = 2
                }
                BleState.GATT -> {
                    // On GATT it writes the single function byte 71 through BleUtils.
                    BleUtils.writeFunction(71.toByte())
                }
                else -> {
                }
            }
        }
    }
}
