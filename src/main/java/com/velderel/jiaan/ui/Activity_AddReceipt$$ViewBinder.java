/*
 * Connects each view field of Activity_AddReceipt to its view in the inflated layout, and sends
 * clicks on eleven of those views to the activity's single onViewClicked handler. bind creates an
 * InnerUnbinder, and its constructor does every lookup at once, so a required view missing from
 * the layout stops binding with an error that names the field. The unbinder keeps its own
 * reference to each clickable view. unbind first nulls every bound field of the activity, then
 * uses those references to detach the listeners, and it may run only once per binding.
 */
package com.velderel.jiaan.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velderel.jiaan.R;
import com.velderel.jiaan.view.ElasticScrollView;

/**
 * T may be Activity_AddReceipt or any subclass. The binder writes the activity's fields directly,
 * which works because those fields are package-private and this class is in the same package.
 */
public class Activity_AddReceipt$$ViewBinder<T extends com.velderel.jiaan.ui.Activity_AddReceipt> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned unbinder already holds every binding, and the caller must keep it to call
    // unbind later. source is the object searched for views and goes to the finder unchanged.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clickable views between bind and unbind. target is non-null until
   * unbind, and a null target is how a second unbind call is detected.
   */
  protected static class InnerUnbinder<T extends com.velderel.jiaan.ui.Activity_AddReceipt> implements Unbinder {
    protected T target;

    private View view2131755449;

    private View view2131755450;

    private View view2131755451;

    private View view2131755452;

    private View view2131755457;

    private View view2131755464;

    private View view2131755465;

    private View view2131755466;

    private View view2131755467;

    private View view2131755468;

    private View view2131755879;

    /**
     * findRequiredView and findRequiredViewAsType fail with the given description when the id is
     * absent, so a layout missing any of these views stops the activity from binding. Views with a
     * click handler are found untyped first and then cast, because the same object is also stored
     * for unbind.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
      // castView reports a type mismatch with the field name, so a layout that declares this id as
      // another widget type fails here instead of at first use.
      target.layoutPublicBack = (RelativeLayout) finder.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'");
      view2131755879 = view;
      // DebouncingOnClickListener drops further clicks on bound views until a posted re-enable
      // runs on the main thread, so a fast double tap reaches onViewClicked once. doClick passes
      // the clicked view so the activity can switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Display-only fields get a typed lookup and no listener.
      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
      target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
      // Each radio button gets its own click listener. The RadioGroup bound below has none, so
      // only clicks on these buttons update the activity's invoiceType.
      view = finder.findRequiredView(source, R.id.rb_receipt_electron, "field 'rbReceiptElectron' and method 'onViewClicked'");
      target.rbReceiptElectron = (RadioButton) finder.castView(view, R.id.rb_receipt_electron, "field 'rbReceiptElectron'");
      view2131755449 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rb_receipt_paper, "field 'rbReceiptPaper' and method 'onViewClicked'");
      target.rbReceiptPaper = (RadioButton) finder.castView(view, R.id.rb_receipt_paper, "field 'rbReceiptPaper'");
      view2131755450 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.rgReceiptFp = finder.findRequiredViewAsType(source, R.id.rg_receipt_fp, "field 'rgReceiptFp'", RadioGroup.class);
      // Both title-type boxes call the same handler, which unchecks the other box. setChecked
      // there does not come back through this listener.
      view = finder.findRequiredView(source, R.id.check_receipt_qy, "field 'checkReceiptQy' and method 'onViewClicked'");
      target.checkReceiptQy = (CheckBox) finder.castView(view, R.id.check_receipt_qy, "field 'checkReceiptQy'");
      view2131755451 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.check_receipt_gr, "field 'checkReceiptGr' and method 'onViewClicked'");
      target.checkReceiptGr = (CheckBox) finder.castView(view, R.id.check_receipt_gr, "field 'checkReceiptGr'");
      view2131755452 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The EditText fields from here on are the ones the activity validates or reads when it
      // builds its request. They are bound without listeners.
      target.editReceiptFptt = finder.findRequiredViewAsType(source, R.id.edit_receipt_fptt, "field 'editReceiptFptt'", EditText.class);
      target.editReceiptIdentify = finder.findRequiredViewAsType(source, R.id.edit_receipt_identify, "field 'editReceiptIdentify'", EditText.class);
      target.editReceiptContent = finder.findRequiredViewAsType(source, R.id.edit_receipt_content, "field 'editReceiptContent'", EditText.class);
      target.editReceiptMoney = finder.findRequiredViewAsType(source, R.id.edit_receipt_money, "field 'editReceiptMoney'", EditText.class);
      // The whole row is clickable, not a child view, so a tap anywhere on it advances the
      // activity's count-driven toggle.
      view = finder.findRequiredView(source, R.id.linear_receipt_click, "field 'linearReceiptClick' and method 'onViewClicked'");
      target.linearReceiptClick = (LinearLayout) finder.castView(view, R.id.linear_receipt_click, "field 'linearReceiptClick'");
      view2131755457 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.editReceiptAddressee = finder.findRequiredViewAsType(source, R.id.edit_receipt_addressee, "field 'editReceiptAddressee'", EditText.class);
      target.editReceiptPhone = finder.findRequiredViewAsType(source, R.id.edit_receipt_phone, "field 'editReceiptPhone'", EditText.class);
      target.editReceiptDetailedAddress = finder.findRequiredViewAsType(source, R.id.edit_receipt_detailedAddress, "field 'editReceiptDetailedAddress'", EditText.class);
      target.editReceiptMail = finder.findRequiredViewAsType(source, R.id.edit_receipt_mail, "field 'editReceiptMail'", EditText.class);
      target.txtReceiptYoufei = finder.findRequiredViewAsType(source, R.id.txt_receipt_youfei, "field 'txtReceiptYoufei'", TextView.class);
      // The four payment boxes share the handler: this one, the next two, and checkReceiptZq at
      // the end. That handler leaves at most one of them checked after any click.
      view = finder.findRequiredView(source, R.id.check_receipt_wx, "field 'checkReceiptWx' and method 'onViewClicked'");
      target.checkReceiptWx = (CheckBox) finder.castView(view, R.id.check_receipt_wx, "field 'checkReceiptWx'");
      view2131755464 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.check_receipt_zfb, "field 'checkReceiptZfb' and method 'onViewClicked'");
      target.checkReceiptZfb = (CheckBox) finder.castView(view, R.id.check_receipt_zfb, "field 'checkReceiptZfb'");
      view2131755465 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.check_receipt_hdfk, "field 'checkReceiptHdfk' and method 'onViewClicked'");
      target.checkReceiptHdfk = (CheckBox) finder.castView(view, R.id.check_receipt_hdfk, "field 'checkReceiptHdfk'");
      view2131755466 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.linearReceiptPay = finder.findRequiredViewAsType(source, R.id.linear_receipt_pay, "field 'linearReceiptPay'", LinearLayout.class);
      // Submit only starts field validation in the activity. The invoice request is sent later,
      // from the validation success callback.
      view = finder.findRequiredView(source, R.id.btn_receipt_submit, "field 'btnReceiptSubmit' and method 'onViewClicked'");
      target.btnReceiptSubmit = (Button) finder.castView(view, R.id.btn_receipt_submit, "field 'btnReceiptSubmit'");
      view2131755468 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The activity field is named ScrollView, the same as the platform class, so the lookup
      // names ElasticScrollView explicitly as the type.
      target.ScrollView = finder.findRequiredViewAsType(source, R.id.ScrollView, "field 'ScrollView'", ElasticScrollView.class);
      target.linearReceiptGdxx = finder.findRequiredViewAsType(source, R.id.linear_receipt_gdxx, "field 'linearReceiptGdxx'", LinearLayout.class);
      target.editReceiptRemark = finder.findRequiredViewAsType(source, R.id.edit_receipt_remark, "field 'editReceiptRemark'", EditText.class);
      target.editReceiptCompanyAddress = finder.findRequiredViewAsType(source, R.id.edit_receipt_companyAddress, "field 'editReceiptCompanyAddress'", EditText.class);
      target.editReceiptCompanyMobile = finder.findRequiredViewAsType(source, R.id.edit_receipt_companyMobile, "field 'editReceiptCompanyMobile'", EditText.class);
      target.editReceiptBankName = finder.findRequiredViewAsType(source, R.id.edit_receipt_bankName, "field 'editReceiptBankName'", EditText.class);
      target.editReceiptBankAccount = finder.findRequiredViewAsType(source, R.id.edit_receipt_bankAccount, "field 'editReceiptBankAccount'", EditText.class);
      // checkReceiptZq is bound after the plain fields, but it belongs to the same
      // one-checked-at-a-time payment group as the boxes above.
      view = finder.findRequiredView(source, R.id.check_receipt_zq, "field 'checkReceiptZq' and method 'onViewClicked'");
      target.checkReceiptZq = (CheckBox) finder.castView(view, R.id.check_receipt_zq, "field 'checkReceiptZq'");
      view2131755467 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Must run exactly once after bind, because a second call finds target null and throws. Fields
     * are nulled first, listeners are removed next, and the target reference is dropped last.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the activity's fields stops it from keeping the old view tree reachable once its
      // views are gone.
      target.layoutPublicBack = null;
      target.txtPublic = null;
      target.txtSeve = null;
      target.rbReceiptElectron = null;
      target.rbReceiptPaper = null;
      target.rgReceiptFp = null;
      target.checkReceiptQy = null;
      target.checkReceiptGr = null;
      target.editReceiptFptt = null;
      target.editReceiptIdentify = null;
      target.editReceiptContent = null;
      target.editReceiptMoney = null;
      target.linearReceiptClick = null;
      target.editReceiptAddressee = null;
      target.editReceiptPhone = null;
      target.editReceiptDetailedAddress = null;
      target.editReceiptMail = null;
      target.txtReceiptYoufei = null;
      target.checkReceiptWx = null;
      target.checkReceiptZfb = null;
      target.checkReceiptHdfk = null;
      target.linearReceiptPay = null;
      target.btnReceiptSubmit = null;
      target.ScrollView = null;
      target.linearReceiptGdxx = null;
      target.editReceiptRemark = null;
      target.editReceiptCompanyAddress = null;
      target.editReceiptCompanyMobile = null;
      target.editReceiptBankName = null;
      target.editReceiptBankAccount = null;
      target.checkReceiptZq = null;

      // Listeners are cleared through the stored views because each anonymous listener holds
      // target. Left attached, they would keep the activity reachable from its views.
      view2131755879.setOnClickListener(null);
      view2131755879 = null;
      view2131755449.setOnClickListener(null);
      view2131755449 = null;
      view2131755450.setOnClickListener(null);
      view2131755450 = null;
      view2131755451.setOnClickListener(null);
      view2131755451 = null;
      view2131755452.setOnClickListener(null);
      view2131755452 = null;
      view2131755457.setOnClickListener(null);
      view2131755457 = null;
      view2131755464.setOnClickListener(null);
      view2131755464 = null;
      view2131755465.setOnClickListener(null);
      view2131755465 = null;
      view2131755466.setOnClickListener(null);
      view2131755466 = null;
      view2131755468.setOnClickListener(null);
      view2131755468 = null;
      view2131755467.setOnClickListener(null);
      view2131755467 = null;

      // Clearing target last marks the binding as released, which the null check at the top
      // depends on.
      this.target = null;
    }
  }
}
