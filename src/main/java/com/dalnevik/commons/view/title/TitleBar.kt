/*
 * Inflates a back item, title and optional right-hand item into this FrameLayout, styles them from
 * ConfigVo's title settings, then lets XML attributes override text and back visibility. Config
 * styling runs first in init so that layout attributes win. The back item's default click goes to
 * onClick, which walks the context chain to its Activity and closes the top screen; setBackClick
 * replaces that. setOther and setOtherDraw reveal the right-hand item, which starts hidden.
 */
package com.dalnevik.commons.view.title

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.vallato.framework.ui.FrameworkFragmentActivity
import com.vallato.framework.utils.IntentUtils
import com.dalnevik.commons.R
import com.dalnevik.commons.config.ConfigVo
import com.dalnevik.commons.config.TitleBarVo
import com.dalnevik.commons.databinding.LayoutTitleBarBinding

/**
 * 标题栏：左侧返回、中间标题、右侧可选文字或图标。
 * Styled from the "title" entry of config.json; the XML attributes back (show the back item,
 * default true), backText and title override it per layout.
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Declared before the init block so it is inflated by the time init runs; it is attached
     * directly to this layout.
     */
    private val bind: LayoutTitleBarBinding =
        LayoutTitleBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        applyConfig()
        bind.titleOther.visibility = View.GONE
        bind.titleBack.setOnClickListener(this)
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.title_bar)
            bind.titleBack.visibility =
                if (ta.getBoolean(R.styleable.title_bar_back, true)) View.VISIBLE else View.INVISIBLE
            ta.getText(R.styleable.title_bar_backText)?.let { bind.titleBack.text = it }
            ta.getText(R.styleable.title_bar_title)?.let { bind.titleTitle.text = it }
            ta.recycle()
        }
    }

    /**
     * Each style value is applied on its own, so a value missing from config.json only leaves that
     * part with the layout's default.
     */
    private fun applyConfig() {
        // Any exception from ConfigVo.get, as well as a null config or title, skips all styling
        // and keeps the layout defaults.
        val vo: TitleBarVo = (try {
            ConfigVo.get()?.title
        } catch (e: Exception) {
            null
        }) ?: return
        // A bad background such as "#zz" makes parseColor throw, yet the sizes and colours below
        // are still applied.
        runCatching { background(vo.background) }
        runCatching { bind.titleView.setPadding(vo.paddingLeft, vo.paddingTop, vo.paddingLeft, 0) }
        // A size of 0 or below means unset and keeps the layout's text size; sizes are in sp.
        runCatching { if (vo.titleSize > 0) bind.titleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, vo.titleSize.toFloat()) }
        runCatching { bind.titleTitle.setTextColor(vo.titleColor) }
        runCatching { if (vo.backSize > 0) bind.titleBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, vo.backSize) }
        runCatching { bind.titleBack.setTextColor(vo.backColor) }
        runCatching {
            // The icon goes at the start of the back text; a name that matches nothing leaves the
            // layout's icon in place.
            val draw = drawableId(vo.backDraw)
            if (draw != 0) bind.titleBack.setCompoundDrawablesRelativeWithIntrinsicBounds(draw, 0, 0, 0)
        }
        runCatching { if (vo.otherSize > 0) bind.titleOther.setTextSize(TypedValue.COMPLEX_UNIT_SP, vo.otherSize.toFloat()) }
        runCatching { bind.titleOther.setTextColor(vo.otherColor) }
    }

    /** A value starting with '#' is a colour, anything else the name of a drawable or colour. */
    private fun background(background: String?) {
        if (background.isNullOrEmpty()) return
        if (background.startsWith("#")) {
            // parseColor accepts #RRGGBB or #AARRGGBB and throws on anything else, which
            // applyConfig catches.
            bind.titleView.setBackgroundColor(Color.parseColor(background))
            return
        }
        // A name is tried as drawable or mipmap first, then as a colour resource; if neither
        // exists the background is left unchanged.
        val draw = drawableId(background)
        if (draw != 0) {
            bind.titleView.setBackgroundResource(draw)
        } else {
            val color = resources.getIdentifier(background, "color", context.packageName)
            if (color != 0) bind.titleView.setBackgroundColor(ContextCompat.getColor(context, color))
        }
    }

    /** Drawable or mipmap resource of that name in the app package; 0 when there is none. */
    private fun drawableId(name: String?): Int {
        if (name.isNullOrEmpty()) return 0
        val draw = resources.getIdentifier(name, "drawable", context.packageName)
        // When both types have the name, the drawable wins.
        if (draw != 0) return draw
        return resources.getIdentifier(name, "mipmap", context.packageName)
    }

    fun setTitle(title: String?) {
        bind.titleTitle.text = title
    }

    fun setTitle(@StringRes title: Int) {
        bind.titleTitle.setText(title)
    }

    /**
     * Shows text on the right in the given colour; any icon set before is removed.
     */
    fun setOther(@StringRes other: Int, @ColorRes color: Int, listener: OnClickListener?) {
        bind.titleOther.visibility = View.VISIBLE
        bind.titleOther.setText(other)
        // A colour of 0 keeps the current text colour, normally the config's otherColor.
        if (color != 0) bind.titleOther.setTextColor(ContextCompat.getColor(context, color))
        bind.titleOther.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        bind.titleOther.setOnClickListener(listener)
    }

    /**
     * Shows only an icon on the right; any text set before is cleared.
     */
    fun setOtherDraw(@DrawableRes draw: Int, listener: OnClickListener?) {
        bind.titleOther.visibility = View.VISIBLE
        bind.titleOther.text = ""
        bind.titleOther.setCompoundDrawablesRelativeWithIntrinsicBounds(draw, 0, 0, 0)
        bind.titleOther.setOnClickListener(listener)
    }

    /**
     * Replaces the default back action; the listener gets the view with id title_back.
     */
    fun setBackClick(listener: OnClickListener?) {
        // Passing null leaves the back item without an action, since onClick is no longer
        // attached.
        bind.titleBack.setOnClickListener(listener)
    }

    /**
     * Default back action: pops the top fragment of a FrameworkFragmentActivity (which finishes
     * the activity when none is left), otherwise finishes the activity.
     */
    override fun onClick(v: View?) {
        // Nothing happens when the context does not lead to an Activity, e.g. a view built with
        // the application context.
        val activity = findActivity(context) ?: return
        if (activity is FrameworkFragmentActivity) {
            activity.popBackStack()
        } else {
            IntentUtils.finishRight(activity)
        }
    }

    private fun findActivity(context: Context): Activity? {
        var c: Context? = context
        // Unwraps wrappers such as ContextThemeWrapper until an Activity is found; a context that
        // is not a wrapper ends the search with null.
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
