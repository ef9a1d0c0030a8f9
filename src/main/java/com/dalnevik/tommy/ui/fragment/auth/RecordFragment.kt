/*
 * Shows a refreshable list by handing its swipe-refresh layout, recycler view and a
 * caller-supplied request to AuthRecordAdapter. setRequest must be called before init runs, or the
 * adapter is given null.
 */
package com.dalnevik.tommy.ui.fragment.auth

import com.vallato.framework.network.request.BaseRequest
import com.dalnevik.commons.R
import com.dalnevik.commons.databinding.FragmentRecyclerBinding
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.tommy.adapter.auth.AuthRecordAdapter
import java.io.Serializable

class RecordFragment :BaseRequestFragment<FragmentRecyclerBinding>(), Serializable {


    private var request: BaseRequest<*>? = null

    /**
     * Returns the fragment itself so that creating it and setting its request can be chained.
     */
    fun setRequest(request: BaseRequest<*>): RecordFragment {
        this.request = request
        return this
    }

    override fun init() {
        AuthRecordAdapter(mBind!!.swipeRefresh,mBind!!.recyclerView,request)
    }

    override fun getLayoutId() = R.layout.fragment_recycler
}
