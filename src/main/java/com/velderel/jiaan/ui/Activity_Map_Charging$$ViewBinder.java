/*
 * Connects an Activity_Map_Charging instance to the views in its layout. The inner unbinder's
 * constructor looks up each view by id, stores it in the target's fields and attaches click
 * listeners that forward to target.onViewClicked. unbind reverses this by clearing the fields and
 * detaching the listeners. bind only creates the unbinder, so all the lookup work happens in that
 * constructor. The unbinder keeps the target and the two clickable views until it is released, and
 * it can be released once.
 */
package com.velderel.jiaan.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.velderel.jiaan.R;

public class Activity_Map_Charging$$ViewBinder<T extends Activity_Map_Charging> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every view is resolved against source through the given Finder.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends Activity_Map_Charging> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener; the same view is also stored in the target's
     * layoutNavigation field.
     */
    private View layoutNavigationView;

    private View layoutPublicBackView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.bmapView = finder.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
      View view;
      // One lookup serves both the field and the click handler, so the description names both in
      // the error raised when the id is missing.
      view = finder.findRequiredView(source, R.id.layout_navigation, "field 'layoutNavigation' and method 'onViewClicked'");
      target.layoutNavigation = (LinearLayout) finder.castView(view, R.id.layout_navigation, "field 'layoutNavigation'");
      layoutNavigationView = view;
      // The debouncing listener drops a click that comes too soon after another, then calls
      // onViewClicked, which switches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.txtFast = finder.findRequiredViewAsType(source, R.id.txt_fast, "field 'txtFast'", TextView.class);
      target.txtTrickle = finder.findRequiredViewAsType(source, R.id.txt_trickle, "field 'txtTrickle'", TextView.class);
      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
      target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
      target.txtChargingAddrees = finder.findRequiredViewAsType(source, R.id.txt_charging_addrees, "field 'txtChargingAddrees'", TextView.class);
      // The back layout gets a listener but no target field, so this is the only reference to it.
      view = finder.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
      layoutPublicBackView = view;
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
      // A second call to unbind finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.bmapView = null;
      target.layoutNavigation = null;
      target.txtFast = null;
      target.txtTrickle = null;
      target.txtPublic = null;
      target.txtSeve = null;
      target.txtChargingAddrees = null;

      layoutNavigationView.setOnClickListener(null);
      layoutNavigationView = null;
      layoutPublicBackView.setOnClickListener(null);
      layoutPublicBackView = null;

      this.target = null;
    }
  }
}
