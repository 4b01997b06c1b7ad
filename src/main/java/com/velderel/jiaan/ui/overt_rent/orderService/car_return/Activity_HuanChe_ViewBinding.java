/*
 * Wires the return-order screen's views into an Activity_HuanChe instance and routes its clicks
 * back to it. The constructor looks up each view by id in the source view, writes it into a field
 * of the target, and gives four views a debouncing listener that forwards to target.onViewClicked.
 * References to those four views are kept here so that unbind can later clear the target's view
 * fields, detach the listeners and drop the target. The order of calls is fixed: construct once,
 * then unbind once.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.car_return;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.ganxin.library.SwipeLoadDataLayout;

/**
 * Binds views for Activity_HuanChe or any subclass of it, since the type parameter is bounded by
 * that activity.
 */
public class Activity_HuanChe_ViewBinding<T extends Activity_HuanChe> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect a second call.
   */
  protected T target;

  /**
   * The clickable views are kept in private fields so that unbind can remove their listeners. The
   * target may not hold a field for every one of them.
   */
  private View viewImgOrderSuoche;

  private View viewLinearYhjClick;

  private View viewLayoutPublicBack;

  private View viewLinearXiugaiwangdianClick;

  /**
   * Must run on the main thread. Each lookup is required: Utils throws if an id is missing from
   * the source layout or a view has the wrong class, so a layout change that drops or retypes one
   * of these ids fails here rather than at first use.
   */
  @UiThread
  public Activity_HuanChe_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.txtOrderMileage = Utils.findRequiredViewAsType(source, R.id.txt_order_mileage, "field 'txtOrderMileage'", TextView.class);
    target.txtOrderMileageMoney = Utils.findRequiredViewAsType(source, R.id.txt_order_mileageMoney, "field 'txtOrderMileageMoney'", TextView.class);
    target.txtOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'txtOrderTime'", TextView.class);
    target.txtOrderTimeMoney = Utils.findRequiredViewAsType(source, R.id.txt_order_timeMoney, "field 'txtOrderTimeMoney'", TextView.class);
    target.txtOrderYhj = Utils.findRequiredViewAsType(source, R.id.txt_order_yhj, "field 'txtOrderYhj'", TextView.class);
    target.txtOrderMaxMoney = Utils.findRequiredViewAsType(source, R.id.txt_order_maxMoney, "field 'txtOrderMaxMoney'", TextView.class);
    target.txtHuancheSdewPrice = Utils.findRequiredViewAsType(source, R.id.txt_huanche_sdewPrice, "field 'txtHuancheSdewPrice'", TextView.class);
    target.txtOrderHuancheAddress = Utils.findRequiredViewAsType(source, R.id.txt_order_huancheAddress, "field 'txtOrderHuancheAddress'", TextView.class);
    // img_order_suoche is both a field and a click source, so it is found once as a plain View,
    // cast for the field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.img_order_suoche, "field 'imgOrderSuoche' and method 'onViewClicked'");
    target.imgOrderSuoche = Utils.castView(view, R.id.img_order_suoche, "field 'imgOrderSuoche'", ImageView.class);
    viewImgOrderSuoche = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main looper, so
    // a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtOrderLcfgzrMileage = Utils.findRequiredViewAsType(source, R.id.txt_order_lcfgzr_mileage, "field 'txtOrderLcfgzrMileage'", TextView.class);
    target.txtOrderLcfgzrKmPrice = Utils.findRequiredViewAsType(source, R.id.txt_order_lcfgzr_kmPrice, "field 'txtOrderLcfgzrKmPrice'", TextView.class);
    target.txtOrderLcfJjrMileage = Utils.findRequiredViewAsType(source, R.id.txt_order_lcfJjr_mileage, "field 'txtOrderLcfJjrMileage'", TextView.class);
    target.txtOrderLcfJjrKmPrice = Utils.findRequiredViewAsType(source, R.id.txt_order_lcfJjr_kmPrice, "field 'txtOrderLcfJjrKmPrice'", TextView.class);
    target.txtOrderYsfGzrMileage = Utils.findRequiredViewAsType(source, R.id.txt_order_ysfGzr_mileage, "field 'txtOrderYsfGzrMileage'", TextView.class);
    target.txtOrderYsfGzrKmPrice = Utils.findRequiredViewAsType(source, R.id.txt_order_ysfGzr_kmPrice, "field 'txtOrderYsfGzrKmPrice'", TextView.class);
    target.txtOrderYsfJjrMileage = Utils.findRequiredViewAsType(source, R.id.txt_order_ysfJjr_mileage, "field 'txtOrderYsfJjrMileage'", TextView.class);
    target.txtOrderYsfJjrKmPrice = Utils.findRequiredViewAsType(source, R.id.txt_order_ysfJjr_kmPrice, "field 'txtOrderYsfJjrKmPrice'", TextView.class);
    target.txtHuanchePickPrice = Utils.findRequiredViewAsType(source, R.id.txt_huanche_pickPrice, "field 'txtHuanchePickPrice'", TextView.class);
    target.swipeLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
    // The next three views only deliver clicks, so they are stored here for unbind and not on the
    // target.
    view = Utils.findRequiredView(source, R.id.linear_yhj_click, "method 'onViewClicked'");
    viewLinearYhjClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
    viewLayoutPublicBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_xiugaiwangdian_click, "method 'onViewClicked'");
    viewLinearXiugaiwangdianClick = view;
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
    // Reading the field into a local first lets a repeated unbind fail fast with
    // IllegalStateException instead of a NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtPublic = null;
    target.txtSeve = null;
    target.txtOrderMileage = null;
    target.txtOrderMileageMoney = null;
    target.txtOrderTime = null;
    target.txtOrderTimeMoney = null;
    target.txtOrderYhj = null;
    target.txtOrderMaxMoney = null;
    target.txtHuancheSdewPrice = null;
    target.txtOrderHuancheAddress = null;
    target.imgOrderSuoche = null;
    target.txtOrderLcfgzrMileage = null;
    target.txtOrderLcfgzrKmPrice = null;
    target.txtOrderLcfJjrMileage = null;
    target.txtOrderLcfJjrKmPrice = null;
    target.txtOrderYsfGzrMileage = null;
    target.txtOrderYsfGzrKmPrice = null;
    target.txtOrderYsfJjrMileage = null;
    target.txtOrderYsfJjrKmPrice = null;
    target.txtHuanchePickPrice = null;
    target.swipeLoadDataLayout = null;

    // The listeners capture the target, so they are cleared here; otherwise views that outlive the
    // activity would keep it reachable.
    viewImgOrderSuoche.setOnClickListener(null);
    viewImgOrderSuoche = null;
    viewLinearYhjClick.setOnClickListener(null);
    viewLinearYhjClick = null;
    viewLayoutPublicBack.setOnClickListener(null);
    viewLayoutPublicBack = null;
    viewLinearXiugaiwangdianClick.setOnClickListener(null);
    viewLinearXiugaiwangdianClick = null;

    // Cleared last so that the guard above rejects any later call.
    this.target = null;
  }
}
