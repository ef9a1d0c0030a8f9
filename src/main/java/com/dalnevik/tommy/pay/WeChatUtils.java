/*
 * Starts WeChat payment and WeChat login requests through the WeChat open SDK. Each method creates
 * a new IWXAPI for the shared app id, registers it and stores it in the static iwxapi field. It
 * then builds the request and sends it. Neither method returns a result to its caller.
 */
package com.dalnevik.tommy.pay;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalnevik.tommy.entity.device.pay.WechatPayVo;

import java.security.SecureRandom;

public class WeChatUtils {
    /**
     * Overwritten by each call, so it holds whichever API object was created last.
     */
    public static IWXAPI iwxapi;

    public static String appId = "YOUR_WECHAT_APP_ID";

    public static void weChatPay(Context context, WechatPayVo payVo) {
        iwxapi = WXAPIFactory.createWXAPI(context, appId, false);
        iwxapi.registerApp(appId);
        //微信支付参数
        PayReq req = new PayReq();
        req.appId = appId;//你的微信appid
        req.partnerId = payVo.getPartnerid();//商户号
        req.prepayId = payVo.getPrepayid();//交易标识
        req.nonceStr = payVo.getNoncestr();//随机串
        // PayReq takes every field as a string, so the numeric timestamp is converted.
        req.timeStamp = String.valueOf(payVo.getTimestamp());//时间戳
        // Fixed package value that WeChat app payment expects.
        req.packageValue = "Sign=WXPay";
        req.sign = payVo.getSign();
        // Fixed text sent with every payment request.
        req.extData = "app data";
        Toast.makeText(context, "正在调起支付", Toast.LENGTH_SHORT).show();
        iwxapi.sendReq(req);
    }

    public static void weChatLogin(Context context) {
        iwxapi = WXAPIFactory.createWXAPI(context, appId);
        iwxapi.registerApp(appId);
        // Random value in the range 0 to Integer.MAX_VALUE minus one, sent as decimal text.
        int state = new SecureRandom().nextInt(Integer.MAX_VALUE);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";//应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
        req.state = state + "";//用于保持请求和回调的状态，授权请求后原样带回给第三方
        iwxapi.sendReq(req);
    }

}
