/*
 * Binds the car photo list screen's views to fields of the target activity and sends clicks on the
 * back layout and the save text to the activity's onViewClicked. unbind undoes both the field
 * assignments and the click listeners.
 */
package com.velderel.jiaan.ui.broad_rent.owner.owner_attestation;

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

public class Activity_CarPhothList_ViewBinding<T extends Activity_CarPhothList> implements Unbinder {
  /**
   * Held until unbind sets it to null, so a null target marks this binding as already released.
   */
  protected T target;

  /**
   * The clickable view is kept here as well as in the target field, so unbind can still remove its
   * listener after the target fields are cleared.
   */
  private View layoutPublicBackView;

  private View txtSeveView;

  @UiThread
  public Activity_CarPhothList_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    layoutPublicBackView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, then calls the activity's shared click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtHome = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'txtHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_seve, "field 'txtSeve' and method 'onViewClicked'");
    target.txtSeve = Utils.castView(view, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    txtSeveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutPublicBack = null;
    target.txtPublic = null;
    target.txtHome = null;
    target.txtSeve = null;
    target.recyclerview = null;
    target.swipeLoadDataLayout = null;

    // Listeners are detached through the stored views because the target fields were nulled just
    // above.
    layoutPublicBackView.setOnClickListener(null);
    layoutPublicBackView = null;
    txtSeveView.setOnClickListener(null);
    txtSeveView = null;

    this.target = null;
  }
}
