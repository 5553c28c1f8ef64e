/*
 * Lists every promotion income of one type, with no status filter. newInstance stores the type,
 * and request sends it with the token and page to PromoteIncomePresenter. The raw reply comes back
 * through showPromoteList, and IncomeListFragment.showIncomes parses it or shows its message.
 */
package com.ralronix.app.jinrirong.fragment.home.income.promote;

import android.os.Bundle;

import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.fragment.home.income.IncomeListFragment;
import com.ralronix.app.jinrirong.fragment.home.income.presenter.PromoteIncomePresenter;
import com.ralronix.app.jinrirong.fragment.home.income.view.PromoteIncomeView;
import com.ralronix.app.jinrirong.model.HttpRespond;

/**
 * All promotion incomes of one type.
 */
public class PromoteIncomeDetailFragment extends IncomeListFragment<PromoteIncomeView, PromoteIncomePresenter> implements PromoteIncomeView {

    public static PromoteIncomeDetailFragment newInstance(int type) {
        PromoteIncomeDetailFragment fragment = new PromoteIncomeDetailFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected PromoteIncomePresenter createPresenter() {
        return new PromoteIncomePresenter();
    }

    @Override
    protected void request(int page) {
        // The type is read from the arguments on each page, so the fragment must be made through
        // newInstance.
        getPresenter().requestPromoteIncomeList(UserManager.getInstance().getToken(), getArguments().getInt("type"), page);
    }

    @Override
    public void showPromoteList(HttpRespond<String> httpRespond) {
        // The reply is passed on unchecked; showIncomes decides between parsing it and showing a
        // toast.
        showIncomes(httpRespond);
    }
}
