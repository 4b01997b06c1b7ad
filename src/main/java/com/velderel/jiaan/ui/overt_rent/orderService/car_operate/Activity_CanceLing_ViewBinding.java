/*
 * Looks up the views of an inflated layout, stores eight of them in fields of an
 * Activity_CanceLing target, and sends clicks on eight views to the target's single
 * onViewClicked(View) method. The constructor does every lookup and installs every listener in one
 * pass, so the layout must already exist under source. unbind reverses that work: it clears the
 * target's fields, detaches each listener through the private view references kept here, and drops
 * the target. Whether target is null is the shared state: non-null means bound, and null means
 * unbound.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.car_operate;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import java.util.HashMap;
import java.util.Map;
import org.litepal.LitePal;

/**
 * Binds Activity_CanceLing's views and clicks.
 */
public class Activity_CanceLing_ViewBinding<T extends Activity_CanceLing> implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind checks for null to detect a second call.
   * Typed as T so the same binding serves subclasses of Activity_CanceLing.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener. The back view has no field on the target, so
   * without this reference the listener could not be reached again.
   */
  private View view_layout_public_back;

  private View view_canceling_one1;

  private View view_canceling_one2;

  private View view_canceling_one3;

  private View view_canceling_two1;

  private View view_canceling_two2;

  private View view_canceling_two3;

  /**
   * The submit view is also click-only, with no target field, so this reference is the only handle
   * unbind has on it.
   */
  private View view_canceling_btn_tijiao;

  /**
   * Must run on the main thread because it reads views and attaches listeners to them. Each
   * findRequiredView call throws IllegalStateException, quoting its description string, if the id
   * is absent under source. A layout missing any of these ids therefore fails here rather than
   * later with a NullPointerException.
   */
  @UiThread
  public Activity_CanceLing_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used both for the field, after a checked cast to TextView,
    // and for the listener, so the field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.canceling_one1, "field 'cancelingOne1' and method 'onViewClicked'");
    target.cancelingOne1 = Utils.castView(view, R.id.canceling_one1, "field 'cancelingOne1'", TextView.class);
    view_canceling_one1 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches
    // onViewClicked once. Every listener forwards the clicked view, and the target tells the views
    // apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.canceling_one2, "field 'cancelingOne2' and method 'onViewClicked'");
    target.cancelingOne2 = Utils.castView(view, R.id.canceling_one2, "field 'cancelingOne2'", TextView.class);
    view_canceling_one2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.canceling_one3, "field 'cancelingOne3' and method 'onViewClicked'");
    target.cancelingOne3 = Utils.castView(view, R.id.canceling_one3, "field 'cancelingOne3'", TextView.class);
    view_canceling_one3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.canceling_two1, "field 'cancelingTwo1' and method 'onViewClicked'");
    target.cancelingTwo1 = Utils.castView(view, R.id.canceling_two1, "field 'cancelingTwo1'", TextView.class);
    view_canceling_two1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.canceling_two2, "field 'cancelingTwo2' and method 'onViewClicked'");
    target.cancelingTwo2 = Utils.castView(view, R.id.canceling_two2, "field 'cancelingTwo2'", TextView.class);
    view_canceling_two2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.canceling_two3, "field 'cancelingTwo3' and method 'onViewClicked'");
    target.cancelingTwo3 = Utils.castView(view, R.id.canceling_two3, "field 'cancelingTwo3'", TextView.class);
    view_canceling_two3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are field-only: they get no click listener, so unbind only nulls them and no
    // private reference is kept.
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    // The description leaves out 'field' because no target field receives this view; it is used
    // only for the click.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
    view_layout_public_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.canceling_btn_tijiao, "method 'onViewClicked'");
    view_canceling_btn_tijiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A subclass binding that overrides unbind must call this one, or these fields and listeners
   * stay bound.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, instead of hitting a NullPointerException on the view
    // references the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once these are cleared, the activity no longer holds the views, and any of its code that
    // reads these fields after unbind gets null.
    target.cancelingOne1 = null;
    target.cancelingOne2 = null;
    target.cancelingOne3 = null;
    target.cancelingTwo1 = null;
    target.cancelingTwo2 = null;
    target.cancelingTwo3 = null;
    target.txtPublic = null;
    target.txtSeve = null;

    // Removing each listener drops the listener's reference to target, so a view that outlives the
    // binding does not keep the activity reachable.
    view_layout_public_back.setOnClickListener(null);
    view_layout_public_back = null;
    view_canceling_one1.setOnClickListener(null);
    view_canceling_one1 = null;
    view_canceling_one2.setOnClickListener(null);
    view_canceling_one2 = null;
    view_canceling_one3.setOnClickListener(null);
    view_canceling_one3 = null;
    view_canceling_two1.setOnClickListener(null);
    view_canceling_two1 = null;
    view_canceling_two2.setOnClickListener(null);
    view_canceling_two2 = null;
    view_canceling_two3.setOnClickListener(null);
    view_canceling_two3 = null;
    view_canceling_btn_tijiao.setOnClickListener(null);
    view_canceling_btn_tijiao = null;

    // Done last, so the null check at the top treats any later call as a repeat.
    this.target = null;
  }
}
