/*
 * Wraps the include_pay_data layout and exposes its one SuperTextView as alipayStv, with no
 * variables or included bindings. Instances come from the static inflate overloads or bind, each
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

import com.allen.library.SuperTextView;
import com.velderel.jiaan.R;

public abstract class IncludePayDataBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView alipayStv;

  protected IncludePayDataBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      SuperTextView alipayStv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alipayStv = alipayStv;
  }

  @NonNull
  public static IncludePayDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludePayDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast throws ClassCastException if this layout maps to another binding type.
    return (IncludePayDataBinding)DataBindingUtil.inflate(inflater, R.layout.include_pay_data, root, attachToRoot, component);
  }

  @NonNull
  public static IncludePayDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludePayDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null root with attachToRoot false leaves the view unattached and without a parent's layout
    // params.
    return (IncludePayDataBinding)DataBindingUtil.inflate(inflater, R.layout.include_pay_data, null, false, component);
  }

  public static IncludePayDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludePayDataBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must already have been inflated from include_pay_data.
    return (IncludePayDataBinding)bind(component, view, R.layout.include_pay_data);
  }
}
