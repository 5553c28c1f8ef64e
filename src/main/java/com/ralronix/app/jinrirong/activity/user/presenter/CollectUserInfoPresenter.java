/*
 * Submits identity-card and bank-card details for the logged-in user and loads the application
 * info already on file. Each submit builds a JSON body from the user's token, the fixed client,
 * package and version strings and the given fields, then posts it through addTask. A result of 1
 * counts as success. Every failure path, including a failed load, reports the server message
 * through onSubmitUserInfoFailed.
 */
package com.ralronix.app.jinrirong.activity.user.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.activity.user.view.CollectUserInfoView;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.model.ApplyInfo;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.VerifyResult;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectUserInfoPresenter extends BasePresenter<CollectUserInfoView> {

    /**
     * Posts the five identity-card fields; a null argument is left out of the JSON body because
     * put drops null values.
     */
    public void submitUserInfo(String idCardName,String idCardNumber,String idCardOffice,String sex,String idCardDate){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", UserManager.getInstance().getToken());
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.qcdypgdd.app");
            jsonObject.put("ver", "1.0.7");
            jsonObject.put("idcard_name", idCardName);
            jsonObject.put("idcard_number", idCardNumber);
            jsonObject.put("idcard_office", idCardOffice);
            jsonObject.put("sex", sex);
            jsonObject.put("idcard_date", idCardDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().sendUserInfo(body), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> respond) {
                // The String data of the reply is not used; only the message reaches the view, on
                // success or on failure.
                if (1==respond.result){
                    getView().submitUserInfoSucess(respond.message);
                }else {
                    getView().onSubmitUserInfoFailed(respond.message);
                }
            }
        });

    }

    /**
     * Posts the bank name, number and type under the bankcard_ keys, with the same token and fixed
     * client fields.
     */
    public void submitUserCardInfo(String bankName,String bankNumber,String bankType){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", UserManager.getInstance().getToken());
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.qcdypgdd.app");
            jsonObject.put("ver", "1.0.7");
            jsonObject.put("bankcard_bank", bankName);
            jsonObject.put("bankcard_number", bankNumber);
            jsonObject.put("bankcard_type", bankType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().sendUserCardInfo(body), new Consumer<HttpRespond<VerifyResult>>() {
            @Override
            public void accept(HttpRespond<VerifyResult> respond) {
                // The VerifyResult in data is ignored here; on success only the message is passed
                // to submitUserCardInfoSucess.
                if (1==respond.result){
                    getView().submitUserCardInfoSucess(respond.message);
                }else {
                    getView().onSubmitUserInfoFailed(respond.message);
                }
            }
        });
    }

    /**
     * Loads the saved application info by user id. On success the view gets the ApplyInfo data;
     * any result other than 1 sends the message to the same failure callback the submit methods
     * use.
     */
    public void getApplyInfo(){
        addTask(RetrofitHelper.getInstance().getService().getApplyInfo("android","com.qcdypgdd.app","1.0.7",UserManager.getInstance().getUid())
                , new Consumer<HttpRespond<ApplyInfo>>() {
                    @Override
                    public void accept(HttpRespond<ApplyInfo> applyInfoHttpRespond) throws Exception {
                        if (applyInfoHttpRespond.result==1){
                            getView().onGetInfosucess(applyInfoHttpRespond.data);
                        }else {
                            getView().onSubmitUserInfoFailed(applyInfoHttpRespond.message);
                        }
                    }
                });
    }
}
