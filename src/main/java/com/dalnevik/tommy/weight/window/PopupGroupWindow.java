/*
 * Presents group choices for a device in a three-column grid, reports the choice through
 * OnPopupClickListener, and lets the user create a new group from the same grid. The caller sets
 * the device position and the group data before showing, and showAsDropDown fills the adapter from
 * that data. Picking the first cell opens an EditDialog. A valid name sends AddGroupReq, whose
 * success triggers GetGroupListReq, and that result rebuilds the grid. The window itself observes
 * both requests.
 */
package com.dalnevik.tommy.weight.window;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.frame.network.intel.OnFailSessionObserver;
import com.vallato.frame.network.intel.OnParseObserver;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.TostUtils;
import com.vallato.frame.weight.window.BaseWindow;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.adapter.group.TotalGroupAdapter;
import com.dalnevik.tommy.entity.group.GroupDataVo;
import com.dalnevik.tommy.entity.group.GroupVo;
import com.dalnevik.tommy.request.group.AddGroupReq;
import com.dalnevik.tommy.request.group.GetGroupListReq;
import com.dalnevik.tommy.utils.Utils;
import com.dalnevik.tommy.weight.dialog.EditDialog;

import java.util.ArrayList;
import java.util.List;

public class PopupGroupWindow extends BaseWindow implements View.OnClickListener, TotalGroupAdapter.OnItemClickListener, EditDialog.OnBtnClickListener, OnParseObserver<Object>, OnFailSessionObserver {
    private TotalGroupAdapter totalGroupAdapter;
    private RecyclerView recyclerView;
    private ImageView ivCancel;
    OnPopupClickListener onPopupClickListener;
    /**
     * The device position is set by setPosition and echoed back in onClick. It is separate from
     * the grid position passed to OnItemClicked.
     */
    private int position;
    private GroupDataVo groupDataVo;
    private EditDialog editDialog;
    private GroupVo groupVo;
    public PopupGroupWindow(Context context) {
        super(context);
    }

    public interface OnPopupClickListener {
        void OnPopupListening(int position, boolean flag);
    }

    public void setOnPopupClickListener(OnPopupClickListener onPopupClickListener) {
        this.onPopupClickListener = onPopupClickListener;
    }

    @Override
    public void addView(Context context, LinearLayout linearWindow, LinearLayout linearBg) {
        linearBg.setOnClickListener(this);
        View view = LayoutInflater.from(context).inflate(R.layout.window_popup_group, null);
        ivCancel = view.findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(this);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        totalGroupAdapter = new TotalGroupAdapter();
        recyclerView.setAdapter(totalGroupAdapter);
        editDialog=new EditDialog(context,"input_new_group_name");
        editDialog.setOnBtnClickListener(this);
        totalGroupAdapter.setOnItemClickListener(this);
        linearWindow.addView(view);
    }
    /**
     * @param position 设备所在的位置
     */
    public void setPosition(int position) {
        this.position = position;
    }
    public void setGroupDataVo(GroupDataVo groupDataVo) {
        this.groupDataVo = groupDataVo;
    }
    @Override
    public void showAsDropDown(View anchor) {
        // groupDataVo must be set before this runs. The groups are copied into a new list, then
        // two fixed entries are each inserted at index 0, so the later insert ends up first. The
        // add entry sits at 0, the ungrouped entry with its remaining count sits at 1, and the
        // real groups start at 2.
        List<GroupVo> groupVos=new ArrayList<>();
        for(int i=0;i<groupDataVo.getGroupDatas().size();i++){
            groupVos.add(groupDataVo.getGroupDatas().get(i));
        }
        totalGroupAdapter.setNewData(groupVos);
        totalGroupAdapter.addData(0,new GroupVo(0,"未分组",groupDataVo.getNumOfRemaining()));
        totalGroupAdapter.addData(0,new GroupVo(0,"添加设备"));
        super.showAsDropDown(anchor);
    }

    @Override
    public void onClick(View view) {
        // The background and the cancel icon both land here and report the stored device position
        // with the flag set to false.
        onPopupClickListener.OnPopupListening(position, false);
        dismiss();
    }

    @Override
    public void OnItemClicked(int position) {
        // Position 0 is the add entry placed first by showAsDropDown, so it opens the name dialog
        // and keeps the window open. Any other cell, including the ungrouped entry at 1, dismisses
        // the window and reports the grid position with true.
        if (position != 0) {
            dismiss();
            onPopupClickListener.OnPopupListening(position, true);
        } else {
            editDialog.show();

        }
    }

    /**
     * @param isLeft 为true时提交分组名称
     * @param name   分组名称
     */
    @Override
    public void OnBtnClick(boolean isLeft, String name) {
        if (isLeft) {
            if (!TextUtils.isEmpty(name)) {
                // Utils.StringLength measures the name against the limit of 20. On an empty or
                // too-long name the dialog stays open, so the user can retry after the toast.
                if(Utils.StringLength(name) <=20){
                    new AddGroupReq(this,this,name);
                    editDialog.dismiss();
                }else{
                    TostUtils.showShortTost(context, AppUtils.getString(context,R.string.less_twenty));
                }
            } else {
                TostUtils.showShortTost(context, AppUtils.getString(context,R.string.correct_group_name));
            }
        }
    }

    @Override
    public void onFailSession(String msg, int code, int requestType, Object obj) {
        TostUtils.showLongToast(context, msg);
    }

    @Override
    public void onParseSuccess(int requestType, Object obj, boolean isSuccess, Object o) {
        switch (requestType){
            case GetGroupListReq.HASH_CODE:
                GroupDataVo data=(GroupDataVo) obj;

                // This builds the same layout as showAsDropDown: the groups first, then the two
                // fixed entries pushed to the front.
                totalGroupAdapter.setNewData(data.getGroupDatas());
                totalGroupAdapter.addData(0,new GroupVo(0,"未分组",data.getNumOfRemaining()));
                totalGroupAdapter.addData(0,new GroupVo(0,"添加设备"));
                break;
            case AddGroupReq.HASH_CODE:
                // A new group reaches the grid only through this reload; nothing updates the
                // adapter directly after AddGroupReq.
                new GetGroupListReq(this,this);
                break;
        }
    }
}
