/*
 * Connects Activity_AccountThree's seventeen annotated fields to views found under source, and
 * sends clicks on the header back layout and on btnAccountTj to target.onViewClicked. Views with
 * no click handling are fetched and typed in one step with findRequiredViewAsType. The two
 * clickable views are fetched as View, cast, stored and given a listener. unbind sets every one of
 * those seventeen fields to null and detaches both listeners, and a second call throws.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.wang.avi.AVLoadingIndicatorView;

public class Activity_AccountThree_ViewBinding<T extends Activity_AccountThree> implements Unbinder {
  protected T target;

  private View view2131297127;

  private View view2131296358;

  @UiThread
  public Activity_AccountThree_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when source has no view with the given id, so the layout must contain
    // every id listed here.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    // Each of the four stages has an indicator, an image and a row, and all of them are looked up
    // here with no listener attached; the timed runnables in the activity are what change them.
    target.ndicatorViewSfxx = Utils.findRequiredViewAsType(source, R.id.ndicatorView_sfxx, "field 'ndicatorViewSfxx'", AVLoadingIndicatorView.class);
    target.imgAccountSfxx = Utils.findRequiredViewAsType(source, R.id.img_account_sfxx, "field 'imgAccountSfxx'", ImageView.class);
    target.linearAccountSfxx = Utils.findRequiredViewAsType(source, R.id.linear_account_sfxx, "field 'linearAccountSfxx'", LinearLayout.class);
    target.ndicatorViewGrzh = Utils.findRequiredViewAsType(source, R.id.ndicatorView_grzh, "field 'ndicatorViewGrzh'", AVLoadingIndicatorView.class);
    target.imgAccountGrzh = Utils.findRequiredViewAsType(source, R.id.img_account_grzh, "field 'imgAccountGrzh'", ImageView.class);
    target.linearAccountGrzh = Utils.findRequiredViewAsType(source, R.id.linear_account_grzh, "field 'linearAccountGrzh'", LinearLayout.class);
    target.ndicatorViewYhj = Utils.findRequiredViewAsType(source, R.id.ndicatorView_yhj, "field 'ndicatorViewYhj'", AVLoadingIndicatorView.class);
    target.imgAccountYhj = Utils.findRequiredViewAsType(source, R.id.img_account_yhj, "field 'imgAccountYhj'", ImageView.class);
    target.linearAccountYhj = Utils.findRequiredViewAsType(source, R.id.linear_account_yhj, "field 'linearAccountYhj'", LinearLayout.class);
    target.ndicatorViewZcyj = Utils.findRequiredViewAsType(source, R.id.ndicatorView_zcyj, "field 'ndicatorViewZcyj'", AVLoadingIndicatorView.class);
    target.imgAccountZcyj = Utils.findRequiredViewAsType(source, R.id.img_account_zcyj, "field 'imgAccountZcyj'", ImageView.class);
    target.linearAccountZcyj = Utils.findRequiredViewAsType(source, R.id.linear_account_zcyj, "field 'linearAccountZcyj'", LinearLayout.class);
    // imgBack is bound even though it has no click handler, because initView passes it to
    // MyUtils.end.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_account_tj, "field 'btnAccountTj' and method 'onViewClicked'");
    target.btnAccountTj = Utils.castView(view, R.id.btn_account_tj, "field 'btnAccountTj'", Button.class);
    view2131296358 = view;
    // This listener and the back-layout listener are the only routes into onViewClicked, and the
    // activity's switch handles exactly these two ids.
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
    // A second unbind finds target null and throws IllegalStateException before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Detaching the listeners breaks the link, through the anonymous listener classes, from these
    // views back to target.
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;

    this.target = null;
  }
}
