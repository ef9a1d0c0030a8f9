/*
 * Lists push messages in a paged list with pull-to-refresh and load-more. MessageReq fetches the
 * pages, and each result returns through onParseSuccess. That callback replaces the list after a
 * refresh and appends after a load-more, and it also stores whether another page exists. Messages
 * pushed while the screen is open arrive over EventBus and are inserted at the top. The
 * subscription lasts from init until onDestroy.
 */
package com.dalnevik.tommy.ui.fragment.message

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.vallato.framework.pull.listener.OnLoadMoreListener
import com.dalnevik.commons.databinding.FragmentRecyclerTitleBinding
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.tommy.R
import com.dalnevik.tommy.adapter.message.MessageAdapter
import com.dalnevik.tommy.bean.jpush.Jpush
import com.dalnevik.tommy.db.manager.JpushManager
import com.dalnevik.tommy.event.jpush.JpushMessageEvent
import com.dalnevik.tommy.request.message.MessageReq
import com.dalnevik.tommy.utils.Utils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageFragment : BaseRequestFragment<FragmentRecyclerTitleBinding>(), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    private var adapter: MessageAdapter? = null
    /**
     * Set from the last page result and checked by onLoadMore before requesting another page.
     */
    private var next = false
    private var messageReq: MessageReq? = null

    override fun getLayoutId(): Int {
        return com.dalnevik.commons.R.layout.fragment_recycler_title
    }
    override fun init() {
        EventBus.getDefault().register(this)
        mBind!!.fragmentView.setBackgroundResource(R.color.personal_bg)
        mBind!!.titleBar.setTitle(R.string.message)
        mBind!!.swipeRefresh.setOnRefreshListener(this)
        adapter = MessageAdapter(mBind!!.recyclerView)
        mBind!!.swipeRefresh.setOnRefreshListener(this)
        adapter!!.loadMoreModule.setOnLoadMoreListener(this)
        Utils.setSwipeRefresh(mBind!!.swipeRefresh)
        // onRefresh and onLoadMore dereference this with !!, so init must run before either
        // callback.
        messageReq = MessageReq(this)
    }

    /**
     * POSTING runs the handler on whichever thread posts the event, so adapter changes happen on
     * that thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onJpushMessageEvent(jpushMessageEvent: JpushMessageEvent) {
        // Position 0 keeps the newest message first.
        adapter!!.addData(0, jpushMessageEvent.jpush)
        // 如果消息中心有数据，那么更新下一条数据的角符号。
        if (adapter!!.itemCount > 1) {
            adapter!!.notifyItemChanged(1)
        }
        // Runs after the message is shown, so every stored message counts as read.
        JpushManager.getInstance().markAllMsgAsRead()
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        // Unchecked cast: t must be a List<Jpush>, and id is not checked.
        val jpushList = t as List<Jpush>
        // A pull-to-refresh leaves isRefreshing true, so its page replaces the list, while a
        // load-more page arrives with it false and is appended.
        if (mBind!!.swipeRefresh.isRefreshing) {
            adapter!!.setList(jpushList)
        } else {
            adapter!!.addData(jpushList)
        }
        this.next = next
        mBind!!.swipeRefresh.isRefreshing = false
        adapter!!.loadMoreComplete(next)
    }

    override fun onRefresh() {
        messageReq!!.loadPage()
    }

    override fun onLoadMore() {
        // With no further page, no request is made.
        if (!next) return
        messageReq!!.loadNextPage()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Marks everything read again on leaving, so messages stored while the screen was open
        // don't stay unread.
        JpushManager.getInstance().markAllMsgAsRead()
        super.onDestroy()
    }
}
