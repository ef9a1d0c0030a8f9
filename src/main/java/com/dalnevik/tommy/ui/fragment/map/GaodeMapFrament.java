/*
 * Shows the device passed in the host activity's intent as a single marker on an AMap 2D map, and
 * closes when the close button is tapped. onCreateView inflates and binds the layout once, then
 * init builds the marker and camera. Afterwards the fragment forwards its resume, pause, save and
 * destroy calls to the MapView so the map follows the fragment's lifecycle.
 */
package com.dalnevik.tommy.ui.fragment.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.entity.device.DeviceVo;
import com.dalnevik.tommy.ui.base.BaseFrament;

public class GaodeMapFrament extends BaseFrament implements View.OnClickListener{

    @BindView(R.id.map_view)
    MapView mapView;
    private View containerView;
    private AMap aMap;
    private DeviceVo deviceVo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in containerView, so binding and init run only the first
        // time. mapView.onCreate below still runs on every call.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_gaode_map, container, false);
            ButterKnife.bind(this,containerView);
            init();
        }
        mapView.onCreate(savedInstanceState);
        return containerView;
    }

    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // Reads the DeviceVo stored under the "DEVICE" extra of the host activity's intent. init
        // expects it to be present, because its coordinates are used at once.
        deviceVo = (DeviceVo) getActivity().getIntent().getSerializableExtra("DEVICE");
        LatLng latLng = new LatLng(deviceVo.getLatitude(),deviceVo.getLongtitude());
        //建立Marker对象
        MarkerOptions markerOptions = new MarkerOptions().draggable(true).position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_device_location_yes));
        aMap.addMarker(markerOptions);
        //定义缩放级别
        float zoomValue = 14;
        // Centers the camera on the device marker at zoom level 14 in one step, with no animation.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomValue));
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @OnClick(R.id.map_close)
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.map_close:
                finishRight();
                break;
        }
    }
}
