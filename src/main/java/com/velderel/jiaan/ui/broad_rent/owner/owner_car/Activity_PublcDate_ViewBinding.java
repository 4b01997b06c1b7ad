/*
 * Connects Activity_PublcDate to its layout. The constructor looks up each bound view by ID in
 * source, stores it in the matching target field, and gives three of them a debounced click
 * listener that forwards to target.onViewClicked. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once per binding.
 */
package com.velderel.jiaan.ui.broad_rent.owner.owner_car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;

/**
 * Keeps the target and the three clickable views, so unbind can still reach those views after the
 * target's fields are cleared.
 */
public class Activity_PublcDate_ViewBinding<T extends Activity_PublcDate> implements Unbinder {
  protected T target;

  private View viewLinearGuanbi;

  private View viewTextClaer;

  private View viewBtnQueding;

  @UiThread
  public Activity_PublcDate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the ID is missing from source, so
    // the layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.linear_guanbi, "field 'linearGuanbi' and method 'onViewClicked'");
    target.linearGuanbi = Utils.castView(view, R.id.linear_guanbi, "field 'linearGuanbi'", LinearLayout.class);
    viewLinearGuanbi = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_claer, "field 'textClaer' and method 'onViewClicked'");
    target.textClaer = Utils.castView(view, R.id.text_claer, "field 'textClaer'", TextView.class);
    viewTextClaer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.linearCalendarQd = Utils.findRequiredViewAsType(source, R.id.linear_calendar_qd, "field 'linearCalendarQd'", LinearLayout.class);
    target.textMaxDay = Utils.findRequiredViewAsType(source, R.id.text_maxDay, "field 'textMaxDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_queding, "field 'btnQueding' and method 'onViewClicked'");
    target.btnQueding = Utils.castView(view, R.id.btn_queding, "field 'btnQueding'", Button.class);
    viewBtnQueding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.planTimeTxtStart = Utils.findRequiredViewAsType(source, R.id.plan_time_txt_start, "field 'planTimeTxtStart'", TextView.class);
    target.planTimeTxtQc = Utils.findRequiredViewAsType(source, R.id.plan_time_txt_qc, "field 'planTimeTxtQc'", TextView.class);
    target.planTimeTxtStop = Utils.findRequiredViewAsType(source, R.id.plan_time_txt_stop, "field 'planTimeTxtStop'", TextView.class);
    target.planTimeTxtHc = Utils.findRequiredViewAsType(source, R.id.plan_time_txt_hc, "field 'planTimeTxtHc'", TextView.class);
    target.linearTimeQuantum = Utils.findRequiredViewAsType(source, R.id.linear_timeQuantum, "field 'linearTimeQuantum'", LinearLayout.class);
    target.linearTimeText = Utils.findRequiredViewAsType(source, R.id.linear_timeText, "field 'linearTimeText'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearGuanbi = null;
    target.textClaer = null;
    target.linearCalendarQd = null;
    target.textMaxDay = null;
    target.btnQueding = null;
    target.planTimeTxtStart = null;
    target.planTimeTxtQc = null;
    target.planTimeTxtStop = null;
    target.planTimeTxtHc = null;
    target.linearTimeQuantum = null;
    target.linearTimeText = null;

    // Listeners are removed through the stored views because the target's fields were nulled just
    // above.
    viewLinearGuanbi.setOnClickListener(null);
    viewLinearGuanbi = null;
    viewTextClaer.setOnClickListener(null);
    viewTextClaer = null;
    viewBtnQueding.setOnClickListener(null);
    viewBtnQueding = null;

    // Clearing target last is what makes the check at the top reject any later unbind call.
    this.target = null;
  }
}
