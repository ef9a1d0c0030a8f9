/*
 * Hosts the group screens as fragments in one container, starting with GroupDetailsFragment and
 * switching to other fragments when a fragment reports a numeric code through onFragmentValue.
 * Other screens open it through startActivity, which attaches the group as the GROUP extra.
 */
package com.dalnevik.tommy.ui.activity.group

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.vallato.framework.ui.FragmentNavigation
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.IntentUtils
import com.dalnevik.commons.ui.BaseRequestActivity
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.group.GroupVo
import com.dalnevik.tommy.ui.fragment.device.OilSelectFragment
import com.dalnevik.tommy.ui.fragment.device.timer.AddTimerFragment
import com.dalnevik.tommy.ui.fragment.group.DeviceSelectFragment
import com.dalnevik.tommy.ui.fragment.group.GroupDetailsFragment
import com.dalnevik.tommy.ui.fragment.group.GroupSettingFragment
import com.dalnevik.tommy.ui.fragment.user.AreaFragment

import java.io.Serializable

/**
 * @Description 群组
 */
class GroupActivity : BaseRequestActivity() {
    /**
     * Created in init; onFragmentValue reaches it through safe calls, so codes that arrive before
     * init open nothing.
     */
    private var navigation: FragmentNavigation? = null
    /**
     * Replaced by a fresh Bundle on codes 3 and 4, so arguments never carry over from one open to
     * the next.
     */
    private var bundle: Bundle? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        init()
    }

    fun init() {
        AppUtils.translucentStatusBar(this, true)
        navigation = FragmentNavigation.newInstance(this, R.id.frame_layout)
        navigation!!.openFragment(GroupDetailsFragment::class.java, null)
    }

    override fun onFragmentValue(value: Int, o: Any?) {
        // Code 1 opens whatever Fragment class is passed in o, code 2 passes o as the arguments,
        // and codes 3 and 4 wrap o as the TYPE or OILS serializable; any other value opens
        // nothing.
        when (value) {
            0 -> navigation?.openAnimateFragment(GroupSettingFragment::class.java, null)
            1 -> navigation?.openAnimateFragment(o as Class<out Fragment?>, null)
            2 -> navigation?.openAnimateFragment(AddTimerFragment::class.java, o as Bundle?)
            3 -> {
                bundle = Bundle()
                bundle!!.putSerializable("TYPE", o as Serializable?)
                navigation?.openAnimateFragment(DeviceSelectFragment::class.java, bundle)
            }
            4 -> {
                bundle = Bundle()
                bundle!!.putSerializable("OILS", o as Serializable?)
                navigation?.openAnimateFragment(OilSelectFragment::class.java, bundle)
            }
            -2 -> navigation?.openAnimateFragment(AreaFragment::class.java, null)
        }
    }

    companion object {
        fun startActivity(context: Context, groupVo: GroupVo) {
            val intent = Intent(context, GroupActivity::class.java)
            // Because putExtra compiles here, GroupVo must be Serializable or Parcelable; the
            // screen is then opened with IntentUtils.startActivityLeft.
            intent.putExtra("GROUP", groupVo)
            IntentUtils.startActivityLeft(context, intent)
        }
    }
}
