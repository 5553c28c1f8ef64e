// Stand-in for SuspensionIndexBar V1.0.0 (com.mcxtzhang.indexlib.suspension.SuspensionDecoration):
// a RecyclerView decoration that draws a title band above the first item of each group (items
// whose isShowSuspension() is true and whose tag differs from the item before), and keeps the
// title of the top item's group pinned at the top of the list. Adapter positions below the header
// count belong to header rows and get no title.
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

/**
 * Both the gap and its band come from titleAt. getItemOffsets reserves titleHeight above a row
 * that starts a group, and onDraw paints the band into that gap. onDrawOver then paints the first
 * visible row's tag over the rows at the list's top padding, whether or not a band is already
 * drawn there. The pinned title stays fixed and never slides up as the next group's band reaches
 * it.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private List<? extends ISuspensionInterface> mDatas;
    private int headerViewCount;
    private final int titleHeight;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int padding;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        background.setColor(Color.parseColor("#F2F2F2"));
        text.setColor(Color.parseColor("#999999"));
        text.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        return this;
    }

    public SuspensionDecoration setHeaderViewCount(int count) {
        headerViewCount = count;
        return this;
    }

    public SuspensionDecoration setColorTitleFont(int color) {
        text.setColor(color);
        return this;
    }

    /** The group title shown above the item at this adapter position, or null. */
    private String titleAt(int adapterPosition) {
        int i = adapterPosition - headerViewCount;
        if (mDatas == null || i < 0 || i >= mDatas.size() || !mDatas.get(i).isShowSuspension()) {
            return null;
        }
        String tag = mDatas.get(i).getSuspensionTag();
        if (tag == null) {
            return null;
        }
        return i == 0 || !tag.equals(mDatas.get(i - 1).getSuspensionTag()) ? tag : null;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, titleAt(position) != null ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String title = titleAt(((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition());
            if (title != null) {
                drawTitle(c, parent, child.getTop() - titleHeight, title);
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int i = ((RecyclerView.LayoutParams) first.getLayoutParams()).getViewLayoutPosition() - headerViewCount;
        if (mDatas == null || i < 0 || i >= mDatas.size() || !mDatas.get(i).isShowSuspension()) {
            return;
        }
        drawTitle(c, parent, parent.getPaddingTop(), mDatas.get(i).getSuspensionTag());
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String title) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, background);
        Paint.FontMetrics metrics = text.getFontMetrics();
        c.drawText(title, parent.getPaddingLeft() + padding, top + titleHeight / 2f - (metrics.ascent + metrics.descent) / 2, text);
    }
}
