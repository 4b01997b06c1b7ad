/*
 * Binds the activity's views and click handlers to its fields. bind creates an InnerUnbinder,
 * whose constructor looks up each required view by id and stores it in the activity. It also gives
 * the save text and the back layout debounced click listeners, and both forward to onViewClicked.
 * unbind undoes this by nulling the fields and detaching both listeners, and it may run only once
 * per binder.
 */
package com.velderel.jiaan.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.velderel.jiaan.R;
import com.ganxin.library.SwipeLoadDataLayout;

/**
 * @类名说明：绑定控件
 */
public class Activity_OtherSites$$ViewBinder<T extends Activity_OtherSites> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned Unbinder is the only handle able to release these bindings.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends Activity_OtherSites> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach this view's listener.
     */
    private View txtSeveView;

    /**
     * The back layout has no activity field, so this reference is the only way unbind can reach
     * it.
     */
    private View layoutPublicBackView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A findRequired lookup throws when the id is missing from the inflated layout, so a layout
      // change that drops a view fails here at bind time.
      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
      View view;
      // The description string names both the field and the method, so a failure message names
      // both users of the view.
      view = finder.findRequiredView(source, R.id.txt_seve, "field 'txtSeve' and method 'onViewClicked'");
      target.txtSeve = (TextView) finder.castView(view, R.id.txt_seve, "field 'txtSeve'");
      txtSeveView = view;
      // A debouncing listener ignores rapid repeat taps, so a double tap calls onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.baiduView = finder.findRequiredViewAsType(source, R.id.bmapView, "field 'baiduView'", MapView.class);
      target.linearOthersitesListView = finder.findRequiredViewAsType(source, R.id.linear_othersites_listView, "field 'linearOthersitesListView'", LinearLayout.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
      target.swipeLoadDataLayout = finder.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
      view = finder.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
      layoutPublicBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.txtPublic = null;
      target.txtSeve = null;
      target.baiduView = null;
      target.linearOthersitesListView = null;
      target.recyclerview = null;
      target.swipeLoadDataLayout = null;

      // Listeners are detached before the references are dropped, so the views no longer hold the
      // anonymous listeners and, through them, the activity.
      txtSeveView.setOnClickListener(null);
      txtSeveView = null;
      layoutPublicBackView.setOnClickListener(null);
      layoutPublicBackView = null;

      this.target = null;
    }
  }
}
