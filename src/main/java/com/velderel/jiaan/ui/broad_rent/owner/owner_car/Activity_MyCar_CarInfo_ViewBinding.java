/*
 * Finds the car info screen's nine views and stores them in fields of the activity. Five of them,
 * the back area, the date and mileage text views and the two submit buttons, send taps to the same
 * onViewClicked(View), which has to tell them apart by the tapped view. Each clickable view is
 * also kept in a private field, so that unbind can remove its listener; every lookup is required
 * and throws if an id is missing or has the wrong view type. unbind clears all of this, and throws
 * if it is called twice.
 */
package com.velderel.jiaan.ui.broad_rent.owner.owner_car;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.BaseResBean;
import com.velderel.jiaan.model.CarConfigDetailsBen;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.litepal.LitePal;

/**
 * Binds Activity_MyCar_CarInfo's views and clicks.
 */
public class Activity_MyCar_CarInfo_ViewBinding<T extends Activity_MyCar_CarInfo> implements Unbinder {
  protected T target;

  /**
   * One private reference for each clickable view; these exist only so unbind can remove the
   * listeners.
   */
  private View view_layout_public_back;

  private View view_edit_mycar_date;

  private View view_edit_mycar_mileage;

  private View view_btn_submit_xx;

  private View view_btn_submit_sx;

  @UiThread
  public Activity_MyCar_CarInfo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back area gets both a field and a listener, so a single lookup is cast and then reused.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    view_layout_public_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed so the shared handler can choose what to do by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Title and save text views are only stored here, with no listener attached.
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    // Both price inputs are required to be EditText, and the cast fails at bind time if the layout
    // uses another type.
    target.editMycarWorkingDayPrice = Utils.findRequiredViewAsType(source, R.id.edit_mycar_workingDay_price, "field 'editMycarWorkingDayPrice'", EditText.class);
    target.editMycarFestivalPrice = Utils.findRequiredViewAsType(source, R.id.edit_mycar_festival_price, "field 'editMycarFestivalPrice'", EditText.class);
    // Date and mileage are bound as clickable TextView rather than EditText, and their taps go to
    // the same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.edit_mycar_date, "field 'editMycarDate' and method 'onViewClicked'");
    target.editMycarDate = Utils.castView(view, R.id.edit_mycar_date, "field 'editMycarDate'", TextView.class);
    view_edit_mycar_date = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_mycar_mileage, "field 'editMycarMileage' and method 'onViewClicked'");
    target.editMycarMileage = Utils.castView(view, R.id.edit_mycar_mileage, "field 'editMycarMileage'", TextView.class);
    view_edit_mycar_mileage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sx button is bound before xx even though its field is declared after xx; each binding
    // stands alone, so the order has no effect.
    view = Utils.findRequiredView(source, R.id.btn_submit_sx, "field 'btnSubmitSx' and method 'onViewClicked'");
    target.btnSubmitSx = Utils.castView(view, R.id.btn_submit_sx, "field 'btnSubmitSx'", Button.class);
    view_btn_submit_sx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the five listeners; all of them call the same method with the tapped view.
    view = Utils.findRequiredView(source, R.id.btn_submit_xx, "field 'btnSubmitXx' and method 'onViewClicked'");
    target.btnSubmitXx = Utils.castView(view, R.id.btn_submit_xx, "field 'btnSubmitXx'", Button.class);
    view_btn_submit_xx = view;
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
    // Guard against double unbind, as in the other bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.layoutPublicBack = null;
    target.txtPublic = null;
    target.txtSeve = null;
    target.editMycarWorkingDayPrice = null;
    target.editMycarFestivalPrice = null;
    target.editMycarDate = null;
    target.editMycarMileage = null;
    target.btnSubmitSx = null;
    target.btnSubmitXx = null;

    // Every one of the five kept views has its listener removed, so none of them still refers to
    // the activity through an anonymous listener.
    view_layout_public_back.setOnClickListener(null);
    view_layout_public_back = null;
    view_edit_mycar_date.setOnClickListener(null);
    view_edit_mycar_date = null;
    view_edit_mycar_mileage.setOnClickListener(null);
    view_edit_mycar_mileage = null;
    view_btn_submit_xx.setOnClickListener(null);
    view_btn_submit_xx = null;
    view_btn_submit_sx.setOnClickListener(null);
    view_btn_submit_sx = null;

    // Cleared last, so an exception thrown earlier leaves the binding still counted as active.
    this.target = null;
  }
}
