/*
 * Shows one rental order to the renter and runs whichever next step that order's state allows,
 * such as paying, picking up the car, returning it, uploading handover photos, cancelling or
 * grading. The state is the host activity's public nodeStart field. setNodeStart reads it to label
 * the buttons, btnRenterOrder reads it to choose an action, and server responses, payment
 * callbacks and upload results write it back, each followed by setPagerData on the host. Every
 * request goes through PresenterImpl with an integer tag, and the reply comes back to getData,
 * which switches on that same tag. The usual path is: the fragment becomes visible,
 * formalOrderQueryOrderDetail runs, the tag 20057 reply reaches showData, and showData calls
 * setNodeStart. Payments go from payDialog to payDeposit, then to PayUtil. Alipay results return
 * through mHandler and WeChat results through OnBackListener. The host must be
 * Activity_OrderListMain, and a LiteUser row must exist before any request is built.
 */
package com.velderel.jiaan.ui.broad_rent.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.ALog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.fragment.BaseFragment;
import com.velderel.jiaan.interfaces.OnFragmentNetChange;
import com.velderel.jiaan.interfaces.OnOrderMessage;
import com.velderel.jiaan.interfaces.WXPayCallBackListener;
import com.velderel.jiaan.model.APayInfoBean;
import com.velderel.jiaan.model.AuthResult;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.OrderQueryOrderDetailBen;
import com.velderel.jiaan.model.PayResult;
import com.velderel.jiaan.model.RetrunCarTimeBen;
import com.velderel.jiaan.model.SpecialApplyRechargeBen;
import com.velderel.jiaan.model.WXPayInfoBean;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.base_ui.MyWebView;
import com.velderel.jiaan.ui.broad_rent.renter.Activity_OrderListMain;
import com.velderel.jiaan.ui.overt_rent.orderService.car_charging.Activity_Grade;
import com.velderel.jiaan.utils.HiddenAnimUtils;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.PayUtil;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.utils.TimeDateUtil;
import com.velderel.jiaan.view.ElasticScrollView;
import com.velderel.jiaan.view.RippleLayout;
import com.velderel.jiaan.view.ViewI;
import com.velderel.jiaan.view.bottomview.BaseBottomView;
import com.velderel.jiaan.view.bottomview.OnDismissListener;
import com.velderel.jiaan.view.mdialog.MDDialog;
import com.velderel.jiaan.wxapi.WXPayEntryActivity;
import com.ganxin.library.SwipeLoadDataLayout;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlertDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * The lint check is suppressed because the listener, tag, user key, order id and starting node are
 * passed in through a constructor rather than through a fragment arguments Bundle.
 */
@SuppressLint("ValidFragment")
public class Fragment_OrderRenter extends BaseFragment implements ViewI, OnFragmentNetChange, SwipeLoadDataLayout.OnReloadListener, WXPayCallBackListener, OnOrderMessage {

    /**
     * Holds the last network state the host pushed through onLinearFragmentNetChange. 1 and 0 let
     * actions go ahead and -1 blocks them. It starts at 0, so requests run before any change is
     * reported.
     */
    public int NETCHANGE = 0;
    private View parentView;
    private PresenterI presenterI;
    private LiteUser liteUser;
    @BindView(R.id.linear_orderList_detail)
    LinearLayout linearOrderListDetail;
    @BindView(R.id.orderList_detailClick)
    LinearLayout orderListDetailClick;
    @BindView(R.id.linear_orderList_special)
    LinearLayout linearOrderListSpecial;
    @BindView(R.id.orderList_specialClick)
    LinearLayout orderListSpecialClick;
    @BindView(R.id.btn_orderlist_one)
    Button btnOrderlistOne;
    @BindView(R.id.btn_orderlist_two)
    Button btnOrderlistTwo;
    private String start;
    /**
     * Filled from the mileage dialog in initMyDialog and sent as startMileage by
     * renterSurePickCar.
     */
    private String startMileage;
    @BindView(R.id.simpleMarqueeView)
    SimpleMarqueeView simpleMarqueeView;
    /**
     * Not bound by ButterKnife; it is looked up from the mileage dialog's content view when that
     * dialog is built.
     */
    EditText editLc;
    @BindView(R.id.ScrollView)
    ElasticScrollView scrollView;
    @BindView(R.id.drawer_layout)
    SwipeLoadDataLayout swipeLoadDataLayout;
    /**
     * Kept from ButterKnife.bind in onCreateView.
     */
    Unbinder unbinder;
    /**
     * Set by the cast in onAttach. Its nodeStart field, not this fragment's own nodeStart, is what
     * the button logic, getResult and the payment callbacks read.
     */
    private Activity_OrderListMain mainActivity;
    @BindView(R.id.text_orderList_detailClick)
    TextView textOrderListDetailClick;
    @BindView(R.id.text_orderList_specialClick)
    TextView textOrderListSpecialClick;
    @BindView(R.id.orderDetail_carPrice)
    TextView orderDetailCarPrice;
    @BindView(R.id.orderDetail_carPriceDay)
    TextView orderDetailCarPriceDay;
    @BindView(R.id.orderDetail_guaranteeMoney)
    TextView orderDetailGuaranteeMoney;
    @BindView(R.id.orderDetail_guaranteeTotalMoney)
    TextView orderDetailGuaranteeTotalMoney;
    @BindView(R.id.orderDetail_deductibleTotalMoney)
    TextView orderDetailDeductibleTotalMoney;
    @BindView(R.id.orderList_special_createTime)
    TextView orderListSpecialCreateTime;
    @BindView(R.id.orderDetail_deductibleMoney)
    TextView orderDetailDeductibleMoney;
    @BindView(R.id.orderDetail_serviceCharge)
    TextView orderDetailServiceCharge;
    @BindView(R.id.orderDetail_submint)
    TextView orderDetailSubmint;
    @BindView(R.id.linear_special)
    LinearLayout linearSpecial;
    @BindView(R.id.relative_simpleMarquee)
    RelativeLayout relativeSimpleMarquee;
    @BindView(R.id.orderDetail_name)
    TextView orderDetailName;
    @BindView(R.id.orderDetail_reservePickLocation)
    TextView orderDetailReservePickLocation;
    @BindView(R.id.orderDetail_reserveReturnLocation)
    TextView orderDetailReserveReturnLocation;
    @BindView(R.id.orderDetail_carRestrictNum)
    TextView orderDetailCarRestrictNum;
    @BindView(R.id.orderDetail_mobile)
    TextView orderDetailMobile;
    @BindView(R.id.orderDetail_carBrand)
    TextView orderDetailCarBrand;
    @BindView(R.id.orderDetail_carLicense)
    TextView orderDetailCarLicense;
    @BindView(R.id.orderDetail_startTime)
    TextView orderDetailStartTime;
    @BindView(R.id.orderDetail_endTime)
    TextView orderDetailEndTime;
    @BindView(R.id.orderDetail_expectedDayNumber)
    TextView orderDetailExpectedDayNumber;
    @BindView(R.id.orderDetail_rentalDay)
    TextView orderDetailRentalDay;
    @BindView(R.id.orderDetail_carPlatformPrice)
    TextView orderDetailCarPlatformPrice;
    @BindView(R.id.orderDetail_carGuaranteePrice)
    TextView orderDetailCarGuaranteePrice;
    @BindView(R.id.orderDetail_rentalDayTotal)
    TextView orderDetailRentalDayTotal;
    @BindView(R.id.orderDetail_carPlatformPriceTotal)
    TextView orderDetailCarPlatformPriceTotal;
    @BindView(R.id.orderDetail_carGuaranteePriceTotal)
    TextView orderDetailCarGuaranteePriceTotal;
    @BindView(R.id.orderDetail_carProcedurePrice)
    TextView orderDetailCarProcedurePrice;
    @BindView(R.id.orderDetail_createTime)
    TextView orderDetailCreateTime;
    @BindView(R.id.orderDetail_cashState)
    TextView orderDetailCashState;
    @BindView(R.id.orderDetail_payResult)
    TextView orderDetailPayResult;
    @BindView(R.id.orderDetail_violatState)
    TextView orderDetailViolatState;
    @BindView(R.id.carenter_profile_image)
    CircleImageView carenterProfileImage;
    @BindView(R.id.orderDetail_img)
    ImageView orderDetailImg;
    String flag = "";
    @BindView(R.id.orderDetail_orderType)
    TextView orderDetailOrderType;
    @BindView(R.id.orderDetail_statusStr)
    TextView orderDetailStatusStr;
    @BindView(R.id.orderDetail_sendPickPrice)
    TextView orderDetailSendPickPrice;
    @BindView(R.id.ripplelayout)
    RippleLayout ripplelayout;
    @BindView(R.id.linear_join_photo)
    LinearLayout linearJoinPhoto;
    @BindView(R.id.linear_orderList_telClick)
    LinearLayout linearOrderListTelClick;
    @BindView(R.id.linear_wzcx_click)
    LinearLayout linearWzcxClick;
    @BindView(R.id.linear_csglp_click)
    LinearLayout linearCsglpClick;
    @BindView(R.id.linear_yflc_click)
    LinearLayout linearYflcClick;
    @BindView(R.id.linear_visibility)
    LinearLayout linearVisibility;
    /**
     * Set only by a successful tag 20090 reply. initMarqueeView dereferences it, so it must be
     * filled before that method runs.
     */
    SpecialApplyRechargeBen specialApplyRechargeBen;
    @BindView(R.id.text_xuzuClick)
    TextView textXuzuClick;
    @BindView(R.id.linear_click_carEnter)
    LinearLayout linearClickCarEnter;
    @BindView(R.id.linear_orderList_addCar)
    LinearLayout linearOrderListAddCar;
    @BindView(R.id.linear_feloilorder)
    LinearLayout linearFeloilorder;
    /**
     * Latest order detail reply. It is replaced on every tag 20057 response, even a failed one.
     */
    OrderQueryOrderDetailBen orderQueryOrderDetailBen;
    /**
     * Chooses the upload mode when the handover-photo row is tapped: 2 sends key carFirst, 4 sends
     * btnCarBack plus key carBack, and any other value sends neither extra.
     */
    private int tag;
    /**
     * Forwarded as the userType extra to Activity_UploadImg. Not to be confused with the int key
     * parameter of initNormalDialog.
     */
    private String key;
    private String orderId;//订单id
    private onNextListenter onNextListenter;
    /**
     * Local copy of the order state from the constructor or onOrderRefurbishLinear. It is copied
     * into mainActivity.nodeStart, which is the value the rest of the class reads.
     */
    private int nodeStart;//订单状态

    /**
     * Only stores the values. orderId and nodeStart can later be replaced by
     * onOrderRefurbishLinear, but tag and key keep their constructor values.
     */
    @SuppressLint("ValidFragment")
    public Fragment_OrderRenter(onNextListenter onNextListenter, int tag, String key, String orderId, int nodeStart) {
        this.onNextListenter = onNextListenter;
        this.tag = tag;
        this.key = key;
        this.orderId = orderId;
        this.nodeStart = nodeStart;
    }

    /**
     * Called by the pager when visibility changes. On every call it builds a fresh presenter and
     * reloads the first stored LiteUser, but it fetches the order only when the page is visible.
     * If no LiteUser row exists, liteUser keeps its previous value, so a user must be stored
     * before the first fetch.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        presenterI = new PresenterImpl(this);
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        if (isVisibleToUser) {
            formalOrderQueryOrderDetail();
        }

    }

    /**
     * The cast throws ClassCastException unless the host is Activity_OrderListMain. Registering
     * here lets the host push network changes and order refreshes into this fragment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mainActivity = (Activity_OrderListMain) context;
        this.mainActivity.setOnFragmentNetChange(this);
        this.mainActivity.setOrderMessages(this);
    }

    /**
     * Values 1 and 0 are stored silently. -1 is stored, shown as a warning and puts the load
     * layout into status 14, the same status every request method sets when offline. Any other
     * value is ignored and NETCHANGE keeps its previous value.
     */
    @Override
    public void onLinearFragmentNetChange(int netMobile) {
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showWarningToast(MyApplication.ERRORNET, getActivity());
            swipeLoadDataLayout.setStatus(14);
        }
    }

    /**
     * The key argument is not stored; only nodeStart and orderId are replaced before the detail is
     * fetched again. For nodes 3, 4, 6 and 7 the host is first given page 2 and then the target
     * page. For example, node 4 gives setPagerData(2) then setPagerData(4), while node 5 gives
     * only setPagerData(5).
     */
    @Override
    public void onOrderRefurbishLinear(int nodeStart, String key, String orderId) {
        this.nodeStart = nodeStart;
        this.orderId = orderId;
        mainActivity.nodeStart = nodeStart;
        formalOrderQueryOrderDetail();
        if (nodeStart == 4 || nodeStart == 3 || nodeStart == 6 || nodeStart == 7) {
            mainActivity.setPagerData(2);
        }
        mainActivity.setPagerData(nodeStart);
    }

    /**
     * Binds the views before initView touches swipeLoadDataLayout, so this order must stay. The
     * fragment is handed to a WXPayEntryActivity instance through setWxPayCallBackListener so
     * WeChat results can reach OnBackListener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_orderlist, null);
        unbinder = ButterKnife.bind(this, parentView);
        WXPayEntryActivity wxPayEntryActivity = new WXPayEntryActivity();
        wxPayEntryActivity.setWxPayCallBackListener(this);
        initView();
        return parentView;
    }

    /**
     * Turns off the pull gesture, so the layout reloads only through its reload action, which
     * calls onReload and fetches the detail again.
     */
    private void initView() {
        swipeLoadDataLayout.setEnabled(false);
        swipeLoadDataLayout.setOnReloadListener(this);
    }

    /**
     * Builds a one-item marquee from the extension tip message. Tapping it scrolls the page to a
     * fixed y offset of 1500 pixels. It is called only after a successful tag 20090 reply whose
     * content reports isHave.
     */
    public void initMarqueeView() {
        List<String> datasDatas = new ArrayList<>();
        SimpleMF<String> marqueeFactory = new SimpleMF<>(getActivity());
        datasDatas.add(specialApplyRechargeBen.getReturnContent().getTipMsg());
        marqueeFactory.setData(datasDatas);
        simpleMarqueeView.setMarqueeFactory(marqueeFactory);
        simpleMarqueeView.startFlipping();
        simpleMarqueeView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View mView, Object mData, int mPosition) {
                scrollView.smoothScrollTo(0, 1500);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * One handler for every bound clickable view; it dispatches on the view id.
     */
    @OnClick({R.id.text_clickshiftCar, R.id.orderDetail_mobile, R.id.orderDetail_submint, R.id.orderDetail_rentalDayClick, R.id.orderDetail_carPlatformPriceClick,
            R.id.orderDetail_carGuaranteePriceClick, R.id.linear_wzcx_click, R.id.linear_csglp_click, R.id.linear_yflc_click, R.id.text_orderList_detailClick,
            R.id.text_orderList_specialClick, R.id.linear_join_photo, R.id.btn_orderlist_one, R.id.text_xuzuClick, R.id.linear_orderList_telClick, R.id.btn_orderlist_two, R.id.linear_jiaojie_photo})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.linear_jiaojie_photo:
                bundle=new Bundle();
                // The photo viewer receives only the order id, whatever the order state is.
                bundle.putString("orderId",orderId);
                MyUtils.startActivity(Activity_OrderPhot.class,bundle,getActivity());
                break;
            /**
             * 取消订单
             */
            case R.id.btn_orderlist_two:
                initNormalDialog("提示", "确定要取消订单吗？", "取消", "确定", 1);
                break;
            case R.id.linear_orderList_telClick:
                // Dials a fixed service number, unlike the orderDetail_mobile case, which dials
                // the number shown in the order.
                MyUtils.call(getActivity(), "4000000000");
                break;
            /**
             * 延后还车
             */
            case R.id.text_xuzuClick:
                if (NETCHANGE == 1 || NETCHANGE == 0) {
                    // Delayed return sends state "2" with tag 20062, and early return further down
                    // sends state "1" with tag 30062. Both post to the same endpoint, and only the
                    // tag decides which getData branch opens Activity_RetrunCarTime with the
                    // matching state.
                    startLyRetrunCarTime("2", 20062);
                } else {
                    T.showWarningToast(MyApplication.ERRORNET, getActivity());
                }
                break;
            case R.id.linear_yflc_click:
            case R.id.linear_wzcx_click:
            case R.id.linear_csglp_click:
                // These three entries only show a not-available toast.
                T.showNormalToast("暂无此功能", getActivity());
                break;
            case R.id.text_orderList_specialClick:
                // Expands or collapses the extension-charge section, using its header text as the
                // toggle.
                HiddenAnimUtils.newInstance(getActivity(), linearOrderListSpecial, textOrderListSpecialClick, 170).toggle();
                break;
            case R.id.text_orderList_detailClick:
                HiddenAnimUtils.newInstance(getActivity(), linearOrderListDetail, textOrderListDetailClick, 100).toggle();
                break;
            case R.id.orderDetail_carGuaranteePriceClick:
                // The three fee-detail links share the document URL built from the current
                // coordinates. They differ only in the title and the flag query value, and each
                // opens with the same slide-up animation.
                startActivity(new Intent(getActivity(), MyWebView.class).putExtra("title", "车损免赔明细").putExtra("url", YYUrl.DOCUMENT + "?lng=" + MyApplication.lon + "&lat=" + MyApplication.lat + "&flag=CSMP"));
                getActivity().overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                break;
            case R.id.orderDetail_carPlatformPriceClick:
                startActivity(new Intent(getActivity(), MyWebView.class).putExtra("title", "基础保障费明细").putExtra("url", YYUrl.DOCUMENT + "?lng=" + MyApplication.lon + "&lat=" + MyApplication.lat + "&flag=PTBZ"));
                getActivity().overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                break;
            case R.id.orderDetail_rentalDayClick:
                startActivity(new Intent(getActivity(), MyWebView.class).putExtra("title", "租金明细").putExtra("url", YYUrl.DOCUMENT + "?lng=" + MyApplication.lon + "&lat=" + MyApplication.lat + "&flag=CLZJ"));
                getActivity().overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                break;
            case R.id.orderDetail_mobile:
                // Dials whatever number showData last wrote into this view.
                MyUtils.call(getActivity(), orderDetailMobile.getText().toString());
                break;
            case R.id.orderDetail_submint:
                // The extension-charge pay button sends orderType "0", while the main rental
                // payment from btnRenterOrder sends "1". The value goes to the server unchanged.
                payDialog("0");
                break;
            /**
             * 上传照片
             */
            case R.id.linear_join_photo:
                Intent intentUpload = new Intent(getActivity(), Activity_UploadImg.class);
                intentUpload.putExtra("userType", key);
                intentUpload.putExtra("orderId", orderId);
                if (tag == 2) {
                    intentUpload.putExtra("key", "carFirst");
                } else if (tag == 4) {
                    intentUpload.putExtra("btnCarBack", "btnCarBack");
                    intentUpload.putExtra("key", "carBack");
                }
                // Request code 1001 is not checked on return; onActivityResult reacts only to the
                // returnCode extra.
                startActivityForResult(intentUpload, 1001);
                break;
            case R.id.btn_orderlist_one:
                // The action depends on mainActivity.nodeStart, not on the button's current label.
                btnRenterOrder(view);
                break;
            /**
             * 立即还车
             */
            case R.id.text_clickshiftCar:
                if (NETCHANGE == 1 || NETCHANGE == 0) {
                    startLyRetrunCarTime("1", 30062);
                } else {
                    T.showWarningToast(MyApplication.ERRORNET, getActivity());
                }
                break;
            default:
                break;
        }
    }

    private String returnTime;

    /**
     * Acts only on RESULT_OK with a non-null Intent, and the returnCode extra must then be
     * present, because a switch on a null String throws NullPointerException. "20074" moves the
     * host to node 4 and "20058" to node 7, each after a setPagerData(2). Any other code changes
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            String returnCode = data.getStringExtra("returnCode");
            ALog.i("btnCarBack======" + returnCode);
            switch (returnCode) {
                case "20074":
                    mainActivity.setPagerData(2);
                    mainActivity.nodeStart = 4;
                    mainActivity.setPagerData(4);
                    break;
                case "20058":
                    mainActivity.setPagerData(2);
                    mainActivity.nodeStart = 7;
                    mainActivity.setPagerData(7);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 1.根据结状态返回要执行的方法
     */
    private void btnRenterOrder(View view) {
        // Offline (-1) only shows a warning. Nodes 4 and 7 only show waiting toasts. The other
        // handled nodes open a confirm dialog, the pay sheet, the grade screen or the upload
        // screen. Unlisted nodes do nothing, which matches setNodeStart hiding both buttons for
        // them.
        ALog.i("btnRenterOrder=====" + mainActivity.nodeStart);
        if (NETCHANGE == 1 || NETCHANGE == 0) {
            switch (mainActivity.nodeStart) {
                case 4:
                    T.showNormalToast("请等待车主确认取车！", getActivity());
                    break;
                case 7:
                    T.showNormalToast("请等待车主完成订单！", getActivity());
                    break;
                case 1:   //---->2取消订单
                    initNormalDialog("提示", "确定要取消订单吗？", "取消", "确定", 1);
                    break;
                case 10://评论
                    Bundle bundle = new Bundle();
                    bundle.putString("sKey", "broadGrade");
                    // currentIdentity "2" and sKey broadGrade are passed unchanged to
                    // Activity_Grade to mark this as a renter grading this kind of rental.
                    bundle.putString("currentIdentity", "2");
                    bundle.putString("orderId", orderId);
                    MyUtils.startActivity(Activity_Grade.class, bundle, getContext());
                    getActivity().overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                    break;
                case 2://---->1支付
                    // isYnqi is set true when the extension-charge query succeeds. Clearing it
                    // here makes a successful rental payment show the safety notice in
                    // renterDialog or OnBackListener.
                    MyApplication.isYnqi = false;
                    payDialog("1");
                    break;
                case 3://---->2确认取车
                    Intent intentUpload2 = new Intent(getActivity(), Activity_UploadImg.class);
                    intentUpload2.putExtra("userType", key);
                    intentUpload2.putExtra("orderId", orderId);
                    intentUpload2.putExtra("key", "carFirst");
                    // Same carFirst upload as the photo row with tag 2. The result comes back
                    // through onActivityResult with returnCode "20074".
                    startActivityForResult(intentUpload2, 1001);
                    break;
                case 5://申请还车
                    initNormalDialog("提示", "确定要申请还车吗？", "取消", "确定", 2);
                    break;
                case 6://上传还车凭证
                    Intent intentUpload3 = new Intent(getActivity(), Activity_UploadImg.class);
                    intentUpload3.putExtra("userType", key);
                    intentUpload3.putExtra("orderId", orderId);
                    intentUpload3.putExtra("btnCarBack", "btnCarBack");
                    intentUpload3.putExtra("key", "carBack");
                    // Same carBack upload as the photo row with tag 4 and as the delayed launch
                    // after a successful tag 20063 reply.
                    startActivityForResult(intentUpload3, 1001);
                    break;
                default:
                    break;
            }
        } else {
            T.showWarningToast(MyApplication.ERRORNET, getActivity());
        }
    }

    /**
     * 确认取车弹出里程数
     */
    private void initMyDialog() {

        // Mileage entry dialog. The positive button copies the entered text into startMileage and
        // then posts the pickup confirmation through renterSurePickCar.
        new MDDialog.Builder(getActivity())
                .setContentView(R.layout.licheng_dialog)
                .setTitle("请输入开始里程数")
                .setTouchOutside(true)
                .setContentViewOperator(new MDDialog.ContentViewOperator() {
                    @Override
                    public void operate(View contentView) {
                        editLc = (EditText) contentView.findViewById(R.id.edit_num);

                    }
                })
                .setPositiveButtonMultiListener(new MDDialog.OnMultiClickListener() {
                    @Override
                    public void onClick(View clickedView, View contentView) {
                        //点击了PositiveButton

                        startMileage = editLc.getText().toString();
                        if (editLc.getText() != null) {
                            renterSurePickCar();
                        }

                    }


                }).setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        })
                .setWidthMaxDp(600)
                .create().show();
    }

    /**  * pay选择 */
    private void payDialog(final String orderType) {
        // Bottom sheet with three payment rows. Each row passes the current orderId and the
        // caller's orderType to payDeposit, with tag 1 for Alipay, 2 for WeChat and 3 for balance.
        final BaseBottomView bottomView = new BaseBottomView(getActivity(), R.layout.layout_penaltybottom);
        bottomView.findViewById(R.id.rl_zhifubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomView.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        bottomView.dismiss();     //支付宝1
                        payDeposit(1, orderId, orderType);
                    }
                });
            }
        });
        bottomView.findViewById(R.id.rl_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomView.dismiss();
                payDeposit(2, orderId, orderType);  //微信2
            }
        });
        bottomView.findViewById(R.id.rl_payment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.dismiss();
                payDeposit(3, orderId, orderType); //余额3
            }
        });
        bottomView.setCancelable(true);
        bottomView.show();
    }

    /**
     * 确认对话框
     */
    private void initNormalDialog(String title, String content, String close, String confirm, final int key) {
        // The int key parameter hides the String field key. Inside the listener it is the action
        // code: 1 cancels the order, 2 applies to return the car, and anything else just closes
        // the dialog. The left button only dismisses.
        new NormalAlertDialog.Builder(getActivity())
                .setTitleVisible(true)
                .setTitleText(title)
                .setTitleTextColor(R.color.black_light)
                .setContentText(content)
                .setContentTextColor(R.color.black_light)
                .setLeftButtonText(close)
                .setLeftButtonTextColor(R.color.gray)
                .setRightButtonText(confirm)
                .setRightButtonTextColor(R.color.black_light)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog>() {
                    @Override
                    public void clickLeftButton(NormalAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(NormalAlertDialog dialog, View view) {
                        dialog.dismiss();
                        switch (key) {
                            case 1:
                                renterOrderCancel();
                                break;
                            case 2:  //申请还车
                                renterApplyReturnCar();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    //支付
    private void payDeposit(int tag, String orderID, String orderType) {
        // All three branches post to the same endpoint with the same fields except payType. The
        // request tag is what routes the reply in getData: 1001 for WeChat and 1002 for Alipay.
        // The tag parameter hides the field of the same name.
        switch (tag) {
            case 1:  //支付宝支付
                Map<String, String> alipara = new HashMap<>();
                alipara.put("skey", liteUser.getSkey());
                alipara.put("payType", "alipay");
                alipara.put("orderId", orderID);
                alipara.put("orderType", orderType);
                presenterI.setData(1002, ModelImpl.Method_POST, YYUrl.BUILDPAYFOROILORDER, alipara);
                break;
            case 2://微信支付
                Map<String, String> weixipara = new HashMap<>();
                weixipara.put("skey", liteUser.getSkey());
                weixipara.put("payType", "wxpay");
                weixipara.put("orderId", orderID);
                weixipara.put("orderType", orderType);
                presenterI.setData(1001, ModelImpl.Method_POST, YYUrl.BUILDPAYFOROILORDER, weixipara);
                break;
            case 3://余额支付
                Map<String, String> payment = new HashMap<>();
                payment.put("skey", liteUser.getSkey());
                payment.put("payType", "payment");
                payment.put("orderId", orderID);
                payment.put("orderType", orderType);
                presenterI.setData(1003, ModelImpl.Method_POST, YYUrl.BUILDPAYFOROILORDER, payment);
                break;
            default:
                break;
        }
    }

    /**
     * 7.确认提车
     */
    private void renterSurePickCar() {
        // Like every request method here, it refuses to send while offline and puts the load
        // layout into status 14. A successful tag 20061 reply moves the host to node 4.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, getActivity());
            swipeLoadDataLayout.setStatus(14);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        // Appending "" turns a null orderId into the text "null" instead of throwing.
        params.put("orderId", orderId + "");
        params.put("startMileage", startMileage);
        presenterI.setData(20061, ModelImpl.Method_POST, YYUrl.RENTERSUREPICKCAR, params);
    }

    /**
     * 延时还车，提前还车费用
     */
    private void startLyRetrunCarTime(String state, int netTag) {
        // The state value and the tag come from the caller, so the same request serves both early
        // and delayed return.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, getActivity());
            swipeLoadDataLayout.setStatus(14);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("state", state);
        params.put("orderId", orderId + "");
        presenterI.setData(netTag, ModelImpl.Method_POST, YYUrl.STARTLYRETRUNCARTIME, params);
    }

    /**
     * 10.取消订单
     */
    private void renterOrderCancel() {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, getActivity());
            swipeLoadDataLayout.setStatus(14);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        // This endpoint takes the order id under the name dId. Its tag 20060 reply is shown as a
        // toast whether it succeeds or fails, and success closes the host activity.
        params.put("dId", orderId + "");
        presenterI.setData(20060, ModelImpl.Method_POST, YYUrl.RENTERORDERCANCEL, params);
    }

    /**
     * 14.已经提车订单详情
     */
    private void formalOrderQueryOrderDetail() {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, getActivity());
            swipeLoadDataLayout.setStatus(14);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("orderId", orderId + "");
        // Sends the stored user's id as renterId. The tag 20057 reply fills the whole page through
        // showData.
        params.put("renterId", liteUser.getUserId() + "");
        presenterI.setData(20057, ModelImpl.Method_POST, YYUrl.ORDERQUERYORDERDETAIL, params);
    }

    /**
     * 18.申请归还车辆接口
     */
    private void renterApplyReturnCar() {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, getActivity());
            swipeLoadDataLayout.setStatus(14);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("orderId", orderId + "");
        // returnTime is the current time from TimeDateUtil.getLongTime. A successful tag 20063
        // reply moves the host to node 6 and then opens the carBack upload.
        params.put("returnTime", TimeDateUtil.getLongTime());
        presenterI.setData(20063, ModelImpl.Method_POST, YYUrl.RENTERAPPLYRETURNCAR, params);
    }

    /**
     * 申请延期还车接口
     */
    private void getSpecialApplyRecharge() {
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, getActivity());
            swipeLoadDataLayout.setStatus(14);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("skey", liteUser.getSkey());
        params.put("orderId", orderId + "");
        params.put("returnTime", TimeDateUtil.getLongTime());
        // Called from setNodeStart each time node 5 is displayed, so the extension-charge panel is
        // queried again on every refresh in that state.
        presenterI.setData(20090, ModelImpl.Method_POST, YYUrl.SPECIALAPPLYRECHARGE, params);
    }

    /**
     * 支付宝支付到这里
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_AUTH_FLAG = 2;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // A successful Alipay payment always moves the host to node 3, whichever
                        // orderType was paid. The notice is shown only when no extension charge
                        // was flagged.
                        mainActivity.nodeStart = 3;
                        mainActivity.setPagerData(3);
                        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                        if (!MyApplication.isYnqi)
                            renterDialog();
                    } else {
                        Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Authorization needs both status "9000" and result code "200". Otherwise the
                // toast reports failure along with the returned auth code.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功

                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(getActivity(), "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getActivity(), "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // The upload intents set no data URI, so the logged data string is null.
        ALog.i("requestCode=========" + requestCode + "====data=====" + intent.getDataString());
    }

    /**
     * One-button notice about picking up the car in person. Its click listener does nothing.
     */
    private void renterDialog() {
        MessageDialog.show(getActivity(), "温馨提示", "尊敬的租客，为保障您安全用车，请您在取还车时务必本人前往取车，同时随身携带好本人身份证与驾驶证便于身份信息核对。\n您所租用的车辆仅限本人使用，不得外借或者代替他人接取车辆，所造成的损失由您个人来承担!  \n谢谢您的配合。",
                "知道了", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {

                    }
                });
    }

    /**
     * Entry point for every presenter reply, dispatched by the tag used when the request was sent.
     * Tag 1003 (balance payment) has no branch of its own.
     */
    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        switch (tag) {
            case 1001://微信
                WXPayInfoBean wxPayInfoBean = JsonUtils.getArrJson(data, WXPayInfoBean.class);
                // A reply that fails to parse is ignored. A nonzero errno shows the server's
                // error, and success hands reqCode to PayUtil.WXPay, whose result arrives later in
                // OnBackListener.
                if (wxPayInfoBean != null) {
                    if (wxPayInfoBean.errno != 0) {
                        T.showNormalToast(wxPayInfoBean.error, getActivity());
                        return;
                    }
                    PayUtil.WXPay(getActivity(), wxPayInfoBean.returnContent.reqCode);//微信支付
                }
                break;
            case 1002://支付宝
                APayInfoBean aPayInfoBean = JsonUtils.getArrJson(data, APayInfoBean.class);
                // Unlike the WeChat branch, this one also needs returnContent before it looks at
                // errno, so an error reply without returnContent shows nothing.
                if (aPayInfoBean != null && aPayInfoBean.returnContent != null) {
                    if (aPayInfoBean.errno != 0) {
                        T.showNormalToast(aPayInfoBean.error, getActivity());
                        return;
                    }
                    PayUtil.alipay(getActivity(), mHandler, SDK_PAY_FLAG, aPayInfoBean.returnContent.reqCode);
                }
                break;
            case 20062: {//延后还车
                RetrunCarTimeBen retrunCarTimeBen = JsonUtils.getArrJson(data, RetrunCarTimeBen.class);
                // The parsed bean is used without a null check, so a reply that fails to parse
                // throws here. The 30062 branch below behaves the same way.
                if (retrunCarTimeBen.errno == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("retrunCarTimeBen", retrunCarTimeBen);
                    bundle.putString("state", "2");
                    bundle.putString("orderId", orderId);
                    MyUtils.startActivity(Activity_RetrunCarTime.class, bundle, getActivity());
                } else {
                    T.showNormalToast(retrunCarTimeBen.error, getContext());
                }
                break;
            }
            case 30062: {//提前还车
                RetrunCarTimeBen tiqianCarTimeBen = JsonUtils.getArrJson(data, RetrunCarTimeBen.class);
                if (tiqianCarTimeBen.errno == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("retrunCarTimeBen", tiqianCarTimeBen);
                    bundle.putString("state", "1");
                    bundle.putString("orderId", orderId);
                    MyUtils.startActivity(Activity_RetrunCarTime.class, bundle, getActivity());
                } else {
                    T.showNormalToast(tiqianCarTimeBen.error, getContext());
                }
                break;
            }
            case 20063:
                BaseResBean applyCar = JsonUtils.getArrJson(data, BaseResBean.class);
                if (applyCar.errno == 0) {
                    mainActivity.nodeStart = 6;
                    mainActivity.setPagerData(6);
                    // The carBack upload opens one second after the state change, through a
                    // Handler on the current thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intentUpload3 = new Intent(getActivity(), Activity_UploadImg.class);
                            intentUpload3.putExtra("userType", key);
                            intentUpload3.putExtra("orderId", orderId);
                            intentUpload3.putExtra("btnCarBack", "btnCarBack");
                            intentUpload3.putExtra("key", "carBack");
                            startActivityForResult(intentUpload3, 1001);
                        }
                    }, 1000);
                } else {
                    T.showErrorToast(applyCar.error, getActivity());
                }
                break;
            case 20057://租客已提车订单详情
                orderQueryOrderDetailBen = JsonUtils.getArrJson(data, OrderQueryOrderDetailBen.class);
                // Success shows the scroll view, fills it and sets load status 11. Failure hides
                // it, shows the error and sets status 13, the same status getError uses.
                if (orderQueryOrderDetailBen.errno == 0) {
                    MyUtils.start(scrollView);
                    showData(orderQueryOrderDetailBen.getReturnContent());
                    swipeLoadDataLayout.setStatus(11);
                } else {
                    MyUtils.end(scrollView);
                    T.showErrorToast(orderQueryOrderDetailBen.error, getActivity());
                    swipeLoadDataLayout.setStatus(13);
                }
                break;
            case 20061: //确认提车
                BaseResBean pickcar = JsonUtils.getArrJson(data, BaseResBean.class);
                if (pickcar.errno == 0) {
                    // Same page sequence as onActivityResult's "20074": page 2 first, then node 4.
                    mainActivity.setPagerData(2);
                    mainActivity.nodeStart = 4;
                    mainActivity.setPagerData(4);
                } else {
                    T.showNormalToast(pickcar.error, getActivity());
                }
                break;
            case 20060: //取消订单
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                // The server message is shown before errno is checked, so it appears on success
                // too.
                T.showNormalToast(baseResBean.error, getActivity());
                if (baseResBean.errno == 0) {
                    getActivity().finish();
                }
                break;
            case 20090: //申请延期还车接口
                specialApplyRechargeBen = JsonUtils.getArrJson(data, SpecialApplyRechargeBen.class);
                if (specialApplyRechargeBen.errno == 0) {
                    // isYnqi becomes true on any successful reply, even when isHave is false. The
                    // marquee, the special sections and the fee values appear only when isHave is
                    // true, and the add-car row is hidden then.
                    MyApplication.isYnqi = true;
                    ALog.i("specialApplyRechargeBen========" + specialApplyRechargeBen.getReturnContent().getTipMsg() + "====isYnqi======" + MyApplication.isYnqi);
                    if (specialApplyRechargeBen.getReturnContent().isHave()) {
                        initMarqueeView();
                        MyUtils.listStartVoew(linearSpecial, relativeSimpleMarquee);
                        MyUtils.end(linearOrderListAddCar);
                        setSpecialApplyRechargeBenData(specialApplyRechargeBen.getReturnContent());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every amount gets a 元 suffix. The three per-day rows are written only when differDay is
     * non-empty. For example, guaranteeMoney 30 with differDay 2 shows "30元 x 2天", and an empty
     * differDay leaves those rows as they were.
     */
    private void setSpecialApplyRechargeBenData(SpecialApplyRechargeBen.ReturnContentBean returnContent) {
        orderListSpecialCreateTime.setText("您在" + returnContent.getCreateTime() + "申请延后还车审核通过，请及时支付");
        orderDetailCarPrice.setText(returnContent.getCarPrice() + "元");
        orderDetailGuaranteeTotalMoney.setText(returnContent.getGuaranteeTotalMoney() + "元");
        orderDetailDeductibleTotalMoney.setText(returnContent.getDeductibleTotalMoney() + "元");
        orderDetailServiceCharge.setText(returnContent.getServiceCharge() + "元");
        orderDetailSubmint.setText("立即支付" + returnContent.getShouldPayMoney() + "元");
        if (!TextUtils.isEmpty(returnContent.getDifferDay())) {
            orderDetailCarPriceDay.setText(returnContent.getDifferDay() + "天");
            orderDetailGuaranteeMoney.setText(returnContent.getGuaranteeMoney() + "元 x " + returnContent.getDifferDay() + "天");
            orderDetailDeductibleMoney.setText(returnContent.getDeductibleMoney() + "元 x " + returnContent.getDifferDay() + "天");
        }
    }

    //展示订单详情
    private void showData(OrderQueryOrderDetailBen.ReturnContentBean returnContentBean) {
        // The three per-day rows are written only when expectedDayNums is not null. For example,
        // rentalDay 200 over 3 days shows "200元 x 3天".
        if (returnContentBean.getExpectedDayNums() != null) {
            orderDetailRentalDay.setText(returnContentBean.getRentalDay() + "元 x " + returnContentBean.getExpectedDayNums() + "天");
            orderDetailCarPlatformPrice.setText(returnContentBean.getCarPlatformPrice() + "元 x " + returnContentBean.getExpectedDayNums() + "天");
            orderDetailCarGuaranteePrice.setText(returnContentBean.getCarGuaranteePrice() + "元 x " + returnContentBean.getExpectedDayNums() + "天");
        }
        orderDetailName.setText(returnContentBean.getName());
        orderDetailMobile.setText(returnContentBean.getMobile());
        orderDetailCarBrand.setText(returnContentBean.getCarBrand() + " " + returnContentBean.getCarSeries() + " " + returnContentBean.getCarDisplace());
        orderDetailCarLicense.setText(returnContentBean.getCarLicense());
        orderDetailCarRestrictNum.setText("日均限行" + returnContentBean.getCarRestrictNum() + "KM");
        orderDetailReservePickLocation.setText(returnContentBean.getReservePickLocation());
        orderDetailReserveReturnLocation.setText(returnContentBean.getReserveReturnLocation());
        // Start and end times go through Long.valueOf, so a time that is not numeric throws
        // NumberFormatException and stops filling the rest of the page.
        orderDetailStartTime.setText(TimeDateUtil.MDHMTransform(returnContentBean.getStartTime(), "MM月dd日") + "\n" + TimeDateUtil.getWeekHHmm(Long.valueOf(returnContentBean.getStartTime())));
        orderDetailEndTime.setText(TimeDateUtil.MDHMTransform(returnContentBean.getEndTime(), "MM月dd日") + "\n" + TimeDateUtil.getWeekHHmm(Long.valueOf(returnContentBean.getEndTime())));
        orderDetailExpectedDayNumber.setText(returnContentBean.getExpectedDayNumber());
        orderDetailRentalDayTotal.setText(returnContentBean.getRentalDayTotal() + "元");
        orderDetailCarPlatformPriceTotal.setText(returnContentBean.getCarPlatformPriceTotal() + "元");
        orderDetailCarGuaranteePriceTotal.setText(returnContentBean.getCarGuaranteePriceTotal() + "元");
        orderDetailCarProcedurePrice.setText(returnContentBean.getCarProcedurePrice() + "元");
        orderDetailCreateTime.setText(TimeDateUtil.dateToStrLong(returnContentBean.getCreateTime()));
        orderDetailPayResult.setText(returnContentBean.getRenterMoney() + "元");
        orderDetailSendPickPrice.setText(returnContentBean.getSendPickPrice() + "元");
        // Deposit and violation states share one mapping in getResult. Each price is turned into
        // text before the call.
        getResult(returnContentBean.getCashState(), orderDetailCashState, returnContentBean.getCashPledgePrice() + "");
        getResult(returnContentBean.getViolatState(), orderDetailViolatState, returnContentBean.getViolationPrice() + "");
        // Runs in the middle of the fill, so a failure in the later fields does not affect the
        // buttons already set here.
        setNodeStart(returnContentBean);
        // A car speed box of 1 shows the automatic mark and any other value shows manual. Likewise
        // statusStr 1 shows renter and any other value shows owner.
        if (returnContentBean.getCarSpeedBox() == 1) {
            orderDetailOrderType.setText("自");
        } else {
            orderDetailOrderType.setText("手");
        }
        if (returnContentBean.getStatusStr() == 1) {
            orderDetailStatusStr.setText("租客");
        } else {
            orderDetailStatusStr.setText("车主");
        }
        // The image loads only when a URL is present. The same drawable is used as placeholder and
        // as error image.
        if (returnContentBean.getImg() != null) {
            RequestOptions options = new RequestOptions().error(R.drawable.zhanwei).placeholder(R.drawable.zhanwei);
            Glide.with(getActivity()).load(returnContentBean.getImg()).apply(options).into(orderDetailImg);
        }
    }

    /**
     * Switches on the host's nodeStart, not on anything in the reply. The reply is used only for
     * the rental price in the node 2 label. The labels match what btnRenterOrder does for the same
     * node, and any unlisted node hides both buttons.
     */
    private void setNodeStart(OrderQueryOrderDetailBen.ReturnContentBean returnContentBean) {
        switch (mainActivity.nodeStart) {
            case 1://待支付
                btnOrderlistOne.setText("取消订单");
                MyUtils.end(btnOrderlistTwo);
                break;
            case 2:
                // Node 2 is the only state that shows the second button. It becomes the cancel
                // action, and the first button shows the price, for example "支付300元" when
                // rentalPrice is 300.
                MyUtils.start(btnOrderlistTwo);
                btnOrderlistOne.setBackgroundColor(getResources().getColor(R.color.titlebar_background));
                btnOrderlistOne.setTextColor(getResources().getColor(R.color.white));
                btnOrderlistOne.setText("支付" + returnContentBean.getRentalPrice() + "元");

                btnOrderlistTwo.setBackgroundColor(getResources().getColor(R.color.text_color2));
                btnOrderlistTwo.setTextColor(getResources().getColor(R.color.white));
                btnOrderlistTwo.setText("取消订单");

                break;
            case 3://确认取车
                btnOrderlistOne.setText("确认取车");
                MyUtils.start(linearJoinPhoto);
                MyUtils.end(linearOrderListAddCar);
                MyUtils.end(btnOrderlistTwo);
                break;
            case 4: //待车主确认取车
                btnOrderlistOne.setText("待车主确认");
                MyUtils.end(btnOrderlistTwo);
                break;
            case 5://申请还车
                btnOrderlistOne.setText("申请还车");
                MyUtils.start(linearOrderListAddCar);
                // Entering node 5 also fires the extension-charge query, whose reply may show the
                // special payment panel.
                getSpecialApplyRecharge();
                MyUtils.end(btnOrderlistTwo);
                break;
            case 6: //上传还车照片
                MyUtils.start(linearJoinPhoto);
                btnOrderlistOne.setText("上传交接车照片");
                MyUtils.end(btnOrderlistTwo);
                break;
            case 7: //待车主完成订单
                MyUtils.start(linearJoinPhoto);
                btnOrderlistOne.setText("待车主完成订单");
                btnOrderlistOne.setTextColor(getResources().getColor(R.color.dark_gray_pressed));
                MyUtils.end(btnOrderlistTwo);
                break;
            case 10: //订单评论
                btnOrderlistOne.setText("评论");
                MyUtils.start(linearVisibility);
                MyUtils.end(btnOrderlistTwo);
                break;
            default:
                MyUtils.listEndView(btnOrderlistOne, btnOrderlistTwo);
                break;
        }
    }

    /**
     * 根据状态显示支付结果
     */
    private void getResult(int stat, TextView textStrat, String price) {
        // States 0 and 4 show the price followed by 元, or 已支付 once the host is at node 10. For
        // example, price "500" at node 5 shows "500元" and at node 10 shows 已支付. States 1, 2 and 3
        // show fixed labels, and any other state leaves the text unchanged.
        switch (stat) {
            case 0:
                if (mainActivity.nodeStart == 10) {
                    textStrat.setText("已支付");
                } else {
                    textStrat.setText(price + "元");
                }

                break;
            case 1:
                textStrat.setText("审核中");
                break;
            case 2:
                textStrat.setText("已退款");

                break;
            case 3:
                textStrat.setText("已扣完");
                break;
            case 4:
                if (mainActivity.nodeStart == 10) {
                    textStrat.setText("已支付");
                } else {
                    textStrat.setText(price + "元");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getError(int tag, String msg) {
        // Every failed request, payment requests included, puts the load layout into status 13.
        swipeLoadDataLayout.setStatus(13);
    }

    /**
     * 微信支付回调
     */
    @Override
    public void OnBackListener(int status, String message) {
        ALog.i("status===" + status + "=====message====" + message + "========nodeStart=======" + mainActivity.nodeStart);
        // Status 0 counts as success. Any other status only shows the message, if there is one,
        // and leaves nodeStart unchanged.
        if (status == 0) {
            ALog.i("isYnqi======" + MyApplication.isYnqi);
            // At node 5 the payment was the extension charge, so the order stays at node 5 and the
            // pages are refreshed through page 2. Any other successful payment moves the host to
            // node 3.
            if (mainActivity.nodeStart == 5) {
                mainActivity.setPagerData(2);
                mainActivity.nodeStart = 5;
                mainActivity.setPagerData(5);
            } else {
                mainActivity.nodeStart = 3;
                mainActivity.setPagerData(3);
            }
            // The notice is skipped while isYnqi is true, meaning an extension-charge query has
            // succeeded since the last rental payment started.
            if (!MyApplication.isYnqi)
                renterDialog();
        } else {
            if (!TextUtils.isEmpty(message))
                T.showNormalToast(message, getActivity());
        }

    }

    @Override
    public void onReload(View v, int status) {
        // Retries the same detail request regardless of the status the layout reports.
        formalOrderQueryOrderDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Callback type the constructor takes. Implementers receive a position through onNextClick.
     */
    public interface onNextListenter {
        void onNextClick(int position);
    }

}
