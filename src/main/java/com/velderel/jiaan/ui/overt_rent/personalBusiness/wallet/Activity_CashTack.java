/*
 * Shows one of two server-loaded histories in a pull-to-refresh list: deposit records, or coin
 * trade records when the "key" intent extra is "ayb". onCreate reads the first stored LiteUser,
 * sets up the title and adapter for the chosen mode, and after a one-second delay calls
 * getForegiftsRecordListData. Pull-down refresh and the reload view reach that same method. It
 * posts skey and userId through the presenter with a numeric tag. getData and getError, the ViewI
 * callbacks this activity hands to the presenter as itself, switch on that tag to pick a parser
 * and adapter and set the swipe layout's status. NETCHANGE, kept by onNetChange, makes loads stop
 * early while the network value is -1.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_AybTake;
import com.velderel.jiaan.adapter.Adapter_CashTack;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.ForegiftsRecord;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.UserFitchewCoinHistoryBen;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import com.ganxin.library.SwipeLoadDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 押金记录 / 艾鼬币记录
 */

public class Activity_CashTack extends BaseActivity implements SwipeLoadDataLayout.OnReloadListener, SwipeRefreshLayout.OnRefreshListener, ViewI {
    @BindView(R.id.img_xiaoxi)
    ImageView imgXiaoxi;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    /**
     * Set to this activity in onCreate and then used as the listener, the toast context and the
     * presenter's view.
     */
    public Activity_CashTack instance = null;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;
    private Adapter_CashTack adapter_cashTack;
    private Adapter_AybTake adapter_aybTake;
    private PresenterI presenterI;
    /**
     * Mode selector taken from the intent. An empty or missing extra is replaced with "yjjl" in
     * initView, so it is never null by the time a request is built.
     */
    private String key;
    private LiteUser liteUser;
    private List<Map<String, String>> listData = new ArrayList();
    /**
     * Last value seen by onNetChange, 0 until the first report. Only -1 stops
     * getForegiftsRecordListData.
     */
    public int NETCHANGE = 0;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Values 1 and 0 are only recorded. -1 also sets status 14 and warns, the same as a
        // blocked load does. Any other value leaves NETCHANGE unchanged.
        switch (netMobile) {
            case 1:
            case 0:
                NETCHANGE = netMobile;
                break;
            case -1:
                NETCHANGE = netMobile;
                swipeLoadDataLayout.setStatus(14);
                T.showWarningToast(MyApplication.ERRORNET, instance);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);
        swipeLoadDataLayout.setStatus(10);
        // Without a stored user, none of the listeners, adapters or loads are set up, and the
        // layout stays at status 10 from the line above.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            key = getIntent().getStringExtra("key");
            initView();
            // The first load runs one second later on a Handler of the main thread, not inside
            // onCreate itself.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getForegiftsRecordListData();
                }
            }, 1000);
        }
    }

    private void initView() {
        MyUtils.end(txtSeve);
        MyUtils.end(imgXiaoxi);
        swipeLoadDataLayout.setOnRefreshListener(instance);
        swipeLoadDataLayout.setColorSchemeColors(getResources().getColor(R.color.titlebar_background)); // 设置SwipeRefreshLayout进度条颜色
        //初始化列表
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        swipeLoadDataLayout.setOnReloadListener(instance);
        // A non-empty key selects the coin title and Adapter_AybTake. Otherwise key becomes "yjjl"
        // and is passed to the deposit adapter. Either way only one of the two adapter fields is
        // created.
        if (!TextUtils.isEmpty(key)) {
            txtPublic.setText("艾鼬币记录");
            adapter_aybTake = new Adapter_AybTake(R.layout.item_cashtack);
            //屏蔽第一次加载动画
            adapter_aybTake.setNotDoAnimationCount(1);
            adapter_aybTake.openLoadAnimation();
            recyclerview.setAdapter(adapter_aybTake);
        } else {
            key = "yjjl";
            txtPublic.setText("押金记录");
            adapter_cashTack = new Adapter_CashTack(R.layout.item_cashtack, key);
            //屏蔽第一次加载动画
            adapter_cashTack.setNotDoAnimationCount(1);
            adapter_cashTack.openLoadAnimation();
            recyclerview.setAdapter(adapter_cashTack);
        }
        swipeLoadDataLayout.setOnReloadListener(instance);
    }

    @OnClick({R.id.layout_public_back, R.id.txt_seve})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;
        }
    }

    @Override
    public void onReload(View v, int status) {
        getForegiftsRecordListData();
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getForegiftsRecordListData();
            }
        }, 1000);
    }


    private void getForegiftsRecordListData() {
        // Uses the same status 14 that onNetChange sets for -1, so an offline load and an offline
        // report leave the layout alike.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            swipeLoadDataLayout.setStatus(14);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        // userId is turned into text by concatenating it with an empty string, because the params
        // map holds only strings.
        params.put("userId", liteUser.getUserId() + "");
        // Only the exact key "ayb" asks for coin history under tag 20036. Every other key, "yjjl"
        // included, asks for deposit records under tag 20001. getData tells the two replies apart
        // by this tag.
        if (key.equals("ayb")) {
            presenterI.setData(20036, ModelImpl.Method_POST, YYUrl.USERFITCHEWCOINHISTORY, params);
        } else {
            presenterI.setData(20001, ModelImpl.Method_POST, YYUrl.QUERYFOREGIFTSRECORD, params);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void getData(final int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        switch (tag) {
            case 20001:
                // The deposit list goes to the adapter unchecked, so an empty foregiftInfos still
                // ends in status 11, unlike the coin branch below.
                ForegiftsRecord foregiftsRecord = JsonUtils.getArrJson(data, ForegiftsRecord.class);
                if (foregiftsRecord.errno == 0) {
                    adapter_cashTack.setNewData(foregiftsRecord.returnContent.foregiftInfos);
                    swipeLoadDataLayout.setStatus(11);
                } else {
                    swipeLoadDataLayout.setStatus(12);
                }
                break;
            case 20036:
                UserFitchewCoinHistoryBen userFitchewCoinHistoryBen = JsonUtils.getArrJson(data, UserFitchewCoinHistoryBen.class);
                // An empty coin list shows status 12, like a failed deposit load. A nonzero errno
                // also sets 12.
                if (userFitchewCoinHistoryBen.errno == 0) {
                    if (userFitchewCoinHistoryBen.returnContent.fitchewCoinTradesList.size() > 0) {
                        adapter_aybTake.setNewData(userFitchewCoinHistoryBen.returnContent.fitchewCoinTradesList);
                        swipeLoadDataLayout.setStatus(11);
                    } else {
                        swipeLoadDataLayout.setStatus(12);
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
        // A failure of either request, whatever its tag, ends in status 13.
        swipeLoadDataLayout.setStatus(13);
    }

}
