/*
 * Binds the views of an Activity_RouteManage screen into its fields and wires two of them to its
 * onViewClicked handler. bind creates an InnerUnbinder whose constructor looks up each view by id
 * from the source, casts it, and stores it on the target. It keeps the two clickable views so the
 * listeners can be detached later. unbind nulls every bound field, removes both listeners, and
 * drops the target, so it can run only once per bind.
 */
package com.velderel.jiaan.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velderel.jiaan.R;
import com.ganxin.library.SwipeLoadDataLayout;

public class Activity_RouteManage$$ViewBinder<T extends Activity_RouteManage> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Each bind call gets its own unbinder holding the target and the clickable views it needs for
    // teardown.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends Activity_RouteManage> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the target's field so unbind can still reach the view and remove its
     * listener.
     */
    private View layoutPublicBackView;

    private View txtSeveView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup: if the id is absent, the description string names the field and method
      // in the failure message.
      view = finder.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
      target.layoutPublicBack = (RelativeLayout) finder.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'");
      layoutPublicBackView = view;
      // Butter Knife's debouncing listener drops a repeat click that arrives before the previous
      // one has been dispatched.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
      target.imgXiaoxi = finder.findRequiredViewAsType(source, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
      view = finder.findRequiredView(source, R.id.txt_seve, "field 'txtSeve' and method 'onViewClicked'");
      target.txtSeve = (TextView) finder.castView(view, R.id.txt_seve, "field 'txtSeve'");
      txtSeveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
      target.swipeLoadDataLayout = finder.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The target is nulled at the end of unbind, so a second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layoutPublicBack = null;
      target.imgXiaoxi = null;
      target.txtSeve = null;
      target.recyclerview = null;
      target.swipeLoadDataLayout = null;
      target.txtPublic = null;

      // Clearing the listener releases the anonymous class, which holds a reference to the target
      // activity.
      layoutPublicBackView.setOnClickListener(null);
      layoutPublicBackView = null;
      txtSeveView.setOnClickListener(null);
      txtSeveView = null;

      this.target = null;
    }
  }
}
