/*
 * Builds and shows a shared popup that lets the user choose where a photo comes from. init binds a
 * context and a PhotosUtils launcher, create builds a new SelectPopupWindow, photo styles it and
 * routes the chosen row, and show displays it. They must be called in that order, since create
 * reads the context with !! and photo and show read popup with !!.
 */
package com.dalnevik.tommy.utils

import android.content.Context

import com.dalnevik.commons.popup.SelectPopupWindow
import com.dalnevik.commons.utils.PhotosUtils
import com.dalnevik.tommy.R

class PopupUtils {
    companion object {
        private var instance: PopupUtils? = null
        fun get(): PopupUtils {
            if (instance == null) {
                instance = PopupUtils()
            }
            return instance!!
        }
    }

    private var context: Context? = null
    private var photos: PhotosUtils? = null
    private var popup: SelectPopupWindow? = null
    fun init(context: Context) {
        this.context = context
        photos = PhotosUtils.init(context).launcher(false)
    }

    fun create(): PopupUtils {
        popup = SelectPopupWindow.init(this.context!!)
        // Returns the shared instance for chaining, which is this object only when it was obtained
        // through get().
        return instance!!
    }

    fun photo(listener: PhotosUtils.OnPhotosListener): PopupUtils {
        // The caller's listener is attached to photos before the popup is configured, so the
        // chosen picture reaches the caller.
        photos?.listener(listener)
        popup!!.title(R.string.popup_select_photo_mode, 12, R.color.popup_text_top, R.drawable.back_popup_bottom_line)
                .size(20).color(R.color.popup_text).back(R.drawable.back_popup_bottom_line).cancel(R.string.cancel).select(R.array.photo_array).listener(object : SelectPopupWindow.OnPopupSelectListener {
                    // Row 0 opens the picker and row 1 opens the camera; any other position does
                    // nothing.
                    override fun onSelect(position: Int) {
                        when (position) {
                            0 -> photos!!.pickPhoto()
                            1 -> photos!!.takePhoto()
                        }
                    }
                })
        return instance!!
    }

    fun show() {
        popup!!.show()
    }
}
