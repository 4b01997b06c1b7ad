/*
 * Fills an Activity_UserCash instance's view fields from its layout and routes its clicks. The
 * constructor looks up each required view in the source view and casts it into the matching field
 * on the target. For clickable views it installs a debouncing listener that forwards the click to
 * the target's single onViewClicked(View), so that method must tell views apart by the view it
 * receives. Views that carry a listener are also kept in private fields so unbind can detach them.
 * unbind may run once after construction: it nulls the target's fields, removes the listeners and
 * drops the target.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;

/**
 * The type parameter lets the same binding fill the fields of any subclass of Activity_UserCash.
 */
public class Activity_UserCash_ViewBinding<T extends Activity_UserCash> implements Unbinder {
  /**
   * Held from construction until unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * Each private View field holds a view that received a click listener, so unbind can remove that
   * listener later; views bound only as fields have no entry here.
   */
  private View layoutPublicTextView;

  private View txtSeveView;

  private View checkZfbView;

  private View checkWxView;

  private View btnPayView;

  private View checkZmxyView;

  private View btnZmxyView;

  private View checkYzfView;

  private View layoutPublicBackView;

  private View imgBackView;

  @UiThread
  public Activity_UserCash_ViewBinding(final T target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id in source makes Utils throw with the quoted
    // description. The layout must therefore contain all of these ids.
    View view;
    // A view that both fills a field and takes clicks is found once and then cast, so the same
    // View object goes to the target field and to the local holder.
    view = Utils.findRequiredView(source, R.id.layout_public_text, "field 'layoutPublicText' and method 'onViewClicked'");
    target.layoutPublicText = Utils.castView(view, R.id.layout_public_text, "field 'layoutPublicText'", RelativeLayout.class);
    layoutPublicTextView = view;
    // The debouncing listener filters repeated clicks before it calls onViewClicked, so a quick
    // double tap does not run the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no listener are found and cast in one call and need no holder field.
    target.imgXiaoxi = Utils.findRequiredViewAsType(source, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_seve, "field 'txtSeve' and method 'onViewClicked'");
    target.txtSeve = Utils.castView(view, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    txtSeveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_zfb, "field 'checkZfb' and method 'onViewClicked'");
    target.checkZfb = Utils.castView(view, R.id.check_zfb, "field 'checkZfb'", CheckBox.class);
    checkZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_wx, "field 'checkWx' and method 'onViewClicked'");
    target.checkWx = Utils.castView(view, R.id.check_wx, "field 'checkWx'", CheckBox.class);
    checkWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtCash = Utils.findRequiredViewAsType(source, R.id.txt_cash, "field 'txtCash'", TextView.class);
    target.txtCzje = Utils.findRequiredViewAsType(source, R.id.txt_czje, "field 'txtCzje'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_zmxy, "field 'checkZmxy' and method 'onViewClicked'");
    target.checkZmxy = Utils.castView(view, R.id.check_zmxy, "field 'checkZmxy'", CheckBox.class);
    checkZmxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlZmxy = Utils.findRequiredViewAsType(source, R.id.rl_zmxy, "field 'rlZmxy'", RelativeLayout.class);
    target.linearLjzf = Utils.findRequiredViewAsType(source, R.id.linear_ljzf, "field 'linearLjzf'", LinearLayout.class);
    target.linearLjsq = Utils.findRequiredViewAsType(source, R.id.linear_ljsq, "field 'linearLjsq'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_zmxy, "field 'btnZmxy' and method 'onViewClicked'");
    target.btnZmxy = Utils.castView(view, R.id.btn_zmxy, "field 'btnZmxy'", Button.class);
    btnZmxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconYzf = Utils.findRequiredViewAsType(source, R.id.icon_yzf, "field 'iconYzf'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.check_yzf, "field 'checkYzf' and method 'onViewClicked'");
    target.checkYzf = Utils.castView(view, R.id.check_yzf, "field 'checkYzf'", CheckBox.class);
    checkYzfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlYzf = Utils.findRequiredViewAsType(source, R.id.rl_yzf, "field 'rlYzf'", RelativeLayout.class);
    // The back layout and the back image take clicks but have no field on the target, so the
    // holder field is their only reference here.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
    layoutPublicBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops every view reference the constructor stored on the target.
    target.layoutPublicText = null;
    target.imgXiaoxi = null;
    target.txtSeve = null;
    target.checkZfb = null;
    target.checkWx = null;
    target.btnPay = null;
    target.txtPublic = null;
    target.txtCash = null;
    target.txtCzje = null;
    target.checkZmxy = null;
    target.rlZmxy = null;
    target.linearLjzf = null;
    target.linearLjsq = null;
    target.btnZmxy = null;
    target.iconYzf = null;
    target.checkYzf = null;
    target.rlYzf = null;

    // Each anonymous listener captures target, so removing it from its view cuts that path back to
    // the activity before the holder itself is cleared.
    layoutPublicTextView.setOnClickListener(null);
    layoutPublicTextView = null;
    txtSeveView.setOnClickListener(null);
    txtSeveView = null;
    checkZfbView.setOnClickListener(null);
    checkZfbView = null;
    checkWxView.setOnClickListener(null);
    checkWxView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    checkZmxyView.setOnClickListener(null);
    checkZmxyView = null;
    btnZmxyView.setOnClickListener(null);
    btnZmxyView = null;
    checkYzfView.setOnClickListener(null);
    checkYzfView = null;
    layoutPublicBackView.setOnClickListener(null);
    layoutPublicBackView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    // Clearing this last makes any later unbind fail the check at the top.
    this.target = null;
  }
}
