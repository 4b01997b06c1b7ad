/*
 * Binds the following-screen layout: a RelativeLayout root holding a LinearLayout with the
 * include_following_main_container layout, plus an ImageView. The included binding is this
 * binding's only observable local field. Invalidation, pending checks, the lifecycle owner and
 * binding execution are therefore all passed down to it. The one variable it accepts is a
 * FollowingViewModel, stored through setViewModule.
 */
package com.velderel.jiaan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.velderel.jiaan.R;

public class FragmentFollowingBindingImpl extends FragmentFollowingBinding {

    /**
     * Sized to the four binding slots; each index records whether an include lives there.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include sits inside slot 1 (the LinearLayout), and its binding is stored in slot 2.
        sIncludes.setIncludes(1, new String[]{"include_following_main_container"}, new int[]{2}, new int[]{R.layout.include_following_main_container});
        // imgView has an id but no include, so it takes the remaining slot 3.
        sViewsWithIds.put(R.id.imgView, 3);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentFollowingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in total: 0 is the root RelativeLayout, 1 the LinearLayout, 2 the included
        // binding and 3 the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFollowingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observed slot, local field 0, which the included binding
        // uses.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (com.velderel.jiaan.databinding.IncludeFollowingMainContainerBinding) bindings[2]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4L marks a full rebind; 0x1L is kept for changes reported by the include.
            mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so one call refreshes both bindings.
        includeMainContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while its include still has work, even if its own flags are
        // clear.
        if (includeMainContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. For example, setVariable(1, vm) stores vm and returns
        // true, while setVariable(2, x) returns false so callers know the id was not handled.
        if (1 == variableId) {
            setViewModule((com.velderel.jiaan.ui.following.following_main.FollowingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModule(@Nullable com.velderel.jiaan.ui.following.following_main.FollowingViewModel ViewModule) {
        this.mViewModule = ViewModule;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so LiveData observed by the include follows this screen's
        // lifecycle.
        includeMainContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; any other id is ignored.
                return onChangeIncludeMainContainer((com.velderel.jiaan.databinding.IncludeFollowingMainContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeMainContainer(com.velderel.jiaan.databinding.IncludeFollowingMainContainerBinding IncludeMainContainer, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole include changed. The method sets 0x1L and returns true,
            // and ViewDataBinding then requests a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings as part of this pass, so the include is refreshed in
        // the same frame as its parent.
        executeBindingsOn(includeMainContainer);
    }

    /**
     * All bits set means pending from the start; the constructor's invalidateAll then narrows the
     * value to 0x4L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
