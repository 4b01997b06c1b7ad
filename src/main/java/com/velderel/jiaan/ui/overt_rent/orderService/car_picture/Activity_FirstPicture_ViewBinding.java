/*
 * Connects an Activity_FirstPicture target to its layout: eight views are stored in target fields,
 * and eight get debounced click listeners that all forward to target.onViewClicked(View), which
 * tells them apart by id. Some views are both a field and a click source (txt_seve, btn_sound,
 * linear_picture_qian1, click_navigation). Others are fields only (txt_public and the three image
 * views), and others are click-only (layout_public_back, linear_picture_hou, linear_picture_qian,
 * btn_picture_submit). Construction binds everything at once, and unbind reverses it and may be
 * called only once.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.car_picture;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.ALog;
import com.squareup.picasso.Picasso;
import com.uuch.adlibrary.AdManager;
import com.uuch.adlibrary.bean.AdInfo;
import com.uuch.adlibrary.transformer.RotateDownPageTransformer;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.interfaces.MyInter;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.ResultBean;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.base_ui.MyWebView;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.ui.overt_map.navigation.Activity_Map_Navigation;
import com.velderel.jiaan.ui.overt_rent.orderService.car_charging.Activity_Charging;
import com.velderel.jiaan.ui.overt_rent.orderService.car_return.Activity_HuanChe;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlertDialog;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionSuccess;
import org.litepal.LitePal;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Binds Activity_FirstPicture's views and clicks.
 */
public class Activity_FirstPicture_ViewBinding<T extends Activity_FirstPicture> implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null. unbind relies on that null to reject a
   * repeat call.
   */
  protected T target;

  /**
   * Each private view reference exists so that unbind can clear that view's listener. They are set
   * in the constructor and nulled in unbind.
   */
  private View view_click_navigation;

  private View view_layout_public_back;

  private View view_txt_seve;

  private View view_linear_picture_hou;

  private View view_linear_picture_qian;

  private View view_linear_picture_qian1;

  private View view_btn_picture_submit;

  private View view_btn_sound;

  /**
   * Runs on the main thread. Every id must exist under source with a compatible class, or Utils
   * throws IllegalStateException carrying the description string, and the activity is left partly
   * bound.
   */
  @UiThread
  public Activity_FirstPicture_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Field-only: findRequiredViewAsType finds and casts in one call, and no listener is attached.
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    // txt_seve is both a field and a click source, so a single lookup serves both roles.
    view = Utils.findRequiredView(source, R.id.txt_seve, "field 'txtSeve' and method 'onViewClicked'");
    target.txtSeve = Utils.castView(view, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    view_txt_seve = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap triggers onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only image views: no listener is attached, so onViewClicked never receives these ids.
    target.imgHou = Utils.findRequiredViewAsType(source, R.id.img_hou, "field 'imgHou'", ImageView.class);
    target.imgQian = Utils.findRequiredViewAsType(source, R.id.img_qian, "field 'imgQian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_sound, "field 'btnSound' and method 'onViewClicked'");
    target.btnSound = Utils.castView(view, R.id.btn_sound, "field 'btnSound'", Button.class);
    view_btn_sound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to LinearLayout: if the element with this id is of any other type, binding throws here.
    view = Utils.findRequiredView(source, R.id.linear_picture_qian1, "field 'linearPictureQian1' and method 'onViewClicked'");
    target.linearPictureQian1 = Utils.castView(view, R.id.linear_picture_qian1, "field 'linearPictureQian1'", LinearLayout.class);
    view_linear_picture_qian1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgQian1 = Utils.findRequiredViewAsType(source, R.id.img_qian1, "field 'imgQian1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.click_navigation, "field 'clickNavigation' and method 'onViewClicked'");
    // clickNavigation must be a Button in the layout, since castView checks the class named here.
    target.clickNavigation = Utils.castView(view, R.id.click_navigation, "field 'clickNavigation'", Button.class);
    view_click_navigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here down the views are click-only: nothing is stored on the target, only the private
    // reference that unbind uses.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
    view_layout_public_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_picture_hou, "method 'onViewClicked'");
    view_linear_picture_hou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_picture_qian, "method 'onViewClicked'");
    view_linear_picture_qian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_picture_submit, "method 'onViewClicked'");
    view_btn_picture_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Overrides in subclass bindings must call super.unbind(), or these eight fields and listeners
   * stay bound.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A repeat call throws here, since the first call already nulled target and every view
    // reference below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the activity's fields are null, so code on the target that runs later and reads
    // them sees null.
    target.txtPublic = null;
    target.txtSeve = null;
    target.imgHou = null;
    target.imgQian = null;
    target.btnSound = null;
    target.linearPictureQian1 = null;
    target.imgQian1 = null;
    target.clickNavigation = null;

    // Detaching each listener removes the anonymous listener's hold on target, so views that
    // outlive the binding do not keep the activity alive.
    view_click_navigation.setOnClickListener(null);
    view_click_navigation = null;
    view_layout_public_back.setOnClickListener(null);
    view_layout_public_back = null;
    view_txt_seve.setOnClickListener(null);
    view_txt_seve = null;
    view_linear_picture_hou.setOnClickListener(null);
    view_linear_picture_hou = null;
    view_linear_picture_qian.setOnClickListener(null);
    view_linear_picture_qian = null;
    view_linear_picture_qian1.setOnClickListener(null);
    view_linear_picture_qian1 = null;
    view_btn_picture_submit.setOnClickListener(null);
    view_btn_picture_submit = null;
    view_btn_sound.setOnClickListener(null);
    view_btn_sound = null;

    // Set last, so the check at the top fails only after a full unbind.
    this.target = null;
  }
}
