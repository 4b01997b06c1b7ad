/*
 * Connects the owner's order screen fragment to its layout. The constructor finds each widget in a
 * root view, stores it in the fragment's fields, and routes fourteen clickable views to the
 * fragment's single onViewClicked handler. unbind reverses this: it clears the fragment's fields,
 * detaches every listener this class set and drops its own references. The constructor must run
 * once before unbind, and unbind may run only once. After unbind, the fragment must not touch any
 * of these widget fields until a new binding is made.
 */
package com.velderel.jiaan.ui.broad_rent.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.velderel.jiaan.view.ElasticScrollView;
import com.ganxin.library.SwipeLoadDataLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The bound type T may be the order fragment or any subclass of it, so subclasses can reuse the
 * same field wiring. The Unbinder interface lets the fragment hold this object and release the
 * views in one call.
 */
public class Fragment_OrderOwner_ViewBinding<T extends Fragment_OrderOwner> implements Unbinder {
  /**
   * Holds the bound fragment until unbind. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Each of the fourteen private view fields holds one view that received a click listener. They
   * are kept only so unbind can remove those listeners later. Some of these views, such as the
   * three price click rows, are never stored on the fragment, so this class is the only place they
   * are reachable from.
   */
  private View view2131297547;

  private View view2131297935;

  private View view2131297192;

  private View view2131297190;

  private View view2131297290;

  private View view2131297168;

  private View view2131297280;

  private View view2131297218;

  private View view2131296384;

  private View view2131296385;

  private View view2131297577;

  private View view2131297552;

  private View view2131297530;

  private View view2131297526;

  @UiThread
  public Fragment_OrderOwner_ViewBinding(final T target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view: it is found, cast into the fragment
    // field, kept in a private field, then given a listener, before the next view replaces it.
    View view;
    // The swipe layout is looked up under the drawer_layout id. Renaming that id in the layout
    // means changing it here too.
    target.swipeLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
    target.carenterProfileImage = Utils.findRequiredViewAsType(source, R.id.carenter_profile_image, "field 'carenterProfileImage'", CircleImageView.class);
    target.orderDetailName = Utils.findRequiredViewAsType(source, R.id.orderDetail_name, "field 'orderDetailName'", TextView.class);
    target.orderDetailStatusStr = Utils.findRequiredViewAsType(source, R.id.orderDetail_statusStr, "field 'orderDetailStatusStr'", TextView.class);
    // Clickable views use two steps instead of findRequiredViewAsType. The untyped view is fetched
    // first so the same reference can be both cast for the field and kept as the listener host.
    // The description string names both the field and the handler so a missing-view error points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.orderDetail_mobile, "field 'orderDetailMobile' and method 'onViewClicked'");
    // castView checks the found view against TextView. A mismatch throws instead of leaving a
    // wrongly typed field.
    target.orderDetailMobile = Utils.castView(view, R.id.orderDetail_mobile, "field 'orderDetailMobile'", TextView.class);
    // Kept so unbind can clear this listener even after the fragment's own field is set to null.
    view2131297547 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending in the same frame. One double tap therefore reaches the fragment once, and a
    // tap on a second debounced view right after the first is also ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method with the clicked view.
        // onViewClicked must tell the sources apart by view id, and adding a new clickable id
        // needs a matching case there.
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
    // Same field-plus-listener pattern as the mobile view. The clicked view is passed on
    // unchanged.
    view = Utils.findRequiredView(source, R.id.text_orderList_detailClick, "field 'textOrderListDetailClick' and method 'onViewClicked'");
    target.textOrderListDetailClick = Utils.castView(view, R.id.text_orderList_detailClick, "field 'textOrderListDetailClick'", TextView.class);
    view2131297935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderDetailRentalDay = Utils.findRequiredViewAsType(source, R.id.orderDetail_rentalDay, "field 'orderDetailRentalDay'", TextView.class);
    target.orderDetailRentalDayTotal = Utils.findRequiredViewAsType(source, R.id.orderDetail_rentalDayTotal, "field 'orderDetailRentalDayTotal'", TextView.class);
    target.orderDetailCarPlatformPrice = Utils.findRequiredViewAsType(source, R.id.orderDetail_carPlatformPrice, "field 'orderDetailCarPlatformPrice'", TextView.class);
    target.orderDetailCarPlatformPriceTotal = Utils.findRequiredViewAsType(source, R.id.orderDetail_carPlatformPriceTotal, "field 'orderDetailCarPlatformPriceTotal'", TextView.class);
    target.orderDetailCarGuaranteePrice = Utils.findRequiredViewAsType(source, R.id.orderDetail_carGuaranteePrice, "field 'orderDetailCarGuaranteePrice'", TextView.class);
    target.orderDetailCarGuaranteePriceTotal = Utils.findRequiredViewAsType(source, R.id.orderDetail_carGuaranteePriceTotal, "field 'orderDetailCarGuaranteePriceTotal'", TextView.class);
    target.orderDetailCarProcedurePrice = Utils.findRequiredViewAsType(source, R.id.orderDetail_carProcedurePrice, "field 'orderDetailCarProcedurePrice'", TextView.class);
    target.linearOrderListDetail = Utils.findRequiredViewAsType(source, R.id.linear_orderList_detail, "field 'linearOrderListDetail'", LinearLayout.class);
    target.orderListDetailClick = Utils.findRequiredViewAsType(source, R.id.orderList_detailClick, "field 'orderListDetailClick'", LinearLayout.class);
    target.orderDetailCashPledgePrice = Utils.findRequiredViewAsType(source, R.id.orderDetail_cashPledgePrice, "field 'orderDetailCashPledgePrice'", TextView.class);
    target.orderDetailViolationPrice = Utils.findRequiredViewAsType(source, R.id.orderDetail_violationPrice, "field 'orderDetailViolationPrice'", TextView.class);
    target.orderDetailRenterMoney = Utils.findRequiredViewAsType(source, R.id.orderDetail_renterMoney, "field 'orderDetailRenterMoney'", TextView.class);
    target.orderDetailRenterMoneyPayResult = Utils.findRequiredViewAsType(source, R.id.orderDetail_renterMoneyPayResult, "field 'orderDetailRenterMoneyPayResult'", TextView.class);
    target.orderDetailCreateTime = Utils.findRequiredViewAsType(source, R.id.orderDetail_createTime, "field 'orderDetailCreateTime'", TextView.class);
    // The photo and query rows below are LinearLayouts, not TextViews. castView verifies that, so
    // changing their layout type needs the class argument changed as well.
    view = Utils.findRequiredView(source, R.id.linear_join_photo, "field 'linearJoinPhoto' and method 'onViewClicked'");
    target.linearJoinPhoto = Utils.castView(view, R.id.linear_join_photo, "field 'linearJoinPhoto'", LinearLayout.class);
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_jiaojie_photo, "field 'linearJiaojiePhoto' and method 'onViewClicked'");
    target.linearJiaojiePhoto = Utils.castView(view, R.id.linear_jiaojie_photo, "field 'linearJiaojiePhoto'", LinearLayout.class);
    view2131297190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // linearVisibility is bound for the fragment's own use and gets no listener, so unbind only
    // nulls its field.
    target.linearVisibility = Utils.findRequiredViewAsType(source, R.id.linear_visibility, "field 'linearVisibility'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_orderList_telClick, "field 'linearOrderListTelClick' and method 'onViewClicked'");
    target.linearOrderListTelClick = Utils.castView(view, R.id.linear_orderList_telClick, "field 'linearOrderListTelClick'", LinearLayout.class);
    view2131297218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both bottom buttons share onViewClicked, so which button was pressed is known only from the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.btn_orderlist_one, "field 'btnOrderlistOne' and method 'onViewClicked'");
    target.btnOrderlistOne = Utils.castView(view, R.id.btn_orderlist_one, "field 'btnOrderlistOne'", Button.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_orderlist_two, "field 'btnOrderlistTwo' and method 'onViewClicked'");
    target.btnOrderlistTwo = Utils.castView(view, R.id.btn_orderlist_two, "field 'btnOrderlistTwo'", Button.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll view must be the custom ElasticScrollView class. A plain ScrollView under this id
    // would fail the type check.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'scrollView'", ElasticScrollView.class);
    target.orderOwnerCreateTime = Utils.findRequiredViewAsType(source, R.id.orderOwner_createTime, "field 'orderOwnerCreateTime'", TextView.class);
    target.linearOrderOwnerCarTime = Utils.findRequiredViewAsType(source, R.id.linear_orderOwner_carTime, "field 'linearOrderOwnerCarTime'", LinearLayout.class);
    target.orderOwenrShouldPayMoney = Utils.findRequiredViewAsType(source, R.id.orderOwenr_shouldPayMoney, "field 'orderOwenrShouldPayMoney'", TextView.class);
    target.orderOwenrDifferDay = Utils.findRequiredViewAsType(source, R.id.orderOwenr_differDay, "field 'orderOwenrDifferDay'", TextView.class);
    target.orderOwenrCarPrice = Utils.findRequiredViewAsType(source, R.id.orderOwenr_carPrice, "field 'orderOwenrCarPrice'", TextView.class);
    target.orderOwenrBrenchPrice = Utils.findRequiredViewAsType(source, R.id.orderOwenr_brenchPrice, "field 'orderOwenrBrenchPrice'", TextView.class);
    target.orderOwenrPlatformMoney = Utils.findRequiredViewAsType(source, R.id.orderOwenr_platformMoney, "field 'orderOwenrPlatformMoney'", TextView.class);
    target.orderOwnerGuaranteeMoney = Utils.findRequiredViewAsType(source, R.id.orderOwner_guaranteeMoney, "field 'orderOwnerGuaranteeMoney'", TextView.class);
    target.orderOwenrServiceCharge = Utils.findRequiredViewAsType(source, R.id.orderOwenr_serviceCharge, "field 'orderOwenrServiceCharge'", TextView.class);
    target.orderOwnerCarOwnQuerySpecialApply = Utils.findRequiredViewAsType(source, R.id.orderOwner_carOwnQuerySpecialApply, "field 'orderOwnerCarOwnQuerySpecialApply'", LinearLayout.class);
    // This detail row and the text view bound after it are separate widgets. Only the row receives
    // clicks.
    view = Utils.findRequiredView(source, R.id.orderOwner_detailClick, "field 'orderOwnerDetailClick' and method 'onViewClicked'");
    target.orderOwnerDetailClick = Utils.castView(view, R.id.orderOwner_detailClick, "field 'orderOwnerDetailClick'", LinearLayout.class);
    view2131297577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textOrderOwnerDetailClick = Utils.findRequiredViewAsType(source, R.id.text_orderOwner_detailClick, "field 'textOrderOwnerDetailClick'", TextView.class);
    target.linearOrderOwnerDetail = Utils.findRequiredViewAsType(source, R.id.linear_orderOwner_detail, "field 'linearOrderOwnerDetail'", LinearLayout.class);
    target.linearOrderWyj = Utils.findRequiredViewAsType(source, R.id.linear_order_wyj, "field 'linearOrderWyj'", LinearLayout.class);
    target.textOrderJichuDay = Utils.findRequiredViewAsType(source, R.id.text_order_jichuDay, "field 'textOrderJichuDay'", TextView.class);
    target.textOrderQuanmianDay = Utils.findRequiredViewAsType(source, R.id.text_order_quanmianDay, "field 'textOrderQuanmianDay'", TextView.class);
    target.orderDetailSendPickPrice = Utils.findRequiredViewAsType(source, R.id.orderDetail_sendPickPrice, "field 'orderDetailSendPickPrice'", TextView.class);
    // This view and the next two are click-only. The fragment has no field for them, so the
    // description mentions only the method, and the private fields are their only saved
    // references.
    view = Utils.findRequiredView(source, R.id.orderDetail_rentalDayClick, "method 'onViewClicked'");
    // Without this reference unbind could not detach the listener, and the listener's captured
    // fragment would stay reachable from the view.
    view2131297552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same click-only pattern as the rental day row.
    view = Utils.findRequiredView(source, R.id.orderDetail_carPlatformPriceClick, "method 'onViewClicked'");
    view2131297530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click-only row. This is also the last listener set, and unbind clears it last.
    view = Utils.findRequiredView(source, R.id.orderDetail_carGuaranteePriceClick, "method 'onViewClicked'");
    view2131297526 = view;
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
    // Copying to a local lets the method check for null once and then clear the fragment's fields
    // through a stable reference.
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every fragment field the constructor assigned, in the same order. A field added to the
    // constructor needs a matching line here, or the fragment keeps holding a destroyed view.
    target.swipeLoadDataLayout = null;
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
    target.textOrderListDetailClick = null;
    target.orderDetailRentalDay = null;
    target.orderDetailRentalDayTotal = null;
    target.orderDetailCarPlatformPrice = null;
    target.orderDetailCarPlatformPriceTotal = null;
    target.orderDetailCarGuaranteePrice = null;
    target.orderDetailCarGuaranteePriceTotal = null;
    target.orderDetailCarProcedurePrice = null;
    target.linearOrderListDetail = null;
    target.orderListDetailClick = null;
    target.orderDetailCashPledgePrice = null;
    target.orderDetailViolationPrice = null;
    target.orderDetailRenterMoney = null;
    target.orderDetailRenterMoneyPayResult = null;
    target.orderDetailCreateTime = null;
    target.linearJoinPhoto = null;
    target.linearJiaojiePhoto = null;
    target.linearYflcClick = null;
    target.linearCsglpClick = null;
    target.linearWzcxClick = null;
    target.linearVisibility = null;
    target.linearOrderListTelClick = null;
    target.btnOrderlistOne = null;
    target.btnOrderlistTwo = null;
    target.scrollView = null;
    target.orderOwnerCreateTime = null;
    target.linearOrderOwnerCarTime = null;
    target.orderOwenrShouldPayMoney = null;
    target.orderOwenrDifferDay = null;
    target.orderOwenrCarPrice = null;
    target.orderOwenrBrenchPrice = null;
    target.orderOwenrPlatformMoney = null;
    target.orderOwnerGuaranteeMoney = null;
    target.orderOwenrServiceCharge = null;
    target.orderOwnerCarOwnQuerySpecialApply = null;
    target.orderOwnerDetailClick = null;
    target.textOrderOwnerDetailClick = null;
    target.linearOrderOwnerDetail = null;
    target.linearOrderWyj = null;
    target.textOrderJichuDay = null;
    target.textOrderQuanmianDay = null;
    target.orderDetailSendPickPrice = null;

    // Each listener captured the fragment, so setting it to null breaks the link from the view
    // tree back to the fragment. Each field is then cleared so this object no longer holds the
    // views either.
    view2131297547.setOnClickListener(null);
    view2131297547 = null;
    view2131297935.setOnClickListener(null);
    view2131297935 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131297290.setOnClickListener(null);
    view2131297290 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
    view2131297280.setOnClickListener(null);
    view2131297280 = null;
    view2131297218.setOnClickListener(null);
    view2131297218 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131297577.setOnClickListener(null);
    view2131297577 = null;
    view2131297552.setOnClickListener(null);
    view2131297552 = null;
    view2131297530.setOnClickListener(null);
    view2131297530 = null;
    view2131297526.setOnClickListener(null);
    view2131297526 = null;

    // Cleared last. This is what makes a repeat call to unbind fail the check above instead of
    // running again.
    this.target = null;
  }
}
