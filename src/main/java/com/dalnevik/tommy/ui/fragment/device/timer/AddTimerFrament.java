/*
 * Edits a new or existing timer: its name, run and pause values, repeat mode, and start and stop
 * times. The timer belongs to a single device or to a group, depending on which activity hosts the
 * fragment. init sets the ruler ranges, picks or creates the TimerVo from the intent and
 * arguments, and loads its values into the views. The rulers report through onChange into text
 * labels, and the confirm button reads those labels back. Confirm validates the form, then sends
 * an add or update request for a device, or the whole timer list for a group. A successful
 * response closes the screen and posts DeviceTimerRefreshEvent.
 */
package com.dalnevik.tommy.ui.fragment.device.timer;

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
import com.dalnevik.tommy.entity.device.DeviceVo;
import com.dalnevik.tommy.entity.device.TimerVo;
import com.dalnevik.tommy.entity.device.TypeVo;
import com.dalnevik.tommy.entity.group.GroupVo;
import com.dalnevik.tommy.event.device.DeviceTimerRefreshEvent;
import com.dalnevik.tommy.request.device.remaining.RemainingDeviceSetTimerReq;
import com.dalnevik.tommy.request.device.timer.AddTimerReq;
import com.dalnevik.tommy.request.device.timer.UpdateTimerReq;
import com.dalnevik.tommy.request.group.setting.GroupTimerSetReq;
import com.dalnevik.tommy.ui.activity.device.DeviceDetailsActivity;
import com.dalnevik.tommy.ui.activity.group.GroupDetailsActivity;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.weight.view.TitleBar;
import com.dalnevik.tommy.weight.view.device.TimerHourView;
import com.dalnevik.tommy.weight.view.ruler.RulerView;
import com.dalnevik.tommy.weight.view.wheel.WheelView;
import com.dalnevik.tommy.weight.view.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备-添加定时
 */

public class AddTimerFrament extends BaseFrament implements RulerView.OnValueChangeListener,View.OnClickListener{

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

    private View containerView;
    private DeviceVo deviceVo;
    private GroupVo groupVo;

    private OnFragmentValueListener onFragmentValueListener;
    /**
     * Modes in resource order; a timer's mode is an index into this list.
     */
    private List<String> weeks;
    /**
     * The same entries in the order the wheel shows them.
     */
    private List<String> weekList;

    private List<TimerVo> timerVos;
    private TimerVo timerVo;
    /**
     * Index of the edited timer in timerVos for a group, or -1 for a new one.
     */
    private int position = -1;
    private boolean isGroup = false;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null){
            containerView = inflater.inflate(R.layout.frament_device_add_timer,container,false);
            ButterKnife.bind(this,containerView);
            init();
        }
        return containerView;
    }

    private void init() {
        titleBar.setBackClickListener(this);
        titleBar.setTextOther(R.mipmap.ic_timer_determine,this);
        runningRuler.setOnValueChangeListener(this);
        pauseRuler.setOnValueChangeListener(this);

        weeks = Arrays.asList(getResources().getStringArray(R.array.timing_week));
        weekList = new ArrayList<>();
        weekList.addAll(weeks);
        // Entries 9, 11 and 12 are removed by value, then inserted at the front one after another.
        // The wheel therefore starts with entries 12, 11 and 9, followed by the rest in resource
        // order. For example, with 13 entries the wheel order is 12, 11, 9, 0 to 8, then 10. The
        // array needs at least 13 entries.
        weekList.remove(weeks.get(9));
        weekList.remove(weeks.get(11));
        weekList.remove(weeks.get(12));
        weekList.add(0,weeks.get(9));
        weekList.add(0,weeks.get(11));
        weekList.add(0,weeks.get(12));
        wheelWeek.setAdapter(new ArrayWheelAdapter<String>(weekList));
        // The host activity's type selects device mode or group mode.
        if (getContext() instanceof DeviceDetailsActivity){
            //添加设备的定时
            deviceVo = (DeviceVo) getActivity().getIntent().getSerializableExtra("DEVICE");
            // The type's limits only set the ruler ranges and starting positions; the timer's own
            // run and suspend values are applied after the branches.
            if (deviceVo.getType() != null){
                TypeVo typeVo = deviceVo.getType();
                runningRuler.setMinMaxValue(typeVo.getMinRun(),typeVo.getMaxRun());
                pauseRuler.setMinMaxValue(typeVo.getMinSuspend(),typeVo.getMaxSuspend());
                runningRuler.setSelectedValue(typeVo.getMinRun());
                pauseRuler.setSelectedValue(typeVo.getMinSuspend());
            }

            if (getArguments() != null) {
                timerVo = (TimerVo)getArguments().getSerializable("TIMER");
            }
            // A "TIMER" argument means that timer is being edited; without one, a blank TimerVo is
            // created.
            if (timerVo == null){
                // 新增
                titleBar.setTitleText(getString(R.string.add_device_timer));
                timerVo = new TimerVo();
            }else {
                // 编辑
                titleBar.setTitleText(getString(R.string.edit_timer));
            }

        }else if (getContext() instanceof GroupDetailsActivity){
            //添加群组的定时
            isGroup = true;
            groupVo = (GroupVo)getActivity().getIntent().getSerializableExtra("GROUP");
            // Group timers use a fixed range of 10 to 200 for both rulers.
            runningRuler.setMinMaxValue(10,200);
            pauseRuler.setMinMaxValue(10,200);
            runningRuler.setSelectedValue(10);
            pauseRuler.setSelectedValue(10);

            if (getArguments() != null) {
                position = getArguments().getInt("POSITION");
                timerVos = (List<TimerVo>) getArguments().getSerializable("TIMERVOS");
            }
            if (timerVos == null) {
                timerVos = new ArrayList<>();
            }
            // A new TimerVo is used when position is negative or the list is empty. Otherwise the
            // timer at position is edited in place inside timerVos.
            timerVo = position < 0 || timerVos.size() <= 0 ? new TimerVo() : timerVos.get(position);
            titleBar.setTitleText(getString(position < 0 ? R.string.add_device_timer : R.string.edit_timer));

        }

        timerName.setText(timerVo.getName());
        runningRuler.setSelectedValue(timerVo.getRun());
        pauseRuler.setSelectedValue(timerVo.getSuspend());
        // The stored mode indexes weeks, so it is mapped to its place in weekList. With the order
        // above, mode 12 selects wheel item 0, and mode 9 selects item 2.
        wheelWeek.setCurrentItem(weekList.indexOf(weeks.get(timerVo.getMode())));
        openingView.setTime(timerVo.getStart());
        closingView.setTime(timerVo.getStop());
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onFragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void onChange(RulerView view, float value) {
        switch (view.getId()){
            case R.id.running_ruler:      //运行
                // Values are truncated to whole numbers; the confirm button parses these labels
                // into run and suspend.
                runningRulerText.setText(String.valueOf((int) value));
                break;
            case R.id.pause_ruler:      //暂停
                pauseRulerText.setText(String.valueOf((int) value));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.text_title_bank:
                // Back returns 0 to a group host and -1 to a device host.
                onFragmentValueListener.OnFragmentValue(isGroup?0:-1,null);
                break;
            case R.id.text_title_other:
                if (isGroup){
                    timerVo.setUid(getApp().getUid());
                    timerVo.setGid(groupVo.getGid());
                }else {
                    timerVo.setNid(deviceVo.getNid());
                }
                // The form is written into timerVo before validation. After a rejected save, the
                // object, and for a group the list element, already holds the edits.
                timerVo.setName(timerName.getText().toString());
                timerVo.setStart(openingView.getTime());
                timerVo.setStop(closingView.getTime());
                timerVo.setRun(Integer.valueOf(runningRulerText.getText().toString()));
                timerVo.setSuspend(Integer.valueOf(pauseRulerText.getText().toString()));
                timerVo.setMode(weeks.indexOf(weekList.get(wheelWeek.getCurrentItem())));

                if (TextUtils.isEmpty(timerVo.getName())) {
                    showShortTost(R.string.timer_nickname_prompt);
                    return;
                }

                // Start must be strictly before stop; equal times are rejected too.
                if (timerVo.getStart() >= timerVo.getStop()) {
                    showShortTost(R.string.timer_select_prompt);
                    return;
                }

                showDialog();
                if (isGroup){
                    // A new group timer is appended and position moves to its index, so tapping
                    // confirm again replaces it instead of adding a duplicate. Example: with two
                    // timers, the new one goes to index 2 and position becomes 2.
                    if (position < 0) {
                        timerVos.add(timerVo);
                        position = timerVos.size() - 1;
                    }else {
                        timerVos.set(position, timerVo);
                    }
                    // The whole list is sent, not just this timer; a gid of -1 selects
                    // RemainingDeviceSetTimerReq instead of the group request.
                    if (groupVo.getGid() == -1) {
                        new RemainingDeviceSetTimerReq(this, this, timerVos);
                    }else {
                        new GroupTimerSetReq(this, this, groupVo.getGid(), timerVos);
                    }
                }else {
                    //设备定时：已有则更新，否则新增
                    if (timerVo.getTimerId() > 0){
                        new UpdateTimerReq(this, this, timerVo);
                    } else {
                        new AddTimerReq(this, this, timerVo);
                    }
                }

                break;
        }
    }

    @Override
    public void onParseSuccess(int requestCode, Object info,boolean hasMore,Object extra) {
        super.onParseSuccess(requestCode,info,hasMore,extra);
        // The progress dialog closes for every response; on a false result the form stays open.
        dismissDialog();
        switch (requestCode){
            case UpdateTimerReq.HASH_CODE:
            case AddTimerReq.HASH_CODE:
                if ((boolean) info) {
                    showShortTost(R.string.done);
                    onFragmentValueListener.OnFragmentValue(-1, null);
                    // 发送定时刷新消息
                    EventBus.getDefault().post(new DeviceTimerRefreshEvent());
                }
                break;
            case GroupTimerSetReq.HASH_CODE:
            case RemainingDeviceSetTimerReq.HASH_CODE:
                if ((boolean) info) {
                    showShortTost(R.string.done);
                    // Group results return 0 to the host and device results return -1, the same
                    // values as the back button.
                    onFragmentValueListener.OnFragmentValue(0, null);
                    // 发送定时刷新消息
                    EventBus.getDefault().post(new DeviceTimerRefreshEvent());
                }
                break;
        }
    }
}
