/*
 * Binds the personal information screen: it finds views under a source view, stores eight of them
 * in target activity fields and sends taps on five views to the target's onViewClicked(View).
 * titlePublic, profileImage, txtPesonalName, txtSeve and txtPublic are only stored. txt_personal,
 * txt_pesonal_identification and btn_out are stored and clickable, while layout_public_back and
 * txt_pesonal_vip are clickable only. unbind() clears the fields, removes the listeners and nulls
 * the target, so a second call throws.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.squareup.picasso.Picasso;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.ui.overt_rent.orderService.vip.MemberActivity;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.attestation.Activity_Authentication;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import de.hdodenhof.circleimageview.CircleImageView;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;

/**
 * Binds Activity_PersonalInformation's views and clicks.
 */
public class Activity_PersonalInformation_ViewBinding<T extends Activity_PersonalInformation> implements Unbinder {
  /**
   * Null only after unbind() has finished, and unbind() checks that to refuse a repeat call.
   */
  protected T target;

  /**
   * Holds each clickable view so unbind() can detach its listener. For layout_public_back and
   * txt_pesonal_vip this binding holds the only reference, because the target has no field for
   * them.
   */
  private View view_layout_public_back;

  private View view_txt_personal;

  private View view_txt_pesonal_identification;

  private View view_txt_pesonal_vip;

  private View view_btn_out;

  /**
   * Any id missing under source, or any view not matching the requested class, throws
   * IllegalStateException carrying the quoted description.
   */
  @UiThread
  public Activity_PersonalInformation_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.title_public, "field 'titlePublic'", LinearLayout.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    // profile_image must be a CircleImageView, or the cast inside findRequiredViewAsType throws.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.txtPesonalName = Utils.findRequiredViewAsType(source, R.id.txt_pesonal_name, "field 'txtPesonalName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_personal, "field 'txtPersonal' and method 'onViewClicked'");
    target.txtPersonal = Utils.castView(view, R.id.txt_personal, "field 'txtPersonal'", TextView.class);
    view_txt_personal = view;
    // Clicks are debounced by a flag shared across all debouncing listeners and reset by a posted
    // runnable. Tapping txt_personal and btn_out before that runnable runs delivers only the first
    // tap. All five tap sources call one handler, which must branch on the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pesonal_identification, "field 'txtPesonalIdentification' and method 'onViewClicked'");
    target.txtPesonalIdentification = Utils.castView(view, R.id.txt_pesonal_identification, "field 'txtPesonalIdentification'", TextView.class);
    view_txt_pesonal_identification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_out, "field 'btnOut' and method 'onViewClicked'");
    target.btnOut = Utils.castView(view, R.id.btn_out, "field 'btnOut'", Button.class);
    view_btn_out = view;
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
    // txt_pesonal_vip gets only a listener, so onViewClicked receives it only as p0.
    view = Utils.findRequiredView(source, R.id.txt_pesonal_vip, "method 'onViewClicked'");
    view_txt_pesonal_vip = view;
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
    target.titlePublic = null;
    target.txtSeve = null;
    target.profileImage = null;
    target.txtPesonalName = null;
    target.txtPersonal = null;
    target.txtPesonalIdentification = null;
    target.btnOut = null;
    target.txtPublic = null;

    // Detaching listeners frees the anonymous listeners that capture target, and each view_ field
    // is then nulled.
    view_layout_public_back.setOnClickListener(null);
    view_layout_public_back = null;
    view_txt_personal.setOnClickListener(null);
    view_txt_personal = null;
    view_txt_pesonal_identification.setOnClickListener(null);
    view_txt_pesonal_identification = null;
    view_txt_pesonal_vip.setOnClickListener(null);
    view_txt_pesonal_vip = null;
    view_btn_out.setOnClickListener(null);
    view_btn_out = null;

    // Nulling target last marks the binding as spent.
    this.target = null;
  }
}
