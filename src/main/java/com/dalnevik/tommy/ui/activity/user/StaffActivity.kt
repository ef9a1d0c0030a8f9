/*
 * Shows the staff list in a RecyclerFragment built from StaffListAdapter and StaffListReq, with a
 * title, a background colour and an add icon. Tapping the icon calls onOther, which opens
 * AddStaffFragment. Any RecyclerRefreshEvent on the default EventBus reloads the list. The
 * activity is subscribed from init until onDestroy.
 */
package com.dalnevik.tommy.ui.activity.user

import android.os.Bundle

import com.vallato.framework.ui.FragmentNavigation
import com.vallato.framework.utils.AppUtils
import com.dalnevik.commons.listener.OnOtherListener
import com.dalnevik.commons.ui.BaseActivity
import com.dalnevik.commons.ui.RecyclerFragment
import com.dalnevik.tommy.R
import com.dalnevik.tommy.adapter.user.staff.StaffListAdapter
import com.dalnevik.tommy.event.RecyclerRefreshEvent
import com.dalnevik.tommy.request.user.staff.StaffListReq
import com.dalnevik.tommy.ui.fragment.user.AreaFragment
import com.dalnevik.tommy.ui.fragment.user.staff.AddStaffFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StaffActivity : BaseActivity(), OnOtherListener {

    private var navigation: FragmentNavigation? = null
    /**
     * Assigned in init before the fragment is opened. The event handler relies on it being set,
     * because it is read without a check.
     */
    private lateinit var fragment: RecyclerFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        AppUtils.translucentStatusBar(this, true)
        init()
    }

    private fun init() {
        // Registering here means events can only arrive after this point. The fragment field is
        // assigned a few lines later in the same call on the main thread.
        EventBus.getDefault().register(this)
        navigation = FragmentNavigation.newInstance(this, R.id.frame_layout)
        // Passing this as the other listener routes taps on the ic_add icon to onOther.
        fragment = RecyclerFragment().title(R.string.staff_manage).back(R.color.personal_bg).other(R.mipmap.ic_add, this)
                .create(StaffListAdapter(), StaffListReq())
        navigation?.openFragment(fragment, false, false)
    }

    /**
     * POSTING runs refresh on whichever thread posted the event, with no switch to the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onRecyclerRefreshEvent(even: RecyclerRefreshEvent) {
        fragment.refresh()
    }

    /**
     * The argument is ignored, and every tap opens a new AddStaffFragment.
     */
    override fun onOther(other: Any?) {
        navigation?.openAnimateFragment(AddStaffFragment::class.java, null)
    }

    /**
     * Only code 0 is handled, opening AreaFragment. Other codes are ignored.
     */
    override fun onFragmentValue(value: Int, obj: Any?) {
        when (value) {
            0 -> {
                navigation?.openAnimateFragment(AreaFragment::class.java, null)
            }
        }
    }

    override fun onDestroy() {
        // Unregistered before super, so no refresh event reaches the fragment after the activity
        // is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
