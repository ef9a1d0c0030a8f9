/*
 * Shows AreaVo regions, each with its region name and code, under letter headings. A row shows its
 * letter only when that letter differs from the previous item's, so one heading leads each run of
 * equal letters. indexOf gives the position of the first row for a letter.
 */
package com.dalnevik.tommy.adapter.user

import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseViewHolder
import com.dalnevik.commons.bean.AreaVo
import com.dalnevik.tommy.R
import com.dalnevik.tommy.app.AromaIotApplication
import com.dalnevik.tommy.databinding.ItemAreaBinding
import java.util.Locale

/**
 * Description：地区选择适配器
 */

class AreaAdapter : BaseHolderAdapter<AreaVo, AreaAdapter.Holder>() {

    /** 当前语言 */
    var language: String = AromaIotApplication.get().preferences.language

    override fun getLayoutId(): Int {
        return R.layout.item_area
    }

    override fun initHolder(holder: Holder, item: AreaVo, position: Int) {
        holder.setContent(position)
    }

    inner class Holder(view: View) : BaseViewHolder(view) {

        var areaBinding: ItemAreaBinding? = DataBindingUtil.bind(view)

        fun setContent(position: Int) {
            val areaVo = getItem(position)
            val index = areaVo.letter
            areaBinding!!.run {
                // This comparison is exact and case-sensitive, unlike indexOf, so "a" after "A"
                // gets its own heading.
                if (position != 0 && TextUtils.equals(index, data[position - 1].letter)) {
                    textLetter.visibility = View.GONE
                } else {
                    textLetter.visibility = View.VISIBLE
                    textLetter.text = index
                }
                textArea.text = areaVo.region
                textCode.text = areaVo.code
            }
        }
    }

    /**
     * Matches case-insensitively in the default locale and returns the first matching position, so
     * with letters a, a, b, indexOf("B") gives 2. No match also returns 0, the same result as a
     * match at the first row.
     */
    fun indexOf(goLetter: String): Int {
        val letter = goLetter.lowercase(Locale.getDefault())
        var index = 0
        data.forEach {
            val tempLetter = it.letter.lowercase(Locale.getDefault())
            if (TextUtils.equals(letter, tempLetter)) {
                return index
            }
            index++
        }
        return 0
    }
}
