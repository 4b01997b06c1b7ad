/*
 * Concrete binding for activity_mealwaiting. Static tables assign the included toolbar and each
 * view with an id a slot in an array of 17, and mapBindings fills that array from the view tree.
 * The private constructor then hands each slot to the matching parent field. A dirty-flag bitmask
 * tracks pending work, with 0x4 set by invalidateAll and 0x1 by a change in the toolbar binding.
 * executeBindings clears the flags and rebinds only the toolbar, and setViewModule stores the
 * model without marking anything dirty.
 */
package com.velderel.jiaan.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.amap.api.maps.MapView;
import com.velderel.jiaan.R;
import com.velderel.jiaan.ui.overt_meal.MealWaitingViewModel;

public class ActivityMealwaitingBindingImpl extends ActivityMealwaitingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 17 slots: slot 0 is the root CoordinatorLayout, slot 1 the included toolbar, and slots 2
        // to 16 the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Declares that the view in slot 0 includes renter_toolbar under the tag "renter_toolbar",
        // and that its binding goes into slot 1.
        sIncludes.setIncludes(0, new String[]{"renter_toolbar"}, new int[]{1}, new int[]{R.layout.renter_toolbar});
        // Maps each view id to its slot; the constructor's casts depend on these numbers, for
        // example slot 8 holds the ImageView img_carImg.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bmapView, 2);
        sViewsWithIds.put(R.id.fab_right_location, 3);
        sViewsWithIds.put(R.id.orderstatus_coordinator, 4);
        sViewsWithIds.put(R.id.ll_bottom_lay, 5);
        sViewsWithIds.put(R.id.orderstatus_relative_arrow, 6);
        sViewsWithIds.put(R.id.orderstatus_img_arrow, 7);
        sViewsWithIds.put(R.id.img_carImg, 8);
        sViewsWithIds.put(R.id.orderstatus_text_info, 9);
        sViewsWithIds.put(R.id.orderstatus_text_contact, 10);
        sViewsWithIds.put(R.id.orderstatus_text_time, 11);
        sViewsWithIds.put(R.id.orderstatus_text_start, 12);
        sViewsWithIds.put(R.id.orderstatus_text_other, 13);
        sViewsWithIds.put(R.id.superSubmin, 14);
        sViewsWithIds.put(R.id.text_time_set, 15);
        sViewsWithIds.put(R.id.text_waitcar_time, 16);
    }

    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * -1 sets every bit, so the binding counts as pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityMealwaitingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 must match the IncludedLayouts size and cover the highest slot index, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityMealwaitingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the one observed local field, the toolbar binding, handled as field 0 in
        // onFieldChange; the slots are passed in parameter order, not slot order.
        super(bindingComponent, root, 1
                , (MapView) bindings[2]
                , (FloatingActionButton) bindings[3]
                , (ImageView) bindings[8]
                , (CardView) bindings[5]
                , (CoordinatorLayout) bindings[4]
                , (ImageView) bindings[7]
                , (RelativeLayout) bindings[6]
                , (SuperTextView) bindings[10]
                , (SuperTextView) bindings[9]
                , (SuperTextView) bindings[13]
                , (SuperTextView) bindings[12]
                , (SuperTextView) bindings[11]
                , (RenterToolbarBinding) bindings[1]
                , (SuperButton) bindings[14]
                , (SuperTextView) bindings[15]
                , (SuperTextView) bindings[16]
        );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding, so DataBindingUtil can find the binding from the
        // view later.
        setRootTag(root);
        // Marks every binding dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, leaving 0x4 as the only pending bit.
            mDirtyFlags = 0x4L;
        }
        // The included toolbar is invalidated as well, so a full rebind reaches it too.
        renterToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock; a pending rebind in the toolbar also counts as
            // pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (renterToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of the viewModule variable
        if (1 == variableId) {
            // A variable of any other type throws ClassCastException here instead of returning
            // false.
            setViewModule((MealWaitingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModule(@Nullable MealWaitingViewModel ViewModule) {
        // Neither sets a dirty bit nor requests a rebind, so no view is updated by this call.
        this.mViewModule = ViewModule;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the included binding so its observers follow the same
        // lifecycle.
        renterToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding registered through the constructor's field count of
        // 1.
        switch (localFieldId) {
            case 0:
                return onChangeRenterToolbar((RenterToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRenterToolbar(RenterToolbarBinding RenterToolbar, int fieldId) {
        // 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized (this) {
                // Setting bit 0x1 records the toolbar change; returning true tells the base class
                // a rebind is needed.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change arriving during binding sets
        // fresh flags for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work; the flags read above decide nothing else here.
        executeBindingsOn(renterToolbar);
    }
}
