/*
 * Shows the valuation result for one car. start() launches it with three string extras, and
 * initData hands only the valuation id to the presenter. The view callback getValuationInfo then
 * fills the labels with styled text from the getText helpers, keeps the test-drive URL, and picks
 * which loan icons and countdown views show from the showmore and nexttime fields. Three condition
 * panels share one area, and the click handlers keep exactly one of them visible. The sale button
 * posts an EventBus event and closes the screen.
 */
package com.ralronix.app.car.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralronix.app.R;
import com.ralronix.app.car.model.CarSaleResult;
import com.ralronix.app.car.model.CarValuationInfo;
import com.ralronix.app.car.model.CarValuationResultInfo;
import com.ralronix.app.car.model.EventMain;
import com.ralronix.app.car.presenter.CarValuationResultPresenter;
import com.ralronix.app.car.view.CarValuationResultView;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.TimeUtils;
import com.ralronix.app.jinrirong.MyApplication;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class CarValuationResultActivity extends BaseMvpActivity<CarValuationResultView, CarValuationResultPresenter>
        implements CarValuationResultView {
    @BindView(R.id.btn_test_drive)
    TextView mBtnTestDrive;
    @BindView(R.id.btn_sale_car)
    TextView mBtnSaleCar;
    @BindView(R.id.tv_apply_title)
    TextView mTvApplyTitle;
    @BindView(R.id.tv_apply_hour)
    TextView mTvApplyHour;
    @BindView(R.id.tv_apply_colon_1)
    TextView mTvApplyColon1;
    @BindView(R.id.tv_apply_minute)
    TextView mTvApplyMinute;
    @BindView(R.id.tv_apply_colon_2)
    TextView mTvApplyColon2;
    @BindView(R.id.tv_apply_second)
    TextView mTvApplySecond;
    @BindView(R.id.tv_car_detail)
    TextView mTvCarDetail;
    @BindView(R.id.tv_car_price)
    TextView mTvCarPrice;
    @BindView(R.id.tv_car_driven_distance)
    TextView mTvCarDrivenDistance;
    @BindView(R.id.tv_car_card_time)
    TextView mTvCarCardTime;
    @BindView(R.id.tv_car_status)
    TextView mTvCarStatus;
    @BindView(R.id.tv_car_valuation)
    TextView mTvCarValuation;
    @BindView(R.id.tv_car_credits)
    TextView mTvCarCredits;
    @BindView(R.id.iv_car_apply_loan_status_1)
    ImageView mIvCarApplyLoanStatus1;
    @BindView(R.id.iv_car_apply_loan_status_2)
    ImageView mIvCarApplyLoanStatus2;
    @BindView(R.id.tv_Car_condition_general)
    TextView mTvCarConditionGeneral;
    @BindView(R.id.tv_Car_condition_good)
    TextView mTvCarConditionGood;
    @BindView(R.id.tv_Car_condition_medium)
    TextView mTvCarConditionMedium;
    @BindView(R.id.ll_car_status)
    View mLlCarStatus1;
    @BindView(R.id.tv_Car_condition_general2)
    TextView mTvCarConditionGeneral2;
    @BindView(R.id.tv_Car_condition_good2)
    TextView mTvCarConditionGood2;
    @BindView(R.id.tv_Car_condition_medium2)
    TextView mTvCarConditionMedium2;
    @BindView(R.id.ll_car_status_2)
    View mLlCarStatus2;
    @BindView(R.id.tv_Car_condition_general3)
    TextView mTvCarConditionGeneral3;
    @BindView(R.id.tv_Car_condition_good3)
    TextView mTvCarConditionGood3;
    @BindView(R.id.tv_Car_condition_medium3)
    TextView mTvCarConditionMedium3;
    @BindView(R.id.ll_car_status_3)
    View mLlCarStatus3;
    @BindView(R.id.iv_car_brand_logo)
    ImageView mIvCarBrandLogo;
    @BindView(R.id.tv_apply_no)
    TextView mTvApplyNo;

    /**
     * First entry of the result's estimate list, kept from the last getValuationInfo call.
     */
    private CarValuationInfo valuationInfo;

    /**
     * Test-drive page URL from the last result. It stays null until getValuationInfo runs, and
     * testDrive passes it on unchanged.
     */
    private String h5Url;
    private int flag = 2;

    /**
     * Packs valuationId, carId and cityId as string extras. Of these, only valuationId is read
     * back in this class.
     */
    public static void start(Activity activity, String valuationId, String carId, String cityId) {
        Intent intent = new Intent(activity, CarValuationResultActivity.class);
        intent.putExtra("valuationId", valuationId);
        intent.putExtra("carId", carId);
        intent.putExtra("cityId", cityId);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, false);
        // The sale-car button depends on the application-wide showVip flag read at view setup, so
        // a later change to the flag has no effect on an open screen.
        if (MyApplication.getContext().showVip) {
            mBtnSaleCar.setVisibility(View.VISIBLE);
        } else {
            mBtnSaleCar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // This is null when the activity was started without the extra, and it is passed to the
        // presenter as is.
        String valuationId = getIntent().getStringExtra("valuationId");
        mPresenter.getValuationInfo(valuationId);
    }

    @OnClick(R.id.btn_back)
    void back() {
        finish();
    }

    @OnClick(R.id.btn_car_apply_loan)
    void car_apply_loan() {
        // Closing this screen after opening the loan form keeps it out of the back stack.
        CarApplyLoanActivity.start(this);
        finish();
    }

    @OnClick(R.id.btn_test_drive)
    void testDrive() {
        H5Activity.start(this, "", h5Url);
    }

    @OnClick(R.id.btn_sale_car)
    void saleCar() {
        // Subscribers registered elsewhere receive EventMain(3), and this screen closes right
        // after posting it.
        EventBus.getDefault().post(new EventMain(3));
        finish();
    }

    /**
     * Selecting general shows panel 2, whose general label uses the enlarged three-line getText3
     * style. Panels 1 and 3 do the same for good and medium, so the chosen condition's figure is
     * always the large one.
     */
    @OnClick({R.id.btn_car_condition_general, R.id.tv_Car_condition_general})
    void selectCarConditionGeneral() {
        //一般
        mLlCarStatus2.setVisibility(View.VISIBLE);
        mLlCarStatus1.setVisibility(View.GONE);
        mLlCarStatus3.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_car_condition_good, R.id.tv_Car_condition_good})
    void selectCarConditionGood() {
        //良好
        mLlCarStatus1.setVisibility(View.VISIBLE);
        mLlCarStatus2.setVisibility(View.GONE);
        mLlCarStatus3.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_car_condition_medium, R.id.tv_Car_condition_medium})
    void selectCarConditionMedium() {
        //中等
        mLlCarStatus3.setVisibility(View.VISIBLE);
        mLlCarStatus1.setVisibility(View.GONE);
        mLlCarStatus2.setVisibility(View.GONE);
    }

    @Override
    protected CarValuationResultPresenter createPresenter() {
        return new CarValuationResultPresenter();
    }

    @Override
    public void onNetworkConnectFailed() {

    }

    @Override
    public void onTokenInvalidate() {

    }

    @Override
    public void showLoadingView() {
        showLoadingDialog();
    }

    @Override
    public void hideLoadingView() {
        hideLoadingDialog();
    }

    @SuppressLint("SetTextI18n")
    @Override
    
    public void getValuationInfo(CarValuationResultInfo info) {
        // Only the first estimate is used. An empty estimate list throws IndexOutOfBoundsException
        // here before any view is filled.
        h5Url = info.getTestUrl();
        valuationInfo = info.getEstimateinfo().get(0);
        //品牌图标
        Glide.with(this).load(valuationInfo.getBrandPic()).into(mIvCarBrandLogo);
        //详细车型
        mTvCarDetail.setText(valuationInfo.getCarName());
        //新车指导价
        mTvCarPrice.setText(getText4("新车指导价: %s万", valuationInfo.getCarPrice()));
        //行驶里程
        mTvCarDrivenDistance.setText(getText4("行驶里程: %s万公里", valuationInfo.getCarMileage()));
        //上市时间
        long parseTime = TimeUtils.getTimeStamp(valuationInfo.getReleaseTime());
        // The release time is parsed to a millisecond timestamp and reformatted with the pattern
        // yyyy-MM, so only year and month are displayed.
        String dataTime = TimeUtils.getTime(new Date(parseTime), "yyyy-MM");
        // The general, good and medium figures in all three panels come from the Yi, Liang and
        // Zhong credit values, in that order.
        mTvCarCardTime.setText(getText4("上市时间: %s", dataTime));
        //车辆状态
        mTvCarStatus.setText(getText4("汽车状态: %s", valuationInfo.getIsMortgage()));
        //车辆估值
        mTvCarValuation.setText(getText1("您的爱车评估值为: %s万元~%s万元", valuationInfo.getCarCanZhiYi(), valuationInfo.getCarCanZhiLiang()));
        //车信用额度
        mTvCarCredits.setText(getText1("爱车信用额度评估为: %s万元~%s万元", valuationInfo.getCarXinYongYi(), valuationInfo.getCarXinYongLiang()));
        //车况一般
        mTvCarConditionGeneral.setText(getText2("车况一般\n%s万", valuationInfo.getCarXinYongYi(), 14, 12));
        //车况良好
        mTvCarConditionGood.setText(getText3("车况良好\n%s万\n预估信用额度", valuationInfo.getCarXinYongLiang(), 18, 15));
        //车况中等
        mTvCarConditionMedium.setText(getText2("车况中等\n%s万", valuationInfo.getCarXinYongZhong(), 14, 12));
        //车况一般2
        mTvCarConditionGeneral2.setText(getText3("车况一般\n%s万\n预估信用额度", valuationInfo.getCarXinYongYi(), 18, 15));
        //车况良好2
        mTvCarConditionGood2.setText(getText2("车况良好\n%s万", valuationInfo.getCarXinYongLiang(), 14, 12));
        //车况中等2
        mTvCarConditionMedium2.setText(getText2("车况中等\n%s万", valuationInfo.getCarXinYongZhong(), 14, 12));
        //车况一般3
        mTvCarConditionGeneral3.setText(getText2("车况一般\n%s万", valuationInfo.getCarXinYongYi(), 14, 12));
        //车况良好3
        mTvCarConditionGood3.setText(getText2("车况良好\n%s万", valuationInfo.getCarXinYongLiang(), 14, 12));
        //车况中等3
        mTvCarConditionMedium3.setText(getText3("车况中等\n%s万\n预估信用额度", valuationInfo.getCarXinYongZhong(), 18, 15));

        // There are three display states. If showmore is 0, both loan icons become invisible and
        // the countdown header and digits are removed. If nexttime is exactly "0", only the second
        // icon is hidden along with the countdown. Otherwise the remaining time is shown.
        if (info.getShowmore() == 0) {
            mIvCarApplyLoanStatus1.setVisibility(View.INVISIBLE);
            mIvCarApplyLoanStatus2.setVisibility(View.INVISIBLE);
            //申请时间标头
            mTvApplyTitle.setVisibility(View.GONE);
            //时
            mTvApplyHour.setVisibility(View.GONE);
            mTvApplyColon1.setVisibility(View.GONE);
            //分
            mTvApplyMinute.setVisibility(View.GONE);
            mTvApplyColon2.setVisibility(View.GONE);
            //秒
            mTvApplySecond.setVisibility(View.GONE);

        } else if (TextUtils.equals("0", info.getNexttime())) {
            // The first loan icon keeps its layout visibility in this branch, while the countdown
            // stays hidden.
            mIvCarApplyLoanStatus2.setVisibility(View.INVISIBLE);
            //申请时间标头
            mTvApplyTitle.setVisibility(View.GONE);
            //时
            mTvApplyHour.setVisibility(View.GONE);
            mTvApplyColon1.setVisibility(View.GONE);
            //分
            mTvApplyMinute.setVisibility(View.GONE);
            mTvApplyColon2.setVisibility(View.GONE);
            //秒
            mTvApplySecond.setVisibility(View.GONE);
        } else {
            //申请图标
            mIvCarApplyLoanStatus1.setVisibility(View.INVISIBLE);
            // This branch only swaps the first icon for the tv_apply_no label. The countdown
            // views' visibility is not touched, so they show according to the layout.
            mTvApplyNo.setVisibility(View.VISIBLE);
            //剩余时间 时:分:秒，不足两位补零
            if (info.getNexttime().contains(":")) {
                // The string must be in H:M:S form with exactly three parts. Any other shape
                // leaves the digit views with their previous text. For example, "5:3:12" is
                // displayed as 05, 03 and 12.
                String[] times = info.getNexttime().split(":");
                if (times.length == 3) {
                    // A single character gets a leading zero. Parts of two or more characters,
                    // such as "123", are shown unchanged.
                    if (times[0].length() > 1) {//时
                        mTvApplyHour.setText(times[0]);
                    } else {
                        mTvApplyHour.setText("0" + times[0]);
                    }
                    if (times[1].length() > 1) {//分
                        mTvApplyMinute.setText(times[1]);
                    } else {
                        mTvApplyMinute.setText("0" + times[1]);
                    }
                    if (times[2].length() > 1) {//秒
                        mTvApplySecond.setText(times[2]);
                    } else {
                        mTvApplySecond.setText("0" + times[2]);
                    }
                }
            }
        }
    }

    @Override
    public void onPostSaleCar(CarSaleResult result) {
        // Opens the sale application page with the URL carried in the sale result.
        CarSaleApplyActivity.start(this, result.getTestUrl());
    }

    /**
     * Formats the text with two values and colors it in two parts. Everything before the first
     * ASCII colon is grey, and everything after it is red and bold. The colon itself falls between
     * the spans and keeps the view's own color. With no colon, the formatted text is returned
     * unstyled.
     */
    private SpannableStringBuilder getText1(String format, String string1, String string2) {
        String content = String.format(format, string1, string2);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#656565"));
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#D0021B"));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        if (!content.contains(":")) {
            return builder;
        }
        // The first colon is found in the fixed label of the format, so a colon inside a value
        // lands in the styled tail instead of moving the split point.
        builder.setSpan(span1, 0, content.indexOf(":"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(span2, content.indexOf(":") + 1, content.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(styleSpan, content.indexOf(":") + 1, content.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * Assumes the label before the value is exactly four characters. Characters 0 to 4 take the
     * small size, and the rest, including the newline, take the large bold size. For example,
     * "车况一般\n12万" has nine characters: 0 to 4 are small and 4 to 9 are large and bold. Both sizes
     * go through dip2px as dp values.
     */
    private Spannable getText2(String format, String target, int bigSpSize, int smallSpSize) {
        int bigSize = DisplayUtil.dip2px(this, bigSpSize);
        int smallSize = DisplayUtil.dip2px(this, smallSpSize);
        String buyPrice = String.format(format, target);
        Spannable spannable = new SpannableStringBuilder(buyPrice);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(smallSize);
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(bigSize);
        spannable.setSpan(span1, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span2, 4, buyPrice.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(styleSpan, 4, buyPrice.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;
    }

    /**
     * Works like getText2 but also shrinks the last six characters back to the small size, which
     * fits the six-character trailing caption. For example, "车况良好\n12万\n预估信用额度" has fifteen
     * characters: 0 to 4 are small, 4 to 9 are large and bold, and 9 to 15 are small. The newline
     * before the caption is in the large span.
     */
    private Spannable getText3(String format, String target, int bigSpSize, int smallSpSize) {
        int bigSize = DisplayUtil.dip2px(this, bigSpSize);
        int smallSize = DisplayUtil.dip2px(this, smallSpSize);
        String buyPrice = String.format(format, target);
        Spannable spannable = new SpannableStringBuilder(buyPrice);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(smallSize);
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(bigSize);
        AbsoluteSizeSpan span3 = new AbsoluteSizeSpan(smallSize);
        spannable.setSpan(span1, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The index length minus 6 counts from the end of the string, so this keeps working when
        // the formatted value changes length. The whole string must be at least ten characters
        // long for the middle span to begin after index 4.
        spannable.setSpan(span2, 4, buyPrice.length() - 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(styleSpan, 4, buyPrice.length() - 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(span3, buyPrice.length() - 6, buyPrice.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;
    }

    /**
     * Works like getText1 but takes one value. The label before the first colon is light grey, and
     * the value after it is dark grey and bold.
     */
    private SpannableStringBuilder getText4(String format, String string) {
        String content = String.format(format, string);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#939393"));
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#434343"));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        if (!content.contains(":")) {
            return builder;
        }
        // With EXCLUSIVE_INCLUSIVE, text inserted at the end of the label span inherits its color,
        // but text inserted at its start does not.
        builder.setSpan(span1, 0, content.indexOf(":"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(span2, content.indexOf(":") + 1, content.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(styleSpan, content.indexOf(":") + 1, content.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    @Override
    protected int setContentLayoutRes() {
        // Layout inflated by the base activity. It must contain every view ID bound above.
        return R.layout.activity_car_valuation_result;
    }
}
