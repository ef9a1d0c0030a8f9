package com.dalnevik.commons.utils

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination

/**
 * 中文转拼音首字母
 */
object PinyinUtils {
    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.LOWERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
    }

    /**
     * First letter of the first reading of c, e.g. '中' gives "z". A character with no pinyin
     * (not a Chinese character) is returned as it is.
     */
    fun getPinyin(c: Char): String {
        val result: Array<String>? = try {
            PinyinHelper.toHanyuPinyinStringArray(c, format)
        } catch (e: BadHanyuPinyinOutputFormatCombination) {
            null
        }
        if (result.isNullOrEmpty() || result[0].isEmpty()) {
            return c.toString()
        }
        return result[0].substring(0, 1)
    }
}
