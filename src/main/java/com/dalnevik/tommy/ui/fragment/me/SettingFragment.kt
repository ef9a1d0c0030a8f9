/*
 * Shows the settings screen: app version, a Chinese/English language switch, clearing the cache,
 * sharing the log file and logging out. Setup happens in init, and the click, long-click and
 * radio-group callbacks then do the work. The update flag is read once from the hosting activity's
 * intent, and both the notice dot and the version click depend on it. Logging out and switching
 * language go through app-wide singletons, so they affect every open activity, not just this
 * fragment.
 */
package com.dalnevik.tommy.ui.fragment.me

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RadioGroup

import cn.jpush.android.api.JPushInterface

import com.vallato.framework.utils.ActivityManagerUtils
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.FileUtils
import com.vallato.framework.utils.IntentUtils
import com.elvishew.xlog.XLog
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.utils.CountryUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.app.AromaIotApplication
import com.dalnevik.tommy.databinding.FragmentSettingBinding
import com.dalnevik.tommy.request.basic.JGunbindReq
import com.dalnevik.tommy.ui.activity.user.AccountActivity
import com.dalnevik.tommy.utils.Utils
import com.dalnevik.tommy.weight.pupop.AppVersionPopup

class SettingFragment : BaseRequestFragment<FragmentSettingBinding>(), View.OnClickListener, RadioGroup.OnCheckedChangeListener,
    View.OnLongClickListener {
    private var update = false
    /**
     * Bound to the looper of the thread that creates the fragment, which is where the delayed
     * cache clear later runs.
     */
    private val mHandler = Handler(Looper.myLooper()!!)
    override fun getLayoutId(): Int {
        return R.layout.fragment_setting
    }
    override fun init() {
        mBind?.tvVersion?.text = "V" + AppUtils.getVersionName(requireContext())
        mBind?.setClick(this)
        mBind?.version?.setOnLongClickListener(this)
        // The initial check is made before the listener is attached, so restoring the current
        // language does not fire onCheckedChanged and recreate the activities.
        mBind?.languageGroup?.check(if (Utils.isChinese()) R.id.radio_chinese else R.id.radio_english)
        mBind?.languageGroup?.setOnCheckedChangeListener(this)
        // Missing extra defaults to false, which hides the notice dot and makes the version click
        // do nothing.
        update = requireActivity().intent.getBooleanExtra("SERIALIZABLE", false)
        mBind?.ivNotice?.visibility = if (update) View.VISIBLE else View.GONE
        mBind?.cn = CountryUtils.get().isCn
    }

    override fun onClick(v: View?) {
        // A click that CommonsUtils.isNotClick rejects is dropped before any branch runs.
        if (CommonsUtils.isNotClick(v!!)) return
        when (v.id) {
            R.id.clear_cache ->{
                showLoading()
                // The cache is cleared only after 1500 ms, with loading shown the whole time;
                // nothing runs if the fragment has been detached by then.
                mHandler.postDelayed({
                    val ctx = context ?: return@postDelayed
                    FileUtils.clearAllCache(ctx)
                    dismissLoading()
                    showSuccess(R.string.clear_success)
                }, 1500)
            }
            R.id.tv_logout -> {
                // The unbind request is built with the push registration id while preferences and
                // user are still intact; those are cleared in the next steps.
                JGunbindReq(this, this, this, JPushInterface.getRegistrationID(requireContext()))
                ActivityManagerUtils.finishAllActivity()
                AromaIotApplication.get().preferences.clean()
                finishRight()
                AromaIotApplication.get().setUser(null)
                intentActivity(AccountActivity::class.java)
            }
            // The popup is only created when the intent flagged an update; otherwise the click is
            // ignored.
            R.id.version -> if (update)AppVersionPopup(requireContext())
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        showLoading()
        // Any checked id other than radio_chinese maps to "en".
        val lang = if (checkedId == R.id.radio_chinese) "zh" else "en"
        AromaIotApplication.get().preferences.language = lang
        AromaIotApplication.get().setLocale()
        // The stored language only takes effect once the locale is applied and the activities are
        // recreated, in that order.
        ActivityManagerUtils.activityRecreate()
        dismissLoading()
        showSuccess(R.string.done)
    }

    override fun onLongClick(v: View?): Boolean {
        XLog.i("Print Log")
        val logFile = FileUtils.getLogFile(requireContext())
        if (logFile.exists()) {
            IntentUtils.shareFile(requireContext(), logFile)
        }
        // Returning false leaves the long press unconsumed.
        return false
    }
}
