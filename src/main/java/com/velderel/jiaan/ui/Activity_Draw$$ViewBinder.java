/*
 * Connects the views of an Activity_Draw layout to that activity's fields and sends their clicks
 * to it. bind does all of its work by constructing an InnerUnbinder, whose constructor finds each
 * required view by id and assigns it to the matching field of the target. Three of those views
 * (the back layout, txt_seve and btn_draw_next) also get debouncing click listeners that call
 * target.onViewClicked. The unbinder keeps only those three views, so that unbind can remove their
 * listeners after it nulls all ten target fields.
 */
package com.velderel.jiaan.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.velderel.jiaan.R;
import com.ganxin.library.SwipeLoadDataLayout;

/**
 * The type bound limits binding to Activity_Draw and its subclasses, whose package-private fields
 * are written directly.
 */
public class Activity_Draw$$ViewBinder<T extends Activity_Draw> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The constructor binds everything at once, so the returned Unbinder is already live and its
    // only remaining job is unbind.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends Activity_Draw> implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that null to refuse a second call.
     */
    protected T target;

    /**
     * Views with click listeners are kept so unbind can detach the listeners; views bound only to
     * fields are not kept.
     */
    private View layoutPublicBackView;

    private View txtSeveView;

    private View btnDrawNextView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup fails with an error that quotes this description when the id is missing
      // from the layout, so the layout must contain every id used here.
      view = finder.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
      target.layoutPublicBack = finder.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'");
      layoutPublicBackView = view;
      // The debouncing listener drops a click that arrives before the previous debounced click has
      // been handled, which stops a quick double tap from running onViewClicked twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The view is cast to the given class, so a view of another type at this id fails at bind
      // time rather than at first use.
      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
      view = finder.findRequiredView(source, R.id.txt_seve, "field 'txtSeve' and method 'onViewClicked'");
      target.txtSeve = finder.castView(view, R.id.txt_seve, "field 'txtSeve'");
      txtSeveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
      target.txtDrawNum = finder.findRequiredViewAsType(source, R.id.txt_draw_num, "field 'txtDrawNum'", TextView.class);
      target.txtDrawMaxMoney = finder.findRequiredViewAsType(source, R.id.txt_draw_maxMoney, "field 'txtDrawMaxMoney'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_draw_next, "field 'btnDrawNext' and method 'onViewClicked'");
      target.btnDrawNext = finder.castView(view, R.id.btn_draw_next, "field 'btnDrawNext'");
      btnDrawNextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.linearDrawNum = finder.findRequiredViewAsType(source, R.id.linear_draw_num, "field 'linearDrawNum'", LinearLayout.class);
      target.stickyLayout = finder.findRequiredViewAsType(source, R.id.sticky_layout, "field 'stickyLayout'", StickyHeaderLayout.class);
      target.swipeLoadDataLayout = finder.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind a second time throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layoutPublicBack = null;
      target.txtPublic = null;
      target.txtSeve = null;
      target.recyclerview = null;
      target.txtDrawNum = null;
      target.txtDrawMaxMoney = null;
      target.btnDrawNext = null;
      target.linearDrawNum = null;
      target.stickyLayout = null;
      target.swipeLoadDataLayout = null;

      // Removing the listeners drops the anonymous classes that hold target, so the views no
      // longer keep the activity reachable.
      layoutPublicBackView.setOnClickListener(null);
      layoutPublicBackView = null;
      txtSeveView.setOnClickListener(null);
      txtSeveView = null;
      btnDrawNextView.setOnClickListener(null);
      btnDrawNextView = null;

      // Cleared last, because the field clears above read the target through the local copy.
      this.target = null;
    }
  }
}
