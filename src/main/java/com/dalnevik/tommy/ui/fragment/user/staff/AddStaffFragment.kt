/*
 * Runs a form for adding a staff account by either phone number or email. `init` registers this
 * fragment on the EventBus and binds itself as click handler, along with the email flag and the
 * current area. The radio group switches the email flag, and an `AreaEvent` replaces the area.
 * Confirm checks the account, then sends `AddStaffReq`. A true response pops the screen and posts
 * a `RecyclerRefreshEvent`. The EventBus registration made in `init` is removed in
 * `onDestroyView`.
 */
package com.dalnevik.tommy.ui.fragment.user.staff

import android.view.View
import android.widget.RadioGroup

import com.vallato.framework.utils.StringUtils
import com.dalnevik.commons.bean.AreaVo
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.databinding.FragmentAddStaffBinding
import com.dalnevik.tommy.event.RecyclerRefreshEvent
import com.dalnevik.tommy.event.user.AreaEvent
import com.dalnevik.tommy.request.user.staff.AddStaffReq

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 添加员工Fragment
 */
class AddStaffFragment :
	BaseRequestFragment<FragmentAddStaffBinding>(),
	RadioGroup.OnCheckedChangeListener,
	View.OnClickListener {

	/**
	 * True while the email radio is checked; it picks the validation rule and the error tip, and
	 * it is sent with the request.
	 */
	private var email = false
	private var areaVo = AreaVo.getArea()

	override fun getLayoutId(): Int = R.layout.fragment_add_staff

	override fun init() {
		EventBus.getDefault().register(this)
		mBind!!.apply {
			click = this@AddStaffFragment
			email = this@AddStaffFragment.email
			area = areaVo
			groupAccount.setOnCheckedChangeListener(this@AddStaffFragment)
		}
	}

	/**
	 * Keeps the field and the binding in step, so the layout can switch with the account type.
	 */
	override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
		this.email = checkedId == R.id.radio_email
		mBind!!.email = email
	}

	/**
	 * POSTING delivers on the thread that posted the event, so the binding is updated on that
	 * thread.
	 */
	@Subscribe(threadMode = ThreadMode.POSTING)
	fun onAreaEvent(event: AreaEvent) {
		this.areaVo = event.areaVo
		mBind!!.area = areaVo
	}


	override fun onClick(v: View?) {
		when (v!!.id) {
			R.id.area_code -> {
				// Passes value 0 with no data to the host listener; a new area reaches this
				// fragment only through `onAreaEvent`.
				fragmentValueListener.onFragmentValue(0, null)
			}

			R.id.btn_confirm -> {
				val account = mBind!!.editAccount.text.toString()

				// The check uses the email flag and the area code, so the same text can pass for
				// one mode and fail for the other.
				if (!StringUtils.isAccount(
						email,
						areaVo.code,
						account
					)
				) {
					CommonsUtils.showTips(context, if (email) R.string.login_email_tips else R.string.login_telephone_tips)
					return
				}

				AddStaffReq(
					this,
					this,
					this,
					areaVo.code,
					account,
					email
				)
			}
		}
	}

	override fun onParseSuccess(requestId: Int, parseData: Any?, parseCache: Boolean, callBackData: Any?) {
		// Response of AddStaffReq
		if (requestId == AddStaffReq.HASH_CODE) {
			// The response data is cast straight to Boolean, so any other type throws here.
			if (parseData as Boolean) {
				showSuccess(R.string.done)
				popBackStack()

				EventBus.getDefault().post(RecyclerRefreshEvent())
			} else {
				showFailed(R.string.fail)
			}
		}
	}

	/**
	 * Unregisters before calling super, matching the registration in `init`.
	 */
	override fun onDestroyView() {
		EventBus.getDefault().unregister(this)
		super.onDestroyView()
	}
}
