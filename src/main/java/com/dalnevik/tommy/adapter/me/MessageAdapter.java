/*
 * Shows push notifications as list rows, each with a time, a title and an icon picked from the
 * push type, and a detail text parsed from the record's JSON payload. initHolder hands each record
 * and its position to Holder.setContent. setContent compares the record's push time with the
 * previous entry in dataList to decide whether a day header is shown. serJpush puts an incoming
 * notification at the top, replacing the first listed record of the same type and carrying that
 * record's count forward plus one.
 */
package com.dalnevik.tommy.adapter.me;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.DensityUtil;
import com.vallato.frame.utils.TimeUtils;
import com.google.gson.Gson;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.entity.jpush.Jpush;
import com.dalnevik.tommy.entity.notice.SystemVo;
import com.dalnevik.tommy.entity.notice.WarningVo;

/**
 * Describe: 消息通知适配器
 */


public class MessageAdapter extends BaseHolderAdapter<Jpush, MessageAdapter.Holder> {


    @Override
    public int getLayoutResId() {
        return R.layout.item_message;
    }

    @Override
    protected void initHolder(Holder holder, Jpush jpush, int position) {
        holder.setContent(position, jpush);
    }


    @SuppressWarnings("unchecked")
    class Holder extends BaseViewHolder implements View.OnClickListener {
        private TextView messageMonth;
        private TextView messageTime;
        private TextView tvDetail;
        private TextView tvTitle;
        private View messageView;
        private ImageView ivIcon;
        /**
         * Created on this holder's first binding and reused for every later header it draws.
         */
        private AbsoluteSizeSpan sizeSpan;

        private Holder(View itemView) {
            super(itemView);
            init();
        }

        public void init() {
            messageMonth = getView(R.id.message_date);
            messageTime = getView(R.id.message_time);
            tvDetail = getView(R.id.tv_detail);
            tvTitle = getView(R.id.tv_title);
            messageView = getView(R.id.message_view);
            ivIcon = getView(R.id.message_iv_icon);
            // One listener per holder; onClick finds the record through the view's tag, which
            // setContent refreshes on each binding.
            messageView.setOnClickListener(this);
        }

        private void setContent(int position, Jpush jpush) {
            // The tag is how onClick learns which record this recycled row now holds.
            messageView.setTag(jpush);
            if (sizeSpan == null) {
                sizeSpan = new AbsoluteSizeSpan(DensityUtil.dip2px(mContext, "16dip"));
            }
            // Hidden by default and shown only by initMonth, so a recycled row never keeps a
            // header from its last binding.
            messageMonth.setVisibility(View.GONE);
            // Example: pushes at 09:00 and 08:00 on one day, then 20:00 on the day before, in that
            // list order, show a header on rows 0 and 2 only. This relies on dataList keeping
            // same-day entries next to each other.
            if (position == 0) {
                initMonth(jpush.getPushTime());
            } else if (TimeUtils.isTheSameDay(jpush.getPushTime(), dataList.get(position - 1).getPushTime())) {
                //与上一条同一天，则不显示日期
            } else {
                initMonth(jpush.getPushTime());
            }
            // Hour and minute of the push in 24-hour form, e.g. 14:05.
            messageTime.setText(TimeUtils.formatDate("HH:mm", jpush.getPushTime()));
            initData(jpush);
            initName(jpush.getPushType());
            initImage(jpush.getPushType());
        }

        private void initMonth(long pushTime) {
            messageMonth.setVisibility(View.VISIBLE);
            // The first two characters hold the two-digit day from dd. The span from index 2 sets
            // the month and the day_month text to 16dip, while the day keeps the view's own text
            // size.
            SpannableString msp = new SpannableString(TimeUtils.formatDate("ddM", pushTime) + AppUtils.getString(mContext, R.string.day_month));
            msp.setSpan(sizeSpan, 2, msp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            messageMonth.setText(msp);
        }

        private void initData(Jpush jpush) {
            String content = "";
            // ctrl and notify payloads share SystemVo and show its message, and warning payloads
            // show the alarm name. Any other type leaves the detail empty.
            if (TextUtils.equals(jpush.getType(), "ctrl") || TextUtils.equals(jpush.getType(), "notify")) {
                SystemVo systemvo = new Gson().fromJson(jpush.getJpushData(), SystemVo.class);
                content = systemvo.getMessage();
            } else if (TextUtils.equals(jpush.getType(), "warning")) {
                WarningVo warningvo = new Gson().fromJson(jpush.getJpushData(), WarningVo.class);
                content = warningvo.getAlarmName();
            }
            tvDetail.setText(content);
        }

        /**
         * Maps the push type to a localized title; an unknown type gives an empty title.
         */
        private void initName(String name) {
            String content = "";
            if (TextUtils.equals(name, "timer")) {
                content = AppUtils.getString(mContext, R.string.timer);
            } else if (TextUtils.equals(name, "open")) {
                content = AppUtils.getString(mContext, R.string.open);
            } else if (TextUtils.equals(name, "thickness")) {
                content = AppUtils.getString(mContext, R.string.concentration);
            } else if (TextUtils.equals(name, "close")) {
                content = AppUtils.getString(mContext, R.string.close);
            } else if (TextUtils.equals(name, "auth")) {
                content = AppUtils.getString(mContext, R.string.authorize);
            } else if (TextUtils.equals(name, "disconnected")) {
                content = AppUtils.getString(mContext, R.string.disconnected);
            } else if (TextUtils.equals(name, "lowLiquid")) {
                content = AppUtils.getString(mContext, R.string.low_liquid);
            } else if (TextUtils.equals(name, "staff")) {
                content = AppUtils.getString(mContext, R.string.employee_account);
            }
            tvTitle.setText(content);
        }

        /**
         * Uses the same type keys as initName, and an unknown type falls back to the timer icon,
         * so no row keeps the icon from its previous binding.
         */
        public void initImage(String type) {
            if (TextUtils.equals(type, "timer")) {
                ivIcon.setImageResource(R.mipmap.ic_notice_timer);
            } else if (TextUtils.equals(type, "open")) {
                ivIcon.setImageResource(R.mipmap.ic_notice_boot);
            } else if (TextUtils.equals(type, "thickness")) {
                ivIcon.setImageResource(R.mipmap.ic_notice_consistence);
            } else if (TextUtils.equals(type, "close")) {
                ivIcon.setImageResource(R.mipmap.ic_notice_shutdown);
            } else if (TextUtils.equals(type, "auth")) {
                ivIcon.setImageResource(R.mipmap.ic_notice_authorized);
            } else if (TextUtils.equals(type, "disconnected")) {
                ivIcon.setImageResource(R.mipmap.ic_notice_network);
            } else if (TextUtils.equals(type, "lowLiquid")) {
                ivIcon.setImageResource(R.mipmap.ic_notice_liquid);
            } else if (TextUtils.equals(type, "staff")) {
                ivIcon.setImageResource(R.mipmap.ic_notice_staff);
            } else {
                ivIcon.setImageResource(R.mipmap.ic_notice_timer);
            }
        }

        @Override
        public void onClick(View view) {
            Jpush jpush = (Jpush) view.getTag();
            if (view.getId() == R.id.message_view) {
                if (TextUtils.equals("ctrl", jpush.getType())) {
                    SystemVo systemver = new Gson().fromJson(jpush.getJpushData(), SystemVo.class);
                } else if (TextUtils.equals("auth", jpush.getType())) {

                }
            }
        }

    }

    /**
     * Only the first record of the same type is replaced, and the new record goes to position 0
     * either way. Example: if the list holds a warning with count 3, a new warning gets count 4
     * and takes the top, and the old one is removed. A type not yet listed starts at count 1.
     */
    public void serJpush(Jpush jpush) {
        boolean isContain = false;
        Jpush jpush_temp = null;
        for (int i = 0; i < dataList.size(); i++) {
            if (TextUtils.equals(jpush.getType(), dataList.get(i).getType())) {
                isContain = true;
                jpush_temp = dataList.get(i);
                break;
            }
        }
        if (isContain) {
            jpush.setCount(jpush_temp.getCount() + 1L);
            remove(jpush_temp);
            addData(0,jpush);
        } else {
            jpush.setCount(1L);
            addData(0,jpush);
        }
    }
}
