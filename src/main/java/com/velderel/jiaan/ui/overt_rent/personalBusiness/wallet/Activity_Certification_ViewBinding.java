/*
 * Connects Activity_Certification's annotated fields and its onViewClicked handler to views found
 * in a source layout, and clears them again in unbind. The constructor looks up each required view
 * by id. It keeps the two clickable views in fields so unbind can detach their listeners, and
 * sends their clicks through DebouncingOnClickListener to target.onViewClicked. unbind works once;
 * a second call throws IllegalStateException.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;

public class Activity_Certification_ViewBinding<T extends Activity_Certification> implements Unbinder {
  protected T target;

  private View view2131297127;

  private View view2131296396;

  @UiThread
  public Activity_Certification_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // layout_public_back is both a bound field and a click target, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.iconZmxy = Utils.findRequiredViewAsType(source, R.id.icon_zmxy, "field 'iconZmxy'", ImageView.class);
    target.rlZmxy = Utils.findRequiredViewAsType(source, R.id.rl_zmxy, "field 'rlZmxy'", RelativeLayout.class);
    target.checkZmxy = Utils.findRequiredViewAsType(source, R.id.check_zmxy, "field 'checkZmxy'", CheckBox.class);
    // btn_renzheng has no field on the target. It is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_renzheng, "method 'onViewClicked'");
    view2131296396 = view;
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
    target.txtSeve = null;
    target.iconZmxy = null;
    target.rlZmxy = null;
    target.checkZmxy = null;

    // The listeners are removed before the references are dropped, so these views can no longer
    // call the cleared target.
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;

    this.target = null;
  }
}
