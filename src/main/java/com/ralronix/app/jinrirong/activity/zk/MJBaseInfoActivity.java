/*
 * Collects six personal fields on one screen, copies them into the static fields of
 * Main2Activity.PeopleInFo, and posts the whole PeopleInFo record to the server. The three
 * EditTexts are typed into, while xb, hyzk and zgxl are filled through the choice dialogs their
 * click handlers open. Tapping xyb checks all six fields, writes them into PeopleInFo and calls
 * submit. Submit wraps PeopleInFo in a request envelope and sends it through RetrofitHelper off
 * the main thread. The other PeopleInFo fields it sends (url, url1, gsmc, gsdz and the rest) are
 * read as they stand, so whatever they hold at that moment is what the server receives.
 */
package com.ralronix.app.jinrirong.activity.zk;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralronix.app.R;
import com.ralronix.app.jinrirong.activity.Main2Activity;
import com.ralronix.app.jinrirong.common.base.BaseActivity;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.dialog.ChooseDialog;
import com.ralronix.app.jinrirong.dialog.ChooseDialog2;
import com.ralronix.app.jinrirong.model.HttpRespond;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MJBaseInfoActivity extends BaseActivity {

    @BindView(R.id.xm)
    EditText xm;
    @BindView(R.id.sfzhm)
    EditText sfzhm;
    @BindView(R.id.szdq)
    EditText szdq;
    @BindView(R.id.xb)
    TextView xb;
    @BindView(R.id.hyzk)
    TextView hyzk;
    @BindView(R.id.zgxl)
    TextView zgxl;

    /**
     * Handle of the running centerMJB request, set in onSubscribe; it stays null until the first
     * submit.
     */
    private Disposable mSubmit;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_mjbase_info;
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A submit still on its way no longer reaches this screen.
        if (mSubmit != null) {
            mSubmit.dispose();
        }
    }

    /**
     * Builds the request in two layers. params carries the PeopleInFo values under the server's
     * keys; for example, PeopleInFo.xm goes out as "name" and PeopleInFo.sb as "jnsb". jsonObject
     * then wraps params under "data", next to client, package, token and version. The progress
     * dialog cannot be cancelled, so it blocks the screen until onNext or onError dismisses it.
     */
    private void submit() {
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setTitle("请稍等");
        pd.setCancelable(false);
        pd.setIndeterminate(true);
        pd.show();

        JSONObject params = new JSONObject();
        // A failed put is only printed, so the request still goes out with whatever keys were
        // added before the failure.
        try {
            params.put("cardTop", Main2Activity.PeopleInFo.url);
            params.put("cardBack", Main2Activity.PeopleInFo.url1);
            params.put("name", Main2Activity.PeopleInFo.xm);
            params.put("sex", Main2Activity.PeopleInFo.xb);
            params.put("cardNum", Main2Activity.PeopleInFo.sfzhm);
            params.put("hy", Main2Activity.PeopleInFo.hyzk);
            params.put("address", Main2Activity.PeopleInFo.szdq);
            params.put("xl", Main2Activity.PeopleInFo.zgxl);
            params.put("companyName", Main2Activity.PeopleInFo.gsmc);
            params.put("companyAddress", Main2Activity.PeopleInFo.gsdz);
            params.put("workTime", Main2Activity.PeopleInFo.gznx);
            params.put("zylb", Main2Activity.PeopleInFo.zylb);
            params.put("backMoney", Main2Activity.PeopleInFo.hk);
            params.put("jnsb", Main2Activity.PeopleInFo.sb);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The outer envelope; the server finds the form under "data".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.qcdypgdd.app");
            jsonObject.put("token", UserManager.getInstance().getToken());
            jsonObject.put("ver", "1.0.7");
            jsonObject.put("data", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("MJBaseInfoActivity", "(:105)" + params.names());
        // The envelope is sent as a raw JSON body, not as form fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The call runs on the io scheduler and its callbacks on the main thread, which the dialog
        // dismissal and the toasts need.
        RetrofitHelper.getInstance().getService().centerMJB(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpRespond>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy can dispose a request that is still running.
                        mSubmit = d;
                    }

                    @Override
                    public void onNext(HttpRespond respond) {
                        Log.e("MJBaseInfoActivity", "(:116)" + respond.message);
                        pd.dismiss();
                        // A result of 1 counts as success. The server message is shown,
                        // Main2Activity.isShenQing is set, this activity is handed to
                        // Main2Activity.close and the screen finishes. Any other result leaves the
                        // screen open with the failure toast, so the user can tap xyb again.
                        if (respond.result == 1) {
                            showToast(respond.message);
                            Main2Activity.isShenQing = true;
                            Main2Activity.close(MJBaseInfoActivity.this);
                            finish();
                        } else {
                            showToast("保存失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("MJBaseInfoActivity", "(:116)" + e.getMessage());
                        // Network and parse failures dismiss the dialog too; otherwise the
                        // non-cancelable dialog would stay up over the screen.
                        pd.dismiss();
                        showToast("保存失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @OnClick(R.id.xyb)
    void xyb() {
        // Checks run in a fixed order and stop at the first gap with the same generic toast. The
        // text fields only need a length above zero, so a single space counts as filled. The
        // chooser fields must no longer equal the placeholder "请选择".
        if (xm.getText().toString().length() <= 0) {
            showToast();
            return;
        }
        if (sfzhm.getText().toString().length() <= 0) {
            showToast();
            return;
        }
        if (szdq.getText().toString().length() <= 0) {
            showToast();
            return;
        }
        if (zgxl.getText().toString().equals("请选择")) {
            showToast();
            return;
        }
        if (hyzk.getText().toString().equals("请选择")) {
            showToast();
            return;
        }
        if (xb.getText().toString().equals("请选择")) {
            showToast();
            return;
        }

        // PeopleInFo is written only after every check passes, so a rejected tap leaves the
        // earlier stored values untouched.
        Main2Activity.PeopleInFo.xb = xb.getText().toString();
        Main2Activity.PeopleInFo.hyzk = hyzk.getText().toString();
        Main2Activity.PeopleInFo.zgxl = zgxl.getText().toString();
        Main2Activity.PeopleInFo.szdq = szdq.getText().toString();
        Main2Activity.PeopleInFo.sfzhm = sfzhm.getText().toString();
        Main2Activity.PeopleInFo.xm = xm.getText().toString();
        submit();
    }

    /**
     * Generic prompt shared by every missing-field case; it does not say which field failed.
     */
    private void showToast() {
        Toast.makeText(this, "请补充信息", Toast.LENGTH_SHORT).show();
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.xb)
    void xb() {
        // Two-option chooser: the button pressed writes its label into xb, and that label is what
        // xyb validates and stores as-is.
        ChooseDialog.newInstance("性别", "男", "女", new ChooseDialog.OnChoiceClickListener() {
            @Override
            public void onChooseFirst() {
                xb.setText("男");
            }

            @Override
            public void onChooseSecond() {
                xb.setText("女");
            }
        }).show(getSupportFragmentManager(), "choose_dia");
    }

    @OnClick(R.id.hyzk)
    void hyzk() {
        ChooseDialog.newInstance("婚姻状况", "已婚", "未婚", new ChooseDialog.OnChoiceClickListener() {
            @Override
            public void onChooseFirst() {
                hyzk.setText("已婚");
            }

            @Override
            public void onChooseSecond() {
                hyzk.setText("未婚");
            }
        }).show(getSupportFragmentManager(), "choose_dia");
    }

    @OnClick(R.id.zgxl)
    void zgxl() {
        // The index from ChooseDialog2 is looked up in items; for example, ind 3 sets zgxl to
        // "本科". The array is final so the anonymous callback can read it.
        final String[] items = new String[]{"初中", "高中", "专科", "本科", "硕士", "博士"};
        ChooseDialog2.newInstance("选择学历", items, new ChooseDialog2.OnChoiceClickListener() {
            @Override
            public void onChoose(int ind) {
                zgxl.setText(items[ind]);
            }
        }).show(getSupportFragmentManager(), "choose_dia");
    }
}
