/*
 * Hosts a three-page tabbed pager. It inflates its layout, binds the tab bar and pager, builds the
 * page fragments with their titles and links the tabs to the pager. The pages go through the child
 * fragment manager, so they live inside this fragment's lifecycle.
 */
package com.ralronix.app.jinrirong.fragment.home.income.promote;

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
import com.ralronix.app.jinrirong.fragment.home.income.FatherFragment;

import java.util.ArrayList;
import java.util.List;

public class PromoteIncomeFragment extends Fragment {

    @BindView(R.id.tb_bar)
    TabLayout mTabLayout;
    @BindView(R.id.vp_fragment)
    ViewPager mViewPager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promote_income, container, false);
        ButterKnife.bind(this, view);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FatherFragment.newInstance(1));
        fragments.add(FatherFragment.newInstance(2));
        fragments.add(PromoteIncomeDetailFragment.newInstance(4));
        // Titles are added in the same order as the fragments, so a new page needs its title at
        // the same index.
        List<String> titles = new ArrayList<>();
        titles.add("网贷");
        titles.add("信用卡");
        titles.add("征信");
        UniFragmentPagerAdapter adapter = new UniFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        // With three pages and a limit of 2, every page is within range of any current one. From
        // page 0, for example, pages 1 and 2 both stay created, so switching tabs does not rebuild
        // them.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
        return view;
    }
}
