/*
 * Connects the views of an inflated layout to the fields of a UserIntegralListActivity, and later
 * clears them. The constructor finds each view by id inside the given source view, checks its type
 * and stores it in the matching field of the target. unbind sets those same fields to null and
 * drops the target, so each binding can be cleared only once. Only fields are bound here; no click
 * handlers are attached.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class UserIntegralListActivity_ViewBinding<T extends UserIntegralListActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  @UiThread
  public UserIntegralListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another class.
    // The quoted text names the field in that error message.
    target.drawerIndicator = Utils.findRequiredViewAsType(source, R.id.drawer_indicator, "field 'drawerIndicator'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.layoutPublicBack = Utils.findRequiredViewAsType(source, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtHome = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'txtHome'", TextView.class);
    target.layoutPublicText = Utils.findRequiredViewAsType(source, R.id.layout_public_text, "field 'layoutPublicText'", RelativeLayout.class);
    target.imgXiaoxi = Utils.findRequiredViewAsType(source, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.layoutPublicImg = Utils.findRequiredViewAsType(source, R.id.layout_public_img, "field 'layoutPublicImg'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.drawerIndicator = null;
    target.imgBack = null;
    target.layoutPublicBack = null;
    target.txtPublic = null;
    target.txtHome = null;
    target.layoutPublicText = null;
    target.imgXiaoxi = null;
    target.txtSeve = null;
    target.layoutPublicImg = null;
    target.title = null;
    target.recyclerView = null;
    target.twinklingRefreshLayout = null;

    // Releasing the target lets the activity be collected even if this binding object is still
    // referenced.
    this.target = null;
  }
}
