/*
 * Sizes a dialog window from the screen width. The width is the screen width divided by a scale,
 * and the height either wraps the content or is given. The one-argument overload passes
 * WRAP_CONTENT to the two-argument one, which writes the window attributes.
 */
package com.vallato.framework.weight.dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import com.vallato.framework.utils.DensityUtils

/**
 * 弹窗基类
 */
open class BaseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * Sets the window width to the screen width divided by scale, so 1.2 gives about 83% of the
     * screen. The height wraps its content. Call after setContentView.
     */
    fun initDialogSize(scale: Double) {
        initDialogSize(scale, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Same width rule, with the height given in pixels (or a LayoutParams constant).
     */
    fun initDialogSize(scale: Double, height: Int) {
        // A dialog with no window has nothing to size, so the call changes nothing.
        val window = window ?: return
        val params = window.attributes
        // toInt truncates the quotient: if getWidth returns 1080, a scale of 1.2 gives 900 px.
        params.width = (DensityUtils.getWidth() / scale).toInt()
        params.height = height
        // Assigning the attributes back is the step that applies the new size to the window.
        window.attributes = params
    }
}
