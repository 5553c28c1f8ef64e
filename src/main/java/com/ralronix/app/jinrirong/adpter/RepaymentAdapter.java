/*
 * Lists repayment schedule entries, one row for each DetailsBean, showing its period, amount and
 * date exactly as the bean returns them.
 */
package com.ralronix.app.jinrirong.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralronix.app.R;
import com.ralronix.app.jinrirong.model.Repayment;

import java.util.List;

public class RepaymentAdapter extends RecyclerView.Adapter<RepaymentAdapter.MyViewHodler> {

    /**
     * The list is kept by reference and must not be null, because getItemCount calls size on it
     * directly.
     */
    private List<Repayment.DetailsBean> mDetailList;
    private Context mContext;

    public RepaymentAdapter(Context context, List<Repayment.DetailsBean> list) {
        mContext = context;
        mDetailList = list;
    }

    @NonNull
    @Override
    public MyViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHodler(LayoutInflater.from(mContext).inflate(R.layout.item_repay_ment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHodler holder, final int position) {
        // No formatting is applied here, so any units or date layout must already be in the bean's
        // values.
        holder.period.setText(mDetailList.get(position).getRepayment_number_periods());
        holder.count.setText(mDetailList.get(position).getRepayment_number_money());
        holder.time.setText(mDetailList.get(position).getRepayment_number_date());
    }

    @Override
    public int getItemCount() {
        return mDetailList.size();
    }

    /**
     * The period, amount and date views are found once when the holder is created and are reused
     * on each bind.
     */
    class MyViewHodler extends RecyclerView.ViewHolder {
        TextView period;
        TextView count;
        TextView time;

        public MyViewHodler(View itemView) {
            super(itemView);
            period = itemView.findViewById(R.id.period);
            count = itemView.findViewById(R.id.count);
            time = itemView.findViewById(R.id.time);
        }
    }

}
