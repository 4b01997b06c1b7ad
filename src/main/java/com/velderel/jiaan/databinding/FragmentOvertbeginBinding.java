/*
 * Declares the binding for the fragment_overtbegin layout. The layout holds a MapView, an included
 * toolbar with its own binding, two floating action buttons in left and right containers, a bottom
 * bar and a wait-time SuperTextView. It also keeps an OvertBeginViewModel variable. The class
 * provides typed fields, a view-model getter and the inflate and bind entry points. The concrete
 * subclass picked by the data binding mapper implements setViewModule and the work of applying the
 * bindings.
 */
package com.velderel.jiaan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.allen.library.SuperTextView;
import com.amap.api.maps.MapView;
import com.velderel.jiaan.R;
import com.velderel.jiaan.ui.overt_meal.begin.OvertBeginViewModel;

public abstract class FragmentOvertbeginBinding extends ViewDataBinding {

    /**
     * Binding of the included toolbar layout, not a plain view, so its own fields are reached
     * through it.
     */
    @NonNull
    public final BeginToolbarBinding beginToolbar;

    /**
     * Map view from the AMap SDK, exposed so the fragment can work with it directly.
     */
    @NonNull
    public final MapView bmapView;

    @NonNull
    public final LinearLayout fabContainerLeft;

    @NonNull
    public final LinearLayout fabContainerRight;

    /**
     * Left button, held inside fabContainerLeft; to move or hide the whole side, use the
     * container.
     */
    @NonNull
    public final FloatingActionButton fabLeftQuestion;

    /**
     * Right button, held inside fabContainerRight.
     */
    @NonNull
    public final FloatingActionButton fabRightLocation;

    @NonNull
    public final LinearLayout llBottomLay;

    @NonNull
    public final RelativeLayout overtBottomIcon;

    /**
     * Text that shows the wait time; the binding assigns nothing to it here.
     */
    @NonNull
    public final SuperTextView textWaitcarTime;

    @Bindable
    protected OvertBeginViewModel mViewModule;

    protected FragmentOvertbeginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                        BeginToolbarBinding beginToolbar, MapView bmapView, LinearLayout fabContainerLeft,
                                        LinearLayout fabContainerRight, FloatingActionButton fabLeftQuestion, FloatingActionButton fabRightLocation,
                                        LinearLayout llBottomLay, RelativeLayout overtBottomIcon, SuperTextView textWaitcarTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.beginToolbar = beginToolbar;
        // Registers the toolbar as a contained binding so its rebind requests go through this
        // binding. It has to come after the field is assigned, because it uses the same object.
        setContainedBinding(this.beginToolbar);
        this.bmapView = bmapView;
        this.fabContainerLeft = fabContainerLeft;
        this.fabContainerRight = fabContainerRight;
        this.fabLeftQuestion = fabLeftQuestion;
        this.fabRightLocation = fabRightLocation;
        this.llBottomLay = llBottomLay;
        this.overtBottomIcon = overtBottomIcon;
        this.textWaitcarTime = textWaitcarTime;
    }

    @Nullable
    public com.velderel.jiaan.ui.overt_meal.begin.OvertBeginViewModel getViewModule() {
        // Returns null until setViewModule has been called with a model.
        return mViewModule;
    }

    /**
     * Abstract because storing the model and scheduling a rebind belong to the concrete subclass.
     */
    public abstract void setViewModule(@Nullable com.velderel.jiaan.ui.overt_meal.begin.OvertBeginViewModel ViewModule);

    @NonNull
    public static FragmentOvertbeginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so globally registered binding adapters apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOvertbeginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the concrete subclass registered for
        // R.layout.fragment_overtbegin; with attachToRoot false, root only supplies layout params.
        return (FragmentOvertbeginBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_overtbegin, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOvertbeginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOvertbeginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller attaches the root view, for example as a
        // fragment's returned view.
        return (FragmentOvertbeginBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_overtbegin, null, false, bindingComponent);
    }

    public static FragmentOvertbeginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOvertbeginBinding bind(@NonNull View view,
                                                 @Nullable DataBindingComponent bindingComponent) {
        // The layout id picks the binding class; the cast holds only for a view inflated from
        // fragment_overtbegin.
        return (FragmentOvertbeginBinding) bind(bindingComponent, view, R.layout.fragment_overtbegin);
    }
}
