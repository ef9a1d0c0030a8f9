/*
 * Hosts the screens for one device, starting with the details fragment. The fragments it hosts
 * call onFragmentValue with a type code from 1 to 8, and each code pushes a matching fragment with
 * an animation. The value that comes with the code is cast per case into a Bundle, a Long or a
 * Serializable. That value is either used directly or wrapped in a Bundle that holds the arguments
 * for the next fragment.
 */
package com.dalnevik.tommy.ui.activity.device

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.vallato.framework.ui.FragmentNavigation
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.DensityUtils
import com.vallato.framework.utils.IntentUtils
import com.dalnevik.commons.ui.BaseRequestActivity
import com.dalnevik.commons.ui.RecyclerFragment
import com.dalnevik.commons.utils.CountryUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.adapter.device.DeviceLogAdapter
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.request.device.DeviceLogReq
import com.dalnevik.tommy.ui.fragment.device.AmbientLightFragment
import com.dalnevik.tommy.ui.fragment.device.DeviceDetailsFragment
import com.dalnevik.tommy.ui.fragment.device.DeviceGroupFragment
import com.dalnevik.tommy.ui.fragment.device.LevelRestFragment
import com.dalnevik.tommy.ui.fragment.device.OilSelectFragment
import com.dalnevik.tommy.ui.fragment.device.timer.AddTimerFragment
import com.dalnevik.tommy.ui.fragment.device.timer.TimerListFragment
import com.dalnevik.tommy.ui.fragment.map.GaodeMapFragment
import com.dalnevik.tommy.ui.fragment.map.GoogleMapFragment

import java.io.Serializable

class DeviceActivity : BaseRequestActivity() {
    companion object {
        /**
         * The device is passed under the "DEVICE" extra key.
         */
        fun startActivity(context: Context, deviceVo: DeviceVo) {
            val intent = Intent(context, DeviceActivity::class.java)
            intent.putExtra("DEVICE", deviceVo)
            IntentUtils.startActivityLeft(context, intent)
        }
    }

    private var navigation: FragmentNavigation? = null
    /**
     * Replaced with a new Bundle in cases 6 and 8, so each opened fragment gets its own arguments.
     */
    private var bundle: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        init()
    }

    fun init() {
        navigation = FragmentNavigation.newInstance(this, R.id.frame_layout)
        navigation!!.openFragment(DeviceDetailsFragment::class.java, null)
        AppUtils.translucentStatusBar(this, true)
    }

    override fun onFragmentValue(type: Int, value: Any?) {
        // Unknown codes are ignored, and super.onFragmentValue is not called here.
        when (type) {
            1 -> navigation?.openAnimateFragment(TimerListFragment::class.java, null)
            // value must be a Bundle or null, and it is passed through as the timer fragment's
            // arguments.
            2 -> navigation?.openAnimateFragment(AddTimerFragment::class.java, value as Bundle?)
            3 -> navigation?.openAnimateFragment(DeviceGroupFragment::class.java, null)
            4 -> {
                // The record list is built in code with a top padding of the status bar height,
                // and value must be a non-null Long for DeviceLogReq.
                val fragment = RecyclerFragment()
                    .title(R.string.device_record)
                    .padding(arrayOf(0, DensityUtils.getStatusBarHeight(), 0, 0))
                    .back(R.color.personal_bg)
                    .create(DeviceLogAdapter(), DeviceLogReq(value as Long))
                navigation?.openAnimateFragment(fragment)
            }
            5 -> navigation?.openAnimateFragment(LevelRestFragment::class.java, null)
            6 -> {
                bundle = Bundle()
                // The selected oils value is stored under "OILS" for OilSelectFragment.
                bundle!!.putSerializable("OILS", value as Serializable?)
                navigation?.openAnimateFragment(OilSelectFragment::class.java, bundle)
            }
            7 -> {
                // Gaode is used when CountryUtils reports China, and Google maps otherwise.
                val clazz =
                    if (CountryUtils.get().isCn) GaodeMapFragment::class.java else GoogleMapFragment::class.java
                navigation?.openAnimateFragment(clazz, null)
            }
            8 -> {
                bundle = Bundle()
                // A nullable Long stored under "NID" for AmbientLightFragment.
                bundle!!.putSerializable("NID", value as Long?)
                navigation?.openAnimateFragment(AmbientLightFragment::class.java, bundle)
            }
        }
    }

}
