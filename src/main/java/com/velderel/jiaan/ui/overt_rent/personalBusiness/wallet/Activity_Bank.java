/*
 * Runs a card-entry form. onCreate inflates activity_bank, binds its views through ButterKnife,
 * sets a 4-4-4-4-3 grouping on the card-number field, registers the form with Validate and fills
 * in the header. Taps from the bound views reach onViewClicked, where the bind button calls
 * isChecks. isChecks first lets Validate evaluate the annotated EditText fields, then in the
 * success callback checks the card-number length and the checkSqs box before showing a Toast.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.MyUtils;
import com.xw.repo.XEditText;

import cxy.com.validate.SimpleValidateResult;
import cxy.com.validate.Validate;
import cxy.com.validate.annotation.Index;
import cxy.com.validate.annotation.MinLength;
import cxy.com.validate.annotation.NotNull;

/**
 * 银行卡
 */
public class Activity_Bank extends BaseActivity {

    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.img_xiaoxi)
    ImageView imgXiaoxi;
    @Index(1)
    @NotNull(msg = "请输入真实姓名")
    @BindView(R.id.edit_bank_name)
    EditText editBankName;
    @Index(2)
    @NotNull(msg = "请输入身份证号")
    @MinLength(length = 18, msg = "身份证长度不正确")
    @BindView(R.id.edit_bank_sfzh)
    EditText editBankSfzh;
    @Index(3)
    @NotNull(msg = "请输入信用卡有效期")
    @BindView(R.id.edit_bank_term)
    EditText editBankTerm;
    @BindView(R.id.img_bank_term)
    ImageView imgBankTerm;
    @Index(4)
    @NotNull(msg = "请输入信用卡CVV码")
    @BindView(R.id.edit_bank_cvv)
    EditText editBankCvv;
    @BindView(R.id.img_bank_cvv)
    ImageView imgBankCvv;
    @Index(5)
    @NotNull(msg = "请输入手机号")
    @MinLength(length = 11, msg = "请输入正确的手机号")
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.check_sqs)
    CheckBox checkSqs;
    @BindView(R.id.txt_bank_web)
    TextView txtBankWeb;
    @BindView(R.id.btn_bank_bandin)
    Button btnBankBandin;
    @BindView(R.id.custom_edit_text)
    XEditText customEditText;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;

    /**
     * Set in onCreate and passed as the Context inside the Validate callback, where this refers to
     * the anonymous callback and not to the activity.
     */
    public  Activity_Bank instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank);
        ButterKnife.bind(this);
        instance=this;

        // isChecks compares customEditText.length() against a constant derived from these group
        // sizes, so the pattern and that constant must change together.
        customEditText.setPattern(new int[] {4, 4, 4, 4, 3});
        // Runs after ButterKnife.bind, so the annotated EditText fields already hold their views
        // when registered.
        Validate.reg(this);

        initView();
    }

    private void initView(){
        txtPublic.setText("绑定信用卡");
        MyUtils.end(txtSeve);
        MyUtils.end(imgXiaoxi);
    }

    @OnClick({R.id.layout_public_back, R.id.img_bank_term, R.id.img_bank_cvv, R.id.check_sqs, R.id.txt_bank_web, R.id.btn_bank_bandin})
    public void onViewClicked(View view) {
        // A check_sqs tap toggles the CheckBox itself, and isChecks later reads that state.
        switch (view.getId()) {
            case R.id.btn_bank_bandin:
                isChecks();
                break;
            case R.id.layout_public_back:
                finish();
                break;
            case R.id.img_bank_cvv:
                com.velderel.jiaan.utils.T.showNormalToast("信用卡CVV码",instance);
                break;
            case R.id.img_bank_term:
                com.velderel.jiaan.utils.T.showNormalToast("信用卡有效期",instance);
                break;
        }
    }

    /**
     * 注解
     */
    private void isChecks() {
        Validate.check(this, new SimpleValidateResult() {
            @Override
            public void onValidateSuccess() {
                // The two checks run in order and only the first failure is reported. For example,
                // a 22-character card number gives the card-number message even if checkSqs is
                // unchecked.
                ALog.i("customEditText===="+customEditText.length());
                // 19 digits formatted as 4-4-4-4-3 with 4 separators
                if(customEditText.length()!=23){
                    com.velderel.jiaan.utils.T.showNormalToast("请输入正确的卡号",instance);
                }else if(!checkSqs.isChecked()){
                    com.velderel.jiaan.utils.T.showNormalToast("请勾选示例科技支付授权书",instance);
                }else {
                    Toast.makeText(instance, "验证通过", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
