/*
 * Shows the signed-in user's profile, with avatar, nickname, a masked password and the bound phone
 * and email. It lets the user change the avatar or nickname, or move on to password and
 * account-binding screens. Starting values come from the app's cached account, and a user-info
 * request then fills in phone and email. The avatar goes through pick, crop and upload in
 * onActivityResult, and the nickname goes through dialog and request. Each successful reply writes
 * the new value back to the cached account. Navigation is handed to the host through
 * OnFragmentValueListener, and a binding event requests user info again.
 */
package com.dalnevik.tommy.ui.fragment.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallato.frame.image.ImageShowUtils;
import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.FileUtils;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.entity.user.AccountVo;
import com.dalnevik.tommy.entity.user.UserVo;
import com.dalnevik.tommy.event.user.BindingAccountEvent;
import com.dalnevik.tommy.request.personal.AvatarReq;
import com.dalnevik.tommy.request.personal.NickNameReq;
import com.dalnevik.tommy.request.user.UserInfoReq;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.utils.ImageUtils;
import com.dalnevik.tommy.utils.Utils;
import com.dalnevik.tommy.weight.dialog.EditDialog;
import com.dalnevik.tommy.weight.view.TitleBar;
import com.dalnevik.tommy.weight.view.me.MeText;
import com.dalnevik.tommy.weight.window.PopupPhotoWindow;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Function：个人中心
 */
public class PersonalCenterFragment extends BaseFrament implements View.OnClickListener, EditDialog.OnBtnClickListener {

    /**
     * Cached so that inflation, binding, EventBus registration and the first request happen once
     * per instance.
     */
    private View containerView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv_personal_avatar)
    ImageView ivPersonalAvatar;
    @BindView(R.id.mt_nickname)
    MeText mtNickname;
    @BindView(R.id.mt_change_password)
    MeText mtResetPassword;
    private EditDialog nicknameDialog;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.email_number)
    TextView emailNumber;
    /**
     * Kept until the nickname reply arrives, which then writes it to the account and the view.
     */
    private String newNickname;
    private PopupPhotoWindow popupPhotoWindow; //照片选择弹框
    private ImageShowUtils imageShowUtils = new ImageShowUtils();
    /**
     * The crop output file, set on a camera or gallery result. The crop result then uploads it, so
     * a crop must follow one of those two results.
     */
    private File file;
    /**
     * Assigned in onAttach by casting the host, so a host that does not implement the interface
     * throws at attach time.
     */
    private OnFragmentValueListener fragmentValueListener;
    /**
     * Null until the user-info reply arrives. The phone and email taps treat null as unbound.
     */
    private AccountVo accountVo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.fragment_personal_center, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }


    /**
     * @Function：初始化
     */
    private void init() {
        // This registration is matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        UserVo userVo = getApp().getAccount().getAccount();
        //加载头像
        imageShowUtils.loadCirclePicture(userVo.getAvatar(), ivPersonalAvatar);
        //设置用户名
        mtNickname.setContent(userVo.getNickname());
        userVo.getUsername().split("_");
        nicknameDialog = new EditDialog(getContext(), "change_nickname");
        nicknameDialog.setOnBtnClickListener(this);
        // A fixed mask, not the real password.
        mtResetPassword.setContent("******");
        //请求用户信息
        new UserInfoReq(this, this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    /**
     * @param requestCode
     * @param resultCode
     * @param data
     * @return void
     * @Function：图片裁剪之后的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != getActivity().RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 8194:
                //相机
                file = new File(FileUtils.createImageFilename(FileUtils.getImageDir(getContext())));
                // The camera branch crops the file held by popupPhotoWindow, which exists because
                // the change_avatar click created it.
                ImageUtils.cutPhoto(FileUtils.getUri(getContext(), popupPhotoWindow.getFile()), 200, file, this);
                break;
            case 8193:
                //照片
                file = new File(FileUtils.createImageFilename(FileUtils.getImageDir(getContext())));
                // The gallery branch crops the URI returned in the result intent.
                ImageUtils.cutPhoto(data.getData(), 200, file, this);
                break;
            case 8195:
                //图片裁剪
                // 上传头像
                new AvatarReq(this, this, this, file);
                showDialog();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the nickname from the cached account every time the fragment resumes.
        UserVo userVo = getApp().getAccount().getAccount();
        mtNickname.setContent(userVo.getNickname());
    }

    /**
     * @param requestId
     * @param result
     * @param success
     * @param extra
     * @return void
     */
    @Override
    public void onParseSuccess(int requestId, Object result, boolean success, Object extra) {
        super.onParseSuccess(requestId, result, success, extra);
        // Closes the progress dialog on every reply, whichever request it belongs to.
        dismissDialog();
        switch (requestId) {
            case UserInfoReq.HASH_CODE:
                accountVo = (AccountVo) result;
                // An empty mobile number shows the unbind text with a gray arrow, and a bound
                // number shows with no arrow. Email works the same way.
                phoneNumber.setText(TextUtils.isEmpty(accountVo.getMobile()) ? getString(R.string.unbind) : accountVo.getMobile());
                phoneNumber.setCompoundDrawables(null, null, TextUtils.isEmpty(accountVo.getMobile()) ? AppUtils.getDrawable(R.mipmap.ic_arrow_gray) : null, null);
                emailNumber.setText(TextUtils.isEmpty(accountVo.getEmail()) ? getString(R.string.unbind) : accountVo.getEmail());
                emailNumber.setCompoundDrawables(null, null, TextUtils.isEmpty(accountVo.getEmail()) ? AppUtils.getDrawable(R.mipmap.ic_arrow_gray) : null, null);
                break;
            case NickNameReq.HASH_CODE:
                if ((boolean) result) {
                    showShortTost(getString(R.string.personal_change_success));
                    // The cached account and the view change only when the reply is true.
                    getApp().getAccount().setNickname(newNickname);
                    mtNickname.setContent(newNickname);
                }
                break;
            case AvatarReq.HASH_CODE:
                String avatar = (String) result;
                showShortTost(getResources().getString(R.string.personal_change_success));
                //更新account里头像url
                getApp().getAccount().setAvatar(avatar);
                //头像加载
                imageShowUtils.loadCirclePicture(avatar, ivPersonalAvatar);
                break;
        }
    }

    @OnClick({R.id.change_avatar, R.id.mt_nickname, R.id.mt_change_password, R.id.phone_number_view, R.id.email_number_view})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_avatar:
                if (popupPhotoWindow == null) {
                    popupPhotoWindow = new PopupPhotoWindow(this);
                }
                popupPhotoWindow.showAtBottom(getActivity());
                break;

            case R.id.mt_nickname:
                nicknameDialog.show();
                break;

            case R.id.mt_change_password:
                // The host decides what each code means. Here 1 with null is for password, and 2
                // with 0 or 1 is for phone or email.
                fragmentValueListener.OnFragmentValue(1,null);
                break;

            case R.id.phone_number_view:
                // Tapping a bound phone does nothing. Before the info reply arrives, the phone
                // counts as unbound and the tap still navigates.
                if (accountVo != null && !TextUtils.isEmpty(accountVo.getMobile())) {
                    break;
                }
                fragmentValueListener.OnFragmentValue(2, 0);
                break;

            case R.id.email_number_view:
                if (accountVo != null && !TextUtils.isEmpty(accountVo.getEmail())) {
                    break;
                }
                fragmentValueListener.OnFragmentValue(2, 1);
                break;
        }
    }


    /**
     * @Function：弹框接口回调
     */
    @Override
    public void OnBtnClick(boolean yesOrNo, String nickname) {
        if (yesOrNo) {
            // Rejects an empty name or one equal to the current cached nickname.
            if (TextUtils.isEmpty(nickname) || TextUtils.equals(nickname, getApp().getAccount().getNickname())) {
                showShortTost(getString(R.string.enter_correct_nickname));
                return;
            }

            // Length is measured with Utils.StringLength, and anything over 20 is rejected while
            // the dialog stays open.
            if (Utils.StringLength(nickname) > 20) {
                showShortTost(getString(R.string.less_twenty));
                return;
            }

            // The dialog closes only once the input is accepted, after the request has been sent.
            showDialog();
            //保存用户名
            this.newNickname = nickname;
            new NickNameReq(this, this, nickname);
            //关闭弹框
            nicknameDialog.dismiss();
        }

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onBindingAccountEvent(BindingAccountEvent event){
        // POSTING runs this on the thread that posted the event, and it requests user info again
        // to refresh phone and email.
        new UserInfoReq(this,this);
    }


    @Override
    public void onDestroy() {
        // Unregistered here to match the registration in init.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
