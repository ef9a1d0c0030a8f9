/*
 * Base for requests that HttpTool sends with this object as the OkHttp Callback. startRequest
 * builds the url, request type, headers, params and tag from abstract hooks. onResponse and
 * onFailure then call processResponse or processFailure on the OkHttp callback thread. Load start
 * and finish notices are posted through mHandler to the looper of the thread that built the
 * object.
 */
package com.vallato.framework.network.request

import android.os.Handler
import android.os.Looper
import com.vallato.framework.Config
import com.vallato.framework.network.HttpTool
import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.LoadObserver
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.apache.http.conn.ConnectTimeoutException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 网络请求基类，仅适用于 返回 字符串，无业务逻辑请求，可以继承该类
 */
abstract class Request<T> : IRequestImpl<T>, Callback{

    /**
     * Looper.myLooper()!! throws when the object is built on a thread with no looper.
     */
    protected var mHandler = Handler(Looper.myLooper()!!)

    /**
     * Derived from the simple class name, so all instances of one class share the same id and tag.
     */
    val requestId: Int = this::class.java.simpleName.hashCode()

    var loadObserver: LoadObserver? = null


    protected abstract fun getDomain(): String

    protected abstract fun getApi(): String

    protected abstract fun getRequestType(): HttpRequestType

    protected abstract fun getHeaders(): Map<String, String>

    protected abstract fun getParams(): List<NameValueParams>

    protected abstract fun processResponse(data: String)

    protected abstract fun processFailure(code: Int, message: String?)

    /**
     * The finish notice is posted even for a cancelled call; only the failure processing is
     * skipped.
     */
    override fun onFailure(call: Call, e: IOException) {
        mHandler.post {
            loadObserver?.onLoadFinishObserver("$requestId")
        }
        e.printStackTrace()
        if (call.isCanceled) {
            return
        }
        processFailure(getFailureResolve(e), e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        mHandler.post {
            loadObserver?.onLoadFinishObserver("$requestId")
        }
        if (call.isCanceled) {
            response.close()
            return
        }
        val body = response.body()
        // A non-success HTTP code or a missing body is mapped to Config.NETWORK_EMPTY with the
        // HTTP status message.
        if (response.code() == Config.CODE_SUCCESS && body != null) {
            // OkHttp's string() reads the whole body and closes it.
            processResponse(body.string())
        } else {
            response.close()
            processFailure(Config.NETWORK_EMPTY, response.message())
        }
    }

    override fun getTag(): String {
        return requestId.toString()
    }

    override fun startRequest() {
        mHandler.post {
            loadObserver?.onPreLoadObserver("$requestId")
        }
        // The tag passed here is the requestId text, so requests from the same class share it.
        HttpTool.get().request(getDomain() + getApi(), getRequestType(), getHeaders(), getParams(), getTag(), this)
    }

    /**
     * 解析网络异常
     */
    open fun getFailureResolve(e: Exception): Int {
        // Examples: a SocketTimeoutException gives NETWORK_TIME_OUT, a ConnectException gives
        // NETWORK_FAILED, and a non-IO exception such as IllegalStateException gives
        // NETWORK_UNKNOWN.
        val resolve: Int
        // 超时异常也是 IOException，需先判断
        if (e is SocketTimeoutException) {
            resolve = Config.NETWORK_TIME_OUT
        } else if (e is ConnectTimeoutException) {
            resolve = Config.NETWORK_TIME_OUT
        } else if (e is ConnectException || e is IOException) {
            resolve = Config.NETWORK_FAILED
        } else if (e is UnknownHostException) {
            resolve =  Config.NETWORK_FAILED
        } else {
            resolve =  Config.NETWORK_UNKNOWN
        }
        return resolve
    }
}
