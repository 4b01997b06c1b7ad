/*
 * Connects Activity_MyCar's fields to the views in its layout. The constructor looks up the back
 * layout, the title and save text views, the recycler list and the swipe-load layout by id, and
 * stores each one in the target's field. The back layout gets a debouncing click listener that
 * calls target.onViewClicked(). unbind nulls those fields, removes that listener and drops the
 * target, so a second call throws.
 */
package com.velderel.jiaan.ui.broad_rent.owner.owner_car;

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

public class Activity_MyCar_ViewBinding<T extends Activity_MyCar> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so unbind can remove its click listener later.
   */
  private View view2131297127;

  @UiThread
  public Activity_MyCar_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the failure message if the layout has
    // no such view.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    view2131297127 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutPublicBack = null;
    target.txtPublic = null;
    target.txtSeve = null;
    target.recyclerview = null;
    target.swipeLoadDataLayout = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the old activity.
    view2131297127.setOnClickListener(null);
    view2131297127 = null;

    this.target = null;
  }
}
