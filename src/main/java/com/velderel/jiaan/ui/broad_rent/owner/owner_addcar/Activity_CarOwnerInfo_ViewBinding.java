/*
 * Wires the activity's fields and click handlers to its layout views. Each field is looked up by
 * id in source and cast to its declared type; ButterKnife's Utils throws when the view is absent
 * or of another type. Ten clickable views each get a debouncing listener that forwards to
 * onViewClicked. Those views are kept in fields so unbind can detach the listeners, null the
 * activity's references and clear target.
 */
package com.velderel.jiaan.ui.broad_rent.owner.owner_addcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;

/**
 * Generic over T so the same binding also serves subclasses of the activity.
 */
public class Activity_CarOwnerInfo_ViewBinding<T extends Activity_CarOwnerInfo> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each of these keeps a view that got a click listener, so unbind can remove it; views without
   * handlers need no such field.
   */
  private View layoutPublicBackView;

  private View txtCarownerinfoAreaView;

  private View linearNumberView;

  private View linearBrandView;

  private View linearCityView;

  private View linearXszView;

  private View btnSubmitView;

  private View checkFwxyView;

  private View linearXieyiView;

  private View linearCarOwnerInfoClickView;

  @UiThread
  public Activity_CarOwnerInfo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler, so a missing view reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    layoutPublicBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast for views that are only fields and get no
    // listener.
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtHome = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'txtHome'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.editCarownerinfoName = Utils.findRequiredViewAsType(source, R.id.edit_carownerinfo_name, "field 'editCarownerinfoName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_carownerinfo_area, "field 'txtCarownerinfoArea' and method 'onViewClicked'");
    target.txtCarownerinfoArea = Utils.castView(view, R.id.txt_carownerinfo_area, "field 'txtCarownerinfoArea'", TextView.class);
    txtCarownerinfoAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editCarownerinfoNumber = Utils.findRequiredViewAsType(source, R.id.edit_carownerinfo_number, "field 'editCarownerinfoNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linear_number, "field 'linearNumber' and method 'onViewClicked'");
    target.linearNumber = Utils.castView(view, R.id.linear_number, "field 'linearNumber'", LinearLayout.class);
    linearNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtCarownerinfoBrand = Utils.findRequiredViewAsType(source, R.id.txt_carownerinfo_brand, "field 'txtCarownerinfoBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_brand, "field 'linearBrand' and method 'onViewClicked'");
    target.linearBrand = Utils.castView(view, R.id.linear_brand, "field 'linearBrand'", LinearLayout.class);
    linearBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtCarownerinfoCity = Utils.findRequiredViewAsType(source, R.id.txt_carownerinfo_city, "field 'txtCarownerinfoCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_city, "field 'linearCity' and method 'onViewClicked'");
    target.linearCity = Utils.castView(view, R.id.linear_city, "field 'linearCity'", LinearLayout.class);
    linearCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtCarownerinfoXsz = Utils.findRequiredViewAsType(source, R.id.txt_carownerinfo_xsz, "field 'txtCarownerinfoXsz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linear_xsz, "field 'linearXsz' and method 'onViewClicked'");
    target.linearXsz = Utils.castView(view, R.id.linear_xsz, "field 'linearXsz'", LinearLayout.class);
    linearXszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_fwxy, "field 'checkFwxy' and method 'onViewClicked'");
    target.checkFwxy = Utils.castView(view, R.id.check_fwxy, "field 'checkFwxy'", CheckBox.class);
    checkFwxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and linear_carOwnerInfo_click have no field in the activity, so only the local
    // reference for unbinding is stored.
    view = Utils.findRequiredView(source, R.id.linear_xieyi, "method 'onViewClicked'");
    linearXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_carOwnerInfo_click, "method 'onViewClicked'");
    linearCarOwnerInfoClickView = view;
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
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the activity's view fields are null, so any later use of them in the activity
    // fails.
    target.layoutPublicBack = null;
    target.txtPublic = null;
    target.txtHome = null;
    target.txtSeve = null;
    target.editCarownerinfoName = null;
    target.txtCarownerinfoArea = null;
    target.editCarownerinfoNumber = null;
    target.linearNumber = null;
    target.txtCarownerinfoBrand = null;
    target.linearBrand = null;
    target.txtCarownerinfoCity = null;
    target.linearCity = null;
    target.txtCarownerinfoXsz = null;
    target.linearXsz = null;
    target.btnSubmit = null;
    target.checkFwxy = null;

    // Listeners are removed so the views no longer call onViewClicked on the activity once the
    // bindings are cleared.
    layoutPublicBackView.setOnClickListener(null);
    layoutPublicBackView = null;
    txtCarownerinfoAreaView.setOnClickListener(null);
    txtCarownerinfoAreaView = null;
    linearNumberView.setOnClickListener(null);
    linearNumberView = null;
    linearBrandView.setOnClickListener(null);
    linearBrandView = null;
    linearCityView.setOnClickListener(null);
    linearCityView = null;
    linearXszView.setOnClickListener(null);
    linearXszView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    checkFwxyView.setOnClickListener(null);
    checkFwxyView = null;
    linearXieyiView.setOnClickListener(null);
    linearXieyiView = null;
    linearCarOwnerInfoClickView.setOnClickListener(null);
    linearCarOwnerInfoClickView = null;

    // Cleared last; this null is what the guard at the top of unbind checks.
    this.target = null;
  }
}
