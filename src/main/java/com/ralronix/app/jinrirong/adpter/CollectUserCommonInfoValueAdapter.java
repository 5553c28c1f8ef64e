/*
 * Shows a list of InputAttrValue options as tappable text items and highlights the one whose child
 * value equals the stored answer id. A tap is passed to the listener as the row's position. The
 * adapter never changes the answer id or redraws rows by itself, so to move the highlight the
 * caller must call setAnswerId and then notify the adapter.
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
import com.ralronix.app.jinrirong.model.InputAttrValue;

import java.util.List;

public class CollectUserCommonInfoValueAdapter extends RecyclerView.Adapter<CollectUserCommonInfoValueAdapter.Holder> {

    List<InputAttrValue> list;
    Context context;

    public CollectUserCommonInfoValueAdapter(List<InputAttrValue> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * The listener type comes from CollectUserCommonInfoAdapter; while it is null, taps on a row
     * do nothing.
     */
    CollectUserCommonInfoAdapter.onItemClickListener clickListener;

    public void setClickListener(CollectUserCommonInfoAdapter.onItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Each item's getAttrChildValue is compared with this id during binding; setting it only
     * affects rows bound afterwards.
     */
    private String answerId;

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView textView;

        Holder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv);
        }
    }

    @NonNull
    @Override
    public CollectUserCommonInfoValueAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_commoninfo_item, parent, false);
        return new CollectUserCommonInfoValueAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CollectUserCommonInfoValueAdapter.Holder holder, final int position) {
        holder.textView.setText(list.get(position).getAttrChildName());
        // The selected state and the white text colour come from the same match, so at most the
        // items whose value equals answerId look chosen.
        holder.textView.setSelected(list.get(position).getAttrChildValue().equals(answerId));
        if (list.get(position).getAttrChildValue().equals(answerId)) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.colorWhite));
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.text_color_main));
        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The position is the one this row was bound with, which is the index into
                    // list at that time.
                    clickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
