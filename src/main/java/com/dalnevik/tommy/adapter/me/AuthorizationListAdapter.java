/*
 * Binds authorization records to list rows in one of two modes chosen by the type given to the
 * constructor. Type 1 hides the cancel button and labels the row with the record's user followed
 * by the authorized_me text. Any other type shows the button and puts the authorize label before
 * the nickname from getoUser. initHolder passes each record to its holder's setContent, and a
 * cancel press hands the bound record to the listener set through setOnRemoveListener.
 */
package com.dalnevik.tommy.adapter.me;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.TimeUtils;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.entity.authorized.AuthorizedVo;

public class AuthorizationListAdapter extends BaseHolderAdapter<AuthorizedVo, AuthorizationListAdapter.Holder> {

    private Context context;
    /**
     * Mode fixed at construction. Each Holder reads it in its constructor for button visibility
     * and again on every setContent for the label wording.
     */
    private int type = 0;

    public AuthorizationListAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_authorization_record;
    }

    @Override
    protected void initHolder(Holder holder, AuthorizedVo authorized, int position) {
        holder.setContent(authorized);
    }

    /**
     * Non-static inner class so it can read the adapter's type and onRemoveClickListener directly.
     */
    class Holder extends BaseViewHolder {
        private TextView lockNumber;            //号锁
        private TextView authorizeName;         //授权人名称
        private TextView authorizeTime;         //授权时间
        private Button btnCancelAuthorization;  //取消授权

        public Holder(View itemView) {
            super(itemView);
            lockNumber = getView(R.id.lock_number);
            authorizeName = getView(R.id.authorize_name);
            authorizeTime = getView(R.id.authorize_time);
            btnCancelAuthorization = getView(R.id.btn_cancel_authorization);

            // Visibility is set once per holder rather than on each binding, which holds because
            // type cannot change after construction.
            if (type == 1) {
                btnCancelAuthorization.setVisibility(View.GONE);      //取消授权按钮隐藏
            } else {
                btnCancelAuthorization.setVisibility(View.VISIBLE);
            }
        }

        public void setContent(AuthorizedVo authorized) {
            // A record without amos clears the row's text and click listener, so nothing from
            // its previous binding remains.
            if (authorized == null || authorized.getAmos() == null){
                lockNumber.setText("");
                authorizeName.setText("");
                authorizeTime.setText("");
                btnCancelAuthorization.setOnClickListener(null);
                return;
            }

            // Shows the amos nickname on one line and the group name on the next.
            lockNumber.setText(authorized.getAmos().getNickname() + "\n" + authorized.getGroupName());    //号锁

            // Only amos is null-checked above, so these reads assume that the user for the chosen
            // mode is present.
            if (type == 1) {
                authorizeName.setText(authorized.getUser().getNickname() + AppUtils.getString(mContext, R.string.authorized_me));        //授权人
            } else {
                authorizeName.setText(AppUtils.getString(mContext, R.string.authorize) + " " + authorized.getoUser().getNickname());        //授权人
            }

            authorizeTime.setText(TimeUtils.getTime(authorized.getAuthorizationTime()));        //授权时间
            // A fresh listener on every binding makes a recycled row cancel the record it now
            // shows. The listener field is read at click time, not at bind time.
            btnCancelAuthorization.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRemoveClickListener.onRemoveClicking(authorized);
                }
            });
        }
    }

    private OnRemoveClickListener onRemoveClickListener;    //点击回调

    public interface OnRemoveClickListener {
        void onRemoveClicking(AuthorizedVo authorized);
    }

    /**
     * Replaces any earlier listener, and rows already bound use the new one on their next click.
     */
    public void setOnRemoveListener(OnRemoveClickListener onRemoveClickListener) {
        this.onRemoveClickListener = onRemoveClickListener;
    }

}
