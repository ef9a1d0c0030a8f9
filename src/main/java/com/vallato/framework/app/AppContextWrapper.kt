/*
 * Applies the locale supplied by the running FrameworkApplication to a context and returns a new
 * AppContextWrapper around the result. On API 24 and up a separate configuration context is
 * created, while older releases update the existing resources in place and keep the same context.
 */
package com.vallato.framework.app

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.LocaleList

/**
 * Context包装类
 * 处理系统语言切换问题
 */
class AppContextWrapper(context: Context) : ContextWrapper(context) {
    var context: Context = context

    fun wrap(): ContextWrapper {
        val resources = context.resources
        val application = FrameworkApplication.get()
        val locale = application?.locale
        val configuration = resources.configuration
        // Stays as the original context when no locale is available or on the pre-24 path.
        var wrapped = context

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && locale != null) {
            configuration.setLocale(locale)
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            wrapped = context.createConfigurationContext(configuration)
        } else if (locale != null) {
            val displayMetrics = resources.displayMetrics
            configuration.locale = locale
            configuration.setLayoutDirection(locale)
            resources.updateConfiguration(configuration, displayMetrics)
        }
        return AppContextWrapper(wrapped)
    }
}
