/*
 * Shows a fixed list of MeVo rows, each bound to item_me through data binding. Each constructor
 * fills the list and attaches the adapter to the given RecyclerView, using either the default
 * MeVo.getMeVos entries or a list the caller passes in.
 */
package com.dalnevik.tommy.adapter.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.main.MeVo
import com.dalnevik.tommy.databinding.ItemMeBinding

class MeAdapter : BaseHolderAdapter<MeVo, MeAdapter.Holder> {
    constructor(recyclerView: RecyclerView) {
        // Builds the default entries from the RecyclerView's context.
        setList(MeVo.getMeVos(recyclerView.context))
        recyclerView.adapter = this
    }

    constructor(recyclerView: RecyclerView, meVos: List<MeVo>) {
        setList(meVos)
        recyclerView.adapter = this
    }

    override fun initHolder(holder: Holder, item: MeVo, position: Int) {
        holder.setContent(item)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_me
    }

    inner class Holder(view: View) : BaseBindHolder<ItemMeBinding?>(view) {
        fun setContent(meVo: MeVo) {
            mBind?.setMe(meVo)
        }
    }
}
