/*
 * Shows the screen for a rejected application: a countdown until a new application is allowed, a
 * re-apply control once that time has passed, and a list of loan products that does not scroll on
 * its own. initData asks the presenter for the product list and the apply info. onGetInfosucess
 * turns the allowed time into a timestamp and calls cutDown. cutDown redraws the countdown and,
 * while time remains and the countdown flag is on, calls itself again through the handler once a
 * second. Two MyApplication flags also decide whether the countdown, the divider and the list are
 * shown. An EventBus subscription refreshes the show-more icon, and onDestroy drops it along with
 * any pending ticks.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralronix.app.R;
import com.ralronix.app.common.utils.TimeUtils;
import com.ralronix.app.jinrirong.MyApplication;
import com.ralronix.app.jinrirong.activity.user.presenter.ExanineFailPresenter;
import com.ralronix.app.jinrirong.activity.user.view.ExamineFailView;
import com.ralronix.app.jinrirong.adpter.LoanAdapter;
import com.ralronix.app.jinrirong.common.base.BaseMvpFragment;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.model.ApplyInfo;
import com.ralronix.app.jinrirong.model.EventBeaMain2;
import com.ralronix.app.jinrirong.model.EventBeanShowMoreChange;
import com.ralronix.app.jinrirong.model.LoanProduct;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExamineFailFragment extends BaseMvpFragment<ExamineFailView, ExanineFailPresenter> implements
        ExamineFailView {
    @BindView(R.id.rv_product)
    RecyclerView mRecyclerView;

    @BindView(R.id.top_line)
    View topLine;

    @BindView(R.id.ll_cut_down)
    LinearLayout mllCutDown;
    @BindView(R.id.cl_re_apply)
    ConstraintLayout mClReApply;
    @BindView(R.id.tv_day)
    TextView mTvDays;
    @BindView(R.id.tv_hours)
    TextView mTvHours;
    @BindView(R.id.tv_miniutes)
    TextView mTvMinutes;
    @BindView(R.id.iv_check_more)
    ImageView ivMore;

    @BindView(R.id.ll_list)
    LinearLayout llList;
    /**
     * The time after which a new application is allowed, compared against
     * System.currentTimeMillis() in cutDown. It stays 0 until the apply info arrives, and cutDown
     * treats 0 as a time already passed.
     */
    private long mAllowApplyAgainTimeStamp = 0;
    LoanAdapter mLoanAdapter;
    int page = 0;
    private List<LoanProduct> mLoanProductList = new ArrayList<>();
    /**
     * Every message, whatever its what value, just runs cutDown again. This is how the countdown
     * ticks.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            cutDown();
        }
    };

    @Override
    protected ExanineFailPresenter createPresenter() {
        return new ExanineFailPresenter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_examine_fail_layout, container, false);
        // Binds the annotated fields to this inflated view. The returned unbinder is not kept.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy. A recreated view leaves the registration
        // as it is, because registering the same subscriber twice throws in EventBus.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);//订阅EventBus消息
        mLoanAdapter = new LoanAdapter(getActivity(), mLoanProductList, true);
        mRecyclerView.setAdapter(mLoanAdapter);
        // Vertical scrolling is turned off in the layout manager, so the product list does not
        // scroll by itself.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        refreshShowmore();
    }

    private void refreshShowmore() {
        // The show-more icon follows a flag held by UserManager, and the flag is read again on
        // each EventBeanShowMoreChange.
        if (UserManager.getInstance().isShowMore()) {
            ivMore.setVisibility(View.VISIBLE);
        } else {
            ivMore.setVisibility(View.GONE);
        }
    }

    /**
     * Uses EventBus's default thread mode, so it runs on whichever thread posted the event.
     */
    @Subscribe
    public void showMore(EventBeanShowMoreChange ev) {
        refreshShowmore();
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initData() {
        // Requests page 0 with the arguments 5, 1, 0 and 0. Products come back in
        // onGetLoanListSucceed and the apply info in onGetInfosucess.
        getPresenter().getLoanListNew(page, 5,1,0,0);
        getPresenter().getApplyInfo();
    }

    @Override
    public void onGetLoanListSucceed(List<LoanProduct> list) {
        // Nothing in this class changes page from 0, so each successful load replaces the whole
        // list.
        if (page == 0) {
            mLoanProductList.clear();
        }
        mLoanProductList.addAll(list);
        mLoanAdapter.notifyDataSetChanged();

    }

    @Override
    @OnClick(R.id.iv_check_more)
    public void checkMore() {
        // Only posts EventBeaMain2. Whatever subscribes to that event decides what happens next.
        EventBus.getDefault().post(new EventBeaMain2());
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

    @Override
    public void loadFailed() {

    }

    @Override
    public void onGetInfosucess(ApplyInfo info) {
        // TimeUtils.getTimeStamp_ converts the allowed time from the apply info into the value
        // that cutDown compares with the clock.
        mAllowApplyAgainTimeStamp = TimeUtils.getTimeStamp_(info.getAllow_again_apply_time());
        cutDown();
    }

    /**
     * Each call works out the remaining time again from the clock, so late ticks do not add up to
     * drift. For example, an allowed time of 10:00:00 at a current time of 09:59:00 gives a temp
     * of 60,000 ms, and the countdown branch is taken.
     */
    public void cutDown() {
        long now = System.currentTimeMillis();
        long temp = mAllowApplyAgainTimeStamp - now;
        // While time remains, the re-apply control is hidden and the countdown is shown only if
        // ShowCountDown is set. The next tick is scheduled only in that case, so with the flag off
        // nothing runs cutDown again.
        if (temp > 0) {
            mClReApply.setVisibility(View.GONE);
            if(MyApplication.getContext().ShowCountDown){
                mllCutDown.setVisibility(View.VISIBLE);
                mTvDays.setText(TimeUtils.getDaysFromStamp(temp) + "");
                mTvHours.setText(TimeUtils.getHoursFromStamp(temp) + "");
                mTvMinutes.setText(TimeUtils.getMinutesFromStamp(temp) + "");
                // Sends message 0 one second later. handleMessage then calls cutDown, and the
                // chain repeats until temp drops to 0 or below.
                handler.sendEmptyMessageDelayed(0, 1000);
            }else {
                mllCutDown.setVisibility(View.GONE);
            }
            // During the countdown, the divider is shown only when both the list and the countdown
            // are shown.
            if(MyApplication.getContext().ShowRefuseList&&MyApplication.getContext().ShowCountDown){
                topLine.setVisibility(View.VISIBLE);
            }else {
                topLine.setVisibility(View.GONE);
            }
        } else {
            // The time is up, or no apply info has come yet so the timestamp is still 0. The
            // countdown is hidden, re-apply and the divider are shown, and no further tick is
            // scheduled.
            mllCutDown.setVisibility(View.GONE);
            mClReApply.setVisibility(View.VISIBLE);
            topLine.setVisibility(View.VISIBLE);
        }
        // The product list's visibility depends only on ShowRefuseList and is set again on every
        // call.
        if(MyApplication.getContext().ShowRefuseList){
            llList.setVisibility(View.VISIBLE);
        }else {
            llList.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_apply_again)
    public void applyAgain() {
        // applyMode 2 opens CollectUserInfoActivity, and any other mode opens the common all-info
        // screen.
        if (((MyApplication) getActivity().getApplication()).applyMode == 2) {
            CollectUserInfoActivity.launchActivity(getActivity());
        } else {
            CollectUserCommonAllInfoActivity.launchActivity(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and removes the queued tick messages, so cutDown stops running
        // after this fragment is destroyed.
        EventBus.getDefault().unregister(this);
        handler.removeMessages(0);
    }
}
