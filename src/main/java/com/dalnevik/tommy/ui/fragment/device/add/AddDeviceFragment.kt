/*
 * Lets the user add a device either by Bluetooth scanning or by one of several Wi-Fi network-setup
 * modes, chosen in a radio group. init registers with EventBus and the Bluetooth manager, then
 * picks the starting mode from the activity's "BLE" extra. initMode inflates each mode's view stub
 * on its first selection and afterwards only swaps visibility between the two layouts. Bluetooth
 * state callbacks and permission events start scans once isInit is set, and scan results go into
 * the adapter. Pairing and the Wi-Fi form both open SmartConnectDialog, whose result returns as a
 * SmartConnectEvent that stores the device in the activity intent and reports it to
 * fragmentValueListener.
 */
package com.dalnevik.tommy.ui.fragment.device.add

import android.net.wifi.WifiInfo
import android.view.View
import android.widget.RadioGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vallato.framework.ui.FrameworkFragment
import com.dalnevik.ble.BleManage
import com.dalnevik.ble.bean.BleState
import com.dalnevik.ble.bean.BleVo
import com.dalnevik.ble.callback.BluetoothCallback
import com.dalnevik.commons.permission.ApplyPermission
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.utils.CountryUtils
import com.dalnevik.smart.bean.SmartVo
import com.dalnevik.smart.utils.Debounce
import com.dalnevik.smart.utils.WifiUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.adapter.device.BleScanAdapter
import com.dalnevik.tommy.app.AromaIotApplication
import com.dalnevik.tommy.app.ServiceApi
import com.dalnevik.tommy.databinding.FragmentAddDeviceBinding
import com.dalnevik.tommy.databinding.LayoutBleScanBinding
import com.dalnevik.tommy.databinding.LayoutWifiConnectBinding
import com.dalnevik.tommy.event.PermissionEvent
import com.dalnevik.tommy.event.device.SmartConnectEvent
import com.dalnevik.tommy.event.device.WifiInfoEvent
import com.dalnevik.tommy.utils.Utils
import com.dalnevik.tommy.weight.dialog.SmartConnectDialog
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 添加设备页面
 */
class AddDeviceFragment : FrameworkFragment<FragmentAddDeviceBinding>(), RadioGroup.OnCheckedChangeListener,
    View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    // 蓝牙管理类
    private val bleManage = BleManage.get()

    // 蓝牙绑定类
    private var bleBind: LayoutBleScanBinding? = null

    // WiFi绑定类
    private var wifiBind: LayoutWifiConnectBinding? = null

    // 蓝牙列表适配器
    private var scanAdapter: BleScanAdapter? = null

    // WiFi
    private var wifiInfo: WifiInfo? = null

    // 标记是否已经初始化
    private var isInit = false

    /**
     * Read in onWifiInfoEvent; while true, incoming Wi-Fi info is stored but not shown.
     */
    private var isStart = false

    // 防抖对象
    private var debounce: Debounce? = null

    // 配网方式选项组的底部位置
    private var y = 0

    // 蓝牙状态回调
    private val mBluetoothCallback: BluetoothCallback = object : BluetoothCallback() {

        /**
         * 蓝牙状态回调
         */
        override fun onState(state: BleState) {
            super.onState(state)
            // INIT or ON marks Bluetooth as ready, which also lets later mode switches and
            // permission events scan; startScan still checks visibility, mode and permission
            // itself.
            when (state) {
                BleState.INIT, BleState.ON -> {
                    isInit = true
                    startScan()
                }
                // Stopping the animation and clearing the list keeps devices found before
                // Bluetooth went away from being picked for pairing.
                BleState.OFF, BleState.DISCONNECTED -> {
                    bleBind?.spreadView?.stop()
                    scanAdapter?.clean()
                }
                else -> {}
            }
        }

        override fun onDevice(ble: BleVo) {
            super.onDevice(ble)
            // Each discovered device is passed to the adapter as soon as it arrives.
            scanAdapter?.addBleDevice(ble)
        }
    }

    override fun init() {
        // 注册事件
        EventBus.getDefault().register(this)
        // 注册蓝牙状态回调
        bleManage.register(this, mBluetoothCallback)
        // 是否以蓝牙方式进入
        val isBle = requireActivity().intent.getBooleanExtra("BLE", false)
        // 初始化选项
        mBind!!.deviceGroup.check(if (isBle) R.id.radio_ble else R.id.radio_compatible)
        // This listener fires on every layout pass, so y tracks the group's current bottom, and on
        // Bluetooth entry it is sent again with key -1 each time.
        mBind!!.deviceGroup.viewTreeObserver.addOnGlobalLayoutListener {
            y = mBind!!.deviceGroup.bottom
            // 如果是蓝牙，将选项组底部位置传递出去
            if (isBle) {
                fragmentValueListener.onFragmentValue(-1, y)
            }
        }
        // Called directly because check() above runs before the change listener is attached, so
        // the initial selection never reaches onCheckedChanged.
        initMode(if (isBle) R.id.radio_ble else R.id.radio_compatible)
        // 监听数据变化
        mBind!!.deviceGroup.setOnCheckedChangeListener(this)
    }

    /**
     * 初始化配网方式
     * @param rid
     */
    private fun initMode(rid: Int) {
        if (rid == R.id.radio_ble) {
            if (bleBind == null) {
                // A null bleBind means the stub has not been inflated yet; it is inflated only
                // once, and later selections just make its root visible again.
                mBind!!.bleStub.viewStub!!.inflate()
                bleBind = mBind!!.bleStub.binding as LayoutBleScanBinding?
                Utils.setSwipeRefresh(bleBind!!.swipeRefresh)
                bleBind?.swipeRefresh?.setOnRefreshListener(this)
                bleBind!!.click = this
                scanAdapter = BleScanAdapter(bleBind!!.deviceRecycler)
                // y may still be 0 here if the group has not been laid out yet.
                fragmentValueListener.onFragmentValue(-1, y)
            } else {
                bleBind!!.root.visibility = View.VISIBLE
            }
            if (wifiBind != null) {
                wifiBind!!.root.visibility = View.GONE
            }
            // Before Bluetooth reports INIT or ON, the scan is left to onState instead.
            if (isInit) {
                // 重新扫描
                startScan()
            }
        } else {
            // Leaving Bluetooth mode stops any running scan so it does not continue behind the
            // Wi-Fi layout.
            bleManage.stopScan()
            if (wifiBind == null) {
                mBind!!.wifiStub.viewStub!!.inflate()
                wifiBind = mBind!!.wifiStub.binding as LayoutWifiConnectBinding?
                wifiBind!!.click = this
            } else {
                wifiBind!!.root.visibility = View.VISIBLE
            }
            // Wi-Fi info that arrived while wifiBind was still null was only stored by
            // onWifiInfoEvent, so it is shown now.
            if (wifiInfo != null) {
                setWifiInfo()
            }
            if (bleBind != null) {
                bleBind!!.root.visibility = View.GONE
            }
            // 切换显示信息
            val point = getModeInfo(rid)
            wifiBind!!.ivDeviceMode.setImageResource(point[0])
            wifiBind!!.deviceTips.text = getString(point[1])
        }
    }

    /**
     * 下拉刷新视图
     */
    override fun onRefresh() {
        // The list is cleared before rescanning, and the spinner is hidden after a fixed 500 ms,
        // whatever state the scan is in.
        scanAdapter?.clean()
        bleManage.rescan()
        mBind?.root?.postDelayed({
            if (bleBind != null && bleBind!!.swipeRefresh != null) {
                bleBind!!.swipeRefresh.isRefreshing = false
            }
        }, 500)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        initMode(checkedId)
    }

    override fun onClick(view: View?) {
        // When CommonsUtils.isNotClick returns true for the view, the click is ignored.
        if (CommonsUtils.isNotClick(view!!)) {
            return
        }
        when (view.id) {
            // 配对设备
            R.id.btn_pair -> {
                val device: BleVo? = scanAdapter?.getSelectedDevice()
                // Pairing needs Bluetooth mode with permission and a selected device; the scan is
                // stopped so it does not run during the dialog session.
                if (isBle() && device != null) {
                    // 停止扫描
                    bleManage.stopScan()
                    // 显示会话弹窗
                    SmartConnectDialog.get().show(device.mac!!, device.typeCode!!)
                }
            }
            // 显示密码
            R.id.check_examine ->
                wifiBind!!.password = wifiBind!!.checkExamine.isChecked
            // 配网
            R.id.btn_distribution_network -> distributionNetwork()
        }
    }

    /**
     * 配网
     */
    private fun distributionNetwork() {
        // 是否已经链接上WiFi
        if (wifiInfo == null || WifiUtils.isDisconnected(wifiInfo!!)) {
            CommonsUtils.showTips(requireContext(), R.string.not_wifi_tips)
            return
        }
        // The SmartVo gets fixed values and the current country, then the Wi-Fi info, the typed
        // password and ServiceApi.getIot().
        val vo = SmartVo("aroma iot", "12345678", CountryUtils.get().getCountry()!!)
        vo.setWifiInfo(wifiInfo!!, wifiBind!!.etWifiPassword.text.toString(), ServiceApi.getIot())
        // The checked radio id is passed with the SmartVo, so the dialog receives which Wi-Fi mode
        // was chosen.
        SmartConnectDialog.get().show(mBind!!.deviceGroup.checkedRadioButtonId, vo)
    }

    /**
     * 获取配网模式信息
     * @param rid
     * @return
     */
    private fun getModeInfo(rid: Int): Array<Int> {
        // Only the compatible, c2 and flash ids map to an image and tip.
        return when (rid) {
            R.id.radio_compatible -> arrayOf(R.drawable.ic_ap, R.string.add_ap_tips)
            R.id.radio_c2 -> arrayOf(R.drawable.ic_device_one_c2, R.string.add_one_c2_tips)
            R.id.radio_flash -> arrayOf(R.drawable.ic_device_one_flash, R.string.add_one_flash_tips)
            else -> arrayOf()
        }
    }

    /**
     * WiFi获取回调
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onWifiInfoEvent(event: WifiInfoEvent) {
        wifiInfo = event.wifiInfo
        // The event's info is always kept; the screen is updated only if the Wi-Fi layout exists
        // and isStart is false.
        if (!isStart && wifiBind != null) {
            setWifiInfo()
        }
    }

    /**
     * 设置 WiFi 信息
     */
    private fun setWifiInfo() {
        if (wifiInfo != null) {
            // The remembered password is looked up by the SSID returned by WifiUtils.getSsid, so
            // each network fills in its own saved password.
            val ssid = WifiUtils.getSsid(wifiInfo!!.ssid)!!
            wifiBind!!.currentWifi.text = getString(R.string.current_wifi) + "：" + ssid
            // 获取密码
            wifiBind!!.etWifiPassword.setText(AromaIotApplication.get().preferences.getWifiPassword(ssid))
        } else {
            wifiBind!!.currentWifi.text = ""
        }
    }

    /**
     * 是否是蓝牙配对方式
     * @return
     */
    private fun isBle(): Boolean {
        // True only with a live binding, the Bluetooth option checked and Bluetooth permission
        // granted.
        return mBind != null && mBind!!.deviceGroup.checkedRadioButtonId == R.id.radio_ble && ApplyPermission.get().isBluetooth()
    }

    /**
     * 开始扫描
     */
    private fun startScan() {
        // A hidden fragment does not scan, even if Bluetooth mode is selected.
        if (!isHidden && isBle()) {
            bleBind!!.spreadView.start()
            scanAdapter?.clean()
            bleManage.scan()
        }
    }

    /**
     * 权限事件
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onPermissionEvent(event: PermissionEvent) {
        // A permission change restarts scanning only after Bluetooth has reported ready.
        if (isInit) {
            startScan()
        }
    }

    /**
     * 配网返回事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onSmartConnectEvent(event: SmartConnectEvent) {
        // Type 1 stores the device in the intent and reports it with key 0; type 0 resumes
        // scanning; type 2 stores the device and reports key 7 with no value.
        when (event.type) {
            1 -> {
                // 成功了, 将信息传递过去
                requireActivity().intent.putExtra("DEVICE", event.device as Serializable?)
                fragmentValueListener.onFragmentValue(0, event.device)
            }
            0 -> startScan()
            2 -> {
                requireActivity().intent.putExtra("DEVICE", event.device as Serializable?)
                fragmentValueListener.onFragmentValue(7, null)
            }
        }
    }

    override fun onDestroyView() {
        // 保存设备昵称映射
        if (scanAdapter != null) {
            // Nicknames collected by the adapter are handed to the application before the view
            // goes away.
            AromaIotApplication.get().setMaps(scanAdapter!!.nicknameMap)
        }
        // 解绑事件
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_device
    }
}
