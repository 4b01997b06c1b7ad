/*
 * Binds an Activity_Cash to its views. The InnerUnbinder constructor fetches seven views by id
 * through the Finder into the activity's fields: the two rl rows, the two check boxes, the title
 * layout and two text views. It also wires the back layout to onViewClicked through a debouncing
 * listener. unbind nulls those fields, removes the listener, and throws if called a second time.
 */
package com.velderel.jiaan.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velderel.jiaan.R;

public class Activity_Cash$$ViewBinder<T extends Activity_Cash> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends Activity_Cash> implements Unbinder {
    protected T target;

    private View layoutPublicBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.rlZhifubao = finder.findRequiredViewAsType(source, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
      target.rlWeixin = finder.findRequiredViewAsType(source, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
      target.checkZfb = finder.findRequiredViewAsType(source, R.id.check_zfb, "field 'checkZfb'", CheckBox.class);
      target.checkWx = finder.findRequiredViewAsType(source, R.id.check_wx, "field 'checkWx'", CheckBox.class);
      target.itemLayoutTitle = finder.findRequiredViewAsType(source, R.id.item_layout_title, "field 'itemLayoutTitle'", LinearLayout.class);
      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
      target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
      // The back layout has no field on the activity, so it is fetched only as a View and kept
      // here for its listener.
      view = finder.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
      layoutPublicBackView = view;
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
      // Guards against a second unbind, which would otherwise dereference the already-nulled
      // layoutPublicBackView.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rlZhifubao = null;
      target.rlWeixin = null;
      target.checkZfb = null;
      target.checkWx = null;
      target.itemLayoutTitle = null;
      target.txtPublic = null;
      target.txtSeve = null;

      // Removing the listener breaks the view's reference to target, so the activity is no longer
      // held through this view after unbind.
      layoutPublicBackView.setOnClickListener(null);
      layoutPublicBackView = null;

      this.target = null;
    }
  }
}
