/*
 * Builds on LoanAdapter and keeps its own references to the context and list so the click handler
 * can reach them; each bind lets the parent fill the row first.
 */
package com.ralronix.app.jinrirong.adpter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralronix.app.jinrirong.activity.product.ProductDetailActivity;
import com.ralronix.app.jinrirong.model.LoanProduct;

import java.util.List;

/**
 * The loan rows of LoanAdapter, whose tap opens the product's detail screen instead.
 */
public class ProductDetailLoanAdapter extends LoanAdapter {
    private final Context mContext;
    private final List<LoanProduct> mList;

    public ProductDetailLoanAdapter(Context context, List<LoanProduct> list) {
        super(context, list);
        mContext = context;
        mList = list;
    }

    @Override
    public void onBindViewHolder(@NonNull LoanAdapter.ViewHolder holder, int position) {
        // super must run first so this listener is set last and replaces any listener
        // LoanAdapter's binding put on the row.
        super.onBindViewHolder(holder, position);
        // Reads from the same list handed to LoanAdapter, so position picks the same product the
        // parent just drew.
        final LoanProduct product = mList.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDetailActivity.launchActivity(mContext, product.getID());
            }
        });
    }
}
