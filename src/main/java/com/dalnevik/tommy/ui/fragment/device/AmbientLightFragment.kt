/*
 * Edits the ambient light settings of one device. init requests the current state for the NID
 * argument, and onParseSuccess stores the returned AmbientVo and mode and mirrors them into the
 * binding and the colour adapter. The OK button writes the chosen mode and colours back with
 * AmbientLightSetReq. Mode 0 keeps the loaded colour string, mode 1 takes one colour from the
 * adapter, and every other mode sends the fixed colors list.
 */
package com.dalnevik.tommy.ui.fragment.device

import android.view.View
import android.widget.CheckBox
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.utils.DensityUtils
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.tommy.R
import com.dalnevik.tommy.adapter.device.AmbientLightAdapter
import com.dalnevik.tommy.bean.device.AmbientVo
import com.dalnevik.tommy.databinding.FragmentAmbientLightBinding
import com.dalnevik.tommy.request.device.AmbientLightReq
import com.dalnevik.tommy.request.device.AmbientLightSetReq

/**
 *@Description : 氛围灯
 */
class AmbientLightFragment : BaseRequestFragment<FragmentAmbientLightBinding>(),
    View.OnClickListener, OnItemClickListener {

    var mode = 0
    private lateinit var mLightAdapter: AmbientLightAdapter
    /**
     * Sent for modes other than 0 and 1 as a comma-separated string, with joinToString printing
     * each Int in base 10.
     */
    private var colors = arrayOf(0x00ffff, 0x00ff00, 0xffff00, 0xff8000, 0xff00ff)
    private var ambient: AmbientVo?=null

    override fun init() {
        mBind?.click = this
        mBind?.btnOk?.visibility = View.VISIBLE
        mBind?.root?.setPadding(
            0, DensityUtils.getStatusBarHeight(), 0, 0
        )
        AmbientLightReq(this, requireArguments().getLong("NID"))
        mLightAdapter = AmbientLightAdapter(mBind!!.recyclerColor, 0)
        mLightAdapter.setOnItemClickListener(this)
    }


    override fun getLayoutId() = R.layout.fragment_ambient_light

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_back -> popBackStack()
            R.id.btn_ok -> {
                // Taps before the load reply arrives are ignored, since there is no AmbientVo yet
                // to change and send.
                if(ambient==null) return
                ambient!!.lightMode = mode
                if(mode==1)ambient?.colorArrs = mLightAdapter.getColor().toString()
                else if(mode!=0)ambient?.colorArrs = colors.joinToString(separator = ",")
                AmbientLightSetReq(this,ambient!!)
            }
            else -> {
                // Each mode checkbox carries its mode number as its tag; the on/off switch cb_all has
                // none and turns mode 1 on. Unchecking any of them falls back to mode 0.
                mode = if((v as CheckBox).isChecked) (if(v.id==R.id.cb_all) 1 else v.tag.toString().toInt()) else 0
                // Mode 1 preselects the first colour item, while every other mode passes 0 to
                // setColor.
                if(mode==1) mLightAdapter.setSelect(0)
                else mLightAdapter.setColor(0)
                mBind?.mode = mode
            }
        }
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        when(id){
            // ambient light state loaded
            AmbientLightReq.HASH_CODE->{
                if(t==null)return
                ambient = t as AmbientVo
                mode = ambient!!.lightMode
                mBind?.mode = mode
                // Only mode 1 restores a saved colour, taking the first entry of getColors();
                // another mode or an empty list gives the adapter 0.
                if(mode==1 && ambient!!.getColors().isNotEmpty())
                    mLightAdapter.setColor(ambient!!.getColors()[0].toString().toInt())
                else mLightAdapter.setColor(0)
            }
            // ambient light setting saved
            AmbientLightSetReq.HASH_CODE->{
                val success = t as Boolean
                showToast(if(success)R.string.set_success else R.string.set_fail,success)
            }
        }
    }

    override fun onItemClick(holder: BaseHolderAdapter<*, *>, view: View, position: Int) {
        // Colour picks count only in mode 1, the only mode whose saved colour is read from the
        // adapter.
        if(mode!=1)return
        mLightAdapter.setSelect(position)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
