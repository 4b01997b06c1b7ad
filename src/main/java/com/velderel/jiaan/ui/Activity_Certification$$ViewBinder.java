/*
 * Binds an Activity_Certification to its views. The InnerUnbinder constructor stores the back
 * layout, two text views, an image and a row in the activity's fields. Clicks on both the back
 * layout and btn_renzheng go to a single onViewClicked(View), which tells them apart by view id,
 * and both listeners debounce repeated taps. unbind nulls the fields, clears both listeners, and
 * throws if called twice.
 */
package com.velderel.jiaan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velderel.jiaan.R;

public class Activity_Certification$$ViewBinder<T extends Activity_Certification> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends Activity_Certification> implements Unbinder {
    protected T target;

    private View layoutPublicBackView;

    /**
     * btn_renzheng has no field on the activity, so this reference is the only handle unbind has
     * for clearing its listener.
     */
    private View btnRenzhengView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
      target.layoutPublicBack = (RelativeLayout) finder.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'");
      layoutPublicBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed through so onViewClicked can switch on its id.
          target.onViewClicked(p0);
        }
      });
      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
      target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
      target.iconZmxy = finder.findRequiredViewAsType(source, R.id.icon_zmxy, "field 'iconZmxy'", ImageView.class);
      target.rlZmxy = finder.findRequiredViewAsType(source, R.id.rl_zmxy, "field 'rlZmxy'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.btn_renzheng, "method 'onViewClicked'");
      btnRenzhengView = view;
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
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layoutPublicBack = null;
      target.txtPublic = null;
      target.txtSeve = null;
      target.iconZmxy = null;
      target.rlZmxy = null;

      layoutPublicBackView.setOnClickListener(null);
      layoutPublicBackView = null;
      // Both listeners are cleared so that neither view keeps target reachable after unbind.
      btnRenzhengView.setOnClickListener(null);
      btnRenzhengView = null;

      this.target = null;
    }
  }
}
