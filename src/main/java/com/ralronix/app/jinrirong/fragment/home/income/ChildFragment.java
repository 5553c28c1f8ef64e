/*
 * Shows the promotion incomes of one type and one settlement status. newInstance stores both
 * values in the arguments, and request sends them to ChildPresenter with the user token and the
 * page. The presenter answers through showPromoteList or onGetPromoteListFailed. Paging and the
 * row text come from IncomeListFragment.
 */
package com.ralronix.app.jinrirong.fragment.home.income;

import android.os.Bundle;

import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.fragment.home.income.presenter.ChildPresenter;
import com.ralronix.app.jinrirong.model.RecIncomeModel;

import java.util.List;

/**
 * The promotion incomes of one type and settlement status (0 待结算, 1 已结算).
 */
public class ChildFragment extends IncomeListFragment<ChildView, ChildPresenter> implements ChildView {

    public static ChildFragment newInstance(int type, int status) {
        ChildFragment fragment = new ChildFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ChildPresenter createPresenter() {
        return new ChildPresenter();
    }

    @Override
    protected void request(int page) {
        // The type and status are read from the arguments on every page, so the fragment has to be
        // made through newInstance; otherwise getArguments() is null.
        getPresenter().requestPromoteList(UserManager.getInstance().getToken(),
                getArguments().getInt("type"), getArguments().getInt("status"), page);
    }

    @Override
    public void showPromoteList(List<RecIncomeModel> data) {
        showIncomes(data);
    }

    @Override
    public void onGetPromoteListFailed(String errorMsg) {
        // A failed page only shows a toast, and the rows already shown stay in the list.
        ToastUtils.showShort(getActivity(), errorMsg);
    }
}
