/*
 * Shows the signed-in user's car-owner orders in a paged, pull-to-refresh list under a two-tab
 * drop-down menu. onCreateView reads the first stored LiteUser, creates the presenter, builds the
 * menu and only then sets up the list, because the list views are bound from the content view the
 * menu setup inflates. Refresh, reload, load-more and resume all call
 * formalOrderQueryCarOwnerOrderList, which posts page pageNo under request tag 20055. getData
 * handles that tag by replacing or extending the adapter, and getError rolls pageNo back for a
 * failed later page. A host that is an ActivityFragment_OrderMain pushes network changes in
 * through onLinearFragmentNetChange.
 */
package com.velderel.jiaan.ui.broad_rent.owner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_Owner;
import com.velderel.jiaan.adapter.ListDropDownAdapter;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.fragment.BaseFragment;
import com.velderel.jiaan.interfaces.OnFragmentNetChange;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.OwnerOrderListBen;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.broad_rent.renter.Activity_OrderListMain;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.view.ViewI;
import com.ganxin.library.SwipeLoadDataLayout;
import com.melnykov.fab.FloatingActionButton;
import com.melnykov.fab.ScrollDirectionListener;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class Fragment_Owner extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeLoadDataLayout.OnReloadListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, ViewI, ScrollDirectionListener, OnFragmentNetChange {
    /**
     * The 1-based page to request. Load-more increments it before the request, and getError
     * decrements it after a failed later page, so the next load-more asks for the same page again.
     */
    private int pageNo=1;

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.swipeLoad)
    public SwipeLoadDataLayout swipeLoadDataLayout;

    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    /**
     * Last network state received. It stays 0 until the first call, and only -1, 0 or 1 are ever
     * stored.
     */
    public int NETCHANGE = 0;
    private LiteUser liteUser;
    Unbinder unbinder;
    private PresenterI presenterI;
    private Adapter_Owner adapter_owner;
    private ActivityFragment_OrderMain mainActivity;
    private View parentView;
    public DropDownMenu dropDownMenu;

    /**
     * Values 1 and 0 both set status 11. Value -1 shows a warning and sets status 14. Any other
     * value changes nothing, not even NETCHANGE.
     */
    @Override
    public void onLinearFragmentNetChange(int i) {
        if (i == 1 || i == 0) {
            NETCHANGE=i;
            swipeLoadDataLayout.setStatus(11);
        } else if (i == -1) {
            NETCHANGE = i;
            com.velderel.jiaan.utils.T.showWarningToast(MyApplication.ERRORNET, getActivity());
            swipeLoadDataLayout.setStatus(14);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.item_fragmentdrop, null);
        dropDownMenu = (DropDownMenu) parentView.findViewById(R.id.dropDownMenu);
        // With no stored user, liteUser and presenterI stay null. Every list request then returns
        // early, and the list keeps whatever status it last had.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            presenterI = new PresenterImpl(this);

        }
        // initDownMenu must run first because it binds recyclerview, swipeLoadDataLayout, title
        // and fab. initView uses all four and would find them null if the order were swapped.
        initDownMenu();
        initView();
        return parentView;
    }

    private ListDropDownAdapter listTermDropDownAdapter;
    private ListDropDownAdapter listTimeDropDownAdapter;
    private List<View> popupViews = new ArrayList<>();

    /**
     * Clearing popupViews first keeps a re-created view from adding a second pair of lists. The
     * term list is added before the time list, matching headers[0] and headers[1], which the click
     * handlers use for those tabs.
     */
    private void initDownMenu() {
        popupViews.clear();
        final ListView termView = new ListView(getActivity());
        listTermDropDownAdapter = new ListDropDownAdapter(getActivity(), Arrays.asList(term));
        termView.setDividerHeight(0);
        termView.setAdapter(listTermDropDownAdapter);
        popupViews.add(termView);
        termView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing an item only marks it, renames the tab and closes the menu. No new page
                // of orders is requested here.
                listTermDropDownAdapter.setCheckItem(position);

                // Position 0 puts the tab's own header on the tab instead of the item's own text.
                // The time list follows the same rule.
                dropDownMenu.setTabText(position == 0 ? headers[0] : term[position]);
                dropDownMenu.closeMenu();
            }
        });

        final ListView timeTermView = new ListView(getActivity());
        listTimeDropDownAdapter = new ListDropDownAdapter(getActivity(), Arrays.asList(timeStr));
        timeTermView.setDividerHeight(0);
        timeTermView.setAdapter(listTimeDropDownAdapter);
        popupViews.add(timeTermView);
        timeTermView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listTimeDropDownAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[1] : timeStr[position]);
                dropDownMenu.closeMenu();
            }
        });
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_msg, null);
        // Binds this fragment's annotated fields and the fab click to the inflated content view.
        // setDropDownMenu then places that view as the area under the tabs.
        unbinder = ButterKnife.bind(this, contentView);
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);

    }


    /**
     * Status 10 is set before any request runs. setPreLoadNumber(3) makes the adapter ask for the
     * next page while three items remain below the visible end, rather than at the very last row.
     */
    private void initView() {
        MyUtils.listEndView(title);
        swipeLoadDataLayout.setStatus(10);
        swipeLoadDataLayout.setOnRefreshListener(this);
        swipeLoadDataLayout.setColorSchemeColors(getResources().getColor(R.color.titlebar_background));
        swipeLoadDataLayout.setOnReloadListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter_owner = new Adapter_Owner(R.layout.item_owner, getActivity());
        adapter_owner.setNotDoAnimationCount(1);
        adapter_owner.openLoadAnimation();
        adapter_owner.setPreLoadNumber(3);
        adapter_owner.setOnLoadMoreListener(this, recyclerview);
        recyclerview.setAdapter(adapter_owner);
        adapter_owner.setOnItemChildClickListener(this);
        MyUtils.start(fab);
        // The fab is tied to the list's scrolling with this fragment as the direction listener,
        // whose onScrollUp and onScrollDown do nothing.
        fab.attachToRecyclerView(recyclerview, this);
    }

    /**
     * 查询订单列表
     */
    private void formalOrderQueryCarOwnerOrderList() {
        // Without a user or presenter there is nothing to send. The swipe layout's status is left
        // unchanged, and so is pageNo, which callers may already have changed.
        if (liteUser == null || presenterI == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId() + "");
        params.put("pageNo", pageNo + "");
        // The page size is fixed at 10. userId and pageNo are sent as decimal strings, so page 2
        // goes out as "2".
        params.put("pageSize", "10");
        // getData and getError recognise this response by the tag 20055.
        presenterI.setData(20055,
                ModelImpl.Method_POST,
                YYUrl.CAROWNERORDERLIST, params);
    }

    @OnClick(R.id.fab)
    public void onViewClicked() {
        recyclerview.smoothScrollToPosition(0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers only when the host is an ActivityFragment_OrderMain. Under any other host,
        // onLinearFragmentNetChange is not registered here.
        if (context instanceof ActivityFragment_OrderMain) {
            mainActivity = (ActivityFragment_OrderMain) context;
            mainActivity.setOnFragmentNetChange(this);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        pageNo=1;

        // new Handler() uses the looper of the calling thread, so the delayed request runs 500 ms
        // later on that same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                formalOrderQueryCarOwnerOrderList();
            }
        }, 500);
    }

    /**
     * Unlike onRefresh, a reload from the status layout requests page 1 at once, with no delay.
     */
    @Override
    public void onReload(View v, int status) {
       pageNo=1;
                formalOrderQueryCarOwnerOrderList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with page 1 loaded, this requests page 2. If that fails, getError sets pageNo
        // back to 1, so the next attempt asks for page 2 again.
        pageNo++;
        formalOrderQueryCarOwnerOrderList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped item is read from the adapter's current data by position. Its state and dId
        // are turned into strings and passed with key "owner" to Activity_OrderListMain.
        OwnerOrderListBen.ReturnContentBean.ReturnListVosBean ownerOrderListBen = (OwnerOrderListBen.ReturnContentBean.ReturnListVosBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("key", "owner");
        bundle.putString("state", ownerOrderListBen.getState()+"");
        bundle.putString("orderId", ownerOrderListBen.getDId()+"");
        MyUtils.startActivity(Activity_OrderListMain.class, bundle, getActivity());
    }


    @SuppressLint("WrongConstant")
    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        if (tag == 20055) {
            OwnerOrderListBen ownerOrderListBen = JsonUtils.getArrJson(data, OwnerOrderListBen.class);

            if (ownerOrderListBen.errno == 0) {
                // Example: ten items on page 1 replace the list through setNewData. Ten items on
                // page 2 are appended with addData, and loadMoreComplete lets the adapter ask
                // again. An empty page 1 sets status 12 with a toast. An empty later page ends
                // load-more, so the adapter stops asking, and pageNo stays at the empty page.
                if (ownerOrderListBen.getReturnContent().getReturnListVos().size()>0) {
                    swipeLoadDataLayout.setStatus(11);
                    if (pageNo!=1) {
                        adapter_owner.addData(ownerOrderListBen.getReturnContent().getReturnListVos());
                        adapter_owner.loadMoreComplete();
                    }else {
                        adapter_owner.setNewData(ownerOrderListBen.getReturnContent().getReturnListVos());
                    }

                } else {
                    if (pageNo==1) {
                        swipeLoadDataLayout.setStatus(12);
                        com.velderel.jiaan.utils.T.showNormalToast("没有订单可操作！", getActivity());
                    }else {
                        adapter_owner.loadMoreComplete();
                        adapter_owner.loadMoreEnd();
                    }
                }
            } else {
                // A non-zero errno shows the server's error text and sets status 12 whatever the
                // page number. Unlike getError, it leaves pageNo and the load-more state
                // unchanged.
                com.velderel.jiaan.utils.T.showNormalToast(ownerOrderListBen.error, getActivity());
                swipeLoadDataLayout.setStatus(12);
            }

        }
    }

    @Override
    public void getError(int tag, String data) {
        ALog.i("getError====" + data + "-==========tag====" + tag);
        // Status 13 is set for any failed request, not just tag 20055.
        swipeLoadDataLayout.setStatus(13);
        // Only a failed later page is rolled back and marked as a load-more failure. A failed page
        // 1 keeps pageNo at 1.
        if (tag == 20055 && pageNo > 1) {
            pageNo--;
            adapter_owner.loadMoreFail();
        }
    }


    @Override
    public void onScrollUp() {
    }

    @Override
    public void onScrollDown() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume scrolls to the top and, 300 ms later, sets status 10 again, the same status
        // initView starts with, and loads the first page as a pull does.
        recyclerview.smoothScrollToPosition(0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeLoadDataLayout.setStatus(10);
                // onRefresh adds its own 500 ms delay, so the first page is requested about 800 ms
                // after resume.
                onRefresh();
            }
        }, 300);
    }

}
