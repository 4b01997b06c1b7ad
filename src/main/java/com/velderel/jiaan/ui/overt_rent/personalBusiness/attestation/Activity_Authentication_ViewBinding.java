/*
 * Binds Activity_Authentication's views inside a source view and routes clicks on six views to its
 * onViewClicked. The constructor looks up each id, assigns the typed views to the activity's
 * fields, and keeps every clickable view in its own field. unbind uses those fields to detach the
 * listeners after clearing the activity fields, then drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.attestation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;

public class Activity_Authentication_ViewBinding<T extends Activity_Authentication> implements Unbinder {
  /**
   * The activity receiving the bindings; it becomes null in unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view2131297142;

  private View view2131297193;

  private View view2131297288;

  private View view2131297127;

  private View view2131297169;

  private View view2131297284;

  @UiThread
  public Activity_Authentication_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent; the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.linea_sfz, "field 'lineaSfz' and method 'onViewClicked'");
    target.lineaSfz = Utils.castView(view, R.id.linea_sfz, "field 'lineaSfz'", LinearLayout.class);
    view2131297142 = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until a posted reset
    // runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_jsz, "field 'linearJsz' and method 'onViewClicked'");
    target.linearJsz = Utils.castView(view, R.id.linear_jsz, "field 'linearJsz'", LinearLayout.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_ycyj, "field 'linearYcyj' and method 'onViewClicked'");
    target.linearYcyj = Utils.castView(view, R.id.linear_ycyj, "field 'linearYcyj'", LinearLayout.class);
    view2131297288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These labels take no clicks, so they are only assigned and no view field is kept for them.
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.txtAuthenticationSfzStart = Utils.findRequiredViewAsType(source, R.id.txt_authentication_sfz_start, "field 'txtAuthenticationSfzStart'", TextView.class);
    target.txtAuthenticationJszStart = Utils.findRequiredViewAsType(source, R.id.txt_authentication_jsz_start, "field 'txtAuthenticationJszStart'", TextView.class);
    target.txtAuthenticationYjStart = Utils.findRequiredViewAsType(source, R.id.txt_authentication_yj_start, "field 'txtAuthenticationYjStart'", TextView.class);
    target.txtAuthenticationXszStart = Utils.findRequiredViewAsType(source, R.id.txt_authentication_xsz_start, "field 'txtAuthenticationXszStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_xsz, "field 'linearXsz' and method 'onViewClicked'");
    target.linearXsz = Utils.castView(view, R.id.linear_xsz, "field 'linearXsz'", LinearLayout.class);
    view2131297284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and linear_cz have no activity field; only their listener is set, and the view is
    // stored so unbind can clear that listener.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_cz, "method 'onViewClicked'");
    view2131297169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind after the bindings were cleared fails here instead of dereferencing a null
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lineaSfz = null;
    target.linearJsz = null;
    target.linearYcyj = null;
    target.txtPublic = null;
    target.txtSeve = null;
    target.txtAuthenticationSfzStart = null;
    target.txtAuthenticationJszStart = null;
    target.txtAuthenticationYjStart = null;
    target.txtAuthenticationXszStart = null;
    target.linearXsz = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    view2131297142.setOnClickListener(null);
    view2131297142 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131297288.setOnClickListener(null);
    view2131297288 = null;
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131297284.setOnClickListener(null);
    view2131297284 = null;

    // Clearing target last marks this binding as released for the check above.
    this.target = null;
  }
}
