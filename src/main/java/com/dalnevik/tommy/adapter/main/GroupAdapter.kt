/*
 * Lists groups in a paged list below a fixed header row that shows how many devices are ungrouped.
 * Each parsed response supplies both the header count and the group page, and the page is passed
 * to processData. Row backgrounds are chosen by position so the rows form one rounded block, and
 * the last row gets extra bottom padding. Tapping a row opens GroupActivity for that group.
 * Tapping the header opens it with a group whose id is -1 and the ungrouped label. search adds a
 * groupName parameter and reloads, and refresh(groupVo) swaps in an updated group matched by gid.
 */
package com.dalnevik.tommy.adapter.main

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.DensityUtils
import com.dalnevik.commons.adapter.PageAdapter
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.group.GroupDataVo
import com.dalnevik.tommy.bean.group.GroupVo
import com.dalnevik.tommy.databinding.ItemGroupBinding
import com.dalnevik.tommy.ui.activity.group.GroupActivity

class GroupAdapter(
    swipeRefresh: SwipeRefreshLayout,
    recyclerView: RecyclerView,
    request: BaseRequest<*>
) : PageAdapter<GroupVo, GroupAdapter.Holder>(swipeRefresh,recyclerView,request), OnItemClickListener, View.OnClickListener {
    /**
     * Kept from addHeader so onParseSuccess can update the header count; it is also the guard that
     * stops addHeader from adding the header twice.
     */
    private var deviceNumber: TextView?=null
    private var padding:Int=0
    private var position:Int=0
    init {
        setUseEmpty(true)
        addHeader()
        setOnItemClickListener(this)
        // Bottom padding given only to the last group row, converted once here.
        padding=DensityUtils.dip2px("10dp")
        // Stays -1 until onItemClick records the tapped row index.
        position=-1
    }

    override fun initHolder(holder: Holder, item: GroupVo, position: Int) {
        holder.setContent(position)
    }

    override fun getLayoutId(): Int = R.layout.item_group


    /**
     * A single row gets a background rounded on all corners, the first row rounds its top, the
     * last row rounds its bottom, and middle rows get plain white. Example: with 3 groups,
     * positions 0, 1 and 2 get top, white and bottom.
     */
    private fun getResource(position: Int): Int {
        return if (data.size == 1){
            R.drawable.back_white_10

        }else if (position==0){
            R.drawable.back_white_top_10

        }else if (position==data.size-1){
            R.drawable.back_white_bottom_10

        }else{
            R.color.white
        }
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        // The response is cast to GroupDataVo; the header count is set before the group list goes
        // to processData.
        val dataVo=t as GroupDataVo
        deviceNumber?.text=dataVo.numOfRemaining.toString()
        processData(dataVo.groupDatas)
    }

    // Header row for ungrouped devices, showing how many remain
    private fun addHeader() {
        if (deviceNumber==null){
            val view = LayoutInflater.from(context).inflate(R.layout.item_group, null)
            view.setOnClickListener(this)
            // The header reuses the group row layout but always uses the fully rounded background,
            // since it stands alone.
            view.findViewById<TextView>(R.id.group_name).setBackgroundResource(R.drawable.back_white_10)
            view.setPadding(0,DensityUtils.dip2px("12dp"),0,DensityUtils.dip2px("24dp"))
            deviceNumber=view.findViewById(R.id.device_number)
            addHeaderView(view)
        }
    }

    inner class Holder(view: View) : BaseBindHolder<ItemGroupBinding>(view){
        fun setContent(position: Int) {
            val group = getItem(position)
            getMBind()?.groupName?.text = group.name
            getMBind()?.deviceNumber?.text = group.count.toString()
            getMBind()?.groupName?.setBackgroundResource(getResource(position))
            // Extra bottom space only on the last row, as the bottom-rounded background is applied
            // there.
            getMBind()?.groupView?.setPadding(0,0,0,if (position==data.size-1) padding else 0)
        }
    }

    fun search(value: String) {
        // The request must be non-null here; the name filter is added to it before refresh reloads
        // the list.
        request!!.addParam(NameValueParams("groupName",value))
        refresh()
    }

    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        this.position=position
        GroupActivity.startActivity(context!!, data[position])
    }

    override fun onClick(v: View?) {
        // The header opens the same screen with gid -1 and the ungrouped label instead of a listed
        // group.
        GroupActivity.startActivity(context!!, GroupVo(-1,AppUtils.getString(context, R.string.ungrouped_devices)))
    }

    /**
     * Only the first group with a matching gid is replaced, and only that row is redrawn; with no
     * match nothing changes. Example: gid 5 at index 2 replaces data[2] and calls
     * notifyItemChanged(2).
     */
    fun refresh(groupVo: GroupVo) {
        var index = -1
        for (i in 0 until data.size) {
            if (getItem(i).gid == groupVo.gid) {
                data[i]=groupVo
                index = i
                break
            }
        }
        if (index>-1){
            notifyItemChanged(index)
        }
    }
}
