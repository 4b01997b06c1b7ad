/*
 * Binds the navigation view of a BaseNavigationActivity: the constructor finds R.id.navi_view in
 * the source view and assigns it to the target's mAMapNaviView, and unbind clears that field and
 * the target reference.
 */
package com.velderel.jiaan.ui.overt_map.navigation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.velderel.jiaan.R;

public class BaseNavigationActivity_ViewBinding<T extends BaseNavigationActivity> implements Unbinder {
    protected T target;

    @UiThread
    public BaseNavigationActivity_ViewBinding (T target, View source) {
        this.target = target;

        target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'mAMapNaviView'", AMapNaviView.class);
    }

    @Override
    @CallSuper
    public void unbind () {
        T target = this.target;
        // unbind may run once per binding; a second call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mAMapNaviView = null;

        this.target = null;
    }
}
