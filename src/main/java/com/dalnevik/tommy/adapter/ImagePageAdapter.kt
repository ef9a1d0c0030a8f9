/*
 * Shows banner images in a paged list, with one row layout per item. getLayoutId gives
 * item_home_banner, and initHolder passes each item to its Holder to draw.
 */
package com.dalnevik.tommy.adapter

import android.view.View
import android.widget.ImageView

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseViewHolder
import com.dalnevik.tommy.R
import com.dalnevik.tommy.bean.basic.BannerVo
import com.dalnevik.tommy.utils.Utils

/**
 * 首页轮播图
 */
class ImagePageAdapter<T> : BaseHolderAdapter<T, ImagePageAdapter<T>.Holder>() {

    override fun initHolder(holder: Holder, item: T, positon: Int) {
        holder.setContent(item)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_home_banner
    }

    inner class Holder(view: View) : BaseViewHolder(view) {

        /**
         * The row layout's root view must be an ImageView, or this cast throws when the holder is
         * built.
         */
        private val image = view as ImageView

        fun setContent(t: T) {
            // Only BannerVo items are loaded, and items of any other type leave the image view
            // untouched.
            if (t is BannerVo) {
                Utils.loadImage(image, t)
            }
        }
    }
}
