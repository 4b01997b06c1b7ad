/*
 * Binds six views of the Activity_RouteManage layout into that activity's fields. Clicks on the
 * back layout and txt_seve go to its onViewClicked through debouncing listeners. Those two views
 * are kept here so unbind can remove their listeners. unbind clears every bound field and then
 * target, and throws if called again.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.ganxin.library.SwipeLoadDataLayout;

public class Activity_RouteManage_ViewBinding<T extends Activity_RouteManage> implements Unbinder {
  /**
   * Null after unbind; a second unbind call checks for this.
   */
  protected T target;

  /**
   * The back-layout view, kept only so unbind can detach its click listener.
   */
  private View view2131297127;

  /**
   * The txt_seve view, kept for the same reason.
   */
  private View view2131298213;

  /**
   * Runs on the UI thread. A missing id, or a view of another class, makes Butter Knife throw with
   * the description text.
   */
  @UiThread
  public Activity_RouteManage_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgXiaoxi = Utils.findRequiredViewAsType(source, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_seve, "field 'txtSeve' and method 'onViewClicked'");
    target.txtSeve = Utils.castView(view, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    view2131298213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The field swipeLoadDataLayout is bound from the id swipeLoad; the two names differ.
    target.swipeLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutPublicBack = null;
    target.imgXiaoxi = null;
    target.txtSeve = null;
    target.recyclerview = null;
    target.swipeLoadDataLayout = null;
    target.txtPublic = null;

    // Listeners are detached before the references are dropped, so these views no longer call into
    // the activity.
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131298213.setOnClickListener(null);
    view2131298213 = null;

    this.target = null;
  }
}
