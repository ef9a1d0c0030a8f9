/*
 * Parses a captcha verification result with Gson, accepting either a callback string that wraps a
 * JSON object or a bare JSON object holding the result fields.
 */
package com.dalnevik.tommy.bean.basic

import com.google.gson.Gson

/**
 * 阿里云图形验证码
 */
class AlicomCaptchaVo {
    var data: Data? = null
    var type: String = ""


    companion object {
        /**
         * Returns an AlicomCaptchaVo when the input starts with the callback prefix, otherwise a
         * Data, so callers must check the type; the !! throws if Gson yields null.
         */
        fun parseJson(data: String): Any {
            return (if (data.startsWith("JSInterface.gt4Notify")) {
                // Keeps the text from the first '{' through the last '}', dropping the callback
                // wrapper around the object.
                val prefix = data.indexOf("{")
                val suffix = data.lastIndexOf("}")
                Gson().fromJson(
                    data.substring(prefix, suffix + 1), AlicomCaptchaVo::class.java
                )
            } else {
                Gson().fromJson(data, AlicomCaptchaVo.Data::class.java)
            })!!
        }
    }

    class Data {
        var captcha_id: String = ""
        var lot_number: String = ""
        var pass_token: String = ""
        var gen_time: String = ""
        var captcha_output: String = ""

        override fun toString(): String {
            return "Data(captcha_id='$captcha_id', lot_number='$lot_number', pass_token='$pass_token', gen_time='$gen_time', captcha_output='$captcha_output')"
        }
    }
}
