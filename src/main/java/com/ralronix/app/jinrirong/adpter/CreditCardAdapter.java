/*
 * Shows a List of CreditCard in a RecyclerView, one item_credit_card row each. The list is held by
 * reference, so changes to it appear only once the caller notifies the adapter. Binding fills name
 * and desc, loads img through Glide and starts CreditCardDetailActivity with the card's id as the
 * "id" extra.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralronix.app.R;
import com.ralronix.app.jinrirong.activity.product.CreditCardDetailActivity;
import com.ralronix.app.jinrirong.model.CreditCard;

import java.util.List;

/**
 * Credit card rows: picture, name and a line; a tap opens the card's detail.
 */
public class CreditCardAdapter extends RecyclerView.Adapter<CreditCardAdapter.ViewHolder> {
    private final Context mContext;
    private final List<CreditCard> mList;

    public CreditCardAdapter(Context context, List<CreditCard> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; parent
        // still supplies the layout params.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_credit_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A new listener is set on every bind, so a recycled row never keeps the previous card's
        // click target.
        final CreditCard card = mList.get(position);
        holder.name.setText(card.getName());
        holder.desc.setText(card.getDesc());
        // Glide.with(mContext) ties the request to that context's lifecycle, and the bank_card
        // mipmap shows while the picture loads.
        Glide.with(mContext).load(card.getImg()).apply(new RequestOptions().placeholder(R.mipmap.bank_card)).into(holder.img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, CreditCardDetailActivity.class).putExtra("id", card.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        TextView desc;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.iv_img);
            name = itemView.findViewById(R.id.tv_name);
            desc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
