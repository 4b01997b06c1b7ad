/*
 * Collects a long-term rental booking on one form. Pickers and two child screens fill in the city,
 * pick-up time, term and brand, and text fields hold the contact data. The submit button runs
 * annotation-driven validation, and only a passing form reaches addLongRentOrder, which posts
 * every value through the presenter. The presenter answers in getData, which closes the screen
 * when errno is 0. A network flag kept by onNetChange gates each click and the submit, and a click
 * counter folds the contact block in or out.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.longrent;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.base_ui.Activity_CarType;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.utils.TimeDateUtil;
import com.velderel.jiaan.view.ElasticScrollView;
import com.velderel.jiaan.view.ViewI;
import com.mcxtzhang.lib.AnimShopButton;
import com.zaaach.citypicker.CityPickerActivity;

import cxy.com.validate.IValidateResult;
import cxy.com.validate.Validate;
import cxy.com.validate.annotation.Index;
import cxy.com.validate.annotation.NotNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 长期租赁预定界面
 */

public class Activity_CZReservation extends BaseActivity implements Animation.AnimationListener, ViewI,IValidateResult {
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.img_xiaoxi)
    ImageView imgXiaoxi;
    @BindView(R.id.txt_seve)
    TextView txtSeve;

    /**
     * Set to this in onCreate and then used as the Context, the presenter's view and the
     * validation target throughout the class.
     */
    public Activity_CZReservation instance = null;
    /**
     * The Index values set the order in which Validate checks the NotNull fields. A form with
     * several blanks therefore reports the city (1) before the date (2), and so on up to the phone
     * (7).
     */
    @Index(1)
    @NotNull(msg = "取车城市不能为空！")
    @BindView(R.id.txt_czyd_address)
    TextView txtCzydAddress; //取车城市
    @Index(2)
    @NotNull(msg = "取车日期不能为空！")
    @BindView(R.id.txt_czyd_getCarData)
    TextView txtCzydGetCarData; //取车日期
    @Index(3)
    @NotNull(msg = "租期不能为空！")
    @BindView(R.id.txt_czyd_tenancy)
    TextView txtCzydTenancy; //租期
    @Index(4)
    @NotNull(msg = "品牌不能为空！")
    @BindView(R.id.txt_czyd_brand)
    TextView txtCzydBrand; //车品牌
    @Index(5)
    @NotNull(msg = "车型不能为空！")
    @BindView(R.id.edit_czyd_cartype)
    EditText editCzydCartype;//车型
    /**
     * Not validated; its count is read at submit time and sent as dCarNum.
     */
    @BindView(R.id.txt_czyd_carnum)
    AnimShopButton txtCzydCarnum; //车辆数量
    @BindView(R.id.linear_czyd_contacts_click)
    LinearLayout linearCzydContactsClick;
    /**
     * Company, email and remark carry no validation annotations, so they can be submitted as empty
     * strings.
     */
    @BindView(R.id.edit_czyd_enterpriseName)
    EditText editCzydEnterpriseName; //公司名称
    @Index(6)
    @NotNull(msg = "联系人不能为空！")
    @BindView(R.id.edit_czyd_name)
    EditText editCzydName; //联系人
    @Index(7)
    @NotNull(msg = "手机号码不能为空！")
    @BindView(R.id.edit_czyd_phone)
    EditText editCzydPhone; //手机号码
    @BindView(R.id.edit_czyd_email)
    EditText editCzydEmail; //邮箱
    @BindView(R.id.linear_czyd_contacts)
    LinearLayout linearCzydContacts;
    @BindView(R.id.btn_czyd_submit)
    Button btnCzydSubmit; //提交按钮
    @BindView(R.id.ScrollView)
    ElasticScrollView ScrollView;
    @BindView(R.id.edit_czyd_dRemark)
    EditText editCzydDRemark;

    /**
     * Built in initNoLinkOptionsPicker and initTimePicker from onCreate; both must exist before
     * the click handler calls show on them.
     */
    private OptionsPickerView pvNoLinkOptions;
    private TimePickerView pvTime;
    /**
     * These two request codes let onActivityResult tell the city picker's result from the brand
     * picker's result.
     */
    private static final int REQUEST_CODE_PICK_CITY = 233;
    private static final int REQUEST_CODE_CARTYPE = 234;

    private Animation animCollapse,animExpand;

    /**
     * Holds the twelve term labels. The picker's selected index maps straight into this list.
     */
    private ArrayList<String> food = new ArrayList<>();

    /**
     * Computed once in onCreate, so every submission from the same screen instance reuses the same
     * order number.
     */
    public String czOrderId;//长租订单号

    /**
     * Starts at 0, so clicks work before any network callback arrives; onNetChange overwrites it.
     */
    public int NETCHANGE = 0;//网络改变标识
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Values 1 and 0 are stored silently, -1 is stored and also triggers the warning, and any
        // other value leaves the flag unchanged.
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showWarningToast(MyApplication.ERRORNET,instance);
        }
    }
    private PresenterI presenterI;

    /**
     * Stays null when the local table has no user row; addLongRentOrder then shows a login prompt
     * instead of posting.
     */
    private LiteUser liteUser;//数据库用户表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_czyd);
        ButterKnife.bind(this);
        instance = this;
        // Registers this activity's annotated fields with Validate; onDestroy pairs this with
        // unreg.
        Validate.reg(this);

        // The table is queried twice, and liteUser is assigned only when a row exists.
        if(LitePal.findFirst(LiteUser.class) != null){
            liteUser = LitePal.findFirst(LiteUser.class);
        }

        //长租订单号  时间戳+5位随机数
        czOrderId = TimeDateUtil.getCalenTime() + MyUtils.getRand(5);

        // The presenter gets this activity as its ViewI, so network results come back through
        // getData and getError.
        presenterI = new PresenterImpl(instance);

        // setFillAfter keeps each animation's end state on the contact block once it finishes; the
        // listener callbacks below are empty.
        animExpand = AnimationUtils.loadAnimation(this, R.anim.expand);
        animExpand.setAnimationListener(this);
        animExpand.setFillAfter(true);
        animCollapse = AnimationUtils.loadAnimation(this, R.anim.collapse);
        animCollapse.setAnimationListener(this);
        animCollapse.setFillAfter(true);

        //时间选择器
        initTimePicker();
        //条件选择器
        initNoLinkOptionsPicker();

        initView();
    }

    private void initView() {
        //修改标题
        MyUtils.end(txtSeve);
        MyUtils.start(imgXiaoxi);
        txtPublic.setText("长租预定");

    }

    /**
     * 0 means the contact block is folded and 1 means it is expanded; each click on the header
     * flips it.
     */
    int count = 0;
    @OnClick({R.id.txt_czyd_address, R.id.txt_czyd_getCarData, R.id.txt_czyd_tenancy, R.id.txt_czyd_cartype, R.id.txt_czyd_brand, R.id.linear_czyd_contacts_click
            ,R.id.layout_public_back,R.id.btn_czyd_submit})
    public void onViewClicked(View view) {
        // When NETCHANGE is anything other than 0 or 1 (onNetChange only sets -1 here), every
        // click is refused with a warning, including back and submit.
        if (NETCHANGE == 1 || NETCHANGE == 0) {
            switch (view.getId()) {
                case R.id.txt_czyd_address://城市选择
                    startActivityForResult(new Intent(instance, CityPickerActivity.class), REQUEST_CODE_PICK_CITY);
                    break;
                case R.id.txt_czyd_getCarData://取车时间
                    pvTime.show();
                    break;
                case R.id.txt_czyd_tenancy://租期选择
                    pvNoLinkOptions.show();
                    break;
                case R.id.txt_czyd_brand:
                    //车品牌选择
                    startActivityForResult(new Intent(instance, Activity_CarType.class), REQUEST_CODE_CARTYPE);
                    break;
                case R.id.linear_czyd_contacts_click://联系人收起与打开
                    // The first click runs the expand animation and moves count from 0 to 1; the
                    // next runs collapse and resets it to 0, so the two states alternate.
                    if (count == 0) {
                        linearCzydContacts.startAnimation(animExpand);
                        MyUtils.start(linearCzydContacts);
                        count += 1;
                    } else {
                        linearCzydContacts.startAnimation(animCollapse);
                        count = 0;
                        MyUtils.end(linearCzydContacts);
                    }
                    break;
                case R.id.btn_czyd_submit://提交按钮
                    // Runs the annotated checks in Index order; the result arrives in
                    // onValidateSuccess or onValidateError.
                    Validate.check(instance,instance);
                    break;
                case R.id.layout_public_back://返回按钮
                    finish();
                    break;
                default:
                    break;
            }
        } else {
            T.showWarningToast(MyApplication.ERRORNET,instance);
        }
    }

    private void initNoLinkOptionsPicker() {// 不联动的多级选项
        // Builds the labels "1个月" through "12个月", so picker index 0 gives one month and index 11
        // gives twelve.
        for (int i = 0; i < 12; i++) {
            food.add((i + 1) + "个月");
        }
        pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the position in food. The displayed label text is what later goes
                // out as dTimeLimit.
                txtCzydTenancy.setText(food.get(options1));
            }

            @Override
            public void onTimeCancel(View v) {
            }
        })

                .build();
        pvNoLinkOptions.setPicker(food);//无联动选项
    }

    private void initTimePicker() {
        // The wheels open on the current moment.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January and 11 in endDate is December. The
        // selectable range therefore ends on 28 December of the year after the current one.
        startDate.set(2013,0,23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(selectedDate.get(Calendar.YEAR) + 1,11,28);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                txtCzydGetCarData.setText(MyUtils.getTime(date));
            }

            @Override
            public void onTimeCancel(View v) {
            }

            @Override
            public void onTimeCash(String time) {
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})//分别对应年月日时分秒
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)//滚轮文字大小
                .setDate(selectedDate)//选择日期，用以设置选中时间
                .setRangDate(startDate,endDate)//设置有效日期
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .build();
    }

    //返回的城市和车型
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is accepted, so a cancelled child screen leaves the existing text as it
        // was.
        if (requestCode == REQUEST_CODE_PICK_CITY && resultCode == RESULT_OK) {
            if (data != null) {
                // A null extra sets the city field to null text.
                String city = data.getStringExtra("picked_city");
                txtCzydAddress.setText(city);
            }
        } else if (requestCode == REQUEST_CODE_CARTYPE && resultCode == RESULT_OK) {
            // The cartype extra fills the brand field, not the editCzydCartype text box.
            txtCzydBrand.setText(data.getStringExtra("cartype"));
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the reg call in onCreate.
        Validate.unreg(this);
        super.onDestroy();
    }

    //长租用车申请
    public void addLongRentOrder() {
        // Checks the network flag first, then the login row, and builds the request only when both
        // pass.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET,instance);
        } else if (liteUser == null) {
            T.showWarningToast("请先登录",instance);
        } else {
            // Each value is the field's current text at submit time. The unvalidated ones, such as
            // email and company, may be empty.
            Map<String, String> params = new HashMap<>();
            // skey comes from the stored user row.
            params.put("skey", liteUser.getSkey());
            params.put("dOrderId", czOrderId);
            params.put("dUser", editCzydName.getText().toString());
            params.put("dMobile", editCzydPhone.getText().toString());
            params.put("dEmail", editCzydEmail.getText().toString());
            params.put("dRemark", editCzydDRemark.getText().toString());
            params.put("dCompany", editCzydEnterpriseName.getText().toString());
            params.put("dPickCity", txtCzydAddress.getText().toString());
            params.put("dPickTime", txtCzydGetCarData.getText().toString());
            params.put("dTimeLimit", txtCzydTenancy.getText().toString());
            params.put("dCarBrand", txtCzydBrand.getText().toString());
            params.put("dCarType", editCzydCartype.getText().toString());
            // The counter's int is turned into a string by concatenation, for example 2 becomes
            // "2".
            params.put("dCarNum",  txtCzydCarnum.getCount() + "");
            // Posts to ADDLONGRENTORDER with tag 20011; the same tag comes back to getData or
            // getError.
            presenterI.setData(20011, ModelImpl.Method_POST, YYUrl.ADDLONGRENTORDER, params);
        }
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "=======data====" + data);
        // An errno of 0 closes the screen. The server's error text is toasted in both cases, so it
        // still shows after a successful finish.
        BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
        if (baseResBean.errno == 0) {
            finish();
        }
        T.showNormalToast(baseResBean.error,instance);
    }

    @Override
    public void getError(int tag, String data) {
        // Failures are only logged, so the form stays open and a retry reuses the same czOrderId.
        ALog.i("getError====" + data);
    }

    @Override
    public void onValidateSuccess() {
        // Shows a toast and then submits; addLongRentOrder can still stop on the network flag or a
        // missing login.
        T.showNormalToast("验证通过",instance);
        addLongRentOrder();
    }

    @Override
    public void onValidateError(String field, EditText filedView) {
        // filedView may be null, so only a non-null view is made focusable. The toast shows the
        // field string exactly as it was passed in.
        if (filedView != null) {
            filedView.setFocusable(true);
        }
        Toast.makeText(this, field,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public Animation onValidateErrorAnno() {
        // Returns null, so no animation object is supplied for fields that fail validation.
        return null;
    }
}
