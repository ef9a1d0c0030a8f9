package com.vallato.framework.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.vallato.framework.R
import java.io.File
import java.util.Locale

/**
 * 页面跳转与关闭，带左右滑动动画
 */
object IntentUtils {

    /**
     * Opens the intent with the new page sliding in from the right and the current one leaving to
     * the left. A context that is not an activity starts it in a new task, without animation.
     */
    fun startActivityLeft(context: Context, intent: Intent) {
        start(context, intent, R.anim.push_left_in, R.anim.push_left_out)
    }

    /**
     * Opens the intent with the new page sliding in from the left and the current one leaving to
     * the right.
     */
    fun startActivityRight(context: Context, intent: Intent) {
        start(context, intent, R.anim.push_right_in, R.anim.push_right_out)
    }

    private fun start(context: Context, intent: Intent, enterAnim: Int, exitAnim: Int) {
        if (context is Activity) {
            context.startActivity(intent)
            context.overridePendingTransition(enterAnim, exitAnim)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Finishes the activity with the system transition. Other contexts are left alone.
     */
    fun finish(context: Context) {
        (context as? Activity)?.finish()
    }

    /**
     * Finishes the activity, the page below coming in from the right and this one leaving to the
     * left.
     */
    fun finishLeft(context: Context) {
        finish(context, R.anim.push_left_in, R.anim.push_left_out)
    }

    /**
     * Finishes the activity, the page below coming in from the left and this one leaving to the
     * right. A null or non-activity context does nothing.
     */
    fun finishRight(context: Context?) {
        finish(context, R.anim.push_right_in, R.anim.push_right_out)
    }

    private fun finish(context: Context?, enterAnim: Int, exitAnim: Int) {
        if (context is Activity) {
            context.finish()
            context.overridePendingTransition(enterAnim, exitAnim)
        }
    }

    /**
     * Shares the file through the chooser. The uri comes from the FileProvider with authority
     * "<package>.fileProvider", which must cover the file's folder.
     */
    fun shareFile(context: Context, file: File) {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
        val extension = file.extension.lowercase(Locale.ROOT)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = type
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(intent, file.name)
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    /**
     * 浏览器打开链接
     */
    fun startBrowser(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showFailed(context, url)
        }
    }

    /**
     * Opens this app's page in Google Play, or the same page on the web when no store app takes
     * the market link.
     */
    fun startGoogle(context: Context) {
        val packageName = context.packageName
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        intent.setPackage("com.android.vending")
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            startBrowser(context, "https://play.google.com/store/apps/details?id=$packageName")
        }
    }
}
