/*
 * Shows a web page whose title and URL come from the launching Intent, and lets the user share a
 * link to WeChat friends or Moments. For the agreement title checked in initView, the reading
 * button starts disabled and grey. After the page finishes loading, a handler counts down ten
 * one-second ticks and then enables it; tapping it closes the screen. Sharing starts either from
 * the title bar's share text, using Intent extras, or from the page's JavaScript through the share
 * object's open method with a JSON payload. Both routes fill the shared url, name, inviteImg and
 * inviteDesc fields, then open a bottom dialog whose two rows call showShare.
 */
package com.velderel.jiaan.ui.base_ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.hjhrq1991.library.BridgeWebView;

import java.util.HashMap;

import me.shaohui.bottomdialog.BottomDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWebView extends BaseActivity implements View.OnClickListener {

    public MyWebView instance=null;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    private RelativeLayout mRlWechat;
    private RelativeLayout mRlWeixinCircle;
    private RelativeLayout mRlQQ;
    private RelativeLayout mRlQzone;
    private RelativeLayout mRlWeibo;
    @BindView(R.id.btn_yuedu)
    Button btnYuedu;
    @BindView(R.id.img_back)
    ImageView imgBack;
    private BridgeWebView webView;
    String title,url;
    public int NETCHANGE = 0;
    /**
     * Default share image; replaced by the littleIcon extra or by inviteImg from the page's JSON.
     */
    public String inviteImg = "http://assets.example/invite.jpg";
    public String inviteDesc = "好车分享";
    /**
     * Share title; it comes from the name extra or from inviteTitle sent by the page.
     */
    public String name;
    /**
     * 网络监测如果断开给予提示
     */
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showWarningToast(MyApplication.ERRORNET, instance);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        instance=this;
        // Stays disabled until the countdown reaches zero.
        btnYuedu.setEnabled(false);
        btnYuedu.setBackgroundResource(R.color.stroke_cccccc);
        showProgress();
        webView=findViewById(R.id.webView);
        WebSettings ws = webView.getSettings();
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setJavaScriptEnabled(true);
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染优先级
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
        webView.getSettings().setBlockNetworkImage(false);
        webView.setWebViewClient(new MyWebViewClient());
        // The page starts sharing by calling share.open with a JSON string.
        webView.addJavascriptInterface(new MyJsClient(), "share");// 暴露给js的调用接口名是share
        initView();
    }
    private void initView() {
        title=getIntent().getStringExtra("title");
        url=getIntent().getStringExtra("url");
        ALog.i("urlName======"+getIntent().getStringExtra("url"));
        // The title extra is required, since equals is called on it directly.
        if (title.equals("芝麻分授权协议")){
            MyUtils.end(imgBack);
            layoutPublicBack.setEnabled(false);
            MyUtils.start(btnYuedu);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("littleIcon"))){
            inviteImg=getIntent().getStringExtra("littleIcon");
        }
        // The share text in the title bar is set up only when a non-empty name extra is present.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("name"))) {
            name = getIntent().getStringExtra("name");
            MyUtils.start(txtSeve);
            txtSeve.setText("分享");
        }else{
            MyUtils.end(txtSeve);
        }
        txtPublic.setText(title);
        // NETCHANGE starts at 0, so the page loads unless onNetChange stored -1 beforehand.
        if (NETCHANGE == 1 || NETCHANGE == 0) {
            webView.loadUrl(url);
        } else {
            T.showWarningToast(MyApplication.ERRORNET, instance);
        }
    }
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link followed inside the page loads in this same WebView; returning true tells
            // WebView the app handled it.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            showhideProgress();
            // Starts the countdown one second after the agreement page finishes loading.
            if (title.equals("芝麻分授权协议")){
                handler.postDelayed(runnable, 1000);
            }
        }
    }
    //暴露给js的接口
    class MyJsClient {
        @JavascriptInterface
        public void open(String message) {
            ALog.i("userId======"+getIntent().getStringExtra("userId"));
            try {
                JSONObject jsonObject = new JSONObject(message);
                // Builds the share link as inviteUrl + "?userId=" + the value ModelImpl.sign
                // returns for the userId extra.
                url = jsonObject.getString("inviteUrl")+"?userId="+ ModelImpl.sign("userId", getIntent().getStringExtra("userId"));
                inviteImg = jsonObject.getString("inviteImg");
                name = jsonObject.getString("inviteTitle");
                inviteDesc = jsonObject.getString("inviteDesc");
                btnShaer();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.i("TAG", "传递过来的值是： " + message);
        }
    }
    @OnClick({R.id.layout_public_back, R.id.txt_seve, R.id.btn_yuedu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The reading button only becomes tappable after the countdown, and then it just
            // closes the screen like the back button.
            case R.id.btn_yuedu:
            case R.id.layout_public_back:
                finish();
                break;
            case R.id.txt_seve:
                if (title.contains("邀请注册")){
                    url = "http://www.invite.example:8080/index1.html";
                }
                // The order sets priority: a share extra overrides the invite URL set just above,
                // and a desc extra replaces the default description.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("share"))){
                    url=getIntent().getStringExtra("share");
                }
                if (!TextUtils.isEmpty(getIntent().getStringExtra("desc"))){
                    inviteDesc=getIntent().getStringExtra("desc");
                }
                btnShaer();
                break;
        }
    }

    /**
     * Countdown length in seconds, decremented once per tick.
     */
    public int recLen=10;
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            // Ten ticks after the first post, recLen reaches 0; the button is enabled and no
            // further tick is posted.
            if (recLen==0){
                handler.removeCallbacks(runnable);
                btnYuedu.setText("完成阅读");
                btnYuedu.setEnabled(true);
                btnYuedu.setBackgroundResource(R.color.titlebar_background);
            }else{
                btnYuedu.setText("请仔细阅读（" + recLen + "）秒");
                handler.postDelayed(this, 1000);
            }
        }
    };
    private void btnShaer(){
        BottomDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_layout)//dialog的布局文件
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        mRlWechat=v.findViewById(R.id.mRlWechat);
                        mRlWeixinCircle=v.findViewById(R.id.mRlWeixinCircle);
                        // Both rows route to this activity's onClick, which picks the platform
                        // from the row's id.
                        mRlWechat.setOnClickListener(instance);
                        mRlWeixinCircle.setOnClickListener(instance);

                    }
                })
                .show();
    }

    /**
     *  分享
     */
    @Override
    public void onClick(View v) {
        // Both rows share the current url, name, inviteImg and inviteDesc, whichever route set
        // them.
        switch (v.getId()){
            case R.id.mRlWechat:
                showShare(url,name,Wechat.NAME,inviteImg,inviteDesc);
                break;
            case R.id.mRlWeixinCircle:
                showShare(url,name,WechatMoments.NAME,inviteImg,inviteDesc);
                break;
        }
    }
    private void showShare(String shaerUrl, String shaerTitle, String platform,String inviteImg,String inviteDesc) {
        ALog.i("inviteImg====="+inviteImg+"=====inviteDesc==="+inviteDesc);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(4);
        sp.setText(inviteDesc);//分享内容
        sp.setImageUrl(inviteImg);//分享图标
        sp.setUrl(shaerUrl);//分享地址
        sp.setTitle(shaerTitle);//分享标题
        // The platform name decides whether the share goes to WeChat friends or Moments; the
        // listener only reports the outcome with a toast.
        Platform wechat = ShareSDK.getPlatform(platform);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                T.showNormalToast("分享成功", instance);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                T.showNormalToast("分享失败", instance);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                T.showNormalToast("取消分享", instance);
            }
        });
        // 执行图文分享
        wechat.share(sp);
    }
}
