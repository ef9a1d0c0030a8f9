/*
 * Shows a form for adding or editing one timer, for a group or for a single device, and sends the
 * result to the matching request. init reads the arguments, fills the name field, the hour and
 * minute wheels, the week wheel and the two rulers, all from one TimerVo. submit writes the inputs
 * back into that TimerVo and sends a group, BLE or ordinary request, or hands it to TimerVo.set.
 * onParseSuccess shows the result, posts an EventBus event and closes the page. The wheels' touch
 * callbacks stop the enclosing scroll view from taking their drag gestures.
 */
package com.dalnevik.tommy.ui.fragment.device.timer

import android.text.TextUtils
import android.view.View

import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.DensityUtils
import com.vallato.framework.utils.StringUtils
import com.dalnevik.ble.BleManage
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.view.wheelview.WheelView
import com.dalnevik.commons.view.wheelview.adapter.ArrayWheelAdapter
import com.dalnevik.commons.view.wheelview.adapter.NumericWheelAdapter
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.bean.device.TimerVo
import com.dalnevik.tommy.bean.device.TypeVo
import com.dalnevik.tommy.bean.group.GroupVo
import com.dalnevik.tommy.databinding.FragmentAddTimerBinding
import com.dalnevik.tommy.event.device.TimerRefreshEvent
import com.dalnevik.tommy.event.device.TimerUpdateEvent
import com.dalnevik.tommy.event.group.GroupTimerEvent
import com.dalnevik.tommy.request.device.timer.BleTimerSetReq
import com.dalnevik.tommy.request.device.timer.TimerSetReq
import com.dalnevik.tommy.request.group.GroupTimerSetReq
import com.dalnevik.tommy.ui.activity.device.DeviceConfigActivity
import com.dalnevik.tommy.ui.activity.group.GroupActivity
import com.dalnevik.tommy.weight.view.ruler.RulerView

import org.greenrobot.eventbus.EventBus

class AddTimerFragment : BaseRequestFragment<FragmentAddTimerBinding>(), RulerView.OnValueChangeListener,
    View.OnClickListener, WheelView.OnWheelTouchListener {
    //定时器实体
    private var timerVo: TimerVo? = null
    /**
     * Index of the edited timer in the group list; -1 means a new timer. submit sets it after the
     * first append.
     */
    private var position = -1
    /**
     * Fallback name, used when the name field is left empty.
     */
    private var name = ""
    private var deviceVo: DeviceVo? = null
    private var groupVo: GroupVo? = null
    private var timers: MutableList<TimerVo>? = null
    private lateinit var weeks: Array<String>
    private val weekList = ArrayList<String>()

    override fun getLayoutId(): Int = R.layout.fragment_add_timer

    override fun init() {
        mBind!!.click = this
        mBind!!.root.setPadding(0, DensityUtils.statusBarHeight, 0, 0)
        mBind!!.foggingRuler.setOnValueChangeListener(this)
        mBind!!.pauseRuler.setOnValueChangeListener(this)
        // In a group, the whole timer list arrives as an argument. A new timer is named after its
        // list position, so three existing timers give the name "4".
        position = requireArguments().getInt("POSITION", -1)
        if (requireContext() is GroupActivity) {
            timers = requireArguments().getSerializable("TIMERS") as MutableList<TimerVo>
            if (position > -1) timerVo = timers!![position]
            else name = (timers!!.size + 1).toString()
        } else {
            deviceVo = requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo?
            timerVo = if (arguments != null && requireArguments().containsKey("TIMER")) {
                requireArguments().getSerializable("TIMER") as TimerVo?
            } else {
                // Without a TIMER argument, the device path also treats the timer as new and uses
                // the position as its name.
                name = position.toString()
                null
            }
            // The name can be edited only for a known device that is not single.
            mBind?.etName?.isEnabled = !(deviceVo == null || deviceVo!!.isSingle)
        }
        //新增情况
        if (timerVo == null) {
            timerVo = TimerVo().apply { name = this@AddTimerFragment.name }
            mBind?.title?.setText(R.string.add_timer)
        } else mBind?.title?.setText(R.string.edit_timer)
        mBind!!.etName.setText(timerVo!!.name)
        initType()
        initWeek()
        // start and stop are minutes since midnight, so 90 splits into hour 1 and minute 30. The
        // wheels start at 0, so item index equals value.
        initWheel(mBind!!.openHour, 0, 23, timerVo!!.start / 60)
        initWheel(mBind!!.offHour, 0, 23, timerVo!!.stop / 60)
        initWheel(mBind!!.openMinute, 0, 59, timerVo!!.start % 60)
        initWheel(mBind!!.offMinute, 0, 59, timerVo!!.stop % 60)
        // A run or suspend of 0 keeps the ruler at the type minimum set in initType.
        if (timerVo!!.run > 0)
            mBind!!.foggingRuler.setSelectedValue(timerVo!!.run.toFloat())
        if (timerVo!!.suspend > 0)
            mBind!!.pauseRuler.setSelectedValue(timerVo!!.suspend.toFloat())
    }

    /**
     * 初始化类型相关
     */
    private fun initType() {
        // Without a device, a default TypeVo supplies the ruler bounds.
        val type = deviceVo?.type ?: TypeVo()
        mBind!!.foggingRuler.setMinMaxValue(type.minRun.toFloat(), type.maxRun.toFloat())
        mBind!!.pauseRuler.setMinMaxValue(type.minSuspend.toFloat(), type.maxSuspend.toFloat())
        mBind!!.foggingRuler.setSelectedValue(type.minRun.toFloat())
        mBind!!.pauseRuler.setSelectedValue(type.minSuspend.toFloat())
    }

    /**
     * 加载星期数据
     */
    private fun initWeek() {
        // weekList shows entries of weeks in a device-specific order; timerVo.mode and the saved
        // mode are indexes into weeks, not into weekList.
        weeks = AppUtils.getArray(requireContext(), R.array.timer_week)!!
        var index = 0
        if (deviceVo?.isDevice513 == true) {
            weekList.add(getString(R.string.sun_sat))
            weekList.add(weeks[15])
            weekList.add(weeks[9])
            weekList.add(weeks[17])
            weekList.add(weeks[11])
            weekList.add(weeks[16])
            weekList.add(weeks[10])
            weekList.add(weeks[6])
            for (i in 0..5) weekList.add(weeks[i])
        } else {
            weekList.add(weeks[9])
            weekList.add(weeks[11])
            weekList.add(weeks[12])
            for (i in 0..14)
                if (i != 9 && i != 11 && i != 12) weekList.add(weeks[i])
        }
        mBind!!.weekWheel.setOnWheelTouchListener(this)
        mBind!!.weekWheel.setAdapter(ArrayWheelAdapter(weekList))
        // A mode whose text equals the sun_sat string leaves the wheel on item 0; any other mode
        // is looked up by text in weekList.
        if (!TextUtils.equals(weeks[timerVo!!.mode], getString(R.string.sun_sat)))
            index = weekList.indexOf(weeks[timerVo!!.mode])
        mBind!!.weekWheel.setCurrentItem(index)
    }

    /**
     * 初始化滚动条
     */
    private fun initWheel(wheel: WheelView, min: Int, max: Int, currentPosition: Int) {
        wheel.setOnWheelTouchListener(this)
        wheel.setAdapter(NumericWheelAdapter(min, max))
        wheel.setCurrentItem(currentPosition)
    }

    /**
     * The ruler value is truncated to an integer and shown as text; submit parses these two texts
     * back into run and suspend.
     */
    override fun onChange(v: RulerView?, value: Float) {
        when (v!!.id) {
            R.id.fogging_ruler -> mBind!!.foggingSelect.setText(value.toInt().toString())
            R.id.pause_ruler -> mBind!!.pauseSelect.setText(value.toInt().toString())
        }
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.iv_back -> popBackStack()
            R.id.tv_use -> submit()
        }
    }

    /**
     * 提交数据
     */
    private fun submit() {
        // An empty name field falls back to the default name from init.
        var name = mBind!!.etName.text.toString()
        if (TextUtils.isEmpty(name)) name = this.name
        // The wheel items are converted back to minutes, so 8:15 gives 495. Start must be strictly
        // earlier than stop, so a range past midnight is rejected.
        val start = mBind!!.openHour.currentItem * 60 + mBind!!.openMinute.currentItem
        val stop = mBind!!.offHour.currentItem * 60 + mBind!!.offMinute.currentItem
        if (start >= stop) {
            CommonsUtils.showTips(context, R.string.timer_time_tips)
            return
        }
        //单设备快速新增定时器
        if (deviceVo != null && timerVo!!.nid <= 0L) timerVo!!.nid = deviceVo!!.nid
        else if (groupVo != null) timerVo!!.gid = groupVo!!.gid
        timerVo!!.name = name
        timerVo!!.run = mBind!!.foggingSelect.text.toString().toInt()
        timerVo!!.suspend = mBind!!.pauseSelect.text.toString().toInt()
        timerVo!!.start = start
        timerVo!!.stop = stop
        val week = weekList[mBind!!.weekWheel.currentItem]
        // The sun_sat entry is stored as mode 12; every other entry is stored as its index in
        // weeks.
        timerVo!!.mode =
            if (TextUtils.equals(week, getString(R.string.sun_sat))) 12 else weeks.indexOf(week)
        if (requireContext() is GroupActivity) {
            val groupVo =
                requireActivity().intent.getSerializableExtra("GROUP") as GroupVo
            // A new timer is appended and position moves to it, so a second submit replaces that
            // entry instead of appending again. The whole list is sent for the group.
            if (position == -1) { timers!!.add(timerVo!!); position = timers!!.lastIndex }
            else timers!![position] = timerVo!!
            GroupTimerSetReq(this, this, this, groupVo.gid, timers!!)
        } else {
            if (requireContext() is DeviceConfigActivity) {
                // Changes from DeviceConfigActivity need a live BLE connection, otherwise they
                // stop with a tip.
                if (!BleManage.get().isConnected) {
                    CommonsUtils.showTips(requireContext(), R.string.ble_offline_tips)
                    return
                }
                // For a single device, a missing timerId is drawn at random. Math.random() in
                // [0,1) times 6 plus 1 gives [1,7); times 100000 and truncated, that gives 100000
                // to 699999. TimerVo.set then takes over with no request object.
                if (deviceVo!!.isSingle) {
                    showLoading()
                    if (timerVo!!.timerId <= 0) timerVo!!.timerId = (((Math.random() * 6 + 1) * 100000).toInt())
                    TimerVo.set(timerVo!!)
                    return
                }
                BleTimerSetReq(this, this, this, timerVo!!)
            } else TimerSetReq(this, this, this, timerVo!!)
        }
    }

    /**
     * Results arriving after the fragment is detached are dropped, so nothing touches a missing
     * view or back stack.
     */
    override fun onParseSuccess(id: Int, data: Any?, isFromEvent: Boolean, callBackData: Any?) {
        if (!isAdded) return
        when (id) {
            // The group request returns a Boolean. On true the page closes and the updated list is
            // posted to the group screen.
            GroupTimerSetReq.HASH_CODE -> {
                (data as Boolean).run {
                    if (!this) showFailed(R.string.operation_failed)
                    else {
                        showFailed(R.string.done)
                        popBackStack()
                        EventBus.getDefault().post(GroupTimerEvent(timers!!))
                    }
                }
            }
            TimerSetReq.HASH_CODE -> {
                if ((data as Boolean)) {
                    showSuccess(R.string.done)
                    // A timer with an id posts an update; otherwise a refresh event is posted,
                    // whose flag is true in this branch.
                    if (timerVo!!.timerId > 0) EventBus.getDefault().post(TimerUpdateEvent(timerVo!!))
                    else EventBus.getDefault().post(TimerRefreshEvent(timerVo!!.timerId < 1))
                    popBackStack()
                } else showFailed(R.string.operation_failed)
            }
            BleTimerSetReq.HASH_CODE -> {
                // The BLE reply counts as success when it is the text "true" or any numeric
                // string.
                if (data != null && (data == "true" || StringUtils.isNumber(data.toString()))) {
                    showSuccess(R.string.done)
                    if (timerVo!!.timerId > 0) EventBus.getDefault().post(TimerUpdateEvent(timerVo!!))
                    else EventBus.getDefault().post(TimerRefreshEvent(timerVo!!.timerId < 1))
                    popBackStack()
                } else showFailed(R.string.operation_failed)
            }
        }
    }

    override fun onTouchUp() {
        // Releasing the wheel lets the scroll view intercept touches again.
        mBind!!.scrollView.requestDisallowInterceptTouchEvent(false)
    }

    override fun onTouchDown() {
        // While a wheel is pressed, the scroll view may not take the gesture, so vertical drags
        // turn the wheel instead of scrolling the page.
        mBind!!.scrollView.requestDisallowInterceptTouchEvent(true)
    }
}
