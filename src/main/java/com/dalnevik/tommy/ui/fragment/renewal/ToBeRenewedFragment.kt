/*
 * Sets the title bar to the to-be-renewed string and hands the binding's swipe-refresh layout and
 * recycler view, plus a new RenewedSimReq, to a ToBeRenewedAdapter.
 */
package com.dalnevik.tommy.ui.fragment.renewal

import com.dalnevik.commons.databinding.FragmentRecyclerTitleBinding
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.tommy.R
import com.dalnevik.tommy.adapter.renewal.ToBeRenewedAdapter
import com.dalnevik.tommy.request.renewal.RenewedSimReq

class ToBeRenewedFragment : BaseRequestFragment<FragmentRecyclerTitleBinding>() {

    override fun getLayoutId(): Int {
        return 2131492935
    }

    override fun init() {
        mBind!!.titleBar.setTitle(R.string.to_be_renewed)
        // The adapter is never stored in a field, so all of its wiring has to happen inside its
        // constructor.
        ToBeRenewedAdapter(
            mBind!!.swipeRefresh,
            mBind!!.recyclerView,
            RenewedSimReq()
        )
    }

}
