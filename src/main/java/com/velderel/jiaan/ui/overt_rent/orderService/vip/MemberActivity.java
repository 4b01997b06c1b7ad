/*
 * Shows the stored user's membership points screen: avatar, name, level, score bar, star rating,
 * sign-in state and a grouped list of levels. A pull refresh posts the user's skey and userId
 * under tag 10068, and getData hands a reply with errno 0 to initViewData, which fills every view
 * and rebuilds the list. The sign-in text posts under tag 10069 only while isSign is 0, and a
 * successful reply triggers a fresh info load. The returnContentBean field is shared state: only a
 * successful info reply sets it, and the views and click handlers read it. The isPb flag decides
 * whether that load animates the score bar.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.vip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.blankj.ALog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.MemberAdapter;
import com.velderel.jiaan.agentweb.CommonWebView;
import com.velderel.jiaan.agentweb.fragment.BaseWebFragment;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.UserIntegralInfoOfModel;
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
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.willy.ratingbar.RotationRatingBar;

import java.util.HashMap;
import java.util.Map;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import org.litepal.LitePal;

/**
 * 会员模块----个人信息
 */
public class MemberActivity extends BaseActivity implements MemberAdapter.OnSuperTextViewClickListener, ViewI, PresenterImpl.UpdateAppI {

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
    @BindView(R.id.userThum)
    ImageView userThum;
    @BindView(R.id.text_userInfo)
    SuperTextView textUserInfo;
    @BindView(R.id.pb)
    ZzHorizontalProgressBar pb;
    @BindView(R.id.text_score)
    SuperTextView textScore;
    @BindView(R.id.text_scoreMax)
    SuperTextView textScoreMax;
    @BindView(R.id.text_levelContentUrl)
    SuperTextView textLevelContentUrl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sticky_layout)
    StickyHeaderLayout stickyLayout;
    @BindView(R.id.twinklingRefreshLayout)
    TwinklingRefreshLayout twinklingRefreshLayout;
    @BindView(R.id.rotationratingbar_main)
    RotationRatingBar rotationratingbarMain;
    /**
     * A new adapter replaces this one on every successful info load; onSuperTextClick reads it to
     * toggle groups.
     */
    private MemberAdapter memberAdapter;
    private PresenterI presenterI;
    /**
     * First locally stored user; its skey and userId go into both POST requests, and it stays null
     * when no user is stored.
     */
    private LiteUser liteUser;
    /**
     * Set only from an info reply with errno 0; the sign-in click checks it for null, so taps
     * before the first successful load do nothing.
     */
    private UserIntegralInfoOfModel.ReturnContentBean returnContentBean;
    /**
     * Circle crop with the same fallback image while loading and on failure; both the avatar load
     * and the level icon load use it.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .circleCrop()
            .placeholder(R.mipmap.autu)
            .error(R.mipmap.autu);
    /**
     * When true, initViewData skips the score bar animation; getData sets it after a successful
     * sign-in and onResume clears it.
     */
    private boolean isPb = false;
    /**
     * Intent extra keys for setStartContainerActivity: FRAGMENT holds a fragment class name,
     * BUNDLE that fragment's arguments.
     */
    public static final String FRAGMENT = "fragment";
    public static final String BUNDLE = "bundle";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menber);
        ButterKnife.bind(this);
        presenterI = new PresenterImpl(this, this);
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        txtSeve.setText("积分兑换");
        txtPublic.setText("会员积分");
        // Shows the refresh spinner at start; initViewLinear installs the listener that fetches
        // the data just after this.
        twinklingRefreshLayout.startRefresh();
        initViewLinear();
    }

    private void initAdapterView() {
        // This one-column manager is replaced below by a four-span GroupedGridLayoutManager, which
        // takes the adapter, so it can only be built once memberAdapter exists.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        memberAdapter = new MemberAdapter(this, returnContentBean.getUsLevelList(), this);
        recyclerView.setAdapter(memberAdapter);
        GroupedGridLayoutManager gridLayoutManager = new GroupedGridLayoutManager(this, 4, memberAdapter);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onSuperTextClick(View v, BaseViewHolder holder, int groupPosition) {
        // Toggles the tapped group: an expanded group collapses, and any other group expands.
        if (memberAdapter.isExpand(groupPosition)) {
            memberAdapter.collapseGroup(groupPosition);
        } else {
            memberAdapter.expandGroup(groupPosition);
        }
    }

    private void initViewData() {
        textScoreMax.setRightString("签到");
        textScoreMax.setRightTextIsBold(true);
        Glide.with(this)
                .load(returnContentBean.getUserIcon())
                .apply(requestOptions)
                .into(userThum);
        textUserInfo.setLeftTextIsBold(true);
        textUserInfo.setCenterTextIsBold(true);
        textUserInfo.setLeftString(returnContentBean.getName());
        textUserInfo.setCenterString(returnContentBean.getLevelStr());
        // The level icon arrives as a Drawable and goes to the left of the centre text, not into
        // an ImageView.
        SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                textUserInfo.setCenterTvDrawableLeft(drawable);
            }
        };
        Glide.with(this)
                .load(returnContentBean.getLevelIcon())
                .apply(requestOptions)
                .into(simpleTarget);
        pb.setMax(returnContentBean.getScoreMax());//最大值
        // A worker thread sends progress values 0 up to score minus one with a 1 ms pause between
        // them, and mHandler applies each one on the main thread; with a score of 3 it sends 0, 1
        // and 2.
        if (!isPb) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        for (int i = 0; i < returnContentBean.getScore(); i++) {
                            Thread.sleep(1);
                            mHandler.sendEmptyMessage(i);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
        textScore.setLeftString("当前积分:" + returnContentBean.getScore());
        textScore.setRightString(String.valueOf(returnContentBean.getScoreMax()));
        rotationratingbarMain.setRating(returnContentBean.getLevel());
        textScoreMax.setCenterString(String.valueOf(returnContentBean.getCostIntegral()));
        textScoreMax.setCenterTextIsBold(true);
        textLevelContentUrl.setCenterTextIsBold(true);
        // With isSign 0 the sign-in text is red; any other value uses the secondary text colour,
        // and then a tap sends no request.
        if (returnContentBean.getIsSign() == 0) {
            textScoreMax.setRightTextColor(getResources().getColor(R.color.red));
        } else {
            textScoreMax.setRightTextColor(getResources().getColor(R.color.text_color2));
        }
        // Builds the level list last and then closes the spinner. Outside this method, only a
        // failed request or an info reply with a nonzero errno closes it.
        initAdapterView();
        twinklingRefreshLayout.finishRefreshing();
    }

    private void initViewLinear() {
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getUserIntegralInfoOfUserId();
            }

            @Override
            public void onFinishRefresh() {

            }

        });

        layoutPublicBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sends a sign-in request only when data has loaded and isSign is 0.
        textScoreMax.setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
            @Override
            public void onClickListener() {
                if (returnContentBean != null) {
                    if (returnContentBean.getIsSign() == 0) {
                        signInUser();
                    }
                }
            }
        });
        txtSeve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.startActivity(GiftIntegraListActivity.class, MemberActivity.this);
            }
        });
        textLevelContentUrl.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {

            @Override
            public void onClickListener(SuperTextView view) {
                // Opens a fixed web page: the URL goes in under url_key, and CommonWebView starts
                // with BaseWebFragment's class name and no transition view.
                Bundle mBundle = new Bundle();
                mBundle.putString("url_key", "http://www.rental.example/jfsm.html");
                setStartContainerActivity(MemberActivity.this, BaseWebFragment.class.getCanonicalName(), mBundle, CommonWebView.class, null);
            }
        });
    }

    /**
     * Starts mCls with the fragment name under FRAGMENT and, when it is non-null, bundle under
     * BUNDLE. With a start view it runs a shared-element transition named textTest, a call from
     * API 21, which is why the lint check is suppressed. Without one, as in this activity's only
     * call, it starts normally and overrides the enter and exit animations.
     */
    @SuppressLint("NewApi")
    private void setStartContainerActivity(Activity activity, String fragmentName, Bundle bundle, Class<?> mCls, View startPosition) {
        Intent intent = new Intent(activity, mCls);
        intent.putExtra(FRAGMENT, fragmentName);
        if (bundle != null) {
            intent.putExtra(BUNDLE, bundle);
        }
        if (startPosition != null) {
            ActivityOptions activityOptions =
                    ActivityOptions.makeSceneTransitionAnimation(activity, startPosition, "textTest");
            activity.startActivity(intent, activityOptions.toBundle());
        } else {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
        }
    }

    /**
     * Receives the progress values from the worker thread in initViewData; each message's what is
     * the progress to set. The activity's construction creates it, which ties it to the main
     * thread's looper.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            pb.setProgress(msg.what);
        }
    };

    /**
     * Sends the sign-in POST under tag 10069, which getData switches on.
     */
    private void signInUser() {
        Map<String, String> map = new HashMap<>();
        map.put("skey", liteUser.getSkey());
        map.put("userId", liteUser.getUserId() + "");
        presenterI.setData(10069, ModelImpl.Method_POST, YYUrl.signInUser, map);
    }

    /**
     * Fetches points and level info under tag 10068; each pull refresh calls it, and so does a
     * successful sign-in.
     */
    private void getUserIntegralInfoOfUserId() {
        Map<String, String> map = new HashMap<>();
        map.put("skey", liteUser.getSkey());
        map.put("userId", liteUser.getUserId() + "");
        presenterI.setData(10068, ModelImpl.Method_POST, YYUrl.getUserIntegralInfoOfUserId, map);
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag====" + tag + "======data=====" + data);
        switch (tag) {
            case 10068:
                UserIntegralInfoOfModel userIntegralInfoOfModel = JsonUtils.getArrJson(data, UserIntegralInfoOfModel.class);
                // On a nonzero errno it shows the server error and ends the spinner, and the
                // earlier data stays on screen.
                if (userIntegralInfoOfModel.getErrno() != 0) {
                    T.showShort(this, userIntegralInfoOfModel.getError());
                    twinklingRefreshLayout.finishRefreshing();
                } else {
                    returnContentBean = userIntegralInfoOfModel.getReturnContent();
                    initViewData();
                }
                break;
            case 10069:
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                // The server message shows whether or not sign-in worked; only errno 0 reloads the
                // info, with isPb set so the bar is not animated again.
                T.showShort(this, baseResBean.error);
                if (baseResBean.errno == 0) {
                    isPb = true;
                    getUserIntegralInfoOfUserId();
                }
                break;

        }
    }

    @Override
    public void getError(int tag, String msg) {
        // A failed request for either tag only logs and stops the spinner.
        ALog.i("tag====" + tag + "======msg=====" + msg);
        twinklingRefreshLayout.finishRefreshing();
    }

    @Override
    public void getUpdateAppData(int tag, UpdateAppBean updateApp, UpdateAppManager updateAppManager) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears isPb so the next info load animates the score bar again.
        isPb = false;
    }
}
