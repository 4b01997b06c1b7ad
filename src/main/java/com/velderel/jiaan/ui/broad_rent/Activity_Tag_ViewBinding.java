/*
 * Binds the views of the Activity_Tag layout to fields on the activity and wires up its clicks.
 * The constructor finds each view by id inside source and assigns it to a field of target. Three
 * of these views also get a debounced listener that forwards the clicked view to
 * target.onViewClicked(View): the back layout, btn_qk and btn_qd. The binding keeps its own
 * references to those three views so unbind can detach their listeners. unbind can run once; a
 * second call throws.
 */
package com.velderel.jiaan.ui.broad_rent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.velderel.jiaan.view.ElasticScrollView;
import com.velderel.jiaan.view.widget.FlowTagLayout;

public class Activity_Tag_ViewBinding<T extends Activity_Tag> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and a second unbind call detects that.
   */
  protected T target;

  /**
   * Raw references to the three clickable views. unbind nulls the target's typed fields first, so
   * it needs these to clear the listeners afterwards.
   */
  private View viewLayoutPublicBack;

  private View viewBtnQk;

  private View viewBtnQd;

  @UiThread
  public Activity_Tag_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent from source, and the
    // description string names the field and method in that message. A layout missing
    // layout_public_back therefore fails at bind time, not later through a null field.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout and throws on a mismatch. The untyped
    // view is reused below to attach the listener.
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    viewLayoutPublicBack = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a quick double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final parameter target. This is why unbind clears it:
        // otherwise the view would keep the activity reachable.
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are found and type-checked in a single call. Any missing or
    // mistyped id throws before the fields after it are set.
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtHome = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'txtHome'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.recyclerviewTag = Utils.findRequiredViewAsType(source, R.id.recyclerview_tag, "field 'recyclerviewTag'", RecyclerView.class);
    target.linearXz = Utils.findRequiredViewAsType(source, R.id.linear_xz, "field 'linearXz'", LinearLayout.class);
    target.multiSelectFlowPtfu = Utils.findRequiredViewAsType(source, R.id.multi_select_flow_ptfu, "field 'multiSelectFlowPtfu'", FlowTagLayout.class);
    target.multiSelectFlowCllx = Utils.findRequiredViewAsType(source, R.id.multi_select_flow_cllx, "field 'multiSelectFlowCllx'", FlowTagLayout.class);
    target.multiSelectFlowBsq = Utils.findRequiredViewAsType(source, R.id.multi_select_flow_bsq, "field 'multiSelectFlowBsq'", FlowTagLayout.class);
    target.multiSelectFlowPz = Utils.findRequiredViewAsType(source, R.id.multi_select_flow_pz, "field 'multiSelectFlowPz'", FlowTagLayout.class);
    target.multiSelectFlowCl = Utils.findRequiredViewAsType(source, R.id.multi_select_flow_cl, "field 'multiSelectFlowCl'", FlowTagLayout.class);
    target.multiSelectFlowRxlc = Utils.findRequiredViewAsType(source, R.id.multi_select_flow_rxlc, "field 'multiSelectFlowRxlc'", FlowTagLayout.class);
    target.multiSelectFlowZws = Utils.findRequiredViewAsType(source, R.id.multi_select_flow_zws, "field 'multiSelectFlowZws'", FlowTagLayout.class);
    target.multiSelectFlowPl = Utils.findRequiredViewAsType(source, R.id.multi_select_flow_pl, "field 'multiSelectFlowPl'", FlowTagLayout.class);
    target.multiSelectFlowDllx = Utils.findRequiredViewAsType(source, R.id.multi_select_flow_dllx, "field 'multiSelectFlowDllx'", FlowTagLayout.class);
    target.multiSelectFlowPeizhi = Utils.findRequiredViewAsType(source, R.id.multi_select_flow_peizhi, "field 'multiSelectFlowPeizhi'", FlowTagLayout.class);
    target.ScrollView = Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'ScrollView'", ElasticScrollView.class);
    target.imgXiaoxi = Utils.findRequiredViewAsType(source, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
    target.layoutPublicImg = Utils.findRequiredViewAsType(source, R.id.layout_public_img, "field 'layoutPublicImg'", RelativeLayout.class);
    // btn_qk and btn_qd repeat the back layout's pattern. All three share one onViewClicked(View),
    // which receives the view that was clicked.
    view = Utils.findRequiredView(source, R.id.btn_qk, "field 'btnQk' and method 'onViewClicked'");
    target.btnQk = Utils.castView(view, R.id.btn_qk, "field 'btnQk'", Button.class);
    viewBtnQk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qd, "field 'btnQd' and method 'onViewClicked'");
    target.btnQd = Utils.castView(view, R.id.btn_qd, "field 'btnQd'", Button.class);
    viewBtnQd = view;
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
    // this.target is nulled at the end of unbind, so a repeated call stops here and never reaches
    // the already cleared references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbind, code in Activity_Tag that reads any of these fields sees null.
    target.layoutPublicBack = null;
    target.txtPublic = null;
    target.txtHome = null;
    target.txtSeve = null;
    target.recyclerviewTag = null;
    target.linearXz = null;
    target.multiSelectFlowPtfu = null;
    target.multiSelectFlowCllx = null;
    target.multiSelectFlowBsq = null;
    target.multiSelectFlowPz = null;
    target.multiSelectFlowCl = null;
    target.multiSelectFlowRxlc = null;
    target.multiSelectFlowZws = null;
    target.multiSelectFlowPl = null;
    target.multiSelectFlowDllx = null;
    target.multiSelectFlowPeizhi = null;
    target.ScrollView = null;
    target.imgXiaoxi = null;
    target.layoutPublicImg = null;
    target.btnQk = null;
    target.btnQd = null;

    // Each listener holds target, so setting it to null cuts the link from the view to the
    // activity. The reference to the view is then dropped as well.
    viewLayoutPublicBack.setOnClickListener(null);
    viewLayoutPublicBack = null;
    viewBtnQk.setOnClickListener(null);
    viewBtnQk = null;
    viewBtnQd.setOnClickListener(null);
    viewBtnQd = null;

    this.target = null;
  }
}
