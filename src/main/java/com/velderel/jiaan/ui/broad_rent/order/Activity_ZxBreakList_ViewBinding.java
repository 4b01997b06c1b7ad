/*
 * Binds the views of Activity_ZxBreakList. The constructor looks up each required view by id in
 * the given root, casts it to its field's type and assigns it. It also puts a debounced click
 * listener on the back layout that calls onViewClicked. unbind reverses all of this, and a second
 * call throws IllegalStateException.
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

public class Activity_ZxBreakList_ViewBinding<T extends Activity_ZxBreakList> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so that unbind can still detach the click listener after
   * nulling that field.
   */
  private View layoutPublicBackView;

  @UiThread
  public Activity_ZxBreakList_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so the exception raised for a
    // missing id shows what needed it.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    layoutPublicBackView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so
    // onViewClicked does not fire twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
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

    // Removing the listener drops the view's reference to the target through the anonymous
    // listener.
    layoutPublicBackView.setOnClickListener(null);
    layoutPublicBackView = null;

    this.target = null;
  }
}
