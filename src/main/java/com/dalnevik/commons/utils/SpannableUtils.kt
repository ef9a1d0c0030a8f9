/*
 * Builds styled text by finding a substring in a string and spanning its range with a pixel size,
 * a color, or a color plus a click handler. The get methods style only the first match and return
 * the builder. setSpannableColor styles every non-overlapping match and writes the result into a
 * TextView with the movement method that clicks need.
 */
package com.dalnevik.commons.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.vallato.framework.utils.AppUtils

object SpannableUtils {

    interface OnSpanClickListener {
        fun onSpanClick()
    }

    fun getSpannableSize(data: String, change: String, size: Int): SpannableStringBuilder {
        val location = getLocation(data, change)
        val spannableStringBuilder = SpannableStringBuilder(data)
        // The one-argument AbsoluteSizeSpan reads size as pixels, not scaled sp.
        spannableStringBuilder.setSpan(AbsoluteSizeSpan(size), location[0], location[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableStringBuilder
    }

    fun getSpannableColor(data: String, change: String, color: Int): SpannableStringBuilder {
        val location = getLocation(data, change)
        val spannableStringBuilder = SpannableStringBuilder(data)
        spannableStringBuilder.setSpan(ForegroundColorSpan(AppUtils.getColor(color)), location[0], location[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableStringBuilder
    }

    /**
     * Only the builder is returned, so the caller must set LinkMovementMethod on the displaying
     * TextView before clickableSpan reacts to taps.
     */
    fun getSpannableColor(data: String, change: String, color: Int, clickableSpan: ClickableSpan): SpannableStringBuilder {
        val location = getLocation(data, change)
        val spannableStringBuilder = SpannableStringBuilder(data)
        // The click span is INCLUSIVE_EXCLUSIVE, so text later inserted at its start joins the
        // clickable range, while the color span does not grow.
        spannableStringBuilder.setSpan(
            clickableSpan,
            location[0],
            location[1],
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(ForegroundColorSpan(AppUtils.getColor(color)), location[0], location[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableStringBuilder
    }

    fun setSpannableColor(textView: TextView, data: String, change: String, color: Int, listener: OnSpanClickListener) {
        val locations = getLocationList(data, change)
        val spannableStringBuilder = SpannableStringBuilder(data)
        for(location in locations){
            // A fresh ClickableSpan is made per match, each forwarding to the same listener, so
            // the callback cannot tell which occurrence was tapped.
            spannableStringBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener.onSpanClick()
                }
            }, location[0], location[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(ForegroundColorSpan(AppUtils.getColor(color)), location[0], location[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Hides the highlight drawn behind a span while it is pressed; LinkMovementMethod is what
        // routes touches to the ClickableSpans.
        textView.highlightColor = Color.TRANSPARENT
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannableStringBuilder
    }

    // Start and end index of the first occurrence of change in data
    private fun getLocation(data: String, change: String): IntArray {
        // Precondition: change must occur in data; otherwise indexOf returns -1, giving a negative
        // start that setSpan rejects.
        val location = IntArray(2)
        val start = data.indexOf(change)
        val end = start + change.length
        location[0] = start
        location[1] = end
        return location
    }

    // Start and end indices of every occurrence of change in data
    private fun getLocationList(data: String, change: String): List<IntArray> {
        val locationList = mutableListOf<IntArray>()
        var lastIndex = 0
        while (data.indexOf(change, lastIndex) != -1) {
            val location = IntArray(2)
            val start = data.indexOf(change, lastIndex)
            val end = start + change.length
            location[0] = start
            location[1] = end
            locationList.add(location)
            // Resuming after the match keeps matches non-overlapping: data "aaa" with change "aa"
            // yields only [0,2].
            lastIndex = start + change.length
        }
        return locationList
    }

}
