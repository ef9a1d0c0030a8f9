/*
 * Lets the user enter the password for the phone's current Wi-Fi and start provisioning a device
 * through SmartConnectDialog. init registers with EventBus, reads the current connection from
 * WifiManager (null when Wi-Fi is off), shows the SSID with any password saved for it, and takes
 * the device mac from the activity intent. A WifiInfoEvent replaces the connection info and
 * refreshes the view. A SmartConnectEvent of type 2 saves the password under the SSID, puts the
 * event's device into the activity intent and reports value 7 to fragmentValueListener. The
 * registration made in init is removed in onDestroyView.
 */
package com.dalnevik.tommy.ui.fragment.device.ble

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.text.TextUtils
import android.view.View
import com.vallato.framework.ui.FrameworkFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.smart.utils.WifiUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.app.AromaIotApplication
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.databinding.FragmentBleWifiBinding
import com.dalnevik.tommy.event.device.SmartConnectEvent
import com.dalnevik.tommy.event.device.WifiInfoEvent
import com.dalnevik.tommy.weight.dialog.SmartConnectDialog
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BleWifiFragment : FrameworkFragment<FragmentBleWifiBinding>(),
    View.OnClickListener {

    private var wifiInfo: WifiInfo? = null
    /**
     * Stays empty when the activity intent has no DEVICE extra, and is then passed empty to the
     * dialog.
     */
    private var mac = ""
    private var ssid = ""
    private var password = ""

    override fun init() {
        EventBus.getDefault().register(this)
        mBind!!.setClick(this)
        wifiInfo = getWifiInfo()
        setWifiInfo()
        if (requireActivity().intent != null && requireActivity().intent.getSerializableExtra("DEVICE") != null) {
            mac = (requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo).mac
        }
    }

    /**
     * POSTING runs this handler on the poster's thread, and it updates views directly.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onWifiInfoEvent(event: WifiInfoEvent) {
        wifiInfo = event.wifiInfo
        setWifiInfo()
    }

    private fun setWifiInfo() {
        if (wifiInfo != null) {
            // The result of getSsid is asserted non-null. Any password stored for that SSID
            // prefills the field.
            ssid = WifiUtils.getSsid(wifiInfo!!.ssid)!!
            mBind!!.currentWifi.text = getString(R.string.current_wifi) + "：" + ssid
            mBind!!.etWifiPassword.setText(
                AromaIotApplication.get().preferences.getWifiPassword(
                    ssid
                )
            )
        } else {
            // With Wi-Fi off the label is cleared, but ssid keeps its previous value.
            mBind!!.currentWifi.text = ""
        }
    }

    private fun getWifiInfo(): WifiInfo? {
        val wifiManager =
            requireContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
        return if (wifiManager.isWifiEnabled) { // 判断wifi是否已开启
            wifiManager.connectionInfo
        } else {
            null
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.check_examine -> mBind!!.setPassword(mBind!!.checkExamine.isChecked)
            R.id.btn_distribution_network -> distributionNetwork()
        }
    }

    /**
     * Distribution network.
     */
    private fun distributionNetwork() {
        // The disconnected check runs only when info exists. With null info the flow reaches the
        // ssid check, which blocks an empty ssid with the same tip.
        if (wifiInfo != null) {
            if (WifiUtils.isDisconnected(wifiInfo!!)) { // Wifi未连接
                CommonsUtils.showTips(requireContext(), R.string.not_wifi_tips)
                return
            }
        }

        if (!TextUtils.isEmpty(ssid)) {
            // The password is kept in a field because onSmartConnectEvent later saves it under
            // ssid. The dialog receives ssid, password and mac in that order.
            password = mBind!!.etWifiPassword.text.toString()
            SmartConnectDialog.get().show(arrayOf(ssid, password, mac))
        } else {
            CommonsUtils.showTips(requireContext(), R.string.not_wifi_tips)
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onSmartConnectEvent(event: SmartConnectEvent) {
        // Only event type 2 is handled, and other types are ignored.
        if (event.type == 2) {
            AromaIotApplication.get().preferences.setWifiPassword(ssid, password)
            // The connected device is handed back through the activity intent, together with value
            // 7 to the listener.
            requireActivity().intent.putExtra("DEVICE", event.device as Serializable?)
            fragmentValueListener.onFragmentValue(7, null)
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ble_wifi
    }
}
