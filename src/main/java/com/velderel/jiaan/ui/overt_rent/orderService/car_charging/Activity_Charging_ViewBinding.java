/*
 * Connects the views of an Activity_Charging layout to the activity's fields and routes every
 * clickable one to the activity's single onViewClicked(View) handler. The constructor looks each
 * id up under source and casts it to the field type. For the clickable ones it also keeps the view
 * in a private field so unbind() can later remove its listener. Four clickable views have no
 * matching field on the activity and are bound only for their click. unbind() is single-use: it
 * clears the activity's view fields, detaches every listener and then nulls target, so a second
 * call throws.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.car_charging;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.uuch.adlibrary.AdManager;
import com.uuch.adlibrary.bean.AdInfo;
import com.uuch.adlibrary.transformer.RotateDownPageTransformer;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.interfaces.MyInter;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.FeeDetail;
import com.velderel.jiaan.model.LastOrderInfoByCarIdBen;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.ResultBean;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.base_ui.MyWebView;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.ui.overt_map.navigation.Activity_Map_Navigation;
import com.velderel.jiaan.ui.overt_rent.orderService.car_operate.Activity_Hitch;
import com.velderel.jiaan.ui.overt_rent.orderService.car_operate.Activity_Question;
import com.velderel.jiaan.ui.overt_rent.orderService.car_picture.Activity_FirstPicture;
import com.velderel.jiaan.ui.overt_rent.orderService.car_site.Activity_RturnCar;
import com.velderel.jiaan.utils.BaiduMapUtils;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.utils.TimeDateUtil;
import com.velderel.jiaan.view.ArcProgress;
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
 * Binds Activity_Charging's views and clicks.
 */
public class Activity_Charging_ViewBinding<T extends Activity_Charging> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind(); a null value is what marks the
   * binding as already released.
   */
  protected T target;

  /**
   * Each view_ field holds a view that got a click listener and is kept only so unbind() can
   * detach it; none is read for anything else.
   */
  private View view_layout_public_back;

  private View view_img_back;

  private View view_btn_charging_updateWD;

  private View view_btn_charging_daohang;

  private View view_btn_charging_huanche;

  private View view_relative_mingdi;

  private View view_txt_charging_open;

  private View view_txt_charging_close;

  private View view_layout_public_img;

  private View view_img_sta;

  private View view_clickSheet_back;

  /**
   * Must run on the UI thread after the layout is inflated. Every id below must exist in source,
   * or binding stops with an IllegalStateException at the first missing or wrongly typed view.
   */
  @UiThread
  public Activity_Charging_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity field, stored
    // for unbind and given its listener.
    View view;
    // The description string is used only in the error message if the id is absent.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    // Casting after the lookup fails when the view is not a RelativeLayout, instead of leaving a
    // wrong type in the field.
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    view_layout_public_back = view;
    // Butter Knife's debouncing listener drops further clicks on bound views until the main thread
    // re-enables them, so a double tap calls onViewClicked once. The handler receives the clicked
    // view and has to tell the views apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and need no entry in unbind's
    // listener list.
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.imgXiaoxi = Utils.findRequiredViewAsType(source, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
    // The field is typed as AMap's MapView, so the layout must place that class under this id.
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    target.txtChargingLicheng = Utils.findRequiredViewAsType(source, R.id.txt_charging_licheng, "field 'txtChargingLicheng'", TextView.class);
    target.txtChargingShijian = Utils.findRequiredViewAsType(source, R.id.txt_charging_shijian, "field 'txtChargingShijian'", TextView.class);
    target.txtChargingBjmp = Utils.findRequiredViewAsType(source, R.id.txt_charging_bjmp, "field 'txtChargingBjmp'", TextView.class);
    target.txtChargingFeiyong = Utils.findRequiredViewAsType(source, R.id.txt_charging_feiyong, "field 'txtChargingFeiyong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_charging_huanche, "field 'btnChargingHuanche' and method 'onViewClicked'");
    // As with every clickable view here, the field is set before the listener is attached, so the
    // handler can already use it when the first click arrives.
    target.btnChargingHuanche = Utils.castView(view, R.id.btn_charging_huanche, "field 'btnChargingHuanche'", Button.class);
    view_btn_charging_huanche = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ArcProgress is the app's own view class; a layout that uses a different view under
    // arc_progress fails the cast here.
    target.mArcProgress = Utils.findRequiredViewAsType(source, R.id.arc_progress, "field 'mArcProgress'", ArcProgress.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view_img_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtChargingCdzAddress = Utils.findRequiredViewAsType(source, R.id.txt_charging_cdzAddress, "field 'txtChargingCdzAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_charging_updateWD, "field 'btnChargingUpdateWD' and method 'onViewClicked'");
    target.btnChargingUpdateWD = Utils.castView(view, R.id.btn_charging_updateWD, "field 'btnChargingUpdateWD'", Button.class);
    view_btn_charging_updateWD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_charging_daohang, "field 'btnChargingDaohang' and method 'onViewClicked'");
    target.btnChargingDaohang = Utils.castView(view, R.id.btn_charging_daohang, "field 'btnChargingDaohang'", Button.class);
    view_btn_charging_daohang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    // The swipeLoad id maps to a field with a different name, swipeLoadDataLayout, and the
    // activity uses the field name, not the id.
    target.swipeLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_charging_open, "field 'txtChargingOpen' and method 'onViewClicked'");
    target.txtChargingOpen = Utils.castView(view, R.id.txt_charging_open, "field 'txtChargingOpen'", TextView.class);
    view_txt_charging_open = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_charging_close, "field 'txtChargingClose' and method 'onViewClicked'");
    target.txtChargingClose = Utils.castView(view, R.id.txt_charging_close, "field 'txtChargingClose'", TextView.class);
    view_txt_charging_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", RelativeLayout.class);
    // From here on the views are bound only for clicks. No activity field receives them, and the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.relative_mingdi, "method 'onViewClicked'");
    view_relative_mingdi = view;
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
    view = Utils.findRequiredView(source, R.id.img_sta, "method 'onViewClicked'");
    view_img_sta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the eleven clickable views, each of which has a matching view_ field that unbind()
    // clears.
    view = Utils.findRequiredView(source, R.id.clickSheet_back, "method 'onViewClicked'");
    view_clickSheet_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the binding; subclasses that override it must call this method too.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Checked first so that a repeat call fails before touching any view_ field, which would by
    // then be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity's view fields are cleared first so it no longer holds the view tree; the four
    // click-only views have no field to clear.
    target.layoutPublicBack = null;
    target.txtPublic = null;
    target.imgXiaoxi = null;
    target.bmapView = null;
    target.txtChargingLicheng = null;
    target.txtChargingShijian = null;
    target.txtChargingBjmp = null;
    target.txtChargingFeiyong = null;
    target.btnChargingHuanche = null;
    target.mArcProgress = null;
    target.imgBack = null;
    target.txtChargingCdzAddress = null;
    target.btnChargingUpdateWD = null;
    target.btnChargingDaohang = null;
    target.txtSeve = null;
    target.swipeLoadDataLayout = null;
    target.txtChargingOpen = null;
    target.txtChargingClose = null;
    target.bottomSheet = null;

    // Each listener is an anonymous class holding target, so removing it also drops the view's
    // path back to the activity.
    view_layout_public_back.setOnClickListener(null);
    // Nulled right after its listener is removed, since the field is the only handle this class
    // has to that view.
    view_layout_public_back = null;
    view_img_back.setOnClickListener(null);
    view_img_back = null;
    view_btn_charging_updateWD.setOnClickListener(null);
    view_btn_charging_updateWD = null;
    view_btn_charging_daohang.setOnClickListener(null);
    view_btn_charging_daohang = null;
    view_btn_charging_huanche.setOnClickListener(null);
    view_btn_charging_huanche = null;
    view_relative_mingdi.setOnClickListener(null);
    view_relative_mingdi = null;
    view_txt_charging_open.setOnClickListener(null);
    view_txt_charging_open = null;
    view_txt_charging_close.setOnClickListener(null);
    view_txt_charging_close = null;
    view_layout_public_img.setOnClickListener(null);
    view_layout_public_img = null;
    view_img_sta.setOnClickListener(null);
    view_img_sta = null;
    view_clickSheet_back.setOnClickListener(null);
    view_clickSheet_back = null;

    // Cleared last; from here target is null and only a new binding can reattach the views.
    this.target = null;
  }
}
