/*
 * Finds the order screen's six views, including the content frame and the drawer, and stores each
 * in a field of the activity; taps on the back area go to the activity's no-argument handler.
 * Every lookup is required, so binding has to happen after the layout is set, and a missing id or
 * mismatched view type throws. unbind nulls the fields, removes the back area's listener, and
 * marks the binding as cleared, so a second unbind throws.
 */
package com.velderel.jiaan.ui.broad_rent.owner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.UiThread;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.adups.trace.Trace;
import com.blankj.ALog;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.interfaces.OnFragmentNetChange;
import com.velderel.jiaan.ui.base_ui.OrderBaseFragment;
import com.velderel.jiaan.ui.broad_rent.renter.Fragment_Renter;
import com.velderel.jiaan.utils.MqttEngine;
import com.velderel.jiaan.utils.MyUtils;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import top.mibevex.mqttlibs.connect.MqttManager;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * Binds ActivityFragment_OrderMain's views and clicks.
 */
public class ActivityFragment_OrderMain_ViewBinding<T extends ActivityFragment_OrderMain> implements Unbinder {
  protected T target;

  private View view_layout_public_back;

  @UiThread
  public ActivityFragment_OrderMain_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These three text views are only stored, not given listeners, so any clicks on them must be
    // wired up by the activity itself.
    target.txtHome = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'txtHome'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    // The content container is checked only as FrameLayout here; the type of whatever is placed
    // inside it is not checked.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    // The back area is both stored as a field and given a listener, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view at layout_public_back is not a
    // RelativeLayout.
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    view_layout_public_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The drawer is looked up last, but the lookups do not depend on each other, so their order
    // does not matter.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.txtHome = null;
    target.txtSeve = null;
    target.txtPublic = null;
    target.content = null;
    // The field is nulled here, but the listener is removed through the separately kept reference
    // below.
    target.layoutPublicBack = null;
    target.drawerLayout = null;

    // Removing the listener frees the anonymous listener that holds the activity.
    view_layout_public_back.setOnClickListener(null);
    view_layout_public_back = null;

    this.target = null;
  }
}
