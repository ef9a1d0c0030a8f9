/*
 * Lists devices on the home screen in one of two layouts, showing a cover image, name, signal,
 * liquid level and an authorize button. The landscape flag picks the layout and which views are
 * bound. The holder constructor reads it, so it is set before rows are created. The group flag
 * changes how the authorize button is enabled and what the authorize screen receives. Tapping a
 * row opens the Bluetooth or the regular device screen depending on the device's net mode.
 */
package com.dalnevik.tommy.adapter.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.vallato.frame.image.ImageShowUtils;
import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.app.TommyApplication;
import com.dalnevik.tommy.entity.device.DeviceVo;
import com.dalnevik.tommy.ui.activity.authorize.AuthorizeActivity;
import com.dalnevik.tommy.ui.activity.device.DeviceDetailsActivity;
import com.dalnevik.tommy.ui.activity.device.bluetooth.BluetoothDeviceActivity;
import com.dalnevik.tommy.utils.Utils;

public class HomeDeviceAdapter extends BaseHolderAdapter<DeviceVo, HomeDeviceAdapter.Holder> {

    /**
     * Defaults to the landscape layout. When true, rows also show the liquid percentage text, the
     * group name and the open or closed status text.
     */
    private boolean landscape = true;
    /**
     * When true, setContent leaves the authorize button's enabled state as the layout sets it, and
     * the authorize screen is opened with the group flag set.
     */
    private boolean group = false;

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    @Override
    public int getLayoutResId() {
        return landscape ? R.layout.item_home_device : R.layout.item_home_device_vertical;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void initHolder(HomeDeviceAdapter.Holder holder, DeviceVo item, int position) {
        holder.setContent(item);
    }

    class Holder extends BaseViewHolder implements View.OnClickListener{

        private View deviceView;
        private ImageView deviceCover;
        private TextView deviceName;
        private RadioButton deviceStatus;
        private TextView deviceLiquidText,deviceGroup;
        private ProgressBar deviceLiquidProgress;
        private Button btnAuthorize;

        public Holder(View itemView) {
            super(itemView);
            deviceView = getView(R.id.device_view);
            deviceCover = getView(R.id.device_cover_image);
            deviceName = getView(R.id.device_name_text);
            deviceStatus = getView(R.id.device_status_text);
            deviceGroup = getView(R.id.device_group_text);
            // Views are looked up and wired only when the layout has a device_view. The liquid
            // text is looked up only in landscape, so in portrait deviceLiquidText stays null and
            // setContent never touches it.
            if (deviceView != null) {
                if (landscape) deviceLiquidText = getView(R.id.device_liquid_text);
                deviceLiquidProgress = getView(R.id.device_liquid_progress);
                btnAuthorize = getView(R.id.btn_authorize);
                deviceView.setOnClickListener(this);
                btnAuthorize.setOnClickListener(this);
            }
        }

        public void setContent(DeviceVo deviceVo){
            // Both clickable views carry the device as a tag, so onClick can read it back without
            // a position.
            deviceView.setTag(deviceVo);
            btnAuthorize.setTag(deviceVo);
            // Cover and name are set only when the device has a type. The device's own avatar
            // wins, and the type's image is used when the avatar is empty.
            if (deviceVo.getType() != null) {
                String avator = deviceVo.getAvator();
                ImageShowUtils.getInstance().loadPicture(TextUtils.isEmpty(avator) ? deviceVo.getType().getTypeUri() : avator,deviceCover);
                deviceName.setText(deviceVo.getNickname());
            }
            // The signal icon goes in the right-hand compound drawable slot of the status button.
            deviceStatus.setCompoundDrawables(null,null,Utils.getSignal(deviceVo),null);
            if (landscape) {
                deviceLiquidText.setText(deviceVo.getLiquidLevel()+"%");
                deviceGroup.setText(TextUtils.isEmpty(deviceVo.getGroupName()) ? AppUtils.getString(mContext,R.string.not_set) : deviceVo.getGroupName());
                deviceStatus.setText(AppUtils.getString(mContext,deviceVo.isStatus() ? R.string.open_status : R.string.close_status));
                // Levels of 25 and above use the normal bar drawable and lower levels use the
                // separate _25 one; for example, 24 picks the _25 drawable.
                deviceLiquidProgress.setProgressDrawable(AppUtils.getDrawable(deviceVo.getLiquidLevel() >= 25 ? R.drawable.progress_home_device_liquid : R.drawable.progress_home_device_liquid_25));
            } else {
                // Portrait rows clear the status text and keep only the signal icon.
                deviceStatus.setText("");
                deviceLiquidProgress.setProgressDrawable(AppUtils.getDrawable(deviceVo.getLiquidLevel() >= 25 ? R.drawable.progress_device_details_liquid : R.drawable.progress_device_details_liquid_25));
            }
            deviceLiquidProgress.setProgress(deviceVo.getLiquidLevel());
            // Outside group mode the button is enabled only when the device has an owner whose uid
            // equals the application's current uid. For example, owner 12 with current uid 12
            // enables it, and a null owner disables it.
            if (!group) {
                btnAuthorize.setEnabled(deviceVo.getOwner() != null && deviceVo.getOwner().getUid() == TommyApplication.getInstance().getUid());
            }
        }

        @Override
        public void onClick(View v) {
            DeviceVo deviceVo = (DeviceVo) v.getTag();
            switch (v.getId()){
                case R.id.device_view:
                    // A net mode of 6 routes to the Bluetooth device screen, and any other value
                    // opens the regular details screen.
                    if (deviceVo.getNetMode() == 6){
                        BluetoothDeviceActivity.startBluetoothDeviceActivity(mContext,deviceVo);
                    }else {
                        DeviceDetailsActivity.startDeviceDetailsActivity(mContext, deviceVo);
                    }
                    break;
                case R.id.btn_authorize:
                    // Passes the device nid and the group flag on to the authorize screen.
                    AuthorizeActivity.startAuthorizeActivity(mContext,deviceVo.getNid(),group);
                    break;
            }
        }
    }
}
