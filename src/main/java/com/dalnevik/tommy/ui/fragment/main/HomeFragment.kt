/*
 * Device home screen that shows devices from DeviceSearchReq in a two-column grid, filters them
 * with a search debounced at 300 ms, and starts device-adding activities from its buttons. It is
 * registered on EventBus between init and onDestroyView, where a devices refresh event reloads the
 * grid.
 */
package com.dalnevik.tommy.ui.fragment.main

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.vallato.framework.utils.DensityUtils
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.smart.utils.Debounce
import com.dalnevik.tommy.R
import com.dalnevik.tommy.adapter.main.HomeAdapter
import com.dalnevik.tommy.databinding.FragmentHomeBinding
import com.dalnevik.tommy.event.device.DevicesRefreshEvent
import com.dalnevik.tommy.request.device.DeviceSearchReq
import com.dalnevik.tommy.ui.activity.device.DeviceConfigActivity
import com.dalnevik.tommy.ui.activity.device.ScanActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseRequestFragment<FragmentHomeBinding>(), TextWatcher, View.OnClickListener {
    private var adapter: HomeAdapter? = null
    private var debounce: Debounce? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun init() {
        EventBus.getDefault().register(this)
        mBind!!.setClick(this)
        mBind!!.homeView.setPadding(0, DensityUtils.getStatusBarHeight(), 0, 0)
        mBind!!.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        mBind!!.editSearch.addTextChangedListener(this)
        adapter = HomeAdapter(mBind!!.swipeRefresh, mBind!!.recyclerView, DeviceSearchReq())
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        if (debounce != null) debounce?.clear()
    }

    override fun afterTextChanged(p0: Editable?) {
        if (debounce == null) debounce = Debounce()
        debounce!!.clear()
        // Each edit cancels the pending search and schedules a new one 300 ms later, posted to the
        // home view before the adapter filters.
        debounce!!.debounce("search", { mBind!!.homeView.post { adapter!!.search(p0.toString()) } }, 300)
    }

    override fun onClick(p0: View?) {
        //扫描添加
        if (p0!!.id == R.id.add_scan) intentActivity(ScanActivity::class.java)
        //软件自动发现配网
        else DeviceConfigActivity.startActivity(requireContext(), true)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onDevicesRefreshEvent(event: DevicesRefreshEvent) {
        // POSTING runs this handler on the poster's thread; postDelayed moves the refresh onto the
        // root view's thread and waits 200 ms before reloading.
        mBind!!.root.postDelayed({ adapter!!.refresh() }, 200)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // Shutting down and clearing the debounce means a recreated view gets a new one from
        // afterTextChanged.
        if (debounce != null) debounce?.shutdown()
        debounce = null
        super.onDestroyView()
    }
}
