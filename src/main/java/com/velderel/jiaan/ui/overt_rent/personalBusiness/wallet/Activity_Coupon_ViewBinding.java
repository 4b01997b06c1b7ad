/*
 * Connects Activity_Coupon's annotated fields and click handler to the views under source. The
 * constructor looks up each view by id, failing if a required view is missing or has the wrong
 * type. Clicks on the back layout and on linear_endyhj are routed to onViewClicked. unbind undoes
 * all of this and may be called only once.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.ganxin.library.SwipeLoadDataLayout;

public class Activity_Coupon_ViewBinding<T extends Activity_Coupon> implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the back layout.
   */
  private View view2131297127;

  /**
   * Kept so unbind can remove the click listener from linear_endyhj.
   */
  private View view2131297177;

  @UiThread
  public Activity_Coupon_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    view2131297127 = view;
    // DebouncingOnClickListener hands the click to doClick, which forwards the clicked view so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgXiaoxi = Utils.findRequiredViewAsType(source, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.txtEndYhj = Utils.findRequiredViewAsType(source, R.id.txt_end_yhj, "field 'txtEndYhj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_endyhj, "field 'linearEndyhj' and method 'onViewClicked'");
    target.linearEndyhj = Utils.castView(view, R.id.linear_endyhj, "field 'linearEndyhj'", LinearLayout.class);
    view2131297177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutPublicBack = null;
    target.imgXiaoxi = null;
    target.recyclerview = null;
    target.swipeLoadDataLayout = null;
    target.txtPublic = null;
    target.txtSeve = null;
    target.txtEndYhj = null;
    target.linearEndyhj = null;

    // Listeners are removed so these views no longer call back into the activity once its fields
    // are cleared.
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131297177.setOnClickListener(null);
    view2131297177 = null;

    this.target = null;
  }
}
