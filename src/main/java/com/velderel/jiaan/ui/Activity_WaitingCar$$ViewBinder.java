/*
 * Connects the waiting-car screen's views to their fields and routes clicks on six views to the
 * screen's single onViewClicked handler. The constructor looks up each required view from the
 * source, casts it, stores it on the target, and attaches a debouncing click listener where a
 * handler is bound. Every listener-bearing view is also kept in a private field so that unbind can
 * detach it. unbind must be called at most once: it clears the target's view fields and the
 * listeners, then drops the target.
 */
package com.velderel.jiaan.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.velderel.jiaan.R;
import com.velderel.jiaan.swipebtn.SwipeButton;
import com.velderel.jiaan.view.CustomSlideToUnlockView;

/**
 * Entry point for binding: each bind call creates a fresh InnerUnbinder, which does all lookups at
 * once and is the handle the caller later uses to release them.
 */
public class Activity_WaitingCar$$ViewBinder<T extends Activity_WaitingCar> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target and the clickable views so that unbind can undo exactly what the
   * constructor set up; a null target marks the bindings as already released.
   */
  protected static class InnerUnbinder<T extends Activity_WaitingCar> implements Unbinder {
    protected T target;

    /**
     * Each of these six fields keeps one view that received a click listener, including the three
     * views (btn_openCar, layout_public_img, layout_public_back) that have no field on the target,
     * so their listeners can still be removed.
     */
    private View view2131755550;

    private View view2131755546;

    private View view2131755555;

    private View view2131755554;

    private View view2131755885;

    private View view2131755879;

    /**
     * Lookups run in order; findRequiredView and findRequiredViewAsType are required lookups, and
     * the quoted strings name the field or method being bound so a failed lookup or cast can
     * report which binding broke.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.slideToUnlock = finder.findRequiredViewAsType(source, R.id.slide_to_unlock, "field 'slideToUnlock'", CustomSlideToUnlockView.class);
      target.imgXiaoxi = finder.findRequiredViewAsType(source, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
      target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
      target.baiduView = finder.findRequiredViewAsType(source, R.id.bmapView, "field 'baiduView'", MapView.class);
      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
      target.waitingcarCarImg = finder.findRequiredViewAsType(source, R.id.waitingcar_carImg, "field 'waitingcarCarImg'", ImageView.class);
      target.waitingcarTxtBrand = finder.findRequiredViewAsType(source, R.id.waitingcar_txt_brand, "field 'waitingcarTxtBrand'", TextView.class);
      target.waitingcarTxtLicense = finder.findRequiredViewAsType(source, R.id.waitingcar_txt_License, "field 'waitingcarTxtLicense'", TextView.class);
      target.waitingcarTxtMileage = finder.findRequiredViewAsType(source, R.id.waitingcar_txt_Mileage, "field 'waitingcarTxtMileage'", TextView.class);
      target.waitingcarTxtQuche = finder.findRequiredViewAsType(source, R.id.waitingcar_txt_quche, "field 'waitingcarTxtQuche'", TextView.class);
      target.waitingcarTxtHuanche = finder.findRequiredViewAsType(source, R.id.waitingcar_txt_huanche, "field 'waitingcarTxtHuanche'", TextView.class);
      target.waitingcarImgNavigation = finder.findRequiredViewAsType(source, R.id.waitingcar_img_navigation, "field 'waitingcarImgNavigation'", ImageView.class);
      // The same view is both stored on the target and given a click listener, so it is fetched
      // once as a plain View and then cast for the field.
      view = finder.findRequiredView(source, R.id.linear_Clickdel, "field 'linear_Clickdel' and method 'onViewClicked'");
      target.linear_Clickdel = finder.castView(view, R.id.linear_Clickdel, "field 'linear_Clickdel'");
      view2131755550 = view;
      // DebouncingOnClickListener passes clicks to doClick while filtering rapid repeats, so a
      // double tap does not fire onViewClicked twice; every click handler forwards the clicked
      // view, and the target tells the six apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.waitingcarWaittime = finder.findRequiredViewAsType(source, R.id.waitingcar_waittime, "field 'waitingcarWaittime'", TextView.class);
      target.swipeNoState = finder.findRequiredViewAsType(source, R.id.swipeNoState, "field 'swipeNoState'", SwipeButton.class);
      view = finder.findRequiredView(source, R.id.linear_waiting_dh, "field 'linearWaitingDh' and method 'onViewClicked'");
      target.linearWaitingDh = finder.castView(view, R.id.linear_waiting_dh, "field 'linearWaitingDh'");
      view2131755546 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
      target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
      view2131755555 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Only a listener is needed here, so the view is kept in the local field without being
      // assigned to the target.
      view = finder.findRequiredView(source, R.id.btn_openCar, "method 'onViewClicked'");
      view2131755554 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_public_img, "method 'onViewClicked'");
      view2131755885 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
      view2131755879 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Reads the target into a local first so the null check and all clears act on the same
     * reference.
     */
    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws rather than silently running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.slideToUnlock = null;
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
      target.swipeNoState = null;
      target.linearWaitingDh = null;
      target.btnClose = null;

      // Removing each listener and then dropping the view reference stops the anonymous listeners,
      // which capture the target, from keeping the screen alive after unbind.
      view2131755550.setOnClickListener(null);
      view2131755550 = null;
      view2131755546.setOnClickListener(null);
      view2131755546 = null;
      view2131755555.setOnClickListener(null);
      view2131755555 = null;
      view2131755554.setOnClickListener(null);
      view2131755554 = null;
      view2131755885.setOnClickListener(null);
      view2131755885 = null;
      view2131755879.setOnClickListener(null);
      view2131755879 = null;

      // Clearing the target last is what makes any later unbind call hit the exception above.
      this.target = null;
    }
  }
}
