/*
 * Form for creating or editing a timer of a Bluetooth device, with a name field, two rulers for
 * run and suspend values, a week-mode wheel and opening and closing time views. init reads the
 * DeviceVo from the activity intent and an optional TimerVo from the arguments, applies ruler
 * limits from the device type and fills the form. The confirm button copies the form into timerVo,
 * validates it, and sends BleUpdateTimerReq when the timer has a positive id and BleAddTimerReq
 * otherwise. On success, onParseSuccess posts a refresh event, and for add and update it writes a
 * 14-byte timer record through the activity's service before reporting back to the activity.
 */
package com.dalnevik.tommy.ui.fragment.device.bluetooth;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.bluetooth.BUtil;
import com.dalnevik.tommy.entity.device.DeviceVo;
import com.dalnevik.tommy.entity.device.TimerVo;
import com.dalnevik.tommy.entity.device.TypeVo;
import com.dalnevik.tommy.event.device.DeviceTimerRefreshEvent;
import com.dalnevik.tommy.request.device.bluetooth.BleAddTimerReq;
import com.dalnevik.tommy.request.device.bluetooth.BleUpdateTimerReq;
import com.dalnevik.tommy.ui.activity.device.bluetooth.BluetoothDeviceActivity;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.weight.view.TitleBar;
import com.dalnevik.tommy.weight.view.device.TimerHourView;
import com.dalnevik.tommy.weight.view.ruler.RulerView;
import com.dalnevik.tommy.weight.view.wheel.WheelView;
import com.dalnevik.tommy.weight.view.wheel.adapter.ArrayWheelAdapter;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Listens to both rulers and to title bar clicks; the ruler labels that onChange fills are what
 * the save path reads run and suspend from.
 */
public class BluetoothAddTimerFrament extends BaseFrament implements RulerView.OnValueChangeListener, View.OnClickListener {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.timer_name)
    EditText timerName;
    @BindView(R.id.running_ruler_text)
    public TextView runningRulerText;
    @BindView(R.id.pause_text)
    public TextView pauseRulerText;
    @BindView(R.id.running_ruler)
    public RulerView runningRuler;
    @BindView(R.id.pause_ruler)
    public RulerView pauseRuler;
    @BindView(R.id.wheel_week)
    public WheelView wheelWeek;
    @BindView(R.id.opening_view)
    TimerHourView openingView;
    @BindView(R.id.closing_view)
    TimerHourView closingView;

    /**
     * Mode names in resource order; a timer's mode is an index into this list.
     */
    private List<String> weeks;
    /**
     * The same names in wheel order, with entries 12, 11 and 9 moved to the front.
     */
    private List<String> weekList;
    private View containerView;
    private BluetoothDeviceActivity activity;
    private OnFragmentValueListener onFragmentValueListener;
    /**
     * Edited in place by the save path and read again in onParseSuccess to build the record
     * written to the device.
     */
    private TimerVo timerVo;

    private DeviceVo deviceVo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates, binds and runs init only once per instance, so a recreated view keeps its form
        // state.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_device_add_timer, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    private void init() {
        titleBar.setBackClickListener(this);
        titleBar.setTextOther(R.mipmap.ic_timer_determine, this);
        runningRuler.setOnValueChangeListener(this);
        pauseRuler.setOnValueChangeListener(this);
        weeks = Arrays.asList(getResources().getStringArray(R.array.timing_week));
        weekList = new ArrayList<>();
        weekList.addAll(weeks);
        // Removal is by value and the array needs at least 13 entries; with entries e0 to e12, the
        // wheel shows e12, e11, e9, then e0 to e8, then e10.
        weekList.remove(weeks.get(9));
        weekList.remove(weeks.get(11));
        weekList.remove(weeks.get(12));
        weekList.add(0, weeks.get(9));
        weekList.add(0, weeks.get(11));
        weekList.add(0, weeks.get(12));
        wheelWeek.setAdapter(new ArrayWheelAdapter<>(weekList));
        // 获取参数
        deviceVo = (DeviceVo) getActivity().getIntent().getSerializableExtra("DEVICE");
        if (deviceVo.getType() != null) {
            TypeVo typeVo = deviceVo.getType();
            runningRuler.setMinMaxValue(typeVo.getMinRun(), typeVo.getMaxRun());
            pauseRuler.setMinMaxValue(typeVo.getMinSuspend(), typeVo.getMaxSuspend());
            runningRuler.setSelectedValue(typeVo.getMinRun());
            pauseRuler.setSelectedValue(typeVo.getMinSuspend());
        }
        if (getArguments() != null) {
            timerVo = (TimerVo) getArguments().getSerializable("TIMER");
        }
        // Without a TIMER argument a new TimerVo is used, and the form shows its default values.
        if (timerVo == null) {
            timerVo = new TimerVo();
        }
        timerName.setText(timerVo.getName());
        // The timer's own values replace the type minimums selected above.
        runningRuler.setSelectedValue(timerVo.getRun());
        pauseRuler.setSelectedValue(timerVo.getSuspend());
        // Maps a mode to its wheel position through its name; mode 9 lands at position 2 and mode
        // 0 at position 3.
        wheelWeek.setCurrentItem(weekList.indexOf(weeks.get(timerVo.getMode())));
        openingView.setTime(timerVo.getStart());
        closingView.setTime(timerVo.getStop());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BluetoothDeviceActivity) context;
        // The host must implement OnFragmentValueListener as well as being a
        // BluetoothDeviceActivity.
        onFragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void onChange(RulerView view, float value) {
        switch (view.getId()) {
            case R.id.running_ruler:
                runningRulerText.setText(String.valueOf((int) value));
                break;
            case R.id.pause_ruler:
                pauseRulerText.setText(String.valueOf((int) value));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_title_bank:
                // Reports 0 with null to the activity, the same call made after a successful save.
                onFragmentValueListener.OnFragmentValue(0, null);
                break;
            case R.id.text_title_other:
                // 保存
                timerVo.setNid(deviceVo.getNid());
                timerVo.setName(timerName.getText().toString());
                timerVo.setStart(openingView.getTime());
                timerVo.setStop(closingView.getTime());
                // Run and suspend are parsed from the labels that onChange fills, not read from
                // the rulers.
                timerVo.setRun(Integer.valueOf(runningRulerText.getText().toString()));
                timerVo.setSuspend(Integer.valueOf(pauseRulerText.getText().toString()));
                // Reverses the mapping from init: wheel position 0 gives mode 12 and position 3
                // gives mode 0.
                timerVo.setMode(weeks.indexOf(weekList.get(wheelWeek.getCurrentItem())));
                if (TextUtils.isEmpty(timerVo.getName())) {
                    showShortTost(R.string.timer_nickname_prompt);
                    return;
                }
                // Start must come strictly before stop, so equal times are rejected too.
                if (timerVo.getStart() >= timerVo.getStop()) {
                    showShortTost(R.string.timer_select_prompt);
                    return;
                }
                showDialog();
                // A positive timer id selects the update request; zero or a negative id selects
                // the add request.
                if (timerVo.getTimerId() > 0) {
                    new BleUpdateTimerReq(this, this, timerVo);
                } else {
                    new BleAddTimerReq(this, this, timerVo);
                }
                break;
        }
    }

    @Override
    public void onParseSuccess(int code, Object object, boolean i, Object otherObject) {
        super.onParseSuccess(code, object, i, otherObject);
        dismissDialog();
        switch (code) {
            case 771783842:
                if ((boolean) object) {
                    showShortTost(R.string.done);
                    onFragmentValueListener.OnFragmentValue(0, null);
                    EventBus.getDefault().post(new DeviceTimerRefreshEvent());
                }
                break;
            case BleAddTimerReq.HASH_CODE: {
                // The add request yields the new timer id as an int; only a positive id leads to
                // the write, and that id is written because timerVo is never given it.
                int timerId = (int) object;
                if (timerId > 0) {
                    showShortTost(R.string.done);
                    EventBus.getDefault().post(new DeviceTimerRefreshEvent());
                    // Holds 14 bytes, room for five two-byte values and one four-byte id, written
                    // as mode, start, stop, run, suspend and id; getByte receives length 14 + 6 =
                    // 20 and byte 0x04.
                    ByteBuffer byteBuffer = ByteBuffer.allocate(14);
                    byteBuffer.put(BUtil.shortByte(timerVo.getMode()));
                    byteBuffer.put(BUtil.shortByte(timerVo.getStart()));
                    byteBuffer.put(BUtil.shortByte(timerVo.getStop()));
                    byteBuffer.put(BUtil.shortByte(timerVo.getRun()));
                    byteBuffer.put(BUtil.shortByte(timerVo.getSuspend()));
                    byteBuffer.put(BUtil.intBytes(timerId));
                    // The service is taken from the activity at write time, because this fragment
                    // keeps no reference to it.
                    activity.getService().writeByte(BUtil.getByte(byteBuffer.array().length + 6, byteBuffer.array(), (byte) 0x04));
                    onFragmentValueListener.OnFragmentValue(0, null);
                }
                break;
            }
            case BleUpdateTimerReq.HASH_CODE:
                // Mirrors the add path but writes the existing timerId taken from timerVo.
                if ((boolean) object) {
                    showShortTost(R.string.done);
                    EventBus.getDefault().post(new DeviceTimerRefreshEvent());
                    ByteBuffer byteBuffer = ByteBuffer.allocate(14);
                    byteBuffer.put(BUtil.shortByte(timerVo.getMode()));
                    byteBuffer.put(BUtil.shortByte(timerVo.getStart()));
                    byteBuffer.put(BUtil.shortByte(timerVo.getStop()));
                    byteBuffer.put(BUtil.shortByte(timerVo.getRun()));
                    byteBuffer.put(BUtil.shortByte(timerVo.getSuspend()));
                    byteBuffer.put(BUtil.intBytes(timerVo.getTimerId()));
                    activity.getService().writeByte(BUtil.getByte(byteBuffer.array().length + 6, byteBuffer.array(), (byte) 0x04));
                    onFragmentValueListener.OnFragmentValue(0, null);
                }
                break;
        }
    }
}
