/*
 * Binds staff users to list rows that show a round avatar, a nickname and a mobile number, and
 * sends row clicks to one listener with two callbacks. Each holder registers itself as click
 * listener once, in its constructor. setContent refreshes the tags that tell onClick which staff
 * record the row currently shows. The delete button reports onRemoveClicking, and the avatar or
 * the name area reports onEditNameClicking.
 */
package com.dalnevik.tommy.adapter.me;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallato.frame.image.ImageShowUtils;
import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.entity.user.StaffUserVo;

public class StaffAccountAdapter extends BaseHolderAdapter<StaffUserVo, StaffAccountAdapter.Holder> {

    private Context context;

    public StaffAccountAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_staff_account;
    }

    @Override
    protected void initHolder(Holder holder, StaffUserVo staff, int position) {
        holder.setContent(staff);
    }

    class Holder extends BaseViewHolder implements View.OnClickListener {
        private ImageView staffAvatar;          //头像
        private TextView staffName;             //员工名称
        private TextView staffAccount;          //员工账号
        private Button btnStaffDelete;            //删除按钮
        private View staffNameView;

        public Holder(View itemView) {
            super(itemView);
            staffAvatar = getView(R.id.staff_avatar);
            staffName = getView(R.id.staff_name);
            staffAccount = getView(R.id.staff_account);
            btnStaffDelete = getView(R.id.btn_staff_delete);
            staffNameView = getView(R.id.staff_name_view);
            // Listeners are attached once per holder. The record is read from the tags at click
            // time, so each click still points to the right record after the row is recycled.
            btnStaffDelete.setOnClickListener(this);
            staffNameView.setOnClickListener(this);
            staffAvatar.setOnClickListener(this);
        }

        public void setContent(StaffUserVo staff) {
            // The avatar and name area store the record as a keyed tag under the app_name id,
            // while the delete button uses the plain tag. onClick reads each one back with the
            // matching getTag call.
            staffAvatar.setTag(R.string.app_name, staff);
            staffNameView.setTag(R.string.app_name, staff);
            btnStaffDelete.setTag(staff);

            ImageShowUtils.getInstance().loadCirclePicture(staff.getAvatar(), staffAvatar);        //用户头像显示
            staffName.setText(staff.getNickname()); //员工名称
            staffAccount.setText(staff.getMobile());        //员工账号

        }

        @Override
        public void onClick(View v) {
            // Avatar and name-area clicks share the edit branch; delete reads the plain tag.
            // Clicks on any other view do nothing.
            switch (v.getId()) {
                //删除
                case R.id.btn_staff_delete:
                    StaffUserVo staff = (StaffUserVo) v.getTag();
                    onRemoveClickListener.onRemoveClicking(staff);
                    break;
                //编辑昵称
                case R.id.staff_avatar:
                case R.id.staff_name_view:
                    StaffUserVo staffnickname = (StaffUserVo) v.getTag(R.string.app_name);
                    onRemoveClickListener.onEditNameClicking(staffnickname);
                    break;

            }
        }
    }

    private OnRemoveClickListener onRemoveClickListener;    //点击回调

    public interface OnRemoveClickListener {
        void onRemoveClicking(StaffUserVo staff);
        void onEditNameClicking(StaffUserVo staff);
    }

    /**
     * Both callbacks come from this one listener, which onClick reads at click time.
     */
    public void setOnRemoveListener(OnRemoveClickListener onRemoveClickListener) {
        this.onRemoveClickListener = onRemoveClickListener;
    }

}
