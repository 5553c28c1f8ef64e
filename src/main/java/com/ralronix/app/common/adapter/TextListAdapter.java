/*
 * Adapter showing two-line text rows from a list of string pairs, with one checked row and paging.
 * Callers feed pages through addRows, which uses the page size to decide whether more may follow.
 * Binding the last row then runs the load-more Runnable, at most once until the next addRows.
 */
package com.ralronix.app.common.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a title and a line under it. A tap reports the row; the checked row is drawn activated.
 * When the last row is shown while more may come, the load-more callback asks for the next page.
 */
public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Each entry is {title, line}; binding reads indexes 0 and 1, so shorter arrays throw.
     */
    private final List<String[]> mRows = new ArrayList<>();
    private OnItemClickListener mListener;
    private Runnable mLoadMore;
    /**
     * Set by addRows and cleared when load-more fires, so one page triggers at most one request.
     */
    private boolean mHasMore;
    /**
     * -1 means no row is drawn activated.
     */
    private int mChecked = -1;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setLoadMore(Runnable loadMore) {
        mLoadMore = loadMore;
    }

    /** Adds rows {title, line}; a page shorter than a full one is the last. */
    public void addRows(List<String[]> rows, boolean clear, int pageSize) {
        if (clear) {
            mRows.clear();
        }
        mRows.addAll(rows);
        // With pageSize 20, a page of 20 rows leaves more expected and a page of 7 marks the end;
        // an empty page also ends paging.
        mHasMore = rows.size() >= pageSize;
        notifyDataSetChanged();
    }

    public void setChecked(int position) {
        mChecked = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_activated_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        holder.title.setText(mRows.get(position)[0]);
        holder.line.setText(mRows.get(position)[1]);
        // The activated look comes from the simple_list_item_activated_2 layout.
        holder.itemView.setActivated(position == mChecked);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reads the holder's current position at tap time rather than the bound one,
                    // so the index stays right after inserts; it can be -1 while a layout is
                    // pending.
                    mListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        if (position == mRows.size() - 1 && mHasMore && mLoadMore != null) {
            // Cleared before run, so rebinding the last row while the request is out does not ask
            // again.
            mHasMore = false;
            mLoadMore.run();
        }
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView line;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            line = itemView.findViewById(android.R.id.text2);
        }
    }
}
