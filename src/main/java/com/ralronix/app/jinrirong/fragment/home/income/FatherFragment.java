/*
 * Shows the promotion incomes of one type as two tabs. The first tab is a ChildFragment for status
 * 0 and the second a ChildFragment for status 1. onCreateView binds the views, builds both
 * children from the type argument and hands them to a pager whose titles follow the same order.
 */
package com.ralronix.app.jinrirong.fragment.home.income;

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

import java.util.Arrays;
import java.util.List;

/**
 * The promotion incomes of one type, as tabs of unsettled and settled incomes.
 */
public class FatherFragment extends Fragment {
    @BindView(R.id.tb_bar)
    TabLayout mTabLayout;
    @BindView(R.id.vp_fragment)
    ViewPager mViewPager;

    public static FatherFragment newInstance(int type) {
        FatherFragment fragment = new FatherFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promote_income, container, false);
        ButterKnife.bind(this, view);
        int type = getArguments().getInt("type");
        // The order of this list must match the title list on the next line; swapping only one of
        // them puts the wrong label on a tab.
        List<Fragment> fragments = Arrays.<Fragment>asList(ChildFragment.newInstance(type, 0), ChildFragment.newInstance(type, 1));
        // The child fragment manager is used because the pages are nested inside this fragment.
        mViewPager.setAdapter(new UniFragmentPagerAdapter(getChildFragmentManager(), fragments, Arrays.asList("待结算", "已结算")));
        // TabLayout builds its tabs from the pager's adapter, so the adapter is set first.
        mTabLayout.setupWithViewPager(mViewPager);
        return view;
    }
}
