package com.velderel.jiaan.ui.broad_rent.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.OrderQueryOrderDetailBen;
import com.velderel.jiaan.model.OwnQuerySpecialApplyBen;
import com.velderel.jiaan.model.UserPartialInfoByUserId;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.base_ui.MyWebView;
import com.velderel.jiaan.ui.broad_rent.renter.Activity_OrderListMain;
import com.velderel.jiaan.ui.overt_rent.orderService.car_charging.Activity_Grade;
import com.velderel.jiaan.utils.HiddenAnimUtils;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.TimeDateUtil;
import com.velderel.jiaan.view.ElasticScrollView;
import com.velderel.jiaan.view.ViewI;
import com.velderel.jiaan.view.mdialog.MDDialog;
import com.ganxin.library.SwipeLoadDataLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlertDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

@SuppressLint("ValidFragment")
public class Fragment_OrderOwner extends BaseFragment implements ViewI, OnFragmentNetChange, SwipeLoadDataLayout.OnReloadListener, OnOrderMessage {
    private String orderId;
    private String key;
    private int tag;
    public Activity_OrderListMain mainActivity;
    private View parentView;
    private LiteUser liteUser;
    Unbinder unbinder;
    private PresenterI presenterI;
    @BindView(R.id.orderDetail_expectedDayNumber)
    TextView orderDetailExpectedDayNumber;
    @BindView(R.id.orderDetail_rentalDayTotal)
    TextView orderDetailRentalDayTotal;
    @BindView(R.id.orderDetail_carGuaranteePriceTotal)
    TextView orderDetailCarGuaranteePriceTotal;
    @BindView(R.id.orderDetail_carProcedurePrice)
    TextView orderDetailCarProcedurePrice;
    @BindView(R.id.orderDetail_createTime)
    TextView orderDetailCreateTime;
    @BindView(R.id.orderDetail_sendPickPrice)
    TextView orderDetailSendPickPrice;
    @BindView(R.id.orderDetail_cashPledgePrice)
    TextView orderDetailCashPledgePrice;
    @BindView(R.id.orderDetail_violationPrice)
    TextView orderDetailViolationPrice;
    @BindView(R.id.orderDetail_renterMoney)
    TextView orderDetailRenterMoney;
    @BindView(R.id.orderList_detailClick)
    LinearLayout orderListDetailClick;
    @BindView(R.id.orderDetail_name)
    TextView orderDetailName;
    @BindView(R.id.orderDetail_img)
    ImageView orderDetailImg;
    @BindView(R.id.orderDetail_mobile)
    TextView orderDetailMobile;
    @BindView(R.id.orderDetail_carBrand)
    TextView orderDetailCarBrand;
    @BindView(R.id.orderDetail_carLicense)
    TextView orderDetailCarLicense;
    @BindView(R.id.orderDetail_carRestrictNum)
    TextView orderDetailCarRestrictNum;
    @BindView(R.id.orderDetail_reservePickLocation)
    TextView orderDetailReservePickLocation;
    @BindView(R.id.orderDetail_reserveReturnLocation)
    TextView orderDetailReserveReturnLocation;
    @BindView(R.id.orderDetail_startTime)
    TextView orderDetailStartTime;
    @BindView(R.id.orderDetail_endTime)
    TextView orderDetailEndTime;
    @BindView(R.id.orderDetail_carPlatformPrice)
    TextView orderDetailCarPlatformPrice;
    @BindView(R.id.orderDetail_carGuaranteePrice)
    TextView orderDetailCarGuaranteePrice;
    @BindView(R.id.orderDetail_rentalDay)
    TextView orderDetailRentalDay;
    @BindView(R.id.orderDetail_carPlatformPriceTotal)
    TextView orderDetailCarPlatformPriceTotal;
    @BindView(R.id.orderDetail_renterMoneyPayResult)
    TextView orderDetailRenterMoneyPayResult;
    @BindView(R.id.orderDetail_orderType)
    TextView orderDetailOrderType;
    @BindView(R.id.orderDetail_statusStr)
    TextView orderDetailStatusStr;
    @BindView(R.id.text_orderList_detailClick)
    TextView textOrderListDetailClick;
    @BindView(R.id.text_orderOwner_detailClick)
    TextView textOrderOwnerDetailClick;
    @BindView(R.id.btn_orderlist_one)
    Button btnOrderlistOne;
    @BindView(R.id.btn_orderlist_two)
    Button btnOrderlistTwo;
    EditText editLc;
    @BindView(R.id.linear_feloilorder)
    LinearLayout linearFeloilorder;
    @BindView(R.id.linear_jiaojie_photo)
    LinearLayout linearJiaojiePhoto;
    @BindView(R.id.linear_join_photo)
    LinearLayout linearJoinPhoto;
    @BindView(R.id.orderOwenr_shouldPayMoney)
    TextView orderOwenrShouldPayMoney;
    @BindView(R.id.orderOwenr_platformMoney)
    TextView orderOwenrPlatformMoney;
    @BindView(R.id.orderOwner_guaranteeMoney)
    TextView orderOwnerGuaranteeMoney;
    @BindView(R.id.orderOwenr_brenchPrice)
    TextView orderOwenrBrenchPrice;
    @BindView(R.id.orderOwenr_carPrice)
    TextView orderOwenrCarPrice;
    @BindView(R.id.orderOwenr_differDay)
    TextView orderOwenrDifferDay;
    @BindView(R.id.orderOwenr_serviceCharge)
    TextView orderOwenrServiceCharge;
    @BindView(R.id.carenter_profile_image)
    CircleImageView carenterProfileImage;
    @BindView(R.id.orderOwner_createTime)
    TextView orderOwnerCreateTime;
    @BindView(R.id.orderOwner_carOwnQuerySpecialApply)
    LinearLayout orderOwnerCarOwnQuerySpecialApply;
    @BindView(R.id.ScrollView)
    ElasticScrollView scrollView;
    @BindView(R.id.linear_orderList_telClick)
    LinearLayout linearOrderListTelClick;
    @BindView(R.id.drawer_layout)
    SwipeLoadDataLayout swipeLoadDataLayout;
    @BindView(R.id.linear_wzcx_click)
    LinearLayout linearWzcxClick;
    @BindView(R.id.linear_csglp_click)
    LinearLayout linearCsglpClick;
    @BindView(R.id.linear_yflc_click)
    LinearLayout linearYflcClick;
    @BindView(R.id.orderOwner_detailClick)
    LinearLayout orderOwnerDetailClick;
    @BindView(R.id.linear_orderOwner_carTime)
    LinearLayout linearOrderOwnerCarTime;
    @BindView(R.id.linear_click_carEnter)
    LinearLayout linearClickCarEnter;
    @BindView(R.id.linear_orderOwner_detail)
    LinearLayout linearOrderOwnerDetail;
    @BindView(R.id.linear_orderList_detail)
    LinearLayout linearOrderListDetail;
    @BindView(R.id.linear_order_wyj)
    LinearLayout linearOrderWyj;
    @BindView(R.id.text_order_jichuDay)
    TextView textOrderJichuDay;
    @BindView(R.id.text_order_quanmianDay)
    TextView textOrderQuanmianDay;
    @BindView(R.id.linear_visibility)
    LinearLayout linearVisibility;
    TextView textView;
    Unbinder unbinder1;
    private final int OWNER_RECEIVE_YES = 1001;
    private final int OWNER_RECEIVE_NO = 1002;
    private final int OWNER_PICKCAR = 3001;
    private final int OWNER_RETURNCAR = 3002;
    private final int OWNER_CARSURREORDER = 3003;
    private final int OWNER_SPECIALORDER_YES = 2001;
    private final int OWNER_SPECIALORDER_NO = 2002;
    public int NETCHANGE = 0;
    private int nodeStart;
    private String endMileage;
    private int dId = 0;
    private onNextListenter onNextListenter;

    @SuppressLint("ValidFragment")
    public Fragment_OrderOwner(onNextListenter onNextListenter, int tag, String orderId, String key) {
        this.onNextListenter = onNextListenter;
        this.tag = tag;
        this.orderId = orderId;
        this.key = key;
    }

    @Override
    public void onLinearFragmentNetChange(int intentType) {
        if (intentType == 1 || intentType == 0) {
            NETCHANGE = intentType;
        } else if (intentType == -1) {
            NETCHANGE = intentType;
            com.velderel.jiaan.utils.T.showWarningToast(MyApplication.ERRORNET, getActivity());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    String flag = "";
    String renterId = "0";

    @Override
    public void onOrderRefurbishLinear(int nodeStart, String key, String orderId) {
        ALog.i("formalOrderQueryOrderDetail===11111111=====" + orderId + "======start===" + nodeStart + "====key===" + key + "====mainActivity.nodeStart=====" + mainActivity.nodeStart);
        mainActivity.nodeStart = nodeStart;
        this.nodeStart = nodeStart;
        formalOrderQueryOrderDetail();
        if (nodeStart == 4 || nodeStart == 3 || nodeStart == 6 || nodeStart == 7) {
            mainActivity.setPagerData(2);
        }
        mainActivity.setPagerData(nodeStart);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (Activity_OrderListMain) context;
        mainActivity.setOnFragmentNetChange(this);
        mainActivity.setOrderMessages(this);//加载修改底部按钮
    }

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


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (parentView == null) {
            parentView = inflater.inflate(R.layout.fragment_orderowner, null);
            unbinder = ButterKnife.bind(this, parentView);

        }
        initView();
        unbinder1 = ButterKnife.bind(this, parentView);
        return parentView;
    }

    private void initView() {
        swipeLoadDataLayout.setEnabled(false);
        swipeLoadDataLayout.setOnReloadListener(this);
    }

    //订单详情查询
    private void formalOrderQueryOrderDetail() {
        if (NETCHANGE == -1) {
            com.velderel.jiaan.utils.T.showWarningToast(MyApplication.ERRORNET, getActivity());
            swipeLoadDataLayout.setStatus(14);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            params.put("orderId", orderId + "");
            presenterI.setData(20057, ModelImpl.Method_POST, YYUrl.ORDERQUERYORDERDETAIL, params);
        }
    }

    //订单接单,拒绝
    private void carOwnPendingOrder(int startTag, String type) {
        if (NETCHANGE == -1) {
            com.velderel.jiaan.utils.T.showWarningToast(MyApplication.ERRORNET, getActivity());
            swipeLoadDataLayout.setStatus(14);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            params.put("orderId", orderId + "");
            params.put("state", type);
            presenterI.setData(startTag, ModelImpl.Method_POST, YYUrl.CAROWNPENDINGORDER, params);
        }
    }

    @OnClick({R.id.text_orderList_detailClick, R.id.orderOwner_detailClick, R.id.linear_orderList_telClick, R.id.linear_csglp_click, R.id.linear_yflc_click, R.id.linear_wzcx_click, R.id.btn_orderlist_one, R.id.btn_orderlist_two, R.id.orderDetail_carPlatformPriceClick, R.id.orderDetail_carGuaranteePriceClick, R.id.orderDetail_rentalDayClick, R.id.orderDetail_mobile, R.id.linear_jiaojie_photo, R.id.linear_join_photo})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.linear_wzcx_click:
            case R.id.linear_csglp_click:
            case R.id.linear_yflc_click:
                com.velderel.jiaan.utils.T.showNormalToast("暂无此功能", getActivity());
                break;
            case R.id.orderDetail_mobile://电话
                MyUtils.call(getActivity(), orderDetailMobile.getText().toString());
                break;
            case R.id.btn_orderlist_one:
                btnOrderOneList(view);
                break;
            case R.id.btn_orderlist_two:
                btnOrderTwoList(view);
                break;
            case R.id.orderOwner_detailClick:
                //价格详情
                HiddenAnimUtils.newInstance(getActivity(), linearOrderOwnerDetail, textOrderOwnerDetailClick, 130).toggle();
                break;
            case R.id.text_orderList_detailClick:
                //订单详情
                HiddenAnimUtils.newInstance(getActivity(), linearOrderListDetail, textOrderListDetailClick, 130).toggle();
                break;
            case R.id.linear_orderList_telClick:
                //拨打电话
                com.velderel.jiaan.utils.T.showNormalToast("拨打电话", getActivity());
                break;
            case R.id.orderDetail_rentalDayClick:
                //租金明细
                startActivity(new Intent(getActivity(), MyWebView.class).putExtra("title", "租金明细").putExtra("url", YYUrl.DOCUMENT + "?lng=" + MyApplication.lon + "&lat=" + MyApplication.lat + "&flag=" + "CLZJ"));
                getActivity().overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                break;
            case R.id.orderDetail_carPlatformPriceClick:
                //基础保障费数
                startActivity(new Intent(getActivity(), MyWebView.class).putExtra("title", "基础保障费明细").putExtra("url", YYUrl.DOCUMENT + "?lng=" + MyApplication.lon + "&lat=" + MyApplication.lat + "&flag=" + "PTBZ"));
                getActivity().overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                break;
            case R.id.orderDetail_carGuaranteePriceClick:
                //车损免赔费数
                startActivity(new Intent(getActivity(), MyWebView.class).putExtra("title", "车损免赔明细").putExtra("url", YYUrl.DOCUMENT + "?lng=" + MyApplication.lon + "&lat=" + MyApplication.lat + "&flag=" + "CSMP"));
                getActivity().overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                break;
            case R.id.linear_jiaojie_photo:
                //交接照
                bundle.putString("orderId", orderId);
                MyUtils.startActivity(Activity_OrderPhot.class, bundle, getActivity());
                break;
            case R.id.linear_join_photo:
                //更新上传取还照
                bundle.putString("userType", key);
                bundle.putString("orderId", orderId);
                if (tag == 2) {
                    bundle.putString("key", "carFirst");
                } else if (tag == 4) {
                    bundle.putString("key", "carBack");
                }
                MyUtils.startActivity(Activity_UploadImg.class, bundle, getActivity());
                break;
        }
    }

    private void btnOrderOneList(View view) {
        if (NETCHANGE == 1 || NETCHANGE == 0) {
            switch (mainActivity.nodeStart) {
                case 1://待商家确认
                    initNormalDialog("提示", "确定要拒绝接单吗？", "取消", "确定", OWNER_RECEIVE_NO);
                    break;
                case 5://特殊申请
                    initNormalDialog("提示", "确定要拒绝租客:" + orderDetailName.getText().toString() + "的特殊申请吗？", "取消", "确定", OWNER_SPECIALORDER_NO);
                    break;
            }
        } else {
            com.velderel.jiaan.utils.T.showWarningToast(MyApplication.ERRORNET, getActivity());
        }
    }

    private void btnOrderTwoList(View view) {
        ALog.i("btnOrderTwoList=====" + mainActivity.nodeStart);
        if (NETCHANGE == 1 || NETCHANGE == 0) {
            Bundle bundle = new Bundle();
            switch (mainActivity.nodeStart) {
                case 1://待商家确认
                    initNormalDialog("提示", "确定要同意接单吗？", "取消", "确定", OWNER_RECEIVE_YES);
                    break;
                case 3://待商家接用车
                    com.velderel.jiaan.utils.T.showNormalToast("请等待租客确认用车！", getActivity());
                    break;
                case 4://查询租客信息后上传接车照
                    if (renterId.equals("0")) {
                        com.velderel.jiaan.utils.T.showShort(getActivity(), "信息查询失败!");
                        return;
                    }
                    getUserPartialInfoByUserId();
                    break;
                case 5://特殊申请
                    initNormalDialog("提示", "确定要同意租客:" + orderDetailName.getText().toString() + "的特殊申请吗？", "取消", "确定", OWNER_SPECIALORDER_YES);
                    break;
                case 6://待商家收车
                    //初始化车辆还车照
                    Intent intenthuanche = new Intent(getActivity(), Activity_UploadImg.class);
                    intenthuanche.putExtra("userType", key);
                    intenthuanche.putExtra("orderId", orderId);
                    intenthuanche.putExtra("btnCarBack", "btnCarBack");
                    intenthuanche.putExtra("key", "carBack");
                    startActivityForResult(intenthuanche, 1001);
                    break;
                case 7://待租客确认还车
                    initNormalDialog("提示", "确定要完成订单吗？", "取消", "确定", OWNER_CARSURREORDER);
                    break;
                case 10://待租客评价
                    bundle.putString("sKey", "broadGrade");
                    bundle.putString("currentIdentity", "1");
                    bundle.putString("orderId", orderId);
                    MyUtils.startActivity(Activity_Grade.class, bundle, getContext());
                    getActivity().overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                    break;
            }
        } else {
            com.velderel.jiaan.utils.T.showWarningToast(MyApplication.ERRORNET, getActivity());
        }
    }

    //返回结果获取，处理
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            String str = data.getStringExtra("returnCode");
            ALog.i("btnCarBack======" + str);
            //根据返回码确认显示效果
            switch (str) {
                case "20072":
                    mainActivity.nodeStart = 5;
                    mainActivity.setPagerData(5);
                    break;
                case "20074":
                    mainActivity.setPagerData(2);
                    mainActivity.nodeStart = 7;
                    mainActivity.setPagerData(7);
                    break;
            }
        }
    }

    //提示dialog
    private void initNormalDialog(String title, String content, String left, String right, final int key) {
        NormalAlertDialog dialog = new NormalAlertDialog.Builder(getActivity())
                .setTitleVisible(true).setTitleText(title)
                .setTitleTextColor(R.color.black_light)
                .setContentText(content)
                .setContentTextColor(R.color.black_light)
                .setLeftButtonText(left)
                .setLeftButtonTextColor(R.color.gray)
                .setRightButtonText(right)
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
                            case OWNER_PICKCAR://待商家接用车
                                carOwnSurePickCar();
                                break;
                            case OWNER_RETURNCAR://待商家收车
                                carOwnSureReturnCar();
                                break;
                            case OWNER_RECEIVE_YES:
                                carOwnPendingOrder(20065, "1");
                                break;
                            case OWNER_RECEIVE_NO:
                                carOwnPendingOrder(200065, "2");
                                break;
                            case OWNER_SPECIALORDER_YES:
                                carOwnOperatorApply(1, dId);
                                break;
                            case OWNER_SPECIALORDER_NO:
                                carOwnOperatorApply(0, dId);
                                break;
                            case OWNER_CARSURREORDER:
                                carOwnSureOrder();
                                break;
                        }
                    }
                }).build();
        dialog.show();
    }


    //自定义还车里程数dialog
    private void initMyDialog() {
        MDDialog.Builder builder = new MDDialog.Builder(getActivity());
        //加载布局文件
        builder.setContentView(R.layout.licheng_dialog)
                //设置标题
                .setTitle("还车里程数")
                //点击外部可消失
                .setTouchOutside(true)
                .setContentViewOperator(new MDDialog.ContentViewOperator() {
                    @Override
                    public void operate(View contentView) {
                        //通过contentView找到控件进行赋值或其他操作
                        editLc = contentView.findViewById(R.id.edit_num);
                        textView = contentView.findViewById(R.id.title1);
                        textView.setText("还车里程数");
                    }
                }).setPositiveButtonMultiListener(new MDDialog.OnMultiClickListener() {
            @Override
            public void onClick(View clickedView, View contentView) {
                endMileage = editLc.getText().toString();
                if (editLc.getText() != null) {
                    carOwnSureReturnCar();
                }
            }
        }).setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }).setWidthMaxDp(600).create().show();
    }

    @Override
    public void onReload(View v, int status) {
        formalOrderQueryOrderDetail();
    }


    //租客基本信息
    private void getUserPartialInfoByUserId() {
        if (NETCHANGE == -1) {
            com.velderel.jiaan.utils.T.showWarningToast(MyApplication.ERRORNET, getActivity());
            swipeLoadDataLayout.setStatus(14);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("renterId", renterId);
            presenterI.setData(20105, ModelImpl.Method_POST, YYUrl.rootUrl + "getUserPartialInfoByUserId", params);
        }
    }

    //待商家收车待确认
    private void carOwnSureOrder() {
        if (NETCHANGE == -1) {
            com.velderel.jiaan.utils.T.showWarningToast(MyApplication.ERRORNET, getActivity());
            swipeLoadDataLayout.setStatus(14);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            params.put("orderId", orderId + "");
            presenterI.setData(20075, ModelImpl.Method_POST, YYUrl.CAROWNSUREORDER, params);
        }
    }

    //车主处理特殊申请
    private void carOwnOperatorApply(int state, int dId) {
        if (NETCHANGE == -1) {
            com.velderel.jiaan.utils.T.showWarningToast(MyApplication.ERRORNET, getActivity());
            swipeLoadDataLayout.setStatus(14);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            params.put("orderId", orderId + "");
            params.put("state", state + "");
            params.put("dId", dId + "");
            presenterI.setData(200075, ModelImpl.Method_POST, YYUrl.CAROWNOPERATORAPPLY, params);
        }
    }


    //确定还车，填写还车里程数和确还车时间
    private void carOwnSureReturnCar() {
        if (NETCHANGE == -1) {
            com.velderel.jiaan.utils.T.showWarningToast(MyApplication.ERRORNET, getActivity());
            swipeLoadDataLayout.setStatus(14);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            params.put("orderId", orderId + "");
            params.put("returnTime", TimeDateUtil.getTimeData("yyyy-MM-dd HH:mm"));
            params.put("closeLng", MyApplication.lon + "");
            params.put("closeLat", MyApplication.lat + "");
            params.put("returnLocation", MyApplication.baseAddres);
            params.put("endMileage", endMileage);
            presenterI.setData(20074, ModelImpl.Method_POST, YYUrl.CAROWNSURERETURNCAR, params);
        }
    }

    //确定用车，填写用车时间和位置
    private void carOwnSurePickCar() {
        if (NETCHANGE == -1) {
            com.velderel.jiaan.utils.T.showWarningToast(MyApplication.ERRORNET, getActivity());
            swipeLoadDataLayout.setStatus(14);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            params.put("orderId", orderId + "");
            params.put("pickTime", TimeDateUtil.getTimeData("yyyy-MM-dd HH:mm"));
            params.put("openLng", MyApplication.lon + "");
            params.put("openLat", MyApplication.lat + "");
            params.put("pickLocation", MyApplication.baseAddres);
            presenterI.setData(20072, ModelImpl.Method_POST, YYUrl.CAROWNSUREPICKCAR, params);
        }
    }


    //车主查询订单特殊申请
    private void carOwnQuerySpecialApply() {
        if (NETCHANGE == -1) {
            com.velderel.jiaan.utils.T.showWarningToast(MyApplication.ERRORNET, getActivity());
            swipeLoadDataLayout.setStatus(14);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("skey", liteUser.getSkey());
            params.put("orderId", orderId + "");
            presenterI.setData(20073, ModelImpl.Method_POST, YYUrl.CAROWNQUERYSPECIALAPPLY, params);
        }
    }


    //dialog
    private void ownerDialog(String message, String renterName, String IDCard) {
        MessageDialog.show(getContext(),
                "特别提醒",
                "租客姓名:"+renterName+" \n"+"租客身份证号:"+IDCard+" \n \n"+message,
                "知道了", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        //上传车辆接车照
                        Intent intentUpload = new Intent(getActivity(), Activity_UploadImg.class);
                        intentUpload.putExtra("userType", key);
                        intentUpload.putExtra("orderId", orderId);
                        intentUpload.putExtra("key", "carFirst");
                        startActivityForResult(intentUpload, 1001);
                    }
                });
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        switch (tag) {
            case 20057:
                //订单详情
                OrderQueryOrderDetailBen orderQueryOrderDetailBen = JsonUtils.getArrJson(data, OrderQueryOrderDetailBen.class);
                if (orderQueryOrderDetailBen.errno == 0) {
                    renterId = orderQueryOrderDetailBen.getReturnContent().getRenterId();//租客id
                    MyUtils.start(scrollView);
                    showData(orderQueryOrderDetailBen.getReturnContent());
                    swipeLoadDataLayout.setStatus(11);
                } else {
                    MyUtils.end(scrollView);
                    com.velderel.jiaan.utils.T.showErrorToast(orderQueryOrderDetailBen.error, getActivity());
                    swipeLoadDataLayout.setStatus(13);
                }
                break;
            case 200065://车主拒绝接单
                BaseResBean refuseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                if (refuseResBean.errno == 0) {
                    com.velderel.jiaan.utils.T.showNormalToast(refuseResBean.error, getActivity());
                    getActivity().finish();
                } else {
                    com.velderel.jiaan.utils.T.showErrorToast(refuseResBean.error, getActivity());
                }
                break;
            case 200075://车主处理特殊申请
                BaseResBean carOwnOperatorApply = JsonUtils.getArrJson(data, BaseResBean.class);
                if (carOwnOperatorApply.errno == 0) {
                    com.velderel.jiaan.utils.T.showNormalToast(carOwnOperatorApply.error, getActivity());
                    mainActivity.setPagerData(2);
                    mainActivity.nodeStart = 5;
                    mainActivity.setPagerData(5);
                } else {
                    com.velderel.jiaan.utils.T.showErrorToast(carOwnOperatorApply.error, getActivity());
                }
                break;
            case 20065://车主处理订单
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                if (baseResBean.errno == 0) {
                    com.velderel.jiaan.utils.T.showNormalToast(baseResBean.error, getActivity());
                    mainActivity.nodeStart = 2;
                    mainActivity.setPagerData(2);
                } else {
                    com.velderel.jiaan.utils.T.showErrorToast(baseResBean.error, getActivity());
                }
                break;
            case 20073://车主查询特殊申请
                OwnQuerySpecialApplyBen ownQuerySpecialApplyBen = JsonUtils.getArrJson(data, OwnQuerySpecialApplyBen.class);
                if (ownQuerySpecialApplyBen.errno == 0 && ownQuerySpecialApplyBen.getReturnContent() != null && ownQuerySpecialApplyBen.getReturnContent().isHave()) {
                    MyUtils.listStartVoew(btnOrderlistOne, btnOrderlistTwo, orderOwnerCarOwnQuerySpecialApply);
                    btnOrderlistOne.setText("拒绝");
                    btnOrderlistTwo.setText("同意");
                    setOwnData(ownQuerySpecialApplyBen.getReturnContent());
                    if (ownQuerySpecialApplyBen.getReturnContent().getTipMsg().length() != 0) {
                        com.velderel.jiaan.utils.T.showShort(getActivity(), ownQuerySpecialApplyBen.getReturnContent().getTipMsg());
                    }
                } else {
                    MyUtils.listEndView(btnOrderlistOne, btnOrderlistTwo, orderOwnerCarOwnQuerySpecialApply, orderDetailRenterMoneyPayResult);
                }
                break;
            case 20072://车主填写用车信息
                BaseResBean ownSurePickCar = JsonUtils.getArrJson(data, BaseResBean.class);
                if (ownSurePickCar.errno == 0) {
                    com.velderel.jiaan.utils.T.showNormalToast(ownSurePickCar.error, getActivity());
                    mainActivity.nodeStart = 5;
                    mainActivity.setPagerData(5);
                } else {
                    com.velderel.jiaan.utils.T.showErrorToast(ownSurePickCar.error, getActivity());
                }
                break;
            case 20074://车主填写还车信息
                BaseResBean ownSureReturnCar = JsonUtils.getArrJson(data, BaseResBean.class);
                if (ownSureReturnCar.errno == 0) {
                    com.velderel.jiaan.utils.T.showNormalToast(ownSureReturnCar.error, getActivity());
                    mainActivity.setPagerData(2);
                    mainActivity.nodeStart = 7;
                    mainActivity.setPagerData(7);
                } else {
                    com.velderel.jiaan.utils.T.showErrorToast(ownSureReturnCar.error, getActivity());
                }
                break;
            case 20075://车主确认完成订单
                BaseResBean carOwnSureOrder = JsonUtils.getArrJson(data, BaseResBean.class);
                if (carOwnSureOrder.errno == 0) {
                    com.velderel.jiaan.utils.T.showNormalToast(carOwnSureOrder.error, getActivity());
                    mainActivity.nodeStart = 10;
                    mainActivity.setPagerData(10);
                } else {
                    com.velderel.jiaan.utils.T.showErrorToast(carOwnSureOrder.error, getActivity());
                }
                break;
            case 20105:
                //加载租客简单信息
                UserPartialInfoByUserId userPartialInfoByUserId = JsonUtils.getArrJson(data, UserPartialInfoByUserId.class);
                if (userPartialInfoByUserId.errno == 0) {
                    ownerDialog(userPartialInfoByUserId.getReturnContent().getCarownTip(),userPartialInfoByUserId.getReturnContent().getName(),userPartialInfoByUserId.getReturnContent().getCard());
                } else {
                    com.velderel.jiaan.utils.T.showShort(getActivity(), userPartialInfoByUserId.error);
                }
                break;
        }
    }

    //加载车主特殊申请
    private void setOwnData(OwnQuerySpecialApplyBen.ReturnContentBean returnContent) {
        if (returnContent.getState() == 1) {
            orderOwnerCreateTime.setText("租客在" + returnContent.getCreateTime() + "进行提前还车申请修改后还车时间为：" + returnContent.getReturnTime());
            textOrderOwnerDetailClick.setText("退还费用");
            orderOwenrBrenchPrice.setText("-" + returnContent.getBrenchPrice() + "元");
        } else {
            orderOwnerCreateTime.setText("租客在" + returnContent.getCreateTime() + "进行提延后车申请修改后还车时间为：" + returnContent.getReturnTime());
            textOrderOwnerDetailClick.setText("延期费用");
            if (returnContent.getDifferDay() != null) {
                textOrderJichuDay.setText(returnContent.getGuaranteeMoney() + "元 x " + returnContent.getDifferDay() + "天");
                textOrderQuanmianDay.setText(returnContent.getDeductibleMoney() + "元 x " + returnContent.getDifferDay() + "天");
            }
            MyUtils.end(linearOrderWyj);
        }
        dId = Integer.valueOf(returnContent.getdId());
        if (returnContent.getDifferDay() != null) {
            orderOwenrDifferDay.setText(returnContent.getDifferDay() + "天");
        }
        orderOwenrShouldPayMoney.setText(returnContent.getShouldPayMoney() + "元");
        orderOwenrCarPrice.setText(returnContent.getCarPrice() + "元");
        orderOwenrPlatformMoney.setText(returnContent.getGuaranteeTotalMoney() + "元");
        orderOwnerGuaranteeMoney.setText(returnContent.getDeductibleTotalMoney() + "元");
        orderOwenrServiceCharge.setText(returnContent.getServiceCharge() + "元");
    }

    @Override
    public void getError(int tag, String error) {
        ALog.i("getError====" + error + "-==========tag====" + tag);
    }

    private void showData(OrderQueryOrderDetailBen.ReturnContentBean content) {
        if (content.getExpectedDayNums() != null) {
            //日租
            orderDetailRentalDay.setText(content.getRentalDay() + "元 x " + content.getExpectedDayNums() + "天");
            //基础保障费
            orderDetailCarPlatformPrice.setText(content.getCarPlatformPrice() + "元 x " + content.getExpectedDayNums() + "天");
            //车损免赔
            orderDetailCarGuaranteePrice.setText(content.getCarGuaranteePrice() + "元 x " + content.getExpectedDayNums() + "天");
        }
        orderDetailName.setText(content.getName());
        orderDetailMobile.setText(content.getMobile());
        orderDetailCarBrand.setText(content.getCarBrand() + " " + content.getCarSeries() + " " + content.getCarDisplace());
        orderDetailCarLicense.setText(content.getCarLicense());
        orderDetailCarRestrictNum.setText("日均限行" + content.getCarRestrictNum() + "KM");
        orderDetailReservePickLocation.setText(content.getReservePickLocation());
        orderDetailReserveReturnLocation.setText(content.getReserveReturnLocation());
        orderDetailStartTime.setText(TimeDateUtil.MDHMTransform(content.getStartTime(), "MM月dd日") + "\n" + TimeDateUtil.getWeekHHmm(Long.valueOf(content.getStartTime())));
        orderDetailEndTime.setText(TimeDateUtil.MDHMTransform(content.getEndTime(), "MM月dd日") + "\n" + TimeDateUtil.getWeekHHmm(Long.valueOf(content.getEndTime())));
        orderDetailExpectedDayNumber.setText(content.getExpectedDayNumber());
        orderDetailRentalDayTotal.setText(content.getRentalDayTotal()+ "元");
        orderDetailCarPlatformPriceTotal.setText(content.getCarPlatformPriceTotal() + "元");
        orderDetailCarGuaranteePriceTotal.setText(content.getCarGuaranteePriceTotal() + "元");
        orderDetailCarProcedurePrice.setText(content.getCarProcedurePrice() + "元");
        orderDetailCreateTime.setText(TimeDateUtil.dateToStrLong(content.getCreateTime()));
        orderDetailSendPickPrice.setText(content.getSendPickPrice() + "元");
        orderDetailCashPledgePrice.setText(content.getCashPledgePrice() + "元");
        orderDetailViolationPrice.setText(content.getViolationPrice() + "元");
        orderDetailRenterMoney.setText(content.getShouldPayMoney() + "元");

        //0未支付,1已支付,2审核中,3已退款,4已扣完
        switch (content.getPayResult()) {
            case 0:
                orderDetailRenterMoneyPayResult.setText("未支付");
                break;
            case 1:
                orderDetailRenterMoneyPayResult.setText("已支付");
                break;
            case 2:
                orderDetailRenterMoneyPayResult.setText("审核中");
                break;
            case 3:
                orderDetailRenterMoneyPayResult.setText("已退款");
                break;
            case 4:
                orderDetailRenterMoneyPayResult.setText("已扣完");
                break;
        }
        //是否自动挡
        if (content.getCarSpeedBox() == 1) {
            orderDetailOrderType.setText("自");
        } else {
            orderDetailOrderType.setText("手");
        }
        //1租客，其他车主
        if (content.getStatusStr() == 1) {
            orderDetailStatusStr.setText("租客");
        } else {
            orderDetailStatusStr.setText("车主");
        }
        if (content.getImg() != null) {
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.zhanwei)
                    .placeholder(R.drawable.zhanwei);
            Glide.with(getActivity()).load(content.getImg()).apply(options).into(orderDetailImg);
        }
        setOrderStartData();
    }

    //订单状态
    private void setOrderStartData() {
        switch (mainActivity.nodeStart) {
            case 10:
                btnOrderlistTwo.setText("评论");
                MyUtils.start(btnOrderlistTwo);
                MyUtils.end(btnOrderlistOne);
                MyUtils.start(linearVisibility);
                break;
            case 1://待商家确认
                btnOrderlistOne.setText("拒绝接单");
                btnOrderlistTwo.setText("同意接单");
                break;
            case 2://待租客取车//订单详情
                MyUtils.listEndView(btnOrderlistOne, btnOrderlistTwo);
                break;
            case 3://待商家接用车
            case 4://待租客确认用车
                setWidgetStart(3, 4, "确认用车");
                MyUtils.listEndView(btnOrderlistOne, orderDetailRenterMoneyPayResult);
                break;
            case 5://商家处理特殊申请
                carOwnQuerySpecialApply();
                break;
            case 6://待商家收车
                setWidgetStart(7, 6, "确认还车");
                break;
            case 7://待租客确认还车
                setWidgetStart(6, 7, "完成订单");
                break;
            case 9://已完成
            default:
                MyUtils.listEndView(btnOrderlistOne, btnOrderlistTwo);
                break;
        }
    }

    private void setWidgetStart(int startFalse, int startTrue, String text) {
        if (mainActivity.nodeStart == startFalse) {
            btnOrderlistTwo.setTextColor(getResources().getColor(R.color.dark_gray_pressed));
        } else if (mainActivity.nodeStart == startTrue) {
            btnOrderlistTwo.setTextColor(getResources().getColor(R.color.white));
            btnOrderlistTwo.setClickable(true);
        }
        btnOrderlistTwo.setText(text);
        // the page may be one whose buttons a state-5 reply (20073) hid before
        MyUtils.start(btnOrderlistTwo);
        MyUtils.end(btnOrderlistOne);
        MyUtils.start(linearJoinPhoto);
    }

    public interface onNextListenter {
        void onNextClick(int nodeStart);
    }
}
