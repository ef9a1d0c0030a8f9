/*
 * A general host that shows whichever fragment class the caller names. The companion builders put
 * the class under "CLASS", and optionally a Serializable under "SERIALIZABLE", then start this
 * activity with IntentUtils.startActivityLeft. init reads "CLASS" back and opens that fragment.
 */
package com.dalnevik.tommy.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.vallato.framework.ui.FragmentNavigation
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.IntentUtils
import com.dalnevik.commons.ui.BaseActivity
import com.dalnevik.tommy.R
import com.dalnevik.tommy.ui.fragment.user.AreaFragment

import java.io.Serializable

class OtherFragmentActivity : BaseActivity() {
    companion object {
        /**
         * Class objects are Serializable, which lets putExtra store the fragment class itself.
         */
        fun startActivity(context: Context, clazz: Class<out Fragment>) {
            val intent = Intent(context, OtherFragmentActivity::class.java)
            intent.putExtra("CLASS", clazz)
            IntentUtils.startActivityLeft(context, intent)
        }

        fun startActivity(context: Context, clazz: Class<out Fragment>, serializable: Serializable) {
            val intent = Intent(context, OtherFragmentActivity::class.java)
            intent.putExtra("CLASS", clazz)
            intent.putExtra("SERIALIZABLE", serializable)
            IntentUtils.startActivityLeft(context, intent)
        }
    }

    private var navigation:FragmentNavigation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        AppUtils.translucentStatusBar(this, false)
        init()
    }

    fun init(){
        navigation = FragmentNavigation.newInstance(this, R.id.frame_layout)
        // Without a "CLASS" extra, or when it reads back as null, the frame stays empty.
        if (intent.hasExtra("CLASS")){
            val cls = intent.getSerializableExtra("CLASS") as Class<Fragment>?
            if (cls != null){
                navigation!!.openFragment(cls, null)
            }
        }
    }

    override fun onFragmentValue(type: Int, value: Any?) {
        super.onFragmentValue(type, value)
        // Type -2 from a hosted fragment pushes the area picker with an animation; other types
        // only go to super.
        if (type == -2){ //打开区域选择页面
            navigation?.openAnimateFragment(AreaFragment::class.java, null)
        }
    }
}
