/*
 * Abstract data binding for the btn_renter_submit layout, exposing its single SuperButton. Static
 * inflate and bind factories go through DataBindingUtil with the default component unless one is
 * given, and the concrete binding passes the button in through the constructor.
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

import com.allen.library.SuperButton;
import com.velderel.jiaan.R;

public abstract class BtnRenterSubmitBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton superSubmin;

  protected BtnRenterSubmitBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SuperButton superSubmin) {
    // _localFieldCount is passed through to the base class, which tracks that many observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.superSubmin = superSubmin;
  }

  @NonNull
  public static BtnRenterSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater and adds the view to root only when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BtnRenterSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<BtnRenterSubmitBinding>inflate(inflater, R.layout.btn_renter_submit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BtnRenterSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BtnRenterSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent the layout's root layout parameters are not applied, and the view is
    // returned unattached.
    return DataBindingUtil.<BtnRenterSubmitBinding>inflate(inflater, R.layout.btn_renter_submit, null, false, bindingComponent);
  }

  public static BtnRenterSubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BtnRenterSubmitBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from btn_renter_submit.
    return (BtnRenterSubmitBinding)bind(bindingComponent, view, R.layout.btn_renter_submit);
  }
}
