/*
 * Shows a questionnaire that the presenter loads and collects the answers into a map shared with
 * the adapter. The submit button is enabled only when the map has one entry per adapter item. The
 * location question fetches areas once and builds a province/city picker that later taps reuse.
 * Submitting shows a dialog and sends the map. On success the assessment result opens in another
 * screen, and on error a toast appears. Leaving the screen posts a close event.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.ralronix.app.jinrirong.dialog.BigDataDialog;
import com.ralronix.app.jinrirong.model.Area;
import com.ralronix.app.jinrirong.model.AssessResult;
import com.ralronix.app.jinrirong.model.EventBeanCloseVierfy;
import com.ralronix.app.jinrirong.model.InputAttrBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TestCollectInfoActivity extends BaseMvpActivity<CollectUserCommonInfoView, CollectUserCommonInfoPresenter>
        implements CollectUserCommonInfoView {
    @BindView(R.id.back_mark_iv)
    ImageView mBackMark;

    @BindView(R.id.recycle_vew)
    RecyclerView mRecycleView;

    @BindView(R.id.submit_btn)
    Button submitBtn;

    private CollectUserCommonInfoAdapter madapter;
    /**
     * Maps each question key to its answer and is shared with the adapter, which writes into it.
     * Each onGetQuestionList call replaces it, so earlier answers are dropped.
     */
    HashMap<String,String> answer;

    /**
     * Built from the first location result and then kept, so later location taps skip the network
     * request.
     */
    OptionsPickerView wheelOptions;

    BigDataDialog dataDialog;



    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            answerChange();
        }
    };

    public static void launchActivity(Context context){
        Intent intent = new Intent(context, TestCollectInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0,false);
    }

    @OnClick(R.id.submit_btn)
    void submit(View view){
        // Each submit creates a new dialog, and the field keeps only the newest one; that is the
        // dialog the later success or hide calls dismiss.
        dataDialog = new BigDataDialog();
        dataDialog.show(getSupportFragmentManager(), "dialog");
        mPresenter.submitTestAllInfo(answer);
    }


    @Override
    protected void initData() {
        super.initData();
        mPresenter.getTestInfo();
    }

    @Override
    protected CollectUserCommonInfoPresenter createPresenter() {
        return new CollectUserCommonInfoPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_test_user_common_all_info;
    }

    @Override
    public void onGetQuestionList(List<InputAttrBean> attrBeans) {
        answer = new HashMap<>();

        madapter = new CollectUserCommonInfoAdapter(attrBeans, this, answer, new CollectUserCommonInfoAdapter.OnClickLocation() {
            @Override
            public void onClick() {
                // First tap: show loading and fetch areas, and onGetLocation then builds and shows
                // the picker. Later taps just reopen the existing picker.
                if(wheelOptions == null){
                    showLoadingView();
                    mPresenter.getLocationInfo();
                }else {
                    wheelOptions.show();
                }
            }
        });

        madapter.setAnswerChangeListener(answerChangeListener);
        mRecycleView.setAdapter(madapter);
    }

    private void answerChange() {
        // Counts map entries against adapter items. With 5 items and 4 answers the button stays
        // disabled, and a fifth distinct key enables it; rewriting a key that already exists
        // changes nothing.
        if(answer.size() != madapter.getItemCount() ){
            submitBtn.setEnabled(false);
        }else {
            submitBtn.setEnabled(true);
        }
    }

    CollectUserCommonInfoAdapter.AnswerChangeListener answerChangeListener = new CollectUserCommonInfoAdapter.AnswerChangeListener() {
        @Override
        public void onChanged() {
            answerChange();
        }
    };

    @Override
    public void onGetLocation(final List<Area> provinceList) {
        // cityList is index-aligned with provinceList, so the picker's second column lists the
        // children of the province chosen in the first.
        List<List<Area>> cityList = new ArrayList<>();
        for (Area province:provinceList) {
            cityList.add(province.getChildren());
        }

        wheelOptions = new OptionsPickerBuilder(TestCollectInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 picks the province and options2 a city within it. For example, options
                // (2, 0) stores the id of the third province's first city under areaid and shows
                // the text "Province-City".
                answer.put("areaid",provinceList.get(options1).getChildren().get(options2).getId());
                madapter.setLocationStr(provinceList.get(options1).getName() + "-" +
                        provinceList.get(options1).getChildren().get(options2).getName());
                madapter.notifyDataSetChanged();
                // The new areaid entry may complete the map, so the button state is checked again.
                answerChangeListener.onChanged();
            }
        }).build();

        wheelOptions.setPicker(provinceList,cityList);

        hideLoadingView();

        wheelOptions.show();
    }

    @Override
    public void onNetworkConnectFailed() {

    }

    @Override
    public void onError(String msg) {
        ToastUtils.showShort(this,msg);
        hideLoadingView();
    }

    @Override
    public void onTokenInvalidate() {

    }

    @Override
    public void onSubmitSucess(String msg) {

    }

    @Override
    public void onSubmitSucessTest(AssessResult assessResult) {
        dataDialog.dismiss();
        ToastUtils.showShort(this,"提交成功");
        hideLoadingView();
        EvaluationResultActivity.launchActivity(TestCollectInfoActivity.this,assessResult);
        finish();
    }

    @Override
    public void showLoadingView() {
        showLoadingDialog();
    }

    @Override
    public void hideLoadingView() {
        hideLoadingDialog();
        // dataDialog exists only after a submit, hence the null check; the error and location
        // paths also call this method.
        if (dataDialog != null) {
            dataDialog.dismiss();
        }
    }
    @OnClick(R.id.back_mark_iv)
    public void close() {
        finish();
        // Any EventBus subscriber to EventBeanCloseVierfy is notified when this screen closes.
        EventBus.getDefault().post(new EventBeanCloseVierfy());
    }
    @OnClick(R.id.close_iv)
    public void closeVierfy(){
        finish();
        EventBus.getDefault().post(new EventBeanCloseVierfy());
    }

    @Override
    public void onBackPressed() {
        close();
    }

}
