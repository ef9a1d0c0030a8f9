/*
 * Shows the timers of either one device or one group, choosing the list request from the hosting
 * activity and reusing that request for every reload. Under DeviceDetailsActivity it lists timers
 * by device; under GroupDetailsActivity it lists them by group, or with the Remaining requests
 * when the group id is -1. onParseSuccess matches each response by its request's HASH_CODE: list
 * responses fill the adapter, and a successful delete or save starts the list request again.
 * Navigation goes to the host through OnFragmentValueListener as an int code plus an optional
 * payload. A DeviceTimerRefreshEvent on EventBus also triggers a reload.
 */
package com.dalnevik.tommy.ui.fragment.device.timer;

import android.content.Context;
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
import com.dalnevik.tommy.entity.device.DeviceVo;
import com.dalnevik.tommy.entity.device.TimerVo;
import com.dalnevik.tommy.entity.group.GroupVo;
import com.dalnevik.tommy.event.device.DeviceTimerRefreshEvent;
import com.dalnevik.tommy.request.base.BeanListRequest;
import com.dalnevik.tommy.request.device.remaining.RemainingDeviceSetTimerReq;
import com.dalnevik.tommy.request.device.remaining.RemainingTimerListReq;
import com.dalnevik.tommy.request.device.timer.DelTimerReq;
import com.dalnevik.tommy.request.device.timer.TimerListReq;
import com.dalnevik.tommy.request.group.setting.GroupTimerListReq;
import com.dalnevik.tommy.request.group.setting.GroupTimerSetReq;
import com.dalnevik.tommy.ui.activity.device.DeviceDetailsActivity;
import com.dalnevik.tommy.ui.activity.group.GroupDetailsActivity;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.weight.view.TitleBar;
import com.dalnevik.tommy.weight.window.DeleteTimerWindow;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:设备与分组 列表 共用
 */
public class TimerListFrament extends BaseFrament implements View.OnClickListener, OnItemClickListener,
        OnItemLongClickListener, DeleteTimerWindow.OnDeleteListener {
    /**
     * Cached root view. onCreateView inflates and binds only while this is null, so init and the
     * EventBus registration run once per fragment instance even if the view is requested again.
     */
    private View containerView;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.swipe_refres)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    private DeviceTimerAdapter timerAdapter;
    private GroupVo groupVo;
    /**
     * Set only under GroupDetailsActivity. It chooses the navigation codes and decides whether a
     * delete rewrites the whole list or removes one timer by id.
     */
    private boolean isGroup = false;
    /**
     * The host activity, cast in onAttach. A host that does not implement OnFragmentValueListener
     * fails there with ClassCastException.
     */
    private OnFragmentValueListener onFragmentValueListener;
    /**
     * Chosen once in init and reused by onRefresh, the refresh event and the reload after a
     * successful change.
     */
    private BeanListRequest listRequest;
    private DeviceVo deviceVo;
    private DeleteTimerWindow deleteTimerWindow;
    /**
     * Timer picked by the latest long press. onDelete takes no argument, so it reads the target
     * from here.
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
        // Registered here and unregistered in onDestroy. Because init runs once per instance, each
        // registration has one matching unregister.
        EventBus.getDefault().register(this);
        titleBar.setBackClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        timerAdapter = new DeviceTimerAdapter();
        timerAdapter.setOnItemClickListener(this);
        timerAdapter.setOnItemLongClickListener(this);
        recyclerView.setAdapter(timerAdapter);

        initPull(swipeRefresh);
        // getContext() is the host activity, so its class picks device or group mode. The "DEVICE"
        // or "GROUP" intent extra must be present, or getNid/getGid throws NullPointerException.
        if (getContext() instanceof DeviceDetailsActivity) {
            deviceVo = (DeviceVo) getActivity().getIntent().getSerializableExtra("DEVICE");
            listRequest = new TimerListReq(this, this, deviceVo.getNid());
        } else if (getContext() instanceof GroupDetailsActivity) {
            isGroup = true;
            groupVo = (GroupVo) getActivity().getIntent().getSerializableExtra("GROUP");
            if (groupVo.getGid() == -1) {
                listRequest = new RemainingTimerListReq(this, this);
            } else {
                listRequest = new GroupTimerListReq(this, this, groupVo.getGid());
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onFragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reloads the whole list in one request; this screen has no paging.
        listRequest.startRequest();
    }

    @OnClick(R.id.image_timer_add)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_title_bank:
                onFragmentValueListener.OnFragmentValue(isGroup ? 0 : -1, null);
                break;
            case R.id.image_timer_add:
                // Caps the list at four timers. With four items showing, the add button only shows
                // a prompt.
                if (timerAdapter.getItemCount() >= 4) {
                    showShortTost(R.string.timer_prompt);
                    return;
                }
                if (isGroup) {
                    // Group mode sends the full current list with POSITION -1 instead of a row
                    // index, unlike onItemClick, which sends the tapped index. Device mode sends
                    // code 2 with no payload.
                    bundle = new Bundle();
                    bundle.putSerializable("TIMERVOS", (Serializable) timerAdapter.getData());
                    bundle.putInt("POSITION", -1);
                    onFragmentValueListener.OnFragmentValue(7, bundle);
                } else {
                    onFragmentValueListener.OnFragmentValue(2, null);
                }
                break;
        }
    }

    @Override
    public void onParseSuccess(int what, Object obj, boolean isLoadMore, Object extraObj) {
        super.onParseSuccess(what, obj, isLoadMore, extraObj);
        switch (what) {
            // timer list responses
            case TimerListReq.HASH_CODE:
            case RemainingTimerListReq.HASH_CODE:
            case GroupTimerListReq.HASH_CODE:
                // Unchecked cast: the three list requests must deliver a List of TimerVo.
                // setNewData replaces the rows rather than appending them.
                List<TimerVo> timerVos = (List<TimerVo>) obj;
                timerAdapter.setNewData(timerVos);
                swipeRefresh.setRefreshing(false);
                break;
            // timer delete / update responses
            case DelTimerReq.HASH_CODE:
            case GroupTimerSetReq.HASH_CODE:
            case RemainingDeviceSetTimerReq.HASH_CODE:
                dismissDialog();
                // The three change requests report a boolean. Only true shows the spinner and
                // reloads the list; on false the adapter is left as it is.
                boolean isSuccess = (boolean) obj;
                if (isSuccess) {
                    swipeRefresh.setRefreshing(true);
                    listRequest.startRequest();
                }
                break;
        }
    }

    /**
     * Shared by onClick and onItemClick and rebuilt on each group-mode press. In device mode it is
     * never sent.
     */
    Bundle bundle = null;

    @Override
    public void onItemClick(BaseMoreAdapter baseMoreAdapter, View view, int i) {
        if (isGroup) {
            bundle = new Bundle();
            bundle.putSerializable("TIMERVOS", (Serializable) timerAdapter.getData());
            bundle.putInt("POSITION", i);
        }
        // Example: tapping row 2 in group mode sends code 7 with a bundle holding the whole list
        // and POSITION 2. In device mode it sends code 4 with only the TimerVo at row 2.
        onFragmentValueListener.OnFragmentValue(isGroup ? 7 : 4, isGroup ? bundle : timerAdapter.getItem(i));
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDeviceTimerRefreshEvent(DeviceTimerRefreshEvent event) {
        swipeRefresh.setRefreshing(true);
        listRequest.startRequest();
    }

    @Override
    public boolean onItemLongClick(BaseMoreAdapter baseMoreAdapter, View view, int i) {
        timerVo = timerAdapter.getItem(i);
        // The window is created lazily on the first long press and reused afterwards.
        if (deleteTimerWindow == null) {
            deleteTimerWindow = new DeleteTimerWindow(getContext(), this);
        }
        deleteTimerWindow.showAtBottom(getActivity());
        return true;
    }

    @Override
    public void onDelete() {
        showDialog();
        // Group timers are saved as a whole list: the chosen timer is removed from the adapter and
        // the remaining list is sent. Device timers are deleted one at a time by timer id.
        if (isGroup) {
            timerAdapter.remove(timerVo);
            if (groupVo.getGid() == -1) {
                // The request object is not stored; its result returns through onParseSuccess
                // under RemainingDeviceSetTimerReq.HASH_CODE.
                new RemainingDeviceSetTimerReq(this, this, timerAdapter.getData());
            } else {
                new GroupTimerSetReq(this, this, groupVo.getGid(), timerAdapter.getData());
            }
        } else {
            new DelTimerReq(this, this, timerVo.getTimerId());
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
