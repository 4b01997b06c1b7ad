/*
 * Binds the recharge-record screen's text views, list and swipe layout to the target's fields, and
 * wires the back button to the target's onViewClicked. bind only creates an InnerUnbinder, whose
 * constructor does every lookup through the Finder against source. The returned Unbinder keeps the
 * target and the back-button view, so unbind can null the four fields, detach the click listener
 * and then drop its own reference.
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

public class Activity_RechargeRecord$$ViewBinder<T extends Activity_RechargeRecord> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends Activity_RechargeRecord> implements Unbinder {
    protected T target;

    private View layoutPublicBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
      target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
      target.swipeLoadDataLayout = finder.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
      View view;
      // The back view is kept in a field only so unbind can remove its listener, because the
      // target has no field for it.
      view = finder.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
      layoutPublicBackView = view;
      // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double tap
      // reaches onViewClicked once.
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
      // A second unbind fails here, because the first call nulls target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.txtPublic = null;
      target.txtSeve = null;
      target.recyclerview = null;
      target.swipeLoadDataLayout = null;

      layoutPublicBackView.setOnClickListener(null);
      layoutPublicBackView = null;

      this.target = null;
    }
  }
}
