/*
 * Collects a user's name, sex and answers to a list of attribute questions on one screen, and
 * submits them together through CollectUserCommonInfoPresenter. initData asks the presenter for
 * the questions. onGetQuestionList builds the adapter around a shared answer map. A province-city
 * picker is built on the first location tap, in onGetLocation. Edits to the name field, adapter
 * answers and picker choices all lead to answerChange, which enables the submit button only when
 * every answer and the name are filled in. Closing, pressing back or a successful submit finish
 * the activity and post an EventBus event.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ralronix.app.R;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.KeyBoardUtils;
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

public class CollectUserCommonAllInfoActivity extends BaseMvpActivity<CollectUserCommonInfoView, CollectUserCommonInfoPresenter> implements CollectUserCommonInfoView {

    @BindView(R.id.back_mark_iv)
    ImageView mBackMark;
    @BindView(R.id.recycle_vew)
    RecyclerView mRecycleView;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rg_sex)
    RadioGroup mRadioGroupSex;

    /**
     * Created anew in each onGetQuestionList; its item count is the number of answers answerChange
     * requires.
     */
    private CollectUserCommonInfoAdapter madapter;
    /**
     * Null until the first onGetLocation call; the location click uses null to decide between
     * fetching area data and reusing this picker.
     */
    OptionsPickerView wheelOptions;
    /**
     * Stays null until onGetQuestionList runs, so a submit before that passes null to
     * submitAllInfo.
     */
    HashMap<String, String> answer;
    /**
     * Starts as the value used for the man button and is overwritten only by the radio listener
     * below.
     */
    String sex = "男";


    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, CollectUserCommonAllInfoActivity.class));
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, false);
        // The name is part of the completeness rule, so each edit re-runs the submit-enable check.
        etName.addTextChangedListener(textWatcher);
        mRadioGroupSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known button ids change sex; any other id, such as -1 when the
                // group is cleared, keeps the previous value.
                switch (checkedId) {
                    case R.id.rb_sex_man:
                        sex = "男";
                        break;
                    case R.id.rb_sex_woman:
                        sex = "女";
                        break;
                }
            }
        });
        // Passed to KeyBoardUtils.hideInputWhenTouchOtherView as the excluded views on every
        // touch.
        excludeView.add(etName);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before normal dispatch for each touch event, and the event is still passed on to
        // super afterwards.
        KeyBoardUtils.hideInputWhenTouchOtherView(this, ev, excludeView);
        return super.dispatchTouchEvent(ev);


    }

    /**
     * Field initializers run at construction, so this list exists before initView adds to it.
     */
    List<EditText> excludeView = new ArrayList<>();


    @OnClick(R.id.submit_btn)
    void submit(View view) {
        // The dialog is hidden again in onSubmitSucess or onError.
        showLoadingView();
        // The name is trimmed; sex is whatever the radio group last set.
        mPresenter.submitAllInfo(answer, etName.getText().toString().trim(), sex);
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
        return R.layout.activity_collect_user_common_all_info;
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
        // Routes back presses through close, so the close event is posted as it is for the back
        // icon.
        close();
    }

    @Override
    public void onGetQuestionList(List<InputAttrBean> attr) {
        // The same map instance goes to the adapter and is read by answerChange and submit.
        answer = new HashMap<>();
        madapter = new CollectUserCommonInfoAdapter(attr, this, answer, new CollectUserCommonInfoAdapter.OnClickLocation() {
            @Override
            public void onClick() {
                // 加载省市联动, 第一次请求时显示进度条
                if (wheelOptions == null) {
                    showLoadingView();
                    mPresenter.getLocationInfo();
                } else {
                    // Later taps reuse the built picker, so area data is requested only once per
                    // activity instance.
                    wheelOptions.show();
                }

            }
        });
        madapter.setAnswerChangeListener(answerChangeListener);
        mRecycleView.setAdapter(madapter);
    }


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            answerChange();
        }
    };

    CollectUserCommonInfoAdapter.AnswerChangeListener answerChangeListener = new CollectUserCommonInfoAdapter.AnswerChangeListener() {
        @Override
        public void onChanged() {

            answerChange();
        }
    };

    private void answerChange() {
        // Requires one answer per adapter item, with none empty or null. Example: 5 items and 4
        // keys disables; 5 keys with one "" also disables. The null checks matter because the name
        // watcher can fire before onGetQuestionList has run.
        if (answer != null && madapter != null && answer.size() == madapter.getItemCount() && !answer.containsValue("") && !answer.containsValue(null)) {
            // A name of only spaces trims to empty and keeps the button disabled.
            if (!TextUtils.isEmpty(etName.getText().toString().trim())) {
                submitBtn.setEnabled(true);
            } else {
                submitBtn.setEnabled(false);
            }
        } else {
            submitBtn.setEnabled(false);
        }
    }

    @Override
    public void onGetLocation(final List<Area> provinceList) {
        // Index-aligned with provinceList, as the two-level picker expects: entry i holds the
        // children of province i.
        List<List<Area>> options2Items = new ArrayList<>();
        for (Area province : provinceList) {
            options2Items.add(province.getChildren());
        }
        wheelOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Stores the chosen child's id, not the province's, under "areaid". Example:
                // options1=2, option2=0 picks the first child of the third province; options3 is
                // unused.
                answer.put("areaid", provinceList.get(options1).getChildren().get(option2).getId());
                // Shown as "Province-Child" through the adapter, which is then redrawn.
                madapter.setLocationStr(provinceList.get(options1).getName() + "-" + provinceList.get(options1).getChildren().get(option2).getName());
                madapter.notifyDataSetChanged();
                // Rechecks completeness, since "areaid" may be the last missing answer.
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
        ToastUtils.showShort(CollectUserCommonAllInfoActivity.this, msg);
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
        // The activity stays open after an error so the user can submit again.
        ToastUtils.showShort(CollectUserCommonAllInfoActivity.this, msg);
        hideLoadingView();
    }
}
