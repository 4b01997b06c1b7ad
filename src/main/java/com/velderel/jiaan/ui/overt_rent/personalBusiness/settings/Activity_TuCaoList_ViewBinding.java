/*
 * Connects Activity_TuCaoList to its layout. The constructor finds each required view under
 * source, stores it in the activity's field, and makes the back button call onViewClicked through
 * a debouncing listener. unbind undoes this by clearing the fields and the listener, and it can
 * run only once.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.ganxin.library.SwipeLoadDataLayout;

public class Activity_TuCaoList_ViewBinding<T extends Activity_TuCaoList> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the back button's click listener.
   */
  private View view2131297127;

  @UiThread
  public Activity_TuCaoList_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing, and its message names the field and method
    // bound to that id.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutPublicBack = null;
    target.txtPublic = null;
    target.txtSeve = null;
    target.recyclerview = null;
    target.swipeLoadDataLayout = null;

    // Removing the listener stops a later click from calling onViewClicked on the activity after
    // unbind.
    view2131297127.setOnClickListener(null);
    view2131297127 = null;

    this.target = null;
  }
}
