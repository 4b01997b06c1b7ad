/*
 * Holds typed references to the pay order detail layout's views and its included taocanInfo
 * binding, plus a field for the view model the layout declares. Callers get an instance through
 * the static inflate overloads or through bind on a view already inflated from
 * fragment_payorderdetail. Each of these paths goes through DataBindingUtil with that layout id
 * and casts the result to this type. A subclass fills the views from its slot array and implements
 * setViewModule, while getViewModule reads the protected field back.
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
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.velderel.jiaan.R;
import com.velderel.jiaan.ui.overt_meal.revert.ExpandLayout;
import com.velderel.jiaan.ui.overt_meal.revert.PayOrderDetailViewModel;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Each view field is set once in the constructor and never reassigned.
 */
public abstract class FragmentPayorderdetailBinding extends ViewDataBinding {
  @NonNull
  public final ExpandLayout expand;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final RecyclerView recyclerViewOtherCost;

  @NonNull
  public final RecyclerView recyclerViewTotalCost;

  @NonNull
  public final StickyHeaderLayout stickyLayout;

  @NonNull
  public final SuperButton superSubmin;

  @NonNull
  public final IncludeTaocaninfoBinding taocanInfo;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final SuperTextView textOrderAllCost;

  @NonNull
  public final SuperTextView textOrderContent;

  @NonNull
  public final SuperTextView textOrderDetail;

  @NonNull
  public final SuperTextView textOrderTime;

  @NonNull
  public final TwinklingRefreshLayout twinklingRefreshLayout;

  /**
   * Written by the subclass's setViewModule and read by getViewModule; it holds null until a view
   * model is set.
   */
  @Bindable
  protected PayOrderDetailViewModel mViewModule;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. Argument order must
   * match the subclass call, which passes its slot entries by index.
   */
  protected FragmentPayorderdetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ExpandLayout expand, ImageView imgThumbnail,
      RecyclerView recyclerViewOtherCost, RecyclerView recyclerViewTotalCost,
      StickyHeaderLayout stickyLayout, SuperButton superSubmin,
      IncludeTaocaninfoBinding taocanInfo, TextView textNumber, SuperTextView textOrderAllCost,
      SuperTextView textOrderContent, SuperTextView textOrderDetail, SuperTextView textOrderTime,
      TwinklingRefreshLayout twinklingRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expand = expand;
    this.imgThumbnail = imgThumbnail;
    this.recyclerViewOtherCost = recyclerViewOtherCost;
    this.recyclerViewTotalCost = recyclerViewTotalCost;
    this.stickyLayout = stickyLayout;
    this.superSubmin = superSubmin;
    this.taocanInfo = taocanInfo;
    // Marks this binding as the container of taocanInfo, so a rebind requested by the included
    // binding is routed through this one.
    setContainedBinding(this.taocanInfo);
    this.textNumber = textNumber;
    this.textOrderAllCost = textOrderAllCost;
    this.textOrderContent = textOrderContent;
    this.textOrderDetail = textOrderDetail;
    this.textOrderTime = textOrderTime;
    this.twinklingRefreshLayout = twinklingRefreshLayout;
  }

  public abstract void setViewModule(@Nullable PayOrderDetailViewModel viewModule);

  @Nullable
  public PayOrderDetailViewModel getViewModule() {
    return mViewModule;
  }

  @NonNull
  public static FragmentPayorderdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPayorderdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast throws ClassCastException if the binding created for this layout is not of this
    // type.
    return (FragmentPayorderdetailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_payorderdetail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayorderdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPayorderdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null root and attachToRoot false, so no parent's layout params are applied
    // and nothing is attached.
    return (FragmentPayorderdetailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_payorderdetail, null, false, component);
  }

  public static FragmentPayorderdetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPayorderdetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Builds the binding for a view that must already have been inflated from
    // fragment_payorderdetail.
    return (FragmentPayorderdetailBinding)bind(component, view, R.layout.fragment_payorderdetail);
  }
}
