/*
 * Shows and controls one device, passed in through the host activity's intent under "DEVICE". init
 * reads that DeviceVo, builds the operation list and fills the header. Each control starts a
 * request object, and every result comes back to onParseSuccess keyed by that request's HASH_CODE.
 * Successful changes are mirrored in deviceVo and written back into the activity intent. Some
 * actions go to the host through fragmentValueListener with a numeric code. EventBus is registered
 * in init and unregistered in onDestroyView; a DeviceUpdateEvent patches deviceVo from outside.
 */
package com.dalnevik.tommy.ui.fragment.device

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.TranslateAnimation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.utils.DensityUtils
import com.vallato.framework.utils.TimeUtils
import com.vallato.framework.weight.dialog.TipsDialog
import com.dalnevik.commons.popup.SelectPopupWindow
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.adapter.device.DeviceOperationAdapter
import com.dalnevik.tommy.bean.basic.OperationVo
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.databinding.FragmentDeviceDetailsBinding
import com.dalnevik.tommy.event.device.DeviceUpdateEvent
import com.dalnevik.tommy.event.device.DevicesRefreshEvent
import com.dalnevik.tommy.request.device.DeviceDeleteReq
import com.dalnevik.tommy.request.device.DeviceNameReq
import com.dalnevik.tommy.request.device.DeviceReq
import com.dalnevik.tommy.request.device.DisplayReq
import com.dalnevik.tommy.request.device.OilListReq
import com.dalnevik.tommy.request.device.SetFanReq
import com.dalnevik.tommy.request.device.SwitchReq
import com.dalnevik.tommy.request.device.UpdateOilReq
import com.dalnevik.tommy.request.device.ble.BleBindConfigReq
import com.dalnevik.tommy.ui.activity.device.DeviceConfigActivity
import com.dalnevik.tommy.utils.LayoutUtils
import com.dalnevik.tommy.utils.Utils
import com.dalnevik.tommy.weight.dialog.InputDialog
import com.dalnevik.tommy.weight.pupop.DeviceMorePopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 设备管理操作页
 */
class DeviceDetailsFragment : BaseRequestFragment<FragmentDeviceDetailsBinding>(),
    View.OnClickListener, OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
    DeviceMorePopup.OnDeviceMoreListener, InputDialog.OnInputListener,
    TipsDialog.OnTipsListener {

    /**
     * Built only when a DeviceVo was found in the intent; calls to it elsewhere use safe calls.
     */
    private var adapter: DeviceOperationAdapter? = null
    /**
     * Kept so that a pull-to-refresh can start the same device request again for this nid.
     */
    private var deviceReq: DeviceReq? = null
    private var deviceVo: DeviceVo? = null
    /**
     * Text of the most recent rename or oil-name request. The matching success handler reads it,
     * so it holds whichever of those two requests was started last.
     */
    private var value: String? = null
    private var popup: SelectPopupWindow? = null
    /**
     * Bottom edge of the back button in pixels, refreshed on every layout pass and used to
     * position the more-options popup.
     */
    private var y = 0

    /**
     * Chosen in initData from netMode while the device is offline: 1 for netMode 2, 2 for 7, 3 for
     * 6, 8 or 9. onClick reads it to decide what the access button does. It stays 0 until an
     * offline state with one of those modes is seen.
     */
    private var type = 0

    override fun init() {
        EventBus.getDefault().register(this)
        mBind!!.setClick(this)
        Utils.setSwipeRefresh(mBind!!.swipeRefresh)
        mBind!!.swipeRefresh.isEnabled = true
        mBind!!.swipeRefresh.setOnRefreshListener(this)

        // The spinner is shown from the start and cleared by a DeviceReq success or by
        // onFailSession.
        mBind!!.swipeRefresh.isRefreshing = true
        mBind!!.root.setPadding(0, DensityUtils.getStatusBarHeight(), 0, 0)
        // This listener is never removed, so y follows the button after every relayout, not just
        // the first one.
        mBind!!.ivBack.viewTreeObserver.addOnGlobalLayoutListener { y = mBind!!.ivBack.bottom }
        // Without the "DEVICE" extra, deviceVo, adapter and deviceReq all stay null and no device
        // data is bound.
        if (requireActivity().intent.hasExtra("DEVICE"))
            deviceVo = requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo
        if (deviceVo != null) {
            adapter = DeviceOperationAdapter(mBind!!.operationRecycler, deviceVo!!)
            adapter!!.setOnItemClickListener(this)
            Utils.loadImage(mBind!!.ivAvatar, deviceVo!!.type!!.typeUri)
            initData()
            deviceReq = DeviceReq(null, this, this, deviceVo!!.nid)
        }
        animateShow()
    }

    private fun initData() {
        // initData also runs from asynchronous request callbacks, so it stops once the fragment is
        // detached.
        if (!isAdded) return

        mBind!!.device = deviceVo
        mBind!!.draw = LayoutUtils.getSignalImage(deviceVo!!)
        //设置进度条
        mBind?.progressLevel?.progressTintList =
            ColorStateList.valueOf(LayoutUtils.getLevelColor(deviceVo!!.liquidLevel))
        //最后开火时间
        val time = TimeUtils.getTime(deviceVo!!.startUpTime)!!
        // A start-up time that formats to a 1970 date is shown as "00:00". For example, a
        // startUpTime of 0 falls at the epoch and gives "00:00".
        mBind!!.tvStartUp.text = getString(R.string.last_fire_on) + if (time.startsWith("1970")) "00:00" else time
        //剩余时间
        mBind!!.timeLeft.text = Utils.timeBetween(requireContext(), deviceVo!!.remainingTime)

        // Only an offline device shows the access button. Its label and the type used by onClick
        // depend on netMode, and any other netMode hides the button.
        if (!deviceVo!!.online) {

            mBind?.accessWifi?.visibility = View.VISIBLE
            when (deviceVo!!.netMode) {
                6, 8, 9 -> {
                    type = 3
                    mBind?.accessWifi?.setText(R.string.bluetooth_connection)
                }
                2 -> {
                    type = 1
                    mBind?.accessWifi?.setText(R.string.reconnect_to_network)
                }
                7 -> {
                    type = 2
                    mBind?.accessWifi?.setText(R.string.switch_connection_method)
                }
                else -> {
                    mBind?.accessWifi?.visibility = View.GONE
                }
            }
        } else
            mBind?.accessWifi?.visibility = View.GONE

        // Passes the updated device to the operation list so the list's state matches the header.
        adapter?.refreshDevice(deviceVo!!)
    }

    // 底部信息动画
    private fun animateShow() {
        // The view is reset to no offset. The slide-in itself waits for the first layout, when the
        // view's height is known.
        mBind!!.operationView.animate().translationY(0f)
        mBind!!.operationView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The animation starts one full height below and slides up to its place in 800 ms.
                // fillAfter keeps it at the end position.
                val height = mBind!!.operationView.height.toFloat()
                val outAlphaAnimation = TranslateAnimation(0f, 0f, height, 0f)
                outAlphaAnimation.duration = 800
                outAlphaAnimation.fillAfter = true
                mBind!!.operationView.startAnimation(outAlphaAnimation)
                // The listener removes itself, so the slide-in plays once and not on every layout
                // pass.
                mBind!!.operationView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.access_wifi -> {
                // Type 1 reopens network configuration, type 2 asks how to connect, and any other
                // value, including 3, opens configuration for this device.
                when (type) {
                    1 -> {
                        //重新配网
                        DeviceConfigActivity.startActivity(requireContext(), false)
                    }
                    2 -> {
                        //切换连接方式
                        connectMethod()
                    }
                    else -> {
                        //蓝牙连接
                        DeviceConfigActivity.startActivity(requireContext(), deviceVo!!)
                    }
                }
            }
            R.id.iv_back -> finishRight()
            // The popup is placed using y, the last measured bottom of the back button.
            R.id.iv_more -> DeviceMorePopup(requireContext(), deviceVo!!, this).show(y)

            // The result goes to onParseSuccess under OilListReq.HASH_CODE. There an empty list
            // opens free-text input and a non-empty list goes to the host.
            R.id.oil_name, R.id.tv_fragrance -> {
                //获取云端最新的香精味型列表
                OilListReq(this, this, this)
            }
            R.id.tv_address -> {
                // Nothing happens when the device has no address.
                if (!TextUtils.isEmpty(deviceVo!!.address))
                    fragmentValueListener.onFragmentValue(7, null)
            }
        }
    }

    private fun connectMethod() {
        // The selection popup is built on first use and reused afterwards. Its listener keeps
        // reading the current deviceVo.
        if (popup == null) {
            popup = SelectPopupWindow
                .init(requireContext())
                .title(R.string.no_wifi_bluetooth_signal, 18, R.color.login_btn, R.drawable.back_popup_bottom_line)
                .size(18)
                .color(R.color.popup_text)
                .back(R.drawable.back_popup_bottom_line)
                .cancel(R.string.cancel)
                .select(R.array.switch_connection_method_array)
                .listener(object : SelectPopupWindow.OnPopupSelectListener {
                    override fun onSelect(position: Int) {
                        when (position) {
                            // Position 0 restarts network configuration. Position 1 closes this
                            // screen and opens configuration for this device.
                            0 -> DeviceConfigActivity.startActivity(requireContext(), false)
                            1 -> {
                                finishRight()
                                DeviceConfigActivity.startActivity(requireContext(), deviceVo!!)
                            }
                        }
                    }
                })
        }
        popup?.show()
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        // Results can arrive after the fragment is detached. In that case they are dropped,
        // because the handlers below need the context and the binding.
        if (!isAdded) return
        when (id) {
            //重设氛围
            OilListReq.HASH_CODE -> {
                val oilList = t as MutableList<String>
                // With no oil types available the user types a name. The anonymous listener stores
                // it in value before sending UpdateOilReq, and the success branch below reads it.
                if (oilList.size <= 0) {
                    InputDialog(requireContext(), InputDialog.INPUT.OIL_NAME, deviceVo!!.oilName,
                        object : InputDialog.OnInputListener {
                            override fun onInput(value: String) {
                                this@DeviceDetailsFragment.value = value
                                UpdateOilReq(
                                    this@DeviceDetailsFragment, this@DeviceDetailsFragment,
                                    this@DeviceDetailsFragment, deviceVo!!.nid, value
                                )
                            }
                        })
                        .show()
                } else fragmentValueListener.onFragmentValue(6, oilList)
            }
            DeviceReq.HASH_CODE -> {
                // A null result means the device no longer exists. The handler returns before the
                // spinner is cleared or the data is rebound.
                if (t == null) {
                    CommonsUtils.showTips(requireContext(), R.string.device_does_not_exist)
                    return
                }
                mBind!!.swipeRefresh.isRefreshing = false
                deviceVo = t as DeviceVo
                // The fresh copy is written back into the intent, so a view recreated through init
                // reads the latest data and not the original extra.
                requireActivity().intent.putExtra("DEVICE", deviceVo)
                initData()
            }

            UpdateOilReq.HASH_CODE -> {
                if (t as Boolean) {
                    deviceVo!!.oilName = value!!
                    requireActivity().intent.putExtra("DEVICE", deviceVo)
                }
            }

            // The request was sent with the old status, so success flips it locally. Only a
            // false-to-true change stamps startUpTime with the current time and updates the
            // last-fire text.
            SwitchReq.HASH_CODE -> if (t as Boolean) {
                deviceVo!!.status = !deviceVo!!.status
                if (deviceVo!!.status) {
                    deviceVo!!.startUpTime = System.currentTimeMillis()
                    mBind!!.tvStartUp.text = getString(R.string.last_fire_on) + TimeUtils.getUtcLocal(deviceVo!!.startUpTime)
                }
                showSuccess(R.string.done)
            } else showFailed(R.string.operation_failed)
            DeviceNameReq.HASH_CODE -> if (t as Boolean) {
                deviceVo!!.nickname = value!!
                showSuccess(R.string.done)
            } else showFailed(R.string.fail)
            DeviceDeleteReq.HASH_CODE -> {
                if (t as Boolean) {
                    showSuccess(R.string.done)
                    EventBus.getDefault().post(DevicesRefreshEvent())
                    // After a deletion, other listeners are told to reload the device list and
                    // this screen leaves the back stack.
                    popBackStack()
                    showSuccess(R.string.done)
                } else {
                    showFailed(R.string.set_fail)
                }
            }
            DisplayReq.HASH_CODE -> if (t as Boolean) {
                // Any positive screen value counts as on, so success sets it to 0. For example,
                // screen 2 becomes 0 and screen 0 becomes 1. This matches the screen > 0 flag that
                // was sent.
                deviceVo!!.screen = if (deviceVo!!.screen > 0) 0 else 1
                adapter?.refreshLock(deviceVo!!.screen)
                showSuccess(R.string.done)
            } else showSuccess(R.string.fail)
            SetFanReq.HASH_CODE -> if (t as Boolean) {
                // The request asked for fan == 0, meaning turn on when the fan is off. Success
                // therefore maps 0 to 1 and any other value to 0.
                deviceVo!!.fan = if (deviceVo!!.fan != 0) 0 else 1
                adapter?.refreshFan(deviceVo!!.fan)
                showSuccess(R.string.done)
            } else showSuccess(R.string.operation_failed)
        }
    }

    override fun onFailSession(id: Int, failCode: Int, errorInfo: String?, callBackData: Any?) {
        super.onFailSession(id, failCode, errorInfo, callBackData)
        // A failed request of any kind stops the refresh spinner, including a failed
        // pull-to-refresh.
        mBind!!.swipeRefresh.isRefreshing = false
    }

    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        val operationVo = adapter.getItem(position) as OperationVo
        val title = operationVo.title
        // Items are matched by their displayed title against string resources, so the adapter's
        // titles must come from these same strings.
        when (title) {
            getString(R.string.switch_status) -> //设备开关
                SwitchReq(this, this, this, deviceVo!!.nid, deviceVo!!.status)
            getString(R.string.fan_switch) -> SetFanReq(
                this, this, this, deviceVo!!.nid,
                deviceVo!!.fan == 0
            )
            getString(R.string.level_reset) -> fragmentValueListener.onFragmentValue(5, null)
            getString(R.string.device_timer) ->
                fragmentValueListener.onFragmentValue(1, null)
            getString(R.string.lock_screen_switch) -> //锁屏开关
                DisplayReq(this, this, this, deviceVo!!.nid, deviceVo!!.screen > 0)
            getString(R.string.ambient_light) ->
                fragmentValueListener.onFragmentValue(8, deviceVo!!.nid)
        }
    }

    override fun onRefresh() {
        // Repeats the device request. The result returns under DeviceReq.HASH_CODE and rebinds the
        // whole screen.
        deviceReq!!.startRequest()
    }

    override fun onDeviceMore(value: String) {
        // The popup reports the chosen item by its text, which is compared against the same string
        // resources as its labels.
        when (value) {
            getString(R.string.group_setting) ->
                //分组设置
                fragmentValueListener.onFragmentValue(3, null)
            getString(R.string.device_record) ->
                fragmentValueListener.onFragmentValue(4, deviceVo!!.nid)
            getString(R.string.name_setting) ->
                //重命名
                InputDialog(requireContext(), InputDialog.INPUT.DEVICE_NAME, deviceVo!!.nickname, this).show()
            getString(R.string.delete_device) ->
                //删除设备
                CommonsUtils.showTips(requireContext(), R.string.delete_device_tips, this)
            getString(R.string.bind_device) -> {
                //绑定设备
                BleBindConfigReq(this, this, this, deviceVo!!.mac)
            }
        }
    }

    /**
     * 重命名
     */
    override fun onInput(value: String) {
        this.value = value
        // This listener is passed only to the rename dialog; the oil-name dialog uses its own
        // anonymous listener. The new name is kept in value until DeviceNameReq succeeds and
        // copies it into nickname.
        DeviceNameReq(this, this, this, deviceVo!!.nid, value)
    }

    /**
     * 删除设备
     */
    override fun onConfirm(type: Int) {
        // Reached from the delete confirmation tip. The type argument is ignored and this device's
        // nid is always deleted.
        DeviceDeleteReq(this, this, this, deviceVo!!.nid)
    }

    override fun onCancel() {}

    /**
     * 通过key来区分具体是哪一项更新
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onLevelUpdateEvent(event: DeviceUpdateEvent) {
        // With POSTING the handler runs on the poster's thread. Only "level" touches the view; the
        // other keys update data only. Unknown keys change nothing but still reach the intent
        // write below.
        when (event.key) {
            "summer" -> deviceVo!!.summerTime = event.any as Boolean
            "oil" -> deviceVo!!.oilName = event.any as String
            "level" -> {
                deviceVo!!.liquidLevel = event.any as Int
                //设置进度条
                mBind?.progressLevel?.progressTintList =
                    ColorStateList.valueOf(LayoutUtils.getLevelColor(deviceVo!!.liquidLevel))
            }
        }
        // The intent copy is kept in step with external updates, as the request handlers do.
        requireActivity().intent.putExtra("DEVICE", deviceVo)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_device_details
    }

    override fun onDestroyView() {
        // The device list is told to reload on leaving, so edits made here show up there.
        // Unregistering here pairs with the registration in init.
        EventBus.getDefault().post(DevicesRefreshEvent())
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
