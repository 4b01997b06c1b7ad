/*
 * Fills SplashActivity's view fields from the source view and wires clicks on the skip label and
 * the login button to the target's onViewClicked(View) through debouncing listeners. unbind,
 * allowed once, nulls those fields, removes both listeners and clears the target.
 */
package com.velderel.jiaan.ui.overt_splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.wang.avi.AVLoadingIndicatorView;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  /**
   * Only the two clickable views get holder fields, so that unbind can detach their listeners.
   */
  private View txtSplashOutView;

  private View btnSplashLoginView;

  @UiThread
  public SplashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_splash_out, "field 'txtSplashOut' and method 'onViewClicked'");
    target.txtSplashOut = Utils.castView(view, R.id.txt_splash_out, "field 'txtSplashOut'", TextView.class);
    txtSplashOutView = view;
    // Both click listeners call the same handler, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgSplashQidong = Utils.findRequiredViewAsType(source, R.id.img_splash_qidong, "field 'imgSplashQidong'", ImageView.class);
    target.txtSplashLocation = Utils.findRequiredViewAsType(source, R.id.txt_splash_location, "field 'txtSplashLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_splash_login, "field 'btnSplashLogin' and method 'onViewClicked'");
    target.btnSplashLogin = Utils.castView(view, R.id.btn_splash_login, "field 'btnSplashLogin'", Button.class);
    btnSplashLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ndicatorView = Utils.findRequiredViewAsType(source, R.id.ndicatorView, "field 'ndicatorView'", AVLoadingIndicatorView.class);
    target.txtSplash = Utils.findRequiredViewAsType(source, R.id.txt_splash, "field 'txtSplash'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws if bindings were already cleared, so unbind must run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.root = null;
    target.txtSplashOut = null;
    target.imgSplashQidong = null;
    target.txtSplashLocation = null;
    target.btnSplashLogin = null;
    target.ndicatorView = null;
    target.txtSplash = null;

    // Listeners are removed before the holders are nulled, which breaks each listener's captured
    // link to the activity.
    txtSplashOutView.setOnClickListener(null);
    txtSplashOutView = null;
    btnSplashLoginView.setOnClickListener(null);
    btnSplashLoginView = null;

    this.target = null;
  }
}
