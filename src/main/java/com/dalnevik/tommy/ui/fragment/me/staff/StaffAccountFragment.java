/*
 * Staff management list: a titled, pull-to-refresh RecyclerView of staff users with an add button
 * and per-row delete and rename. The add button asks the host to switch screens through
 * OnFragmentValueListener. A row action stores the chosen StaffUserVo in a field, then shows a
 * ConfirmDialog for delete or an EditDialog for rename. The dialog callbacks send DeleteStaffReq
 * or StaffNicknameReq, and onParseSuccess applies the change to the adapter only after the server
 * succeeds, reading the same stored row. StaffListReq pages replace or extend the list depending
 * on the refreshing flag.
 */
package com.dalnevik.tommy.ui.fragment.me.staff;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.weight.view.VerticalSwipeRefreshLayout;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.adapter.me.StaffAccountAdapter;
import com.dalnevik.tommy.entity.user.StaffUserVo;
import com.dalnevik.tommy.request.base.BeanListRequest;
import com.dalnevik.tommy.request.staff.DeleteStaffReq;
import com.dalnevik.tommy.request.staff.StaffListReq;
import com.dalnevik.tommy.request.staff.StaffNicknameReq;
import com.dalnevik.tommy.ui.base.BaseFrament;
import com.dalnevik.tommy.weight.dialog.ConfirmDialog;
import com.dalnevik.tommy.weight.dialog.EditDialog;
import com.dalnevik.tommy.weight.view.TitleBar;

import java.util.List;

public class StaffAccountFragment extends BaseFrament implements View.OnClickListener, ConfirmDialog.OnBtnClickListener, StaffAccountAdapter.OnRemoveClickListener, EditDialog.OnBtnClickListener {

    @BindView(R.id.title_bar)
    TitleBar titleBarStaff;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refres)
    VerticalSwipeRefreshLayout swipeRefresh;
    private View containerView;

    private OnFragmentValueListener fragmentValueListener;
    private ConfirmDialog confirmDialog;
    private StaffAccountAdapter staffAccountAdapter;
    private BeanListRequest listRequest;
    /**
     * The row picked by the last remove or rename tap. It is read again when the request's result
     * arrives, so a second tap before then changes which row is updated.
     */
    private StaffUserVo staffUserVo;
    /**
     * Nickname typed in the edit dialog. It is kept until StaffNicknameReq succeeds and is then
     * written into the stored row.
     */
    private String input;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.activity_recycler_title, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentValueListener. Any other context makes this cast
        // throw.
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    private void init() {
        titleBarStaff.setTitleText(getString(R.string.me_staff_management));
        titleBarStaff.setTextOther(R.mipmap.ic_add, this);
        initPull(swipeRefresh);
        confirmDialog = new ConfirmDialog(getContext(), "staff_account_delete");
        confirmDialog.setOnBtnClickListener(this);
        staffAccountAdapter = new StaffAccountAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        listRequest = new StaffListReq(this, this);
        staffAccountAdapter.setOnRemoveListener(this);
        recyclerView.setAdapter(staffAccountAdapter);
    }

    @Override
    @OnClick({R.id.text_title_other})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_title_other:
                // Code 1 is passed to the host with no value, and the host activity decides what
                // it opens.
                fragmentValueListener.OnFragmentValue(1,null);
                break;
        }
    }

    @Override
    public void onRefresh() {
        listRequest.loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        listRequest.loadNextPage();
    }

    @Override
    public void onParseSuccess(int requestCode, Object result, boolean isAll, Object extra) {
        super.onParseSuccess(requestCode, result, isAll, extra);
        dismissDialog();
        switch (requestCode) {
            // staff list
            case StaffListReq.HASH_CODE:
                List<StaffUserVo> staffList = (List<StaffUserVo>) result;
                // Refreshing means the first page was requested, so it replaces the list, while a
                // next page is appended. The isAll flag from the request then goes to
                // loadMoreComplete.
                if (swipeRefresh.isRefreshing()) {
                    staffAccountAdapter.setNewData(staffList);
                } else {
                    staffAccountAdapter.addData(staffList);
                }
                swipeRefresh.setRefreshing(false);
                staffAccountAdapter.loadMoreComplete(isAll);
                break;
            // staff deleted
            case DeleteStaffReq.HASH_CODE:
                // The row is removed locally only after the server confirms the deletion, and no
                // reload is made.
                staffAccountAdapter.remove(staffUserVo);
                break;
            // staff nickname changed
            case StaffNicknameReq.HASH_CODE:
                // Edits the stored row in place and redraws the whole list instead of reloading
                // it.
                staffUserVo.setNickname(input);
                staffAccountAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onFailSession(String error, int code, int requestCode, Object extra) {
        super.onFailSession(error, code, requestCode, extra);
        // On failure the refresh indicator is stopped and load-more is completed with isAll false,
        // so the list does not stay in a loading state.
        swipeRefresh.setRefreshing(false);
        staffAccountAdapter.loadMoreComplete(false);
    }

    @Override
    public void OnBtnClick(View view) {
        // Only bt_confirm sends the deletion for the stored row. Other buttons do nothing here.
        switch (view.getId()) {
            case R.id.bt_confirm:
                new DeleteStaffReq(this, this, staffUserVo.getUid());
                break;
        }
    }

    @Override
    public void onRemoveClicking(StaffUserVo staffUserVo) {
        this.staffUserVo = staffUserVo;
        confirmDialog.show();
    }

    @Override
    public void onEditNameClicking(StaffUserVo staffUserVo) {
        this.staffUserVo = staffUserVo;
        new EditDialog(getContext(), "change_staff_name", "", this).show();
    }

    /**
     * This overload serves the EditDialog, and the View overload above serves the ConfirmDialog.
     * Only a confirmed edit sends the request, and onParseSuccess dismisses the progress dialog.
     */
    @Override
    public void OnBtnClick(boolean confirm, String input) {
        if (confirm) {
            this.input = input;
            showDialog();
            new StaffNicknameReq(this, this, staffUserVo.getUid(), input);
        }
    }
}
