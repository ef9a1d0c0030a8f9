/*
 * Shows a fixed list of five colour values as one row of swatches and tracks which one is
 * selected. The constructor fills the list, sizes the grid and sets the initial selection from the
 * given colour. Only then does it attach itself to the RecyclerView. Each holder picks its swatch
 * drawable by position and draws a marker only on the selected cell. setSelect and setColor change
 * the selection and refresh just the old and new cells, while getColor reads the colour back from
 * the selected index.
 */
package com.dalnevik.tommy.adapter.device

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.dalnevik.tommy.R
import com.dalnevik.tommy.databinding.ItemAmbientLightColorBinding

/**
 * 氛围灯颜色适配器
 */
class AmbientLightAdapter(recyclerView: RecyclerView, var color: Int?) : BaseHolderAdapter<Int, AmbientLightAdapter.Holder>() {

    /**
     * Index into data of the chosen colour, where -1 means nothing is selected.
     */
    private var select = -1

    init {
        // List order fixes each colour's position, and the position also names its drawable
        // (ic_light_0 to ic_light_4).
        data = arrayListOf(0x00ffff,0x00ff00,0xffff00,0xff8000,0xff00ff)

        // The span count equals the list size, so all five swatches sit in a single row.
        val manager = GridLayoutManager(recyclerView.context,data.size)
        recyclerView.layoutManager = manager

        color?.let {
            // Null or non-positive colours leave select at -1, and a colour missing from the list
            // also yields -1 through indexOf.
            if (it>0){
                select = data.indexOf(it)
            }
        }

        recyclerView.adapter = this
    }

    override fun getLayoutId(): Int {
        return R.layout.item_ambient_light_color
    }

    inner class Holder(view: View) : BaseBindHolder<ItemAmbientLightColorBinding>(view) {
        fun setContent(position: Int) {
            mBind?.ivLight?.setTag(position)
            // The drawable is looked up by the name "ic_light_<position>" among the app's mipmap
            // resources.
            val resId = context?.resources
                ?.getIdentifier("ic_light_$position", "mipmap", context!!.packageName)
            mBind?.ivLight?.setBackgroundResource(resId!!)
            // Passing 0 clears the image, so only the selected cell shows the marker.
            mBind?.ivLight?.setImageResource(if (position == select) R.mipmap.ic_light_select else 0)
        }
    }

    override fun initHolder(holder: Holder, item: Int, positon: Int) {
        holder.setContent(positon)
    }

    /**
     * The index is taken as given. Moving from 1 to 3 refreshes only cells 1 and 3.
     */
    fun setSelect(s: Int) {
        val old = select
        if (old != s) {
            select = s
            if (s != old) {
                if (old > -1) notifyItemChanged(old)
                if (select > -1) notifyItemChanged(select)
            }
        }
    }

    fun getSelect(): Int {
        return select
    }

    fun setColor(color:Int){
        val old = select
        // A colour not in the list gives -1, which clears the selection.
        select = data.indexOf(color)
        if (select!=old){
            if (old > -1) notifyItemChanged(old)
            if (select > -1) notifyItemChanged(select)
        }
    }

    fun getColor():Int{
        // select is used directly as the index, so a selection must exist.
        return data[select] as Int;
    }
}
