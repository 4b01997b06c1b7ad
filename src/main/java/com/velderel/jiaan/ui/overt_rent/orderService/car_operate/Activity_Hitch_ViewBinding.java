/*
 * Binds an Activity_Hitch target to its layout: eleven views go into target fields, and nine views
 * get debounced listeners that all call target.onViewClicked(View). The constructor looks up each
 * id under source and fails at once if an id is missing or has the wrong type. unbind undoes this:
 * it nulls the fields, detaches the listeners through the private references kept here, and drops
 * the target. canceling_two2 is handled in two steps, with its field assigned in one lookup and
 * its listener in a later lookup, both resolving the same id.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.car_operate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_Hitch;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.AllTroubleType;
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
import com.velderel.jiaan.view.FJEditTextCount;
import com.velderel.jiaan.view.ViewI;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.litepal.LitePal;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Binds Activity_Hitch's views and clicks.
 */
public class Activity_Hitch_ViewBinding<T extends Activity_Hitch> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how unbind recognises that it
   * was already called. T lets subclasses of Activity_Hitch reuse this binding.
   */
  protected T target;

  private View view_canceling_one1;

  private View view_canceling_one2;

  private View view_canceling_one3;

  private View view_canceling_two1;

  private View view_canceling_two2;

  private View view_canceling_two3;

  /**
   * This view and the back view are click-only, with no target field, so these references are the
   * only way unbind can reach their listeners.
   */
  private View view_linear_hitch_paizhao;

  private View view_btn_hitch;

  private View view_layout_public_back;

  /**
   * Main-thread only, since it reads views and attaches listeners to them. Every lookup is
   * required: a missing id makes Utils throw IllegalStateException with the description text, and
   * so does a view of an incompatible class.
   */
  @UiThread
  public Activity_Hitch_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, so both always point at the same
    // view.
    view = Utils.findRequiredView(source, R.id.canceling_one1, "field 'cancelingOne1' and method 'onViewClicked'");
    target.cancelingOne1 = Utils.castView(view, R.id.canceling_one1, "field 'cancelingOne1'", TextView.class);
    view_canceling_one1 = view;
    // The debouncing listener ignores rapid repeat clicks. Every listener here passes the clicked
    // view to onViewClicked, which has to branch on its id.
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
    // Assigned through a typed lookup with no listener here. The listener for this id is attached
    // further down, after the other fields, from a second lookup.
    target.cancelingTwo2 = Utils.findRequiredViewAsType(source, R.id.canceling_two2, "field 'cancelingTwo2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.canceling_two3, "field 'cancelingTwo3' and method 'onViewClicked'");
    target.cancelingTwo3 = Utils.castView(view, R.id.canceling_two3, "field 'cancelingTwo3'", TextView.class);
    view_canceling_two3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView is field-only: no listener is attached, and unbind just nulls it.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_hitch, "field 'btnHitch' and method 'onViewClicked'");
    // Checked cast: if the element with this id is not a Button, castView throws
    // IllegalStateException naming btnHitch.
    target.btnHitch = Utils.castView(view, R.id.btn_hitch, "field 'btnHitch'", Button.class);
    view_btn_hitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // FJEditTextCount is a project view class, so the element with id fjEdit must be that class or
    // a subclass, or the cast throws.
    target.fjEdit = Utils.findRequiredViewAsType(source, R.id.fjEdit, "field 'fjEdit'", FJEditTextCount.class);
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    // Second lookup of canceling_two2, now only for the click. It searches by the same id under
    // the same source, so it yields the view already stored in target.cancelingTwo2.
    view = Utils.findRequiredView(source, R.id
            .canceling_two2, "method 'onViewClicked'");
    view_canceling_two2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only: no target field, only the private reference that unbind needs.
    view = Utils.findRequiredView(source, R.id.linear_hitch_paizhao, "method 'onViewClicked'");
    view_linear_hitch_paizhao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
    view_layout_public_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclass bindings that override unbind must call through to this method so that these bindings
   * are released.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, before any of the already-nulled view references is dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // All eleven target fields are cleared, so the activity stops holding views and any later read
    // of them returns null.
    target.cancelingOne1 = null;
    target.cancelingOne2 = null;
    target.cancelingOne3 = null;
    target.cancelingTwo1 = null;
    target.cancelingTwo2 = null;
    target.cancelingTwo3 = null;
    target.recyclerview = null;
    target.btnHitch = null;
    target.fjEdit = null;
    target.txtPublic = null;
    target.txtSeve = null;

    view_canceling_one1.setOnClickListener(null);
    view_canceling_one1 = null;
    view_canceling_one2.setOnClickListener(null);
    view_canceling_one2 = null;
    view_canceling_one3.setOnClickListener(null);
    view_canceling_one3 = null;
    view_canceling_two1.setOnClickListener(null);
    view_canceling_two1 = null;
    // view_canceling_two2 was set by the second lookup, so this removes the listener that was
    // attached there.
    view_canceling_two2.setOnClickListener(null);
    view_canceling_two2 = null;
    view_canceling_two3.setOnClickListener(null);
    view_canceling_two3 = null;
    view_linear_hitch_paizhao.setOnClickListener(null);
    view_linear_hitch_paizhao = null;
    view_btn_hitch.setOnClickListener(null);
    view_btn_hitch = null;
    view_layout_public_back.setOnClickListener(null);
    view_layout_public_back = null;

    // Cleared last, marking the binding as unbound for the check at the top of this method.
    this.target = null;
  }
}
