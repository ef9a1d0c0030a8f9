/*
 * Backs a view pager with one fragment per group and takes page titles from the group names. The
 * page count comes from the titles list, so the fragments list needs at least that many entries,
 * in the same order as the groups.
 */
package com.dalnevik.tommy.adapter.group;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalnevik.tommy.entity.group.GroupVo;

import java.util.ArrayList;
import java.util.List;

public class GroupPageAdapter extends FragmentPagerAdapter {
    List<GroupVo> mTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    public GroupPageAdapter(FragmentManager fm,List<Fragment> fragments,List<GroupVo> titles) {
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
        return mTitles.get(position).getName();
    }
}
