/*
 * Feeds the home page banner pager with one image per banner. initHolder wraps an item view in a
 * Holder that keeps its image view. initView hands each banner to that holder, which loads the
 * banner's picture through the shared image loader.
 */
package com.dalnevik.tommy.adapter.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallato.frame.adapter.BaseHolderPageAdapter;
import com.vallato.frame.image.ImageShowUtils;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.entity.home.BannerVo;

/**首页广告adapter*/
public class HomeAdvertisingAdapter extends BaseHolderPageAdapter<BannerVo,HomeAdvertisingAdapter.Holder> {

    @Override
    public HomeAdvertisingAdapter.Holder initHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    public void initView(HomeAdvertisingAdapter.Holder holder, int position, View convertView, ViewGroup parent, BannerVo item) {
        holder.setContent(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_advertising;
    }

    /**
     * A plain holder rather than a BaseViewHolder. It only keeps the looked-up image view so each
     * bind avoids another findViewById.
     */
    class Holder{
        private ImageView homeImage;

        public Holder(View view){
            homeImage = view.findViewById(R.id.home_image);
        }

        public void setContent(BannerVo bannerVo){
            ImageShowUtils.getInstance().loadPicture(bannerVo.getPic(),homeImage);
        }
    }
}
