/*
 * Finds four views of the order photo screen and stores them in the activity's fields, and sends
 * taps on the back area to the activity's handler; unbind undoes both and throws if it is called a
 * second time.
 */
package com.velderel.jiaan.ui.broad_rent.order;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.velderel.jiaan.adapter.Adapter_PublicList;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.litepal.LitePal;

/**
 * Binds Activity_OrderPhot's views and clicks.
 */
public class Activity_OrderPhot_ViewBinding<T extends Activity_OrderPhot> implements Unbinder {
  protected T target;

  private View view_layout_public_back;

  @UiThread
  public Activity_OrderPhot_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    // The back area has only a listener and no field, so this binding is the only place that keeps
    // a reference to it.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
    view_layout_public_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so it cannot tell which view was tapped; it is only ever
        // called for the back area.
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Same guard as in the other bindings: a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.txtPublic = null;
    target.recyclerview = null;
    target.swipeLoadDataLayout = null;
    target.txtSeve = null;

    // The listener must be removed here, because no field on the activity refers to this view.
    view_layout_public_back.setOnClickListener(null);
    view_layout_public_back = null;

    this.target = null;
  }
}
