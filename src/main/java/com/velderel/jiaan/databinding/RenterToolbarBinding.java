/*
 * Gives direct handles to the toolbar, its right-hand text view and its title view in the
 * renter_toolbar layout. An instance comes from inflate, which builds a new view tree, or from
 * bind, which wraps a tree that already exists. Both routes end in DataBindingUtil or
 * ViewDataBinding calls keyed by R.layout.renter_toolbar, and the shorter overloads fill in the
 * default DataBindingComponent. The three view fields are final and set only by the constructor.
 */
package com.velderel.jiaan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velderel.jiaan.R;

public abstract class RenterToolbarBinding extends ViewDataBinding {
  /**
   * The Toolbar widget from the layout, exposed so a screen can configure navigation and menu
   * items on it.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Plain TextView on the toolbar's right, separate from the title.
   */
  @NonNull
  public final TextView toolbarRight;

  /**
   * Title view, typed as AppCompatTextView rather than the toolbar's built-in title.
   */
  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * The view references are resolved before this constructor runs and are only stored here.
   */
  protected RenterToolbarBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, Toolbar toolbar, TextView toolbarRight, AppCompatTextView toolbarTitle) {
    super(bindingComponent, root_, localFieldCount);
    this.toolbar = toolbar;
    this.toolbarRight = toolbarRight;
    this.toolbarTitle = toolbarTitle;
  }
  @NonNull
  public static RenterToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static RenterToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A null root with attachToRoot true attaches nothing, the same as LayoutInflater.
    return (RenterToolbarBinding)DataBindingUtil.<RenterToolbarBinding>inflate(inflater, R.layout.renter_toolbar, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static RenterToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static RenterToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Same as the four-argument inflate with a null root and attachToRoot false.
    return (RenterToolbarBinding)DataBindingUtil.<RenterToolbarBinding>inflate(inflater, R.layout.renter_toolbar, null, false, bindingComponent);
  }
  public static RenterToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static RenterToolbarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Fails at the cast if the view was not inflated from renter_toolbar.
    return (RenterToolbarBinding)bind(bindingComponent, view, R.layout.renter_toolbar);
  }
}
