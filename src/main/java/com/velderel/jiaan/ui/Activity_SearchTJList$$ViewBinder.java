/*
 * Connects the search-result screen's view fields and its back-button click to views found in a
 * given source, and later disconnects them. bind only creates an InnerUnbinder, whose constructor
 * does every lookup; unbind on that object may be called once, after which the target's bound
 * fields are null.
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

public class Activity_SearchTJList$$ViewBinder<T extends Activity_SearchTJList> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the clicked back view so that unbind can release both; the target field
   * also records whether the bindings are still live.
   */
  protected static class InnerUnbinder<T extends Activity_SearchTJList> implements Unbinder {
    protected T target;

    private View layoutPublicBackView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup fails with an error that names the quoted field when the id cannot be
      // found in the source.
      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
      target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
      target.baiduView = finder.findRequiredViewAsType(source, R.id.bmapView, "field 'baiduView'", MapView.class);
      target.linearOthersitesTuiJian = finder.findRequiredViewAsType(source, R.id.linear_othersites_tuijian, "field 'linearOthersitesTuiJian'", LinearLayout.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview'", RecyclerView.class);
      target.swipeLoadDataLayout = finder.findRequiredViewAsType(source, R.id.swipeLoad1, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
      View view = finder.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
      layoutPublicBackView = view;
      // The debouncing listener forwards the back view's click to the activity's onViewClicked,
      // which closes the screen for that id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind call ends here, because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.txtPublic = null;
      target.txtSeve = null;
      target.baiduView = null;
      target.linearOthersitesTuiJian = null;
      target.recyclerview = null;
      target.swipeLoadDataLayout = null;

      // The listener is removed before the view reference is dropped, so the view can no longer
      // call into the activity.
      layoutPublicBackView.setOnClickListener(null);
      layoutPublicBackView = null;

      this.target = null;
    }
  }
}
