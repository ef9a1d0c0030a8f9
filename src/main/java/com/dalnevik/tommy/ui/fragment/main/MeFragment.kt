/*
 * Shows the logged-in user's avatar, nickname and device count, above a two-column grid of menu
 * entries that open other screens. init registers with EventBus, sets up the grid adapter and
 * reads the user from the application; with no user it stops before filling the header or asking
 * for device status. The DeviceOnlineReq result comes back through onParseSuccess and fills the
 * device line. A UserRefreshEvent reloads the user and repeats both steps, and onResume sets the
 * badge on grid item 1 from the host activity's update flag.
 */
package com.dalnevik.tommy.ui.fragment.main

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.vallato.framework.image.GlideImage
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.DensityUtils
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.tommy.R
import com.dalnevik.tommy.adapter.main.MeAdapter
import com.dalnevik.tommy.app.AromaIotApplication
import com.dalnevik.tommy.app.ServiceApi
import com.dalnevik.tommy.bean.user.OnlineVo
import com.dalnevik.tommy.bean.user.UserVo
import com.dalnevik.tommy.databinding.FragmentMeBinding
import com.dalnevik.tommy.event.user.UserRefreshEvent
import com.dalnevik.tommy.request.user.DeviceOnlineReq
import com.dalnevik.tommy.ui.activity.MainActivity
import com.dalnevik.tommy.ui.activity.OtherFragmentActivity
import com.dalnevik.tommy.ui.activity.record.PageRecordActivity
import com.dalnevik.tommy.ui.activity.user.PersonalActivity
import com.dalnevik.tommy.ui.activity.user.StaffActivity
import com.dalnevik.tommy.ui.activity.user.WebActivity
import com.dalnevik.tommy.ui.fragment.me.SettingFragment
import com.dalnevik.tommy.ui.fragment.message.MessageFragment
import com.dalnevik.tommy.ui.fragment.renewal.ToBeRenewedFragment

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Handles its own grid item clicks and view clicks, and receives request results through the
 * overridden onParseSuccess.
 */
class MeFragment : BaseRequestFragment<FragmentMeBinding>(), OnItemClickListener, View.OnClickListener {

    var adapter: MeAdapter? = null
    private var mainActivity: MainActivity? = null
    /**
     * Cached copy of the application's user; replaced whenever a UserRefreshEvent arrives.
     */
    var user: UserVo? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a MainActivity; any other host makes this cast throw
        // ClassCastException.
        mainActivity = context as MainActivity
    }

    override fun init() {
        // Paired with the unregister in onDestroyView, so each created view registers exactly
        // once.
        EventBus.getDefault().register(this)

        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        mBind!!.meView.setPadding(0, DensityUtils.getStatusBarHeight(), 0, 0)
        mBind!!.click = this

        mBind!!.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        adapter = MeAdapter(mBind!!.recyclerView)
        adapter!!.setOnItemClickListener(this)

        user = AromaIotApplication.get().user
        // Without a user the header keeps its layout defaults and no request is sent, but the grid
        // is already built so onResume can still update item 1.
        user ?: return

        initData()
        DeviceOnlineReq(this, this, user?.username!!)
    }

    private fun initData() {
        GlideImage.init(mBind!!.ivAvatar).circle().error(R.mipmap.ic_avatar).load(user?.avatar).show()
        mBind!!.tvName.text = user?.nickname
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        // Results can arrive after the fragment is detached, when requireContext would throw.
        if (!isAdded) return

        when (id) {
            DeviceOnlineReq.HASH_CODE -> {
                val onlineVo = t as OnlineVo
                // total and online fill the string's placeholders in that order, e.g. total 5 and
                // online 3 both appear in the device line.
                mBind!!.tvDevice.text = AppUtils.format(requireContext(), R.string.personal_device, onlineVo.total, onlineVo.online)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the settings badge follows the activity's flag after returning
        // from settings: count is 1 when the flag is true, otherwise 0.
        adapter!!.getItem(1).count = if (mainActivity?.update!!) 1 else 0
        adapter!!.notifyItemChanged(1)
    }

    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        // Positions follow the fixed item order of MeAdapter; reordering its items means changing
        // this mapping.
        when (position) {
            0 -> OtherFragmentActivity.startActivity(requireContext(), MessageFragment::class.java)
            // The activity's update flag travels to SettingFragment as a Serializable extra.
            1 -> OtherFragmentActivity.startActivity(requireContext(), SettingFragment::class.java, mainActivity?.update as Serializable)
            2 -> intentActivity(PageRecordActivity::class.java)
            3 -> intentActivity(StaffActivity::class.java)
            4 -> OtherFragmentActivity.startActivity(requireContext(), ToBeRenewedFragment::class.java)
            5 -> WebActivity.startActivity(requireContext(), getString(R.string.about_with_help), ServiceApi.about())
        }
    }

    /**
     * POSTING runs this on whichever thread posted the event, and it updates views directly.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onUserRefreshEvent(event: UserRefreshEvent) {
        user = AromaIotApplication.get().user
        initData()
        DeviceOnlineReq(this, this, user!!.username!!)
    }

    override fun onClick(p0: View?) {
        // Returns early whenever CommonsUtils.isNotClick says this click is to be ignored.
        if (CommonsUtils.isNotClick(p0!!)) return

        when (p0.id) {
            R.id.personal_view -> {
                intentActivity(PersonalActivity::class.java)
            }
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_me
    }
}
