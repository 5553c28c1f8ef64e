/*
 * Collects answers to a list of attribute questions, including a province-city choice, and submits
 * the answer map alone through CollectUserCommonInfoPresenter. initData requests the questions;
 * onGetQuestionList builds the adapter around a shared answer map. The area picker is built on the
 * first location tap in onGetLocation. Adapter edits and picker choices call answerChangeListener,
 * which enables submit only when every question has a non-empty answer. Closing, pressing back or
 * a successful submit finish the activity and post an EventBus event.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ralronix.app.R;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.jinrirong.activity.user.presenter.CollectUserCommonInfoPresenter;
import com.ralronix.app.jinrirong.activity.user.view.CollectUserCommonInfoView;
import com.ralronix.app.jinrirong.adpter.CollectUserCommonInfoAdapter;
import com.ralronix.app.jinrirong.model.Area;
import com.ralronix.app.jinrirong.model.AssessResult;
import com.ralronix.app.jinrirong.model.EventBeanCloseVierfy;
import com.ralronix.app.jinrirong.model.EventBeanFinishVerify;
import com.ralronix.app.jinrirong.model.InputAttrBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CollectUserCommonInfoActivity extends BaseMvpActivity<CollectUserCommonInfoView, CollectUserCommonInfoPresenter> implements CollectUserCommonInfoView {

    @BindView(R.id.back_mark_iv)
    ImageView mBackMark;
    @BindView(R.id.recycle_vew)
    RecyclerView mRecycleView;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    private CollectUserCommonInfoAdapter madapter;
    /**
     * Null until onGetLocation; the location click uses that to choose between fetching area data
     * and reusing the picker.
     */
    OptionsPickerView wheelOptions;
    /**
     * Null until onGetQuestionList, so a submit before then passes null to submitInfo.
     */
    HashMap<String, String> answer;

    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, CollectUserCommonInfoActivity.class));
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, false);
    }

    @OnClick(R.id.submit_btn)
    void submit(View view) {
        // Hidden again in onSubmitSucess or onError.
        showLoadingView();
        mPresenter.submitInfo(answer);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getAttrInfo();
    }

    @Override
    protected CollectUserCommonInfoPresenter createPresenter() {
        return new CollectUserCommonInfoPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_collect_user_common_info;
    }

    @Override
    public void showLoadingView() {
        showLoadingDialog();
    }

    @Override
    public void hideLoadingView() {
        hideLoadingDialog();
    }

    @OnClick(R.id.close_iv)
    public void closeVierfy() {
        finish();
        EventBus.getDefault().post(new EventBeanCloseVierfy());

    }


    @OnClick(R.id.back_mark_iv)
    public void close() {
        finish();
        EventBus.getDefault().post(new EventBeanCloseVierfy());

    }

    @Override
    public void onBackPressed() {
        // Back presses take the close path, so the close event is posted as well.
        close();
    }

    @Override
    public void onGetQuestionList(List<InputAttrBean> attr) {
        // The same map instance is given to the adapter and read by the listener and submit.
        answer = new HashMap<>();
        madapter = new CollectUserCommonInfoAdapter(attr, this, answer, new CollectUserCommonInfoAdapter.OnClickLocation() {
            @Override
            public void onClick() {
                // 加载省市联动, 第一次请求时显示进度条
                if (wheelOptions == null) {
                    showLoadingView();
                    mPresenter.getLocationInfo();
                } else {
                    // Later taps reuse the picker, so area data is requested only once per
                    // activity instance.
                    wheelOptions.show();
                }

            }
        });
        madapter.setAnswerChangeListener(answerChangeListener);
        mRecycleView.setAdapter(madapter);

    }

    CollectUserCommonInfoAdapter.AnswerChangeListener answerChangeListener = new CollectUserCommonInfoAdapter.AnswerChangeListener() {
        @Override
        public void onChanged() {
            // Unlike the other screen there are no null checks; the listener is only called by the
            // adapter and the picker, both of which exist after onGetQuestionList. Example: 4
            // items with 4 non-empty answers enables; 4 items with 3 keys disables.
            if (answer.size() == madapter.getItemCount() && !answer.containsValue("") && !answer.containsValue(null)) {
                submitBtn.setEnabled(true);
            } else {
                submitBtn.setEnabled(false);
            }
        }
    };

    @Override
    public void onGetLocation(final List<Area> provinceList) {
        // Entry i holds the children of province i, matching the picker's two-level layout.
        List<List<Area>> options2Items = new ArrayList<>();
        for (Area province : provinceList) {
            options2Items.add(province.getChildren());
        }
        wheelOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Stores the child's id under "areaid". Example: options1=1, option2=3 picks the
                // fourth child of the second province.
                answer.put("areaid", provinceList.get(options1).getChildren().get(option2).getId());
                madapter.setLocationStr(provinceList.get(options1).getName() + "-" + provinceList.get(options1).getChildren().get(option2).getName());
                madapter.notifyDataSetChanged();
                // Rechecks completeness, as "areaid" may be the last missing answer.
                answerChangeListener.onChanged();
            }
        }).build();
        wheelOptions.setPicker(provinceList, options2Items);
        // Pairs with the showLoadingView call from the first location click.
        hideLoadingView();
        wheelOptions.show();
    }

    @Override
    public void onSubmitSucess(String msg) {

        ToastUtils.showShort(CollectUserCommonInfoActivity.this, msg);
        hideLoadingView();
        // Other screens are told of success before this one finishes.
        EventBus.getDefault().post(new EventBeanFinishVerify());
        finish();

    }

    @Override
    public void onSubmitSucessTest(AssessResult result) {

    }

    @Override
    public void onNetworkConnectFailed() {

    }

    @Override
    public void onTokenInvalidate() {

    }

    @Override
    public void onError(String msg) {
        // The activity stays open after an error so the user can retry.
        ToastUtils.showShort(CollectUserCommonInfoActivity.this, msg);
        hideLoadingView();
    }
}
