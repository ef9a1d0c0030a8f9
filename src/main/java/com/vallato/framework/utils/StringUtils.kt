package com.vallato.framework.utils

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/**
 * 字符串校验
 */
object StringUtils {

    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")

    /**
     * True when the text is not empty and every character is a Han (Chinese) character.
     */
    fun isChinese(text: String?): Boolean {
        if (text.isNullOrEmpty()) return false
        var i = 0
        while (i < text.length) {
            val codePoint = text.codePointAt(i)
            if (Character.UnicodeScript.of(codePoint) != Character.UnicodeScript.HAN) return false
            i += Character.charCount(codePoint)
        }
        return true
    }

    /**
     * 邮箱格式
     */
    fun isEmail(text: String?): Boolean {
        if (text.isNullOrEmpty()) return false
        return EMAIL.matches(text)
    }

    /**
     * 纯数字（非空）
     */
    fun isNumber(text: String?): Boolean {
        if (text.isNullOrEmpty()) return false
        return text.all { it in '0'..'9' }
    }

    /**
     * 以 http:// 或 https:// 开头
     */
    fun isHttp(text: String?): Boolean {
        if (text.isNullOrEmpty()) return false
        val lower = text.lowercase(Locale.ROOT)
        return lower.startsWith("http://") || lower.startsWith("https://")
    }

    /**
     * 账号校验：邮箱模式校验邮箱格式，否则按国际区号 code（如 "86"）校验手机号码。
     */
    fun isAccount(email: Boolean, code: String?, account: String?): Boolean {
        if (account.isNullOrEmpty()) return false
        if (email) return isEmail(account)
        return isPhone(code, account)
    }

    /**
     * The number must be a valid number of the region that the calling code belongs to.
     */
    private fun isPhone(code: String?, account: String): Boolean {
        val countryCode = code?.filter { it in '0'..'9' }?.toIntOrNull() ?: return false
        val util = PhoneNumberUtil.getInstance()
        val region = util.getRegionCodeForCountryCode(countryCode)
        if (region == PhoneNumberUtil.REGION_CODE_FOR_NON_GEO_ENTITY || region == "ZZ") return false
        return try {
            val number = util.parse(account, region)
            number.countryCode == countryCode && util.isValidNumber(number)
        } catch (e: NumberParseException) {
            false
        }
    }
}
