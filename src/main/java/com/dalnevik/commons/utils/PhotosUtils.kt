/*
 * Takes a photo with the camera or picks one or several images, compresses them with Luban into
 * the external cache directory and hands the results to a listener. One shared instance is used.
 * The companion init stores the context, launcher registers both activity result launchers on it,
 * and only then can takePhoto or pickPhoto be called. Each result goes to a compression overload
 * and then to compressListener, which calls the single or multiple listener depending on the mode
 * chosen in launcher.
 */
package com.dalnevik.commons.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.vallato.framework.utils.FileUtils
import java.io.File
import java.util.Locale
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class PhotosUtils {
    /**
     * Must be a FragmentActivity when launcher is called, since it is cast to one to register the
     * launchers.
     */
    private var context: Context? = null
    private var listener: OnPhotosListener? = null
    private var multiplelistener: OnMultiplePhotosListener? = null

    /**
     * 回调的文件
     */
    private var file: File? = null

    /**
     * 回调的多个文件
     */
    private var fileList: MutableList<File>? = null

    private var takeLauncher: ActivityResultLauncher<Uri>? = null

    private var pickLauncher: ActivityResultLauncher<String>? = null

    private var multiple = false
    /**
     * Number of images picked in the current multiple selection; the multiple listener fires once
     * this many compressed files have arrived.
     */
    private var fileSize = 0


    fun init(context: Context?): PhotosUtils {
        this.context = context
        // Returns the shared companion instance rather than this object.
        return instance!!
    }

    fun listener(listener: OnPhotosListener) {
        this.listener = listener
    }

    fun listener(listener: OnMultiplePhotosListener) {
        this.multiplelistener = listener
    }

    /**
     * AndroidX requires launchers to be registered before the activity is started, so this has to
     * run early, for example during onCreate.
     */
    fun launcher(multiple: Boolean): PhotosUtils {
        this.multiple = multiple
        takeLauncher()
        pickLauncher()
        return instance!!
    }

    private fun takeLauncher() {
        takeLauncher = (context as FragmentActivity).registerForActivityResult(ActivityResultContracts.TakePicture()) {
            if (it) {
                compression(file!!)
            }
        }
    }

    fun pickLauncher() {
        pickLauncher = if (multiple) {
            // The collected results are reset when the launchers are registered and before each pick is compressed.
            fileList = mutableListOf()
            (context as FragmentActivity).registerForActivityResult(ActivityResultContracts.GetMultipleContents()) {
                if (it.isNotEmpty() && multiplelistener != null) {
                    val fileList = mutableListOf<File>()
                    for (uri in it) {
                        fileList.add(File(FileUtils.getImageAbsolutePath(context, uri)))
                    }
                    fileSize = fileList.size
                    this@PhotosUtils.fileList = mutableListOf()
                    compression(fileList)
                }
            }
        } else {
            (context as FragmentActivity).registerForActivityResult(ActivityResultContracts.GetContent()) {
                if (it != null) {
                    compression(File(FileUtils.getImageAbsolutePath(context, it)))
                }
            }
        }
    }


    fun pickPhoto() {
        pickLauncher!!.launch("image/*")
    }


    fun takePhoto() {
        // The target file is kept so the camera callback knows which file to compress. The
        // FileProvider authority is the package name plus .fileProvider and must match the
        // provider declared in the manifest.
        file = FileUtils.getImageFile(context)
        val uri = FileProvider.getUriForFile(
            context!!,
            context!!.packageName + ".fileProvider",
            file!!
        )
        takeLauncher!!.launch(uri)
    }


    private fun compression(file: File) {
        // Images below 100 KB are left uncompressed, and GIFs or empty paths are filtered out of
        // compression.
        Luban.with(context).load(file).ignoreBy(100).setTargetDir(FileUtils.getExternalCacheDir(context!!)!!.absolutePath)
            .filter { path -> !(TextUtils.isEmpty(path) || path.lowercase(Locale.ROOT).endsWith(".gif")) }
            .setCompressListener(compressListener)
            .launch()
    }

    private fun compression(files: List<File>) {
        Luban.with(context).load(files).ignoreBy(100).setTargetDir(FileUtils.getExternalCacheDir(context!!)!!.absolutePath)
            .filter { path -> !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault()).endsWith(".gif")) }
            .setCompressListener(compressListener)
            .launch()
    }

    private val compressListener = object : OnCompressListener {

        override fun onStart() {}

        override fun onSuccess(file: File?) {
            // Files are collected one success at a time; with three picked images fileSize is 3
            // and onMultiple is called on the third success.
            if (multiple) {
                fileList!!.add(file!!)
                if (fileList!!.size == fileSize) {
                    multiplelistener!!.onMultiple(fileList!!)
                }
            } else {
                listener!!.onPhoto(file!!)
            }
        }

        override fun onError(e: Throwable?) {

        }

    }

    interface OnPhotosListener {
        fun onPhoto(file: File)
    }

    interface OnMultiplePhotosListener {
        fun onMultiple(files: List<File>)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: PhotosUtils? = null
        fun init(context: Context?): PhotosUtils {
            if(instance == null) {
                instance = PhotosUtils()
            }
            return instance!!.init(context)
        }
    }
}
