/*
 * Stores the app's account, language, network and consent settings in the private "aroma_ios"
 * shared-preferences file, mostly as strings under fixed keys. Some keys carry a per-user,
 * per-SSID, per-mobile or per-MAC suffix. The user, domain and area objects are saved as Gson JSON
 * and parsed back on read. The password key is built from the current username, so setUsername or
 * saveUser must run first for setPassword and getPassword to refer to the right user. When no user
 * JSON exists, getUser falls back to separate per-field keys and rewrites them as JSON once it
 * finds a positive uid.
 */
package com.dalnevik.tommy.preference

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.vallato.framework.data.BasePreference
import com.vallato.framework.utils.AppUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalnevik.commons.bean.AreaVo
import com.dalnevik.commons.bean.DomainVo
import com.dalnevik.tommy.bean.user.UserVo

class AromaIotPreferences(context: Context): BasePreference(context) {

    private val USERNAME: String = "username"
    private val PASSWORD: String = "password_"
    private val AREA_CODE: String = "area_code"
    private val USER_JSON: String = "user_json"
    private val ROTE: String = "rote"
    private val APP_CODE: String = "app_code"
    private val LANGUAGE = "language"
    private val BLUETOOTH_PASSWORD = "bluetooth_password"
    private val DEVICE_TYPE_LIST = "device_type_list"
    private val WIFI_PASSWORD = "wifi_password_"
    private val DOMAIN_JSON = "domain_json"
    private val AREA = "area_"
    private val WELCOME = "welcome"
    private val MESSAGE_UNREAD_COUNT = "message_unread_count_"
    private val APP_VERSION = "app_version"

    override fun getPreferences(context: Context?): SharedPreferences {
        // The !! makes a null context throw here instead of returning a preferences object.
        return context!!.getSharedPreferences("aroma_ios", Context.MODE_PRIVATE)
    }

    fun setUsername(username: String?) {
        editString(USERNAME, username)
    }

    // returns the second '_'-separated part of the stored username
    fun getUsername(): String {
        // A stored value "x_y_z" gives "y", while a value with no '_' or an empty value gives "".
        var  string = getString(USERNAME)
        if(!TextUtils.isEmpty(string)){
            val username:List<String> = string!!.split("_")
            if(username.size>1){
                return  string.split("_").get(1)
            }

        }
        return ""
    }

    fun setPassword(password: String?) {
        // The key is "password_" plus the parsed username, so a stored username "x_y" uses
        // "password_y". If no username can be parsed, every password shares the bare "password_"
        // key.
        editString(PASSWORD+getUsername(), password)
    }

    fun getPassword(): String? {

        return getString(PASSWORD+getUsername())
    }

    fun getAreaCode(): String? {
        return getString(AREA_CODE)
    }

    fun saveUser(userVo: UserVo) {
        // Stores the raw username, from which getUsername later extracts the second part; the
        // whole object also goes in as JSON.
        setUsername(userVo.username)
        editString(USER_JSON, Gson().toJson(userVo))
    }

    fun getUser(): UserVo? {
        var user : UserVo? = null
        if (TextUtils.isEmpty(getString(USER_JSON))) {
            // With no JSON yet, the user is built from separate per-field keys. getAccount always
            // returns an object, so the uid decides whether it counts as a user.
            user = getAccount()
            if (user != null && user!!.uid > 0) {
                // Saving converts the per-field record to JSON, so later calls take the JSON
                // branch.
                saveUser(user!!)
            } else {
                user = null
            }
        } else {
            user = Gson().fromJson(getString(USER_JSON),
                object : TypeToken<UserVo?>() {}.type)
        }

        return user
    }

    fun clean() {
        // Only the JSON entry is removed, and commit writes synchronously. The username and
        // per-field keys stay, so getUser can rebuild a user if a positive "uid" is still stored.
        getEdit()!!.remove(USER_JSON).commit();
    }

    fun setLanguage(language: String?) {
        editString(LANGUAGE, language)
    }

    fun getLanguage(): String {
        var language = getString(LANGUAGE)
        // The first read with no saved language persists the device language, which then becomes
        // the stored value.
        if (TextUtils.isEmpty(language)) {
            language = AppUtils.getLanguage()
            setLanguage(language)
        }
        return language!!
    }

    fun setAppCode(appCode: String?) {
        editString(APP_CODE, appCode)
    }

    fun getAppCode(): String? {
        return getString(APP_CODE)
    }

    fun setBluetoothPassword(mac: String?, password: String?) {
        // The MAC itself is the key, with no prefix, so it shares one key space with every other
        // entry in this file.
        editString(mac, password)
    }

    fun getBluetoothPassword(mac: String?): String? {
        return getString(mac)
    }

    fun setWifiPassword(ssid: String, password: String) {
        editString(WIFI_PASSWORD + ssid, password)
    }

    fun getWifiPassword(ssid: String): String {
        var passowrd = getString(WIFI_PASSWORD + ssid)
        // Empty for a network with no saved password.
        return passowrd ?: ""
    }

    fun setDomain(domain: DomainVo?) {
        if (domain != null) {
            editString(DOMAIN_JSON, Gson().toJson(domain))
        } else {
            // A null domain is stored as the JSON encoding of an empty string rather than removed;
            // removeDomain is the call that deletes the entry.
            editString(DOMAIN_JSON, Gson().toJson(""))
        }
    }

    fun getDomain(): String? {
        return getString(DOMAIN_JSON)
    }

    fun removeDomain() {
        cleanTag(DOMAIN_JSON);
    }

    fun getDomainVo(): DomainVo? {
        // A missing value or a parse error gives null.
        return try {
            if (TextUtils.isEmpty(getString(DOMAIN_JSON))) {
                null
            } else {
                Gson().fromJson<DomainVo?>(getString(DOMAIN_JSON),
                    object : TypeToken<DomainVo?>() {}.type)
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun getAccount(): UserVo? {
        // Reads the same "username" key that setUsername writes, along with the other separately
        // stored fields.
        val user = UserVo()
        user.uid = getLong("uid")
        user.appid = getLong("appid")
        user.username = getString("username")
        user.sessionId = getString("sessionId")
        user.token = getString("token")
        user.nickname = getString("nickname")
        user.gender = getString("gender")
        user.avatar = getString("avatar")
        user.server = getString("server")
        user.imserver = getString("imserver")
        user.timezone = getString("timezone")
        user.timezone2 = getString("timezone2")
        user.region = getString("region")

        return user
    }

    fun isPrivacy(): Boolean {
        return getBooleanFalse("PRIVACY")!!
    }

    fun setPrivacy(privacy: Boolean) {
        editBoolean("PRIVACY", privacy)
    }

    fun setArea(mobile: String, areaVo: AreaVo) {
        editString(AREA + mobile, Gson().toJson(areaVo))
    }

    fun getArea(mobile: String): AreaVo? {
        // An empty mobile returns null before any read, so the bare "area_" key is never looked
        // up.
        if (TextUtils.isEmpty(mobile)) {
            return null
        }
        val areaString = getString(AREA + mobile)
        return if (!TextUtils.isEmpty(areaString)) {
            Gson().fromJson(areaString, AreaVo::class.java)
        } else {
            null
        }
    }

    // true at most once every three days
    fun isAppVersion():Boolean {
        val lastTime = getLong(APP_VERSION, 0)
        // The window is 3*24*60*60*1000 = 259,200,000 ms, which fits in an Int. With no stored
        // time the default of 0 makes the first call true. A true result also records the current
        // time, so a second call in the same window returns false.
        if (System.currentTimeMillis() - lastTime > 3 * 24 * 60 * 60 * 1000) {
            editLong(APP_VERSION, System.currentTimeMillis())
            return true
        }
        return false
    }

    // Property forms of the accessors above, in the form the screens use them
    var language: String
        @JvmName("languageValue") get() = getLanguage()
        @JvmName("languageValue") set(value) = setLanguage(value)

    /**
     * isPrivacy and privacy are two names for the same "PRIVACY" boolean.
     */
    var isPrivacy: Boolean
        @JvmName("privacyValue") get() = isPrivacy()
        @JvmName("privacyValue") set(value) = setPrivacy(value)

    var privacy: Boolean
        @JvmName("privacyAgreed") get() = isPrivacy()
        @JvmName("privacyAgreed") set(value) = setPrivacy(value)

    var password: String?
        @JvmName("passwordValue") get() = getPassword()
        @JvmName("passwordValue") set(value) = setPassword(value)

    /**
     * Read-only because setUsername takes the full stored string, while this returns only its
     * second part.
     */
    val username: String
        @JvmName("usernameValue") get() = getUsername()

    /**
     * Reading this property has the same side effect as isAppVersion() and updates the stored time
     * when it is due.
     */
    val isAppVersion: Boolean
        @JvmName("appVersionDue") get() = isAppVersion()

}
