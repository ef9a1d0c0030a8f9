/*
 * Lists plain strings as single-choice radio rows in a vertical list. The selected value is held
 * as a string and compared with TextUtils.equals on each bind. A click copies the row's tag into
 * select and rebinds all rows.
 */
package com.dalnevik.tommy.adapter.device

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.dalnevik.tommy.R
import com.dalnevik.tommy.databinding.ItemDeviceSelectBinding

class OilSelectAdapter(recyclerView: RecyclerView) :
    BaseHolderAdapter<String, OilSelectAdapter.Holder>() {
    /**
     * Starts empty; only the click handler changes it.
     */
    var select: String = ""
        private set

    override fun initHolder(holder: Holder, item: String, positon: Int) {
        holder.setContent(item)
    }

    inner class Holder(view: View) :
        BaseBindHolder<ItemDeviceSelectBinding?>(view),
        View.OnClickListener {
        fun setContent(s: String) {
            if (mBind != null && mBind!!.radioSelect != null) {
                // The tag is set on every bind because recycled holders would otherwise keep the
                // previous string, and a click would then select the wrong item.
                mBind!!.radioSelect!!.tag = s
            }
            if (mBind != null) {
                mBind!!.setText(s)
            }

            //选中的项目
            if (mBind != null && mBind!!.radioSelect != null) {
                mBind!!.radioSelect!!.isChecked = TextUtils.equals(select, s)
            }
        }

        override fun onClick(p0: View?) {
            select = p0!!.tag as String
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

    //构造函数
    init {
        // Unlike DeviceMoreAdapter, the constructor sets no items; it only attaches a vertical
        // layout and this adapter.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = this
    }
}
