/*
 * Wires the reservation screen's views into an Activity_CZReservation and undoes that wiring
 * later. bind creates an InnerUnbinder whose constructor looks up every view by id, stores each on
 * the target's fields and attaches a click listener to the eight clickable views. Every listener
 * forwards to the target's single onViewClicked method. The unbinder keeps its own reference to
 * each clicked view so that unbind can detach the listeners and null the target's fields. unbind
 * may run only once.
 */
package com.velderel.jiaan.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velderel.jiaan.R;
import com.velderel.jiaan.view.ElasticScrollView;
import com.mcxtzhang.lib.AnimShopButton;

public class Activity_CZReservation$$ViewBinder<T extends Activity_CZReservation> implements ViewBinder<T> {
  /**
   * All lookups and listener wiring happen in the InnerUnbinder constructor, so the returned
   * Unbinder is the only handle for undoing them.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends Activity_CZReservation> implements Unbinder {
    /**
     * unbind sets this to null, and that is how a second unbind call is detected.
     */
    protected T target;

    /**
     * These View fields keep each clicked view so unbind can detach its listener. The back and
     * car-type views are never stored on the target, so for them these references are the only way
     * back.
     */
    private View txtCzydAddressView;

    private View txtCzydGetCarDataView;

    private View txtCzydTenancyView;

    private View txtCzydBrandView;

    private View linearCzydContactsClickView;

    private View btnCzydSubmitView;

    private View layoutPublicBackView;

    private View txtCzydCartypeView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is missing or the view has another type; the
      // quoted description names the field in that error message.
      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
      target.imgXiaoxi = finder.findRequiredViewAsType(source, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
      target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
      // For clickable views the lookup and the cast are separate steps, so one View fills the
      // target field, the holder field and the listener; the description names both the field and
      // the method.
      View view = finder.findRequiredView(source, R.id.txt_czyd_address, "field 'txtCzydAddress' and method 'onViewClicked'");
      target.txtCzydAddress = finder.castView(view, R.id.txt_czyd_address, "field 'txtCzydAddress'");
      txtCzydAddressView = view;
      // The debouncing listener drops a click that arrives while an earlier one is still being
      // handled, then passes the view to onViewClicked, which tells the views apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.txt_czyd_getCarData, "field 'txtCzydGetCarData' and method 'onViewClicked'");
      target.txtCzydGetCarData = finder.castView(view, R.id.txt_czyd_getCarData, "field 'txtCzydGetCarData'");
      txtCzydGetCarDataView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.txt_czyd_tenancy, "field 'txtCzydTenancy' and method 'onViewClicked'");
      target.txtCzydTenancy = finder.castView(view, R.id.txt_czyd_tenancy, "field 'txtCzydTenancy'");
      txtCzydTenancyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.txt_czyd_brand, "field 'txtCzydBrand' and method 'onViewClicked'");
      target.txtCzydBrand = finder.castView(view, R.id.txt_czyd_brand, "field 'txtCzydBrand'");
      txtCzydBrandView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.editCzydCartype = finder.findRequiredViewAsType(source, R.id.edit_czyd_cartype, "field 'editCzydCartype'", EditText.class);
      target.txtCzydCarnum = finder.findRequiredViewAsType(source, R.id.txt_czyd_carnum, "field 'txtCzydCarnum'", AnimShopButton.class);
      view = finder.findRequiredView(source, R.id.linear_czyd_contacts_click, "field 'linearCzydContactsClick' and method 'onViewClicked'");
      target.linearCzydContactsClick = finder.castView(view, R.id.linear_czyd_contacts_click, "field 'linearCzydContactsClick'");
      linearCzydContactsClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.editCzydEnterpriseName = finder.findRequiredViewAsType(source, R.id.edit_czyd_enterpriseName, "field 'editCzydEnterpriseName'", EditText.class);
      target.editCzydName = finder.findRequiredViewAsType(source, R.id.edit_czyd_name, "field 'editCzydName'", EditText.class);
      target.editCzydPhone = finder.findRequiredViewAsType(source, R.id.edit_czyd_phone, "field 'editCzydPhone'", EditText.class);
      target.editCzydEmail = finder.findRequiredViewAsType(source, R.id.edit_czyd_email, "field 'editCzydEmail'", EditText.class);
      target.linearCzydContacts = finder.findRequiredViewAsType(source, R.id.linear_czyd_contacts, "field 'linearCzydContacts'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.btn_czyd_submit, "field 'btnCzydSubmit' and method 'onViewClicked'");
      target.btnCzydSubmit = finder.castView(view, R.id.btn_czyd_submit, "field 'btnCzydSubmit'");
      btnCzydSubmitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.ScrollView = finder.findRequiredViewAsType(source, R.id.ScrollView, "field 'ScrollView'", ElasticScrollView.class);
      target.editCzydDRemark = finder.findRequiredViewAsType(source, R.id.edit_czyd_dRemark, "field 'editCzydDRemark'", EditText.class);
      // The back view gets a listener but no target field, so only layoutPublicBackView keeps hold
      // of it.
      view = finder.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
      layoutPublicBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // This id differs from the edit_czyd_cartype EditText bound above; only its click is wired,
      // and the target's handler does nothing for it.
      view = finder.findRequiredView(source, R.id.txt_czyd_cartype, "method 'onViewClicked'");
      txtCzydCartypeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Reading target into a local and checking it for null makes a second unbind fail at once
      // with IllegalStateException, before it touches views that are already cleared.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each bound field releases the target's references to the view hierarchy.
      target.txtPublic = null;
      target.imgXiaoxi = null;
      target.txtSeve = null;
      target.txtCzydAddress = null;
      target.txtCzydGetCarData = null;
      target.txtCzydTenancy = null;
      target.txtCzydBrand = null;
      target.editCzydCartype = null;
      target.txtCzydCarnum = null;
      target.linearCzydContactsClick = null;
      target.editCzydEnterpriseName = null;
      target.editCzydName = null;
      target.editCzydPhone = null;
      target.editCzydEmail = null;
      target.linearCzydContacts = null;
      target.btnCzydSubmit = null;
      target.ScrollView = null;
      target.editCzydDRemark = null;

      // Each listener is cleared before its reference is dropped, so none of the views still holds
      // a callback into the target.
      txtCzydAddressView.setOnClickListener(null);
      txtCzydAddressView = null;
      txtCzydGetCarDataView.setOnClickListener(null);
      txtCzydGetCarDataView = null;
      txtCzydTenancyView.setOnClickListener(null);
      txtCzydTenancyView = null;
      txtCzydBrandView.setOnClickListener(null);
      txtCzydBrandView = null;
      linearCzydContactsClickView.setOnClickListener(null);
      linearCzydContactsClickView = null;
      btnCzydSubmitView.setOnClickListener(null);
      btnCzydSubmitView = null;
      layoutPublicBackView.setOnClickListener(null);
      layoutPublicBackView = null;
      txtCzydCartypeView.setOnClickListener(null);
      txtCzydCartypeView = null;

      // Clearing target last marks this unbinder as spent for the check at the top.
      this.target = null;
    }
  }
}
