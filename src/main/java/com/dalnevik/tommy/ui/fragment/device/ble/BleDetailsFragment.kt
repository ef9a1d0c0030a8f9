/*
 * Shows one Bluetooth device's details, turns the frames it notifies into fields of a DeviceVo and
 * sends control commands back to it. init() registers the BLE callback and EventBus, reads the
 * DeviceVo from the activity intent, builds the operation list and slides the panel in. BLE state
 * changes lead to connect(), which opens SmartConnectDialog. onBytes decodes frames by their type
 * byte and calls initData() to redraw. Clicks and list items send BleUtils.operation codes. Server
 * requests report back through onParseSuccess by HASH_CODE. The sync and refresh flags, set during
 * the screen's life, decide what onDestroyView sends to the server and posts to the device list.
 */
package com.dalnevik.tommy.ui.fragment.device.ble

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.DensityUtils
import com.vallato.framework.utils.TimeUtils
import com.vallato.framework.weight.dialog.TipsDialog
import com.dalnevik.ble.BleManage
import com.dalnevik.ble.bean.BleState
import com.dalnevik.ble.callback.BluetoothCallback
import com.dalnevik.ble.utils.BleUtils
import com.dalnevik.commons.permission.ApplyPermission
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.adapter.device.DeviceOperationAdapter
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.bean.device.TimerVo
import com.dalnevik.tommy.databinding.FragmentDeviceDetailsBinding
import com.dalnevik.tommy.databinding.LayoutElectricityBinding
import com.dalnevik.tommy.databinding.LayoutGearStubBinding
import com.dalnevik.tommy.event.PermissionEvent
import com.dalnevik.tommy.event.device.BleSyncEvent
import com.dalnevik.tommy.event.device.DeviceUpdateEvent
import com.dalnevik.tommy.event.device.DevicesRefreshEvent
import com.dalnevik.tommy.event.device.SmartConnectEvent
import com.dalnevik.tommy.request.device.DeviceDeleteReq
import com.dalnevik.tommy.request.device.DeviceNameReq
import com.dalnevik.tommy.request.device.OilListReq
import com.dalnevik.tommy.request.device.UpdateOilReq
import com.dalnevik.tommy.request.device.ble.BleBindConfigReq
import com.dalnevik.tommy.request.device.ble.BleSyncReq
import com.dalnevik.tommy.request.device.ble.BleSyncTimersReq
import com.dalnevik.tommy.utils.LayoutUtils
import com.dalnevik.tommy.utils.ProtocolUtils
import com.dalnevik.tommy.utils.Utils
import com.dalnevik.tommy.weight.dialog.InputDialog
import com.dalnevik.tommy.weight.dialog.SmartConnectDialog
import com.dalnevik.tommy.weight.pupop.DeviceMorePopup

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment is its own listener for view clicks, list items, the more-popup, the input dialog
 * and the tips dialog, so every callback lands in this class.
 */
class BleDetailsFragment : BaseRequestFragment<FragmentDeviceDetailsBinding>(), View.OnClickListener, OnItemClickListener,
    DeviceMorePopup.OnDeviceMoreListener, InputDialog.OnInputListener, TipsDialog.OnTipsListener {
    private val bleManage = BleManage.get()
    private var adapter: DeviceOperationAdapter? = null
    private var gearBind: LayoutGearStubBinding? = null
    private var electricityBind: LayoutElectricityBinding? = null
    /**
     * Bottom edge of the back icon, kept up to date on layout and used as the vertical offset for
     * the more-popup.
     */
    private var y: Int = 0
    /**
     * Set whenever device data changes here; onDestroyView then posts DevicesRefreshEvent so the
     * list reloads.
     */
    private var refresh: Boolean = false
    /**
     * Becomes true after the first 0x21 or 0x22 status frame and stays true; only then are
     * BleSyncReq calls made.
     */
    private var sync: Boolean = false
    /**
     * Set by a list-item tap and cleared by a 0x87 reply, so a write timeout shows its tip only
     * while a command is pending.
     */
    private var isOperate: Boolean = false
    /**
     * Holds the text from the last input dialog, so a successful DeviceNameReq can copy it into
     * the nickname.
     */
    private var value: String? = null
    /**
     * Null when the intent has no "DEVICE" extra; most handlers use !! and so assume it was set in
     * init.
     */
    private var deviceVo: DeviceVo? = null
    private val mBluetoothCallback = object : BluetoothCallback() {

        override fun onState(state: BleState) {
            super.onState(state)
            when (state) {
                // Bluetooth turning on or the manager initialising starts a connection attempt;
                // connect() does nothing while deviceVo is still null.
                BleState.ON, BleState.INIT -> connect()
                BleState.WRITE_TIMEOUT -> {
                    dismissLoading()
                    if (isOperate) CommonsUtils.showTips(requireContext(), R.string.timer_execution_timeout)
                }
                BleState.DISCONNECTED, BleState.OFF -> dismissLoading()
                else -> {}
            }
        }

        override fun onBytes(bytes: ByteArray) {
            super.onBytes(bytes)
            // A frame shorter than 4 bytes has no type byte, so it is dropped.
            if (bytes.size < 4) return
            // bytes[3] selects how the rest of the frame is read
            when (bytes[3]) {
                // Status frame: byte 4 is status, 5 fan, 6 screen, 7 liquid level, 13..16 pump run
                // time and 17..20 total run time; function 0xA1 is written back before decoding.
                0x21.toByte() -> {
                    if (bytes.size < 21) return
                    sync = true
                    refresh = true
                    dismissLoading()
                    BleUtils.writeFunction(0xA1.toByte())
                    // Formatting the byte as hex and parsing it back gives its unsigned value,
                    // e.g. 0x80 becomes "80" and then 128, so status is true for any non-zero
                    // byte.
                    deviceVo!!.status = String.format("%02X", bytes[4]).toInt(16) > 0
                    deviceVo!!.fan = String.format("%02X", bytes[5]).toInt(16)
                    deviceVo!!.screen = String.format("%02X", bytes[6]).toInt(16)
                    // The level byte is used only when byte 8 equals 0x80; otherwise the previous
                    // level is kept.
                    if (bytes[8] == 0x80.toByte()) deviceVo!!.liquidLevel =
                        String.format("%02X", bytes[7]).toInt(16)
                    deviceVo!!.pumpRunTime = BleUtils.bytesToInt(BleUtils.copyBytes(bytes, 13, 4))
                    deviceVo!!.deviceTotalRunTime = BleUtils.bytesToInt(BleUtils.copyBytes(bytes, 17, 4))
                    // Optional work-status block: a 2-byte count at 21 gives the number of 2-byte
                    // entries that follow from 23; e.g. a count of 3 needs at least 29 bytes and
                    // copies 6 bytes.
                    if (bytes.size - 21 > 2) {
                        val workLength = BleUtils.bytesToShort(BleUtils.copyBytes(bytes, 21, 2))
                        if (workLength >= 0 && bytes.size >= 23 + workLength * 2) {
                            deviceVo!!.setWorkStatus(BleUtils.copyBytes(bytes, 23, workLength * 2))
                            // When decoding sets isUpdate, function 0x08 is written after a 300 ms
                            // delay; isLightUpdate instead asks for the light settings, which
                            // return as a 0x96 frame.
                            if (deviceVo!!.isUpdate) BleUtils.writeDelayFunction(0x08.toByte(), 300L)
                            if (deviceVo!!.isLightUpdate) ProtocolUtils.retrieve(0x01.toByte())
                        }
                    }
                    initData()
                }
                // Extended status frame with 25 required bytes; the run times and the work-status
                // block sit 4 bytes later than in 0x21, and function 0xA2 is written back.
                0x22.toByte() -> {
                    if (bytes.size < 25) return
                    sync = true
                    refresh = true
                    dismissLoading()
                    BleUtils.writeFunction(0xA2.toByte())
                    // 8-character bit string of the status byte
                    val states = BleUtils.replaceBinary(String.format("%02X", bytes[4]).toInt(16), 8)
                    // Characters 7, 3 and 2 of the bit string are flags; e.g. "00100001" gives
                    // status on, vibration off and electricity forced to 100.
                    deviceVo!!.status = states[7] == '1'
                    deviceVo!!.vibration = states[3] == '1'
                    deviceVo!!.fan = String.format("%02X", bytes[5]).toInt(16)
                    deviceVo!!.light = String.format("%02X", bytes[6]).toInt(16)
                    deviceVo!!.screen = String.format("%02X", bytes[6]).toInt(16)
                    deviceVo!!.gear = String.format("%02X", bytes[7]).toInt(16)
                    deviceVo!!.electricity = if (states[2] == '1') 100 else String.format("%02X", bytes[8]).toInt(16)
                    // Same level rule as 0x21, with the level in byte 11 and the marker 0x80 in
                    // byte 12.
                    if (bytes[12] == 0x80.toByte()) deviceVo!!.liquidLevel =
                        String.format("%02X", bytes[11]).toInt(16)
                    deviceVo!!.pumpRunTime = BleUtils.bytesToInt(BleUtils.copyBytes(bytes, 17, 4))
                    deviceVo!!.deviceTotalRunTime = BleUtils.bytesToInt(BleUtils.copyBytes(bytes, 21, 4))
                    if (bytes.size - 25 > 2) {
                        val workLength = BleUtils.bytesToShort(BleUtils.copyBytes(bytes, 25, 2))
                        if (workLength >= 0 && bytes.size >= 27 + workLength * 2) {
                            deviceVo!!.setWorkStatus(BleUtils.copyBytes(bytes, 27, workLength * 2))
                            if (deviceVo!!.isUpdate) BleUtils.writeDelayFunction(0x08.toByte(), 300L)
                            if (deviceVo!!.isLightUpdate) ProtocolUtils.retrieve(0x01.toByte())
                        }
                    }
                    // The battery layout is inflated only on the first 0x22 frame; later frames
                    // update it through initData.
                    if (electricityBind == null) initElectricity()
                    initData()
                }
                0x87.toByte() -> {
                    dismissLoading()
                    isOperate = false
                    // Byte 4 equal to 0 means success; a missing byte or any other value shows
                    // failure, and either way the pending-operation flag is cleared.
                    if (bytes.size > 4 && bytes[4] == 0x00.toByte()) showSuccess(R.string.done)
                    else showFailed(R.string.fail)
                }
                0x88.toByte() -> {
                    // Timer frames are ignored for networked devices that are not single;
                    // otherwise the parsed timers are sent with the device serial in
                    // BleSyncTimersReq.
                    if (deviceVo!!.isNetwork && !deviceVo!!.isSingle) return
                    val sns = deviceVo!!.sn
                    val timers = TimerVo.getTimers(bytes)
                    BleSyncTimersReq(sns, timers)
                }
                0x96.toByte() -> {
                    // Light frame, used only when byte 4 is 1 and at least 10 bytes are present:
                    // bytes 6..8 fill lightMode and byte 9 counts 4-byte colours starting at 10.
                    if (bytes.size >= 10 && bytes[4] == 0x01.toByte()) {
                        deviceVo!!.lightMode[0] = String.format("%02X", bytes[6]).toInt(16)
                        deviceVo!!.lightMode[1] = String.format("%02X", bytes[7]).toInt(16)
                        deviceVo!!.lightMode[2] = String.format("%02X", bytes[8]).toInt(16)
                        val colorNum = String.format("%02X", bytes[9]).toInt(16)
                        // E.g. a count of 2 needs 18 bytes and reads bytes 10..13 and 14..17; a
                        // count of 0 or a short frame leaves the old colours in place.
                        if (colorNum > 0 && bytes.size >= colorNum * 4 + 10) {
                            val colors = ArrayList<Int>()
                            for (index in 0 until colorNum) colors.add(BleUtils.bytesToInt(BleUtils.copyBytes(bytes, index * 4 + 10, 4)).toInt())
                            deviceVo?.colors = colors
                        }
                    }
                }
            }
        }
    }

    override fun init() {
        // The callback is registered before deviceVo is read; early state events are harmless
        // because connect() checks for null.
        bleManage.register(this, mBluetoothCallback)
        // Top padding equal to the status bar height keeps the content below it.
        mBind?.root?.setPadding(0, DensityUtils.getStatusBarHeight(), 0, 0)
        EventBus.getDefault().register(this)
        mBind?.click = this
        // This listener is never removed, so y is re-read and reported with code -1 after every
        // layout pass.
        mBind?.ivBack?.viewTreeObserver?.addOnGlobalLayoutListener {
            y = mBind?.ivBack?.bottom!!
            fragmentValueListener.onFragmentValue(-1, y)
        }
        if (requireActivity().intent.hasExtra("DEVICE")) deviceVo = requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo
        // The gear stub is needed only for devices with fan type 2 or work gear 1.
        if (deviceVo != null && (deviceVo?.type?.tFan == 2 || deviceVo?.type?.tWorkGear == 1)) initGear()
        if (deviceVo != null) {
            adapter = DeviceOperationAdapter(mBind!!.operationRecycler, deviceVo!!)
            adapter!!.setOnItemClickListener(this@BleDetailsFragment)
            Utils.loadImage(mBind!!.ivAvatar, deviceVo!!.type!!.typeUri)
            mBind?.draw = AppUtils.getDrawable(R.drawable.ic_ble_high)
            initData()

            // Net modes 2 and 7 show the Wi-Fi entry and push the address text down by 12dp.
            if (deviceVo?.netMode == 2 || deviceVo?.netMode == 7) {
                mBind?.accessWifi?.visibility = View.VISIBLE
                mBind?.tvAddress?.setPadding(0, DensityUtils.dip2px("12dp"), 0, 0)
            }
            // Light settings are requested now only when already connected; otherwise
            // onSmartConnectEvent requests them once a connection succeeds.
            if (deviceVo?.type != null && deviceVo?.type?.lightType == 1 && bleManage.isConnected())
                ProtocolUtils.retrieve(0x01.toByte())
        }
        animateShow()
    }

    /**
     * Inflates the gear stub and stores its binding; fan type 2 gets three labelled states with
     * icons, and work-gear devices instead show the customize option. deviceVo and its type must
     * be set.
     */
    private fun initGear() {
        mBind!!.gearStub.viewStub!!.inflate()
        (mBind!!.gearStub.binding as LayoutGearStubBinding).apply {
            this@BleDetailsFragment.gearBind = this
            click = this@BleDetailsFragment
            if (deviceVo!!.type!!.tFan == 2) {
                gearArray = AppUtils.getArray(requireContext(), R.array.fan_array)
                gearDraw = arrayOf(
                    AppUtils.getDrawable(R.drawable.ic_gear_off),
                    AppUtils.getDrawable(R.drawable.ic_gear_low),
                    AppUtils.getDrawable(R.drawable.ic_gear_high)
                )
            } else if (deviceVo!!.type!!.tWorkGear == 1) {
                gearArray = AppUtils.getArray(requireContext(), R.array.gear_array)
                customize.visibility = View.VISIBLE
            }
        }
    }

    private fun initElectricity() {
        mBind!!.electricityStub.viewStub!!.inflate()
        // The binding cast is nullable, so a stub without a binding leaves electricityBind null
        // and the next 0x22 frame tries to inflate again.
        electricityBind = (mBind!!.electricityStub.binding as LayoutElectricityBinding?)?.apply {
            electricity = deviceVo!!.electricity
        }
    }

    /**
     * Redraws the whole screen from deviceVo; it is called from init and after each decoded status
     * frame, so every displayed field must be set here.
     */
    private fun initData() {
        mBind!!.device = deviceVo
        mBind?.progressLevel?.progressTintList = ColorStateList.valueOf(LayoutUtils.getLevelColor(deviceVo!!.liquidLevel))
        val startTimeString = TimeUtils.getTime(deviceVo!!.startUpTime)
        // A start time that formats to a 1970 date is shown as 00:00.
        val startTime = if (startTimeString!!.startsWith("1970")) "00:00" else startTimeString
        mBind!!.tvStartUp.text = getString(R.string.last_fire_on) + startTime
        mBind!!.timeLeft.text = Utils.timeBetween(requireContext(), deviceVo!!.remainingTime)
        adapter?.refreshDevice(deviceVo!!)
        electricityBind?.electricity = deviceVo!!.electricity
        gearBind?.apply {
            // Gear 4 on work-gear devices is the custom mode: the selector is hidden and customize
            // is checked.
            if (deviceVo!!.type!!.tWorkGear == 1 && deviceVo!!.gear == 4) {
                gearSelect.visibility = View.INVISIBLE
                customize.isChecked = true
            } else gearSelect.visibility = View.VISIBLE
            // Fan and gear are both tested with OR: fan 0 or gear 1 goes left, fan 1 or gear 2
            // centre, anything else right; e.g. fan 2 with gear 3 goes right.
            gearSelect.gravity = if (deviceVo!!.fan == 0 || deviceVo!!.gear == 1) Gravity.LEFT
            else if (deviceVo!!.fan == 1 || deviceVo!!.gear == 2) Gravity.CENTER
            else Gravity.RIGHT
        }
    }

    /**
     * Slides the operation panel up from one panel height below its place to its place over 800
     * ms. This waits for the first layout, when the height is known, then removes its listener so
     * it runs once, and fillAfter keeps the end position.
     */
    private fun animateShow() {
        mBind!!.operationView.animate().translationY(0F)
        mBind!!.operationView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val translateAnimation = TranslateAnimation(
                    Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, mBind!!.operationView.height.toFloat(),
                    Animation.ABSOLUTE, 0f
                )
                translateAnimation.duration = 800
                translateAnimation.fillAfter = true
                mBind?.operationView?.startAnimation(translateAnimation)
                mBind?.operationView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                popBackStack()
            }
            R.id.iv_more -> {
                if (deviceVo != null) {
                    val devicePopup = DeviceMorePopup(requireContext(), deviceVo!!, this)
                    devicePopup.show(y)
                }
            }
            R.id.tv_address -> {
                // The address action fires only when the device has a non-empty address.
                if (deviceVo != null && !deviceVo!!.address.isNullOrEmpty())
                    fragmentValueListener.onFragmentValue(8, null)
            }
            R.id.access_wifi -> {
                fragmentValueListener.onFragmentValue(6, null)
            }
            R.id.oil_name, R.id.tv_fragrance -> {
                OilListReq(this, this, this)
            }
            R.id.customize -> {
                if (bleManage.isConnected()) {
                    // Custom mode is gear code 19 with value 4, the same gear value that initData
                    // shows as customize; the timer screen (code 1) then opens.
                    BleUtils.operation(19.toByte(), 0x04.toByte())
                    fragmentValueListener.onFragmentValue(1, deviceVo!!.isSingle)
                } else CommonsUtils.showTips(requireContext(), R.string.ble_offline_tips)
            }
            else -> {
                if (bleManage.isConnected()) {
                    // Gear and fan buttons carry their position as a numeric string tag; views
                    // without a tag send nothing.
                    if (v.tag != null && !TextUtils.isEmpty(v.tag.toString())) {
                        var tag = v.tag.toString().toInt()
                        // No command is sent when the tapped position already equals the current
                        // fan value, or the current gear on work-gear devices.
                        if (if (deviceVo!!.type!!.tWorkGear == 1) deviceVo!!.gear != tag + 1 else deviceVo!!.fan != tag) {
                            // Work-gear devices send code 19 with tag + 1, fan devices code 16
                            // with the tag; e.g. tag 1 on a work-gear device at gear 3 sends 19
                            // with 2.
                            val code = if (deviceVo!!.type!!.tWorkGear == 1) {
                                tag++
                                19
                            } else 16
                            showLoading()
                            BleUtils.operation(code.toByte(), tag.toByte())
                        }
                    }
                } else CommonsUtils.showTips(requireContext(), R.string.ble_offline_tips)
            }
        }
    }

    /**
     * Items are matched by title string. Toggles send the opposite of the current value, and the
     * field itself changes only when a later status frame is decoded. isOperate is set for every
     * item, navigation ones included.
     */
    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        if (bleManage.isConnected()) {
            isOperate = true
            when (this.adapter!!.getItem(position).title) {
                getString(R.string.switch_status) -> {
                    showLoading()
                    BleUtils.operation(18.toByte(), (if (deviceVo!!.status) 0 else 1).toByte())
                    // The start-up time is stamped locally when switching on, since the status
                    // frames decoded here do not carry it.
                    if (!deviceVo!!.status) deviceVo!!.startUpTime = System.currentTimeMillis()
                }
                getString(R.string.fan_switch) -> {
                    showLoading()
                    BleUtils.operation(16.toByte(), (if (deviceVo!!.fan > 0) 0 else 1).toByte())
                }
                getString(R.string.level_reset) -> {
                    fragmentValueListener.onFragmentValue(5, null)
                }
                getString(R.string.device_timer) -> {
                    fragmentValueListener.onFragmentValue(1, deviceVo!!.isSingle)
                }
                getString(R.string.lock_screen_switch) -> {
                    showLoading()
                    BleUtils.operation(17.toByte(), (if (deviceVo!!.screen > 0) 0 else 1).toByte())
                }
                getString(R.string.ambient_light) -> {
                    fragmentValueListener.onFragmentValue(10, deviceVo)
                }
                getString(R.string.vibration) -> {
                    showLoading()
                    BleUtils.operation(22.toByte(), (if (deviceVo!!.vibration) 0 else 1).toByte())
                }
                getString(R.string.negative_ion_on), getString(R.string.negative_ion_off) -> {
                    showLoading()
                    BleUtils.operation(23.toByte(), (if (deviceVo!!.isNegativeIon) 0 else 1).toByte())
                }
            }
        } else CommonsUtils.showTips(requireContext(), R.string.ble_offline_tips)
    }

    /**
     * Needs Bluetooth enabled and a device. With no BLE MAC the dialog gets the whole device; with
     * a MAC it opens only while disconnected, passing MAC, type code and master secret.
     */
    private fun connect() {
        if (bleManage.isEnabled && deviceVo != null) {
            if (TextUtils.isEmpty(deviceVo!!.bleMac)) SmartConnectDialog.get().show(deviceVo!!)
            else if (deviceVo != null && !bleManage.isConnected())
                SmartConnectDialog.get().show(deviceVo!!.bleMac, deviceVo!!.typeCode, deviceVo!!.masterSecret)
        }
    }

    /**
     * Applies oil, summer-time or level changes made on other screens and writes the device back
     * into the intent, so the activity's extra stays current.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onLevelUpdateEvent(event: DeviceUpdateEvent) {
        when (event.key) {
            "oil" -> deviceVo!!.oilName = event.any as String
            "summer" -> deviceVo!!.summerTime = event.any as Boolean
            "level" -> {
                deviceVo!!.liquidLevel = event.any as Int
                this.mBind?.progressLevel?.progressTintList = ColorStateList.valueOf(LayoutUtils.getLevelColor(deviceVo!!.liquidLevel))
            }
        }
        requireActivity().intent.putExtra("DEVICE", deviceVo as Serializable?)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onBleSyncEvent(event: BleSyncEvent) {
        // Nothing is synced to the server until a status frame has been decoded.
        if (sync && deviceVo != null) BleSyncReq(deviceVo!!)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onPermissionEvent(event: PermissionEvent) {
        // After a permission result, connects only if Bluetooth permission is granted and the BLE
        // manager is initialised.
        if (ApplyPermission.get().isBluetooth() && bleManage.isInit()) connect()
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onSmartConnectEvent(event: SmartConnectEvent) {
        // Type 1 is treated as a finished connection; light-type-1 devices then have their light
        // settings requested.
        if (event.type == 1 && deviceVo?.type != null && deviceVo?.type?.lightType == 1 && bleManage.isConnected())
            ProtocolUtils.retrieve(0x01.toByte())
    }

    /**
     * Dispatches server replies by each request's HASH_CODE; unknown codes are left to the base
     * class.
     */
    override fun onParseSuccess(apiCode: Int, t: Any?, isAppend: Boolean, callBackData: Any?) {
        super.onParseSuccess(apiCode, t, isAppend, callBackData)
        when (apiCode) {
            // oil list: offer the list, or ask for a name when it is empty
            OilListReq.HASH_CODE -> {
                if ((t as MutableList<String>).size > 0) fragmentValueListener.onFragmentValue(9, t)
                else InputDialog(requireContext(), InputDialog.INPUT.OIL_NAME, deviceVo?.oilName
                    ?: "", object : InputDialog.OnInputListener {
                    override fun onInput(value: String) {
                        this@BleDetailsFragment.value = value
                        UpdateOilReq(
                            this@BleDetailsFragment, this@BleDetailsFragment,
                            this@BleDetailsFragment, deviceVo!!.nid, value
                        )
                    }
                }).show()
            }
            // A successful rename copies the text stored by onInput, so value must already be set.
            DeviceNameReq.HASH_CODE -> if (t as Boolean) {
                refresh = true
                deviceVo!!.nickname = value!!
            }
            // A successful delete posts the refresh at once and leaves the screen; refresh being
            // set also makes onDestroyView post it again.
            DeviceDeleteReq.HASH_CODE -> if (t as Boolean) {
                refresh = true
                showSuccess(R.string.done)
                EventBus.getDefault().post(DevicesRefreshEvent())
                popBackStack()
            } else showFailed(R.string.fail)
            // A bind returns a new DeviceVo that replaces the current one and is written back into
            // the intent.
            BleBindConfigReq.HASH_CODE -> if (t != null) {
                refresh = true
                showSuccess(R.string.done)
                deviceVo = t as DeviceVo
                requireActivity().intent.putExtra("DEVICE", deviceVo as Serializable?)
            }
        }
    }

    /**
     * Maps popup labels to actions: group settings (3), records with the device nid (4), rename,
     * delete prompt and bind by MAC.
     */
    override fun onDeviceMore(value: String) {
        when (value) {
            getString(R.string.group_setting) -> fragmentValueListener.onFragmentValue(3, null)
            getString(R.string.device_record) -> fragmentValueListener.onFragmentValue(4, deviceVo!!.nid)
            getString(R.string.name_setting) -> InputDialog(
                requireContext(), InputDialog.INPUT.DEVICE_NAME, deviceVo!!.nickname, this@BleDetailsFragment
            ).show()
            getString(R.string.delete_device) ->
                CommonsUtils.showTips(requireContext(), R.string.delete_device_tips, this@BleDetailsFragment)
            getString(R.string.bind_device) -> BleBindConfigReq(this@BleDetailsFragment, this@BleDetailsFragment, this@BleDetailsFragment, deviceVo!!.mac)
        }
    }

    /**
     * Dismissing the delete prompt sends nothing.
     */
    override fun onCancel() {
    }

    override fun onInput(value: String) {
        this.value = value
        DeviceNameReq(this@BleDetailsFragment, this@BleDetailsFragment, this@BleDetailsFragment, deviceVo!!.nid, value)
    }

    /**
     * This fragment is the tips listener only for the delete prompt, so confirming always deletes
     * the device.
     */
    override fun onConfirm(type: Int) {
        DeviceDeleteReq(this@BleDetailsFragment, this@BleDetailsFragment, this@BleDetailsFragment, deviceVo!!.nid)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_device_details
    }

    /**
     * Pushes synced state if any status frame arrived, releases the BLE manager, tells the list to
     * reload when data changed, and unregisters from EventBus before the view goes.
     */
    override fun onDestroyView() {
        if (sync && deviceVo != null) BleSyncReq(deviceVo!!)
        bleManage.destroy()
        if (refresh) EventBus.getDefault().post(DevicesRefreshEvent())
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
