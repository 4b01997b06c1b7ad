/*
 * Binds the account-recharge screen's views into an Activity_AccountBalance and routes their
 * clicks to it, then undoes both on request. bind creates an InnerUnbinder whose constructor looks
 * up every view by resource id, casts it into the matching target field, and for twelve of them
 * installs a debounced click listener that forwards to target.onViewClicked. The unbinder keeps
 * its own reference to each clickable view, so unbind can first null the target's fields and then
 * still detach those listeners. Binding has to happen after the target's layout is set, because
 * every lookup is required and fails if its id is absent.
 */
package com.velderel.jiaan.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velderel.jiaan.R;

// Generated code from Butter Knife. Do not modify!
public class Activity_AccountBalance$$ViewBinder<T extends Activity_AccountBalance> implements ViewBinder<T> {
  /**
   * All lookups and listener wiring happen inside the InnerUnbinder constructor, so the returned
   * object is already fully bound; the caller only keeps it to call unbind later.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target plus a private copy of each view that received a click listener; target
   * doubles as the "still bound" flag that unbind checks.
   */
  protected static class InnerUnbinder<T extends Activity_AccountBalance> implements Unbinder {
    /**
     * Non-null from construction until unbind finishes; unbind sets it to null last, and a second
     * unbind call sees null and throws.
     */
    protected T target;

    /**
     * Kept apart from target.llMoneyone1 because unbind nulls the target fields before it removes
     * listeners, and it needs these references to reach the views afterwards.
     */
    private View llMoneyone1View;

    private View llMoneyone2View;

    private View llMoneyone3View;

    private View llMoneytwo1View;

    private View llMoneytwo2View;

    private View llMoneytwo3View;

    private View llChoosemoneyView;

    private View btnPayView;

    private View checkZfbView;

    private View checkWxView;

    private View txtSeveView;

    private View layoutPublicBackView;

    /**
     * Every view uses a required lookup: a missing id stops binding with the description string
     * naming the field or method that needed it, rather than leaving a null field.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A view that is both a field and a click source is found once with findRequiredView, then
      // cast and stored, so the same instance gets the field and the listener.
      view = finder.findRequiredView(source, R.id.ll_moneyone1, "field 'llMoneyone1' and method 'onViewClicked'");
      target.llMoneyone1 = finder.castView(view, R.id.ll_moneyone1, "field 'llMoneyone1'");
      llMoneyone1View = view;
      // The debouncing listener drops a second click that arrives while an earlier debounced click
      // is still being handled; each listener only calls onViewClicked with the clicked view, so
      // the target tells the sources apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Display-only views are found and cast in one call, get no listener and no private copy, so
      // unbind only has to null their target fields.
      target.tvRechargemoneyone2 = finder.findRequiredViewAsType(source, R.id.tv_rechargemoneyone2, "field 'tvRechargemoneyone2'", TextView.class);
      target.tvSendmoneyone2 = finder.findRequiredViewAsType(source, R.id.tv_sendmoneyone2, "field 'tvSendmoneyone2'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_moneyone2, "field 'llMoneyone2' and method 'onViewClicked'");
      target.llMoneyone2 = finder.castView(view, R.id.ll_moneyone2, "field 'llMoneyone2'");
      llMoneyone2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvRechargemoneyone3 = finder.findRequiredViewAsType(source, R.id.tv_rechargemoneyone3, "field 'tvRechargemoneyone3'", TextView.class);
      target.tvSendmoneyone3 = finder.findRequiredViewAsType(source, R.id.tv_sendmoneyone3, "field 'tvSendmoneyone3'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_moneyone3, "field 'llMoneyone3' and method 'onViewClicked'");
      target.llMoneyone3 = finder.castView(view, R.id.ll_moneyone3, "field 'llMoneyone3'");
      llMoneyone3View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvRechargemoneytwo1 = finder.findRequiredViewAsType(source, R.id.tv_rechargemoneytwo1, "field 'tvRechargemoneytwo1'", TextView.class);
      target.tvSendmoneytwo1 = finder.findRequiredViewAsType(source, R.id.tv_sendmoneytwo1, "field 'tvSendmoneytwo1'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_moneytwo1, "field 'llMoneytwo1' and method 'onViewClicked'");
      target.llMoneytwo1 = finder.castView(view, R.id.ll_moneytwo1, "field 'llMoneytwo1'");
      llMoneytwo1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvRechargemoneytwo2 = finder.findRequiredViewAsType(source, R.id.tv_rechargemoneytwo2, "field 'tvRechargemoneytwo2'", TextView.class);
      target.tvSendmoneytwo2 = finder.findRequiredViewAsType(source, R.id.tv_sendmoneytwo2, "field 'tvSendmoneytwo2'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_moneytwo2, "field 'llMoneytwo2' and method 'onViewClicked'");
      target.llMoneytwo2 = finder.castView(view, R.id.ll_moneytwo2, "field 'llMoneytwo2'");
      llMoneytwo2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvRechargemoneytwo3 = finder.findRequiredViewAsType(source, R.id.tv_rechargemoneytwo3, "field 'tvRechargemoneytwo3'", TextView.class);
      target.tvSendmoneytwo3 = finder.findRequiredViewAsType(source, R.id.tv_sendmoneytwo3, "field 'tvSendmoneytwo3'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_moneytwo3, "field 'llMoneytwo3' and method 'onViewClicked'");
      target.llMoneytwo3 = finder.castView(view, R.id.ll_moneytwo3, "field 'llMoneytwo3'");
      llMoneytwo3View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_choosemoney, "field 'llChoosemoney' and method 'onViewClicked'");
      target.llChoosemoney = finder.castView(view, R.id.ll_choosemoney, "field 'llChoosemoney'");
      llChoosemoneyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
      target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
      btnPayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // These first-card text views are bound after the other cards; the order of lookups does not
      // matter because each targets a distinct id and field.
      target.tvRechargemoneyone1 = finder.findRequiredViewAsType(source, R.id.tv_rechargemoneyone1, "field 'tvRechargemoneyone1'", TextView.class);
      target.tvSendmoneyone1 = finder.findRequiredViewAsType(source, R.id.tv_sendmoneyone1, "field 'tvSendmoneyone1'", TextView.class);
      view = finder.findRequiredView(source, R.id.check_zfb, "field 'checkZfb' and method 'onViewClicked'");
      target.checkZfb = finder.castView(view, R.id.check_zfb, "field 'checkZfb'");
      checkZfbView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.check_wx, "field 'checkWx' and method 'onViewClicked'");
      target.checkWx = finder.castView(view, R.id.check_wx, "field 'checkWx'");
      checkWxView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // These text views carry no click handling here, although txtCzje and txtCzaybNum are
      // rewritten by the target whenever a recharge amount changes.
      target.txtCzje = finder.findRequiredViewAsType(source, R.id.txt_czje, "field 'txtCzje'", TextView.class);
      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
      view = finder.findRequiredView(source, R.id.txt_seve, "field 'txtSeve' and method 'onViewClicked'");
      target.txtSeve = finder.castView(view, R.id.txt_seve, "field 'txtSeve'");
      txtSeveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvPersonnalbalance = finder.findRequiredViewAsType(source, R.id.tv_personnalbalance, "field 'tvPersonnalbalance'", TextView.class);
      target.txtCzaybNum = finder.findRequiredViewAsType(source, R.id.txt_czayb_num, "field 'txtCzaybNum'", TextView.class);
      target.editBalanceRecharge = finder.findRequiredViewAsType(source, R.id.edit_balance_recharge, "field 'editBalanceRecharge'", EditText.class);
      // The back area has no field on the target; it is looked up only to attach the click
      // listener, so unbind detaches it but has no field to null for it.
      view = finder.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
      layoutPublicBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Must be called at most once per bind; it reads target into a local so the check and the
     * clearing below act on the same reference.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // Second call, or a call after the target was already released, fails here before touching
      // any views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulls all 28 view fields on the target so it no longer holds the view hierarchy after
      // unbinding; layout_public_back is absent because it never had a field.
      target.llMoneyone1 = null;
      target.tvRechargemoneyone2 = null;
      target.tvSendmoneyone2 = null;
      target.llMoneyone2 = null;
      target.tvRechargemoneyone3 = null;
      target.tvSendmoneyone3 = null;
      target.llMoneyone3 = null;
      target.tvRechargemoneytwo1 = null;
      target.tvSendmoneytwo1 = null;
      target.llMoneytwo1 = null;
      target.tvRechargemoneytwo2 = null;
      target.tvSendmoneytwo2 = null;
      target.llMoneytwo2 = null;
      target.tvRechargemoneytwo3 = null;
      target.tvSendmoneytwo3 = null;
      target.llMoneytwo3 = null;
      target.llChoosemoney = null;
      target.btnPay = null;
      target.tvRechargemoneyone1 = null;
      target.tvSendmoneyone1 = null;
      target.checkZfb = null;
      target.checkWx = null;
      target.txtCzje = null;
      target.txtPublic = null;
      target.txtSeve = null;
      target.tvPersonnalbalance = null;
      target.txtCzaybNum = null;
      target.editBalanceRecharge = null;

      // Detaches the 12 listeners so the views stop holding a listener that reaches the target,
      // then drops this object's own reference to each view.
      llMoneyone1View.setOnClickListener(null);
      llMoneyone1View = null;
      llMoneyone2View.setOnClickListener(null);
      llMoneyone2View = null;
      llMoneyone3View.setOnClickListener(null);
      llMoneyone3View = null;
      llMoneytwo1View.setOnClickListener(null);
      llMoneytwo1View = null;
      llMoneytwo2View.setOnClickListener(null);
      llMoneytwo2View = null;
      llMoneytwo3View.setOnClickListener(null);
      llMoneytwo3View = null;
      llChoosemoneyView.setOnClickListener(null);
      llChoosemoneyView = null;
      btnPayView.setOnClickListener(null);
      btnPayView = null;
      checkZfbView.setOnClickListener(null);
      checkZfbView = null;
      checkWxView.setOnClickListener(null);
      checkWxView = null;
      txtSeveView.setOnClickListener(null);
      txtSeveView = null;
      layoutPublicBackView.setOnClickListener(null);
      layoutPublicBackView = null;

      // Cleared last so a failure in the steps above leaves the object still marked as bound.
      this.target = null;
    }
  }
}
