/*
 * Shows the detail of an order being returned and lets the user end it. The order id comes from
 * the fragment arguments, the captions and cost rows come from a bundled JSON asset, and the live
 * trip figures come from a network refresh run by the view model. Each view-model callback becomes
 * a numbered message on a Handler created with the fragment, so the UI work runs on that Handler's
 * thread. Those messages show or hide progress, toast errors, or route a completed response by its
 * request tag: 1001 fills the car and cost views, and 1002 closes the activities once the order is
 * finished. A pull-to-refresh rebuilds the other-cost list, and only after that enables the submit
 * button and stops the refresh animation.
 */
package com.velderel.jiaan.ui.overt_meal.revert;

import android.annotation.SuppressLint;
import android.databinding.Observable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.revert.OrderTotalCostAdapter;
import com.velderel.jiaan.adapter.revert.OtherCostAdapter;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.databinding.FragmentPayorderdetailBinding;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.PayOrderDetailModel;
import com.velderel.jiaan.model.RefreshDailyOrderUsingModel;
import com.velderel.jiaan.ui.following.base.DialogUtil;
import com.velderel.jiaan.ui.following.base.ViewOnClickUtils;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

@Route(path = "/overtRevert/OvertRevert")
public class PayOrderDetailFragment extends BaseFragment<FragmentPayorderdetailBinding, PayOrderDetailViewModel> implements OrderTotalCostAdapter.OnSuperTextViewClickListener, OtherCostAdapter.OnSuperTextViewClickListener {
    /**
     * Used for the thumbnail load; the default placeholder shows while the image loads and also
     * when loading fails.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.mipmap.img_placeholder_default)
            .error(R.mipmap.img_placeholder_default);
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Posted by the refresh listener only when the asset model has content data; it
                // builds the other-cost list, which then posts 102.
                case 101:
                    initrecyclerViewOtherCost();
                    break;
                // Last step of a refresh: the list is attached, so the submit button is enabled
                // and the pull-to-refresh spinner is stopped.
                case 102:
                    binding.superSubmin.setEnabled(true);
                    binding.twinklingRefreshLayout.finishRefreshing();
                    break;
                case 201://showViewProgress
                    DialogUtil.showViewProgress(getActivity());
                    break;
                case 202://dismiss
                    DialogUtil.dismiss();
                    break;
                case 203://error
                    ToastUtils.showShort(viewModel.uc.onError.get());
                    break;
                // arg1 carries the request tag and obj the JSON string that was captured when the
                // message was posted.
                case 204://onComplete
                    onComplete(msg.arg1, (String) msg.obj);
                    break;
            }
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_payorderdetail;
    }


    @Override
    public int initVariableId() {
        return 1;
    }


    @Override
    public void initData() {
        KLog.i("orderId====" + getArguments().get("orderId"));
        // Requires an orderId argument; get() returns null when it is absent and toString() then
        // throws.
        viewModel.orderId.set(getArguments().get("orderId").toString());
        // Loaded before the total-cost list is built, because that adapter is handed the content
        // data straight away.
        viewModel.orderDetailModel = MyUtils.readFromAssets(this.getActivity(), "returncar.json", PayOrderDetailModel.class);
        binding.twinklingRefreshLayout.startRefresh();
        initRecyclerViewTotalCost();
        initListener();
    }


    @Override
    public void initViewObservable() {
        initViewObservables();
    }


    /**
     * Each callback posts a code. The onComplete payload is read from uc when the message is
     * posted; the others are read when it is handled.
     */
    private void initViewObservables() {
        viewModel.uc.onProgress.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mHandler.sendEmptyMessage(201);
            }
        });
        viewModel.uc.onFinish.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mHandler.sendEmptyMessage(202);
            }
        });
        viewModel.uc.onError.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mHandler.sendEmptyMessage(203);
            }
        });
        viewModel.uc.onComplete.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // the map holds a single tag, so the key set's hash code equals that tag
                int keyHashCode = viewModel.uc.onComplete.get().keySet().hashCode();
                // Example: a refresh response arrives as {1001=json}, so the key set {1001} hashes
                // to 1001. The message then carries arg1 1001 and the JSON as obj, and onComplete
                // takes the 1001 branch.
                mHandler.obtainMessage(204, keyHashCode, 0, viewModel.uc.onComplete.get().get(keyHashCode)).sendToTarget();
            }
        });
    }

    @SuppressLint("NewApi")
    private void initListener() {
        // Each pull re-reads the asset and asks the server for the current trip figures, which
        // come back as tag 1001. The other-cost rebuild, and with it the end of the refresh,
        // happens only when the asset has content data.
        binding.twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                viewModel.orderDetailModel = MyUtils.readFromAssets(getActivity(), "returncar.json", PayOrderDetailModel.class);
                viewModel.refreshDailyOrderUsing();
                if (viewModel.orderDetailModel.getContentData() != null) {
                    mHandler.sendEmptyMessage(101);
                }
            }
        });
        // Fast repeat taps are dropped; the answer to the finish request arrives as tag 1002.
        binding.superSubmin.setOnClickListener(v -> {
            if (ViewOnClickUtils.isFastClick()) return;
            viewModel.updateOrderDailyToFinish();
        });
    }

    /**
     * Dispatches a completed response by the tag the view model attached to the request; other
     * tags are ignored.
     */
    private void onComplete(int tag, String json) {
        KLog.i("tag====" + tag + "======json=====" + json);
        switch (tag) {
            // Trip refresh: a non-zero errno shows the server's error text, otherwise the header
            // and cost views are filled.
            case 1001:
                viewModel.refreshDailyOrderUsingModel.set(JsonUtils.getArrJson(json, RefreshDailyOrderUsingModel.class));
                if (viewModel.refreshDailyOrderUsingModel.get().errno != 0) {
                    ToastUtils.showShort(viewModel.refreshDailyOrderUsingModel.get().error);
                } else {
                    initDataView();
                }
                break;
            // Order finish: on success every activity the application tracks is cleared and the
            // host activity is closed; otherwise the error text is toasted.
            case 1002:
                BaseResBean baseResBean = JsonUtils.getArrJson(json, BaseResBean.class);
                if (baseResBean.errno == 0) {
                    MyApplication.getApplication().clearActivity();
                    getActivity().finish();
                } else {
                    ToastUtils.showShort(baseResBean.error);
                }
                break;

        }
    }

    /**
     * Builds a new adapter on every refresh from the asset's other-cost rows, replacing the list
     * shown before. It posts 102 only after the adapter is attached, so the button and the refresh
     * state change last.
     */
    private void initrecyclerViewOtherCost() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        binding.recyclerViewOtherCost.setLayoutManager(manager);
        viewModel.otherCostAdapter = new OtherCostAdapter(R.layout.item_othercost, this);
        viewModel.otherCostAdapter.setNotDoAnimationCount(1);
        viewModel.otherCostAdapter.openLoadAnimation();
        viewModel.otherCostAdapter.setNewData(viewModel.orderDetailModel.getContentOtherData());
        binding.recyclerViewOtherCost.setAdapter(viewModel.otherCostAdapter);
        mHandler.sendEmptyMessage(102);
    }

    /**
     * Runs once from initData. The rows come from the asset model loaded just before; tapping the
     * order-detail row toggles the expandable container, and the toggle listener swaps the arrow
     * icon to match the new state.
     */
    private void initRecyclerViewTotalCost() {
        viewModel.orderTotalCostAdapter = new OrderTotalCostAdapter(getActivity(), this);
        viewModel.orderTotalCostAdapter.setContentDataBean(viewModel.orderDetailModel.getContentData());
        binding.recyclerViewTotalCost.setAdapter(viewModel.orderTotalCostAdapter);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        binding.recyclerViewTotalCost.setLayoutManager(manager);
        binding.expand.initExpand(true, 1);
        binding.expand.setAnimationDuration(300L);
        binding.expand.setOnToggleExpandListener(isExpand -> {
            if (isExpand) {
                binding.textOrderDetail.setRightIcon(R.mipmap.icon_puckup);
            } else {
                binding.textOrderDetail.setRightIcon(R.mipmap.icon_spread_homepage);
            }
        });
        binding.textOrderDetail.setOnClickListener(view -> {
            binding.expand.toggleExpand();
        });
    }

    /**
     * Runs only after a 1001 response with errno 0. The image, plate, rented days and rental
     * amount come from the network model, and the two captions from the asset model, so both must
     * already be loaded. Context.getDrawable(int) needs API 21, hence the suppressed lint check.
     */
    @SuppressLint("NewApi")
    private void initDataView() {
        Glide.with(this).load(viewModel.refreshDailyOrderUsingModel.get().getReturnContent().getCarThumb()).apply(requestOptions).into(binding.imgThumbnail);
        binding.textNumber.setText(viewModel.refreshDailyOrderUsingModel.get().getReturnContent().getLicense());
        binding.textOrderTime.setCenterString(viewModel.refreshDailyOrderUsingModel.get().getReturnContent().getRentedDayNumber() + "天");
        binding.textOrderTime.setCenterTextIsBold(true);
        binding.textOrderTime.setCenterBottomTextIsBold(true);


        binding.textOrderContent.setLeftString(viewModel.orderDetailModel.getReturnCarData().getReturnCarTextStringDetail());
        binding.textOrderContent.setLeftTextIsBold(true);
        binding.textOrderContent.setRightString("行程仍在计费");
        binding.textOrderContent.setRightTvDrawableLeft(getActivity().getDrawable(R.mipmap.img_carmoving));

        binding.textOrderDetail.setLeftString(viewModel.orderDetailModel.getReturnCarData().getReturnCarTextStringTotalCost());
        binding.textOrderDetail.setRightString(viewModel.refreshDailyOrderUsingModel.get().getReturnContent().getRentalDay() + "元");
        binding.textOrderDetail.setRightTextIsBold(true);

        binding.textOrderAllCost.setLeftString("租赁天数");
        binding.textOrderAllCost.setCenterString(viewModel.refreshDailyOrderUsingModel.get().getReturnContent().getRentedDayNumber() + "天");
        binding.textOrderAllCost.setCenterTextIsBold(true);
        binding.superSubmin.setText("还车并结束行程");
    }


    /**
     * Flips the tapped group of the total-cost list between expanded and collapsed; fast repeat
     * taps are ignored.
     */
    @Override
    public void onSuperTextClick(View itemView, BaseViewHolder holder, int groupPosition) {
        if (ViewOnClickUtils.isFastClick()) return;
        if (viewModel.orderTotalCostAdapter.isExpand(groupPosition)) {
            viewModel.orderTotalCostAdapter.collapseGroup(groupPosition);
        } else {
            viewModel.orderTotalCostAdapter.expandGroup(groupPosition);
        }
    }

    /**
     * Overload taking the grouped-adapter view holder and a group position; it only shows a toast.
     */
    @Override
    public void onSuperLeftTextClick(View itemView, BaseViewHolder holder, int groupPosition) {
        ToastUtils.showShort("查看详细信息");
    }

    /**
     * Overload taking the other view-holder type and a plain item position; it also only shows a
     * toast.
     */
    @Override
    public void onSuperLeftTextClick(View view, com.chad.library.adapter.base.BaseViewHolder helper, int position) {
        ToastUtils.showShort("优惠活动项详细信息点击");
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
