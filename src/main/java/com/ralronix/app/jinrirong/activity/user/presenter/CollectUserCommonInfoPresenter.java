/*
 * Loads question lists and area lists for a user-information form and submits the collected
 * answers to the server. The three loaders send fixed client, package and version strings plus the
 * current user id from UserManager, and pass the response data to the view without checking the
 * result code. The three submit methods build a JSON body from the login token, the same fixed
 * strings and selected entries of the caller's map, then post it. Each reply goes to a success or
 * error callback depending on whether result equals 1. Every request is handed to addTask from
 * BasePresenter together with its callback.
 */
package com.ralronix.app.jinrirong.activity.user.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.activity.user.view.CollectUserCommonInfoView;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.model.Area;
import com.ralronix.app.jinrirong.model.AssessResult;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.InputAttrBean;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectUserCommonInfoPresenter extends BasePresenter<CollectUserCommonInfoView> {
    /**
     * Fetches the attribute questions and passes the data field to onGetQuestionList whatever
     * result code came back.
     */
    public void getAttrInfo(){
        addTask(RetrofitHelper.getInstance().getService().getAttrInfo("android","com.qcdypgdd.app","1.0.7", UserManager.getInstance().getUid())
                , new Consumer<HttpRespond<List<InputAttrBean>>>() {
                    @Override
                    public void accept(HttpRespond<List<InputAttrBean>> listHttpRespond) throws Exception {
                        getView().onGetQuestionList(listHttpRespond.data);
                    }
                });
    }
    /**
     * Works the same way as getAttrInfo but calls getTestInfo, and it reports to the same
     * onGetQuestionList callback, so the view cannot tell the two lists apart by callback.
     */
    public void getTestInfo(){
        addTask(RetrofitHelper.getInstance().getService().getTestInfo("android","com.qcdypgdd.app","1.0.7", UserManager.getInstance().getUid())
                , new Consumer<HttpRespond<List<InputAttrBean>>>() {
                    @Override
                    public void accept(HttpRespond<List<InputAttrBean>> listHttpRespond) throws Exception {
                        getView().onGetQuestionList(listHttpRespond.data);
                    }
                });
    }

    /**
     * Fetches the selectable areas and passes the data field straight to onGetLocation without
     * checking the result code.
     */
    public void getLocationInfo(){
        addTask(RetrofitHelper.getInstance().getService().getLocationInfo("android","com.qcdypgdd.app","1.0.7", UserManager.getInstance().getUid())
                , new Consumer<HttpRespond<List<Area>>>() {
                    @Override
                    public void accept(HttpRespond<List<Area>> listHttpRespond) throws Exception {
                        getView().onGetLocation(listHttpRespond.data);
                    }
                });
    }
    /**
     * Posts the seven form answers, read from info by key, along with the login token and the
     * fixed client fields.
     */
    public void submitInfo(HashMap<String,String> info){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", UserManager.getInstance().getToken());
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.qcdypgdd.app");
            jsonObject.put("ver", "1.0.7");
            // A key missing from info yields null from HashMap.get, and JSONObject.put with a null
            // value stores nothing, so that field is left out of the body rather than sent empty.
            jsonObject.put("jkje",info.get("jkje"));
            jsonObject.put("gongjijin", info.get("gongjijin"));
            jsonObject.put("sfayjnsb",  info.get("sfayjnsb"));
            jsonObject.put("hasfang",  info.get("hasfang"));
            jsonObject.put("hasche",  info.get("hasche"));
            jsonObject.put("shourufangshi",  info.get("shourufangshi"));
            jsonObject.put("areaid",  info.get("areaid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().sendInputInfo(body), new Consumer<HttpRespond<Object>>() {
            @Override
            public void accept(HttpRespond<Object> objectHttpRespond) {
                // Only a result of exactly 1 counts as success; any other value, such as 0, goes
                // to onError with the server's message.
                if (1==objectHttpRespond.result){
                    getView().onSubmitSucess(objectHttpRespond.message);
                }else {
                    getView().onError(objectHttpRespond.message);
                }
            }
        });
    }
    /**
     * Sends the same seven answers as submitInfo plus idcard_name and sex to sendInputInfoAll,
     * with the same success and error callbacks.
     */
    public void submitAllInfo(HashMap<String,String> info,String idCardName,String sex){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", UserManager.getInstance().getToken());
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.qcdypgdd.app");
            jsonObject.put("ver", "1.0.7");
            jsonObject.put("jkje",info.get("jkje"));
            jsonObject.put("gongjijin", info.get("gongjijin"));
            jsonObject.put("sfayjnsb",  info.get("sfayjnsb"));
            jsonObject.put("hasfang",  info.get("hasfang"));
            jsonObject.put("hasche",  info.get("hasche"));
            jsonObject.put("shourufangshi",  info.get("shourufangshi"));
            jsonObject.put("areaid",  info.get("areaid"));
            // idCardName and sex are put as given, so a null argument leaves that key out of the
            // body.
            jsonObject.put("idcard_name", idCardName);
            jsonObject.put("sex", sex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().sendInputInfoAll(body), new Consumer<HttpRespond<Object>>() {
            @Override
            public void accept(HttpRespond<Object> objectHttpRespond) {
                if (1==objectHttpRespond.result){
                    getView().onSubmitSucess(objectHttpRespond.message);
                }else {
                    getView().onError(objectHttpRespond.message);
                }
            }
        });
    }
    /**
     * Sends the test answers to sendTestInfo. It puts zhiye where submitInfo puts areaid, so the
     * caller's map must hold a zhiye entry for that field to be sent.
     */
    public void submitTestAllInfo(HashMap<String,String> info){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", UserManager.getInstance().getToken());
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.qcdypgdd.app");
            jsonObject.put("ver", "1.0.7");
            jsonObject.put("jkje",info.get("jkje"));
            jsonObject.put("gongjijin", info.get("gongjijin"));
            jsonObject.put("sfayjnsb",  info.get("sfayjnsb"));
            jsonObject.put("hasfang",  info.get("hasfang"));
            jsonObject.put("hasche",  info.get("hasche"));
            jsonObject.put("shourufangshi",  info.get("shourufangshi"));
            jsonObject.put("zhiye",info.get("zhiye"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().sendTestInfo(body), new Consumer<HttpRespond<AssessResult>>() {
            @Override
            public void accept(HttpRespond<AssessResult> assessResultHttpRespond) {
                // On success the view gets the parsed AssessResult data rather than the message; a
                // failure still reports the message through onError.
                if (1==assessResultHttpRespond.result){
                    getView().onSubmitSucessTest(assessResultHttpRespond.data);
                }else {
                    getView().onError(assessResultHttpRespond.message);
                }
            }
        });
    }
}
