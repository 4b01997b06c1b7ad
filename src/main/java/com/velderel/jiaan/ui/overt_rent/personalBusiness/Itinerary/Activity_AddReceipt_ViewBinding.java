/*
 * Binds the views of an inflated receipt form into the fields of an Activity_AddReceipt and sends
 * taps on eleven of those views to the target's single onViewClicked(View) handler. The
 * constructor looks up each id under the given root view through Butter Knife's Utils, which fails
 * with an IllegalStateException carrying the description string if a view is missing or has the
 * wrong class. The eleven clickable views are also kept in private fields, so unbind can later
 * detach their listeners. Build the binding once on the UI thread after the layout is set, and
 * call unbind once; a second call throws.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.velderel.jiaan.view.ElasticScrollView;

/**
 * T is bounded by Activity_AddReceipt, so the same binding also fills a subclass's inherited
 * fields; the target's bound fields must be non-private for the direct assignments below to
 * compile.
 */
public class Activity_AddReceipt_ViewBinding<T extends Activity_AddReceipt> implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses a null value here as its "already
     * cleared" marker.
     */
    protected T target;

    /**
     * These eleven references duplicate the clickable target fields so that unbind can still reach
     * each view to clear its listener after the target fields have been set to null.
     */
    private View viewLayoutPublicBack;
    private View viewRbReceiptElectron;
    private View viewRbReceiptPaper;
    private View viewCheckReceiptQy;
    private View viewCheckReceiptGr;
    private View viewLinearReceiptClick;
    private View viewCheckReceiptWx;
    private View viewCheckReceiptZfb;
    private View viewCheckReceiptHdfk;
    private View viewBtnReceiptSubmit;
    private View viewCheckReceiptZq;

    /**
     * source is the root under which every id is searched, usually the activity's decor view.
     * Every lookup is required, so a layout missing any one of these ids stops construction at
     * that view.
     */
    @UiThread
    public Activity_AddReceipt_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message, naming the field and
        // method that needed this id.
        view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
        // castView checks the found view against RelativeLayout and throws if the layout declares
        // another class under this id.
        target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
        viewLayoutPublicBack = view;
        // Each anonymous listener captures the final target and passes the tapped view through, so
        // onViewClicked must tell the sources apart by view.getId(). The debouncing base class
        // ignores rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler go through findRequiredViewAsType, which does the lookup and
        // the cast in one step and keeps no extra reference.
        target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
        target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
        // Both receipt-type radio buttons report their taps to the target on their own. The group
        // holding them at rg_receipt_fp is bound below with no listener.
        view = Utils.findRequiredView(source, R.id.rb_receipt_electron, "field 'rbReceiptElectron' and method 'onViewClicked'");
        target.rbReceiptElectron = Utils.castView(view, R.id.rb_receipt_electron, "field 'rbReceiptElectron'", RadioButton.class);
        viewRbReceiptElectron = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_receipt_paper, "field 'rbReceiptPaper' and method 'onViewClicked'");
        target.rbReceiptPaper = Utils.castView(view, R.id.rb_receipt_paper, "field 'rbReceiptPaper'", RadioButton.class);
        viewRbReceiptPaper = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound only as a field, so any selection logic on this group has to live in the target.
        target.rgReceiptFp = Utils.findRequiredViewAsType(source, R.id.rg_receipt_fp, "field 'rgReceiptFp'", RadioGroup.class);
        // The two check boxes Qy and Gr each forward their clicks. Any exclusivity between them is
        // up to onViewClicked, since nothing here links them.
        view = Utils.findRequiredView(source, R.id.check_receipt_qy, "field 'checkReceiptQy' and method 'onViewClicked'");
        target.checkReceiptQy = Utils.castView(view, R.id.check_receipt_qy, "field 'checkReceiptQy'", CheckBox.class);
        viewCheckReceiptQy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_receipt_gr, "field 'checkReceiptGr' and method 'onViewClicked'");
        target.checkReceiptGr = Utils.castView(view, R.id.check_receipt_gr, "field 'checkReceiptGr'", CheckBox.class);
        viewCheckReceiptGr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These edit fields are plain references. The target reads their text itself, and no
        // listener is attached.
        target.editReceiptFptt = Utils.findRequiredViewAsType(source, R.id.edit_receipt_fptt, "field 'editReceiptFptt'", EditText.class);
        target.editReceiptIdentify = Utils.findRequiredViewAsType(source, R.id.edit_receipt_identify, "field 'editReceiptIdentify'", EditText.class);
        target.editReceiptContent = Utils.findRequiredViewAsType(source, R.id.edit_receipt_content, "field 'editReceiptContent'", EditText.class);
        target.editReceiptMoney = Utils.findRequiredViewAsType(source, R.id.edit_receipt_money, "field 'editReceiptMoney'", EditText.class);
        // A LinearLayout is made clickable here by the listener alone. Tapping its children
        // reaches this listener only if the children do not consume the tap.
        view = Utils.findRequiredView(source, R.id.linear_receipt_click, "field 'linearReceiptClick' and method 'onViewClicked'");
        target.linearReceiptClick = Utils.castView(view, R.id.linear_receipt_click, "field 'linearReceiptClick'", LinearLayout.class);
        viewLinearReceiptClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editReceiptAddressee = Utils.findRequiredViewAsType(source, R.id.edit_receipt_addressee, "field 'editReceiptAddressee'", EditText.class);
        target.editReceiptPhone = Utils.findRequiredViewAsType(source, R.id.edit_receipt_phone, "field 'editReceiptPhone'", EditText.class);
        target.editReceiptDetailedAddress = Utils.findRequiredViewAsType(source, R.id.edit_receipt_detailedAddress, "field 'editReceiptDetailedAddress'", EditText.class);
        target.editReceiptMail = Utils.findRequiredViewAsType(source, R.id.edit_receipt_mail, "field 'editReceiptMail'", EditText.class);
        target.txtReceiptYoufei = Utils.findRequiredViewAsType(source, R.id.txt_receipt_youfei, "field 'txtReceiptYoufei'", TextView.class);
        // Wx, Zfb and Hdfk are three check boxes with the same wiring, one listener each, all
        // reaching the same handler.
        view = Utils.findRequiredView(source, R.id.check_receipt_wx, "field 'checkReceiptWx' and method 'onViewClicked'");
        target.checkReceiptWx = Utils.castView(view, R.id.check_receipt_wx, "field 'checkReceiptWx'", CheckBox.class);
        viewCheckReceiptWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_receipt_zfb, "field 'checkReceiptZfb' and method 'onViewClicked'");
        target.checkReceiptZfb = Utils.castView(view, R.id.check_receipt_zfb, "field 'checkReceiptZfb'", CheckBox.class);
        viewCheckReceiptZfb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_receipt_hdfk, "field 'checkReceiptHdfk' and method 'onViewClicked'");
        target.checkReceiptHdfk = Utils.castView(view, R.id.check_receipt_hdfk, "field 'checkReceiptHdfk'", CheckBox.class);
        viewCheckReceiptHdfk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearReceiptPay = Utils.findRequiredViewAsType(source, R.id.linear_receipt_pay, "field 'linearReceiptPay'", LinearLayout.class);
        // The submit button goes through the same onViewClicked as every other clickable view, so
        // submit logic is one branch of that switch.
        view = Utils.findRequiredView(source, R.id.btn_receipt_submit, "field 'btnReceiptSubmit' and method 'onViewClicked'");
        target.btnReceiptSubmit = Utils.castView(view, R.id.btn_receipt_submit, "field 'btnReceiptSubmit'", Button.class);
        viewBtnReceiptSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout must declare the app's own ElasticScrollView under this id, not a platform
        // ScrollView, or the cast fails.
        target.ScrollView = Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'ScrollView'", ElasticScrollView.class);
        target.linearReceiptGdxx = Utils.findRequiredViewAsType(source, R.id.linear_receipt_gdxx, "field 'linearReceiptGdxx'", LinearLayout.class);
        target.editReceiptRemark = Utils.findRequiredViewAsType(source, R.id.edit_receipt_remark, "field 'editReceiptRemark'", EditText.class);
        target.editReceiptCompanyAddress = Utils.findRequiredViewAsType(source, R.id.edit_receipt_companyAddress, "field 'editReceiptCompanyAddress'", EditText.class);
        target.editReceiptCompanyMobile = Utils.findRequiredViewAsType(source, R.id.edit_receipt_companyMobile, "field 'editReceiptCompanyMobile'", EditText.class);
        target.editReceiptBankName = Utils.findRequiredViewAsType(source, R.id.edit_receipt_bankName, "field 'editReceiptBankName'", EditText.class);
        target.editReceiptBankAccount = Utils.findRequiredViewAsType(source, R.id.edit_receipt_bankAccount, "field 'editReceiptBankAccount'", EditText.class);
        // The last clickable binding. Its view joins the set of listeners that unbind clears.
        view = Utils.findRequiredView(source, R.id.check_receipt_zq, "field 'checkReceiptZq' and method 'onViewClicked'");
        target.checkReceiptZq = Utils.castView(view, R.id.check_receipt_zq, "field 'checkReceiptZq'", CheckBox.class);
        viewCheckReceiptZq = view;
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
        // this.target is nulled as the final step below, so a repeated unbind fails here before
        // touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing every bound field lets the views be collected while the activity object
        // survives. Target code that runs after unbind must not read these fields.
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

        // Each listener holds the target, so removing it breaks the reference from the view back
        // to the activity. Nulling the private field then releases the view from this binding.
        viewLayoutPublicBack.setOnClickListener(null);
        viewLayoutPublicBack = null;
        viewRbReceiptElectron.setOnClickListener(null);
        viewRbReceiptElectron = null;
        viewRbReceiptPaper.setOnClickListener(null);
        viewRbReceiptPaper = null;
        viewCheckReceiptQy.setOnClickListener(null);
        viewCheckReceiptQy = null;
        viewCheckReceiptGr.setOnClickListener(null);
        viewCheckReceiptGr = null;
        viewLinearReceiptClick.setOnClickListener(null);
        viewLinearReceiptClick = null;
        viewCheckReceiptWx.setOnClickListener(null);
        viewCheckReceiptWx = null;
        viewCheckReceiptZfb.setOnClickListener(null);
        viewCheckReceiptZfb = null;
        viewCheckReceiptHdfk.setOnClickListener(null);
        viewCheckReceiptHdfk = null;
        viewBtnReceiptSubmit.setOnClickListener(null);
        viewBtnReceiptSubmit = null;
        viewCheckReceiptZq.setOnClickListener(null);
        viewCheckReceiptZq = null;

        // Done last, so a failure in the steps above leaves the target set and unbind can be
        // retried.
        this.target = null;
    }
}
