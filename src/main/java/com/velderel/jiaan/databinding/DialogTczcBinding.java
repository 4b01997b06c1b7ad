/*
 * Wraps the dialog_tczc layout, which shows one car's details in a card: capacity, model, number,
 * seat count and a thumbnail image. The layout also holds a RecyclerView and a SuperButton.
 * inflate creates the views and bind wraps an existing tree. Both routes go through
 * DataBindingUtil, which builds the concrete subclass and passes the found views into the
 * protected constructor.
 */
package com.velderel.jiaan.databinding;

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
import com.velderel.jiaan.R;

public abstract class DialogTczcBinding extends ViewDataBinding {

    /**
     * Car capacity row; each view field is final and set once from the views the binding found.
     */
    @NonNull
    public final SuperTextView itemCarCapacity;

    /**
     * Plain TextView, unlike the SuperTextView rows, so it takes text through setText only.
     */
    @NonNull
    public final TextView itemCarModel;

    @NonNull
    public final SuperTextView itemCarNumber;

    @NonNull
    public final SuperTextView itemCarSeat;

    /**
     * ImageView for the car picture; the binding does not load an image into it, so the caller
     * must set one.
     */
    @NonNull
    public final ImageView itemCarThum;

    /**
     * List shown below the car details; it needs an adapter and a layout manager before rows
     * appear.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SuperButton superSubmin;

    /**
     * Parameter order fixes which found view lands in which field; the subclass passes them in
     * exactly this order.
     */
    protected DialogTczcBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                SuperTextView itemCarCapacity, TextView itemCarModel,
                                SuperTextView itemCarNumber, SuperTextView itemCarSeat, ImageView itemCarThum,
                                RecyclerView recyclerView, SuperButton superSubmin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemCarCapacity = itemCarCapacity;
        this.itemCarModel = itemCarModel;
        this.itemCarNumber = itemCarNumber;
        this.itemCarSeat = itemCarSeat;
        this.itemCarThum = itemCarThum;
        this.recyclerView = recyclerView;
        this.superSubmin = superSubmin;
    }

    @NonNull
    public static DialogTczcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so adapters registered globally apply to this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTczcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                            @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated card is added to root as well as created.
        return (DialogTczcBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_tczc, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogTczcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTczcBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the layout_ attributes of the root card get no layout params until the
        // view is attached.
        return (DialogTczcBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_tczc, null, false, bindingComponent);
    }

    public static DialogTczcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogTczcBinding bind(@NonNull View view,
                                         @Nullable DataBindingComponent bindingComponent) {
        // The layout id picks the binding class; a view from any other layout does not cast to
        // this type.
        return (DialogTczcBinding) bind(bindingComponent, view, R.layout.dialog_tczc);
    }
}
