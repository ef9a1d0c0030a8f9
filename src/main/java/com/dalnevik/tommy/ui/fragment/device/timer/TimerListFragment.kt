/*
 * Lists timers for either a group or a single device, depending on the host activity, and handles
 * adding, editing and deleting them. init builds a GroupTimerReq from the group's gid under
 * GroupActivity, or otherwise a TimerListReq from the device nid, and hands it to TimerListAdapter
 * to load. EventBus events refresh the list, replace one timer or swap in a whole group list; init
 * registers for them and onDestroyView unregisters. A long-press stores timerVo, and onSelect
 * sends either a group timer set that leaves it out or a device delete. onParseSuccess then
 * removes timerVo locally.
 */
package com.dalnevik.tommy.ui.fragment.device.timer

import android.os.Bundle
import android.view.View

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.pull.listener.OnItemLongClickListener
import com.vallato.framework.utils.DensityUtils
import com.dalnevik.commons.popup.SelectPopupWindow
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.adapter.device.TimerListAdapter
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.bean.device.TimerVo
import com.dalnevik.tommy.bean.group.GroupVo
import com.dalnevik.tommy.databinding.FragmentTimerListBinding
import com.dalnevik.tommy.event.device.TimerRefreshEvent
import com.dalnevik.tommy.event.device.TimerUpdateEvent
import com.dalnevik.tommy.event.group.GroupTimerEvent
import com.dalnevik.tommy.request.BeanListRequest
import com.dalnevik.tommy.request.device.timer.DeleteTimerReq
import com.dalnevik.tommy.request.device.timer.TimerListReq
import com.dalnevik.tommy.request.group.GroupTimerReq
import com.dalnevik.tommy.request.group.GroupTimerSetReq
import com.dalnevik.tommy.ui.activity.device.DeviceConfigActivity
import com.dalnevik.tommy.ui.activity.group.GroupActivity

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TimerListFragment : BaseRequestFragment<FragmentTimerListBinding>(), View.OnClickListener, OnItemClickListener, OnItemLongClickListener, SelectPopupWindow.OnPopupSelectListener {
    private var adapter: TimerListAdapter? = null
    private var deviceVo: DeviceVo? = null
    private var timerVo: TimerVo? = null
    private var groupVo: GroupVo? = null
    /**
     * True only while a DeviceConfigActivity host is owed one TimerVo.sync call; onTimerRefresh
     * clears it after the next refresh.
     */
    private var sync = false
    override fun getLayoutId(): Int {
        return R.layout.fragment_timer_list
    }

    override fun init() {
        EventBus.getDefault().register(this)
        mBind!!.click = this
        mBind!!.root.setPadding(0, DensityUtils.getStatusBarHeight(), 0, 0)
        val request: BeanListRequest<*>
        if (requireContext() is GroupActivity) {
            // Under a GroupActivity host the GROUP extra is required, and its gid selects the
            // group request.
            groupVo = requireActivity().intent.getSerializableExtra("GROUP") as GroupVo
            request = GroupTimerReq(groupVo!!.gid)
        } else {
            if (requireActivity().intent != null && requireActivity().intent.getSerializableExtra("DEVICE") != null) {
                deviceVo = requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo
                // Sync is armed only when a DEVICE extra came with the intent and the host is
                // DeviceConfigActivity, so the first loaded list gets synced.
                sync = requireContext() is DeviceConfigActivity
            }
            // Without a DEVICE extra the request is built with nid 0L.
            request = TimerListReq(if (deviceVo != null) deviceVo!!.nid else 0L)
        }
        adapter = TimerListAdapter(mBind!!.swipeRefresh, mBind!!.recyclerView, request)
        // Only a DeviceConfigActivity host receives refresh callbacks, so sync can never fire
        // under other hosts.
        if (requireContext() is DeviceConfigActivity) adapter!!.setOnTimerRefreshListener(onTimerRefreshListener)
        adapter!!.setOnItemClickListener(this)
        adapter!!.setOnItemLongClickListener(this)
    }

    private val onTimerRefreshListener: TimerListAdapter.OnTimerRefreshListener = object : TimerListAdapter.OnTimerRefreshListener {
        override fun onTimerRefresh() {
            if (sync && isAdded) TimerVo.sync(adapter!!.getData())
            // Cleared after every refresh, whether or not it synced, so one arming leads to at
            // most one TimerVo.sync.
            sync = false
        }
    }

    override fun onClick(view: View?) {
        if (!isAdded) return
        when (view!!.id) {
            R.id.iv_back -> popBackStack()
            R.id.iv_add_timer -> {
                if (adapter != null && adapter!!.getItemCount() >= 5) {
                    CommonsUtils.showTips(requireContext(), R.string.timer_size_tips)
                    return
                }
                val bundle = Bundle()
                if (requireContext() is GroupActivity) {
                    // A group host passes POSITION -1 along with the whole current list as TIMERS.
                    // A device host passes one past the count instead, e.g. 2 timers gives
                    // POSITION 3.
                    bundle.putInt("POSITION", -1)
                    bundle.putSerializable("TIMERS", adapter!!.getData() as Serializable?)
                } else {
                    bundle.putInt("POSITION", adapter!!.getData().size + 1)
                }
                fragmentValueListener!!.onFragmentValue(2, bundle)
            }
        }
    }

    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        val bundle = Bundle()
        if (requireContext() is GroupActivity) {
            // For groups the editor gets the tapped index plus the whole list rather than the
            // single item.
            bundle.putInt("POSITION", position)
            bundle.putSerializable("TIMERS", adapter.getData() as Serializable?)
        } else {
            bundle.putSerializable("TIMER", adapter.getItem(position) as Serializable?)
        }
        fragmentValueListener!!.onFragmentValue(2, bundle)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onTimerRefreshEvent(event: TimerRefreshEvent) {
        adapter!!.refresh()
        // Re-arms sync only when the event asks for it and the host is DeviceConfigActivity. The
        // refreshed data then reaches onTimerRefresh.
        sync = requireContext() is DeviceConfigActivity && event.sync
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onTimerUpdateEvent(event: TimerUpdateEvent) {
        adapter!!.update(event.timerVo)
        // Replaces the matching row in the adapter and passes the same timer to TimerVo.set.
        TimerVo.set(event.timerVo)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onGroupTimerEvent(event: GroupTimerEvent) {
        // Swaps in the event's whole timer list, then calls loadMoreComplete(false) on the
        // adapter.
        if (adapter != null) adapter!!.setNewInstance(event.timers)
        if (adapter != null) adapter!!.loadMoreComplete(false)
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
        if (requireContext() is GroupActivity) {
            val timerVos: MutableList<TimerVo> = ArrayList()
            timerVos.addAll(adapter!!.getData())
            // Groups have no single-timer delete here: a copy of the list without the chosen timer
            // is sent as the group's full timer set, and the adapter's own list is left untouched
            // until the reply.
            timerVos.remove(timerVo)
            GroupTimerSetReq(this, this, this, groupVo!!.gid, timerVos)
            return
        }
        // Device deletes carry a flag saying whether the host is DeviceConfigActivity; nothing is
        // sent if no timer has been stored.
        if (timerVo != null) DeleteTimerReq(this, this, this, timerVo!!.timerId, requireContext() is DeviceConfigActivity)
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        // only results of the timer delete and group timer set requests are handled here
        if (id != DeleteTimerReq.HASH_CODE && id != GroupTimerSetReq.HASH_CODE) return
        // Both handled requests yield a Boolean. On true the stored timerVo is removed from the
        // adapter and from TimerVo, so a group's on-screen list then matches the set that was
        // sent.
        if (t as Boolean) {
            adapter!!.remove(timerVo!!)
            TimerVo.delete(timerVo!!.timerId)
            showSuccess(R.string.done)
            return
        }
        showFailed(R.string.fail)
    }

    override fun onDestroyView() {
        // Unregistering before super stops the adapter-driven event handlers from running once the
        // view is torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
