/*
 * Works out the device's country in the background and, unless it is CN, sends it as a parameter
 * on a domain request. A domain overload stores the request, registers this object as its parse
 * observer and starts a worker thread. The thread resolves the country from the time zone through
 * the timezone.json asset, or from the locale when there is no zone id, then posts to mHandler.
 * mHandler adds the parameter and starts the request, and onParseSuccess keeps the returned
 * DomainVo.
 */
package com.dalnevik.commons.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.vallato.framework.app.FrameworkApplication
import com.vallato.framework.data.BasePreference
import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.utils.FileUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalnevik.commons.bean.DomainVo
import java.util.Calendar
import java.util.TimeZone

class CountryUtils : ParseObserver<Any> {
    /**
     * Parameter name under which the country is sent; the three-argument domain overload replaces
     * it.
     */
    private var key: String = "area"
    private var preference: BasePreference? = null
    private var jsonList: List<String>? = null
    private var request: BaseRequest<BaseVo<DomainVo>>? = null
    var domain: DomainVo? = null
        private set
    private var country: String? = null

    fun domain(request: BaseRequest<BaseVo<DomainVo>>, preference: BasePreference, key: String) {
        request.parseObserver(this)
        this.request = request
        this.key = key
        domain()
    }

    /**
     * Restores a previously cached DomainVo from the DOMAIN preference before asking for a fresh
     * one, so domain is usable while the request runs.
     */
    fun domain(request: BaseRequest<BaseVo<DomainVo>>, preference: BasePreference) {
        this.request = request
        this.preference = preference
        val value = preference.getString("DOMAIN")
        if (!TextUtils.isEmpty(value)) {
            domain = Gson().fromJson(value, object : TypeToken<DomainVo>() {}.type)
        }
        request.parseObserver(this)
        domain()
    }

    private fun domain() {
        Thread {
            val id = getId()
            if (TextUtils.isEmpty(id)) {
                country = country(FrameworkApplication.get()!!)
            } else {
                // The asset list is parsed once and reused on later runs.
                if (jsonList == null || jsonList!!.isEmpty()) {
                    jsonList = Gson().fromJson(
                        FileUtils.getAssetsFile(FrameworkApplication.get()!!, "timezone.json"),
                        object : TypeToken<List<String>>() {}.type
                    )
                }
                // Entries look like "<country>-<time zone>"; keep the country of the first match
                if (jsonList != null && jsonList!!.isNotEmpty()) {
                    for (text in jsonList!!) {
                        // Case-sensitive substring match, so the first entry that contains the
                        // zone id wins; when nothing matches, country keeps its previous value.
                        if (text.contains(id, false)) {
                            country = text.split("-")[0]
                            break
                        }
                    }
                }
            }
            mHandler.sendEmptyMessage(0)
        }.start()
    }

    /**
     * Bound to the looper of the thread that creates this instance, which must therefore have one,
     * such as the main thread; the request is started there rather than on the worker thread.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (!isCn() && request != null) {
                request!!.addParam(NameValueParams(key, country))
                request!!.startRequest()
            }
        }
    }

    fun getCountry(): String? {
        // Falls back to HK when no country has been resolved yet or no entry matched.
        if (TextUtils.isEmpty(country)) {
            return "HK"
        }
        return country
    }

    fun isCn(): Boolean {
        return TextUtils.equals(country, "CN")
    }

    /**
     * The JvmName keeps this property's getter from clashing with isCn() on the JVM.
     */
    val isCn: Boolean
        @JvmName("isCnValue") get() = isCn()

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        if (t != null) {
            domain = t as DomainVo
            // The response is persisted only when a preference was supplied, which only the
            // two-argument domain overload does.
            if (preference != null) {
                preference!!.edit!!.putString("DOMAIN", Gson().toJson(domain)).commit()
            }
        }
    }

    private fun country(context: Context): String {
        return context.resources.configuration.locales.get(0).country
    }

    private fun getId(): String {
        var id = TimeZone.getDefault().id
        if (TextUtils.isEmpty(id)) {
            val calendar = Calendar.getInstance()
            val timeZone = calendar.timeZone
            id = timeZone.id
        }
        return id
    }

    companion object {
        private var instance: CountryUtils? = null
        fun get(): CountryUtils {
            if (instance == null) {
                instance = CountryUtils()
            }
            return instance!!
        }
    }
}
