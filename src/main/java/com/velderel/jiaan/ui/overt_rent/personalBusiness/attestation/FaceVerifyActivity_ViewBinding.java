/*
 * Fills four text and image fields of FaceVerifyActivity and sends clicks on both the back layout
 * and btnStartShoot to one onViewClicked(View). It passes the clicked view so the activity can
 * tell the two apart by id. Neither clickable view is stored on the activity; both are kept here
 * only so their listeners can be detached. unbind clears everything once and throws on a second
 * call.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.attestation;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.presenter.PresenterImpl;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.ImageSaveUtil;
import com.velderel.jiaan.utils.JsonUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.view.ViewI;
import java.util.HashMap;
import java.util.Map;
import org.litepal.LitePal;

/**
 * Binds FaceVerifyActivity's views and clicks.
 */
public class FaceVerifyActivity_ViewBinding<T extends FaceVerifyActivity> implements Unbinder {
  /**
   * Null only after unbind; that is what the check at the start of unbind tests.
   */
  protected T target;

  private View view_layout_public_back;

  /**
   * Each clickable view needs its own holder because unbind removes listeners one view at a time.
   */
  private View view_btnStartShoot;

  /**
   * Any missing id or wrong view type throws here with the quoted field name, before the activity
   * can use the field.
   */
  @UiThread
  public FaceVerifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtHome = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'txtHome'", TextView.class);
    target.imgRx = Utils.findRequiredViewAsType(source, R.id.img_rx, "field 'imgRx'", ImageView.class);
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
    view_layout_public_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, so both listeners can share one handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStartShoot, "method 'onViewClicked'");
    view_btnStartShoot = view;
    // The debouncing state is shared by these listeners, so a tap on btnStartShoot right after a
    // tap on back is also dropped until the first click has been handled.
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
    // A second unbind throws instead of touching views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.txtHome = null;
    target.imgRx = null;
    target.txtPublic = null;
    target.txtSeve = null;

    view_layout_public_back.setOnClickListener(null);
    view_layout_public_back = null;
    // Both listeners are removed so neither view keeps the activity alive through its anonymous
    // listener.
    view_btnStartShoot.setOnClickListener(null);
    view_btnStartShoot = null;

    this.target = null;
  }
}
