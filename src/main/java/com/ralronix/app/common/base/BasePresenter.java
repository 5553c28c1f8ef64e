package com.ralronix.app.common.base;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the requests of one screen: each task is subscribed on the io scheduler and its result
 * handed over on the main thread. A failed request hides the loading view and tells the view that
 * the network failed. All tasks are disposed when the view detaches.
 */
public class BasePresenter<V extends BaseView> {
    protected V mView;
    private final CompositeDisposable mTasks = new CompositeDisposable();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mTasks.clear();
    }

    public V getView() {
        return mView;
    }

    protected <T> void addTask(Observable<T> observable, Consumer<T> consumer) {
        mTasks.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwable -> {
                    mView.hideLoadingView();
                    mView.onNetworkConnectFailed();
                }));
    }
}
