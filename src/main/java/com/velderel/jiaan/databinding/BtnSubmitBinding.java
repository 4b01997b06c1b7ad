/*
 * Gives typed access to the single SuperButton in the btn_submit layout, either by inflating that
 * layout or by wrapping a view already inflated from it. The inflate overloads end in
 * DataBindingUtil.inflate with R.layout.btn_submit, and the bind overloads end in
 * ViewDataBinding.bind. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class BtnSubmitBinding extends ViewDataBinding {

    /**
     * Final and assigned once in the constructor, so it keeps pointing at the button found when
     * the binding was built.
     */
    @NonNull
    public final SuperButton superSubmin;

    protected BtnSubmitBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                               SuperButton superSubmin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.superSubmin = superSubmin;
    }

    @NonNull
    public static BtnSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so any custom binding adapters registered there
        // apply to this layout too.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BtnSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                           @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params for the inflated view.
        return (BtnSubmitBinding) DataBindingUtil.inflate(inflater, R.layout.btn_submit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BtnSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BtnSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the layout_ attributes on the root element get no layout params
        // until the caller adds the view to a container.
        return (BtnSubmitBinding) DataBindingUtil.inflate(inflater, R.layout.btn_submit, null, false, bindingComponent);
    }

    public static BtnSubmitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BtnSubmitBinding bind(@NonNull View view,
                                        @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the data binding mapper which binding class to build for view; the
        // cast holds only when view was inflated from btn_submit.
        return (BtnSubmitBinding) bind(bindingComponent, view, R.layout.btn_submit);
    }
}
