/*
 * Shows a device's timers in a pull-to-refresh list and lets the user add, open or delete one. The
 * host activity is captured in onAttach, and init, run once on the first onCreateView, uses it to
 * register a Bluetooth broadcast receiver and an EventBus subscription; onDestroy undoes both. The
 * list is loaded by a request tied to the device id from the activity's "DEVICE" intent extra.
 * Results arrive in onParseSuccess keyed by request hash code. Adding or opening a timer is handed
 * to the host through OnFragmentValueListener. A long press opens a delete window whose
 * confirmation sends a delete request, and on success the list reloads and a byte command goes to
 * the device through the activity's Bluetooth service.
 */
package com.dalnevik.tommy.ui.fragment.device.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallato.frame.pull.adapter.base.BaseMoreAdapter;
import com.vallato.frame.pull.inter.OnItemClickListener;
import com.vallato.frame.pull.inter.OnItemLongClickListener;
import com.vallato.frame.ui.OnFragmentValueListener;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.adapter.device.DeviceTimerAdapter;
import com.dalnevik.tommy.bluetooth.BUtil;
import com.dalnevik.tommy.bluetooth.BluetoothLeService;
import com.dalnevik.tommy.entity.device.DeviceVo;
import com.dalnevik.tommy.entity.device.TimerVo;
import com.dalnevik.tommy.event.device.DeviceTimerRefreshEvent;
import com.dalnevik.tommy.request.base.BeanListRequest;
import com.dalnevik.tommy.request.device.bluetooth.BleDelTimerReq;
import com.dalnevik.tommy.request.device.timer.TimerListReq;
import com.dalnevik.tommy.ui.activity.device.bluetooth.BluetoothDeviceActivity;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.weight.view.TitleBar;
import com.dalnevik.tommy.weight.window.DeleteTimerWindow;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluetoothTimerListFrament extends BaseFrament
        implements View.OnClickListener, OnItemClickListener, OnItemLongClickListener,
        DeleteTimerWindow.OnDeleteListener {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.swipe_refres)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * Both this and activity are the host context, cast in onAttach; a host that is not a
     * BluetoothDeviceActivity implementing OnFragmentValueListener fails there with a
     * ClassCastException.
     */
    private OnFragmentValueListener onFragmentValueListener;
    private BluetoothDeviceActivity activity;
    /**
     * Cached so that the layout is inflated and init runs only once per fragment instance, which
     * keeps the single unregister in onDestroy matched with a single register.
     */
    private View containerView;
    private BeanListRequest listRequest;
    private DeviceTimerAdapter timerAdapter;
    private DeviceVo deviceVo;
    private DeleteTimerWindow deleteTimerWindow;
    /**
     * The timer chosen by the last long press; onDelete and the delete-success branch both read it
     * to get the timer id.
     */
    private TimerVo timerVo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_timer_list, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    private void init() {
        EventBus.getDefault().register(this);
        // Uses activity, so onAttach must already have run; the receiver is unregistered on the
        // same activity in onDestroy.
        activity.registerReceiver(mGattUpdateReceiver, BluetoothLeService.mackReadIntentFilter());
        titleBar.setBackClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        timerAdapter = new DeviceTimerAdapter();
        timerAdapter.setOnItemClickListener(this);
        timerAdapter.setOnItemLongClickListener(this);
        recyclerView.setAdapter(timerAdapter);
        initPull(swipeRefresh);
        deviceVo = (DeviceVo) getActivity().getIntent().getSerializableExtra("DEVICE");
        // The request is bound to this device's nid once and kept, so each refresh calls
        // startRequest on the same object.
        listRequest = new TimerListReq(this, this, deviceVo.getNid());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BluetoothDeviceActivity) context;
        onFragmentValueListener = (OnFragmentValueListener) context;
    }

    /**
     * A refresh reissues the same list request; its result comes back through the
     * TimerListReq.HASH_CODE branch.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        listRequest.startRequest();
    }

    @OnClick(R.id.image_timer_add)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_title_bank:
                onFragmentValueListener.OnFragmentValue(0, null);
                break;
            case R.id.image_timer_add:
                // Caps the list at five timers: with five items in the adapter, a tap shows the
                // prompt and the host is not asked to open the editor.
                if (timerAdapter.getItemCount() >= 5) {
                    showShortTost(R.string.timer_prompt);
                    return;
                }
                onFragmentValueListener.OnFragmentValue(2, null);
                break;
        }
    }

    @Override
    public void onParseSuccess(int where, Object result, boolean isCache, Object object) {
        super.onParseSuccess(where, result, isCache, object);
        switch (where) {
            case TimerListReq.HASH_CODE:
                // Unchecked cast; the list request is relied on to deliver a List of TimerVo for
                // this hash code.
                List<TimerVo> timerVos = (List<TimerVo>) result;
                timerAdapter.setNewData(timerVos);
                // Stops the spinner, which was started by a pull, by the refresh event or by a
                // successful delete.
                swipeRefresh.setRefreshing(false);
                break;
            case BleDelTimerReq.HASH_CODE:
                // Closes the progress dialog that onDelete opened before sending the delete
                // request.
                dismissDialog();
                boolean isDel = (boolean) result;
                if (isDel) {
                    // After a delete the list reloads from the request. When the activity has a
                    // service, the device also gets a command built by BUtil.getByte from 0x0a,
                    // the removed timer's id as bytes, and 5; without a service, no command is
                    // sent.
                    swipeRefresh.setRefreshing(true);
                    listRequest.startRequest();
                    if (activity.getService() != null) {
                        activity.getService().writeByte(BUtil.getByte(0x0a, BUtil.intBytes(timerVo.getTimerId()), (byte) 5));
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseMoreAdapter adapter, View view, int position) {
        // Opens the same editor as the add button, but with the tapped timer instead of null.
        onFragmentValueListener.OnFragmentValue(2, timerAdapter.getItem(position));
    }

    /**
     * POSTING runs the handler on the posting thread, and it touches swipeRefresh, so the event
     * has to be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDeviceTimerRefreshEvent(DeviceTimerRefreshEvent event) {
        swipeRefresh.setRefreshing(true);
        listRequest.startRequest();
    }

    @Override
    public boolean onItemLongClick(BaseMoreAdapter adapter, View view, int position) {
        // The chosen timer is stored before the window shows, so that onDelete acts on this row;
        // the window is built on first use and reused afterwards.
        timerVo = timerAdapter.getItem(position);
        if (deleteTimerWindow == null) {
            deleteTimerWindow = new DeleteTimerWindow(getContext(), this);
        }
        deleteTimerWindow.showAtBottom(getActivity());
        return false;
    }

    @Override
    public void onDelete() {
        showDialog();
        new BleDelTimerReq(this, this, timerVo.getTimerId());
    }

    @Override
    public void onDestroy() {
        activity.unregisterReceiver(mGattUpdateReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //返回数据
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the payload from the broadcast's extra; the check on the next lines needs at
            // least four bytes.
            byte[] data = intent.getByteArrayExtra("com.dalnevik.bluetooth.le.EXTRA_DATA");
            BUtil.byteToHex(data);
            // The fourth byte is compared as a signed Java byte, so -120 is the value to match
            // here and not 136.
            if (data[3] == -120) {
                //蓝牙定时数据
                TimerVo.getTimerVo(data);
            }
        }
    };
}
