/*
 * Shows a return-location picker. On create it asks the server through presenterI for the current
 * city's stations and the user's past stations, and getData fills a grid (address, lat, lng) and a
 * history list (name, address, stationId) from the reply. Typing in returncarEditSearch switches
 * to a keyword search with the map SDK's PoiSearch, whose pages come back to onGetPoiResult and
 * fill adapte_baiDuPoi, with loadIndex as the shared page counter. Choosing a grid item or a
 * search result opens Activity_SearchTJList and hands this activity to finishActivity; choosing a
 * history entry posts a station change when an orderId was passed in. NETCHANGE, set by
 * onNetChange, blocks the three server requests and the click handling in onViewClicked other than
 * close when it is -1.
 */
package com.velderel.jiaan.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.util.ArrayMap;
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

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapte_BaiDuPoi;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.constans.YYUrl;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.StationByCity;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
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

import org.litepal.crud.DataSupport;

public class Activity_RturnCar extends BaseActivity implements TextView.OnEditorActionListener, OnGetPoiSearchResultListener, OnGetSuggestionResultListener, TextWatcher,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, ViewI {
    @BindView(R.id.returncar_txt_close)
    TextView returncarTxtClose;
    @BindView(R.id.returncar_txt_tqcwd)
    TextView returncarTxtTqcwd;
    @BindView(R.id.returncar_txt_qtwd)
    TextView returncarTxtQtwd;
    @BindView(R.id.returncar_txt_clear)
    TextView returncarTxtClear;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.returncar_linear_historyMDD)
    LinearLayout returncarLinearHistoryMDD;
    @BindView(R.id.returncar_txt_wdClear)
    TextView returncarTxtWdClear;
    @BindView(R.id.returncar_linear_historyWD)
    LinearLayout returncarLinearHistoryWD;
    @BindView(R.id.ScrollView)
    ElasticScrollView scrollView;
    @BindView(R.id.myListView)
    MyListView myListView;
    @BindView(R.id.returncar_edit_search)
    EditText returncarEditSearch;
    public static String RETURNCAR_NAME = "returncarMDD_name";
    @BindView(R.id.searchkey)
    AutoCompleteTextView keyWorldsView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;
    @BindView(R.id.linear_poi)
    LinearLayout linearPoi;
    /**
     * Set to this in onCreate and used as the context and listener everywhere after.
     */
    public Activity_RturnCar instance = null;
    /**
     * Backs the station grid; each map holds "address", "lat" and "lng" strings.
     */
    public ArrayList<Map<String, String>> listData = new ArrayList<Map<String, String>>();
    private SimpleAdapter gridAdapter;
    /**
     * Backs the history list; each map holds "name", "address" and "stationId" strings.
     */
    public List<Map<String, String>> myListData = new ArrayList<Map<String, String>>();
    private SimpleAdapter myAdapter;
    private PoiSearch mPoiSearch = null;
    private SuggestionSearch mSuggestionSearch = null;
    /**
     * Page number sent with every keyword search: 0 for a new search and raised by one on each
     * load-more request. onGetPoiResult reads it to choose between replacing and appending.
     */
    private int loadIndex = 0;
    private boolean poiFlg = false;
    private Adapte_BaiDuPoi adapte_baiDuPoi;
    /**
     * Holds only the page most recently returned by the search, not every result shown.
     */
    private List<PoiInfo> poiInfos;
    private LiteUser liteUser;
    private PresenterI presenterI;
    /**
     * orderId is set only when the starting intent carries "orderId"; stationId is set by a tap on
     * the history list and read by changeBackStation.
     */
    String orderId;
    String stationId;

    /**
     * Last network state passed to onNetChange; -1 is the value that blocks requests, and it
     * starts at 0.
     */
    public int NETCHANGE = 0;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Each of 1, 0 and -1 is stored, with -1 also showing the ERRORNET message; any other
        // value leaves NETCHANGE as it was.
        switch (netMobile) {
            case 1:
                NETCHANGE = netMobile;
                break;
            case 0:
                NETCHANGE = netMobile;
                break;
            case -1:
                NETCHANGE = netMobile;
                T.showToast(MyApplication.ERRORNET, Activity_RturnCar.this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_returncar);
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);
        // liteUser is set, and the station query sent, only when a LiteUser row exists.
        // clearHistoryStation and changeBackStation also read liteUser, so they depend on this
        // branch having run.
        if (DataSupport.findFirst(LiteUser.class) != null) {
            liteUser = DataSupport.findFirst(LiteUser.class);
            queryStationByCityAndUserId();
        }
        // An incoming orderId puts the screen in change-station mode: returncarTxtTqcwd goes to
        // MyUtils.end, and every later navigation and history pick forwards orderId.
        if (getIntent().getStringExtra("orderId") != null) {
            orderId = getIntent().getStringExtra("orderId");
            MyUtils.end(returncarTxtTqcwd);
            ALog.i("orderId======" + orderId);
        }
        // Views are already bound at this point; the grid and list adapters built here may wrap
        // still-empty lists, and getData builds them again once the station reply fills the lists.
        initView();
        initPOI();
        initGridView();
        initMyListView();
    }

    /**
     * @desc:初始化POI
     */
    private void initPOI() {
        // 初始化搜索模块，注册事件监听
        mPoiSearch = PoiSearch.newInstance();
        // Registering this activity means keyword and suggestion replies arrive in onGetPoiResult
        // and onGetSuggestionResult.
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);

    }

    private void initView() {
        // The same field feeds both onEditorAction, which starts searches, and afterTextChanged,
        // which switches between the station views and the results panel.
        returncarEditSearch.setOnEditorActionListener(instance);
        returncarEditSearch.addTextChangedListener(instance);
        // Pull-to-refresh is disabled, so the swipe layout only wraps the results; the color
        // applies only to its indicator.
        swipeLoadDataLayout.setEnabled(false);
        //设置颜色主题
        swipeLoadDataLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapte_baiDuPoi = new Adapte_BaiDuPoi(R.layout.item_baidupoi);
        adapte_baiDuPoi.setNotDoAnimationCount(1);
        adapte_baiDuPoi.openLoadAnimation();
        // Tying load-more to recyclerview makes scrolling to the end of the results call
        // onLoadMoreRequested.
        adapte_baiDuPoi.setOnLoadMoreListener(instance, recyclerview);
        recyclerview.setAdapter(adapte_baiDuPoi);
        adapte_baiDuPoi.setOnItemChildClickListener(instance);
    }

    @OnClick({R.id.returncar_edit_search, R.id.returncar_txt_close, R.id.returncar_txt_tqcwd, R.id.returncar_txt_qtwd, R.id.returncar_txt_clear, R.id.returncar_txt_wdClear})
    public void onViewClicked(View view) {
        // This branch does not return, so a close tap still reaches the check below and, with
        // NETCHANGE at -1, shows the network message as well.
        if (view.getId() == R.id.returncar_txt_close) {
            instance.finish();
        }
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, Activity_RturnCar.this);
        } else {
            // Taps on close and on returncarTxtTqcwd match no case here and do nothing further.
            switch (view.getId()) {
                case R.id.returncar_edit_search:
                    MyUtils.end(scrollView);
                    MyUtils.start(linearPoi);
                    break;
                case R.id.returncar_txt_qtwd:
                    // The bundle carries orderId only when the starting intent had one, so
                    // Activity_OtherSites stays in the same mode; this activity is then passed to
                    // finishActivity.
                    Bundle mBundle = new Bundle();
                    if (getIntent().getStringExtra("orderId") != null) {
                        mBundle.putString("orderId", orderId);
                    }
                    MyUtils.startActivityForResult(this, Activity_OtherSites.class, mBundle);
                    MyApplication.getApplication().finishActivity(instance);
                    break;
                case R.id.returncar_txt_clear:
                    // Asks the server to clear history, and the reply (tag 20008) empties the
                    // grid; the wdClear case below empties only the local history list, with no
                    // request.
                    clearHistoryStation();
                    break;
                case R.id.returncar_txt_wdClear:
                    myListData.clear();
                    // The emptied list is attached again, and the adapter is told its data
                    // changed.
                    myListView.setAdapter(myAdapter);
                    myAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Searches within MyApplication.CITY for the given text and asks for page loadIndex; the reply
     * arrives in onGetPoiResult.
     */
    public void searchButtonProcess(String keystr) {
        // 发起检索请求
        mPoiSearch
                .searchInCity((new PoiCitySearchOption())
                        .city(MyApplication.CITY)
                        .keyword(keystr)
                        .pageNum(loadIndex));

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean isSearch = false;
        boolean netConnect = isNetConnect();
        // Both the search action and a plain enter key are handled and return true, even when the
        // field is empty or there is no network, so the key is consumed; other actions return
        // false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {// 3：Search；0：回车
            if (returncarEditSearch.getText().length() > 0) {
                if (netConnect) {
                    // Resets paging before a new keyword: after pages 0 to 2 were loaded,
                    // loadIndex is 2 and goes back to 0, and the old rows are removed.
                    if (poiInfos != null) {
                        loadIndex = 0;
                        poiInfos.clear();
                        adapte_baiDuPoi.setNewData(poiInfos);
                        adapte_baiDuPoi.notifyDataSetChanged();
                    }
                    searchButtonProcess(returncarEditSearch.getText().toString());
                } else {
                    T.showToast("请检查网络连接", this);
                }
            } else {
                T.showToast("请输入要搜索的目的地", instance);
            }
            isSearch = true;
        }
        return isSearch;
    }

    @Override
    protected void onDestroy() {
        // The search objects created in initPOI during onCreate are destroyed here, before the
        // superclass teardown.
        mPoiSearch.destroy();
        mSuggestionSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onGetPoiResult(PoiResult result) {

        // On no result the adapter's load-more is ended, so a load-more that runs past the last
        // page stops asking for pages.
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            T.showToast("未找到结果", instance);

            adapte_baiDuPoi.loadMoreEnd();
            return;
        }
        // Error codes other than NO_ERROR, RESULT_NOT_FOUND and AMBIGUOUS_KEYWORD end here with no
        // change and no message.
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            poiInfos = result.getAllPoi();
            // A new search resets loadIndex to 0 and empties the adapter first, so page 0 replaces
            // the emptied list and later pages are appended. loadMoreComplete lets the next scroll
            // to the end request another page.
            if (loadIndex > 0) {
                adapte_baiDuPoi.addData(poiInfos);
                adapte_baiDuPoi.loadMoreComplete();
            } else {
                adapte_baiDuPoi.setNewData(poiInfos);
            }
            adapte_baiDuPoi.notifyDataSetChanged();
            // The keyboard is hidden after every page that loads without error, including appended
            // pages.
            InputMethodManager imm = (InputMethodManager) instance.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(returncarEditSearch.getWindowToken(), 0);
        } else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

            // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
            String strInfo = "在";
            // Every suggested city is followed by a comma, so cities A and B give "在A,B,找到结果"; no
            // rows are added in this case.
            for (CityInfo cityInfo : result.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += "找到结果";
            T.showToast(strInfo, instance);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
        if (result.error != SearchResult.ERRORNO.NO_ERROR) {
            T.showToast("抱歉，未找到结果", instance);
        } else {
            T.showToast(result.getName() + ": " + result.getAddress(), instance);
        }
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult res) {
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult res) {
        // Suggestion replies are received, but nothing is done with them whether they are null or
        // not.
        if (res == null || res.getAllSuggestions() == null) {
            return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Empty text restores the station views, resets loadIndex and removes the results;
        // non-empty text swaps to the results panel without starting a search.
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
        // position indexes the adapter's current data, whose items are the PoiInfo objects set
        // from search pages.
        PoiInfo info = (PoiInfo) adapter.getData().get(position);
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("poiInfo", info);
        if (getIntent().getStringExtra("orderId") != null) {
            mBundle.putString("orderId", orderId);
        }
        MyUtils.startActivityForResult(this, Activity_SearchTJList.class, mBundle);
        // The next screen is started first, and only then is this activity handed to
        // finishActivity.
        MyApplication.getApplication().finishActivity(instance);

    }

    @Override
    public void onLoadMoreRequested() {
        // The page number goes up at once, but the search runs 300 ms later with the field's text
        // as it reads then; after page 0, the first load-more asks for page 1.
        loadIndex++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                searchButtonProcess(returncarEditSearch.getText().toString());
            }
        }, 300L);
    }

    public void queryStationByCityAndUserId() {
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, Activity_RturnCar.this);
        } else {
            // Sends city and skey only, since userId is just logged; getData handles the reply
            // under the same number, 20007.
            Map<String, String> params = new HashMap();
            params.put("city", MyApplication.CITY);
            params.put("skey", liteUser.getSkey());
            ALog.i("userId=========" + liteUser.getUserId() + "==========city====" + MyApplication.CITY);
            presenterI.setData(20007, ModelImpl.Method_POST, YYUrl.STATIONBYCITYANDUSERID, params);
        }
    }

    /**
     * 清除历史
     */
    public void clearHistoryStation() {
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, Activity_RturnCar.this);
        } else {
            Map<String, String> params = new HashMap();
            // The reply is matched in getData under 20008; userId is sent as a decimal string.
            params.put("skey", liteUser.getSkey());
            params.put("userId", "" + liteUser.getUserId());
            ALog.i("userId=========" + liteUser.getUserId());
            presenterI.setData(20008, ModelImpl.Method_POST, YYUrl.HISTORYSTATIONBYUSERID, params);
        }
    }

    /**
     * 终点站修改
     */
    public void changeBackStation(String orderId) {
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, Activity_RturnCar.this);
        } else {
            Map<String, String> params = new HashMap();
            params.put("skey", liteUser.getSkey());
            params.put("orderId", orderId);
            // stationId comes from the last history-list tap; if there was none, the concatenation
            // sends the text "null". The reply is matched under 10053.
            params.put("stationId", "" + stationId);
            presenterI.setData(10053, ModelImpl.Method_POST, YYUrl.CHANGEBACKSTATION, params);
        }
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        // The cases use the same numbers passed to presenterI.setData by the three request
        // methods; any other tag is only logged.
        switch (tag) {
            case 20008:
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                // On errno 0, clearing history empties the grid's listData, not the history list,
                // and shows the server's message; other errno values show nothing.
                if (baseResBean.errno == 0) {
                    listData.clear();
                    gridView.setAdapter(gridAdapter);
                    gridAdapter.notifyDataSetChanged();
                    T.showToast(baseResBean.error, instance);
                }
                break;
            case 20007:
                // A nonzero errno shows the server's error text. On success, items are appended to
                // listData and myListData without clearing them first.
                StationByCity stationByCity = JsonUtils.getArrJson(data, StationByCity.class);
                if (stationByCity.errno == 0) {
                    // The label shows otherStations from the reply in parentheses.
                    returncarTxtQtwd.setText("其他网点(" + stationByCity.returnContent.otherStations + ")");
                    for (int i = 0; i < stationByCity.returnContent.hiList.size(); i++) {
                        Map<String, String> mapData = new ArrayMap<String, String>();
                        mapData.put("address", stationByCity.returnContent.hiList.get(i).stationName);
                        mapData.put("lat", stationByCity.returnContent.hiList.get(i).lat);
                        mapData.put("lng", stationByCity.returnContent.hiList.get(i).lng);
                        listData.add(mapData);
                    }
                    // The grid adapter is rebuilt over the filled listData, and initMyListView
                    // does the same for the history list below.
                    initGridView();
                    for (int i = 0; i < stationByCity.returnContent.orderInfos.size(); i++) {
                        Map<String, String> mapData = new ArrayMap<String, String>();
                        mapData.put("address", stationByCity.returnContent.orderInfos.get(i).history_station_address);
                        mapData.put("name", stationByCity.returnContent.orderInfos.get(i).history_station_name);
                        mapData.put("stationId", stationByCity.returnContent.orderInfos.get(i).stationId + "");
                        myListData.add(mapData);
                    }
                    initMyListView();
                } else {
                    T.showToast(stationByCity.error, instance);
                }
                break;
            case 10053:
                BaseResBean baseResBean1 = JsonUtils.getArrJson(data, BaseResBean.class);
                // On success the server message is shown and the screen finishes; other errno
                // values leave it open with no message.
                if (baseResBean1.errno == 0) {
                    T.showToast(baseResBean1.error, instance);
                    instance.finish();
                }
                break;
        }
    }

    @Override
    public void getError(int tag, String msg) {
        ALog.i("getError====" + msg + "-==========tag====" + tag);
        // Every failed request, whatever its tag, shows the same network message.
        T.showToast(MyApplication.ERRORNET, instance);
    }

    private void initMyListView() {
        // Only "name" and "address" are shown; "stationId" stays in the map for the click handler.
        myAdapter = new SimpleAdapter(this, myListData,
                R.layout.mylistview_item, new String[]{"name", "address"},
                new int[]{R.id.item_mylist_name, R.id.item_mylist_address});
        myListView.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The stored id is parsed and turned back into text, so "07" becomes "7", and a
                // value that is not an integer throws NumberFormatException.
                stationId = "" + Integer.valueOf(myListData.get(position).get("stationId"));
                // With an orderId the change is posted to the server; without one only a success
                // message is shown and nothing is sent.
                if (!TextUtils.isEmpty(orderId)) {
                    ALog.i("orderId=====" + orderId);
                    changeBackStation(orderId);
                } else {
                    T.showToast("站点修改成功", instance);
                }
            }
        });
    }

    private void initGridView() {
        // The grid shows only "address", while lat and lng travel in the bundle when an item is
        // picked.
        gridAdapter = new SimpleAdapter(this, listData, R.layout.gridview_item_ruturncar, new String[]{"address"}, new int[]{R.id.grid_item_name});
        gridView.setAdapter(gridAdapter);
        gridAdapter.notifyDataSetChanged();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes listData directly, which matches the grid because the adapter
                // wraps that same list.
                T.showToast("点击GridItem" + listData.get(position).get("address"), instance);
                Bundle mBundle = new Bundle();
                mBundle.putString("address", listData.get(position).get("address"));
                mBundle.putString("lat", listData.get(position).get("lat"));
                mBundle.putString("lng", listData.get(position).get("lng"));
                if (getIntent().getStringExtra("orderId") != null) {
                    mBundle.putString("orderId", orderId);
                }
                MyUtils.startActivityForResult(instance, Activity_SearchTJList.class, mBundle);
                MyApplication.getApplication().finishActivity(instance);
            }
        });
    }

}
