/*
 * Shows the first step of adding a device: a confirmation checkbox, a choice among Wi-Fi, NB and
 * Bluetooth, and a banner pager filled from the activity intent. Ticking the checkbox enables
 * Next, and the selected radio button decides where Next goes. Wi-Fi reports value 1 to the host
 * through OnFragmentValueListener, while NB and Bluetooth each open their own activity. Changing
 * the radio selection swaps the hint text.
 */
package com.dalnevik.tommy.ui.fragment.smart;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.adapter.home.HomeAdvertisingAdapter;
import com.dalnevik.tommy.entity.home.BannerVo;
import com.dalnevik.tommy.ui.activity.device.bluetooth.BluetoothAddActivity;
import com.dalnevik.tommy.ui.activity.home.ScanItActivity;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.weight.view.TitleBar;
import com.dalnevik.tommy.weight.view.page.AutoScrollViewPager;

import java.util.List;

/**
 * @description 新增智能香氛机
 */
public class SmartConfigPromptFrament extends BaseFrament implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.check_completed)
    CheckBox checkCompleted;

    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.page_home)
    AutoScrollViewPager viewPager;

    @BindView(R.id.add_type)
    RadioGroup addType;

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.smart_point)
    TextView smartPoint;

    private View containerView;

    private HomeAdvertisingAdapter advertisingAdapter;
    private OnFragmentValueListener fragmentValueListener;
    private List<BannerVo> banners;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built and initialised only once and reused when the fragment's view is
        // recreated, so the listeners and adapter are set up a single time.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_smart_config_prompt, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    private void init() {
        checkCompleted.setOnCheckedChangeListener(this);
        titleBar.setBackClickListener(this);

        // The banner list comes from the "BANNERS" serializable extra; the unchecked cast assumes
        // the extra holds a List of BannerVo.
        banners = (List<BannerVo>) getActivity().getIntent().getSerializableExtra("BANNERS");
        advertisingAdapter = new HomeAdvertisingAdapter();
        addType.setOnCheckedChangeListener(this);
        // Without the extra, the pager is left with no adapter and shows nothing.
        if (banners != null) {
            advertisingAdapter.addAll(banners);
            viewPager.setAdapter(advertisingAdapter);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentValueListener, or this cast throws ClassCastException.
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //勾选后才能进行下一步
        btnNext.setEnabled(isChecked);
    }

    @OnClick(R.id.btn_next)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_title_bank:
                finishRight();
                break;
            case R.id.btn_next:
                //下一步
                if (addType.getCheckedRadioButtonId() == R.id.radio_wifi) {
                    fragmentValueListener.OnFragmentValue(1, null);//新增智能香氛机
                } else if (addType.getCheckedRadioButtonId() == R.id.radio_nb) {
                    intentActivity(ScanItActivity.class);
                } else if (addType.getCheckedRadioButtonId() == R.id.radio_bluetooth) {
                    intentActivity(BluetoothAddActivity.class);
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Unknown ids leave the hint text unchanged.
        switch (checkedId) {
            case R.id.radio_wifi:
                smartPoint.setText(R.string.add_smart_fragrance_machine_prompt);
                break;
            case R.id.radio_nb:
                smartPoint.setText(R.string.add_nb_prompt);
                break;
            case R.id.radio_bluetooth:
                smartPoint.setText(R.string.add_bluetooth_prompt);
                break;
        }
    }
}
