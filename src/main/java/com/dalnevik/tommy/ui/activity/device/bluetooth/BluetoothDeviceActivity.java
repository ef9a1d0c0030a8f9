/*
 * Hosts the control pages for one Bluetooth device: it opens the details fragment, binds
 * BluetoothLeService and exposes the bound service through getService. Fragments drive navigation
 * by calling OnFragmentValue with an integer code, which either opens another page, sometimes with
 * a Serializable argument, or pops the back stack. onDestroy stops scanning, disconnects and
 * unbinds.
 */
package com.dalnevik.tommy.ui.activity.device.bluetooth;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.FragmentUtil;
import com.vallato.frame.utils.IntentUtils;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.bluetooth.BluetoothLeService;
import com.dalnevik.tommy.entity.device.DeviceVo;
import com.dalnevik.tommy.ui.base.BaseActivity;
import com.dalnevik.tommy.ui.fragment.device.DeviceAddGroupFrament;
import com.dalnevik.tommy.ui.fragment.device.DeviceLogFrament;
import com.dalnevik.tommy.ui.fragment.device.LevelResetFrament;
import com.dalnevik.tommy.ui.fragment.device.OinNameSelectFragment;
import com.dalnevik.tommy.ui.fragment.device.bluetooth.BluetoothAddTimerFrament;
import com.dalnevik.tommy.ui.fragment.device.bluetooth.BluetoothDetailsFragment;
import com.dalnevik.tommy.ui.fragment.device.bluetooth.BluetoothTimerListFrament;
import com.dalnevik.tommy.ui.fragment.device.renew.PaymentRecordFragment;
import com.dalnevik.tommy.ui.fragment.device.renew.ServiceRenewalFragment;

import java.io.Serializable;

public class BluetoothDeviceActivity extends BaseActivity implements OnFragmentValueListener {
    private FragmentUtil mFragmentUtil;
    public BluetoothLeService mService;
    private BluetoothLeService.LocalBinder mBinder;
    private BluetoothConnection mConnection;

    /**
     * 跳转到此页面
     *
     * @param context
     * @param device
     */
    public static void startBluetoothDeviceActivity(Context context, DeviceVo device) {
        // The device travels as an Intent extra under the key DEVICE; putExtra accepts it because
        // DeviceVo is Serializable or Parcelable.
        Intent intent = new Intent(context, BluetoothDeviceActivity.class);
        intent.putExtra("DEVICE", device);
        IntentUtils.getInstance().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        mFragmentUtil = FragmentUtil.newInstance(this, R.id.fragment_layout);
        //跳转到详情Fragment
        mFragmentUtil.openFragment(BluetoothDetailsFragment.class, null);
        // The details fragment is opened before binding starts, so it can exist while getService
        // still returns null.
        initBluetooth();
    }

    private void initBluetooth() {
        // True on first create; mConnection is assigned here and later passed to unbindService in
        // onDestroy.
        if (mBinder == null) {
            Intent service = new Intent(this, BluetoothLeService.class);
            mConnection = new BluetoothConnection();
            bindService(service, mConnection, BIND_AUTO_CREATE);
        }
    }

    /**
     * 传回Fragment对象
     *
     * @param code
     * @param object
     */
    @Override
    public void OnFragmentValue(int code, Object object) {
        // Codes map to pages: 8 opens name selection with OINS, 2 opens the timer editor with
        // TIMER, 1 and 3 to 7 open pages without arguments, and 0 and -1 both pop the back stack;
        // any other code does nothing.
        switch (code) {
            case 8://选择名称
                Bundle bundle = new Bundle();
                // object must be Serializable or null, otherwise the cast throws
                // ClassCastException.
                bundle.putSerializable("OINS", (Serializable) object);
                mFragmentUtil.openAnimatorFragment(OinNameSelectFragment.class, bundle);
                break;
            case 0://返回
            case -1://删除
                popBackStack();
                break;
            case 1://定时列表
                mFragmentUtil.openAnimatorFragment(BluetoothTimerListFrament.class, null);
                break;
            case 2://添加或修改定时
                Bundle extras = new Bundle();
                // Same cast rule as code 8; a null object still opens the page, with TIMER mapped
                // to null.
                extras.putSerializable("TIMER", (Serializable) object);
                mFragmentUtil.openAnimatorFragment(BluetoothAddTimerFrament.class, extras);
                break;
            case 3://电平复位
                mFragmentUtil.openAnimatorFragment(LevelResetFrament.class, null);
                break;
            case 4://查询日志
                mFragmentUtil.openAnimatorFragment(DeviceLogFrament.class, null);
                break;
            case 5://添加到分组
                mFragmentUtil.openAnimatorFragment(DeviceAddGroupFrament.class, null);
                break;
            case 6://续期服务
                mFragmentUtil.openAnimatorFragment(ServiceRenewalFragment.class, null);
                break;
            case 7://查询缴费记录
                mFragmentUtil.openAnimatorFragment(PaymentRecordFragment.class, null);
                break;
        }
    }

    //提供可用于访问服务的蓝牙对象
    public BluetoothLeService getService() {
        return mService;
    }

    @Override
    protected void onDestroy() {
        // mService stays null if the connection never completed, and then the scan and disconnect
        // calls are skipped.
        if (mService != null) {
            mService.stopScan();
            mService.disconnect();
        }
        // Unbinding runs even when mService is null, relying on initBluetooth having set
        // mConnection during onCreate.
        unbindService(mConnection);
        super.onDestroy();
    }


    private class BluetoothConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The binder is cast to LocalBinder, the service fetched from it, and init then
            // initIalize are run once the instance is reachable.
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
