/*
 * Requests a verification code from code.do for a mobile number or an email. For email the
 * constructor sends the request straight away. Otherwise it only opens the captcha through
 * Utils.showAlicomCaptcha, with this object as the listener. Then onSuccess stores the parsed
 * captcha in captchaVo and starts the request. addParams always sends mobile, areaCode and
 * platform, and adds the five captcha fields only when captchaVo is set.
 */
package com.dalnevik.tommy.request.user

import android.content.Context
import android.text.TextUtils
import com.alicom.gtcaptcha4.AlicomCaptcha4Client
import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.dalnevik.tommy.bean.basic.AlicomCaptchaVo
import com.dalnevik.tommy.request.BeanRequest
import com.dalnevik.tommy.utils.Utils

/**
 * 验证码请求
 * @param mobile 手机号（邮箱/手机/账号）
 * @param areaCode 区域码
 * @param email 是否是邮箱
 */
class CodeReq : BeanRequest<BaseVo<Boolean>>, AlicomCaptcha4Client.OnSuccessListener {

    companion object {
        const val HASH_CODE = -1688484015
    }

    var mobile: String
    var areaCode: String
    var email: Boolean
    /**
     * This stays null on the email path and until onSuccess parses a captcha result. While it is
     * null, addParams sends no captcha fields.
     */
    private var captchaVo: AlicomCaptchaVo.Data? = null
    val context: Context

    constructor(
        loadObserver: LoadObserver,
        parseObserver: ParseObserver<BaseVo<Boolean>>,
        failSessionObserver: FailSessionObserver,
        context: Context,
        mobile: String,
        areaCode: String,
        email: Boolean
    ) : super(loadObserver, parseObserver, failSessionObserver) {
        this.context = context
        this.mobile = mobile
        this.areaCode = areaCode
        this.email = email

        if (email) {
            startRequest()
        } else {
            //阿里云验证码
            Utils.showAlicomCaptcha(context, this)
        }
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("mobile", mobile))
        params.add(NameValueParams("areaCode", areaCode))
        params.add(NameValueParams("platform", if (email) 1 else 0))//注册平台 0=手机，1=邮箱
        captchaVo?.apply {
            params.add(NameValueParams("captcha_id", captcha_id))
            params.add(NameValueParams("lot_number", lot_number))
            params.add(NameValueParams("pass_token", pass_token))
            params.add(NameValueParams("gen_time", gen_time))
            params.add(NameValueParams("captcha_output", captcha_output))
        }
    }

    override fun getApi(): String {
        return "code.do"
    }

    override fun onSuccess(isSuccess: Boolean, result: String?) {
        // A failed check or an empty result does nothing here, so no request is sent.
        if (isSuccess && !TextUtils.isEmpty(result)) {
            val baseVo = AlicomCaptchaVo.parseJson(result!!)
            // parseJson may return either the wrapper or the inner Data, and both cases end in
            // captchaVo. Any other result leaves captchaVo unchanged, but the request is still
            // sent.
            if (baseVo is AlicomCaptchaVo) {
                captchaVo = baseVo.data
            } else if (baseVo is AlicomCaptchaVo.Data) {
                captchaVo = baseVo
            }
            startRequest()
        }
    }

}
