/*
 * Gives typed access to the include_taocaninfo layout, either by inflating it or by attaching to a
 * view that already holds it. Each overload without a DataBindingComponent passes
 * DataBindingUtil's default component on to its sibling. In the end every path makes one of three
 * calls keyed by R.layout.include_taocaninfo. The class adds no view fields of its own and relies
 * only on the behaviour it inherits.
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

import com.velderel.jiaan.R;

public abstract class IncludeTaocaninfoBinding extends ViewDataBinding {
  /**
   * localFieldCount goes to ViewDataBinding unchanged, and the base class uses it to size its
   * tracking of observed fields.
   */
  protected IncludeTaocaninfoBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount) {
    super(bindingComponent, root_, localFieldCount);
  }
  @NonNull
  public static IncludeTaocaninfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static IncludeTaocaninfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is needed because DataBindingUtil.inflate returns whatever binding matches the
    // layout id it is given.
    return (IncludeTaocaninfoBinding)DataBindingUtil.<IncludeTaocaninfoBinding>inflate(inflater, R.layout.include_taocaninfo, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static IncludeTaocaninfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static IncludeTaocaninfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the inflated root gets no layout params from a
    // container, so the caller must add it to a view tree.
    return (IncludeTaocaninfoBinding)DataBindingUtil.<IncludeTaocaninfoBinding>inflate(inflater, R.layout.include_taocaninfo, null, false, bindingComponent);
  }
  public static IncludeTaocaninfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static IncludeTaocaninfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Reuses a view already inflated from include_taocaninfo rather than building a new one; the
    // cast assumes the view came from that layout.
    return (IncludeTaocaninfoBinding)bind(bindingComponent, view, R.layout.include_taocaninfo);
  }
}
