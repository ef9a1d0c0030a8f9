/*
 * Shows one device's position on an AMap map drawn through a web-view wrapper and lets the user
 * switch that device between daylight-saving time and UTC. init reads the DeviceVo from the host
 * activity's "DEVICE" extra, creates the wrapper and asks for the map asynchronously; once it
 * arrives a marker is placed and the loading indicator closes. Lifecycle calls are forwarded to
 * the wrapper. Changing the radio group sends SummerTimeReq, and only its success updates the
 * device flag and posts a DeviceUpdateEvent.
 */
package com.dalnevik.tommy.ui.fragment.map

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

import com.amap.api.maps.AMap
import com.amap.api.maps.AMapWrapper
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.databinding.FragmentGaodeMapBinding
import com.dalnevik.tommy.event.device.DeviceUpdateEvent
import com.dalnevik.tommy.map.MAWebViewWrapper
import com.dalnevik.tommy.request.device.SummerTimeReq

import org.greenrobot.eventbus.EventBus

class GaodeMapFragment : BaseRequestFragment<FragmentGaodeMapBinding>(),
    RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private var mAMap: AMap? = null
    private var aMapWrapper: AMapWrapper? = null
    private var device: DeviceVo? = null
    /**
     * The choice most recently sent to the server; copied to the device only when the request
     * succeeds.
     */
    private var isSummer: Boolean = false

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the map wrapper save its own state alongside the fragment's.
        aMapWrapper!!.onSaveInstanceState(outState)
    }

    override fun init() {
        // Stays visible until addMarker runs in the map-ready callback.
        showLoading()
        mBind!!.click = this

        aMapWrapper = AMapWrapper(context, MAWebViewWrapper(mBind!!.mapView))
        // The wrapper's return value decides whether the touch counts as consumed.
        mBind!!.mapView.setOnTouchListener { view, event -> aMapWrapper!!.onTouchEvent(event) }
        // Must come before getMapAsyn and the forwarded onResume/onPause calls.
        aMapWrapper!!.onCreate()

        // The extra must be present and be a DeviceVo; the non-null cast throws otherwise.
        device = requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo

        aMapWrapper!!.getMapAsyn {
            mAMap = it
            addMarker()
        }

        // The initial selection is set before the listener is attached, so showing the saved value
        // sends no request.
        mBind!!.radioTimeZone.check(if (device!!.summerTime) R.id.radio_daylight else R.id.radio_utc)
        mBind!!.radioTimeZone.setOnCheckedChangeListener(this)
    }

    private fun addMarker() {
        val ltLng = LatLng(device!!.latitude, device!!.longtitude)
        val options: MarkerOptions = MarkerOptions()
            .draggable(true)
            .position(ltLng)
            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_device))

        mAMap!!.addMarker(options)

        // Centres the camera on the device at zoom level 14.
        mAMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(ltLng, 14f))
        dismissLoading()
    }

    override fun onResume() {
        super.onResume()
        aMapWrapper!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        aMapWrapper!!.onPause()
    }

    override fun onCheckedChanged(p0: RadioGroup?, p1: Int) {
        // isSummer is true only for radio_daylight; any other checked id means UTC.
        isSummer = p1 == R.id.radio_daylight
        SummerTimeReq(this, this, this, device!!.nid, isSummer)
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)

        when (id) {
            SummerTimeReq.HASH_CODE -> {
                showSuccess(R.string.done)
                device!!.summerTime = isSummer
                // Keeps the radio group in line with the flag just stored on the device.
                mBind!!.radioTimeZone.check(if (device!!.summerTime) R.id.radio_daylight else R.id.radio_utc)
                // Tells other subscribers that this device's "summer" value changed, with the new
                // flag.
                EventBus.getDefault()
                    .post(DeviceUpdateEvent("summer", isSummer))
            }
        }
    }

    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.map_close -> {
                popBackStack()
            }
            // Shows an explanation of the daylight-saving option.
            R.id.text_doubt -> CommonsUtils.showTips(requireContext(), R.string.daylight_tips)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the map wrapper together with the view.
        aMapWrapper!!.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_gaode_map
    }
}
