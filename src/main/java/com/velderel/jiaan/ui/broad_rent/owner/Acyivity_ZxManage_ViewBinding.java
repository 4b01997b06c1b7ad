/*
 * Connects an Acyivity_ZxManage instance to the views of a layout and later releases them. The
 * constructor finds each required view in source and stores it in the target's fields. For nine
 * clickable rows it also attaches a debouncing listener that passes the clicked view to
 * target.onViewClicked, so that one method has to tell the rows apart by view id. The clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners.
 * unbind works only once: a second call finds target null and throws.
 */
package com.velderel.jiaan.ui.broad_rent.owner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;

/**
 * The type parameter lets one binding serve Acyivity_ZxManage and any subclass of it, writing
 * straight into the target's fields.
 */
public class Acyivity_ZxManage_ViewBinding<T extends Acyivity_ZxManage> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null as the sign that the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener. Each private View field below
   * follows the same pattern for one clickable row.
   */
  private View viewLayoutPublicBack;

  private View viewLinearManageAmount;

  private View viewLinearManageCarCount;

  private View viewLinearManageAttestation;

  private View viewLinearManageCarownOrderCount;

  private View viewLinearManageRenterOrderCount;

  private View viewLinearManageXieyi;

  private View viewLinearManageExamineList;

  private View viewLinearManagePerfectCar;

  /**
   * Any id missing from source makes findRequiredView throw IllegalStateException with the quoted
   * description. A view of the wrong class makes castView throw. Binding then stops at the first
   * failure, and the fields assigned before it stay assigned.
   */
  @UiThread
  public Acyivity_ZxManage_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The one local variable is reused for every clickable view, and each one is copied into its
    // own field right after lookup.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    viewLayoutPublicBack = view;
    // The listener captures the final target parameter rather than the field, so it would keep
    // reaching the target after unbind. unbind prevents this by clearing each listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text views that only show data get no listener. findRequiredViewAsType does the lookup and
    // the type check in one call.
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtHome = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'txtHome'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.txtManageAmount = Utils.findRequiredViewAsType(source, R.id.txt_manage_amount, "field 'txtManageAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_manage_amount, "field 'linearManageAmount' and method 'onViewClicked'");
    target.linearManageAmount = Utils.castView(view, R.id.linear_manage_amount, "field 'linearManageAmount'", LinearLayout.class);
    viewLinearManageAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtManageCarCount = Utils.findRequiredViewAsType(source, R.id.txt_manage_carCount, "field 'txtManageCarCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_manage_carCount, "field 'linearManageCarCount' and method 'onViewClicked'");
    target.linearManageCarCount = Utils.castView(view, R.id.linear_manage_carCount, "field 'linearManageCarCount'", LinearLayout.class);
    viewLinearManageCarCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtManageAttestation = Utils.findRequiredViewAsType(source, R.id.txt_manage_attestation, "field 'txtManageAttestation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_manage_attestation, "field 'linearManageAttestation' and method 'onViewClicked'");
    target.linearManageAttestation = Utils.castView(view, R.id.linear_manage_attestation, "field 'linearManageAttestation'", LinearLayout.class);
    viewLinearManageAttestation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.txtManageCarownOrderCount = Utils.findRequiredViewAsType(source, R.id.txt_manage_carownOrderCount, "field 'txtManageCarownOrderCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_manage_carownOrderCount, "field 'linearManageCarownOrderCount' and method 'onViewClicked'");
    target.linearManageCarownOrderCount = Utils.castView(view, R.id.linear_manage_carownOrderCount, "field 'linearManageCarownOrderCount'", LinearLayout.class);
    viewLinearManageCarownOrderCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtManageRenterOrderCount = Utils.findRequiredViewAsType(source, R.id.txt_manage_renterOrderCount, "field 'txtManageRenterOrderCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_manage_renterOrderCount, "field 'linearManageRenterOrderCount' and method 'onViewClicked'");
    target.linearManageRenterOrderCount = Utils.castView(view, R.id.linear_manage_renterOrderCount, "field 'linearManageRenterOrderCount'", LinearLayout.class);
    viewLinearManageRenterOrderCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three rows are found only to attach click listeners. The target has no fields for
    // them, so their description names only the method and unbind has nothing to clear on the
    // target for them.
    view = Utils.findRequiredView(source, R.id.linear_manage_xieyi, "method 'onViewClicked'");
    viewLinearManageXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_manage_examineList, "method 'onViewClicked'");
    viewLinearManageExamineList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_manage_perfectCar, "method 'onViewClicked'");
    viewLinearManagePerfectCar = view;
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

    target.layoutPublicBack = null;
    target.txtPublic = null;
    target.txtHome = null;
    target.txtSeve = null;
    target.txtManageAmount = null;
    target.linearManageAmount = null;
    target.txtManageCarCount = null;
    target.linearManageCarCount = null;
    target.txtManageAttestation = null;
    target.linearManageAttestation = null;
    target.textView3 = null;
    target.txtManageCarownOrderCount = null;
    target.linearManageCarownOrderCount = null;
    target.txtManageRenterOrderCount = null;
    target.linearManageRenterOrderCount = null;

    // Setting the listener to null removes the anonymous listener, which holds the target, from a
    // view that may outlive this binding.
    viewLayoutPublicBack.setOnClickListener(null);
    viewLayoutPublicBack = null;
    viewLinearManageAmount.setOnClickListener(null);
    viewLinearManageAmount = null;
    viewLinearManageCarCount.setOnClickListener(null);
    viewLinearManageCarCount = null;
    viewLinearManageAttestation.setOnClickListener(null);
    viewLinearManageAttestation = null;
    viewLinearManageCarownOrderCount.setOnClickListener(null);
    viewLinearManageCarownOrderCount = null;
    viewLinearManageRenterOrderCount.setOnClickListener(null);
    viewLinearManageRenterOrderCount = null;
    viewLinearManageXieyi.setOnClickListener(null);
    viewLinearManageXieyi = null;
    viewLinearManageExamineList.setOnClickListener(null);
    viewLinearManageExamineList = null;
    viewLinearManagePerfectCar.setOnClickListener(null);
    viewLinearManagePerfectCar = null;

    // Clearing target last is what makes a repeat unbind hit the IllegalStateException check
    // above.
    this.target = null;
  }
}
