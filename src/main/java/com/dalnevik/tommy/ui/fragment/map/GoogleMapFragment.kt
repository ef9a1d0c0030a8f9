/*
 * Shows one device's position on a Google map held in a child SupportMapFragment and lets the user
 * switch that device between daylight-saving time and UTC. init first checks for Google Play
 * services, then reads the DeviceVo from the host activity's "DEVICE" extra and asks the map
 * fragment for the map; onMapReady places the marker. Changing the radio group sends
 * SummerTimeReq, and only its success updates the device flag and posts a DeviceUpdateEvent.
 */
package com.dalnevik.tommy.ui.fragment.map

import android.view.View
import android.widget.RadioGroup

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.databinding.FragmentGoogleMapBinding
import com.dalnevik.tommy.event.device.DeviceUpdateEvent
import com.dalnevik.tommy.request.device.SummerTimeReq

import org.greenrobot.eventbus.EventBus

class GoogleMapFragment : BaseRequestFragment<FragmentGoogleMapBinding>(), OnMapReadyCallback,
    RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private var googleMap: GoogleMap? = null
    private var supportMapFragment: SupportMapFragment? = null
    private var device: DeviceVo? = null
    /**
     * The choice most recently sent to the server; copied to the device only when the request
     * succeeds.
     */
    private var isSummer: Boolean = false

    override fun init() {
        mBind!!.click = this

        // Without Play services only the click binding above is set up: no map, no device and no
        // radio listener.
        if (!CommonsUtils.checkGooglePlayServices(requireContext()))
            return

        device = requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo?
        supportMapFragment =
            childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment?
        if (supportMapFragment != null) {
            // Loading is shown only when the child map fragment exists; onMapReady dismisses it.
            showLoading()
            supportMapFragment!!.getMapAsync(this)
        }

        // The initial selection is set before the listener is attached, so showing the saved value
        // sends no request.
        mBind!!.radioTimeZone.check(if (device!!.summerTime) R.id.radio_daylight else R.id.radio_utc)
        mBind!!.radioTimeZone.setOnCheckedChangeListener(this)
    }

    /**
     * Called by SupportMapFragment once the map is ready; the marker needs googleMap set first.
     */
    override fun onMapReady(p0: GoogleMap) {
        dismissLoading()
        googleMap = p0
        addMarker()
    }

    private fun addMarker() {
        val ltLng = LatLng(device!!.latitude, device!!.longtitude)
        val options: MarkerOptions = MarkerOptions()
            .draggable(true)
            .position(ltLng)
            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_device))

        googleMap!!.addMarker(options)
        // Centres the camera on the device at zoom level 14.
        googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(ltLng, 14f))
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
                // The device flag changes only after the server accepts the switch.
                device!!.summerTime = isSummer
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

    override fun getLayoutId(): Int {
        return R.layout.fragment_google_map
    }
}
