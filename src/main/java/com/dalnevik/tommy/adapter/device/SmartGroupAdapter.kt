/*
 * Shows a fixed list of groups, passed to the constructor, as a vertical list in which each row
 * shows only the group name.
 */
package com.dalnevik.tommy.adapter.device

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.group.GroupVo
import com.dalnevik.tommy.databinding.ItemSmartGroupBinding

class SmartGroupAdapter(recyclerView: RecyclerView, data: List<GroupVo>) :
    BaseHolderAdapter<GroupVo, SmartGroupAdapter.Holder>() {
    override fun getLayoutId(): Int {
        return R.layout.item_smart_group
    }

    override fun initHolder(holder: Holder, item: GroupVo, positon: Int) {
        holder.setContent(item)
    }

    /**
     * A nested holder, not an inner one, because it reads nothing from the adapter and needs only
     * the bound GroupVo.
     */
    class Holder(view: View) :
        BaseBindHolder<ItemSmartGroupBinding?>(view) {
        fun setContent(group: GroupVo) {
            if (mBind != null && mBind!!.groupName != null) {
                mBind!!.groupName!!.text = group.name
            }
        }
    }

    //构造函数
    init {
        // The list passed in becomes the adapter's data before the adapter is attached to the
        // RecyclerView.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        setData(data)
        recyclerView.adapter = this
    }
}
