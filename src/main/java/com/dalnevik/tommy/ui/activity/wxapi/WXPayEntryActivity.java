/*
 * Receives WeChat SDK callbacks through handleIntent on both the launching intent and any later
 * intent. For a pay response with errCode 0 it posts a WeChatEvent carrying true on EventBus and
 * switches the toast text to the success message. Every response, pay or not, then shows the toast
 * and closes the screen.
 */
package com.dalnevik.tommy.ui.activity.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.event.pay.WeChatEvent;
import com.dalnevik.tommy.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    private boolean isSucess = false;
    private String error = "支付失败";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment);
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that getIntent matches the intent being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            // Any non-zero code leaves the failure text in place and posts no event.
            if (resp.errCode == 0){
                error = "支付成功";
                isSucess = true;
                EventBus.getDefault().post(new WeChatEvent(isSucess));
            }

        }
        showShortTost(error);
        finishRight();
    }
}
