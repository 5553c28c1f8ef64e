// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a
// FrameLayout around the list (written in XML). When attached it watches the first RecyclerView
// inside it; when a scroll down leaves that list unable to scroll further down, it calls
// onLoadmore once, and again only after finishLoadmore(). A list that fits on screen never
// scrolls, so it never loads more. No pull gesture is drawn: pull-to-refresh has no listener in
// this project, so setEnableRefresh has nothing to switch.
// From a Robolectric test: fill the list with more items than fit, then
// recyclerView.scrollBy(0, 100000) (or smoothScrollToPosition(last) and idle the main looper).
// scrollToPosition is a jump, not a scroll: it does not report.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnLoadmoreListener loadmoreListener;
    private boolean loading;
    private RecyclerView list;
    private final RecyclerView.OnScrollListener atEnd = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1) && !loading && loadmoreListener != null) {
                loading = true;
                loadmoreListener.onLoadmore(SmartRefreshLayout.this);
            }
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableRefresh(boolean enable) {
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void finishLoadmore() {
        loading = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        list = findList(this);
        if (list != null) {
            list.addOnScrollListener(atEnd);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (list != null) {
            list.removeOnScrollListener(atEnd);
        }
        super.onDetachedFromWindow();
    }

    private static RecyclerView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findList((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
