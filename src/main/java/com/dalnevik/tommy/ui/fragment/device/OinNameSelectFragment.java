/*
 * Lets the user pick an oil name from the list passed in the "OINS" argument, narrows that list by
 * the typed text, and saves the choice for either one device or a group. A DeviceDetailsActivity
 * or BluetoothDeviceActivity host means the device in the intent's "DEVICE" extra. Any other host
 * means the group in "GROUP". Confirm sends UpdateOilNameReq for a device,
 * RemainingUpdateOilNameReq for gid -1, or GroupUpdateOilNameReq otherwise. onParseSuccess
 * dispatches on the request type, updates the local object, and reports to the host through
 * OnFragmentValueListener.
 */
package com.dalnevik.tommy.ui.fragment.device;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.adapter.device.OinNameSelectAdapter;
import com.dalnevik.tommy.entity.device.DeviceVo;
import com.dalnevik.tommy.entity.group.GroupVo;
import com.dalnevik.tommy.event.device.DeviceUpdateEvent;
import com.dalnevik.tommy.request.device.UpdateOilNameReq;
import com.dalnevik.tommy.request.device.remaining.RemainingUpdateOilNameReq;
import com.dalnevik.tommy.request.group.GroupUpdateOilNameReq;
import com.dalnevik.tommy.ui.activity.device.DeviceDetailsActivity;
import com.dalnevik.tommy.ui.activity.device.bluetooth.BluetoothDeviceActivity;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.weight.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OinNameSelectFragment extends BaseFrament implements View.OnClickListener, TextWatcher {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.swipe_refres)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.edit_name)
    EditText editName;

    private View containerView;

    private OnFragmentValueListener fragmentValueListener;

    /**
     * Full unfiltered list; filtering builds new lists and never changes this one, so clearing the
     * text restores every name.
     */
    private List<String> oins;
    private OinNameSelectAdapter oinNameSelectAdapter;
    private DeviceVo deviceVo;
    private GroupVo groupVo;
    /**
     * Current name when init runs, passed to the adapter; after confirm it holds the chosen name
     * that the group success paths store.
     */
    private String oinName;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.fragment_oin_name, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }


    private void init() {
        titleBar.setBackClickListener(this);
        editName.addTextChangedListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // This host check picks device or group, and onClick repeats it, so the two must stay in
        // step or the wrong object would be read.
        if (getContext() instanceof DeviceDetailsActivity || getContext() instanceof BluetoothDeviceActivity) {
            deviceVo = (DeviceVo) getActivity().getIntent().getSerializableExtra("DEVICE");
            oinName = deviceVo.getOilName();
        } else {
            groupVo = (GroupVo) getActivity().getIntent().getSerializableExtra("GROUP");
            oinName = groupVo.getOilName();
        }

        oinNameSelectAdapter = new OinNameSelectAdapter(oinName);
        recyclerView.setAdapter(oinNameSelectAdapter);

        // The list comes entirely from the arguments, so pull-to-refresh is switched off.
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(false);
        // The argument must hold a serializable List of Strings; the cast is unchecked.
        oins = (List<String>) getArguments().getSerializable("OINS");
        oinNameSelectAdapter.setNewData(oins);
    }

    @OnClick({R.id.btn_confirm})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            oinName = oinNameSelectAdapter.getSelect();
            if (getContext() instanceof DeviceDetailsActivity || getContext() instanceof BluetoothDeviceActivity) {
                new UpdateOilNameReq(this, this, this,deviceVo.getNid(), oinName);
            } else {
                // A gid of -1 selects the request that takes no group id, and any other gid
                // updates that group.
                if (groupVo.getGid()==-1){
                    new RemainingUpdateOilNameReq(this,this,this,oinName);
                }else {
                    new GroupUpdateOilNameReq(this, this, this,groupVo.getGid(), oinName);
                }
            }
        } else if (id == R.id.text_title_bank) {
            // Back reports -1 only for a DeviceDetailsActivity host; every other host,
            // BluetoothDeviceActivity included, gets 0.
            fragmentValueListener.OnFragmentValue((getContext() instanceof DeviceDetailsActivity)?-1:0,null);
        }
    }


    @Override
    public void onParseSuccess(int requestType, Object data, boolean haveMore, Object extra) {
        super.onParseSuccess(requestType, data, haveMore, extra);
        // requestType is matched against each request class's HASH_CODE, which must be constant
        // expressions to serve as case labels.
        switch (requestType) {
            // device oil name updated
            case UpdateOilNameReq.HASH_CODE:
                boolean result = (boolean) data;
                if (result) {
                    // Reads the adapter's current selection again instead of oinName, then
                    // broadcasts the changed device and reports -1.
                    deviceVo.setOilName(oinNameSelectAdapter.getSelect());
                    EventBus.getDefault().post(new DeviceUpdateEvent(deviceVo));
                    fragmentValueListener.OnFragmentValue(-1, null);
                }
                break;
            // group oil name updated
            case GroupUpdateOilNameReq.HASH_CODE:
                result = (boolean) data;
                if (result) {
                    groupVo.setOilName(oinName);
                    // The updated group is written back into the intent so the host sees the new
                    // name, and the host is then told 0.
                    getActivity().getIntent().putExtra("GROUP",groupVo);
                    fragmentValueListener.OnFragmentValue(0, null);
                }
                break;
            // oil name of the remaining devices updated, 0 means success
            case RemainingUpdateOilNameReq.HASH_CODE:
                // This request yields an Integer error code; any value other than 0 leaves the
                // group and the screen unchanged.
                int errcode = (Integer) data;
                if (errcode==0) {
                    groupVo.setOilName(oinName);
                    getActivity().getIntent().putExtra("GROUP",groupVo);
                    fragmentValueListener.OnFragmentValue(0, null);
                }
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text shows the full list again.
        if (TextUtils.isEmpty(s)) {
            oinNameSelectAdapter.setNewData(oins);
        } else {
            List<String> oinNames = new ArrayList<>();
            for (String name : oins) {
                // Plain case-sensitive substring match. For example, typing "92" over ["A92",
                // "B95", "C92"] leaves ["A92", "C92"].
                if (name.contains(s.toString())) oinNames.add(name);
            }
            oinNameSelectAdapter.setNewData(oinNames);
        }
    }

}
