/*
 * Shows PersonalFragment in a fragment container. Child fragments send a code through
 * onFragmentValue to open the next screen with an animation: the area list, account binding, or
 * password change. Each code expects a certain type of obj, which is passed on to the opened
 * fragment in a Bundle.
 */
package com.dalnevik.tommy.ui.activity.user

import android.os.Bundle

import com.vallato.framework.ui.FragmentNavigation
import com.vallato.framework.utils.AppUtils
import com.dalnevik.commons.ui.BaseActivity
import com.dalnevik.tommy.R
import com.dalnevik.tommy.ui.fragment.user.AccountBindingFragment
import com.dalnevik.tommy.ui.fragment.user.AreaFragment
import com.dalnevik.tommy.ui.fragment.user.ChangePasswordFragment
import com.dalnevik.tommy.ui.fragment.user.PersonalFragment

import java.io.Serializable

class PersonalActivity : BaseActivity() {

    private var navigation: FragmentNavigation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        AppUtils.translucentStatusBar(this, true)
        init()
    }

    private fun init() {
        // If newInstance returns null, navigation stays null and no fragment opens. The later safe
        // calls then do nothing.
        navigation = FragmentNavigation.newInstance(this, R.id.frame_layout)?.apply {
            openFragment(PersonalFragment::class.java, null)
        }
    }

    /**
     * Codes outside 0 to 2 are ignored.
     */
    override fun onFragmentValue(value: Int, obj: Any?) {
        when (value) {
            0 -> {
                navigation?.openAnimateFragment(AreaFragment::class.java, null)
            }
            1 -> {
                val data = Bundle()
                // For code 1, obj must be a non-null Boolean. It is stored under the key PHONE.
                data.putBoolean("PHONE", obj as Boolean)
                navigation?.openAnimateFragment(AccountBindingFragment::class.java, data)
            }
            2 -> {
                val data = Bundle()
                // For code 2, obj must be a non-null Serializable, or the cast throws. It is
                // stored under the key ACCOUNT.
                data.putSerializable("ACCOUNT", obj as Serializable)
                navigation?.openAnimateFragment(ChangePasswordFragment::class.java, data)
            }
        }
    }
}
