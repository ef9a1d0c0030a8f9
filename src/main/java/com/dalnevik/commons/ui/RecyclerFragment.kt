/*
 * Titled list fragment that is set up through chained setters before it is shown. Title,
 * right-hand action, background, padding, and a PageAdapter with its request are stored in fields,
 * and init applies them to the bound layout. These fields are read only in init, so setters called
 * after init do not change the views. Clicks on the title bar action go through onClick to the
 * OnOtherListener.
 */
package com.dalnevik.commons.ui

import android.view.View
import android.view.View.OnClickListener

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.vallato.framework.network.request.BaseRequest
import com.dalnevik.commons.R
import com.dalnevik.commons.adapter.PageAdapter
import com.dalnevik.commons.databinding.FragmentRecyclerTitleBinding
import com.dalnevik.commons.listener.OnOtherListener
import com.dalnevik.commons.utils.CommonsUtils

/**
 * 所有带有标题的列表
 */
class RecyclerFragment : BaseRequestFragment<FragmentRecyclerTitleBinding>(), OnClickListener {
    private var title: Any? = null
    private var other = 0
    @ColorRes
    private var color = 0
    @DrawableRes
    private var back = 0
    /**
     * When it is not empty, it must hold at least four values, used as the left, top, right and
     * bottom pixels for setPadding.
     */
    private var paddings: Array<Int> = arrayOf()
    @DrawableRes
    private var draw = 0
    private var listener: OnOtherListener? = null

    private var adapter: PageAdapter<*, *>? = null
    private var request: BaseRequest<*>? = null

    /**
     * 重写此方法，显示标题栏
     */
    override fun getLayoutId(): Int = R.layout.fragment_recycler_title

    /**
     * 标题
     */
    fun title(title: Any): RecyclerFragment {
        this.title = title
        return this
    }

    /**
     * 右侧点击
     */
    fun other(other: Int, @ColorRes color: Int, listener: OnOtherListener): RecyclerFragment {
        this.other = other
        this.color = color
        this.listener = listener
        return this
    }
    fun other(@DrawableRes draw: Int, listener: OnOtherListener): RecyclerFragment {
        this.draw = draw
        this.listener = listener
        return this
    }

    /**
     * 背景
     */
    fun back(@DrawableRes back: Int): RecyclerFragment {
        this.back = back
        return this
    }

    /**
     * 重置边距
     */
    fun padding(paddings: Array<Int>): RecyclerFragment {
        this.paddings = paddings
        return this
    }

    /**
     * 设置适配器
     */
    fun create(adapter: PageAdapter<*, *>, request: BaseRequest<*>): RecyclerFragment {
        this.adapter = adapter
        this.request = request
        return this
    }

    override fun init() {
        if (paddings.isNotEmpty()) {
            mBind!!.root.setPadding(paddings[0], paddings[1], paddings[2], paddings[3])
        }
        if (back != 0) mBind!!.fragmentView.setBackgroundResource(back)

        mBind!!.titleBar.setTitle(getTitle())
        // A drawable action takes precedence over a text action; other is used only while draw is
        // 0.
        if (draw != 0) {
            mBind!!.titleBar.setOtherDraw(draw, this)
        } else if (other != 0) {
            mBind!!.titleBar.setOther(other, color, this)
        }

        // Without create, the swipe refresh and recycler are left unwired, and request!! assumes
        // create supplied both values.
        if (adapter != null) {
            adapter!!.initSwipeRefresh(mBind!!.swipeRefresh)
            adapter!!.initRecycler(mBind!!.recyclerView)
            adapter!!.initRequest(request!!)
        }
    }

    /**
     * An Int title is read as a string resource id, any other value is cast to String, and an
     * unset title gives an empty string.
     */
    private fun getTitle(): String {
        if (title != null) {
            return if (title is Int) getString(title as Int)
            else (title as String)
        }
        return ""
    }

    /**
     * Both kinds of action share this handler and always report 0; clicks that
     * CommonsUtils.isNotClick rejects are dropped.
     */
    override fun onClick(v: View?) {
        if (CommonsUtils.isNotClick(v!!)) return

        if (listener != null) listener!!.onOther(0)
    }

    /**
     * 下拉刷新
     */
    fun refresh() {
        // Needs create to have run first, because adapter is read with !!.
        this.adapter!!.refresh()
    }
}
