/*
 * Connects Activity_AccountOne's annotated fields to views found under source, and sends clicks on
 * the back layout and on the next button to target.onViewClicked. The constructor does every
 * lookup and sets up every listener in a single pass. unbind undoes this and can run only once,
 * because a second call finds target null and throws. The two clickable views are also kept in
 * their own fields so that unbind can detach their listeners.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;

public class Activity_AccountOne_ViewBinding<T extends Activity_AccountOne> implements Unbinder {
  protected T target;

  private View view2131297127;

  private View view2131297992;

  @UiThread
  public Activity_AccountOne_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is fetched as a plain View first, so that one reference can be cast into the field,
    // stored, and given a listener.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    view2131297127 = view;
    // doClick passes on the view that was clicked, so onViewClicked can choose its branch by
    // comparing that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.transferonePhone = Utils.findRequiredViewAsType(source, R.id.transferone_phone, "field 'transferonePhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.transferone_next, "field 'transferoneNext' and method 'onViewClicked'");
    target.transferoneNext = Utils.castView(view, R.id.transferone_next, "field 'transferoneNext'", TextView.class);
    view2131297992 = view;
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
    // target is copied to a local before the null check, so the fields are cleared on the activity
    // this binding was built for.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutPublicBack = null;
    target.txtPublic = null;
    target.txtSeve = null;
    target.transferonePhone = null;
    target.transferoneNext = null;

    // Removing the listeners releases the anonymous listener classes, which hold a reference to
    // target.
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131297992.setOnClickListener(null);
    view2131297992 = null;

    this.target = null;
  }
}
