/*
 * Hosts the flow for adding a Bluetooth device: onCreate shows the add fragment, starts a location
 * request and binds BluetoothLeService. The location callback and the service connection fill
 * public fields that fragments read through getLocationVo and getService, and both stay null until
 * their callbacks arrive. A fragment reports success through OnFragmentValue, which swaps in the
 * success page, and onDestroy stops location and releases the service before unbinding.
 */
package com.dalnevik.tommy.ui.activity.device.bluetooth;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import butterknife.ButterKnife;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.FragmentUtil;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.bluetooth.BluetoothLeService;
import com.dalnevik.tommy.entity.map.LocationVo;
import com.dalnevik.tommy.map.GaodeMapUtils;
import com.dalnevik.tommy.map.OnMapLoactionListener;
import com.dalnevik.tommy.ui.base.BaseActivity;
import com.dalnevik.tommy.ui.fragment.device.bluetooth.BluetoothAddFragment;
import com.dalnevik.tommy.ui.fragment.smart.SmartConfigSuccessFrament;

public class BluetoothAddActivity extends BaseActivity implements OnMapLoactionListener, OnFragmentValueListener {

    private FragmentUtil mFragmentUtil;
    /**
     * Null until the first onMapLocation call, so readers must cope with a missing fix.
     */
    public LocationVo locationVo;//定位实体类
    public BluetoothLeService mService;
    private BluetoothLeService.LocalBinder mBinder;
    private BluetoothConnection mConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        ButterKnife.bind(this);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        mFragmentUtil = FragmentUtil.newInstance(this, R.id.fragment_layout);
        //开始跳转到添加蓝牙设备Fragment
        mFragmentUtil.openFragment(BluetoothAddFragment.class, null);
        //定位服务
        GaodeMapUtils.getInstance().init(this, this);
        // The activity was registered as listener just above, before location() is requested, so
        // the fix lands in onMapLocation.
        GaodeMapUtils.getInstance().location();
        //绑定蓝牙服务
        if (mBinder == null) {
            Intent service = new Intent(this, BluetoothLeService.class);
            mConnection = new BluetoothConnection();
            bindService(service, mConnection, BIND_AUTO_CREATE);
        }
    }

    /****************************************定位服务****************************************/
    @Override
    public void onMapLocation(LocationVo locationVo) {
        this.locationVo = locationVo;
    }


    /**************************************接收Fragment传回的参数****************************/
    @Override
    public void OnFragmentValue(int code, Object object) {
        //Fragment传过来的NID，跳转到添加成功页面
        if (code == 0) {
            Bundle bundle = new Bundle();
            // The cast unboxes object as a Long, so code 0 must carry a non-null Long; any other
            // code is ignored by this method.
            bundle.putLong("NID", (long) object);
            //跳转到智能配网成功Fragment
            mFragmentUtil.openAnimatorFragment(SmartConfigSuccessFrament.class, bundle);
        }
    }

    //提供可用于访问服务的蓝牙对象
    public BluetoothLeService getService() {
        return mService;
    }

    //定位服务的LocationVo
    public LocationVo getLocationVo() {
        return locationVo;
    }

    @Override
    protected void onDestroy() {
        //关闭定位服务
        GaodeMapUtils.getInstance().deactivate();
        //关闭蓝牙服务
        if (mService != null) {
            // mService is set only after the connection callback has run, hence the null check;
            // scanning, the connection and then the service's resources are released in that order
            // before unbinding.
            mService.stopScan();
            mService.disconnect();
            mService.close();
        }
        if (mConnection != null) {
            //解除绑定服务
            unbindService(mConnection);
        }
        super.onDestroy();
    }

    private class BluetoothConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast expects a LocalBinder returned by the service; init and initIalize run here
            // because this is the first point where the service instance is reachable.
            mBinder = (BluetoothLeService.LocalBinder) iBinder;
            mService = mBinder.getService();
            mService.init();
            mService.initIalize();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    }
}
