/*
 * Collects four filter choices from grid lists in a window anchored to the bottom, and hands them
 * to OnFilterListener when confirm is pressed. Each list is a LevelResetAdaper built with its own
 * key string. addView wires the lists into grids, and onClick reads their current selections. A
 * tap on the background dismisses the window without reporting anything.
 */
package com.dalnevik.tommy.weight.window;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.frame.weight.window.BaseWindow;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.adapter.device.LevelResetAdaper;

public class FilterWindow extends BaseWindow implements View.OnClickListener {

    private RecyclerView levelRecycler;                   //水位
    private LevelResetAdaper levelAdapter;
    private RecyclerView statueRecycler;                 //状态
    private LevelResetAdaper statueAdapter;
    private RecyclerView switchRecycler;                 //开关
    private LevelResetAdaper switchAdapter;
    private RecyclerView modeRecycler;                 //模式
    private LevelResetAdaper modeAdapter;

    public interface OnFilterListener {
        void onFilter(int statue, int switchStatue, int level, int mode);
    }

    private OnFilterListener onFilterListener;

    public FilterWindow(Context context, OnFilterListener onFilterListener) {
        super(context);
        this.onFilterListener = onFilterListener;
    }

    @Override
    public void addView(Context context, LinearLayout linearWindow, LinearLayout linearBg) {
        linearWindow.setGravity(Gravity.BOTTOM);
        linearBg.setOnClickListener(this);
        View view = LayoutInflater.from(context).inflate(R.layout.window_filter, null);
        levelRecycler = view.findViewById(R.id.level_recycler);
        // Column counts differ per list: 4 for level, 2 for status and switch, and 3 for mode.
        levelRecycler.setLayoutManager(new GridLayoutManager(context,4));
        levelAdapter = new LevelResetAdaper("liquidLevel",context);
        levelRecycler.setAdapter(levelAdapter);
        statueRecycler = view.findViewById(R.id.statue_recycler);
        statueRecycler.setLayoutManager(new GridLayoutManager(context,2));
        statueAdapter = new LevelResetAdaper("online",context);
        statueRecycler.setAdapter(statueAdapter);
        switchRecycler = view.findViewById(R.id.switch_recycler);
        switchRecycler.setLayoutManager(new GridLayoutManager(context,2));
        switchAdapter = new LevelResetAdaper("status",context);
        switchRecycler.setAdapter(switchAdapter);
        modeRecycler = view.findViewById(R.id.mode_recycler);
        modeRecycler.setLayoutManager(new GridLayoutManager(context,3));
        modeAdapter = new LevelResetAdaper("mode",context);
        modeRecycler.setAdapter(modeAdapter);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
        linearWindow.addView(view);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if(view.getId() == R.id.btn_confirm){
            // The argument order is status, switch, level, mode. The level comes from
            // getLiquidLevel rather than getSelect, and getMode translates the mode selection
            // before it is passed on.
            onFilterListener.onFilter(statueAdapter.getSelect(),switchAdapter.getSelect(),levelAdapter.getLiquidLevel(),getMode());
        }
    }

    /**
     * Maps the mode list's selected position to the code passed to onFilter: position 0 gives 2, 1
     * gives 5, 2 gives 6, and any other value gives -1. For example, selecting the third cell
     * (position 2) sends 6.
     */
    private int getMode(){
        if(modeAdapter.getSelect() == 0){     //自动
           return 2;
        }else if(modeAdapter.getSelect() == 1){    //养生模式
            return 5;
        } else if(modeAdapter.getSelect() == 2){    //新生儿模式
            return 6;
        }else{
            return -1;
        }
    }

}
