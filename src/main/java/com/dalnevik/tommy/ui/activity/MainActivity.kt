/*
 * Hosts the bottom tab bar and swaps the home, group and me fragments into one frame. On creation
 * it sets the bound layout, records privacy consent once, and opens the home tab. If the stored
 * uid is positive, it also starts a version request and binds the push registration ID. The
 * version result comes back through onParseSuccess, where the server version code is compared with
 * the installed one to decide whether to show the update popup.
 */
package com.dalnevik.tommy.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.RadioGroup

import androidx.databinding.DataBindingUtil

import cn.jpush.android.api.JPushInterface

import com.vallato.framework.ui.FragmentNavigation
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.DensityUtils
import com.dalnevik.commons.ui.BaseRequestActivity
import com.dalnevik.tommy.R
import com.dalnevik.tommy.app.AromaIotApplication
import com.dalnevik.tommy.databinding.ActivityMainBinding
import com.dalnevik.tommy.request.basic.AppVersionReq
import com.dalnevik.tommy.request.basic.JGbindReq
import com.dalnevik.tommy.ui.fragment.main.GroupFragment
import com.dalnevik.tommy.ui.fragment.main.HomeFragment
import com.dalnevik.tommy.ui.fragment.main.MeFragment
import com.dalnevik.tommy.weight.pupop.AppVersionPopup

/**
 * 主界面
 */
class MainActivity : BaseRequestActivity(), RadioGroup.OnCheckedChangeListener {
    /**
     * Set in onCreate and dereferenced with !! in init, so init must run after setContentView.
     */
    var mainBinding: ActivityMainBinding? = null

    /**
     * Assigned in init; onCheckedChanged reads it, so tab switches rely on init having run first.
     */
    lateinit var navigation: FragmentNavigation

    /**
     * True only when the server code is greater than the installed one, for example 12 against 11.
     */
    var update = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        AppUtils.translucentStatusBar(this, true)
        init()
    }

    /**
     * 初始化
     */
    private fun init() {
        // The flag is stored before privacy() is called, so privacy() runs only on a launch where
        // the stored flag was still false.
        if (!AromaIotApplication.get().preferences.isPrivacy) {
            AromaIotApplication.get().preferences.isPrivacy = true
            AromaIotApplication.get().privacy()
        }
        // Bottom padding equals the navigation bar height so the tabs sit above that bar.
        mainBinding!!.mainGroup.setPadding(0, 0, 0, DensityUtils.getNavigationBarHeight())
        mainBinding!!.mainGroup.setOnCheckedChangeListener(this)
        navigation = FragmentNavigation.newInstance(this, R.id.frame_layout)
        navigation.openFragment(HomeFragment::class.java, null)
        // Both requests are only made for a positive uid; the version reply arrives in
        // onParseSuccess under AppVersionReq.HASH_CODE.
        if (AromaIotApplication.get().uid > 0) {
            AppVersionReq(this)
            val registrationID = JPushInterface.getRegistrationID(applicationContext)
            // Binding is skipped while the push registration ID is null or empty.
            if (!TextUtils.isEmpty(registrationID)) {
                JGbindReq(registrationID)
            }
        }
        println("hashCode:" + "OneClickLoginReq".hashCode())
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any checked id other than these three leaves the current fragment in place.
        when (checkedId) {
            R.id.radio_main -> navigation.openFragment(HomeFragment::class.java, null)
            R.id.radio_group -> navigation.openFragment(GroupFragment::class.java, null)
            R.id.radio_me -> navigation.openFragment(MeFragment::class.java, null)
        }
    }

    override fun onParseSuccess(type: Int, parser: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(type, parser, next, callBackData)
        when (type) {
            // A null parser skips the block; otherwise the reply is read as a numeric version
            // string.
            AppVersionReq.HASH_CODE -> parser?.run {
                val version = parser as String
                if (!TextUtils.isEmpty(version)) {
                    update = version.toInt() > AppUtils.getVersionCode(this@MainActivity)
                    // An available update only shows the popup while the isAppVersion preference
                    // is also true.
                    if (update && AromaIotApplication.get().preferences.isAppVersion) {
                        AppVersionPopup(this@MainActivity)
                    }
                }
            }
        }
    }
}
