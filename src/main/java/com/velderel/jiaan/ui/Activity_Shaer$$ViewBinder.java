/*
 * Binds the share-summary screen's views into an Activity_Shaer and removes those bindings again.
 * bind creates an InnerUnbinder. Its constructor looks up each view in source, assigns it to the
 * matching target field, and attaches debounced click listeners that all forward to
 * target.onViewClicked. The three clickable views are also kept in their own fields so unbind can
 * detach their listeners. unbind may run once after construction: it nulls every target field,
 * clears the listeners and drops the target, and a second call throws.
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

public class Activity_Shaer$$ViewBinder<T extends Activity_Shaer> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each call builds a fresh unbinder, and the caller keeps it to undo this binding later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends Activity_Shaer> implements Unbinder {
    protected T target;

    /**
     * These three view fields keep the clickable views (back layout, share label, finish button)
     * apart from the target, so unbind can still reach them to remove listeners after the target
     * fields are nulled.
     */
    private View view2131755879;

    private View view2131755887;

    private View view2131755525;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws an exception naming the field when the id is absent or the
      // view has the wrong type, so a layout change fails here at bind time rather than later.
      target.imgBack = finder.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
      // A clickable view is fetched untyped first, so the same instance can take the listener and
      // then be cast for the field.
      view2131755879 = finder.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
      target.layoutPublicBack = (RelativeLayout) finder.castView(view2131755879, R.id.layout_public_back, "field 'layoutPublicBack'");
      // The debounced listener passes the clicked view to onViewClicked, which tells the three
      // clickable views apart by switching on its id.
      view2131755879.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
      view2131755887 = finder.findRequiredView(source, R.id.txt_seve, "field 'txtSeve' and method 'onViewClicked'");
      target.txtSeve = (TextView) finder.castView(view2131755887, R.id.txt_seve, "field 'txtSeve'");
      view2131755887.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.txtShaerLicheng = finder.findRequiredViewAsType(source, R.id.txt_shaer_licheng, "field 'txtShaerLicheng'", TextView.class);
      target.txtShaerShijian = finder.findRequiredViewAsType(source, R.id.txt_shaer_shijian, "field 'txtShaerShijian'", TextView.class);
      target.txtShaerFeiyong = finder.findRequiredViewAsType(source, R.id.txt_shaer_feiyong, "field 'txtShaerFeiyong'", TextView.class);
      target.linearXcjl = finder.findRequiredViewAsType(source, R.id.linear_xcjl, "field 'linearXcjl'", LinearLayout.class);
      target.txtShaerGasoline = finder.findRequiredViewAsType(source, R.id.txt_shaer_gasoline, "field 'txtShaerGasoline'", TextView.class);
      target.linearShaerQy = finder.findRequiredViewAsType(source, R.id.linear_shaer_qy, "field 'linearShaerQy'", LinearLayout.class);
      target.txtShaerPm = finder.findRequiredViewAsType(source, R.id.txt_shaer_pm, "field 'txtShaerPm'", TextView.class);
      target.linearShaerPM = finder.findRequiredViewAsType(source, R.id.linear_shaer_PM, "field 'linearShaerPM'", LinearLayout.class);
      target.txtShaerPlant = finder.findRequiredViewAsType(source, R.id.txt_shaer_plant, "field 'txtShaerPlant'", TextView.class);
      target.linearShaerShu = finder.findRequiredViewAsType(source, R.id.linear_shaer_shu, "field 'linearShaerShu'", LinearLayout.class);
      // The finish button uses the same single onViewClicked handler as the back layout and the
      // share label, and only its id separates the cases.
      view2131755525 = finder.findRequiredView(source, R.id.btn_shaer_wc, "field 'btnShaerWc' and method 'onViewClicked'");
      target.btnShaerWc = (Button) finder.castView(view2131755525, R.id.btn_shaer_wc, "field 'btnShaerWc'");
      view2131755525.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws, because the fields below were already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imgBack = null;
      target.layoutPublicBack = null;
      target.txtPublic = null;
      target.txtSeve = null;
      target.txtShaerLicheng = null;
      target.txtShaerShijian = null;
      target.txtShaerFeiyong = null;
      target.linearXcjl = null;
      target.txtShaerGasoline = null;
      target.linearShaerQy = null;
      target.txtShaerPm = null;
      target.linearShaerPM = null;
      target.txtShaerPlant = null;
      target.linearShaerShu = null;
      target.btnShaerWc = null;

      // Each anonymous listener captures target, and detaching it releases that reference from the
      // view.
      view2131755879.setOnClickListener(null);
      view2131755879 = null;
      view2131755887.setOnClickListener(null);
      view2131755887 = null;
      view2131755525.setOnClickListener(null);
      view2131755525 = null;

      this.target = null;
    }
  }
}
