package com.vallato.framework.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 文件工具类
 */
object FileUtils {

    /**
     * Reads a file under assets as UTF-8 text.
     */
    fun getAssetsFile(context: Context, name: String): String {
        return context.assets.open(name).use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /**
     * 外部缓存目录，不可用时为内部缓存目录
     */
    fun getExternalCacheDir(context: Context): File? {
        return context.externalCacheDir ?: context.cacheDir
    }

    /**
     * Creates an empty image file named after the current time in the cache directory, for the
     * camera to write into. Null without a context or when the file cannot be created.
     */
    fun getImageFile(context: Context?): File? {
        if (context == null) return null
        val dir = getExternalCacheDir(context) ?: return null
        if (!dir.exists() && !dir.mkdirs()) return null
        val name = "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.ROOT).format(Date()) + ".jpg"
        val file = File(dir, name)
        return try {
            if (file.exists() || file.createNewFile()) file else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Path of a picked image. A file uri gives its own path. A content uri gives the media store
     * path when the provider has one, otherwise the image is copied into the cache directory and
     * the copy's path is returned. Null when nothing can be read.
     */
    fun getImageAbsolutePath(context: Context?, uri: Uri?): String? {
        if (context == null || uri == null) return null
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        if (ContentResolver.SCHEME_CONTENT != uri.scheme) return null
        queryDataColumn(context, uri)?.let { path ->
            if (File(path).canRead()) return path
        }
        return copyToCache(context, uri)
    }

    @Suppress("DEPRECATION")
    private fun queryDataColumn(context: Context, uri: Uri): String? {
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun copyToCache(context: Context, uri: Uri): String? {
        val file = getImageFile(context) ?: return null
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source -> FileOutputStream(file).use { source.copyTo(it) } }
            file.absolutePath
        } catch (e: Exception) {
            file.delete()
            null
        }
    }

    /**
     * 日志文件：外部文件目录（不可用时内部文件目录）下的 log/aroma_iot.log
     */
    fun getLogFile(context: Context): File {
        val root = context.getExternalFilesDir(null) ?: context.filesDir
        return File(File(root, "log"), "aroma_iot.log")
    }

    /**
     * 清除缓存：删除内部与外部缓存目录下的全部内容，目录本身保留
     */
    fun clearAllCache(context: Context) {
        deleteChildren(context.cacheDir)
        context.externalCacheDir?.let { deleteChildren(it) }
    }

    private fun deleteChildren(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}
