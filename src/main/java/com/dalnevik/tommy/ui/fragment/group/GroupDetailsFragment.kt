/*
 * Shows one group's devices in a two-column grid, with buttons to switch the whole group on or
 * off, go back, or open settings. The group comes from the activity intent's "GROUP" extra. The
 * fragment listens on EventBus from init until onDestroyView: a GroupUpdateEvent renames the
 * group, and a GroupDeviceRefreshEvent reloads the list.
 */
package com.dalnevik.tommy.ui.fragment.group

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.vallato.framework.utils.DensityUtils
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.tommy.R
import com.dalnevik.tommy.adapter.main.HomeAdapter
import com.dalnevik.tommy.bean.group.GroupVo
import com.dalnevik.tommy.databinding.FragmentGroupDetailsBinding
import com.dalnevik.tommy.event.group.GroupDeviceRefreshEvent
import com.dalnevik.tommy.event.group.GroupUpdateEvent
import com.dalnevik.tommy.request.group.GroupDevicesReq
import com.dalnevik.tommy.request.group.GroupOperatorReq
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupDetailsFragment : BaseRequestFragment<FragmentGroupDetailsBinding>(),
    View.OnClickListener {
    private var adapter: HomeAdapter? = null
    private var groupVo: GroupVo? = null
    override fun init() {
        EventBus.getDefault().register(this)
        // Top padding equal to the status bar height keeps the content below the status bar.
        mBind!!.root.setPadding(0, DensityUtils.getStatusBarHeight(), 0, 0)
        mBind!!.setClick(this)
        groupVo = requireActivity().intent.getSerializableExtra("GROUP") as GroupVo?
        if (groupVo == null) return
        mBind!!.name = groupVo!!.name
        mBind!!.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        adapter = HomeAdapter(
            mBind!!.swipeRefresh, mBind!!.recyclerView, GroupDevicesReq(groupVo!!.gid)
        )
    }

    override fun onClick(v: View?) {
        if (groupVo == null) return
        when (v!!.id) {
            R.id.iv_back -> finishRight()
            // The same request type serves both buttons: true for all_boot, false for
            // all_shutdown.
            R.id.all_boot -> GroupOperatorReq(this, this, this, groupVo!!.gid, true)
            R.id.all_shutdown -> GroupOperatorReq(this, this, this, groupVo!!.gid, false)
            // Settings are handed to the host through fragmentValueListener with code 0 and no
            // value.
            R.id.iv_setting -> fragmentValueListener.onFragmentValue(0, null)
        }
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        // The parsed value is not inspected, so every result arriving here shows the done message.
        showSuccess(R.string.done)
    }

    /**
     * POSTING runs the handler on the poster's thread, so the rename happens inside the post call.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onGroupUpdateEvent(event: GroupUpdateEvent) {
        if (event.groupVo == null) return
        groupVo = event.groupVo
        mBind!!.name = groupVo!!.name
        // Writing the group back to the intent means fragments that later read "GROUP" from this
        // activity get the new name.
        requireActivity().intent.putExtra("GROUP", groupVo)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onGroupDeviceRefreshEvent(event: GroupDeviceRefreshEvent) {
        adapter!!.refresh()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.fragment_group_details
}
