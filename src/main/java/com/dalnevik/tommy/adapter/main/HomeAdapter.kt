/*
 * Shows a paged list of devices in a RecyclerView. When it is hosted in MainActivity, it also puts
 * a banner carousel header on top, which turns its own pages and marks the current one with a
 * coloured dot. Search text and filter choices are both written onto the same DeviceSearchReq, and
 * then refresh() reloads the list. A tap on a row opens either the configuration screen or the
 * device screen, and the row's auth button opens AuthFragment.
 */
package com.dalnevik.tommy.adapter.main

import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.utils.DensityUtils
import com.dalnevik.commons.adapter.PageAdapter
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.adapter.ImagePageAdapter
import com.dalnevik.tommy.app.AromaIotApplication
import com.dalnevik.tommy.bean.basic.BannerVo
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.databinding.ItemHomeBinding
import com.dalnevik.tommy.databinding.LayoutHomeHeaderBinding
import com.dalnevik.tommy.request.basic.BannerListReq
import com.dalnevik.tommy.request.device.DeviceSearchReq
import com.dalnevik.tommy.ui.activity.MainActivity
import com.dalnevik.tommy.ui.activity.OtherFragmentActivity
import com.dalnevik.tommy.ui.activity.device.DeviceActivity
import com.dalnevik.tommy.ui.activity.device.DeviceConfigActivity
import com.dalnevik.tommy.ui.fragment.device.AuthFragment
import com.dalnevik.tommy.utils.LayoutUtils
import com.dalnevik.tommy.utils.Utils
import com.dalnevik.tommy.weight.pupop.FilterPopupWindow

class HomeAdapter(swipeRefresh: SwipeRefreshLayout?, recyclerView: RecyclerView?, request: BaseRequest<*>?) : PageAdapter<DeviceVo, HomeAdapter.Holder>(swipeRefresh, recyclerView, request), View.OnClickListener, FilterPopupWindow.OnFilterListener, OnItemClickListener {
    var imageAdapter: ImagePageAdapter<BannerVo>? = null
    private var headerBind: LayoutHomeHeaderBinding? = null
    /**
     * Index of the banner page that mPageRunnable shows next. Only the runnable changes it;
     * onPageSelected's parameter shadows this field.
     */
    private var position = 0
    private val mHandler = Handler(Looper.getMainLooper())
    private val mPageRunnable = Runnable {
        // Wraps around at the end of the list. With 3 banners, position goes 2 → 3 → 0.
        ++position
        if (position >= imageAdapter!!.data.size) {
            position = 0
        }
        headerBind?.imagePage?.currentItem = position
    }
    private var searchReq: DeviceSearchReq? = null
    private var filterPopupWindow: FilterPopupWindow? = null

    fun search(keyword: String) {
        if (searchReq == null) {
            // The adapter must be built with a DeviceSearchReq, or this cast throws. The cast is
            // done once and kept, so search and filter state build up on one request.
            searchReq = request as DeviceSearchReq
        }
        searchReq!!.search(keyword)
        refresh()
    }

    override fun initHolder(holder: Holder, item: DeviceVo, position: Int) {
        holder.setContent(item)
    }

    init {
        setUseEmpty(true)
        // recyclerView must be non-null. The header and the banner request only exist under
        // MainActivity. The banner reply is matched in onParseSuccess by BannerListReq.HASH_CODE.
        if (recyclerView!!.context is MainActivity) {
            addHeader()
            BannerListReq(this)
        }
        setOnItemClickListener(this)
    }

    private fun addHeader() {
        if (headerBind == null) {
            // Holds the page selected before, so its dot can go back to the inactive colour when a
            // new page is picked.
            var last = 0
            headerBind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_home_header, null, false)
            headerBind!!.click = this
            imageAdapter = ImagePageAdapter()
            headerBind?.imagePage?.adapter = imageAdapter
            headerBind?.imagePage?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // pointLayout[i] needs the dot children that onParseSuccess adds, one per
                    // banner, in the same order as the pages.
                    LayoutUtils.setDrawableColor(headerBind!!.pointLayout[last].background, R.color.login_area)
                    LayoutUtils.setDrawableColor(headerBind!!.pointLayout[position].background, R.color.c_dec4a2)
                    last = position
                    // Restarts the 5-second timer on every page change, manual or automatic. The
                    // next automatic turn then comes 5 s after the latest change.
                    mHandler.removeCallbacks(mPageRunnable)
                    mHandler.postDelayed(mPageRunnable, 5000)
                }
            })
            addHeaderView(headerBind!!.root)
        }
    }

    /**
     * 获取一个小点
     */
    private fun getImageView(i: Int): ImageView {
        val view = ImageView(context)
        val dip2px = DensityUtils.dip2px("6dp")
        val params = LinearLayout.LayoutParams(dip2px, dip2px)
        params.leftMargin = DensityUtils.dip2px("12dp")
        view.layoutParams = params
        view.setBackgroundResource(R.drawable.back_banner_point)
        // Only the first dot starts in the active colour, to match the first page shown.
        LayoutUtils.setDrawableColor(view.background, if (i == 0) R.color.c_dec4a2 else R.color.login_area)
        return view
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        // banner list response
        if (id == BannerListReq.HASH_CODE) {
            // Fills the pager first. itemCount then gives the number of dots to add below it.
            imageAdapter!!.setList(t as MutableList<BannerVo>)
            val len =  imageAdapter!!.itemCount
            for (i in 0 until len) {
                headerBind!!.pointLayout.addView(getImageView(i))
            }
        } else {
            // Any other response id goes to PageAdapter's default list handling.
            super.onParseSuccess(id, t, next, callBackData)
        }
    }

    override fun onClick(v: View?) {
        // Made once, on the first click, and reused after that.
        if (filterPopupWindow == null) {
            filterPopupWindow = FilterPopupWindow(context!!, this)
        }
        filterPopupWindow!!.show()
    }

    override fun onFilter(online: Int, status: Int, liquidLevel: Int, mode: Int) {
        if (searchReq == null) {
            searchReq = request as DeviceSearchReq
        }
        // Stored next to any keyword set by search(), so both apply to the refreshed list.
        searchReq!!.filter(online, status, liquidLevel, mode)
        refresh()
    }

    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        // Leaves at once when CommonsUtils.isNotClick rejects this view.
        if (CommonsUtils.isNotClick(view)) {
            return
        }
        val vo = getItem(position)
        if (vo.netMode == 6 || (vo.isDuaMode && !vo.online)) {
            //待配网类型的设备进配网界面
            DeviceConfigActivity.startActivity(context!!, vo)
        } else {
            // Every device that does not meet the condition above opens DeviceActivity.
            DeviceActivity.startActivity(context!!, vo)
        }
    }

    public override fun onViewAttached() {
        super.onViewAttached()
        // Removes every pending callback on mHandler, which stops the banner from turning. It
        // starts again after the next onPageSelected.
        mHandler.removeCallbacksAndMessages(null)
    }

    inner class Holder(view: View) : BaseBindHolder<ItemHomeBinding?>(view), View.OnClickListener {
        override fun onClick(v: View?) {
            if (CommonsUtils.isNotClick(v!!)) {
                return
            }
            // Needs the clicked view's tag to hold the DeviceVo of its row.
            val vo = v.tag as DeviceVo
            OtherFragmentActivity.startActivity(context!!, AuthFragment::class.java, vo.nid)
        }

        fun setContent(device: DeviceVo) {
            mBind?.setDevice(device)
            // device.type must be non-null, or the !! throws.
            Utils.loadImage(mBind!!.avatar, device.type!!.typeUri)
            //状态
            mBind?.status?.text = LayoutUtils.getDeviceStatus(context!!, device)
            //水位
            mBind?.progressLevel?.progressTintList = ColorStateList.valueOf(LayoutUtils.getLevelColor(device.liquidLevel))
            // The auth button works only for the owner: a null owner, or an owner uid that differs
            // from the app's current uid, disables it.
            mBind?.btnAuth?.isEnabled = device.owner != null && device.owner!!.uid == AromaIotApplication.Companion.get().uid
            //MODE
            mBind?.deviceMode?.setImageDrawable(LayoutUtils.getSignalImage(device))
        }

        init {
            // Makes this holder the click handler for the bound row layout.
            mBind?.click = this
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_home
    }
}
