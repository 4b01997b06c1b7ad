/*
 * Fills StartPageAty's pager, skip text and circle indicator from the source view, and forwards
 * debounced clicks on the skip text to the target. unbind, callable once, nulls the three fields,
 * removes the listener and drops the target.
 */
package com.velderel.jiaan.ui.overt_splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.velderel.jiaan.view.MapcarViewpager;
import com.zhouwei.indicatorview.CircleIndicatorView;

public class StartPageAty_ViewBinding<T extends StartPageAty> implements Unbinder {
  protected T target;

  private View btnTiaoguoView;

  @UiThread
  public StartPageAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cvpCardetail = Utils.findRequiredViewAsType(source, R.id.cvp_cardetail, "field 'cvpCardetail'", MapcarViewpager.class);
    view = Utils.findRequiredView(source, R.id.btn_tiaoguo, "field 'btnTiaoguo' and method 'onViewClicked'");
    target.btnTiaoguo = Utils.castView(view, R.id.btn_tiaoguo, "field 'btnTiaoguo'", TextView.class);
    btnTiaoguoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click is forwarded without the view, so the target's no-argument handler cannot tell
        // sources apart; here it serves the skip text alone.
        target.onViewClicked();
      }
    });
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", CircleIndicatorView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.cvpCardetail = null;
    target.btnTiaoguo = null;
    target.indicatorView = null;

    btnTiaoguoView.setOnClickListener(null);
    btnTiaoguoView = null;

    this.target = null;
  }
}
