/*
 * Grants another account access for a number of hours, to a group when hosted by GroupActivity and
 * otherwise to a device. A radio group switches between email and phone accounts. Tapping
 * area_code passes -2 to fragmentValueListener, and a new area arrives as an AreaEvent.
 * btn_complete validates the account and then sends GroupAuthReq or AuthReq with the hours from
 * AuthAdapter. The EventBus registration made in init is undone in onDestroyView, so the two must
 * stay paired.
 */
package com.dalnevik.tommy.ui.fragment.device

import android.view.View
import android.widget.RadioGroup
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.StringUtils
import com.dalnevik.commons.bean.AreaVo
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.adapter.auth.AuthAdapter
import com.dalnevik.tommy.bean.group.GroupVo
import com.dalnevik.tommy.databinding.FragmentAuthBinding
import com.dalnevik.tommy.event.user.AreaEvent
import com.dalnevik.tommy.request.auth.AuthReq
import com.dalnevik.tommy.request.group.GroupAuthReq
import com.dalnevik.tommy.ui.activity.group.GroupActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AuthFragment : BaseRequestFragment<FragmentAuthBinding>(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {

    override fun init() {
        EventBus.getDefault().register(this)
        mBind!!.click = this
        mBind!!.groupSelect.setOnCheckedChangeListener(this)
        mBind!!.email = email
        mBind!!.area = areaVo
        adapter = AuthAdapter(mBind!!.recyclerView)
        if (requireContext() is GroupActivity) {
            mBind!!.titleBar.setTitle(R.string.volume_auth)
        } else {
            // Outside GroupActivity the target is a device, whose id is read from the SERIALIZABLE
            // extra.
            id = requireActivity().intent.getSerializableExtra("SERIALIZABLE") as Long
            mBind!!.titleBar.setTitle(R.string.device_auth)
        }
    }

    private var adapter: AuthAdapter? = null
    private var id = 0L
    private var email = false
    private var areaVo: AreaVo = AreaVo.getArea()

    override fun onCheckedChanged(
        group: RadioGroup, checkedId: Int
    ) {
        // Any choice other than radio_email means a phone number, so the area code drop-down icon
        // is shown only in phone mode.
        email = checkedId == R.id.radio_email
        mBind!!.email = email
        mBind!!.areaCode.setCompoundDrawables(
            null,
            null,
            if (email) null else AppUtils.getDrawable(R.mipmap.ic_login_down),
            null
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.area_code -> fragmentValueListener.onFragmentValue(-2, null)
            R.id.btn_complete -> {
                val account = mBind!!.editMobile.text.toString()
                // The account is checked against the current mode and area code; on failure a tip
                // for that mode is shown and nothing is sent.
                if (!StringUtils.isAccount(
                        email, areaVo.code, account
                    )
                ) {
                    CommonsUtils.showTips(
                        requireContext(), if (email) R.string.login_email_tips
                        else R.string.login_telephone_tips
                    )
                    return
                }
                if (requireContext() is GroupActivity) {
                    val groupVo = requireActivity().intent.getSerializableExtra("GROUP") as GroupVo
                    // GroupAuthReq takes the email flag before the area code, while AuthReq takes
                    // it last.
                    GroupAuthReq(
                        this,
                        this,
                        this,
                        groupVo.gid,
                        email,
                        areaVo.code,
                        account,
                        adapter!!.getHours()
                    )
                } else {
                    AuthReq(
                        this,
                        this,
                        this,
                        id,
                        areaVo.code,
                        account,
                        adapter!!.getHours(),
                        email
                    )
                }
            }
        }
    }

    /**
     * POSTING runs this handler on whichever thread posts the AreaEvent, so the binding is updated
     * on that thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onAreaEvent(areaEvent: AreaEvent) {
        areaVo = areaEvent.areaVo
        mBind!!.area = areaVo
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        // Here id is the request code parameter, which shadows the device id field.
        when (id) {
            // device authorization result
            AuthReq.HASH_CODE -> {
                if (t as Boolean) {
                    showSuccess(R.string.done)
                    popBackStack()
                } else {
                    showFailed(R.string.operation_failed)
                }
            }
            // group authorization result
            GroupAuthReq.HASH_CODE -> {
                // Group grants report success for any parsed reply, unlike device grants, which
                // check the Boolean.
                showSuccess(R.string.done)
                popBackStack()
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_auth

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
