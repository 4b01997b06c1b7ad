/*
 * Lets the user choose where to return a rental car, offering three sources: a grid of history
 * stations, a list of stations from past orders, and a keyword place search backed by AMap.
 * onCreate reads the stored LiteUser from LitePal and requests station data through the presenter;
 * replies come back in getData, where tags 20007, 20008 and 10053 tell the station query, the
 * history clear and the return-station change apart. Typing toggles between the history scroll
 * view and the search result list. Pressing search starts a paged asynchronous query whose pages
 * arrive in onPoiSearched, with loadIndex, query and poiInfos shared across those callbacks.
 * Tapping a result or a grid cell either hands the place back to the caller or opens
 * Activity_SearchTJList and closes this screen.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.car_site;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapte_BaiDuPoi;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.StationByCity;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ElasticScrollView;
import com.velderel.jiaan.view.MyGridView;
import com.velderel.jiaan.view.MyListView;
import com.velderel.jiaan.view.ViewI;
import com.ganxin.library.SwipeLoadDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 还车  选择目的地
 */
public class Activity_RturnCar extends BaseActivity implements TextView.OnEditorActionListener,
        TextWatcher, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        ViewI , SwipeLoadDataLayout.OnReloadListener, PoiSearch.OnPoiSearchListener,
        SwipeRefreshLayout.OnRefreshListener {
    public static String RETURNCAR_NAME = "returncarMDD_name";
    @BindView(R.id.returncar_edit_search)
    EditText returncarEditSearch;
    @BindView(R.id.returncar_txt_tqcwd)
    TextView returncarTxtTqcwd;
    @BindView(R.id.returncar_linear_historyMDD)
    LinearLayout returncarLinearHistoryMDD;
    @BindView(R.id.returncar_txt_qtwd)
    TextView returncarTxtQtwd;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.returncar_txt_close)
    TextView returncarTxtClose;
    @BindView(R.id.returncar_txt_clear)
    TextView returncarTxtClear;
    @BindView(R.id.returncar_linear_historyWD)
    LinearLayout returncarLinearHistoryWD;
    @BindView(R.id.returncar_txt_wdClear)
    TextView returncarTxtWdClear;
    @BindView(R.id.myListView)
    MyListView myListView;
    @BindView(R.id.linear_dz_gone)
    LinearLayout linearDzGone;
    @BindView(R.id.searchkey)
    AutoCompleteTextView keyWorldsView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.linear_poi)
    LinearLayout linearPoi;
    @BindView(R.id.ScrollView)
    ElasticScrollView scrollView;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;
    @BindView(R.id.linear_ls)
    LinearLayout linearLs;

    /**
     * Set to this in onCreate and then used as the Context, the toast owner and the listener
     * object, so it is null only before onCreate runs.
     */
    public Activity_RturnCar instance = null;

    private PresenterI presenterI;
    private LiteUser liteUser;
    /**
     * Taken from the intent extra of the same name; when present it is sent with changeBackStation
     * and forwarded to whichever screen opens next.
     */
    String orderId;
    /**
     * Filled in by a tap on the past-order list, just before changeBackStation reads it.
     */
    String stationId;
    /**
     * Intent extra; the value "carenter" makes a search result tap return the place to the caller
     * instead of opening another screen.
     */
    String key;

    /**
     * Backs the history grid; each map carries the keys address, lat and lng, filled from the
     * 20007 reply.
     */
    public ArrayList<Map<String, String>> listData = new ArrayList<Map<String, String>>();
    /**
     * Backs the past-order list; each map carries address, name and stationId.
     */
    public List<Map<String, String>> myListData = new ArrayList<Map<String, String>>();
    private EditText editCity;
    private AutoCompleteTextView searchText;

    private SimpleAdapter myAdapter, gridAdapter;
    private boolean poiFlg = false;
    /**
     * Last state reported to onNetChange; -1 blocks requests and most clicks, and the initial 0
     * lets them proceed until a change is reported.
     */
    public int NETCHANGE = 0;


    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // 0 and 1 are simply recorded, while -1 also warns the user and puts the load layout in
        // status 14, the same status queryStationByCityAndUserId sets when offline; any other
        // value leaves the previous state in place.
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showWarningToast(MyApplication.ERRORNET, instance);
            swipeLoadDataLayout.setStatus(14);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_returncar);
        ButterKnife.bind(this);

        instance = this;
        presenterI = new PresenterImpl(instance);
        swipeLoadDataLayout.setStatus(10);
        // The station request needs the skey of a stored user, so with no LiteUser row liteUser
        // stays null and no history is loaded.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            queryStationByCityAndUserId();
        }

        // Besides storing orderId, this hides returncarTxtTqcwd.
        if (getIntent().getStringExtra("orderId") != null) {
            orderId = getIntent().getStringExtra("orderId");
            //不可见
            MyUtils.end(returncarTxtTqcwd);
            ALog.i("orderId======" + orderId);
        }

        // A key extra hides both linearDzGone and linearLs.
        if (getIntent().getStringExtra("key") != null) {
            key = getIntent().getStringExtra("key");
            MyUtils.end(linearDzGone);
            MyUtils.end(linearLs);
        }

        initView();
        initPOI();
        // After one second both adapters are rebuilt from whatever the lists hold; the 20007 reply
        // also rebuilds them, so whichever happens last decides what is bound, and each rebuild
        // creates a new SimpleAdapter over the same lists.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initGridView();
                initMyListView();
            }
        }, 1000);
    }


    private void initPOI() {
    }


    /**
     * Registers the activity as the listener for the search box, the refresh and reload events,
     * and the result adapter; this must run before any text change or search callback can arrive.
     */
    private void initView() {
        returncarEditSearch.setOnEditorActionListener(instance);
        returncarEditSearch.addTextChangedListener(instance);
        swipeLoadDataLayout.setOnRefreshListener(instance);
        //禁止下拉
        swipeLoadDataLayout.setEnabled(false);
        //设置主题颜色
        swipeLoadDataLayout.setColorSchemeColors(getResources().getColor(R.color.titlebar_background));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        swipeLoadDataLayout.setOnReloadListener(instance);

        adapte_baiDuPoi =new Adapte_BaiDuPoi(R.layout.item_baidupoi);
        adapte_baiDuPoi.setNotDoAnimationCount(1);
        // 开启加载动画
        adapte_baiDuPoi.openLoadAnimation();
        // Binds reaching the end of recyclerview to onLoadMoreRequested, which fetches the next
        // page.
        adapte_baiDuPoi.setOnLoadMoreListener(instance ,recyclerview);
        recyclerview.setAdapter(adapte_baiDuPoi);
        //当item中嵌套有控件的时候，需要使用这个方法
        adapte_baiDuPoi.setOnItemChildClickListener(instance);

    }


    @OnClick({R.id.returncar_txt_close, R.id.returncar_txt_clear, R.id.returncar_txt_qtwd, R.id.returncar_txt_wdClear, R.id.returncar_edit_search,R.id.returncar_txt_tqcwd})
    public void onViewClicked(View view) {
        // Close is checked before the network test so it still works offline; there is no return,
        // but the close id has no case in the switch below.
        if (view.getId() ==  R.id.returncar_txt_close){
            finish();
        }
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        switch (view.getId()) {

            // Tapping the search box hides the history scroll view and shows the result list, the
            // same swap afterTextChanged makes for non-empty text.
            case R.id.returncar_edit_search:
                MyUtils.end( scrollView);
                MyUtils.start( linearPoi);
                break;

            case R.id.returncar_txt_clear:
                clearHistoryStation();
                break;

            // Opens Activity_OtherSites, passing orderId along when the intent has it, and then
            // finishes this activity through the application.
            case R.id.returncar_txt_qtwd:
                Bundle mBundle1 = new Bundle();
                if (getIntent().getStringExtra("orderId") != null) {
                    mBundle1.putString("orderId", orderId);
                }
                MyUtils.startActivityForResult(this, Activity_OtherSites.class, mBundle1);
                MyApplication.getApplication().finishActivity(instance);
                break;

            // Empties the past-order list on screen only, with no server request; myAdapter can
            // still be null here if neither the one-second delay nor the 20007 reply has built it
            // yet, hence the null check.
            case R.id.returncar_txt_wdClear:
                myListData.clear();
                myListView.setAdapter( myAdapter);
                if (myAdapter != null) {
                    myAdapter.notifyDataSetChanged();
                }
                break;

            default:
                break;
        }

    }


    // 声明PoiSearch对像
    private PoiSearch poiSearch;
    // 首次点击POI搜索需要传的参数
    private PoiSearch.Query query;
    private PoiResult poiResult;
    // 结果POI信息列表
    private List<PoiItem> poiInfos;
    private String keyWord = "";

    /**
     * Builds a query from the keyword, an empty category and MyApplication.CITY with ten results
     * per page at page loadIndex, then searches asynchronously. The query is kept in a field so
     * onPoiSearched can drop replies that belong to an older query. A new PoiSearch is made on
     * every call.
     */
    public void searchButtonProcess(String keystr) {
        query = new PoiSearch.Query(keystr, "", MyApplication.CITY);
        query.setPageSize(10);
        query.setPageNum(loadIndex);
        poiSearch = new PoiSearch(Activity_RturnCar.this, query);
        poiSearch.setOnPoiSearchListener(Activity_RturnCar.this);
        poiSearch.searchPOIAsyn();
    }



    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean netConnect = isNetConnect();
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) { //可以添加多个按键的响应事件
            if (returncarEditSearch.getText().length() > 0) {
                if (netConnect) {



                    // The page reset only happens once an earlier reply has set poiInfos; it
                    // empties the shown results so the new keyword starts at the first page.
                    if (poiInfos != null) {
                        //从新加载、清空原来的
                        loadIndex = 0;
                        poiInfos.clear();
                        adapte_baiDuPoi.setNewData(poiInfos);
                        adapte_baiDuPoi.notifyDataSetChanged();
                    }
                    searchButtonProcess(returncarEditSearch.getText().toString());
                } else {
                    T.showWarningToast(MyApplication.ERRORNET, instance);
                }

            } else {
                T.showNormalToast("请输入要搜索的目的地", instance);
            }


            return true;
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    /**
     * Current result page: 0 means the reply replaces the list, and higher values append. It is
     * raised by load-more, lowered again on failure, and reset by a new search, a refresh or
     * cleared text.
     */
    private int loadIndex = 0; // 第一次普通查询
    private Adapte_BaiDuPoi adapte_baiDuPoi ;
    private ProgressDialog progDialog = null;

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {
                ALog.i("loadIndex====" + loadIndex + "======result=====" + result.getQuery());
                // Only a reply whose query equals the latest one is applied, so a late reply to a
                // superseded search or page is ignored.
                if (result.getQuery().equals(query)) { // 是否是同一条
                    poiResult = result;
                    poiInfos = poiResult.getPois();
                    // 第一页替换数据，之后的页追加
                    if (loadIndex != 0) {
                        if (poiInfos == null || poiInfos.isEmpty()) {
                            adapte_baiDuPoi.loadMoreEnd();
                        } else {
                            adapte_baiDuPoi.addData(poiInfos);
                            adapte_baiDuPoi.loadMoreComplete();
                        }
                    } else {
                        adapte_baiDuPoi.setNewData(poiInfos);
                    }

                    adapte_baiDuPoi.notifyDataSetChanged();
                    // The keyboard is hidden only after a matching successful reply, so the
                    // results are visible.
                    InputMethodManager imm = (InputMethodManager) instance.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(returncarEditSearch.getWindowToken(), 0);


                }
            } else {
                // A reply without a result or query ends paging when it was a later page, and the
                // user is told nothing was found.
                if (loadIndex != 0) {
                    adapte_baiDuPoi.loadMoreEnd();
                }
                T.showNormalToast("对不起，没有搜索到相关数据！", instance);
            }
        } else {
            // On an error code the page counter is rolled back so the next load-more asks for the
            // same page again; the toast shows the raw rCode.
            if (loadIndex != 0) {
                loadIndex--;
                adapte_baiDuPoi.loadMoreFail();
            }
            T.showNormalToast(rCode + "", instance);
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            ALog.i("length====" + s.length());
            MyUtils.start(scrollView);
            MyUtils.end(linearPoi);
            loadIndex = 0;
            if (poiInfos != null) {
            poiInfos.clear();

            }
            adapte_baiDuPoi.setNewData(poiInfos);
            adapte_baiDuPoi.notifyDataSetChanged();
        } else {
            poiFlg = true;
            MyUtils.start(linearPoi);
            MyUtils.end(scrollView);

        }

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PoiItem info = (PoiItem) adapter.getData().get(position);

        //设置其bundle数据
        Bundle mBundle = new Bundle();
        if (!TextUtils.isEmpty(key) && key.equals("carenter")) {
            mBundle.putParcelable("data", info);
            MyUtils.backWithData(mBundle, instance);
        } else {
            mBundle.putParcelable("poiInfo", info);
            if (getIntent().getStringExtra("orderId") != null) {
                mBundle.putString("orderId", orderId);
            }
            //设置其跳转并带数据
            MyUtils.startActivityForResult(this, Activity_SearchTJList.class, mBundle);
            //关闭当前 页面
            MyApplication.getApplication().finishActivity(instance);
        }
    }

    @Override
    public void onRefresh() {
        loadIndex = 0;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                searchButtonProcess(returncarEditSearch.getText().toString());

            }
        }, 300);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the delayed search reads it; onPoiSearched lowers it again if
        // the request fails.
        loadIndex ++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                searchButtonProcess(returncarEditSearch.getText().toString());

            }
        }, 300);
    }




    //------------------------查询历史站点，清除历史站点、还车网点修改
    public void queryStationByCityAndUserId() {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            swipeLoadDataLayout.setStatus(14);
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("city", MyApplication.CITY);
        params.put("skey", liteUser.getSkey());
        ALog.i("userId=========" + liteUser.getUserId() + "==========city====" + MyApplication.CITY);
        presenterI.setData(20007, ModelImpl.Method_POST, YYUrl.STATIONBYCITYANDUSERID, params);
    }


    //清除历史网点
    public void clearHistoryStation() {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        if (liteUser == null) {
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("skey", liteUser.getSkey());
        params.put("userId", liteUser.getUserId() + "");
        ALog.i("userId=========" + liteUser.getUserId());
        presenterI.setData(20008, ModelImpl.Method_POST, YYUrl.HISTORYSTATIONBYUSERID, params);

    }

//    还车网点修改
    public void changeBackStation(String orderId){
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("skey", liteUser.getSkey());
        params.put("orderId" , orderId);
        params.put("stationId", stationId + "");
        presenterI.setData(10053, ModelImpl.Method_POST, YYUrl.CHANGEBACKSTATION, params);
    }


    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        switch (tag) {
            // A successful return-station change shows the server message and closes the screen.
            case 10053:
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                if (baseResBean.errno == 0) {
                    T.showNormalToast(baseResBean.error, instance);
                    finish();
                }
                break;
            // The label gets the otherStations count, for example "其他网点(3)". hiList rows then go
            // into the grid and orderInfos rows into the past-order list; both lists are appended
            // to, not replaced, before their adapters are rebuilt.
            case 20007:
                StationByCity stationByCity = JsonUtils.getArrJson(data, StationByCity.class);
                if (stationByCity.errno == 0) {
                    returncarTxtQtwd.setText("其他网点("+stationByCity.returnContent.otherStations+")");
                    for (int i = 0; i < stationByCity.returnContent.hiList.size(); i++) {
                        Map<String, String> mapData = new ArrayMap();
                        mapData.put("address", stationByCity.returnContent.hiList.get(i).stationName);
                        mapData.put("lat", stationByCity.returnContent.hiList.get(i).lat );
                        mapData.put("lng", stationByCity.returnContent.hiList.get(i).lng );

                        listData.add(mapData);
                    }
                    initGridView();

                    for (int i = 0; i < stationByCity.returnContent.orderInfos.size(); i++) {
                        Map<String, String> mapData = new ArrayMap();
                        mapData.put("address", stationByCity.returnContent.orderInfos.get(i).history_station_address);
                        mapData.put("name", stationByCity.returnContent.orderInfos.get(i).history_station_name);
                        mapData.put("stationId",stationByCity.returnContent.orderInfos.get(i).stationId + "");
                        myListData.add(mapData);
                    }
                    initMyListView();


                } else {
                    T.showNormalToast(stationByCity.error, instance);
                }
                break;

            // After the server clears the history, the local grid data is emptied and rebound so
            // the cells disappear.
            case 20008:
                BaseResBean baseResBean1 = JsonUtils.getArrJson(data, BaseResBean.class);
                if (baseResBean1.errno == 0) {
                    listData.clear();
                    gridView.setAdapter(gridAdapter);
                    gridAdapter.notifyDataSetChanged();
                    T.showNormalToast(baseResBean1.error, instance);
                }
                break;
        }
    }

    //历史网点修改数据
    private void initMyListView() {
        // Maps the name and address keys of myListData onto the two text views of each row.
        myAdapter = new SimpleAdapter(this,
                myListData, R.layout.mylistview_item,
                new String[]{"name", "address"},
                new int[]{R.id.item_mylist_name, R.id.item_mylist_address});
        myListView.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //历史网点的地址
                stationId =  "" + Integer.valueOf(myListData.get(i).get("stationId"));
                // With an order in hand, the server is asked to change its return station; without
                // one, only a success toast is shown and no request is made.
                if (!TextUtils.isEmpty(orderId)) {
                    ALog.i("orderId=====" + orderId);
                    changeBackStation(orderId);
                } else {
                    T.showNormalToast("站点修改成功", instance);
                }
            }
        });
    }

    //-----------------------------GridView数据------------------
    private void initGridView() {
        // Shows each history station's address in a grid cell; a tap forwards that station's
        // address, lat and lng, plus orderId when present, to Activity_SearchTJList and closes
        // this screen.
        gridAdapter = new SimpleAdapter(this,
                listData, R.layout.gridview_item_ruturncar,
                new String[]{"address"},
                new int[]{R.id.grid_item_name});
        gridView.setAdapter(gridAdapter);
        gridAdapter.notifyDataSetChanged();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //其他网点的地址在gridView内，并给地址赋值
                Bundle mBundle = new Bundle();

                mBundle.putString("address", listData.get(i).get("address"));
                mBundle.putString("lat",listData.get(i).get("lat"));
                mBundle.putString("lng",listData.get(i).get("lng"));
                if (getIntent().getStringExtra("orderId") != null) {
                    mBundle.putString("orderId", orderId);
                }
                MyUtils.startActivityForResult(instance, Activity_SearchTJList.class, mBundle);
                MyApplication.getApplication().finishActivity(instance);
            }
        });
    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError====" + msg + "-==========tag====" + tag);
        swipeLoadDataLayout.setStatus(13);

    }

    @Override
    public void onReload(View v, int status) {
        initGridView();
        initMyListView();
    }




}
