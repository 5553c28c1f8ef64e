/*
 * Drives the register screen's network calls: each method builds a request from fixed client,
 * version and package values plus caller input, then hands it to addTask with a Consumer that
 * reports back to RegisterView. Every method except getxy shows the loading view first and hides
 * it inside its Consumer, so each show has a matching hide. Login is chained: a time request must
 * answer first, and its id and val feed the login request. Captcha, protocol and login results
 * reach the view only when result is 1.
 */
package com.ralronix.app.jinrirong.activity.user.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.common.utils.AppUtils;
import com.ralronix.app.jinrirong.MyApplication;
import com.ralronix.app.jinrirong.activity.user.view.RegisterView;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.model.CaptchaBean;
import com.ralronix.app.jinrirong.model.HtmlData;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.LoginData;
import com.ralronix.app.jinrirong.model.TimeStampBean;
import com.ralronix.app.jinrirong.model.XYBean;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    /**
     * 获取协议
     */
    public void getxy(){
        // No loading view is shown here, and the whole response goes to onGetXYComplete whatever
        // its result.
        addTask(RetrofitHelper.getInstance().getService().getXy("android", "1.0.7", "com.qcdypgdd.app"), new Consumer<HttpRespond<List<XYBean>>>() {
            @Override
            public void accept(HttpRespond<List<XYBean>> resultObjectHttpRespond) throws Exception {
                mView.onGetXYComplete(resultObjectHttpRespond);
            }
        });
    }


    /**
     * 获取验证码
     */
    public void getCaptcha() {
        mView.showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getCaptcha("android", "1.0.7", "com.qcdypgdd.app"), new Consumer<HttpRespond<CaptchaBean>>() {
            @Override
            public void accept(HttpRespond<CaptchaBean> captchaBeanHttpRespond) throws Exception {
                // The dialog opens only when result is 1; on any other result the view gets no
                // callback, but the loading view is still hidden in both cases.
                if(captchaBeanHttpRespond.result==1){
                    mView.showCaptchaDialog(captchaBeanHttpRespond);
                }
                mView.hideLoadingView();
            }
        });

    }

    /**
     * 获取AB配置
     */
    public void getAppInfoAB(){
        mView.showLoadingView();
        // The current uid from UserManager is sent with the fixed values; only the response's side
        // field reaches the view, not its result or message.
        addTask(RetrofitHelper.getInstance().getService().getAppInfoAB("android", "1.0.7", "com.qcdypgdd.app", UserManager.getInstance().getUid()), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond httpRespond) throws Exception {
                mView.hideLoadingView();
                mView.onGetAB(httpRespond.side);
            }
        });
    }
    /**
     * 发送短信验证码
     *
     * @param phone
     * @param code
     */
    public void getSmsCode(String phone, String code) {
        mView.showLoadingView();
        // Phone, the fixed 6 and the user-typed code go in that order; the full response is
        // forwarded, so the view decides what counts as success.
        addTask(RetrofitHelper.getInstance().getService().getSmsCode("android", "1.0.7", "com.qcdypgdd.app", phone, 6, code), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond httpRespond) throws Exception {
                mView.hideLoadingView();
                mView.onSendSmsComplete(httpRespond);
            }
        });
    }

    /**
     * 注册
     *
     * @param phone
     * @param code
     * @param password
     * @param rid
     */
    public void register(String phone, String code, String password,String rid) {
        getView().showLoadingView();
        // Field names mix lower-case keys with capitalised Mobile, Code, Password and Rid; keep
        // them exactly as written.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.qcdypgdd.app");
            jsonObject.put("ver", "1.0.7");
            jsonObject.put("Mobile", phone);
            jsonObject.put("Code", code);
            jsonObject.put("Password", password);
            jsonObject.put("Rid", rid);
            // puser is the meta-data value named UMENG_CHANNEL, read through AppUtils with the
            // application context.
            jsonObject.put("puser", AppUtils.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().register(body), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond httpRespond) throws Exception {
                // Loading is hidden before the view is notified, and the full response goes
                // through regardless of result.
                getView().hideLoadingView();
                mView.onRegisterComplete(httpRespond);
            }
        });
    }

    /**
     * 获取注册协议
     */
    public void getRegisterProtocol() {
        getView().showLoadingView();
        // getHtmlContent takes package before version, unlike getXy and getCaptcha; the three
        // protocol methods differ only in the last argument: 5 here, 8 and 9 below.
        addTask(RetrofitHelper.getInstance().getService().getHtmlContent("android", "com.qcdypgdd.app", "1.0.7", 5), new Consumer<HttpRespond<HtmlData>>() {
            @Override
            public void accept(HttpRespond<HtmlData> httpRespond) throws Exception {
                getView().hideLoadingView();
                // On any other result the loading view is hidden but the view is not told.
                if (httpRespond.result == 1) {
                    getView().onGetRegisterProtocolSucceed(httpRespond.data);
                }
            }
        });
    }

    /**
     * Same flow with 8 as the last argument; success lands in the same
     * onGetRegisterProtocolSucceed callback, so the view cannot tell from the callback which of
     * the three requests answered.
     */
    public void getRegisterProtocol2() {
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getHtmlContent("android", "com.qcdypgdd.app", "1.0.7", 8), new Consumer<HttpRespond<HtmlData>>() {
            @Override
            public void accept(HttpRespond<HtmlData> httpRespond) throws Exception {
                getView().hideLoadingView();
                if (httpRespond.result == 1) {
                    getView().onGetRegisterProtocolSucceed(httpRespond.data);
                }
            }
        });
    }
    /**
     * Same flow again with 9 as the last argument.
     */
    public void getRegisterProtocol3() {
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getHtmlContent("android", "com.qcdypgdd.app", "1.0.7", 9), new Consumer<HttpRespond<HtmlData>>() {
            @Override
            public void accept(HttpRespond<HtmlData> httpRespond) throws Exception {
                getView().hideLoadingView();
                if (httpRespond.result == 1) {
                    getView().onGetRegisterProtocolSucceed(httpRespond.data);
                }
            }
        });
    }

    /**
     * 登录
     *
     * @param phone
     * @param psw
     * @param loginType
     */
    public void doLogin(String phone,String psw,int loginType) {
        getView().showLoadingView();
        // Step one of login: fetch a time value, since the login request needs its id and val.
        addTask(RetrofitHelper.getInstance().getService().getTime("android", "com.qcdypgdd.app", "1.0.7"), new Consumer<HttpRespond<TimeStampBean>>() {
            @Override
            public void accept(HttpRespond<TimeStampBean> timeStampBeanHttpRespond) throws Exception {
                // The login request is added from inside the first Consumer, so it starts only
                // after the time response; the empty string and "0" are fixed arguments, and the
                // device token comes from UserManager.
                addTask(RetrofitHelper.getInstance().getService().login("android", "com.qcdypgdd.app", "1.0.7", phone, "", timeStampBeanHttpRespond.data.id, timeStampBeanHttpRespond.data.val, UserManager.getInstance().getDeviceToken(), loginType, psw, "0"), new Consumer<HttpRespond<LoginData>>() {
                    @Override
                    public void accept(HttpRespond<LoginData> httpRespond) throws Exception {
                        // Only result 1 reaches onLoginComplete; on any other result the loading
                        // view is just hidden, and it stays up until this inner Consumer runs.
                        if (httpRespond.result == 1) {
                            getView().onLoginComplete(httpRespond);
                        }
                        getView().hideLoadingView();
                    }
                });
            }
        });
    }
}
