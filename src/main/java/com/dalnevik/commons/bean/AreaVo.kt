/*
 * Builds phone-region entries that pair a localized country name with its ISO region code, its
 * calling code and an uppercase index letter. getArea describes only the current app locale.
 * getAreas walks every region the libphonenumber instance supports, names each one in the app
 * language, and sorts the result by letter. The letter comes from PinyinUtils for Chinese names
 * and is the first character of the name otherwise.
 */
package com.dalnevik.commons.bean

import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.StringUtils
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.dalnevik.commons.utils.PinyinUtils
import java.text.Collator
import java.util.Locale

class AreaVo(letter: String, region: String, ISOCode: String, code: String) {
    var region = region//地区

    var ISOCode = ISOCode//地区ISO代码

    var code = code//电话区域代码

    /**
     * Uppercasing with Locale.ROOT keeps the case mapping independent of the device locale, so
     * letters compare the same everywhere.
     */
    var letter = letter.uppercase(Locale.ROOT)//拼音首字母

    companion object {
        fun getArea(): AreaVo {
            val locale: Locale = AppUtils.getLocale()
            val displayName: String = locale.getDisplayCountry(locale)
            // An unknown region yields 0 from getCountryCodeForRegion, so code becomes "0" rather
            // than failing.
            val code: String = PhoneNumberUtil.getInstance().getCountryCodeForRegion(locale.country).toString()
            var letter: String = ""
            if (StringUtils.isChinese(displayName)){
                letter = PinyinUtils.getPinyin(displayName[0])
            } else{
                letter = displayName[0].toString()
            }
            return AreaVo(letter, displayName, locale.country, code)
        }

        fun getAreas(): MutableList<AreaVo> {
            val areas: MutableList<AreaVo> = arrayListOf()
            val phoneUtil = PhoneNumberUtil.getInstance()
            val allArea = phoneUtil.supportedRegions
            val language = AppUtils.getLanguage()
            for (area in allArea) {
                val locale = Locale(language, area)
                val displayName: String = locale.getDisplayCountry(locale)
                val code: String = phoneUtil.getCountryCodeForRegion(area).toString()
                var letter: String = ""
                if (StringUtils.isChinese(displayName[0].toString())){
                    letter = PinyinUtils.getPinyin(displayName[0])
                } else{
                    letter = displayName[0].toString()
                }
                areas.add(
                    AreaVo(
                        letter,
                        displayName,
                        area,
                        code
                    )
                )
            }
            // Only letter is compared, and the sort is stable, so regions with the same letter
            // keep the order supportedRegions gave them.
            areas.sortWith { t1, t2 ->  Collator.getInstance().compare(t1.letter, t2.letter) }
            return areas
        }
    }
}
