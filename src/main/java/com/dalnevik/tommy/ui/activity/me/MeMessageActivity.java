/*
 * Lists push messages with pull-to-refresh and inserts new ones live. init registers with
 * EventBus, sets up the adapter and refresh layout, creates the request and marks every stored
 * message read; a refresh loads the first page, whose parsed list replaces the adapter data, and
 * onDestroy unregisters and marks all read again.
 */
package com.dalnevik.tommy.ui.activity.me;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallato.frame.weight.view.VerticalSwipeRefreshLayout;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.adapter.me.MessageAdapter;
import com.dalnevik.tommy.db.manager.JpushManager;
import com.dalnevik.tommy.event.Jpush.JpushMessageEvent;
import com.dalnevik.tommy.request.message.MessageReq;
import com.dalnevik.tommy.ui.base.BaseRefreshActivity;
import com.dalnevik.tommy.weight.view.TitleBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeMessageActivity extends BaseRefreshActivity implements View.OnClickListener {

    @BindView(R.id.title_bar_message)
    TitleBar titleBarMessage;
    @BindView(R.id.swipe_refresh)
    VerticalSwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    MessageReq messageReq;

    MessageAdapter messageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_message);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // This registration is matched by the unregister in onDestroy; without that pair the
        // activity would keep receiving events after it is gone.
        EventBus.getDefault().register(this);
        messageAdapter = new MessageAdapter();
        recyclerView.setAdapter(messageAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //所有消息标记为已读
        JpushManager.getInstance().markAllMsgAsRead();
        initPull(swipeRefresh);
        messageReq = new MessageReq(this);

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Each refresh asks for the first page, and its result replaces the whole list in
        // onParseSuccess.
        messageReq.loadFirstPage();
    }

    /**
     * Runs on whichever thread posted the event, since POSTING does no thread switch. The new
     * message goes in at position 0 and the item that was on top, now at position 1, is redrawn;
     * for example, with two items before, the old top moves from 0 to 1 and is rebound.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onJpushMessageEvent(JpushMessageEvent event) {
        messageAdapter.addData(0,event.getJpush());
        if (messageAdapter.getItemCount()>1){
            messageAdapter.notifyItemChanged(1);
        }
        //所有消息标记为已读
        JpushManager.getInstance().markAllMsgAsRead();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_title_bank:
                finishRight();
                break;
        }
    }

    @Override
    public void onParseSuccess(int requestType, Object data, boolean canLoadMore, Object extra) {
        super.onParseSuccess(requestType, data, canLoadMore, extra);
        List messageExtras = (List) data;
        messageAdapter.setNewData(messageExtras);

        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        //所有消息标记为已读
        JpushManager.getInstance().markAllMsgAsRead();
        super.onDestroy();
    }
}
