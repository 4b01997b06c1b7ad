/*
 * Binds the coupon screen's views into the fields of an Activity_Coupon, wires two click targets,
 * and later clears them again. bind hands the work to InnerUnbinder. Its constructor looks up each
 * required view in the source through the Finder and stores it on the target. It also sets
 * debouncing click listeners on the back layout and the linear_endyhj row, and both route to
 * target.onViewClicked. The unbinder keeps those two views so unbind can detach their listeners,
 * and a second unbind call throws.
 */
package com.velderel.jiaan.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velderel.jiaan.R;
import com.ganxin.library.SwipeLoadDataLayout;

public class Activity_Coupon$$ViewBinder<T extends Activity_Coupon> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Each call returns a fresh unbinder, and all lookups happen eagerly in its constructor, so a
    // missing or mistyped view fails at bind time rather than later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends Activity_Coupon> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the click listener set on this view.
     */
    private View layoutPublicBackView;

    private View linearEndyhjView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The untyped lookup is used because the view serves both as a field and as a click source,
      // and the description string names both for the error message.
      view = finder.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
      target.layoutPublicBack = finder.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'");
      layoutPublicBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.imgXiaoxi = finder.findRequiredViewAsType(source, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
      target.swipeLoadDataLayout = finder.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
      target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
      target.txtEndYhj = finder.findRequiredViewAsType(source, R.id.txt_end_yhj, "field 'txtEndYhj'", TextView.class);
      view = finder.findRequiredView(source, R.id.linear_endyhj, "field 'linearEndyhj' and method 'onViewClicked'");
      target.linearEndyhj = finder.castView(view, R.id.linear_endyhj, "field 'linearEndyhj'");
      linearEndyhjView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end of unbind, so any second call stops here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layoutPublicBack = null;
      target.imgXiaoxi = null;
      target.recyclerview = null;
      target.swipeLoadDataLayout = null;
      target.txtPublic = null;
      target.txtSeve = null;
      target.txtEndYhj = null;
      target.linearEndyhj = null;

      // Clearing the listeners drops the anonymous listeners that capture target, so the views
      // stop referencing the activity.
      layoutPublicBackView.setOnClickListener(null);
      layoutPublicBackView = null;
      linearEndyhjView.setOnClickListener(null);
      linearEndyhjView = null;

      this.target = null;
    }
  }
}
