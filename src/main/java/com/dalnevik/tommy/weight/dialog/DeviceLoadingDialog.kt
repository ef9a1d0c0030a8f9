/*
 * Shows a dialog with a spinning icon and a countdown that reports to OnLoadOutListener. show()
 * restarts a one-second Timer. When the count reaches zero, the dialog is dismissed on the UI
 * thread and onLoadOut(true) is sent. Closing by click, back key or dismiss reports
 * onLoadOut(false) and stops both the timer and the animation.
 */
package com.dalnevik.tommy.weight.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.databinding.DataBindingUtil

import com.vallato.framework.weight.dialog.BaseDialog
import com.dalnevik.tommy.R
import com.dalnevik.tommy.databinding.DialogDeviceLoadingBinding

import java.util.Timer
import java.util.TimerTask

class DeviceLoadingDialog(context: Context, var listener: OnLoadOutListener) :
    BaseDialog(context, R.style.MyDialogStyle),
    DialogInterface.OnDismissListener, View.OnClickListener {
    private lateinit var loadingBind: DialogDeviceLoadingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingBind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_device_loading,
            null,
            false
        )
        loadingBind.click = this
        // A full turn about the icon's centre every 800 ms, repeated without end because -1 is
        // Animation.INFINITE.
        val rotateAnim = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnim.interpolator = LinearInterpolator()
        rotateAnim.duration = 800
        rotateAnim.repeatCount = -1
        loadingBind.ivLoading.startAnimation(rotateAnim)
        setContentView(loadingBind.root)
        // Outside touches are ignored, but the back key still cancels, which ends in onDismiss.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        val window = window!!
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
        setOnDismissListener(this)
    }

    private var count = 90
    private var mTimer: Timer? = null
    override fun show() {
        super.show()
        // Cancels any earlier timer, so repeated show() calls never run two countdowns.
        timerCancel()
        count = 90
        mTimer = Timer()
        // The first tick runs at once, so count reaches 0 on the 90th tick, about 89 s after
        // show().
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                count--
                if (count <= 0) {
                    // Timer threads must not touch the dialog, so dismissal is posted to the
                    // icon's UI thread; dismiss() also leads to onDismiss, so the listener hears
                    // false as well as true.
                    loadingBind.ivLoading.post {
                        dismiss()
                        listener.onLoadOut(true)
                    }
                }
            }
        }, 0, 1000)
    }

    private fun timerCancel() {
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer!!.purge()
            mTimer = null
        }
    }

    /**
     * Runs on every dismissal, so the countdown and animation stop however the dialog closes.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        timerCancel()
        loadingBind.ivLoading.clearAnimation()
        listener.onLoadOut(false)
    }

    /**
     * dismiss() also runs onDismiss, so a click reports false through both paths.
     */
    override fun onClick(v: View?) {
        dismiss()
        listener.onLoadOut(false)
    }

    interface OnLoadOutListener {
        fun onLoadOut(out: Boolean)
    }
}
