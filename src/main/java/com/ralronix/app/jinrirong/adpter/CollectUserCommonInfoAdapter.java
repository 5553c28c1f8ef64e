/*
 * Renders a list of InputAttrBean questions as rows and records each chosen answer in the shared
 * answer map, keyed by the bean's attrParentName. getItemViewType picks the row kind from that
 * name. "areaid" becomes a location row, "gongjijin" and "sfayjnsb" become a horizontal list of
 * options, and every other name becomes a three-column grid. Each option row builds a fresh child
 * adapter per bind and passes it the value stored in the map; a tap writes the new value, redraws
 * the child list and notifies answerChangeListener. The location row shows locationStr and
 * forwards taps to onClickLocation.
 */
package com.ralronix.app.jinrirong.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralronix.app.R;
import com.ralronix.app.jinrirong.model.InputAttrBean;

import java.util.HashMap;
import java.util.List;

public class CollectUserCommonInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes that getItemViewType returns and onCreateViewHolder switches on.
     */
    public static final int TYPE_NORMAL = 1;//正常的item布局类型
    public static final int TYPE_LOCATION = 2;//定位布局类型
    public static final int TYPE_GIDE = 3;//网格布局类型
    OnClickLocation onClickLocation;
    private Context mContext;
    List<InputAttrBean> mList;
    /**
     * The caller's map, written in place, so the caller sees every choice directly. Keys are
     * attrParentName values and values are the chosen attrChildValue.
     */
    HashMap<String, String> answer;
    AnswerChangeListener answerChangeListener;
    /**
     * Read by the location row at bind time; setLocationStr stores it without asking for a rebind.
     */
    String locationStr;

    public void setAnswerChangeListener(AnswerChangeListener answerChangeListener) {
        this.answerChangeListener = answerChangeListener;
    }

    /**
     * The list and map are kept by reference; onClickLocation may be null, in which case the
     * location row gets no tap handler.
     */
    public CollectUserCommonInfoAdapter(List<InputAttrBean> list, Context context, HashMap<String, String> answer, OnClickLocation onClickLocation) {
        mContext = context;
        mList = list;
        this.answer = answer;
        this.onClickLocation = onClickLocation;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // TYPE_NORMAL and TYPE_GIDE inflate the same layout and differ only in holder class, which
        // onBindViewHolder uses to choose a horizontal list or a grid.
        switch (viewType) {
            case TYPE_NORMAL:
                View normal = LayoutInflater.from(mContext).inflate(R.layout.item_user_commoninfo, viewGroup, false);
                return new Holder(normal);
            case TYPE_LOCATION:
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_commoninfo_location, viewGroup, false);
                return new HolderLocation(view);
            case TYPE_GIDE:
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.item_user_commoninfo, viewGroup, false);
                return new HolderGrid(view2);
            default:
                return null;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Dispatch is by holder class: any holder that is neither Holder nor HolderGrid is cast to
        // HolderLocation.
        if (holder instanceof Holder) {
            Holder holder1 = (Holder) holder;
            holder1.tvTitle.setText(mList.get(position).getAttrParentTitle());
            final CollectUserCommonInfoValueWrapAdapter adapter = new CollectUserCommonInfoValueWrapAdapter(mList.get(position).getAttrParentValue(), mContext);
            adapter.setClickListener(new onItemClickListener() {
                @Override
                public void onClick(int index) {
                    // Example: tapping option 2 in the "gongjijin" row stores that option's
                    // attrChildValue under "gongjijin", replacing any earlier choice. The stored
                    // value is then read back for setAnswerId and the child list is redrawn. The
                    // listener uses the position captured at bind time.
                    answer.put(mList.get(position).getAttrParentName(), mList.get(position).getAttrParentValue().get(index).getAttrChildValue());
                    adapter.setAnswerId(answer.get(mList.get(position).getAttrParentName()));
                    adapter.notifyDataSetChanged();
                    if (answerChangeListener != null) {
                        answerChangeListener.onChanged();
                    }
                }
            });
            // Seeds the child adapter with any answer already in the map, so a rebound row keeps
            // the earlier choice; the value is null for an unanswered question.
            adapter.setAnswerId(answer.get(mList.get(position).getAttrParentName()));
            // The override only calls super, so the row measures like a plain horizontal
            // LinearLayoutManager.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                }
            };
            holder1.recyclerView.setLayoutManager(linearLayoutManager);
            holder1.recyclerView.setAdapter(adapter);
        } else if (holder instanceof HolderGrid) {
            HolderGrid holder1 = (HolderGrid) holder;
            holder1.tvTitle.setText(mList.get(position).getAttrParentTitle());
            final CollectUserCommonInfoValueAdapter adapter = new CollectUserCommonInfoValueAdapter(mList.get(position).getAttrParentValue(), mContext);
            adapter.setClickListener(new onItemClickListener() {
                @Override
                public void onClick(int index) {
                    answer.put(mList.get(position).getAttrParentName(), mList.get(position).getAttrParentValue().get(index).getAttrChildValue());
                    adapter.setAnswerId(answer.get(mList.get(position).getAttrParentName()));
                    adapter.notifyDataSetChanged();
                    if (answerChangeListener != null) {
                        answerChangeListener.onChanged();
                    }
                }
            });
            adapter.setAnswerId(answer.get(mList.get(position).getAttrParentName()));
            // Three columns: for example, seven options lay out as rows of 3, 3 and 1.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            holder1.recyclerView.setLayoutManager(gridLayoutManager);
            holder1.recyclerView.setAdapter(adapter);
        } else {
            HolderLocation holder1 = (HolderLocation) holder;
            holder1.tvTitle.setText(mList.get(position).getAttrParentTitle());
            // Shows the last string given to setLocationStr, or nothing before the first call.
            holder1.tvLocation.setText(locationStr);
            if (onClickLocation != null) {
                holder1.tvLocation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickLocation.onClick();
                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // The row kind depends only on attrParentName, so moving a question to another kind means
        // changing these cases.
        switch (mList.get(position).getAttrParentName()) {
            case "areaid":
                type = TYPE_LOCATION;
                break;
            case "gongjijin":
            case "sfayjnsb":
                type = TYPE_NORMAL;
                break;
            default:
                type = TYPE_GIDE;
                break;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        RecyclerView recyclerView;

        Holder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            recyclerView = itemView.findViewById(R.id.recycle_vew);
        }
    }

    class HolderLocation extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvLocation;

        public HolderLocation(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvLocation = itemView.findViewById(R.id.tv_location);

        }
    }

    class HolderGrid extends RecyclerView.ViewHolder {

        TextView tvTitle;
        RecyclerView recyclerView;

        HolderGrid(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            recyclerView = itemView.findViewById(R.id.recycle_vew);
        }
    }


    /**
     * Installed on the child adapters; index is the tapped option's position within the row's
     * attrParentValue list.
     */
    public interface onItemClickListener {
        void onClick(int index);
    }

    /**
     * Fired after each option tap, once the answer map has been updated.
     */
    public interface AnswerChangeListener {
        void onChanged();
    }

    public interface OnClickLocation {
        void onClick();
    }

    public void setLocationStr(String str) {
        locationStr = str;
    }
}
