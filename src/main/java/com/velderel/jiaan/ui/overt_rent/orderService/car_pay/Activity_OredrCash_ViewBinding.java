/*
 * Binds the views of an order-payment screen to fields of an Activity_OredrCash instance, routes
 * their clicks to it, and undoes both on request. The constructor looks up each view by resource
 * id under a source view, casts it to the declared widget type and assigns it to the target's
 * field. For ten clickable views it also keeps a private reference and installs a debouncing
 * listener that forwards to target.onViewClicked. unbind may run only once after construction: it
 * nulls every target field, detaches each listener through the saved references and drops the
 * target.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.car_pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;

/**
 * Generic over T so a subclass of Activity_OredrCash can be bound with the same field assignments
 * and the same onViewClicked callback.
 */
public class Activity_OredrCash_ViewBinding<T extends Activity_OredrCash> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to tell that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * These ten fields hold the views that received click listeners, so unbind can detach them
   * without another lookup. backView is needed here because the back view is never stored on the
   * target.
   */
  private View zfbCheckView;
  private View wxCheckView;
  private View yeCheckView;
  private View aybCheckView;
  private View yzfCheckView;
  private View yhjClickView;
  private View gsyrCheckView;
  private View payButtonView;
  private View qyzfCheckView;
  private View backView;

  /**
   * The source view must contain every id referenced below. ButterKnife's required lookups throw
   * IllegalStateException, naming the quoted field or method, when an id is absent or the view has
   * the wrong type. A failure partway leaves the earlier fields assigned.
   */
  @UiThread
  public Activity_OredrCash_ViewBinding(final T target, View source) {
    this.target = target;

    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    View view;
    // Finding and casting are separate steps because the same View object is needed three times:
    // for the typed target field, for the saved reference and for the listener.
    view = Utils.findRequiredView(source, R.id.check_zfb, "field 'checkZfb' and method 'onViewClicked'");
    target.checkZfb = Utils.castView(view, R.id.check_zfb, "field 'checkZfb'", CheckBox.class);
    zfbCheckView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has been posted, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener calls the same handler with the clicked view, so one method on the target
        // serves all ten views. The anonymous class captures the final target parameter, which
        // keeps the target reachable from the view.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_wx, "field 'checkWx' and method 'onViewClicked'");
    target.checkWx = Utils.castView(view, R.id.check_wx, "field 'checkWx'", CheckBox.class);
    wxCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_ye, "field 'checkYe' and method 'onViewClicked'");
    target.checkYe = Utils.castView(view, R.id.check_ye, "field 'checkYe'", CheckBox.class);
    yeCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Lookups without a listener only fill the target field; these views are display-only as far
    // as this binding is concerned.
    target.txtOrderYuer = Utils.findRequiredViewAsType(source, R.id.txt_order_yuer, "field 'txtOrderYuer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_ayb, "field 'checkAyb' and method 'onViewClicked'");
    target.checkAyb = Utils.castView(view, R.id.check_ayb, "field 'checkAyb'", CheckBox.class);
    aybCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_yzf, "field 'checkYzf' and method 'onViewClicked'");
    target.checkYzf = Utils.castView(view, R.id.check_yzf, "field 'checkYzf'", CheckBox.class);
    yzfCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rlYzf is bound as a RelativeLayout, so its layout element must be that class or a subclass,
    // or the cast fails.
    target.rlYzf = Utils.findRequiredViewAsType(source, R.id.rl_yzf, "field 'rlYzf'", RelativeLayout.class);
    target.txtOrderAyb = Utils.findRequiredViewAsType(source, R.id.txt_order_ayb, "field 'txtOrderAyb'", TextView.class);
    target.txtYfk = Utils.findRequiredViewAsType(source, R.id.txt_yfk, "field 'txtYfk'", TextView.class);
    target.txtOrdercashCash = Utils.findRequiredViewAsType(source, R.id.txt_ordercash_cash, "field 'txtOrdercashCash'", TextView.class);
    target.txtOrdercashLc = Utils.findRequiredViewAsType(source, R.id.txt_ordercash_lc, "field 'txtOrdercashLc'", TextView.class);
    target.txtOrdercashYsf = Utils.findRequiredViewAsType(source, R.id.txt_ordercash_ysf, "field 'txtOrdercashYsf'", TextView.class);
    target.txtOrdercashBjmp = Utils.findRequiredViewAsType(source, R.id.txt_ordercash_bjmp, "field 'txtOrdercashBjmp'", TextView.class);
    target.txtOrdercashYhj = Utils.findRequiredViewAsType(source, R.id.txt_ordercash_yhj, "field 'txtOrdercashYhj'", TextView.class);
    target.txtOrdercashYe = Utils.findRequiredViewAsType(source, R.id.txt_ordercash_ye, "field 'txtOrdercashYe'", TextView.class);
    target.txtOrdercashAyb = Utils.findRequiredViewAsType(source, R.id.txt_ordercash_ayb, "field 'txtOrdercashAyb'", TextView.class);
    target.txtOrdercashMaxMoney = Utils.findRequiredViewAsType(source, R.id.txt_ordercash_maxMoney, "field 'txtOrdercashMaxMoney'", TextView.class);
    target.txtOrderYhj = Utils.findRequiredViewAsType(source, R.id.txt_order_yhj, "field 'txtOrderYhj'", TextView.class);
    // The clickable area here is a LinearLayout rather than a CheckBox, yet it shares the same
    // onViewClicked path as the payment check boxes.
    view = Utils.findRequiredView(source, R.id.linear_yhj_click, "field 'linearYhjClick' and method 'onViewClicked'");
    target.linearYhjClick = Utils.castView(view, R.id.linear_yhj_click, "field 'linearYhjClick'", LinearLayout.class);
    yhjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txtOrdercashPickPrice = Utils.findRequiredViewAsType(source, R.id.txt_ordercash_pickPrice, "field 'txtOrdercashPickPrice'", TextView.class);
    target.txtOrdercashFrist = Utils.findRequiredViewAsType(source, R.id.txt_ordercash_frist, "field 'txtOrdercashFrist'", TextView.class);
    target.orderPlain = Utils.findRequiredViewAsType(source, R.id.orderPlain, "field 'orderPlain'", RelativeLayout.class);
    target.orderPark = Utils.findRequiredViewAsType(source, R.id.orderPark, "field 'orderPark'", RelativeLayout.class);
    target.rlZhifubao = Utils.findRequiredViewAsType(source, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
    target.rlWeixin = Utils.findRequiredViewAsType(source, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    target.rlYuer = Utils.findRequiredViewAsType(source, R.id.rl_yuer, "field 'rlYuer'", RelativeLayout.class);
    target.rlAyb = Utils.findRequiredViewAsType(source, R.id.rl_ayb, "field 'rlAyb'", RelativeLayout.class);
    target.iconGsyr = Utils.findRequiredViewAsType(source, R.id.icon_gsyr, "field 'iconGsyr'", ImageView.class);
    target.txtOrderGsyr = Utils.findRequiredViewAsType(source, R.id.txt_order_gsyr, "field 'txtOrderGsyr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_gsyr, "field 'checkGsyr' and method 'onViewClicked'");
    target.checkGsyr = Utils.castView(view, R.id.check_gsyr, "field 'checkGsyr'", CheckBox.class);
    gsyrCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlGsyr = Utils.findRequiredViewAsType(source, R.id.rl_gsyr, "field 'rlGsyr'", RelativeLayout.class);
    // The pay button is wired like the other clickable views, so its debounce also limits repeated
    // taps on it.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iconQyzf = Utils.findRequiredViewAsType(source, R.id.icon_qyzf, "field 'iconQyzf'", ImageView.class);
    target.txtOrderQyzf = Utils.findRequiredViewAsType(source, R.id.txt_order_qyzf, "field 'txtOrderQyzf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_qyzf, "field 'checkQyzf' and method 'onViewClicked'");
    target.checkQyzf = Utils.castView(view, R.id.check_qyzf, "field 'checkQyzf'", CheckBox.class);
    qyzfCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlQyzf = Utils.findRequiredViewAsType(source, R.id.rl_qyzf, "field 'rlQyzf'", RelativeLayout.class);
    // The back view is bound for its click only. It has no target field, so backView is its only
    // stored reference, and unbind has nothing to null on the target for it.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, fails here before touching any view,
    // so nothing is detached twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the bound views be collected even if the target object
    // itself stays alive longer than its layout.
    target.txtPublic = null;
    target.txtSeve = null;
    target.checkZfb = null;
    target.checkWx = null;
    target.checkYe = null;
    target.txtOrderYuer = null;
    target.checkAyb = null;
    target.checkYzf = null;
    target.rlYzf = null;
    target.txtOrderAyb = null;
    target.txtYfk = null;
    target.txtOrdercashCash = null;
    target.txtOrdercashLc = null;
    target.txtOrdercashYsf = null;
    target.txtOrdercashBjmp = null;
    target.txtOrdercashYhj = null;
    target.txtOrdercashYe = null;
    target.txtOrdercashAyb = null;
    target.txtOrdercashMaxMoney = null;
    target.txtOrderYhj = null;
    target.linearYhjClick = null;
    target.txtOrdercashPickPrice = null;
    target.txtOrdercashFrist = null;
    target.orderPlain = null;
    target.orderPark = null;
    target.rlZhifubao = null;
    target.rlWeixin = null;
    target.rlYuer = null;
    target.rlAyb = null;
    target.iconGsyr = null;
    target.txtOrderGsyr = null;
    target.checkGsyr = null;
    target.rlGsyr = null;
    target.btnPay = null;
    target.iconQyzf = null;
    target.txtOrderQyzf = null;
    target.checkQyzf = null;
    target.rlQyzf = null;

    // Each listener captured the target, so clearing listeners breaks the reference from the view
    // tree back to the target. Each saved view is then nulled so the binding no longer holds it
    // either.
    zfbCheckView.setOnClickListener(null);
    zfbCheckView = null;
    wxCheckView.setOnClickListener(null);
    wxCheckView = null;
    yeCheckView.setOnClickListener(null);
    yeCheckView = null;
    aybCheckView.setOnClickListener(null);
    aybCheckView = null;
    yzfCheckView.setOnClickListener(null);
    yzfCheckView = null;
    yhjClickView.setOnClickListener(null);
    yhjClickView = null;
    gsyrCheckView.setOnClickListener(null);
    gsyrCheckView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    qyzfCheckView.setOnClickListener(null);
    qyzfCheckView = null;
    // The back view is detached like the others even though the target never held it.
    backView.setOnClickListener(null);
    backView = null;

    // Cleared last, after every field and listener, so the guard at the start of unbind rejects
    // any later call.
    this.target = null;
  }
}
