package com.velderel.jiaan.ui.following.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.velderel.jiaan.R;
import com.velderel.jiaan.ui.following.router.RouterFragmentPath;
import com.velderel.jiaan.utils.T;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面跳转：把 fragment 放进容器 Activity（默认 ContainerActivity）打开。The intent carries the
 * fragment's canonical name under "fragment" and a Bundle under "bundle"; the container reads its
 * toolbar settings from that Bundle and gives it to the fragment as arguments.
 */
public class IntentUtil {
    public static final String FRAGMENT = "fragment";
    public static final String BUNDLE = "bundle";

    /**
     * The fragment (canonical name, as in its @Route) of each router path that can be opened. By
     * name, as the container creates it, so this class does not depend on the pages themselves.
     */
    private static final Map<String, String> ROUTES = new HashMap<>();

    static {
        ROUTES.put(RouterFragmentPath.OvertBegin.PAGER_OVERTBEGIN, "com.velderel.jiaan.ui.overt_meal.begin.OvertBeginFragment");
        ROUTES.put(RouterFragmentPath.OvertRevert.PAGER_OVERTREVERT, "com.velderel.jiaan.ui.overt_meal.revert.PayOrderDetailFragment");
        ROUTES.put(RouterFragmentPath.Picture.PAGER_PICTURE, "com.velderel.jiaan.ui.overt_meal.picture.PictureFragment");
        ROUTES.put(RouterFragmentPath.FollowingContainer.PAGER_FOLLOWINGMAIN, "com.velderel.jiaan.ui.following.following_main.FollowingFragment");
    }

    /**
     * Opens cls with the fragment name and bundle as extras. With a shared view it uses a scene
     * transition named "textTest" (API 21); otherwise the activity_up enter animation.
     */
    @SuppressLint("NewApi")
    public static void setStartContainerActivity(Activity activity, String fragmentCanonicalName, Bundle bundle, Class<?> cls, View sharedView) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(FRAGMENT, fragmentCanonicalName);
        if (bundle != null) {
            intent.putExtra(BUNDLE, bundle);
        }
        if (sharedView != null) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, sharedView, "textTest");
            activity.startActivity(intent, options.toBundle());
        } else {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
        }
    }

    /**
     * The fragment named by the "fragment" extra, with the "bundle" extra as its arguments.
     */
    public static Fragment initFromIntent(Intent intent) {
        String name = intent.getStringExtra(FRAGMENT);
        try {
            Fragment fragment = (Fragment) Class.forName(name).newInstance();
            Bundle args = intent.getBundleExtra(BUNDLE);
            if (args != null) {
                fragment.setArguments(args);
            }
            return fragment;
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create fragment " + name, e);
        }
    }

    public static void jumpTag(Context context, String title, String routerPath, View sharedView, String rightRes) {
        jumpTag(context, title, routerPath, sharedView, rightRes, false, null);
    }

    public static void jumpTag(Context context, String title, String routerPath, View sharedView, String rightRes, Bundle bundle) {
        jumpTag(context, title, routerPath, sharedView, rightRes, false, bundle);
    }

    /**
     * Opens the fragment of routerPath in ContainerActivity. The toolbar shows only with a title;
     * rightRes is a drawable name or a text for its right button; isTitleClick makes the title
     * clickable. The bundle (may be null) also reaches the fragment as its arguments. A path with
     * no fragment here opens nothing.
     */
    @SuppressLint("NewApi")
    public static void jumpTag(Context context, String title, String routerPath, View sharedView, String rightRes,
                               boolean isTitleClick, Bundle bundle) {
        String fragmentName = ROUTES.get(routerPath);
        if (fragmentName == null) {
            T.showNormalToast("暂未开启此功能", context);
            return;
        }
        Bundle mBundle = bundle == null ? new Bundle() : new Bundle(bundle);
        mBundle.putString(ContainerActivity.TITLE, title);
        mBundle.putBoolean(ContainerActivity.ISTOOLBAR, !TextUtils.isEmpty(title));
        mBundle.putString(ContainerActivity.RIGHTRES, rightRes);
        mBundle.putBoolean(ContainerActivity.ISTITLECLICK, isTitleClick);
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra(FRAGMENT, fragmentName);
        intent.putExtra(BUNDLE, mBundle);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (sharedView != null) {
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, sharedView, "textTest");
                activity.startActivity(intent, options.toBundle());
            } else {
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.activity_up, R.anim.activity_push_no_anim);
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
