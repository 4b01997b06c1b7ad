/*
 * Binds the back layout, the two title TextViews, the SwipeLoadDataLayout and the RecyclerView of
 * Activity_MalfunctionList to its fields. Only the back layout gets a debounced click listener. It
 * is kept in viewLayoutPublicBack so unbind can detach it after nulling the fields. A second
 * unbind call throws IllegalStateException.
 */
package com.velderel.jiaan.ui.broad_rent.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.ganxin.library.SwipeLoadDataLayout;

public class Activity_MalfunctionList_ViewBinding<T extends Activity_MalfunctionList> implements Unbinder {
  protected T target;

  private View viewLayoutPublicBack;

  @UiThread
  public Activity_MalfunctionList_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    viewLayoutPublicBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's handler takes no parameters, so the clicked view p0 is discarded.
        target.onViewClicked();
      }
    });
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    // The field name differs from the id swipeLoad. The description string uses the field name so
    // that a failure message points to the Java field.
    target.swipeLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutPublicBack = null;
    target.txtSeve = null;
    target.txtPublic = null;
    target.swipeLoadDataLayout = null;
    target.recyclerview = null;

    // The listener captured target. Removing it stops the view from keeping the activity reachable
    // once the binding is released.
    viewLayoutPublicBack.setOnClickListener(null);
    viewLayoutPublicBack = null;

    this.target = null;
  }
}
