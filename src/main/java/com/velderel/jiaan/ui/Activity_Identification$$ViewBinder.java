/*
 * Connects Activity_Identification to its layout. bind hands the finder, target and source to
 * InnerUnbinder, whose constructor looks up each required view by id and stores seven of them in
 * the activity's fields. It also attaches click handlers to three views, and each handler forwards
 * the clicked view to target.onViewClicked. The unbinder keeps its own references to those three
 * views so that unbind can detach their listeners after clearing the activity's fields. unbind may
 * run only once after binding.
 */
package com.velderel.jiaan.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velderel.jiaan.R;

public class Activity_Identification$$ViewBinder<T extends Activity_Identification> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target until unbind, and a null target marks bindings that are already cleared.
   */
  protected static class InnerUnbinder<T extends Activity_Identification> implements Unbinder {
    protected T target;

    private View viewLayoutCamera;

    private View viewBtnIdentificationSfz;

    private View viewLayoutPublicBack;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names the field and method in the error that findRequiredView
      // raises when the id is missing from the source. layout_camera is both a stored field and a
      // click target, so the same view is cast, assigned and kept.
      view = finder.findRequiredView(source, R.id.layout_camera, "field 'layoutCamera' and method 'onViewClicked'");
      target.layoutCamera = (RelativeLayout) finder.castView(view, R.id.layout_camera, "field 'layoutCamera'");
      viewLayoutCamera = view;
      // DebouncingOnClickListener ignores further clicks until the reset posted after the previous
      // click has run, so a fast double tap calls onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
      target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
      target.itemLayoutTitle = finder.findRequiredViewAsType(source, R.id.item_layout_title, "field 'itemLayoutTitle'", LinearLayout.class);
      target.imgIdentification = finder.findRequiredViewAsType(source, R.id.img_identification, "field 'imgIdentification'", ImageView.class);
      target.editIdName = finder.findRequiredViewAsType(source, R.id.edit_idName, "field 'editIdName'", EditText.class);
      target.editIdNum = finder.findRequiredViewAsType(source, R.id.edit_idNum, "field 'editIdNum'", EditText.class);
      // The submit button and the back layout are click targets only, with no activity field, so
      // these views are held solely in this unbinder for later listener removal.
      view = finder.findRequiredView(source, R.id.btn_identification_sfz, "method 'onViewClicked'");
      viewBtnIdentificationSfz = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
      viewLayoutPublicBack = view;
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
      // A second unbind call reaches this check with target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layoutCamera = null;
      target.txtPublic = null;
      target.txtSeve = null;
      target.itemLayoutTitle = null;
      target.imgIdentification = null;
      target.editIdName = null;
      target.editIdNum = null;

      // Detaching the listeners drops the anonymous classes' hold on the final target, which the
      // last line then releases from the unbinder.
      viewLayoutCamera.setOnClickListener(null);
      viewLayoutCamera = null;
      viewBtnIdentificationSfz.setOnClickListener(null);
      viewBtnIdentificationSfz = null;
      viewLayoutPublicBack.setOnClickListener(null);
      viewLayoutPublicBack = null;

      this.target = null;
    }
  }
}
