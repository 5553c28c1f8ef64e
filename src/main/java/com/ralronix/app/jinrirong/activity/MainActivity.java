package com.ralronix.app.jinrirong.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ralronix.app.R;
import com.ralronix.app.car.CarSaleFragment;
import com.ralronix.app.car.CarValuationFragment;
import com.ralronix.app.car.model.EventMain;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.jinrirong.MyApplication;
import com.ralronix.app.jinrirong.activity.presenter.MainPresenter;
import com.ralronix.app.jinrirong.activity.view.MainView;
import com.ralronix.app.jinrirong.common.MyWebViewActivity;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.fragment.home.HomePage1ContainerFragment;
import com.ralronix.app.jinrirong.fragment.home.HomePage1bFragment;
import com.ralronix.app.jinrirong.fragment.home.HomePage2aFragment;
import com.ralronix.app.jinrirong.fragment.home.HomePage2bFragment;
import com.ralronix.app.jinrirong.fragment.home.HomePage3Fragment;
import com.ralronix.app.jinrirong.fragment.home.HomePage3aFragment;
import com.ralronix.app.jinrirong.fragment.home.HomePage4Fragment;
import com.ralronix.app.jinrirong.fragment.home.HomePage4aFragment;
import com.ralronix.app.jinrirong.model.EventBeaMain2;
import com.ralronix.app.jinrirong.model.EventBeanShowMoreChange;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.PopBean;
import com.ralronix.app.jinrirong.model.ShoreMore;
import com.ralronix.app.jinrirong.model.UpdateBean;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The main screen: a tab bar over one container. Each tab's page is created once and then shown or
 * hidden; it is only replaced when the server's switches call for the other page of that tab.
 */
public class MainActivity extends BaseMvpActivity<MainView, MainPresenter> implements MainView {
    @BindView(R.id.rg_tab)
    RadioGroup mRgTab;

    /**
     * One slot per tab, in the order of newPage's cases. A slot is null until that tab is first
     * shown, and showPage writes it.
     */
    private final Fragment[] mPages = new Fragment[6];
    /**
     * The tab last selected. Both switch replies reselect it so the visible page follows the new
     * switches.
     */
    private int mCurrentPage;
    /**
     * Assessment mode, from the server's test state.
     */
    private boolean mTestMode;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void initView() {
        // Child i selects page i, so the group's buttons must be in the order of newPage's cases.
        for (int i = 0; i < mRgTab.getChildCount(); i++) {
            final int index = i;
            mRgTab.getChildAt(i).setOnClickListener(v -> selectPage(index));
        }
        // Paired with the unregister in onDestroy, so tab events reach this activity only while it
        // exists.
        EventBus.getDefault().register(this);
        selectPage(0);
    }

    @Override
    protected void initData() {
        mPresenter.getPopWindowData();
        mPresenter.checkUpdate();
        // The show-more and test-state replies each reselect the current tab. Whichever arrives
        // last decides the page it shows.
        mPresenter.getShowMore();
        mPresenter.getTestState();
        // City and address are read synchronously here. Either is an empty string when it cannot
        // be found.
        mPresenter.sendData(getCity(), getIp());
    }

    public void selectPage(int index) {
        Fragment current = mPages[index];
        // A fresh page is built and compared by class. If tab 1 holds a HomePage2aFragment and
        // show-more is still on, the new one is dropped and the old page, with its state, is shown
        // again. If show-more turned off, a HomePage2bFragment replaces it.
        Fragment page = newPage(index);
        showPage(getSupportFragmentManager(), mPages, index,
                current != null && page != null && current.getClass() == page.getClass() ? current : page);
        mCurrentPage = index;
        // Checking the button keeps the bar in step when the page was chosen by an event or a
        // reply rather than a tap.
        mRgTab.check(mRgTab.getChildAt(index).getId());
    }

    /**
     * The page tab index should show now.
     */
    private Fragment newPage(int index) {
        // Cases 0, 1, 4 and 5 depend on test mode, show-more and vipurl. Cases 2 and 3 always give
        // the same class, so their pages are built once and then kept.
        switch (index) {
            case 0:
                return mTestMode ? new HomePage1bFragment() : new HomePage1ContainerFragment();
            case 1:
                return UserManager.getInstance().isShowMore() ? new HomePage2aFragment() : new HomePage2bFragment();
            case 2:
                return new CarValuationFragment();
            case 3:
                return new CarSaleFragment();
            case 4:
                return TextUtils.isEmpty(MyApplication.getContext().vipurl) ? new HomePage3Fragment() : new HomePage3aFragment();
            case 5:
                return UserManager.getInstance().isShowMore() ? new HomePage4Fragment() : new HomePage4aFragment();
            default:
                return null;
        }
    }

    /**
     * Shows pages[index] in the container and hides the others; page takes its place first when it
     * is not the page already there.
     */
    static void showPage(FragmentManager manager, Fragment[] pages, int index, Fragment page) {
        FragmentTransaction transaction = manager.beginTransaction();
        // The old page is removed only when a different page takes the slot. Passing the page
        // already there leaves it attached and only shows it.
        if (pages[index] != null && pages[index] != page) {
            transaction.remove(pages[index]);
        }
        if (page != null && pages[index] != page) {
            transaction.add(R.id.fl_container, page);
        }
        // The slot is written before the loop, so the removed page is not hidden in the same
        // transaction and later calls see the new page.
        pages[index] = page;
        for (Fragment other : pages) {
            if (other != null && other != page) {
                transaction.hide(other);
            }
        }
        if (page != null) {
            transaction.show(page);
        }
        // Allowing state loss lets a reply that arrives after the activity saved its state still
        // switch pages. The switch can then be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    public void refreshShowMore() {
        mPresenter.getShowMore();
    }

    @Subscribe
    public void toLoanPage(EventBeaMain2 event) {
        selectPage(1);
    }

    @Subscribe
    public void toPage(EventMain event) {
        selectPage(event.getIndex());
    }

    @Override
    public void onGetPopInfo(HttpRespond<PopBean> respond) {
        // Only a result of 1 with data shows the pop-up. Any other reply is ignored without
        // notice.
        if (respond.result != 1 || respond.data == null) {
            return;
        }
        final PopBean pop = respond.data;
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_pop);
        ((TextView) dialog.findViewById(R.id.tv_pop_title)).setText(pop.getTitle());
        ImageView image = dialog.findViewById(R.id.iv_pop);
        Glide.with(this).load(pop.getImg()).into(image);
        // A tap on the image closes the dialog, records the tap against this pop-up's id and opens
        // its link in the in-app web view.
        image.setOnClickListener(v -> {
            dialog.dismiss();
            mPresenter.productStatistics(pop.getId());
            startActivity(MyWebViewActivity.getIntent(this, pop.getTitle(), pop.getUrl()));
        });
        dialog.findViewById(R.id.tv_pop_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void onGetUpdate(final UpdateBean updateBean) {
        // 立即更新 hands the update URL to an app that handles ACTION_VIEW. 以后再说 only closes the
        // dialog.
        new AlertDialog.Builder(this)
                .setTitle("发现新版本 " + updateBean.getVer())
                .setMessage(updateBean.getContent())
                .setPositiveButton("立即更新", (dialog, which) ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateBean.getUrl()))))
                .setNegativeButton("以后再说", null)
                .show();
    }

    @Override
    public void onGetShowMore(ShoreMore shoreMore) {
        // Switches are stored before the event is posted and the tab is reselected, because
        // newPage reads them from UserManager and the application object.
        UserManager.getInstance().saveShowMore(shoreMore.getShowmore());
        MyApplication app = MyApplication.getContext();
        app.applyMode = shoreMore.getApplyMode();
        app.vipurl = shoreMore.getVipurl();
        app.showVip = shoreMore.isShowVip();
        app.ShowCountDown = shoreMore.isShowCountDown();
        app.ShowRefuseList = shoreMore.isShowRefuseList();
        EventBus.getDefault().post(new EventBeanShowMoreChange());
        selectPage(mCurrentPage);
    }

    @Override
    public void onTestStateSucess(int state) {
        // Only state 1 turns assessment mode on. Any other value turns it off, and tab 0 follows
        // on the reselect below.
        mTestMode = state == 1;
        selectPage(mCurrentPage);
    }

    /**
     * The city of the last known position, when the user has allowed location.
     */
    private String getCity() {
        // Without coarse location permission no position is read, and the city is an empty string.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        // Only the network provider's last known fix is used and no new fix is requested. With no
        // earlier fix the city is empty.
        Location location = ((LocationManager) getSystemService(LOCATION_SERVICE))
                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location != null) {
            try {
                // Asks for one address at that point. A geocoder IOException or an empty result
                // gives an empty string.
                List<Address> addresses = new Geocoder(this)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    return addresses.get(0).getLocality();
                }
            } catch (IOException ignored) {
            }
        }
        return "";
    }

    private String getIp() {
        try {
            // Returns the first non-loopback IPv4 address in the order the interfaces are listed.
            // IPv6 addresses are skipped, and finding none gives an empty string.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException ignored) {
        }
        return "";
    }

    @Override
    public void showLoadingView() {
        showLoadingDialog();
    }

    @Override
    public void hideLoadingView() {
        hideLoadingDialog();
    }

    @Override
    public void onNetworkConnectFailed() {
        ToastUtils.showShort(this, "网络连接失败，请稍后重试");
    }

    @Override
    public void onTokenInvalidate() {

    }

    @Override
    protected void onDestroy() {
        // Stops EventBus from delivering tab events to this destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
