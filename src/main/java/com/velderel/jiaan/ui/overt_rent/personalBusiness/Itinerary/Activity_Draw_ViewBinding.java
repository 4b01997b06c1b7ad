/*
 * Connects an Activity_Draw to its layout. The constructor finds each view by id in source, stores
 * it in a field of target and adds a debounced click listener to the back area, txt_seve and
 * btn_draw_next, which all forward to target.onViewClicked(View). Every lookup is required, so a
 * missing id or a view of the wrong type throws while the constructor runs. unbind undoes the
 * work: it nulls target's fields, removes the three listeners and drops target, and a second call
 * throws IllegalStateException.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.velderel.jiaan.R;
import com.ganxin.library.SwipeLoadDataLayout;

public class Activity_Draw_ViewBinding<T extends Activity_Draw> implements Unbinder {
  protected T target;

  /**
   * These three views are kept only so that unbind can remove their click listeners; the other
   * views are stored on target alone.
   */
  private View layoutPublicBackView;

  private View txtSeveView;

  private View btnDrawNextView;

  @UiThread
  public Activity_Draw_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message when the view is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    layoutPublicBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // released, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same method, so target has to tell them apart by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    // Views without listeners are found and cast in a single call and are not kept here.
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_seve, "field 'txtSeve' and method 'onViewClicked'");
    target.txtSeve = Utils.castView(view, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    txtSeveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.txtDrawNum = Utils.findRequiredViewAsType(source, R.id.txt_draw_num, "field 'txtDrawNum'", TextView.class);
    target.txtDrawMaxMoney = Utils.findRequiredViewAsType(source, R.id.txt_draw_maxMoney, "field 'txtDrawMaxMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_draw_next, "field 'btnDrawNext' and method 'onViewClicked'");
    target.btnDrawNext = Utils.castView(view, R.id.btn_draw_next, "field 'btnDrawNext'", Button.class);
    btnDrawNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearDrawNum = Utils.findRequiredViewAsType(source, R.id.linear_draw_num, "field 'linearDrawNum'", LinearLayout.class);
    target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.sticky_layout, "field 'stickyLayout'", StickyHeaderLayout.class);
    target.swipeLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutPublicBack = null;
    target.txtPublic = null;
    target.txtSeve = null;
    target.recyclerview = null;
    target.txtDrawNum = null;
    target.txtDrawMaxMoney = null;
    target.btnDrawNext = null;
    target.linearDrawNum = null;
    target.stickyLayout = null;
    target.swipeLoadDataLayout = null;

    // Removing the listeners drops the references they hold to target through the captured
    // variable.
    layoutPublicBackView.setOnClickListener(null);
    layoutPublicBackView = null;
    txtSeveView.setOnClickListener(null);
    txtSeveView = null;
    btnDrawNextView.setOnClickListener(null);
    btnDrawNextView = null;

    // Clearing target is what the check at the top of unbind tests on a second call.
    this.target = null;
  }
}
