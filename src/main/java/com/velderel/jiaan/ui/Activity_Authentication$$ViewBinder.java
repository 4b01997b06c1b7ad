/*
 * Connects an Activity_Authentication's layout views to its fields and its click handler. bind
 * builds an InnerUnbinder, and all lookup and wiring happens in that constructor. The constructor
 * finds each required view through the Finder, stores the typed views on the target, and gives
 * four views debouncing click listeners that call target.onViewClicked. Those four views are also
 * kept so that unbind can later null the target's fields, detach the listeners and drop the
 * target, in that order.
 */
package com.velderel.jiaan.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velderel.jiaan.R;

public class Activity_Authentication$$ViewBinder<T extends Activity_Authentication> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Lookup and wiring happen during construction, so the returned Unbinder is only the handle
    // for undoing them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends Activity_Authentication> implements Unbinder {
    /**
     * Becomes null in unbind, and that null is how a second unbind call is detected and rejected.
     */
    protected T target;

    /**
     * These View fields exist only so unbind can remove the listeners it attached.
     */
    private View lineaSfzView;

    private View linearJszView;

    private View linearYcyjView;

    private View layoutPublicBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names the field and the method bound to this id, for the error
      // raised when the view is missing.
      view = finder.findRequiredView(source, R.id.linea_sfz, "field 'lineaSfz' and method 'onViewClicked'");
      target.lineaSfz = finder.castView(view, R.id.linea_sfz, "field 'lineaSfz'");
      lineaSfzView = view;
      // The anonymous listener captures the final target, so the view holds a reference to the
      // activity until unbind detaches it.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.linear_jsz, "field 'linearJsz' and method 'onViewClicked'");
      target.linearJsz = finder.castView(view, R.id.linear_jsz, "field 'linearJsz'");
      linearJszView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.linear_ycyj, "field 'linearYcyj' and method 'onViewClicked'");
      target.linearYcyj = finder.castView(view, R.id.linear_ycyj, "field 'linearYcyj'");
      linearYcyjView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // These text views get no listener, so no separate View reference is kept for them.
      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
      target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
      target.txtAuthenticationSfzStart = finder.findRequiredViewAsType(source, R.id.txt_authentication_sfz_start, "field 'txtAuthenticationSfzStart'", TextView.class);
      target.txtAuthenticationJszStart = finder.findRequiredViewAsType(source, R.id.txt_authentication_jsz_start, "field 'txtAuthenticationJszStart'", TextView.class);
      target.txtAuthenticationYjStart = finder.findRequiredViewAsType(source, R.id.txt_authentication_yj_start, "field 'txtAuthenticationYjStart'", TextView.class);
      // Only a click listener is bound here; the target has no field for this view, which is why
      // unbind clears no field for it.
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
      // A second unbind throws here instead of dereferencing the nulled views below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.lineaSfz = null;
      target.linearJsz = null;
      target.linearYcyj = null;
      target.txtPublic = null;
      target.txtSeve = null;
      target.txtAuthenticationSfzStart = null;
      target.txtAuthenticationJszStart = null;
      target.txtAuthenticationYjStart = null;

      // Detaching each listener releases the captured target, so these views stop keeping the
      // activity reachable.
      lineaSfzView.setOnClickListener(null);
      lineaSfzView = null;
      linearJszView.setOnClickListener(null);
      linearJszView = null;
      linearYcyjView.setOnClickListener(null);
      linearYcyjView = null;
      layoutPublicBackView.setOnClickListener(null);
      layoutPublicBackView = null;

      this.target = null;
    }
  }
}
