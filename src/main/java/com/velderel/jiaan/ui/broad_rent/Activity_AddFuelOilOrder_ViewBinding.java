/*
 * Binds an activity's layout views to fields on that activity and sends clicks on ten of them to a
 * single handler, then undoes both in unbind. The constructor looks up each view inside the given
 * source view, casts it to the expected widget type and stores it on the target. For each view
 * that gets a click listener, it also keeps a private reference so unbind can detach that listener
 * later. Every listener forwards the clicked view to target.onViewClicked. unbind clears the
 * target's fields, detaches the listeners and drops the target, and it may only run once per
 * binding.
 */
package com.velderel.jiaan.ui.broad_rent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.sevenheaven.iosswitch.ShSwitchView;

/**
 * Holds the target activity from construction until unbind. T is bounded by the activity class so
 * that a subclass of it can be bound too. Every field it writes must be visible from this package.
 */
public class Activity_AddFuelOilOrder_ViewBinding<T extends Activity_AddFuelOilOrder> implements Unbinder {
  /**
   * Non-null from the constructor until unbind finishes. unbind uses null here as its "already
   * cleared" marker.
   */
  protected T target;

  /**
   * Each of the ten private View fields keeps one view that received a click listener, so unbind
   * can remove that listener. Views that only fill a target field are not kept here.
   */
  private View view2131297127;

  private View view2131296777;

  private View view2131296776;

  private View view2131296761;

  private View view2131296759;

  private View view2131296760;

  private View view2131297486;

  private View view2131296446;

  private View view2131296445;

  private View view2131297180;

  /**
   * Must be called on the main thread. The source view must contain every id listed below. If one
   * is missing, or has the wrong widget class, the lookup throws an exception whose message
   * includes the description string.
   */
  @UiThread
  public Activity_AddFuelOilOrder_ViewBinding(final T target, View source) {
    // The target is stored first, because unbind depends on it being set.
    this.target = target;

    // A scratch variable reused for each view that needs a listener. It is reassigned before every
    // use, and the lasting copy goes into the matching private field.
    View view;
    // Views that get both a field and a listener are looked up untyped first, then cast with
    // castView. The untyped reference is what gets stored privately and given the listener. The
    // cast throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    view2131297127 = view;
    // In ButterKnife, a debouncing listener ignores a repeat click that arrives before it
    // re-enables itself on the main thread. A fast double tap therefore reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. All ten listeners call the same method, so onViewClicked must
        // tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no reference here.
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtHome = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'txtHome'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.itemCarEnterCarMainThumb = Utils.findRequiredViewAsType(source, R.id.item_carEnter_carMainThumb, "field 'itemCarEnterCarMainThumb'", ImageView.class);
    target.itemCarEnterBrand = Utils.findRequiredViewAsType(source, R.id.item_carEnter_brand, "field 'itemCarEnterBrand'", TextView.class);
    target.itemCarenterCarSpeedBox = Utils.findRequiredViewAsType(source, R.id.item_carenter_carSpeedBox, "field 'itemCarenterCarSpeedBox'", TextView.class);
    target.itemCarenterCarLicense = Utils.findRequiredViewAsType(source, R.id.item_carenter_carLicense, "field 'itemCarenterCarLicense'", TextView.class);
    target.itemCarenterCarRx = Utils.findRequiredViewAsType(source, R.id.item_carenter_carRx, "field 'itemCarenterCarRx'", TextView.class);
    target.linearClickCarEnter = Utils.findRequiredViewAsType(source, R.id.linear_click_carEnter, "field 'linearClickCarEnter'", LinearLayout.class);
    // The cast to ShSwitchView fails if the layout declares a different widget class under this
    // id. The same applies to the other three switches below.
    target.switchViewIsSendCar = Utils.findRequiredViewAsType(source, R.id.switch_view_isSendCar, "field 'switchViewIsSendCar'", ShSwitchView.class);
    // Same two-step pattern as the back layout: the view is stored on the target as a TextView and
    // also kept privately for its listener.
    view = Utils.findRequiredView(source, R.id.fueloilorder_sendCarLocation, "field 'fueloilorderSendCarLocation' and method 'onViewClicked'");
    target.fueloilorderSendCarLocation = Utils.castView(view, R.id.fueloilorder_sendCarLocation, "field 'fueloilorderSendCarLocation'", TextView.class);
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fueloilorder_pickCarLocation, "field 'fueloilorderPickCarLocation' and method 'onViewClicked'");
    target.fueloilorderPickCarLocation = Utils.castView(view, R.id.fueloilorder_pickCarLocation, "field 'fueloilorderPickCarLocation'", TextView.class);
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fueloilorderGetCarTimeReturnCarTime = Utils.findRequiredViewAsType(source, R.id.fueloilorder_getCarTime_returnCarTime, "field 'fueloilorderGetCarTimeReturnCarTime'", TextView.class);
    target.fueloilorderOilCarOrderTimeLong = Utils.findRequiredViewAsType(source, R.id.fueloilorder_oilCarOrderTimeLong, "field 'fueloilorderOilCarOrderTimeLong'", TextView.class);
    target.fueloilorderCarDayPriceMultiplyPrice = Utils.findRequiredViewAsType(source, R.id.fueloilorder_carDayPrice_multiplyPrice, "field 'fueloilorderCarDayPriceMultiplyPrice'", TextView.class);
    target.fueloilorderCarDayPrice = Utils.findRequiredViewAsType(source, R.id.fueloilorder_carDayPrice, "field 'fueloilorderCarDayPrice'", TextView.class);
    target.fueloilorderCarSendPriceCarPickPrice = Utils.findRequiredViewAsType(source, R.id.fueloilorder_carSendPrice_carPickPrice, "field 'fueloilorderCarSendPriceCarPickPrice'", TextView.class);
    target.fueloilorderCarSendAndPickPrice = Utils.findRequiredViewAsType(source, R.id.fueloilorder_carSendAndPickPrice, "field 'fueloilorderCarSendAndPickPrice'", TextView.class);
    target.fueloilorderCarPlatformPrice = Utils.findRequiredViewAsType(source, R.id.fueloilorder_carPlatformPrice, "field 'fueloilorderCarPlatformPrice'", TextView.class);
    target.fueloilorderCarPlatformPriceTotal = Utils.findRequiredViewAsType(source, R.id.fueloilorder_carPlatformPriceTotal, "field 'fueloilorderCarPlatformPriceTotal'", TextView.class);
    target.fueloilorderCarGuaranteePrice = Utils.findRequiredViewAsType(source, R.id.fueloilorder_carGuaranteePrice, "field 'fueloilorderCarGuaranteePrice'", TextView.class);
    target.fueloilorderCarGuaranteePriceTotal = Utils.findRequiredViewAsType(source, R.id.fueloilorder_carGuaranteePriceTotal, "field 'fueloilorderCarGuaranteePriceTotal'", TextView.class);
    target.switchViewIsHaveDamage = Utils.findRequiredViewAsType(source, R.id.switch_view_isHaveDamage, "field 'switchViewIsHaveDamage'", ShSwitchView.class);
    target.fueloilorderCarProcedurePrice = Utils.findRequiredViewAsType(source, R.id.fueloilorder_carProcedurePrice, "field 'fueloilorderCarProcedurePrice'", TextView.class);
    target.fueloilorderCarRentOrderPrice = Utils.findRequiredViewAsType(source, R.id.fueloilorder_carRentOrderPrice, "field 'fueloilorderCarRentOrderPrice'", TextView.class);
    target.fueloilorderCarCashPledgePrice = Utils.findRequiredViewAsType(source, R.id.fueloilorder_carCashPledgePrice, "field 'fueloilorderCarCashPledgePrice'", TextView.class);
    target.fueloilorderCarViolationPrice = Utils.findRequiredViewAsType(source, R.id.fueloilorder_carViolationPrice, "field 'fueloilorderCarViolationPrice'", TextView.class);
    // Bound only as a field. No listener is attached to this CheckBox here, so any reaction to its
    // checked state must be set up by the activity itself.
    target.checkXieyi = Utils.findRequiredViewAsType(source, R.id.check_xieyi, "field 'checkXieyi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.fueloilorder_btn_xieyi, "field 'fueloilorderBtnXieyi' and method 'onViewClicked'");
    target.fueloilorderBtnXieyi = Utils.castView(view, R.id.fueloilorder_btn_xieyi, "field 'fueloilorderBtnXieyi'", TextView.class);
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fueloilorderAllNeedPayPrice = Utils.findRequiredViewAsType(source, R.id.fueloilorder_allNeedPayPrice, "field 'fueloilorderAllNeedPayPrice'", TextView.class);
    target.fueloilorderAllNeedPayPriceInfo = Utils.findRequiredViewAsType(source, R.id.fueloilorder_allNeedPayPrice_info, "field 'fueloilorderAllNeedPayPriceInfo'", TextView.class);
    // Same two-step pattern, giving this TextView both a target field and a click listener.
    view = Utils.findRequiredView(source, R.id.fueloilorder_btn, "field 'fueloilorderBtn' and method 'onViewClicked'");
    target.fueloilorderBtn = Utils.castView(view, R.id.fueloilorder_btn, "field 'fueloilorderBtn'", TextView.class);
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearFeloilorder = Utils.findRequiredViewAsType(source, R.id.linear_feloilorder, "field 'linearFeloilorder'", LinearLayout.class);
    target.fueloilorderBackCashPriceTime = Utils.findRequiredViewAsType(source, R.id.fueloilorder_backCashPriceTime, "field 'fueloilorderBackCashPriceTime'", TextView.class);
    target.fueloilorderBackViolationPriceTime = Utils.findRequiredViewAsType(source, R.id.fueloilorder_backViolationPriceTime, "field 'fueloilorderBackViolationPriceTime'", TextView.class);
    target.switchViewQc = Utils.findRequiredViewAsType(source, R.id.switch_view_qc, "field 'switchViewQc'", ShSwitchView.class);
    target.switchViewHc = Utils.findRequiredViewAsType(source, R.id.switch_view_hc, "field 'switchViewHc'", ShSwitchView.class);
    // The description names only the method because this view has no target field. From here on,
    // the private field is the only reference unbind has to it. The same holds for the four views
    // that follow.
    view = Utils.findRequiredView(source, R.id.fueloilorder_btn_ayzcxy, "method 'onViewClicked'");
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.multiplyPrice_click, "method 'onViewClicked'");
    view2131297486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carPlatformPrice_click, "method 'onViewClicked'");
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carGuaranteePrice_click, "method 'onViewClicked'");
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last of the ten listeners. The constructor sets 38 target fields in all, and unbind
    // clears each one.
    view = Utils.findRequiredView(source, R.id.linear_fueeloilorder_time, "method 'onViewClicked'");
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the fields and listeners set above stay in
   * place. A second call throws instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local so the null check and the field clearing both work on the
    // same reference, before this.target is cleared at the end.
    T target = this.target;
    // After a successful unbind, target is null, so calling unbind again ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the 38 view fields lets the activity drop its references to the views. These are
    // exactly the fields the constructor assigned.
    target.layoutPublicBack = null;
    target.txtPublic = null;
    target.txtHome = null;
    target.txtSeve = null;
    target.itemCarEnterCarMainThumb = null;
    target.itemCarEnterBrand = null;
    target.itemCarenterCarSpeedBox = null;
    target.itemCarenterCarLicense = null;
    target.itemCarenterCarRx = null;
    target.linearClickCarEnter = null;
    target.switchViewIsSendCar = null;
    target.fueloilorderSendCarLocation = null;
    target.fueloilorderPickCarLocation = null;
    target.fueloilorderGetCarTimeReturnCarTime = null;
    target.fueloilorderOilCarOrderTimeLong = null;
    target.fueloilorderCarDayPriceMultiplyPrice = null;
    target.fueloilorderCarDayPrice = null;
    target.fueloilorderCarSendPriceCarPickPrice = null;
    target.fueloilorderCarSendAndPickPrice = null;
    target.fueloilorderCarPlatformPrice = null;
    target.fueloilorderCarPlatformPriceTotal = null;
    target.fueloilorderCarGuaranteePrice = null;
    target.fueloilorderCarGuaranteePriceTotal = null;
    target.switchViewIsHaveDamage = null;
    target.fueloilorderCarProcedurePrice = null;
    target.fueloilorderCarRentOrderPrice = null;
    target.fueloilorderCarCashPledgePrice = null;
    target.fueloilorderCarViolationPrice = null;
    target.checkXieyi = null;
    target.fueloilorderBtnXieyi = null;
    target.fueloilorderAllNeedPayPrice = null;
    target.fueloilorderAllNeedPayPriceInfo = null;
    target.fueloilorderBtn = null;
    target.linearFeloilorder = null;
    target.fueloilorderBackCashPriceTime = null;
    target.fueloilorderBackViolationPriceTime = null;
    target.switchViewQc = null;
    target.switchViewHc = null;

    // Each anonymous listener captures the target. Removing it stops a view that outlives unbind
    // from calling onViewClicked on a released activity, and from keeping that activity reachable.
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131297486.setOnClickListener(null);
    view2131297486 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131297180.setOnClickListener(null);
    view2131297180 = null;

    // Cleared last, after the fields and listeners, so the binding no longer references the
    // activity and any later unbind call fails the null check.
    this.target = null;
  }
}
