/*
 * Builds the dialog_tczc binding by mapping the layout's views into an eight-slot array and
 * handing seven of them to the superclass. The layout has no variables or observed fields, so the
 * dirty flag only records that an initial pass is pending. Constructing it marks the binding dirty
 * and schedules a rebind, and executeBindings simply clears the flag.
 */
package com.velderel.jiaan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.velderel.jiaan.R;

public class DialogTczcBindingImpl extends DialogTczcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root CardView, which has
     * no entry, so slots 1 to 7 plus the root give the count of 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_carCapacity, 1);
        sViewsWithIds.put(R.id.item_carThum, 2);
        sViewsWithIds.put(R.id.item_carModel, 3);
        sViewsWithIds.put(R.id.item_carNumber, 4);
        sViewsWithIds.put(R.id.item_carSeat, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.superSubmin, 7);
    }

    @NonNull
    private final android.support.v7.widget.CardView mboundView0;

    public DialogTczcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array using sViewsWithIds, with no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogTczcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is tracked. The casts follow the slot
        // map: for example, slot 3 is item_carModel, a TextView, and slot 2 is item_carThum, an
        // ImageView.
        super(bindingComponent, root, 0
                , (com.allen.library.SuperTextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (com.allen.library.SuperTextView) bindings[4]
                , (com.allen.library.SuperTextView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.support.v7.widget.RecyclerView) bindings[6]
                , (com.allen.library.SuperButton) bindings[7]
        );
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        // Clears the marker tag on the root card that mapBindings read; setRootTag then stores
        // this binding on root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1L is the only flag this binding uses; while it is set, hasPendingBindings reports
            // true.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations in one
        // frame cause a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
