/*
 * Binds the views of the car owner paper photo layout to fields on the target activity and sets
 * click listeners that forward to its onViewClicked. The constructor looks up each view by id,
 * casts it, and assigns it. For the four clickable views it also keeps a private reference, so
 * unbind can detach the same listeners later. unbind nulls every bound field and all of those
 * references, so it must follow the constructor and can run only once.
 */
package com.velderel.jiaan.ui.broad_rent.owner.owner_attestation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;

public class Activity_CarOwner_PaperPhoto_ViewBinding<T extends Activity_CarOwner_PaperPhoto> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind. A null value here is how unbind
   * detects a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener from this exact view. The next three fields do the
   * same for the other clickable views.
   */
  private View viewLayoutPublicBack;

  private View viewLinearPaperPhotoFy;

  private View viewLinearPaperPhotoZy;

  private View viewBtnSubmit;

  @UiThread
  public Activity_CarOwner_PaperPhoto_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, when the layout lacks the id. A missing
    // view therefore fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    viewLayoutPublicBack = view;
    // Butterknife's debouncing listener drops clicks that come before it re-enables itself, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call. A view of another type throws,
    // naming the quoted field.
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtHome = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'txtHome'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_paperPhoto_fy, "field 'linearPaperPhotoFy' and method 'onViewClicked'");
    target.linearPaperPhotoFy = Utils.castView(view, R.id.linear_paperPhoto_fy, "field 'linearPaperPhotoFy'", LinearLayout.class);
    viewLinearPaperPhotoFy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textPaperPhotoBxTxt = Utils.findRequiredViewAsType(source, R.id.text_paperPhoto_bxTxt, "field 'textPaperPhotoBxTxt'", TextView.class);
    target.textPaperPhotoZytxt = Utils.findRequiredViewAsType(source, R.id.text_paperPhoto_zytxt, "field 'textPaperPhotoZytxt'", TextView.class);
    target.textPaperPhotoZySc = Utils.findRequiredViewAsType(source, R.id.text_paperPhoto_zySc, "field 'textPaperPhotoZySc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_paperPhoto_zy, "field 'linearPaperPhotoZy' and method 'onViewClicked'");
    target.linearPaperPhotoZy = Utils.castView(view, R.id.linear_paperPhoto_zy, "field 'linearPaperPhotoZy'", LinearLayout.class);
    viewLinearPaperPhotoZy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textPaperPhotoFytxt = Utils.findRequiredViewAsType(source, R.id.text_paperPhoto_fytxt, "field 'textPaperPhotoFytxt'", TextView.class);
    target.textPaperPhotoFySc = Utils.findRequiredViewAsType(source, R.id.text_paperPhoto_fySc, "field 'textPaperPhotoFySc'", TextView.class);
    target.imgTrue = Utils.findRequiredViewAsType(source, R.id.img_true, "field 'imgTrue'", ImageView.class);
    target.imgFalses = Utils.findRequiredViewAsType(source, R.id.img_falses, "field 'imgFalses'", ImageView.class);
    // All four clickable views call the same target method with the clicked view, so the target
    // has to tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.layoutPublicBack = null;
    target.txtPublic = null;
    target.txtHome = null;
    target.txtSeve = null;
    target.linearPaperPhotoFy = null;
    target.textPaperPhotoBxTxt = null;
    target.textPaperPhotoZytxt = null;
    target.textPaperPhotoZySc = null;
    target.linearPaperPhotoZy = null;
    target.textPaperPhotoFytxt = null;
    target.textPaperPhotoFySc = null;
    target.imgTrue = null;
    target.imgFalses = null;
    target.btnSubmit = null;

    // Removing the listeners drops the anonymous instances, each of which captures the target, so
    // the views stop referring to it.
    viewLayoutPublicBack.setOnClickListener(null);
    viewLayoutPublicBack = null;
    viewLinearPaperPhotoFy.setOnClickListener(null);
    viewLinearPaperPhotoFy = null;
    viewLinearPaperPhotoZy.setOnClickListener(null);
    viewLinearPaperPhotoZy = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    this.target = null;
  }
}
