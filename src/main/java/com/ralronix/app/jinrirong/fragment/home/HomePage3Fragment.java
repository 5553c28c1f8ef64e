/*
 * Shows the user's current repayment or an empty state, depending on the presenter's answer.
 * lazyLoadData asks the LoanPresenter for the repayment. getPaymentSucess fills the data stub when
 * a Repayment arrives and shows the empty stub when the answer is null, inflating each stub at
 * most once per view. A tap in the empty state asks for apply info, and onGetInfosucess then
 * switches the hosting MainActivity to page 1 or 0. The data layout's tv_tiqian button only opens
 * a dismissible dialog.
 */
package com.ralronix.app.jinrirong.fragment.home;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralronix.app.R;
import com.ralronix.app.common.widget.CustomDialog;
import com.ralronix.app.jinrirong.activity.MainActivity;
import com.ralronix.app.jinrirong.adpter.RepaymentAdapter;
import com.ralronix.app.jinrirong.common.base.BaseMvpFragment;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.fragment.home.presenter.LoanPresenter;
import com.ralronix.app.jinrirong.fragment.home.view.LoanView;
import com.ralronix.app.jinrirong.model.ApplyInfo;
import com.ralronix.app.jinrirong.model.HomeBanner;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.Repayment;

import java.util.List;

public class HomePage3Fragment extends BaseMvpFragment<LoanView, LoanPresenter> implements LoanView {

    /**
     * Holder for the inflated data stub; null until the first non-null repayment of the current
     * view inflates it.
     */
    DataViewStub dataViewStub;

    /**
     * Holder for the empty stub; null until the first null repayment of the current view inflates
     * it.
     */
    EmpeyViewStub empeyViewStub;
    @BindView(R.id.vs_data)
    ViewStub mData;
    @BindView(R.id.vs_empty)
    ViewStub mEmpty;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.fragment_home_page3, container, false);
        ButterKnife.bind(this, itemView);
        // A new view has its stubs still to inflate.
        dataViewStub = null;
        empeyViewStub = null;
        return itemView;
    }

    @Override
    protected void initData() {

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

    @Override
    protected LoanPresenter createPresenter() {
        return new LoanPresenter();
    }

    @Override
    protected void lazyLoadData() {

        // No loaded flag is checked, so every call sends a new repayment request; its answer
        // arrives in getPaymentSucess.
        getPresenter().getUserRepayment();
    }

    @Override
    public void showTopImg(HttpRespond<List<HomeBanner>> listHttpRespond) {

    }

    @Override
    public void onGetInfosucess(ApplyInfo info) {
        // The constant comes first, so a null isdone counts as not done instead of throwing. Page
        // 1 is chosen only when the apply info is done and UserManager allows showing more;
        // otherwise page 0 is chosen. The cast requires the host activity to be a MainActivity.
        if ("y".equals(info.getIsdone()) && UserManager.getInstance().isShowMore()) {
            ((MainActivity) getActivity()).selectPage(1);
        } else {
            ((MainActivity) getActivity()).selectPage(0);
        }
    }

    @Override
    public void getPaymentSucess(Repayment repayment) {
        if (repayment != null) {
            // A ViewStub can be inflated only once, so the holder is created on the first non-null
            // response and reused afterwards. Once inflated, a stub's visibility is its layout's.
            if (dataViewStub == null) {
                dataViewStub = new DataViewStub(mData.inflate());
            }
            mData.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
            dataViewStub.mNameTv.setText(repayment.getProduct_name());
            // pay_orign_way receives the repayment money and then the repayment type, in that
            // order.
            dataViewStub.mPayway.setText(String.format(getResources().getString(R.string.pay_orign_way), repayment.getRepayment_money(), repayment.getRepayment_type()));
            // The rate gets a percent sign by string concatenation: a rate of 12 becomes the
            // argument "12%", which is followed by the interest.
            dataViewStub.loanOrigin.setText(String.format(getResources().getString(R.string.pay_raw_lixi), repayment.getRepayment_rate() + "%", repayment.getRepayment_interest()));
            dataViewStub.ordertv.setText(String.format(getResources().getString(R.string.order), repayment.getOrder_id()));
            // The getRepayment_bank and getRepayment_bankcard values are joined with no separator
            // into a single format argument.
            dataViewStub.noticeView.setText(String.format(getResources().getString(R.string.pay_notice), repayment.getRepayment_bank() + repayment.getRepayment_bankcard()));
            // Each response builds a new adapter over getDetails and a new layout manager,
            // replacing the previous ones.
            dataViewStub.recyclerView.setAdapter(new RepaymentAdapter(getActivity(), repayment.getDetails()));
            dataViewStub.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            if (empeyViewStub == null) {
                empeyViewStub = new EmpeyViewStub(mEmpty.inflate());
            }
            mEmpty.setVisibility(View.VISIBLE);
            // If the data stub was never inflated, this only keeps the stub itself hidden.
            mData.setVisibility(View.GONE);


        }


    }

    @Override
    public void loadFailed() {

    }

    @Override
    public void onTokenInvalidate() {

    }

    /**
     * Holder for views inside the inflated data layout; as an inner class, its click handlers can
     * use the fragment's getContext.
     */
    class DataViewStub {
        @BindView(R.id.tv_pro_name)
        TextView mNameTv;
        @BindView(R.id.tv_pay_way)
        TextView mPayway;
        @BindView(R.id.tv_loan_origin)
        TextView loanOrigin;
        @BindView(R.id.tv_order)
        TextView ordertv;
        @BindView(R.id.rv_product)
        RecyclerView recyclerView;
        @BindView(R.id.tv_notice)
        TextView noticeView;


        public DataViewStub(View v) {
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.tv_tiqian)
        public void clickTq() {
            CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
            // Both buttons only dismiss the dialog; nothing else changes.
            builder.setTitle("提示")
                    .setContent("您暂未获得提前还款的资格，请按时还款")
                    .setListener(new CustomDialog.OnButtonClickListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .build()
                    .show();


        }

        @OnClick(R.id.tv_nomal)
        public void normal() {

        }
    }

    /**
     * Holds no views, only the click handler for the empty layout's loan_more_iv.
     */
    class EmpeyViewStub {

        public EmpeyViewStub(View v) {
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.loan_more_iv)
        void loanmore() {
            // The answer comes back in onGetInfosucess, which picks the MainActivity page.
            getPresenter().getApplyInfo();
        }
    }
}
