/*
 * Binds the route screen's views from a source view into the target activity's fields, and sends
 * clicks on the back bar, the route block and the fine block to the target's single onViewClicked,
 * which has to tell them apart by view id. The constructor does every lookup in one pass, and
 * unbind reverses them. The three click-view references are kept only so unbind can detach the
 * listeners the constructor set.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;

public class Activity_MyRoute_ViewBinding<T extends Activity_MyRoute> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so a null value means this binding has already
     * been released.
     */
    protected T target;
    /**
     * Kept only so unbind can remove this view's click listener; the two fields below exist for
     * the same reason.
     */
    private View layoutPublicBackView;
    private View linearRouteClickView;
    private View linearFineClickView;

    /**
     * Each required lookup throws an exception naming the quoted field if the id is missing or the
     * view has another type, so the layout must contain all eight ids.
     */
    @UiThread
    public Activity_MyRoute_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
        target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
        layoutPublicBackView = view;
        // The debouncing listener ignores a rapid repeat click, so a double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgXiaoxi = Utils.findRequiredViewAsType(source, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
        target.txtRouteNum = Utils.findRequiredViewAsType(source, R.id.txt_route_num, "field 'txtRouteNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_route_click, "field 'linearRouteClick' and method 'onViewClicked'");
        target.linearRouteClick = Utils.castView(view, R.id.linear_route_click, "field 'linearRouteClick'", LinearLayout.class);
        linearRouteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtRouteFineNum = Utils.findRequiredViewAsType(source, R.id.txt_route_fine_num, "field 'txtRouteFineNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_fine_click, "field 'linearFineClick' and method 'onViewClicked'");
        target.linearFineClick = Utils.castView(view, R.id.linear_fine_click, "field 'linearFineClick'", LinearLayout.class);
        linearFineClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
        target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws here, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layoutPublicBack = null;
        target.imgXiaoxi = null;
        target.txtRouteNum = null;
        target.linearRouteClick = null;
        target.txtRouteFineNum = null;
        target.linearFineClick = null;
        target.txtSeve = null;
        target.txtPublic = null;

        // Listeners are removed before the references are dropped, so these views can no longer
        // call into the released target.
        layoutPublicBackView.setOnClickListener(null);
        layoutPublicBackView = null;
        linearRouteClickView.setOnClickListener(null);
        linearRouteClickView = null;
        linearFineClickView.setOnClickListener(null);
        linearFineClickView = null;

        this.target = null;
    }
}
