/*
 * Hosts the main screen: a side drawer menu, a header with the user and the current city, a
 * marquee line and paged content, with the map page at position 0. Login state comes from the
 * first stored LiteUser row. That row is read again in most handlers, so logging out elsewhere
 * takes effect on the next resume, click or menu tap. Startup order is fixed: the map page, then
 * the menu rows, views, location client, marquee and finally link handling. A single location fix
 * fills the city, activity results go to the map page, and two back presses within two seconds end
 * the process.
 */
package com.velderel.jiaan.ui.overt_map;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_LeftMenu;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.interfaces.OnFragmentNetChange;
import com.velderel.jiaan.interfaces.OnNotifyDataTag;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.base_ui.MyWebView;
import com.velderel.jiaan.ui.broad_rent.owner.Acyivity_ZxManage;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary.Activity_MyRoute;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary.Activity_Penalty;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.campaign.Activity_Campaign;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.help.Activity_HelpCenter;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.longrent.Activity_CZReservation;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.settings.Activity_Setting;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.settings.Activity_TuCao;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo.Activity_Login;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo.Activity_PersonalInformation;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet.Activity_MyWallet;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.squareup.picasso.Picasso;
import com.tencent.android.tpush.XGPushManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

import zaltero.dialog.ServerSelectDialog;

import zxing.activity.CaptureActivity;

/**
 * TITLE：主Activity：侧滑管理、右上角消息页面
 */

public class Fragment_ActivityMain extends BaseFragmentActivity implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener,
        OnNotifyDataTag {
    /**
     * Set to this activity in onCreate. It is then the Context for starting screens, requesting
     * permissions and showing dialogs.
     */
    public Fragment_ActivityMain instance = null;
    /**
     * str and icon are parallel arrays: label i goes with icon i. onItemChildClick switches on the
     * same positions, so all three must keep the same order, and icon must be at least as long as
     * str.
     */
    String[] str = new String[]{"我的钱包", "我的行程", "活动中心", "长租预定", "成为VIP", "帮助中心", "设置", "吐槽", "网约车司机招募", "我的众享"};
    int[] icon = new int[]{R.drawable.qianbao, R.drawable.xingcheng, R.drawable.huodong, R.drawable.changzu, R.drawable.vip, R.drawable.wenti, R.drawable.shezhi, R.drawable.tc, R.drawable.wycsj, R.drawable.carwdcl};
    /**
     * Holds the side menu rows, filled in onCreate. Each row has a "str" label and an "icon"
     * entry, which is the drawable id written as a decimal string.
     */
    List<Map<String, String>> list = new ArrayList<>();
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private Adapter_LeftMenu adapter_leftMenu;
    /**
     * This static flag drives the double-back exit. exit sets it on the first press, and mHandler
     * clears it two seconds later.
     */
    private static boolean isExit = false;
    int NETCHANGE;
    private LiteUser liteUser;
    FragmentMain_Map fragmentMain_map;
    private OnFragmentNetChange onFragmentNetChange;
    private PresenterI presenterI;

    /**
     * Once set, this listener hears about each network change before the base class handles it.
     */
    public void setOnFragmentNetChange(OnFragmentNetChange onFragmentNetChange) {
        this.onFragmentNetChange = onFragmentNetChange;
    }

    @Override
    public void onNetChange(int netMobile) {
        if (onFragmentNetChange != null) {
            this.onFragmentNetChange.onLinearFragmentNetChange(netMobile);
        }
        super.onNetChange(netMobile);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        requestPhotoPermiss();
        // A map page restored with the activity is kept, so results reach the page that shows.
        android.support.v4.app.Fragment restored = getSupportFragmentManager().findFragmentByTag(FragmentMain_Map.class.getName());
        // On a fresh start no page is found under this tag, so a new map page is built around this
        // activity.
        fragmentMain_map = restored instanceof FragmentMain_Map ? (FragmentMain_Map) restored : new FragmentMain_Map(instance);
        // liteUser stays null when no user row is stored. Later code reads it only after checking
        // that a row exists.
        if (LitePal.findFirst(LiteUser.class) != null)
            liteUser = LitePal.findFirst(LiteUser.class);
        // Row i gets label str[i] and icon id icon[i]. The list must be full before initView gives
        // it to the adapter.
        for (int i = 0; i < str.length; i++) {
            Map<String, String> map = new ArrayMap<>();
            map.put("str", str[i]);
            map.put("icon", "" + icon[i]);
            list.add(map);
        }
        initView();
        initLocation();
        initMarqueeView();
        skipURL();
    }

    /**
     * Handles a launch from a link. With no stored user, it opens login instead. With a user and
     * intent data, it reads the "name" query parameter as a page address. It opens that address in
     * MyWebView only when its host equals the host of YYUrl.GETDOCUMENT, ignoring case.
     */
    private void skipURL() {
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            if (getIntent().getData() != null) {
                Uri uri = getIntent().getData();
                String url = uri.getQueryParameter("name");
                Uri target = url == null ? null : Uri.parse(url);
                String trustedHost = Uri.parse(YYUrl.GETDOCUMENT).getHost();
                // If the name parameter, the GETDOCUMENT host or the target host is missing, the
                // method returns without opening anything.
                if (target == null || trustedHost == null || !trustedHost.equalsIgnoreCase(target.getHost())) {
                    return;
                }
                String title = uri.getQueryParameter("title");
                String desc = uri.getQueryParameter("desc");
                String thum = uri.getQueryParameter("thum");
                // share falls back to the empty string when its parameter is absent or empty.
                // title, desc and thum are passed on even when null.
                String share = "";
                if (!TextUtils.isEmpty(uri.getQueryParameter("share"))) {
                    share = uri.getQueryParameter("share");
                }
                ALog.i("success=====" + url + "?userId=" + liteUser.getUserId() + "====title=====" + title + "======share====" + share + "=======desc=====" + desc + "=====thum====" + thum);
                startActivity(new Intent(this, MyWebView.class).putExtra("title", title).putExtra("name", title)
                        .putExtra("share", share).putExtra("desc", desc)
                        .putExtra("littleIcon", thum)
                        .putExtra("url", url + "?userId=" + liteUser.getUserId()));
                overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
            }
        } else {
            MyUtils.startActivity(Activity_Login.class, instance);
            overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
        }
    }

    /**
     * On Android 8.0 and later, this opens the app's notification settings page. Older versions
     * have no such action, so they open the app details screen instead.
     */
    private void initClickListener() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, instance.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + instance.getPackageName()));
        }
        startActivity(intent);
    }

    /**
     * Gives datasDatas to a marquee factory and starts flipping. Tapping an item shows a toast
     * with the position, data and view, then fades the marquee container to transparent over 700
     * ms and passes it to MyUtils.end.
     */
    public void initMarqueeView() {
        SimpleMF<String> marqueeFactory1 = new SimpleMF<>(this);
        marqueeFactory1.setData(datasDatas);
        simpleMarqueeView.setMarqueeFactory(marqueeFactory1);
        simpleMarqueeView.startFlipping();
        simpleMarqueeView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View mView, Object mData, int mPosition) {
                T.showNormalToast(String.format("mPosition:%s,mData:%s,mView:%s,.", mPosition, mData, mView), instance);
                relativeSimpleMarquee.animate().alpha(0).setDuration(700).start();
                MyUtils.end(relativeSimpleMarquee);
            }
        });
    }

    /**
     * The marquee texts. The list starts empty when it is created with the activity.
     */
    public List<String> datasDatas = new ArrayList<>();

    private void initLocation() {
        // The client is built on the application context rather than on the activity.
        // destroyLocation must still release it in onDestroy.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = MyUtils.getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
        startLocation(); //启动定位
    }

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    //默认的接口返回
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Only a fix with error code 0 writes the city into the header and stops updates. On
            // failure the placeholder text from initView stays and updates keep running.
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    txtHome.setText(location.getCity());
                    stopLocation();//停止定位
                }
            }
        }
    };

    /**
     * Turns a color resource id into its ARGB value through ContextCompat.
     */
    @ColorInt
    private int color(@ColorRes int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }


    @Override
    public void onClick(View v) {
        // Every handled click needs a stored user. Without one, any tap opens login with the
        // upward slide animation instead.
        if (LitePal.findFirst(LiteUser.class) != null) {
            switch (v.getId()) {
                case R.id.layout_login:
                    MyUtils.startActivity(Activity_PersonalInformation.class, instance);
                    break;
                case R.id.linear_onTel:
                    MyUtils.call(this, "4000000000");
                    break;
                case R.id.img_xiaoxi:
                    MyUtils.startActivity(Activity_Penalty.class, instance);
                    break;
                case R.id.layout_public_img:
                    // The camera permission is checked before the scanner opens.
                    startQrCode();
                    break;
            }
        } else {
            MyUtils.startActivity(Activity_Login.class, instance);
            overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
        }
    }

    /**
     * Connects the side menu list to its adapter and sets the click listeners on the header views.
     * The city text is set to a placeholder until the first location fix arrives.
     */
    private void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter_leftMenu = new Adapter_LeftMenu(R.layout.item_leftmenu);
        adapter_leftMenu.setNotDoAnimationCount(1);
        adapter_leftMenu.openLoadAnimation(4);
        adapter_leftMenu.setNewData(list);
        adapter_leftMenu.setOnItemChildClickListener(this);
        // Nested scrolling is turned off for the menu list.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(adapter_leftMenu);
        layoutPublicImg.setOnClickListener(this);
        imgXiaoxi.setOnClickListener(this);
        linearOnTel.setOnClickListener(this);
        txtHome.setText("正在获取...");
        /*查找是否已经登录*/
        if (LitePal.findAll(LiteUser.class).size() > 0) {
            // layoutLogin gets no listener here when a user is stored. onResume sets it again
            // every time.
            layoutLogin.setOnClickListener(null);
        } else {
            layoutLogin.setOnClickListener(this);
        }
    }

    /*二维码*/
    private void startQrCode() {
        // 申请相机权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Without camera permission, the request is made under code 11003 and the method
            // returns. The scanner opens only on a later tap once permission is granted.
            ActivityCompat.requestPermissions(instance, new String[]{Manifest.permission.CAMERA}, 11003);
            return;
        }
        Intent intent = new Intent(instance, CaptureActivity.class);
        // The scan result comes back with request code 11002 and reaches the map page through
        // onActivityResult.
        startActivityForResult(intent, 11002);
    }

    @Override
    protected android.support.v4.app.Fragment newPage(int position) {
        // Position 0 always returns the same fragmentMain_map instance. So the page that receives
        // forwarded activity results is the one shown. Other positions come from the base class.
        return position == 0 ? fragmentMain_map : super.newPage(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the map page first, whatever its request code, and then to the base
        // handling.
        fragmentMain_map.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The drawer closes before any navigation, including when login is needed.
        drawerLayout.closeDrawer(Gravity.LEFT);
        if (LitePal.findFirst(LiteUser.class) != null) {
            switch (position) {
                case 0: //我的钱包
                    MyUtils.startActivity(Activity_MyWallet.class, instance);
                    break;
                case 1: //我的行程
                    MyUtils.startActivity(Activity_MyRoute.class, instance);
                    break;
                case 2: //活动中心
                    MyUtils.startActivity(Activity_Campaign.class, instance);
                    break;
                case 3: //长租预定
                    MyUtils.startActivity(Activity_CZReservation.class, instance);
                    break;
                case 4://成为 VIP
                    // Only a fixed set of account names, or one mobile number, opens the server
                    // selection dialog. Any other user gets a toast saying the feature is not open
                    // yet.
                    if (liteUser.getName().equals("测试用户甲") || liteUser.getName().equals("10000000001") ||
                            liteUser.getName().equals("测试用户乙") || liteUser.getName().equals("测试用户丙")
                            || liteUser.getName().equals("测试用户丁") || liteUser.getName().equals("测试用户戊")
                            || liteUser.getName().equals("测试用户己") || liteUser.getMobile().equals("10000000002")) {
                        new ServerSelectDialog(instance).show();
                    } else {
                        T.showNormalToast("暂未开启此功能", this);
                    }
                    break;
                case 5://帮助中心
                    MyUtils.startActivity(Activity_HelpCenter.class, instance);
                    break;
                case 6://设置
                    MyUtils.startActivity(Activity_Setting.class, instance);
                    break;
                case 7://吐槽
                    MyUtils.startActivity(Activity_TuCao.class, instance);
                    break;
                case 8://网约车司机招募
                    // The page address carries the coordinates last stored in MyApplication and a
                    // fixed flag, in the form GETDOCUMENT?lng=…&lat=…&flag=onlineCarHailing.
                    startActivity(new Intent(this, MyWebView.class).putExtra("title", "网约车司机招募").putExtra("url", YYUrl.GETDOCUMENT + "?lng=" + MyApplication.lon + "&lat=" + MyApplication.lat + "&flag=" + "onlineCarHailing"));
                    overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                    break;
                case 9://我的众享
                    if (LitePal.findFirst(LiteUser.class) != null) {
                        MyUtils.startActivity(Acyivity_ZxManage.class, instance);
                    } else {
                        MyUtils.startActivity(Activity_Login.class, instance);
                        overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
                    }
                    break;
            }
        } else {
            MyUtils.startActivity(Activity_Login.class, instance);
            overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
        }
    }

    @Override
    protected void onStart() {
        // Flipping starts on each start and stops in onStop, so the marquee runs only while the
        // activity is visible.
        simpleMarqueeView.startFlipping();//轮播字幕
        super.onStart();
    }

    @Override
    protected void onStop() {
        simpleMarqueeView.stopFlipping();
        super.onStop();
    }

    /**
     * Refreshes the header on every resume. With a user, periodTag -1 shows the avatar and name,
     * and 5001 selects page 1 and resets the tag to -1. Any other tag value changes nothing.
     * Without a user, tag 1002 shows a one-time toast that the account changed and resets the tag,
     * then the header switches to the logged-out state.
     */
    @Override
    protected void onResume() {
        // Unlike initView, this always sets the listener, so a tap on the header reaches onClick.
        // onClick then opens the profile or login.
        layoutLogin.setOnClickListener(this);
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            switch (MyApplication.periodTag) {
                case -1:
                    loginBegin();
                    break;
                case 5001:
                    mFragmentContainerHelper.handlePageSelected(1, false);
                    setChioceItem(1);
                    MyApplication.periodTag = -1;
                    break;
            }
        } else {
            if (MyApplication.periodTag == 1002) {
                T.showNormalToast("账号已更改，请重新登录新账号开始用车吧", this);
                MyApplication.periodTag = -1;
            }
            loginEnd();
        }
        drawerLayout.closeDrawer(Gravity.LEFT);


        super.onResume();
    }

    @Override
    protected void onRestart() {
        // Without a stored user, the header switches to the logged-out state. With one, only
        // liteUser is reloaded.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            if (MyApplication.periodTag != -1) {

            }
        } else {
            loginEnd();
        }
        super.onRestart();
    }

    @Override
    protected void onPause() {
        // Reports the pause to the push library before the drawer closes and the base pause runs.
        XGPushManager.onActivityStoped(this);
        drawerLayout.closeDrawer(Gravity.LEFT);
        super.onPause();
    }


    /**
     * Needs liteUser to be set. An empty or null thumb falls back to the bundled head image. The
     * name view is then shown and the login prompt hidden.
     */
    private void loginBegin() {/*更改头像、更改登录信息／显隐问题*/
        if (!TextUtils.isEmpty(liteUser.getThumb())) {
            Picasso.with(this).load(liteUser.getThumb()).into(profileImage);
        } else {
            Picasso.with(getBaseContext()).load(R.drawable.head).into(profileImage);
        }
        txtUserName.setText(liteUser.getName());
        MyUtils.end(txtLogin);
        MyUtils.start(txtUserName);
    }

    /**
     * Switches the header back to the logged-out state: the name view is hidden, the login prompt
     * is shown and the default avatar is loaded.
     */
    private void loginEnd() {
        MyUtils.end(txtUserName);
        MyUtils.start(txtLogin);
        Picasso.with(getBaseContext()).load(R.drawable.head).into(profileImage);
    }

    @Override
    public void onLinearNtifyData(int tag) {
        // Only tag 9999 changes anything: it switches the header to the logged-out state. Tag 9001
        // and all other tags are ignored.
        switch (tag) {
            case 9001:
                break;
            case 9999://注销，退出登录
                loginEnd();
                break;
            default:
                break;
        }
    }

    /**
     * Any message clears isExit, and exit posts one with a 2000 ms delay. Because the handler and
     * the flag are static, all instances of this activity share them.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so the base activity never receives it. Other keys
        // go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The first press shows a toast and sets the flag. A second press before the handler clears it
     * ends the process with status 0. For example, presses at 0 s and 1.5 s exit, while presses at
     * 0 s and 2.5 s only show the toast again.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次后退键退出程序",
                    Toast.LENGTH_SHORT).show();
            // 利用handler延迟发送更改状态信息
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            System.exit(0);
        }
    }

    // 启动定位
    private void startLocation() {
        // The option is applied again before each start, so changes made to locationOption take
        // effect.
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    // 停止定位
    private void stopLocation() {
        // Called after the first successful fix, so the header city is set only once per start.
        locationClient.stopLocation();
    }

    // 销毁定位
    private void destroyLocation() {
        // The null check makes repeated calls harmless. Clearing both fields after onDestroy keeps
        // the destroyed client from being used again.
        if (null != locationClient) {
            // 如果AMapLocationClient是在当前Activity实例化的，
            // 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The location client is released before the base teardown runs.
        destroyLocation();// 销毁定位
        super.onDestroy();
    }


}
