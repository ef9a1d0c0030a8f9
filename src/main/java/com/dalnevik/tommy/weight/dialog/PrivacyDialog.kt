/*
 * Shows the user-agreement consent prompt, which cannot be closed by Back or by an outside touch,
 * so only its buttons end it. init formats the agreement title, wrapped in 《》, into the
 * privacy_content text, then colours that part and makes it clickable, with this dialog as the
 * span listener. Tapping the span opens WebActivity on the agreement page. A button click saves
 * the choice to preferences, runs the application's privacy() on agreement, notifies the optional
 * listener and then dismisses.
 */
package com.dalnevik.tommy.weight.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.DensityUtils
import com.vallato.framework.weight.dialog.BaseDialog
import com.dalnevik.commons.utils.SpannableUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.app.AromaIotApplication
import com.dalnevik.tommy.app.ServiceApi
import com.dalnevik.tommy.databinding.DialogPrivacyBinding
import com.dalnevik.tommy.ui.activity.user.WebActivity

class PrivacyDialog(context: Context) : BaseDialog(context, 2131689848),
    View.OnClickListener, SpannableUtils.OnSpanClickListener {
    private lateinit var mBind: DialogPrivacyBinding
    /**
     * Stays null when the one-argument constructor is used; the choice is still saved, but no one
     * is notified.
     */
    private var listener: OnPrivacyListener? = null

    constructor(context: Context, listener: OnPrivacyListener) : this(context) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_privacy,
            null,
            false
        )
        setContentView(mBind.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        init()
    }

    private fun init() {
        mBind.click = this
        // Height is DensityUtils.getHeight() divided by 1.5 and truncated; for example, 1920 gives
        // 1280.
        initDialogSize(1.2, (DensityUtils.getHeight() / 1.5).toInt())
        var content = AppUtils.getString(context, R.string.user_agreement)
        // The same bracketed string is both the format argument and the span target, so the span
        // matches exactly the text that was inserted.
        content = "《$content》"
        val contentStr = AppUtils.format(
            context,
            R.string.privacy_content,
            content
        )
        SpannableUtils.setSpannableColor(
            mBind.privacyContent,
            contentStr,
            content,
            R.color.login_btn,
            this
        )
    }

    override fun onClick(view: View?) {
        // Any click other than btn_agree counts as a refusal and is stored as false.
        val isAgree = view!!.id == R.id.btn_agree
        AromaIotApplication.get().preferences.privacy = isAgree
        if (isAgree) {
            // Runs only on agreement, after the preference has been saved.
            AromaIotApplication.get().privacy()
            listener?.onAgree()
        } else {
            listener?.onDisagree()
        }
        dismiss()
    }

    override fun onSpanClick() {
        // 用户协议
        WebActivity.startActivity(
            context, AppUtils.getString(
                context,
                R.string.user_agreement
            ), ServiceApi.PRIVACY_AGREEMENT
        )
    }

    interface OnPrivacyListener {
        fun onAgree()
        fun onDisagree()
    }
}
