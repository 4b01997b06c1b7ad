/*
 * Hosts two order lists in one container, renter orders on tab 0 and owner orders on tab 1, and
 * switches between them with a two-title tab bar. onCreate builds the tab bar, which first selects
 * tab 0. initView then reads the "carOrder" extra and may switch to tab 1. Fragments are made only
 * when their tab is first shown, and after that they are hidden and shown rather than replaced, so
 * each keeps its own state. While the activity is resumed it registers an MQTT callback and
 * connects; each incoming message scrolls both lists to the top and sets their load status.
 * onPause disconnects again, and network changes are passed on to an optional OnFragmentNetChange
 * listener.
 */
package com.velderel.jiaan.ui.broad_rent.owner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adups.trace.Trace;
import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.interfaces.OnFragmentNetChange;
import com.velderel.jiaan.ui.base_ui.OrderBaseFragment;
import com.velderel.jiaan.ui.broad_rent.renter.Fragment_Renter;
import com.velderel.jiaan.utils.MqttEngine;
import com.velderel.jiaan.utils.MyUtils;
import com.github.zackratos.ultimatebar.UltimateBar;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import top.mibevex.mqttlibs.connect.MqttManager;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class ActivityFragment_OrderMain extends OrderBaseFragment {
    /**
     * Owner order list, null until tab 1 is first selected through setChioceItem(1); from then on
     * it is kept and only hidden or shown.
     */
    Fragment_Owner fragmentB;
    /**
     * Renter order list; initMagicIndicator1 calls setChioceItem(0) during onCreate, so it exists
     * once onCreate has returned.
     */
    Fragment_Renter fragmentA;
    FragmentManager fManager;
    @BindView(R.id.txt_home)
    TextView txtHome;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * Tab titles; the index of each title is the position passed to setChioceItem, so index 0
     * opens the renter fragment and index 1 the owner fragment.
     */
    private static final String[] CHANNELS = new String[]{"我是租客", "我是车主"};
    /**
     * There is no ViewPager, so this helper drives the indicator by hand: every handlePageSelected
     * call moves the highlighted tab, and passing false moves it without animation.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();

    /**
     * Set from outside through the setter; while it is null, network changes only reach super.
     */
    private OnFragmentNetChange onFragmentNetChange;

    public void setOnFragmentNetChange(OnFragmentNetChange onFragmentNetChange) {
        this.onFragmentNetChange = onFragmentNetChange;
    }

    @Override
    public void onNetChange(int netMobile) {
        if (onFragmentNetChange != null) {
            // The listener is called before super, so it sees the change first.
            onFragmentNetChange.onLinearFragmentNetChange(netMobile);
        }
        super.onNetChange(netMobile);
    }

    /**
     * Called from onResume before connect, so the callback is in place before any message can
     * arrive.
     */
    private void receiveMessages() {
        // 收到消息时将两个订单列表滚动到顶部并刷新
        MqttManager.getInstance().registerMessageListener(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
                Trace.e("lkx", cause);
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                ALog.i("OrderList===1111111=====" + topic + "=====message====" + message.toString());
                // There is no null check because onCreate has already created fragmentA.
                fragmentA.recyclerview.smoothScrollToPosition(0);
                fragmentA.swipeLoadDataLayout.setStatus(10);

                // fragmentB exists only after the owner tab has been shown once, so it needs a
                // check.
                if (fragmentB != null) {
                    fragmentB.recyclerview.smoothScrollToPosition(0);
                    fragmentB.swipeLoadDataLayout.setStatus(10);
                }
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle saveInstanceBundle) {

        // These flags are set before super.onCreate and setContentView; the layout draws under the
        // status bar and the status bar icons turn dark.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(saveInstanceBundle);
        setContentView(R.layout.fragment_main);
        // Views must be bound before the init methods below use txtPublic, drawerLayout and the
        // other fields.
        ButterKnife.bind(this);

        // This has to be assigned before initMagicIndicator1, because that method calls
        // setChioceItem, which opens a transaction on fManager.
        fManager = getSupportFragmentManager();
        initBar();
        initMagicIndicator1();
        initView();

    }

    private void initView() {
        MyUtils.end(txtSeve);
        txtPublic.setText("订单列表");
        // Locking the drawer closed stops it from being swiped open on this screen.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        MyApplication.getApplication().addListActivity(this);
        ALog.i("carOrder=========" + getIntent().getStringExtra("carOrder"));
        // A "carown" value switches to tab 1 and adds the owner fragment; "renter" keeps tab 0.
        // Any other value leaves the tab 0 selection made by initMagicIndicator1.
        if (getIntent().getStringExtra("carOrder").equals("carown")) {
            setChioceItem(1);
            mFragmentContainerHelper.handlePageSelected(1, false);
        } else if (getIntent().getStringExtra("carOrder").equals("renter")) {
            setChioceItem(0);
            mFragmentContainerHelper.handlePageSelected(0, false);
        }

    }

    private void initMagicIndicator1() {
        // Tab 0 is the default selection, and the renter fragment is added before the navigator
        // exists; initView may override this choice afterwards.
        mFragmentContainerHelper.handlePageSelected(0, false);
        setChioceItem(0);
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator3);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        magicIndicator.setBackgroundColor(Color.WHITE);
        commonNavigator.setScrollPivotX(0.35f);
        // Adjust mode spreads the two titles evenly across the bar's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The badge view wraps the title view so that a badge can sit on top of it; what
                // the navigator receives is the wrapper.
                final BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                final SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(CHANNELS[index]);
                simplePagerTitleView.setTextColor(Color.parseColor("#3a3a3a"));
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap swaps the visible fragment, animates the indicator to this tab and
                        // then removes any badge from the title.
                        setChioceItem(index);
                        mFragmentContainerHelper.handlePageSelected(index);
                        badgePagerTitleView.setBadgeView(null); // 取消显示不可读数
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The wrap indicator fills the space behind the selected title with the fill
                // colour, and the selected text turns white against it.
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#fc9840"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // A divider is drawn only between the titles, so with two tabs there is a single splitter,
        // inset by 15dp converted to pixels.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));

        // Attaching the indicator is what lets the handlePageSelected calls in initView and in the
        // click listener move it.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }


    @OnClick(R.id.layout_public_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Both fragments that exist are hidden inside the caller's transaction, so that only the
     * fragment shown afterwards stays visible.
     */
    public void hideFragments(FragmentTransaction transaction) {
        if (fragmentA != null) {
            transaction.hide(fragmentA);
        }
        if (fragmentB != null) {
            transaction.hide(fragmentB);
        }

    }

    /**
     * @param position 根据点击按钮来显示对应的fragment
     */
    @SuppressLint("WrongConstant")
    public void setChioceItem(int position) {
        // Each call hides both fragments, then adds the chosen one if it is new or shows it if it
        // already exists, and commits. For example, setChioceItem(1) while only fragmentA exists
        // hides A and adds B to R.id.content. A position other than 0 or 1 just hides both.
        FragmentTransaction transaction = fManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        hideFragments(transaction);
        switch (position) {

            case 0:
                if (fragmentA == null) {
                    fragmentA = new Fragment_Renter();
                    Bundle bundle = new Bundle();
                    // Both fragments receive the same "key"/"key" argument.
                    bundle.putString("key", "key");
                    fragmentA.setArguments(bundle);
                    transaction.add(R.id.content, fragmentA);
                } else {
                    transaction.show(fragmentA);
                }
                break;
            case 1:
                if (fragmentB == null) {
                    fragmentB = new Fragment_Owner();
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "key");
                    fragmentB.setArguments(bundle);
                    transaction.add(R.id.content, fragmentB);
                } else {
                    transaction.show(fragmentB);
                }
                break;
        }
        transaction.commit();
    }

    private void initBar() {

        // The status bar and the navigation bar are both given the same colour resource.
        UltimateBar.newColorBuilder()
                .statusColor(color(R.color.setting_textcolor5))
                .applyNav(true)
                .navColor(color(R.color.setting_textcolor5))
                .build(this).apply();
    }

    @ColorInt
    private int color(@ColorRes int color) {
        // Turns a colour resource id into the ARGB int that the bar builder expects.
        return ContextCompat.getColor(this, color);
    }

    @Override
    protected void onResume() {
        try {
            // This runs on every resume, pairing with the disconnect in onPause. Connect is passed
            // "fuelOilCar".
            receiveMessages();
            MqttEngine.getInstance().connect("fuelOilCar");
        } catch (MqttException e) {
            e.printStackTrace();
            com.velderel.jiaan.utils.T.showNormalToast("消息连接失败，订单状态无法实时更新", this);
        }
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {

        // Disconnecting on pause means live order updates arrive only while this screen is in the
        // foreground.
        closeMQTT();

        super.onPause();
    }

    /**
     * 关闭MQTT
     */
    public void closeMQTT() {
        try {
            MqttEngine.getInstance().disconnect();
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity directly and consumes the event, so super never sees
        // it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
