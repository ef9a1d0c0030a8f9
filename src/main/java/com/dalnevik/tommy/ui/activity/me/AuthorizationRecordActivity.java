/*
 * Hosts two authorization lists in a swipeable pager with matching tabs. onCreate binds the views
 * through ButterKnife before init, which builds the fragments and titles, hands them to the pager
 * adapter and links the tab layout to the pager.
 */
package com.dalnevik.tommy.ui.activity.me;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.dalnevik.tommy.R;
import com.dalnevik.tommy.adapter.me.AuthorizationRecordPagerAdapter;
import com.dalnevik.tommy.ui.base.BaseActivity;
import com.dalnevik.tommy.ui.fragment.me.AuthorizationListFragment;
import com.dalnevik.tommy.weight.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的授权我被授权
 */

public class AuthorizationRecordActivity extends BaseActivity {


    @BindView(R.id.authorization_title_bar)
    TitleBar authorizationTitleBar;
    @BindView(R.id.authorization_tab_layout)
    TabLayout authorizationTabLayout;
    @BindView(R.id.authorization_view_pager)
    ViewPager authorizationViewPager;


    private List<Fragment> fragments;

    private AuthorizationRecordPagerAdapter pageAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_authorization);
        // Binding must come before init, which reads the bound tab layout and pager.
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        fragments = new ArrayList<>();
        // Titles are kept in the same order as the fragments, so index 0 is the first tab and page
        // and index 1 the second.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.my_authorization));
        titles.add(getString(R.string.given_authorization));
        authorizationTabLayout.addTab(authorizationTabLayout.newTab().setText(getString(R.string.my_authorization)));
        authorizationTabLayout.addTab(authorizationTabLayout.newTab().setText(getString(R.string.given_authorization)));

        // The first list is created with no arguments and the second, below, with "type" set to 1,
        // which is the only difference between the two pages.
        fragments.add(new AuthorizationListFragment());

        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        AuthorizationListFragment fragment = new AuthorizationListFragment();
        fragment.setArguments(bundle);
        fragments.add(fragment);
        pageAdapter = new AuthorizationRecordPagerAdapter(getSupportFragmentManager(), fragments, titles);
        authorizationViewPager.setAdapter(pageAdapter);

        // Linking the tab layout to the pager makes a tab tap switch the page and a swipe move the
        // tab indicator.
        authorizationTabLayout.setupWithViewPager(authorizationViewPager);


    }


}
