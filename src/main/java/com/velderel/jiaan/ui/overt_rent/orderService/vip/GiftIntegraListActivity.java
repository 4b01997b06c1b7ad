/*
 * Shows a two-column list of gifts that can be bought with points, loaded page by page through a
 * pull-to-refresh layout, and lets the user redeem one. onCreate binds the views, loads the stored
 * user and sets up the list; refresh and load-more call getGiftIntegralList, whose reply comes
 * back through getData under tag 10070 and either replaces or appends rows. Tapping an item child
 * opens a bottom input popup, whose callback onEditTextString fills convertGiftMap and sends the
 * redeem request under tag 10071. page_no is shared by the refresh callbacks, the reply handler
 * and the failure path, which all read it to tell a first page from a later one.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.vip;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.GifIntegraListAdapter;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.GiftIntegralList;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.utils.TimeDateUtil;
import com.velderel.jiaan.view.ViewI;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 礼物兑换
 */
public class GiftIntegraListActivity extends BaseActivity implements ViewI, BaseQuickAdapter.OnItemChildClickListener, CustomEditTextBottomPopup.CustomEditTextI {

    @BindView(R.id.drawer_indicator)
    ImageView drawerIndicator;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_home)
    TextView txtHome;
    @BindView(R.id.layout_public_text)
    RelativeLayout layoutPublicText;
    @BindView(R.id.img_xiaoxi)
    ImageView imgXiaoxi;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.layout_public_img)
    RelativeLayout layoutPublicImg;
    @BindView(R.id.title)
    LinearLayout title;

    /**
     * First stored LiteUser row; supplies skey and userId for every request and stays null when no
     * row is stored.
     */
    private LiteUser liteUser;
    private PresenterI presenterI;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private GifIntegraListAdapter gifIntegraListAdapter;
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;

    /**
     * 1-based page counter: onLoadMore raises it before the request and finishFailedListRequest
     * lowers it again on failure, e.g. page 2 goes to 3, and a failed load returns it to 2 so the
     * next pull retries page 3.
     */
    private int page_no = 1;
    @BindView(R.id.nodata)
    RelativeLayout nodata;
    /**
     * Reused for every redemption; onEditTextString clears it before convertGiftOfUserId adds the
     * common keys, so fields from an earlier redemption are not sent again.
     */
    Map<String, String> convertGiftMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giftintegra);
        ButterKnife.bind(this);
        presenterI = new PresenterImpl(this);
        // Only assigned when a user row exists; otherwise liteUser keeps its null default.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }

        txtSeve.setText("积分纪录");
        txtPublic.setText("积分兑换");

        initViewData();
        initLinearView();
    }

    //初始化监听按钮
    private void initLinearView() {
        layoutPublicBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txtSeve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.startActivity(UserIntegralListActivity.class, GiftIntegraListActivity.this);
            }
        });

    }

    private void initViewData() {
        // Two columns, scrolling vertically, not reversed.
        GridLayoutManager layoutManagerRight = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManagerRight);

        gifIntegraListAdapter = new GifIntegraListAdapter(R.layout.item_giftintegra);
        gifIntegraListAdapter.setNotDoAnimationCount(1);
        gifIntegraListAdapter.openLoadAnimation();
        recyclerView.setAdapter(gifIntegraListAdapter);
        // Child-view clicks in each item go to onItemChildClick on this activity.
        gifIntegraListAdapter.setOnItemChildClickListener(this);
        twinklingRefreshLayout.startRefresh();
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            //下拉刷新回调接口
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting to 1 makes getData replace the adapter data instead of appending to
                // it.
                page_no = 1;
                getGiftIntegralList(page_no);
            }

            //上拉加载后回调接口
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Raised before the request so getData sees a page above 1 and appends the rows.
                page_no++;
                getGiftIntegralList(page_no);
            }
        });
    }

    //获取礼品列表
    private void getGiftIntegralList(int page_no) {

        // Pages are fixed at 10 rows; the page number is sent as a decimal string.
        Map<String, String> map = new HashMap<>();
        map.put("skey", liteUser.getSkey());
        map.put("userId", "" + liteUser.getUserId());
        map.put("page_size", "10");
        map.put("page_no", "" + page_no);
        // Tag 10070 sends the reply to the list branch of getData and a failure to
        // finishFailedListRequest.
        presenterI.setData(10070, ModelImpl.Method_POST, YYUrl.getGiftIntegralList, map);

    }

    //兑换礼物
    private void convertGiftOfUserId(String type, String dId, String gName) {
        // Adds the credential and gift fields on top of whatever onEditTextString left in the map;
        // the dId argument is sent under the key gId.
        convertGiftMap.put("skey", liteUser.getSkey());
        convertGiftMap.put("userId", "" + liteUser.getUserId());
        convertGiftMap.put("type", type);
        convertGiftMap.put("gId", dId);
        convertGiftMap.put("gName", gName);

        // Tag 10071 sends the reply to the redeem branch of getData; getError only logs a failure
        // for this tag.
        presenterI.setData(10071, ModelImpl.Method_POST, YYUrl.convertGiftOfUserId, convertGiftMap);
    }

    //网络请求方法
    @Override
    public void getData(int tag, String data) {
        ALog.i("tag====" + tag + "======data=====" + data);

        switch (tag) {
            case 10070: {
                // A nonzero errno shows the server message and unwinds the spinner and page count
                // the same way a network failure does.
                GiftIntegralList giftIntegralList = JsonUtils.getArrJson(data, GiftIntegralList.class);
                if (giftIntegralList.errno != 0) {
                    T.showShort(this, giftIntegralList.error);
                    finishFailedListRequest();
                    return;
                }
                // The no-data view follows this response's rows; an empty later page does not show it.
                if (giftIntegralList.getReturnContent().getRows().size() == 0) {
                    if (page_no == 1) {
                        MyUtils.start(nodata);
                    }
                } else {
                    MyUtils.end(nodata);
                }

                // Page 1 replaces the list and ends the refresh; later pages are appended and end
                // the load-more, with a toast when that page came back empty.
                if (page_no == 1) {
                    gifIntegraListAdapter.setNewData(giftIntegralList.getReturnContent().getRows());
                    twinklingRefreshLayout.finishRefreshing();
                } else {
                    gifIntegraListAdapter.addData(giftIntegralList.getReturnContent().getRows());
                    twinklingRefreshLayout.finishLoadmore();
                    if (giftIntegralList.getReturnContent().getRows().size() == 0) {
                        T.showShort(GiftIntegraListActivity.this, "暂无纪录");
                    }

                }
                break;
            }
            case 10071: {
                // The server's message is shown whether or not the redemption worked; only errno 0
                // starts a refresh so the list is reloaded.
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                T.showShort(this, baseResBean.error);
                if (baseResBean.errno == 0) {
                    twinklingRefreshLayout.startRefresh();
                }
                break;
            }
        }
    }

    //网络请求错误
    @Override
    public void getError(int tag, String msg) {
        // Failures are logged. A failed list request finishes its spinner and steps the page back.
        ALog.i("tag====" + tag + "======msg=====" + msg);
        if (tag == 10070) {
            finishFailedListRequest();
        }
    }

    /**
     * On page 1 only the refresh spinner is stopped; on later pages the increment from onLoadMore
     * is undone so the same page is requested again.
     */
    private void finishFailedListRequest() {
        if (page_no == 1) {
            twinklingRefreshLayout.finishRefreshing();
        } else {
            page_no--;
            twinklingRefreshLayout.finishLoadmore();
        }
    }

    //礼品兑换按钮点击事件
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter's data at the clicked position.
        final GiftIntegralList.ReturnContentBean.RowsBean rowsBean = (GiftIntegralList.ReturnContentBean.RowsBean) adapter.getData().get(position);

        // Checks run in order: a click flag of 1 blocks first, then zero stock, e.g. click 0 with
        // gNums 0 shows the stock message; only when both pass does the popup open.
        if (rowsBean.getClick() == 1) {
            T.showShort(this, "积分不足或已兑完");
        } else if (rowsBean.getGNums() == 0) {
            T.showShort(this, "当前" + rowsBean.getGName() + "数量为" + rowsBean.getGNums() + "无法进行兑换！");
        } else {
            // The activity is passed both as context and as the callback, and the row comes back
            // unchanged in onEditTextString.
            new XPopup.Builder(this)
                    .autoOpenSoftInput(true)
                    .asCustom(new CustomEditTextBottomPopup(this, this, rowsBean)).show();

        }
    }

    //自定义底部对话框回调，自定义输入框回调
    @Override
    public void onEditTextString(String editString, GiftIntegralList.ReturnContentBean.RowsBean rowsBean) {
        // Cleared first so that only gType 4 requests carry the user's name, id, phone, the typed
        // text as address and a timestamp; other types send only the common fields.
        convertGiftMap.clear();
        if (rowsBean.getGType() == 4) {//实体商品
            convertGiftMap.put("uName", liteUser.getName());
            convertGiftMap.put("uId", String.valueOf(liteUser.getUserId()));
            convertGiftMap.put("uPhone", liteUser.getMobile());
            convertGiftMap.put("uAddress", editString);
            convertGiftMap.put("createTime", TimeDateUtil.getNowTime());
        }

        // Type and dId are sent as decimal strings alongside the gift name.
        convertGiftOfUserId(String.valueOf(rowsBean.getGType()), String.valueOf(rowsBean.getDId()), rowsBean.getGName());
    }
}
