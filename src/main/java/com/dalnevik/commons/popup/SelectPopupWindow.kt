/*
 * Builds a selection popup that slides in from the bottom of the screen. The private init inflates
 * the layout and wires the cancel row, chained calls then add title rows, option rows and cancel
 * text to the inflated list, and show displays it. The color, size and back fields are read when
 * each row is built, so set them before the select or cancel call they should affect. Option rows
 * carry their index as the view tag, and onClick passes that tag to the listener.
 */
package com.dalnevik.commons.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity

import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.DensityUtils
import com.dalnevik.commons.R

/**
 * Popup that stacks string rows in a vertical list above a cancel row. It is built by chained
 * calls, and each call returns the same popup it was called on.
 */
class SelectPopupWindow : PopupWindow(), OnClickListener {
    private lateinit var context: Context
    private lateinit var view: View
    private lateinit var selectLinear: LinearLayout
    private lateinit var textCancel: TextView
    private var listener: OnPopupSelectListener? = null
    /**
     * Color resource id that AppUtils.getColor resolves when option rows and the short cancel
     * overloads are styled.
     */
    private var color = Color.GRAY
    /**
     * Text size for TextView.textSize, which reads it as sp, so 15 gives 15sp rows.
     */
    private var size = 15
    /**
     * Row padding in pixels, with zero meaning not yet computed; the first row built fills it from
     * DensityUtils and every later row reuses it.
     */
    private var padding = 0
    private var back = 0
    /**
     * Must run before any other method, because it sets the lateinit context and views that the
     * builders use; MATCH_PARENT on both axes makes the popup cover the whole window.
     */
    private fun init(context: Context): SelectPopupWindow {
        this.context = context
        isOutsideTouchable = true
        isFocusable = true

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT

        //设置view
        view = LayoutInflater.from(context).inflate(R.layout.popup_select, null, false)
        selectLinear = view.findViewById(R.id.select_linear)
        textCancel = view.findViewById(R.id.text_cancel)
        // The cancel row has no tag, so a click on it only dismisses the popup.
        textCancel.setOnClickListener(this)
        return this
    }

    fun title(@StringRes title: Int, size: Int, @ColorRes color: Int, @DrawableRes back: Int): SelectPopupWindow {
        return title(AppUtils.getString(context, title), size, color, back)
    }

    /**
     * Title rows use the size and color passed here and leave the fields unchanged; they get no
     * click listener.
     */
    fun title(title: String, size: Int, @ColorRes color: Int, @DrawableRes back: Int): SelectPopupWindow {
        val text = TextView(context)
        text.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        text.text = title
        text.setBackgroundResource(back)
        text.textSize = size.toFloat()
        text.setTextColor(AppUtils.getColor(color))
        text.gravity = Gravity.CENTER
        if (padding == 0) {
            padding = DensityUtils.dip2px("18dp")
        }
        text.setPadding(padding, padding, padding, padding)
        selectLinear.addView(text)
        return this
    }

    fun color(@ColorRes color: Int): SelectPopupWindow {
        this.color = color
        return this
    }

    fun size(size: Int): SelectPopupWindow {
        this.size = size
        return this
    }

    /**
     * Reads the current size and color fields, so size(18) followed by cancel("Cancel") gives an
     * 18sp cancel row.
     */
    fun cancel(cancel: String): SelectPopupWindow {
        textCancel.text = cancel
        textCancel.textSize = size.toFloat()
        textCancel.setTextColor(AppUtils.getColor(color))
        return this
    }

    fun cancel(@StringRes cancel: Int): SelectPopupWindow {
        return cancel(AppUtils.getString(context, cancel))
    }

    fun cancel(cancel: String, size: Int, @ColorRes color: Int): SelectPopupWindow {
        textCancel.text = cancel
        textCancel.textSize = size.toFloat()
        textCancel.setTextColor(AppUtils.getColor(color))
        return this
    }

    fun cancel(@StringRes cancel: Int, size: Int, @ColorRes color: Int): SelectPopupWindow {
        return cancel(AppUtils.getString(context, cancel), size, color)
    }

    fun listener(listener: OnPopupSelectListener): SelectPopupWindow {
        this.listener = listener
        return this
    }

    fun back(@DrawableRes back: Int): SelectPopupWindow {
        this.back = back
        return this
    }

    /**
     * Tags restart at 0 on every call: for ["Camera", "Album"], tapping Album reports position 1.
     */
    fun select(array: Array<String>): SelectPopupWindow {
        val length = array.size
        for (i in 0 until length) {
            val text = getText()
            text.text = array[i]
            text.tag = i
            if (i < array.size) {
                text.setBackgroundResource(back)
            }
            selectLinear.addView(text)
        }
        return this
    }

    fun select(@ArrayRes array: Int): SelectPopupWindow {
        return select(AppUtils.getArray(context, array)!!)
    }

    /**
     * Overwrites the shared fields first, so later cancel(String) and select calls inherit this
     * size, color and background.
     */
    fun select(array: Array<String>, size: Int, @ColorRes color: Int, @DrawableRes back: Int): SelectPopupWindow {
        this.color = color
        this.size = size
        this.back = back
        return select(array)
    }

    fun select(@ArrayRes array: Int, size: Int, @ColorRes color: Int, @DrawableRes back: Int): SelectPopupWindow {
        return select(AppUtils.getArray(context, array)!!, size, color, back)
    }

    private fun getText(): TextView {
        val text = TextView(context)
        text.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        text.textSize = size.toFloat()
        text.setTextColor(AppUtils.getColor(color))
        text.gravity = Gravity.CENTER
        if (padding == 0) {
            padding = DensityUtils.dip2px("18dp")
        }
        text.setPadding(padding, padding, padding, padding)
        text.setOnClickListener(this)
        return text
    }

    /**
     * The context given to init must be a FragmentActivity or this cast throws; the popup is
     * placed on the decor view at the bottom edge with no offset.
     */
    fun show() {
        //设置style
        contentView = view
        animationStyle = R.style.anim_bottom
        //设置底部弹出
        showAtLocation((context as FragmentActivity).window.decorView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * The popup is dismissed before the listener runs, and the tag set in select becomes the
     * reported position.
     */
    override fun onClick(v: View?) {
        dismiss()
        if (v!!.tag != null) {
            listener!!.onSelect((v.tag as Int?)!!)
        }
    }

    interface OnPopupSelectListener {
        fun onSelect(position: Int)
    }

    companion object {
        /**
         * Every init call builds a new popup for the given context, which is not kept here.
         */
        fun init(context: Context): SelectPopupWindow {
            return SelectPopupWindow().init(context)
        }
    }
}
