/*
 * Finds the owner list fragment's list, its swipe-load container, its title row and its floating
 * button, and stores each in a field of the fragment; taps on the button go to the fragment's
 * no-argument handler. unbind clears the fields and the listener, and throws if it is called
 * twice.
 */
package com.velderel.jiaan.ui.broad_rent.owner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ganxin.library.SwipeLoadDataLayout;
import com.melnykov.fab.FloatingActionButton;
import com.melnykov.fab.ScrollDirectionListener;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_Owner;
import com.velderel.jiaan.adapter.ListDropDownAdapter;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.fragment.BaseFragment;
import com.velderel.jiaan.interfaces.OnFragmentNetChange;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.OwnerOrderListBen;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.broad_rent.renter.Activity_OrderListMain;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.view.ViewI;
import com.yyydjk.library.DropDownMenu;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.litepal.LitePal;

/**
 * Binds Fragment_Owner's views and clicks.
 */
public class Fragment_Owner_ViewBinding<T extends Fragment_Owner> implements Unbinder {
  protected T target;

  private View view_fab;

  @UiThread
  public Fragment_Owner_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is absent, binding stops with IllegalStateException naming
    // recyclerview.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The layout id here is swipeLoad, a different id from the fragment list screen, so each
    // layout must keep its own id.
    target.swipeLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    // The button is looked up once as a plain View, then used both for the field and for the
    // listener.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    // The cast checks for the floating action button class from the fab library, so a plain Button
    // at this id fails at bind time.
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    view_fab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler gets no view, which works because only the fab is routed to it.
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recyclerview = null;
    target.swipeLoadDataLayout = null;
    target.title = null;
    target.fab = null;

    // Removing the listener frees the anonymous listener that captures the fragment.
    view_fab.setOnClickListener(null);
    view_fab = null;

    this.target = null;
  }
}
