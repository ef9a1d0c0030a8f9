/*
 * Wraps the PermissionX library in a chained, process-wide helper that asks for runtime
 * permissions and sends the user to system pages when a request cannot go on. A caller takes the
 * shared object from get(), calls one of the init overloads, picks a preset or custom permission
 * list, sets flags such as must, gps and listener, and then calls permission(). permission() first
 * checks the GPS provider when gps is on, then either reports success at once or hands the list to
 * PermissionX. Denials show a tips dialog only when must is set, and the dialog's tag in
 * onTipsListener decides whether to ask again, open location settings or open a permission page.
 * Pages opened through resultLauncher lead back into permission() on return, so the whole check
 * runs again until it passes or the user cancels.
 */
package com.dalnevik.commons.permission

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.Manifest.permission.CAMERA
import android.Manifest.permission.CHANGE_WIFI_MULTICAST_STATE
import android.Manifest.permission.NEARBY_WIFI_DEVICES
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.IntentUtils
import com.vallato.framework.weight.dialog.TipsDialog
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.dalnevik.commons.R
import com.dalnevik.commons.utils.CommonsUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

public class ApplyPermission {

    /**
     * Set by both public init overloads before anything else runs, and read with !! everywhere, so
     * every other method needs one of them called first.
     */
    private var context: Context? = null
    private var packageName: String? = null
    /**
     * When true, permission() requires the GPS provider to be on before it asks for any
     * permission.
     */
    private var gps = false
    /**
     * When true, denials show a dialog offering to ask again or to open settings; when false, a
     * denial ends the flow with no callback and no dialog.
     */
    private var must = false
    /**
     * Decides whether cancelling a tips dialog closes the current screen; it starts true and only
     * finish() clears it.
     */
    private var finish = true
    /**
     * Registered on the activity or fragment by init, and used for both the location settings page
     * and the permission pages, so their results all reach activityResultCallback.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Only one of activity and fragment is non-null after init, and request() picks the matching
     * PermissionX entry point.
     */
    private var activity: FragmentActivity? = null
    private var fragment: Fragment? = null
    /**
     * The list that request() checks and asks for. The preset methods replace it, while
     * addPermission, and storage() in one branch, append to it.
     */
    private var permissions: MutableList<String> = mutableListOf()
    private var listener: OnPermissionListener? = null

    /**
     * Only launch() reads these values. onTipsListener maps its dialog tags onto GPS and SETTING.
     */
    enum class Apply { GPS, RE, SETTING }

    /**
     * Resets the flags and empties the list but keeps listener. Because context = context!! throws
     * when it is null, the public overloads must assign context before calling this.
     */
    private fun init() {
        must = false
        gps = false
        finish = true
        context = context!!
        packageName = context!!.getPackageName()
        permissions = ArrayList()
    }

    /**
     * Tag 1 comes from the explain-reason dialog and from isGranted(), tag 2 from the
     * forward-to-settings dialog, and tag 0 from the GPS dialogs in permission() and isLocation().
     */
    private val onTipsListener: TipsDialog.OnTipsListener = object : TipsDialog.OnTipsListener {
        override fun onConfirm(tag: Int) {
            when (tag) {
                1 -> permission()
                2 -> launch(Apply.SETTING)
                0 -> launch(Apply.GPS)
            }
        }

        override fun onCancel() {
            // Closes the screen through IntentUtils unless finish() was called on this setup.
            if (finish) IntentUtils.finish(context!!)
        }
    }

    /**
     * Acts only when every permission is granted. A partial denial is handled by the two callbacks
     * below, and only while must is set.
     */
    private val mRequestCallback = RequestCallback { allGranted, _, _ ->
        if (allGranted) {
            listener?.onPermission()
        }
    }
    /**
     * PermissionX calls this when it may still ask again, so confirming (tag 1) runs permission()
     * again.
     */
    private val mExplainReasonCallback =
        ExplainReasonCallback { scope, deniedList ->
            if (must) {
                val msg = AppUtils.format(context!!, R.string.app_permission_tips, getPermissionsName(deniedList))
                CommonsUtils.showTips(context!!, msg, R.string.auth, 1, onTipsListener)
            }
        }
    /**
     * PermissionX calls this when the system will no longer show its dialog, so confirming (tag 2)
     * opens a settings page through launch(Apply.SETTING).
     */
    private val mForwardToSettingsCallback =
        ForwardToSettingsCallback { scope, deniedList ->
            if (must) {
                val msg = AppUtils.format(context!!, R.string.app_permission_tips, getPermissionsName(deniedList))
                CommonsUtils.showTips(context!!, msg, R.string.permission_setting, 2, onTipsListener)
            }
        }
    /**
     * Runs on return from any page opened through resultLauncher and repeats the full check, GPS
     * first, with whatever the user changed there.
     */
    private val activityResultCallback =
        ActivityResultCallback<ActivityResult> { permission() }


    /**
     * registerForActivityResult has to be called before the activity reaches STARTED, so this
     * overload belongs in creation code, not in a click handler.
     */
    fun init(activity: FragmentActivity): ApplyPermission {
        this.activity = activity
        this.context = activity
        this.fragment = null
        init()
        this.resultLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), activityResultCallback
        )
        // Returns the companion's instance rather than this. When the object came from get(), they
        // are the same.
        return instance!!
    }

    /**
     * Takes the context from the fragment, so the fragment must already be attached, or
     * requireContext() throws.
     */
    fun init(fragment: Fragment): ApplyPermission {
        this.activity = null
        this.fragment = fragment
        this.context = fragment.requireContext()
        init()
        this.resultLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), activityResultCallback
        )
        return instance!!
    }

    /**
     * Stores the caller's list itself, so later addPermission calls also change the caller's list,
     * and outside changes affect the next request.
     */
    fun setPermissions(permissions: MutableList<String>): ApplyPermission {
        this.permissions = permissions
        return instance!!
    }

    fun addPermission(permission: String): ApplyPermission {
        this.permissions.add(permission)
        return instance!!
    }

    fun must(must: Boolean): ApplyPermission {
        this.must = must
        return instance!!
    }

    fun gps(gps: Boolean): ApplyPermission {
        this.gps = gps
        return instance!!
    }

    /**
     * Clears the finish flag, so cancelling a dialog leaves the current screen open.
     */
    fun finish(): ApplyPermission {
        this.finish = false
        return instance!!
    }

    fun listener(listener: OnPermissionListener): ApplyPermission {
        this.listener = listener
        return instance!!
    }

    /**
     * Replaces the list. For example, on API 34 with READ_EXTERNAL_STORAGE not granted, it holds
     * CAMERA, both location permissions, READ_MEDIA_IMAGES, BLUETOOTH_SCAN and BLUETOOTH_CONNECT,
     * which is six entries.
     */
    fun all(): ApplyPermission {
        permissions = arrayListOf(
            CAMERA, ACCESS_COARSE_LOCATION,
            ACCESS_FINE_LOCATION
        )
        if (Build.VERSION.SDK_INT >= 33) {
            if (!PermissionX.isGranted(context!!, READ_EXTERNAL_STORAGE)) {
                permissions.add(READ_MEDIA_IMAGES)
            } else {
                permissions.add(READ_EXTERNAL_STORAGE)
                permissions.add(WRITE_EXTERNAL_STORAGE)
            }
        } else {
            permissions.add(READ_EXTERNAL_STORAGE)
            permissions.add(WRITE_EXTERNAL_STORAGE)
        }
        if(Build.VERSION.SDK_INT >= 31) {
            permissions.add(BLUETOOTH_SCAN)
            permissions.add(BLUETOOTH_CONNECT)
        }
        return instance!!
    }

    /**
     * On API 33 and up, when READ_EXTERNAL_STORAGE is not granted, this appends READ_MEDIA_IMAGES
     * to whatever list is already set. Every other branch replaces the list with the two storage
     * permissions.
     */
    fun storage(): ApplyPermission {
        if (Build.VERSION.SDK_INT >= 33) {
            if (!PermissionX.isGranted(context!!, READ_EXTERNAL_STORAGE)) {
                permissions.add(READ_MEDIA_IMAGES)
            } else {
                permissions = arrayListOf(WRITE_EXTERNAL_STORAGE)
                permissions.add(READ_EXTERNAL_STORAGE)
            }
        } else {
            permissions = arrayListOf(WRITE_EXTERNAL_STORAGE)
            permissions.add(READ_EXTERNAL_STORAGE)
        }
        return instance!!
    }

    fun camera(): ApplyPermission {
        permissions = arrayListOf(CAMERA)
        return instance!!
    }

    fun location(): ApplyPermission {
        permissions = arrayListOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
        return instance!!
    }

    /**
     * Builds the same list as all() but without the Bluetooth entries, and returns this rather
     * than instance.
     */
    fun scan(): ApplyPermission {
        permissions =
            arrayListOf(CAMERA, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
        if (Build.VERSION.SDK_INT >= 33) {
            if (!PermissionX.isGranted(context!!, READ_EXTERNAL_STORAGE)) {
                permissions.add(READ_MEDIA_IMAGES)
            } else {
                permissions.add(READ_EXTERNAL_STORAGE)
                permissions.add(WRITE_EXTERNAL_STORAGE)
            }
        } else {
            permissions.add(READ_EXTERNAL_STORAGE)
            permissions.add(WRITE_EXTERNAL_STORAGE)
        }
        return this
    }

    /**
     * Replaces the list; on API 33 and up it holds six entries: both location, both Bluetooth and
     * the two Wi-Fi related permissions.
     */
    fun bluetooth(): ApplyPermission {
        permissions = arrayListOf(
            ACCESS_COARSE_LOCATION,
            ACCESS_FINE_LOCATION
        )
        if(Build.VERSION.SDK_INT >= 31) {
            permissions.add(BLUETOOTH_SCAN)
            permissions.add(BLUETOOTH_CONNECT)
        }
        if (Build.VERSION.SDK_INT >= 33) {
            permissions.add(NEARBY_WIFI_DEVICES)
            permissions.add(CHANGE_WIFI_MULTICAST_STATE)
        }
        return instance!!
    }

    fun avatar(): ApplyPermission {
        permissions = arrayListOf(CAMERA)
        if (Build.VERSION.SDK_INT >= 33) {
            if (!PermissionX.isGranted(context!!, READ_EXTERNAL_STORAGE)) {
                permissions.add(READ_MEDIA_IMAGES)
            } else {
                permissions.add(READ_EXTERNAL_STORAGE)
                permissions.add(WRITE_EXTERNAL_STORAGE)
            }
        } else {
            permissions.add(READ_EXTERNAL_STORAGE)
            permissions.add(WRITE_EXTERNAL_STORAGE)
        }
        return instance!!
    }

    /**
     * Main entry point, also reached from dialog confirms and on return from settings pages. With
     * gps set and the GPS provider off, it shows the GPS dialog and skips the permission check
     * entirely.
     */
    fun permission() {
        if (gps && !isOpen()) {
            CommonsUtils.showTips(
                context,
                AppUtils.getString(context!!, R.string.gps_tips),
                R.string.permission_open, 0, onTipsListener
            )
            return
        }
        request()
    }

    /**
     * When everything is already granted, this skips PermissionX and calls the listener straight
     * away, so onPermission can run on the same call stack as permission().
     */
    private fun request() {
        if (isGranteds(permissions)) {
            listener?.onPermission()
        } else {
            val mediator: PermissionMediator? =
                if (activity != null) PermissionX.init(activity!!) else if (fragment != null) PermissionX.init(
                    fragment!!
                ) else null
            // The mediator is null only when neither init overload has set activity or fragment,
            // and then nothing is requested.
            if (mediator != null) {
                mediator.permissions(permissions)
                    .onExplainRequestReason(mExplainReasonCallback)
                    .onForwardToSettings(mForwardToSettingsCallback)
                    .request(mRequestCallback)
            }
        }
    }

    private fun launch(apply: Apply) {
        when (apply) {
            Apply.RE -> permission()
            // Opens the system location source settings; on return, activityResultCallback checks
            // again.
            Apply.GPS -> resultLauncher?.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            Apply.SETTING -> try {
                // A null intent, possible on two brand branches when the target package is
                // missing, skips both launch attempts below.
                val intent = getJumpInteint()
                if (resultLauncher != null && intent != null) {
                    // Checks that the brand-specific page resolves first, and if not falls back to
                    // the app's own details page.
                    if (intent.resolveActivity(context!!.getPackageManager()) != null) {
                        resultLauncher?.launch(intent)
                        return
                    }
                    val setting = instanceSetting
                    if (setting.resolveActivity(context!!.getPackageManager()) != null) {
                        resultLauncher?.launch(setting)
                        return
                    }
                    Log.e("ApplyPermission", "无法打开任何设置页")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Checks only the GPS provider, so a device locating through the network provider alone still
     * counts as off.
     */
    private fun isOpen(): Boolean {
        val manager =
            context!!.getSystemService(Service.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * The else-if chain yields at most one name, picked in the order storage, location, Bluetooth,
     * camera, photos. For example, denied [CAMERA, ACCESS_FINE_LOCATION] gives just the camera
     * name, because location needs both entries present.
     */
    private fun getPermissionsName(permissions: MutableList<String>): String {
        val list: MutableList<String> = ArrayList()
        if (permissions.containsAll(arrayListOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE))) {
            list.add(AppUtils.getString(context!!, R.string.storage_permission))
        } else if (permissions.containsAll(arrayListOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION))) {
            list.add(AppUtils.getString(context!!, R.string.location_permission))
        } else if (permissions.containsAll(arrayListOf(BLUETOOTH_SCAN, BLUETOOTH_CONNECT))) {
            list.add(AppUtils.getString(context!!, R.string.ble_permission))
        }  else if (permissions.contains(CAMERA)) {
            list.add(AppUtils.getString(context!!, R.string.camera_permission))
        } else if (permissions.contains(READ_MEDIA_IMAGES)) {
            list.add(AppUtils.getString(context!!, R.string.photo_permission))
        }
        return TextUtils.join("、", list)
    }

    /**
     * Returns true for an empty list, so request() then calls the listener without asking
     * anything.
     */
    private fun isGranteds(permissions: MutableList<String>): Boolean {
        for (permission in permissions) {
            if (!PermissionX.isGranted(context!!, permission)) {
                return false
            }
        }
        return true
    }

    /**
     * Unlike isGranteds, on a missing grant this replaces this.permissions with the checked list
     * and shows the tag 1 dialog, so confirming asks for exactly that list.
     */
    private fun isGranted(permissions: MutableList<String>): Boolean {
        var isGranted = true
        for (permission in permissions) {
            if (!PermissionX.isGranted(context!!, permission)) {
                isGranted = false
                break
            }
        }
        if (!isGranted) {
            this.permissions = permissions
            CommonsUtils.showTips(
                context, AppUtils.format(context!!, R.string.app_permission_tips, getPermissionsName(permissions)),
                R.string.auth, 1, onTipsListener
            )
        }
        return isGranted
    }

    /**
     * With GPS off, this shows the GPS dialog and returns false without looking at the location
     * grants.
     */
    fun isLocation(): Boolean {
        if (!isOpen()) {
            CommonsUtils.showTips(
                context,
                AppUtils.getString(context!!, R.string.gps_tips),R.string.permission_open,
                0,
                onTipsListener
            )
            return false;
        }
        return isGranted(arrayListOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION))
    }

    /**
     * Checks quietly, with no dialog and without changing the stored list, unlike isLocation and
     * isCamera.
     */
    fun isBluetooth(): Boolean {
        val list: MutableList<String> = arrayListOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
        if (Build.VERSION.SDK_INT >= 31) {
            list.add(BLUETOOTH_SCAN)
            list.add(BLUETOOTH_CONNECT)
        }
        return isGranteds(list)
    }

    /**
     * Like isLocation, this goes through isGranted, so a false result also shows the tips dialog.
     */
    fun isCamera(): Boolean{
        return isGranted(arrayListOf(CAMERA))
    }

    /**
     * The test here is >= 33, so API 33 itself checks READ_MEDIA_IMAGES, like all(), storage(),
     * scan() and avatar().
     */
    fun isStorage():Boolean {
        return isGranted(
            if (Build.VERSION.SDK_INT >= 33) arrayListOf(
                READ_MEDIA_IMAGES
            ) else arrayListOf(
                WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE
            )
        )
    }

    /**
     * Builds a new intent on each read, pointing at the app-details page for packageName.
     */
    private val instanceSetting: Intent
        get() {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", packageName, null)
            intent.setData(uri)
            return intent
        }

    /**
     * BRAND is matched exactly and case-sensitively against the listed strings; any other value
     * gets the app-details page. Any exception while building a brand-specific intent also falls
     * back to it.
     */
    fun getJumpInteint(): Intent? {
        return try {
            when (Build.BRAND) {
                "Huawei", "HONOR", "HUAWEI" -> return huaWeiIntent
                "OPPO" -> return oppoIntent
                "vivo" -> return vivoIntent
                "Meizu" -> return meizuIntent
                "xiaomi" -> return miuiIntent
            }
            instanceSetting
        } catch (e: java.lang.Exception) {
            instanceSetting
        }
    }

    /**
     * Runs getprop as a shell process and returns the first line of its output, or null after an
     * IOException.
     */
    private val miuiVersion: String?
        private get() {
            var line: String? = null
            var reader: BufferedReader? = null
            return try {
                val p = Runtime.getRuntime()
                    .exec("getprop ro.miui.ui.version.name")
                reader = BufferedReader(InputStreamReader(p.getInputStream()), 1024)
                line = reader.readLine()
                reader.close()
                line
            } catch (e: IOException) {
                e.printStackTrace()
                try {
                    reader!!.close()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }
                null
            } finally {
                try {
                    reader!!.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

    /**
     * Two version strings share one editor activity and two others share a second one. An empty,
     * null or other value falls back to instanceSetting.
     */
    private val miuiIntent: Intent
        private get() {
            val rom = miuiVersion
            val intent = Intent()
            if (!TextUtils.isEmpty(rom)) {
                when (rom) {
                    "V6" -> {
                        intent.setAction("miui.intent.action.APP_PERM_EDITOR")
                        intent.setClassName(
                            "com.miui.securitycenter",
                            "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                        )
                        intent.putExtra("extra_pkgname", packageName)
                        return intent
                    }

                    "V7" -> {
                        intent.setAction("miui.intent.action.APP_PERM_EDITOR")
                        intent.setClassName(
                            "com.miui.securitycenter",
                            "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                        )
                        intent.putExtra("extra_pkgname", packageName)
                        return intent
                    }

                    "V8" -> {
                        intent.setAction("miui.intent.action.APP_PERM_EDITOR")
                        intent.setClassName(
                            "com.miui.securitycenter",
                            "com.miui.permcenter.permissions.PermissionsEditorActivity"
                        )
                        intent.putExtra("extra_pkgname", packageName)
                        return intent
                    }

                    "V9" -> {
                        intent.setAction("miui.intent.action.APP_PERM_EDITOR")
                        intent.setClassName(
                            "com.miui.securitycenter",
                            "com.miui.permcenter.permissions.PermissionsEditorActivity"
                        )
                        intent.putExtra("extra_pkgname", packageName)
                        return intent
                    }
                }
            }
            return instanceSetting
        }
    private val huaWeiIntent: Intent
        private get() {
            // Uses packageName as the intent action and names an explicit component; launch() only
            // starts it if it resolves.
            val intent = Intent(packageName)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val comp = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity"
            )
            intent.setComponent(comp)
            return intent
        }
    private val meizuIntent: Intent
        private get() {
            // Passes the app's package name as an extra so the target page can show this app.
            val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.putExtra("packageName", packageName)
            return intent
        }
    /**
     * Both return that package's launcher intent, or null when the package is not installed.
     */
    private val vivoIntent: Intent?
        private get() = doStartApplicationWithPackageName("com.bairenkeji.icaller")
    private val oppoIntent: Intent?
        private get() = doStartApplicationWithPackageName("com.coloros.safecenter")

    /**
     * 通过包名直接开启权限界面
     *
     * @param packageName 包名
     * @return intent
     */
    private fun doStartApplicationWithPackageName(packageName: String): Intent? {
        // Returns null when the package is missing; otherwise it builds a launcher intent for that
        // package's main activity.
        var packageinfo: PackageInfo? = null
        try {
            packageinfo = context
                ?.getPackageManager()!!.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        if (packageinfo == null) {
            return null
        }
        // 此Intent为查询Launcher的Intent
        val resolveIntent = Intent(Intent.ACTION_MAIN, null)
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        // 设置包名，这样查询到的Activity就是此包下的Activity
        resolveIntent.setPackage(packageinfo.packageName)
        // 遍历所有符合resolveIntent的Activity
        val resolveinfoList: List<ResolveInfo> =
            context!!.getPackageManager().queryIntentActivities(resolveIntent, 0)
        // Logs every launcher activity found, for diagnosis only.
        for (i in resolveinfoList.indices) {
            Log.e(
                "PermissionPageManager",
                resolveinfoList[i].activityInfo.packageName + resolveinfoList[i].activityInfo.name
            )
        }
        // Takes the first match from queryIntentActivities; any exception here ends up in
        // getJumpInteint's catch, which falls back to instanceSetting.
        val resolveinfo = resolveinfoList.iterator().next()

        // 拼装getComponent需要的数据，返回Intent
        var intent: Intent? = null
        if (resolveinfo != null) {
            // packageName参数2 = 参数 packageinfo
            val packageName1 = resolveinfo.activityInfo.packageName
            // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packageName参数2.Launcher的Activity]
            val className = resolveinfo.activityInfo.name
            intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // 设置ComponentName参数1:packageName参数2,参数2:Launcher的Activity
            val cn =
                ComponentName(packageName1, className)
            intent.component = cn
        }
        return intent ?: instanceSetting
    }

    /**
     * Called only after every requested permission is granted, either straight away or after
     * PermissionX's request.
     */
    interface OnPermissionListener {
        fun onPermission()
    }

    companion object {
        /**
         * One object is shared for the whole process, so the activity, fragment, launcher and
         * listener from the last init stay held until the next init overwrites the first three.
         */
        private var instance: ApplyPermission? = null
        /**
         * Creates the object lazily on first call and hands back the same one afterwards.
         */
        public fun get(): ApplyPermission {
            if (instance == null) instance = ApplyPermission()
            return instance!!
        }
    }
}
