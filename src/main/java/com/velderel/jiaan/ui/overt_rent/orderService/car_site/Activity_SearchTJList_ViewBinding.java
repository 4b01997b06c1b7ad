/*
 * Binds an Activity_SearchTJList screen to its layout. The constructor looks up seven required
 * views in the source hierarchy and stores each in the matching target field. It then routes
 * clicks on the back layout to target.onViewClicked. unbind reverses this work by clearing those
 * fields and the click listener, and it may run only once per binding.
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

public class Activity_SearchTJList_ViewBinding<T extends Activity_SearchTJList> implements Unbinder {
  /**
   * Held so that unbind can clear the target's fields. It is set to null after unbinding, which
   * marks the binding as spent.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach the listener from the back layout, since the target has no
   * field for that view.
   */
  private View viewLayoutPublicBack;

  @UiThread
  public Activity_SearchTJList_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.baiduView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'baiduView'", MapView.class);
    target.linearOthersitesTuiJian = Utils.findRequiredViewAsType(source, R.id.linear_othersites_tuijian, "field 'linearOthersitesTuiJian'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview'", RecyclerView.class);
    target.swipeLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.swipeLoad1, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
    // The message string names the binding that needs this id, so a layout missing it fails with
    // an exception that says which handler was expected.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
    viewLayoutPublicBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.txtPublic = null;
    target.txtSeve = null;
    target.baiduView = null;
    target.linearOthersitesTuiJian = null;
    target.recyclerview = null;
    target.swipeLoadDataLayout = null;
    target.bottomSheet = null;

    viewLayoutPublicBack.setOnClickListener(null);
    viewLayoutPublicBack = null;

    this.target = null;
  }
}
