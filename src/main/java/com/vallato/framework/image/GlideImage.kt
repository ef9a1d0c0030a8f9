/*
 * Fluent helper that collects Glide options for one ImageView and starts a bitmap load with them.
 * init creates a fresh builder and stores it and the target view in shared companion fields, the
 * option methods fill the builder's fields, and show turns them into a Glide request. Because the
 * view and builder are shared statically, each init replaces the target used by any later show.
 */
package com.vallato.framework.image

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.vallato.framework.utils.StringUtils
import java.io.File

/**
 * Glide图片加载工具类
 */
class GlideImage {

    companion object {
        private var instance: GlideImage? = null
        private var imageView: ImageView? = null

        fun init(imageView: ImageView): GlideImage {
            instance = GlideImage()
            this.imageView = imageView
            return instance!!
        }
    }

    // 默认图
    private var place: Int = 0

    // 错误图
    private var error: Int = 0

    // 尺寸
    private var size: Int = 0

    // 圆角
    private var rounded: Int = 0

    // 加载地址
    private var load: Any? = null

    // 是否圆形
    private var circle: Boolean = false

    // 压缩尺寸
    private var override = ArrayList<Int>()

    /**
     * Each option setter returns the shared instance rather than this, so a chain stays on the
     * object made by the latest init.
     */
    fun place(place: Int): GlideImage {
        this.place = place
        return instance!!
    }

    fun error(error: Int): GlideImage {
        this.error = error
        return instance!!
    }

    fun size(size: Int): GlideImage {
        this.size = size
        return instance!!
    }

    @Suppress("unused")
    fun rounded(rounded: Int): GlideImage {
        this.rounded = rounded
        return instance!!
    }

    @Suppress("unused")
    fun circle(): GlideImage {
        circle = true
        return instance!!
    }

    @Suppress("unused")
    fun override(width: Int, height: Int): GlideImage {
        // Appends a width-height pair; show reads only the first two entries, so a second call
        // does not change the size.
        override.add(width)
        override.add(height)
        return instance!!
    }

    fun load(load: Any?): GlideImage {
        this.load = load
        return instance!!
    }

    fun show() {
        // 判断当前activity状态是否有效
        if (isDestroy(imageView?.context!!)) return
        // 1.创建请求并设置缓存策略
        val request = Glide.with(imageView!!.context)
            .asBitmap()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .thumbnail(0.5f)
            .dontAnimate()

        // 2.指定默认图和错误图
        if (place != 0) {
            // Zero means no image is set, so resource id 0 cannot serve as a placeholder or error
            // image.
            request.placeholder(place)
        }
        if (error != 0) {
            request.error(error)
        }
        // 3.根据加载的地址进行判断再执行不同的加载方式
        var load: Any = ""
        when (this.load) {
            is Int -> load = this.load as Int
            is File -> load = this.load as File
            is String -> {
                // Strings that StringUtils.isHttp accepts get a size suffix through getAvatarUrl;
                // any other string is treated as a local file path.
                val url = this.load as String
                load = when {
                    StringUtils.isHttp(url) -> {
                        getAvatarUrl(url, size)
                    }
                    else -> {
                        File(url)
                    }
                }
            }
        }
        if (rounded > 0) {
            request.transform(RoundedCornersTransformation(rounded))
        }
        // 设置加载图时压缩尺寸
        if (override.size > 0) {
            request.override(override[0], override[1])
        }
        if (circle) {
            request.circleCrop()
        }
        request.load(load)
            .into(imageView!!)// 4.动态加载
    }

    /**
     * 判断当前 Activity 状态？该页面已经被销毁或者正在被销毁，则返回 true；没有被销毁，或者没有正在被销毁，则返回 false。
     *
     * @param context 上下文
     * @return 是否销毁
     */
    private fun isDestroy(context: Context): Boolean {
        // A non-Activity context, such as the application context, counts as alive, so the load
        // proceeds.
        val activity =
            context as? Activity ?: return false
        // 如果 Activity 已非法关闭，直接忽略
        return activity.isFinishing || activity.isDestroyed
    }

    private fun getAvatarUrl(url: String, size: Int): String {
        return if (TextUtils.isEmpty(url) || size <= 0) {
            url
        } else {
            var ps = url.substring(url.lastIndexOf("."))
            val ns = "_" + size + "x" + size + ps
            url.replace(ps, ns)
        }
    }
}
