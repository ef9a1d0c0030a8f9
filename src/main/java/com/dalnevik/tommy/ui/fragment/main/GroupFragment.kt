/*
 * Group list screen in which a GroupAdapter loads groups through GroupListReq, a search box
 * filters them once typing pauses, and an input dialog creates new groups through AddGroupReq. The
 * fragment registers with EventBus in init and unregisters in onDestroyView. Between those calls,
 * refresh events reload the adapter, and update events from other screens patch or remove one row
 * by gid; one such update is the delete posted by group settings.
 */
package com.dalnevik.tommy.ui.fragment.main

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.vallato.framework.utils.DensityUtils
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.smart.utils.Debounce
import com.dalnevik.tommy.R
import com.dalnevik.tommy.adapter.main.GroupAdapter
import com.dalnevik.tommy.databinding.FragmentGroupBinding
import com.dalnevik.tommy.event.group.GroupRefreshEvent
import com.dalnevik.tommy.event.group.GroupUpdateEvent
import com.dalnevik.tommy.request.group.AddGroupReq
import com.dalnevik.tommy.request.group.GroupListReq
import com.dalnevik.tommy.weight.dialog.InputDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupFragment : BaseRequestFragment<FragmentGroupBinding>(), View.OnClickListener, TextWatcher,
    InputDialog.OnInputListener {
    override fun getLayoutId(): Int {
        return R.layout.fragment_group
    }

    private var adapter: GroupAdapter? = null
    private var debounce: Debounce? = null
    override fun init() {
        EventBus.getDefault().register(this)
        mBind!!.groupView.setPadding(0, DensityUtils.getStatusBarHeight(), 0, 0)
        mBind!!.editSearch.addTextChangedListener(this)
        mBind!!.setClick(this)
        adapter = GroupAdapter(mBind!!.swipeRefresh, mBind!!.recyclerView, GroupListReq())
    }

    override fun onClick(p0: View?) {
        if (CommonsUtils.isNotClick(p0!!)) return
        when (p0.id) {
            R.id.add_group -> InputDialog(requireContext(), InputDialog.INPUT.GROUP, "", this).show()
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    /**
     * Clearing here drops any pending search as soon as the text changes, so only the last edit in
     * a burst schedules one.
     */
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        debounce?.clear()
    }

    override fun afterTextChanged(p0: Editable?) {
        if (debounce == null) debounce = Debounce()
        debounce?.clear()
        // The search runs 300 ms after the last edit and is posted onto the group view so the
        // adapter is touched on that view's thread; keys typed 100 ms apart trigger a single
        // search, 300 ms after the final key.
        debounce?.debounce("search", { mBind!!.groupView.post { adapter!!.search(p0.toString()) } }, 300)
    }

    override fun onInput(value: String) {
        AddGroupReq(this, this, this, value)
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        when (id) {
            // add group result
            AddGroupReq.HASH_CODE -> {
                // The add result is cast to Int, and a value above zero counts as created, after
                // which the whole list is reloaded.
                if (t as Int > 0) {
                    showSuccess(R.string.done)
                    adapter!!.refresh()
                } else showFailed(R.string.fail)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onGroupRefreshEvent(event: GroupRefreshEvent) {
        adapter!!.refresh()
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onGroupUpdateEvent(event: GroupUpdateEvent) {
        // A linear scan finds the first row whose gid matches. With gids 3, 7, 9 and a delete
        // event for 7, row 1 is removed and the loop stops; with no match the list is left
        // unchanged.
        for (i in 0 until adapter!!.itemCount) {
            if (adapter!!.getItem(i).gid == event.groupVo.gid) {
                if (TextUtils.equals(event.key, "delete")) adapter!!.removeAt(i)
                else adapter!!.setData(i, event.groupVo)
                break
            }
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // Shutting down and nulling the debounce lets afterTextChanged build a fresh one if the
        // view is created again.
        if (debounce != null) debounce!!.shutdown()
        debounce = null
        super.onDestroyView()
    }
}
