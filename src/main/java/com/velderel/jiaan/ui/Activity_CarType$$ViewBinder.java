/*
 * Binds an Activity_CarType to its inflated views. bind creates an InnerUnbinder whose constructor
 * looks up each required view by id through the Finder and stores it in the matching activity
 * field. It also hooks the back layout to onViewClicked through a debouncing click listener.
 * unbind reverses every assignment and removes the listener, and it can run only once.
 */
package com.velderel.jiaan.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velderel.jiaan.R;
import com.ganxin.library.SwipeLoadDataLayout;

import qdx.indexbarlayout.IndexLayout;

public class Activity_CarType$$ViewBinder<T extends Activity_CarType> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends Activity_CarType> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener after the activity's layoutPublicBack field has
     * been nulled.
     */
    private View layoutPublicBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.indexLayout = finder.findRequiredViewAsType(source, R.id.index_layout, "field 'indexLayout'", IndexLayout.class);
      // The back layout is both a field and a click target. It is fetched once as a plain View,
      // then cast for the field and reused for the listener.
      view = finder.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
      target.layoutPublicBack = (RelativeLayout) finder.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'");
      layoutPublicBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
      target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
      target.swipeLoadDataLayout = finder.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding is cleared exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.indexLayout = null;
      target.layoutPublicBack = null;
      target.txtSeve = null;
      target.recyclerview = null;
      target.swipeLoadDataLayout = null;
      target.txtPublic = null;

      // Detaching the listener drops the anonymous class's reference to target, so the view no
      // longer keeps the activity reachable.
      layoutPublicBackView.setOnClickListener(null);
      layoutPublicBackView = null;

      this.target = null;
    }
  }
}
