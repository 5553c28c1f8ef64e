/*
 * Sends the home page's requests through the shared Retrofit service and routes each reply to a
 * HomeView callback. Each call passes the client name "android" and fixed package and version
 * strings. Most calls also add the user id, read from UserManager at call time. Where a method
 * checks the reply, result 1 hands its data to that request's own success callback, and any other
 * result calls the shared loadFailed, so the view learns which request succeeded but not which one
 * failed. getMessageFlag forwards the whole reply instead, and addPoint ignores it.
 */
package com.ralronix.app.jinrirong.fragment.home.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.fragment.home.view.HomeView;
import com.ralronix.app.jinrirong.fragment.home.view.MinePresenter;
import com.ralronix.app.jinrirong.model.CommonNews;
import com.ralronix.app.jinrirong.model.HomeBanner;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.LoanCateAndLocation;
import com.ralronix.app.jinrirong.model.LoanProduct;
import com.ralronix.app.jinrirong.model.NewMessageBean;
import com.ralronix.app.jinrirong.model.UserChannelState;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * The home page's requests: the user's channel, banners, categories and city, the hot and
 * recommended loans, the news, the message flag and the point reports.
 */
public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * Asks for the user's channel state by user id; the data goes to onGetChannelSucess only when
     * result is 1.
     */
    public void getChannelState() {
        addTask(RetrofitHelper.getInstance().getService().getChannelState("android", "com.qcdypgdd.app", "1.0.7", UserManager.getInstance().getUid()), new Consumer<HttpRespond<UserChannelState>>() {
            @Override
            public void accept(HttpRespond<UserChannelState> respond) throws Exception {
                if (respond.result == 1) {
                    getView().onGetChannelSucess(respond.data);
                } else {
                    getView().loadFailed();
                }
            }
        });
    }

    /**
     * The five filters go to getLoanListNewBy unchanged and in this order after the user id; a
     * successful list is delivered as the recommended list, not the hot one.
     */
    public void getLoanListNew(int page, int rows, int timelimit, int maxAmount, int orderby) {
        addTask(RetrofitHelper.getInstance().getService().getLoanListNewBy("android", "com.qcdypgdd.app", "1.0.7", UserManager.getInstance().getUid(), page, rows, timelimit, maxAmount, orderby), new Consumer<HttpRespond<List<LoanProduct>>>() {
            @Override
            public void accept(HttpRespond<List<LoanProduct>> respond) throws Exception {
                if (respond.result == 1) {
                    getView().onGetRecommendLoanListSucceed(respond.data);
                } else {
                    getView().loadFailed();
                }
            }
        });
    }

    /**
     * Sends no user id, only the client, package and version strings.
     */
    public void getCommonNews() {
        addTask(RetrofitHelper.getInstance().getService().getCommonNews("android", "com.qcdypgdd.app", "1.0.7"), new Consumer<HttpRespond<List<CommonNews>>>() {
            @Override
            public void accept(HttpRespond<List<CommonNews>> respond) throws Exception {
                if (respond.result == 1) {
                    getView().onGetCommonNewsSucceed(respond.data);
                } else {
                    getView().loadFailed();
                }
            }
        });
    }

    /**
     * Reports that the user reached a part of the app; the reply is not read.
     */
    public void addPoint(String point) {
        // The consumer body is empty, so a report the server rejects shows nothing to the user and
        // calls no view method.
        addTask(RetrofitHelper.getInstance().getService().addPoint("android", "com.qcdypgdd.app", "1.0.7", UserManager.getInstance().getUid(), point), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond respond) throws Exception {
            }
        });
    }

    public void getHomeBanner() {
        // The two fixed numbers after the version are passed as they are; the list reaches
        // onGetBannerSucceed only on result 1.
        addTask(RetrofitHelper.getInstance().getService().getHomeBanner("android", "com.qcdypgdd.app", "1.0.7", 1, 5), new Consumer<HttpRespond<List<HomeBanner>>>() {
            @Override
            public void accept(HttpRespond<List<HomeBanner>> respond) throws Exception {
                if (respond.result == 1) {
                    getView().onGetBannerSucceed(respond.data);
                } else {
                    getView().loadFailed();
                }
            }
        });
    }

    public void getLoanCategory() {
        // Categories and location come back in one LoanCateAndLocation reply, handed over whole to
        // onGetLoanCategorySucceed.
        addTask(RetrofitHelper.getInstance().getService().getLoanCateAndLocation("android", "com.qcdypgdd.app", "1.0.7", UserManager.getInstance().getUid()), new Consumer<HttpRespond<LoanCateAndLocation>>() {
            @Override
            public void accept(HttpRespond<LoanCateAndLocation> respond) throws Exception {
                if (respond.result == 1) {
                    getView().onGetLoanCategorySucceed(respond.data);
                } else {
                    getView().loadFailed();
                }
            }
        });
    }

    /**
     * The most applied-for loans, first page of rows.
     */
    public void getHotLoanList(int rows) {
        // Same endpoint as getLoanListNew with the filters fixed: getHotLoanList(10) sends what
        // getLoanListNew(0, 10, 0, 0, 1) would, but the reply goes to onGetHotLoanListSucceed.
        addTask(RetrofitHelper.getInstance().getService().getLoanListNewBy("android", "com.qcdypgdd.app", "1.0.7", UserManager.getInstance().getUid(), 0, rows, 0, 0, 1), new Consumer<HttpRespond<List<LoanProduct>>>() {
            @Override
            public void accept(HttpRespond<List<LoanProduct>> respond) throws Exception {
                if (respond.result == 1) {
                    getView().onGetHotLoanListSucceed(respond.data);
                } else {
                    getView().loadFailed();
                }
            }
        });
    }

    /**
     * The whole reply goes to the view, which reads the flags only from a successful one.
     */
    public void getMessageFlag(String token) {
        // The token comes from the caller and travels in the JSON body built by
        // MinePresenter.tokenBody, not as separate arguments like the other requests here.
        addTask(RetrofitHelper.getInstance().getService().getMessageFlag(MinePresenter.tokenBody(token)), new Consumer<HttpRespond<NewMessageBean>>() {
            @Override
            public void accept(HttpRespond<NewMessageBean> respond) throws Exception {
                // No result check here: a failed reply is passed on too, and loadFailed is never
                // called for this request.
                getView().onNewMessage(respond);
            }
        });
    }
}
