/*
 * Shows a paged list of devices, each row with a check control, and tracks which devices are
 * selected. Tapping a row's radio adds or removes its device in the shared selection list. It then
 * tells the listener whether every loaded device is selected and redraws all rows, and each row
 * sets its checked state from that list. checkAll replaces the selection wholesale, and getNids
 * joins the selected devices' nid values with commas.
 */
package com.dalnevik.tommy.adapter.group

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.pull.holder.BaseBindHolder
import com.dalnevik.commons.adapter.PageAdapter
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.device.DeviceVo
import com.dalnevik.tommy.databinding.ItemDeviceSelectBinding

class DeviceSelectAdapter(
    swipeRefresh: SwipeRefreshLayout?,
    recyclerView: RecyclerView?,
    request: BaseRequest<*>?,
    var listener: OnSelectListener
) : PageAdapter<DeviceVo, DeviceSelectAdapter.Holder>(swipeRefresh,recyclerView,request) {
    /**
     * Shared by checkAll, getNids and every Holder; membership is tested with contains, so
     * DeviceVo equality decides which rows show checked.
     */
    private val selects= mutableListOf<DeviceVo>()

    override fun initHolder(holder: Holder, item: DeviceVo, positon: Int) {
        holder.setContent(item)
    }

    fun checkAll(isChecked: Boolean) {
        selects.clear()
        if (isChecked) {
            // Only items already loaded through getData() are selected.
            selects.addAll(getData())
        }
        notifyDataSetChanged()
    }

    fun getNids(): String {
        var str=""
        if (selects.size>0){
            for (device in selects){
                str+="${device.nid},"
            }
            // Drops the trailing comma; the size check keeps an empty selection returning an empty
            // string. Example: nids 3 and 7 build "3,7," and return "3,7".
            str=str.substring(0,str.length-1)
        }
        return str
    }

    override fun getLayoutId(): Int = R.layout.item_device_select

    inner class Holder(view: View) : BaseBindHolder<ItemDeviceSelectBinding>(view), View.OnClickListener{
        init {
            getMBind()?.radioSelect?.setOnClickListener(this)
        }

        fun setContent(deviceVo: DeviceVo) {
            getMBind()?.text = deviceVo.nickname
            // The tag carries this row's device to onClick, because the click listener is attached
            // once in init while the holder is rebound to other items.
            getMBind()?.radioSelect?.tag = deviceVo
            getMBind()?.radioSelect?.isChecked = selects.contains(deviceVo)
        }

        override fun onClick(v: View?) {
            val device=v!!.tag as DeviceVo?
            if (selects.contains(device)) {
                selects.remove(device)
            }else{
                selects.add(device!!)
            }
            // Example: after selecting 2 of 2 loaded devices the listener gets true; removing one
            // sends false.
            listener.onSelect(selects.size==getData().size)
            notifyDataSetChanged()
        }
    }
    interface OnSelectListener{
        fun onSelect(all: Boolean)
    }
}
