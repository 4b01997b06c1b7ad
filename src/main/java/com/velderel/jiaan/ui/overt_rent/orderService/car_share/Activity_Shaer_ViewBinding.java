/*
 * Wires the trip-share screen's views into an Activity_Shaer instance and routes three of them to
 * its onViewClicked handler. The constructor fills fifteen view fields on the target by id lookup
 * and gives the back layout, the title-bar text and the finish button a debouncing listener.
 * unbind reverses this: it nulls the fields, detaches the three listeners, and then clears the
 * target so that a second call throws.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.car_share;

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

/**
 * Its type parameter is bounded by Activity_Shaer, so the same binding also serves subclasses that
 * inherit these fields.
 */
public class Activity_Shaer_ViewBinding<T extends Activity_Shaer> implements Unbinder {
  protected T target;

  /**
   * These three views are both target fields and click sources. They are kept here as well, so
   * unbind can detach their listeners after the target's fields are nulled.
   */
  private View viewLayoutPublicBack;

  private View viewTxtSeve;

  private View viewBtnShaerWc;

  /**
   * Runs on the main thread. Each required lookup throws if its id is missing from the source
   * layout or the view is not of the requested class, so the layout must define all fifteen ids.
   */
  @UiThread
  public Activity_Shaer_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The view is fetched once as a plain View, cast for the typed field, and reused for the
    // listener, so the field and the click source are the same object.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    viewLayoutPublicBack = view;
    // The debouncing listener drops clicks that come before its reset on the main looper, so a
    // double tap on the back area finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_seve, "field 'txtSeve' and method 'onViewClicked'");
    target.txtSeve = Utils.castView(view, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    viewTxtSeve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining text and layout views are display-only and get no listener.
    target.txtShaerLicheng = Utils.findRequiredViewAsType(source, R.id.txt_shaer_licheng, "field 'txtShaerLicheng'", TextView.class);
    target.txtShaerShijian = Utils.findRequiredViewAsType(source, R.id.txt_shaer_shijian, "field 'txtShaerShijian'", TextView.class);
    target.txtShaerFeiyong = Utils.findRequiredViewAsType(source, R.id.txt_shaer_feiyong, "field 'txtShaerFeiyong'", TextView.class);
    target.linearXcjl = Utils.findRequiredViewAsType(source, R.id.linear_xcjl, "field 'linearXcjl'", LinearLayout.class);
    target.txtShaerGasoline = Utils.findRequiredViewAsType(source, R.id.txt_shaer_gasoline, "field 'txtShaerGasoline'", TextView.class);
    target.linearShaerQy = Utils.findRequiredViewAsType(source, R.id.linear_shaer_qy, "field 'linearShaerQy'", LinearLayout.class);
    target.txtShaerPm = Utils.findRequiredViewAsType(source, R.id.txt_shaer_pm, "field 'txtShaerPm'", TextView.class);
    target.linearShaerPM = Utils.findRequiredViewAsType(source, R.id.linear_shaer_PM, "field 'linearShaerPM'", LinearLayout.class);
    target.txtShaerPlant = Utils.findRequiredViewAsType(source, R.id.txt_shaer_plant, "field 'txtShaerPlant'", TextView.class);
    target.linearShaerShu = Utils.findRequiredViewAsType(source, R.id.linear_shaer_shu, "field 'linearShaerShu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_shaer_wc, "field 'btnShaerWc' and method 'onViewClicked'");
    target.btnShaerWc = Utils.castView(view, R.id.btn_shaer_wc, "field 'btnShaerWc'", Button.class);
    viewBtnShaerWc = view;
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
    // A null target means unbind has already run; a second call is rejected with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.layoutPublicBack = null;
    target.txtPublic = null;
    target.txtSeve = null;
    target.txtShaerLicheng = null;
    target.txtShaerShijian = null;
    target.txtShaerFeiyong = null;
    target.linearXcjl = null;
    target.txtShaerGasoline = null;
    target.linearShaerQy = null;
    target.txtShaerPm = null;
    target.linearShaerPM = null;
    target.txtShaerPlant = null;
    target.linearShaerShu = null;
    target.btnShaerWc = null;

    // Removing the listeners breaks their reference to the target, so views held elsewhere do not
    // keep the activity alive.
    viewLayoutPublicBack.setOnClickListener(null);
    viewLayoutPublicBack = null;
    viewTxtSeve.setOnClickListener(null);
    viewTxtSeve = null;
    viewBtnShaerWc.setOnClickListener(null);
    viewBtnShaerWc = null;

    // Cleared last, which arms the guard at the top against a repeated unbind.
    this.target = null;
  }
}
