/*
 * Holds process-wide state: a static handle, lazily created preferences, a cached user, the
 * locale, a map of device nicknames and a lazily opened database. onCreate sets the static handle
 * first, then sets up logging and locale, and starts push at once only when consent is already
 * stored; otherwise privacy() runs later. Each trip to the background posts a BleSyncEvent.
 */
package com.dalnevik.tommy.app

import cn.jpush.android.api.JPushInterface
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.naming.ChangelessFileNameGenerator
import com.vallato.framework.app.FrameworkApplication
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.FileUtils
import com.dalnevik.tommy.bean.user.UserVo
import com.dalnevik.tommy.db.gen.DaoMaster
import com.dalnevik.tommy.db.gen.DaoSession
import com.dalnevik.tommy.event.device.BleSyncEvent
import com.dalnevik.tommy.preference.AromaIotPreferences
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * 应用入口：偏好设置、当前用户、语言、推送消息库，以及隐私同意后才初始化的推送服务。
 */
class AromaIotApplication : FrameworkApplication() {

    companion object {
        /**
         * Assigned in onCreate; a get() call before that throws, because the lateinit is still
         * uninitialised.
         */
        private lateinit var application: AromaIotApplication

        fun get(): AromaIotApplication = application
    }

    /**
     * Preferences file "aroma_ios".
     */
    val preferences: AromaIotPreferences by lazy { AromaIotPreferences(this) }

    /**
     * Cached signed-in user; read from preferences while nothing is cached.
     */
    private var currentUser: UserVo? = null

    /**
     * setUser(null) only empties the cache, so the next read returns whatever
     * preferences.getUser() holds; setUser never writes to preferences.
     */
    val user: UserVo?
        get() {
            if (currentUser == null) currentUser = preferences.getUser()
            return currentUser
        }

    /**
     * 0 when nobody is signed in.
     */
    val uid: Long
        get() = user?.uid ?: 0

    /**
     * BLE serial number -> device nickname, kept between scans of the add-device page.
     */
    private var nicknames: HashMap<String, String> = HashMap()

    /**
     * Returns the live map, so a caller's edits change the stored nicknames directly; setMaps
     * swaps in a whole new map.
     */
    val maps: HashMap<String, String>
        get() = nicknames

    private var appLocale: Locale? = null

    /**
     * Computed once from preferences; after a language change only setLocale refreshes the cached
     * value.
     */
    override val locale: Locale
        get() {
            if (appLocale == null) appLocale = AppUtils.getLanguageLocal(preferences.getLanguage())
            return appLocale!!
        }

    /**
     * Language code of the captcha page, following the app language.
     */
    val captchaLanguage: String
        get() = when (preferences.getLanguage()) {
            "zh", "ZH" -> "zho"
            "fr", "FR" -> "fra"
            else -> "eng"
        }

    private var daoSession: DaoSession? = null

    override fun onCreate() {
        super.onCreate()
        // Set before any other step, so code called from here on can use get().
        application = this
        initLog()
        setLocale()
        // Consent given in an earlier run: the gated services start at once.
        if (preferences.isPrivacy()) privacy()
    }

    /**
     * Every log level goes both to logcat and to one file whose folder and fixed name come from
     * FileUtils.getLogFile; parentFile!! throws if that path has no parent.
     */
    private fun initLog() {
        val logFile = FileUtils.getLogFile(this)
        val config = LogConfiguration.Builder()
            .logLevel(LogLevel.ALL)
            .tag("AromaIot")
            .build()
        val filePrinter = FilePrinter.Builder(logFile.parentFile!!.path)
            .fileNameGenerator(ChangelessFileNameGenerator(logFile.name))
            .build()
        XLog.init(config, AndroidPrinter(), filePrinter)
    }

    /**
     * 同意隐私协议后初始化推送
     */
    fun privacy() {
        JPushInterface.setDebugMode(false)
        JPushInterface.init(this)
    }

    fun setUser(user: UserVo?) {
        currentUser = user
    }

    fun setMaps(maps: HashMap<String, String>) {
        nicknames = maps
    }

    /**
     * Applies preferences.language to the process default and the application resources.
     */
    fun setLocale() {
        // Updates the cached locale, the JVM default used for formatting, and the configuration of
        // the application resources in one step.
        val newLocale = AppUtils.getLanguageLocal(preferences.getLanguage())
        appLocale = newLocale
        Locale.setDefault(newLocale)
        val configuration = resources.configuration
        configuration.setLocale(newLocale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * 推送消息库
     */
    @Synchronized
    fun getDaoSession(): DaoSession {
        // The lock on getDaoSession stops two threads from opening the database twice.
        if (daoSession == null) {
            // greenDAO's DevOpenHelper drops and recreates every table when the schema version
            // rises, so stored rows are lost on such an upgrade.
            val helper = DaoMaster.DevOpenHelper(this, "intelligence-db")
            daoSession = DaoMaster(helper.writableDb).newSession()
        }
        return daoSession!!
    }

    /**
     * Nothing is done when an activity starts.
     */
    override fun activityStarted() {
    }

    /**
     * 切到后台时，让打开着的蓝牙设备页把设备状态同步到服务器
     */
    override fun activityStopped() {
        // EventBus hands the event to each registered subscriber, on the thread that subscriber's
        // ThreadMode names.
        EventBus.getDefault().post(BleSyncEvent())
    }
}
