/*
 * Binds the activity's view fields and click handlers, and later releases them. The constructor
 * looks up each required view in source and assigns it to the target, and it wires txt_seve and
 * layout_public_back to onViewClicked through debouncing listeners. unbind clears the fields and
 * listeners. It may run only once, because a second call throws IllegalStateException.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.car_site;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.velderel.jiaan.R;
import com.ganxin.library.SwipeLoadDataLayout;

public class Activity_OtherSites_ViewBinding<T extends Activity_OtherSites> implements Unbinder {
    /**
     * Held until unbind; a null value here marks the bindings as cleared.
     */
    protected T target;

    /**
     * Both click views are kept so unbind can detach their listeners; layout_public_back has no
     * field on the target.
     */
    private View txtSeveView;
    private View layoutPublicBackView;

    @UiThread
    public Activity_OtherSites_ViewBinding(final T target, View source) {
        this.target = target;

        target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
        // txt_seve is looked up once and used both as the field and as a click source.
        View view = Utils.findRequiredView(source, R.id.txt_seve, "field 'txtSeve' and method 'onViewClicked'");
        target.txtSeve = Utils.castView(view, R.id.txt_seve, "field 'txtSeve'", TextView.class);
        txtSeveView = view;
        // A DebouncingOnClickListener drops a repeat click that arrives right after one it
        // handled, so a fast double tap does not switch the toggle twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.baiduView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'baiduView'", MapView.class);
        target.linearOthersitesListView = Utils.findRequiredViewAsType(source, R.id.linear_othersites_listView, "field 'linearOthersitesListView'", LinearLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.swipeLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
        layoutPublicBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.txtPublic = null;
        target.txtSeve = null;
        target.baiduView = null;
        target.linearOthersitesListView = null;
        target.recyclerview = null;
        target.swipeLoadDataLayout = null;
        target.bottomSheet = null;

        // Listeners are removed so the views no longer hold references to the target.
        txtSeveView.setOnClickListener(null);
        txtSeveView = null;
        layoutPublicBackView.setOnClickListener(null);
        layoutPublicBackView = null;

        this.target = null;
    }
}
