/*
 * Base for the app's HTTP requests built on BaseRequest. The constructor registers whichever
 * observers are given. Each request gets a language header and, when a user with a positive uid is
 * stored, a Cookie header built from that user. Responses are parsed from a BaseVo wrapper into a
 * ResultBean. Requests default to POST against ServiceApi's domain with no paging, and
 * BeanListRequest supplies the paging.
 */
package com.dalnevik.tommy.request

import android.text.TextUtils
import com.vallato.framework.Config
import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.ResultBean
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.TimeUtils
import com.google.gson.Gson
import com.dalnevik.tommy.app.AromaIotApplication
import com.dalnevik.tommy.app.ServiceApi
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

abstract class BeanRequest<T>(loadObserver: LoadObserver?, parseObserver: ParseObserver<in T>?, failSessionObserver: FailSessionObserver?)
    : BaseRequest<T>() {

    init {
        loadObserver?.let { loadObserver(it) }
        parseObserver?.let { parseObserver(it) }
        failSessionObserver?.let { failSessionObserver(it) }
    }

    override fun addHeaders(headers: HashMap<String, String>) {
        headers["lang"] = AppUtils.getLanguage(AromaIotApplication.get().preferences.getLanguage());
        // Building the headers can convert stored per-field user data to JSON, because getUser
        // does that as a side effect.
        val userVo = AromaIotApplication.get().preferences.getUser()

        if(userVo!=null){
            if(userVo!!.uid>0){
                var  cookie = ""
                try {
                    // With uid 5, token t, username "a b", appid 2 and session s, the header is
                    // "uid=5,token=t,username=a+b,ver=10,appid=2,SESSIONID=s".
                    cookie  = "uid="+userVo!!.uid+",token="+userVo!!.token+",username="+ URLEncoder.encode(userVo!!.username, "UTF-8")+",ver=10";
                    cookie = cookie + ",appid=" + userVo!!.appid + ",SESSIONID=" + userVo!!.sessionId;
                } catch ( e:UnsupportedEncodingException) {
                    e.printStackTrace();
                }
                headers.put("Cookie", cookie)

            }
        }
    }

    override fun parseResultData(data: String?): ResultBean<T>? {
        try {

            val vo : BaseVo<T> = Gson().fromJson(data, getType(javaClass))
            var code = 200
            var msg = vo.status
            if (!TextUtils.equals(vo.status, "200")) {
                code = 400
                // Any status other than "200" becomes code 400. With status "500" and no message,
                // msg is "500-" plus the current time; otherwise msg is the server's message.
                msg = if (TextUtils.isEmpty(vo.message)) vo.status + "-" + TimeUtils.getTime(System.currentTimeMillis()) else vo.message
            }

            return ResultBean(code, getDomain()+getApi(), vo.data, vo.next, msg)
        } catch (e: Exception) {
            e.printStackTrace()
            // A parse failure is reported through failSession with JSON_DATA_ERROR, and the method
            // then returns null.
            failSession(Config.JSON_DATA_ERROR, e.message, null)
        }
        return null
    }

    override fun getDomain(): String {
        return ServiceApi.getDomain()
    }

    /**
     * Paging does nothing here, and BeanListRequest overrides both methods.
     */
    override fun loadNextPage() {
    }

    override fun loadPage() {
    }

    override fun getRequestType(): HttpRequestType {
        return HttpRequestType.POST_
    }
}
