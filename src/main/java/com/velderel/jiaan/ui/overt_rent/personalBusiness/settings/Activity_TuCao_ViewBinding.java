/*
 * Binds the TuCao screen: it finds thirteen views under a source view, stores them in the target
 * activity's fields and routes taps on ten views to the target's single onViewClicked(View). The
 * six canceling_ text views, img_tucao, btn_submit, img_xiaoxi and layout_public_back are the tap
 * sources. fjEdit, recyclerview, txtPublic and txtSeve are only stored. unbind() reverses the work
 * in three stages: target fields, then listeners, then the target reference. Because target is
 * null afterward, calling unbind() again throws IllegalStateException.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.settings;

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
import android.widget.ImageView;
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
 * Binds Activity_TuCao's views and clicks.
 */
public class Activity_TuCao_ViewBinding<T extends Activity_TuCao> implements Unbinder {
  /**
   * The activity receiving the views and clicks. It is non-null from construction until unbind()
   * finishes, and that null state is what unbind() checks to reject a second call.
   */
  protected T target;

  /**
   * Each view_ field holds one of the ten clickable views so unbind() can remove its listener.
   * layout_public_back appears only here, since the target has no field for it.
   */
  private View view_btn_submit;

  private View view_layout_public_back;

  private View view_img_xiaoxi;

  private View view_img_tucao;

  private View view_canceling_one1;

  private View view_canceling_one2;

  private View view_canceling_two1;

  private View view_canceling_two2;

  private View view_canceling_three1;

  private View view_canceling_three2;

  /**
   * Lookups run in order, and the first id missing under source, or the first view of the wrong
   * class, throws IllegalStateException. In that case the views bound before it keep their fields
   * and listeners, because no binding object is returned to unbind them.
   */
  @UiThread
  public Activity_TuCao_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is fetched once as a View, then cast into cancelingOne1 and kept in
    // view_canceling_one1. The same reference therefore serves the field, the listener and
    // unbind(). castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.canceling_one1, "field 'cancelingOne1' and method 'onViewClicked'");
    target.cancelingOne1 = Utils.castView(view, R.id.canceling_one1, "field 'cancelingOne1'", TextView.class);
    view_canceling_one1 = view;
    // The debouncing listener ignores a click while a shared flag is off, and that flag turns back
    // on only after a posted runnable runs. For example, tapping canceling_one1 and then
    // canceling_two1 before that runnable runs delivers only the first tap to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like cancelingOne1, each of the remaining five canceling_ views gets a typed field, a kept
    // reference and a listener to the same handler. onViewClicked must tell them apart by the id
    // of p0.
    view = Utils.findRequiredView(source, R.id.canceling_one2, "field 'cancelingOne2' and method 'onViewClicked'");
    target.cancelingOne2 = Utils.castView(view, R.id.canceling_one2, "field 'cancelingOne2'", TextView.class);
    view_canceling_one2 = view;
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
    view = Utils.findRequiredView(source, R.id.canceling_three1, "field 'cancelingThree1' and method 'onViewClicked'");
    target.cancelingThree1 = Utils.castView(view, R.id.canceling_three1, "field 'cancelingThree1'", TextView.class);
    view_canceling_three1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.canceling_three2, "field 'cancelingThree2' and method 'onViewClicked'");
    target.cancelingThree2 = Utils.castView(view, R.id.canceling_three2, "field 'cancelingThree2'", TextView.class);
    view_canceling_three2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one call. It is used for views with no click
    // binding, since no separate reference has to be kept for unbind().
    target.fjEdit = Utils.findRequiredViewAsType(source, R.id.fjEdit, "field 'fjEdit'", FJEditTextCount.class);
    // img_tucao must be an ImageView in the layout, or castView throws IllegalStateException
    // naming field 'imgTucao'.
    view = Utils.findRequiredView(source, R.id.img_tucao, "field 'imgTucao' and method 'onViewClicked'");
    target.imgTucao = Utils.castView(view, R.id.img_tucao, "field 'imgTucao'", ImageView.class);
    view_img_tucao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // btnSubmit shares the debounced handler with every other tap source, so a quick second tap on
    // it while the flag is off is dropped.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view_btn_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    // img_xiaoxi is both stored and clickable here, so unbind() clears its field and removes its
    // listener separately.
    view = Utils.findRequiredView(source, R.id.img_xiaoxi, "field 'imgXiaoxi' and method 'onViewClicked'");
    target.imgXiaoxi = Utils.castView(view, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
    view_img_xiaoxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_public_back is bound for clicks only, and the handler sees it only as p0.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
    view_layout_public_back = view;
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the thirteen fields stops the activity from holding views after unbinding, and any
    // later use of them fails with NullPointerException.
    target.cancelingOne1 = null;
    target.cancelingOne2 = null;
    target.cancelingTwo1 = null;
    target.cancelingTwo2 = null;
    target.cancelingThree1 = null;
    target.cancelingThree2 = null;
    target.fjEdit = null;
    target.imgTucao = null;
    target.recyclerview = null;
    target.btnSubmit = null;
    target.txtPublic = null;
    target.txtSeve = null;
    target.imgXiaoxi = null;

    // Each removal drops the view's reference to its anonymous listener, which captures target.
    // The view_ field is nulled right after so this binding keeps no views.
    view_btn_submit.setOnClickListener(null);
    view_btn_submit = null;
    view_layout_public_back.setOnClickListener(null);
    view_layout_public_back = null;
    view_img_xiaoxi.setOnClickListener(null);
    view_img_xiaoxi = null;
    view_img_tucao.setOnClickListener(null);
    view_img_tucao = null;
    view_canceling_one1.setOnClickListener(null);
    view_canceling_one1 = null;
    view_canceling_one2.setOnClickListener(null);
    view_canceling_one2 = null;
    view_canceling_two1.setOnClickListener(null);
    view_canceling_two1 = null;
    view_canceling_two2.setOnClickListener(null);
    view_canceling_two2 = null;
    view_canceling_three1.setOnClickListener(null);
    view_canceling_three1 = null;
    view_canceling_three2.setOnClickListener(null);
    view_canceling_three2 = null;

    // Set last so the check at the top rejects any later call.
    this.target = null;
  }
}
