/*
 * Collects free-text feedback and sends it through the presenter. A text watcher keeps the submit
 * button enabled only while the input has text. submit closes the keyboard and passes the trimmed
 * text to FeedBackPresneter.suggest. The result comes back either to onSuggestSucess, which shows
 * the returned message and leaves the screen, or to onSuggestFailed, which shows the error and
 * keeps the input. The loading hooks are empty, so no progress indicator appears while the request
 * runs.
 */
package com.ralronix.app.jinrirong.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralronix.app.R;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.KeyBoardUtils;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.jinrirong.activity.user.presenter.FeedBackPresneter;
import com.ralronix.app.jinrirong.activity.user.view.FeedBackView;

public class FeedBackActivity extends BaseMvpActivity<FeedBackView, FeedBackPresneter> implements FeedBackView {
    @BindView(R.id.edit)
    EditText editText;
    @BindView(R.id.submit_btn)
    Button btn;

    public static void launchActivity(Activity context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected FeedBackPresneter createPresenter() {
        return new FeedBackPresneter();
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0,true);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptiness is checked on the trimmed text, as submit() sends it.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    btn.setEnabled(false);
                } else {
                    btn.setEnabled(true);
                }
            }
        });

    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_feedback_layout;
    }

    @OnClick(R.id.submit_btn)
    public void submit() {
        KeyBoardUtils.closeKeybord(editText, this);
        showLoadingView();
        // The text is trimmed here as well, so leading and trailing spaces are never sent. Once
        // text has been typed, the disabled button keeps whitespace-only input from getting this
        // far.
        mPresenter.suggest(editText.getText().toString().trim());
    }

    @Override
    public void onSuggestSucess(String content) {
        hideLoadingView();
        // Shows the message the presenter passed back, not a fixed string, before leaving the
        // screen.
        ToastUtils.showShort(this, content);
        onBackPressed();
    }

    @Override
    public void onSuggestFailed(String err_msg) {
        hideLoadingView();
        // The typed text stays in the field, so the user can submit it again.
        ToastUtils.showShort(this, err_msg);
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
