/*
 * Drives the login screen. Each method sends one request through the shared Retrofit service,
 * using the same client, package and version strings, and forwards the reply to a LoginView
 * callback from inside its Consumer. doLogin is the only chained flow: its login request cannot be
 * built until a timestamp reply arrives, because the token is computed from that reply's id and
 * val. The three register-protocol methods differ only in the number passed to getHtmlContent, and
 * all of them report through the same success callback.
 */
package com.ralronix.app.jinrirong.activity.user.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.common.md5.MakeToken;
import com.ralronix.app.jinrirong.activity.user.view.LoginView;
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

public class LoginPresenter extends BasePresenter<LoginView> {
    private static final String TAG = "LoginPresenter";


    /**
     * Unlike the other methods, this one shows no loading view. It passes only the data list to
     * onGetXYComplete, so the view never sees the result code.
     */
    public void getxy() {
        addTask(RetrofitHelper.getInstance().getService().getXy("android",
                "1.0.7",
                "com.qcdypgdd.app"), new Consumer<HttpRespond<List<XYBean>>>() {
            @Override
            public void accept(HttpRespond<List<XYBean>> listHttpRespond) throws Exception {
                mView.onGetXYComplete(listHttpRespond.data);
            }
        });
    }
    //获取验证码图片
    public void getCaptcha() {
        mView.showLoadingView();
        // The loading view is hidden before the whole response is handed to showCaptchaDialog, so
        // the dialog side decides what a failing result means.
        addTask(RetrofitHelper.getInstance().getService().getCaptcha("android",
                "1.0.7",
                "com.qcdypgdd.app"), new Consumer<HttpRespond<CaptchaBean>>() {

            @Override
            public void accept(HttpRespond<CaptchaBean> captchaBeanHttpRespond) throws Exception {
                mView.hideLoadingView();
                mView.showCaptchaDialog(captchaBeanHttpRespond);
            }
        });

    }


    //登录获取短信验证码
    public void getSmsCode(String phoneNo, String captcha) {
        mView.showLoadingView();
        // The literal 5 is sent as given, alongside the phone number and captcha text. The full
        // response reaches onSendSmsComplete unchecked.
        addTask(RetrofitHelper.getInstance().getService().getLoginSmsCode("android",
                "1.0.7", "com.qcdypgdd.app", phoneNo, 5, captcha),
                new Consumer<HttpRespond>() {
                    @Override
                    public void accept(HttpRespond httpRespond) throws Exception {
                        mView.hideLoadingView();
                        mView.onSendSmsComplete(httpRespond);
                    }
                });
    }

    public void getAppInfoAB() {
        mView.showLoadingView();
        // The current uid comes from UserManager at call time. Only the response's side field
        // reaches the view, through onGetAB.
        addTask(RetrofitHelper.getInstance().getService().getAppInfoAB("android", "1.0.7",
                "com.qcdypgdd.app", UserManager.getInstance().getUid()),
                new Consumer<HttpRespond>() {
                    @Override
                    public void accept(HttpRespond httpRespond) throws Exception {
                        mView.hideLoadingView();
                        mView.onGetAB(httpRespond.side);
                    }
                });
    }

    // Fetches a server timestamp first; the login token is derived from it.
    public void doLogin(String phoneNo, String pwd, int channel) {

        getView().showLoadingView();

        addTask(RetrofitHelper.getInstance().getService().getTime("android", "com.qcdypgdd.app",
                "1.0.7"),
                new Consumer<HttpRespond<TimeStampBean>>() {
                    @Override
                    public void accept(HttpRespond<TimeStampBean> timeStampBeanHttpRespond) throws Exception {

                        // If the timestamp reply's data is null, reading id throws
                        // NullPointerException inside accept, before the login request is ever
                        // sent.
                        String localToken = MakeToken.getToken(phoneNo, pwd,
                                timeStampBeanHttpRespond.data.id, timeStampBeanHttpRespond.data
                                        .val);
                        String localIv = MakeToken.getIv(pwd, timeStampBeanHttpRespond.data.id);
                        String localKey = MakeToken.getKey(phoneNo, timeStampBeanHttpRespond.data.val);
                        // The login request is queued from inside the timestamp callback, so it
                        // goes out only after that reply arrives. The same id and val that fed the
                        // token are sent beside it, together with the device token, channel,
                        // password and an empty trailing string.
                        addTask(RetrofitHelper.getInstance().getService()
                                .login("android", "com.qcdypgdd.app",
                                        "1.0.7", phoneNo, localToken,
                                        timeStampBeanHttpRespond.data.id, timeStampBeanHttpRespond.data
                                                .val,
                                        UserManager.getInstance().getDeviceToken(), channel,
                                        pwd, ""),
                                new Consumer<HttpRespond<LoginData>>() {
                                    @Override
                                    public void accept(HttpRespond<LoginData> loginBeanHttpRespond) throws Exception {
                                        // Only a result of 1 counts as success. Any other value
                                        // goes to onLoginFailed with the full response.
                                        if (loginBeanHttpRespond.result == 1) {
                                            getView().onLoginComplete(loginBeanHttpRespond);
                                        } else {
                                            getView().onLoginFailed(loginBeanHttpRespond);
                                        }
                                        // The loading view shown at the start of doLogin is hidden
                                        // only here, after either outcome, so it stays up across
                                        // both requests.
                                        getView().hideLoadingView();

                                    }
                                });

                    }
                });

    }


    /**
     * Requests HTML content for the number 5. When result is 1 its data goes to
     * onGetRegisterProtocolSucceed; on any other result the loading view is hidden but the view
     * gets no callback.
     */
    public void getRegisterProtocol() {
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getHtmlContent("android",
                "com.qcdypgdd.app", "1.0.7", 5),
                new Consumer<HttpRespond<HtmlData>>() {
                    @Override
                    public void accept(HttpRespond<HtmlData> htmlDataHttpRespond) throws Exception {
                        getView().hideLoadingView();
                        if (htmlDataHttpRespond.result == 1) {
                            getView().onGetRegisterProtocolSucceed(htmlDataHttpRespond.data);
                        }
                    }
                });
    }
    /**
     * Same flow as getRegisterProtocol with 8 in place of 5. It shares the success callback, so
     * the view cannot tell which method answered from the callback alone.
     */
    public void getRegisterProtocol2() {
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getHtmlContent("android",
                "com.qcdypgdd.app", "1.0.7", 8),
                new Consumer<HttpRespond<HtmlData>>() {
                    @Override
                    public void accept(HttpRespond<HtmlData> htmlDataHttpRespond) throws Exception {
                        getView().hideLoadingView();
                        if (htmlDataHttpRespond.result == 1) {
                            getView().onGetRegisterProtocolSucceed(htmlDataHttpRespond.data);
                        }
                    }
                });
    }
    /**
     * Same flow again with 9, also ending in onGetRegisterProtocolSucceed.
     */
    public void getRegisterProtocol3() {
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getHtmlContent("android",
                "com.qcdypgdd.app", "1.0.7", 9),
                new Consumer<HttpRespond<HtmlData>>() {
                    @Override
                    public void accept(HttpRespond<HtmlData> htmlDataHttpRespond) throws Exception {
                        getView().hideLoadingView();
                        if (htmlDataHttpRespond.result == 1) {
                            getView().onGetRegisterProtocolSucceed(htmlDataHttpRespond.data);
                        }
                    }
                });
    }
}
