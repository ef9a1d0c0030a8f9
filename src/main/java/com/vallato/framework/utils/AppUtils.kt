/*
 * Gathers stateless helpers for resources, locale, keyboard, status bar, package info and network
 * state. Many helpers with no Context parameter resolve through FrameworkApplication.get() and
 * assert it is non-null, so the application instance must exist first. getContextWrapper builds a
 * context with font scale fixed at 1.0 and, when the application holds a locale, applies that
 * locale and also sets the process default LocaleList. Name-based lookups turn a name into an id
 * with getIdentifier and pass it to getDrawable, which gives the drawable bounds from its minimum
 * size.
 */
package com.vallato.framework.utils

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.LocaleList
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.vallato.framework.app.FrameworkApplication
import java.util.Locale

/**
 * @description App层工具类
 */
object AppUtils {

    /**
     * String
     */
    fun getString(context: Context?, @StringRes rid: Int): String {
        // A null context yields an empty string instead of an exception.
        if (context != null) {
            return context.getString(rid)
        }
        return ""
    }

    fun getArray(context: Context?, @ArrayRes rid: Int): Array<String>? {
        // A null context yields null, so callers must handle a missing array.
        if (context != null) {
            return context.resources.getStringArray(rid)
        }
        return null
    }

    fun getColor(@ColorRes rid: Int): Int {
        // Resolves against the application context rather than an activity.
        return ContextCompat.getColor(FrameworkApplication.get()!!, rid)
    }

    fun getDrawable(@DrawableRes rid: Int): Drawable {
        val drawable = ContextCompat.getDrawable(FrameworkApplication.get()!!, rid)!!
        // Bounds are set to the minimum width and height so the drawable has a size without the
        // caller setting one; for example, a 24x24 icon gets bounds (0, 0, 24, 24).
        drawable.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        )
        return drawable
    }

    fun format(context: Context, @StringRes rid: Int, vararg objects: Any): String {
        val format = getString(context, rid)
        // String.format uses the default locale, and it throws if the arguments don't fit the
        // placeholders in the resource.
        return String.format(format, *objects)
    }

    /**
     * Locale
     */
    fun getLocale(): Locale{
        // Reads the system configuration, not the app's, so a locale applied through
        // getContextWrapper does not appear here; index 0 is the first preferred locale.
        return  Resources.getSystem().configuration.locales.get(0);
    }
    /**
     * 获得当前手机所在国家
     */
    fun getCountry(): String?{
        // The country comes from the SIM provider, not from the device locale.
        val tm: TelephonyManager =  FrameworkApplication.get()!!.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        return tm.getSimCountryIso()
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard(v: View) {
        // isActive() with no argument is true when any view is active for the input method;
        // otherwise the hide request is skipped.
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A flags value of 0 also hides a keyboard that was shown explicitly or forced.
        if (imm.isActive)
            imm.hideSoftInputFromWindow(
                v.applicationWindowToken,
                0
            )
    }

    /**
     * 显示键盘
     */
    fun showKeyboard(v: View) {
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, which hideKeyboard's
        // flags of 0 do.
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED)
    }

    /**
     * Lays content out under a transparent status bar. isDarkStatusBarBlack adds LIGHT_STATUS_BAR
     * for dark icons. The assignments replace every other systemUiVisibility flag.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun translucentStatusBar(activity: Activity, isDarkStatusBarBlack: Boolean) {
        val window = activity.window
        // Translucent status bar
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // FLAG_TRANSLUCENT_STATUS is cleared because statusBarColor has no effect while it is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        if (isDarkStatusBarBlack) {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        val contentView = window.findViewById<ViewGroup>(android.R.id.content)
        // The first child of the content frame is the root layout. Turning off fitsSystemWindows
        // stops it padding for the status bar, and requestApplyInsets dispatches the insets again
        // so the change takes effect. With no child, this step is skipped.
        val viewGroup = contentView.getChildAt(0)
        if (viewGroup != null) {
            viewGroup.fitsSystemWindows = false
            ViewCompat.requestApplyInsets(viewGroup)
        }
    }

    /**
     * Same steps as the Activity overload, for any window, such as a dialog's.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun translucentStatusBar(window: Window, isDarkStatusBarBlack: Boolean) {
        // Translucent status bar
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        if (isDarkStatusBarBlack) {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        val contentView = window.findViewById<ViewGroup>(android.R.id.content)
        val viewGroup = contentView.getChildAt(0)
        if (viewGroup != null) {
            viewGroup.fitsSystemWindows = false
            ViewCompat.requestApplyInsets(viewGroup)
        }
    }
    /**
     * Switches only the icon colour. Window flags, bar colour and fitsSystemWindows stay as they
     * are, but systemUiVisibility is still overwritten with the layout flags.
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun setDarkStatusBar(activity: Activity, isDarkStatusBarBlack: Boolean) {
            val decorView = activity.window.decorView
            if (isDarkStatusBarBlack) {
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            } else {
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
    }

    fun getContextWrapper(context: Context): ContextWrapper {
        val configuration: Configuration = Configuration(context.resources.configuration)
        // A font scale of 1.0 makes sp sizes ignore the system font-size setting.
        configuration.fontScale = 1.0f

        if(FrameworkApplication.get() != null){
            val locale: Locale? = FrameworkApplication.get()!!.locale
            // A chosen locale is applied three ways: as the configuration locale, as its locale
            // list, and as the process-wide default LocaleList. The last also changes the default
            // locale used by format().
            if(locale != null){
                //更新配置语言
                configuration.setLocale(locale)
                //更新Locale
                val localeList = LocaleList(locale)
                //更新locale
                LocaleList.setDefault(localeList)
                //更新Configuration配置语言
                configuration.setLocales(localeList)
                val configurationContext = context.createConfigurationContext(configuration)
                return ContextWrapper(configurationContext)
            }
        }
        // With no application instance or no chosen locale, the configuration context keeps the
        // locale of the given context.
        return ContextWrapper(context.createConfigurationContext(configuration))
    }

    fun getStringIdentifier(context: Context,name: String): Int{
        // getIdentifier returns 0 when no string resource has that name.
        return context.resources.getIdentifier(name, "string",context.packageName)
    }
    fun getDrawableIdentifier( name: String): Int{
        // Returns 0 when no drawable has this name, and getDrawable(name) then throws for id 0.
        return   FrameworkApplication.get()!!.resources.getIdentifier(name, "drawable", FrameworkApplication.get()!!.packageName)
    }
    fun getDrawable(name: String): Drawable{
        return getDrawable(getDrawableIdentifier(name))
    }

    fun getMipmapIdentifier( name: String): Int{
        // Same lookup under the mipmap type; 0 means no match.
        return   FrameworkApplication.get()!!.resources.getIdentifier(name, "mipmap",     FrameworkApplication.get()!!.packageName)
    }

    fun getMipmapDrawable(name: String): Drawable{
        return getDrawable(getMipmapIdentifier(name))
    }

    fun getIdentifier(context: Context, name: String, defType: String): Int{
        // Searches the application's resources, but takes the package name from the given context.
        return  FrameworkApplication.get()!!.resources.getIdentifier(name, defType,      context.packageName)
    }

    fun setTransformationMethod(editText: EditText, check: Boolean){
        // check true shows the text plainly and false masks it; afterwards the cursor goes after
        // the last character, for example index 6 for "secret".
        editText.transformationMethod = if (check) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        val charSequence = editText.text.toString()
        val index = if (TextUtils.isEmpty(charSequence)) 0 else charSequence.length
        // 将光标移动到最后
        editText.setSelection(index)
    }

    private fun getPackageInfo(context: Context): PackageInfo? {
        var pi: PackageInfo? = null
        try {
            val pm: PackageManager = context.packageManager
            // Any lookup failure is printed and null is returned, so getVersionName and
            // getVersionCode then throw on their non-null assertion.
            pi = pm.getPackageInfo(context.packageName, PackageManager.GET_CONFIGURATIONS)
            return pi
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return pi
    }

    fun  getVersionName(context: Context): String? {
        return getPackageInfo(context)!!.versionName
    }

    fun  getVersionCode(context: Context): Int {
        return getPackageInfo(context)!!.versionCode
    }
    /**
     * 是否有网络
     */
    fun isNetwork(): Boolean {
        val manager = FrameworkApplication.get()!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, or capabilities that cannot be read, the result is false.
        // VALIDATED means the system has confirmed internet access.
        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        return networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    /**
     * 根据语言获取Locale
     */
    fun getLanguageLocal(language: String?): Locale {
        // Matches lower-case codes only: "ZH" or null fall back to English, unlike
        // getLanguage(String), which also accepts upper case.
        return when (language) {
            "zh" -> Locale.CHINA
           "fr" -> Locale.FRANCE
           else -> Locale.ENGLISH
        }
    }
    fun getLanguage(language: String?): String {
        // Maps to language_COUNTRY tags; for example, "FR" gives "fr_FR". Any other value, null
        // included, gives "en_US".
        return when (language) {
            "ZH",  "zh" -> "zh_CN"
            "FR", "fr" -> "fr_FR"
            "EN", "en" -> "en_US"
            else ->  "en_US"
        }
    }
    fun getLanguage(): String {
        // Returns only the language part of the system's first locale, for example "fr" for fr_FR,
        // a form both getLanguage(String) and getLanguageLocal accept.
        val locale = Resources.getSystem().configuration.locales.get(0)
        return locale.language;
    }

}
