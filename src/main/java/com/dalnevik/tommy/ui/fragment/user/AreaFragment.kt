/*
 * Lets the user pick an area code. init loads AreaVo.getAreas() on a background thread while a
 * loading indicator shows, then hands the list to the adapter on the UI thread. Touching the
 * AssortView index shows the touched letter and scrolls to the adapter's matching position, and
 * releasing hides the letter. Choosing a row posts an AreaEvent carrying that AreaVo and pops
 * back; AccountBindingFragment receives it in onAreaEvent.
 */
package com.dalnevik.tommy.ui.fragment.user

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.listener.OnItemClickListener
import com.dalnevik.commons.bean.AreaVo
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.view.AssortView
import com.dalnevik.tommy.R
import com.dalnevik.tommy.adapter.user.AreaAdapter
import com.dalnevik.tommy.databinding.FragmentAreaBinding
import com.dalnevik.tommy.event.user.AreaEvent

import org.greenrobot.eventbus.EventBus

/**
 * 区号选择
 */
class AreaFragment : BaseRequestFragment<FragmentAreaBinding>(), AssortView.OnTouchAssortListener,
    OnItemClickListener {

    private lateinit var areaAdapter: AreaAdapter
    /**
     * Assigned on the loader thread, then read by the posted runnable.
     */
    private var areaVos: MutableList<AreaVo>? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_area
    }

    override fun init() {
        mBind!!.assortView.setOnTouchAssortListener(this)
        mBind!!.recyclerView.layoutManager = LinearLayoutManager(context)
        areaAdapter = AreaAdapter()
        areaAdapter.setOnItemClickListener(this)
        mBind!!.recyclerView.adapter = areaAdapter
        showLoading()
        Thread {
            areaVos = AreaVo.getAreas().toMutableList()
            // Posting to the recycler view moves the adapter update and the dismissal of the
            // loading indicator back onto the UI thread.
            mBind!!.recyclerView.post {
                areaAdapter.setNewData(areaVos)
                dismissLoading()
            }
        }.start()
    }

    override fun onTouchAssortListener(s: String?) {
        mBind!!.textAssort.visibility = View.VISIBLE
        mBind!!.textAssort.text = s
        // s!! throws if the listener ever passes null. The scroll position comes from
        // areaAdapter.indexOf for the touched letter.
        mBind!!.recyclerView.scrollToPosition(areaAdapter.indexOf(s!!))
    }

    override fun onTouchAssortUP() {
        mBind!!.textAssort.visibility = View.GONE
    }

    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        // The clicked item is cast to AreaVo before being posted, so the adapter must contain only
        // AreaVo items.
        EventBus.getDefault().post(AreaEvent(adapter.getItem(position) as AreaVo))
        popBackStack()
    }
}
