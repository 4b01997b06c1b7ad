/*
 * Binds the container layout. mapBindings collects the root and four id views, and the private
 * constructor casts them to FrameLayout, BounceLoadingView, MagicIndicator and SwipeLoadDataLayout
 * for the base class. Afterwards the binding only tracks, through mDirtyFlags and under its own
 * lock, whether a pass is owed.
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
 * Binds R.layout.container. Slot 0 of the bindings array is the root and slots 1 to 4 are the
 * views with ids listed in the static block. This layout has no variables and no observed fields,
 * so a binding pass only clears the dirty flags.
 */
public class ContainerBindingImpl extends ContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot given here is the index the constructor reads: content is bindings[1] and
        // swipeLoad is bindings[4].
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.loadingView, 2);
        sViewsWithIds.put(R.id.magic_indicator3, 3);
        sViewsWithIds.put(R.id.swipeLoad, 4);
    }

    @NonNull
    private final View mboundView0;

    public ContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length: root slot 0 plus the four id slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, as nothing in this layout is observed. The cast order must match the
        // super call's parameters, or a view either ends up in the wrong field or the cast fails.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (com.velderel.jiaan.ui.following.view.BounceLoadingView) bindings[2]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
                , (com.ganxin.library.SwipeLoadDataLayout) bindings[4]
        );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing share one lock with invalidateAll, so no dirty bit set in between is
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
