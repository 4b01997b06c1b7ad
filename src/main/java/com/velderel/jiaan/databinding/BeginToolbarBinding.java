/*
 * Abstract data binding for the begin_toolbar layout, holding the toolbar, its right-hand text and
 * its title as final fields set once by the constructor. Its static factories either inflate the
 * layout or wrap a view inflated from it, and go through DataBindingUtil with the default
 * component unless one is given.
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

public abstract class BeginToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarRight;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  protected BeginToolbarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, TextView toolbarRight,
      AppCompatTextView toolbarTitle) {
    // _localFieldCount goes to the base class, which tracks that many observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarRight = toolbarRight;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static BeginToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater and adds the view to root only when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BeginToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<BeginToolbarBinding>inflate(inflater, R.layout.begin_toolbar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BeginToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BeginToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the root's layout parameters are not applied and the view is
    // returned unattached.
    return DataBindingUtil.<BeginToolbarBinding>inflate(inflater, R.layout.begin_toolbar, null, false, bindingComponent);
  }

  /**
   * Wraps an existing view; it must come from begin_toolbar for the cast in the overload below to
   * hold.
   */
  public static BeginToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BeginToolbarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (BeginToolbarBinding)bind(bindingComponent, view, R.layout.begin_toolbar);
  }
}
