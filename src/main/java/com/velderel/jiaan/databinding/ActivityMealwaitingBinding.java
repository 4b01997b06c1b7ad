/*
 * Abstract data binding for the activity_mealwaiting layout. It holds final references to each
 * view with an id, the binding of the included toolbar, and a bindable MealWaitingViewModel. The
 * fields are filled once by the constructor, which the concrete subclass calls with views it
 * looked up in the inflated tree. The static inflate and bind factories go through DataBindingUtil
 * and use the default binding component unless one is given.
 */
package com.velderel.jiaan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.amap.api.maps.MapView;
import com.velderel.jiaan.R;
import com.velderel.jiaan.ui.overt_meal.MealWaitingViewModel;

public abstract class ActivityMealwaitingBinding extends ViewDataBinding {
  @NonNull
  public final MapView bmapView;

  @NonNull
  public final FloatingActionButton fabRightLocation;

  @NonNull
  public final ImageView imgCarImg;

  @NonNull
  public final CardView llBottomLay;

  @NonNull
  public final CoordinatorLayout orderstatusCoordinator;

  @NonNull
  public final ImageView orderstatusImgArrow;

  @NonNull
  public final RelativeLayout orderstatusRelativeArrow;

  @NonNull
  public final SuperTextView orderstatusTextContact;

  @NonNull
  public final SuperTextView orderstatusTextInfo;

  @NonNull
  public final SuperTextView orderstatusTextOther;

  @NonNull
  public final SuperTextView orderstatusTextStart;

  @NonNull
  public final SuperTextView orderstatusTextTime;

  /**
   * Set only through the abstract setViewModule; getViewModule returns null until that has been
   * called.
   */
  @Bindable
  protected MealWaitingViewModel mViewModule;

  @NonNull
  public final RenterToolbarBinding renterToolbar;

  @NonNull
  public final SuperButton superSubmin;

  @NonNull
  public final SuperTextView textTimeSet;

  @NonNull
  public final SuperTextView textWaitcarTime;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; each view argument is
   * stored unchanged in the field of the same name.
   */
  protected ActivityMealwaitingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MapView bmapView, FloatingActionButton fabRightLocation,
      ImageView imgCarImg, CardView llBottomLay, CoordinatorLayout orderstatusCoordinator,
      ImageView orderstatusImgArrow, RelativeLayout orderstatusRelativeArrow,
      SuperTextView orderstatusTextContact, SuperTextView orderstatusTextInfo,
      SuperTextView orderstatusTextOther, SuperTextView orderstatusTextStart,
      SuperTextView orderstatusTextTime, RenterToolbarBinding renterToolbar,
      SuperButton superSubmin, SuperTextView textTimeSet, SuperTextView textWaitcarTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bmapView = bmapView;
    this.fabRightLocation = fabRightLocation;
    this.imgCarImg = imgCarImg;
    this.llBottomLay = llBottomLay;
    this.orderstatusCoordinator = orderstatusCoordinator;
    this.orderstatusImgArrow = orderstatusImgArrow;
    this.orderstatusRelativeArrow = orderstatusRelativeArrow;
    this.orderstatusTextContact = orderstatusTextContact;
    this.orderstatusTextInfo = orderstatusTextInfo;
    this.orderstatusTextOther = orderstatusTextOther;
    this.orderstatusTextStart = orderstatusTextStart;
    this.orderstatusTextTime = orderstatusTextTime;
    this.renterToolbar = renterToolbar;
    // Registers the included toolbar binding as contained in this one, so the two are tied
    // together for rebinding.
    setContainedBinding(this.renterToolbar);
    this.superSubmin = superSubmin;
    this.textTimeSet = textTimeSet;
    this.textWaitcarTime = textWaitcarTime;
  }

  /**
   * Implemented by the concrete subclass, which decides whether setting the model triggers any
   * rebinding.
   */
  public abstract void setViewModule(@Nullable MealWaitingViewModel ViewModule);

  @Nullable
  public MealWaitingViewModel getViewModule() {
    return mViewModule;
  }

  @NonNull
  public static ActivityMealwaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot works as in LayoutInflater, adding the view to root
    // only when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMealwaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil creates the concrete binding registered for activity_mealwaiting and returns
    // it with this abstract type.
    return DataBindingUtil.<ActivityMealwaitingBinding>inflate(inflater, R.layout.activity_mealwaiting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMealwaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMealwaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent the layout's root layout parameters are not applied, and the view is returned
    // unattached.
    return DataBindingUtil.<ActivityMealwaitingBinding>inflate(inflater, R.layout.activity_mealwaiting, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from activity_mealwaiting instead of inflating a new one.
   */
  public static ActivityMealwaitingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMealwaitingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view came from activity_mealwaiting; a view from another layout does
    // not produce this binding type.
    return (ActivityMealwaitingBinding)bind(bindingComponent, view, R.layout.activity_mealwaiting);
  }
}
