/*
 * Finds the fragment's ten views in the inflated layout, stores each one in a field of the
 * fragment, and sends taps on the floating button and on the screening text to one shared handler.
 * unbind later reverses both steps. The constructor must run on the UI thread after the layout has
 * been inflated, because every lookup is required: a missing id or a view of the wrong type stops
 * binding with an exception. The two clickable views are also kept here, so that unbind can remove
 * their listeners. After unbind the object holds no references and cannot be bound again.
 */
package com.velderel.jiaan.ui.broad_rent;

import android.annotation.SuppressLint;
import android.databinding.ObservableField;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ganxin.library.SwipeLoadDataLayout;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.kongzue.dialog.v2.CustomDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_CarEnterPriceList1;
import com.velderel.jiaan.adapter.Adapter_ZXList;
import com.velderel.jiaan.adapter.DropMenuAdapter;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.fragment.BaseFragment;
import com.velderel.jiaan.model.CarFuelOilListBen;
import com.velderel.jiaan.model.FilterDataModel;
import com.velderel.jiaan.model.FilterUrl;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.UserModel;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.broad_rent.owner.Acyivity_ZxManage;
import com.velderel.jiaan.ui.broad_rent.popup.FilterDrawerPopupView;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary.Activity_Penalty;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo.Activity_Login;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.RightSideslipLay;
import com.velderel.jiaan.view.ViewI;
import com.zyyoona7.wheel.WheelView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import org.litepal.LitePal;

/**
 * Binds FragmentMain_ZxList's views and clicks.
 */
public class FragmentMain_ZxList_ViewBinding<T extends FragmentMain_ZxList> implements Unbinder {
  /**
   * The bound fragment. It is set to null by unbind, and that null is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener that was set on this view.
   */
  private View view_fab;

  private View view_text_screening;

  @UiThread
  public FragmentMain_ZxList_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that needs both a field and a click listener.
    View view;
    // A required lookup throws IllegalStateException naming the field if the id is absent or the
    // view has another type, so a layout change that renames an id fails here, at bind time.
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.linearShaixuan = Utils.findRequiredViewAsType(source, R.id.linear_shaixuan, "field 'linearShaixuan'", LinearLayout.class);
    // The layout id is swp, not a form of the field name, so renaming either one means updating
    // this lookup.
    target.swipeLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Looked up once as a plain View, so the same instance is cast into the field and also given
    // the listener.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", Button.class);
    view_fab = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous debounced click has
    // been re-enabled on the main thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so the shared handler can tell fab and text_screening
        // apart by their id.
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewScreening = Utils.findRequiredViewAsType(source, R.id.recyclerview_screening, "field 'recyclerviewScreening'", RecyclerView.class);
    target.relativeSimpleMarquee = Utils.findRequiredViewAsType(source, R.id.relative_simpleMarquee, "field 'relativeSimpleMarquee'", RelativeLayout.class);
    target.simpleMarqueeView = Utils.findRequiredViewAsType(source, R.id.simpleMarqueeView, "field 'simpleMarqueeView'", SimpleMarqueeView.class);
    // Same pattern as fab: one lookup feeds both the field and the listener, and both views end up
    // in the same onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.text_screening, "field 'textScreening' and method 'onViewClicked'");
    target.textScreening = Utils.castView(view, R.id.text_screening, "field 'textScreening'", SuperTextView.class);
    view_text_screening = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.screeningDate = Utils.findRequiredViewAsType(source, R.id.screening_date, "field 'screeningDate'", SuperTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Read into a local before the check, so the null test and the clearing below work on the same
    // reference.
    T target = this.target;
    // Calling unbind twice throws instead of doing nothing, which exposes a double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields lets the destroyed view tree be garbage-collected; any later use of these
    // fields in the fragment throws NullPointerException.
    target.dropDownMenu = null;
    target.linearShaixuan = null;
    target.swipeLoadDataLayout = null;
    target.recyclerview = null;
    target.fab = null;
    target.recyclerviewScreening = null;
    target.relativeSimpleMarquee = null;
    target.simpleMarqueeView = null;
    target.textScreening = null;
    target.screeningDate = null;

    // Removing the listener drops the view's reference to the anonymous listener, which itself
    // holds the fragment.
    view_fab.setOnClickListener(null);
    view_fab = null;
    view_text_screening.setOnClickListener(null);
    view_text_screening = null;

    // Cleared last, so an exception thrown earlier leaves the binding still counted as active.
    this.target = null;
  }
}
