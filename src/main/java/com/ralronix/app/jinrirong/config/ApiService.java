/*
 * Retrofit endpoints of the backend, each returning an RxJava Observable of the reply, most
 * wrapped in HttpRespond with a typed data field. GET calls list their query fields one by one,
 * and all but getProxyLevel carry client, package and ver. POST calls take a ready-built OkHttp
 * RequestBody whose JSON the caller fills, as MemberInfoPresenter's body helper does. Retrofit
 * names each query value by its annotation, not by its position, so the shifting order of ver and
 * package across methods matters at every call site.
 */
package com.ralronix.app.jinrirong.config;

import com.google.gson.internal.LinkedTreeMap;
import com.ralronix.app.car.model.CarApplyLoanResult;
import com.ralronix.app.car.model.CarBrandModel;
import com.ralronix.app.car.model.CarBuyAdModel;
import com.ralronix.app.car.model.CarLoanDealNote;
import com.ralronix.app.car.model.CarMortgageNoteItem;
import com.ralronix.app.car.model.CarSaleNoteItem;
import com.ralronix.app.car.model.CarSaleResult;
import com.ralronix.app.car.model.CarStatusInfo;
import com.ralronix.app.car.model.CarUserServiceAgreementModel;
import com.ralronix.app.car.model.CarValuationBeatingNum;
import com.ralronix.app.car.model.CarValuationResultInfo;
import com.ralronix.app.car.model.GetCarTypeDetailModel;
import com.ralronix.app.car.model.GetCarTypeModel;
import com.ralronix.app.jinrirong.model.ApplyInfo;
import com.ralronix.app.jinrirong.model.Area;
import com.ralronix.app.jinrirong.model.AssessResult;
import com.ralronix.app.jinrirong.model.AssessState;
import com.ralronix.app.jinrirong.model.CaptchaBean;
import com.ralronix.app.jinrirong.model.CenterInfo;
import com.ralronix.app.jinrirong.model.CommonNews;
import com.ralronix.app.jinrirong.model.CreditCard;
import com.ralronix.app.jinrirong.model.CreditCardDetail;
import com.ralronix.app.jinrirong.model.HistoryBean;
import com.ralronix.app.jinrirong.model.HomeBanner;
import com.ralronix.app.jinrirong.model.HtmlData;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.IHaveInfo;
import com.ralronix.app.jinrirong.model.InputAttrBean;
import com.ralronix.app.jinrirong.model.LoanCateAndLocation;
import com.ralronix.app.jinrirong.model.LoanProduct;
import com.ralronix.app.jinrirong.model.LoginData;
import com.ralronix.app.jinrirong.model.MoneyInfo;
import com.ralronix.app.jinrirong.model.ModuleBean;
import com.ralronix.app.jinrirong.model.NewMessageBean;
import com.ralronix.app.jinrirong.model.PayOrder;
import com.ralronix.app.jinrirong.model.PopBean;
import com.ralronix.app.jinrirong.model.PosterBean;
import com.ralronix.app.jinrirong.model.PriceBean;
import com.ralronix.app.jinrirong.model.ProblemBean;
import com.ralronix.app.jinrirong.model.ProductBean;
import com.ralronix.app.jinrirong.model.ProductRecommandDetail;
import com.ralronix.app.jinrirong.model.ProxyInfo;
import com.ralronix.app.jinrirong.model.QueryResultBean;
import com.ralronix.app.jinrirong.model.RankListBean;
import com.ralronix.app.jinrirong.model.Repayment;
import com.ralronix.app.jinrirong.model.RongKeBean;
import com.ralronix.app.jinrirong.model.ShareBean;
import com.ralronix.app.jinrirong.model.ShoreMore;
import com.ralronix.app.jinrirong.model.StudyProduct;
import com.ralronix.app.jinrirong.model.TimeStampBean;
import com.ralronix.app.jinrirong.model.UpdateBean;
import com.ralronix.app.jinrirong.model.UserChannelState;
import com.ralronix.app.jinrirong.model.VerifyResult;
import com.ralronix.app.jinrirong.model.XYBean;
import com.ralronix.app.jinrirong.model.credit_card.Bank;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The server's methods: queries are GET api/&lt;method&gt;, submissions POST a JSON body.
 */
public interface ApiService {

    /**
     * Sends only the identity fields, in client, ver, package order; data is a PopBean, and
     * MainView.onGetPopInfo takes the whole response.
     */
    @GET("api/getPopInfo")
    Observable<HttpRespond<PopBean>> getPopInfo(@Query("client") String client, @Query("ver") String ver,
                                                @Query("package") String pkg);

    /**
     * Posts a caller-built JSON body and declares HttpRespond without a type argument, so data has
     * no declared type.
     */
    @POST("api/productStatistics")
    Observable<HttpRespond> productStatistics(@Body RequestBody body);

    /**
     * Sends five query fields, with ver before package and then type and uid; Retrofit leaves a
     * null String out of the URL. The UpdateBean in data matches MainView.onGetUpdate.
     */
    @GET("api/checkUpdate")
    Observable<HttpRespond<UpdateBean>> checkUpdate(@Query("client") String client, @Query("ver") String ver,
                                                    @Query("package") String pkg, @Query("type") String type,
                                                    @Query("uid") String uid);

    /**
     * The reply is a bare String rather than an HttpRespond, so any result code inside it has to
     * be read by the caller.
     */
    @POST("api/sendAddressAndIP")
    Observable<String> sendAddressAndIP(@Body RequestBody body);

    /**
     * Order here is client, package, ver, uid; the ShoreMore in data matches
     * MainView.onGetShowMore.
     */
    @GET("api/getShowMore")
    Observable<HttpRespond<ShoreMore>> getShowMore(@Query("client") String client, @Query("package") String pkg,
                                                   @Query("ver") String ver, @Query("uid") String uid);

    /**
     * Identity fields only; data is an AssessState.
     */
    @GET("api/getTestState")
    Observable<HttpRespond<AssessState>> getTestState(@Query("client") String client, @Query("package") String pkg,
                                                      @Query("ver") String ver);

    /**
     * The id goes as a String here, whereas getProductDetail and getCreditCardDetail send an int;
     * data is a ProductRecommandDetail.
     */
    @GET("api/getDetail")
    Observable<HttpRespond<ProductRecommandDetail>> getDetail(@Query("client") String client, @Query("ver") String ver,
                                                              @Query("package") String pkg, @Query("id") String id);

    /**
     * Looked up by uid; the ApplyInfo in data is the type that both CollectUserInfoView and
     * ExamineFailView take in onGetInfosucess.
     */
    @GET("api/getApplyInfo")
    Observable<HttpRespond<ApplyInfo>> getApplyInfo(@Query("client") String client, @Query("package") String pkg,
                                                    @Query("ver") String ver, @Query("uid") String uid);

    /**
     * Looked up by uid; the answer is a UserChannelState.
     */
    @GET("api/getChannelState")
    Observable<HttpRespond<UserChannelState>> getChannelState(@Query("client") String client, @Query("package") String pkg,
                                                              @Query("ver") String ver, @Query("uid") String uid);

    /**
     * One page (from 0) of loans; timelimit and maxAmount 0 take any term and amount, orderby 1
     * puts the most applied-for first.
     */
    @GET("api/getLoanListNewBy")
    Observable<HttpRespond<List<LoanProduct>>> getLoanListNewBy(@Query("client") String client, @Query("package") String pkg,
                                                                @Query("ver") String ver, @Query("uid") String uid,
                                                                @Query("page") int page, @Query("rows") int rows,
                                                                @Query("timelimit") int timelimit, @Query("maxAmount") int maxAmount,
                                                                @Query("orderby") int orderby);

    /**
     * One page (from 1) of articles.
     */
    @GET("api/getStudyList")
    Observable<HttpRespond<List<StudyProduct>>> getStudyList(@Query("client") String client, @Query("package") String pkg,
                                                             @Query("ver") String ver, @Query("uid") String uid,
                                                             @Query("page") int page, @Query("rows") int rows);

    /**
     * Sends no uid and no paging; data is the whole CommonNews list.
     */
    @GET("api/getCommonNews")
    Observable<HttpRespond<List<CommonNews>>> getCommonNews(@Query("client") String client, @Query("package") String pkg,
                                                            @Query("ver") String ver);

    /**
     * point goes as a String next to uid, and the reply is an untyped HttpRespond.
     */
    @GET("api/addPoint")
    Observable<HttpRespond> addPoint(@Query("client") String client, @Query("package") String pkg,
                                     @Query("ver") String ver, @Query("uid") String uid, @Query("point") String point);
    // The application forms.
    @GET("api/getAttrInfo")
    Observable<HttpRespond<List<InputAttrBean>>> getAttrInfo(@Query("client") String client, @Query("package") String pkg,
                                                             @Query("ver") String ver, @Query("uid") String uid);

    /**
     * Same fields and same InputAttrBean list as getAttrInfo, read from api/getTestInfo;
     * CollectUserCommonInfoView.onGetQuestionList takes such a list.
     */
    @GET("api/getTestInfo")
    Observable<HttpRespond<List<InputAttrBean>>> getTestInfo(@Query("client") String client, @Query("package") String pkg,
                                                             @Query("ver") String ver, @Query("uid") String uid);

    /**
     * data is a List of Area, the shape CollectUserCommonInfoView.onGetLocation receives.
     */
    @GET("api/getLocationInfo")
    Observable<HttpRespond<List<Area>>> getLocationInfo(@Query("client") String client, @Query("package") String pkg,
                                                        @Query("ver") String ver, @Query("uid") String uid);

    /**
     * Posts a caller-built body; data comes back as a String.
     */
    @POST("api/sendUserInfo")
    Observable<HttpRespond<String>> sendUserInfo(@Body RequestBody body);

    /**
     * data is a VerifyResult here, unlike the String of sendUserInfo.
     */
    @POST("api/sendUserCardInfo")
    Observable<HttpRespond<VerifyResult>> sendUserCardInfo(@Body RequestBody body);

    /**
     * Declared with HttpRespond<Object>, so Gson fills data with whatever JSON shape arrives, such
     * as a map, a list or a primitive.
     */
    @POST("api/sendInputInfo")
    Observable<HttpRespond<Object>> sendInputInfo(@Body RequestBody body);

    /**
     * Same body and reply types as sendInputInfo, posted to the separate api/sendInputInfoAll
     * path.
     */
    @POST("api/sendInputInfoAll")
    Observable<HttpRespond<Object>> sendInputInfoAll(@Body RequestBody body);

    /**
     * data parses as an AssessResult, the type CollectUserCommonInfoView.onSubmitSucessTest takes.
     */
    @POST("api/sendTestInfo")
    Observable<HttpRespond<AssessResult>> sendTestInfo(@Body RequestBody body);

    /**
     * Sent in client, ver, package order. LoginView.onGetXYComplete takes the bare XYBean list,
     * while RegisterView.onGetXYComplete takes the whole response.
     */
    @GET("api/getXy")
    Observable<HttpRespond<List<XYBean>>> getXy(@Query("client") String client, @Query("ver") String ver,
                                                @Query("package") String pkg);

    /**
     * The wrapped CaptchaBean matches the argument of showCaptchaDialog in both LoginView and
     * RegisterView.
     */
    @GET("api/getCaptcha")
    Observable<HttpRespond<CaptchaBean>> getCaptcha(@Query("client") String client, @Query("ver") String ver,
                                                    @Query("package") String pkg);

    /**
     * Sends phone, an int type and captcha; getSmsCode names its last field code instead.
     */
    @GET("api/getLoginSmsCode")
    Observable<HttpRespond> getLoginSmsCode(@Query("client") String client, @Query("ver") String ver,
                                            @Query("package") String pkg, @Query("phone") String phone,
                                            @Query("type") int type, @Query("captcha") String captcha);

    /**
     * Same fields as getLoginSmsCode except that the last one is sent as code; the untyped reply
     * fits onSendSmsComplete.
     */
    @GET("api/getSmsCode")
    Observable<HttpRespond> getSmsCode(@Query("client") String client, @Query("ver") String ver,
                                       @Query("package") String pkg, @Query("phone") String phone,
                                       @Query("type") int type, @Query("code") String code);

    /**
     * The reply is an untyped HttpRespond, while the views' onGetAB take an int that this method
     * does not declare.
     */
    @GET("api/getAppInfoAB")
    Observable<HttpRespond> getAppInfoAB(@Query("client") String client, @Query("ver") String ver,
                                         @Query("package") String pkg, @Query("uid") String uid);

    /**
     * Identity fields only; data is a TimeStampBean.
     */
    @GET("api/getTime")
    Observable<HttpRespond<TimeStampBean>> getTime(@Query("client") String client, @Query("package") String pkg,
                                                   @Query("ver") String ver);

    /**
     * Eleven query fields, with channel the only int; Retrofit leaves any null String out of the
     * URL. data parses into LoginData, as LoginView.onLoginComplete expects.
     */
    @GET("api/login")
    Observable<HttpRespond<LoginData>> login(@Query("client") String client, @Query("package") String pkg,
                                             @Query("ver") String ver, @Query("phone") String phone,
                                             @Query("token") String token, @Query("id") String id,
                                             @Query("val") String val, @Query("deviceToken") String deviceToken,
                                             @Query("channel") int channel, @Query("pwd") String pwd,
                                             @Query("extra") String extra);

    /**
     * Posts a caller-built body; the untyped reply matches RegisterView.onRegisterComplete.
     */
    @POST("api/register")
    Observable<HttpRespond> register(@Body RequestBody body);

    /**
     * The int type is the only field beyond the three identity ones; data is the HtmlData taken by
     * onGetRegisterProtocolSucceed.
     */
    @GET("api/getHtmlContent")
    Observable<HttpRespond<HtmlData>> getHtmlContent(@Query("client") String client, @Query("package") String pkg,
                                                     @Query("ver") String ver, @Query("type") int type);

    /**
     * Sends phone and pwd as query fields, with ver before package; the untyped reply fits
     * ResetPwdView.onResetPwdDone.
     */
    @GET("api/resetPwd")
    Observable<HttpRespond> resetPwd(@Query("client") String client, @Query("ver") String ver,
                                     @Query("package") String pkg, @Query("phone") String phone,
                                     @Query("pwd") String pwd);

    /**
     * Posts a caller-built JSON body and returns an untyped HttpRespond.
     */
    @POST("api/modifyPwd")
    Observable<HttpRespond> modifyPwd(@Body RequestBody body);

    /** Opens the cashier for one item of a type: the user's order for it, paid or not. */
    @POST("api/payOrder")
    Observable<HttpRespond<PayOrder>> payOrder(@Body RequestBody body);

    // The agent's mine page: help, price table, credit query, store and share.
    @GET("api/getHelpList")
    Observable<HttpRespond<List<ProblemBean>>> getHelpList(@Query("client") String client, @Query("package") String pkg,
                                                          @Query("ver") String ver, @Query("parent") int parent,
                                                          @Query("title") String title, @Query("page") int page,
                                                          @Query("rows") int rows);

    /**
     * data is the PriceBean list, which PriceTableView.showPriceTable takes still inside its
     * HttpRespond.
     */
    @GET("api/getPriceList")
    Observable<HttpRespond<List<PriceBean>>> getPriceList(@Query("client") String client, @Query("package") String pkg,
                                                         @Query("ver") String ver);

    /**
     * Returns the same HttpRespond<QueryResultBean> as getCreditReport, the type
     * QueryCreditView.onQuerySubmitted receives.
     */
    @POST("api/queryCredit")
    Observable<HttpRespond<QueryResultBean>> queryCredit(@Body RequestBody body);

    /** A query made before, with its full report once that is paid for. */
    @GET("api/getCreditReport")
    Observable<HttpRespond<QueryResultBean>> getCreditReport(@Query("client") String client, @Query("package") String pkg,
                                                             @Query("ver") String ver, @Query("token") String token,
                                                             @Query("id") String id);

    /**
     * A POST with a JSON body; its HistoryBean list reply is what QueryHistoryView.showQueryList
     * takes.
     */
    @POST("api/requestQueryHistory")
    Observable<HttpRespond<List<HistoryBean>>> requestQueryHistory(@Body RequestBody body);

    /**
     * A POST despite the get prefix; the RongKeBean in data is what
     * RongKeStoreView.onGetRongKeInfoSucceed takes.
     */
    @POST("api/getRongKeInfo")
    Observable<HttpRespond<RongKeBean>> getRongKeInfo(@Body RequestBody body);

    /**
     * data is a ShareBean, which ShareView.showShareContent receives inside the whole response.
     */
    @POST("api/requestShareContent")
    Observable<HttpRespond<ShareBean>> requestShareContent(@Body RequestBody body);
    // The mine pages.
    @GET("api/getUcPages")
    Observable<HttpRespond<CenterInfo>> getUcPages(@Query("client") String client, @Query("package") String pkg,
                                                   @Query("ver") String ver);

    /**
     * data is the member info as JSON, AES/CBC encrypted with the key and iv of the login, Base64.
     */
    @POST("api/requestMemberInfo")
    Observable<HttpRespond<String>> requestMemberInfo(@Body RequestBody body);

    /**
     * MemberInfoPresenter posts the member's changes here with token, client, package and ver, and
     * branches on result 1, -1 or any other code.
     */
    @POST("api/saveMemberInfo")
    Observable<HttpRespond> saveMemberInfo(@Body RequestBody body);

    /**
     * Posts a caller-built body and returns an untyped HttpRespond.
     */
    @POST("api/signOut")
    Observable<HttpRespond> signOut(@Body RequestBody body);

    /**
     * data is a List of ModuleBean.
     */
    @POST("api/requestModuleInfo")
    Observable<HttpRespond<List<ModuleBean>>> requestModuleInfo(@Body RequestBody body);

    /**
     * A POST despite the get prefix; data is a NewMessageBean.
     */
    @POST("api/getMessageFlag")
    Observable<HttpRespond<NewMessageBean>> getMessageFlag(@Body RequestBody body);

    // The second home screen: home, loan market filters, credit cards, product detail.
    /**
     * The banners of one place (type), at most rows of them.
     */
    @GET("api/getHomeBanner")
    Observable<HttpRespond<List<HomeBanner>>> getHomeBanner(@Query("client") String client, @Query("package") String pkg,
                                                            @Query("ver") String ver, @Query("type") int type,
                                                            @Query("rows") int rows);

    /**
     * A single call returns one LoanCateAndLocation for the given uid.
     */
    @GET("api/getLoanCateAndLocation")
    Observable<HttpRespond<LoanCateAndLocation>> getLoanCateAndLocation(@Query("client") String client, @Query("package") String pkg,
                                                                        @Query("ver") String ver, @Query("uid") String uid);

    /**
     * Identity fields only; data is a MoneyInfo list, the same element type that getMoneyTypeList
     * returns.
     */
    @GET("api/getTermList")
    Observable<HttpRespond<List<MoneyInfo>>> getTermList(@Query("client") String client, @Query("package") String pkg,
                                                         @Query("ver") String ver);

    /**
     * Shares the MoneyInfo element type with getTermList but reads the api/getMoneyTypeList path.
     */
    @GET("api/getMoneyTypeList")
    Observable<HttpRespond<List<MoneyInfo>>> getMoneyTypeList(@Query("client") String client, @Query("package") String pkg,
                                                              @Query("ver") String ver);

    /**
     * data is a List of IHaveInfo.
     */
    @GET("api/getIHaveTypeList")
    Observable<HttpRespond<List<IHaveInfo>>> getIHaveTypeList(@Query("client") String client, @Query("package") String pkg,
                                                              @Query("ver") String ver);

    /**
     * getLoanListNewBy narrowed to one loan type (0 takes any).
     */
    @GET("api/getLoanListNewBy")
    Observable<HttpRespond<List<LoanProduct>>> getLoanListByType(@Query("client") String client, @Query("package") String pkg,
                                                                 @Query("ver") String ver, @Query("uid") String uid,
                                                                 @Query("page") int page, @Query("rows") int rows,
                                                                 @Query("timelimit") int timelimit, @Query("maxAmount") int maxAmount,
                                                                 @Query("type") int type);

    /**
     * The id is an int here; data is a single LoanProduct, the same type the loan lists hold.
     */
    @GET("api/getProductDetail")
    Observable<HttpRespond<LoanProduct>> getProductDetail(@Query("client") String client, @Query("package") String pkg,
                                                          @Query("ver") String ver, @Query("id") int id);

    /**
     * One page (from 1) of cards; tag 1 takes the recommended, 2 the quick-open ones; bank,
     * cardType, coinType and yearFee 0 take any.
     */
    @GET("api/getCreditCardList")
    Observable<HttpRespond<List<CreditCard>>> getCreditCardList(@Query("client") String client, @Query("package") String pkg,
                                                                @Query("ver") String ver, @Query("tag") int tag,
                                                                @Query("page") int page, @Query("rows") int rows,
                                                                @Query("bank") int bank, @Query("cardType") int cardType,
                                                                @Query("coinType") int coinType, @Query("yearFee") int yearFee);

    /**
     * data is a List of Bank from the credit_card model package.
     */
    @GET("api/getCreditCardBankList")
    Observable<HttpRespond<List<Bank>>> getCreditCardBankList(@Query("client") String client, @Query("package") String pkg,
                                                              @Query("ver") String ver);

    /**
     * Takes the card id as an int; data is a CreditCardDetail.
     */
    @GET("api/getCreditCardDetail")
    Observable<HttpRespond<CreditCardDetail>> getCreditCardDetail(@Query("client") String client, @Query("package") String pkg,
                                                                  @Query("ver") String ver, @Query("id") int id);

    /**
     * The user's current repayment; data is null when there is none.
     */
    @GET("api/getRepayment")
    Observable<HttpRespond<Repayment>> getRepayment(@Query("client") String client, @Query("package") String pkg,
                                                    @Query("ver") String ver, @Query("uid") String uid);

    /**
     * data is declared Object, so Gson fills it with its default map, list or primitive.
     */
    @POST("api/sendSuggest")
    Observable<HttpRespond<Object>> sendSuggest(@Body RequestBody body);

    /** The wallet: a JSON text of total, withdraw and one page (from 1) of cash records as list. */
    @POST("api/requestMoneyData")
    Observable<HttpRespond<String>> requestMoneyData(@Body RequestBody body);

    /** A JSON text of one page (from 1) of promotion incomes of a type (and status, when sent). */
    @POST("api/requestPromoteIncome")
    Observable<HttpRespond<String>> requestPromoteIncome(@Body RequestBody body);

    /**
     * data arrives as a String, so any structure inside it is parsed by the caller.
     */
    @POST("api/requestUserIncome")
    Observable<HttpRespond<String>> requestUserIncome(@Body RequestBody body);

    /**
     * Returns a bare String body rather than an HttpRespond, as sendAddressAndIP does.
     */
    @POST("api/getClientList")
    Observable<String> getClientList(@Body RequestBody body);

    /** The agent's products; with recommend 1 only the recommended ones. */
    @POST("api/requestProductList")
    Observable<HttpRespond<List<ProductBean>>> requestProductList(@Body RequestBody body);

    /**
     * data is a RankListBean.
     */
    @POST("api/requestPromoteInfo")
    Observable<HttpRespond<RankListBean>> requestPromoteInfo(@Body RequestBody body);

    /**
     * data is a PosterBean.
     */
    @POST("api/requestPromotePoster")
    Observable<HttpRespond<PosterBean>> requestPromotePoster(@Body RequestBody body);

    /**
     * Posts a caller-built body; the untyped reply declares no data type.
     */
    @POST("api/submitWithdraw")
    Observable<HttpRespond> submitWithdraw(@Body RequestBody body);

    /**
     * Paged by page and rows under an int type; data is the ProblemBean list that
     * CommonProblemView.showProblems receives wrapped.
     */
    @GET("api/getProblemList")
    Observable<HttpRespond<List<ProblemBean>>> getProblemList(@Query("client") String client, @Query("package") String pkg,
                                                              @Query("ver") String ver, @Query("type") int type,
                                                              @Query("page") int page, @Query("rows") int rows);

    /** The member's type and the agent levels with their prices. */
    @GET("api/getProxyLevel")
    Observable<HttpRespond<ProxyInfo>> getProxyLevel(@Query("token") String token);

    /**
     * Uses the car calls' shared fields (client, package, ver, uid, rt and token) plus cdrid; data
     * is a CarValuationResultInfo.
     */
    @GET("api/getValuationInfo")
    Observable<HttpRespond<CarValuationResultInfo>> getValuationInfo(@Query("client") String client, @Query("package") String pkg,
                                                                     @Query("ver") String ver, @Query("uid") String uid,
                                                                     @Query("rt") String rt, @Query("token") String token,
                                                                     @Query("cdrid") String cdrid);

    // Car sale, car type choice and my car notes.
    @GET("api/getCarHotBrandList")
    Observable<HttpRespond<List<CarBrandModel>>> getCarHotBrandList(@Query("client") String client, @Query("package") String pkg,
                                                                    @Query("ver") String ver, @Query("uid") String uid,
                                                                    @Query("rt") String rt, @Query("token") String token);

    /**
     * All brands grouped under their first letter.
     */
    @GET("api/getCarBrandList")
    Observable<HttpRespond<LinkedTreeMap<String, List<CarBrandModel>>>> getCarBrandList(@Query("client") String client, @Query("package") String pkg,
                                                                                        @Query("ver") String ver, @Query("uid") String uid,
                                                                                        @Query("rt") String rt, @Query("token") String token);

    /**
     * The brand goes under the lowercase query name brandid, even though the Java parameter is
     * brandId; data is a GetCarTypeModel.
     */
    @GET("api/getCarTypeList")
    Observable<HttpRespond<GetCarTypeModel>> getCarTypeList(@Query("client") String client, @Query("package") String pkg,
                                                            @Query("ver") String ver, @Query("uid") String uid,
                                                            @Query("rt") String rt, @Query("token") String token,
                                                            @Query("brandid") String brandId);

    /**
     * The models of a series; location and sort, when not empty, keep only the models of that
     * gear type and that output.
     */
    @GET("api/getCarDetailList")
    Observable<HttpRespond<GetCarTypeDetailModel>> getCarDetailList(@Query("client") String client, @Query("package") String pkg,
                                                                    @Query("ver") String ver, @Query("uid") String uid,
                                                                    @Query("rt") String rt, @Query("token") String token,
                                                                    @Query("typeid") String typeid, @Query("location") String location,
                                                                    @Query("sort") String sort);

    /**
     * Posts a caller-built body; data is a CarSaleResult.
     */
    @POST("api/postSaleCar")
    Observable<HttpRespond<CarSaleResult>> postSaleCar(@Body RequestBody body);

    /**
     * Shared car fields only; data is a CarUserServiceAgreementModel.
     */
    @GET("api/getUserAgreement")
    Observable<HttpRespond<CarUserServiceAgreementModel>> getUserAgreement(@Query("client") String client, @Query("package") String pkg,
                                                                           @Query("ver") String ver, @Query("uid") String uid,
                                                                           @Query("rt") String rt, @Query("token") String token);

    /**
     * Shared car fields only; data is a CarValuationBeatingNum.
     */
    @GET("api/getValuationNum")
    Observable<HttpRespond<CarValuationBeatingNum>> getValuationNum(@Query("client") String client, @Query("package") String pkg,
                                                                    @Query("ver") String ver, @Query("uid") String uid,
                                                                    @Query("rt") String rt, @Query("token") String token);

    /**
     * data is a CarStatusInfo list, the same element type that getLoanInfo returns.
     */
    @GET("api/getCarStatusInfo")
    Observable<HttpRespond<List<CarStatusInfo>>> getCarStatusInfo(@Query("client") String client, @Query("package") String pkg,
                                                                  @Query("ver") String ver, @Query("uid") String uid,
                                                                  @Query("rt") String rt, @Query("token") String token);

    /**
     * data is a CarMortgageNoteItem, the element type of getCarMortgageNote's list.
     */
    @POST("api/postFreeValuation")
    Observable<HttpRespond<CarMortgageNoteItem>> postFreeValuation(@Body RequestBody body);

    /**
     * data is a CarBuyAdModel.
     */
    @GET("api/getBuyCarAD")
    Observable<HttpRespond<CarBuyAdModel>> getBuyCarAD(@Query("client") String client, @Query("package") String pkg,
                                                       @Query("ver") String ver, @Query("uid") String uid,
                                                       @Query("rt") String rt, @Query("token") String token);

    /**
     * Same fields and CarStatusInfo list reply as getCarStatusInfo, from a different path.
     */
    @GET("api/getLoanInfo")
    Observable<HttpRespond<List<CarStatusInfo>>> getLoanInfo(@Query("client") String client, @Query("package") String pkg,
                                                             @Query("ver") String ver, @Query("uid") String uid,
                                                             @Query("rt") String rt, @Query("token") String token);

    /**
     * data is a List of CarLoanDealNote.
     */
    @GET("api/getLoanNoteInfo")
    Observable<HttpRespond<List<CarLoanDealNote>>> getLoanNoteInfo(@Query("client") String client, @Query("package") String pkg,
                                                                   @Query("ver") String ver, @Query("uid") String uid,
                                                                   @Query("rt") String rt, @Query("token") String token);

    /**
     * The Java name differs from the api/postApplyLoan path it posts to; data is a
     * CarApplyLoanResult.
     */
    @POST("api/postApplyLoan")
    Observable<HttpRespond<CarApplyLoanResult>> onPostApplyLoan(@Body RequestBody body);

    /**
     * data is a List of CarSaleNoteItem.
     */
    @GET("api/getCarSaleNote")
    Observable<HttpRespond<List<CarSaleNoteItem>>> getCarSaleNote(@Query("client") String client, @Query("package") String pkg,
                                                                  @Query("ver") String ver, @Query("uid") String uid,
                                                                  @Query("rt") String rt, @Query("token") String token);

    /**
     * A GET that names the note by sdid on top of the shared car fields; data comes back as a
     * String.
     */
    @GET("api/deleteSaleNote")
    Observable<HttpRespond<String>> deleteSaleNote(@Query("client") String client, @Query("package") String pkg,
                                                   @Query("ver") String ver, @Query("uid") String uid,
                                                   @Query("rt") String rt, @Query("token") String token,
                                                   @Query("sdid") String sdid);

    /**
     * data is a List of CarMortgageNoteItem.
     */
    @GET("api/getCarMortgageNote")
    Observable<HttpRespond<List<CarMortgageNoteItem>>> getCarMortgageNote(@Query("client") String client, @Query("package") String pkg,
                                                                          @Query("ver") String ver, @Query("uid") String uid,
                                                                          @Query("rt") String rt, @Query("token") String token);

    /**
     * Sends cdrid, the same query name getValuationInfo uses, and returns data as a String.
     */
    @GET("api/deleteValuationNote")
    Observable<HttpRespond<String>> deleteValuationNote(@Query("client") String client, @Query("package") String pkg,
                                                        @Query("ver") String ver, @Query("uid") String uid,
                                                        @Query("rt") String rt, @Query("token") String token,
                                                        @Query("cdrid") String cdrid);

    /**
     * The three-step application of side 1: data holds the ID pictures, work and personal details.
     */
    @POST("api/centerMJB")
    Observable<HttpRespond> centerMJB(@Body RequestBody body);
}
