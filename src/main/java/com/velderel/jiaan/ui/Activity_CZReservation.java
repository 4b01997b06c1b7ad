/*
 * Runs the long-term rental reservation form. onCreate binds the views, registers the form with
 * the validation library, loads the stored user, builds an order id and prepares the date and
 * tenancy pickers. Clicks pass through onViewClicked, which acts only while the last known network
 * type is mobile or wifi. The city and brand come back from other screens through
 * onActivityResult. Submit leads through validation to onValidateSuccess, then addLongRentOrder
 * hands the form to the presenter, and its reply arrives in getData or getError.
 */
package com.velderel.jiaan.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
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
import com.velderel.jiaan.constans.YYUrl;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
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

public class Activity_CZReservation extends BaseActivity implements Animation.AnimationListener, ViewI, IValidateResult {
    /**
     * Set to this in onCreate, then used as the Context for intents and toasts and as the view
     * handed to the presenter and the validator.
     */
    public Activity_CZReservation instance = null;
    /**
     * These request codes let onActivityResult tell the city picker's reply from the brand
     * picker's reply.
     */
    private static final int REQUEST_CODE_PICK_CITY = 233;
    private static final int REQUEST_CODE_CARTYPE = 234;
    @BindView(R.id.img_xiaoxi)
    ImageView imgXiaoxi;
    /**
     * The NotNull message is shown when the field is empty; the Index values 1 to 7 number the
     * required fields from pickup city through phone.
     */
    @BindView(R.id.txt_czyd_address)
    @NotNull(msg = "取车城市不能为空！")
    @Index(1)
    TextView txtCzydAddress;
    @BindView(R.id.linear_czyd_contacts_click)
    LinearLayout linearCzydContactsClick;
    @BindView(R.id.edit_czyd_cartype)
    @NotNull(msg = "车型不能为空！")
    @Index(5)
    EditText editCzydCartype;
    @BindView(R.id.edit_czyd_enterpriseName)
    EditText editCzydEnterpriseName;
    @BindView(R.id.edit_czyd_name)
    @NotNull(msg = "联系人不能为空！")
    @Index(6)
    EditText editCzydName;
    @BindView(R.id.edit_czyd_phone)
    @NotNull(msg = "手机号码不能为空！")
    @Index(7)
    EditText editCzydPhone;
    @BindView(R.id.edit_czyd_email)
    EditText editCzydEmail;
    @BindView(R.id.linear_czyd_contacts)
    LinearLayout linearCzydContacts;
    @BindView(R.id.ScrollView)
    ElasticScrollView ScrollView;
    @BindView(R.id.edit_czyd_dRemark)
    EditText editCzydDRemark;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_czyd_getCarData)
    @NotNull(msg = "取车日期不能为空！")
    @Index(2)
    TextView txtCzydGetCarData;
    @BindView(R.id.txt_czyd_tenancy)
    @NotNull(msg = "租期不能为空！")
    @Index(3)
    TextView txtCzydTenancy;
    @BindView(R.id.txt_czyd_brand)
    @NotNull(msg = "品牌不能为空！")
    @Index(4)
    TextView txtCzydBrand;
    @BindView(R.id.txt_czyd_carnum)
    AnimShopButton txtCzydCarnum;
    @BindView(R.id.btn_czyd_submit)
    Button btnCzydSubmit;
    /**
     * Tenancy labels for the options picker, filled once in initNoLinkOptionsPicker.
     */
    private ArrayList<String> food = new ArrayList<>();
    private Animation animExpand;
    private Animation animCollapse;
    private PresenterI presenterI;
    private LiteUser liteUser;
    /**
     * Built once in onCreate, so every submit from this screen instance sends the same order id.
     */
    public String czOrderId;

    private TimePickerView pvTime;     //时间选择器
    private OptionsPickerView pvNoLinkOptions;
    /**
     * Starts at 0, which equals ConnectivityManager.TYPE_MOBILE, so clicks pass the network gate
     * before any network callback arrives.
     */
    public int NETCHANGE = 0;

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Mobile and wifi are stored, and -1 is stored with an error toast; any other type leaves
        // the last stored value in place.
        if (netMobile == ConnectivityManager.TYPE_MOBILE || netMobile == ConnectivityManager.TYPE_WIFI) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showToast(MyApplication.ERRORNET, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_czyd);
        ButterKnife.bind(this);
        instance = this;
        cxy.com.validate.Validate.reg(this);//注册验证观察者，否则不会进行验证
        // liteUser stays null when no user row exists, and addLongRentOrder then asks the user to
        // log in instead of posting.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        czOrderId = TimeDateUtil.getCalenTime() + MyUtils.getRand(5);
        presenterI = new PresenterImpl(instance);
        // setFillAfter keeps each animation's last frame after it ends, so the contacts area stays
        // in its expanded or collapsed pose.
        animExpand = AnimationUtils.loadAnimation(this, R.anim.expand);
        animExpand.setAnimationListener(this);
        animExpand.setFillAfter(true);
        animCollapse = AnimationUtils.loadAnimation(this, R.anim.collapse);
        animCollapse.setAnimationListener(this);
        animCollapse.setFillAfter(true);
        // Both pickers are built here, before any click can call show on them.
        initTimePicker();
        initNoLinkOptionsPicker();
        initView();
    }

    private void initView() {
        MyUtils.end(txtSeve);
        MyUtils.start(imgXiaoxi);
        txtPublic.setText("长租预定");
    }

    //联系人区域展开状态
    int count = 0;

    @OnClick({R.id.layout_public_back, R.id.txt_czyd_address, R.id.txt_czyd_getCarData, R.id.txt_czyd_tenancy, R.id.txt_czyd_brand, R.id.txt_czyd_cartype, R.id.linear_czyd_contacts_click, R.id.btn_czyd_submit})
    public void onViewClicked(View view) {
        // When the stored type is neither mobile nor wifi, for example -1 after a lost connection,
        // no click, not even back, does more than show the network error.
        if (NETCHANGE == ConnectivityManager.TYPE_MOBILE || NETCHANGE == ConnectivityManager.TYPE_WIFI) {
            switch (view.getId()) {
                case R.id.layout_public_back:
                    finish();
                    break;
                case R.id.linear_czyd_contacts_click://联系人
                    if (count == 0) {
                        linearCzydContacts.startAnimation(animExpand);
                        MyUtils.start(linearCzydContacts);
                        count++;
                    } else {
                        linearCzydContacts.startAnimation(animCollapse);
                        count = 0;
                        MyUtils.end(linearCzydContacts);
                    }
                    break;
                case R.id.btn_czyd_submit://预定
                    // check reports through this activity's onValidateSuccess or onValidateError,
                    // so the actual submit happens in onValidateSuccess.
                    cxy.com.validate.Validate.check(instance, instance);
                    break;
                case R.id.txt_czyd_address://长租取车城市
                    startActivityForResult(new Intent(instance, CityPickerActivity.class), REQUEST_CODE_PICK_CITY);
                    break;
                case R.id.txt_czyd_getCarData://取车日期
                    pvTime.show();
                    break;
                case R.id.txt_czyd_tenancy://租期
                    pvNoLinkOptions.show();
                    break;
                case R.id.txt_czyd_brand://品牌
                    startActivityForResult(new Intent(instance, Activity_CarType.class), REQUEST_CODE_CARTYPE);
                    break;
                case R.id.txt_czyd_cartype://车型
                    break;
            }
        } else {
            T.showToast(MyApplication.ERRORNET, this);
        }
    }

    private void initNoLinkOptionsPicker() {
        // Produces twelve labels, index 0 for one month through index 11 for twelve months.
        for (int i = 0; i < 12; i++) {
            food.add((i + 1) + "个月");
        }
        pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index of the chosen row, so picking the third row writes the
                // label for three months.
                txtCzydTenancy.setText(food.get(options1));
            }
        }).build();
        pvNoLinkOptions.setPicker(food);//添加数据源
    }

    private void initTimePicker() {
        // The picker opens on the current time, and its range ends exactly one year after the
        // moment the screen was created.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 1);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                txtCzydGetCarData.setText(MyUtils.getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch acts only on RESULT_OK, so a cancelled picker leaves the field as it was.
        if (requestCode == REQUEST_CODE_PICK_CITY && resultCode == RESULT_OK) {
            if (data != null) {
                // The city picker returns its choice in the picked_city extra.
                String city = data.getStringExtra("picked_city");
                txtCzydAddress.setText(city);
            }
        } else if (requestCode == REQUEST_CODE_CARTYPE && resultCode == RESULT_OK) {
            // The brand screen returns its choice in the cartype extra.
            txtCzydBrand.setText(data.getStringExtra("cartype"));
        }
    }


    /*实现动画所重写的方法*/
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
        // Unregistering pairs with the reg call in onCreate and happens before the base class
        // tears down.
        cxy.com.validate.Validate.unreg(this);
        super.onDestroy();
    }

    //提交预定接口
    public void addLongRentOrder() {
        // Only a stored -1 blocks the post here, while onViewClicked also requires mobile or wifi
        // before submit can be reached.
        if (NETCHANGE == -1) {
            T.showToast(MyApplication.ERRORNET, this);
        } else if (liteUser == null) {
            T.showToast("请先登录", this);
        } else {
            Map<String, String> params = new HashMap<>();
            // dUser and dMobile take the validated contact name and phone fields.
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
            // The car count comes from the shop button's counter, turned into a string.
            params.put("dCarNum", txtCzydCarnum.getCount() + "");
            // The tag 20011 is passed back as the tag argument of getData or getError.
            presenterI.setData(20011, ModelImpl.Method_POST, YYUrl.ADDLONGRENTORDER,
                    params);
        }
    }

    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "=======data====" + data);
        BaseResBean baseResBean = null;
        baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
        // An errno of 0 closes the screen, and the server's error text is shown as a toast whether
        // or not the order succeeded.
        if (baseResBean.errno == 0) {
            finish();
        }
        T.showToast(baseResBean.error, instance);
    }

    @Override
    public void getError(int tag, String data) {
        // Failures are logged and shown to the user.
        ALog.i("getError====" + data);
        T.showToast(MyApplication.ERRORNET, instance);
    }

    @Override
    public void onValidateSuccess() {
        // Runs only after every NotNull field has passed, then posts the order.
        T.showToast("验证通过", instance);
        this.addLongRentOrder();
    }

    @Override
    public void onValidateError(String message, EditText editText) {
        // Makes the failing EditText focusable when the library supplies one, then shows the
        // rule's message.
        if (editText != null) {
            editText.setFocusable(true);
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Animation onValidateErrorAnno() {
        return null;
    }
}
