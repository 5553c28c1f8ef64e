/*
 * Each method starts one call on the app's Retrofit service with the fixed client fields, and the
 * list calls also send the user's uid. On result 1 the reply's data is passed to the view. The two
 * loan-list calls share onGetLoanListSucceed and onGetLoanListFailed, so the view cannot tell
 * which query a reply answers. getStudyList also reports failures through onGetLoanListFailed. The
 * three option-list calls send no uid and drop failed replies without telling the view. Nothing
 * orders the calls against each other.
 */
package com.ralronix.app.jinrirong.fragment.home.presenter;

import com.ralronix.app.common.base.BasePresenter;
import com.ralronix.app.jinrirong.config.RetrofitHelper;
import com.ralronix.app.jinrirong.config.UserManager;
import com.ralronix.app.jinrirong.fragment.home.view.DiscoverLoanView;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.ralronix.app.jinrirong.model.IHaveInfo;
import com.ralronix.app.jinrirong.model.LoanProduct;
import com.ralronix.app.jinrirong.model.MoneyInfo;
import com.ralronix.app.jinrirong.model.StudyProduct;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * The loan market's pages of loans with their filter options, and the study list's pages of
 * articles.
 */
public class DiscoverLoanPresenter extends BasePresenter<DiscoverLoanView> {

    /**
     * Gets a page of loans filtered by term and maximum amount and sorted by orderby; the result
     * goes to the same callbacks as getLoanListByType.
     */
    public void getLoanListNew(int page, int rows, int timelimit, int maxAmount, int orderby) {
        addTask(RetrofitHelper.getInstance().getService().getLoanListNewBy("android", "com.qcdypgdd.app", "1.0.7", UserManager.getInstance().getUid(), page, rows, timelimit, maxAmount, orderby), new Consumer<HttpRespond<List<LoanProduct>>>() {
            @Override
            public void accept(HttpRespond<List<LoanProduct>> respond) throws Exception {
                if (respond.result == 1) {
                    getView().onGetLoanListSucceed(respond.data);
                } else {
                    getView().onGetLoanListFailed(respond.message);
                }
            }
        });
    }

    /**
     * Success goes to onGetStudyListSucess, but failure goes to the loan-list failure callback, so
     * the view has to handle both lists there.
     */
    public void getStudyList(int page, int rows) {
        addTask(RetrofitHelper.getInstance().getService().getStudyList("android", "com.qcdypgdd.app", "1.0.7", UserManager.getInstance().getUid(), page, rows), new Consumer<HttpRespond<List<StudyProduct>>>() {
            @Override
            public void accept(HttpRespond<List<StudyProduct>> respond) throws Exception {
                if (respond.result == 1) {
                    getView().onGetStudyListSucess(respond.data);
                } else {
                    getView().onGetLoanListFailed(respond.message);
                }
            }
        });
    }

    /**
     * A page of loans narrowed by term, amount and loan type (0 takes any).
     */
    public void getLoanListByType(int page, int rows, int timelimit, int maxAmount, int type) {
        // Uses the same callbacks as getLoanListNew, so when both calls are in flight, the later
        // reply overwrites whatever the view shows.
        addTask(RetrofitHelper.getInstance().getService().getLoanListByType("android", "com.qcdypgdd.app", "1.0.7", UserManager.getInstance().getUid(), page, rows, timelimit, maxAmount, type), new Consumer<HttpRespond<List<LoanProduct>>>() {
            @Override
            public void accept(HttpRespond<List<LoanProduct>> respond) throws Exception {
                if (respond.result == 1) {
                    getView().onGetLoanListSucceed(respond.data);
                } else {
                    getView().onGetLoanListFailed(respond.message);
                }
            }
        });
    }

    /**
     * Fetches the term options. A reply with any result other than 1 is dropped without telling
     * the view, and the options stay as before.
     */
    public void getTermList() {
        addTask(RetrofitHelper.getInstance().getService().getTermList("android", "com.qcdypgdd.app", "1.0.7"), new Consumer<HttpRespond<List<MoneyInfo>>>() {
            @Override
            public void accept(HttpRespond<List<MoneyInfo>> respond) throws Exception {
                if (respond.result == 1) {
                    getView().onGetTermListSucceed(respond.data);
                }
            }
        });
    }

    /**
     * Fetches the money-type options. A failed reply is dropped silently, just as in getTermList.
     */
    public void getMoneyTypeList() {
        addTask(RetrofitHelper.getInstance().getService().getMoneyTypeList("android", "com.qcdypgdd.app", "1.0.7"), new Consumer<HttpRespond<List<MoneyInfo>>>() {
            @Override
            public void accept(HttpRespond<List<MoneyInfo>> respond) throws Exception {
                if (respond.result == 1) {
                    getView().onGetMoneyTypeListSucceed(respond.data);
                }
            }
        });
    }

    /**
     * Fetches the IHave type options. A failed reply is dropped silently, and no uid is sent with
     * this call.
     */
    public void getIHaveTypeList() {
        addTask(RetrofitHelper.getInstance().getService().getIHaveTypeList("android", "com.qcdypgdd.app", "1.0.7"), new Consumer<HttpRespond<List<IHaveInfo>>>() {
            @Override
            public void accept(HttpRespond<List<IHaveInfo>> respond) throws Exception {
                if (respond.result == 1) {
                    getView().onGetIHaveTypeListSucceed(respond.data);
                }
            }
        });
    }
}
