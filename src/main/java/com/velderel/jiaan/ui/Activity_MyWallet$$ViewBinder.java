/*
 * ButterKnife binder for Activity_MyWallet. bind hands all work to an InnerUnbinder, whose
 * constructor looks up each required view in source, stores it in the matching field of target,
 * and attaches a debouncing listener to seven views that forwards clicks to target.onViewClicked.
 * The seven clickable views are also kept in the unbinder's own fields, so unbind can detach their
 * listeners after clearing target's fields. unbind works once; a second call throws.
 */
package com.velderel.jiaan.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velderel.jiaan.R;
import com.wang.avi.AVLoadingIndicatorView;

@SuppressWarnings("unchecked")
public class Activity_MyWallet$$ViewBinder<T extends com.velderel.jiaan.ui.Activity_MyWallet> implements ViewBinder<T> {
  /**
   * Views are bound inside the returned unbinder's constructor, so the returned object is the only
   * way to detach the listeners later.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds target until unbind; a null target marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends com.velderel.jiaan.ui.Activity_MyWallet> implements Unbinder {
    protected T target;

    /**
     * These seven fields are kept only so unbind can remove the click listeners. view2131755879
     * has no matching field in target, so it is the only reference to that view.
     */
    private View view2131755389;

    private View view2131755392;

    private View view2131755396;

    private View view2131755400;

    private View view2131755398;

    private View view2131755394;

    private View view2131755879;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names the field and method that need this view and is used in the
      // error ButterKnife raises if the view is absent.
      view = finder.findRequiredView(source, R.id.linea_zhye, "field 'lineaZhye' and method 'onViewClicked'");
      target.lineaZhye = finder.castView(view, R.id.linea_zhye, "field 'lineaZhye'");
      view2131755389 = view;
      // ButterKnife's debouncing listener keeps repeated taps in quick succession from each
      // reaching onViewClicked, and all seven listeners route to that one method.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // findRequiredViewAsType both looks up and casts, so a view of the wrong class fails at bind
      // time, not at first use.
      target.txtYcyjStat = finder.findRequiredViewAsType(source, R.id.txt_ycyj_stat, "field 'txtYcyjStat'", TextView.class);
      view = finder.findRequiredView(source, R.id.linear_ycyjzt, "field 'linearYcyjzt' and method 'onViewClicked'");
      target.linearYcyjzt = finder.castView(view, R.id.linear_ycyjzt, "field 'linearYcyjzt'");
      view2131755392 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.txtYhjNum = finder.findRequiredViewAsType(source, R.id.txt_yhj_num, "field 'txtYhjNum'", TextView.class);
      target.txtXykStart = finder.findRequiredViewAsType(source, R.id.txt_xyk_start, "field 'txtXykStart'", TextView.class);
      view = finder.findRequiredView(source, R.id.linear_xyk, "field 'linearXyk' and method 'onViewClicked'");
      target.linearXyk = finder.castView(view, R.id.linear_xyk, "field 'linearXyk'");
      view2131755400 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.linear_yhj, "field 'linearYhj' and method 'onViewClicked'");
      target.linearYhj = finder.castView(view, R.id.linear_yhj, "field 'linearYhj'");
      view2131755396 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
      target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
      target.txtZhyeNum = finder.findRequiredViewAsType(source, R.id.txt_zhye_num, "field 'txtZhyeNum'", TextView.class);
      // This is the only field typed as AVLoadingIndicatorView rather than a platform widget.
      target.ndicatorView = finder.findRequiredViewAsType(source, R.id.ndicatorView, "field 'ndicatorView'", AVLoadingIndicatorView.class);
      target.txtAybNum = finder.findRequiredViewAsType(source, R.id.txt_ayb_num, "field 'txtAybNum'", TextView.class);
      view = finder.findRequiredView(source, R.id.linear_ayb, "field 'linearAyb' and method 'onViewClicked'");
      target.linearAyb = finder.castView(view, R.id.linear_ayb, "field 'linearAyb'");
      view2131755398 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.txtZmfStat = finder.findRequiredViewAsType(source, R.id.txt_zmf_stat, "field 'txtZmfStat'", TextView.class);
      view = finder.findRequiredView(source, R.id.linear_zmfyz, "field 'linearZmfyz' and method 'onViewClicked'");
      target.linearZmfyz = finder.castView(view, R.id.linear_zmfyz, "field 'linearZmfyz'");
      view2131755394 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Bound for the click only; the activity declares no field for this view.
      view = finder.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
      view2131755879 = view;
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
      // Guards against a second unbind, which would otherwise fail later on the already-null view
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing every bound field means the activity no longer refers to its views once it is
      // unbound.
      target.lineaZhye = null;
      target.txtYcyjStat = null;
      target.linearYcyjzt = null;
      target.txtYhjNum = null;
      target.txtXykStart = null;
      target.linearXyk = null;
      target.linearYhj = null;
      target.txtPublic = null;
      target.txtSeve = null;
      target.txtZhyeNum = null;
      target.ndicatorView = null;
      target.txtAybNum = null;
      target.linearAyb = null;
      target.txtZmfStat = null;
      target.linearZmfyz = null;

      // Listeners are removed because each anonymous listener captures target, so a view left
      // attached would keep the activity reachable.
      view2131755389.setOnClickListener(null);
      view2131755389 = null;
      view2131755392.setOnClickListener(null);
      view2131755392 = null;
      view2131755400.setOnClickListener(null);
      view2131755400 = null;
      view2131755396.setOnClickListener(null);
      view2131755396 = null;
      view2131755398.setOnClickListener(null);
      view2131755398 = null;
      view2131755394.setOnClickListener(null);
      view2131755394 = null;
      view2131755879.setOnClickListener(null);
      view2131755879 = null;

      // Setting target to null is what makes the guard at the top throw on any later call.
      this.target = null;
    }
  }
}
