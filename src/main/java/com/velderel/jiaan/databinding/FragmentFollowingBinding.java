/*
 * Declares the typed handle for the following fragment layout. The inflate and bind factories hand
 * the layout id to DataBindingUtil and cast its result, while the protected constructor stores the
 * image view and the included container binding. The view model lives in mViewModule, written by a
 * subclass's setViewModule and read by getViewModule.
 */
package com.velderel.jiaan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velderel.jiaan.R;
import com.velderel.jiaan.ui.following.following_main.FollowingViewModel;

/**
 * Base for R.layout.fragment_following. It holds imgView, the binding of the included main
 * container and the view model set through setViewModule.
 */
public abstract class FragmentFollowingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgView;

  /**
   * The included layout has its own binding object, so its views are reached through this field
   * rather than directly.
   */
  @NonNull
  public final IncludeFollowingMainContainerBinding includeMainContainer;

  @Bindable
  protected FollowingViewModel mViewModule;

  /**
   * Views are passed positionally, so this order must match the subclass's constructor call.
   */
  protected FragmentFollowingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgView, IncludeFollowingMainContainerBinding includeMainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgView = imgView;
    this.includeMainContainer = includeMainContainer;
  }

  /**
   * Subclasses store the model in mViewModule, which getViewModule returns.
   */
  public abstract void setViewModule(@Nullable FollowingViewModel viewModule);

  @Nullable
  public FollowingViewModel getViewModule() {
    return mViewModule;
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot true and a non-null root, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil returning the binding registered for fragment_following.
    return (FragmentFollowingBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_following, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent given, the layout_ attributes of the root element are not turned into layout
    // params.
    return (FragmentFollowingBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_following, null, false, component);
  }

  public static FragmentFollowingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFollowingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from R.layout.fragment_following.
    return (FragmentFollowingBinding)bind(component, view, R.layout.fragment_following);
  }
}
