/*
 * Binds the views of the BecomeProxyFragment layout into that fragment's fields and wires two
 * click handlers, then undoes it all on unbind. The constructor looks up each view by id in source
 * and fails if one is missing or has the wrong type. It keeps the two clickable views so their
 * listeners can be removed later. unbind is valid once, after construction.
 */
package com.ralronix.app.jinrirong.fragment.user.buy_proxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;

public class BecomeProxyFragment_ViewBinding implements Unbinder {
    private BecomeProxyFragment target;

    /**
     * These are the views that carry the buy and protocol click listeners, kept only so unbind can
     * detach them.
     */
    private View view2131296314;
    private View view2131297196;

    @UiThread
    public BecomeProxyFragment_ViewBinding(final BecomeProxyFragment target, View source) {
        this.target = target;

        View view;
        target.tvMemberType = Utils.findRequiredViewAsType(source, R.id.tv_member_type, "field 'tvMemberType'", TextView.class);
        target.tvBuyInfo = Utils.findRequiredViewAsType(source, R.id.tv_buy_info, "field 'tvBuyInfo'", TextView.class);
        target.llBuyProxy = Utils.findRequiredViewAsType(source, R.id.ll_buy_proxy, "field 'llBuyProxy'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_proxy_level, "field 'mRecyclerView'", RecyclerView.class);
        target.tvPriceText = Utils.findRequiredViewAsType(source, R.id.tv_price_text, "field 'tvPriceText'", TextView.class);
        target.tvProxyPrice = Utils.findRequiredViewAsType(source, R.id.tv_proxy_price, "field 'tvProxyPrice'", TextView.class);
        target.swProtocol = Utils.findRequiredViewAsType(source, R.id.sw_protocol, "field 'swProtocol'", Switch.class);
        // A single lookup serves both the btnBuy field and the click handler, so the view is found
        // once and then cast to Button.
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onBuyClick'");
        target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
        view2131296314 = view;
        // The debouncing listener drops a tap that arrives while a previous one is still being
        // handled, so a quick double tap does not call onBuyClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBuyClick();
            }
        });
        // No field receives the protocol text, so only its listener is attached.
        view = Utils.findRequiredView(source, R.id.tv_user_protocol, "method 'onUserProtocolClick'");
        view2131297196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserProtocolClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BecomeProxyFragment target = this.target;
        // Because target is nulled first, a second unbind throws here instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMemberType = null;
        target.tvBuyInfo = null;
        target.llBuyProxy = null;
        target.mRecyclerView = null;
        target.tvPriceText = null;
        target.tvProxyPrice = null;
        target.swProtocol = null;
        target.btnBuy = null;

        // Removing the listeners drops their references to the fragment, so these views cannot
        // keep it alive after unbinding.
        view2131296314.setOnClickListener(null);
        view2131296314 = null;
        view2131297196.setOnClickListener(null);
        view2131297196 = null;
    }
}
