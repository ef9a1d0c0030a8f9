/*
 * Lists Bluetooth devices as radio buttons and tracks one chosen device, which callers read back
 * through getSelect. Each row's button carries its device as a tag. A click stores that device as
 * the selection and redraws every row, so setContent checks only the button whose device is the
 * same object as the selection.
 */
package com.dalnevik.tommy.adapter.device.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.RadioButton;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.dalnevik.tommy.R;

public class BluetoothDeviceAdapter extends BaseHolderAdapter<BluetoothDevice,BluetoothDeviceAdapter.Holder> {

    /**
     * The chosen device, null until a row is clicked. It is compared by reference, so a different
     * object describing the same device does not match.
     */
    private BluetoothDevice select;

    @Override
    protected void initHolder(Holder holder, BluetoothDevice item, int position) {
        holder.setContent(item);
    }

    public BluetoothDevice getSelect() {
        return select;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_bluetooth_device;
    }

    class Holder extends BaseViewHolder implements View.OnClickListener{

        RadioButton radioButton;

        public Holder(View itemView) {
            super(itemView);
            radioButton = getView(R.id.radio_button);
            radioButton.setOnClickListener(this);
        }

        public void setContent(BluetoothDevice bluetoothDevice){
            radioButton.setTag(bluetoothDevice);
            radioButton.setText(bluetoothDevice.getName());
            radioButton.setChecked(bluetoothDevice == select);
        }

        @Override
        public void onClick(View v) {
            select = (BluetoothDevice) v.getTag();
            notifyDataSetChanged();
        }
    }
}
