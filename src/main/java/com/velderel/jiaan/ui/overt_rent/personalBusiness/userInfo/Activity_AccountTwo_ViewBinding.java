/*
 * Connects Activity_AccountTwo to its layout: it finds each annotated view by id, stores it in the
 * activity's field and routes clicks on the back, camera and confirm views to onViewClicked.
 * unbind clears those fields and listeners and can run only once.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;

public class Activity_AccountTwo_ViewBinding<T extends Activity_AccountTwo> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners.
   */
  private View layoutPublicBackView;

  private View layoutCameraView;

  private View btnIdentificationSfzView;

  @UiThread
  public Activity_AccountTwo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout lacks this id, naming both the field and the
    // click method that need it.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    layoutPublicBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession before the call reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.layoutPublicText = Utils.findRequiredViewAsType(source, R.id.layout_public_text, "field 'layoutPublicText'", RelativeLayout.class);
    target.imgIdentification = Utils.findRequiredViewAsType(source, R.id.img_identification, "field 'imgIdentification'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_camera, "field 'layoutCamera' and method 'onViewClicked'");
    target.layoutCamera = Utils.castView(view, R.id.layout_camera, "field 'layoutCamera'", RelativeLayout.class);
    layoutCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editIdName = Utils.findRequiredViewAsType(source, R.id.edit_idName, "field 'editIdName'", EditText.class);
    target.editIdNum = Utils.findRequiredViewAsType(source, R.id.edit_idNum, "field 'editIdNum'", EditText.class);
    target.itemLayoutTitle = Utils.findRequiredViewAsType(source, R.id.item_layout_title, "field 'itemLayoutTitle'", LinearLayout.class);
    // The confirm button has no activity field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_identification_sfz, "method 'onViewClicked'");
    btnIdentificationSfzView = view;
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
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.layoutPublicBack = null;
    target.txtPublic = null;
    target.txtSeve = null;
    target.layoutPublicText = null;
    target.imgIdentification = null;
    target.layoutCamera = null;
    target.editIdName = null;
    target.editIdNum = null;
    target.itemLayoutTitle = null;

    // Detaches each listener before dropping the view reference, so the views no longer hold the
    // activity.
    layoutPublicBackView.setOnClickListener(null);
    layoutPublicBackView = null;
    layoutCameraView.setOnClickListener(null);
    layoutCameraView = null;
    btnIdentificationSfzView.setOnClickListener(null);
    btnIdentificationSfzView = null;

    // target is cleared last, which makes the null check above reject any later call.
    this.target = null;
  }
}
