/*
 * Abstract application base that stores itself in a static holder on creation so other code, such
 * as the context wrapper, can read its locale. It also registers lifecycle callbacks that keep
 * ActivityManagerUtils' activity registry current and detect foreground and background
 * transitions. Subclasses supply the locale and react through activityStarted and activityStopped.
 */
package com.vallato.framework.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.vallato.framework.utils.ActivityManagerUtils
import java.util.Locale

/**
 * 应用基类，可继承
 */
abstract class FrameworkApplication : MultiDexApplication() {

    companion object {
        /**
         * Null until onCreate runs, so get() can return null during early startup such as
         * attachBaseContext.
         */
        private var application: FrameworkApplication? = null

        fun get() = application
    }

    /**
     * Number of activities started but not yet stopped; moving from activity A to B goes 1 to 2
     * then back to 1, so neither hook fires.
     */
    private var finalCount = 0

    override fun onCreate() {
        super.onCreate()
        application = this
        registerActivityListener()
    }

    /**
     * 注册监听回调
     */
    private fun registerActivityListener() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                ActivityManagerUtils.addActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                finalCount++
                // 如果 finalCount ==1，说明是从后台到前台
                if (finalCount == 1) {
                    // 说明从后台回到了前台
                    activityStarted()
                }
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
                finalCount--
                // 如果 finalCount ==0，说明是从前台到后台
                if (finalCount == 0) {
                    // 说明从前台回到了后台
                    activityStopped()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                ActivityManagerUtils.removeActivity(activity)
            }
        })
    }

    /**
     * 应用切到前台触发方法
     */
    protected abstract fun activityStarted()

    /**
     * 应用切到后台触发方法
     */
    protected abstract fun activityStopped()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(base)
    }

    /**
     * Read by AppContextWrapper.wrap each time it wraps a context, so it must be usable as soon as
     * get() returns this instance.
     */
    abstract val locale: Locale
}
