/*
 * Lets the user pick a car in three steps: a brand list with a grid of hot brands as its header
 * and a letter index, then a panel of type names for the chosen brand, then a panel of detailed
 * models that can be filtered by gear type and output. initData asks the presenter for both brand
 * lists. Each presenter callback fills the next step's list and shows its panel. Each panel's list
 * and adapter are built on the first callback and reused after that. Highlight positions, the
 * current type id and the two filter values live in fields shared by the click and scroll
 * listeners. Choosing a detailed model posts it on the default EventBus and closes the activity.
 */
package com.ralronix.app.car.activity;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralronix.app.R;
import com.ralronix.app.car.adapter.CarTypeAdapter;
import com.ralronix.app.car.adapter.CarTypeDetailAdapter;
import com.ralronix.app.car.model.CarBrandModel;
import com.ralronix.app.car.model.CarTypeBrandBean;
import com.ralronix.app.car.model.CarTypeDetail;
import com.ralronix.app.car.model.CarTypeDetailBean;
import com.ralronix.app.car.model.CarTypeModel;
import com.ralronix.app.car.model.GetCarTypeDetailModel;
import com.ralronix.app.car.model.GetCarTypeModel;
import com.ralronix.app.car.presenter.CarTypePresenter;
import com.ralronix.app.car.view.CarTypeView;
import com.ralronix.app.common.base.BaseMvpActivity;
import com.ralronix.app.common.utils.AppUtils;
import com.ralronix.app.jinrirong.model.HttpRespond;
import com.google.gson.internal.LinkedTreeMap;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 汽车品牌列表页
 */
public class SelectCarTypeActivity extends BaseMvpActivity<CarTypeView, CarTypePresenter> implements CarTypeView {

    @BindView(R.id.recycler_brand)
    RecyclerView recyclerBrand;
    @BindView(R.id.indexBar)
    IndexBar indexBar;//字母索引
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;//字母索引

    /**
     * Panel holding the type-name list; initCarTypePop shows it, and close1 or dragging the brand
     * list hides it.
     */
    @BindView(R.id.cl_type_name)
    View clTypeName;
    @BindView(R.id.close_1)
    View close1;
    @BindView(R.id.recycler_type_name)
    RecyclerView recyclerTypeName;

    /**
     * Panel holding the detailed-model list; it is hidden whenever a new brand is clicked, the
     * brand list is dragged, or close2 or close1 is pressed.
     */
    @BindView(R.id.cl_type_detail)
    View clTypeDetail;
    @BindView(R.id.close_2)
    View close2;
    @BindView(R.id.recycler_type_detail)
    RecyclerView recyclerTypeDetail;

    private BaseQuickAdapter<CarBrandModel, BaseViewHolder> mCarBrandAdapter;
    private BaseQuickAdapter<CarBrandModel, BaseViewHolder> hotBrandAdapter;
    /**
     * Flat list of every brand, shared with the suspension decoration and the index bar for the
     * letter titles; onCarBrandListRes replaces it and hands the new list to both.
     */
    private List<CarBrandModel> mDatas = new ArrayList<>();
    private SuspensionDecoration mDecoration;

    /**
     * Header-inclusive adapter position of the highlighted brand row, or -1 for none; the click
     * handlers never leave both this and selectHotBrandPos set at once.
     */
    private int selectBrandPos = -1;
    /**
     * Position of the highlighted item inside the hot-brand grid, or -1 for none.
     */
    private int selectHotBrandPos = -1;

    private CarTypeAdapter typeAdapter;
    private CarTypeDetailAdapter typeDetailAdapter;
    /**
     * Id of the type whose models are shown; the gear and output buttons reuse it to repeat the
     * query with filters.
     */
    private String carTypeId;
    /**
     * Current output and gear filters; a cleared filter holds an empty string, and both are sent
     * on every filtered query.
     */
    private String output;
    private String gearType;

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, true);
        initTypeRecycler();
    }

    @Override
    protected void initData() {
        super.initData();
        // The two requests are independent: one callback fills the header grid and the other fills
        // the main list, in either order.
        mPresenter.getCarHotBrandList();
        mPresenter.getCarBrandList();
    }

    private void initTypeRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerBrand.setLayoutManager(manager);
        // Dragging the brand list hides both panels, and once scrolling stops any brand highlight
        // is dropped, so a highlight lasts only until the list is scrolled.
        recyclerBrand.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (clTypeName.getVisibility() == View.VISIBLE) {
                        clTypeName.setVisibility(View.GONE);
                        clTypeDetail.setVisibility(View.GONE);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (selectBrandPos != -1) {
                        selectBrandPos = -1;
                        mCarBrandAdapter.notifyDataSetChanged();
                    }
                    if (selectHotBrandPos != -1) {
                        selectHotBrandPos = -1;
                        hotBrandAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        mCarBrandAdapter = new BaseQuickAdapter<CarBrandModel, BaseViewHolder>(R.layout.item_car_brand) {
            @Override
            protected void convert(BaseViewHolder helper, CarBrandModel item) {
                TextView tvCity = helper.getView(R.id.tvCity);
                ImageView ivAvatar = helper.getView(R.id.ivAvatar);
                tvCity.setText(item.getBrandName());
                Glide.with(SelectCarTypeActivity.this).load(item.getBrandImage()).into(ivAvatar);

                // getAdapterPosition counts the hot-brand header, and the click handler stores
                // that same position, so the comparison matches only the clicked row.
                if (selectBrandPos == helper.getAdapterPosition()) {
                    helper.itemView.setBackgroundColor(Color.parseColor("#30D0021B"));
                } else {
                    helper.itemView.setBackgroundColor(Color.parseColor("#00000000"));
                }

                helper.itemView.setOnClickListener(v -> {
                    // Clicking the row that is already highlighted does nothing, so the same type
                    // list is not requested twice.
                    if (selectBrandPos == helper.getAdapterPosition())
                        return;

                    // The detail panel left over from an earlier brand is hidden before this
                    // brand's type names are requested.
                    clTypeDetail.setVisibility(View.GONE);
                    if (mPresenter != null) {
                        mPresenter.getCarTypeNameList(item.getID());
                    }
                    selectBrandPos = helper.getAdapterPosition();
                    // Rebinding every row removes the old highlight and draws the new one; the hot
                    // grid's highlight is cleared too, so only one brand looks selected.
                    notifyDataSetChanged();
                    if (selectHotBrandPos != -1) {
                        selectHotBrandPos = -1;
                        hotBrandAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerBrand.setAdapter(mCarBrandAdapter);
        // A header count of 1 matches the single hot-brand header added in addHotBrandHeader, so
        // letter titles line up with entries in mDatas.
        mDecoration = new SuspensionDecoration(this, mDatas).setHeaderViewCount(1);
        recyclerBrand.addItemDecoration(mDecoration);
        mDecoration.setColorTitleFont(Color.parseColor("#000000"));
        //使用indexBar
        indexBar.setmPressedShowTextView(tvSideBarHint)
                .setNeedRealIndex(true)
                .setmLayoutManager(manager);

        // Runs after mCarBrandAdapter is created because the header is attached to that adapter.
        addHotBrandHeader();
    }

    private void addHotBrandHeader() {
        View headerView = View.inflate(this, R.layout.item_car_hot_brand_header, null);
        RecyclerView recyclerHotBrand = headerView.findViewById(R.id.recycler_hot_brand);
        // Hot brands are shown four to a row.
        recyclerHotBrand.setLayoutManager(new GridLayoutManager(this, 4));
        hotBrandAdapter = new BaseQuickAdapter<CarBrandModel, BaseViewHolder>(R.layout.item_car_hot_brand) {
            @Override
            protected void convert(BaseViewHolder helper, CarBrandModel item) {
                ImageView ivBrandImg = helper.getView(R.id.iv_brand_img);
                TextView tvBrandName = helper.getView(R.id.tv_brand_name);
                Glide.with(SelectCarTypeActivity.this).load(item.getBrandImage()).into(ivBrandImg);
                tvBrandName.setText(item.getBrandName());

                if (selectHotBrandPos == helper.getAdapterPosition()) {
                    helper.itemView.setBackgroundColor(Color.parseColor("#30D0021B"));
                } else {
                    helper.itemView.setBackgroundColor(Color.parseColor("#00000000"));
                }

                helper.itemView.setOnClickListener(v -> {
                    // Same behavior as a brand-row click, but it records the grid position and
                    // clears the main list's highlight instead.
                    if (selectHotBrandPos == helper.getAdapterPosition())
                        return;

                    clTypeDetail.setVisibility(View.GONE);
                    if (mPresenter != null) {
                        mPresenter.getCarTypeNameList(item.getID());
                    }
                    selectHotBrandPos = helper.getAdapterPosition();
                    notifyDataSetChanged();
                    if (selectBrandPos != -1) {
                        selectBrandPos = -1;
                        mCarBrandAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerHotBrand.setAdapter(hotBrandAdapter);
        mCarBrandAdapter.addHeaderView(headerView);
    }

    /**
     * Shows the type-name panel; only the first call sets up its layout, scroll listener, adapter
     * and close button, and later calls reuse them.
     */
    private void initCarTypePop() {
        if (clTypeName.getVisibility() != View.VISIBLE)
            clTypeName.setVisibility(View.VISIBLE);
        if (typeAdapter == null) {
            recyclerTypeName.setLayoutManager(new LinearLayoutManager(this));
            recyclerTypeName.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (clTypeDetail.getVisibility() == View.VISIBLE) {
                            clTypeDetail.setVisibility(View.GONE);
                        }
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // When scrolling stops the type highlight is reset to -1.
                        if (typeAdapter != null && typeAdapter.getSelectPos() != -1) {
                            typeAdapter.setSelectPos(-1);
                        }
                    }
                }
            });

            typeAdapter = new CarTypeAdapter(model -> {
                // carTypeId is kept so the gear and output filters in the detail header can repeat
                // the query for this type. Its new header starts with no filter chosen.
                carTypeId = model.getID();
                gearType = output = "";
                if (mPresenter != null) {
                    mPresenter.getCarDetailList(model.getID());
                }
            });
            recyclerTypeName.setAdapter(typeAdapter);

            // 点击关闭按钮
            close1.setOnClickListener(v -> {
                clTypeName.setVisibility(View.GONE);
                clTypeDetail.setVisibility(View.GONE);
            });
        }
    }

    /**
     * Shows the detail panel; only the first call creates its adapter and close button, and later
     * calls reuse them.
     */
    private void initCarTypeDetailPop() {
        if (clTypeDetail.getVisibility() != View.VISIBLE)
            clTypeDetail.setVisibility(View.VISIBLE);
        if (typeDetailAdapter == null) {
            recyclerTypeDetail.setLayoutManager(new LinearLayoutManager(this));
            typeDetailAdapter = new CarTypeDetailAdapter(detail -> {
                // The chosen detail object itself is the event, delivered to subscribers for its
                // type on the default bus, and the screen is then closed.
                EventBus.getDefault().post(detail);
                finish();
            });
            recyclerTypeDetail.setAdapter(typeDetailAdapter);
            // 点击关闭按钮
            close2.setOnClickListener(v -> clTypeDetail.setVisibility(View.GONE));
        }
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    protected CarTypePresenter createPresenter() {
        return new CarTypePresenter();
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
    public void onNetworkConnectFailed() {

    }

    @Override
    public void onTokenInvalidate() {

    }

    /**
     * Flattens the map of letter groups into one brand list in the map's key order. LinkedTreeMap
     * keeps keys in the order Gson read them. For example, key A with 2 brands and key B with 3
     * give 5 entries, A's first.
     */
    @Override
    public void onCarBrandListRes(HttpRespond<LinkedTreeMap<String, List<CarBrandModel>>> response) {
        mDatas = new ArrayList<>();
        Set<String> strings = response.data.keySet();
        for (String string : strings) {
            List<CarBrandModel> carBrand = new ArrayList<>(response.data.get(string));
            mDatas.addAll(carBrand);
        }
        // The new list replaces the adapter data; the hot-brand header stays attached.
        mCarBrandAdapter.setNewData(mDatas);
        mCarBrandAdapter.notifyDataSetChanged();

        // The index bar needs the same list and the same header offset as the decoration so that
        // tapping a letter scrolls to the right row.
        indexBar.setmSourceDatas(mDatas)
                .setHeaderViewCount(1)
                .invalidate();
        mDecoration.setmDatas(mDatas);
    }

    /**
     * Builds a mixed list in which each series key becomes a title entry followed by one entry per
     * type in that series. For example, key X with 2 types and key Y with 1 give 5 entries: X, two
     * types, Y, one type.
     */
    @Override
    public void onCarTypeListRes(HttpRespond<GetCarTypeModel> response) {
        initCarTypePop();
        LinkedTreeMap<String, List<CarTypeModel>> seriesDetail = response.data.getSeriesDetail();
        List<CarTypeBrandBean> list = new ArrayList<>();
        Set<String> strings = seriesDetail.keySet();
        for (String s : strings) {
            list.add(new CarTypeBrandBean(s));
            List<CarTypeModel> carTypeModels = seriesDetail.get(s);
            for (CarTypeModel carTypeModel : carTypeModels) {
                list.add(new CarTypeBrandBean(carTypeModel));
            }
        }
        typeAdapter.setNewData(list);
    }

    /**
     * Handles the detail response for a newly chosen type: any header from an earlier type is
     * removed before the new list and a fresh gear/output header are set, so the list never
     * carries two headers.
     */
    @Override
    public void onCarDetailListRes(HttpRespond<GetCarTypeDetailModel> response) {
        initCarTypeDetailPop();
        typeDetailAdapter.removeAllHeaderView();
        GetCarTypeDetailModel model = response.data;
        gearOutputAdapterNewData(model);
        addTypeHeader(model.getGearType(), model.getOutPut());
    }

    /**
     * Flattens grouped model details into title entries, each followed by its models, in the map's
     * key order, and replaces the detail adapter's data.
     */
    private void gearOutputAdapterNewData(GetCarTypeDetailModel model) {
        LinkedTreeMap<String, List<CarTypeDetail>> carModelDetail = model.getCarModelDetail();
        List<CarTypeDetailBean> list = new ArrayList<>();
        Set<String> strings = carModelDetail.keySet();
        for (String s : strings) {
            list.add(new CarTypeDetailBean(s));
            List<CarTypeDetail> typeDetailList = carModelDetail.get(s);
            for (CarTypeDetail carTypeDetail : typeDetailList) {
                list.add(new CarTypeDetailBean(carTypeDetail));
            }
        }
        typeDetailAdapter.setNewData(list);
    }

    /**
     * Replaces only the model list and leaves the existing gear/output header in place with its
     * selected buttons.
     */
    @Override
    public void onCarDetailListRes1(HttpRespond<GetCarTypeDetailModel> response) {
        gearOutputAdapterNewData(response.data);
    }

    @Override
    public void onCarHotBrandListRes(HttpRespond<List<CarBrandModel>> response) {
        hotBrandAdapter.setNewData(response.data);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_select_car_type;
    }

    /**
     * Builds a header with gear-type buttons in two columns and output buttons in three. Each
     * click toggles one filter and re-queries the details with carTypeId and both current filter
     * values.
     */
    private void addTypeHeader(List<String> gearTypeList, List<String> outputList) {
        View headerView = View.inflate(this, R.layout.item_car_detail_header, null);
        RecyclerView recyclerCarGear = headerView.findViewById(R.id.recycler_car_gear);
        RecyclerView recyclerCarOutput = headerView.findViewById(R.id.recycler_car_output);
        recyclerCarGear.setLayoutManager(new GridLayoutManager(this, 2));
        BaseQuickAdapter<String, BaseViewHolder> gearAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_car_detail_gear_output) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView btnContent = helper.getView(R.id.btn_content);
                btnContent.setText(item);
                btnContent.setOnClickListener(v -> {
                    // Clicking the already selected button deselects it and clears the gear
                    // filter; otherwise the grid and button go to AppUtils.selectButtonByParent
                    // and this item becomes the filter.
                    if (btnContent.isSelected()) {
                        btnContent.setSelected(false);
                        gearType = "";
                    } else {
                        AppUtils.selectButtonByParent(recyclerCarGear, btnContent);
                        gearType = item;
                    }

                    if (mPresenter != null) {
                        // Both filters are always sent, so a gear choice survives an output change
                        // and the reverse.
                        mPresenter.getCarDetailList(carTypeId, gearType, output);
                    }
                });
            }
        };
        recyclerCarGear.setAdapter(gearAdapter);
        gearAdapter.setNewData(gearTypeList);

        recyclerCarOutput.setLayoutManager(new GridLayoutManager(this, 3));
        BaseQuickAdapter<String, BaseViewHolder> outputAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_car_detail_gear_output) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView btnContent = helper.getView(R.id.btn_content);
                btnContent.setText(item);

                btnContent.setOnClickListener(v -> {
                    // Mirrors the gear toggle for the output filter, using the output grid.
                    if (btnContent.isSelected()) {
                        btnContent.setSelected(false);
                        output = "";
                    } else {
                        AppUtils.selectButtonByParent(recyclerCarOutput, btnContent);
                        output = item;
                    }

                    if (mPresenter != null) {
                        mPresenter.getCarDetailList(carTypeId, gearType, output);
                    }
                });
            }
        };
        recyclerCarOutput.setAdapter(outputAdapter);
        outputAdapter.setNewData(outputList);
        // Added as a header so the filter grids scroll together with the model list.
        typeDetailAdapter.addHeaderView(headerView);
    }
}
