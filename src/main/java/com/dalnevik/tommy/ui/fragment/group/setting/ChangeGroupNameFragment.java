/*
 * Renames the group from the "GROUP" intent extra: it shows the current name, and on confirm sends
 * SetGroupNameReq with the gid and the typed text unless the text equals the current name. A true
 * response, or a tap on the back view, sends code 0 to the host activity.
 */
package com.dalnevik.tommy.ui.fragment.group.setting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.entity.group.GroupVo;
import com.dalnevik.tommy.request.group.setting.SetGroupNameReq;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.weight.view.TitleBar;

/**
 * @Description 修改小组名称页面
 */

public class ChangeGroupNameFragment extends BaseFrament implements View.OnClickListener {


    /**
     * Cached so the layout is inflated, bound and initialised only once per fragment instance.
     */
    private View containerView;

    @BindView(R.id.title_bar_change_name)
    TitleBar titleBarChangeName;

    @BindView(R.id.original_group_name)
    TextView originalGroupName;

    @BindView(R.id.edit_new_group_name)
    EditText editNewGroupName;

    private OnFragmentValueListener fragmentValueListener;

    private GroupVo groupVo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.fragment_group_setting_name, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentValueListener or attaching throws
        // ClassCastException.
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    private void init() {
        titleBarChangeName.setBackClickListener(this);
        groupVo = (GroupVo) getActivity().getIntent().getSerializableExtra("GROUP");
        originalGroupName.setText(groupVo.getName());

    }

    @Override
    public void onParseSuccess(int requestType, Object response, boolean isFromCache, Object object) {
        super.onParseSuccess(requestType, response, isFromCache, object);
        // SetGroupNameReq is the only request sent here, so the response is read as its boolean
        // result; false keeps the user on this page.
        if ((boolean) response) {
            fragmentValueListener.OnFragmentValue(0, null);
        }
    }

    @Override
    @OnClick({R.id.text_title_bank, R.id.btn_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_title_bank:
                fragmentValueListener.OnFragmentValue(0, null);
                break;
            case R.id.btn_confirm:
                String newGroupName = editNewGroupName.getText().toString();
                // The comparison is exact and case sensitive: with the current name "Lobby",
                // typing "Lobby" shows the hint, while "lobby" or empty text is sent.
                if (!TextUtils.equals(newGroupName, groupVo.getName())) {
                    new SetGroupNameReq(this, this, groupVo.getGid(), newGroupName);
                } else {
                  showShortTost(getString(R.string.correct_group_name));
                }
                break;
        }
    }
}
