/*
 * Hosts a single fragment chosen from the launching intent and sets up the toolbar from the values
 * in that intent's "bundle" extra. onCreate finds the views, wires the back navigation and calls
 * initView, which reads the bundle, then either restores the saved fragment or builds a new one
 * through IntentUtil. onSaveInstanceState stores that fragment under FRAGMENT_TAG so a recreated
 * activity reuses it. Network callbacks set status codes on swipeLoadDataLayout. Clicks on the
 * title and on the right toolbar view go to a static OnToolBarClickListener.
 */
package com.velderel.jiaan.ui.following.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velderel.jiaan.R;
import com.velderel.jiaan.ui.following.view.BounceLoadingView;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.NetUtil;
import com.ganxin.library.SwipeLoadDataLayout;
import com.tianma.netdetector.lib.NetworkType;

import java.lang.ref.WeakReference;

import me.goldze.mvvmhabit.bus.RxBus;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.reactivestreams.Subscription;

public class ContainerActivity extends MyBaseActivity implements  View.OnClickListener
{
    /**
     * Weak reference to the hosted fragment, set in initView and read in onSaveInstanceState.
     */
    protected WeakReference<Fragment> mFragment;

    public static final String FRAGMENT_TAG = "content_fragment_tag";
    public static final String KEY_PICTURE = "picture";

    private Subscription subscription;
    private BounceLoadingView bounceLoadingView;
    private FrameLayout content;
    /**
     * Bundle key whose value "9999" makes initView post "success" on the default RxBus.
     */
    public static final String CONTAINERKEY = "0";

    private SwipeLoadDataLayout swipeLoadDataLayout;
    /**
     * Set to this activity in onCreate and used as the context in the network checks.
     */
    public ContainerActivity instance = null;
    public static final String ISTOOLBAR="isToolbar";
    public static final String TOOLBARCOLOR="toolbarColor";
    public static final String RIGHTRES="rightRes";
    public static final String SERIALIZABLE="serializable";
    public static final String ISTITLECLICK="isTitleClick";
    public  static final String TITLE="title";
    private AppCompatTextView textView;
    private MagicIndicator magicIndicator;
    private TextView toolbar_right;
    private Toolbar toolbar;
    /**
     * Static, so one listener serves every ContainerActivity, and the last value passed to the
     * setter receives all toolbar clicks.
     */
    private  static OnToolBarClickListener onToolBarClick;
    public static void setOnToolBarClick(OnToolBarClickListener onToolBarClick) {
        ContainerActivity.onToolBarClick = onToolBarClick;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView( R.layout.containeractivity);
        instance=this;
        bounceLoadingView = (BounceLoadingView) findViewById( R.id.loadingView );
        content = (FrameLayout) findViewById(R.id.content);
        swipeLoadDataLayout= (SwipeLoadDataLayout) findViewById(R.id.swipeLoad);
        textView= (AppCompatTextView) findViewById(R.id.toolbar_title);
        magicIndicator=(MagicIndicator) findViewById(R.id.magic_indicator3);
        toolbar_right=(TextView) findViewById(R.id.toolbar_right);
        toolbar=(Toolbar) findViewById(R.id.toolbar);
        // The drawer is passed as null, so a tap on the navigation icon always calls
        // onBackPressed.
        setToolBarNav(toolbar, R.mipmap.ic_arrow_back_white_24dp,null,this);
        initView(savedInstanceState);
    }
    @SuppressLint("NewApi")
    private void initView(Bundle savedInstanceState) {
        swipeLoadDataLayout.setEnabled(false);
        // Every read below needs the intent to carry a "bundle" extra; without it getBundleExtra
        // returns null and these calls throw.
        textView.setText(getIntent().getBundleExtra("bundle").getString(TITLE));
        // The value goes to Color.parseColor, for example "#3F51B5"; a string that does not parse
        // throws IllegalArgumentException.
        if(!TextUtils.isEmpty(getIntent().getBundleExtra("bundle").getString(TOOLBARCOLOR)))
            toolbar.setBackgroundColor(Color.parseColor(getIntent().getBundleExtra("bundle").getString(TOOLBARCOLOR)));
        if(!TextUtils.isEmpty(getIntent().getBundleExtra("bundle").getString(CONTAINERKEY))){
            if(getIntent().getBundleExtra("bundle").getString(CONTAINERKEY).equals("9999")){
                RxBus.getDefault().post("success");
            }
        }
        // The title forwards clicks only when ISTITLECLICK is true; a missing key reads as false.
        if(getIntent().getBundleExtra("bundle").getBoolean(ISTITLECLICK)){
            textView.setOnClickListener(this);
        }
        // RIGHTRES is first looked up as a resource name and used as the background when
        // MyUtils.getResId gives a nonzero id; otherwise the same string is shown as text.
        if(!TextUtils.isEmpty(getIntent().getBundleExtra("bundle").getString(RIGHTRES))){
            if(MyUtils.getResId(this,getIntent().getBundleExtra("bundle").getString(RIGHTRES))!=0) {
                toolbar_right.setBackgroundResource(MyUtils.getResId(this, getIntent().getBundleExtra("bundle").getString(RIGHTRES)));
            }else{
                toolbar_right.setText(getIntent().getBundleExtra("bundle").getString(RIGHTRES));
            }
            toolbar_right.setOnClickListener(this);
        }

        // A missing ISTOOLBAR reads as false, so the toolbar goes to MyUtils.listEndView unless
        // the caller sets the flag to true.
        if(!getIntent().getBundleExtra("bundle").getBoolean(ISTOOLBAR)){
            MyUtils.listEndView(toolbar);
        }
        // The indicator is kept only when the concrete class's simple name contains
        // "MainActivity".
        if(!getClass().getSimpleName().contains("MainActivity")){
            MyUtils.listEndView(magicIndicator);
        }

        final FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = null;
        // A fragment restored from saved state is used first, so a recreated activity does not
        // swap in a new one built from the intent.
        if (savedInstanceState != null)
            fragment = fm.getFragment(savedInstanceState, FRAGMENT_TAG);
        if (fragment == null) {
            fragment = IntentUtil.initFromIntent(getIntent());
        }

        final FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.replace(R.id.content, fragment);
        // Commits even after the state has been saved, which avoids the IllegalStateException that
        // a plain commit would throw at that point.
        trans.commitAllowingStateLoss();
        mFragment = new WeakReference<>(fragment);
    }
    @SuppressLint("WrongConstant")
    private void switchData(String status) {
        // Only "success" and "error" are handled; both call recoverView, and "error" also sets
        // status 13.
        switch (status) {
            case "success":
                recoverView();
                break;
            case "error":
                recoverView();
                swipeLoadDataLayout.setStatus(13);
                break;
        }
    }

    /**
     * Puts the content through listStartVoew and the loading view through listEndView; revealView
     * does the reverse.
     */
    private void recoverView() {
        MyUtils.listStartVoew(content);
        MyUtils.listEndView(bounceLoadingView);
    }
    private void revealView() {
        MyUtils.listStartVoew(bounceLoadingView);
        MyUtils.listEndView(content);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the hosted fragment under FRAGMENT_TAG, where initView looks for it on
        // recreation.
        getSupportFragmentManager().putFragment(outState, FRAGMENT_TAG, mFragment.get());
    }

    @Override
    @SuppressLint("WrongConstant")
    protected boolean needRegisterNetworkChangeObserver() {
        // Checks the network once when asked: a state of -1 shows the failure dialog and sets
        // status 14, and anything else sets 11; it always returns true.
        if(NetUtil.getNetWorkState(instance)==-1){
            DialogUtil.Tshow(instance,"网络链接失败");
            swipeLoadDataLayout.setStatus(14);
        }else{
            swipeLoadDataLayout.setStatus(11);
        }
        return true;
    }
    @Override
    @SuppressLint("WrongConstant")
    public void onNetConnected(NetworkType networkType) {
        swipeLoadDataLayout.setStatus(11);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onNetDisconnected() {
        DialogUtil.Tshow(instance,"网络链接失败");
        swipeLoadDataLayout.setStatus(14);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * The title and the right toolbar view both lead here, so the listener tells them apart by the
     * view it receives.
     */
    @Override
    public void onClick(View v) {
        if(onToolBarClick!=null){
            onToolBarClick.onToolBarClick(v);
        }
    }
}
