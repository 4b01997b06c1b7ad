/*
 * Binds the order-renter fragment's views to its fields and routes their clicks to one handler.
 * The constructor looks up each view in the inflated layout by id, casts it to the field's widget
 * type, and assigns it to the fragment. For the seventeen clickable views it also attaches a
 * debouncing listener that calls the fragment's onViewClicked with the clicked view, and keeps the
 * view in a private field. unbind undoes all of this: it nulls the fragment's view fields,
 * detaches every listener, and drops the fragment reference. The constructor must run once the
 * layout exists, and unbind may run only once.
 */
package com.velderel.jiaan.ui.broad_rent.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.velderel.jiaan.view.ElasticScrollView;
import com.velderel.jiaan.view.RippleLayout;
import com.ganxin.library.SwipeLoadDataLayout;
import com.gongwen.marqueen.SimpleMarqueeView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets the same binder serve Fragment_OrderRenter or any subclass of it, so
 * subclass code gets the same bound fields and the same click routing.
 */
public class Fragment_OrderRenter_ViewBinding<T extends Fragment_OrderRenter> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value is how unbind detects
   * that the bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these private fields holds one view that received a click listener. Some of those
   * views have no field on the fragment, so these fields are the binder's only way to reach them
   * again when unbind detaches the listeners.
   */
  private View view2131297963;

  private View view2131297192;

  private View view2131297935;

  private View view2131297218;

  private View view2131296384;

  private View view2131297547;

  private View view2131296385;

  private View view2131297290;

  private View view2131297168;

  private View view2131297280;

  private View view2131297936;

  private View view2131297563;

  private View view2131297552;

  private View view2131297530;

  private View view2131297526;

  private View view2131297190;

  private View view2131297914;

  /**
   * Must run on the main thread, after source has been inflated. Every lookup here is required, so
   * a layout without one of these ids, or with a widget of a different type, fails at once with an
   * IllegalStateException. That error names the field or method from the description string, so no
   * half-bound fragment is left behind.
   */
  @UiThread
  public Fragment_OrderRenter_ViewBinding(final T target, View source) {
    // Kept so that unbind can later reach the same fragment and null its fields.
    this.target = target;

    // A scratch variable reused by every clickable view: each one is looked up once, then cast,
    // stored and given its listener.
    View view;
    // The description string is used only in the error message if the id is missing; it says which
    // field and which method expected this view.
    view = Utils.findRequiredView(source, R.id.text_xuzuClick, "field 'textXuzuClick' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws an IllegalStateException with
    // the field name otherwise. That way a layout change to another widget type shows up here
    // rather than as a ClassCastException later.
    target.textXuzuClick = Utils.castView(view, R.id.text_xuzuClick, "field 'textXuzuClick'", TextView.class);
    view2131297963 = view;
    // Butter Knife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // After a click it turns the flag off until a task posted to the main thread turns it back on.
    // Two quick taps on this text therefore call onViewClicked once, and a tap here followed at
    // once by a tap on another bound view drops the second.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same onViewClicked and passes the clicked
        // view. The fragment's handler has to tell the seventeen sources apart from that argument
        // alone.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_join_photo, "field 'linearJoinPhoto' and method 'onViewClicked'");
    target.linearJoinPhoto = Utils.castView(view, R.id.linear_join_photo, "field 'linearJoinPhoto'", LinearLayout.class);
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_orderList_detailClick, "field 'textOrderListDetailClick' and method 'onViewClicked'");
    target.textOrderListDetailClick = Utils.castView(view, R.id.text_orderList_detailClick, "field 'textOrderListDetailClick'", TextView.class);
    view2131297935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_orderList_telClick, "field 'linearOrderListTelClick' and method 'onViewClicked'");
    target.linearOrderListTelClick = Utils.castView(view, R.id.linear_orderList_telClick, "field 'linearOrderListTelClick'", LinearLayout.class);
    view2131297218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_orderlist_one, "field 'btnOrderlistOne' and method 'onViewClicked'");
    target.btnOrderlistOne = Utils.castView(view, R.id.btn_orderlist_one, "field 'btnOrderlistOne'", Button.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. These display-only
    // views get no listener, so the binder keeps no private reference to them, and unbind only has
    // to null the fragment field.
    target.linearOrderListDetail = Utils.findRequiredViewAsType(source, R.id.linear_orderList_detail, "field 'linearOrderListDetail'", LinearLayout.class);
    target.orderListDetailClick = Utils.findRequiredViewAsType(source, R.id.orderList_detailClick, "field 'orderListDetailClick'", LinearLayout.class);
    target.carenterProfileImage = Utils.findRequiredViewAsType(source, R.id.carenter_profile_image, "field 'carenterProfileImage'", CircleImageView.class);
    target.orderDetailName = Utils.findRequiredViewAsType(source, R.id.orderDetail_name, "field 'orderDetailName'", TextView.class);
    target.orderDetailStatusStr = Utils.findRequiredViewAsType(source, R.id.orderDetail_statusStr, "field 'orderDetailStatusStr'", TextView.class);
    // The mobile-number text is both shown and clickable, so it is bound as a field and also
    // routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.orderDetail_mobile, "field 'orderDetailMobile' and method 'onViewClicked'");
    target.orderDetailMobile = Utils.castView(view, R.id.orderDetail_mobile, "field 'orderDetailMobile'", TextView.class);
    view2131297547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderDetailImg = Utils.findRequiredViewAsType(source, R.id.orderDetail_img, "field 'orderDetailImg'", ImageView.class);
    target.orderDetailCarBrand = Utils.findRequiredViewAsType(source, R.id.orderDetail_carBrand, "field 'orderDetailCarBrand'", TextView.class);
    target.orderDetailOrderType = Utils.findRequiredViewAsType(source, R.id.orderDetail_orderType, "field 'orderDetailOrderType'", TextView.class);
    target.orderDetailCarLicense = Utils.findRequiredViewAsType(source, R.id.orderDetail_carLicense, "field 'orderDetailCarLicense'", TextView.class);
    target.orderDetailCarRestrictNum = Utils.findRequiredViewAsType(source, R.id.orderDetail_carRestrictNum, "field 'orderDetailCarRestrictNum'", TextView.class);
    target.linearClickCarEnter = Utils.findRequiredViewAsType(source, R.id.linear_click_carEnter, "field 'linearClickCarEnter'", LinearLayout.class);
    target.orderDetailStartTime = Utils.findRequiredViewAsType(source, R.id.orderDetail_startTime, "field 'orderDetailStartTime'", TextView.class);
    target.orderDetailExpectedDayNumber = Utils.findRequiredViewAsType(source, R.id.orderDetail_expectedDayNumber, "field 'orderDetailExpectedDayNumber'", TextView.class);
    target.orderDetailEndTime = Utils.findRequiredViewAsType(source, R.id.orderDetail_endTime, "field 'orderDetailEndTime'", TextView.class);
    target.orderDetailReservePickLocation = Utils.findRequiredViewAsType(source, R.id.orderDetail_reservePickLocation, "field 'orderDetailReservePickLocation'", TextView.class);
    target.orderDetailReserveReturnLocation = Utils.findRequiredViewAsType(source, R.id.orderDetail_reserveReturnLocation, "field 'orderDetailReserveReturnLocation'", TextView.class);
    target.linearFeloilorder = Utils.findRequiredViewAsType(source, R.id.linear_feloilorder, "field 'linearFeloilorder'", LinearLayout.class);
    target.orderDetailRentalDay = Utils.findRequiredViewAsType(source, R.id.orderDetail_rentalDay, "field 'orderDetailRentalDay'", TextView.class);
    target.orderDetailRentalDayTotal = Utils.findRequiredViewAsType(source, R.id.orderDetail_rentalDayTotal, "field 'orderDetailRentalDayTotal'", TextView.class);
    target.orderDetailCarPlatformPrice = Utils.findRequiredViewAsType(source, R.id.orderDetail_carPlatformPrice, "field 'orderDetailCarPlatformPrice'", TextView.class);
    target.orderDetailCarPlatformPriceTotal = Utils.findRequiredViewAsType(source, R.id.orderDetail_carPlatformPriceTotal, "field 'orderDetailCarPlatformPriceTotal'", TextView.class);
    target.orderDetailCarGuaranteePrice = Utils.findRequiredViewAsType(source, R.id.orderDetail_carGuaranteePrice, "field 'orderDetailCarGuaranteePrice'", TextView.class);
    target.orderDetailCarGuaranteePriceTotal = Utils.findRequiredViewAsType(source, R.id.orderDetail_carGuaranteePriceTotal, "field 'orderDetailCarGuaranteePriceTotal'", TextView.class);
    target.orderDetailCarProcedurePrice = Utils.findRequiredViewAsType(source, R.id.orderDetail_carProcedurePrice, "field 'orderDetailCarProcedurePrice'", TextView.class);
    target.orderDetailCashState = Utils.findRequiredViewAsType(source, R.id.orderDetail_cashState, "field 'orderDetailCashState'", TextView.class);
    target.orderDetailViolatState = Utils.findRequiredViewAsType(source, R.id.orderDetail_violatState, "field 'orderDetailViolatState'", TextView.class);
    // The second order-list button goes through the same handler as btn_orderlist_one; the clicked
    // view passed in is what tells the two apart.
    view = Utils.findRequiredView(source, R.id.btn_orderlist_two, "field 'btnOrderlistTwo' and method 'onViewClicked'");
    target.btnOrderlistTwo = Utils.castView(view, R.id.btn_orderlist_two, "field 'btnOrderlistTwo'", Button.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fragment's scrollView field takes the view whose id is ScrollView, and the lookup
    // requires it to be the app's ElasticScrollView, not a plain ScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'scrollView'", ElasticScrollView.class);
    // The field swipeLoadDataLayout is filled from the id drawer_layout. A layout that renames
    // that id, or puts a different widget type under it, fails this lookup.
    target.swipeLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
    target.orderDetailCreateTime = Utils.findRequiredViewAsType(source, R.id.orderDetail_createTime, "field 'orderDetailCreateTime'", TextView.class);
    target.orderDetailPayResult = Utils.findRequiredViewAsType(source, R.id.orderDetail_payResult, "field 'orderDetailPayResult'", TextView.class);
    target.linearOrderListAddCar = Utils.findRequiredViewAsType(source, R.id.linear_orderList_addCar, "field 'linearOrderListAddCar'", LinearLayout.class);
    // The three linear click areas bound from here on are kept both as fragment fields and in
    // private fields, so they can be shown or hidden and still have their listeners removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.linear_yflc_click, "field 'linearYflcClick' and method 'onViewClicked'");
    target.linearYflcClick = Utils.castView(view, R.id.linear_yflc_click, "field 'linearYflcClick'", LinearLayout.class);
    view2131297290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_csglp_click, "field 'linearCsglpClick' and method 'onViewClicked'");
    target.linearCsglpClick = Utils.castView(view, R.id.linear_csglp_click, "field 'linearCsglpClick'", LinearLayout.class);
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_wzcx_click, "field 'linearWzcxClick' and method 'onViewClicked'");
    target.linearWzcxClick = Utils.castView(view, R.id.linear_wzcx_click, "field 'linearWzcxClick'", LinearLayout.class);
    view2131297280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearVisibility = Utils.findRequiredViewAsType(source, R.id.linear_visibility, "field 'linearVisibility'", LinearLayout.class);
    target.ripplelayout = Utils.findRequiredViewAsType(source, R.id.ripplelayout, "field 'ripplelayout'", RippleLayout.class);
    target.orderListSpecialCreateTime = Utils.findRequiredViewAsType(source, R.id.orderList_special_createTime, "field 'orderListSpecialCreateTime'", TextView.class);
    // The special-order click text mirrors textOrderListDetailClick: it is bound as a TextView
    // field and also sends its clicks to the shared handler.
    view = Utils.findRequiredView(source, R.id.text_orderList_specialClick, "field 'textOrderListSpecialClick' and method 'onViewClicked'");
    target.textOrderListSpecialClick = Utils.castView(view, R.id.text_orderList_specialClick, "field 'textOrderListSpecialClick'", TextView.class);
    view2131297936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderDetailCarPriceDay = Utils.findRequiredViewAsType(source, R.id.orderDetail_carPriceDay, "field 'orderDetailCarPriceDay'", TextView.class);
    target.orderDetailCarPrice = Utils.findRequiredViewAsType(source, R.id.orderDetail_carPrice, "field 'orderDetailCarPrice'", TextView.class);
    target.orderDetailGuaranteeMoney = Utils.findRequiredViewAsType(source, R.id.orderDetail_guaranteeMoney, "field 'orderDetailGuaranteeMoney'", TextView.class);
    target.orderDetailGuaranteeTotalMoney = Utils.findRequiredViewAsType(source, R.id.orderDetail_guaranteeTotalMoney, "field 'orderDetailGuaranteeTotalMoney'", TextView.class);
    target.orderDetailDeductibleMoney = Utils.findRequiredViewAsType(source, R.id.orderDetail_deductibleMoney, "field 'orderDetailDeductibleMoney'", TextView.class);
    target.orderDetailDeductibleTotalMoney = Utils.findRequiredViewAsType(source, R.id.orderDetail_deductibleTotalMoney, "field 'orderDetailDeductibleTotalMoney'", TextView.class);
    target.orderDetailServiceCharge = Utils.findRequiredViewAsType(source, R.id.orderDetail_serviceCharge, "field 'orderDetailServiceCharge'", TextView.class);
    target.linearOrderListSpecial = Utils.findRequiredViewAsType(source, R.id.linear_orderList_special, "field 'linearOrderListSpecial'", LinearLayout.class);
    target.orderListSpecialClick = Utils.findRequiredViewAsType(source, R.id.orderList_specialClick, "field 'orderListSpecialClick'", LinearLayout.class);
    // The submit text is clickable in the same way as the buttons, but its field is typed as
    // TextView, so the fragment must treat it as one.
    view = Utils.findRequiredView(source, R.id.orderDetail_submint, "field 'orderDetailSubmint' and method 'onViewClicked'");
    target.orderDetailSubmint = Utils.castView(view, R.id.orderDetail_submint, "field 'orderDetailSubmint'", TextView.class);
    view2131297563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fields from here to the marquee are display-only and, like the other plain lookups, are
    // nulled in unbind.
    target.linearSpecial = Utils.findRequiredViewAsType(source, R.id.linear_special, "field 'linearSpecial'", LinearLayout.class);
    target.orderDetailSendPickPrice = Utils.findRequiredViewAsType(source, R.id.orderDetail_sendPickPrice, "field 'orderDetailSendPickPrice'", TextView.class);
    target.simpleMarqueeView = Utils.findRequiredViewAsType(source, R.id.simpleMarqueeView, "field 'simpleMarqueeView'", SimpleMarqueeView.class);
    target.relativeSimpleMarquee = Utils.findRequiredViewAsType(source, R.id.relative_simpleMarquee, "field 'relativeSimpleMarquee'", RelativeLayout.class);
    // From here on, the description names only the method. These views get a click listener but no
    // fragment field, so the private field is the sole reference the binder keeps to each of them.
    view = Utils.findRequiredView(source, R.id.orderDetail_rentalDayClick, "method 'onViewClicked'");
    view2131297552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderDetail_carPlatformPriceClick, "method 'onViewClicked'");
    view2131297530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderDetail_carGuaranteePriceClick, "method 'onViewClicked'");
    view2131297526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the other listener-only views, this one must still exist in the layout, because
    // findRequiredView throws even though no field needs it.
    view = Utils.findRequiredView(source, R.id.linear_jiaojie_photo, "method 'onViewClicked'");
    view2131297190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_clickshiftCar, "method 'onViewClicked'");
    view2131297914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the null check and all the field clears work on one reference, while
    // this.target is only cleared at the very end.
    T target = this.target;
    // A second call finds target already null and throws, so a double unbind surfaces at once
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, fragment code that still reads any of these fields gets null. The
    // fragment then no longer holds the views once they are released.
    target.textXuzuClick = null;
    target.linearJoinPhoto = null;
    target.textOrderListDetailClick = null;
    target.linearOrderListTelClick = null;
    target.btnOrderlistOne = null;
    target.linearOrderListDetail = null;
    target.orderListDetailClick = null;
    target.carenterProfileImage = null;
    target.orderDetailName = null;
    target.orderDetailStatusStr = null;
    target.orderDetailMobile = null;
    target.orderDetailImg = null;
    target.orderDetailCarBrand = null;
    target.orderDetailOrderType = null;
    target.orderDetailCarLicense = null;
    target.orderDetailCarRestrictNum = null;
    target.linearClickCarEnter = null;
    target.orderDetailStartTime = null;
    target.orderDetailExpectedDayNumber = null;
    target.orderDetailEndTime = null;
    target.orderDetailReservePickLocation = null;
    target.orderDetailReserveReturnLocation = null;
    target.linearFeloilorder = null;
    target.orderDetailRentalDay = null;
    target.orderDetailRentalDayTotal = null;
    target.orderDetailCarPlatformPrice = null;
    target.orderDetailCarPlatformPriceTotal = null;
    target.orderDetailCarGuaranteePrice = null;
    target.orderDetailCarGuaranteePriceTotal = null;
    target.orderDetailCarProcedurePrice = null;
    target.orderDetailCashState = null;
    target.orderDetailViolatState = null;
    target.btnOrderlistTwo = null;
    target.scrollView = null;
    target.swipeLoadDataLayout = null;
    target.orderDetailCreateTime = null;
    target.orderDetailPayResult = null;
    target.linearOrderListAddCar = null;
    target.linearYflcClick = null;
    target.linearCsglpClick = null;
    target.linearWzcxClick = null;
    target.linearVisibility = null;
    target.ripplelayout = null;
    target.orderListSpecialCreateTime = null;
    target.textOrderListSpecialClick = null;
    target.orderDetailCarPriceDay = null;
    target.orderDetailCarPrice = null;
    target.orderDetailGuaranteeMoney = null;
    target.orderDetailGuaranteeTotalMoney = null;
    target.orderDetailDeductibleMoney = null;
    target.orderDetailDeductibleTotalMoney = null;
    target.orderDetailServiceCharge = null;
    target.linearOrderListSpecial = null;
    target.orderListSpecialClick = null;
    target.orderDetailSubmint = null;
    target.linearSpecial = null;
    target.orderDetailSendPickPrice = null;
    target.simpleMarqueeView = null;
    target.relativeSimpleMarquee = null;

    // Each anonymous listener captures the fragment as target, so clearing it removes the views'
    // reference back to the fragment. The fields are then nulled so the binder holds no views
    // either. Every field used here was set in the constructor, so none is null on the first call.
    view2131297963.setOnClickListener(null);
    view2131297963 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131297935.setOnClickListener(null);
    view2131297935 = null;
    view2131297218.setOnClickListener(null);
    view2131297218 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131297547.setOnClickListener(null);
    view2131297547 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131297290.setOnClickListener(null);
    view2131297290 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
    view2131297280.setOnClickListener(null);
    view2131297280 = null;
    view2131297936.setOnClickListener(null);
    view2131297936 = null;
    view2131297563.setOnClickListener(null);
    view2131297563 = null;
    view2131297552.setOnClickListener(null);
    view2131297552 = null;
    view2131297530.setOnClickListener(null);
    view2131297530 = null;
    view2131297526.setOnClickListener(null);
    view2131297526 = null;
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131297914.setOnClickListener(null);
    view2131297914 = null;

    // Clearing the reference last is what makes the check at the top of this method fail on any
    // later call.
    this.target = null;
  }
}
