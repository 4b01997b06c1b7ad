/*
 * Binds views of one layout to fields of an Activity_Tag_CarBaseInfo and wires five clickable
 * views to its onViewClicked, then undoes both in unbind. The constructor looks up each id inside
 * source, casts it to the field's type and stores it on target. For each clickable view it also
 * keeps the View in a private field, so unbind can detach the listener later. unbind may run at
 * most once after the constructor, and it leaves target with null view fields.
 */
package com.velderel.jiaan.ui.broad_rent.owner.owner_attestation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.velderel.jiaan.view.ElasticScrollView;
import com.velderel.jiaan.view.FJEditTextCount;
import com.velderel.jiaan.view.MyListView;

/**
 * T lets a subclass of the activity reuse this binding. target becomes null after unbind and
 * doubles as the already-unbound flag.
 */
public class Activity_Tag_CarBaseInfo_ViewBinding<T extends Activity_Tag_CarBaseInfo> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held here as well as on target because unbind clears target's fields first
   * and still needs these views to remove listeners. textTagSubmitView has no target field at all.
   */
  private View layoutPublicBackView;

  private View txtSeveView;

  private View linearTagCarBrandView;

  private View linearTagCarLocationView;

  private View textTagSubmitView;

  @UiThread
  public Activity_Tag_CarBaseInfo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception whose message includes the description string when
    // source lacks the id, so a layout missing any of these ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    layoutPublicBackView = view;
    // Each listener is a DebouncingOnClickListener, so rapid repeat taps collapse. All five hand
    // the clicked View to the same target.onViewClicked, so that View is the only thing separating
    // the five sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one step for views that only need a
    // field. castView is used where the raw View is also kept for its listener.
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtHome = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'txtHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_seve, "field 'txtSeve' and method 'onViewClicked'");
    target.txtSeve = Utils.castView(view, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    txtSeveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'scrollView'", ElasticScrollView.class);
    target.layoutPublicText = Utils.findRequiredViewAsType(source, R.id.layout_public_text, "field 'layoutPublicText'", RelativeLayout.class);
    target.imgXiaoxi = Utils.findRequiredViewAsType(source, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
    target.txtTagLicence = Utils.findRequiredViewAsType(source, R.id.txt_tag_licence, "field 'txtTagLicence'", TextView.class);
    target.linearTagLicence = Utils.findRequiredViewAsType(source, R.id.linear_tag_licence, "field 'linearTagLicence'", LinearLayout.class);
    target.txtTagCarBrand = Utils.findRequiredViewAsType(source, R.id.txt_tag_carBrand, "field 'txtTagCarBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_tag_carBrand, "field 'linearTagCarBrand' and method 'onViewClicked'");
    target.linearTagCarBrand = Utils.castView(view, R.id.linear_tag_carBrand, "field 'linearTagCarBrand'", LinearLayout.class);
    linearTagCarBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTagCarSeries = Utils.findRequiredViewAsType(source, R.id.edit_tag_carSeries, "field 'editTagCarSeries'", EditText.class);
    target.linearTagCarSeries = Utils.findRequiredViewAsType(source, R.id.linear_tag_carSeries, "field 'linearTagCarSeries'", LinearLayout.class);
    target.txtTagCarLocation = Utils.findRequiredViewAsType(source, R.id.txt_tag_carLocation, "field 'txtTagCarLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_tag_carLocation, "field 'linearTagCarLocation' and method 'onViewClicked'");
    target.linearTagCarLocation = Utils.castView(view, R.id.linear_tag_carLocation, "field 'linearTagCarLocation'", LinearLayout.class);
    linearTagCarLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selsectFrameLV = Utils.findRequiredViewAsType(source, R.id.selsectFrameLV, "field 'selsectFrameLV'", MyListView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.fjEditTagCarDescribe = Utils.findRequiredViewAsType(source, R.id.fjEdit_tag_carDescribe, "field 'fjEditTagCarDescribe'", FJEditTextCount.class);
    // The submit view is bound to the click method only, so no target field is set, and unbind
    // clears just its listener.
    view = Utils.findRequiredView(source, R.id.text_tag_submit, "method 'onViewClicked'");
    textTagSubmitView = view;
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
    // Copying to a local and checking for null makes a second unbind throw instead of touching
    // fields that are already cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutPublicBack = null;
    target.txtPublic = null;
    target.txtHome = null;
    target.txtSeve = null;
    target.scrollView = null;
    target.layoutPublicText = null;
    target.imgXiaoxi = null;
    target.txtTagLicence = null;
    target.linearTagLicence = null;
    target.txtTagCarBrand = null;
    target.linearTagCarBrand = null;
    target.editTagCarSeries = null;
    target.linearTagCarSeries = null;
    target.txtTagCarLocation = null;
    target.linearTagCarLocation = null;
    target.selsectFrameLV = null;
    target.linearLayout = null;
    target.fjEditTagCarDescribe = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which reference
    // target. Each private view field is then cleared.
    layoutPublicBackView.setOnClickListener(null);
    layoutPublicBackView = null;
    txtSeveView.setOnClickListener(null);
    txtSeveView = null;
    linearTagCarBrandView.setOnClickListener(null);
    linearTagCarBrandView = null;
    linearTagCarLocationView.setOnClickListener(null);
    linearTagCarLocationView = null;
    textTagSubmitView.setOnClickListener(null);
    textTagSubmitView = null;

    // Clearing target last marks this binding as used up for the null check at the top.
    this.target = null;
  }
}
