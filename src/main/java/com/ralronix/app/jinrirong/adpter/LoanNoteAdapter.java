/*
 * Feeds a looping list of car-loan notes, each showing the area, member name and a credit amount.
 * getItemCount reports Integer.MAX_VALUE whenever the list has items, and binding maps any
 * position back into the list with a modulo, so the notes repeat without end. A null or empty list
 * yields zero rows, which also prevents a division by zero in that modulo.
 */
package com.ralronix.app.jinrirong.adpter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralronix.app.R;
import com.ralronix.app.car.model.CarLoanDealNote;

import java.util.List;

public class LoanNoteAdapter extends RecyclerView.Adapter<LoanNoteAdapter.ViewHolder> {

    private Context mContext;
    private List<CarLoanDealNote> list;

    public LoanNoteAdapter(Context mContext, List<CarLoanDealNote> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_car_loan_deal_note, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LoanNoteAdapter.ViewHolder holder, int position) {
        // the list is shown as an endless loop
        CarLoanDealNote note = list.get(position % list.size());
        holder.tvCity.setText(note.getAreaName());
        holder.tvName.setText(note.getMemberName());
        holder.tvLoanAmount.setText(getText("成功获取%s万信用额度", note.getCreditNum()));
    }

    /**
     * Colours the first four and last four characters grey and the text between them red. With
     * "成功获取%s万信用额度" and "12" the text is "成功获取12万信用额度", 11 characters long, so "12万" is red. The
     * offsets assume a format with a four-character prefix and a four-character suffix, so
     * changing the format means changing them too.
     */
    private SpannableStringBuilder getText(String format, String value) {
        String text = String.format(format, value);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#656565"));
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#D0021B"));
        ForegroundColorSpan span3 = new ForegroundColorSpan(Color.parseColor("#656565"));
        builder.setSpan(span1, 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(span2, 4, text.length() - 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(span3, text.length() - 4, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE makes the list look endless; the modulo in onBindViewHolder keeps
        // every index within the real list.
        return (list == null || list.size() == 0) ? 0 : Integer.MAX_VALUE;
    }

    /**
     * The three text views are looked up once per holder and reused on each rebind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvCity;
        TextView tvLoanAmount;

        ViewHolder(View itemView) {
            super(itemView);
            tvCity = itemView.findViewById(R.id.tv_city);
            tvName = itemView.findViewById(R.id.tv_name);
            tvLoanAmount = itemView.findViewById(R.id.tv_loan_amount);
        }
    }
}
