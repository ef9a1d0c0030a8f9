/*
 * Shows one Bluetooth diffuser's details screen and drives it over BLE, with server requests
 * alongside. init() registers for EventBus and for GATT broadcasts, then fetches the device from
 * the server; that result builds the colon-separated MAC used by connect(). Frames from the device
 * arrive in mGattUpdateReceiver and are dispatched by bluetoothRead(), which answers login,
 * timer-sync and status frames through the activity's BluetoothLeService. Server replies all
 * return to onParseSuccess keyed by request HASH_CODE, while dialogs call back through OnBtnClick
 * and onError. The connection flags isInit and isConnected, plus the shared deviceVo and syncVo,
 * tie these paths together.
 */
package com.dalnevik.tommy.ui.fragment.device.bluetooth;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallato.frame.image.ImageShowUtils;
import com.vallato.frame.pull.adapter.base.BaseMoreAdapter;
import com.vallato.frame.pull.inter.OnItemClickListener;
import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.DensityUtil;
import com.vallato.frame.utils.FileUtils;
import com.vallato.frame.utils.TimeUtils;
import com.vallato.frame.weight.view.ColorTextView;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.adapter.device.DeviceOperatingAdapter;
import com.dalnevik.tommy.bluetooth.BUtil;
import com.dalnevik.tommy.bluetooth.BluetoothLeService;
import com.dalnevik.tommy.entity.device.DeviceVo;
import com.dalnevik.tommy.entity.device.OperatingVo;
import com.dalnevik.tommy.entity.device.TimerVo;
import com.dalnevik.tommy.entity.device.blu.BleSyncVo;
import com.dalnevik.tommy.event.device.DeviceRefreshEvent;
import com.dalnevik.tommy.event.device.DeviceUpdateEvent;
import com.dalnevik.tommy.request.device.AvatarUrlReq;
import com.dalnevik.tommy.request.device.DeviceAvatarReq;
import com.dalnevik.tommy.request.device.DeviceGetReq;
import com.dalnevik.tommy.request.device.DeviceNickNameReq;
import com.dalnevik.tommy.request.device.OilNameListReq;
import com.dalnevik.tommy.request.device.RemoveDeviceReq;
import com.dalnevik.tommy.request.device.UpdateOilNameReq;
import com.dalnevik.tommy.request.device.bluetooth.BleSyncReq;
import com.dalnevik.tommy.ui.activity.device.bluetooth.BluetoothDeviceActivity;
import com.dalnevik.tommy.ui.activity.map.MapActivity;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.utils.ImageUtils;
import com.dalnevik.tommy.utils.Utils;
import com.dalnevik.tommy.weight.dialog.DeviceMoreDialog;
import com.dalnevik.tommy.weight.dialog.EditDialog;
import com.dalnevik.tommy.weight.dialog.ErrorDialog;
import com.dalnevik.tommy.weight.view.TitleBar;
import com.dalnevik.tommy.weight.window.PopupPhotoWindow;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own listener for the grid, view clicks, the edit dialog and the confirm
 * dialog, so each callback branches on a position, view id or type field.
 */
public class BluetoothDetailsFragment extends BaseFrament implements OnItemClickListener, View.OnClickListener, EditDialog.OnBtnClickListener, ErrorDialog.OnErrorListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.device_cover_image)
    ImageView deviceCoverImage;
    @BindView(R.id.device_name)
    TextView deviceName;
    @BindView(R.id.last_fire_on)
    TextView lastFireOn;
    @BindView(R.id.operating_recycler)
    public RecyclerView operatingRecycler;
    @BindView(R.id.device_liquid_progress)
    ProgressBar deviceLiquidProgress;
    @BindView(R.id.essential_oil_text)
    ColorTextView essentialOilText;
    @BindView(R.id.device_liquid_text)
    TextView deviceLiquidText;
    @BindView(R.id.remaining_time_text)
    TextView remainingTimeText;
    @BindView(R.id.device_address)
    TextView deviceAddress;
    @BindView(R.id.device_switch_text)
    ColorTextView deviceSwitchText;
    @BindView(R.id.bluetooth_point)
    TextView bluetoothPoint;
    @BindView(R.id.turn_on)
    TextView turnOn;
    @BindView(R.id.device_status_radio)
    RadioButton deviceStatusRadio;
    @BindView(R.id.bluetooth_fan_view)
    View bluetoothFanView;
    @BindView(R.id.bluetooth_off_view)
    View bluetoothOffView;
    @BindView(R.id.group_gear)
    RadioGroup groupGear;
    /**
     * Cached root view, so a recreated view hierarchy reuses the same bound widgets and init()
     * runs only once per fragment instance.
     */
    private View containerView;
    private DeviceOperatingAdapter operatingAdapter;//功能列表适配器
    private OnFragmentValueListener fragmentValueListener;//fragment数据传递接口
    private DeviceVo deviceVo;//设备信息
    private DeviceMoreDialog deviceMoreDialog;//更多对话框
    private PopupPhotoWindow popupPhotoWindow;//图片选择弹窗
    /**
     * Set before cropping starts and read again when the crop result arrives, so it links the two
     * onActivityResult steps.
     */
    private File file;//裁剪后图片文件路径
    /**
     * Holds the submitted text until the server confirms, and only then is it copied into
     * deviceVo.
     */
    private String input;//修改的名称
    private int type;//修改名称 0 设备名称 1 芳香油名称
    private BluetoothDeviceActivity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_device_details, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BluetoothDeviceActivity or this cast throws; init() relies on this
        // reference for receiver registration and the BLE service.
        activity = (BluetoothDeviceActivity) context;
        fragmentValueListener = activity;
    }

    /**
     * 初始化
     */
    private void init() {
        // Registration here is paired with the unregister calls in onDestroy, which is safe
        // because init() runs at most once.
        EventBus.getDefault().register(this);
        activity.registerReceiver(mGattUpdateReceiver, BluetoothLeService.makeGattUpdateIntentFilter());
        bluetoothFanView.setVisibility(View.VISIBLE);
        operatingRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        operatingAdapter = new DeviceOperatingAdapter();
        operatingAdapter.setOnItemClickListener(this);
        operatingRecycler.setAdapter(operatingAdapter);
        // The grid position of each OperatingVo entry is what onItemClick switches on, so list
        // order and the case numbers must stay in step.
        operatingAdapter.setNewData(OperatingVo.getOperatingVos(getContext()));
        // The device passed in the "DEVICE" extra gives the screen data to show at once, before
        // the server copy arrives.
        deviceVo = (DeviceVo) getActivity().getIntent().getSerializableExtra("DEVICE");
        // syncVo carries the device nid from the start, so every later BleSyncReq is tied to this
        // device.
        syncVo = new BleSyncVo();
        syncVo.setNid(deviceVo.getNid());
        if (deviceVo != null) {
            initData();
        }
        // The progress dialog opened here is dismissed in the DeviceGetReq branch of
        // onParseSuccess.
        showDialog();
        new DeviceGetReq(this, this, deviceVo.getNid());

    }

    /**
     * 设置数据
     */
    private void initData() {
        titleBar.setTitleText(deviceVo.getNickname());
        titleBar.setTextOther(R.mipmap.ic_more_read, this);
        // The second argument is the part of the first text that gets the accent color and 18sp
        // size; an empty oil name shows the not-set string in both places.
        essentialOilText.setTextColorSize(
                (TextUtils.isEmpty(deviceVo.getOilName()) ? getString(R.string.not_set) : deviceVo.getOilName()) + "\n" + getString(R.string.essential_oil),
                TextUtils.isEmpty(deviceVo.getOilName()) ? getString(R.string.not_set) : deviceVo.getOilName(),
                R.color.colorAccent, DensityUtil.sp2px(getContext(), "18sp"));
        // The top drawable of the status radio is the signal icon Utils derives from the device.
        deviceStatusRadio.setCompoundDrawables(null, Utils.getSignal(deviceVo), null, null);
        // A custom avatar wins; with none, the image of the device type is loaded, and with no
        // type the cover is left as it is.
        if (TextUtils.isEmpty(deviceVo.getAvator())) {
            if (deviceVo.getType() != null){
                ImageShowUtils.getInstance().loadPicture(deviceVo.getType().getTypeUri(), deviceCoverImage);
            }
        } else
            ImageShowUtils.getInstance().loadPicture(deviceVo.getAvator(), deviceCoverImage);
        deviceName.setText(deviceVo.getNickname());
        lastFireOn.setText(getString(R.string.last_fire_on) + TimeUtils.getUtcLoacl(deviceVo.getStartUpTime()));
        deviceLiquidText.setText(deviceVo.getLiquidLevel() + "%");
        remainingTimeText.setText(Utils.timesBetween(getContext(), deviceVo.getRemainingTime()));
        // The liquid bar switches drawable at 25: a level of 24 uses the _25 drawable, while 25 or
        // more uses the normal one.
        deviceLiquidProgress.setProgressDrawable(AppUtils.getDrawable(deviceVo.getLiquidLevel() >= 25 ? R.drawable.progress_device_details_liquid : R.drawable.progress_device_details_liquid_25));
        deviceLiquidProgress.setProgress(deviceVo.getLiquidLevel());
        deviceAddress.setText(deviceVo.getAddress());
        deviceSwitchText.setTextColorSize(getString(deviceVo.isStatus() ? R.string.open_status : R.string.close_status) + "\n" + getString(R.string.status),
                getString(deviceVo.isStatus() ? R.string.open_status : R.string.close_status),
                R.color.c_1c1000, DensityUtil.sp2px(getContext(), "18sp"));
        // Also called after every status frame and gear tap, so the radio group always mirrors
        // deviceVo's fan value.
        setGear();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onItemClick(BaseMoreAdapter adapter, View view, int position) {
        switch (position) {
            case 0://关闭/启动
                // The power and timer items need a live GATT link; isConnected becomes true only
                // on the service-discovered broadcast.
                if (!isConnected) {
                    showShortTost(R.string.bluetooth_not_connected);
                    return;
                }
                showDialog();
                // The middle byte asks for the opposite of the current status: 0 when the device
                // is on, 1 when it is off.
                byte[] bytes = new byte[]{0x12, deviceVo.isStatus() ? (byte) 0 : (byte) 1, (byte) 0};
                // The service is taken lazily from the activity because it may not be ready when
                // the fragment starts.
                if (mService == null) mService = activity.getService();
                // Every frame is built the same way: the first argument is 6 plus the payload
                // length, then the payload, then a one-byte code.
                mService.writeByte(BUtil.getByte(6 + bytes.length, bytes,(byte)0x07));
                break;
            case 1:// 计时器
                if (!isConnected) {
                    showShortTost(R.string.bluetooth_not_connected);
                    return;
                }
                // Codes passed to OnFragmentValue tell the activity which screen to show; the oil
                // and light items skip the connection check.
                fragmentValueListener.OnFragmentValue(1, null);
                break;
            case 2:// 更换芳香油

                fragmentValueListener.OnFragmentValue(3, null);
                break;
            case 3://光功能
                fragmentValueListener.OnFragmentValue(4, null);
                break;
        }
    }

    /**
     * Runs 5 seconds after connect() unless the connected broadcast cancels it first; it then
     * shows the off panel with a retry prompt, so the turn-on button retries instead of enabling
     * Bluetooth.
     */
    private Runnable mScanRunnable = () -> {
        dismissDialog();
        bluetoothOffView.setVisibility(View.VISIBLE);
        bluetoothPoint.setText(getString(R.string.reconnect_point));
        turnOn.setText(getString(R.string.retry));
    };

    /**
     * Created on the thread that builds the fragment, so posted runnables touch views on that
     * thread.
     */
    private Handler mHandler = new Handler();

    private void connect() {
        if (mService==null) mService= activity.getService();
        showDialog();
        // Clears the flag before connecting, so commands are refused until the service broadcast
        // arrives again.
        isConnected = false;
        bluetoothOffView.setVisibility(View.GONE);
        showDialog();
        // Removing any pending timeout first keeps repeated connect() calls to a single 5-second
        // timer.
        mHandler.removeCallbacks(mScanRunnable);
        // mac must already hold the colon form built in onParseSuccess; it starts null until the
        // server reply has a secret and MAC.
        mService.connect(mac);
        mHandler.postDelayed(mScanRunnable, 5000);
    }

    /**
     * 蓝牙状态广播监听
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (mService==null) mService= activity.getService();
            if (TextUtils.equals(action, "com.dalnevik,bluetooth.le.ACTION_GATT_ON")) {
                // isInit marks that Bluetooth is on; a later server reply with a MAC connects at
                // once only when this flag is set.
                isInit = true;
                bluetoothOffView.setVisibility(View.GONE);
                connect();
            } else if (TextUtils.equals(action, "com.dalnevik.bluetooth.le.ACTION_GATT_OFF")) {//蓝牙关闭广播
                bluetoothOffView.setVisibility(View.VISIBLE);
                bluetoothPoint.setText(getString(R.string.bluetooth_off_point));
                turnOn.setText(getString(R.string.turn_on));
            } else if (TextUtils.equals(action, "com.dalnevik.bluetooth.le.ACTION_GATT_READ")) {//读取数据广播
                final byte[] bytes = intent.getByteArrayExtra("com.dalnevik.bluetooth.le.EXTRA_DATA");
                bluetoothRead(bytes);
            } else if (TextUtils.equals(action, "com.dalnevik.bluetooth.le.ACTION_GATT_DISCONNECTED")) { //蓝牙断开连接广播
                isConnected = false;
                // Reconnects automatically only when a MAC is known, the service does not report a
                // deliberate disconnect, and isInit is still false.
                if (!TextUtils.isEmpty(mac) && !mService.isDisconnect() && !isInit)
                    connect();
            } else if (TextUtils.equals(action, "com.dalnevik.bluetooth.le.ACTION_GATT_SERVICE")) { // 蓝牙连接成功广播
                isConnected = true;

            } else if (TextUtils.equals(action, "com.dalnevik.bluetooth.le.ACTION_GATT_CONNECTED")) { //蓝牙 已连接广播
                // A connection within the 5 seconds cancels the timeout panel.
                mHandler.removeCallbacks(mScanRunnable);
                bluetoothOffView.setVisibility(View.GONE);

            }
        }

    };

    /**
     * 读取广播
     *
     * @param bytes
     */
    private void bluetoothRead(byte[] bytes) {
        // Byte 3 of a frame selects its handling, so anything shorter than 4 bytes is dropped, and
        // each branch checks the longer length it reads.
        if (bytes == null || bytes.length < 4)
            return;
        switch (bytes[3]) {
            // Negative cases are the signed values of bytes at or above 0x80: -127 is 0x81 and
            // -126 is 0x82.
            case -127:// 登录
                // Sends the login with the device's master secret taken from the server record.
                BUtil.login(mService, deviceVo.getMasterSecret());
                break;
            case -126: // 登陆消息回复
                if (bytes.length < 5)
                    break;
                dismissDialog();
                // A zero result byte is answered with the current Unix time as a 4-byte payload;
                // any other value sends the setting code built from the nid and master secret.
                if (bytes[4] == 0) {
                    byte[] bytes1 = BUtil.intBytes(BUtil.getUnixTime());

                    mService.writeByte(BUtil.getByte(6 + bytes1.length, bytes1,(byte)0x06));
                } else {
                    BUtil.settingCode(mService, String.valueOf(deviceVo.getNid()), deviceVo.getMasterSecret());
                }
                break;
            case -122://同步定时器
                synchronizeTimer();
                break;
            case 32:
                if (bytes.length < 5)
                    break;
                // The reply is written first, and then either the permission error shows or a
                // login follows after 100 ms.
                mService.writeByte(BUtil.getByte((byte) -96));
                if (bytes[4] == 2) {//无权限
                    dismissDialog();
                    ErrorDialog.showDialog(getContext(), getString(R.string.bluetooth_no_permission));
                } else {
                    mHandler.postDelayed(() -> BUtil.login(mService, deviceVo.getMasterSecret()), 100);
                }
                break;
            case 33: // 设备运行信息
                if (bytes.length < 21)
                    break;
                dismissDialog();
                // Formatting as two hex digits and parsing back yields the unsigned value, so byte
                // 0xFF gives 255 rather than -1; any nonzero byte means on.
                deviceVo.setStatus(Integer.parseInt(String.format("%02X", bytes[4]), 16) > 0);
                // The second status view is rebuilt here with the switch_status label instead of
                // the plain status label used in initData().
                deviceSwitchText.setTextColorSize(getString(deviceVo.isStatus() ? R.string.open_status : R.string.close_status) + "\n" + getString(R.string.switch_status),
                        getString(deviceVo.isStatus() ? R.string.open_status : R.string.close_status),
                        R.color.c_1c1000, DensityUtil.sp2px(getContext(), "18sp"));
                // Same unsigned conversion; fan 0 to 2 selects a radio button, other values leave
                // the group as it was.
                deviceVo.setFan(Integer.parseInt(String.format("%02X", bytes[5]), 16));
                setGear();
                setSync(bytes);

                // The acknowledgement is sent 100 ms later, after this frame's handling finishes.
                mHandler.postDelayed(() -> answer(), 100);

                // isSend makes only the first status frame after startup, or after a gear change,
                // push syncVo to the server.
                if (isSend && syncVo != null) {
                    isSend = false;
                    new BleSyncReq(null, null, syncVo);
                }
                break;
        }
    }

    /**
     * 同步
     *
     * @param bytes
     */
    private void setSync(byte[] bytes) {
        //开关
        syncVo.setStatus(deviceVo.isStatus() ? 1 : 0);
        //风扇档位
        syncVo.setFanStatus(deviceVo.getFan());
        //余液量
        syncVo.setLiquidLevel(deviceVo.getLiquidLevel());
        //连续工作总时间
        syncVo.setRun(BUtil.byteToShort(BUtil.copyByte(bytes, 9, 2)));
        //连续待机总时间
        syncVo.setSuspend(BUtil.byteToShort(BUtil.copyByte(bytes, 11, 2)));
        //连续工作时间
        syncVo.setPumpRunTime(BUtil.byteToInt(BUtil.copyByte(bytes, 13, 4)));
        //设备总运行时间
        syncVo.setDeviceTotalRunTime(BUtil.byteToInt(BUtil.copyByte(bytes, 17, 4)));
    }

    /**
     * 设置档位
     */
    private void setGear() {
        // Only fan values 0, 1 and 2 map to a radio; other values change nothing.
        if (deviceVo.getFan() == 0)
            groupGear.check(R.id.radio_0);
        else if (deviceVo.getFan() == 1)
            groupGear.check(R.id.radio_1);
        else if (deviceVo.getFan() == 2)
            groupGear.check(R.id.radio_2);

    }

    /**
     * 同步定时器
     */
    private void synchronizeTimer() {
        // With no timers nothing is sent, so the device's timer request gets no reply.
        if (deviceVo.getTimers() != null && deviceVo.getTimers().size() > 0) {
            // The size counts 2 bytes for the count and 14 per timer: five shortByte values at 2
            // bytes and one intBytes id at 4; for example 3 timers need 44 bytes, and a different
            // field width would overflow the buffer.
            ByteBuffer buffer = ByteBuffer.allocate(14 * deviceVo.getTimers().size() + 2);
            buffer.put(BUtil.shortByte(deviceVo.getTimers().size()));
            for (TimerVo timerVo : deviceVo.getTimers()) {
                buffer.put(BUtil.shortByte(timerVo.getMode()));
                buffer.put(BUtil.shortByte(timerVo.getStart()));
                buffer.put(BUtil.shortByte(timerVo.getStop()));
                buffer.put(BUtil.shortByte(timerVo.getRun()));
                buffer.put(BUtil.shortByte(timerVo.getSuspend()));
                buffer.put(BUtil.intBytes(timerVo.getTimerId()));
            }
            mService.writeByte(BUtil.getByte(6 + buffer.array().length, buffer.array(),(byte)0x03));

        }
    }

    /**
     * Sends an empty frame with code 0xA1, total length 6, as the reply to a status frame.
     */
    private void answer() {
        byte[] bytes = new byte[0];
        mService.writeByte(BUtil.getByte(6 + bytes.length, bytes,(byte)0xA1));
    }

    /**
     * Starts true so the first status frame after opening is synced; a gear tap sets it again.
     */
    private boolean isSend = true;//设备确认信息
    /**
     * Updated on each status frame and sent to the server both when isSend is set and in
     * onDestroy.
     */
    private BleSyncVo syncVo;

    /**
     * Set only when the Bluetooth-on broadcast arrives; it decides whether the device fetch
     * connects and whether a disconnect reconnects.
     */
    private boolean isInit = false;
    private boolean isConnected = false;
    private BluetoothLeService mService;
    private String mac;

    /**
     * The title-bar, more-dialog and photo-window ids are not in the annotation; those views get
     * this fragment as their listener where they are created.
     */
    @Override
    @OnClick({R.id.radio_0, R.id.radio_1, R.id.radio_2, R.id.device_address, R.id.essential_oil_text,
            R.id.device_cover_image, R.id.turn_on})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_title_other://更多
                // The dialog is built once with the network mode from the first click; its menu
                // items route back here with their own ids.
                if (deviceMoreDialog == null)
                    deviceMoreDialog = new DeviceMoreDialog(getContext(), this, deviceVo.getNetMode());
                deviceMoreDialog.show();
                break;
            case R.id.delete_device://删除设备
                deviceMoreDialog.dismiss();
                // The trailing 0 comes back as the position in onError, which then sends the
                // delete request.
                ErrorDialog.showDialog(getContext(), getString(R.string.delete_device), getString(R.string.cancel), getString(R.string.delete), 0, this);
                break;
            case R.id.device_address:
                MapActivity.startMapActivity(getContext(), deviceVo);
                break;
            case R.id.essential_oil_text://芳香油
                // type decides which request OnBtnClick sends when an edit dialog closes: 0
                // renames the device, 1 renames the oil.
                type = 1;
                new OilNameListReq(this, this);

                break;
            case R.id.device_name_edit://设备名称
                deviceMoreDialog.dismiss();
                type = 0;
                new EditDialog(getContext(), "change_device_name", deviceVo.getNickname(), this).show();
                break;
            case R.id.devise_serial_number://设备序列号
                deviceMoreDialog.dismiss();
                ErrorDialog.showDialog(getContext(), getString(R.string.devise_serial_number) + ":" + deviceVo.getSn());
                break;
            case R.id.grouping_settings:
                deviceMoreDialog.dismiss();
                fragmentValueListener.OnFragmentValue(5, null);
                break;
            case R.id.radio_0:
            case R.id.radio_1:
            case R.id.radio_2:
                // The radio group is reset from deviceVo before checking the link, so a refused
                // tap snaps back to the current gear; the new gear appears only once the device
                // reports it.
                setGear();
                if (!isConnected) {
                    showShortTost(R.string.bluetooth_not_connected);
                    return;
                }
                showDialog();
                isSend = true;
                // Each radio's tag holds its gear number as a string.
                int i = Integer.parseInt((String) view.getTag());
                // The payload is 3 bytes, 0x10 plus the two shortByte gear bytes, so 6 + position
                // gives a length of 9.
                ByteBuffer buffer = ByteBuffer.allocate(3);
                buffer.put((byte) 0x10);
                buffer.put(BUtil.shortByte(i));
                mService.writeByte(BUtil.getByte(6 + buffer.position(), buffer.array(),(byte)0x07));
                break;
            case R.id.turn_on:
                // The button's current text shows whether the off panel is about Bluetooth being
                // off or a failed connection, and picks enabling the adapter or a new connect().
                if (turnOn.getText().equals(getString(R.string.turn_on)))
                    mService.enable();
                else
                    connect();
                break;
            case R.id.device_cover_image://图片选择
                if (popupPhotoWindow == null)
                    popupPhotoWindow = new PopupPhotoWindow(this);
                popupPhotoWindow.setDefault(this);
                popupPhotoWindow.showAtBottom(getActivity());
                break;
            case R.id.restore_default_picture://恢复默认
                popupPhotoWindow.dismiss();
                // Position 1 brings onError to the restore-default-avatar request.
                ErrorDialog.showDialog(getContext(), getString(R.string.restore_default_picture_point), getString(R.string.cancel), getString(R.string.confirm), 1, this);
                break;

        }
    }

    @Override
    public void onParseSuccess(int id, Object object, boolean isSuccess, Object object1) {
        super.onParseSuccess(id, object, isSuccess, object1);
        switch (id) {
            case RemoveDeviceReq.HASH_CODE://删除设备
                dismissDialog();
                // A true result refreshes device lists elsewhere through the event and closes the
                // screen.
                if ((boolean) object) {
                    EventBus.getDefault().post(new DeviceRefreshEvent());
                    finishRight();
                }
                break;
            case OilNameListReq.HASH_CODE://查询芳香油列表
                List oilNameListVos = (List) object;
                // When the server has oil names the activity shows a picker list; when the list is
                // empty or null, a free-text edit dialog opens instead.
                if (oilNameListVos != null && oilNameListVos.size() > 0)
                    fragmentValueListener.OnFragmentValue(8, oilNameListVos);
                else
                    new EditDialog(getContext(), "change_device_oil", deviceVo.getOilName(), this).show();
                break;
            case DeviceGetReq.HASH_CODE://获取设备信息
                dismissDialog();
                if (object != null) {
                    // The server copy replaces the intent copy and the whole screen is refilled
                    // from it.
                    deviceVo = (DeviceVo) object;
                    initData();
                    // Connecting needs both the master secret, for login, and the MAC.
                    if (!(TextUtils.isEmpty(deviceVo.getMasterSecret()) || TextUtils.isEmpty(deviceVo.getMac()))) {
                        mac = "";
                        // Turns a plain hex MAC into colon form, such as "a1b2c3d4e5f6" into
                        // "A1:B2:C3:D4:E5:F6": each pair gets a colon, the last colon is cut and
                        // the result is uppercased; an odd trailing character is dropped.
                        for (int i = 0; i < deviceVo.getMac().length() / 2; i++) {
                            mac += deviceVo.getMac().substring(i * 2, (i * 2) + 2) + ":";
                        }
                        mac = mac.substring(0, mac.length() - 1).toUpperCase();
                        // When Bluetooth is not yet known to be on, the connection waits for the
                        // on broadcast, whose handler calls connect().
                        if (isInit)
                            connect();
                    }
                }
                break;
            case UpdateOilNameReq.HASH_CODE://修改芳香油
                if ((boolean) object) {
                    // input is the text saved in OnBtnClick when the request was sent.
                    deviceVo.setOilName(input);
                    essentialOilText.setTextColorSize(deviceVo.getOilName() + "\n" + getString(R.string.essential_oil), deviceVo.getOilName(), R.color.colorAccent, DensityUtil.sp2px(getContext(), "18sp"));
                }
                break;
            case DeviceNickNameReq.HASH_CODE://修改设备名称

                if ((boolean) object) {
                    deviceVo.setNickname(input);
                    deviceName.setText(deviceVo.getNickname());
                    titleBar.setTitleText(deviceVo.getNickname());
                }
                break;
            case AvatarUrlReq.HASH_CODE://恢复默认头像
                if ((boolean) object) {
                    // Clearing the avatar makes initData() choose the type image again on a later
                    // refill.
                    deviceVo.setAvator("");
                    if (deviceVo.getType() != null)
                        ImageShowUtils.getInstance().loadPicture(deviceVo.getType().getTypeUri(), deviceCoverImage);
                }
                break;
            case DeviceAvatarReq.HASH_CODE://修改头像
                // An empty URL means the upload failed, so the current avatar stays.
                String avatarUrl = (String) object;
                if (!TextUtils.isEmpty(avatarUrl)) {
                    //设置头像成功
                    showShortTost(getResources().getString(R.string.personal_change_success));
                    deviceVo.setAvator(avatarUrl);
                    ImageShowUtils.getInstance().loadPicture(deviceVo.getAvator(), deviceCoverImage);
                }
                break;
        }
    }

    @Override
    public void OnBtnClick(boolean isOk, String text) {
        if (isOk) {
            input = text;
            // The same dialog callback serves both renames; the type set at the last click picks
            // the request.
            if (type == 0)
                new DeviceNickNameReq(this, this, this, deviceVo.getNid(), text);
            else
                new UpdateOilNameReq(this, this, this, deviceVo.getNid(), text);
        }
    }

    @Override
    public void onError(int position) {
        // Positions are the ints passed to ErrorDialog.showDialog: 0 from the delete item, 1 from
        // restore default picture.
        switch (position) {
            case 0:
                showDialog();
                new RemoveDeviceReq(this, this, deviceVo.getNid());
                break;
            case 1:
                showDialog();
                new AvatarUrlReq(this, this, deviceVo.getNid());
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop returns here and leaves file unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            // 8193 crops the image URI returned in data, while 8194 crops the file from
            // popupPhotoWindow; both write into a new file in the image directory.
            case 8193:
                file = new File(FileUtils.createImageFilename(FileUtils.getImageDir(getContext())));
                ImageUtils.cutPhoto(data.getData(), 200, file, this);
                break;
            case 8194:
                file = new File(FileUtils.createImageFilename(FileUtils.getImageDir(getContext())));
                ImageUtils.cutPhoto(FileUtils.getUri(getContext(), popupPhotoWindow.getFile()), 200, file, this);
                break;
            // 8195 arrives after cropping and uploads the file saved by the earlier step.
            case 8195:
                //裁剪固定的头像
                showDialog();

                new DeviceAvatarReq(this, this, this, deviceVo.getNid(), file);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDeviceUpdateEvent(DeviceUpdateEvent event) {
        System.out.println("dasadas");
        deviceVo.setOilName(event.getDeviceVo().getOilName());
        essentialOilText.setTextColorSize(
                (TextUtils.isEmpty(deviceVo.getOilName()) ? getString(R.string.not_set) : deviceVo.getOilName()) + "\n" + getString(R.string.essential_oil),
                TextUtils.isEmpty(deviceVo.getOilName()) ? getString(R.string.not_set) : deviceVo.getOilName(),
                R.color.colorAccent, DensityUtil.sp2px(getContext(), "18sp"));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mService != null)
            mService.close();
        mHandler.removeCallbacks(mScanRunnable);
        activity.unregisterReceiver(mGattUpdateReceiver);
        // One final sync sends the last status read from the device, with null callbacks since
        // nothing is left to update.
        if (syncVo != null)
            new BleSyncReq(null, null, syncVo);
        super.onDestroy();
    }
}
