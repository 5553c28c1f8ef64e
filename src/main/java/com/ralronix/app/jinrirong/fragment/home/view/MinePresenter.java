/*
 * Issues the mine page's requests and hands each reply to MineView. Every request except
 * getUcPages carries its fields in the JSON body built by tokenBody. tokenBody is public and
 * static, so HomePresenter builds its message-flag request the same way. getUcPages instead passes
 * client, package and version as arguments and reaches the view only when result is 1.
 */
package com.ralronix.app.jinrirong.fragment.home.view;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.model.CenterInfo;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.ModuleBean;
import com.ralronix.app.jinrirong.model.NewMessageBean;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests of the mine pages. Replies that carry a result go to the view whole; the view tells
 * success from an expired login (-1).
 */
public class MinePresenter extends BasePresenter<MineView> {

    /**
     * The addresses of the centre pages; only a successful reply reaches the view.
     */
    public void getUcPages() {
        addTask(RetrofitHelper.getInstance().getService().getUcPages("android", "com.qcdypgdd.app", "1.0.7"), new Consumer<HttpRespond<CenterInfo>>() {
            @Override
            public void accept(HttpRespond<CenterInfo> s) throws Exception {
                // Any other result is dropped: no view method runs and nothing is shown.
                if (s.result == 1) {
                    getView().onGetUnPages(s.data);
                }
            }
        });
    }

    public void requestMemberInfo(String token) {
        // The token is sent only in the body; the reply's data is typed as a plain String.
        addTask(RetrofitHelper.getInstance().getService().requestMemberInfo(tokenBody(token)), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> s) throws Exception {
                getView().showMineData(s);
            }
        });
    }

    public void signOut(String token) {
        addTask(RetrofitHelper.getInstance().getService().signOut(tokenBody(token)), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond s) throws Exception {
                getView().onSignOut(s);
            }
        });
    }

    public void requestModuleInfo(String token) {
        addTask(RetrofitHelper.getInstance().getService().requestModuleInfo(tokenBody(token)), new Consumer<HttpRespond<List<ModuleBean>>>() {
            @Override
            public void accept(HttpRespond<List<ModuleBean>> s) throws Exception {
                getView().showModule(s);
            }
        });
    }

    public void getMessageFlag(String token) {
        addTask(RetrofitHelper.getInstance().getService().getMessageFlag(tokenBody(token)), new Consumer<HttpRespond<NewMessageBean>>() {
            @Override
            public void accept(HttpRespond<NewMessageBean> s) throws Exception {
                getView().onNewMessage(s);
            }
        });
    }

    /**
     * Builds the JSON body shared by the token requests, with the keys token, client, package and
     * ver; a token "t1" gives an object with token "t1", client "android" and the fixed package
     * and version strings.
     */
    public static RequestBody tokenBody(String token) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.qcdypgdd.app");
            jsonObject.put("ver", "1.0.7");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
    }
}
