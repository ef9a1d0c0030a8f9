/*
 * Home screen header, built as a LinearLayout, that inflates layout_header_home, hosts an
 * auto-scrolling banner pager, and routes clicks on two direction tabs and a filter icon to its
 * own onClick. Tapping a tab sets isLandscape, then setDirection recolours both tabs, shows only
 * the matching underline and reports the choice to the direction listener. Tapping the filter icon
 * builds one FilterWindow on first use and shows it at the bottom of the host Activity. setBanner
 * pads the list so the pager can wrap round, and getBanners reads it back from the adapter. Both
 * listeners must be set before the taps they serve.
 */
package com.dalnevik.tommy.header.home;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.vallato.frame.utils.AppUtils;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.adapter.home.HomeAdvertisingAdapter;
import com.dalnevik.tommy.entity.home.BannerVo;
import com.dalnevik.tommy.weight.view.page.AutoScrollViewPager;
import com.dalnevik.tommy.weight.window.FilterWindow;

import java.util.ArrayList;
import java.util.List;

public class HomeHeader extends LinearLayout implements View.OnClickListener {

    public AutoScrollViewPager pageHome;
    public TextView textLandscape;
    public View landscapeLine;
    public TextView textVertical;
    public View verticalLine;

    /**
     * Starts true, but tab colours and underlines are only applied inside setDirection, so the
     * layout's own styling shows until the first tap.
     */
    private boolean isLandscape = true;//是否是横屏

    private HomeAdvertisingAdapter advertisingAdapter;
    private HomeHeader.OnDeviceDirectionListener onDeviceDirectionListener;

    private FilterWindow filterWindow;
    private FilterWindow.OnFilterListener onFilterListener;


    public interface OnDeviceDirectionListener {
        void onDeviceDirection(boolean isLandscape);
    }

    public HomeHeader(Context context) {
        super(context);
        init();
    }

    public HomeHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor runs this, so the views and click wiring exist whichever way the header is
     * created, including from XML.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_header_home, this);
        pageHome = findViewById(R.id.page_home);
        textLandscape = findViewById(R.id.text_landscape);
        landscapeLine = findViewById(R.id.landscape_line);
        textVertical = findViewById(R.id.text_vertical);
        verticalLine = findViewById(R.id.vertical_line);
        textLandscape.setOnClickListener(this);
        textVertical.setOnClickListener(this);
        findViewById(R.id.image_filter).setOnClickListener(this);
    }

    /**
     * 设置设备方向标记
     **/
    private void setDirection() {
        // The selected tab takes colour c_c38331 and a visible underline; the other takes c_1c1000
        // and an INVISIBLE underline, which keeps its space so the row does not shift.
        if (isLandscape) {
            textLandscape.setTextColor(AppUtils.getColor(R.color.c_c38331));
            textVertical.setTextColor(AppUtils.getColor(R.color.c_1c1000));
            landscapeLine.setVisibility(VISIBLE);
            verticalLine.setVisibility(INVISIBLE);
        } else {
            textVertical.setTextColor(AppUtils.getColor(R.color.c_c38331));
            textLandscape.setTextColor(AppUtils.getColor(R.color.c_1c1000));
            verticalLine.setVisibility(VISIBLE);
            landscapeLine.setVisibility(INVISIBLE);
        }

        // Called on every tab tap, even when the tab was already selected, so the listener must be
        // set beforehand or this throws a NullPointerException.
        onDeviceDirectionListener.onDeviceDirection(isLandscape);
    }

    /**
     * 设备方向切换监听
     **/
    public void setOnDeviceDirectionListener(HomeHeader.OnDeviceDirectionListener onDeviceDirectionListener) {
        this.onDeviceDirectionListener = onDeviceDirectionListener;
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here are ignored; only the three views wired in init reach this method.
        switch (view.getId()) {
            case R.id.text_landscape:
                isLandscape = true;
                setDirection();
                break;
            case R.id.text_vertical:
                isLandscape = false;
                setDirection();
                break;
            case R.id.image_filter:
                if (filterWindow == null) {
                    // The window is built once and reused, taking onFilterListener as it is at
                    // that moment; a listener set after the first filter tap is not passed to the
                    // existing window.
                    filterWindow = new FilterWindow(getContext(), onFilterListener);
                }
                // The cast needs the header to have been inflated with an Activity as its context.
                filterWindow.showAtBottom((Activity) getContext());
                break;
        }
    }

    /**
     * 设置轮播图
     **/
    public void setBanner(List<BannerVo> banners) {
        // A null or empty list returns at once, leaving any earlier adapter and banners in place.
        if (banners == null || banners.size() == 0) return;
        // A copy of the last item goes before the first and a copy of the first after the last,
        // so the pager wraps round. For example [A, B, C] becomes [C, A, B, C, A].
        List<BannerVo> bannerVos = new ArrayList<>();
        bannerVos.add(banners.get(banners.size() - 1));
        bannerVos.addAll(banners);
        bannerVos.add(banners.get(0));
        // Each call builds a new adapter and replaces the pager's previous one.
        advertisingAdapter = new HomeAdvertisingAdapter();
        advertisingAdapter.addAll(bannerVos);
        pageHome.setAdapter(advertisingAdapter);
    }

    public List<BannerVo> getBanners() {
        // Returns null before any non-empty setBanner; afterwards it returns what the adapter
        // holds, which setBanner filled with the padded list, two longer than the list passed in.
        return advertisingAdapter == null ? null : advertisingAdapter.getDataList();
    }

    /**
     * 设置筛选监听
     **/
    public void setOnFilterListener(FilterWindow.OnFilterListener onFilterListener) {
        // Only reaches a FilterWindow created after this call, since the window is built on the
        // first filter tap.
        this.onFilterListener = onFilterListener;
    }

}
