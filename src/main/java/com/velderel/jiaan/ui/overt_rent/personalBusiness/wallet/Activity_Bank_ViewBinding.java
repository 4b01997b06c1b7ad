/*
 * Binds Activity_Bank's views and click handling from a source view into the activity. The
 * constructor fills all 15 @BindView fields of the target. For the six ids listed in the
 * activity's @OnClick, it installs a DebouncingOnClickListener that forwards the tapped view to
 * onViewClicked. Each clickable view is also kept in a private field here, so unbind can detach
 * its listener after the target fields have been nulled. ButterKnife.bind(this) in
 * Activity_Bank.onCreate builds this object with the activity's decor view as source, and unbind
 * may run only once.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.xw.repo.XEditText;

/**
 * Generic so a subclass of Activity_Bank can be bound by this class; target is protected for
 * subclass bindings.
 */
public class Activity_Bank_ViewBinding<T extends Activity_Bank> implements Unbinder {
  protected T target;

  private View layoutPublicBackView;

  private View imgBankTermView;

  private View imgBankCvvView;

  private View checkSqsView;

  private View txtBankWebView;

  private View btnBankBandinView;

  /**
   * A missing id or a view of the wrong class makes the Utils call throw IllegalStateException
   * with the quoted description. Every id here must therefore exist in the inflated layout, and
   * custom_edit_text must be an XEditText, not just an EditText.
   */
  @UiThread
  public Activity_Bank_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // customEditText has no listener. Activity_Bank.onCreate calls setPattern on it right after
    // binding, so it must be set by this point.
    target.customEditText = Utils.findRequiredViewAsType(source, R.id.custom_edit_text, "field 'customEditText'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    layoutPublicBackView = view;
    // The listener captures target, so until unbind runs the view keeps the activity alive. The
    // debouncing is shared with every other DebouncingOnClickListener, so a tap here right after a
    // tap on another bound view may be ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgXiaoxi = Utils.findRequiredViewAsType(source, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
    target.editBankName = Utils.findRequiredViewAsType(source, R.id.edit_bank_name, "field 'editBankName'", EditText.class);
    target.editBankSfzh = Utils.findRequiredViewAsType(source, R.id.edit_bank_sfzh, "field 'editBankSfzh'", EditText.class);
    target.editBankTerm = Utils.findRequiredViewAsType(source, R.id.edit_bank_term, "field 'editBankTerm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_bank_term, "field 'imgBankTerm' and method 'onViewClicked'");
    target.imgBankTerm = Utils.castView(view, R.id.img_bank_term, "field 'imgBankTerm'", ImageView.class);
    imgBankTermView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // For example, tapping img_bank_term passes the ImageView as p0.
        // Activity_Bank.onViewClicked then matches R.id.img_bank_term and calls T.showNormalToast
        // with instance.
        target.onViewClicked(p0);
      }
    });
    target.editBankCvv = Utils.findRequiredViewAsType(source, R.id.edit_bank_cvv, "field 'editBankCvv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_bank_cvv, "field 'imgBankCvv' and method 'onViewClicked'");
    target.imgBankCvv = Utils.castView(view, R.id.img_bank_cvv, "field 'imgBankCvv'", ImageView.class);
    imgBankCvvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // check_sqs is a CheckBox, so a tap toggles its checked state before this listener forwards
    // the click.
    view = Utils.findRequiredView(source, R.id.check_sqs, "field 'checkSqs' and method 'onViewClicked'");
    target.checkSqs = Utils.castView(view, R.id.check_sqs, "field 'checkSqs'", CheckBox.class);
    checkSqsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_bank_web, "field 'txtBankWeb' and method 'onViewClicked'");
    target.txtBankWeb = Utils.castView(view, R.id.txt_bank_web, "field 'txtBankWeb'", TextView.class);
    txtBankWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bank_bandin, "field 'btnBankBandin' and method 'onViewClicked'");
    target.btnBankBandin = Utils.castView(view, R.id.btn_bank_bandin, "field 'btnBankBandin'", Button.class);
    btnBankBandinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
  }

  /**
   * A second call throws because target is already null. After this runs, any Activity_Bank code
   * that touches these fields, such as the Validate callback in isChecks, would find them null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customEditText = null;
    target.layoutPublicBack = null;
    target.imgXiaoxi = null;
    target.editBankName = null;
    target.editBankSfzh = null;
    target.editBankTerm = null;
    target.imgBankTerm = null;
    target.editBankCvv = null;
    target.imgBankCvv = null;
    target.editPhone = null;
    target.checkSqs = null;
    target.txtBankWeb = null;
    target.btnBankBandin = null;
    target.txtPublic = null;
    target.txtSeve = null;

    // Removing each listener drops the reference that the listener's captured target keeps from
    // the view back to the activity.
    layoutPublicBackView.setOnClickListener(null);
    layoutPublicBackView = null;
    imgBankTermView.setOnClickListener(null);
    imgBankTermView = null;
    imgBankCvvView.setOnClickListener(null);
    imgBankCvvView = null;
    checkSqsView.setOnClickListener(null);
    checkSqsView = null;
    txtBankWebView.setOnClickListener(null);
    txtBankWebView = null;
    btnBankBandinView.setOnClickListener(null);
    btnBankBandinView = null;

    // Nulling target last is what makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
