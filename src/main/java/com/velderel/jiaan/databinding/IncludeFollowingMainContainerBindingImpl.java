/*
 * Binds the layout whose binding FragmentFollowingBinding keeps as includeMainContainer. Three
 * image views, a content frame and a magic indicator are located once and passed to the base
 * class, and the rest of the class only keeps the dirty-flag word current.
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
 * Binds R.layout.include_following_main_container. Slot 0 of the bindings array is the root and slots 1 to 5 are the
 * views with ids listed in the static block. This layout has no variables and no observed fields,
 * so a binding pass only clears the dirty flags.
 */
public class IncludeFollowingMainContainerBindingImpl extends IncludeFollowingMainContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The three container images take slots 1 to 3 in this order (personal, safe, service) and
        // are all cast to ImageView. A mix-up in this table would therefore wire the wrong image
        // silently rather than fail.
        sViewsWithIds.put(R.id.container_img_personal, 1);
        sViewsWithIds.put(R.id.container_img_safe, 2);
        sViewsWithIds.put(R.id.container_img_service, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.magic_indicator, 5);
    }

    @NonNull
    private final View mboundView0;

    public IncludeFollowingMainContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: the root plus five id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IncludeFollowingMainContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing observable is registered, hence the 0.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[4]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
        );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, once all views and the root tag are in place.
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
        // Any variable id is accepted and ignored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen under the same lock that invalidateAll takes, so a bit set
        // meanwhile is not dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
