/*
 * Lets a car owner edit one car's rental settings and submit them. The settings are the weekday
 * and holiday prices, the available days and a daily mileage limit, and the car is either listed
 * or delisted on submit. onCreate loads the stored LiteUser and the carId extra, then calls
 * queryCarConfigDetails. That reply, routed through getData by tag 20067, fills the prices, builds
 * the mileage picker and turns the picked days into daysList and the comma-joined carRentDay. The
 * date screen's result replaces those days. A submit posts the form under tag 20076, and a success
 * clears the days and queries again.
 */
package com.velderel.jiaan.ui.broad_rent.owner.owner_car;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.CarConfigDetailsBen;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class Activity_MyCar_CarInfo extends BaseActivity implements ViewI {

    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.edit_mycar_workingDay_price)
    EditText editMycarWorkingDayPrice;
    @BindView(R.id.edit_mycar_festival_price)
    EditText editMycarFestivalPrice;
    @BindView(R.id.edit_mycar_date)
    TextView editMycarDate;
    @BindView(R.id.edit_mycar_mileage)
    TextView editMycarMileage;
    @BindView(R.id.btn_submit_sx)
    Button btnSubmitSx;
    @BindView(R.id.btn_submit_xx)
    Button btnSubmitXx;


    /**
     * Set to this activity in onCreate and passed as the context for toasts and the presenter.
     */
    public Activity_MyCar_CarInfo instance = null;

    /**
     * Last value given to onNetChange. It starts at 0, so requests go out before any callback. At
     * -1 both request methods show a toast and send nothing.
     */
    public int NETCHANGE = 0;
    private PresenterI presenterI;
    // 日限里程选择器
    private OptionsPickerView pvNoLinkOptions;
    private LiteUser liteUser;
    /**
     * Stays "0" unless the starting intent carries a non-empty carId extra.
     */
    String carId = "0";
    String carDayPrice = "0";
    String carOnlineState = "0";
    /**
     * Picked days, each followed by a comma, e.g. "d1,d2,". The trailing comma is cut off at
     * submit time.
     */
    String carRentDay = ""; // 上架日期
    CarConfigDetailsBen.ReturnContentBean returnContentBean;

    /**
     * Matches the literal 1001 that onActivityResult checks.
     */
    private int requestCode = 1001;
    /**
     * Day strings built as year-month-day from raw values with no padding. Filled by the config
     * reply or by the date screen's result.
     */
    List<String> daysList = new ArrayList<>();

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Only -1 also shows a warning. 0 and 1 are just recorded.
        switch (netMobile) {
            case 1:
                NETCHANGE = netMobile;
                break;
            case 0:
                NETCHANGE = netMobile;
                break;
            case -1:
                NETCHANGE = netMobile;
                T.showWarningToast(MyApplication.ERRORNET, instance);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycarinfo);
        ButterKnife.bind(this);
        instance = this;
        presenterI = new PresenterImpl(instance);

        // The user's skey is read by both requests, so this lookup must happen before
        // queryCarConfigDetails runs.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        // carId, carDayPrice and carOnlineState are read only when carId is non-empty. Otherwise
        // the defaults stay.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("carId"))) {
            carId = getIntent().getStringExtra("carId");
            carDayPrice = getIntent().getStringExtra("carDayPrice");
            carOnlineState = getIntent().getStringExtra("carOnlineState");
        }
        initView();
        queryCarConfigDetails();

    }

    private void initView() {
        MyUtils.end(txtSeve);
        txtPublic.setText("车辆信息");
    }

    @OnClick({R.id.layout_public_back, R.id.edit_mycar_date, R.id.edit_mycar_mileage, R.id.btn_submit_xx, R.id.btn_submit_sx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;
            case R.id.edit_mycar_date: // 上架日期选择
                getSelectDate();
                break;
            case R.id.edit_mycar_mileage: // 选择日限里程
                // The picker exists only after a config reply with a non-empty option list, so
                // taps before that do nothing.
                if (pvNoLinkOptions != null) {
                    pvNoLinkOptions.show();
                }
                break;
            case R.id.btn_submit_xx: // 保存下架   state 0 是下架 ; 1 是上架
                operatorOrUpdateCarInfo("0");
                break;
            case R.id.btn_submit_sx: // 发布上架   state 0 是下架 ; 1 是上架
                operatorOrUpdateCarInfo("1");
                break;
        }
    }

    private void getSelectDate() {
        // returnContentBean is set only by a successful config reply. Without it the date screen
        // has nothing to show, so this screen warns and closes.
        if (returnContentBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("retrunCarTimeBen", returnContentBean);
            Intent intent = new Intent(this, Activity_PublcDate.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, requestCode);
            overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
        } else {
            T.showNormalToast("获取日期信息失败，请重新操作!", instance);
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of 0 is Activity.RESULT_CANCELED, so a cancelled date screen leaves the
        // current days untouched.
        if (data != null && resultCode != 0) {
            if (requestCode == 1001) {
                if (data.getStringArrayListExtra("data") != null) {
                    daysList.clear();
                    carRentDay = "";
                    // The returned list replaces the old one. For two returned days d1 and d2, the
                    // field shows "2天" and carRentDay becomes "d1,d2,".
                    daysList = data.getStringArrayListExtra("data");
                    editMycarDate.setText(daysList.size() + "天");
                    for (String dayStr : daysList) {
                        carRentDay += dayStr + ",";
                    }
                }

            }
        }
    }


    /**
     * 发车信息
     *
     * @param state 0 是下架 ; 1 是上架
     */
    private void operatorOrUpdateCarInfo(String state) {
        if (NETCHANGE == -1) {
            T.showNormalToast(MyApplication.ERRORNET, instance);
            return;
        }
        // The tag holds the typeId of the chosen mileage option. It is null until the picker setup
        // finds a checked option or the user picks one.
        if (editMycarMileage.getTag() == null) {
            T.showNormalToast("请选择日限里程", instance);
            return;
        }

        Map<String, String> para = new HashMap<>();
        para.put("skey", liteUser.getSkey());
        para.put("carId", carId);
        // Both prices are sent exactly as typed, with no parsing or checks.
        para.put("carDayPrice", editMycarWorkingDayPrice.getText().toString());
        para.put("carWeekPrice", editMycarFestivalPrice.getText().toString());
        para.put("state", state);
        // Drops the trailing comma, so "d1,d2," is sent as "d1,d2". No days are sent as an empty
        // string.
        if (carRentDay.length() > 0) {
            para.put("carRentDay", carRentDay.substring(0, carRentDay.length() - 1));
        } else {
            para.put("carRentDay", "");
        }
        // Sends the option's typeId, not the text shown in the field.
        para.put("carRestrictNum", editMycarMileage.getTag().toString());
        presenterI.setData(20076, ModelImpl.Method_POST, YYUrl.OPERATORORUPDATECARINFO, para);
    }


    /**
     * 获取发车配置信息接口
     */
    private void queryCarConfigDetails() {
        if (NETCHANGE == -1) {
            T.showNormalToast(MyApplication.ERRORNET, instance);
            return;
        }
        Map<String, String> para = new HashMap<>();
        para.put("skey", liteUser.getSkey());
        para.put("carId", carId);
        // The query always asks with state "1", whichever button was last used.
        para.put("state", "1");
        presenterI.setData(20067, ModelImpl.Method_POST, YYUrl.QUERYCARCONFIGDETAILS, para);
    }


    @Override
    public void getData(int tag, String data) {
        ALog.i("tag=========" + tag + "==========data====" + data);
        switch (tag) {
            case 20067: // 获取发车或配置信息
                // A non-zero errno leaves every field and daysList as they were.
                CarConfigDetailsBen carConfigDetailsBen = JsonUtils.getArrJson(data, CarConfigDetailsBen.class);
                if (carConfigDetailsBen.errno == 0) {
                    // Builds the picker only when options exist, so with an empty list the mileage
                    // stays unchosen and submit is refused.
                    if (carConfigDetailsBen.getReturnContent().getParam().getVals() != null && carConfigDetailsBen.getReturnContent().getParam().getVals().size() > 0) {
                        initNoLinkOptionsPicker(carConfigDetailsBen.getReturnContent().getParam());
                    }
                    // Concatenating "" turns the numeric amounts into display text.
                    editMycarWorkingDayPrice.setText(carConfigDetailsBen.getReturnContent().getWorkMoney() + "");
                    editMycarFestivalPrice.setText(carConfigDetailsBen.getReturnContent().getHolidayMoney() + "");
                    returnContentBean = carConfigDetailsBen.getReturnContent();

                    // Goes through every day of every month and adds the picked ones to daysList.
                    // Nothing is cleared here, so the list must already be empty; the submit
                    // success path clears it before querying again.
                    for (int m = 0; m < returnContentBean.getMonths().size(); m++){
                        for (int d = 0; d < returnContentBean.getMonths().get(m).getDays().size(); d++){
                            if (returnContentBean.getMonths().get(m).getDays().get(d).isPick()){
                                daysList.add(returnContentBean.getMonths().get(m).getYear() + "-" + returnContentBean.getMonths().get(m).getMonth() + "-" + returnContentBean.getMonths().get(m).getDays().get(d).getDay());
                            }
                        }
                    }

                    // The day count and carRentDay are built from the same list, so they stay in
                    // step.
                    editMycarDate.setText(daysList.size() + "天");
                    for (String dayStr : daysList) {
                        carRentDay += dayStr + ",";
                    }
                }

                break;
            // The server's error text is always shown as a toast. On errno 0 the days are cleared
            // first, so the new query rebuilds them instead of adding to them.
            case 20076: // 发车信息
                BaseResBean baseResBean = JsonUtils.getArrJson(data, BaseResBean.class);
                T.showNormalToast(baseResBean.error, instance);
                if (baseResBean.errno == 0) {
                    daysList.clear();
                    carRentDay = "";
                    queryCarConfigDetails(); // 再次获取时间数据
                }
                break;
        }
    }

    @Override
    public void getError(int tag, String data) {

    }

    // 初始化日限里程选择器
    private void initNoLinkOptionsPicker(final CarConfigDetailsBen.ReturnContentBean.ParamBean paramBean) {
        // Labels are added in the same order as getVals(), so the picker's index options1 maps
        // back to getVals().get(options1).
        ArrayList<String> food = new ArrayList<>();
        for (final CarConfigDetailsBen.ReturnContentBean.ParamBean.ValsBean valsBean : paramBean.getVals()) {
            // Preselects the checked option. If more than one is checked, the last one wins.
            if (valsBean.isCheck()) {
                editMycarMileage.setText(valsBean.getVal());
                editMycarMileage.setTag(valsBean.getTypeId());
            }
            food.add(valsBean.getVal());
        }

        pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                editMycarMileage.setText(paramBean.getVals().get(options1).getVal());
                editMycarMileage.setTag(paramBean.getVals().get(options1).getTypeId());
                // Updates both the visible text and the tag, so a later submit sends this option's
                // typeId.
                pvNoLinkOptions.dismiss();
            }

            @Override
            public void onTimeCancel(View v) {
            }
        }).build();
        pvNoLinkOptions.setPicker(food);
    }
}
