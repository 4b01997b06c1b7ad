/*
 * Connects the views of Activity_Personal's layout to its fields, sends clicks on six views to its
 * onViewClicked, and undoes both in unbind. The constructor looks up each view by id in source and
 * casts it to the field's type. It keeps each clickable view in a private field so that unbind can
 * detach the listener later. Five LinearLayout rows and the layout_public_back view share one
 * handler, so onViewClicked has to tell them apart by view id. unbind can run only once per
 * instance; a second call throws because target is cleared at the end.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Activity_Personal_ViewBinding<T extends Activity_Personal> implements Unbinder {
  /**
   * The activity whose fields are filled here. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are held here, apart from target's fields, so unbind can still reach them to
   * remove listeners after it nulls target's fields. layoutPublicBackView has no matching field on
   * target at all.
   */
  private View linearTouxiangView;

  private View lineaXingmingView;

  private View linearChengweiView;

  private View linearPhoneView;

  private View linearYouxiangView;

  private View layoutPublicBackView;

  @UiThread
  public Activity_Personal_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView fails at bind time if the id is missing from source. The
    // description string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.linear_touxiang, "field 'linearTouxiang' and method 'onViewClicked'");
    target.linearTouxiang = Utils.castView(view, R.id.linear_touxiang, "field 'linearTouxiang'", LinearLayout.class);
    linearTouxiangView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one it has already
    // handled, so a fast double tap on a row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtXingming = Utils.findRequiredViewAsType(source, R.id.txt_xingming, "field 'txtXingming'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linea_xingming, "field 'lineaXingming' and method 'onViewClicked'");
    target.lineaXingming = Utils.castView(view, R.id.linea_xingming, "field 'lineaXingming'", LinearLayout.class);
    lineaXingmingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtChengwei = Utils.findRequiredViewAsType(source, R.id.txt_chengwei, "field 'txtChengwei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_chengwei, "field 'linearChengwei' and method 'onViewClicked'");
    target.linearChengwei = Utils.castView(view, R.id.linear_chengwei, "field 'linearChengwei'", LinearLayout.class);
    linearChengweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_phone, "field 'linearPhone' and method 'onViewClicked'");
    target.linearPhone = Utils.castView(view, R.id.linear_phone, "field 'linearPhone'", LinearLayout.class);
    linearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtYouxiang = Utils.findRequiredViewAsType(source, R.id.txt_youxiang, "field 'txtYouxiang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_youxiang, "field 'linearYouxiang' and method 'onViewClicked'");
    target.linearYouxiang = Utils.castView(view, R.id.linear_youxiang, "field 'linearYouxiang'", LinearLayout.class);
    linearYouxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are read by the activity only. No listener is attached, so unbind just
    // nulls them.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.txtXztx = Utils.findRequiredViewAsType(source, R.id.txt_xztx, "field 'txtXztx'", TextView.class);
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.txtYhqy = Utils.findRequiredViewAsType(source, R.id.txt_yhqy, "field 'txtYhqy'", TextView.class);
    // Only a listener is bound for this view. Because target has no field for it, unbind only
    // detaches the listener.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
    layoutPublicBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind would find target already null, so it throws instead of touching views that
    // have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearTouxiang = null;
    target.txtXingming = null;
    target.lineaXingming = null;
    target.txtChengwei = null;
    target.linearChengwei = null;
    target.txtPhone = null;
    target.linearPhone = null;
    target.txtYouxiang = null;
    target.linearYouxiang = null;
    target.profileImage = null;
    target.txtXztx = null;
    target.txtPublic = null;
    target.txtSeve = null;
    target.txtYhqy = null;

    // Listeners are removed because each anonymous listener holds target. A view that outlives the
    // activity would otherwise keep the activity reachable.
    linearTouxiangView.setOnClickListener(null);
    linearTouxiangView = null;
    lineaXingmingView.setOnClickListener(null);
    lineaXingmingView = null;
    linearChengweiView.setOnClickListener(null);
    linearChengweiView = null;
    linearPhoneView.setOnClickListener(null);
    linearPhoneView = null;
    linearYouxiangView.setOnClickListener(null);
    linearYouxiangView = null;
    layoutPublicBackView.setOnClickListener(null);
    layoutPublicBackView = null;

    this.target = null;
  }
}
