/*
 * Connects Activity_CarListPinned's annotated fields to the views with matching ids under source,
 * and routes back-button clicks to onViewClicked. The constructor must run before the activity
 * uses those fields. unbind clears every field and the click listener, and it may run only once.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.car_site;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.ganxin.library.SwipeLoadDataLayout;

public class Activity_CarListPinned_ViewBinding<T extends Activity_CarListPinned> implements Unbinder {
  protected T target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the target's field has been
   * cleared.
   */
  private View view2131297127;

  @UiThread
  public Activity_CarListPinned_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from source, so the
    // layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    view2131297127 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
    target.linearDrawNum = Utils.findRequiredViewAsType(source, R.id.linear_draw_num, "field 'linearDrawNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutPublicBack = null;
    target.txtPublic = null;
    target.txtSeve = null;
    target.recyclerview = null;
    target.swipeLoadDataLayout = null;
    target.linearDrawNum = null;

    // Removing the listener drops the view's reference to the target, so the closed activity is
    // not kept alive through the view.
    view2131297127.setOnClickListener(null);
    view2131297127 = null;

    this.target = null;
  }
}
