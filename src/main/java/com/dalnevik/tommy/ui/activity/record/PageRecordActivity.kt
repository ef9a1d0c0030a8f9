/*
 * Hosts two RecordFragment pages in a ViewPager2, the first loading with AuthListReq and the
 * second with AuthListMeReq, and keeps the RadioGroup tabs in step with the pager. A checked tab
 * sets the page, and a selected page checks the matching tab. The two mappings must stay mirrored,
 * or the tabs and pages drift apart.
 */
package com.dalnevik.tommy.ui.activity.record

import android.os.Bundle
import android.widget.RadioGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.vallato.framework.utils.AppUtils
import com.dalnevik.commons.adapter.PageFragmentAdapter
import com.dalnevik.commons.ui.BaseActivity
import com.dalnevik.tommy.R
import com.dalnevik.tommy.databinding.ActivityPageBinding
import com.dalnevik.tommy.request.auth.AuthListMeReq
import com.dalnevik.tommy.request.auth.AuthListReq
import com.dalnevik.tommy.ui.fragment.auth.RecordFragment

class PageRecordActivity : BaseActivity(), RadioGroup.OnCheckedChangeListener {

    /**
     * Set once in onCreate before init runs. It is read through safe calls, so a missing view is
     * skipped rather than crashing.
     */
    private var mBind: ActivityPageBinding? = null
    private var adapter: PageFragmentAdapter? = null
    /**
     * Only AUTH exists, so init always takes the AUTH branch.
     */
    private var record = RECORD.AUTH
    /**
     * List order is page order: index 0 is the AuthListReq page and index 1 the AuthListMeReq
     * page.
     */
    private var fragments = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_page)
        AppUtils.translucentStatusBar(this, true)
        init()
    }

    /**
     * Must run after the binding is set, because it wires the pager and the tab listener through
     * mBind.
     */
    private fun init() {
        when (record) {
            RECORD.AUTH -> {
                fragments.add(RecordFragment().setRequest(AuthListReq()))
                fragments.add(RecordFragment().setRequest(AuthListMeReq()))
                adapter = PageFragmentAdapter(this, fragments)
                // A limit of 1 keeps the one neighbouring page, which here is the other page,
                // alive while off screen.
                mBind?.viewPager?.offscreenPageLimit = 1
                mBind?.viewPager?.adapter = adapter
                mBind?.viewPager?.registerOnPageChangeCallback(onPageChangeCallback)
                mBind?.rgRecord?.setOnCheckedChangeListener(this)
            }
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any id other than rb_my, including rb_me, goes to page 1.
        mBind?.viewPager?.currentItem = if (checkedId == R.id.rb_my) 0 else 1
    }

    //页面切换监听
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Page 0 checks rb_my and every other position checks rb_me.
            mBind?.rgRecord?.check(if (position == 0) R.id.rb_my else R.id.rb_me)
        }
    }

    override fun onDestroy() {
        // Unregistered before super so the pager stops calling back into this activity as it is
        // torn down.
        mBind?.viewPager?.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroy()
    }

    enum class RECORD {
        AUTH
    }
}
