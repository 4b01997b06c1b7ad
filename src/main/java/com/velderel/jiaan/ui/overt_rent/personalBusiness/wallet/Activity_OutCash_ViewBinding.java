/*
 * Binds the OutCash screen: it stores four views found under a source view in fields of the target
 * activity and routes taps on btn_outcash, txt_seve and layout_public_back to the target's
 * onViewClicked(View). txtOutcashYj and txtPublic are only stored. unbind() clears the fields,
 * detaches the three listeners and nulls the target, so a second call throws.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.dialog.MyCustomDialog;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ViewI;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlertDialog;
import java.util.HashMap;
import java.util.Map;
import org.litepal.LitePal;

/**
 * Binds Activity_OutCash's views and clicks.
 */
public class Activity_OutCash_ViewBinding<T extends Activity_OutCash> implements Unbinder {
  /**
   * The bound activity. It stays non-null until unbind() completes and is then the marker for a
   * repeated call.
   */
  protected T target;

  /**
   * Holds each clickable view for listener removal in unbind(). layout_public_back has no target
   * field, so only this reference reaches it.
   */
  private View view_layout_public_back;

  private View view_btn_outcash;

  private View view_txt_seve;

  /**
   * A missing id or a view of the wrong class throws IllegalStateException with the quoted
   * description. Listeners attached before that point stay attached.
   */
  @UiThread
  public Activity_OutCash_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // btn_outcash must be a Button, or castView throws naming field 'btnOutcash'.
    view = Utils.findRequiredView(source, R.id.btn_outcash, "field 'btnOutcash' and method 'onViewClicked'");
    target.btnOutcash = Utils.castView(view, R.id.btn_outcash, "field 'btnOutcash'", Button.class);
    view_btn_outcash = view;
    // Clicks pass only while a flag shared by all debouncing listeners is on, and a posted
    // runnable turns it back on. So a double tap on btn_outcash before that runnable runs calls
    // onViewClicked once. The handler must branch on the id of p0, because all three tap sources
    // share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtOutcashYj = Utils.findRequiredViewAsType(source, R.id.txt_outcash_yj, "field 'txtOutcashYj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_seve, "field 'txtSeve' and method 'onViewClicked'");
    target.txtSeve = Utils.castView(view, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    view_txt_seve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
    view_layout_public_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.btnOutcash = null;
    target.txtOutcashYj = null;
    target.txtSeve = null;
    target.txtPublic = null;

    // Each listener is removed before its view_ field is nulled, freeing the anonymous listener
    // that captures target.
    view_layout_public_back.setOnClickListener(null);
    view_layout_public_back = null;
    view_btn_outcash.setOnClickListener(null);
    view_btn_outcash = null;
    view_txt_seve.setOnClickListener(null);
    view_txt_seve = null;

    this.target = null;
  }
}
