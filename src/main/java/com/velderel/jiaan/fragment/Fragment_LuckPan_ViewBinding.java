/*
 * Connects a Fragment_LuckPan to its views. The constructor looks up each view in source by id,
 * casts it to the field's type, stores it on the target and routes clicks on the go view to
 * onViewClicked. unbind reverses this: it nulls every field, removes the click listener and drops
 * the target, after which the binding cannot be used again.
 */
package com.velderel.jiaan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.velderel.jiaan.view.ElasticScrollView;
import com.velderel.jiaan.view.LuckPanLayout;
import com.velderel.jiaan.view.RotatePan;

public class Fragment_LuckPan_ViewBinding<T extends Fragment_LuckPan> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View goView;

  @UiThread
  public Fragment_LuckPan_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's Utils throws IllegalStateException with this description if the id is missing
    // or its view has another type.
    target.shan = Utils.findRequiredViewAsType(source, R.id.shan, "field 'shan'", ImageView.class);
    target.yun = Utils.findRequiredViewAsType(source, R.id.yun, "field 'yun'", ImageView.class);
    target.rotatePan = Utils.findRequiredViewAsType(source, R.id.rotatePan, "field 'rotatePan'", RotatePan.class);
    // go is looked up once for both its field and its click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.go, "field 'go' and method 'onViewClicked'");
    target.go = Utils.castView(view, R.id.go, "field 'go'", ImageView.class);
    goView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.luckpanLayout = Utils.findRequiredViewAsType(source, R.id.luckpan_layout, "field 'luckpanLayout'", LuckPanLayout.class);
    target.hitUserTv = Utils.findRequiredViewAsType(source, R.id.hit_user_tv, "field 'hitUserTv'", TextView.class);
    target.hitUser = Utils.findRequiredViewAsType(source, R.id.hit_user, "field 'hitUser'", RelativeLayout.class);
    target.huodongRule = Utils.findRequiredViewAsType(source, R.id.huodong_rule, "field 'huodongRule'", TextView.class);
    target.gameRule = Utils.findRequiredViewAsType(source, R.id.game_rule, "field 'gameRule'", RelativeLayout.class);
    target.ScrollView = Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'ScrollView'", ElasticScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shan = null;
    target.yun = null;
    target.rotatePan = null;
    target.go = null;
    target.luckpanLayout = null;
    target.hitUserTv = null;
    target.hitUser = null;
    target.huodongRule = null;
    target.gameRule = null;
    target.ScrollView = null;

    // Removing the listener stops the go view from holding a reference to the fragment through the
    // anonymous class.
    goView.setOnClickListener(null);
    goView = null;

    this.target = null;
  }
}
