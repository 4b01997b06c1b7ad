/*
 * Binds the views of a BaseFragmentMap layout into the target's fields and clears them again. The
 * constructor finds each view by resource id inside the given source view and stores it in the
 * matching field. unbind sets each of those fields back to null and drops the target reference, so
 * it can succeed only once per binding object.
 */
package com.velderel.jiaan.ui.overt_map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.amap.api.maps.TextureMapView;
import com.velderel.jiaan.R;
import com.ganxin.library.SwipeLoadDataLayout;
import com.gongwen.marqueen.SimpleMarqueeView;

/**
 * T is bounded by BaseFragmentMap, so a subclass of that page can use this binding. The fields are
 * assigned directly, so they must stay non-private in the target.
 */
public class BaseFragmentMap_ViewBinding<T extends BaseFragmentMap> implements Unbinder {
  /**
   * This reference is held until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Each required lookup throws with the field name in its message if the id is not found under
   * source or the view has another type. A layout change that drops or retypes one of these views
   * therefore fails here, not later as a null reference.
   */
  @UiThread
  public BaseFragmentMap_ViewBinding(T target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", TextureMapView.class);
    target.rlFastrentcar = Utils.findRequiredViewAsType(source, R.id.rl_fastrentcar, "field 'rlFastrentcar'", RelativeLayout.class);
    target.imgRefurbish = Utils.findRequiredViewAsType(source, R.id.img_refurbish, "field 'imgRefurbish'", ImageView.class);
    target.imgPropose = Utils.findRequiredViewAsType(source, R.id.img_propose, "field 'imgPropose'", ImageView.class);
    target.pubBtn = Utils.findRequiredViewAsType(source, R.id.pub_btn, "field 'pubBtn'", TextView.class);
    target.rlTopLocation = Utils.findRequiredViewAsType(source, R.id.rl_top_location, "field 'rlTopLocation'", RelativeLayout.class);
    target.btnYc = Utils.findRequiredViewAsType(source, R.id.btn_yc, "field 'btnYc'", RelativeLayout.class);
    target.swipeLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
    // These three views are stored as plain View, so no type is checked for them.
    target.vHelpIcon = Utils.findRequiredView(source, R.id.v_help_icon, "field 'vHelpIcon'");
    target.vHelpPoint = Utils.findRequiredView(source, R.id.v_help_point, "field 'vHelpPoint'");
    target.popRaw = Utils.findRequiredView(source, R.id.pop_raw, "field 'popRaw'");
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rlHelp = Utils.findRequiredViewAsType(source, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    target.simpleMarqueeView = Utils.findRequiredViewAsType(source, R.id.simpleMarqueeView, "field 'simpleMarqueeView'", SimpleMarqueeView.class);
    target.imgYqzc = Utils.findRequiredViewAsType(source, R.id.img_yqzc, "field 'imgYqzc'", ImageView.class);
    target.textLicence = Utils.findRequiredViewAsType(source, R.id.text_licence, "field 'textLicence'", TextView.class);
    target.linearYc = Utils.findRequiredViewAsType(source, R.id.linear_yc, "field 'linearYc'", LinearLayout.class);
    target.relativeLocation = Utils.findRequiredViewAsType(source, R.id.relative_location, "field 'relativeLocation'", RelativeLayout.class);
    target.txtMainJuli = Utils.findRequiredViewAsType(source, R.id.txt_main_juli, "field 'txtMainJuli'", TextView.class);
    target.ivFastrentcar = Utils.findRequiredViewAsType(source, R.id.iv_fastrentcar, "field 'ivFastrentcar'", ImageView.class);
    target.attCardView = Utils.findRequiredViewAsType(source, R.id.attestationView_click, "field 'attCardView'", CardView.class);
    target.superTextView = Utils.findRequiredViewAsType(source, R.id.superText, "field 'superTextView'", SuperTextView.class);
  }

  /**
   * CallSuper means any subclass that binds more views must call this method, so these fields are
   * cleared as well.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated call finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the target no longer references any of these views, so they can be
    // collected while the page object still exists.
    target.mapView = null;
    target.rlFastrentcar = null;
    target.imgRefurbish = null;
    target.imgPropose = null;
    target.pubBtn = null;
    target.rlTopLocation = null;
    target.btnYc = null;
    target.swipeLoadDataLayout = null;
    target.vHelpIcon = null;
    target.vHelpPoint = null;
    target.popRaw = null;
    target.rlContent = null;
    target.rlHelp = null;
    target.simpleMarqueeView = null;
    target.imgYqzc = null;
    target.textLicence = null;
    target.linearYc = null;
    target.relativeLocation = null;
    target.txtMainJuli = null;
    target.ivFastrentcar = null;
    target.attCardView = null;
    target.superTextView = null;

    this.target = null;
  }
}
