/*
 * Wires the views of the Activity_License layout into fields of its target activity and routes
 * clicks on the two license images, the identification button and the back layout to the target's
 * onViewClicked. The constructor looks up each view in source and keeps the clickable views in
 * private fields. It throws if a required view is missing or has the wrong type. unbind reverses
 * this by nulling the target's fields, detaching the listeners and dropping the target, so it can
 * succeed only once.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.attestation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;

public class Activity_License_ViewBinding<T extends Activity_License> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then sees null and throws.
   */
  protected T target;

  /**
   * The clickable views are kept only so that unbind can clear their listeners; the back layout
   * has no matching field in the target.
   */
  private View viewImgDrivingLicense;

  private View viewImgDrivingSecondLicense;

  private View viewBtnIdentificationJsz;

  private View viewLayoutPublicBack;

  @UiThread
  public Activity_License_ViewBinding(final T target, View source) {
    this.target = target;

    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.itemLayoutTitle = Utils.findRequiredViewAsType(source, R.id.item_layout_title, "field 'itemLayoutTitle'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click listener, and castView checks the class, so a
    // view of another type under this id fails at binding time rather than on first use.
    view = Utils.findRequiredView(source, R.id.img_drivingLicense, "field 'imgDrivingLicense' and method 'onViewClicked'");
    target.imgDrivingLicense = Utils.castView(view, R.id.img_drivingLicense, "field 'imgDrivingLicense'", ImageView.class);
    viewImgDrivingLicense = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_drivingSecondLicense, "field 'imgDrivingSecondLicense' and method 'onViewClicked'");
    target.imgDrivingSecondLicense = Utils.castView(view, R.id.img_drivingSecondLicense, "field 'imgDrivingSecondLicense'", ImageView.class);
    viewImgDrivingSecondLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.editIdName = Utils.findRequiredViewAsType(source, R.id.edit_idName, "field 'editIdName'", EditText.class);
    target.editIdNum = Utils.findRequiredViewAsType(source, R.id.edit_idNum, "field 'editIdNum'", EditText.class);
    target.editFileNumber = Utils.findRequiredViewAsType(source, R.id.edit_fileNumber, "field 'editFileNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_identification_jsz, "field 'btnIdentificationJsz' and method 'onViewClicked'");
    target.btnIdentificationJsz = Utils.castView(view, R.id.btn_identification_jsz, "field 'btnIdentificationJsz'", Button.class);
    viewBtnIdentificationJsz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back layout is bound only for its click, and no target field receives it.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
    viewLayoutPublicBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: after the first call the target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtPublic = null;
    target.txtSeve = null;
    target.itemLayoutTitle = null;
    target.imgDrivingLicense = null;
    target.imgDrivingSecondLicense = null;
    target.editIdName = null;
    target.editIdNum = null;
    target.editFileNumber = null;
    target.btnIdentificationJsz = null;

    // Listeners are detached so that the views no longer hold the anonymous classes, each of which
    // references the target.
    viewImgDrivingLicense.setOnClickListener(null);
    viewImgDrivingLicense = null;
    viewImgDrivingSecondLicense.setOnClickListener(null);
    viewImgDrivingSecondLicense = null;
    viewBtnIdentificationJsz.setOnClickListener(null);
    viewBtnIdentificationJsz = null;
    viewLayoutPublicBack.setOnClickListener(null);
    viewLayoutPublicBack = null;

    this.target = null;
  }
}
