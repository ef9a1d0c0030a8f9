/*
 * Turns a raw response string into observer callbacks. Subclasses supply headers, params and a
 * parser that returns a ResultBean. processResponse sends the parsed result to the parse observer
 * or the fail-session observer. Every observer call is posted to mHandler, so it runs on the
 * looper thread that built the request, not on the OkHttp thread. Observers and addParam must be
 * set before startRequest, because getParams runs during startRequest and the observers are read
 * when the response is handled.
 */
package com.vallato.framework.network.request

import android.util.Base64
import com.vallato.framework.Config
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.bean.ResultBean
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.elvishew.xlog.XLog
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 数据请求实现类
 *
 * @param <T> 解析返回值
 */
abstract class BaseRequest<T> : Request<T>() {

    var mPageId: Int = 1

    var mSize: Int = 10

    /**
     * Holds only one extra parameter, so a second addParam replaces the first. getParams appends
     * it after the subclass's own params.
     */
    private var param: NameValueParams? = null

    private var parseObserver: ParseObserver<in T>? = null

    private var failSessionObserver: FailSessionObserver? = null

    protected abstract fun addHeaders(headers: HashMap<String, String>)

    protected abstract fun addParams(params: MutableList<NameValueParams>)

    /**
     * Returning null drops the response: no observer is told. Throwing instead reports
     * Config.JSON_DATA_ERROR.
     */
    protected abstract fun parseResultData(data: String?): ResultBean<T>?

    override fun processResponse(data: String) {
        try {
            val api = getApi()
            XLog.i("$api:\n${Base64.encodeToString(data.toByteArray(), Base64.DEFAULT)}")
            val bean = parseResultData(data)
            if (bean != null) {
                // Any code other than success is treated as failure, and the body is passed as
                // callBackData.
                if (bean.code != Config.CODE_SUCCESS) {
                    failSession(bean.code, bean.errorInfo, bean.body)
                } else {
                    if (parseObserver != null) {
                        mHandler.post {
                            // On success, callBackData is the url from the result, not the body.
                            parseObserver?.onParseSuccess(
                                requestId,
                                bean.body,
                                bean.next,
                                bean.url
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // An exception from logging, parsing or the success check ends here, with the raw
            // response string as callBackData.
            failSession(Config.JSON_DATA_ERROR, e.message, data)
        }
    }

    override fun processFailure(code: Int, message: String?) {
        failSession(code, message, null)
    }

    /**
     * Also used for transport failures. With no failure observer, the posted task does nothing.
     */
    fun failSession(failCode: Int, errorInfo: String?, callBackData: Any?) {
        mHandler.post {
            failSessionObserver?.onFailSession(requestId, failCode, errorInfo, callBackData)
        }
    }

    override fun getParams(): MutableList<NameValueParams> {
        val list = mutableListOf<NameValueParams>()
        addParams(list)
        param?.let {
            list.add(it)
        }
        return list
    }

    override fun getHeaders(): Map<String, String> {
        val map = hashMapOf<String, String>()
        addHeaders(map)
        return map
    }

    @Suppress("UNCHECKED_CAST")
    private fun getGeneric(c: Class<*>): Class<T> {
        val type = c.genericSuperclass
        return if (type is ParameterizedType) {
            type.actualTypeArguments[0] as Class<T>
        } else {
            val superclass = c.superclass
            getGeneric(superclass)
        }
    }

    /**
     * Example: for class UserReq : BaseRequest<User>, this returns User. If c's direct superclass
     * is not parameterized, getGeneric searches further up the chain.
     */
    protected fun getType(c: Class<*>): Type {
        val type = c.genericSuperclass
        return if (type is ParameterizedType) {
            type.actualTypeArguments[0]
        } else {
            getGeneric(c)
        }
    }

    final override fun loadObserver(loadObserver: LoadObserver) {
        this.loadObserver = loadObserver
    }

    /**
     * The in-projection accepts an observer of any supertype of T, such as ParseObserver<Any>.
     */
    final override fun parseObserver(parseObserver: ParseObserver<in T>) {
        this.parseObserver = parseObserver
    }

    final override fun failSessionObserver(failSessionObserver: FailSessionObserver) {
        this.failSessionObserver = failSessionObserver
    }

    fun addParam(param: NameValueParams) {
        this.param = param
    }
}
