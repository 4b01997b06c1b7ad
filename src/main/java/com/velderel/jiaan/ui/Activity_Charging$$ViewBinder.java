/*
 * Connects an Activity_Charging instance to its layout. bind creates an InnerUnbinder whose
 * constructor finds each required view in source, casts it and stores it into the target's fields,
 * and attaches a debouncing click listener that forwards every tap to target.onViewClicked. Views
 * that receive a listener are also kept in this object's own fields, so unbind can later clear the
 * target's fields, detach each listener and drop those views. All binding happens inside the
 * constructor, and unbind may run only once per binding.
 */
package com.velderel.jiaan.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velderel.jiaan.R;
import com.velderel.jiaan.view.ArcProgress;

/**
 * The returned Unbinder is the only handle for undoing this binding, so the caller must keep it
 * and call unbind when the views go away.
 */
public class Activity_Charging$$ViewBinder<T extends Activity_Charging> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target until unbind clears it; a null target is how a second unbind is detected.
   */
  protected static class InnerUnbinder<T extends Activity_Charging> implements Unbinder {
    protected T target;

    /**
     * Each of these eight fields keeps a view that got a click listener so unbind can detach it.
     * imgChargingQuchongdianView and layoutPublicImgView have no matching field on the target, so
     * these fields are the only references to them.
     */
    private View btnChargingDaohangView;

    private View btnChargingUpdateWDView;

    private View txtChargingOpenView;

    private View txtChargingCloseView;

    private View btnChargingHuancheView;

    private View layoutPublicBackView;

    private View imgChargingQuchongdianView;

    private View layoutPublicImgView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType looks the id up in source and casts it in one step; the quoted text
      // names the field in the error ButterKnife raises if the view is absent or of the wrong
      // type.
      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
      target.imgXiaoxi = finder.findRequiredViewAsType(source, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
      target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
      // A view that is both a field and a click target is fetched once as a plain View, cast
      // separately for the field, and kept uncast for the listener bookkeeping.
      View view = finder.findRequiredView(source, R.id.btn_charging_daohang, "field 'btnChargingDaohang' and method 'onViewClicked'");
      target.btnChargingDaohang = (Button) finder.castView(view, R.id.btn_charging_daohang, "field 'btnChargingDaohang'");
      btnChargingDaohangView = view;
      // All eight listeners call the same onViewClicked, which tells the taps apart by view id;
      // the debouncing base class collapses rapid repeat taps into one doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_charging_updateWD, "field 'btnChargingUpdateWD' and method 'onViewClicked'");
      target.btnChargingUpdateWD = (Button) finder.castView(view, R.id.btn_charging_updateWD, "field 'btnChargingUpdateWD'");
      btnChargingUpdateWDView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.txt_charging_open, "field 'txtChargingOpen' and method 'onViewClicked'");
      target.txtChargingOpen = (TextView) finder.castView(view, R.id.txt_charging_open, "field 'txtChargingOpen'");
      txtChargingOpenView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.txt_charging_close, "field 'txtChargingClose' and method 'onViewClicked'");
      target.txtChargingClose = (TextView) finder.castView(view, R.id.txt_charging_close, "field 'txtChargingClose'");
      txtChargingCloseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_charging_huanche, "field 'btnChargingHuanche' and method 'onViewClicked'");
      target.btnChargingHuanche = (Button) finder.castView(view, R.id.btn_charging_huanche, "field 'btnChargingHuanche'");
      btnChargingHuancheView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // These display-only views get no listener, so unbind only has to null their target fields.
      target.txtChargingLicheng = finder.findRequiredViewAsType(source, R.id.txt_charging_licheng, "field 'txtChargingLicheng'", TextView.class);
      target.txtChargingShijian = finder.findRequiredViewAsType(source, R.id.txt_charging_shijian, "field 'txtChargingShijian'", TextView.class);
      target.txtChargingFeiyong = finder.findRequiredViewAsType(source, R.id.txt_charging_feiyong, "field 'txtChargingFeiyong'", TextView.class);
      target.txtChargingCdzAddress = finder.findRequiredViewAsType(source, R.id.txt_charging_cdzAddress, "field 'txtChargingCdzAddress'", TextView.class);
      target.mArcProgress = finder.findRequiredViewAsType(source, R.id.arc_progress, "field 'mArcProgress'", ArcProgress.class);
      view = finder.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
      target.layoutPublicBack = (RelativeLayout) finder.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'");
      layoutPublicBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.imgBack = finder.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
      target.txtChargingBjmp = finder.findRequiredViewAsType(source, R.id.txt_charging_bjmp, "field 'txtChargingBjmp'", TextView.class);
      // Only a click listener is wired here; the description mentions no field because the target
      // has none for this id.
      view = finder.findRequiredView(source, R.id.img_charging_quchongdian, "method 'onViewClicked'");
      imgChargingQuchongdianView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_public_img, "method 'onViewClicked'");
      layoutPublicImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Reading the field into a local first lets the null check reject a second unbind before any
      // field is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the target's view fields keeps the activity from pointing at views that belong to
      // a torn-down layout.
      target.txtPublic = null;
      target.imgXiaoxi = null;
      target.txtSeve = null;
      target.btnChargingDaohang = null;
      target.btnChargingUpdateWD = null;
      target.txtChargingOpen = null;
      target.txtChargingClose = null;
      target.btnChargingHuanche = null;
      target.txtChargingLicheng = null;
      target.txtChargingShijian = null;
      target.txtChargingFeiyong = null;
      target.txtChargingCdzAddress = null;
      target.mArcProgress = null;
      target.layoutPublicBack = null;
      target.imgBack = null;
      target.txtChargingBjmp = null;

      // Each listener is an anonymous class that captures target, so clearing it stops the view
      // from keeping the activity reachable.
      btnChargingDaohangView.setOnClickListener(null);
      btnChargingDaohangView = null;
      btnChargingUpdateWDView.setOnClickListener(null);
      btnChargingUpdateWDView = null;
      txtChargingOpenView.setOnClickListener(null);
      txtChargingOpenView = null;
      txtChargingCloseView.setOnClickListener(null);
      txtChargingCloseView = null;
      btnChargingHuancheView.setOnClickListener(null);
      btnChargingHuancheView = null;
      layoutPublicBackView.setOnClickListener(null);
      layoutPublicBackView = null;
      imgChargingQuchongdianView.setOnClickListener(null);
      imgChargingQuchongdianView = null;
      layoutPublicImgView.setOnClickListener(null);
      layoutPublicImgView = null;

      // Cleared last, so the already-cleared check only trips once everything above has run.
      this.target = null;
    }
  }
}
