/*
 * Binds the login screen: it finds eight views under a source view, stores each in a field of the
 * target activity and routes taps on four of them to the target's onViewClicked(View). The tap
 * sources are btn_yzm, btn_login, layout_public_back and txt_login_xieyi. Unlike the other
 * bindings shown, every clickable view here also has a target field. unbind() clears the fields,
 * detaches the four listeners and nulls the target, so it can run only once.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.blankj.ALog;
import com.kongzue.dialog.v2.CustomDialog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.agentweb.CommonWebView;
import com.velderel.jiaan.agentweb.fragment.BaseWebFragment;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.databinding.LayoutCustomDialogBinding;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.model.RenteRstate;
import com.velderel.jiaan.model.UserModel;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.base_ui.MyWebView;
import com.velderel.jiaan.ui.following.base.IntentUtil;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.ui.overt_map.Fragment_ActivityMain;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.attestation.Activity_License;
import com.velderel.jiaan.ui.overt_splash.StartPageAty;
import com.velderel.jiaan.utils.AES;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.TimeButton;
import com.velderel.jiaan.view.ViewI;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import me.goldze.mvvmhabit.utils.KLog;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import tech.michaelx.authcode.AuthCode;
import tech.michaelx.authcode.CodeConfig;
import zaltero.utils.VersionUtils;

/**
 * Binds Activity_Login's views and clicks.
 */
public class Activity_Login_ViewBinding<T extends Activity_Login> implements Unbinder {
  /**
   * The activity being bound. It stays non-null until the end of unbind(), and unbind() uses its
   * null state to reject a second call.
   */
  protected T target;

  /**
   * References to the four clickable views, kept so unbind() can remove their listeners. They
   * duplicate target fields but survive until the listeners are gone.
   */
  private View view_layout_public_back;

  private View view_btn_yzm;

  private View view_btn_login;

  private View view_txt_login_xieyi;

  /**
   * A required id that is missing under source, or a view of the wrong class, throws
   * IllegalStateException with the quoted description. Any listeners attached before the failure
   * remain in place.
   */
  @UiThread
  public Activity_Login_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The two EditText lookups must find EditText views (or subclasses), or the cast inside
    // findRequiredViewAsType throws.
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.editLoginPhone = Utils.findRequiredViewAsType(source, R.id.edit_login_phone, "field 'editLoginPhone'", EditText.class);
    target.editLoginCode = Utils.findRequiredViewAsType(source, R.id.edit_login_code, "field 'editLoginCode'", EditText.class);
    // btn_yzm has to be a TimeButton in the layout, and castView throws IllegalStateException
    // naming 'btnYzm' otherwise.
    view = Utils.findRequiredView(source, R.id.btn_yzm, "field 'btnYzm' and method 'onViewClicked'");
    target.btnYzm = Utils.castView(view, R.id.btn_yzm, "field 'btnYzm'", TimeButton.class);
    view_btn_yzm = view;
    // The debouncing listener passes a click through only while a flag shared by all such
    // listeners is on. It turns the flag off and posts a runnable to turn it back on. So a double
    // tap on btn_login before that runnable runs yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_login feeds the same handler as btn_yzm, so onViewClicked must branch on the id of p0.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view_btn_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    // layout_public_back is stored as layoutPublicBack here, and it must be a RelativeLayout or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    view_layout_public_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txt_login_xieyi is both a TextView field and a tap source.
    view = Utils.findRequiredView(source, R.id.txt_login_xieyi, "field 'txtLoginXieyi' and method 'onViewClicked'");
    target.txtLoginXieyi = Utils.castView(view, R.id.txt_login_xieyi, "field 'txtLoginXieyi'", TextView.class);
    view_txt_login_xieyi = view;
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
    target.txtSeve = null;
    target.editLoginPhone = null;
    target.editLoginCode = null;
    target.btnYzm = null;
    target.btnLogin = null;
    target.txtPublic = null;
    target.layoutPublicBack = null;
    target.txtLoginXieyi = null;

    // Removing each listener releases the anonymous listener that captures target. Nulling the
    // view_ field then drops this binding's own reference.
    view_layout_public_back.setOnClickListener(null);
    view_layout_public_back = null;
    view_btn_yzm.setOnClickListener(null);
    view_btn_yzm = null;
    view_btn_login.setOnClickListener(null);
    view_btn_login = null;
    view_txt_login_xieyi.setOnClickListener(null);
    view_txt_login_xieyi = null;

    // Cleared last, which arms the guard above.
    this.target = null;
  }
}
