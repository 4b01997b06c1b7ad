/*
 * Binds Activity_Propose's fields to its views and sends clicks on the submit button and the back
 * layout to the activity's onViewClicked. The two clickable views are also kept in private fields
 * so that unbind can remove their listeners. unbind then nulls the activity's fields and releases
 * the target.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;

public class Activity_Propose_ViewBinding<T extends Activity_Propose> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View pubBtnView;

  private View layoutPublicBackView;

  @UiThread
  public Activity_Propose_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.editProposeXwjdwz = Utils.findRequiredViewAsType(source, R.id.edit_propose_xwjdwz, "field 'editProposeXwjdwz'", EditText.class);
    target.editProposeContent = Utils.findRequiredViewAsType(source, R.id.edit_propose_content, "field 'editProposeContent'", EditText.class);
    // The view is found once, then cast for the field. That one view object serves as both the
    // bound field and the click source.
    view = Utils.findRequiredView(source, R.id.pub_btn, "field 'pubBtn' and method 'onViewClicked'");
    target.pubBtn = Utils.castView(view, R.id.pub_btn, "field 'pubBtn'", Button.class);
    pubBtnView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back layout has no field in the activity; it is looked up only to attach the click
    // handler.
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
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtPublic = null;
    target.txtSeve = null;
    target.editProposeXwjdwz = null;
    target.editProposeContent = null;
    target.pubBtn = null;

    // Detaching the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    pubBtnView.setOnClickListener(null);
    pubBtnView = null;
    layoutPublicBackView.setOnClickListener(null);
    layoutPublicBackView = null;

    this.target = null;
  }
}
