/*
 * Binds the views of Activity_CarPicture's layout to its fields, wires the back layout's click to
 * onViewClicked, and releases them all on unbind. bind returns an InnerUnbinder whose constructor
 * does every lookup at once against source. The unbinder keeps the target and the clickable view,
 * so unbind can clear the fields and detach the listener. unbind works once; a second call throws.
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

public class Activity_CarPicture$$ViewBinder<T extends com.velderel.jiaan.ui.Activity_CarPicture> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.velderel.jiaan.ui.Activity_CarPicture> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.layoutPublicBack so unbind can still reach the view to remove its
     * listener after that field is nulled.
     */
    private View viewLayoutPublicBack;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails when the id is absent; the description string names the field and
      // method for that error message.
      view = finder.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
      target.layoutPublicBack = (RelativeLayout) finder.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'");
      viewLayoutPublicBack = view;
      // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not call
      // onViewClicked twice in a row.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
      // Each call both finds the view and casts it to the given class, failing if either step does
      // not match.
      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
      target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
      target.imgCarpicStartQian = finder.findRequiredViewAsType(source, R.id.img_carpic_start_qian, "field 'imgCarpicStartQian'", ImageView.class);
      target.imgCarpicStartHou = finder.findRequiredViewAsType(source, R.id.img_carpic_start_hou, "field 'imgCarpicStartHou'", ImageView.class);
      target.imgCarpicEndQian = finder.findRequiredViewAsType(source, R.id.img_carpic_end_qian, "field 'imgCarpicEndQian'", ImageView.class);
      target.imgCarpicEndHou = finder.findRequiredViewAsType(source, R.id.img_carpic_end_hou, "field 'imgCarpicEndHou'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks an unbinder already released, since the last step of unbind clears it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layoutPublicBack = null;
      target.txtPublic = null;
      target.txtSeve = null;
      target.imgCarpicStartQian = null;
      target.imgCarpicStartHou = null;
      target.imgCarpicEndQian = null;
      target.imgCarpicEndHou = null;

      // Removing the listener drops the anonymous class's reference to target, so the view no
      // longer holds the activity.
      viewLayoutPublicBack.setOnClickListener(null);
      viewLayoutPublicBack = null;

      this.target = null;
    }
  }
}
