/*
 * Lets the user choose a new liquid level for the device taken from the intent's "DEVICE" extra
 * and sends it to be reset. init shows the current level in the WaveView. Checking a radio button
 * stores that button's tag in level. The reset button requires a level, shows a dialog and sends
 * ResetLiquidLevelReq. On a true result onParseSuccess updates the DeviceVo and the wave, writes
 * the device back into the activity intent and posts a DeviceUpdateEvent.
 */
package com.dalnevik.tommy.ui.fragment.device;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.entity.device.DeviceVo;
import com.dalnevik.tommy.event.device.DeviceUpdateEvent;
import com.dalnevik.tommy.request.device.ResetLiquidLevelReq;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.weight.view.TitleBar;
import com.dalnevik.tommy.weight.view.device.WaveView;

import org.greenrobot.eventbus.EventBus;

public class LevelResetFrament extends BaseFrament implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.wave_view)
    WaveView waveView;
    @BindView(R.id.level_group)
    public RadioGroup levelGroup;
    private View containerView;
    private DeviceVo deviceVo;

    /**
     * Tag string of the checked radio button, null until one is checked; it is parsed with
     * Integer.valueOf both when sending and on success.
     */
    private String level;
    private OnFragmentValueListener onFragmentValueListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_level_reset, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    private void init() {
        titleBar.setBackClickListener(this);
        levelGroup.setOnCheckedChangeListener(this);
        deviceVo =(DeviceVo)getActivity().getIntent().getSerializableExtra("DEVICE");
        // Zero or negative levels show as progress 0 with a flat wave, and any positive level gets
        // wave height 40. For example, -5 gives progress 0 and height 0, while 60 gives progress
        // 60 and height 40.
        waveView.setProgress( deviceVo.getLiquidLevel()>0?deviceVo.getLiquidLevel():0);
        if (deviceVo.getLiquidLevel()<= 0) {
            waveView.setWaveHeight(0);
        } else {
            waveView.setWaveHeight(40);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        onFragmentValueListener = (OnFragmentValueListener) context;
    }


    /**
     * The reset button reaches this method through the binding, and the title bar's back button
     * reaches it through setBackClickListener, so both ids are handled here.
     */
    @OnClick({R.id.btn_reset})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_reset) {
            // Without a checked level there is nothing to send, so only a prompt is shown.
            if (TextUtils.isEmpty(level)){
                showShortTost(R.string.liquid_reset_prompt);
                return;
            }
            showDialog();
            // The request reports back to this fragment through onParseSuccess, where the dialog
            // opened above is closed.
            new ResetLiquidLevelReq(this,this, deviceVo.getNid(),Integer.valueOf(level));
        }else if (id == R.id.text_title_bank) {
            onFragmentValueListener.OnFragmentValue(-1,null);
        }
    }

    @Override
    public void onParseSuccess(int requestType, Object data, boolean haveMore, Object extra) {
        super.onParseSuccess(requestType, data, haveMore, extra);
        // The dialog is dismissed before the result is checked, so a false result also closes it.
        dismissDialog();
        boolean success = (boolean)data;
        if (success){
            deviceVo.setLiquidLevel(Integer.valueOf(level));
            waveView.setProgress( deviceVo.getLiquidLevel());
            // Writing the device back into the intent lets other fragments of this activity that
            // read "DEVICE" see the new level.
            getActivity().getIntent().putExtra("DEVICE",deviceVo);
            EventBus.getDefault().post(new DeviceUpdateEvent(deviceVo));
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each radio button in the group must carry a String tag holding an integer, or the cast
        // or the later Integer.valueOf fails.
        level = (String) ((RadioButton) group.findViewById(checkedId)).getTag();
    }
}
