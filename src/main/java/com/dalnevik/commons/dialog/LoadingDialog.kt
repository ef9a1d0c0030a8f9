/*
 * Shows a loading spinner that the back key can cancel but a tap outside cannot. If ConfigVo names
 * a drawable in loadingDraw, that name is looked up as a drawable in the app package and set as
 * the progress bar's indeterminate drawable. Otherwise the layout's default spinner is kept.
 */
package com.dalnevik.commons.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.vallato.framework.R
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.weight.dialog.BaseDialog
import com.dalnevik.commons.config.ConfigVo

class LoadingDialog(context: Context) :BaseDialog(context, R.style.dialog_style){



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.dalnevik.commons.R.layout.dialog_loading)
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        val load_view = findViewById<LinearLayout>(com.dalnevik.commons.R.id.load_view)
        val progress_bar = findViewById<ProgressBar>(com.dalnevik.commons.R.id.progress_bar)
        if (!TextUtils.isEmpty(ConfigVo.get().loadingDraw)){
            // getIdentifier returns 0 when no drawable has that name, and that 0 is passed on to
            // AppUtils.getDrawable unchanged.
            val resourceID = context.resources.getIdentifier(
                ConfigVo.get().loadingDraw, "drawable", context.packageName
            )
            progress_bar.indeterminateDrawable = AppUtils.getDrawable(resourceID)
        }
    }

}
