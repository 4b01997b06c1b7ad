/*
 * Binds nineteen fields of Activity_CarEnterPriceList1 to views of its layout and sends clicks on
 * seven views to target.onViewClicked. The constructor finds each id in source and casts it to the
 * field's declared type; a view that is clicked is also stored in one of this class's own fields
 * and gets a debouncing listener. unbind clears all nineteen target fields, removes the seven
 * listeners through those stored views and drops the target. It may run once only: a second call
 * finds target null and throws IllegalStateException. The description strings name the field and
 * method for the error raised when an id is absent.
 */
package com.velderel.jiaan.ui.broad_rent;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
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
import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ganxin.library.SwipeLoadDataLayout;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_CarEnterPriceList1;
import com.velderel.jiaan.adapter.DropMenuAdapter;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.CarFuelOilListBen;
import com.velderel.jiaan.model.FilterUrl;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.ui.overt_rent.orderService.car_site.Activity_RturnCar;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.litepal.LitePal;

/**
 * Binds Activity_CarEnterPriceList1's views and clicks.
 */
public class Activity_CarEnterPriceList1_ViewBinding<T extends Activity_CarEnterPriceList1> implements Unbinder {
  /**
   * The bound activity; set by the constructor and nulled at the end of unbind.
   */
  protected T target;

  /**
   * Each view_ field below holds a clicked view so unbind can remove its listener after the
   * target's fields are gone.
   */
  private View view_iv_arrow;

  private View view_ll_title;

  /**
   * text_screening has no target field, so this is the only reference to it that unbind can use.
   */
  private View view_text_screening;

  private View view_carenterList_address;

  private View view_carenterList_tenancy;

  private View view_carenterList_hcAddres;

  private View view_carenterList_hideAnim;

  @UiThread
  public Activity_CarEnterPriceList1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that are only stored, not clicked, are found and cast in one call.
    target.carenter1Text = Utils.findRequiredViewAsType(source, R.id.carenter1_text, "field 'carenter1Text'", TextView.class);
    // The id swp fills the field swipeLoadDataLayout; id and field names need not match.
    target.swipeLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
    // Clicked views are found first and cast second, so the same view can receive the listener
    // afterwards.
    view = Utils.findRequiredView(source, R.id.carenterList_address, "field 'carenterListAddress' and method 'onViewClicked'");
    target.carenterListAddress = Utils.castView(view, R.id.carenterList_address, "field 'carenterListAddress'", TextView.class);
    view_carenterList_address = view;
    // Each clicked view calls the same onViewClicked, which gets the view as p0 and must tell the
    // seven apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // catenterXian is typed as a plain View, so any widget under that id passes the cast.
    target.catenterXian = Utils.findRequiredViewAsType(source, R.id.catenter_xian, "field 'catenterXian'", View.class);
    view = Utils.findRequiredView(source, R.id.carenterList_hcAddres, "field 'carenterListHcAddres' and method 'onViewClicked'");
    target.carenterListHcAddres = Utils.castView(view, R.id.carenterList_hcAddres, "field 'carenterListHcAddres'", TextView.class);
    view_carenterList_hcAddres = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carenterList_tenancy, "field 'carenterListTenancy' and method 'onViewClicked'");
    target.carenterListTenancy = Utils.castView(view, R.id.carenterList_tenancy, "field 'carenterListTenancy'", TextView.class);
    view_carenterList_tenancy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle' and method 'onViewClicked'");
    target.llTitle = Utils.castView(view, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    view_ll_title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id iv_arrow is cast to LinearLayout, so the layout must declare it as a
    // LinearLayout or the cast fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow' and method 'onViewClicked'");
    target.ivArrow = Utils.castView(view, R.id.iv_arrow, "field 'ivArrow'", LinearLayout.class);
    view_iv_arrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textCarenterTitle = Utils.findRequiredViewAsType(source, R.id.text_carenter_title, "field 'textCarenterTitle'", TextView.class);
    // The hideAnim view is also a LinearLayout that both fills a field and gets a click listener.
    view = Utils.findRequiredView(source, R.id.carenterList_hideAnim, "field 'carenterListHideAnim' and method 'onViewClicked'");
    target.carenterListHideAnim = Utils.castView(view, R.id.carenterList_hideAnim, "field 'carenterListHideAnim'", LinearLayout.class);
    view_carenterList_hideAnim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining eight views are stored without listeners; a layout class that does not match
    // the declared type fails the cast here.
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", RelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // DropDownMenu comes from the filter library; it is bound like any other view.
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    // Bound only for its click, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.text_screening, "method 'onViewClicked'");
    view_text_screening = view;
    // Listener for the screening view; it goes to the same handler as the others.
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
    // Local copy of the target for the check and clearing below.
    T target = this.target;
    // Catches a second unbind after the target has been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulls every field the constructor filled, nineteen in all.
    target.carenter1Text = null;
    target.swipeLoadDataLayout = null;
    target.carenterListAddress = null;
    target.catenterXian = null;
    target.carenterListHcAddres = null;
    target.carenterListTenancy = null;
    target.llContent = null;
    target.llTitle = null;
    target.ivArrow = null;
    target.textCarenterTitle = null;
    target.carenterListHideAnim = null;
    target.toolbarLayout = null;
    target.imageview = null;
    target.toolbar = null;
    target.mFilterContentView = null;
    target.nestedScrollView = null;
    target.appBar = null;
    target.recyclerview = null;
    target.dropDownMenu = null;

    // Listeners are removed through the stored views; their order differs from binding order, and
    // nothing here depends on it.
    view_iv_arrow.setOnClickListener(null);
    view_iv_arrow = null;
    view_ll_title.setOnClickListener(null);
    view_ll_title = null;
    // text_screening is reachable only through this field, which is why it was kept.
    view_text_screening.setOnClickListener(null);
    view_text_screening = null;
    view_carenterList_address.setOnClickListener(null);
    view_carenterList_address = null;
    view_carenterList_tenancy.setOnClickListener(null);
    view_carenterList_tenancy = null;
    view_carenterList_hcAddres.setOnClickListener(null);
    view_carenterList_hcAddres = null;
    view_carenterList_hideAnim.setOnClickListener(null);
    view_carenterList_hideAnim = null;

    // Dropping the target is what makes the check above throw on a later call.
    this.target = null;
  }
}
