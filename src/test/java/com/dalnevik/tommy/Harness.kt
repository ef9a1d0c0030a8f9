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
    /**
     * Set by start; reading it before start throws, so start must come first.
     */
    lateinit var backend: Backend

    fun start(timeZone: String = "Europe/London"): Backend {
        // The default zone decides the country the app derives, so each test begins from a known
        // one.
        TimeZone.setDefault(TimeZone.getTimeZone(timeZone))
        backend = Backend().start()
        // commit, unlike apply, writes before it returns, so the domain is stored before the
        // lookup below.
        RuntimeEnvironment.getApplication()
            .getSharedPreferences("aroma_ios", Context.MODE_PRIVATE)
            .edit().putString("DOMAIN", backend.domainJson()).commit()
        // The domain lookup AccountActivity makes at start, for tests that open a later screen directly.
        com.dalnevik.commons.utils.CountryUtils.get().domain(
            com.dalnevik.tommy.request.basic.DomainReq(), com.dalnevik.tommy.app.AromaIotApplication.get().preferences)
        // The result of until is ignored here, so a lookup that never arrives costs only the
        // timeout.
        until { backend.calls.contains("domain.do") }
        return backend
    }

    fun stop() = backend.stop()

    /** Signs a fresh phone account in through login.do, as LoginFragment would, and stores the user. */
    fun signIn(phone: String = "13800000001", password: String = "secret1"): Map<String, Any> {
        val user = backend.addUser("86", phone, false, password)
        // The parse callback fills this on another thread while the test thread waits on it with
        // until.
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
        // Stores the parsed UserVo as the signed-in user, so screens opened next start logged in.
        com.dalnevik.tommy.app.AromaIotApplication.get().preferences.saveUser(done.poll()!!)
        return user
    }

    /** Runs the main looper, letting real network threads answer, until the condition holds. */
    fun until(timeoutMs: Long = 10000, condition: () -> Boolean): Boolean {
        // The deadline uses the wall clock, because looper time is virtual and does not measure
        // real waits.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Runs main-looper tasks due within the next 50 ms of virtual time, which delivers
            // callbacks posted by network threads.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (condition()) return true
            // A real sleep, so background threads get to run between passes.
            Thread.sleep(20)
        }
        // One last check after the deadline, so false means the timeout passed. A condition that
        // is always false turns the call into a fixed wait of timeoutMs.
        return condition()
    }

    /** The texts a user sees on the activity's window. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(view: View) {
            // A hidden view ends the walk, so texts under a hidden parent are skipped too.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** The root views of every window shown now (activities, dialogs, popup windows), newest last. */
    fun windows(): List<View> {
        // WindowManagerGlobal is a hidden platform class, so it is reached by reflection.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<*>
        // Root views that come back null are dropped.
        return names.mapNotNull { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as View? }
    }

    /** The first shown view with this text on any window, newest window first. */
    fun viewWithText(text: String): View? {
        fun find(view: View): View? {
            if (!view.isShown) return null
            // Matches the whole text exactly, not a part of it.
            if (view is TextView && view.text.toString() == text) return view
            // Later children draw on top (a page opened over another), so they are searched first.
            if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) find(view.getChildAt(i))?.let { return it }
            return null
        }
        // Newest window first, so a dialog wins over the activity beneath it.
        return windows().reversed().firstNotNullOfOrNull { find(it) }
    }

    /** Clicks the shown view with this text, or its nearest ancestor that takes clicks, as a tap would. */
    fun clickText(text: String) {
        var view: View? = viewWithText(text) ?: throw AssertionError("no view shows \"$text\"")
        // Climbs through the parents until one has a click listener, as a tap on a label reaches
        // its clickable row.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        (view ?: throw AssertionError("\"$text\" takes no clicks")).performClick()
    }

    /** The texts shown on every window now (activities, dialogs, popup windows). */
    fun allTexts(): List<String> = windows().flatMap { root ->
        val out = ArrayList<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        out
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // createBitmap rejects a zero width or height, which a window not yet laid out has, so
        // both are at least 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    /** Switches the phone's Bluetooth as the system does: the adapter state, then its broadcast. */
    fun bluetooth(on: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as android.bluetooth.BluetoothManager).adapter
        val state = if (on) android.bluetooth.BluetoothAdapter.STATE_ON else android.bluetooth.BluetoothAdapter.STATE_OFF
        // The adapter state changes before the broadcast, so receivers that read it see the new
        // value.
        shadowOf(adapter).setState(state)
        app.sendBroadcast(android.content.Intent(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED)
            .putExtra(android.bluetooth.BluetoothAdapter.EXTRA_STATE, state))
    }

    /**
     * Joins the phone to a Wi-Fi network (validated, so it reaches the internet) and broadcasts it.
     * Each context holds its own WifiManager shadow: pass the activities that read it themselves.
     */
    fun wifi(ssid: String, vararg readers: Context) {
        val app = RuntimeEnvironment.getApplication()
        val info = org.robolectric.shadows.ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        shadowOf(info).setBSSID("02:00:00:00:00:01")
        shadowOf(info).setNetworkId(1)
        // The same WifiInfo goes into the application's WifiManager and into the one of each
        // reader.
        for (context in listOf<Context>(app) + readers) {
            val wifi = context.getSystemService(Context.WIFI_SERVICE) as android.net.wifi.WifiManager
            wifi.isWifiEnabled = true
            shadowOf(wifi).setConnectionInfo(info)
        }
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Gives the current active network Wi-Fi transport and the validated capability.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // This literal is the value of WifiManager.NETWORK_STATE_CHANGED_ACTION.
        app.sendBroadcast(android.content.Intent("android.net.wifi.STATE_CHANGE"))
    }
}
