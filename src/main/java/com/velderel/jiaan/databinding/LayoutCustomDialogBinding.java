/*
 * Wraps the layout_custom_dialog layout and holds its CSSTextView and SuperTextView in final
 * fields that are set once in the constructor. Callers get an instance either from inflate, with
 * or without a parent, or from bind on a view already inflated from that layout. Overloads that
 * lack a DataBindingComponent delegate with DataBindingUtil's default component. The two fields
 * are read after one of these calls returns.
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
import com.sflin.csstextview.CSSTextView;

public abstract class LayoutCustomDialogBinding extends ViewDataBinding {
  /**
   * Marked non-null because the layout supplies this text view, so callers read it without a null
   * check.
   */
  @NonNull
  public final CSSTextView cssTextView;

  @NonNull
  public final SuperTextView dialogTextBtn;

  /**
   * Both views arrive already resolved, so the fields never change after construction.
   */
  protected LayoutCustomDialogBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, CSSTextView cssTextView, SuperTextView dialogTextBtn) {
    super(bindingComponent, root_, localFieldCount);
    this.cssTextView = cssTextView;
    this.dialogTextBtn = dialogTextBtn;
  }
  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When root is non-null, attachToRoot decides whether the tree is added to root or root only
    // supplies layout params. As with LayoutInflater, a null root means nothing is attached
    // whatever the flag says.
    return (LayoutCustomDialogBinding)DataBindingUtil.<LayoutCustomDialogBinding>inflate(inflater, R.layout.layout_custom_dialog, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates a detached tree: it has no parent, no layout params from a container and is not
    // attached.
    return (LayoutCustomDialogBinding)DataBindingUtil.<LayoutCustomDialogBinding>inflate(inflater, R.layout.layout_custom_dialog, null, false, bindingComponent);
  }
  public static LayoutCustomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static LayoutCustomDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects the binding for the view; the cast holds only if the view was inflated
    // from layout_custom_dialog.
    return (LayoutCustomDialogBinding)bind(bindingComponent, view, R.layout.layout_custom_dialog);
  }
}
