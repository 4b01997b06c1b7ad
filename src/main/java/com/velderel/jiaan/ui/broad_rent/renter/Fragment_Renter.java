/*
 * Shows the signed-in user's orders as a paged list, with pull-to-refresh, reload, load-more on
 * scroll and a two-tab drop-down menu above the list. Refresh, reload and load-more each set
 * pageNo and then call queryCarOwnerOrderList, which sends a POST through the presenter under tag
 * 20056. The result comes back through getData, which replaces the list for page 1 and appends for
 * later pages, or through getError, which rolls pageNo back. pageNo is the state shared by the
 * request and its response. The host activity reports network changes through
 * onLinearFragmentNetChange.
 */
package com.velderel.jiaan.ui.broad_rent.renter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.velderel.jiaan.ui.broad_rent.owner.ActivityFragment_OrderMain;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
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

public class Fragment_Renter extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ViewI, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener,
        SwipeLoadDataLayout.OnReloadListener, ScrollDirectionListener,OnFragmentNetChange
{
    /**
     * Single adapter for the order list; setNewData replaces its contents for page 1 and addData
     * appends later pages.
     */
    private Adapter_Owner adapter_renter;
    /**
     * Stays null when no LiteUser is stored, and queryCarOwnerOrderList then returns without
     * sending anything.
     */
    private PresenterI presenterI;
    /**
     * 1-based page number, sent as "pageNo" and read again in getData and getError to choose
     * between replacing and appending.
     */
    private int pageNo = 1;
    private LiteUser liteUser;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    /**
     * Set only when the host is an ActivityFragment_OrderMain, which then delivers network changes
     * to this fragment.
     */
    private ActivityFragment_OrderMain homeActivity;

    @BindView(R.id.swipeLoad)
    public SwipeLoadDataLayout swipeLoadDataLayout;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.msg_xian)
    View msgXian;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    private View parentView;

    public DropDownMenu dropDownMenu;
    private ListDropDownAdapter listTimeDropDownAdapter;
    private ListDropDownAdapter listTermDropDownAdapter;
    /**
     * One popup per drop-down tab, in tab order: the term list first, then the time list, matching
     * headers[0] and headers[1].
     */
    private List<View> popupViews = new ArrayList<>();
    /**
     * Last value accepted from onLinearFragmentNetChange, which is 1, 0 or -1; any other value
     * leaves it unchanged.
     */
    public int NETCHANGE = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.item_fragmentdrop, null);
        dropDownMenu = (DropDownMenu) parentView.findViewById(R.id.dropDownMenu);
        // A user record is needed for the skey parameter, so the presenter is created only when
        // one exists.
        if (null != LitePal.findFirst(LiteUser.class)) {
            liteUser = LitePal.findFirst(LiteUser.class);
            presenterI = new PresenterImpl(this);

        }
        // initDownMenu must run before initView, because its ButterKnife.bind on the menu content
        // view fills the fields that initView uses, such as swipeLoadDataLayout and recyclerview.
        initDownMenu();
        initView();
        unbinder1 = ButterKnife.bind(this, parentView);
        return parentView;
    }

    Unbinder unbinder;
    Unbinder unbinder1;

    private void initDownMenu() {
        // Empties the list first, because the field outlives the view and would otherwise collect
        // duplicate popups each time the view is rebuilt.
        popupViews.clear();
        final ListView termView = new ListView(getActivity());
        listTermDropDownAdapter = new ListDropDownAdapter(getActivity(), Arrays.asList(term));
        termView.setDividerHeight(0);
        termView.setAdapter(listTermDropDownAdapter);
        popupViews.add(termView);

        // Picking an item only marks it, relabels the tab and closes the menu; it does not send a
        // new query.
        termView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //选第一项时标签显示headers[0]，否则显示选项名
                listTermDropDownAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[0] : term[position]);
                dropDownMenu.closeMenu();

            }
        });

        final ListView timeview = new ListView(getActivity());
        listTimeDropDownAdapter = new ListDropDownAdapter(getActivity(), Arrays.asList(timeStr));
        timeview.setDividerHeight(0);
        timeview.setAdapter(listTimeDropDownAdapter);
        popupViews.add(timeview);

        timeview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //选第一项时标签显示headers[1]，否则显示选项名
                listTimeDropDownAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[1] : timeStr[position]);
                dropDownMenu.closeMenu();
            }
        });
        // The inflated activity_msg view becomes the content area under the menu tabs, and the
        // bind below attaches this fragment's annotated fields to it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_msg, null);
        unbinder = ButterKnife.bind(this, view);
        // headers, popupViews and the content view go in together, so the tab at index i opens
        // popupViews.get(i).
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, view);
    }

    private void initView() {
        MyUtils.listEndView(title, msgXian);
        // Sets the layout status code 10 before any data arrives; getData later moves it to 11 or
        // 12.
        swipeLoadDataLayout.setStatus(10);
        swipeLoadDataLayout.setColorSchemeColors(getResources().getColor(R.color.titlebar_background));
        swipeLoadDataLayout.setOnReloadListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeLoadDataLayout.setOnRefreshListener(this);
        adapter_renter = new Adapter_Owner(R.layout.item_owner, getActivity());
        adapter_renter.setNotDoAnimationCount(1);
        adapter_renter.openLoadAnimation();
        // Load-more callbacks go to onLoadMoreRequested, and with a preload number of 3 they are
        // asked for while 3 items are still left below the visible end.
        adapter_renter.setOnLoadMoreListener(this, recyclerview);
        recyclerview.setAdapter(adapter_renter);
        adapter_renter.setPreLoadNumber(3);
        adapter_renter.setOnItemChildClickListener(this);
        MyUtils.start(fab);
        // Passes this fragment as the scroll-direction listener; both of its callbacks do nothing.
        fab.attachToRecyclerView(recyclerview, this);
    }

    // 查询车主订单列表
    public void queryCarOwnerOrderList() {
        // Without a stored user or a presenter there is no skey to send, so the request is
        // silently skipped.
        if (liteUser == null || presenterI == null) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("skey", liteUser.getSkey());
        // Sends the current page as a string, for example pageNo 3 gives "3"; the page size is
        // fixed at 10.
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "10");
        // Tag 20056 is the value that getData and getError switch on to find this request's
        // response.
        presenterI.setData(20056, ModelImpl.Method_POST, YYUrl.SECLECTQURYCNTERORDERT, params);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ActivityFragment_OrderMain) {
            homeActivity = (ActivityFragment_OrderMain) context;
            homeActivity.setOnFragmentNetChange(this);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // The page is reset at once, but the query runs 500 ms later on a Handler for the calling
        // thread.
        pageNo = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                queryCarOwnerOrderList();
            }
        }, 500);

    }


    @Override
    public void onReload(View v, int status) {
        pageNo = 1;
        queryCarOwnerOrderList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Increments before sending; if the request fails, getError decrements so the same page is
        // asked for again.
        pageNo++;
        queryCarOwnerOrderList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Casts the tapped item to the order row type, so the adapter must hold only those rows.
        OwnerOrderListBen.ReturnContentBean.ReturnListVosBean ownerOrderListBen = (OwnerOrderListBen.ReturnContentBean.ReturnListVosBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        // The order id and state go to the next screen as strings, with "renter" under "key".
        bundle.putString("orderId", "" + ownerOrderListBen.getDId());
        bundle.putString("state", "" + ownerOrderListBen.getState());
        bundle.putString("key", "renter");
        MyUtils.startActivity(Activity_OrderListMain.class, bundle, getActivity());
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        switch (tag) {
            case 20056:
                OwnerOrderListBen ownerOrderListBen = JsonUtils.getArrJson(data, OwnerOrderListBen.class);
                // Any errno other than 0 sets status 12 and leaves the list as it was.
                if (ownerOrderListBen.errno == 0) {
                    swipeLoadDataLayout.setStatus(11);
                    if (ownerOrderListBen.getReturnContent().getReturnListVos().size() > 0) {
                        // Later pages are appended and the load-more footer is released; page 1
                        // replaces the whole list.
                        if (pageNo != 1) {
                            Log.i("lkx", "上啦加载=====" + pageNo);
                            adapter_renter.addData(ownerOrderListBen.getReturnContent().getReturnListVos());
                            adapter_renter.loadMoreComplete();
                        } else {
                            Log.i("lkx", "下拉刷新=====" + pageNo);
                            adapter_renter.setNewData(ownerOrderListBen.getReturnContent().getReturnListVos());
                        }
                    } else {
                        // An empty page 1 sets status 12 and shows a toast, while an empty later
                        // page ends load-more; for example, page 4 with no rows calls loadMoreEnd
                        // and no page 5 is requested.
                        if (pageNo == 1) {
                            swipeLoadDataLayout.setStatus(12);
                            T.showNormalToast("没有订单可操作！", getActivity());
                        } else {
                            adapter_renter.loadMoreComplete();
                            adapter_renter.loadMoreEnd();
                        }
                    }
                } else {
                    swipeLoadDataLayout.setStatus(12);
                }
                break;
        }
    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError====" + msg + "-==========tag====" + tag);
        // Every error sets status 13, whatever the tag.
        swipeLoadDataLayout.setStatus(13);
        // Only a failed load-more of tag 20056 is rolled back: a failure on page 3 sets pageNo to
        // 2 and marks load-more as failed, so the next request asks for page 3 again.
        if (tag == 20056 && pageNo > 1) {
            pageNo--;
            adapter_renter.loadMoreFail();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume scrolls back to the top and, after 500 ms, resets the layout status to 10
        // and loads the first page as a pull does.
        recyclerview.smoothScrollToPosition(0);
        // Together with the 500 ms delay inside onRefresh, the page-1 query runs about 1000 ms
        // after resume.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeLoadDataLayout.setStatus(10);
                onRefresh();
            }
        }, 500);

    }


    @OnClick(R.id.fab)
    public void onViewClicked() {
        recyclerview.smoothScrollToPosition(0);
    }

    @Override
    public void onScrollDown() {

    }

    @Override
    public void onScrollUp() {

    }

    @Override
    public void onLinearFragmentNetChange(int netMobile) {
        // 1 and 0 both set status 11; -1 shows the network warning and sets status 14; other
        // values are ignored.
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
            swipeLoadDataLayout.setStatus(11);
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showWarningToast(MyApplication.ERRORNET, getActivity());
            swipeLoadDataLayout.setStatus(14);
        }
    }
}
