/*
 * Shows one rental order as a six-step stepper over a ViewPager of per-step fragments, for either
 * the renter or the owner side. onCreate reads the orderId, state and key intent extras, and key
 * picks which fragment set initView builds. setPagerData then maps the state number to a page and
 * a label set. Fragments report a new state through onNextClick, which moves the pager and
 * relabels the stepper. Between onResume and onPause an MQTT listener is registered and the engine
 * connected; messages for the current order update orderId, nodeStart and key and are passed to
 * orderMessages.
 */
package com.velderel.jiaan.ui.broad_rent.renter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adups.trace.Trace;
import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.MyPagerAdapter;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.interfaces.OnFragmentNetChange;
import com.velderel.jiaan.interfaces.OnOrderMessage;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.OrderMessageBen;
import com.velderel.jiaan.ui.base_ui.OrderBaseFragment;
import com.velderel.jiaan.ui.broad_rent.order.Fragment_OrderOwner;
import com.velderel.jiaan.ui.broad_rent.order.Fragment_OrderRenter;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MqttEngine;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.stepperindicator.StepperIndicator;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import top.mibevex.mqttlibs.connect.MqttManager;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class Activity_OrderListMain extends OrderBaseFragment implements ViewPager.OnPageChangeListener, Fragment_OrderRenter.onNextListenter, Fragment_OrderOwner.onNextListenter {


    @BindView(R.id.stepper_indicator)
    StepperIndicator stepperIndicator;
    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Built in initView over fragmentsList, so it exists only after onCreate has run initView.
     */
    public MyPagerAdapter pagerAdapter;
    /**
     * Cleared and refilled by initView with six fragments, or left empty when key is neither
     * "renter" nor "owner".
     */
    private List<Fragment> fragmentsList = new ArrayList<>();
    private LiteUser liteUser;
    private Fragment fOrderList;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.relative_indicator)
    RelativeLayout relativeIndicator;
    @BindView(R.id.simpleMarqueeView)
    SimpleMarqueeView simpleMarqueeView;
    @BindView(R.id.relative_simpleMarquee)
    RelativeLayout relativeSimpleMarquee;


    /**
     * Gets onOrderRefurbishLinear(nodeStart, key, orderId) when a matching MQTT message arrives;
     * while null, those updates only change this screen's fields.
     */
    public OnOrderMessage orderMessages;

    public void setOrderMessages(OnOrderMessage orderMessages) {
        this.orderMessages = orderMessages;
    }


    private OnFragmentNetChange onFragmentNetChange;

    public void setOnFragmentNetChange(OnFragmentNetChange onFragmentNetChange) {
        this.onFragmentNetChange = onFragmentNetChange;
    }

    int NETCHANGE;

    @Override
    public void onNetChange(int netMobile) {
        // The listener is told about the network change before the base class handles it.
        if (onFragmentNetChange != null) {
            onFragmentNetChange.onLinearFragmentNetChange(netMobile);
        }
        super.onNetChange(netMobile);

    }

    /**
     * These defaults stay unless all three intent extras are non-empty; with them, key "0" makes
     * initView add no fragments and nodeStart -1 falls to the default branch of setPagerData.
     */
    public String orderId = "0";//订单号
    public String key = "0";//标记查询的订单
    public int nodeStart = -1;//页面Order的状态

    /**
     * 接受返回的消息
     */
    private void receiveMessages() {
        // A new callback is registered on every call, and onResume calls this each time the screen
        // resumes.
        MqttManager.getInstance().registerMessageListener(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
                Trace.e("lkx", cause);
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                ALog.i("OrderList===22222222=====" + topic + "=====message====" + message.toString());
                //对payLoad进行转json对象
                OrderMessageBen orderMessageBen = JsonUtils.getArrJson(message.toString(), OrderMessageBen.class);
                // Only payloads with errno 0 are used; anything else is ignored without feedback.
                if (orderMessageBen.errno == 0) {
                    // Messages for other orders are dropped; orderId is parsed with
                    // Integer.valueOf on each message, so it must hold a number.
                    if (orderMessageBen.getReturnContent().getOrderId() == Integer.valueOf(orderId)) {
                        //设置滚动
                        MyUtils.start(relativeSimpleMarquee);
                        orderId = orderMessageBen.getReturnContent().getOrderId() + "";
                        // The state type from the message becomes the new page state; it uses the
                        // same numbering as setPagerData.
                        nodeStart = orderMessageBen.getReturnContent().getStateType();
                        // Message state 1 marks a renter order and any other value an owner order;
                        // the fragments are not rebuilt here, so the refresh is left to
                        // orderMessages.
                        if (orderMessageBen.getReturnContent().getState() == 1) {
                            key = "renter";
                        } else {
                            key = "owner";
                        }
                        if (orderMessages != null) {
                            orderMessages.onOrderRefurbishLinear(nodeStart, key, orderId);
                        }

                    }
                }

            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {

            }
        });
    }


    /**
     * 顶部滚动
     */
    public void initMarqueeView(String msg) {
        // The marquee gets a one-item list holding msg; clicking that item passes the marquee
        // container to MyUtils.end.
        List<String> datasDatas = new ArrayList<>();
        SimpleMF<String> marqueeFactory = new SimpleMF<String>(this);
        datasDatas.add(msg);
        marqueeFactory.setData(datasDatas);
        simpleMarqueeView.setMarqueeFactory(marqueeFactory);
        simpleMarqueeView.startFlipping();
        simpleMarqueeView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View mView, Object mData, int mPosition) {
                //点击关闭当前View
                MyUtils.end(relativeSimpleMarquee);
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderlist);
        // Binding has to follow setContentView so the views exist, and precede initView, which
        // uses them.
        ButterKnife.bind(this);
        MyApplication.getApplication().addListActivity(this);
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        ALog.i("orderId===" + getIntent().getStringExtra("orderId") +
                "======start===" + getIntent().getStringExtra("state") +
                "====key===" + getIntent().getStringExtra("key"));
        // The extras are applied only as a set; if any one is missing or empty, all three defaults
        // are kept.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderId")) && !TextUtils.isEmpty(getIntent().getStringExtra("state")) &&
                !TextUtils.isEmpty(getIntent().getStringExtra("key"))) {
            orderId = getIntent().getStringExtra("orderId");//工单号
            // Integer.valueOf throws NumberFormatException if the state extra is not numeric.
            nodeStart = Integer.valueOf(getIntent().getStringExtra("state"));//状态
            key = getIntent().getStringExtra("key");//是哪一端的工单进入
        }
        initView();
        // Must run after initView, because setpperPager moves the pager that initView has just
        // given its adapter.
        setPagerData(nodeStart);

    }

    /**
     * 根据传递过来的参数，选择页码
     *
     * @param start
     */
    public void setPagerData(int start) {
        ALog.i("setPagerData=====" + start);
        // State to page: 1→0, 2→1, 3 and 4→2, 5→3, 6 and 7→4, 10→6. For 8, 9 and any other value
        // the indicator and marquee containers go to MyUtils.end and a message is shown. For
        // example, state 4 calls setpperPager(4, 2).
        switch (start) {
            case 1:
                setpperPager(start, 0);
                break;
            case 2:
                setpperPager(start, 1);
                break;
            case 3:
                setpperPager(start, 2);
                break;
            case 4:
                setpperPager(start, 2);
                break;
            case 5:
                setpperPager(start, 3);
                break;
            case 6:
                setpperPager(start, 4);
                break;
            case 7:
                setpperPager(start, 4);
                break;
            case 8:
                MyUtils.end(relativeIndicator);
                MyUtils.end(relativeSimpleMarquee);
                T.showNormalToast("此订单已取消", this);
                break;
            case 9:
                MyUtils.end(relativeIndicator);
                MyUtils.end(relativeSimpleMarquee);
                T.showNormalToast("此订单已取消", this);
                break;
            case 10:
                setpperPager(start, 6);
                break;
            default:
                MyUtils.end(relativeIndicator);
                MyUtils.end(relativeSimpleMarquee);
                T.showNormalToast("此订单已取消", this);
                break;
        }
    }

    /**
     * @param start        传递当前是哪个状态进来的
     * @param pagerStart   要显示的页码
     */
    private void setpperPager(int start, int pagerStart) {
        // Labels follow the state, not the page, so states 3 and 4 share page 2 yet each picks its
        // own label case.
        stepperIndicator.setLabels(setLabels(start));
        // The false argument moves the pager without a scroll animation.
        pager.setCurrentItem(pagerStart, false);
    }


    private void initView() {
        MyUtils.end(txtSeve);
        txtPublic.setText("订单详情");
        if (fragmentsList != null) {
            fragmentsList.clear();
        }
        //如果是租车订单
        if (key.equals("renter")) {
            // Each renter fragment gets its page index 0–5 plus key, orderId and nodeStart; owner
            // fragments below take index, orderId, key in that order and no nodeStart.
            fragmentsList.add(new Fragment_OrderRenter(this, 0, key, orderId,nodeStart));
            fragmentsList.add(new Fragment_OrderRenter(this, 1, key, orderId,nodeStart));
            fragmentsList.add(new Fragment_OrderRenter(this, 2, key, orderId,nodeStart));
            fragmentsList.add(new Fragment_OrderRenter(this, 3, key, orderId,nodeStart));
            fragmentsList.add(new Fragment_OrderRenter(this, 4, key, orderId,nodeStart));
            fragmentsList.add(new Fragment_OrderRenter(this, 5, key, orderId,nodeStart));
        } else if (key.equals("owner")) {//如果是车主订单
            fragmentsList.add(new Fragment_OrderOwner(this, 0, orderId, key));
            fragmentsList.add(new Fragment_OrderOwner(this, 1, orderId, key));
            fragmentsList.add(new Fragment_OrderOwner(this, 2, orderId, key));
            fragmentsList.add(new Fragment_OrderOwner(this, 3, orderId, key));
            fragmentsList.add(new Fragment_OrderOwner(this, 4, orderId, key));
            fragmentsList.add(new Fragment_OrderOwner(this, 5, orderId, key));
        }
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setList(fragmentsList);
        pager.setAdapter(pagerAdapter);
        pager.setOffscreenPageLimit(0);
        // The stepper is attached only after the adapter is set, so it sees all pages.
        stepperIndicator.setViewPager(pager);

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Tags use the same state numbers as setPagerData and map to the same pages. Unlike there, 8
     * and 9 leave the marquee as it is, and an unknown tag leaves the page unchanged. For example,
     * tag 5 moves to page 3.
     */
    @Override
    public void onNextClick(int tag) {
        ALog.i("onNextClick=======" + tag);
        switch (tag) {
            case 1:
                pager.setCurrentItem(0, false);
                break;
            case 2:
                pager.setCurrentItem(1, false);
                break;
            case 3:
                pager.setCurrentItem(2, false);
                break;
            case 4:
                pager.setCurrentItem(2, false);
                break;
            case 5:
                pager.setCurrentItem(3, false);
                break;
            case 6:
                pager.setCurrentItem(4, false);
                break;
            case 7:
                pager.setCurrentItem(4, false);
                break;
            case 8:
                MyUtils.end(relativeIndicator);
                T.showNormalToast("此订单已取消", this);
                break;
            case 9://已取消的订单
                MyUtils.end(relativeIndicator);
                T.showNormalToast("此订单已取消", this);
                break;
            case 10:
                pager.setCurrentItem(6, false);
                break;
            default:
                break;
        }
        //修改页面进度条的显示
        stepperIndicator.setLabels(setLabels(tag));
    }

    /**
     * @param tag 状态
     * @return
     */
    public CharSequence[] setLabels(int tag) {
        ALog.i("tag=======" + tag);
        // The empty array is returned for 8, 9 and any unmatched tag.
        CharSequence[] labels = new CharSequence[0];
        // Each filled case holds six labels, one per page. Only the first label differs between 1
        // and 2. Cases 3 and 4 are the same, and 5 to 7 are the same. Case 10 changes the last two
        // labels.
        switch (tag) {
            case 1://待接单
                labels = new CharSequence[]{"待接单", "待支付", "待取车", "用车", "待还车", "完成订单"};
                break;
            case 2://已接单
                labels = new CharSequence[]{"已接单", "待支付", "待取车", "用车", "待还车", "完成订单"};
                break;
            case 3:
                labels = new CharSequence[]{"已接单", "已支付", "待取车", "用车", "待还车", "完成订单"};
                break;
            case 4://已经支付
                labels = new CharSequence[]{"已接单", "已支付", "待取车", "用车", "待还车", "完成订单"};
                break;
            case 5://已取车
                labels = new CharSequence[]{"已接单", "已支付", "已取车", "用车", "待还车", "完成订单"};
                break;
            case 6:
                labels = new CharSequence[]{"已接单", "已支付", "已取车", "用车", "待还车", "完成订单"};
                break;
            case 7:
                labels = new CharSequence[]{"已接单", "已支付", "已取车", "用车", "待还车", "完成订单"};
                break;
            case 8://取消订单
                break;
            case 9://取消订单
                break;
            case 10://订单完成
                labels = new CharSequence[]{"已接单", "已支付", "已取车", "用车", "已还车", "订单完成"};
                break;
        }
        return labels;
    }

    @OnClick(R.id.layout_public_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        try {
            //接收MQTT的消息
            receiveMessages();
            MqttEngine.getInstance().connect("fuelOilCar");
        } catch (MqttException e) {
            e.printStackTrace();
            // On failure the screen keeps working, but order state no longer updates live.
            T.showNormalToast("消息连接失败，订单状态无法实时更新", this);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        try {
            // Pairs with the connect in onResume; a failure to disconnect is only printed.
            MqttEngine.getInstance().disconnect();
        } catch (MqttException e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 继承了Activity的onKeyDown方法
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
