/*
 * Wires the layout's views into the reservation activity's fields by id and routes clicks on eight
 * views to onViewClicked. Each clickable view is also kept in a private field. unbind uses those
 * fields to detach the listeners, then clears every activity field and the target itself, so a
 * second unbind fails its guard.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.longrent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.velderel.jiaan.view.ElasticScrollView;
import com.mcxtzhang.lib.AnimShopButton;

public class Activity_CZReservation_ViewBinding<T extends Activity_CZReservation> implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind clears it, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each of these private fields holds one clickable view so unbind can remove its listener; the
   * name carries only a number.
   */
  private View view2131298115;

  private View view2131298119;

  private View view2131298120;

  private View view2131298116;

  private View view2131297172;

  private View view2131296366;

  private View view2131297127;

  private View view2131298118;

  @UiThread
  public Activity_CZReservation_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.imgXiaoxi = Utils.findRequiredViewAsType(source, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    // The description string names both the field and the method, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.txt_czyd_address, "field 'txtCzydAddress' and method 'onViewClicked'");
    target.txtCzydAddress = Utils.castView(view, R.id.txt_czyd_address, "field 'txtCzydAddress'", TextView.class);
    view2131298115 = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap opens the city picker
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_czyd_getCarData, "field 'txtCzydGetCarData' and method 'onViewClicked'");
    target.txtCzydGetCarData = Utils.castView(view, R.id.txt_czyd_getCarData, "field 'txtCzydGetCarData'", TextView.class);
    view2131298119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_czyd_tenancy, "field 'txtCzydTenancy' and method 'onViewClicked'");
    target.txtCzydTenancy = Utils.castView(view, R.id.txt_czyd_tenancy, "field 'txtCzydTenancy'", TextView.class);
    view2131298120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_czyd_brand, "field 'txtCzydBrand' and method 'onViewClicked'");
    target.txtCzydBrand = Utils.castView(view, R.id.txt_czyd_brand, "field 'txtCzydBrand'", TextView.class);
    view2131298116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The editable car-type box is bound with no listener. It is separate from the clickable
    // txt_czyd_cartype view bound further down.
    target.editCzydCartype = Utils.findRequiredViewAsType(source, R.id.edit_czyd_cartype, "field 'editCzydCartype'", EditText.class);
    // The quantity control is only bound here; the activity reads its count at submit time.
    target.txtCzydCarnum = Utils.findRequiredViewAsType(source, R.id.txt_czyd_carnum, "field 'txtCzydCarnum'", AnimShopButton.class);
    view = Utils.findRequiredView(source, R.id.linear_czyd_contacts_click, "field 'linearCzydContactsClick' and method 'onViewClicked'");
    target.linearCzydContactsClick = Utils.castView(view, R.id.linear_czyd_contacts_click, "field 'linearCzydContactsClick'", LinearLayout.class);
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editCzydEnterpriseName = Utils.findRequiredViewAsType(source, R.id.edit_czyd_enterpriseName, "field 'editCzydEnterpriseName'", EditText.class);
    target.editCzydName = Utils.findRequiredViewAsType(source, R.id.edit_czyd_name, "field 'editCzydName'", EditText.class);
    target.editCzydPhone = Utils.findRequiredViewAsType(source, R.id.edit_czyd_phone, "field 'editCzydPhone'", EditText.class);
    target.editCzydEmail = Utils.findRequiredViewAsType(source, R.id.edit_czyd_email, "field 'editCzydEmail'", EditText.class);
    target.linearCzydContacts = Utils.findRequiredViewAsType(source, R.id.linear_czyd_contacts, "field 'linearCzydContacts'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_czyd_submit, "field 'btnCzydSubmit' and method 'onViewClicked'");
    target.btnCzydSubmit = Utils.castView(view, R.id.btn_czyd_submit, "field 'btnCzydSubmit'", Button.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ScrollView = Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'ScrollView'", ElasticScrollView.class);
    target.editCzydDRemark = Utils.findRequiredViewAsType(source, R.id.edit_czyd_dRemark, "field 'editCzydDRemark'", EditText.class);
    // The back layout and txt_czyd_cartype have no activity field; they are kept only in private
    // fields so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_czyd_cartype, "method 'onViewClicked'");
    view2131298118 = view;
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
    // Calling unbind again after a completed unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all eighteen view fields so the activity no longer holds references to its views.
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

    // Detaches each of the eight listeners, which hold the target, and then drops the stored view.
    view2131298115.setOnClickListener(null);
    view2131298115 = null;
    view2131298119.setOnClickListener(null);
    view2131298119 = null;
    view2131298120.setOnClickListener(null);
    view2131298120 = null;
    view2131298116.setOnClickListener(null);
    view2131298116 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131298118.setOnClickListener(null);
    view2131298118 = null;

    // Clearing target last is what makes a later unbind fail at the guard above.
    this.target = null;
  }
}
