/*
 * Binds a paged BaseRequest to a RecyclerView, a pull-to-refresh layout and load-more paging. The
 * adapter registers itself as the request's load, parse and fail-session observer and starts the
 * first load. Pull-to-refresh reloads the first page and load-more fetches the next one.
 * processData replaces the items on page 1 and appends them on later pages. Request IDs are held
 * between the pre-load and load-finish callbacks, so detaching the recycler can cancel them and
 * the next attach reloads.
 */
package com.dalnevik.commons.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vallato.framework.network.HttpTool
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseViewHolder
import com.vallato.framework.pull.listener.OnEmptyListener
import com.vallato.framework.pull.listener.OnLoadMoreListener
import com.vallato.framework.pull.manager.PullLinearLayoutManager
import com.vallato.framework.ui.FrameworkFragmentActivity
import com.vallato.framework.utils.ActivityManagerUtils
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.IntentUtils
import com.vallato.framework.utils.ToastUtils
import com.elvishew.xlog.XLog
import com.dalnevik.commons.config.ConfigVo
import com.dalnevik.commons.utils.FailUtils

abstract class PageAdapter<T, VH : BaseViewHolder> : BaseHolderAdapter<T, VH>, LoadObserver,
    ParseObserver<Any?>, FailSessionObserver,
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    /**
     * IDs of requests that have started but not finished. They are cancelled as a group when the
     * recycler detaches.
     */
    private val tags: MutableList<String> = ArrayList()
    /**
     * True when the last page reached the request's page size, so more pages may follow; set in
     * processData.
     */
    private var isNext = false
    protected var request: BaseRequest<*>? = null
    protected var swipeRefresh: SwipeRefreshLayout? = null
    protected var mEmptyView: View? = null
    private var attachStateChangeListener: View.OnAttachStateChangeListener? = null
    /**
     * Set on detach only if requests were cancelled, so the next attach knows to reload the first
     * page.
     */
    private var cancelled = false
    private var onEmptyListener: OnEmptyListener? = null

    /**
     * Each argument is optional: a null one skips its setup, and it can be wired later through the
     * matching public init method.
     */
    constructor(
        swipeRefresh: SwipeRefreshLayout?, recyclerView: RecyclerView?,
        request: BaseRequest<*>?
    ) {
        // Turns on the empty view, which processData shows when the first page comes back empty.
        isUseEmpty = true
        swipeRefresh?.let { this.initSwipeRefresh(it) }
        recyclerView?.let { initRecycler(it) }
        request?.let { initRequest(it) }
    }

    /**
     * 初始化下拉刷新
     */
    fun initSwipeRefresh(swipeRefresh: SwipeRefreshLayout) {
        this.swipeRefresh = swipeRefresh
        // Reads the first three configured colour strings, so refreshColors needs at least three
        // entries that Color.parseColor accepts, or this throws.
        swipeRefresh.setColorSchemeColors(
            Color.parseColor(ConfigVo.get().refreshColors[0]),
            Color.parseColor(ConfigVo.get().refreshColors[1]),
            Color.parseColor(ConfigVo.get().refreshColors[2])
        )
        //设置样式大小
        swipeRefresh.setSize(SwipeRefreshLayout.DEFAULT)
        swipeRefresh.setOnRefreshListener(this)
        // Shows the spinner at once, because initRequest starts the first request in the same
        // case.
        if (isLoading()) swipeRefresh.isRefreshing = true
    }

    /**
     * 初始化表格
     */
    fun initRecycler(recyclerView: RecyclerView) {
        // A layout manager already set by the caller is kept; only a missing one is replaced.
        if (recyclerView.layoutManager == null) recyclerView.layoutManager =
            PullLinearLayoutManager(recyclerView.context)
        //加载更多
        loadMoreModule.setOnLoadMoreListener(this)
        recyclerView.adapter = this
        this.initAttach()
    }

    /**
     * 初始化请求配置
     */
    fun initRequest(request: BaseRequest<*>) {
        this.request = request
        request.loadObserver(this)
        request.parseObserver(this)
        request.failSessionObserver(this)
        // Starts only after the three observers are registered, so every callback of the first
        // load reaches this adapter.
        if (isLoading()) request.startRequest()
    }

    /**
     * 加载 Recycler 挂开监听
     */
    private fun initAttach() {
        // The listener stays registered, and repeated initRecycler calls register at most one.
        if (attachStateChangeListener != null) return
        attachStateChangeListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // A page cancelled at detach is loaded again.
                if (cancelled) {
                    cancelled = false
                    request?.loadPage()
                }
                onViewAttached()
            }

            override fun onViewDetachedFromWindow(v: View) {
                //取消未完成请求
                dismissLoading()
                // A detach with no pending IDs leaves cancelled false, so the next attach triggers
                // no reload.
                cancelled = tags.isNotEmpty()
                HttpTool.get().cancelTags(tags)
                // Empties the list so the next detach does not cancel these IDs again.
                tags.clear()
                onViewDetached()
            }
        }
        recyclerView!!.addOnAttachStateChangeListener(attachStateChangeListener)
    }

    open fun onViewAttached() {}
    fun onViewDetached() {}

    /**
     * 刷新
     */
    override fun onRefresh() {
        // Pull-to-refresh reloads from the first page; with no request it does nothing.
        request?.loadPage()
    }

    /**
     * 加载下一页
     */
    override fun onLoadMore() {
        if (request == null) return
        // Load-more is skipped while a pull-to-refresh runs, so page 1 and a next page are not
        // fetched together.
        if (swipeRefresh != null && swipeRefresh!!.isRefreshing) return
        request?.loadNextPage()
    }

    override fun onPreLoadObserver(id: String) {
        // A repeated pre-load for the same ID is ignored, so each ID appears once.
        if (!tags.contains(id)) tags.add(id)
    }

    override fun onLoadFinishObserver(id: String) {
        if (tags.contains(id)) tags.remove(id)
        dismissLoading()
    }

    override fun onParseSuccess(id: Int, `object`: Any?, isPage: Boolean, wrap: Any?) {
        // A null result leaves the items and the refresh spinner as they are.
        if (`object` == null) return
        // Unchecked cast: the request must parse its response into a List of T.
        processData(`object` as List<T>)
    }

    /**
     * 数据处理
     */
    fun processData(list: List<T>) {
        //是否有下一页
        val listSize = list.size
        // Page ID 1 means a first load or refresh, so the list is replaced rather than appended
        // to.
        if (request!!.mPageId == 1) {
            this.setNewInstance(list.toMutableList())
            if (isUseEmpty && listSize == 0) {
                addEmpty()
            }
        } else {
            // An empty later page adds nothing, and its size then gives isNext false below.
            if (listSize > 0) addData(list)
        }
        if (swipeRefresh != null) swipeRefresh!!.isRefreshing = false
        // Example: with mSize 20, a page of 20 items gives isNext true and a page of 7 gives
        // false; the flag is passed to loadMoreComplete.
        isNext = listSize >= request!!.mSize
        loadMoreComplete(isNext)
    }

    override fun onFailSession(errorCode: Int, failCode: Int, errorInfo: String?, wrap: Any?) {
        // Both spinners are stopped first, so they also end in the silent and logout cases below.
        loadMoreComplete(false)
        if (swipeRefresh != null) swipeRefresh!!.isRefreshing = false
        // 该失败码不做提示
        if (failCode == 16391) return
        if (!TextUtils.isEmpty(errorInfo)) {
            // An error text with either logout phrase cancels all HTTP requests and finishes
            // activities instead of showing a message.
            if (errorInfo!!.contains("system logout")
                || errorInfo.contains("Authentication failed.")
            ) {
                HttpTool.get().cancelAll()
                ActivityManagerUtils.finishActivity()
                IntentUtils.finish(context!!)
                return
            }
        }
        // Other failures become a message through FailUtils; an empty message shows no toast and
        // writes no log.
        val failInfo = FailUtils.getNetworkFail(context!!, failCode, errorInfo)
        if (!TextUtils.isEmpty(failInfo)) {
            ToastUtils.showFailed(context!!, failInfo)
            XLog.e(failInfo)
        }
    }

    /**
     * Both loading helpers cast context to FrameworkFragmentActivity, so the adapter must sit in
     * such an activity; only dismissLoading returns quietly when context is null.
     */
    protected fun showLoading() {
        (context as FrameworkFragmentActivity).showLoading()
    }

    protected fun dismissLoading() {
        context?:return
        (context as FrameworkFragmentActivity).dismissLoading()
    }

    /**
     * 设置空布局监听器
     *
     * @param onEmptyListener 空布局监听器
     */
    fun setOnEmptyListener(onEmptyListener: OnEmptyListener?) {
        this.onEmptyListener = onEmptyListener
    }

    /**
     * 添加空布局
     */
    private fun addEmpty() {
        // A caller-set mEmptyView wins. Otherwise the layout named in the config is looked up by
        // name, and a blank name or an unknown layout (ID 0) shows no empty view.
        if (mEmptyView != null) setEmptyView(mEmptyView!!)
        else {
            if (!TextUtils.isEmpty(ConfigVo.get().emptyLayout)) {
                val layoutId = AppUtils.getIdentifier(context!!, ConfigVo.get().emptyLayout, "layout")
                if (layoutId != 0) setEmptyView(layoutId)
            }
        }
    }

    /**
     * 初始化时是否开始加载
     */
    fun isLoading(): Boolean = true

    /**
     * 加载状态刷新
     */
    fun refresh() {
        // Does nothing while load-more is running, so a refresh does not overlap a next-page
        // request.
        if (loadMoreModule.isLoading) return
        if (swipeRefresh != null) swipeRefresh!!.isRefreshing = true
        // request must have been set by this point, or this throws.
        request!!.loadPage()
    }
}
