/*
 * Connects an Activity_HuanChe instance to its layout. The constructor looks up nineteen required
 * views in the source through the Finder and stores them in the activity's fields. It also
 * attaches debounced click listeners to four views, and each of them forwards to
 * target.onViewClicked. The unbinder keeps its own references to those four clickable views so
 * that unbind can detach their listeners later. unbind nulls each field it set, clears the
 * listeners and then drops the target, so a second call throws.
 */
package com.velderel.jiaan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velderel.jiaan.R;

/**
 * bind does no lookups itself: it creates an InnerUnbinder, whose constructor does all the work,
 * and returns it so the binding can later be undone through the Unbinder.
 */
public class Activity_HuanChe$$ViewBinder<T extends com.velderel.jiaan.ui.Activity_HuanChe> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity and the four views that carry listeners; a non-null target is the
   * only marker that the bindings are still live.
   */
  protected static class InnerUnbinder<T extends com.velderel.jiaan.ui.Activity_HuanChe> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove this view's listener; views that get no listener need no such
     * field, because unbind clears only their target fields.
     */
    private View imgOrderSuocheView;
    private View linearYhjClickView;
    private View layoutPublicBackView;
    private View linearXiugaiwangdianClickView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup fails if the id is absent from the source or the view is not a TextView;
      // the quoted description is the name used in that failure's message.
      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
      target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
      target.txtOrderMileage = finder.findRequiredViewAsType(source, R.id.txt_order_mileage, "field 'txtOrderMileage'", TextView.class);
      target.txtOrderMileageMoney = finder.findRequiredViewAsType(source, R.id.txt_order_mileageMoney, "field 'txtOrderMileageMoney'", TextView.class);
      target.txtOrderTime = finder.findRequiredViewAsType(source, R.id.txt_order_time, "field 'txtOrderTime'", TextView.class);
      target.txtOrderTimeMoney = finder.findRequiredViewAsType(source, R.id.txt_order_timeMoney, "field 'txtOrderTimeMoney'", TextView.class);
      target.txtOrderYhj = finder.findRequiredViewAsType(source, R.id.txt_order_yhj, "field 'txtOrderYhj'", TextView.class);
      target.txtOrderMaxMoney = finder.findRequiredViewAsType(source, R.id.txt_order_maxMoney, "field 'txtOrderMaxMoney'", TextView.class);
      target.txtHuancheSdewPrice = finder.findRequiredViewAsType(source, R.id.txt_huanche_sdewPrice, "field 'txtHuancheSdewPrice'", TextView.class);
      target.txtOrderHuancheAddress = finder.findRequiredViewAsType(source, R.id.txt_order_huancheAddress, "field 'txtOrderHuancheAddress'", TextView.class);
      // This view is both a field and a click target, so it is fetched untyped first, then cast
      // for the field, and the raw View is kept for the listener.
      view = finder.findRequiredView(source, R.id.img_order_suoche, "field 'imgOrderSuoche' and method 'onViewClicked'");
      target.imgOrderSuoche = (ImageView) finder.castView(view, R.id.img_order_suoche, "field 'imgOrderSuoche'");
      imgOrderSuocheView = view;
      // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so
      // rapid taps on the same button reach onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.txtOrderLcfgzrMileage = finder.findRequiredViewAsType(source, R.id.txt_order_lcfgzr_mileage, "field 'txtOrderLcfgzrMileage'", TextView.class);
      target.txtOrderLcfgzrKmPrice = finder.findRequiredViewAsType(source, R.id.txt_order_lcfgzr_kmPrice, "field 'txtOrderLcfgzrKmPrice'", TextView.class);
      target.txtOrderLcfJjrMileage = finder.findRequiredViewAsType(source, R.id.txt_order_lcfJjr_mileage, "field 'txtOrderLcfJjrMileage'", TextView.class);
      target.txtOrderLcfJjrKmPrice = finder.findRequiredViewAsType(source, R.id.txt_order_lcfJjr_kmPrice, "field 'txtOrderLcfJjrKmPrice'", TextView.class);
      target.txtOrderYsfGzrMileage = finder.findRequiredViewAsType(source, R.id.txt_order_ysfGzr_mileage, "field 'txtOrderYsfGzrMileage'", TextView.class);
      target.txtOrderYsfGzrKmPrice = finder.findRequiredViewAsType(source, R.id.txt_order_ysfGzr_kmPrice, "field 'txtOrderYsfGzrKmPrice'", TextView.class);
      target.txtOrderYsfJjrMileage = finder.findRequiredViewAsType(source, R.id.txt_order_ysfJjr_mileage, "field 'txtOrderYsfJjrMileage'", TextView.class);
      target.txtOrderYsfJjrKmPrice = finder.findRequiredViewAsType(source, R.id.txt_order_ysfJjr_kmPrice, "field 'txtOrderYsfJjrKmPrice'", TextView.class);
      // This view has no field on the target; it is looked up only to carry the click listener,
      // and its description names just the method for any error.
      view = finder.findRequiredView(source, R.id.linear_yhj_click, "method 'onViewClicked'");
      linearYhjClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
      layoutPublicBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.linear_xiugaiwangdian_click, "method 'onViewClicked'");
      linearXiugaiwangdianClickView = view;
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
      // A null target means unbind already ran, so a second call fails loudly instead of touching
      // released views.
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

      // Listeners are cleared before the references are dropped so that the views stop holding the
      // anonymous listeners, each of which captures the target activity.
      imgOrderSuocheView.setOnClickListener(null);
      imgOrderSuocheView = null;
      linearYhjClickView.setOnClickListener(null);
      linearYhjClickView = null;
      layoutPublicBackView.setOnClickListener(null);
      layoutPublicBackView = null;
      linearXiugaiwangdianClickView.setOnClickListener(null);
      linearXiugaiwangdianClickView = null;

      // Clearing target last marks this unbinder as spent for the check at the top of unbind.
      this.target = null;
    }
  }
}
