/*
 * Wraps the dialog_order_pay layout for a payment dialog. It holds a SuperTextView title, a
 * LinearLayout, two RecyclerViews and a SuperButton. inflate creates the views from
 * R.layout.dialog_order_pay, and bind wraps a view already inflated from it. Both paths hand back
 * the same abstract type, whose concrete subclass the data binding mapper picks.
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
import android.widget.LinearLayout;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.velderel.jiaan.R;

public abstract class DialogOrderPayBinding extends ViewDataBinding {

    /**
     * Title row of the dialog; a final field fixed at construction, like every view field here.
     */
    @NonNull
    public final SuperTextView dialogTitle;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * One of two separate lists; each RecyclerView needs its own adapter and layout manager before
     * it shows anything.
     */
    @NonNull
    public final RecyclerView recyclerViewCoin;

    /**
     * Second list, kept apart from recyclerViewCoin, so filling one does not change the other.
     */
    @NonNull
    public final RecyclerView recyclerViewPay;

    /**
     * Submit button of the dialog; it has the same id name as the button in the btn_submit layout
     * but is a different view.
     */
    @NonNull
    public final SuperButton superSubmin;

    /**
     * The order of view parameters must match the order in which the subclass passes its found
     * views.
     */
    protected DialogOrderPayBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                    SuperTextView dialogTitle, LinearLayout linearLayout,
                                    RecyclerView recyclerViewCoin, RecyclerView recyclerViewPay, SuperButton superSubmin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogTitle = dialogTitle;
        this.linearLayout = linearLayout;
        this.recyclerViewCoin = recyclerViewCoin;
        this.recyclerViewPay = recyclerViewPay;
        this.superSubmin = superSubmin;
    }

    @NonNull
    public static DialogOrderPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is used, so adapters registered globally through DataBindingUtil
        // apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOrderPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable DataBindingComponent bindingComponent) {
        // Returns the abstract type; DataBindingUtil builds the concrete binding registered for
        // R.layout.dialog_order_pay.
        return (DialogOrderPayBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_order_pay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOrderPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller attaches the dialog's root view itself.
        return (DialogOrderPayBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_order_pay, null, false, bindingComponent);
    }

    public static DialogOrderPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogOrderPayBinding bind(@NonNull View view,
                                             @Nullable DataBindingComponent bindingComponent) {
        // Looks up the binding class by layout id; the cast fails for a view not inflated from
        // dialog_order_pay.
        return (DialogOrderPayBinding) bind(bindingComponent, view, R.layout.dialog_order_pay);
    }
}
