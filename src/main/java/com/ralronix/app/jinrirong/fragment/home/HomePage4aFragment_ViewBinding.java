/*
 * Connects a HomePage4aFragment to its inflated layout. The constructor looks up four display
 * views by resource id and stores them in the fragment. It then attaches a click handler to nine
 * row views, each forwarding the tap to a fragment method, and keeps every clickable view in a
 * field. unbind reverses this by nulling the fragment's view fields and detaching each listener,
 * and it may run only once per binding, after the constructor has finished.
 */
package com.ralronix.app.jinrirong.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralronix.app.R;
import com.ralronix.app.common.widget.RoundImageView;

public class HomePage4aFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled here; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private HomePage4aFragment target;

    /**
     * Clickable views are kept only so unbind can remove their listeners; each is assigned right
     * after its lookup in the constructor.
     */
    private View view2131296868;
    private View view2131297471;
    private View view2131297976;
    private View view2131296869;
    private View view2131297167;
    private View view2131297493;
    private View view2131297231;
    private View view2131297030;
    private View view2131297315;

    @UiThread
    public HomePage4aFragment_ViewBinding(final HomePage4aFragment target, View source) {
        this.target = target;

        View view;
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // The same local variable is reused for each clickable view, so the field assignment below
        // keeps a reference before the local is overwritten.
        view = Utils.findRequiredView(source, R.id.ll_member_info, "method 'gotoMemberInfo'");
        view2131296868 = view;
        // The debouncing listener drops a click that arrives before its pending re-enable runs, so
        // a rapid double tap calls the fragment method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoMemberInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service, "method 'fw'");
        view2131297471 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fw();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_secret, "method 'ysClick'");
        view2131297976 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ysClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'aboutUs'");
        view2131296869 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.aboutUs();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_help, "method 'gotoHelp'");
        view2131297167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoHelp();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tousu, "method 'tousu'");
        view2131297493 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tousu();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_note, "method 'myNote'");
        view2131297231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myNote();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_out, "method 'logOut'");
        view2131297030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Only this handler passes the clicked view through to the fragment.
                target.logOut(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting, "method 'gotoSetting'");
        view2131297315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoSetting();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePage4aFragment target = this.target;
        // A second unbind finds target already null and fails instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvType = null;
        target.tvPhone = null;
        // Each anonymous listener captures the fragment through the final target parameter, so
        // detaching it stops these views, if they outlive this binding, from keeping the fragment
        // reachable.
        view2131296868.setOnClickListener(null);
        view2131296868 = null;
        view2131297471.setOnClickListener(null);
        view2131297471 = null;
        view2131297976.setOnClickListener(null);
        view2131297976 = null;
        view2131296869.setOnClickListener(null);
        view2131296869 = null;
        view2131297167.setOnClickListener(null);
        view2131297167 = null;
        view2131297493.setOnClickListener(null);
        view2131297493 = null;
        view2131297231.setOnClickListener(null);
        view2131297231 = null;
        view2131297030.setOnClickListener(null);
        view2131297030 = null;
        view2131297315.setOnClickListener(null);
        view2131297315 = null;
    }
}
