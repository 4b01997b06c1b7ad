/*
 * Binds an Activity_WaitingCar target to its layout: nineteen views, among them a MapView, a
 * SeekBar, a SwipeLoadDataLayout and a LinearLayout bottom sheet, are stored in target fields.
 * Nine views get debounced click listeners that all forward to target.onViewClicked(View). Fields
 * that also take clicks reuse one lookup for both roles, and click-only views are kept only in
 * private references here. Every lookup is required, so the layout must contain all these ids with
 * compatible classes before the activity can bind. unbind clears the fields, detaches the
 * listeners and drops the target, and a second call throws.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.car_wait;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.ALog;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.ganxin.library.SwipeLoadDataLayout;
import com.squareup.picasso.Picasso;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.MapCarVPAdp;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.RefreshOrderNew;
import com.velderel.jiaan.model.ResultBean;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.ui.overt_map.navigation.Activity_Map_Navigation;
import com.velderel.jiaan.ui.overt_rent.orderService.car_operate.Activity_CanceLing;
import com.velderel.jiaan.ui.overt_rent.orderService.car_operate.Activity_Hitch;
import com.velderel.jiaan.ui.overt_rent.orderService.car_operate.Activity_Question;
import com.velderel.jiaan.ui.overt_rent.orderService.car_picture.Activity_FirstPicture;
import com.velderel.jiaan.utils.BaiduMapUtils;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.utils.TimeDateUtil;
import com.velderel.jiaan.view.ShimmerTextView;
import com.velderel.jiaan.view.SwitchAnimationUtil;
import com.velderel.jiaan.view.ViewI;
import com.velderel.jiaan.view.bottomview.BaseBottomView;
import com.velderel.jiaan.view.bottomview.OnDismissListener;
import com.velderel.jiaan.wxapi.simcpux.MD5Util;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlertDialog;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.litepal.LitePal;

/**
 * Binds Activity_WaitingCar's views and clicks.
 */
public class Activity_WaitingCar_ViewBinding<T extends Activity_WaitingCar> implements Unbinder {
  /**
   * The bound activity, non-null from construction until unbind. unbind tests it to refuse a
   * second call, and T allows subclasses of Activity_WaitingCar to share this binding.
   */
  protected T target;

  /**
   * The nine private references match the nine listeners installed below. They are here so unbind
   * can detach each listener, including those of the five click-only views that have no target
   * field.
   */
  private View view_layout_public_back;

  private View view_layout_public_img;

  private View view_img_refurbish;

  private View view_btn_close;

  private View view_linear_Clickdel;

  private View view_click_imgdaohang;

  private View view_btn_mdzc;

  private View view_linear_waiting_dh;

  private View view_btn_openCar;

  /**
   * Must run on the main thread because it touches views. Lookups happen in order, and the first
   * missing or mistyped id throws IllegalStateException with its description string. Fields
   * assigned before that point stay assigned.
   */
  @UiThread
  public Activity_WaitingCar_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Field names need not match ids: swipeLoadDataLayout comes from R.id.swipeLoad and baiduView
    // from R.id.bmapView. Only the id and the class passed decide what is found and how it is
    // cast.
    target.swipeLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
    // MapView here is the class imported from com.amap.api.maps, so the element with id bmapView
    // must be that map view or a subclass.
    target.baiduView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'baiduView'", MapView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.imgXiaoxi = Utils.findRequiredViewAsType(source, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
    target.waitingcarTxtHuanche = Utils.findRequiredViewAsType(source, R.id.waitingcar_txt_huanche, "field 'waitingcarTxtHuanche'", TextView.class);
    target.waitingcarTxtQuche = Utils.findRequiredViewAsType(source, R.id.waitingcar_txt_quche, "field 'waitingcarTxtQuche'", TextView.class);
    target.waitingcarWaittime = Utils.findRequiredViewAsType(source, R.id.waitingcar_waittime, "field 'waitingcarWaittime'", TextView.class);
    // One lookup fills the btnClose field and receives the listener, so both refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    view_btn_close = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, and the handler gets the clicked
    // view so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A run of field-only views: none of them gets a listener, so onViewClicked never receives
    // their ids.
    target.waitingcarCarImg = Utils.findRequiredViewAsType(source, R.id.waitingcar_carImg, "field 'waitingcarCarImg'", ImageView.class);
    target.waitingcarTxtBrand = Utils.findRequiredViewAsType(source, R.id.waitingcar_txt_brand, "field 'waitingcarTxtBrand'", TextView.class);
    target.waitingcarTxtLicense = Utils.findRequiredViewAsType(source, R.id.waitingcar_txt_License, "field 'waitingcarTxtLicense'", TextView.class);
    target.waitingcarTxtMileage = Utils.findRequiredViewAsType(source, R.id.waitingcar_txt_Mileage, "field 'waitingcarTxtMileage'", TextView.class);
    // waitingcarImgNavigation gets no listener. Only the ids given a DebouncingOnClickListener in
    // this constructor reach onViewClicked.
    target.waitingcarImgNavigation = Utils.findRequiredViewAsType(source, R.id.waitingcar_img_navigation, "field 'waitingcarImgNavigation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_waiting_dh, "field 'linearWaitingDh' and method 'onViewClicked'");
    target.linearWaitingDh = Utils.castView(view, R.id.linear_waiting_dh, "field 'linearWaitingDh'", LinearLayout.class);
    view_linear_waiting_dh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name linear_Clickdel keeps the id's spelling, and so does the description string,
    // so an error for a missing id names it exactly that way.
    view = Utils.findRequiredView(source, R.id.linear_Clickdel, "field 'linear_Clickdel' and method 'onViewClicked'");
    target.linear_Clickdel = Utils.castView(view, R.id.linear_Clickdel, "field 'linear_Clickdel'", LinearLayout.class);
    view_linear_Clickdel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bottomSheet, seekBar and tv are field-only. This binding attaches no listener to the seek
    // bar, so any reaction to it must be wired by the target.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek, "field 'seekBar'", SeekBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", ShimmerTextView.class);
    // From here the views are click-only: no target field is set, and the private reference is the
    // only handle unbind has.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
    view_layout_public_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_public_img, "method 'onViewClicked'");
    view_layout_public_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_refurbish, "method 'onViewClicked'");
    view_img_refurbish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_imgdaohang, "method 'onViewClicked'");
    view_click_imgdaohang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mdzc, "method 'onViewClicked'");
    view_btn_mdzc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_openCar, "method 'onViewClicked'");
    view_btn_openCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A subclass binding that overrides unbind must call this method, or these nineteen fields and
   * nine listeners stay bound.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, before the already-nulled view references below are dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Any code on the target that runs after unbind and reads these fields sees null.
    target.swipeLoadDataLayout = null;
    target.baiduView = null;
    target.txtSeve = null;
    target.txtPublic = null;
    target.imgXiaoxi = null;
    target.waitingcarTxtHuanche = null;
    target.waitingcarTxtQuche = null;
    target.waitingcarWaittime = null;
    target.btnClose = null;
    target.waitingcarCarImg = null;
    target.waitingcarTxtBrand = null;
    target.waitingcarTxtLicense = null;
    target.waitingcarTxtMileage = null;
    target.waitingcarImgNavigation = null;
    target.linearWaitingDh = null;
    target.linear_Clickdel = null;
    target.bottomSheet = null;
    target.seekBar = null;
    target.tv = null;

    // Each listener captured target, so clearing it lets the activity be released even if a view
    // lives on.
    view_layout_public_back.setOnClickListener(null);
    view_layout_public_back = null;
    view_layout_public_img.setOnClickListener(null);
    view_layout_public_img = null;
    view_img_refurbish.setOnClickListener(null);
    view_img_refurbish = null;
    view_btn_close.setOnClickListener(null);
    view_btn_close = null;
    view_linear_Clickdel.setOnClickListener(null);
    view_linear_Clickdel = null;
    view_click_imgdaohang.setOnClickListener(null);
    view_click_imgdaohang = null;
    view_btn_mdzc.setOnClickListener(null);
    view_btn_mdzc = null;
    view_linear_waiting_dh.setOnClickListener(null);
    view_linear_waiting_dh = null;
    view_btn_openCar.setOnClickListener(null);
    view_btn_openCar = null;

    // Cleared last, so the guard at the top fires only once a full unbind has completed.
    this.target = null;
  }
}
