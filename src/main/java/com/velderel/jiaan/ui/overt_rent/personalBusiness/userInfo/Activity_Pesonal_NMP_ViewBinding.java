/*
 * Binds Activity_Pesonal_NMP's four view fields from source and sends clicks on txt_seve and
 * layout_public_back to its onViewClicked, whose switch tells the two apart by id. Those two views
 * are kept in private fields so unbind can detach their listeners. unbind clears the fields, the
 * listeners and target, and a second call throws.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;

public class Activity_Pesonal_NMP_ViewBinding<T extends Activity_Pesonal_NMP> implements Unbinder {
  protected T target;

  private View txtSeveView;

  private View layoutPublicBackView;

  @UiThread
  public Activity_Pesonal_NMP_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // txt_seve is both a field and a click source, so it is looked up once and then cast. A
    // missing id or a wrong view type fails at bind time.
    view = Utils.findRequiredView(source, R.id.txt_seve, "field 'txtSeve' and method 'onViewClicked'");
    target.txtSeve = Utils.castView(view, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    txtSeveView = view;
    // Debouncing keeps a quick double tap on save from reaching onViewClicked twice and sending
    // the change request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgXiaoxi = Utils.findRequiredViewAsType(source, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtPersonalNm = Utils.findRequiredViewAsType(source, R.id.txt_personal_nm, "field 'txtPersonalNm'", EditText.class);
    // The back view has no field on target; only its listener is set.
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
    // target is null after the first unbind, so a repeated call throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtSeve = null;
    target.imgXiaoxi = null;
    target.txtPublic = null;
    target.txtPersonalNm = null;

    txtSeveView.setOnClickListener(null);
    txtSeveView = null;
    layoutPublicBackView.setOnClickListener(null);
    layoutPublicBackView = null;

    this.target = null;
  }
}
