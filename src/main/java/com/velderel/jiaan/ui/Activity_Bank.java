/*
 * Screen that collects card-holder details and a card number, checks them, and reports the result.
 * onCreate inflates the layout, binds the annotated fields, sets the grouping pattern of the card
 * field and registers the activity with Validate, which uses the @Index, @NotNull and @MinLength
 * annotations below. A tap on the bind button runs isChecks. There the annotated fields are
 * checked first, and only on success are the card length and the checkbox tested.
 */
package com.velderel.jiaan.ui;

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
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.xw.repo.XEditText;

import cxy.com.validate.SimpleValidateResult;
import cxy.com.validate.Validate;
import cxy.com.validate.annotation.Index;
import cxy.com.validate.annotation.MinLength;
import cxy.com.validate.annotation.NotNull;

public class Activity_Bank extends BaseActivity {

    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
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
    /**
     * Set in onCreate and used as the Context inside the validation callback, where this would
     * refer to the anonymous callback object.
     */
    public Activity_Bank instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank);
        // Must follow setContentView, because the lookups search the inflated layout; every bound
        // field is null before this call.
        ButterKnife.bind(this);
        instance = this;
        // The card field groups its digits as 4, 4, 4, 4 and 3.
        customEditText.setPattern(new int[]{4, 4, 4, 4, 3});
        // Registration must happen before Validate.check in isChecks can inspect this activity's
        // annotated fields.
        Validate.reg(this);//注册本页面
        initView();
    }

    private void initView() {
        txtPublic.setText("绑定信用卡");
        MyUtils.end(txtSeve);
        MyUtils.end(imgXiaoxi);
    }

    @OnClick({R.id.layout_public_back,R.id.img_bank_term, R.id.img_bank_cvv, R.id.check_sqs, R.id.txt_bank_web, R.id.btn_bank_bandin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;
            case R.id.img_bank_term:
                T.showToast("信用卡有效期", instance);
                break;
            case R.id.img_bank_cvv:
                T.showToast("信用卡CVV码", instance);
                break;
            case R.id.btn_bank_bandin:
                isChecks();
                break;
        }
    }

    /**
     * Runs the annotation checks first; the card and checkbox tests in the callback run only after
     * every annotated field passes.
     */
    private void isChecks() {
        Validate.check(this, new SimpleValidateResult() {
            @Override
            public void onValidateSuccess() {
                // Card length is tested before the checkbox, so each tap reports at most one
                // problem; for example, a 22-character entry reports the length even if the box is
                // unchecked.
                ALog.i("customEditText====" + customEditText.length());
                // 23 = 19 card digits plus the 4 separators of the 4-4-4-4-3 pattern
                if (customEditText.length() != 23) {
                    T.showToast("请输入正确的卡号", instance);
                } else if (!checkSqs.isChecked()) {
                    T.showToast("请勾选示例公司支付授权书", instance);
                } else {
                    // Passing every check only shows a short message; nothing is sent or stored
                    // here.
                    Toast.makeText(instance, "验证通过", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
