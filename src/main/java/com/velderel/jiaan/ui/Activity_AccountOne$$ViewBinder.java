/*
 * Generated ButterKnife binder that looks up Activity_AccountOne's views by id, assigns them to
 * its fields, and sends clicks on the back and next views to onViewClicked. bind does every lookup
 * at once in the InnerUnbinder constructor. unbind reverses that work, so it can be called once
 * per bind.
 */
package com.velderel.jiaan.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velderel.jiaan.R;

public class Activity_AccountOne$$ViewBinder<T extends com.velderel.jiaan.ui.Activity_AccountOne> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.velderel.jiaan.ui.Activity_AccountOne> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the listener even after the target's field has been cleared.
     */
    private View layoutPublicBackView;

    private View transferoneNextView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description names the field and the method in the exception raised when the id is
      // missing from the layout.
      view = finder.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
      target.layoutPublicBack = finder.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'");
      layoutPublicBackView = view;
      // The debouncing listener drops further clicks until its re-enable, posted to the main
      // thread, has run, so a double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
      target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
      target.transferonePhone = finder.findRequiredViewAsType(source, R.id.transferone_phone, "field 'transferonePhone'", EditText.class);
      view = finder.findRequiredView(source, R.id.transferone_next, "field 'transferoneNext' and method 'onViewClicked'");
      target.transferoneNext = finder.castView(view, R.id.transferone_next, "field 'transferoneNext'");
      transferoneNextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here, because the last step below clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layoutPublicBack = null;
      target.txtPublic = null;
      target.txtSeve = null;
      target.transferonePhone = null;
      target.transferoneNext = null;

      // Listeners are removed so that the views no longer hold a reference to the target.
      layoutPublicBackView.setOnClickListener(null);
      layoutPublicBackView = null;
      transferoneNextView.setOnClickListener(null);
      transferoneNextView = null;

      this.target = null;
    }
  }
}
