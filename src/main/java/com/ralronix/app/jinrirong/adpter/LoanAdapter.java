/*
 * Binds LoanProduct entries to product cards, with optional special styling for the first card.
 * Binding formats the applicant count, fee rate, amount, term and category, and loads the logo
 * with Glide. A tap sends logged-out users to login. For logged-in users it opens either the
 * product detail page or the product's URL, and the URL path first posts a statistics hit through
 * productStatistics. That static method builds a JSON body and sends it on an IO thread, ignoring
 * every response.
 */
package com.ralronix.app.jinrirong.adpter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralronix.app.R;
import com.ralronix.app.common.utils.WebUtils;
import com.ralronix.app.jinrirong.MyApplication;
import com.ralronix.app.jinrirong.activity.product.ProductRecommandActivity;
import com.ralronix.app.jinrirong.activity.user.LoginActivity;
import com.ralronix.app.jinrirong.common.MyWebViewActivity;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.LoanProduct;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 产品列表adapter
 */

public class LoanAdapter extends RecyclerView.Adapter<LoanAdapter.ViewHolder> {

    /**
     * The list is kept by reference and read at bind time, so changes to it show only after the
     * adapter is notified.
     */
    private List<LoanProduct> mLoanProductList;
    /**
     * Only when this is true does onBindViewHolder restyle rows; with the two-argument constructor
     * it stays false and rows keep the colours from the layout.
     */
    private boolean recommandFirst = false;
    private Context mContext;

    public LoanAdapter(Context context, List<LoanProduct> list) {
        mContext = context;
        mLoanProductList = list;
    }

    /**
     * @param context
     * @param list
     * @param recommand 是否重点推荐第一个item
     */
    public LoanAdapter(Context context, List<LoanProduct> list, boolean recommand) {
        mContext = context;
        recommandFirst = recommand;
        mLoanProductList = list;
    }


    @NonNull
    @Override
    public LoanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LoanAdapter.ViewHolder holder, int position) {
        // Both branches set the same views, because recycled holders keep the styling from their
        // last bind; a first-row holder reused lower down would otherwise stay highlighted.
        if (recommandFirst) {
            if (position == 0) {//第一个展示推荐的背景和信息
                holder.itemView.setBackgroundResource(R.drawable.item_recommand_bg);
                holder.title.setTextColor(MyApplication.getContext().getResources().getColor(R.color.colorWhite));
                holder.apply_num.setTextColor(MyApplication.getContext().getResources().getColor(R.color.colorWhite));
                holder.iv_recommand.setVisibility(View.VISIBLE);
                holder.iv_togetMoney.setImageResource(R.drawable.to_get_money_recommand);
                holder.money.setTextColor(MyApplication.getContext().getResources().getColor(R.color.colorWhite));
                holder.tvMoneyNotice.setTextColor(MyApplication.getContext().getResources().getColor(R.color.colorWhite));
                holder.days.setTextColor(MyApplication.getContext().getResources().getColor(R.color.colorWhite));
                holder.tvDayNotice.setTextColor(MyApplication.getContext().getResources().getColor(R.color.colorWhite));
                holder.fee.setTextColor(MyApplication.getContext().getResources().getColor(R.color.colorWhite));
                holder.tv_fee_type.setTextColor(MyApplication.getContext().getResources().getColor(R.color.colorWhite));
            } else {//其余item展示普通的背景和信息
                holder.itemView.setBackgroundResource(R.drawable.item_bg_normar);
                holder.title.setTextColor(MyApplication.getContext().getResources().getColor(R.color.text_color_main));
                holder.apply_num.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_9f));
                holder.iv_recommand.setVisibility(View.INVISIBLE);
                holder.iv_togetMoney.setImageResource(R.drawable.to_get_money);
                holder.money.setTextColor(MyApplication.getContext().getResources().getColor(R.color.blue_33d));
                holder.tvMoneyNotice.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_9f));
                holder.days.setTextColor(MyApplication.getContext().getResources().getColor(R.color.blue_33d));
                holder.tvDayNotice.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_9f));
                holder.fee.setTextColor(MyApplication.getContext().getResources().getColor(R.color.blue_33d));
                holder.tv_fee_type.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_9f));
            }

        }
        final LoanProduct product = mLoanProductList.get(position);
        holder.title.setText(product.getName());
        // The count is shown as given when it already contains 万, is 10000 or less, or is not a
        // whole number (Integer.valueOf throws and the catch keeps the text). Larger numbers
        // become tens of thousands with one decimal: "25000" gives 2.5 and "2.5万", and "12345"
        // gives 1.2345, which DecimalFormat's default half-even rounding turns into "1.2万".
        String numbs = product.getAppNumbs();
        if (!numbs.contains("万")) {
            try {
                int num = Integer.valueOf(numbs);
                if (num > 10000) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.0");
                    String p = decimalFormat.format((float) num * 1.0f / 10000.0f);//decimalFormat.format返回的是String，Format这个类的方法
                    numbs = String.format("%s万", p);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        holder.apply_num.setText(String.format("%s人已拿到钱", numbs));
        // The fee, amount and term come straight from the product; only "%" and "月" are added
        // here, so no rounding or checking happens.
        holder.fee.setText(product.getMouthfeeRate() + "%");
        holder.tv_fee_type.setText("月费率");
        holder.money.setText(product.getMoneytypemax());
        holder.days.setText(product.getJktimesmax() + "月");
        // The category label is hidden when the name is null or empty, and made visible again
        // otherwise, since a recycled holder may have hidden it.
        if (TextUtils.isEmpty(product.getCateName())) {
            holder.cateTextView.setVisibility(View.GONE);
        } else {
            holder.cateTextView.setVisibility(View.VISIBLE);
            holder.cateTextView.setText(product.getCateName());
        }
        //loan icon placeholder
        Glide.with(mContext).load(product.getLogurl()).apply(new RequestOptions().placeholder(R.mipmap.bg_avatar)).into(holder.img);
        //设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login check runs at tap time, not bind time, so a user who logs in while the
                // list is shown gets the logged-in path without a rebind.
                if (UserManager.getInstance().isLogin()) {
                    // Only the exact string "1" opens the detail page; any other value, including
                    // null, takes the URL path.
                    if ("1".equals(product.getShowDetailAndroid())) {//启动详情页
                        ProductRecommandActivity.launchActivity(mContext, product);
                    } else {//启动其他页
                        // The statistics hit is sent only on the URL path and is not awaited, so
                        // the page opens whatever the request's outcome.
                        productStatistics(product.getID());

                        if (product.getLinkType() == 1) {//启动自己的WebView
                            // Link type 1 opens the in-app MyWebViewActivity with the product name
                            // as title; every other type goes through WebUtils.
                            mContext.startActivity(new Intent(MyWebViewActivity.getIntent(mContext, product.getName(), product.getOpenurl())));
                        } else {//启动另一个WebView
                            WebUtils.goToWebView(mContext, product.getOpenurl());
                        }
                    }
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });

    }

    /**
     * 产品统计
     *
     * @param productID
     */
    public static void productStatistics(int productID) {
        // The body has fixed client, package and ver values plus the product id and the current
        // login token, read when the method is called.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.qcdypgdd.app");
            jsonObject.put("ver", "1.0.7");
            jsonObject.put("productId", productID);
            jsonObject.put("token", UserManager.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is sent as the raw request body with an application/json content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The request runs on the IO scheduler and calls back on the main thread. All four
        // callbacks are empty, so results and errors are dropped and no Disposable is kept for
        // cancelling.
        RetrofitHelper.getInstance()
                .getService()
                .productStatistics(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpRespond>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpRespond respond) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int getItemCount() {
        return mLoanProductList.size();
    }

    /**
     * The views from item_product are looked up once per holder, so each bind only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView apply_num;
        TextView desc;
        TextView fee;
        TextView money;
        TextView days;
        TextView cateTextView;
        ImageView img;
        ImageView iv_recommand;//推荐
        ImageView iv_togetMoney;//立即拿钱
        TextView tvDayNotice;//天数说明
        TextView tvMoneyNotice;//金额说明
        TextView tv_fee_type;//费率类型

        ViewHolder(View itemView) {
            super(itemView);
            tv_fee_type = itemView.findViewById(R.id.tv_fee_type);
            title = itemView.findViewById(R.id.tv_title);
            apply_num = itemView.findViewById(R.id.tv_apply_num);
            money = itemView.findViewById(R.id.tv_money);
            days = itemView.findViewById(R.id.tv_days);
            fee = itemView.findViewById(R.id.tv_fee);
            img = itemView.findViewById(R.id.iv_img);
            iv_recommand = itemView.findViewById(R.id.iv_recommand);
            iv_togetMoney = itemView.findViewById(R.id.iv_to_get_money);
            tvDayNotice = itemView.findViewById(R.id.tv_days_notice);
            tvMoneyNotice = itemView.findViewById(R.id.tv_money_notice);
            cateTextView = itemView.findViewById(R.id.cate_view);
        }
    }


}
