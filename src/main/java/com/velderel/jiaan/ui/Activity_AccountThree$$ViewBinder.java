/*
 * Generated ButterKnife binder for Activity_AccountThree. The InnerUnbinder constructor assigns
 * the title views, the four progress rows' indicators, images and layouts, a back image and the
 * submit button to the activity's fields. It also routes clicks on the back view and the submit
 * button to onViewClicked. bind must run after the activity's content view is set, because every
 * lookup is required. unbind nulls each of these fields, removes both click listeners and clears
 * the target, so a second call throws.
 */
package com.velderel.jiaan.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velderel.jiaan.R;
import com.wang.avi.AVLoadingIndicatorView;

public class Activity_AccountThree$$ViewBinder<T extends com.velderel.jiaan.ui.Activity_AccountThree> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Returns the unbinder that ButterKnife.bind hands to its caller; the activity ignores this
    // return value.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.velderel.jiaan.ui.Activity_AccountThree> implements Unbinder {
    protected T target;

    /**
     * Held, together with btnAccountTjView, so that unbind can detach the listeners after clearing
     * the target's fields.
     */
    private View layoutPublicBackView;

    private View btnAccountTjView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Looked up untyped first because both the field and the listener need the view; castView
      // then casts it to the field's declared type and raises an error naming the field on
      // mismatch.
      view = finder.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
      target.layoutPublicBack = finder.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'");
      layoutPublicBackView = view;
      // Clicks pass the clicked view to onViewClicked, which switches on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
      target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
      // These are four indicator, image and layout triples, suffixed sfxx, grzh, yhj and zcyj, one
      // for each step the activity advances in turn.
      target.ndicatorViewSfxx = finder.findRequiredViewAsType(source, R.id.ndicatorView_sfxx, "field 'ndicatorViewSfxx'", AVLoadingIndicatorView.class);
      target.imgAccountSfxx = finder.findRequiredViewAsType(source, R.id.img_account_sfxx, "field 'imgAccountSfxx'", ImageView.class);
      target.linearAccountSfxx = finder.findRequiredViewAsType(source, R.id.linear_account_sfxx, "field 'linearAccountSfxx'", LinearLayout.class);
      target.ndicatorViewGrzh = finder.findRequiredViewAsType(source, R.id.ndicatorView_grzh, "field 'ndicatorViewGrzh'", AVLoadingIndicatorView.class);
      target.imgAccountGrzh = finder.findRequiredViewAsType(source, R.id.img_account_grzh, "field 'imgAccountGrzh'", ImageView.class);
      target.linearAccountGrzh = finder.findRequiredViewAsType(source, R.id.linear_account_grzh, "field 'linearAccountGrzh'", LinearLayout.class);
      target.ndicatorViewYhj = finder.findRequiredViewAsType(source, R.id.ndicatorView_yhj, "field 'ndicatorViewYhj'", AVLoadingIndicatorView.class);
      target.imgAccountYhj = finder.findRequiredViewAsType(source, R.id.img_account_yhj, "field 'imgAccountYhj'", ImageView.class);
      target.linearAccountYhj = finder.findRequiredViewAsType(source, R.id.linear_account_yhj, "field 'linearAccountYhj'", LinearLayout.class);
      target.ndicatorViewZcyj = finder.findRequiredViewAsType(source, R.id.ndicatorView_zcyj, "field 'ndicatorViewZcyj'", AVLoadingIndicatorView.class);
      target.imgAccountZcyj = finder.findRequiredViewAsType(source, R.id.img_account_zcyj, "field 'imgAccountZcyj'", ImageView.class);
      target.linearAccountZcyj = finder.findRequiredViewAsType(source, R.id.linear_account_zcyj, "field 'linearAccountZcyj'", LinearLayout.class);
      target.imgBack = finder.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
      // The field is typed Button in the activity, so castView performs that cast here.
      view = finder.findRequiredView(source, R.id.btn_account_tj, "field 'btnAccountTj' and method 'onViewClicked'");
      target.btnAccountTj = finder.castView(view, R.id.btn_account_tj, "field 'btnAccountTj'");
      btnAccountTjView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, since target is cleared at the end of this method.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields lets the views be released even if the activity object outlives its
      // layout.
      target.layoutPublicBack = null;
      target.txtPublic = null;
      target.txtSeve = null;
      target.ndicatorViewSfxx = null;
      target.imgAccountSfxx = null;
      target.linearAccountSfxx = null;
      target.ndicatorViewGrzh = null;
      target.imgAccountGrzh = null;
      target.linearAccountGrzh = null;
      target.ndicatorViewYhj = null;
      target.imgAccountYhj = null;
      target.linearAccountYhj = null;
      target.ndicatorViewZcyj = null;
      target.imgAccountZcyj = null;
      target.linearAccountZcyj = null;
      target.imgBack = null;
      target.btnAccountTj = null;

      // Removing the listeners drops the anonymous classes that capture target.
      layoutPublicBackView.setOnClickListener(null);
      layoutPublicBackView = null;
      btnAccountTjView.setOnClickListener(null);
      btnAccountTjView = null;

      this.target = null;
    }
  }
}
