/*
 * Edits a device's nickname, group and buy/own property, then saves them. init reads the device
 * from the activity intent, wires listeners and requests the group list. onParseSuccess dispatches
 * each request result by id: it builds or refreshes the group adapter, finishes after a save, or
 * inserts a newly created group. The full group list is kept in groups, and typing in the group
 * field filters it into the adapter. The adapter exists only after the group list arrives, so
 * later adapter calls depend on that order.
 */
package com.dalnevik.tommy.ui.fragment.device.add

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.utils.DensityUtils
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.smart.utils.Debounce
import com.dalnevik.tommy.R
import com.dalnevik.tommy.adapter.device.SmartGroupAdapter
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.bean.group.GroupDataVo
import com.dalnevik.tommy.bean.group.GroupVo
import com.dalnevik.tommy.databinding.FragmentDeviceInfoBinding
import com.dalnevik.tommy.event.device.DevicesRefreshEvent
import com.dalnevik.tommy.request.device.DeviceInfoReq
import com.dalnevik.tommy.request.group.AddGroupReq
import com.dalnevik.tommy.request.group.GroupListReq
import com.dalnevik.tommy.ui.activity.device.DeviceActivity
import com.dalnevik.tommy.weight.dialog.InputDialog
import org.greenrobot.eventbus.EventBus

class DeviceInfoFragment : BaseRequestFragment<FragmentDeviceInfoBinding>(), View.OnClickListener, InputDialog.OnInputListener, OnItemClickListener, TextWatcher, View.OnFocusChangeListener, View.OnTouchListener, View.OnKeyListener {
    private var deviceVo: DeviceVo? = null
    /**
     * Name last entered in the create-group dialog; AddGroupReq's result carries only the new id,
     * so this name is paired with it.
     */
    private var value: String = ""
    /**
     * Unfiltered source list that afterTextChanged filters from.
     */
    private var groups = mutableListOf<GroupVo>()
    private var adapter: SmartGroupAdapter? = null
    private var params: ViewGroup.LayoutParams? = null
    /**
     * Group picked from the list; while null, save sends gid 0.
     */
    private var groupVo: GroupVo? = null
    private var debounce: Debounce? = null

    override fun init() {
        // Requires a DeviceVo under the DEVICE extra; the cast fails otherwise.
        deviceVo = requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo
        mBind!!.click = this
        // The root must be focusable and focused to receive key events, so that onKey can catch
        // the back key.
        mBind!!.root.run {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(this@DeviceInfoFragment)
        }
        mBind!!.titleBar.setBackClick(this)
        mBind!!.root.setOnTouchListener(this)
        mBind!!.editGroup.addTextChangedListener(this)
        mBind!!.editGroup.onFocusChangeListener = this
        deviceVo?.run {
            // Prefills the nickname with the device type's typeCode when a type is present.
            type?.run { mBind!!.editNickname.setText(typeCode) }
        }

        GroupListReq(this, this, this)
    }

    /**
     * Caps the dropdown at 150dip once it holds 5 or more items: 7 groups give a fixed 150dip
     * scrolling list, 3 groups wrap their content.
     */
    private fun groupHeight() {
        if (params == null) {
            params = mBind!!.groupRecycler.layoutParams
        }
        if (adapter!!.itemCount >= 5) {
            params!!.height = DensityUtils.dip2px("150dip")
        } else {
            params!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        mBind!!.groupRecycler.layoutParams = params
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_back -> finishRight()
            R.id.btn_save -> {
                val name = mBind!!.editNickname.text.toString()
                if (TextUtils.isEmpty(name)) {
                    CommonsUtils.showTips(requireContext(), R.string.nickname_tips)
                    return
                }
                // Sends gid 0 when no group was chosen; the last argument is true only when
                // radio_buy is checked.
                DeviceInfoReq(this, this, this, deviceVo!!.nid, name, groupVo?.gid ?: 0, mBind!!.groupProperty.checkedRadioButtonId == R.id.radio_buy)
            }
            R.id.edit_group -> mBind!!.groupView.visibility = if (mBind!!.groupView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            R.id.click_create_group -> InputDialog(requireContext(), InputDialog.INPUT.GROUP, "", this).show()
        }
    }

    override fun onInput(value: String) {
        this.value = value
        AddGroupReq(this, this, this, value)
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        when (id) {
            // device info saved
            DeviceInfoReq.HASH_CODE -> if (t as Boolean) {
                finishRight()
                DeviceActivity.startActivity(requireContext(), deviceVo!!)
                EventBus.getDefault().post(DevicesRefreshEvent())
            }
            // group list loaded
            GroupListReq.HASH_CODE -> (t as GroupDataVo).run {
                // A copy is kept in groups, so later filtering of the adapter never shrinks this
                // source.
                groups = groupDatas.toMutableList()
                if (adapter == null) {
                    adapter = SmartGroupAdapter(mBind!!.groupRecycler, groupDatas).apply { setOnItemClickListener(this@DeviceInfoFragment) }
                } else {
                    adapter!!.setList(groupDatas)
                }
                groupHeight()
            }
            // group created
            AddGroupReq.HASH_CODE -> {
                val gid = t as Int
                // Only a positive id counts as created; the new group goes to the top of both
                // lists and is scrolled into view.
                if (gid > 0) {
                    val groupVo = GroupVo(gid.toLong(), value)
                    groups.add(0, groupVo)
                    adapter!!.addData(0, groupVo)
                    mBind!!.groupRecycler.scrollToPosition(0)
                    groupHeight()
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        groupVo = adapter.getItem(position) as GroupVo
        mBind!!.editGroup.setText(groupVo!!.name)
        mBind!!.groupView.visibility = View.GONE
    }

    override fun afterTextChanged(p0: Editable) {
        var list = mutableListOf<GroupVo>()
        // Empty text shows all groups. Otherwise the match is a case-sensitive substring test, so
        // "Kit" matches "Kitchen" but not "kitchen".
        if (TextUtils.isEmpty(p0.toString())) {
            list = groups
        } else {
            groups.forEach {
                if (it.name.contains(p0.toString())) {
                    list.add(it)
                }
            }
        }
        // Posted so the adapter update runs after the current text change; it is skipped if the
        // group list has not loaded yet.
        mBind!!.groupView.post {
            val adapter = adapter ?: return@post
            adapter.setList(list)
            groupHeight()
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        mBind!!.groupView.visibility = if (hasFocus) View.VISIBLE else View.GONE
    }

    /**
     * Any touch on the root hides the dropdown, and the touch is consumed.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        mBind!!.groupView.visibility = View.GONE
        return true
    }

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Back key leaves the same way as the title bar's back button; other keys pass through.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishRight()
            true
        } else {
            false
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun getLayoutId() = R.layout.fragment_device_info

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

}
