/*
 * A ButterKnife binding that looks up each annotated view of Activity_OrderListMain by id, stores
 * it in the matching field, and wires the back layout's click to onViewClicked. unbind reverses
 * this by clearing the fields and the listener.
 */
package com.velderel.jiaan.ui.broad_rent.renter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.velderel.jiaan.view.stepperindicator.StepperIndicator;
import com.gongwen.marqueen.SimpleMarqueeView;

public class Activity_OrderListMain_ViewBinding<T extends Activity_OrderListMain> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View layoutPublicBack;

  @UiThread
  public Activity_OrderListMain_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.stepperIndicator = Utils.findRequiredViewAsType(source, R.id.stepper_indicator, "field 'stepperIndicator'", StepperIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.relativeIndicator = Utils.findRequiredViewAsType(source, R.id.relative_indicator, "field 'relativeIndicator'", RelativeLayout.class);
    target.simpleMarqueeView = Utils.findRequiredViewAsType(source, R.id.simpleMarqueeView, "field 'simpleMarqueeView'", SimpleMarqueeView.class);
    target.relativeSimpleMarquee = Utils.findRequiredViewAsType(source, R.id.relative_simpleMarquee, "field 'relativeSimpleMarquee'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
    layoutPublicBack = view;
    // ButterKnife's debouncing listener drops repeat clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stepperIndicator = null;
    target.pager = null;
    target.txtPublic = null;
    target.txtSeve = null;
    target.relativeIndicator = null;
    target.simpleMarqueeView = null;
    target.relativeSimpleMarquee = null;

    layoutPublicBack.setOnClickListener(null);
    layoutPublicBack = null;

    // Nulling target is what makes any later unbind call fail.
    this.target = null;
  }
}
