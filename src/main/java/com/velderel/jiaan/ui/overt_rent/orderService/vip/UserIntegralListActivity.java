/*
 * Shows the stored user's points history as a paged list. A pull refresh resets page_no to 1 and
 * replaces the list; a pull up raises page_no and appends. Each page is a POST of skey, userId,
 * page_size 10 and page_no. On a failed later page, getData and getError close the spinners and
 * lower page_no, so the next pull up asks for that page again.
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
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.UserIntegraListAdapterTwo;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.UserIntegraListModel;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 积分历史
 */
public class UserIntegralListActivity extends BaseActivity implements ViewI {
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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    /**
     * This presenter takes only the activity, unlike the two-argument one on the member screen.
     */
    private PresenterI presenterI;
    private UserIntegraListAdapterTwo userIntegraListAdapter;
    /**
     * The page asked for next: 1 after a refresh, raised by each load more and lowered when that
     * page fails. For example, a failed page 3 sets it back to 2, so the next pull up requests 3
     * again.
     */
    private int page_no = 1;
    private LiteUser liteUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userintegralist);
        ButterKnife.bind(UserIntegralListActivity.this);
        presenterI = new PresenterImpl(this);
        // getUserIntegralList reads skey and userId from this stored user; without one, the first
        // refresh closes the screen.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        // Starts with the refresh spinner; initViewLinear installs the listener that loads page 1
        // just after.
        twinklingRefreshLayout.startRefresh();
        initViewLinear();
    }

    private void initViewLinear() {
        MyUtils.end(txtSeve);
        txtPublic.setText("积分历史");
        // Turns off the over-scroll bounce of the refresh layout.
        twinklingRefreshLayout.setEnableOverScroll(false);
        GridLayoutManager layoutManagerRight = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManagerRight);
        userIntegraListAdapter = new UserIntegraListAdapterTwo(R.layout.item_userintegra_convert);
        userIntegraListAdapter.setNotDoAnimationCount(1);
        userIntegraListAdapter.openLoadAnimation();
        recyclerView.setAdapter(userIntegraListAdapter);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page_no = 1;
                getUserIntegralList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                page_no++;
                getUserIntegralList();
            }


        });
        layoutPublicBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * With no stored user it closes the screen instead of sending; otherwise it posts under tag
     * 10072 with the page size fixed at 10.
     */
    private void getUserIntegralList() {
        if (liteUser == null) {
            finish();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("skey", liteUser.getSkey());
        map.put("userId", liteUser.getUserId() + "");
        map.put("page_size", "10");
        map.put("page_no", page_no + "");
        presenterI.setData(10072, ModelImpl.Method_POST, YYUrl.getUserIntegralList, map);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        // Parses every reply as the list model without checking tag; this screen sends only the
        // one request type.
        UserIntegraListModel userIntegraListModel = JsonUtils.getArrJson(data, UserIntegraListModel.class);
        // On a nonzero errno, the spinners are finished and a failed later page is rolled back, then the method returns.
        if (userIntegraListModel.errno != 0) {
            T.showShort(UserIntegralListActivity.this, userIntegraListModel.error);
            twinklingRefreshLayout.finishRefreshing();
            if (page_no > 1) {
                page_no--;
                twinklingRefreshLayout.finishLoadmore();
            }
            return;
        }
        // Page 1 replaces the list and ends the refresh spinner. Later pages append and end the
        // load-more spinner, and an empty later page shows a notice while page_no stays on it, so
        // the next pull up asks for the page after.
        if (page_no == 1) {
            userIntegraListAdapter.setNewData(userIntegraListModel.getReturnContent().getRows());
            twinklingRefreshLayout.finishRefreshing();
        } else {
            userIntegraListAdapter.addData(userIntegraListModel.getReturnContent().getRows());
            twinklingRefreshLayout.finishLoadmore();
            if (userIntegraListModel.getReturnContent().getRows().size() == 0) {
                T.showShort(UserIntegralListActivity.this, "暂无纪录");
            }
        }
    }

    @Override
    public void getError(int tag, String msg) {
        // Does the same rollback as the errno path in getData but shows no message; it calls
        // finishRefreshing even when a load more failed.
        twinklingRefreshLayout.finishRefreshing();
        if (page_no > 1) {
            page_no--;
            twinklingRefreshLayout.finishLoadmore();
        }
    }
}
