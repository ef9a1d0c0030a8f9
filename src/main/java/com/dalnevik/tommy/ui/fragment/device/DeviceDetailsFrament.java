/*
 * Shows one device's details and settings and sends the device commands the user picks. init()
 * reads a DeviceVo from the hosting activity's intent, fills the views through initData() and asks
 * the server for fresh details. Each action starts a request object built with this fragment as
 * its callback, and every reply comes back through onParseSuccess, where the request's HASH_CODE
 * picks the branch that updates deviceVo and the views. Navigation actions are handed to the host
 * activity as integer codes through OnFragmentValueListener, and DeviceUpdateEvent posts on
 * EventBus replace the shown device.
 */
package com.dalnevik.tommy.ui.fragment.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.dalnevik.tommy.entity.device.DeviceVo;
import com.dalnevik.tommy.entity.device.OperatingVo;
import com.dalnevik.tommy.event.device.DeviceRefreshEvent;
import com.dalnevik.tommy.event.device.DeviceUpdateEvent;
import com.dalnevik.tommy.request.device.AvatarUrlReq;
import com.dalnevik.tommy.request.device.DeviceAvatarReq;
import com.dalnevik.tommy.request.device.DeviceCloseReq;
import com.dalnevik.tommy.request.device.DeviceDisplayReq;
import com.dalnevik.tommy.request.device.DeviceGetReq;
import com.dalnevik.tommy.request.device.DeviceNickNameReq;
import com.dalnevik.tommy.request.device.DeviceOpenReq;
import com.dalnevik.tommy.request.device.OilNameListReq;
import com.dalnevik.tommy.request.device.RemoveDeviceReq;
import com.dalnevik.tommy.request.device.SetFanReq;
import com.dalnevik.tommy.request.device.UpdateOilNameReq;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the grid's item listener, the click target for its own views, the title bar, the
 * more-menu dialog and the photo popup, and the confirm callback for ErrorDialog and EditDialog,
 * so one switch in each callback sorts events by position, view id or code.
 */
public class DeviceDetailsFrament extends BaseFrament implements OnItemClickListener, View.OnClickListener, ErrorDialog.OnErrorListener, EditDialog.OnBtnClickListener {

    /**
     * The device on screen: first taken from the intent, then replaced by the details reply or by
     * update events; the handlers change its fields in place once the server confirms a command.
     */
    private DeviceVo deviceVo;
    private View containerView;
    /**
     * Created on first use and then reused, so later toggles call startRequest on the same object
     * rather than building a new request.
     */
    private SetFanReq setFanReq;
    private DeviceDisplayReq deviceDisplayReq;
    /**
     * Set in onAttach by casting the host; the integer codes passed to it are the only way this
     * fragment asks for navigation.
     */
    private OnFragmentValueListener onFragmentValueListener;
    @BindView(R.id.operating_recycler)
    public RecyclerView operatingRecycler;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.device_switch_text)
    ColorTextView deviceSwitchText;
    @BindView(R.id.essential_oil_text)
    ColorTextView essentialOilText;
    @BindView(R.id.device_status_radio)
    RadioButton deviceStatusRadio;
    @BindView(R.id.device_cover_image)
    ImageView deviceCoverImage;
    @BindView(R.id.remaining_time_text)
    TextView remainingTimeText;
    @BindView(R.id.device_liquid_progress)
    ProgressBar deviceLiquidProgress;
    @BindView(R.id.last_fire_on)
    TextView lastFireOn;
    @BindView(R.id.device_liquid_text)
    TextView deviceLiquidText;
    @BindView(R.id.device_name)
    TextView deviceName;
    @BindView(R.id.device_address)
    TextView deviceAddress;
    private DeviceMoreDialog deviceMoreDialog;
    private PopupPhotoWindow popupPhotoWindow;
    private File file;
    /**
     * Tells OnBtnClick which request to send for the EditDialog text: 0 for the nickname, anything
     * else for the oil name.
     */
    private int type;
    /**
     * Kept because nickname and oil-name replies carry only a success flag, so the success branch
     * needs the text the user typed.
     */
    private String input;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so if the view is created again the same view is returned
        // and init(), with its EventBus registration, runs only once.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_device_details, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    private void init() {
        EventBus.getDefault().register(this);
        // Two-column grid of operation tiles.
        operatingRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        operatingAdapter = new DeviceOperatingAdapter();
        operatingAdapter.setOnItemClickListener(this);
        operatingRecycler.setAdapter(operatingAdapter);
        operatingAdapter.setNewData(OperatingVo.getOperatingVos(getContext()));
        // With no "DEVICE" extra the fragment shows only the default tiles and sends no request.
        deviceVo = (DeviceVo) getActivity().getIntent().getSerializableExtra("DEVICE");
        if (deviceVo != null) {
            initData();
            // The progress dialog opened here is closed when the details reply reaches
            // onParseSuccess.
            showDialog();
            new DeviceGetReq(this, this, deviceVo.getNid());
        }
    }

    /**
     * Redraws every device view from deviceVo; called after the intent is read, after the details
     * reply and on each update event.
     */
    private void initData() {
        titleBar.setTitleText(deviceVo.getNickname());
        titleBar.setTextOther(R.mipmap.ic_more_read, this);
        // The whole label is state, newline and caption; the second argument is the substring
        // drawn in the given color and size.
        deviceSwitchText.setTextColorSize(getString(deviceVo.isStatus() ? R.string.open_status : R.string.close_status) + "\n"
                + getString(R.string.status), getString(!deviceVo.isStatus() ? R.string.close_status : R.string.open_status), R.color.c_1c1000, DensityUtil.sp2px(getContext(), "18sp"));
        essentialOilText.setTextColorSize(deviceVo.getOilName() + "\n" + getString(R.string.essential_oil), deviceVo.getOilName(), R.color.colorAccent, DensityUtil.sp2px(getContext(), "18sp"));
        deviceStatusRadio.setCompoundDrawables(null, Utils.getSignal(deviceVo), null, null);
        // A custom avatar wins; otherwise the device type's image is used; with neither, the view
        // keeps what it already shows.
        if (!TextUtils.isEmpty(deviceVo.getAvator())) {
            ImageShowUtils.getInstance().loadPicture(deviceVo.getAvator(), deviceCoverImage);
        } else if (deviceVo.getType() != null) {
            ImageShowUtils.getInstance().loadPicture(deviceVo.getType().getTypeUri(), deviceCoverImage);
        }
        deviceName.setText(deviceVo.getNickname());
        lastFireOn.setText(getString(R.string.last_fire_on) + TimeUtils.getUtcLoacl(deviceVo.getStartUpTime()));
        deviceLiquidText.setText(deviceVo.getLiquidLevel() + "%");
        remainingTimeText.setText(Utils.timesBetween(getContext(), deviceVo.getRemainingTime()));
        // The bar's drawable changes below 25 percent, e.g. a level of 24 gets the _25 drawable
        // and 25 gets the normal one.
        deviceLiquidProgress.setProgressDrawable(AppUtils.getDrawable(deviceVo.getLiquidLevel() >= 25 ?
                R.drawable.progress_device_details_liquid : R.drawable.progress_device_details_liquid_25));
        deviceLiquidProgress.setProgress(deviceVo.getLiquidLevel());
        deviceAddress.setText(deviceVo.getAddress());
    }

    private DeviceOperatingAdapter operatingAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement
        // OnFragmentValueListener.
        onFragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void onItemClick(BaseMoreAdapter adapter, View view, int position) {
        // The grid position selects the action, so reordering the tile list changes which command
        // each tile sends.
        switch (position) {
            //启动或关闭
            case 0:
                showDialog();
                // Chooses the request from the current local status; the status only changes once
                // the reply confirms it.
                if (deviceVo.isStatus()) {
                    new DeviceCloseReq(this, this, deviceVo.getNid());
                } else {
                    new DeviceOpenReq(this, this, deviceVo.getNid());
                }
                break;
            case 1:
                // Positions 1 to 3 only pass codes 0, 1 and 3 to the host, with no data.
                onFragmentValueListener.OnFragmentValue(0, null);
                break;
            case 2:
                onFragmentValueListener.OnFragmentValue(1, null);
                break;
            case 3:
                onFragmentValueListener.OnFragmentValue(3, null);
                break;
            //风扇开关
            case 4:
                showDialog();
                if (setFanReq == null) {
                    setFanReq = new SetFanReq(this, this, deviceVo.getNid());
                }
                // Asks for the opposite of the current fan value: 0 sends 1, any other value sends
                // 0.
                setFanReq.startRequest(deviceVo.getFan() == 0 ? 1 : 0);
                break;
            //锁屏开关
            case 5:
                showDialog();
                if (deviceDisplayReq == null) {
                    deviceDisplayReq = new DeviceDisplayReq(this, this, deviceVo.getNid());
                }
                // Sends whether the screen value is currently nonzero; the local value is flipped
                // only after success.
                deviceDisplayReq.startRequest(deviceVo.getScreen() > 0);
                break;
        }
    }

    @Override
    public void onParseSuccess(int requestId, Object data, boolean isCenver, Object other) {
        super.onParseSuccess(requestId, data, isCenver, other);
        // The progress dialog is closed for every reply before the branch is chosen by request id.
        dismissDialog();
        switch (requestId) {
            // device details
            case DeviceGetReq.HASH_CODE:
                dismissDialog();
                if (data != null) {
                    deviceVo = (DeviceVo) data;
                    initData();
                    // The fan and screen-lock tiles are appended only for lockable device types;
                    // the fan and lock branches below address them by fixed indexes 4 and 5.
                    if (deviceVo.getType() != null && deviceVo.getType().isLockable()) {
                        operatingAdapter.addData(new OperatingVo(R.mipmap.ic_device_fan, AppUtils.getString(getContext(), R.string.fan_switch), deviceVo.getFan() > 0));
                        operatingAdapter.addData(new OperatingVo(deviceVo.getScreen() != 0 ? R.mipmap.ic_device_screen_lock_open : R.mipmap.ic_device_screen_lock,
                                AppUtils.getString(getContext(), R.string.lock_screen_switch)));
                    }
                }
                break;
            // device opened
            case DeviceOpenReq.HASH_CODE:
                // A true reply marks the device open and redraws the switch label with the
                // switch_status caption.
                if ((boolean) data) {
                    showShortTost(R.string.done);
                    deviceVo.setStatus(true);
                    deviceSwitchText.setTextColorSize(getString(deviceVo.isStatus() ? R.string.open_status : R.string.close_status) + "\n"
                            + getString(R.string.switch_status), getString(!deviceVo.isStatus() ? R.string.close_status : R.string.open_status), R.color.c_1c1000, DensityUtil.sp2px(getContext(), "18sp"));
                }
                break;
            // device closed
            case DeviceCloseReq.HASH_CODE:
                if ((boolean) data) {
                    showShortTost(R.string.done);
                    deviceVo.setStatus(false);
                    deviceSwitchText.setTextColorSize(getString(deviceVo.isStatus() ? R.string.open_status : R.string.close_status) + "\n"
                            + getString(R.string.switch_status), getString(!deviceVo.isStatus() ? R.string.close_status : R.string.open_status), R.color.c_1c1000, DensityUtil.sp2px(getContext(), "18sp"));
                }
                break;
            // fan switched
            case SetFanReq.HASH_CODE:
                dismissDialog();
                if ((boolean) data) {
                    // Flips the local fan value the same way the request did, then restarts tile 4
                    // with the animation on or off.
                    deviceVo.setFan(deviceVo.getFan() == 0 ? 1 : 0);
                    operatingAdapter.getData().get(4).setAnimation(deviceVo.getFan() > 0);
                    operatingAdapter.notifyItemChanged(4);
                }
                break;
            // screen lock switched
            case DeviceDisplayReq.HASH_CODE:
                dismissDialog();
                if ((boolean) data) {
                    // Flips the local screen value and swaps tile 5's icon to match, e.g. 0
                    // becomes 1 and shows the open-lock icon.
                    deviceVo.setScreen(deviceVo.getScreen() == 0 ? 1 : 0);
                    operatingAdapter.getData().get(5).setImage(deviceVo.getScreen() != 0 ? R.mipmap.ic_device_screen_lock_open : R.mipmap.ic_device_screen_lock);
                    operatingAdapter.notifyItemChanged(5);
                }
                break;
            // device removed
            case RemoveDeviceReq.HASH_CODE:
                dismissDialog();
                if ((boolean) data) {
                    // The refresh event is posted before the screen closes so other screens can
                    // reload their device lists.
                    EventBus.getDefault().post(new DeviceRefreshEvent());
                    finishRight();
                }
                break;
            // avatar uploaded
            case DeviceAvatarReq.HASH_CODE:
                // The reply is the new avatar URL; an empty string leaves the current image in
                // place.
                String avatar = (String) data;
                if (!TextUtils.isEmpty(avatar)) {
                    showShortTost(getResources().getString(R.string.personal_change_success));
                    deviceVo.setAvator(avatar);
                    ImageShowUtils.getInstance().loadPicture(deviceVo.getAvator(), deviceCoverImage);
                }
                break;
            // default picture restored
            case AvatarUrlReq.HASH_CODE:
                if ((boolean) data) {
                    // Clearing the avatar makes later initData calls fall back to the type image
                    // as well.
                    deviceVo.setAvator("");
                    ImageShowUtils.getInstance().loadPicture(deviceVo.getType().getTypeUri(), deviceCoverImage);
                }
                break;
            // oil name list
            case OilNameListReq.HASH_CODE:
                // A non-empty oil list goes to the host as code 6 with the list; an empty one
                // opens a free-text dialog whose confirmation reaches OnBtnClick with type already
                // set to 1.
                List oilNames = (List) data;
                if (oilNames != null && oilNames.size() > 0) {
                    onFragmentValueListener.OnFragmentValue(6, oilNames);
                } else {
                    new EditDialog(getContext(), "change_device_oil", deviceVo.getOilName(), this).show();
                }
                break;
            // nickname updated
            case DeviceNickNameReq.HASH_CODE:
                if ((boolean) data) {
                    // Applies the text saved in OnBtnClick, since the reply is only a flag.
                    deviceVo.setNickname(input);
                    deviceName.setText(deviceVo.getNickname());
                    titleBar.setTitleText(deviceVo.getNickname());
                }
                break;
            // oil name updated
            case UpdateOilNameReq.HASH_CODE:
                if ((boolean) data) {
                    deviceVo.setOilName(input);
                    essentialOilText.setTextColorSize(deviceVo.getOilName() + "\n" + getString(R.string.essential_oil), deviceVo.getOilName(), R.color.colorAccent, DensityUtil.sp2px(getContext(), "18sp"));
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDeviceUpdateEvent(DeviceUpdateEvent deviceUpdateEvent) {
        // Runs on the thread that posted the event and redraws everything from the new device.
        deviceVo = deviceUpdateEvent.getDeviceVo();
        initData();
    }

    /**
     * ButterKnife binds only the three listed views; the other ids come from the title bar,
     * DeviceMoreDialog and PopupPhotoWindow, which were given this fragment as their listener.
     */
    @OnClick({R.id.essential_oil_text, R.id.device_address, R.id.device_cover_image})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_title_other:
                if (deviceMoreDialog == null) {
                    // The more-menu dialog is built once with the device's net mode and reused for
                    // later taps.
                    deviceMoreDialog = new DeviceMoreDialog(getContext(), this, deviceVo.getNetMode());
                }
                deviceMoreDialog.show();
                break;
            case R.id.device_name_edit:
                deviceMoreDialog.dismiss();
                // type must be set before the dialog opens because OnBtnClick reads it on
                // confirmation.
                type = 0;
                new EditDialog(getContext(), "change_device_name", deviceVo.getNickname(), this).show();
                break;
            case R.id.essential_oil_text:
                // The oil list reply decides between the host's picker and a free-text dialog.
                type = 1;
                new OilNameListReq(this, this);
                break;
            case R.id.devise_serial_number:
                deviceMoreDialog.dismiss();
                ErrorDialog.showDialog(getContext(), getString(R.string.devise_serial_number) + ":" + deviceVo.getSn());
                break;
            case R.id.renewal_record:
                deviceMoreDialog.dismiss();
                onFragmentValueListener.OnFragmentValue(7, null);
                break;
            case R.id.delete_device:
                deviceMoreDialog.dismiss();
                // Confirming passes code 0 back through onError, which sends the remove request.
                ErrorDialog.showDialog(getContext(), getString(R.string.delete_device), getString(R.string.cancel), getString(R.string.delete), 0, this);
                break;
            case R.id.grouping_settings:
                deviceMoreDialog.dismiss();
                onFragmentValueListener.OnFragmentValue(5, null);
                break;
            case R.id.device_address:

                MapActivity.startMapActivity(getContext(), deviceVo);
                break;
            case R.id.service_renewal:
                deviceMoreDialog.dismiss();
                //续费
                onFragmentValueListener.OnFragmentValue(6, null);
                break;
            case R.id.restore_default_picture:
                popupPhotoWindow.dismiss();
                // Confirming passes code 1 back through onError, which asks the server to clear
                // the avatar.
                ErrorDialog.showDialog(getContext(), getString(R.string.restore_default_picture_point), getString(R.string.cancel), getString(R.string.confirm), 1, this);
                break;
            case R.id.device_cover_image:
                if (popupPhotoWindow == null) {
                    popupPhotoWindow = new PopupPhotoWindow(this);
                }
                // Registers this fragment again as the popup's handler for the restore-default
                // option each time it is shown.
                popupPhotoWindow.setDefault(this);
                popupPhotoWindow.showAtBottom(getActivity());
                break;
        }
    }

    @Override
    public void onError(int type) {
        switch (type) {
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
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 8193://相册
                    // A new file is made here to receive the cropped image; the crop case later
                    // uploads this same file field.
                    file = new File(FileUtils.createImageFilename(FileUtils.getImageDir(getContext())));
                    ImageUtils.cutPhoto(intent.getData(), 200, file, this);
                    break;
                case 8194://拍照
                    file = new File(FileUtils.createImageFilename(FileUtils.getImageDir(getContext())));
                    // The camera's picture is read from the file the photo popup holds, turned
                    // into a Uri for cropping.
                    ImageUtils.cutPhoto(FileUtils.getUri(getContext(), popupPhotoWindow.getFile()), 200, file, this);
                    break;
                case 8195://裁剪
                    showDialog();
                    // Uploads the cropped file; the reply, the new avatar URL, is handled in the
                    // DeviceAvatarReq branch.
                    new DeviceAvatarReq(this, this, this, deviceVo.getNid(), file);
                    break;
            }
        }
    }

    @Override
    public void OnBtnClick(boolean isTrue, String msg) {
        if (isTrue) {
            input = msg;
            if (type == 0) {
                new DeviceNickNameReq(this, this, this, deviceVo.getNid(), msg);
            } else {
                new UpdateOilNameReq(this,this,this,deviceVo.getNid(),msg);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Matches the registration made once in init().
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
