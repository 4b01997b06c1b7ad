/*
 * Holds typed references to the picture layout's six views and a field for a PictureViewModel,
 * with no included binding to forward to. Instances come from the static inflate overloads or from
 * bind on a view already inflated from fragment_picture. Every one of these paths goes through
 * DataBindingUtil and casts the result to this type. A subclass implements setViewModule and must
 * pass the views in this constructor's argument order.
 */
package com.velderel.jiaan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.velderel.jiaan.R;
import com.velderel.jiaan.ui.overt_meal.picture.PictureViewModel;

public abstract class FragmentPictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgChoose;

  @NonNull
  public final RecyclerView recyclerViewChoose;

  @NonNull
  public final RecyclerView recyclerViewMust;

  @NonNull
  public final SuperButton superSubmin;

  @NonNull
  public final SuperTextView textChooseNum;

  @NonNull
  public final SuperTextView textMustNum;

  /**
   * Read by getViewModule and null until a subclass's setViewModule stores a value.
   */
  @Bindable
  protected PictureViewModel mViewModule;

  /**
   * No setContainedBinding call is made, because none of the stored views is an included binding.
   */
  protected FragmentPictureBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgChoose, RecyclerView recyclerViewChoose, RecyclerView recyclerViewMust,
      SuperButton superSubmin, SuperTextView textChooseNum, SuperTextView textMustNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgChoose = imgChoose;
    this.recyclerViewChoose = recyclerViewChoose;
    this.recyclerViewMust = recyclerViewMust;
    this.superSubmin = superSubmin;
    this.textChooseNum = textChooseNum;
    this.textMustNum = textMustNum;
  }

  public abstract void setViewModule(@Nullable PictureViewModel viewModule);

  @Nullable
  public PictureViewModel getViewModule() {
    return mViewModule;
  }

  @NonNull
  public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast throws ClassCastException if the binding made for fragment_picture is not of this
    // type.
    return (FragmentPictureBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_picture, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null root with attachToRoot false means no parent's layout params are applied.
    return (FragmentPictureBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_picture, null, false, component);
  }

  public static FragmentPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPictureBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view passed in must already have been inflated from fragment_picture.
    return (FragmentPictureBinding)bind(component, view, R.layout.fragment_picture);
  }
}
