/*
 * Shows a loan product's details and lets the user choose an amount and a term to preview a
 * monthly payment before opening the product's link. initView registers with EventBus and reads
 * the LoanProduct from the intent. initData asks the presenter for the details. onGetDetail fills
 * the views, sets min and max, builds the term picker, adds the keyboard listener and shows the
 * agreement links. fillEverMonthPay clamps the typed amount and recomputes the payment when the
 * keyboard hides, when GO is pressed or when a term is picked. Checking the agreement box enables
 * the button that records a statistic and opens the product URL.
 */
package com.ralronix.app.jinrirong.activity.product;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ralronix.app.R;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.KeyBoardUtils;
import com.ralronix.app.common.utils.SoftKeyBoardListener;
import com.ralronix.app.common.utils.WebUtils;
import com.ralronix.app.jinrirong.activity.product.presenter.ProductRecommandPresenter;
import com.ralronix.app.jinrirong.activity.product.view.ProductRecommandView;
import com.ralronix.app.jinrirong.adpter.LoanAdapter;
import com.ralronix.app.jinrirong.adpter.ProductRecommandApplyAdapter;
import com.ralronix.app.jinrirong.common.MyWebViewActivity;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.dialog.ProductRecommandExitDialog;
import com.ralronix.app.jinrirong.model.EventBeanCloseProductRecommand;
import com.ralronix.app.jinrirong.model.LoanProduct;
import com.ralronix.app.jinrirong.model.ProductRecommandDetail;
import com.ralronix.app.jinrirong.model.XY;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

public class ProductRecommandActivity extends BaseMvpActivity<ProductRecommandView, ProductRecommandPresenter> implements ProductRecommandView {
    @BindView(R.id.recycle_vew)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTItle;
    @BindView(R.id.tv_ed)
    TextView tvEd;
    @BindView(R.id.tv_get_time)
    TextView tvGetTime;
    @BindView(R.id.tv_ever_month)
    TextView tvEverMonth;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tv_per)
    TextView tvPer;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_count)
    EditText tvCount;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_time_select)
    TextView mTvTimeSelect;


    /**
     * Read from the "data" extra in initView; initData dereferences it, so the activity must be
     * started with that extra, as launchActivity does.
     */
    private LoanProduct product;
    /**
     * min and max stay null until onGetDetail parses the amount range. fillEverMonthPay unboxes
     * both, so it must not run before then. The GO listener checks min, and the keyboard listener
     * is only added after both are set.
     */
    Integer min;
    Integer max;

    @BindView(R.id.tv_xy1)
    TextView mTvXy1;
    @BindView(R.id.tv_xy2)
    TextView mTvXy2;
    @BindView(R.id.cb_xy)
    AppCompatCheckBox checkBox;
    @BindView(R.id.btn_get_money)
    Button btnGetMoney;

    /**
     * The extra key must match the one initView reads back with getSerializableExtra.
     */
    public static void launchActivity(Context context, LoanProduct product) {
        Intent intent = new Intent(context, ProductRecommandActivity.class);
        intent.putExtra("data", product);
        context.startActivity(intent);
    }

    private ProductRecommandExitDialog dialog;

    /**
     * Both the back icon and the system back key (through onBackPressed) show the exit dialog
     * instead of finishing. The dialog is created on the first press and reused after that.
     */
    @OnClick(R.id.iv_back)
    public void backClick() {
        if (dialog == null) {
            dialog = new ProductRecommandExitDialog();
        }
        dialog.show(getSupportFragmentManager(), "tag");
    }

    @Override
    public void onBackPressed() {
        backClick();
    }


    /**
     * Tapping the unit label moves the caret to the end of the amount, focuses the field and opens
     * the keyboard.
     */
    @OnClick(R.id.tv_count_unit)
    public void countEnable() {
        tvCount.setSelection(tvCount.getText().toString().length());
        tvCount.requestFocus();
        KeyBoardUtils.openKeybord(tvCount, this);
    }

    /**
     * Finishes when an EventBeanCloseProductRecommand is posted on the default bus. This is only
     * received between the register call in initView and the unregister call in onDestroy.
     */
    @Subscribe
    public void toHome2(EventBeanCloseProductRecommand bean) {
        finish();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_product_recommand_layout;
    }

    @Override
    protected ProductRecommandPresenter createPresenter() {
        return new ProductRecommandPresenter();
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        product = (LoanProduct) getIntent().getSerializableExtra("data");
        // The get-money button is enabled only while the agreement box is checked.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    btnGetMoney.setEnabled(true);
                } else {
                    btnGetMoney.setEnabled(false);
                }
            }
        });
        // Returning true consumes every editor action, but only GO recomputes the payment, once
        // onGetDetail has set min and max.
        tvCount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO && min != null) {
                    fillEverMonthPay();
                }
                return true;
            }
        });
    }

    /**
     * Called from onGetDetail, after min and max are set. Each time the keyboard hides, the
     * payment is recomputed.
     */
    private void addKeyBoardListener() {
        SoftKeyBoardListener.setListener(ProductRecommandActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                fillEverMonthPay();
            }
        });
    }

    /**
     * An empty amount counts as 0 and is then raised to min. A too-large amount is lowered to max
     * and written back, so with min 1000 and max 5000, typing 8000 shows 5000. Payment = amount /
     * months × (1 + rate/1200). For example, 5000 over 10 months at rate 0.5 gives 500 × 1.000417,
     * displayed as "500.21".
     */
    private void fillEverMonthPay() {
        Integer edMoeny = 0;
        if (!TextUtils.isEmpty(tvCount.getText())) {
            edMoeny = Integer.parseInt(tvCount.getText().toString());
        }
        if (edMoeny < min) {
            edMoeny = min;
        }
        if (edMoeny > max) {
            edMoeny = max;
        }
        tvCount.setText(edMoeny + "");
        // The rate is read back from the text onGetDetail wrote as rate plus "%". The month count
        // is read from the number the picker or onGetDetail put in mTvTimeSelect.
        Float rate = Float.parseFloat(tvRate.getText().toString().replace("%", ""));
        int month = Integer.parseInt(mTvTimeSelect.getText().toString().trim());
        tvEverMonth.setText(String.format("%.2f", (float) edMoeny / month * (1 + rate / 1200)));
    }

    @Override
    protected void initData() {
        super.initData();
        requestTranslucentStatusBar(0, false);
        // Sends the user's token and the product ID. The view's onGetDetail receives the result.
        mPresenter.getDetail(UserManager.getInstance().getToken(), product.getID() + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void fillList(List<String> list) {
        ProductRecommandApplyAdapter adapter = new ProductRecommandApplyAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    OptionsPickerView wheelOptions;

    /**
     * Builds the picker only once; any later call returns at once. Entries run from min in steps
     * of partion, so min 3, max 12 and partion 3 give length 4: "3月", "6月", "9月" and "12月". On
     * selection, "月" is stripped, the number goes to mTvTimeSelect, and the payment is recomputed.
     */
    private void fillOption(int min, int max, int partion) {
        if(wheelOptions!=null){
            return;
        }
        int length = (max - min) / partion + 1;
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            list.add(i * partion + min + "月");
        }


        wheelOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvTimeSelect.setText(list.get(options1).replace("月", ""));
                fillEverMonthPay();
            }
        }).build();
        wheelOptions.setPicker(list);
        hideLoadingView();
    }

    /**
     * Does nothing until onGetDetail has built the picker. The keyboard is closed first so it does
     * not cover the wheel.
     */
    @OnClick({R.id.iv_show_time, R.id.tv_time_unit, R.id.tv_time_select})
    public void showTime() {
        if (wheelOptions != null) {
            com.ralronix.app.common.utils.KeyBoardUtils.closeKeybord(tvCount, this);
            wheelOptions.show();
        }
    }

    /**
     * Records a statistic for the product first. A link type of 1 opens the URL in the in-app web
     * view, titled with the product name. Any other type goes through WebUtils.
     */
    @OnClick(R.id.btn_get_money)
    public void getMoney() {
        LoanAdapter.productStatistics(product.getID());
        if (product.getLinkType() == 1) {
            startActivity(new Intent(MyWebViewActivity.getIntent(this, product.getName(), product.getOpenurl())));
        } else {
            WebUtils.goToWebView(this, product.getOpenurl());
        }
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onNetworkConnectFailed() {

    }

    /**
     * tvEd is set twice: the amount range written later replaces the type name. The pass-rate text
     * keeps its "%" for display and loses it for the integer progress value.
     */
    @Override
    public void onGetDetail(@NotNull ProductRecommandDetail detail) {
        tvTItle.setText(detail.getName());
        tvEd.setText(detail.getTypeName());
        tvGetTime.setText("约" + detail.getPaytime() + "分钟");
        tvRate.setText(detail.getDayfeeRate() + "%");

        tvPer.setText(detail.getPassRate());
        progressBar.setProgress(Integer.parseInt(detail.getPassRate().replace("%", "")));
        fillList(detail.getNeedIDs());
        tvName.setText(detail.getMainbody());
        tvPhone.setText(detail.getMainbodytel());
        // The amount starts at the minimum. The payment field shows the server's figure until
        // fillEverMonthPay first recomputes it.
        tvCount.setText(detail.getMoneytypemin());
        tvEverMonth.setText(detail.getBackmoney());
        min = Integer.parseInt(detail.getMoneytypemin());
        max = Integer.parseInt(detail.getMoneytypemax());
        tvEd.setText(detail.getMoneytypemin() + "-" + detail.getMoneytypemax() + "元");
        mTvTime.setText(detail.getJktimesmin() + "-" + detail.getJktimesmax() + "月");
        // The term starts at the maximum term.
        mTvTimeSelect.setText(detail.getJktimesmax());
        // Limits the amount to as many digits as the maximum has; a maximum of "50000" allows 5
        // digits.
        InputFilter[] filters = {new InputFilter.LengthFilter(detail.getMoneytypemax().length())};
        tvCount.setFilters(filters);
        fillOption(Integer.parseInt(detail.getJktimesmin()), Integer.parseInt(detail.getJktimesmax()), detail.getBackmoneyperiod());
        addKeyBoardListener();
        xy(detail.getProtocol_list());
    }

    @OnClick(R.id.tv_feedback)
    public void feedback() {
    }

    /**
     * Agreement entries set by xy. The two link handlers index into them by position.
     */
    private List<XY> list;

    /**
     * Opens the first agreement's URL with an empty title. The second link handler below does the
     * same for index 1.
     */
    @OnClick(R.id.tv_xy1)
    public void readRegProtocol() {
        startActivity(MyWebViewActivity.getIntent(this, "", list.get(0).getUrl()));
    }

    @OnClick(R.id.tv_xy2)
    public void readRegProtocol2() {
        startActivity(MyWebViewActivity.getIntent(this, "", list.get(1).getUrl()));
    }

    @Override
    public void onTokenInvalidate() {

    }

    /**
     * With one agreement, only the first link is shown. With two, both are shown with their titles
     * in 《》. Any other count leaves the visibility of both links as it was.
     */
    private void xy(List<XY> xys) {
        list = xys;
        if (xys.size() == 1) {
            mTvXy1.setVisibility(View.VISIBLE);
            mTvXy2.setVisibility(View.GONE);
            mTvXy1.setText("《" + xys.get(0).getTitle() + "》");
        } else if (xys.size() == 2) {
            mTvXy1.setVisibility(View.VISIBLE);
            mTvXy2.setVisibility(View.VISIBLE);
            mTvXy1.setText("《" + xys.get(0).getTitle() + "》");
            mTvXy2.setText("《" + xys.get(1).getTitle() + "》");
        }
    }
}
