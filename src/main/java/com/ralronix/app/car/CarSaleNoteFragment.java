/*
 * Lists the user's car-sale records in a swipe-to-refresh list and lets each one be deleted after
 * confirmation. Pull-to-refresh and lazyLoadData both ask CarSaleNotePresenter for the records,
 * which arrive in onGetSaleNote and replace the adapter data. A row's delete button opens a
 * confirm dialog. Confirming stores the row position and asks the presenter to delete by id;
 * onDeleteSaleNote later uses that stored position to drop the row on success, or shows a failure
 * notice otherwise. When the list is empty, an inline view offers a button that posts EventMain(2)
 * and finishes the activity.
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
import com.ralronix.app.car.model.CarSaleNoteItem;
import com.ralronix.app.car.model.EventMain;
import com.ralronix.app.car.presenter.CarSaleNotePresenter;
import com.ralronix.app.car.util.DialogUtils;
import com.ralronix.app.car.view.CarSaleNoteView;
import com.ralronix.app.common.utils.ToastUtils;
import com.ralronix.app.jinrirong.common.base.BaseMvpFragment;
import com.ralronix.app.jinrirong.model.HttpRespond;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class CarSaleNoteFragment extends BaseMvpFragment<CarSaleNoteView, CarSaleNotePresenter> implements CarSaleNoteView {

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_note)
    RecyclerView mRecyclerNote;

    private BaseQuickAdapter<CarSaleNoteItem, BaseViewHolder> noteAdapter;
    /**
     * Row position whose deletion was last confirmed, or -1 before any confirmation.
     * onDeleteSaleNote reads it when the server answers.
     */
    private int deleteSalePosition = -1;
    /**
     * Failure-notice dialog. It is created on the first failed delete and shown again on later
     * ones.
     */
    private Dialog dialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_car_mortgage_note, container, false);
        ButterKnife.bind(this, rootView);
        initRecycler();
        return rootView;
    }

    private void initRecycler() {
        // The pull gesture reuses the same load path as lazyLoadData, and onGetSaleNote stops the
        // spinner.
        mRefreshLayout.setOnRefreshListener(this::lazyLoadData);
        mRecyclerNote.setLayoutManager(new LinearLayoutManager(getActivity()));
        noteAdapter = new BaseQuickAdapter<CarSaleNoteItem, BaseViewHolder>(R.layout.item_car_sale_note) {
            @Override
            protected void convert(BaseViewHolder helper, CarSaleNoteItem item) {
                ImageView ivBrand = helper.getView(R.id.iv_car_brand_logo);
                TextView tvCarDetail = helper.getView(R.id.tv_car_detail);
                TextView tvCarPrice = helper.getView(R.id.tv_car_price);
                TextView tvCarCardTime = helper.getView(R.id.tv_car_card_time);
                TextView tvSaleTime = helper.getView(R.id.tv_sale_time);
                TextView btnNoteDelete = helper.getView(R.id.btn_note_delete);

                // The logo load is tied to the hosting activity's lifecycle through Glide.with.
                Glide.with(getActivity()).load(item.getBrandPic()).into(ivBrand);
                tvCarDetail.setText(item.getCarName());
                tvCarPrice.setText(String.format("新车指导价: %s万", item.getCarPrice()));
                tvCarCardTime.setText(String.format("上牌时间: %s", item.getFirstDate()));
                tvSaleTime.setText(String.format("提交时间：%s", item.getCreateTime()));
                // The position is read at click time with getAdapterPosition, so it reflects the
                // row's current place rather than the one it had when it was bound.
                btnNoteDelete.setOnClickListener(v -> deleteSaleNote(helper.getAdapterPosition(), item.getID()));
            }

            // Each call builds a new local dialog, separate from the failure-notice field of the
            // same name.
            private void deleteSaleNote(int Position, String id) {
                View contentView = View.inflate(getActivity(), R.layout.dialog_car_revaluation, null);
                Dialog dialog = DialogUtils.showDialog(getActivity(), contentView);
                TextView tvTitle = dialog.findViewById(R.id.tv_title);
                tvTitle.setText("您确定要删除此条卖车记录吗？");

                TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
                ImageView btnClose = dialog.findViewById(R.id.btn_close);
                TextView btnConfirmDelete = dialog.findViewById(R.id.btn_confirm_delete);
                // The close icon forwards to the cancel button, so both dismiss the dialog the
                // same way.
                btnClose.setOnClickListener(v -> btnCancel.performClick());
                btnCancel.setOnClickListener(v -> dialog.dismiss());
                btnConfirmDelete.setOnClickListener(v -> {
                    // The position is stored before the request so the response callback knows
                    // which row to remove.
                    deleteSalePosition = Position;
                    getPresenter().deleteSaleNote(id);
                    dialog.dismiss();
                });
            }
        };

        mRecyclerNote.setAdapter(noteAdapter);
        // The adapter shows this view whenever its data is empty, including before the first load
        // returns.
        setEmptyView(noteAdapter);
    }

    private void setEmptyView(BaseQuickAdapter adapter) {
        View emptyView = View.inflate(getActivity(), R.layout.item_car_mortgage_empty, null);
        adapter.setEmptyView(emptyView);
        View btnValuationNow = emptyView.findViewById(R.id.btn_valuation_now);
        btnValuationNow.setOnClickListener(v -> {
            EventBus.getDefault().post(new EventMain(2));
            // requireNonNull throws if the fragment is no longer attached when the button is
            // tapped.
            Objects.requireNonNull(getActivity()).finish();
        });
    }

    @Override
    protected CarSaleNotePresenter createPresenter() {
        return new CarSaleNotePresenter();
    }

    @Override
    protected void lazyLoadData() {
        getPresenter().getCarSaleNote();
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
    public void onGetSaleNote(List<CarSaleNoteItem> result) {
        // Stops the refresh indicator whether the load came from a pull or from lazyLoadData.
        mRefreshLayout.setRefreshing(false);
        noteAdapter.setNewData(result);
    }

    @Override
    public void onDeleteSaleNote(HttpRespond respond) {
        // A result of 1 counts as success. The server's message is shown as a toast in that case
        // only.
        if (respond.result == 1) {
            // Drop the deleted entry from the data as well, so the list stays in step with the view
            if (deleteSalePosition >= 0 && deleteSalePosition < noteAdapter.getData().size()) {
                noteAdapter.remove(deleteSalePosition);
            }
            ToastUtils.showShort(getActivity(), respond.message);
        } else {
            // On later failures the existing dialog is shown again instead of inflating a new
            // layout.
            if (dialog == null) {
                View contentView = View.inflate(getActivity(), R.layout.dialog_car_revaluation_delete_fail_notice, null);
                dialog = DialogUtils.showDialog(getActivity(), contentView);
                dialog.findViewById(R.id.btn_confirm).setOnClickListener(v -> dialog.dismiss());
            } else {
                dialog.show();
            }
        }
    }

    @Override
    public void onTokenInvalidate() {

    }

    @Override
    public void onNetworkConnectFailed() {

    }
}
