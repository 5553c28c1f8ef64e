/*
 * Sets up the user income screen as a tab bar over a one-page pager. It inflates the layout, binds
 * the views, wraps a single detail fragment and its title in the shared pager adapter, then links
 * the tabs to the pager.
 */
package com.ralronix.app.jinrirong.fragment.home.income.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralronix.app.R;
import com.ralronix.app.common.adapter.UniFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserIncomeFragment extends Fragment {

    @BindView(R.id.tb_bar)
    TabLayout mTabLayout;
    @BindView(R.id.vp_fragment)
    ViewPager mViewPager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_income, container, false);
        ButterKnife.bind(this, view);
        List<Fragment> fragments = new ArrayList<>();
        // This is the only page, created with an empty string argument, so the pager holds exactly
        // one tab.
        fragments.add(UserIncomeDetailFragment.newInstance(""));
        List<String> titles = new ArrayList<>();
        titles.add("推荐会员");
        // The child fragment manager keeps the page fragment nested under this fragment's
        // lifecycle.
        UniFragmentPagerAdapter adapter = new UniFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        // Tabs are linked only after the adapter is set, so the pager already has its page when
        // the tab bar reads it.
        mTabLayout.setupWithViewPager(mViewPager);
        return view;
    }
}
