/*
 * Drives one-click phone-number login through PhoneNumberAuthHelper and, once the server accepts
 * the token, stores the user and restarts into MainActivity. init stores the context, registers
 * mTokenResultListener and the UI click listener, builds the page style in createUi, then requests
 * a login token. The token listener applies uIConfig when the environment check succeeds, and
 * sends an OneClickLoginReq with this object as both observers when a token arrives.
 * onParseSuccess and onFailSession then handle that request's result. Every step reads the shared
 * context field with !!, so init must run before any callback or view builder.
 */
package com.dalnevik.tommy.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.jpush.android.ui.ShadowViewCard

import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.utils.ActivityManagerUtils
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.DensityUtils
import com.vallato.framework.utils.IntentUtils
import com.vallato.framework.utils.ToastUtils
import com.elvishew.xlog.XLog
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.AuthUIControlClickListener
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.dalnevik.tommy.R
import com.dalnevik.tommy.app.AromaIotApplication
import com.dalnevik.tommy.app.ServiceApi
import com.dalnevik.tommy.bean.user.UserVo
import com.dalnevik.tommy.request.user.OneClickLoginReq
import com.dalnevik.tommy.ui.activity.MainActivity
import com.dalnevik.tommy.ui.activity.user.WebActivity

import org.json.JSONObject

/**
 * 登录工具
 */
class LoginUtils : ParseObserver<Any>, FailSessionObserver {
    /**
     * Lazily created on the first get() call and reused afterwards, so fields set by an earlier
     * init stay until init runs again.
     */
    companion object {
        private var instance: LoginUtils? = null
        fun get(): LoginUtils {
            if (instance == null) {
                instance = LoginUtils()
            }
            return instance!!
        }
    }

    /**
     * Set only by init; every context!! read elsewhere throws NullPointerException if init has not
     * run yet.
     */
    private var context: Context? = null
    /**
     * Filled by createUi but turned into a config only when the environment-check callback
     * arrives, so createUi must have run by then.
     */
    private var uIConfig: AuthUIConfig.Builder? = null
    private var token: String = ""
    private var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null
    /**
     * Receives both environment-check and token results as JSON strings, which are parsed with
     * TokenRet.
     */
    private val mTokenResultListener: TokenResultListener = object : TokenResultListener {
        override fun onTokenSuccess(s: String) {
            val ret = TokenRet.fromJson(s)
            // Any code other than the two handled here is ignored, and the authorization page
            // stays as it is.
            when (ret.code) {
                "600024" -> {
                    //环境检查成功，设置授权页样式
                    mPhoneNumberAuthHelper?.setAuthUIConfig(uIConfig?.create())
                }
                "600000" -> {
                    //成功获取到一键登录 token
                    OneClickLoginReq(this@LoginUtils, this@LoginUtils, ret.token)
                }
            }
        }

        // The toast appears only when the parsed code matches that one value. Closing the page and
        // detaching the listener always happen, so no later result reaches this object until init
        // registers it again.
        override fun onTokenFailed(s: String) {
            XLog.i(s)
            val ret = TokenRet.fromJson(s)
            if ("600000" == ret.code) {
                ToastUtils.showFailed(context!!, AppUtils.getString(context!!, R.string.one_click_login_fail))
            }
            mPhoneNumberAuthHelper?.quitLoginPage()
            mPhoneNumberAuthHelper?.setAuthListener(null)
        }
    }

    /**
     * The listener is handed to getInstance before checkEnvAvailable and getLoginToken, so both
     * results come back to it. createUi runs before getLoginToken so that the custom back view is
     * registered before the page opens.
     */
    fun init(context: Context) {
        this.context = context
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context, mTokenResultListener)
        mPhoneNumberAuthHelper?.setAuthSDKInfo("YOUR_AUTH_SDK_INFO")
        mPhoneNumberAuthHelper?.checkEnvAvailable(2)
        mPhoneNumberAuthHelper?.setUIClickListener(mAuthUIControlClickListener)
        createUi()
        //核心步骤 拉起授权页面
        mPhoneNumberAuthHelper?.getLoginToken(context, 6000)
    }

    //用于接收UI界面点击事件回调
    private var mAuthUIControlClickListener = AuthUIControlClickListener { code, context, jsonObj ->
        val obj = JSONObject(jsonObj)
        // For this code the JSON must carry "name" and "url"; getString throws JSONException if
        // either key is missing. this.context is the class field, not the lambda's own context
        // parameter.
        if (TextUtils.equals(code, "700004")) {
            val title = obj.getString("name")
            val url = obj.getString("url")
            //协议二次弹窗
            WebActivity.startActivity(this.context!!, title, url)
        }
    }

    //自定义返回按钮
    private fun initBackText(): View {
        // Margins and padding are dp values converted to pixels. For example, 15F gives the top
        // margin and 10F gives the left margin and side padding. The LinearLayout params define
        // how the view is laid out inside the authorization page.
        val backText = TextView(context!!)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = ShadowViewCard.dp2px(context!!, 15F)
        layoutParams.leftMargin = ShadowViewCard.dp2px(context!!, 10F)
        backText.gravity = Gravity.CENTER
        backText.setPadding(ShadowViewCard.dp2px(context!!, 10F), 0, ShadowViewCard.dp2px(context!!, 10F), 0)
        backText.text = AppUtils.getString(context!!, R.string.back)
        backText.setTextColor(-0x666667)
        backText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
        backText.setCompoundDrawables(AppUtils.getDrawable(R.mipmap.ic_title_back), null, null, null)
        backText.layoutParams = layoutParams
        return backText
    }

    //自定义登录按钮
    private fun initLoginText(): View {
        val loginText = TextView(context!!)
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ShadowViewCard.dp2px(context!!, 50F))
        //垂直居中
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        loginText.setText(R.string.account_password_login)
        loginText.setBackgroundResource(R.drawable.btn_account_password_login)
        loginText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
        loginText.setTextColor(AppUtils.getColor(R.color.c_1c1000))
        loginText.gravity = Gravity.CENTER
        val dp = ShadowViewCard.dp2px(context!!, 25F)
        layoutParams.setMargins(dp, 0, dp, 0)
        loginText.layoutParams = layoutParams
        return loginText
    }

    //自定义授权页布局
    private fun createUi() {
        //授权页横竖屏不随屏幕方向改变
        mPhoneNumberAuthHelper?.keepAuthPageLandscapeFullSreen(true)
        //移除已注册的自定义授权页布局
        mPhoneNumberAuthHelper?.removeAuthRegisterXmlConfig()
        // Removing earlier registrations first keeps repeated init calls from stacking duplicate
        // back views under the same "back_text" key.
        mPhoneNumberAuthHelper?.removeAuthRegisterViewConfig()
        //添加自定义返回按钮
        mPhoneNumberAuthHelper?.addAuthRegistViewConfig("back_text",
                AuthRegisterViewConfig.Builder()
                        .setView(initBackText()).setRootViewId(0)
                        .setCustomInterface { mPhoneNumberAuthHelper!!.quitLoginPage() }
                        .build())

        // On API level 26 the page follows the activity behind it, otherwise it uses sensor-driven
        // portrait. This value goes to the final setScreenOrientation call in the builder.
        val orientation = if (Build.VERSION.SDK_INT == 26)
            ActivityInfo.SCREEN_ORIENTATION_BEHIND else
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

        // The logo width is the screen width divided by 1.7, and the baseline is the screen height
        // divided by 3.5, both converted to dp. logoHeight is half the width value, and editHeight
        // is the baseline minus logoHeight. For example, a width value of about 211 and a baseline
        // of about 182 give logoHeight 105 and editHeight about 77.
        val px2dip = DensityUtils.px2dip(DensityUtils.getWidth() / 1.7f)//应用图标宽度
        val px2dip1 = DensityUtils.px2dip(DensityUtils.getHeight() / 3.5f)//应用图标区域基准高度
        val logoHeight = px2dip / 2
        // editHeight is the logo's Y offset, and the number field, login button, switch text and
        // privacy line add their own fixed offsets to it, so all of them move together with screen
        // height.
        val editHeight = px2dip1 - logoHeight

        //定义授权页面样式
        uIConfig = AuthUIConfig.Builder()
                .setPackageName(context?.packageName)
                .setPageBackgroundDrawable(ColorDrawable(AppUtils.getColor(R.color.c_f1f3fb)))
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                .setStatusBarHidden(true)
                .setNavHidden(true)
                .setSloganHidden(true)
                .setLogoHidden(false)
                .setLogoImgPath("ic_quick_account_logo")
                .setLogoScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLogoWidth(px2dip.toInt())
                .setLogoHeight(logoHeight)
                .setLogoOffsetY(editHeight.toInt())
                .setNumFieldOffsetY((DensityUtils.dip2px("52dp") + editHeight).toInt())
                .setNumberSizeDp(22)
                .setNumberTypeface(Typeface.DEFAULT_BOLD)
                .setLogBtnBackgroundDrawable(AppUtils.getDrawable(R.drawable.btn_login))
                .setLogBtnText(AppUtils.getString(context!!, R.string.one_click_login))
                .setLogBtnOffsetY((DensityUtils.dip2px("70dp") + editHeight).toInt())
                .setLogoHeight(ShadowViewCard.dp2px(context!!, 40F))
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnTextSizeDp(17)
                .setSwitchAccText(AppUtils.getString(context!!, R.string.account_password_login))
                .setSwitchAccTextColor(AppUtils.getColor(R.color.login_btn))
                .setSwitchOffsetY((DensityUtils.dip2px("95dp") + editHeight).toInt())
                .setSwitchAccTextSizeDp(17)
                .setPrivacyOffsetY((editHeight + DensityUtils.dip2px("115dp")).toInt())
                .setPrivacyBefore(AppUtils.getString(context!!, R.string.i_have_agreed))
                .setAppPrivacyOne("《" + AppUtils.getString(context!!, R.string.user_agreement) + "》", ServiceApi.PRIVACY_AGREEMENT)
                .setAppPrivacyColor(Color.GRAY, AppUtils.getColor(R.color.login_btn))
                .setPrivacyOperatorIndex(1)
                .setProtocolGravity(Gravity.LEFT)
                .setPrivacyConectTexts(arrayOf("、"))//连接文字，一一对应
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setUncheckedImgDrawable(AppUtils.getDrawable(R.mipmap.ic_radio_not))
                .setCheckedImgDrawable(AppUtils.getDrawable(R.mipmap.ic_radio_select))
                .setPrivacyOneColor(AppUtils.getColor(R.color.login_btn))
                .setScreenOrientation(orientation)
    }

    //登录接口[成功]
    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        // t must be a UserVo, or the cast throws ClassCastException. The stored password is
        // cleared, and the page is closed and detached before navigation starts.
        val user: UserVo = t as UserVo
        //存储用户信息
        AromaIotApplication.get().preferences.saveUser(user)
        AromaIotApplication.get().preferences.setPassword("")
        mPhoneNumberAuthHelper?.hideLoginLoading()
        mPhoneNumberAuthHelper?.quitLoginPage()
        mPhoneNumberAuthHelper?.setAuthListener(null)

        //重新打开
        ActivityManagerUtils.finishAllActivity()
        // The same context is used to start MainActivity right after it is finished, so it must
        // still be able to launch an activity at that point.
        IntentUtils.finish(context!!)
        val intent = Intent(this.context, MainActivity::class.java)
        IntentUtils.startActivityLeft(context!!, intent)
    }

    //登录接口[失败]
    override fun onFailSession(id: Int, failCode: Int, errorInfo: String?, callBackData: Any?) {
        // Only the loading indicator is hidden, and the authorization page stays open. errorInfo
        // may be null and is passed to the toast as is.
        mPhoneNumberAuthHelper?.hideLoginLoading()
        ToastUtils.showFailed(context!!, errorInfo)
    }
}
