/*
 * On tjxx the form is checked field by field, and the first gap stops the check with a single
 * toast. The two picker TextViews are filled from dialogs: gslb from a three-item list in
 * ChooseDialog2, and gssb with 是 or 否 from ChooseDialog. A picker counts as unset while its text
 * still equals "请选择".
 */
package com.ralronix.app.jinrirong.activity.zk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralronix.app.R;
import com.ralronix.app.jinrirong.activity.Main2Activity;
import com.ralronix.app.jinrirong.common.base.BaseActivity;
import com.ralronix.app.jinrirong.dialog.ChooseDialog;
import com.ralronix.app.jinrirong.dialog.ChooseDialog2;

/**
 * Second form step. Four text fields and two pickers must be filled before MJBaseInfoActivity
 * opens; their values are passed on in Main2Activity.PeopleInFo. Like MJBSfzActivity, it finishes
 * on the "com.close" broadcast.
 */
public class MJBWorkInfoActivity extends BaseActivity {

    /**
     * Registered in initData and unregistered in onDestroy; the null check there skips
     * unregistering if initData never created it.
     */
    private CloseBroad closeBroad;

    @BindView(R.id.gsmc)
    EditText gsmc;
    @BindView(R.id.gsdz)
    EditText gsdz;
    @BindView(R.id.gsnx)
    EditText gsnx;
    @BindView(R.id.gshk)
    EditText gshk;
    @BindView(R.id.gssb)
    TextView gssb;
    @BindView(R.id.gslb)
    TextView gslb;

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, false);
    }

    @Override
    protected void initData() {
        closeBroad = new CloseBroad();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.close");
        // The same action finishes MJBSfzActivity, so one broadcast closes both screens.
        registerReceiver(closeBroad, intentFilter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (closeBroad != null) {
            unregisterReceiver(closeBroad);
        }
    }

    private class CloseBroad extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Activity activity = (Activity) context;
            activity.finish();
        }
    }

    @OnClick(R.id.tjxx)
    void tjxx() {
        // The checks run in order and stop at the first gap, and each shows the same toast. For
        // example, if gsmc is "A" and gsdz is empty, the check stops at gsdz. Text made only of
        // spaces passes, because length counts the spaces.
        if (gsmc.getText().toString().length() <= 0) {
            showToast();
        } else if (gsdz.getText().toString().length() <= 0) {
            showToast();
        } else if (gsnx.getText().toString().length() <= 0) {
            showToast();
        } else if (gshk.getText().toString().length() <= 0) {
            showToast();
        } else if (gslb.getText().toString().equals("请选择")) {
            showToast();
        } else if (gssb.getText().toString().equals("请选择")) {
            showToast();
        } else {
            // In PeopleInFo, gsnx is stored as gznx, gshk as hk, gslb as zylb and gssb as sb.
            Main2Activity.PeopleInFo.gsmc = gsmc.getText().toString();
            Main2Activity.PeopleInFo.gsdz = gsdz.getText().toString();
            Main2Activity.PeopleInFo.gznx = gsnx.getText().toString();
            Main2Activity.PeopleInFo.hk = gshk.getText().toString();
            Main2Activity.PeopleInFo.zylb = gslb.getText().toString();
            Main2Activity.PeopleInFo.sb = gssb.getText().toString();
            startActivity(new Intent(MJBWorkInfoActivity.this, MJBaseInfoActivity.class));
        }
    }

    private void showToast() {
        Toast.makeText(this, "请补充信息", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.gslb)
    public void gslb() {
        // The index passed to onChoose selects from this array, so for these three items it has to
        // be 0 to 2.
        final String[] items = new String[]{"自由职业", "职高", "公务员"};
        ChooseDialog2.newInstance("职业类别", items, new ChooseDialog2.OnChoiceClickListener() {
            @Override
            public void onChoose(int index) {
                gslb.setText(items[index]);

            }
        }).show(getSupportFragmentManager(), "choose_dia");
    }

    @OnClick(R.id.gssb)
    public void gssb() {
        // Either choice replaces the placeholder, so tjxx then accepts gssb.
        ChooseDialog.newInstance("是否缴纳社保", "是", "否", new ChooseDialog.OnChoiceClickListener() {
            @Override
            public void onChooseFirst() {
                gssb.setText("是");
            }

            @Override
            public void onChooseSecond() {
                gssb.setText("否");
            }
        }).show(getSupportFragmentManager(), "choose_dia");
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_mjbwork_info;
    }
}
