/*
 * Binds Activity_HelpCenter's layout: ten views get click listeners that all call
 * onViewClicked(View) with the clicked view. Ten fields are filled, seven of which are also click
 * targets. The back layout, linear_helpcenter_shjd and layout_public_img are click-only and never
 * reach the activity as fields. Each clickable view is kept in a private field so unbind can
 * detach all ten listeners after nulling the target's fields; a second unbind throws.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.help;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.base_ui.MyWebView;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import me.shaohui.bottomdialog.BottomDialog;

/**
 * Binds Activity_HelpCenter's views and clicks.
 */
public class Activity_HelpCenter_ViewBinding<T extends Activity_HelpCenter> implements Unbinder {
  /**
   * The activity being bound; null after unbind, which is what the check at the start of unbind
   * relies on.
   */
  protected T target;

  /**
   * The ten view_ fields hold exactly the views given listeners, one per listener, and only unbind
   * reads them.
   */
  private View view_layout_public_back;

  private View view_linear_helpcenter_hcsm;

  private View view_linear_helpcenter_shjd;

  private View view_linear_helpcenter_yczd;

  private View view_rl_norquestion;

  private View view_txt_seve;

  private View view_rl_opration;

  private View view_rl_price;

  private View view_rl_rentprocess;

  private View view_layout_public_img;

  /**
   * Lookups run in a fixed order, and the first missing or wrongly typed id throws, leaving the
   * fields set so far filled and their listeners attached.
   */
  @UiThread
  public Activity_HelpCenter_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // txt_seve is looked up as a plain View first because it is both the txtSeve field and a click
    // target; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.txt_seve, "field 'txtSeve' and method 'onViewClicked'");
    target.txtSeve = Utils.castView(view, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    view_txt_seve = view;
    // Every listener forwards p0, so one handler serves all ten views and tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    // Plain fields with no listener, such as this one, are fetched and typed in a single call.
    target.imgXiaoxi = Utils.findRequiredViewAsType(source, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_opration, "field 'rlOpration' and method 'onViewClicked'");
    target.rlOpration = Utils.castView(view, R.id.rl_opration, "field 'rlOpration'", RelativeLayout.class);
    view_rl_opration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four rl_ rows follow the same pattern as txt_seve: each is stored as a RelativeLayout
    // field and wired to the shared handler.
    view = Utils.findRequiredView(source, R.id.rl_rentprocess, "field 'rlRentprocess' and method 'onViewClicked'");
    target.rlRentprocess = Utils.castView(view, R.id.rl_rentprocess, "field 'rlRentprocess'", RelativeLayout.class);
    view_rl_rentprocess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_norquestion, "field 'rlNorquestion' and method 'onViewClicked'");
    target.rlNorquestion = Utils.castView(view, R.id.rl_norquestion, "field 'rlNorquestion'", RelativeLayout.class);
    view_rl_norquestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onViewClicked'");
    target.rlPrice = Utils.castView(view, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    view_rl_price = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgYongchezhidao = Utils.findRequiredViewAsType(source, R.id.img_yongchezhidao, "field 'imgYongchezhidao'", ImageView.class);
    // The two linear_helpcenter rows that are fields are cast to LinearLayout;
    // linear_helpcenter_shjd, bound further down, is not.
    view = Utils.findRequiredView(source, R.id.linear_helpcenter_yczd, "field 'linearHelpcenterYczd' and method 'onViewClicked'");
    target.linearHelpcenterYczd = Utils.castView(view, R.id.linear_helpcenter_yczd, "field 'linearHelpcenterYczd'", LinearLayout.class);
    view_linear_helpcenter_yczd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_helpcenter_hcsm, "field 'linearHelpcenterHcsm' and method 'onViewClicked'");
    target.linearHelpcenterHcsm = Utils.castView(view, R.id.linear_helpcenter_hcsm, "field 'linearHelpcenterHcsm'", LinearLayout.class);
    view_linear_helpcenter_hcsm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only views use findRequiredView alone; the description names just the method because
    // no field receives them.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
    view_layout_public_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_helpcenter_shjd, "method 'onViewClicked'");
    view_linear_helpcenter_shjd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_public_img is the last lookup, so a layout missing only this id still fills every
    // field above before throwing.
    view = Utils.findRequiredView(source, R.id.layout_public_img, "method 'onViewClicked'");
    view_layout_public_img = view;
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
    // Once this check passes, every view_ field is non-null, because a constructor that returned
    // set all ten.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.txtSeve = null;
    target.txtPublic = null;
    target.imgXiaoxi = null;
    target.rlOpration = null;
    target.rlRentprocess = null;
    target.rlNorquestion = null;
    target.rlPrice = null;
    target.imgYongchezhidao = null;
    target.linearHelpcenterYczd = null;
    target.linearHelpcenterHcsm = null;

    // Each listener is removed before its reference is dropped; a view left with its listener
    // would keep the activity reachable.
    view_layout_public_back.setOnClickListener(null);
    view_layout_public_back = null;
    view_linear_helpcenter_hcsm.setOnClickListener(null);
    view_linear_helpcenter_hcsm = null;
    view_linear_helpcenter_shjd.setOnClickListener(null);
    view_linear_helpcenter_shjd = null;
    view_linear_helpcenter_yczd.setOnClickListener(null);
    view_linear_helpcenter_yczd = null;
    view_rl_norquestion.setOnClickListener(null);
    view_rl_norquestion = null;
    view_txt_seve.setOnClickListener(null);
    view_txt_seve = null;
    view_rl_opration.setOnClickListener(null);
    view_rl_opration = null;
    view_rl_price.setOnClickListener(null);
    view_rl_price = null;
    view_rl_rentprocess.setOnClickListener(null);
    view_rl_rentprocess = null;
    view_layout_public_img.setOnClickListener(null);
    view_layout_public_img = null;

    // Clearing target last marks the binding as spent, so any later unbind throws.
    this.target = null;
  }
}
