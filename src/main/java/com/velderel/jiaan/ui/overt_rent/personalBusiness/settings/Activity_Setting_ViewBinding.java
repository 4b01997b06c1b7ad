/*
 * Looks up the settings screen's views under a source view, stores seven of them in fields of the
 * target activity and sends taps on five views to the target's single onViewClicked(View) handler.
 * The target's fields are filled only once the constructor has returned, and unbind() undoes every
 * step: it clears those fields, removes each click listener and then drops the target. A second
 * call to unbind() throws. The private view_ fields hold the clickable views so unbind() can
 * detach their listeners, including layout_public_back and txt_onTel, which the target never
 * stores.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.settings;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.allen.library.SuperTextView;
import com.blankj.ALog;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.utils.AppUpdateUtils;
import com.velderel.jiaan.R;
import com.velderel.jiaan.agentweb.CommonWebView;
import com.velderel.jiaan.agentweb.fragment.BaseWebFragment;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.UpdateApp;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.following.base.IntentUtil;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.utils.UpdateAppHttpUtil;
import java.util.HashMap;
import java.util.Map;
import zaltero.utils.VersionUtils;

/**
 * Binds Activity_Setting's views and clicks.
 */
public class Activity_Setting_ViewBinding<T extends Activity_Setting> implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and nulled as the last step of unbind(),
   * which is how unbind() detects a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind() can remove its listener, because the target has no field for
   * layout_public_back; view_txt_onTel below is kept for the same reason.
   */
  private View view_layout_public_back;

  private View view_linear_settingClick_tucao;

  private View view_linear_settingClick_city;

  private View view_txt_onTel;

  private View view_linear_settingClick_update;

  /**
   * Each required lookup throws IllegalStateException if the id is not found under source, and the
   * quoted description names the field or method in the message. A layout missing any of these ids
   * therefore fails here, not later with a null field.
   */
  @UiThread
  public Activity_Setting_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    // The view is fetched as a plain View first so that one reference can be cast into the
    // target's field, kept for unbind() and given a listener. castView throws
    // IllegalStateException if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.linear_settingClick_city, "field 'linearSettingClickCity' and method 'onViewClicked'");
    target.linearSettingClickCity = Utils.castView(view, R.id.linear_settingClick_city, "field 'linearSettingClickCity'", LinearLayout.class);
    view_linear_settingClick_city = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners and re-enables
    // it only when a runnable posted to the view runs. So a tap on city followed by a tap on
    // update before that runnable runs calls onViewClicked only once. All five listeners call the
    // same handler, so it must tell views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_settingClick_tucao, "field 'linearSettingClickTucao' and method 'onViewClicked'");
    target.linearSettingClickTucao = Utils.castView(view, R.id.linear_settingClick_tucao, "field 'linearSettingClickTucao'", LinearLayout.class);
    view_linear_settingClick_tucao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textXieyi = Utils.findRequiredViewAsType(source, R.id.text_xieyi, "field 'textXieyi'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.linear_settingClick_update, "field 'linearSettingClickUpdate' and method 'onViewClicked'");
    target.linearSettingClickUpdate = Utils.castView(view, R.id.linear_settingClick_update, "field 'linearSettingClickUpdate'", LinearLayout.class);
    view_linear_settingClick_update = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtVersionName = Utils.findRequiredViewAsType(source, R.id.txt_versionName, "field 'txtVersionName'", TextView.class);
    // Only a listener is attached here, so the handler reaches this view solely through p0.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
    view_layout_public_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_onTel, "method 'onViewClicked'");
    view_txt_onTel = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.txtSeve = null;
    target.txtPublic = null;
    target.linearSettingClickCity = null;
    target.linearSettingClickTucao = null;
    target.textXieyi = null;
    target.linearSettingClickUpdate = null;
    target.txtVersionName = null;

    // Removing the listeners breaks the path from each view to an anonymous listener that captures
    // target. Nulling the view_ fields then releases this binding's own references.
    view_layout_public_back.setOnClickListener(null);
    view_layout_public_back = null;
    view_linear_settingClick_tucao.setOnClickListener(null);
    view_linear_settingClick_tucao = null;
    view_linear_settingClick_city.setOnClickListener(null);
    view_linear_settingClick_city = null;
    view_txt_onTel.setOnClickListener(null);
    view_txt_onTel = null;
    view_linear_settingClick_update.setOnClickListener(null);
    view_linear_settingClick_update = null;

    // Nulling target last arms the guard above for any later call.
    this.target = null;
  }
}
