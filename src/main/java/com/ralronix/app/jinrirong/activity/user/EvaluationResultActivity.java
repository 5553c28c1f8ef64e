/*
 * Shows the outcome of an assessment that launchActivity passes in: the suggestion text, a button
 * labelled with the remaining test count, a good/bad radio choice, and a one-column list of study
 * products fetched through the presenter. initView reads the AssessResult from the intent and
 * builds the adapter over mStudyList. initData asks the presenter for the products, and
 * onGetStudyListSucess fills that shared list in place. The button leaves this screen and opens
 * the info-collection screen again.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralronix.app.R;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.jinrirong.activity.user.presenter.EvaluationPresenter;
import com.ralronix.app.jinrirong.activity.user.view.EvaluationResultView;
import com.ralronix.app.jinrirong.adpter.StudyAdapter;
import com.ralronix.app.jinrirong.model.AssessResult;
import com.ralronix.app.jinrirong.model.StudyProduct;

import java.util.ArrayList;
import java.util.List;

public class EvaluationResultActivity extends BaseMvpActivity<EvaluationResultView, EvaluationPresenter> implements
    EvaluationResultView {
    @BindView(R.id.tv_content)
    TextView mContentView;
    @BindView(R.id.btn_continue)
    Button mBtnContinue;
    @BindView(R.id.recycle_vew)
    RecyclerView mRecyclerView;
    StudyAdapter mStudyAdapter;
    @BindView(R.id.rb_zan)
    RadioGroup rbZan;
    private AssessResult result;
    /**
     * The backing list shared with mStudyAdapter. It is changed in place and the adapter notified,
     * and it is never reassigned.
     */
    private List<StudyProduct> mStudyList = new ArrayList<>();

    public static void launchActivity(Context context, AssessResult result) {
        Intent intent = new Intent(context, EvaluationResultActivity.class);

        // The AssessResult goes in as a Serializable extra under "data", the key that initView
        // reads it back from.
        intent.putExtra("data", result);

        context.startActivity(intent);
    }

    @Override
    protected EvaluationPresenter createPresenter() {
        return new EvaluationPresenter();
    }

    /**
     * The page requested from the presenter. Nothing in this class changes it from 0, so every
     * successful load replaces the list.
     */
    int page = 0;

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, false);
        // This is null if the activity was started without the "data" extra, and the calls on
        // result below would then throw.
        result = (AssessResult) getIntent().getSerializableExtra("data");
        // The listener handed to the adapter just goes back to the previous screen.
        mStudyAdapter = new StudyAdapter(this, mStudyList, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mRecyclerView.setAdapter(mStudyAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mBtnContinue.setText(getResources().getString(R.string.test_again, result.getAssess_times()));
        // The count arrives as a string. "0" or a negative value disables the button, and text
        // that is not a number makes parseInt throw NumberFormatException.
        if (Integer.parseInt(result.getAssess_times()) > 0) {
            mBtnContinue.setEnabled(true);
        } else {
            mBtnContinue.setEnabled(false);
        }
        mContentView.setText(result.getAssess_suggest());
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_evaluation_result;
    }

    @OnClick(R.id.btn_continue)
    public void reEvaluation() {
        // Leaves this result screen first and then starts the info-collection activity.
        onBackPressed();
        TestCollectInfoActivity.launchActivity(this);
    }

    @OnClick(R.id.ll_zan)
    public void zan(){
        // A tap on the surrounding row checks the good button, so the whole row acts as the radio
        // target. zandis does the same for the bad button.
        rbZan.check(R.id.rb_good);
    }

    @OnClick(R.id.ll_zandis)
    public void zandis(){
        rbZan.check(R.id.rb_bad);
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests page 0 with a second argument of 1. The results arrive in onGetStudyListSucess.
        mPresenter.getStudyList(page, 1);
    }

    @Override
    public void onGetStudyListSucess(List<StudyProduct> list) {
        // Page 0 means a fresh load, so the old items are cleared before the new ones are
        // appended.
        if (page == 0) {
            mStudyList.clear();
        }
        mStudyList.addAll(list);
        mStudyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetLoanListFailed(String err_msg) {

    }

    @Override
    public void onTokenInvalidate() {

    }

    @Override
    public void onNetworkConnectFailed() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }
}
