/*
 * Attaches the recycler view of a Fragment_ActivityMain to the target after the base binding has
 * run, and clears it again on unbind. Both the constructor and unbind() call the superclass before
 * touching recyclerview, so this class only adds one field on top of what the base binding
 * handles.
 */
package com.velderel.jiaan.ui.overt_map;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.UiThread;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.squareup.picasso.Picasso;
import com.tencent.android.tpush.XGPushManager;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_LeftMenu;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.interfaces.OnFragmentNetChange;
import com.velderel.jiaan.interfaces.OnNotifyDataTag;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.service.YYUrl;
import com.velderel.jiaan.ui.base_ui.MyWebView;
import com.velderel.jiaan.ui.broad_rent.owner.Acyivity_ZxManage;
import com.velderel.jiaan.ui.overt_map.BaseFragmentActivity_ViewBinding;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary.Activity_MyRoute;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary.Activity_Penalty;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.campaign.Activity_Campaign;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.help.Activity_HelpCenter;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.longrent.Activity_CZReservation;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.settings.Activity_Setting;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.settings.Activity_TuCao;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo.Activity_Login;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo.Activity_PersonalInformation;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet.Activity_MyWallet;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.litepal.LitePal;
import zaltero.dialog.ServerSelectDialog;
import zxing.activity.CaptureActivity;

/**
 * Binds Fragment_ActivityMain's views.
 */
public class Fragment_ActivityMain_ViewBinding<T extends Fragment_ActivityMain> extends BaseFragmentActivity_ViewBinding<T> {

  /**
   * Runs on the UI thread once the layout is inflated. source is the root searched for the view,
   * and target is the object whose field is filled.
   */
  @UiThread
  public Fragment_ActivityMain_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Butter Knife's lookup throws IllegalStateException, naming the field in its message, when
    // source has no view with this id or the view found is not a RecyclerView. A layout without it
    // therefore fails at bind time rather than later with a null field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind() runs. The field can then still be
    // cleared through this copy even if the base binding drops its own reference during that call.
    T target = this.target;
    super.unbind();

    // After this the target must not use recyclerview until a new binding is created.
    target.recyclerview = null;
  }
}
