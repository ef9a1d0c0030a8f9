/*
 * A modal dialog that asks for one line of text, with its title and hint chosen by the INPUT kind
 * and the field pre-filled with the current value. onCreate wires clicks from the binding to this
 * dialog and disables closing by touching outside; onStart runs on every show, resets the error
 * label and fills the fields. On confirm, empty text shows the error label and keeps the dialog
 * open. Otherwise the keyboard is hidden, the dialog is dismissed, and only then does the listener
 * receive the text.
 */
package com.dalnevik.tommy.weight.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.weight.dialog.BaseDialog
import com.dalnevik.tommy.R
import com.dalnevik.tommy.databinding.DialogInputBinding

class InputDialog(
    context: Context,
    var type: INPUT,
    var input: String,
    var listener: OnInputListener
) :
    BaseDialog(context, 2131689848), View.OnClickListener {
    /**
     * Built on first access, which happens in onCreate, so later shows reuse the same views.
     */
    private val inputBinding: DialogInputBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_input,
            null,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inputBinding.click = this
        setContentView(inputBinding.root)
        setCanceledOnTouchOutside(false)
        initDialogSize(1.2)
    }

    override fun onStart() {
        // Reset on every start so an error shown by an earlier empty confirm does not remain.
        inputBinding.tvPoint.visibility = View.INVISIBLE
        when (type) {
            INPUT.NICKNAME -> {
                inputBinding.tvTitle.text = AppUtils.getString(context, R.string.personal_change_nickname)
                inputBinding.editInput.hint = AppUtils.getString(context, R.string.enter_new_nickname)
            }

            INPUT.STAFF -> {
                inputBinding.tvTitle.text = AppUtils.getString(context, R.string.edit_staff_nickname)
                inputBinding.editInput.hint = AppUtils.getString(context, R.string.enter_new_nickname)
            }

            INPUT.GROUP -> {
                inputBinding.tvTitle.text = AppUtils.getString(context, R.string.add_group)
                inputBinding.editInput.hint = AppUtils.getString(context, R.string.new_group_name)
            }

            INPUT.DEVICE_NAME -> {
                inputBinding.tvTitle.text = AppUtils.getString(context, R.string.name_setting)
                inputBinding.editInput.hint = AppUtils.getString(context, R.string.device_name_tips)
            }

            INPUT.OIL_NAME -> {
                inputBinding.tvTitle.text = AppUtils.getString(context, R.string.fragrance)
                // Here the hint is the current value itself, so it stays visible if the user
                // clears the field.
                inputBinding.editInput.hint = input
            }
        }

        // Puts the cursor after the pre-filled text; for example, "Tom" gives selection 3.
        if (!TextUtils.isEmpty(input)) {
            inputBinding.editInput.setText(input)
            inputBinding.editInput.setSelection(input.length)
        }
    }

    override fun onClick(view: View?) {
        // Only the cancel and confirm ids are handled; clicks from any other view do nothing.
        when (view!!.id) {
            R.id.image_cancel -> dismiss()
            R.id.btn_confirm -> {
                // This local shadows the constructor's input and holds the edited text.
                // Whitespace-only text passes the check below, because isEmpty tests only for null
                // or zero length.
                val input = inputBinding.editInput.text.toString()
                if (TextUtils.isEmpty(input)) {
                    inputBinding.tvPoint.visibility = View.VISIBLE
                    return
                }
                AppUtils.hideKeyboard(inputBinding.editInput)
                dismiss()
                listener.onInput(input)
            }
        }
    }

    enum class INPUT {
        /**
         * 昵称
         */
        NICKNAME,

        /**
         * 员工备注名称
         */
        STAFF,

        /**
         * 分组名称
         */
        GROUP,

        /**
         * 设备名称
         */
        DEVICE_NAME,

        /**
         * 香薰名称
         */
        OIL_NAME
    }

    interface OnInputListener {
        fun onInput(value: String)
    }
}
