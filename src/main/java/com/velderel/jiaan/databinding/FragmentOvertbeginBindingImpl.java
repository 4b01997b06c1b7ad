/*
 * Binds the overtbegin fragment layout. The constructor lets mapBindings walk the inflated tree
 * once into a ten-slot array, then casts each slot into the parent binding's typed view fields.
 * The included toolbar binding is the only observed local field; a change in it sets bit 0x1
 * through onFieldChange. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to that toolbar binding, so the two refresh together. After its initial value,
 * mDirtyFlags is only read or written under the instance lock, so a flag raised by a change
 * callback is not lost while executeBindings swaps the flags out.
 */
package com.velderel.jiaan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentOvertbeginBindingImpl extends FragmentOvertbeginBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 10 must equal the count passed to mapBindings in the public constructor. Index
        // 0 is the root, and its include tagged begin_toolbar is stored in slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"begin_toolbar"},
            new int[] {1},
            new int[] {com.velderel.jiaan.R.layout.begin_toolbar});
        // Each id maps to a slot from 2 to 9; for example the view with id fab_right_location is
        // stored at slot 6 and reaches the parent as its FloatingActionButton for the right
        // location.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velderel.jiaan.R.id.bmapView, 2);
        sViewsWithIds.put(com.velderel.jiaan.R.id.text_waitcar_time, 3);
        sViewsWithIds.put(com.velderel.jiaan.R.id.overt_bottom_icon, 4);
        sViewsWithIds.put(com.velderel.jiaan.R.id.fab_containerRight, 5);
        sViewsWithIds.put(com.velderel.jiaan.R.id.fab_right_location, 6);
        sViewsWithIds.put(com.velderel.jiaan.R.id.fab_containerLeft, 7);
        sViewsWithIds.put(com.velderel.jiaan.R.id.fab_left_question, 8);
        sViewsWithIds.put(com.velderel.jiaan.R.id.ll_bottom_lay, 9);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    /**
     * mapBindings scans root once and returns the slot array that the private constructor reads by
     * index.
     */
    public FragmentOvertbeginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOvertbeginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields, here the toolbar binding at local id 0.
        // The casts follow the slot indices set above, so an index changed there must change here
        // too.
        super(bindingComponent, root, 1
            , (com.velderel.jiaan.databinding.BeginToolbarBinding) bindings[1]
            , (com.amap.api.maps.MapView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.support.design.widget.FloatingActionButton) bindings[8]
            , (android.support.design.widget.FloatingActionButton) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.allen.library.SuperTextView) bindings[3]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the tag the layout put on the root view; setRootTag then ties the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the flags non-zero so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a 0x1 already set by a toolbar change is replaced by
                // 0x4, which still leaves the flags non-zero.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated as well; requestRebind then schedules the pass that calls
        // executeBindings.
        beginToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because executeBindings is what runs
        // it.
        if (beginToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and an object of another type throws ClassCastException
        // at the cast. Any other id stores nothing and returns false.
        if (1 == variableId) {
            setViewModule((com.velderel.jiaan.ui.overt_meal.begin.OvertBeginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModule(@Nullable com.velderel.jiaan.ui.overt_meal.begin.OvertBeginViewModel ViewModule) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, so no view is
        // refreshed by this call.
        this.mViewModule = ViewModule;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        beginToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding; any other id returns false, meaning no
                // rebind is needed.
                return onChangeBeginToolbar((com.velderel.jiaan.databinding.BeginToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeginToolbar(com.velderel.jiaan.databinding.BeginToolbarBinding BeginToolbar, int fieldId) {
        // ORing 0x1 keeps bits already set, and returning true tells the caller the change needs a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a change flagged during this pass
            // stays set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(beginToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
