/*
 * Pages a list of groups from a request and lets the user pick one with a radio button. Each bind
 * stores the GroupVo as the radio's tag and checks the radio when the group equals select. A click
 * reads the tag back into select and rebinds every row, so the previous choice is unchecked.
 */
package com.dalnevik.tommy.adapter.device

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.pull.holder.BaseBindHolder
import com.dalnevik.commons.adapter.PageAdapter
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.group.GroupDataVo
import com.dalnevik.tommy.bean.group.GroupVo
import com.dalnevik.tommy.databinding.ItemDeviceSelectBinding

import com.dalnevik.tommy.request.group.GroupListReq
class GroupSelectAdapter(
    swipeRefresh: SwipeRefreshLayout?,
    recyclerView: RecyclerView?,
    request: BaseRequest<*>?
) :
    PageAdapter<GroupVo, GroupSelectAdapter.Holder>(swipeRefresh, recyclerView, request) {
    //当前选中项目
    var select // 当前选中项
            : GroupVo? = null
        private set

    override fun initHolder(holder: Holder, item: GroupVo, positon: Int) {
        holder.setContent(item)
    }

    /**
     * Only GroupListReq responses are handled: the result is cast to GroupDataVo and its
     * groupDatas go to processData. Other ids are ignored, and super is not called.
     */
    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        when (id) {
            GroupListReq.HASH_CODE -> processData((t as GroupDataVo).groupDatas)
            else -> {}
        }
    }

    inner class Holder(view: View) :
        BaseBindHolder<ItemDeviceSelectBinding?>(view),
        View.OnClickListener {
        fun setContent(group: GroupVo) {
            if (mBind != null) {
                mBind!!.setText(group.name)
            }

            //设置标签
            if (mBind != null && mBind!!.radioSelect != null) {
                mBind!!.radioSelect!!.tag = group
            }

            //选中项目
            if (mBind != null && mBind!!.radioSelect != null) {
                mBind!!.radioSelect!!.isChecked = group == select
            }
        }

        override fun onClick(p0: View?) {
            // The tag set in setContent is how the click knows which group its row holds.
            select = p0!!.tag as GroupVo?
            notifyDataSetChanged()
        }

        init {
            if (mBind != null && mBind!!.radioSelect != null) {
                mBind!!.radioSelect!!.setOnClickListener(this)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_device_select
    }
}
