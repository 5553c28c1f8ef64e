/*
 * Fixed pager adapter over two lists that the caller hands in and that are kept as given. The
 * fragment and title lists must stay the same length and order, since both are indexed by page
 * position.
 */
package com.ralronix.app.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of given fragments, each titled by the title at its index (the tab texts).
 */
public class UniFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public UniFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws if there are fewer titles than fragments, because the title list is indexed by
        // the page position.
        return mTitles.get(position);
    }
}
