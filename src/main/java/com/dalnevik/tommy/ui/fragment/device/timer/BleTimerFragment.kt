/*
 * Shows the timers stored on a Bluetooth device and lets the user add, open or delete them. init
 * registers mBluetoothCallback and sends the timer-list request, and the list reply fills the
 * adapter and stops the spinner. Adding or opening a timer hands a Bundle to the host through
 * fragmentValueListener with code 2. A long-press stores the chosen timer in timerVo and shows a
 * delete popup, whose selection calls TimerVo.delete. The delete reply then removes that same
 * stored timer, and a successful save reply pops back and asks for the list again.
 */
package com.dalnevik.tommy.ui.fragment.device.timer

import android.os.Bundle
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.pull.listener.OnItemLongClickListener
import com.vallato.framework.ui.FrameworkFragment
import com.vallato.framework.utils.DensityUtils
import com.dalnevik.ble.BleManage
import com.dalnevik.ble.callback.BluetoothCallback
import com.dalnevik.ble.utils.BleUtils
import com.dalnevik.commons.popup.SelectPopupWindow
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.adapter.device.BleTimerAdapter
import com.dalnevik.tommy.bean.device.TimerVo
import com.dalnevik.tommy.databinding.FragmentTimerListBinding
import com.dalnevik.tommy.utils.Utils

import java.io.Serializable

class BleTimerFragment : FrameworkFragment<FragmentTimerListBinding>(), View.OnClickListener, OnItemClickListener, OnItemLongClickListener, SelectPopupWindow.OnPopupSelectListener, SwipeRefreshLayout.OnRefreshListener {
    private val bleManage = BleManage.get()
    private var adapter: BleTimerAdapter? = null
    /**
     * Holds the timer picked by the last long-press; onSelect and the delete reply both read it,
     * so it must stay set until that reply arrives.
     */
    private var timerVo: TimerVo? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_timer_list
    }

    override fun init() {
        bleManage.register(this, mBluetoothCallback)
        Utils.setSwipeRefresh(mBind!!.swipeRefresh)
        mBind!!.swipeRefresh.setOnRefreshListener(this)
        mBind!!.click = this
        mBind!!.root.setPadding(0, DensityUtils.getStatusBarHeight(), 0, 0)
        adapter = BleTimerAdapter(mBind!!.recyclerView)
        adapter!!.setOnItemClickListener(this)
        adapter!!.setOnItemLongClickListener(this)
        // The spinner is shown before the request goes out and is cleared only when the list reply
        // is handled in onBytes.
        mBind!!.swipeRefresh.setRefreshing(true)
        // ask the device for its timer list
        BleUtils.writeFunction(8.toByte())
    }

    override fun onClick(view: View?) {
        if (!isAdded) return
        var bundle: Bundle
        when (view!!.id) {
            R.id.iv_back -> popBackStack()
            R.id.iv_add_timer -> {
                // Caps the list at five timers: with 5 or more items the tip is shown and no
                // editor opens.
                if (adapter != null && adapter!!.getItemCount() >= 5) {
                    CommonsUtils.showTips(requireContext(), R.string.timer_size_tips)
                    return
                }
                bundle = Bundle()
                // A new timer gets the position one past the current count, e.g. 3 timers gives
                // POSITION 4.
                bundle.putInt("POSITION", adapter!!.getData().size + 1)
                fragmentValueListener!!.onFragmentValue(2, bundle)
            }
        }
    }

    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        val bundle = Bundle()
        bundle.putSerializable("TIMER", adapter.getItem(position) as Serializable?)
        fragmentValueListener!!.onFragmentValue(2, bundle)
    }

    override fun onItemLongClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int): Boolean {
        timerVo = adapter.getItem(position) as TimerVo?
        SelectPopupWindow.init(requireContext())
                .title(R.string.delete_timer, 12, R.color.popup_text_top, R.drawable.back_popup_bottom_line)
                .select(arrayOf(getString(R.string.delete)), 15, R.color.device_shut_down, R.drawable.back_popup_bottom_line)
                .cancel(R.string.cancel, 15, R.color.popup_text_top)
                .listener(this).show()
        return false
    }

    override fun onSelect(position: Int) {
        // The loading view stays up until a save or delete reply calls dismissLoading; position is
        // not read because the popup offers only one option.
        showLoading()
        TimerVo.delete(timerVo!!.timerId)
    }

    override fun onRefresh() {
        BleUtils.writeFunction(8.toByte())
    }

    private val mBluetoothCallback: BluetoothCallback = object : BluetoothCallback() {
        override fun onBytes(bytes: ByteArray) {
            super.onBytes(bytes)
            // Byte 3 carries the message type, and in the save and delete replies byte 4 carries
            // the status, where 0 means success.
            val type = bytes[3]
            when (type) {
                // timer list reply
                (-120).toByte() -> {
                    if (adapter != null) {
                        adapter!!.setNewInstance(TimerVo.getTimers(bytes))
                    }
                    if (adapter != null) {
                        adapter!!.loadMoreComplete(false)
                    }
                    mBind!!.swipeRefresh.setRefreshing(false)
                }
                // timer save reply
                (-124).toByte() -> {
                    dismissLoading()
                    if (bytes.get(4).toInt() == 0) {
                        popBackStack()
                        // After a successful save the screen is popped and the list is requested
                        // again 200 ms later, so the list picks up the saved timer.
                        BleUtils.writeDelayFunction(8.toByte(), 200L)
                        return
                    }
                    CommonsUtils.showTips(requireContext(), R.string.operation_failed)
                }
                // timer delete reply
                (-123).toByte() -> {
                    dismissLoading()
                    if (bytes.get(4).toInt() == 0) {
                        if (adapter != null) {
                            // Removes the timer remembered from the long-press; the reply itself
                            // does not say which timer was deleted.
                            adapter!!.delete(timerVo!!)
                        }
                    } else {
                        CommonsUtils.showTips(requireContext(), R.string.operation_failed)
                    }
                }
            }
        }
    }
}
