/*
 * Base activity that sets up the toolbar's navigation icon and click handling, and turns progress
 * callbacks into a shared progress dialog. The two setToolBarNav overloads both lead to
 * initToolbarNav, which opens the drawer for a "MainActivity" class that has one and otherwise
 * goes back.
 */
package com.velderel.jiaan.ui.following.base;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.velderel.jiaan.ui.following.http.OnDialogListenter;
import com.gyf.barlibrary.ImmersionBar;

public class MyBaseActivity extends MySupportActivity implements OnDialogListenter
{
    /**
     * Overload for screens without a drawer, so a tap always goes back.
     */
    protected void setToolBarNav(Toolbar toolbar, @DrawableRes int resId, final Activity activity) {
        initToolbarNav(toolbar,resId,null,activity);
    }

    protected void setToolBarNav(Toolbar toolbar, @DrawableRes int resId, final DrawerLayout mDrawer, final Activity activity) {
        initToolbarNav(toolbar,resId,mDrawer,activity);
    }

    protected void initToolbarNav(Toolbar toolbar, @DrawableRes int resId, final DrawerLayout mDrawer, final Activity activity) {
        // An id of 0 leaves the toolbar's current navigation icon in place.
        if(resId!=0){
            toolbar.setNavigationIcon(resId);
        }
        // Lets ImmersionBar fit the toolbar under the status bar.
        ImmersionBar.setTitleBar(this, toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 主界面带侧滑菜单时打开菜单，否则返回
                if (activity.getClass().getSimpleName().contains("MainActivity")&&mDrawer!=null) {
                    mDrawer.openDrawer(GravityCompat.START);
                } else {
                    onBackPressed();
                }
            }
        });
    }


    /**
     * tag and msg are ignored; every call shows the same progress dialog through DialogUtil.
     */
    @Override
    public void onProgress(int tag, String msg) {
        DialogUtil.showViewProgress(this);
    }

    @Override
    public void onFinish(int tag, String msg) {
        DialogUtil.dismiss();
    }
}
