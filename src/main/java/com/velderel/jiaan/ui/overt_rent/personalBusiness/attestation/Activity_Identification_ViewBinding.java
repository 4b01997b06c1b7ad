/*
 * Binds Activity_Identification's annotated fields to the views of its layout and routes clicks to
 * onViewClicked. The constructor looks up each required view by id and assigns it to the matching
 * field of the target. It gives the camera layout, the submit button and the back button debounced
 * click listeners that call target.onViewClicked. The three clickable views are kept so unbind can
 * detach their listeners. unbind then clears every field and the target reference.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.attestation;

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

public class Activity_Identification_ViewBinding<T extends Activity_Identification> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View layoutCameraView;

  private View sfzButtonView;

  private View publicBackView;

  @UiThread
  public Activity_Identification_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view found here is both assigned to layoutCamera and given a click listener; the
    // description string names both uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.layout_camera, "field 'layoutCamera' and method 'onViewClicked'");
    target.layoutCamera = Utils.castView(view, R.id.layout_camera, "field 'layoutCamera'", RelativeLayout.class);
    layoutCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned to fields; they get no listeners.
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.itemLayoutTitle = Utils.findRequiredViewAsType(source, R.id.item_layout_title, "field 'itemLayoutTitle'", LinearLayout.class);
    target.imgIdentification = Utils.findRequiredViewAsType(source, R.id.img_identification, "field 'imgIdentification'", ImageView.class);
    target.editIdName = Utils.findRequiredViewAsType(source, R.id.edit_idName, "field 'editIdName'", EditText.class);
    target.editIdNum = Utils.findRequiredViewAsType(source, R.id.edit_idNum, "field 'editIdNum'", EditText.class);
    // The submit button has no field in the activity, so the view is kept only here for its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_identification_sfz, "method 'onViewClicked'");
    sfzButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
    publicBackView = view;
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
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutCamera = null;
    target.txtPublic = null;
    target.txtSeve = null;
    target.itemLayoutTitle = null;
    target.imgIdentification = null;
    target.editIdName = null;
    target.editIdNum = null;

    // Listeners are detached before the references are dropped, so these views no longer call into
    // the activity.
    layoutCameraView.setOnClickListener(null);
    layoutCameraView = null;
    sfzButtonView.setOnClickListener(null);
    sfzButtonView = null;
    publicBackView.setOnClickListener(null);
    publicBackView = null;

    // Clearing the target last makes any later unbind hit the check above.
    this.target = null;
  }
}
