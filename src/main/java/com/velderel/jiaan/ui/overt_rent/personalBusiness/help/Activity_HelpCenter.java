/*
 * Shows help entries that each open MyWebView with a title and a page address, plus a share action
 * and a phone call. onCreate binds the views and sets the title bar texts and icons. onViewClicked
 * then routes every annotated view id through one switch. onNetChange records the latest network
 * type in NETCHANGE and warns when it becomes -1. onViewClicked checks that value before anything
 * else, so while offline every annotated view, the back button included, only repeats the warning.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.base_ui.MyWebView;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;

import me.shaohui.bottomdialog.BottomDialog;

public class Activity_HelpCenter extends BaseActivity {

    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.img_xiaoxi)
    ImageView imgXiaoxi;
    @BindView(R.id.rl_opration)
    RelativeLayout rlOpration;
    @BindView(R.id.rl_rentprocess)
    RelativeLayout rlRentprocess;
    @BindView(R.id.rl_norquestion)
    RelativeLayout rlNorquestion;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.img_yongchezhidao)
    ImageView imgYongchezhidao;
    @BindView(R.id.linear_helpcenter_yczd)
    LinearLayout linearHelpcenterYczd;
    @BindView(R.id.linear_helpcenter_hcsm)
    LinearLayout linearHelpcenterHcsm;

    /**
     * Set in onCreate and used as the Context for toasts, intents and the phone call.
     */
    public Activity_HelpCenter instance = null;

    /**
     * Starts at 0, so clicks are handled until a -1 type is reported.
     */
    public int NETCHANGE = 0;

    /**
     * 实时网络状态监听
     */
    @Override
    public void onNetChange(int type) {
        super.onNetChange(type);
        // Types 0 and 1 are stored silently, and -1 is stored and warned about at once. Other
        // values fall through the switch and leave NETCHANGE as it was.
        switch (type) {
            case 1:
            case 0:
                NETCHANGE = type;
                break;
            case -1:
                NETCHANGE = type;
                T.showWarningToast(MyApplication.ERRORNET, instance);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpcenter);
        ButterKnife.bind(this);
        instance = this;

        initView();
    }

    private void initView() {
        txtPublic.setText("帮助中心");
        txtSeve.setText("分享");

        // The image slot on the right of the title bar shows the call icon. The layout_public_img
        // id in the click list below places the call.
        imgXiaoxi.setBackgroundResource(R.drawable.call_tel);
        MyUtils.start(imgXiaoxi);
        MyUtils.end(txtSeve);
    }

    /**
     * view的点击事件
     */
    @OnClick({R.id.layout_public_back, R.id.linear_helpcenter_hcsm,
            R.id.linear_helpcenter_shjd, R.id.linear_helpcenter_yczd,
            R.id.rl_norquestion, R.id.txt_seve, R.id.rl_opration,
            R.id.rl_price, R.id.rl_rentprocess, R.id.layout_public_img})
    public void onViewClicked(View view) {
        // This check comes before the switch, so it covers every id, including layout_public_back
        // and the call icon.
        if (NETCHANGE == -1) {
            T.showWarningToast(MyApplication.ERRORNET, instance);
            return;
        }
        switch (view.getId()) {
            case R.id.layout_public_back:
                finish();
                break;
            // Each fixed-page case starts MyWebView with a title and an absolute address, then
            // plays the same up-slide transition used by the campaign list.
            case R.id.rl_opration://还车说明
                startActivity(new Intent(instance, MyWebView.class)
                        .putExtra("title", "还车说明")
                        .putExtra("url", "http://www.rental.example/back.html")
                );
                instance.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                break;
            case R.id.rl_rentprocess://租车流程
                startActivity(new Intent(instance, MyWebView.class)
                        .putExtra("title", "租车流程")
                        .putExtra("url", "http://www.rental.example/lc.html")
                );
                instance.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                break;
            case R.id.rl_norquestion://常见问题
                startActivity(new Intent(instance, MyWebView.class)
                        .putExtra("title", "常见问题")
                        .putExtra("url", "http://www.rental.example/help.html")
                );
                instance.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                break;
            case R.id.rl_price://计价说明
                startActivity(new Intent(instance, MyWebView.class)
                        .putExtra("title", "计价说明")
                        .putExtra("url", "http://www.rental.example/jf.html")
                );
                instance.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                break;
            // Only this address is built at run time: YYUrl.GETDOCUMENT plus the current
            // coordinates and flag YCZD. With lon 120.1 and lat 30.2 the address ends in
            // ?lng=120.1&lat=30.2&flag=YCZD.
            case R.id.linear_helpcenter_yczd://用车指导
                startActivity(new Intent(instance, MyWebView.class)
                        .putExtra("title", "用车指导")
                        .putExtra("url", YYUrl.GETDOCUMENT
                                + "?lng=" + MyApplication.lon
                                + "&lat=" + MyApplication.lat
                                + "&flag=YCZD")
                );
                instance.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                break;
            case R.id.linear_helpcenter_hcsm://租车协议
                startActivity(new Intent(instance, MyWebView.class)
                        .putExtra("title", "租车协议")
                        .putExtra("url", "http://www.rental.example/zcxy.html")
                );
                instance.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                break;
            // linear_helpcenter_shjd has no bound field; it is reached only through the click
            // annotation.
            case R.id.linear_helpcenter_shjd://保险协议
                startActivity(new Intent(instance, MyWebView.class)
                        .putExtra("title", "保险协议")
                        .putExtra("url", "http://www.rental.example/baoxian.html")
                );
                instance.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                break;
            // Sharing only shows dialog_layout as a bottom sheet; nothing in this class reacts to
            // what is tapped inside it.
            case R.id.txt_seve://分享
                // 底部弹出对话框
                BottomDialog.create(getSupportFragmentManager())
                        .setLayoutRes(R.layout.dialog_layout)
                        .show();
                break;
            case R.id.layout_public_img://电话客服
                // The support number is passed to MyUtils.call with this activity as context; no
                // page or dialog is opened.
                MyUtils.call(instance, "4000000000");

                break;
            // Only the annotated ids reach this method, so the default case does nothing.
            default:
                break;
        }
    }
}
