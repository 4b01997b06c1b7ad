/*
 * Wires the views of the Activity_RouteDetailed layout into that activity's fields and sends
 * clicks back to it. The constructor looks up each view in source by its R.id value, checks its
 * class and stores it in the matching target field. Three of those views also get a debouncing
 * click listener that calls target.onViewClicked: the back layout, txt_seve and btn_detailed.
 * Those three views are kept in this object's own fields so unbind can later detach their
 * listeners. unbind may run at most once, after the constructor: it clears every field it set and
 * then drops target.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary;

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

import com.allen.library.SuperTextView;
import com.velderel.jiaan.R;

/**
 * Generic over T so a subclass of Activity_RouteDetailed can be bound by the same code. Fields are
 * assigned directly on target, so the activity cannot declare them private.
 */
public class Activity_RouteDetailed_ViewBinding<T extends Activity_RouteDetailed> implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * The back-layout view that received a click listener, kept only so unbind can remove that
   * listener.
   */
  private View view2131297127;

  /**
   * The txt_seve view, held for the same reason as the back layout.
   */
  private View view2131298213;

  /**
   * The btn_detailed view, held for the same reason as the back layout.
   */
  private View view2131296367;

  /**
   * Must run on the UI thread because it touches views and sets listeners. A missing id makes
   * Butter Knife throw with the given description text, and so does a view of the wrong class at
   * the cast step. The layout must therefore contain every view listed here with a matching type.
   */
  @UiThread
  public Activity_RouteDetailed_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a click listener.
    View view;
    // Looked up first as a plain View so the same reference can be cast for the field and also
    // kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    view2131297127 = view;
    // Clicks pass through the debouncing base class, which ignores rapid repeat clicks, and then
    // reach onViewClicked with the clicked view. The activity has to tell the three sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view without click handling is found and type-checked in a single call.
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_seve, "field 'txtSeve' and method 'onViewClicked'");
    target.txtSeve = Utils.castView(view, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    view2131298213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgDetailedCarImg = Utils.findRequiredViewAsType(source, R.id.img_detailed_carImg, "field 'imgDetailedCarImg'", ImageView.class);
    target.txtDetailedCarName = Utils.findRequiredViewAsType(source, R.id.txt_detailed_carName, "field 'txtDetailedCarName'", TextView.class);
    target.txtDetailedCarNum = Utils.findRequiredViewAsType(source, R.id.txt_detailed_carNum, "field 'txtDetailedCarNum'", TextView.class);
    target.txtDetailedMaxKM = Utils.findRequiredViewAsType(source, R.id.txt_detailed_maxKM, "field 'txtDetailedMaxKM'", TextView.class);
    target.txtDetailedMaxMIN = Utils.findRequiredViewAsType(source, R.id.txt_detailed_maxMIN, "field 'txtDetailedMaxMIN'", TextView.class);
    target.txtDetailedMaxCost = Utils.findRequiredViewAsType(source, R.id.txt_detailed_maxCost, "field 'txtDetailedMaxCost'", TextView.class);
    target.txtDetailedTimeFee = Utils.findRequiredViewAsType(source, R.id.txt_detailed_timeFee, "field 'txtDetailedTimeFee'", TextView.class);
    target.txtDetailedPayable = Utils.findRequiredViewAsType(source, R.id.txt_detailed_payable, "field 'txtDetailedPayable'", TextView.class);
    target.txtDetailedSyhc = Utils.findRequiredViewAsType(source, R.id.txt_detailed_syhc, "field 'txtDetailedSyhc'", TextView.class);
    target.txtDetailedBjmp = Utils.findRequiredViewAsType(source, R.id.txt_detailed_bjmp, "field 'txtDetailedBjmp'", TextView.class);
    target.txtDetailedYhj = Utils.findRequiredViewAsType(source, R.id.txt_detailed_yhj, "field 'txtDetailedYhj'", TextView.class);
    target.txtDetailedBalance = Utils.findRequiredViewAsType(source, R.id.txt_detailed_balance, "field 'txtDetailedBalance'", TextView.class);
    target.txtDetailedPocket = Utils.findRequiredViewAsType(source, R.id.txt_detailed_pocket, "field 'txtDetailedPocket'", TextView.class);
    // btn_detailed is the third and last view bound with a click listener. Like the other two, it
    // forwards to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_detailed, "field 'btnDetailed' and method 'onViewClicked'");
    target.btnDetailed = Utils.castView(view, R.id.btn_detailed, "field 'btnDetailed'", Button.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtDetailedWm = Utils.findRequiredViewAsType(source, R.id.txt_detailed_wm, "field 'txtDetailedWm'", TextView.class);
    target.txtDetailedH = Utils.findRequiredViewAsType(source, R.id.txt_detailed_h, "field 'txtDetailedH'", TextView.class);
    target.txtOrderDetailedLcfgzrMileage = Utils.findRequiredViewAsType(source, R.id.txt_orderDetailed_lcfgzr_mileage, "field 'txtOrderDetailedLcfgzrMileage'", TextView.class);
    target.txtOrderDetailedLcfgzrKmPrice = Utils.findRequiredViewAsType(source, R.id.txt_orderDetailed_lcfgzr_kmPrice, "field 'txtOrderDetailedLcfgzrKmPrice'", TextView.class);
    target.txtOrderDetailedLcfJjrMileage = Utils.findRequiredViewAsType(source, R.id.txt_orderDetailed_lcfJjr_mileage, "field 'txtOrderDetailedLcfJjrMileage'", TextView.class);
    target.txtOrderDetailedLcfJjrKmPrice = Utils.findRequiredViewAsType(source, R.id.txt_orderDetailed_lcfJjr_kmPrice, "field 'txtOrderDetailedLcfJjrKmPrice'", TextView.class);
    target.txtOrderDetailedYsfGzrMileage = Utils.findRequiredViewAsType(source, R.id.txt_orderDetailed_ysfGzr_mileage, "field 'txtOrderDetailedYsfGzrMileage'", TextView.class);
    target.txtOrderDetailedYsfGzrKmPrice = Utils.findRequiredViewAsType(source, R.id.txt_orderDetailed_ysfGzr_kmPrice, "field 'txtOrderDetailedYsfGzrKmPrice'", TextView.class);
    target.txtOrderDetailedYsfJjrMileage = Utils.findRequiredViewAsType(source, R.id.txt_orderDetailed_ysfJjr_mileage, "field 'txtOrderDetailedYsfJjrMileage'", TextView.class);
    target.txtOrderDetailedYsfJjrKmPrice = Utils.findRequiredViewAsType(source, R.id.txt_orderDetailed_ysfJjr_kmPrice, "field 'txtOrderDetailedYsfJjrKmPrice'", TextView.class);
    target.txtDetailedAyb = Utils.findRequiredViewAsType(source, R.id.txt_detailed_ayb, "field 'txtDetailedAyb'", TextView.class);
    target.txtDetailedBalanceDeduction = Utils.findRequiredViewAsType(source, R.id.txt_detailed_balanceDeduction, "field 'txtDetailedBalanceDeduction'", TextView.class);
    target.txtDetailedReadyDeduction = Utils.findRequiredViewAsType(source, R.id.txt_detailed_readyDeduction, "field 'txtDetailedReadyDeduction'", TextView.class);
    target.txtDetailedPickPrice = Utils.findRequiredViewAsType(source, R.id.txt_detailed_pickPrice, "field 'txtDetailedPickPrice'", TextView.class);
    // These containers, and the ones at zonglicheng and zongshichang further down, are checked as
    // LinearLayout. The layout must declare each of them as that class or a subclass of it.
    target.zonglichengDetailed = Utils.findRequiredViewAsType(source, R.id.zonglicheng_detailed, "field 'zonglichengDetailed'", LinearLayout.class);
    target.zongshichangDetailed = Utils.findRequiredViewAsType(source, R.id.zongshichang_detailed, "field 'zongshichangDetailed'", LinearLayout.class);
    target.taocanDetailed = Utils.findRequiredViewAsType(source, R.id.taocan_detailed, "field 'taocanDetailed'", LinearLayout.class);
    target.feiyongDetailed = Utils.findRequiredViewAsType(source, R.id.feiyong_detailed, "field 'feiyongDetailed'", LinearLayout.class);
    // These four must be SuperTextView widgets in the layout, or the type check fails.
    target.taocanQuchetime = Utils.findRequiredViewAsType(source, R.id.taocan_quchetime, "field 'taocanQuchetime'", SuperTextView.class);
    target.taocanHuanchetime = Utils.findRequiredViewAsType(source, R.id.taocan_huanchetime, "field 'taocanHuanchetime'", SuperTextView.class);
    target.taocanDay = Utils.findRequiredViewAsType(source, R.id.taocan_day, "field 'taocanDay'", SuperTextView.class);
    target.taocanLicheng = Utils.findRequiredViewAsType(source, R.id.taocan_licheng, "field 'taocanLicheng'", SuperTextView.class);
    target.zonglicheng = Utils.findRequiredViewAsType(source, R.id.zonglicheng, "field 'zonglicheng'", LinearLayout.class);
    target.zongshichang = Utils.findRequiredViewAsType(source, R.id.zongshichang, "field 'zongshichang'", LinearLayout.class);
    target.txtDetailedBlanceOfQi = Utils.findRequiredViewAsType(source, R.id.txt_detailed_blanceOfQi, "field 'txtDetailedBlanceOfQi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field the constructor assigned is nulled, so the activity stops referencing its views
    // after unbind. This list must stay in step with the assignments in the constructor.
    target.layoutPublicBack = null;
    target.txtPublic = null;
    target.txtSeve = null;
    target.imgDetailedCarImg = null;
    target.txtDetailedCarName = null;
    target.txtDetailedCarNum = null;
    target.txtDetailedMaxKM = null;
    target.txtDetailedMaxMIN = null;
    target.txtDetailedMaxCost = null;
    target.txtDetailedTimeFee = null;
    target.txtDetailedPayable = null;
    target.txtDetailedSyhc = null;
    target.txtDetailedBjmp = null;
    target.txtDetailedYhj = null;
    target.txtDetailedBalance = null;
    target.txtDetailedPocket = null;
    target.btnDetailed = null;
    target.txtDetailedWm = null;
    target.txtDetailedH = null;
    target.txtOrderDetailedLcfgzrMileage = null;
    target.txtOrderDetailedLcfgzrKmPrice = null;
    target.txtOrderDetailedLcfJjrMileage = null;
    target.txtOrderDetailedLcfJjrKmPrice = null;
    target.txtOrderDetailedYsfGzrMileage = null;
    target.txtOrderDetailedYsfGzrKmPrice = null;
    target.txtOrderDetailedYsfJjrMileage = null;
    target.txtOrderDetailedYsfJjrKmPrice = null;
    target.txtDetailedAyb = null;
    target.txtDetailedBalanceDeduction = null;
    target.txtDetailedReadyDeduction = null;
    target.txtDetailedPickPrice = null;
    target.zonglichengDetailed = null;
    target.zongshichangDetailed = null;
    target.taocanDetailed = null;
    target.feiyongDetailed = null;
    target.taocanQuchetime = null;
    target.taocanHuanchetime = null;
    target.taocanDay = null;
    target.taocanLicheng = null;
    target.zonglicheng = null;
    target.zongshichang = null;
    target.txtDetailedBlanceOfQi = null;

    // Listeners are removed before the held views are dropped, so a view that outlives the binding
    // no longer calls into the activity.
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131298213.setOnClickListener(null);
    view2131298213 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;

    // Cleared last, after every use of target above. This null is what the guard at the top of
    // unbind checks.
    this.target = null;
  }
}
