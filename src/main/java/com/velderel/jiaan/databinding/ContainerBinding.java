/*
 * Wraps the container layout and exposes four of its views: a FrameLayout for content, a
 * BounceLoadingView, a MagicIndicator and a SwipeLoadDataLayout. Callers get an instance from
 * inflate, which builds the views from R.layout.container, or from bind, which wraps an existing
 * view tree. Each overload that omits a DataBindingComponent forwards with
 * DataBindingUtil.getDefaultComponent(), so every path reaches the same two library calls.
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
import android.widget.FrameLayout;

import com.velderel.jiaan.R;
import com.velderel.jiaan.ui.following.view.BounceLoadingView;
import com.ganxin.library.SwipeLoadDataLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ContainerBinding extends ViewDataBinding {

    /**
     * FrameLayout that holds the screen's content; like the other fields it is final and set once
     * when the binding is built.
     */
    @NonNull
    public final FrameLayout content;

    @NonNull
    public final BounceLoadingView loadingView;

    @NonNull
    public final MagicIndicator magicIndicator3;

    @NonNull
    public final SwipeLoadDataLayout swipeLoad;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve for variables
     * and contained bindings; the subclass decides the number.
     */
    protected ContainerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                               FrameLayout content, BounceLoadingView loadingView, MagicIndicator magicIndicator3,
                               SwipeLoadDataLayout swipeLoad) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.loadingView = loadingView;
        this.magicIndicator3 = magicIndicator3;
        this.swipeLoad = swipeLoad;
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                           @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root is used only to compute the inflated view's layout params.
        return (ContainerBinding) DataBindingUtil.inflate(inflater, R.layout.container, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the root element's layout_ attributes are not applied until the view
        // is added to a container.
        return (ContainerBinding) DataBindingUtil.inflate(inflater, R.layout.container, null, false, bindingComponent);
    }

    public static ContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerBinding bind(@NonNull View view,
                                        @Nullable DataBindingComponent bindingComponent) {
        // The layout id selects the binding class; the cast succeeds only for a view inflated from
        // the container layout.
        return (ContainerBinding) bind(bindingComponent, view, R.layout.container);
    }
}
