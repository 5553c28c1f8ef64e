/*
 * Lists the incomes from recommended members, paged by IncomeListFragment. request sends only the
 * token and the page to UserIncomePresenter. The reply comes back through showUserIncomeList and
 * goes to showIncomes.
 */
package com.ralronix.app.jinrirong.fragment.home.income.user;

import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.fragment.home.income.IncomeListFragment;
import com.ralronix.app.jinrirong.fragment.home.income.presenter.UserIncomePresenter;
import com.ralronix.app.jinrirong.fragment.home.income.view.UserIncomeView;
import com.ralronix.app.jinrirong.model.HttpRespond;

/**
 * The incomes from recommended members.
 */
public class UserIncomeDetailFragment extends IncomeListFragment<UserIncomeView, UserIncomePresenter> implements UserIncomeView {

    /** The one page takes every member income: type is not sent. */
    public static UserIncomeDetailFragment newInstance(String type) {
        // No arguments bundle is set here, so nothing in this class may read getArguments().
        return new UserIncomeDetailFragment();
    }

    @Override
    protected UserIncomePresenter createPresenter() {
        return new UserIncomePresenter();
    }

    @Override
    protected void request(int page) {
        // Only the token and the page are sent, with no type or status filter.
        getPresenter().requestUserIncomeList(UserManager.getInstance().getToken(), page);
    }

    @Override
    public void showUserIncomeList(HttpRespond<String> httpRespond) {
        // The reply's result is checked later, in showIncomes.
        showIncomes(httpRespond);
    }
}
