/*
 * Screen that takes its title from the launching intent's "title" extra and hosts a
 * HomePageNFragment, found in the layout under R.id.abckdf. initView calls setGoneTop on that
 * fragment once, and each onResume calls loadFirstPage on it again.
 */
package com.ralronix.app.jinrirong.activity.zk;

import android.widget.TextView;

import butterknife.BindView;

import com.ralronix.app.R;
import com.ralronix.app.jinrirong.common.base.BaseActivity;
import com.ralronix.app.jinrirong.fragment.home.HomePageNFragment;

public class ListActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    HomePageNFragment testFragment;

    @Override
    protected void initView() {
        // findFragmentById returns null when no fragment with that id is attached, and setGoneTop
        // is then skipped.
        testFragment = (HomePageNFragment) getSupportFragmentManager().findFragmentById(R.id.abckdf);
        if (testFragment != null) {
            testFragment.setGoneTop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        testFragment.loadFirstPage();

    }

    @Override
    protected void initData() {
        requestTranslucentStatusBar(0, false);
        if (getIntent() != null) {
            // If the extra is absent, getStringExtra returns null and the TextView shows empty
            // text.
            title.setText(getIntent().getStringExtra("title"));
        }
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_list;
    }
}
