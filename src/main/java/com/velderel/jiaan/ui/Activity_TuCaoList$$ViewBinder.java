/*
 * Binds the feedback-list screen's header views, RecyclerView and SwipeLoadDataLayout into an
 * Activity_TuCaoList and clears them on unbind. Only the back layout is clickable, and its
 * debounced listener calls the no-argument onViewClicked. unbind may run once: it nulls each
 * field, detaches the listener through the separately kept view and drops the target, so a second
 * call throws.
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

public class Activity_TuCaoList$$ViewBinder<T extends Activity_TuCaoList> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends Activity_TuCaoList> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.layoutPublicBack so that unbind can still detach the listener after
     * that field is nulled.
     */
    private View view2131755879;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      view2131755879 = finder.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
      target.layoutPublicBack = (RelativeLayout) finder.castView(view2131755879, R.id.layout_public_back, "field 'layoutPublicBack'");
      view2131755879.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
      // txtSeve is bound only as a field here and gets no click handler.
      target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
      target.swipeLoadDataLayout = finder.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layoutPublicBack = null;
      target.txtPublic = null;
      target.txtSeve = null;
      target.recyclerview = null;
      target.swipeLoadDataLayout = null;

      view2131755879.setOnClickListener(null);
      view2131755879 = null;

      this.target = null;
    }
  }
}
