/*
 * Connects Activity_CarType's annotated fields to views found in the given source view, and routes
 * back-button clicks to onViewClicked through a debouncing listener. unbind reverses this: it
 * nulls every bound field, removes the click listener and clears the target. A second unbind call
 * throws.
 */
package com.velderel.jiaan.ui.base_ui;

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

import qdx.indexbarlayout.IndexLayout;

public class Activity_CarType_ViewBinding<T extends Activity_CarType> implements Unbinder {
  protected T target;

  private View layoutPublicBackView;

  @UiThread
  public Activity_CarType_ViewBinding(final T target, View source) {
    this.target = target;

    target.indexLayout = Utils.findRequiredViewAsType(source, R.id.index_layout, "field 'indexLayout'", IndexLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    // The raw view is kept so unbind can still remove its listener after the target's field is
    // nulled.
    layoutPublicBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so repeat calls fail instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indexLayout = null;
    target.layoutPublicBack = null;
    target.txtSeve = null;
    target.recyclerview = null;
    target.swipeLoadDataLayout = null;
    target.txtPublic = null;

    // Dropping the listener releases the anonymous class that still references the target.
    layoutPublicBackView.setOnClickListener(null);
    layoutPublicBackView = null;

    this.target = null;
  }
}
