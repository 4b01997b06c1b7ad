/*
 * Fills and clears the view fields of GiftIntegraListActivity. The constructor looks up each view
 * by id inside source and stores it, cast to the field's type, on the target. unbind sets every
 * one of those fields back to null and then drops the target itself, so a binding can be released
 * only once.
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

public class GiftIntegraListActivity_ViewBinding<T extends GiftIntegraListActivity> implements Unbinder {
  /**
   * Held until unbind; null here means the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public GiftIntegraListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches by id within source; the quoted field text is used only in the message
    // thrown when the view is absent or of another type.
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
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the activity stop referring to its views once unbound.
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
    target.nodata = null;

    // Marks this binding as cleared for the check above.
    this.target = null;
  }
}
