/*
 * Shows the user's valuation records in a RecyclerView and lets each one be opened or deleted.
 * lazyLoadData, which is also the pull-to-refresh listener, asks the presenter for the list, and
 * onGetMortgageNote replaces the adapter's data. A delete confirmed in the dialog stores the row's
 * position in deleteValuationPosition and sends the record id to the presenter.
 * onDeleteValuationNote then either removes that row or shows a failure notice, and the notice is
 * built once and reused. When the list is empty, an empty view offers a button that posts
 * EventMain(2) and closes the host activity.
 */
package com.ralronix.app.car;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralronix.app.R;
import com.ralronix.app.car.activity.CarValuationResultActivity;
import com.ralronix.app.car.model.CarMortgageNoteItem;
import com.ralronix.app.car.model.EventMain;
import com.ralronix.app.car.presenter.CarMortgageNotePresenter;
import com.ralronix.app.car.util.DialogUtils;
import com.ralronix.app.car.view.CarMortgageNoteView;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.jinrirong.common.base.BaseMvpFragment;
import com.ralronix.app.jinrirong.model.HttpRespond;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * My valuation records: pull to refresh, a record opens its valuation result, delete after a
 * confirm. The twin of CarSaleNoteFragment, on the same layouts.
 */
public class CarMortgageNoteFragment extends BaseMvpFragment<CarMortgageNoteView, CarMortgageNotePresenter> implements CarMortgageNoteView {

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_note)
    RecyclerView mRecyclerNote;

    /**
     * Built in initRecycler; each row is filled from the item_car_sale_note layout.
     */
    private BaseQuickAdapter<CarMortgageNoteItem, BaseViewHolder> noteAdapter;
    /**
     * -1 until a delete is confirmed. It then holds the latest confirmed row's position, which
     * onDeleteValuationNote reads when the server answers.
     */
    private int deleteValuationPosition = -1;
    /**
     * The delete-failure notice: null until the first failure, then kept and shown again on later
     * failures.
     */
    private Dialog dialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_car_mortgage_note, container, false);
        // Must run before initRecycler, which reads mRefreshLayout and mRecyclerNote; without the
        // binding those fields are null.
        ButterKnife.bind(this, rootView);
        initRecycler();
        return rootView;
    }

    private void initRecycler() {
        // A pull goes down the same path as the first load; the spinner is stopped in
        // onGetMortgageNote.
        mRefreshLayout.setOnRefreshListener(this::lazyLoadData);
        mRecyclerNote.setLayoutManager(new LinearLayoutManager(getActivity()));
        noteAdapter = new BaseQuickAdapter<CarMortgageNoteItem, BaseViewHolder>(R.layout.item_car_sale_note) {
            @Override
            protected void convert(BaseViewHolder helper, CarMortgageNoteItem item) {
                Glide.with(getActivity()).load(item.getBrandPic()).into((ImageView) helper.getView(R.id.iv_car_brand_logo));
                ((TextView) helper.getView(R.id.tv_car_detail)).setText(item.getCarName());
                ((TextView) helper.getView(R.id.tv_car_price)).setText(String.format("新车指导价: %s万", item.getCarPrice()));
                ((TextView) helper.getView(R.id.tv_car_card_time)).setText(String.format("上市时间: %s", item.getReleaseTime()));
                ((TextView) helper.getView(R.id.tv_sale_time)).setText(String.format("行驶里程: %s万公里", item.getCarMileage()));
                // A tap opens the result screen by record id only, passing null for the last two
                // arguments, where CarValuationFragment passes the car and city ids.
                helper.itemView.setOnClickListener(v ->
                        CarValuationResultActivity.start(getActivity(), item.getID(), null, null));
                // getAdapterPosition is read at tap time, not bind time, so it reflects rows
                // removed since binding. It can be -1, in which case the range check in
                // onDeleteValuationNote skips the removal.
                helper.getView(R.id.btn_note_delete).setOnClickListener(v ->
                        deleteValuationNote(helper.getAdapterPosition(), item.getID()));
            }
        };
        mRecyclerNote.setAdapter(noteAdapter);
        // The adapter shows this view in place of rows whenever its data is empty.
        View emptyView = View.inflate(getActivity(), R.layout.item_car_mortgage_empty, null);
        noteAdapter.setEmptyView(emptyView);
        emptyView.findViewById(R.id.btn_valuation_now).setOnClickListener(v -> {
            // Tab index 2 is the free-valuation tab; finishing this activity brings the main
            // screen back to show it. requireNonNull throws if the fragment is already detached.
            EventBus.getDefault().post(new EventMain(2));
            Objects.requireNonNull(getActivity()).finish();
        });
    }

    private void deleteValuationNote(int position, String id) {
        // DialogUtils shows the dialog at once, and each delete tap builds a new one.
        Dialog confirm = DialogUtils.showDialog(getActivity(), View.inflate(getActivity(), R.layout.dialog_car_revaluation, null));
        ((TextView) confirm.findViewById(R.id.tv_title)).setText("您确定要删除此条估值记录吗？");
        confirm.findViewById(R.id.btn_close).setOnClickListener(v -> confirm.dismiss());
        // Close and cancel both only dismiss; no request is sent.
        confirm.findViewById(R.id.btn_cancel).setOnClickListener(v -> confirm.dismiss());
        confirm.findViewById(R.id.btn_confirm_delete).setOnClickListener(v -> {
            // Stored before the request so the answer knows which row to drop.
            deleteValuationPosition = position;
            getPresenter().deleteValuationNote(id);
            confirm.dismiss();
        });
    }

    @Override
    protected CarMortgageNotePresenter createPresenter() {
        return new CarMortgageNotePresenter();
    }

    @Override
    protected void lazyLoadData() {
        // Asynchronous: the list comes back through onGetMortgageNote.
        getPresenter().getCarMortgageNote();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showLoadingView() {
        showLoadingDialog();
    }

    @Override
    public void hideLoadingView() {
        hideLoadingDialog();
    }

    @Override
    public void onGetMortgageNote(List<CarMortgageNoteItem> result) {
        // Stops the pull spinner for both first loads and refreshes; setNewData swaps in the whole
        // list.
        mRefreshLayout.setRefreshing(false);
        noteAdapter.setNewData(result);
    }

    @Override
    public void onDeleteValuationNote(HttpRespond respond) {
        // A result of 1 counts as a successful delete; any other value takes the failure branch.
        if (respond.result == 1) {
            // The bounds check keeps remove from throwing when the stored position is -1 or the
            // list has shrunk in between, for example after a refresh.
            if (deleteValuationPosition >= 0 && deleteValuationPosition < noteAdapter.getData().size()) {
                noteAdapter.remove(deleteValuationPosition);
            }
            ToastUtils.showShort(getActivity(), respond.message);
        } else if (dialog == null) {
            dialog = DialogUtils.showDialog(getActivity(), View.inflate(getActivity(), R.layout.dialog_car_revaluation_delete_fail_notice, null));
            dialog.findViewById(R.id.btn_confirm).setOnClickListener(v -> dialog.dismiss());
        } else {
            dialog.show();
        }
    }

    /**
     * Left empty; neither an expired session nor a network failure gets a reaction on this screen.
     */
    @Override
    public void onTokenInvalidate() {

    }

    @Override
    public void onNetworkConnectFailed() {

    }
}
