/*
 * Ties the fragment_picture layout to this binding. The public constructor has mapBindings fill a
 * seven-slot array from the root's view tree. The private constructor casts those slots into the
 * superclass's typed view fields, attaches the binding to the root and marks everything dirty.
 * setVariable routes variable id 1 to setViewModule, and executeBindings takes and resets the
 * dirty flags under the object's lock.
 */
package com.velderel.jiaan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.velderel.jiaan.R;

/**
 * Binds R.layout.fragment_picture. Slot 0 of the bindings array is the root and slots 1 to 6 are the
 * views with ids listed in the static block. The view model is only stored; the layout binds no
 * expressions, so a binding pass only clears the dirty flags.
 */
public class FragmentPictureBindingImpl extends FragmentPictureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_choose, 1);
        sViewsWithIds.put(R.id.recycler_view_choose, 2);
        sViewsWithIds.put(R.id.recycler_view_must, 3);
        sViewsWithIds.put(R.id.superSubmin, 4);
        sViewsWithIds.put(R.id.text_choose_num, 5);
        sViewsWithIds.put(R.id.text_must_num, 6);
    }

    @NonNull
    private final View mboundView0;

    public FragmentPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null, so no included layouts are mapped; the seven slots are the root plus
        // the six ids of the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.support.v7.widget.RecyclerView) bindings[2]
                , (android.support.v7.widget.RecyclerView) bindings[3]
                , (com.allen.library.SuperButton) bindings[4]
                , (com.allen.library.SuperTextView) bindings[5]
                , (com.allen.library.SuperTextView) bindings[6]
        );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can later be found from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, so hasPendingBindings stays true until
            // executeBindings runs.
            mDirtyFlags = 0x2L;
        }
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
        // 1 is the id of the viewModule variable
        if (1 == variableId) {
            setViewModule((com.velderel.jiaan.ui.overt_meal.picture.PictureViewModel) variable);
        } else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModule(@Nullable com.velderel.jiaan.ui.overt_meal.picture.PictureViewModel ViewModule) {
        this.mViewModule = ViewModule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under one lock means a flag set by another thread after
        // the copy is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Field initialisers run after the super constructor, so invalidateAll in the constructor then
     * replaces this value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
