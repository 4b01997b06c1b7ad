/*
 * Connects Activity_Campaign's view fields and back-button handler to views found under a source
 * view, and undoes this in unbind. The constructor looks up each required view by id and fails
 * with the quoted field description if a view is absent or has the wrong type. It keeps the back
 * view so its click listener can be removed later. unbind may run only once: it nulls every bound
 * field, detaches the listener and drops the target.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.campaign;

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

public class Activity_Campaign_ViewBinding<T extends Activity_Campaign> implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View layoutPublicBackView;

  @UiThread
  public Activity_Campaign_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    layoutPublicBackView = view;
    // The debouncing listener ignores clicks that follow too closely after a handled one, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtHome = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'txtHome'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutPublicBack = null;
    target.txtHome = null;
    target.txtSeve = null;
    target.recyclerview = null;
    target.swipeLoadDataLayout = null;
    target.txtPublic = null;

    layoutPublicBackView.setOnClickListener(null);
    layoutPublicBackView = null;

    this.target = null;
  }
}
