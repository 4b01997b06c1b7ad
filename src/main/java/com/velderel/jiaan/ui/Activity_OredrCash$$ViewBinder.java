/*
 * Connects Activity_OredrCash to its layout through ButterKnife: bind creates an InnerUnbinder
 * whose constructor looks up each required view in source, stores it in the activity's fields and
 * gives the seven clickable views a debounced listener that forwards to target.onViewClicked. The
 * unbinder keeps those seven views so that unbind can detach their listeners, null the activity's
 * view fields and drop its target. unbind may run once only; a second call throws.
 */
package com.velderel.jiaan.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velderel.jiaan.R;

/**
 * The type bound ties this binder to Activity_OredrCash and its subclasses, whose package-visible
 * view fields it writes directly.
 */
public class Activity_OredrCash$$ViewBinder<T extends Activity_OredrCash> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each bind call builds a new unbinder, so every lookup and listener is set up again; source
    // is only handed on to the finder for the lookups.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target until unbind; the unbinder returned from bind is what must be kept to release
   * the views later.
   */
  protected static class InnerUnbinder<T extends Activity_OredrCash> implements Unbinder {
    /**
     * A null target is the marker that unbind has already run.
     */
    protected T target;

    /**
     * These seven fields keep only the views that received a click listener, so unbind can reach
     * them even for views that have no field on the activity.
     */
    private View view2131755346;

    private View view2131755253;

    private View view2131755247;

    private View view2131755250;

    private View view2131755416;

    private View view2131755879;

    private View view2131755420;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The required lookups fail with an exception whose message carries the quoted description
      // if the id is missing from the layout or has the wrong type.
      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
      target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
      // Lookup and cast are two steps here because the same view is needed both for the field and
      // for the listener below.
      view = finder.findRequiredView(source, R.id.check_zfb, "field 'checkZfb' and method 'onViewClicked'");
      target.checkZfb = (CheckBox) finder.castView(view, R.id.check_zfb, "field 'checkZfb'");
      view2131755247 = view;
      // DebouncingOnClickListener drops clicks that arrive while an earlier debounced click is
      // still pending, so a quick double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // Every listener calls the same method, which tells the views apart by their id.
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.check_wx, "field 'checkWx' and method 'onViewClicked'");
      target.checkWx = (CheckBox) finder.castView(view, R.id.check_wx, "field 'checkWx'");
      view2131755250 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.check_ye, "field 'checkYe' and method 'onViewClicked'");
      target.checkYe = (CheckBox) finder.castView(view, R.id.check_ye, "field 'checkYe'");
      view2131755416 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.txtOrderYuer = finder.findRequiredViewAsType(source, R.id.txt_order_yuer, "field 'txtOrderYuer'", TextView.class);
      view = finder.findRequiredView(source, R.id.check_ayb, "field 'checkAyb' and method 'onViewClicked'");
      target.checkAyb = (CheckBox) finder.castView(view, R.id.check_ayb, "field 'checkAyb'");
      view2131755420 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.txtOrderAyb = finder.findRequiredViewAsType(source, R.id.txt_order_ayb, "field 'txtOrderAyb'", TextView.class);
      target.txtYfk = finder.findRequiredViewAsType(source, R.id.txt_yfk, "field 'txtYfk'", TextView.class);
      target.txtOrdercashCash = finder.findRequiredViewAsType(source, R.id.txt_ordercash_cash, "field 'txtOrdercashCash'", TextView.class);
      target.txtYfk1 = finder.findRequiredViewAsType(source, R.id.txt_yfk1, "field 'txtYfk1'", TextView.class);
      target.txtOrdercashCash1 = finder.findRequiredViewAsType(source, R.id.txt_ordercash_cash1, "field 'txtOrdercashCash1'", TextView.class);
      target.txtOrdercashLc = finder.findRequiredViewAsType(source, R.id.txt_ordercash_lc, "field 'txtOrdercashLc'", TextView.class);
      target.txtOrdercashYsf = finder.findRequiredViewAsType(source, R.id.txt_ordercash_ysf, "field 'txtOrdercashYsf'", TextView.class);
      target.txtOrdercashBjmp = finder.findRequiredViewAsType(source, R.id.txt_ordercash_bjmp, "field 'txtOrdercashBjmp'", TextView.class);
      target.txtOrdercashYhj = finder.findRequiredViewAsType(source, R.id.txt_ordercash_yhj, "field 'txtOrdercashYhj'", TextView.class);
      target.txtOrdercashYe = finder.findRequiredViewAsType(source, R.id.txt_ordercash_ye, "field 'txtOrdercashYe'", TextView.class);
      target.txtOrdercashAyb = finder.findRequiredViewAsType(source, R.id.txt_ordercash_ayb, "field 'txtOrdercashAyb'", TextView.class);
      target.txtOrdercashMaxMoney = finder.findRequiredViewAsType(source, R.id.txt_ordercash_maxMoney, "field 'txtOrdercashMaxMoney'", TextView.class);
      target.txtOrderYhj = finder.findRequiredViewAsType(source, R.id.txt_order_yhj, "field 'txtOrderYhj'", TextView.class);
      view = finder.findRequiredView(source, R.id.linear_yhj_click, "field 'linearYhjClick' and method 'onViewClicked'");
      target.linearYhjClick = (LinearLayout) finder.castView(view, R.id.linear_yhj_click, "field 'linearYhjClick'");
      view2131755346 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The back button and the pay button get a listener but no field on the activity, so their
      // views are kept only in this unbinder.
      view = finder.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
      view2131755879 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
      view2131755253 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would otherwise null fields and listeners that are
      // already gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this, any code in the activity that touches these fields will find null, so view
      // access must stop before unbind.
      target.txtPublic = null;
      target.txtSeve = null;
      target.checkZfb = null;
      target.checkWx = null;
      target.checkYe = null;
      target.txtOrderYuer = null;
      target.checkAyb = null;
      target.txtOrderAyb = null;
      target.txtYfk = null;
      target.txtOrdercashCash = null;
      target.txtYfk1 = null;
      target.txtOrdercashCash1 = null;
      target.txtOrdercashLc = null;
      target.txtOrdercashYsf = null;
      target.txtOrdercashBjmp = null;
      target.txtOrdercashYhj = null;
      target.txtOrdercashYe = null;
      target.txtOrdercashAyb = null;
      target.txtOrdercashMaxMoney = null;
      target.txtOrderYhj = null;
      target.linearYhjClick = null;

      // Removing the listeners stops the anonymous classes, which hold the target, from being kept
      // alive through the views.
      view2131755346.setOnClickListener(null);
      view2131755346 = null;
      view2131755253.setOnClickListener(null);
      view2131755253 = null;
      view2131755247.setOnClickListener(null);
      view2131755247 = null;
      view2131755250.setOnClickListener(null);
      view2131755250 = null;
      view2131755416.setOnClickListener(null);
      view2131755416 = null;
      view2131755879.setOnClickListener(null);
      view2131755879 = null;
      view2131755420.setOnClickListener(null);
      view2131755420 = null;

      // Clearing the target last puts the unbinder in the cleared state checked at the top of
      // unbind.
      this.target = null;
    }
  }
}
