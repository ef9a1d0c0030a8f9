/*
 * A modal tips dialog whose title, message and button labels are collected through chained setters
 * and applied to the views when the dialog is first created. An empty title or button label hides
 * the matching view, and an empty cancel label also hides its divider. A button click dismisses
 * the dialog and then calls the listener, passing the stored type to onConfirm. Setters called
 * after onCreate has run change only the fields, because the views are filled in once by init.
 */
package com.vallato.framework.weight.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.vallato.framework.R
import com.vallato.framework.utils.AppUtils

/**
 * 提示弹窗
 *
 */
class TipsDialog : BaseDialog, View.OnClickListener {
	
	interface OnTipsListener {
		fun onConfirm(type: Int)
		fun onCancel()
	}
	
	private lateinit var tipsTitle: TextView
	private var title: String? = null
	
	private lateinit var tipsContent: TextView
	private var content: String? = null
	
	private lateinit var textCancel: TextView
	/**
	 * A null or empty value hides both the cancel button and cancelLine.
	 */
	private var cancel: String? = null
	
	private lateinit var textConfirm: TextView
	private var confirm: String? = null
	
	private lateinit var cancelLine: View
	
	private var listener: OnTipsListener? = null
	/**
	 * Passed back unchanged to onConfirm so one listener can tell dialogs apart; it stays 0 unless
	 * the two-argument listener setter is used.
	 */
	private var type = 0
	
	constructor(context: Context) : this(context, R.style.dialog_frame)
	constructor(context: Context, themeResId: Int) : super(context, themeResId)
	
	/**
	 * Setters return this dialog so calls can be chained.
	 */
	fun title(title: String): TipsDialog {
		this.title = title
		return this
	}
	
	fun title(title: Int): TipsDialog {
		// The resource is resolved at once with the dialog's context, so the string is fixed when
		// this is called.
		this.title = AppUtils.getString(context, title)
		return this
	}
	
	fun content(content: String): TipsDialog {
		this.content = content
		return this
	}
	
	fun cancel(cancel: String): TipsDialog {
		this.cancel = cancel
		return this
	}
	
	fun cancel(cancel: Int): TipsDialog {
		this.cancel = AppUtils.getString(context, cancel)
		return this
	}
	
	fun confirm(confirm: String): TipsDialog {
		this.confirm = confirm
		return this
	}
	
	fun confirm(confirm: Int): TipsDialog {
		this.confirm = AppUtils.getString(context, confirm)
		return this
	}
	
	fun listener(listener: OnTipsListener): TipsDialog {
		this.listener = listener
		return this
	}
	
	fun listener(listener: OnTipsListener, type: Int): TipsDialog {
		this.listener = listener
		this.type = type
		return this
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.dialog_tips)
		// Outside touches and the back key do not close the dialog; only a visible button click
		// dismisses it.
		setCanceledOnTouchOutside(false)
		setCancelable(false)
		tipsTitle = findViewById(R.id.tips_title)
		tipsContent = findViewById(R.id.tips_content)
		textCancel = findViewById(R.id.text_cancel)
		textConfirm = findViewById(R.id.text_confirm)
		cancelLine = findViewById(R.id.cancel_line)
		initDialogSize(1.2)
		init()
	}
	
	private fun init() {
		if (TextUtils.isEmpty(title)) {
			tipsTitle.visibility = View.GONE
		} else {
			tipsTitle.visibility = View.VISIBLE
			tipsTitle.text = title
		}
		
		// content is assigned even when it is null, which leaves the message empty instead of
		// hidden.
		tipsContent.text = content
		if (TextUtils.isEmpty(cancel)) {
			textCancel.visibility = View.GONE
			cancelLine.visibility = View.GONE
		} else {
			textCancel.visibility = View.VISIBLE
			cancelLine.visibility = View.VISIBLE
			textCancel.text = cancel
			// Click handling is attached only when the button is shown.
			textCancel.setOnClickListener(this)
		}
		
		if (TextUtils.isEmpty(confirm)) {
			textConfirm.visibility = View.GONE
		} else {
			textConfirm.visibility = View.VISIBLE
			textConfirm.text = confirm
			textConfirm.setOnClickListener(this)
		}
	}
	
	override fun onClick(v: View?) {
		// The dialog is dismissed before the listener runs, so callbacks see it already closed.
		dismiss()
		if (listener != null) {
			// Clicks from any other view id dismiss the dialog without calling the listener.
			if (v?.id == R.id.text_cancel) {
				listener!!.onCancel()
			} else if (v?.id == R.id.text_confirm) {
				listener!!.onConfirm(type)
			}
		}
	}
	
	/**
	 * Each init() returns a new dialog; nothing static keeps its context.
	 */
	companion object {
		fun init(context: Context?): TipsDialog {
			// A null context fails here with a NullPointerException.
			return TipsDialog(context!!)
		}
		
		fun init(context: Context, themeResId: Int): TipsDialog {
			return TipsDialog(context, themeResId)
		}
	}
}
