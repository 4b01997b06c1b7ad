/*
 * Connects an Activity_MealWaitingCar screen to its layout views and click handlers. The
 * constructor fetches each required view from source by id and writes it into the matching target
 * field. For nine clickable views it also installs a debouncing listener that forwards every click
 * to the single target.onViewClicked, which must tell the views apart by the View it receives.
 * Each clickable view is kept in a private field here so that unbind can detach its listener.
 * unbind then nulls all target fields and those private references, and a second call throws.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.car_wait;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.velderel.jiaan.R;
import com.velderel.jiaan.view.ShimmerTextView;
import com.ganxin.library.SwipeLoadDataLayout;

public class Activity_MealWaitingCar_ViewBinding<T extends Activity_MealWaitingCar> implements Unbinder {
  /**
   * Cleared at the end of unbind. A null value is what the guard in unbind checks to reject repeat
   * calls.
   */
  protected T target;

  /**
   * Each private reference like this one exists so that unbind can remove the click listener from
   * the same view instance it was set on. This includes views that the target never stores in a
   * field.
   */
  private View viewLinearClickdel;

  private View viewLinearWaitingDh;

  private View viewBtnClose;

  private View viewBtnOpenCar;

  private View viewClickImgdaohang;

  private View viewImgRefurbish;

  private View viewLayoutPublicImg;

  private View viewLayoutPublicBack;

  private View viewBtnMdzc;

  @UiThread
  public Activity_MealWaitingCar_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable view. It holds the untyped View so the view can both be cast into
    // a target field and be kept for unbind.
    View view;
    target.imgXiaoxi = Utils.findRequiredViewAsType(source, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.baiduView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'baiduView'", MapView.class);
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.waitingcarCarImg = Utils.findRequiredViewAsType(source, R.id.waitingcar_carImg, "field 'waitingcarCarImg'", ImageView.class);
    target.waitingcarTxtBrand = Utils.findRequiredViewAsType(source, R.id.waitingcar_txt_brand, "field 'waitingcarTxtBrand'", TextView.class);
    target.waitingcarTxtLicense = Utils.findRequiredViewAsType(source, R.id.waitingcar_txt_License, "field 'waitingcarTxtLicense'", TextView.class);
    target.waitingcarTxtMileage = Utils.findRequiredViewAsType(source, R.id.waitingcar_txt_Mileage, "field 'waitingcarTxtMileage'", TextView.class);
    target.waitingcarTxtQuche = Utils.findRequiredViewAsType(source, R.id.waitingcar_txt_quche, "field 'waitingcarTxtQuche'", TextView.class);
    target.waitingcarTxtHuanche = Utils.findRequiredViewAsType(source, R.id.waitingcar_txt_huanche, "field 'waitingcarTxtHuanche'", TextView.class);
    target.waitingcarImgNavigation = Utils.findRequiredViewAsType(source, R.id.waitingcar_img_navigation, "field 'waitingcarImgNavigation'", ImageView.class);
    // When a view serves as both a field and a click source, it is fetched once untyped and then
    // cast. A wrong widget type in the layout therefore fails in castView, with the field named in
    // the message.
    view = Utils.findRequiredView(source, R.id.linear_Clickdel, "field 'linear_Clickdel' and method 'onViewClicked'");
    target.linear_Clickdel = Utils.castView(view, R.id.linear_Clickdel, "field 'linear_Clickdel'", LinearLayout.class);
    viewLinearClickdel = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // re-enable step, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.waitingcarWaittime = Utils.findRequiredViewAsType(source, R.id.waitingcar_waittime, "field 'waitingcarWaittime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_waiting_dh, "field 'linearWaitingDh' and method 'onViewClicked'");
    target.linearWaitingDh = Utils.castView(view, R.id.linear_waiting_dh, "field 'linearWaitingDh'", LinearLayout.class);
    viewLinearWaitingDh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.swipeLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", ShimmerTextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_openCar, "field 'btnOpenCar' and method 'onViewClicked'");
    target.btnOpenCar = Utils.castView(view, R.id.btn_openCar, "field 'btnOpenCar'", Button.class);
    viewBtnOpenCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, the clickable views have no target field. They are reached only through the
    // View argument of onViewClicked and the private references above.
    view = Utils.findRequiredView(source, R.id.click_imgdaohang, "method 'onViewClicked'");
    viewClickImgdaohang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_refurbish, "method 'onViewClicked'");
    viewImgRefurbish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_public_img, "method 'onViewClicked'");
    viewLayoutPublicImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
    viewLayoutPublicBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mdzc, "method 'onViewClicked'");
    viewBtnMdzc = view;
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
    // Copied to a local so that the null check and every assignment below act on the same
    // instance.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Removes the target's references to the views, so these fields no longer hold the layout once
    // unbound.
    target.imgXiaoxi = null;
    target.txtSeve = null;
    target.baiduView = null;
    target.txtPublic = null;
    target.waitingcarCarImg = null;
    target.waitingcarTxtBrand = null;
    target.waitingcarTxtLicense = null;
    target.waitingcarTxtMileage = null;
    target.waitingcarTxtQuche = null;
    target.waitingcarTxtHuanche = null;
    target.waitingcarImgNavigation = null;
    target.linear_Clickdel = null;
    target.waitingcarWaittime = null;
    target.linearWaitingDh = null;
    target.btnClose = null;
    target.swipeLoadDataLayout = null;
    target.bottomSheet = null;
    target.tv = null;
    target.seekBar = null;
    target.btnOpenCar = null;

    // Setting each listener to null breaks the link from the view back to the target through the
    // anonymous listener, which captured target in the constructor.
    viewLinearClickdel.setOnClickListener(null);
    viewLinearClickdel = null;
    viewLinearWaitingDh.setOnClickListener(null);
    viewLinearWaitingDh = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnOpenCar.setOnClickListener(null);
    viewBtnOpenCar = null;
    viewClickImgdaohang.setOnClickListener(null);
    viewClickImgdaohang = null;
    viewImgRefurbish.setOnClickListener(null);
    viewImgRefurbish = null;
    viewLayoutPublicImg.setOnClickListener(null);
    viewLayoutPublicImg = null;
    viewLayoutPublicBack.setOnClickListener(null);
    viewLayoutPublicBack = null;
    viewBtnMdzc.setOnClickListener(null);
    viewBtnMdzc = null;

    // Marks the binding as cleared. Any later unbind call now throws at the guard.
    this.target = null;
  }
}
