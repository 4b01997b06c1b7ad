/*
 * Holds typed references to the views of include_following_main_container: three image views, a
 * FrameLayout named content and a MagicIndicator. It declares no variables, so it has no view
 * model setter or getter. Instances are created through the static inflate overloads or bind, each
 * of which passes this layout to DataBindingUtil and casts the result.
 */
package com.velderel.jiaan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velderel.jiaan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class IncludeFollowingMainContainerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView containerImgPersonal;

  @NonNull
  public final ImageView containerImgSafe;

  @NonNull
  public final ImageView containerImgService;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Stores the five views once, in the order the caller passes them; nothing here is observed.
   */
  protected IncludeFollowingMainContainerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView containerImgPersonal, ImageView containerImgSafe,
      ImageView containerImgService, FrameLayout content, MagicIndicator magicIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerImgPersonal = containerImgPersonal;
    this.containerImgSafe = containerImgSafe;
    this.containerImgService = containerImgService;
    this.content = content;
    this.magicIndicator = magicIndicator;
  }

  @NonNull
  public static IncludeFollowingMainContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeFollowingMainContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast throws ClassCastException if the binding made for this layout is of another type.
    return (IncludeFollowingMainContainerBinding)DataBindingUtil.inflate(inflater, R.layout.include_following_main_container, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeFollowingMainContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeFollowingMainContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null root and attachToRoot false, so no parent's layout params are applied.
    return (IncludeFollowingMainContainerBinding)DataBindingUtil.inflate(inflater, R.layout.include_following_main_container, null, false, component);
  }

  public static IncludeFollowingMainContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeFollowingMainContainerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must already have been inflated from include_following_main_container.
    return (IncludeFollowingMainContainerBinding)bind(component, view, R.layout.include_following_main_container);
  }
}
