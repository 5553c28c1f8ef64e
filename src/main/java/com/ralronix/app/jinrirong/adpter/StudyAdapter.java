/*
 * Shows a list of study items in a RecyclerView. onCreateViewHolder inflates one row layout,
 * onBindViewHolder fills it from the StudyProduct at that position, and getItemCount reports the
 * list size. When built with recommandFirst, row 0 gets a highlighted style and every other row
 * gets the normal style. A tap on a row first calls the optional external listener, then opens the
 * item's article if the user is logged in, or the login screen if not.
 */
package com.ralronix.app.jinrirong.adpter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralronix.app.R;
import com.ralronix.app.jinrirong.MyApplication;
import com.ralronix.app.jinrirong.activity.user.ArticleDetailActivity;
import com.ralronix.app.jinrirong.activity.user.LoginActivity;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.model.StudyProduct;

import java.text.DecimalFormat;
import java.util.List;

public class StudyAdapter extends RecyclerView.Adapter<StudyAdapter.ViewHolder> {
    /**
     * Stored by reference, not copied, so the adapter reads the caller's list directly and the
     * caller must notify the adapter after changing it.
     */
    private List<StudyProduct> mLoanProductList;
    private Context mContext;
    private View.OnClickListener onClickListener;
    /**
     * When true, position 0 is styled as the recommended item; when false, the row styling from
     * the layout is left as inflated.
     */
    private boolean recommandFirst = false;

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView desc;
        TextView money;
        TextView days;
        TextView fee;
        TextView apply_num;
        ImageView iv_recommand;
        ImageView iv_togetMoney;
        TextView tvDayNotice;
        TextView tvMoneyNotice;
        TextView tv_fee_type;

        ViewHolder(View view) {
            super(view);
            tv_fee_type = view.findViewById(R.id.tv_fee_type);
            title = view.findViewById(R.id.tv_title);
            money = view.findViewById(R.id.tv_money);
            days = view.findViewById(R.id.tv_days);
            fee = view.findViewById(R.id.tv_fee);
            iv_recommand = view.findViewById(R.id.iv_recommand);
            iv_togetMoney = view.findViewById(R.id.iv_to_get_money);
            tvDayNotice = view.findViewById(R.id.tv_days_notice);
            tvMoneyNotice = view.findViewById(R.id.tv_money_notice);
        }
    }

    public StudyAdapter(Context context, List<StudyProduct> productList, boolean recommandFirst) {
        mContext = context;
        this.recommandFirst = recommandFirst;
        mLoanProductList = productList;
    }

    /**
     * Same as the three-argument form, plus a listener run on each row tap before the login check
     * and navigation.
     */
    public StudyAdapter(Context context, List<StudyProduct> productList, boolean recommandFirst, View.OnClickListener onClickListener) {
        this(context, productList, recommandFirst);
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView without adding it, since RecyclerView attaches rows itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_study, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both branches set the same properties because rows are recycled: a holder that once
        // showed row 0 can be reused lower down, and without the else branch it would keep the
        // white text and highlighted background.
        if (recommandFirst) {
            if (position == 0) {
                holder.itemView.setBackgroundResource(R.drawable.item_recommand_bg);
                holder.title.setTextColor(MyApplication.getContext().getResources().getColor(R.color.colorWhite));
                holder.iv_recommand.setVisibility(View.VISIBLE);
                holder.iv_togetMoney.setImageResource(R.drawable.btn_study_free);
                holder.money.setTextColor(MyApplication.getContext().getResources().getColor(R.color.colorWhite));
                holder.tvMoneyNotice.setTextColor(MyApplication.getContext().getResources().getColor(R.color.colorWhite));
                holder.days.setTextColor(MyApplication.getContext().getResources().getColor(R.color.colorWhite));
                holder.tvDayNotice.setTextColor(MyApplication.getContext().getResources().getColor(R.color.colorWhite));
                holder.fee.setTextColor(MyApplication.getContext().getResources().getColor(R.color.colorWhite));
                holder.tv_fee_type.setTextColor(MyApplication.getContext().getResources().getColor(R.color.colorWhite));
            } else {
                holder.itemView.setBackgroundResource(R.drawable.item_bg_normar);
                holder.title.setTextColor(MyApplication.getContext().getResources().getColor(R.color.text_color_main));
                holder.iv_recommand.setVisibility(View.INVISIBLE);
                holder.iv_togetMoney.setImageResource(R.drawable.btn_study_go);
                holder.money.setTextColor(MyApplication.getContext().getResources().getColor(R.color.blue_33d));
                holder.tvMoneyNotice.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_9f));
                holder.days.setTextColor(MyApplication.getContext().getResources().getColor(R.color.blue_33d));
                holder.tvDayNotice.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_9f));
                holder.fee.setTextColor(MyApplication.getContext().getResources().getColor(R.color.blue_33d));
                holder.tv_fee_type.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_9f));
            }
        }


        final StudyProduct product = mLoanProductList.get(position);
        holder.title.setText(product.getTitle());

        // The learner count arrives as a string and may already carry the 万 suffix, in which case
        // it is shown as given.
        String learnerst = product.getLearner_num();

        // Counts above ten thousand are shown in units of 万 with one decimal
        if (!learnerst.contains("万")) {
            try {
                // Example: "12345" gives 12345 / 10000 = 1.2345, which is formatted as "1.2" and
                // shown as "1.2万"; "10000" is not above the limit and stays "10000".
                int learner = Integer.valueOf(learnerst);
                if (learner > 10000) {
                    float realnum = (float) learner / 10000;
                    DecimalFormat decimalFormat = new DecimalFormat("0.0");
                    String formatted = decimalFormat.format(realnum);
                    learnerst = String.format("%s万", formatted);
                }
            } catch (Exception e) {
                // A non-numeric count throws NumberFormatException in the parse; it is only
                // logged, and the raw string is shown.
                e.printStackTrace();
            }
        }

        holder.money.setText(learnerst);
        holder.days.setText(product.getGood_num());
        holder.fee.setText(product.getBad_num());

        // product is final so the anonymous listener can capture this row's item; the listener is
        // replaced on every bind, so a recycled row opens its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                // Login is checked at tap time rather than bind time, so a user who logs in later
                // reaches the article without a rebind.
                if (UserManager.getInstance().isLogin()) {
                    ArticleDetailActivity.launchActivity(mContext, product.getUrl());
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mLoanProductList.size();
    }
}
