/*
 * Connects the car-info activity to its layout. The constructor finds each view by id in the
 * source view, casts it and stores it in the activity's fields. It attaches a debounced click
 * listener to six of those views, each of which forwards to onViewClicked. The six clickable views
 * are also kept in private fields, so unbind can remove their listeners. unbind then clears every
 * field it set, and it may only be called once.
 */
package com.velderel.jiaan.ui.broad_rent.owner.owner_attestation;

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

public class Activity_CarInfo_ViewBinding<T extends Activity_CarInfo> implements Unbinder {
  /**
   * Held until unbind, which clears it and uses the null value to refuse a second call.
   */
  protected T target;

  /**
   * The clickable views are stored separately from the activity's fields, so unbind can still
   * reach them after those fields are nulled.
   */
  private View viewLayoutPublicBack;

  private View viewLinearDrivingLicense;

  private View viewLinearIdentification;

  private View viewLinearInsurance;

  private View viewLinearCarInfo;

  private View viewLinearCarPhoto;

  @UiThread
  public Activity_CarInfo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // both the field and the click method for that error message.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    viewLayoutPublicBack = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession and passes the clicked
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three header texts are only looked up and cast; no listener is attached to them.
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtHome = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'txtHome'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_drivingLicense, "field 'linearDrivingLicense' and method 'onViewClicked'");
    target.linearDrivingLicense = Utils.castView(view, R.id.linear_drivingLicense, "field 'linearDrivingLicense'", LinearLayout.class);
    viewLinearDrivingLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_identification, "field 'linearIdentification' and method 'onViewClicked'");
    target.linearIdentification = Utils.castView(view, R.id.linear_identification, "field 'linearIdentification'", LinearLayout.class);
    viewLinearIdentification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_insurance, "field 'linearInsurance' and method 'onViewClicked'");
    target.linearInsurance = Utils.castView(view, R.id.linear_insurance, "field 'linearInsurance'", LinearLayout.class);
    viewLinearInsurance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_carInfo, "field 'linearCarInfo' and method 'onViewClicked'");
    target.linearCarInfo = Utils.castView(view, R.id.linear_carInfo, "field 'linearCarInfo'", LinearLayout.class);
    viewLinearCarInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_carPhoto, "field 'linearCarPhoto' and method 'onViewClicked'");
    target.linearCarPhoto = Utils.castView(view, R.id.linear_carPhoto, "field 'linearCarPhoto'", LinearLayout.class);
    viewLinearCarPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five status labels that setApplyInfoData writes to are bound last; none of them is
    // clickable.
    target.textDrivingLicense = Utils.findRequiredViewAsType(source, R.id.text_drivingLicense, "field 'textDrivingLicense'", TextView.class);
    target.textIdCard = Utils.findRequiredViewAsType(source, R.id.text_idCard, "field 'textIdCard'", TextView.class);
    target.textCompulsoryInsurance = Utils.findRequiredViewAsType(source, R.id.text_compulsoryInsurance, "field 'textCompulsoryInsurance'", TextView.class);
    target.textCarBaseInfo = Utils.findRequiredViewAsType(source, R.id.text_carBaseInfo, "field 'textCarBaseInfo'", TextView.class);
    target.textCarPhoto = Utils.findRequiredViewAsType(source, R.id.text_carPhoto, "field 'textCarPhoto'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutPublicBack = null;
    target.txtPublic = null;
    target.txtHome = null;
    target.txtSeve = null;
    target.linearDrivingLicense = null;
    target.linearIdentification = null;
    target.linearInsurance = null;
    target.linearCarInfo = null;
    target.linearCarPhoto = null;
    target.textDrivingLicense = null;
    target.textIdCard = null;
    target.textCompulsoryInsurance = null;
    target.textCarBaseInfo = null;
    target.textCarPhoto = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    viewLayoutPublicBack.setOnClickListener(null);
    viewLayoutPublicBack = null;
    viewLinearDrivingLicense.setOnClickListener(null);
    viewLinearDrivingLicense = null;
    viewLinearIdentification.setOnClickListener(null);
    viewLinearIdentification = null;
    viewLinearInsurance.setOnClickListener(null);
    viewLinearInsurance = null;
    viewLinearCarInfo.setOnClickListener(null);
    viewLinearCarInfo = null;
    viewLinearCarPhoto.setOnClickListener(null);
    viewLinearCarPhoto = null;

    // Cleared last so that the check at the top of unbind trips on any later call.
    this.target = null;
  }
}
