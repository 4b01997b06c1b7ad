/*
 * Binds the views of the Activity_RturnCar layout to that activity's fields and sends clicks on
 * six of them to its onViewClicked method, in the form ButterKnife binders take. The constructor
 * finds each view by id under the given source view, casts it and stores it on the target. For
 * each clickable view it also keeps the view in a private field, so unbind can later remove that
 * listener. unbind may run only once after construction: it nulls every bound field on the target,
 * removes the six listeners and drops the target.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.car_site;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.velderel.jiaan.view.ElasticScrollView;
import com.velderel.jiaan.view.MyGridView;
import com.velderel.jiaan.view.MyListView;
import com.ganxin.library.SwipeLoadDataLayout;

public class Activity_RturnCar_ViewBinding<T extends Activity_RturnCar> implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and the check at the start of
   * unbind uses that null to detect a second call.
   */
  protected T target;

  /**
   * Each of the six private view fields holds one clickable view so unbind can still reach it and
   * remove its listener after the target's own field for that view has been nulled.
   */
  private View viewReturncarTxtClose;

  private View viewReturncarTxtQtwd;

  private View viewReturncarTxtClear;

  private View viewReturncarTxtWdClear;

  private View viewReturncarEditSearch;

  private View viewReturncarTxtTqcwd;

  /**
   * Must run on the UI thread. Every id must exist under source: findRequiredView throws
   * IllegalStateException, using the quoted description to name the field, when a view is missing.
   * castView also throws if the view is not of the stated class.
   */
  @UiThread
  public Activity_RturnCar_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same four steps: find it untyped, cast it into the target
    // field, keep it for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.returncar_txt_close, "field 'returncarTxtClose' and method 'onViewClicked'");
    target.returncarTxtClose = Utils.castView(view, R.id.returncar_txt_close, "field 'returncarTxtClose'", TextView.class);
    viewReturncarTxtClose = view;
    // All six listeners pass the clicked view to the same target.onViewClicked, so that method has
    // to tell the views apart by id. DebouncingOnClickListener collapses rapid repeated clicks
    // into one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.returncar_txt_qtwd, "field 'returncarTxtQtwd' and method 'onViewClicked'");
    target.returncarTxtQtwd = Utils.castView(view, R.id.returncar_txt_qtwd, "field 'returncarTxtQtwd'", TextView.class);
    viewReturncarTxtQtwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.returncar_txt_clear, "field 'returncarTxtClear' and method 'onViewClicked'");
    target.returncarTxtClear = Utils.castView(view, R.id.returncar_txt_clear, "field 'returncarTxtClear'", TextView.class);
    viewReturncarTxtClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no private reference.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.returncarLinearHistoryMDD = Utils.findRequiredViewAsType(source, R.id.returncar_linear_historyMDD, "field 'returncarLinearHistoryMDD'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.returncar_txt_wdClear, "field 'returncarTxtWdClear' and method 'onViewClicked'");
    target.returncarTxtWdClear = Utils.castView(view, R.id.returncar_txt_wdClear, "field 'returncarTxtWdClear'", TextView.class);
    viewReturncarTxtWdClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.returncarLinearHistoryWD = Utils.findRequiredViewAsType(source, R.id.returncar_linear_historyWD, "field 'returncarLinearHistoryWD'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'scrollView'", ElasticScrollView.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", MyListView.class);
    // The search EditText is bound as clickable too, so a tap on it reaches onViewClicked like the
    // text buttons do.
    view = Utils.findRequiredView(source, R.id.returncar_edit_search, "field 'returncarEditSearch' and method 'onViewClicked'");
    target.returncarEditSearch = Utils.castView(view, R.id.returncar_edit_search, "field 'returncarEditSearch'", EditText.class);
    viewReturncarEditSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.keyWorldsView = Utils.findRequiredViewAsType(source, R.id.searchkey, "field 'keyWorldsView'", AutoCompleteTextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
    target.linearPoi = Utils.findRequiredViewAsType(source, R.id.linear_poi, "field 'linearPoi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.returncar_txt_tqcwd, "field 'returncarTxtTqcwd' and method 'onViewClicked'");
    target.returncarTxtTqcwd = Utils.castView(view, R.id.returncar_txt_tqcwd, "field 'returncarTxtTqcwd'", TextView.class);
    viewReturncarTxtTqcwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearDzGone = Utils.findRequiredViewAsType(source, R.id.linear_dz_gone, "field 'linearDzGone'", LinearLayout.class);
    target.linearLs = Utils.findRequiredViewAsType(source, R.id.linear_ls, "field 'linearLs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.returncarTxtClose = null;
    target.returncarTxtQtwd = null;
    target.returncarTxtClear = null;
    target.gridView = null;
    target.returncarLinearHistoryMDD = null;
    target.returncarTxtWdClear = null;
    target.returncarLinearHistoryWD = null;
    target.scrollView = null;
    target.myListView = null;
    target.returncarEditSearch = null;
    target.keyWorldsView = null;
    target.recyclerview = null;
    target.swipeLoadDataLayout = null;
    target.linearPoi = null;
    target.returncarTxtTqcwd = null;
    target.linearDzGone = null;
    target.linearLs = null;

    // The anonymous listeners hold the final target parameter, so removing them stops the views
    // from keeping the activity reachable after unbind.
    viewReturncarTxtClose.setOnClickListener(null);
    viewReturncarTxtClose = null;
    viewReturncarTxtQtwd.setOnClickListener(null);
    viewReturncarTxtQtwd = null;
    viewReturncarTxtClear.setOnClickListener(null);
    viewReturncarTxtClear = null;
    viewReturncarTxtWdClear.setOnClickListener(null);
    viewReturncarTxtWdClear = null;
    viewReturncarEditSearch.setOnClickListener(null);
    viewReturncarEditSearch = null;
    viewReturncarTxtTqcwd.setOnClickListener(null);
    viewReturncarTxtTqcwd = null;

    // Clearing the reference last is what makes any later unbind call fail the null check above.
    this.target = null;
  }
}
