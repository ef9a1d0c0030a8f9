/*
 * Builds list entries that pair a label with an icon, text and count. getMeVos reads the me_array
 * string resource and, for each index i, looks up a drawable named ic_me_i. It builds each entry
 * with the image constructor, which stores both the resource id and a loaded Drawable.
 */
package com.dalnevik.tommy.bean.main

import android.content.Context
import android.graphics.drawable.Drawable
import com.vallato.framework.utils.AppUtils
import com.dalnevik.tommy.R

class MeVo(var name: String, var content: String, var count: Int) {

    /**
     * -1 means no image id was given, as with the constructors that take only text or only a name.
     */
    var image = -1
    var drawable: Drawable? = null

    constructor(name: String, image: Int, count: Int) : this(name, "", count) {
        this.image = image
        // The !! throws if AppUtils.getDrawable returns null for this id.
        this.drawable = AppUtils.getDrawable(image)!!
    }

    constructor(name: String, count: Int) : this(name, "", count)

    companion object {
        fun getMeVos(context: Context): List<MeVo> {
            val meVos = ArrayList<MeVo>()
            val names = AppUtils.getArray(context, R.array.me_array)
            // A null array gives an empty list.
            if (names != null) {
                val length = names.size
                for (i in 0 until length) {
                    //根据资源名称动态获取图片id
                    val image = context.resources.getIdentifier(
                        "ic_me_$i",
                        "drawable", context.packageName
                    )
                    meVos.add(
                        MeVo(
                            names[i],
                            image, 0
                        )
                    )
                }
            }
            return meVos
        }
    }

}
