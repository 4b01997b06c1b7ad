/*
 * Binds an Activity_MyZxAmount's layout to its fields and sends clicks on two views to its
 * onViewClicked. The constructor looks up each required view by id in source, stores it in the
 * target and attaches debounced listeners to btn_withdraw and layout_public_back. unbind reverses
 * this once: it nulls the target's fields, removes both listeners and drops the target, so a
 * second call throws.
 */
package com.velderel.jiaan.ui.broad_rent.owner.owner_lucre;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ganxin.library.SwipeLoadDataLayout;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_MyAmount;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.DetailsBalanceBen;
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
import com.velderel.jiaan.view.mdialog.MDDialog;
import java.util.HashMap;
import java.util.Map;
import org.litepal.LitePal;

/**
 * Binds Activity_MyZxAmount's views and clicks.
 */
public class Activity_MyZxAmount_ViewBinding<T extends Activity_MyZxAmount> implements Unbinder {
  /**
   * The object whose fields are filled and whose onViewClicked is called; it becomes null in
   * unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on it; the back layout has no field of its own
   * in the target.
   */
  private View view_layout_public_back;

  /**
   * The same view object as target.btnWithdraw, held here so the listener can still be removed
   * after the target's field is nulled.
   */
  private View view_btn_withdraw;

  /**
   * Runs on the UI thread with source as the root to search. Each lookup throws if the id is
   * missing or the view has another type, so the layout must contain all six ids.
   */
  @UiThread
  public Activity_MyZxAmount_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.swipeLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.textBalance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'textBalance'", TextView.class);
    // One lookup serves both the field and the click: the view is cast into btnWithdraw and then
    // given the listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    view_btn_withdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked tells the withdraw button and the back
        // layout apart by that argument.
        target.onViewClicked(p0);
      }
    });
    // This view is looked up for its click only and is stored in no field of the target.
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
    // Guards against calling unbind twice, since this.target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.swipeLoadDataLayout = null;
    target.recyclerview = null;
    target.txtPublic = null;
    target.txtSeve = null;
    target.textBalance = null;
    target.btnWithdraw = null;

    // Both listeners are removed so the views no longer hold callbacks into the target once it is
    // unbound.
    view_layout_public_back.setOnClickListener(null);
    view_layout_public_back = null;
    view_btn_withdraw.setOnClickListener(null);
    view_btn_withdraw = null;

    this.target = null;
  }
}
