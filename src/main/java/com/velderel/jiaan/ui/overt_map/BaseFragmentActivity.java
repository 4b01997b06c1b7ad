/*
 * Runs the main screen: it inflates the drawer layout, binds its views, tracks the network state
 * through NetBroadcastReceiver and switches two tab pages inside R.id.content from a
 * MagicIndicator tab bar. onCreate binds the views, registers for network changes and recovers
 * pages the fragment manager kept under their class-name tags. It then sets up the title bar,
 * drawers and tabs, and onPostCreate selects tab 0. A tab click goes to setChioceItem, which hides
 * every existing page and then adds or shows the chosen one in a single transaction. The screen
 * also asks for photo permissions and, on destroy, clears its receiver and the static listener.
 */
package com.velderel.jiaan.ui.overt_map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.velderel.jiaan.R;
import com.velderel.jiaan.scwang.wave.MultiWaveHeader;
import com.velderel.jiaan.service.NetBroadcastReceiver;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.NetUtil;
import com.velderel.jiaan.utils.T;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 主界面基类：左侧菜单抽屉、标题栏、网络监听，以及"共享"(FragmentMain_Map)和"众享"
 * (FragmentMain_ZxList)两个页签，放在 R.id.content 里切换。The right drawer (nav_view) belongs to
 * the ZxList tab, which opens it itself; the user cannot swipe it open.
 */
public class BaseFragmentActivity extends AppCompatActivity implements NetBroadcastReceiver.NetChangeListener {
    /**
     * Read by NetBroadcastReceiver when it is created, so it must be set before the receiver below.
     */
    public static NetBroadcastReceiver.NetChangeListener listener;
    /**
     * Shared request code for requestPhotoPermiss and the two annotated answer methods below.
     */
    public static final int PHOTO_PERMISSION = 2001;

    /**
     * These fields are filled by ButterKnife.bind in onCreate; they are null before it runs, so no
     * init method may come earlier.
     */
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.simpleMarqueeView)
    SimpleMarqueeView simpleMarqueeView;
    @BindView(R.id.relative_simpleMarquee)
    RelativeLayout relativeSimpleMarquee;
    @BindView(R.id.drawer_indicator)
    ImageView drawerIndicator;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_home)
    TextView txtHome;
    @BindView(R.id.img_xiaoxi)
    ImageView imgXiaoxi;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.layout_public_img)
    RelativeLayout layoutPublicImg;
    @BindView(R.id.layout_login)
    LinearLayout layoutLogin;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.txt_userName)
    TextView txtUserName;
    @BindView(R.id.txt_login)
    TextView txtLogin;
    @BindView(R.id.linear_onTel)
    LinearLayout linearOnTel;
    @BindView(R.id.waveHeader)
    MultiWaveHeader waveHeader;

    /**
     * Tab order must match the positions in setChioceItem: index 0 is the map, index 1 the owner
     * car list.
     */
    private static final String[] CHANNELS = new String[]{"共享", "众享"};
    /**
     * The tab pages, made by name: NetBroadcastReceiver reads this class, so it stays free of the
     * pages' own dependencies.
     */
    private static final String[] PAGES = new String[]{"com.velderel.jiaan.ui.overt_map.FragmentMain_Map",
            "com.velderel.jiaan.ui.broad_rent.FragmentMain_ZxList"};
    /**
     * Keeps the tab indicator in step with the selected page; it knows only indexes, not the
     * fragments.
     */
    protected FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    /**
     * Set in onCreate and used by every later tab switch.
     */
    private FragmentManager fManager;
    /**
     * Slot i holds the page for tab i, or null until it is first made or recovered.
     */
    private final Fragment[] fragments = new Fragment[PAGES.length];

    /**
     * Last network state seen; 0 and 1 count as connected (see isNetConnect).
     */
    private int netMobile;
    /**
     * Non-null only when registered (API 24 and up); onDestroy unregisters it.
     */
    private NetBroadcastReceiver netWorkStateReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks up every @BindView id
        // in it.
        setContentView(R.layout.activity_basefragment);
        ButterKnife.bind(this);
        // Set before initReceiver because the receiver reads this static field when it is created.
        listener = this;
        checkNet();
        initReceiver();
        fManager = getSupportFragmentManager();
        for (int i = 0; i < PAGES.length; i++) {
            // After the activity is recreated, the fragment manager restores pages under their
            // tags. Picking them up here stops setChioceItem from adding a second copy.
            fragments[i] = fManager.findFragmentByTag(PAGES[i]);
        }
        initTitle();
        initDrawer();
        initMagicIndicator();
    }

    /** The map tab is added once the subclass has finished onCreate, which may make its page. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the subclass's onCreate, so an overridden newPage can already hand back a
        // page the subclass made.
        setChioceItem(0);
    }

    /** The page for a tab; a subclass may hand in the one it made. */
    protected Fragment newPage(int position) {
        // Fragment.instantiate creates the class by name through its public no-argument
        // constructor, so each page class needs one.
        return Fragment.instantiate(this, PAGES[position]);
    }

    private void initTitle() {
        MyUtils.end(imgBack);
        MyUtils.start(drawerIndicator);
        MyUtils.end(txtPublic);
        MyUtils.start(txtHome);
        MyUtils.start(imgXiaoxi);
        MyUtils.end(txtSeve);
    }

    /**
     * 侧滑菜单：标题栏左侧图标开关左抽屉，右抽屉只由页面自己打开。
     */
    private void initDrawer() {
        // Only the right drawer is locked closed, which stops swiping it open; openDrawer called
        // in code still opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        drawerIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 当抽屉是打开的时候，就关闭抽屉，如果是关闭的，就打开抽屉
                if (drawerLayout.isDrawerVisible(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });
    }

    private void initMagicIndicator() {
        // Marks index 0 as selected without animation before the indicator is attached, matching
        // the tab onPostCreate shows.
        mFragmentContainerHelper.handlePageSelected(0, false);
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator3);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        magicIndicator.setBackgroundColor(Color.WHITE);
        // Adjust mode spreads the two titles across the full width of the bar.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A title turns white when selected and dark grey otherwise, over the orange wrap
                // indicator from getIndicator.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(CHANNELS[index]);
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The page is switched first; the helper then moves the indicator to the
                        // same index, so both stay on the same tab.
                        setChioceItem(index);
                        mFragmentContainerHelper.handlePageSelected(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#fc9840"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // From here on, handlePageSelected calls on the helper drive this indicator.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    /**
     * Hides every page already made, so after a switch only the chosen one stays visible.
     */
    private void hideFragments(FragmentTransaction transaction) {
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
    }

    /**
     * @param position 根据点击按钮来显示对应的fragment: 0 the map, 1 the owner car list. Each
     *                 fragment is made on first selection and only shown again later, so it keeps
     *                 its state while hidden.
     */
    @SuppressLint("WrongConstant")
    public void setChioceItem(int position) {
        FragmentTransaction transaction = fManager.beginTransaction();
        // The fade plays on the hide and show (or add) that follow in the same transaction.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        hideFragments(transaction);
        // An index outside 0..1 leaves every page hidden, and the transaction still commits.
        if (position >= 0 && position < PAGES.length) {
            if (fragments[position] == null) {
                fragments[position] = newPage(position);
                // Added under its class name as the tag, which is what onCreate searches for after
                // a recreation.
                transaction.add(R.id.content, fragments[position], PAGES[position]);
            } else {
                transaction.show(fragments[position]);
            }
        }
        // commit throws once the activity's state has been saved, so switch tabs only while the
        // screen is active.
        transaction.commit();
    }

    /* 网络 ------------------------------------------------------------------------------------- */

    //初始化广播接收器，动态注册
    private void initReceiver() {
        // Only API 24 and up registers a receiver here; below that, netMobile changes only through
        // checkNet or calls to onNetChange.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            netWorkStateReceiver = new NetBroadcastReceiver();
            registerReceiver(netWorkStateReceiver, filter);
        }
    }

    //检查网络是否连接，未连接则提示
    public boolean checkNet() {
        // Reads the state once and shows a toast when it counts as disconnected; the return value
        // repeats isNetConnect.
        netMobile = NetUtil.getNetWorkState(this);
        if (!isNetConnect()) {
            T.showInfoToast("网络异常，请检查网络", this);
        }
        return isNetConnect();
    }

    public boolean isNetConnect() {
        // Any state other than 0 or 1, such as -1, counts as no network.
        return netMobile == 1 || netMobile == 0;
    }

    @Override
    public void onNetChange(int netMobile) {
        // Called by the receiver through the static listener; it only stores the state and shows
        // no toast.
        this.netMobile = netMobile;
    }

    /* 权限 ------------------------------------------------------------------------------------- */

    /**
     * Asks for the camera and storage (photos); the answer goes to the methods annotated with
     * request code 2001.
     */
    public void requestPhotoPermiss() {
        // PermissionGen requests all three permissions together; the result comes back through
        // onRequestPermissionsResult below.
        PermissionGen.with(this)
                .addRequestCode(PHOTO_PERMISSION)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    /**
     * Does nothing here; a subclass overrides it to act once all three permissions are granted.
     */
    @PermissionSuccess(requestCode = PHOTO_PERMISSION)
    public void doSomething() {
    }

    @PermissionFail(requestCode = PHOTO_PERMISSION)
    public void doFailSomething() {
        Toast.makeText(this, "获取权限失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to PermissionGen, which calls the method of this object annotated with
        // the matching request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Unregistered only if it was registered, which is the API 24 and up case.
        if (netWorkStateReceiver != null) {
            unregisterReceiver(netWorkStateReceiver);
            netWorkStateReceiver = null;
        }
        // Cleared only if it still points here, so a newer screen that replaced it stays
        // registered.
        if (listener == this) {
            listener = null;
        }
        super.onDestroy();
    }
}
