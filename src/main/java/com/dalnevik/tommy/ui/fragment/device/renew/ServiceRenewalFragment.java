/*
 * Lets the user pick a renewal length for the device in the intent's "DEVICE" extra and shows the
 * matching fee. init fills the header from that device and lists the durations from a string array
 * in a three-column grid. It also registers with EventBus and sends PaymentGetReq. That response
 * supplies the SIM number and the per-length prices, and onItemSelect maps the chosen grid
 * position to one of them. Any WeChatEvent on the bus is taken as a finished payment and closes
 * the screen with -1.
 */
package com.dalnevik.tommy.ui.fragment.device.renew;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallato.frame.image.ImageShowUtils;
import com.vallato.frame.ui.OnFragmentValueListener;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.adapter.group.AuthorizationDurationAdapter;
import com.dalnevik.tommy.entity.device.DeviceVo;
import com.dalnevik.tommy.entity.device.pay.PaymentVo;
import com.dalnevik.tommy.entity.device.pay.WechatPayVo;
import com.dalnevik.tommy.event.pay.WeChatEvent;
import com.dalnevik.tommy.pay.WeChatUtils;
import com.dalnevik.tommy.request.device.pay.PaymentGetReq;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.weight.view.TitleBar;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 续订服务
 */

public class ServiceRenewalFragment extends BaseFrament implements View.OnClickListener,AuthorizationDurationAdapter.OnItemSelectListener{

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.device_avatar)
    ImageView deviceAvatar;
    @BindView(R.id.device_name)
    TextView deviceName;
    @BindView(R.id.sim_card)
    TextView simCard;
    @BindView(R.id.activa_time)
    TextView activaTime;
    @BindView(R.id.expire_date)
    TextView expireDate;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.service_fee)
    TextView serviceFee;

    private DeviceVo deviceVo;
    private AuthorizationDurationAdapter authorizationDurationAdapter;
    private OnFragmentValueListener fragmentValueListener;
    private View containerView;

    /**
     * Null until the PaymentGetReq response arrives; onItemSelect reads its prices from here, so a
     * selection needs that response first.
     */
    private PaymentVo paymentVo;
    private double price;
    /**
     * Number of periods chosen, always one more than the grid position; it starts at 1 to match
     * the first option.
     */
    private int quanlity = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null){
            containerView = inflater.inflate(R.layout.fragment_service_renewal,container,false);
            ButterKnife.bind(this,containerView);
            init();
        }
        return containerView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentValueListener= (OnFragmentValueListener) context;
    }

    private void init() {
        // Needed before onWeChatEvent can receive events; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        authorizationDurationAdapter = new AuthorizationDurationAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        recyclerView.setAdapter(authorizationDurationAdapter);
        authorizationDurationAdapter.addData(Arrays.asList(getContext().getResources().getStringArray(R.array.renewal_time)));
        deviceVo = (DeviceVo)getActivity().getIntent().getSerializableExtra("DEVICE");
        // Uses the device's own avatar when it has one, and falls back to its type's image when
        // the avatar string is null or empty.
        ImageShowUtils.getInstance().loadPicture(TextUtils.isEmpty(deviceVo.getAvator())?deviceVo.getType().getTypeUri():deviceVo.getAvator(),deviceAvatar);
        deviceName.setText(deviceVo.getNickname());
        // The request object is not kept; its result returns through onParseSuccess under
        // PaymentGetReq.HASH_CODE.
        new PaymentGetReq(this,this,deviceVo.getNid());
    }

    @Override
    @OnClick({R.id.cancel,R.id.wechat_payment})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancel:
            // Both cancel and the title bar's back hand -1 to the host.
            case R.id.text_title_bank:
                fragmentValueListener.OnFragmentValue(-1,null);
                break;
        }
    }

    @Override
    public void onParseSuccess(int requestCode, Object info,boolean hasMore,Object extra) {
        super.onParseSuccess(requestCode,info,hasMore,extra);
        switch (requestCode){
            case PaymentGetReq.HASH_CODE:
                paymentVo = (PaymentVo)info;
                simCard.setText(paymentVo.getIccid());
                activaTime.setTag(paymentVo.getActivateTime());
                expireDate.setTag(paymentVo.getAmount());
                // The fee starts at the one-period amount, which matches the default quanlity of 1
                // and grid position 0.
                serviceFee.setText(String.valueOf(paymentVo.getAmount()));
                break;
            // Closes the progress dialog and passes the returned WechatPayVo to
            // WeChatUtils.weChatPay.
            case 784819979://微信支付
                dismissDialog();
                WechatPayVo w=( WechatPayVo) info;
                WeChatUtils.weChatPay(getContext(),w);
                break;
        }
    }

    @Override
    public void onItemSelect(int position) {
        // Example: position 1 gives quanlity 2 and the two-period price. A position above 2
        // changes quanlity but keeps the previous price.
        quanlity = position+1;
        if (position == 0){
            price = paymentVo.getAmount();
        }else if (position == 1){
            price = paymentVo.getTwoAmount();
        }else if (position == 2){
            price = paymentVo.getThreeAmount();
        }
        serviceFee.setText(String.valueOf(price));
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onWeChatEvent(WeChatEvent weChatEvent) {
        showLongToast(R.string.renewed_success);
        fragmentValueListener.OnFragmentValue(-1,null);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
