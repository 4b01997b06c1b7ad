/*
 * Debug-screen base activity that wires the toolbar's navigation the same way MyBaseActivity does,
 * and shows or dismisses the DialogUtil progress dialog on progress callbacks. It also declares
 * public toolbar, title and server-URL text fields.
 */
package com.velderel.jiaan.ui.following.base;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.velderel.jiaan.ui.following.http.OnDialogListenter;
import com.gyf.barlibrary.ImmersionBar;

public class MyDeBugActivity extends MySupportActivity implements OnDialogListenter
{
    public Toolbar toolbar;
    public AppCompatTextView title;
    public TextView text_serveUrl;

    protected void setToolBarNav(Toolbar toolbar, @DrawableRes int resId, final Activity activity) {
        initToolbarNav(toolbar,resId,null,activity);
    }

    protected void setToolBarNav(Toolbar toolbar, @DrawableRes int resId, final DrawerLayout mDrawer, final Activity activity) {
        initToolbarNav(toolbar,resId,mDrawer,activity);
    }

    protected void initToolbarNav(Toolbar toolbar, @DrawableRes int resId, final DrawerLayout mDrawer, final Activity activity) {
        // Unlike MyBaseActivity, resId is applied even when it is 0.
        toolbar.setNavigationIcon(resId);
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


    @Override
    public void onProgress(int tag, String msg) {
        // The progress dialog ignores tag and msg, and onFinish closes it through
        // DialogUtil.dismiss.
        DialogUtil.showViewProgress(this);
    }

    @Override
    public void onFinish(int tag, String msg) {
        DialogUtil.dismiss();
    }
}
