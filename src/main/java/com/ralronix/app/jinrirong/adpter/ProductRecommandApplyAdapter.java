/*
 * Lists plain strings, one item_product_recommand_apply row each, with tv_name showing the string;
 * rows get no click handling.
 */
package com.ralronix.app.jinrirong.adpter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralronix.app.R;

import java.util.List;

/**
 * 产品申请所需材料
 */
public class ProductRecommandApplyAdapter extends RecyclerView.Adapter<ProductRecommandApplyAdapter.ViewHolder> {
    /**
     * Held by reference, and getItemCount calls size() on it without a null check, so the list
     * must be non-null.
     */
    private final List<String> mList;

    public ProductRecommandApplyAdapter(List<String> list) {
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the parent's context because the adapter keeps none, with attachToRoot
        // false as RecyclerView expects.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_recommand_apply, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(android.view.View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
