/*
 * Binds the views of BaseFragmentActivity's layout to its fields and later releases them, in the
 * ButterKnife binding pattern. The constructor looks up each of the seventeen views by id under
 * the given root view and casts it to the field's type. unbind then sets those same fields to null
 * and drops the reference to the activity. The two lists must stay in step: a field added to one
 * needs the matching line in the other.
 */
package com.velderel.jiaan.ui.overt_map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.velderel.jiaan.scwang.wave.MultiWaveHeader;
import com.gongwen.marqueen.SimpleMarqueeView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by BaseFragmentActivity, so a binding for a subclass can extend this one and still
 * assign these fields.
 */
public class BaseFragmentActivity_ViewBinding<T extends BaseFragmentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaseFragmentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view is not of the given class. The quoted field name goes into that message.
    target.layoutPublicBack = Utils.findRequiredViewAsType(source, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    target.simpleMarqueeView = Utils.findRequiredViewAsType(source, R.id.simpleMarqueeView, "field 'simpleMarqueeView'", SimpleMarqueeView.class);
    target.relativeSimpleMarquee = Utils.findRequiredViewAsType(source, R.id.relative_simpleMarquee, "field 'relativeSimpleMarquee'", RelativeLayout.class);
    target.drawerIndicator = Utils.findRequiredViewAsType(source, R.id.drawer_indicator, "field 'drawerIndicator'", ImageView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtHome = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'txtHome'", TextView.class);
    target.imgXiaoxi = Utils.findRequiredViewAsType(source, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.layoutPublicImg = Utils.findRequiredViewAsType(source, R.id.layout_public_img, "field 'layoutPublicImg'", RelativeLayout.class);
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", LinearLayout.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_userName, "field 'txtUserName'", TextView.class);
    target.txtLogin = Utils.findRequiredViewAsType(source, R.id.txt_login, "field 'txtLogin'", TextView.class);
    target.linearOnTel = Utils.findRequiredViewAsType(source, R.id.linear_onTel, "field 'linearOnTel'", LinearLayout.class);
    target.waveHeader = Utils.findRequiredViewAsType(source, R.id.waveHeader, "field 'waveHeader'", MultiWaveHeader.class);
  }

  /**
   * Subclass bindings that override unbind are marked as required to call this one, so these
   * fields are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the null check catch a second call: after the first
    // unbind, this.target is null, so calling again throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutPublicBack = null;
    target.simpleMarqueeView = null;
    target.relativeSimpleMarquee = null;
    target.drawerIndicator = null;
    target.drawerLayout = null;
    target.imgBack = null;
    target.txtPublic = null;
    target.txtHome = null;
    target.imgXiaoxi = null;
    target.txtSeve = null;
    target.layoutPublicImg = null;
    target.layoutLogin = null;
    target.profileImage = null;
    target.txtUserName = null;
    target.txtLogin = null;
    target.linearOnTel = null;
    target.waveHeader = null;

    this.target = null;
  }
}
