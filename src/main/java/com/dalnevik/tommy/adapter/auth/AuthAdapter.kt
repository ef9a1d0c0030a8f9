/*
 * Shows a three-column grid of authorization periods, read from the auth_array string resource,
 * and keeps one of them selected. The select index holds that single choice. Each row stores its
 * position in the check view's tag, a click copies that tag into select, and the whole list is
 * redrawn. getHours then turns the chosen index into a number of hours.
 */
package com.dalnevik.tommy.adapter.auth

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.utils.AppUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.databinding.ItemAuthBinding

/**
 * Description: This Is Auth Adapter
 */
class AuthAdapter(recyclerView: RecyclerView) : BaseHolderAdapter<String, AuthAdapter.Holder>() {

    /**
     * This is the index of the checked period, and it starts with the first entry selected.
     */
    private var select = 0

    init {
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
        val array = AppUtils.getArray(recyclerView.context, R.array.auth_array)
        // The `!!` throws if the array resource could not be read.
        setData(array!!.toMutableList())
        recyclerView.adapter = this
    }

    override fun initHolder(holder: Holder, item: String, positon: Int) {
        holder.setContent(positon)
    }

    fun getHours(): Int {
        // The index maps to hours; for example, 3 gives 24 * 7 = 168 and 8 gives 876000. Any index
        // outside 0 to 8 gives 0.
        return when(select) {
            0 -> 1
            1 -> 12
            2 -> 24
            3 -> 24 * 7
            4 -> 24 * 30
            5 -> 24 * 90
            6 -> 24 * 180
            7 -> 24 * 365
            8 -> 24 * 365 * 100
            else -> 0
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_auth
    }

    inner class Holder(view: View) : BaseBindHolder<ItemAuthBinding>(view), View.OnClickListener {

        init {
            mBind?.checkAuth?.setOnClickListener(this)
        }

        fun setContent(position: Int) {
            mBind?.checkAuth?.text = getItem(position)
            // The tag carries the row position so that onClick can recover it without a lookup.
            mBind?.checkAuth?.tag = position
            // Exactly one row is checked, the one whose position equals select.
            mBind?.checkAuth?.isChecked = position == select
        }

        override fun onClick(p0: View?) {
            select = p0!!.tag as Int
            // A full refresh is needed so the row that was checked before gets unchecked.
            notifyDataSetChanged()
        }
    }
}
