/*
 * Attaches Activity_RetrunCarTime's views to its fields. Clicks on three of them go to a single
 * onViewClicked(View), which receives the tapped view so it can tell them apart. unbind clears
 * every field, removes the three listeners and drops the target, and may only be called once.
 */
package com.velderel.jiaan.ui.broad_rent.order;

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

public class Activity_RetrunCarTime_ViewBinding<T extends Activity_RetrunCarTime> implements Unbinder {
  protected T target;

  /**
   * The three saved views are the clickable ones: linear_guanbi, text_claer and btn_queding. They
   * are kept only so unbind can remove their listeners.
   */
  private View view2131297181;

  private View view2131297913;

  private View view2131296393;

  @UiThread
  public Activity_RetrunCarTime_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing. castView throws the
    // same exception when the view is not of the expected class.
    view = Utils.findRequiredView(source, R.id.linear_guanbi, "field 'linearGuanbi' and method 'onViewClicked'");
    target.linearGuanbi = Utils.castView(view, R.id.linear_guanbi, "field 'linearGuanbi'", LinearLayout.class);
    view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, here the one with id linear_guanbi; the shared handler must
        // branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_claer, "field 'textClaer' and method 'onViewClicked'");
    target.textClaer = Utils.castView(view, R.id.text_claer, "field 'textClaer'", TextView.class);
    view2131297913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get fields but no listener, so taps on them reach no handler from this
    // binding.
    target.linearCalendarQd = Utils.findRequiredViewAsType(source, R.id.linear_calendar_qd, "field 'linearCalendarQd'", LinearLayout.class);
    target.textMaxDay = Utils.findRequiredViewAsType(source, R.id.text_maxDay, "field 'textMaxDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_queding, "field 'btnQueding' and method 'onViewClicked'");
    target.btnQueding = Utils.castView(view, R.id.btn_queding, "field 'btnQueding'", Button.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Four time text views and two layouts are bound without listeners; each must exist with its
    // exact type, or the constructor throws.
    target.planTimeTxtStart = Utils.findRequiredViewAsType(source, R.id.plan_time_txt_start, "field 'planTimeTxtStart'", TextView.class);
    target.planTimeTxtQc = Utils.findRequiredViewAsType(source, R.id.plan_time_txt_qc, "field 'planTimeTxtQc'", TextView.class);
    target.planTimeTxtStop = Utils.findRequiredViewAsType(source, R.id.plan_time_txt_stop, "field 'planTimeTxtStop'", TextView.class);
    target.planTimeTxtHc = Utils.findRequiredViewAsType(source, R.id.plan_time_txt_hc, "field 'planTimeTxtHc'", TextView.class);
    target.linearTimeQuantum = Utils.findRequiredViewAsType(source, R.id.linear_timeQuantum, "field 'linearTimeQuantum'", LinearLayout.class);
    target.linearTimeText = Utils.findRequiredViewAsType(source, R.id.linear_timeText, "field 'linearTimeText'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is only null after one has completed.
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

    // Listeners are removed through the saved views rather than the target fields, which were just
    // set to null.
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
    view2131297913.setOnClickListener(null);
    view2131297913 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;

    this.target = null;
  }
}
