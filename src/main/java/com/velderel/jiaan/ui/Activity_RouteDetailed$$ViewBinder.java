/*
 * Connects Activity_RouteDetailed to the views of its inflated layout and detaches them again.
 * bind creates an InnerUnbinder, and its constructor does all the work. It looks up each view by
 * resource id through the Finder, casts it and stores it in the activity's field. For the back
 * area, the share text and the car-condition button, it also installs a click listener that
 * forwards to the activity's onViewClicked. Calling the returned Unbinder's unbind clears every
 * field it set and removes those listeners, and it may be called only once.
 */
package com.velderel.jiaan.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velderel.jiaan.R;

/**
 * Generic over T, so any subclass of Activity_RouteDetailed can be bound the same way, as long as
 * the bound fields and onViewClicked are reachable from this package.
 */
public class Activity_RouteDetailed$$ViewBinder<T extends Activity_RouteDetailed> implements ViewBinder<T> {
  /**
   * All lookups happen at once in the InnerUnbinder constructor, so source must already hold the
   * inflated layout. This is why the activity calls ButterKnife.bind(this) right after
   * setContentView.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /** 
   *Unbinder 存放了target中的View控件内容。
   */
  protected static class InnerUnbinder<T extends Activity_RouteDetailed> implements Unbinder {
    /**
     * Set in the constructor and nulled at the end of unbind; a null here is how unbind detects a
     * second call.
     */
    protected T target;
    //layout_public_back(行程详情页面返回按钮)
    private View layoutPublicBackView;
    //txt_seve(分享按钮)
    private View txtSeveView;
    //btn_detailed(查看车况的按钮)
    private View btnDetailedView;
    

    /**
     * Binds one id at a time in layout order. If an id is missing, the required lookup throws, the
     * remaining fields stay unset and no Unbinder is returned, so a layout that drops one of these
     * ids fails the screen at bind time. The description strings only feed those error messages.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

        //layout_public_back(行程详情页面返回按钮)
      View view;
      // The three clickable views use findRequiredView plus castView instead of
      // findRequiredViewAsType because the plain View is also needed, to attach the listener and
      // to keep for unbind.
      view = finder.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
      // castView checks the found view against the field type, so a layout that swaps the
      // RelativeLayout for another class fails here with the id and field name in the message.
      target.layoutPublicBack = (RelativeLayout) finder.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'");
      // Kept apart from target.layoutPublicBack because unbind nulls the activity fields first and
      // still needs this reference to detach the listener.
      layoutPublicBackView = view;
      // DebouncingOnClickListener ignores further clicks until a runnable it posts re-enables it,
      // so a fast double tap does not run onViewClicked twice. The anonymous class captures
      // target, which is one reason unbind removes it.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });

        //public(行程详情标题)
      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);

        //txt_seve(分享按钮)
      view = finder.findRequiredView(source, R.id.txt_seve, "field 'txtSeve' and method 'onViewClicked'");
      // Same three steps as the back area: the share text is both a bound field and a click
      // source, and its raw view is kept for unbind.
      target.txtSeve = (TextView) finder.castView(view, R.id.txt_seve, "field 'txtSeve'");
      txtSeveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });

        //img_detailed_carImg(行程详情页面上面的车的图片)
      target.imgDetailedCarImg = finder.findRequiredViewAsType(source, R.id.img_detailed_carImg, "field 'imgDetailedCarImg'", ImageView.class);

        //txt_detailed_carName(车的型号)
      target.txtDetailedCarName = finder.findRequiredViewAsType(source, R.id.txt_detailed_carName, "field 'txtDetailedCarName'", TextView.class);

        // txt_detailed_carNum(车的牌号)
      target.txtDetailedCarNum = finder.findRequiredViewAsType(source, R.id.txt_detailed_carNum, "field 'txtDetailedCarNum'", TextView.class);

        //txt_detailed_maxKM(累计公里数)
      target.txtDetailedMaxKM = finder.findRequiredViewAsType(source, R.id.txt_detailed_maxKM, "field 'txtDetailedMaxKM'", TextView.class);

        // txt_detailed_maxMIN(累计时长)
      target.txtDetailedMaxMIN = finder.findRequiredViewAsType(source, R.id.txt_detailed_maxMIN, "field 'txtDetailedMaxMIN'", TextView.class);

        //txt_detailed_maxCost(公里费)
      target.txtDetailedMaxCost = finder.findRequiredViewAsType(source, R.id.txt_detailed_maxCost, "field 'txtDetailedMaxCost'", TextView.class);

        //txt_detailed_timeFee(时长费用)
      target.txtDetailedTimeFee = finder.findRequiredViewAsType(source, R.id.txt_detailed_timeFee, "field 'txtDetailedTimeFee'", TextView.class);

        //txt_detailed_payable(应付金额)
      target.txtDetailedPayable = finder.findRequiredViewAsType(source, R.id.txt_detailed_payable, "field 'txtDetailedPayable'", TextView.class);

        //txt_detailed_syhc
      target.txtDetailedSyhc = finder.findRequiredViewAsType(source, R.id.txt_detailed_syhc, "field 'txtDetailedSyhc'", TextView.class);

        //txt_detailed_bjmp(不计免赔)
      target.txtDetailedBjmp = finder.findRequiredViewAsType(source, R.id.txt_detailed_bjmp, "field 'txtDetailedBjmp'", TextView.class);

        // txt_detailed_yhj(优惠金额)
      target.txtDetailedYhj = finder.findRequiredViewAsType(source, R.id.txt_detailed_yhj, "field 'txtDetailedYhj'", TextView.class);

        //txt_detailed_balance(钱包)
      target.txtDetailedBalance = finder.findRequiredViewAsType(source, R.id.txt_detailed_balance, "field 'txtDetailedBalance'", TextView.class);

        //txt_detailed_pocket
      target.txtDetailedPocket = finder.findRequiredViewAsType(source, R.id.txt_detailed_pocket, "field 'txtDetailedPocket'", TextView.class);

        //btn_detailed(查看车况)
      view = finder.findRequiredView(source, R.id.btn_detailed, "field 'btnDetailed' and method 'onViewClicked'");
      // The car-condition button is wired the same way; onViewClicked tells the three sources
      // apart only by view id.
      target.btnDetailed = (Button) finder.castView(view, R.id.btn_detailed, "field 'btnDetailed'");
      btnDetailedView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });

        //txt_detailed_wm
      target.txtDetailedWm = finder.findRequiredViewAsType(source, R.id.txt_detailed_wm, "field 'txtDetailedWm'", TextView.class);

        //txt_detailed_h
      target.txtDetailedH = finder.findRequiredViewAsType(source, R.id.txt_detailed_h, "field 'txtDetailedH'", TextView.class);

        //txt_orderDetailed_lcfgzr_mileage(工作日里程费公里数)
      target.txtOrderDetailedLcfgzrMileage = finder.findRequiredViewAsType(source, R.id.txt_orderDetailed_lcfgzr_mileage, "field 'txtOrderDetailedLcfgzrMileage'", TextView.class);

        //txt_orderDetailed_lcfgzr_kmPrice(工作日里程费公里价格)
      target.txtOrderDetailedLcfgzrKmPrice = finder.findRequiredViewAsType(source, R.id.txt_orderDetailed_lcfgzr_kmPrice, "field 'txtOrderDetailedLcfgzrKmPrice'", TextView.class);

        //txt_orderDetailed_lcfJjr_mileage(节假日里程费公里数)
      target.txtOrderDetailedLcfJjrMileage = finder.findRequiredViewAsType(source, R.id.txt_orderDetailed_lcfJjr_mileage, "field 'txtOrderDetailedLcfJjrMileage'", TextView.class);

      //txt_orderDetailed_lcfJjr_kmPrice(节假日里程费公里价格)
      target.txtOrderDetailedLcfJjrKmPrice = finder.findRequiredViewAsType(source, R.id.txt_orderDetailed_lcfJjr_kmPrice, "field 'txtOrderDetailedLcfJjrKmPrice'", TextView.class);

        //txt_orderDetailed_ysfGzr_mileage(工作日时长费时长)
      target.txtOrderDetailedYsfGzrMileage = finder.findRequiredViewAsType(source, R.id.txt_orderDetailed_ysfGzr_mileage, "field 'txtOrderDetailedYsfGzrMileage'", TextView.class);

        //txt_orderDetailed_ysfGzr_kmPrice(工作日时长费每分钟价格)
      target.txtOrderDetailedYsfGzrKmPrice = finder.findRequiredViewAsType(source, R.id.txt_orderDetailed_ysfGzr_kmPrice, "field 'txtOrderDetailedYsfGzrKmPrice'", TextView.class);

        //txt_orderDetailed_ysfJjr_mileage(节假日时长费时长)
      target.txtOrderDetailedYsfJjrMileage = finder.findRequiredViewAsType(source, R.id.txt_orderDetailed_ysfJjr_mileage, "field 'txtOrderDetailedYsfJjrMileage'", TextView.class);

        //txt_orderDetailed_ysfJjr_kmPrice(节假日时长费每分钟价格)
      target.txtOrderDetailedYsfJjrKmPrice = finder.findRequiredViewAsType(source, R.id.txt_orderDetailed_ysfJjr_kmPrice, "field 'txtOrderDetailedYsfJjrKmPrice'", TextView.class);

        //txt_detailed_ayb
      target.txtDetailedAyb = finder.findRequiredViewAsType(source, R.id.txt_detailed_ayb, "field 'txtDetailedAyb'", TextView.class);

        //txt_detailed_balanceDeduction(钱包抵用)
      target.txtDetailedBalanceDeduction = finder.findRequiredViewAsType(source, R.id.txt_detailed_balanceDeduction, "field 'txtDetailedBalanceDeduction'", TextView.class);

        //txt_detailed_readyDeduction(应付抵用)
      target.txtDetailedReadyDeduction = finder.findRequiredViewAsType(source, R.id.txt_detailed_readyDeduction, "field 'txtDetailedReadyDeduction'", TextView.class);
    }

    /**
     * Reverses the constructor: it drops the activity's view fields, then the listeners, then its
     * own target. A second call throws IllegalStateException because target is already null.
     */
    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this, activity code that touches a view gets a NullPointerException rather than a
      // detached view. This list must match the constructor one for one, or a view stays
      // referenced.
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
      
      // Removing the listeners breaks the view-to-listener-to-activity chain held by each
      // anonymous DebouncingOnClickListener; nulling the stored views leaves the unbinder holding
      // no views.
      layoutPublicBackView.setOnClickListener(null);
      layoutPublicBackView = null;
      txtSeveView.setOnClickListener(null);
      txtSeveView = null;
      btnDetailedView.setOnClickListener(null);
      btnDetailedView = null;

      this.target = null;
    }
  }
}
