/*
 * Shows a scrollable list of regions with a letter index beside it and lets the user pick one. On
 * first view creation, init wires the title bar, the index and the adapter. It then loads the
 * region list on a background thread and hands it to the adapter through mHandler. Touching a
 * letter scrolls the list to that letter and shows it in textAssort until the finger lifts.
 * Choosing an item posts a RegionAreaEvent, which SignUpFragment subscribes to, and then reports
 * value 0 to the host listener.
 */
package com.dalnevik.tommy.ui.fragment.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallato.frame.pull.adapter.base.BaseMoreAdapter;
import com.vallato.frame.pull.inter.OnItemClickListener;
import com.vallato.frame.ui.OnFragmentValueListener;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.adapter.user.RegionAreaAdapter;
import com.dalnevik.tommy.entity.user.RegionVo;
import com.dalnevik.tommy.event.user.RegionAreaEvent;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.weight.view.AssortView;
import com.dalnevik.tommy.weight.view.TitleBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RegionAreaFragment extends BaseFrament implements AssortView.OnTouchAssortListener, View.OnClickListener, OnItemClickListener {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.assort_view)
    public AssortView assortView;
    @BindView(R.id.text_assort)
    public TextView textAssort;

    private View containerView;
    private RegionAreaAdapter regionAreaAdapter;

    /**
     * Written by the loader thread and read in mHandler. The message is sent only after the
     * assignment, so the adapter sorts the loaded list.
     */
    private List<RegionVo> regionVos;
    private OnFragmentValueListener fragmentValueListener;

    // Hands the regions loaded in the background over to the adapter on the main thread
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            regionAreaAdapter.sort(regionVos);

        }

    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated and bound only while containerView is null. Because of this, init
        // and the background load run once per fragment instance, and later calls return the
        // cached view.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.fragment_region_area, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    private void init() {
        titleBar.setBackClickListener(this);

        assortView.setOnTouchAssortListener(this);

        regionAreaAdapter = new RegionAreaAdapter();
        regionAreaAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(regionAreaAdapter);

        new Thread() {
            @Override
            public void run() {
                regionVos = RegionVo.getRegionVos();
                // Sorting happens in mHandler's handleMessage on the handler's thread, not on this
                // loader thread.
                mHandler.sendEmptyMessage(0);
            }
        }.start();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement OnFragmentValueListener.
        fragmentValueListener = (OnFragmentValueListener) context;

    }

    @Override
    public void onTouchAssortListener(String letter) {
        textAssort.setVisibility(View.VISIBLE);
        textAssort.setText(letter);
        // The adapter maps the letter to a list position, and scrollToPosition jumps there without
        // animation.
        recyclerView.scrollToPosition(regionAreaAdapter.indexOf(letter));
    }

    @Override
    public void onTouchAssortUP() {
        textAssort.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // This is the only id handled. Clicks reach here through the back listener that init
            // set on titleBar.
            case R.id.text_title_bank:
                if (containerView != null) {
                    fragmentValueListener.OnFragmentValue(0, null);
                }
                break;

        }
    }

    @Override
    public void onItemClick(BaseMoreAdapter baseMoreAdapter, View view, int i) {
        // The event is posted before the host is notified. SignUpFragment's POSTING subscriber
        // therefore updates its area code synchronously on this thread, before value 0 is
        // reported.
        EventBus.getDefault().post(new RegionAreaEvent((RegionVo) baseMoreAdapter.getItem(i)));
        if (containerView != null) {
            fragmentValueListener.OnFragmentValue(0, null);
        }
    }
}
