package com.dalnevik.tommy

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.TimeZone
import org.robolectric.Shadows.shadowOf
import standin.Backend

/** Starts the backend stand-in and points the app at it by its settings, as the README says. */
object Harness {
    lateinit var backend: Backend

    fun start(timeZone: String = "Europe/London"): Backend {
        TimeZone.setDefault(TimeZone.getTimeZone(timeZone))
        backend = Backend().start()
        RuntimeEnvironment.getApplication()
            .getSharedPreferences("aroma_ios", Context.MODE_PRIVATE)
            .edit().putString("DOMAIN", backend.domainJson()).commit()
        // The domain lookup AccountActivity makes at start, for tests that open a later screen directly.
        com.dalnevik.commons.utils.CountryUtils.get().domain(
            com.dalnevik.tommy.request.basic.DomainReq(), com.dalnevik.tommy.app.AromaIotApplication.get().preferences)
        until { backend.calls.contains("domain.do") }
        return backend
    }

    fun stop() = backend.stop()

    /** Signs a fresh phone account in through login.do, as LoginFragment would, and stores the user. */
    fun signIn(phone: String = "13800000001", password: String = "secret1"): Map<String, Any> {
        val user = backend.addUser("86", phone, false, password)
        val done = java.util.concurrent.ArrayBlockingQueue<com.dalnevik.tommy.bean.user.UserVo>(1)
        com.dalnevik.tommy.request.user.LoginReq(object : com.vallato.framework.network.observer.LoadObserver {
            override fun onPreLoadObserver(id: String) {}
            override fun onLoadFinishObserver(id: String) {}
        }, object : com.vallato.framework.network.observer.ParseObserver<Any?> {
            override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
                done.add(t as com.dalnevik.tommy.bean.user.UserVo)
            }
        }, object : com.vallato.framework.network.observer.FailSessionObserver {
            override fun onFailSession(id: Int, failCode: Int, errorInfo: String?, callBackData: Any?) {}
        }, "86", phone, password, 0)
        until { done.isNotEmpty() }
        com.dalnevik.tommy.app.AromaIotApplication.get().preferences.saveUser(done.poll()!!)
        return user
    }

    /** Runs the main looper, letting real network threads answer, until the condition holds. */
    fun until(timeoutMs: Long = 10000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (condition()) return true
            Thread.sleep(20)
        }
        return condition()
    }

    /** The texts a user sees on the activity's window. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
