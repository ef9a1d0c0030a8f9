/*
 * Lists nearby Bluetooth LE devices whose names start with TMSJ, lets the user pick one and
 * connect, then runs a byte exchange with the device and a server request to register it. A
 * broadcast receiver registered in init reacts to intents from the activity's BluetoothLeService:
 * adapter on and off, scan results, scan start and stop, and data read from the device. Read data
 * either triggers a reply write followed by applyCode 100 ms later, or ends the flow. applyCode
 * parses an id and a name from the packet and sends a BlueToothConfigReq, and the isAuth flag it
 * sets decides which of two paths onParseSuccess takes.
 */
package com.dalnevik.tommy.ui.fragment.device.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.ActivityManagerUtils;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.adapter.device.bluetooth.BluetoothDeviceAdapter;
import com.dalnevik.tommy.bluetooth.BUtil;
import com.dalnevik.tommy.bluetooth.BluetoothLeService;
import com.dalnevik.tommy.entity.device.DeviceVo;
import com.dalnevik.tommy.request.device.bluetooth.BlueToothConfigReq;
import com.dalnevik.tommy.ui.activity.device.SmartConfigActivity;
import com.dalnevik.tommy.ui.activity.device.bluetooth.BluetoothAddActivity;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.weight.dialog.ErrorDialog;
import com.dalnevik.tommy.weight.view.TitleBar;
import com.dalnevik.tommy.weight.view.device.SpreadView;

public class BluetoothAddFragment extends BaseFrament implements View.OnClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.bluetooth_off_view)
    View bluetoothOffView;
    @BindView(R.id.spread_view)
    SpreadView spreadView;
    private BluetoothAddActivity activity;
    private View containerView;
    private OnFragmentValueListener fragmentValueListener;
    /**
     * Fetched lazily from the host activity by the first broadcast or click, whichever comes
     * first, rather than in onAttach.
     */
    private BluetoothLeService mService;
    private BluetoothDeviceAdapter deviceAdapter;
    private String mac;
    /**
     * Bound to the looper of the thread that constructs the fragment and used only to delay
     * applyCode by 100 ms.
     */
    private Handler mHandler = new Handler();
    /**
     * Result of the last BlueToothConfigReq; its nid is what gets reported to the activity when
     * the flow finishes.
     */
    private DeviceVo deviceVo;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates, binds and runs init only once per fragment instance, so a recreated view
        // reuses the cached one and the receiver is never registered twice.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.fragment_bluetooth_add, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host other than BluetoothAddActivity throws ClassCastException here; the same
        // activity also receives the final device nid.
        activity = (BluetoothAddActivity) context;
        fragmentValueListener = activity;
    }

    private void init() {
        // Registered with the host activity using the service's filter, and unregistered only in
        // onDestroy, which matches the single run of init.
        getActivity().registerReceiver(mGattUpdateReceiver, BluetoothLeService.makeGattUpdateIntentFilter());
        // The pair label uses this fragment as its listener, and onClick's text_title_other case
        // carries out the pairing.
        titleBar.setTextOther(getString(R.string.pair), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        deviceAdapter = new BluetoothDeviceAdapter();
        recyclerView.setAdapter(deviceAdapter);
    }

    /**
     * Registered without a handler, so onReceive runs on the main thread and can touch views
     * directly.
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (mService == null) {
                mService = activity.getService();
            }
            switch (action) {
                case "com.dalnevik,bluetooth.le.ACTION_GATT_ON":
                    // With the adapter on, the bluetooth-off panel is hidden and scanning resumes.
                    bluetoothOffView.setVisibility(View.GONE);
                    mService.startScan();
                    break;
                case "com.dalnevik.bluetooth.le.ACTION_GATT_OFF":
                    mService.stopScan();
                    bluetoothOffView.setVisibility(View.VISIBLE);
                    break;
                case "com.dalnevik.bluetooth.le.ACTION_GATT_SCAN":
                    // BluetoothDevice equality compares addresses, so repeated advertisements from
                    // one device add only one row.
                    BluetoothDevice bluetoothDevice = intent.getParcelableExtra("com.dalnevik.bluetooth.le.EXTRA_DATA");
                    // 去重 过滤
                    if (!deviceAdapter.getData().contains(bluetoothDevice) && bluetoothDevice.getName() != null
                            && bluetoothDevice.getName().startsWith("TMSJ")) {
                        // 将扫描的设备保存到列表
                        deviceAdapter.addData(bluetoothDevice);
                    }
                    break;
                case "com.dalnevik.bluetooth.le.ACTION_GATT_SCAN_START":
                    // The spread animation runs only while a scan is in progress.
                    spreadView.start();
                    break;
                case "com.dalnevik.bluetooth.le.ACTION_GATT_SCAN_STOP":
                    spreadView.stop();
                    break;
                case "com.dalnevik.bluetooth.le.ACTION_GATT_READ":
                    byte[] connect = intent.getByteArrayExtra("com.dalnevik.bluetooth.le.EXTRA_DATA");
                    // Packets shorter than 5 bytes are skipped because bytes 3 and 4 are read
                    // below.
                    if (connect == null || connect.length < 5) {
                        break;
                    }
                    // When byte 3 is 0x20, a reply built by BUtil.getByte from 0xA0 is written,
                    // and the same array is passed to applyCode 100 ms later through mHandler.
                    if (connect[3] == 0x20) {
                        mService.writeByte(BUtil.getByte((byte) 0xA0));
                        mHandler.postDelayed(() -> applyCode(connect), 100);
                    } else if (connect[3] == (byte) 0x81) {
                        dismissDialog();
                        if (connect[4] == 0) {
                            // 敲码完成
                            ActivityManagerUtils.getInstance().finishActivity(SmartConfigActivity.class);
                            fragmentValueListener.OnFragmentValue(0, deviceVo.getNid());
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Set by applyCode just before the request is sent and read in onParseSuccess: false for the
     * 0x02 layout, true for any other.
     */
    private boolean isAuth = false;

    /**
     * Byte 4 selects the layout. With 0x02, a 12-byte id sits at offset 13, a two-byte name length
     * at 25 and the name from 27; otherwise the id is at 5, the length at 17 and the name from 19.
     * Each length is checked against the bytes that remain, so a 30-byte packet in the first
     * layout accepts lengths 0 to 3.
     */
    public void applyCode(byte[] connect) {
        if (connect == null || connect.length < 5) {
            return;
        }
        if (connect[4] == 0x02) {
            if (connect.length < 27) {
                return;
            }
            short nameLength = BUtil.byteToShort(BUtil.copyByte(connect, 25, 2));
            // A negative or overlong name length returns without sending any request.
            if (nameLength < 0 || nameLength > connect.length - 27) {
                return;
            }
            isAuth = false;
            // The bytes are decoded with the platform default charset, and colons are removed from
            // the id before it is sent.
            String uuid = new String(BUtil.copyByte(connect, 13, 12));
            String deviceName = new String(BUtil.copyByte(connect, 27, nameLength));
            // Constructing the request is the whole call; this fragment is passed in twice, and
            // its onParseSuccess casts the result to DeviceVo.
            new BlueToothConfigReq(this, this, uuid.replace(":", ""), activity.getLocationVo(), deviceName);
        } else {
            if (connect.length < 19) {
                return;
            }
            short nameLength = BUtil.byteToShort(BUtil.copyByte(connect, 17, 2));
            if (nameLength < 0 || nameLength > connect.length - 19) {
                return;
            }
            isAuth = true;
            String uuid = new String(BUtil.copyByte(connect, 5, 12));
            String deviceName = new String(BUtil.copyByte(connect, 19, nameLength));
            new BlueToothConfigReq(this, this, uuid.replace(":", ""), activity.getLocationVo(), deviceName);
        }
    }

    @Override
    public void onParseSuccess(int code, Object object, boolean i, Object otherObject) {
        super.onParseSuccess(code, object, i, otherObject);
        deviceVo = (DeviceVo) object;
        if (!isAuth) {
            // 已成功添加设备 二次发送敲码
            if (deviceVo != null) {
                BUtil.settingCode(mService, String.valueOf(deviceVo.getNid()), deviceVo.getMasterSecret());
            }
        } else {
            // 成功获得授权 敲码完成
            dismissDialog();
            ActivityManagerUtils.getInstance().finishActivity(SmartConfigActivity.class);
            fragmentValueListener.OnFragmentValue(0, deviceVo.getNid());
        }
    }

    @Override
    public void onFailSession(String msg, int type, int code, Object obj) {
        dismissDialog();
        mService.disconnect();
        if (!TextUtils.isEmpty(msg))
            ErrorDialog.showDialog(getContext(), msg);
    }

    @OnClick(R.id.turn_on)
    @Override
    public void onClick(View v) {
        if (mService == null) {
            mService = activity.getService();
        }
        switch (v.getId()) {
            case R.id.turn_on:
                mService.enable();
                break;
            case R.id.text_title_other:
                // Pairing does nothing until a row in the adapter is selected; scanning stops
                // before the chosen address is connected.
                if (deviceAdapter.getSelect() != null) {
                    showDialog();
                    mService.stopScan();
                    mac = deviceAdapter.getSelect().getAddress();
                    mService.connect(mac);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Close the service when the view is destroyed. The receiver is unregistered in onDestroy.
        if (mService != null) {
            mService.close();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Balances the single registration made in init when the view was first created.
        getActivity().unregisterReceiver(mGattUpdateReceiver);
        super.onDestroy();
    }
}
