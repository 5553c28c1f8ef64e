/*
 * Shows help entries from the server, filtered by a type and a keyword. The first load, a keyboard
 * search and a tap on one of the four type buttons all go through loadHelpList. It asks for page 1
 * with the current type and the trimmed keyword, and each successful answer replaces the whole
 * list.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralronix.app.R;
import com.ralronix.app.common.adapter.TextListAdapter;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.jinrirong.activity.user.presenter.HelpPresenter;
import com.ralronix.app.jinrirong.activity.user.view.HelpView;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.ProblemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Help: the entries of the chosen type (all types until one is tapped) whose titles hold the
 * keyword searched for.
 */
public class HelpActivity extends BaseMvpActivity<HelpView, HelpPresenter> implements HelpView {
    /** The type buttons, in the order of their type numbers from 1. */
    private static final int[] TYPE_IDS = {R.id.tv_rkd, R.id.tv_register_login, R.id.tv_offer, R.id.tv_recommend};

    @BindView(R.id.et_key_word)
    EditText etKeyword;
    @BindView(R.id.rv_help)
    RecyclerView rvHelpList;

    private final TextListAdapter mAdapter = new TextListAdapter();
    /**
     * The type number sent to the server: 0 until a type button is tapped, then 1 to 4 according
     * to the button's position in TYPE_IDS.
     */
    private int mParent;

    @Override
    protected HelpPresenter createPresenter() {
        return new HelpPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, true);
        rvHelpList.setLayoutManager(new LinearLayoutManager(this));
        rvHelpList.setAdapter(mAdapter);
        // Only the search action sends a request; returning false for any other action leaves it
        // to the default handling.
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadHelpList();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        loadHelpList();
    }

    private void loadHelpList() {
        // Always page 1, because this screen has no load-more; leading and trailing spaces are
        // trimmed from the keyword before it is sent.
        mPresenter.getHelpList(1, mParent, etKeyword.getText().toString().trim());
    }

    @OnClick({R.id.tv_rkd, R.id.tv_register_login, R.id.tv_offer, R.id.tv_recommend})
    public void onHelpTypeClick(View view) {
        // One pass marks the tapped button selected, clears the others and maps its position to a
        // type; for example, tv_offer at index 2 gives mParent 3.
        for (int i = 0; i < TYPE_IDS.length; i++) {
            findViewById(TYPE_IDS[i]).setSelected(TYPE_IDS[i] == view.getId());
            if (TYPE_IDS[i] == view.getId()) {
                mParent = i + 1;
            }
        }
        loadHelpList();
    }

    @Override
    public void showHelpList(HttpRespond<List<ProblemBean>> data) {
        if (data.result == 1) {
            List<String[]> rows = new ArrayList<>();
            for (ProblemBean problem : data.data) {
                rows.add(new String[]{problem.title, problem.content});
            }
            // true makes the adapter replace its rows, and the page size passed is
            // Integer.MAX_VALUE, where the question list passes 10.
            mAdapter.addRows(rows, true, Integer.MAX_VALUE);
        } else {
            // A refused request keeps the list as it is and only shows the server's message.
            ToastUtils.showShort(this, data.message);
        }
    }

    @Override
    public void showLoadingView() {
        showLoadingDialog();
    }

    @Override
    public void hideLoadingView() {
        hideLoadingDialog();
    }

    @Override
    public void onTokenInvalidate() {
    }

    @Override
    public void onNetworkConnectFailed() {
        ToastUtils.showShort(this, "网络连接失败，请稍后重试");
    }
}
