/*
 * Connects a HomePage5Fragment to its inflated layout. The constructor stores two recycler views,
 * five images, a refresh layout and two three-item text lists in the fragment, and wires six views
 * to click handlers that call fragment methods. unbind later nulls all of those fragment fields,
 * detaches the six listeners and forgets the views, and it throws if run twice. Both steps rely on
 * this instance's target field as their only shared state.
 */
package com.ralronix.app.jinrirong.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class HomePage5Fragment_ViewBinding implements Unbinder {
    private HomePage5Fragment target;

    /**
     * Six clickable views retained solely so unbind can clear their listeners.
     */
    private View view2131296643;
    private View view2131297780;
    private View view2131297018;
    private View view2131297022;
    private View view2131297086;
    private View view2131297087;

    @UiThread
    public HomePage5Fragment_ViewBinding(final HomePage5Fragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'mRecyclerView1'", RecyclerView.class);
        target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.rv_card2, "field 'mRecyclerView2'", RecyclerView.class);
        target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", ImageView.class);
        target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'mIv2'", ImageView.class);
        target.mIvPointer = Utils.findRequiredViewAsType(source, R.id.iv_pointer, "field 'mIvPointer'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.mIv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'mIv3'", ImageView.class);
        // The refresh layout is only stored here; this binding attaches no listener to it.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_card1, "method 'card1'");
        view2131296643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.card1();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_toggle_list, "method 'toggleList'");
        view2131297780 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toggleList();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_card2, "method 'card2'");
        view2131297018 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.card2();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_card3, "method 'card3'");
        view2131297022 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.card3();
            }
        });
        // Both "more" views call the same fragment method, yet each gets its own listener and
        // field so both can be detached in unbind.
        view = Utils.findRequiredView(source, R.id.tv_more_1, "method 'gotoMorePage'");
        view2131297086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoMorePage();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more_2, "method 'gotoMorePage'");
        view2131297087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoMorePage();
            }
        });
        // Index 0, 1 and 2 of this list hold tv_title1, tv_title2 and tv_title3 in that order,
        // matching mTvSubList below, so the same index in either list refers to the same numbered
        // pair of ids.
        target.mTvTitleList = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'mTvTitleList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvTitleList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'mTvTitleList'", TextView.class));
        target.mTvSubList = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_sub1, "field 'mTvSubList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_sub2, "field 'mTvSubList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_sub3, "field 'mTvSubList'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePage5Fragment target = this.target;
        // A second call sees the null target and throws, since the fields below were already
        // cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView1 = null;
        target.mRecyclerView2 = null;
        target.mIv1 = null;
        target.mIv2 = null;
        target.mIvPointer = null;
        target.back = null;
        target.mIv3 = null;
        target.mRefreshLayout = null;
        // Setting the two list fields to null drops the fragment's references to all six text
        // views at once.
        target.mTvTitleList = null;
        target.mTvSubList = null;
        // Each listener captures the fragment through the final target parameter, so removing it
        // stops the views from keeping the fragment reachable.
        view2131296643.setOnClickListener(null);
        view2131296643 = null;
        view2131297780.setOnClickListener(null);
        view2131297780 = null;
        view2131297018.setOnClickListener(null);
        view2131297018 = null;
        view2131297022.setOnClickListener(null);
        view2131297022 = null;
        view2131297086.setOnClickListener(null);
        view2131297086 = null;
        view2131297087.setOnClickListener(null);
        view2131297087 = null;
    }
}
