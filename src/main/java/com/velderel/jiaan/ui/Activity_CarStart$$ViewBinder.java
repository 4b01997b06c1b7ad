/*
 * Connects an Activity_CarStart instance to its layout views. bind creates an InnerUnbinder whose
 * constructor looks up each required view by id and stores it in the activity's fields. It also
 * attaches debouncing click listeners that all forward to the activity's onViewClicked. The
 * unbinder keeps the three clicked views itself, so unbind can detach their listeners after
 * clearing the activity's fields; calling unbind a second time throws IllegalStateException.
 */
package com.velderel.jiaan.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.velderel.jiaan.R;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.zhouwei.indicatorview.CircleIndicatorView;

public class Activity_CarStart$$ViewBinder<T extends Activity_CarStart> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the three clickable views from bind until unbind. A non-null target
   * doubles as the flag that the bindings are still live.
   */
  protected static class InnerUnbinder<T extends Activity_CarStart> implements Unbinder {
    protected T target;

    private View imgCarstartBackView;

    private View btnLjycView;

    private View btnYezuView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.baiduView = finder.findRequiredViewAsType(source, R.id.bmapView, "field 'baiduView'", MapView.class);
      view = finder.findRequiredView(source, R.id.img_carstart_back, "field 'imgCarstartBack' and method 'onViewClicked'");
      target.imgCarstartBack = (ImageView) finder.castView(view, R.id.img_carstart_back, "field 'imgCarstartBack'");
      imgCarstartBackView = view;
      // A DebouncingOnClickListener drops a click that follows another too quickly, so rapid taps
      // on the back icon reach onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.txtCarstartQucheAddress = finder.findRequiredViewAsType(source, R.id.txt_carstart_qucheAddress, "field 'txtCarstartQucheAddress'", TextView.class);
      target.txtCarstartHuancheAddress = finder.findRequiredViewAsType(source, R.id.txt_carstart_huancheAddress, "field 'txtCarstartHuancheAddress'", TextView.class);
      target.cvpCardetail = finder.findRequiredViewAsType(source, R.id.cvp_cardetail, "field 'cvpCardetail'", MapcarViewpager.class);
      target.switchView = finder.findRequiredViewAsType(source, R.id.switch_view, "field 'switchView'", ShSwitchView.class);
      view = finder.findRequiredView(source, R.id.btn_ljyc, "field 'btnLjyc' and method 'onViewClicked'");
      target.btnLjyc = (Button) finder.castView(view, R.id.btn_ljyc, "field 'btnLjyc'");
      btnLjycView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.indicatorView = finder.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", CircleIndicatorView.class);
      // btn_yezu has no field in the activity. It is looked up only to receive the click listener,
      // so its view is referenced only by this unbinder.
      view = finder.findRequiredView(source, R.id.btn_yezu, "method 'onViewClicked'");
      btnYezuView = view;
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
      // A null target means unbind already ran, so a repeat call fails here instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.baiduView = null;
      target.imgCarstartBack = null;
      target.txtCarstartQucheAddress = null;
      target.txtCarstartHuancheAddress = null;
      target.cvpCardetail = null;
      target.switchView = null;
      target.btnLjyc = null;
      target.indicatorView = null;

      // Listeners are removed through the views kept in this class, because btn_yezu cannot be
      // reached through the activity's fields and the other fields were just nulled.
      imgCarstartBackView.setOnClickListener(null);
      imgCarstartBackView = null;
      btnLjycView.setOnClickListener(null);
      btnLjycView = null;
      btnYezuView.setOnClickListener(null);
      btnYezuView = null;

      // Clearing target last is what makes the check at the top reject a second unbind.
      this.target = null;
    }
  }
}
