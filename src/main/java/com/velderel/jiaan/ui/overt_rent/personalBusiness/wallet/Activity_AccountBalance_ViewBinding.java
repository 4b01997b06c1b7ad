/*
 * Wires the account-balance screen's views into an Activity_AccountBalance target and sends the
 * screen's taps to that target's onViewClicked. The constructor finds each view by id inside the
 * source view and stores it in the matching target field. For the 13 clickable views it also
 * installs a DebouncingOnClickListener that passes the tapped view on, so the target has to tell
 * the views apart by getId(). The binding keeps its own reference to each clickable view so that
 * unbind can detach those listeners later. It is built once on the UI thread after the layout
 * exists, and unbind reverses it exactly once.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;

/**
 * The type parameter lets a subclass of Activity_AccountBalance be bound by this class, and target
 * is protected so a subclass binding can reach it.
 */
public class Activity_AccountBalance_ViewBinding<T extends Activity_AccountBalance> implements Unbinder {
  protected T target;

  /**
   * Each *View field holds the same object as its target field. It is kept here so unbind can
   * still remove the listener after the target field is nulled. rlHbfqView and
   * layoutPublicBackView have no target field at all, so these fields are the binding's only
   * handle on them.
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

  private View rlHbfqView;

  private View layoutPublicBackView;

  /**
   * findRequiredView throws IllegalStateException when an id is missing from source, and castView
   * throws when the view is not of the given class. The quoted description names the field or
   * method in that message. The lookups do not depend on each other, but a failure partway through
   * leaves the earlier target fields already assigned.
   */
  @UiThread
  public Activity_AccountBalance_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused by every clickable lookup, so each result is copied into its *View field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_moneyone1, "field 'llMoneyone1' and method 'onViewClicked'");
    target.llMoneyone1 = Utils.castView(view, R.id.ll_moneyone1, "field 'llMoneyone1'", LinearLayout.class);
    llMoneyone1View = view;
    // Each anonymous listener captures target, so the view keeps the activity reachable until
    // unbind detaches it. The debouncing is shared by all such listeners: once one click is
    // handled, further clicks on any debounced view are ignored until a re-enable posted to the
    // main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // For example, a tap on ll_moneyone1 arrives as p0 with getId() == R.id.ll_moneyone1. The
        // same method receives all 13 bound views, so the id is the only way to tell them apart.
        target.onViewClicked(p0);
      }
    });
    // Display-only TextViews get no listener; findRequiredViewAsType does the lookup and the cast
    // in one call.
    target.tvRechargemoneyone2 = Utils.findRequiredViewAsType(source, R.id.tv_rechargemoneyone2, "field 'tvRechargemoneyone2'", TextView.class);
    target.tvSendmoneyone2 = Utils.findRequiredViewAsType(source, R.id.tv_sendmoneyone2, "field 'tvSendmoneyone2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_moneyone2, "field 'llMoneyone2' and method 'onViewClicked'");
    target.llMoneyone2 = Utils.castView(view, R.id.ll_moneyone2, "field 'llMoneyone2'", LinearLayout.class);
    llMoneyone2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRechargemoneyone3 = Utils.findRequiredViewAsType(source, R.id.tv_rechargemoneyone3, "field 'tvRechargemoneyone3'", TextView.class);
    target.tvSendmoneyone3 = Utils.findRequiredViewAsType(source, R.id.tv_sendmoneyone3, "field 'tvSendmoneyone3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_moneyone3, "field 'llMoneyone3' and method 'onViewClicked'");
    target.llMoneyone3 = Utils.castView(view, R.id.ll_moneyone3, "field 'llMoneyone3'", LinearLayout.class);
    llMoneyone3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRechargemoneytwo1 = Utils.findRequiredViewAsType(source, R.id.tv_rechargemoneytwo1, "field 'tvRechargemoneytwo1'", TextView.class);
    target.tvSendmoneytwo1 = Utils.findRequiredViewAsType(source, R.id.tv_sendmoneytwo1, "field 'tvSendmoneytwo1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_moneytwo1, "field 'llMoneytwo1' and method 'onViewClicked'");
    target.llMoneytwo1 = Utils.castView(view, R.id.ll_moneytwo1, "field 'llMoneytwo1'", LinearLayout.class);
    llMoneytwo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRechargemoneytwo2 = Utils.findRequiredViewAsType(source, R.id.tv_rechargemoneytwo2, "field 'tvRechargemoneytwo2'", TextView.class);
    target.tvSendmoneytwo2 = Utils.findRequiredViewAsType(source, R.id.tv_sendmoneytwo2, "field 'tvSendmoneytwo2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_moneytwo2, "field 'llMoneytwo2' and method 'onViewClicked'");
    target.llMoneytwo2 = Utils.castView(view, R.id.ll_moneytwo2, "field 'llMoneytwo2'", LinearLayout.class);
    llMoneytwo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRechargemoneytwo3 = Utils.findRequiredViewAsType(source, R.id.tv_rechargemoneytwo3, "field 'tvRechargemoneytwo3'", TextView.class);
    target.tvSendmoneytwo3 = Utils.findRequiredViewAsType(source, R.id.tv_sendmoneytwo3, "field 'tvSendmoneytwo3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_moneytwo3, "field 'llMoneytwo3' and method 'onViewClicked'");
    target.llMoneytwo3 = Utils.castView(view, R.id.ll_moneytwo3, "field 'llMoneytwo3'", LinearLayout.class);
    llMoneytwo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choosemoney, "field 'llChoosemoney' and method 'onViewClicked'");
    target.llChoosemoney = Utils.castView(view, R.id.ll_choosemoney, "field 'llChoosemoney'", LinearLayout.class);
    llChoosemoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRechargemoneyone1 = Utils.findRequiredViewAsType(source, R.id.tv_rechargemoneyone1, "field 'tvRechargemoneyone1'", TextView.class);
    target.tvSendmoneyone1 = Utils.findRequiredViewAsType(source, R.id.tv_sendmoneyone1, "field 'tvSendmoneyone1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_zfb, "field 'checkZfb' and method 'onViewClicked'");
    // checkZfb and checkWx are CheckBoxes, so the tap toggles their checked state before this
    // listener runs, and onViewClicked sees the new state.
    target.checkZfb = Utils.castView(view, R.id.check_zfb, "field 'checkZfb'", CheckBox.class);
    checkZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_wx, "field 'checkWx' and method 'onViewClicked'");
    target.checkWx = Utils.castView(view, R.id.check_wx, "field 'checkWx'", CheckBox.class);
    checkWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtCzje = Utils.findRequiredViewAsType(source, R.id.txt_czje, "field 'txtCzje'", TextView.class);
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_seve, "field 'txtSeve' and method 'onViewClicked'");
    target.txtSeve = Utils.castView(view, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    txtSeveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPersonnalbalance = Utils.findRequiredViewAsType(source, R.id.tv_personnalbalance, "field 'tvPersonnalbalance'", TextView.class);
    target.txtCzaybNum = Utils.findRequiredViewAsType(source, R.id.txt_czayb_num, "field 'txtCzaybNum'", TextView.class);
    target.editBalanceRecharge = Utils.findRequiredViewAsType(source, R.id.edit_balance_recharge, "field 'editBalanceRecharge'", EditText.class);
    // rl_hbfq is bound only for its click, with no target field, which is why the description
    // names only the method.
    view = Utils.findRequiredView(source, R.id.rl_hbfq, "method 'onViewClicked'");
    rlHbfqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
    layoutPublicBackView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // From here on the target's view fields are null, so any later target code that touches them
    // will throw a NullPointerException.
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

    // The null listener matters because the listener, not the target field, is what ties the view
    // back to the activity.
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
    rlHbfqView.setOnClickListener(null);
    rlHbfqView = null;
    layoutPublicBackView.setOnClickListener(null);
    layoutPublicBackView = null;

    this.target = null;
  }
}
