/*
 * Lists operating-guide steps, each shown as an image and a text. A step flagged for animation
 * spins its image continuously. One rotation animation is created on first need and shared by
 * every animating row. Rows without the flag clear any animation left on a reused image view.
 */
package com.dalnevik.tommy.adapter.device;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.entity.device.OperatingVo;

/**
 * 操作指引列表适配器
 */
public class DeviceOperatingAdapter extends BaseHolderAdapter<OperatingVo, DeviceOperatingAdapter.Holder> {

    /**
     * Shared by all rows. It stays null until a row first needs it.
     */
    private Animation animation;

    @Override
    protected void initHolder(Holder holder, OperatingVo operatingVo, int position) {
        holder.setContent(operatingVo);
    }

    //创建动画
    public Animation getAnimation() {
        // 设置旋转动画
        animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // One full turn around the image's centre every 500 ms, repeated until cleared.
        animation.setDuration(500);
        animation.setRepeatCount(Animation.INFINITE);
        //设置重复模式
        animation.setRepeatMode(Animation.RESTART);
        // 设置动画结束后，保留状态
        animation.setFillAfter(true);
        // 设置插补器
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_device_operating;
    }

    class Holder extends BaseViewHolder {

        private ImageView operatingImage;
        private TextView operatingText;

        public Holder(View itemView) {
            super(itemView);
            operatingImage = getView(R.id.device_operating_image);
            operatingText = getView(R.id.device_operating_text);
        }

        public void setContent(OperatingVo operatingVo) {
            operatingImage.setImageResource(operatingVo.getImage());
            operatingText.setText(operatingVo.getText());
            if (operatingVo.isAnimation()) {
                // This check keeps the shared instance, because each call to getAnimation builds a
                // new animation and overwrites this field.
                if (animation == null) {
                    animation = getAnimation();
                }
                operatingImage.startAnimation(animation);
            } else {
                // Holders are reused, so a view that spun for an earlier item would keep spinning
                // without this.
                operatingImage.clearAnimation();
            }
        }
    }
}
