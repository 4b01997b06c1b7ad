/*
 * Connects views of an inflated layout to MyWebView's fields and sends clicks on three of them to
 * target.onViewClicked. The constructor looks up each id in source, casts it to the field's type
 * and stores it in the target; for a clickable view it also keeps its own reference and sets a
 * listener. unbind undoes this: it clears the target's fields, removes the listeners through those
 * kept references and drops the target, so a second unbind throws IllegalStateException. The
 * description strings name the field and method for the error raised when an id is absent from the
 * layout.
 */
package com.velderel.jiaan.ui.base_ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import com.blankj.ALog;
import com.hjhrq1991.library.BridgeWebView;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.ModelImpl;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import java.util.HashMap;
import me.shaohui.bottomdialog.BottomDialog;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds MyWebView's views and clicks.
 */
public class MyWebView_ViewBinding<T extends MyWebView> implements Unbinder {
  /**
   * The bound MyWebView; null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept apart from the target's field so unbind can still reach the view to remove its listener
   * after that field is nulled.
   */
  private View view_layout_public_back;

  private View view_txt_seve;

  private View view_btn_yuedu;

  @UiThread
  public MyWebView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up and cast in two steps because the same view also gets a click listener.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    view_layout_public_back = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before the first one is
    // handled; all three clickable views call the same onViewClicked, which receives the clicked
    // view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txtPublic is bound without a click handler.
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_seve, "field 'txtSeve' and method 'onViewClicked'");
    target.txtSeve = Utils.castView(view, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    view_txt_seve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yuedu, "field 'btnYuedu' and method 'onViewClicked'");
    target.btnYuedu = Utils.castView(view, R.id.btn_yuedu, "field 'btnYuedu'", Button.class);
    view_btn_yuedu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgBack is a field only; it gets no listener.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Local copy so the check and clearing below work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.layoutPublicBack = null;
    target.txtPublic = null;
    target.txtSeve = null;
    target.btnYuedu = null;
    target.imgBack = null;

    // Listeners are removed through the kept views, since the target fields were nulled above.
    view_layout_public_back.setOnClickListener(null);
    view_layout_public_back = null;
    view_txt_seve.setOnClickListener(null);
    view_txt_seve = null;
    view_btn_yuedu.setOnClickListener(null);
    view_btn_yuedu = null;

    // Marks the binding cleared for the check at the start of unbind.
    this.target = null;
  }
}
