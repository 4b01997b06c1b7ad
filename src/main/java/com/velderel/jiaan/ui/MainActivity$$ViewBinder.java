/*
 * Binds MainActivity's view fields to views looked up by id in the given source through Butter
 * Knife's Finder. It also wires six of those views to the activity's onViewClicked through
 * debouncing click listeners. bind does no lookup itself: the InnerUnbinder constructor does all
 * of it at once, and the returned Unbinder undoes it. unbind first clears the activity's fields,
 * then removes the six listeners through views it kept for that purpose, and finally drops its own
 * target. A second unbind throws, so each binding can be undone only once.
 */
package com.velderel.jiaan.ui;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.velderel.jiaan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  /**
   * The returned Unbinder is the caller's only handle for clearing these bindings later.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity and the six clickable views, so unbind can still reach the listeners
   * after the activity's own fields have been nulled.
   */
  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these six fields holds the same view as the matching activity field and exists only
     * so unbind can detach its click listener.
     */
    private View imgChargingView;

    private View imgProposeView;

    private View pubBtnView;

    private View layoutPublicImgView;

    private View imgRefurbishView;

    private View rlTopLocationView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      // A non-null target is what marks this binding as live; unbind nulls it last and checks it
      // first.
      this.target = target;

      // findRequiredViewAsType finds the id in source and casts it to the class. Butter Knife's
      // required lookups fail rather than return null, and the quoted description names the field
      // in that failure message.
      target.baiduView = finder.findRequiredViewAsType(source, R.id.bmapView, "field 'baiduView'", MapView.class);
      View view;
      // Clickable views are found and cast in two steps, so the raw View can be kept for the
      // listener. The description names both the field and the handler method.
      view = finder.findRequiredView(source, R.id.img_charging, "field 'imgCharging' and method 'onViewClicked'");
      target.imgCharging = finder.castView(view, R.id.img_charging, "field 'imgCharging'");
      imgChargingView = view;
      // The listener captures the constructor's final target parameter rather than this.target.
      // Every clickable view forwards to the same onViewClicked, which must tell them apart by the
      // View it receives.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.img_propose, "field 'imgPropose' and method 'onViewClicked'");
      target.imgPropose = finder.castView(view, R.id.img_propose, "field 'imgPropose'");
      imgProposeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Views bound this way get a field only and no listener, so unbind has nothing of theirs to
      // detach.
      target.drawerIndicator = finder.findRequiredViewAsType(source, R.id.drawer_indicator, "field 'drawerIndicator'", ImageView.class);
      target.layoutPublicBack = finder.findRequiredViewAsType(source, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.pub_btn, "field 'pubBtn' and method 'onViewClicked'");
      target.pubBtn = finder.castView(view, R.id.pub_btn, "field 'pubBtn'");
      pubBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.drawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
      target.imgBack = finder.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
      target.txtHome = finder.findRequiredViewAsType(source, R.id.txt_home, "field 'txtHome'", TextView.class);
      target.imgXiaoxi = finder.findRequiredViewAsType(source, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
      target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
      target.layoutPublicText = finder.findRequiredViewAsType(source, R.id.layout_public_text, "field 'layoutPublicText'", RelativeLayout.class);
      // layoutPublicImg is the only layout-typed field among the clickable views; it follows the
      // same find, cast, keep and listen steps.
      view = finder.findRequiredView(source, R.id.layout_public_img, "field 'layoutPublicImg' and method 'onViewClicked'");
      target.layoutPublicImg = finder.castView(view, R.id.layout_public_img, "field 'layoutPublicImg'");
      layoutPublicImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.txtUserName = finder.findRequiredViewAsType(source, R.id.txt_userName, "field 'txtUserName'", TextView.class);
      target.txtLogin = finder.findRequiredViewAsType(source, R.id.txt_login, "field 'txtLogin'", TextView.class);
      target.layoutLogin = finder.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", LinearLayout.class);
      target.linearOntel = finder.findRequiredViewAsType(source, R.id.linear_onTel, "field 'linearOntel'", LinearLayout.class);
      target.btnYc = finder.findRequiredViewAsType(source, R.id.btn_yc, "field 'btnYc'", RelativeLayout.class);
      target.txtMainJuli = finder.findRequiredViewAsType(source, R.id.txt_main_juli, "field 'txtMainJuli'", TextView.class);
      target.profileImage = finder.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
      target.txtMainAddress = finder.findRequiredViewAsType(source, R.id.txt_main_address, "field 'txtMainAddress'", TextView.class);
      view = finder.findRequiredView(source, R.id.img_refurbish, "field 'imgRefurbish' and method 'onViewClicked'");
      target.imgRefurbish = finder.castView(view, R.id.img_refurbish, "field 'imgRefurbish'");
      imgRefurbishView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_top_location, "field 'rlTopLocation' and method 'onViewClicked'");
      target.rlTopLocation = finder.castView(view, R.id.rl_top_location, "field 'rlTopLocation'");
      rlTopLocationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The last three bindings end the constructor. A missing id anywhere above stops binding
      // partway, and no Unbinder is returned.
      target.ivFastrentcar = finder.findRequiredViewAsType(source, R.id.iv_fastrentcar, "field 'ivFastrentcar'", ImageView.class);
      target.rlFastrentcar = finder.findRequiredViewAsType(source, R.id.rl_fastrentcar, "field 'rlFastrentcar'", RelativeLayout.class);
      target.relativeLocation = finder.findRequiredViewAsType(source, R.id.relative_location, "field 'relativeLocation'", RelativeLayout.class);
    }

    /**
     * Nulls all 28 activity fields bound above, then clears the listeners on the six kept views,
     * then forgets the target.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind again after a successful call lands here, because the last step below set
      // this.target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.baiduView = null;
      target.imgCharging = null;
      target.imgPropose = null;
      target.drawerIndicator = null;
      target.layoutPublicBack = null;
      target.pubBtn = null;
      target.drawerLayout = null;
      target.recyclerview = null;
      target.imgBack = null;
      target.txtPublic = null;
      target.txtHome = null;
      target.imgXiaoxi = null;
      target.txtSeve = null;
      target.layoutPublicText = null;
      target.layoutPublicImg = null;
      target.txtUserName = null;
      target.txtLogin = null;
      target.layoutLogin = null;
      target.linearOntel = null;
      target.btnYc = null;
      target.txtMainJuli = null;
      target.profileImage = null;
      target.txtMainAddress = null;
      target.imgRefurbish = null;
      target.rlTopLocation = null;
      target.ivFastrentcar = null;
      target.rlFastrentcar = null;
      target.relativeLocation = null;

      // The listeners are removed through the kept views because the activity's fields were
      // already nulled above. Removing them also drops the listeners' captured reference to the
      // activity.
      imgChargingView.setOnClickListener(null);
      imgChargingView = null;
      imgProposeView.setOnClickListener(null);
      imgProposeView = null;
      pubBtnView.setOnClickListener(null);
      pubBtnView = null;
      layoutPublicImgView.setOnClickListener(null);
      layoutPublicImgView = null;
      imgRefurbishView.setOnClickListener(null);
      imgRefurbishView = null;
      rlTopLocationView.setOnClickListener(null);
      rlTopLocationView = null;

      // Done last, so an exception thrown partway through the steps above leaves the binding still
      // marked as live.
      this.target = null;
    }
  }
}
