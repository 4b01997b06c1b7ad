/*
 * Connects Activity_KTcity to its layout. The InnerUnbinder constructor stores four required views
 * in the activity's fields and attaches a debounced click listener to the back layout, which calls
 * target.onViewClicked with no arguments. unbind clears those fields, detaches the listener and
 * drops the target, and a second call throws IllegalStateException.
 */
package com.velderel.jiaan.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velderel.jiaan.R;
import com.ganxin.library.SwipeLoadDataLayout;

public class Activity_KTcity$$ViewBinder<T extends Activity_KTcity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends Activity_KTcity> implements Unbinder {
    protected T target;

    /**
     * Kept only here, since the activity has no field for the back layout, so that unbind can
     * detach its listener.
     */
    private View viewLayoutPublicBack;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
      target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
      // The field swipeLoadDataLayout binds to id swipeLoad, and the third argument only names the
      // field in the missing-view error.
      target.swipeLoadDataLayout = finder.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
      view = finder.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
      viewLayoutPublicBack = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.txtPublic = null;
      target.txtSeve = null;
      target.recyclerview = null;
      target.swipeLoadDataLayout = null;

      // Removing the listener drops the anonymous class's reference to the final target.
      viewLayoutPublicBack.setOnClickListener(null);
      viewLayoutPublicBack = null;

      this.target = null;
    }
  }
}
