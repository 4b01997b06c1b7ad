/*
 * Binds the CalendarActivity layout to the activity's fields. The constructor resolves each id
 * from source, failing with IllegalStateException on a missing or mistyped view. Five views also
 * get a debounced listener that passes the clicked view to target.onViewClicked(View):
 * linear_guanbi, text_claer, linear_quchetime, linear_huanhcetime and btn_queding. Those five
 * views are kept here so unbind can remove their listeners after nulling every target field.
 * unbind is single-use.
 */
package com.velderel.jiaan.ui.broad_rent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;

public class CalendarActivity_ViewBinding<T extends CalendarActivity> implements Unbinder {
  protected T target;

  /**
   * One raw reference per clickable view. unbind needs them because by then the matching fields on
   * target are already null.
   */
  private View viewLinearGuanbi;

  private View viewTextClaer;

  private View viewLinearQuchetime;

  private View viewLinearHuanhcetime;

  private View viewBtnQueding;

  @UiThread
  public CalendarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView resolves the view untyped so the same reference can be cast into the field
    // and also receive the listener. castView then rejects any type other than LinearLayout.
    view = Utils.findRequiredView(source, R.id.linear_guanbi, "field 'linearGuanbi' and method 'onViewClicked'");
    target.linearGuanbi = Utils.castView(view, R.id.linear_guanbi, "field 'linearGuanbi'", LinearLayout.class);
    viewLinearGuanbi = view;
    // Debounced: a second tap arriving before the posted re-enable runs is ignored, so
    // onViewClicked fires once.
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
    // Plain lookups are interleaved with the click bindings. Each one throws immediately if its id
    // is missing, leaving the fields after it unset.
    target.planTimeTxtStart = Utils.findRequiredViewAsType(source, R.id.plan_time_txt_start, "field 'planTimeTxtStart'", TextView.class);
    target.planTimeTxtQc = Utils.findRequiredViewAsType(source, R.id.plan_time_txt_qc, "field 'planTimeTxtQc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_quchetime, "field 'linearQuchetime' and method 'onViewClicked'");
    target.linearQuchetime = Utils.castView(view, R.id.linear_quchetime, "field 'linearQuchetime'", LinearLayout.class);
    viewLinearQuchetime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.planTimeTxtStop = Utils.findRequiredViewAsType(source, R.id.plan_time_txt_stop, "field 'planTimeTxtStop'", TextView.class);
    target.planTimeTxtHc = Utils.findRequiredViewAsType(source, R.id.plan_time_txt_hc, "field 'planTimeTxtHc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_huanhcetime, "field 'linearHuanhcetime' and method 'onViewClicked'");
    target.linearHuanhcetime = Utils.castView(view, R.id.linear_huanhcetime, "field 'linearHuanhcetime'", LinearLayout.class);
    viewLinearHuanhcetime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCalendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'rvCalendar'", RecyclerView.class);
    target.textMaxDay = Utils.findRequiredViewAsType(source, R.id.text_maxDay, "field 'textMaxDay'", TextView.class);
    // btn_queding is the fifth view routed to the same onViewClicked(View) handler, which gets the
    // clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.btn_queding, "field 'btnQueding' and method 'onViewClicked'");
    target.btnQueding = Utils.castView(view, R.id.btn_queding, "field 'btnQueding'", Button.class);
    viewBtnQueding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls this.target at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields releases the activity's hold on its views. Afterwards any access to
    // them from CalendarActivity yields null.
    target.linearGuanbi = null;
    target.textClaer = null;
    target.planTimeTxtStart = null;
    target.planTimeTxtQc = null;
    target.linearQuchetime = null;
    target.planTimeTxtStop = null;
    target.planTimeTxtHc = null;
    target.linearHuanhcetime = null;
    target.rvCalendar = null;
    target.textMaxDay = null;
    target.btnQueding = null;

    // Each listener captured target. Setting the listeners to null breaks the view-to-activity
    // link before the view references are released.
    viewLinearGuanbi.setOnClickListener(null);
    viewLinearGuanbi = null;
    viewTextClaer.setOnClickListener(null);
    viewTextClaer = null;
    viewLinearQuchetime.setOnClickListener(null);
    viewLinearQuchetime = null;
    viewLinearHuanhcetime.setOnClickListener(null);
    viewLinearHuanhcetime = null;
    viewBtnQueding.setOnClickListener(null);
    viewBtnQueding = null;

    this.target = null;
  }
}
