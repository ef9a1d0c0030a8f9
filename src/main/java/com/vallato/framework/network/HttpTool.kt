/*
 * Wraps one shared OkHttp client that sends GET, form or multipart POST, and JSON POST requests
 * asynchronously, and cancels them by tag. request picks a sender by HttpRequestType. Each sender
 * logs the URL and encoded params, copies the headers, sets the tag, and enqueues the call with
 * the caller's Callback. POST bodies come from buildRequestBody, which turns the params into
 * multipart parts or a single JSON body. The cancel methods compare each tag's toString with the
 * calls held by the client's dispatcher.
 */
package com.vallato.framework.network

import android.text.TextUtils
import android.util.Base64
import com.vallato.framework.network.bean.HttpParamType
import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.NameValueParams
import com.elvishew.xlog.XLog
import java.net.URLConnection
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.Callback
import okhttp3.ConnectionPool
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class HttpTool private constructor() {

    private val TAG = "HttpTool"
    private val CONNECT_TIME_OUT = 20L        //连接超时时间
    private val READ_WRITE_TIME_OUT = 30L     //写入读取超时时间

    /**
     * Built once in init and then used by every sender and cancel method, so the !! uses below
     * rely on construction having finished.
     */
    private var okHttpClient: OkHttpClient? = null

    init {
        //TODO:okHttp i/o线程池、连接池
        val builder = OkHttpClient.Builder()
        // ConnectionPool(10, 5, SECONDS) keeps at most 10 idle connections and evicts each one
        // after 5 idle seconds.
        builder.run {
            connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_WRITE_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(READ_WRITE_TIME_OUT, TimeUnit.SECONDS)
                .followRedirects(true)
                .followSslRedirects(true)
                .connectionPool(ConnectionPool(10, 5, TimeUnit.SECONDS))
        }
        okHttpClient = builder.build()
    }

    companion object {
        /**
         * The getter creates the instance on first read, so the backing field is filled lazily and
         * then reused.
         */
        private var instance: HttpTool? = null
            get() {
                if (field == null) {
                    field = HttpTool()
                }
                return field
            }

        /**
         * The getter above never returns null, so the !! here always succeeds.
         */
        fun get(): HttpTool {
            return instance!!
        }
    }

    fun request(
        url: String,
        type: HttpRequestType,
        headers: Map<String, String>,
        params: List<NameValueParams>,
        tag: String,
        callback: Callback
    ) {
        when (type) {
            HttpRequestType.GET_ -> {
                get(url, tag, params, headers, callback)
            }

            HttpRequestType.POST_ -> {
                post(url, tag, params, headers, callback)
            }

            HttpRequestType.JSON_ -> {
                postJson(url, tag, params, headers, callback)
            }
        }
    }

    fun get(
        url: String,
        tag: String,
        params: List<NameValueParams>,
        headers: Map<String, String>,
        callback: Callback
    ) {
        // The log line shows the URL plus the Base64 of params.toString(), so the parameter values
        // are not written as plain text.
        XLog.d(url + "-" + Base64.encodeToString(params.toString().toByteArray(), Base64.DEFAULT))

        // GET sends the params in the query string and has no body.
        val constructUrl = constructUrl(url, params)
        val builder = Request.Builder()
        builder.run {
            url(constructUrl).tag(tag)
            // Request.Builder.header replaces any earlier value with the same name, so each map
            // entry yields exactly one header.
            for (header in headers) {
                header(header.key, header.value)
            }
        }
        val request = builder.get().build()
        val call = okHttpClient?.newCall(request)
        // enqueue returns at once, and OkHttp later calls the callback on one of its own
        // background threads.
        call!!.enqueue(callback)
    }

    fun post(
        url: String,
        tag: String,
        params: List<NameValueParams>,
        headers: Map<String, String>,
        callback: Callback
    ) {
        XLog.d(url + "-" + Base64.encodeToString(params.toString().toByteArray(), Base64.DEFAULT))

        val builder = Request.Builder()
        builder.run {
            url(url).tag(tag)
            for (header in headers) {
                header(header.key, header.value)
            }
        }
        // Even with no params the POST gets a body, a zero-length one from buildRequestBody.
        val request = builder.post(buildRequestBody(params)).build()
        okHttpClient!!.newCall(request).enqueue(callback)
    }

    fun postJson(
        url: String,
        tag: String,
        params: List<NameValueParams>,
        headers: Map<String, String>,
        callback: Callback
    ) {
        XLog.d(url + "-" + Base64.encodeToString(params.toString().toByteArray(), Base64.DEFAULT))

        val builder = Request.Builder()
        builder.run {
            url(url).tag(tag)
            for (header in headers) {
                header(header.key, header.value)
            }
        }
        // The body is built exactly as in post, so a JSON content type is sent only when params
        // holds a JSON_ param.
        val request = builder.post(buildRequestBody(params)).build()
        okHttpClient!!.newCall(request).enqueue(callback)
    }

    /**
     * For [Text a=1, File /d/p.png] the result is a form-data body with parts "a" and "p.png". Any
     * JSON_ param makes the method return its JSON body instead, and when there are several the
     * last one wins. An empty list yields an empty body with no content type.
     */
    private fun buildRequestBody(params: List<NameValueParams>): RequestBody {
        val multipartBody: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        var requestBody: RequestBody? = null
        var hasPart = false
        if (params.isNotEmpty()) {
            for (param in params) {
                when (param.type) {
                    HttpParamType.Text_ -> {
                        multipartBody.addPart(
                            Headers.of(
                                "Content-Disposition",
                                "form-data; name=\"" + param.name + "\""
                            ),
                            RequestBody.create(null, param.value)
                        )
                        hasPart = true
                    }

                    HttpParamType.File_ -> {
                        // A File_ param must carry a non-null file.
                        val filePath = param.file!!.absolutePath
                        val filename = getFileName(filePath)
                        // Known extensions map to a MIME type, and unknown ones fall back to
                        // application/octet-stream in guessMimeType.
                        val mimeType = guessMimeType(filename)
                        val fileBody = RequestBody.create(MediaType.parse(mimeType), param.file)
                        multipartBody.addFormDataPart(param.name, filename, fileBody)
                        hasPart = true
                    }

                    HttpParamType.JSON_ -> {
                        requestBody =
                            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.value)
                    }

                    else -> {}
                }
            }
        }
        if (requestBody == null) {
            // With no JSON_ param and no parts, a zero-length body is sent.
            requestBody = if (hasPart) multipartBody.build() else RequestBody.create(null, ByteArray(0))
        }
        return requestBody
    }

    private fun getFileName(path: String): String {
        // Takes the text after the last "/", so "/a/b/c.txt" gives "c.txt" and a path ending in
        // "/" gives "".
        val separatorIndex = path.split("/")
        return separatorIndex[separatorIndex.size - 1]
    }

    private fun guessMimeType(path: String): String {
        val fileNameMap = URLConnection.getFileNameMap()
        var contentTypeFor = fileNameMap.getContentTypeFor(path)
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream"
        }
        return contentTypeFor
    }

    private fun constructUrl(url: String?, params: List<NameValueParams>?): String {
        // A null url counts as empty, and "?" is always appended, so "u" with no params becomes
        // "u?".
        val builder = StringBuilder(url ?: "").append("?")
        val size = params?.size ?: 0
        for (i in 0 until size) {
            val param = params!![i]
            // Names and values are appended URL-encoded as UTF-8. Params a=1 and b=2 turn "u" into
            // "u?a=1&b=2".
            builder.append(URLEncoder.encode(param.name, "UTF-8")).append("=")
                .append(URLEncoder.encode(param.value ?: "", "UTF-8")).append("&")
            // Drops the "&" left after the last pair.
            if (i == params.size - 1) {
                builder.deleteCharAt(builder.length - 1)
            }
        }
        return builder.toString()
    }

    /**
     * A null or empty tag cancels nothing.
     */
    fun cancelTag(tag: String?) {
        if (TextUtils.isEmpty(tag)) {
            return
        }
        // Queued calls are checked first and running calls next, because a call may sit in either
        // list.
        for (call in okHttpClient!!.dispatcher().queuedCalls()) {
            if (TextUtils.equals(call.request().tag().toString(), tag)) {
                call.cancel()
            }
        }
        for (call in okHttpClient!!.dispatcher().runningCalls()) {
            if (TextUtils.equals(call.request().tag().toString(), tag)) {
                call.cancel()
            }
        }
    }

    /**
     * Each call's tag string must equal one of the list entries exactly, and an empty list returns
     * at once.
     */
    fun cancelTags(tags: List<String>) {
        if (tags.size <= 0) {
            return
        }
        for (call in okHttpClient!!.dispatcher().queuedCalls()) {
            if (tags.contains(call.request().tag().toString())) {
                call.cancel()
            }
        }
        for (call in okHttpClient!!.dispatcher().runningCalls()) {
            if (tags.contains(call.request().tag().toString())) {
                call.cancel()
            }
        }
    }

    /**
     * Cancels every queued and running call on this client, whatever its tag.
     */
    fun cancelAll() {
        okHttpClient!!.dispatcher().cancelAll()
    }
}
