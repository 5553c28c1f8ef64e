package com.ralronix.app.jinrirong.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralronix.app.R;
import com.ralronix.app.common.base.BaseActivity;
import com.ralronix.app.jinrirong.activity.zk.MJBSfzActivity;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.fragment.home.HomePage1Fragment;
import com.ralronix.app.jinrirong.fragment.home.HomePage2Fragment;
import com.ralronix.app.jinrirong.fragment.home.HomePage5Fragment;
import com.ralronix.app.jinrirong.fragment.home.MJB4Fragment;

/**
 * The main screen of side 1: home, loans, credit cards and mine, with an apply entry that is shown
 * while the user may apply.
 */
public class Main2Activity extends BaseActivity {
    /**
     * Whether the apply entry is offered; set from the member info.
     */
    public static boolean isShenQing;

    @BindView(R.id.rg_tab)
    RadioGroup mRgTab;
    @BindView(R.id.tv_apply)
    TextView mTvApply;

    private final Fragment[] mPages = new Fragment[4];

    /**
     * What the three steps of the application collect, submitted together by the last one.
     */
    public static class PeopleInFo {
        public static String url, url1, xm, xb, sfzhm, hyzk, szdq, zgxl, gsmc, gsdz, gznx, zylb, hk, sb;
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_main2;
    }

    @Override
    protected void initView() {
        for (int i = 0; i < mRgTab.getChildCount(); i++) {
            final int index = i;
            mRgTab.getChildAt(i).setOnClickListener(v -> selectPage(index));
        }
        mTvApply.setOnClickListener(v -> startActivity(new Intent(this, MJBSfzActivity.class)));
        selectPage(0);
        updateApplyEntry();
    }

    private void selectPage(int index) {
        MainActivity.showPage(getSupportFragmentManager(), mPages, index,
                mPages[index] != null ? mPages[index] : newPage(index));
        mRgTab.check(mRgTab.getChildAt(index).getId());
    }

    private Fragment newPage(int index) {
        switch (index) {
            case 0:
                return new HomePage1Fragment();
            case 1:
                return new HomePage2Fragment();
            case 2:
                return new HomePage5Fragment();
            case 3:
                return new MJB4Fragment();
            default:
                return null;
        }
    }

    /**
     * Shows or hides the apply entry after isShenQing.
     */
    public void updateApplyEntry() {
        mTvApply.setVisibility(isShenQing ? View.VISIBLE : View.GONE);
    }

    /**
     * Signs out and starts the app afresh from its launcher screen.
     */
    public void logout() {
        UserManager.getInstance().clearLoginData();
        closeAllActivities();
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Closes the open steps of the application.
     */
    public static void close(Activity activity) {
        activity.sendBroadcast(new Intent("com.close"));
    }
}
