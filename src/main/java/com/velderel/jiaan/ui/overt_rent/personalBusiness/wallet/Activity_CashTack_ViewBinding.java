/*
 * Binds the CashTack screen: it stores five views found under a source view in the target
 * activity's fields. It routes taps on txt_seve and layout_public_back to the target's
 * onViewClicked(View). imgXiaoxi, txtPublic, recyclerview and swipeLoadDataLayout are only stored.
 * unbind() clears the fields, removes both listeners and nulls the target, so it may be called
 * once.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.blankj.ALog;
import com.ganxin.library.SwipeLoadDataLayout;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_AybTake;
import com.velderel.jiaan.adapter.Adapter_CashTack;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.ForegiftsRecord;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.UserFitchewCoinHistoryBen;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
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
 * Binds Activity_CashTack's views and clicks.
 */
public class Activity_CashTack_ViewBinding<T extends Activity_CashTack> implements Unbinder {
  /**
   * The bound activity. unbind() treats a null value here as already unbound.
   */
  protected T target;

  /**
   * Kept so unbind() can remove the listener. The target has no field for layout_public_back, so
   * this is the binding's only handle on it.
   */
  private View view_layout_public_back;

  private View view_txt_seve;

  /**
   * Each lookup throws IllegalStateException if the id is missing under source or the view is not
   * of the requested class, and the message names the field.
   */
  @UiThread
  public Activity_CashTack_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imgXiaoxi = Utils.findRequiredViewAsType(source, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
    // txt_seve is fetched once, then cast into txtSeve, kept in view_txt_seve and given a
    // listener, so all three uses share one reference.
    view = Utils.findRequiredView(source, R.id.txt_seve, "field 'txtSeve' and method 'onViewClicked'");
    target.txtSeve = Utils.castView(view, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    view_txt_seve = view;
    // The debouncing listener drops a click while a flag shared by all debouncing listeners is
    // off, until a posted runnable turns it back on. So a tap on txt_seve and then on
    // layout_public_back before that runnable runs reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The field is swipeLoadDataLayout but the id is swipeLoad, and the view must be a
    // SwipeLoadDataLayout or the cast throws.
    target.swipeLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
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
    target.imgXiaoxi = null;
    target.txtSeve = null;
    target.txtPublic = null;
    target.recyclerview = null;
    target.swipeLoadDataLayout = null;

    // Removing each listener releases the anonymous listener that captures target before the view
    // reference is dropped.
    view_layout_public_back.setOnClickListener(null);
    view_layout_public_back = null;
    view_txt_seve.setOnClickListener(null);
    view_txt_seve = null;

    this.target = null;
  }
}
