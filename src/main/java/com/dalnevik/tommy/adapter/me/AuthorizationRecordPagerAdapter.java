/*
 * Feeds a view pager from two parallel lists passed to the constructor: the fragments supply the
 * pages and the titles supply the tab labels. The page count comes from the titles. The fragment
 * list therefore needs at least as many entries as there are titles, in the same order.
 */
package com.dalnevik.tommy.adapter.me;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 授权记录适配器
 */

public class AuthorizationRecordPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    List<String> mTitles = new ArrayList<>();

    public AuthorizationRecordPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
