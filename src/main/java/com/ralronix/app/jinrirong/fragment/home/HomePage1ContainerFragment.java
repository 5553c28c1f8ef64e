/*
 * Hosts the home tab's content in one FrameLayout and picks which child fragment to show from the
 * presenter's apply-info result. initData asks the presenter for the info, and onGetInfosucess
 * then places either the review-failure page or HomePage1aFragment with the current pass flag. An
 * EventBeanFinishVerify event refreshes the activity's show-more state, removes both children and
 * requests the info again. The two child fragments are cached in fields, so later results reuse
 * the same instances.
 */
package com.ralronix.app.jinrirong.fragment.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralronix.app.R;
import com.ralronix.app.jinrirong.activity.MainActivity;
import com.ralronix.app.jinrirong.activity.user.ExamineFailFragment;
import com.ralronix.app.jinrirong.common.base.BaseMvpFragment;
import com.ralronix.app.jinrirong.fragment.home.presenter.HomeContainerPresenter;
import com.ralronix.app.jinrirong.fragment.home.view.HomeContainerView;
import com.ralronix.app.jinrirong.model.ApplyInfo;
import com.ralronix.app.jinrirong.model.EventBeanFinishVerify;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomePage1ContainerFragment extends BaseMvpFragment<HomeContainerView, HomeContainerPresenter> implements HomeContainerView {

    /**
     * Created on the first failed-review result and reused by later results and by
     * removeAllContainer.
     */
    ExamineFailFragment examineFailFragment;
    /**
     * Created once through getInstance; later results only push the new pass flag into it with
     * setPassed.
     */
    HomePage1aFragment fragment;
    boolean mPassed = false;

    @BindView(R.id.container)
    FrameLayout container;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_page1container, container, false);
        ButterKnife.bind(this, root);
        // onCreateView can run again for the same instance when the view is recreated, so the
        // check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        return root;
    }


    @Override
    protected HomeContainerPresenter createPresenter() {
        return new HomeContainerPresenter();
    }

    @Override
    protected void initData() {
        // The answer arrives asynchronously in onGetInfosucess, which does the fragment swap.
        getPresenter().getApplyInfo();
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void onNetworkConnectFailed() {

    }

    @Override
    public void onTokenInvalidate() {

    }

    @Override
    public void loadFailed() {

    }

    /**
     * Removes each child that has been created; a null field means that page was never shown, so
     * it is skipped. commitAllowingStateLoss lets this run even after the state is saved.
     */
    public void removeAllContainer(){
        if(examineFailFragment!=null){
            getChildFragmentManager().beginTransaction()
                    .remove(examineFailFragment).commitAllowingStateLoss();
        }
        if(fragment!=null){
            getChildFragmentManager().beginTransaction()
                    .remove(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onGetInfosucess(ApplyInfo info) {
        // Only the exact string "y" counts as true; null, "Y" or any other value gives false. For
        // example, passed "y" and isdone "n" go to the else branch with pass true.
        boolean pass = "y".equals(info.getPassed());
        boolean isdone ="y".equals(info.getIsdone());
        // Review finished but not approved: show the failure page
        if(isdone&&!pass){
            if(examineFailFragment==null) {
                examineFailFragment = new ExamineFailFragment();
            }
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container,examineFailFragment)
                    .commitAllowingStateLoss();

        }else{
            if(fragment==null) {
                // The first result stores the flag in the fragment's arguments, which onCreateView
                // reads.
                fragment = HomePage1aFragment.getInstance(pass);
            }else{
                fragment.setPassed(pass);
            }
            // replace drops whatever child the container held, so switching between the two pages
            // needs no separate remove.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container,fragment)
                    .commitAllowingStateLoss();
        }
    }



    @Subscribe
    public void toHome2(EventBeanFinishVerify event){
        ((MainActivity)getActivity()).refreshShowMore();
        // Children are removed before the new request, so the next result adds its page to an
        // empty container.
        removeAllContainer();
        getPresenter().getApplyInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreateView; after this, verification events no longer
        // reach this fragment.
        EventBus.getDefault().unregister(this);
    }
}
