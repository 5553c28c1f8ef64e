/*
 * Sends the main screen's network requests through the shared Retrofit service and passes the
 * decoded replies to the attached MainView. Each public method builds its request from fixed
 * client fields, adding the user's token or uid from UserManager where needed. It then hands the
 * call and a Consumer for the reply to addTask from BasePresenter. The two methods that show the
 * loading view hide it again only inside their Consumer. The show-more, test-state and update
 * replies reach the view only when result equals 1.
 */
package com.ralronix.app.jinrirong.activity.presenter;

import android.util.Log;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.common.utils.AppUtils;
import com.ralronix.app.jinrirong.MyApplication;
import com.ralronix.app.jinrirong.activity.view.MainView;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.model.AssessState;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.PopBean;
import com.ralronix.app.jinrirong.model.ShoreMore;
import com.ralronix.app.jinrirong.model.UpdateBean;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MainPresenter extends BasePresenter<MainView> {

    /**
     * The loading view is hidden inside the Consumer, and the whole response, result code
     * included, is forwarded, so the view decides how to treat a non-success reply.
     */
    public void getPopWindowData() {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getPopInfo("android", "1.0.7", "com.qcdypgdd.app"), new Consumer<HttpRespond<PopBean>>() {
            @Override
            public void accept(HttpRespond<PopBean> popBeanHttpRespond) throws Exception {
                mView.hideLoadingView();
                mView.onGetPopInfo(popBeanHttpRespond);
            }
        });
    }


    /**
     * Reports a product id in a JSON body together with the client fields and token, and ignores
     * the reply. If a put throws, the trace is printed and the body is still sent with whatever
     * fields were added before it.
     */
    public void productStatistics(int id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.qcdypgdd.app");
            jsonObject.put("ver", "1.0.7");
            jsonObject.put("productId", id);
            jsonObject.put("token", UserManager.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().productStatistics(body), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond httpRespond) throws Exception {

            }
        });
    }

    /**
     * 检查版本更新
     */
    public void checkUpdate() {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().checkUpdate("android","1.0.7","com.qcdypgdd.app","upload", UserManager.getInstance().getUid()), new Consumer<HttpRespond<UpdateBean>>() {
            @Override
            public void accept(HttpRespond<UpdateBean> httpRespond) {
                mView.hideLoadingView();
                //需要判断是否需要更新
                if(httpRespond.result==1){
                    // The versions are compared part by part as numbers, a missing part counting
                    // as 0: "1.0.8" is newer than "1.0.7", "1.0.10" than "1.0.9" and "1.1" than
                    // "1.0.8", so an update is offered. A part containing any non-digit character
                    // makes parseInt throw.
                    String[] newVer = httpRespond.data.getVer().split("\\.");
                    // The local version comes from the installed app's version name, not from the
                    // fixed string sent in the request.
                    String[] oldVer = AppUtils.getVersionName(MyApplication.getContext()).split("\\.");
                    int diff = 0;
                    // The loop ends at the first part that differs, so only that part decides. For
                    // example, with 2.0 against 1.9.9 the first part gives 2 - 1 = 1 and the later
                    // parts are never read.
                    for (int i = 0; diff == 0 && i < Math.max(newVer.length, oldVer.length); i++) {
                        diff = (i < newVer.length ? Integer.parseInt(newVer[i]) : 0) - (i < oldVer.length ? Integer.parseInt(oldVer[i]) : 0);
                    }
                    // Equal versions leave diff at 0 and an older server version makes it
                    // negative, and in both cases the view is not told.
                    if(diff>0){
                        getView().onGetUpdate(httpRespond.data);
                    }
                }

            }
        });
    }


    /**
     * Uploads the city and IP nested under a "dynamic" object next to the token and client fields.
     * Unlike the other requests, the reply is a plain String that is only logged.
     */
    public void sendData(String city, String ip) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", UserManager.getInstance().getToken());
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.qcdypgdd.app");
            jsonObject.put("ver", "1.0.7");

            JSONObject dynamicObject = new JSONObject();
            dynamicObject.put("ip", ip);
            dynamicObject.put("city", city);

            jsonObject.put("dynamic", dynamicObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // the token is left out of the log
        Log.e("data---参数", String.valueOf(jsonObject.opt("dynamic")));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().sendAddressAndIP(body), new Consumer<String>() {
            @Override
            public void accept(String s) {
                Log.e("data---上传", s);
            }
        });
    }

    public void getShowMore() {
        // Sends the uid from UserManager along with the client fields, and a result other than 1
        // is dropped without telling the view.
        addTask(RetrofitHelper.getInstance().getService().getShowMore("android",  "com.qcdypgdd.app", "1.0.7",  UserManager.getInstance().getUid()), new Consumer<HttpRespond<ShoreMore>>() {
            @Override
            public void accept(HttpRespond<ShoreMore> shoreMoreHttpRespond) throws Exception {
                if(shoreMoreHttpRespond.result==1){
                    getView().onGetShowMore(shoreMoreHttpRespond.data);
                }
            }
        });
    }

    /**
     * Unlike getShowMore, this request sends no user id. Only the assess state value from the
     * reply is forwarded, and only when result is 1.
     */
    public void getTestState() {
        addTask(RetrofitHelper.getInstance().getService().getTestState("android",  "com.qcdypgdd.app", "1.0.7"), new Consumer<HttpRespond<AssessState>>() {
            @Override
            public void accept(HttpRespond<AssessState> assessStateHttpRespond) throws Exception {
                if(assessStateHttpRespond.result==1){
                    getView().onTestStateSucess(assessStateHttpRespond.data.getAssess_state());
                }
            }
        });
    }
}
