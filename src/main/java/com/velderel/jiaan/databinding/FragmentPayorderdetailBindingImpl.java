/*
 * Fills the pay order detail binding from the inflated tree. mapBindings walks the layout once
 * into a fifteen-slot array, and the constructor casts each slot into the parent's view fields.
 * The root RelativeLayout and a CardView are reached by layout tag rather than by id and are kept
 * privately. The included taocanInfo binding is the single observed local field; a change in it
 * sets bit 0x1, and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all
 * pass through to it. mDirtyFlags is only touched under the instance lock after its initial value,
 * so flags raised by a change callback survive the swap in executeBindings.
 */
package com.velderel.jiaan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentPayorderdetailBindingImpl extends FragmentPayorderdetailBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 15 slots must equal the count given to mapBindings: 0 and 1 hold the root and the
        // CardView, 2 holds the include, and 3 to 14 hold the views with ids.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        // The include sits inside slot 1, the CardView, rather than the root, and its binding
        // lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"include_taocaninfo"},
            new int[] {2},
            new int[] {com.velderel.jiaan.R.layout.include_taocaninfo});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, superSubmin maps to slot 14, which the private constructor passes as the
        // SuperButton argument.
        sViewsWithIds.put(com.velderel.jiaan.R.id.twinklingRefreshLayout, 3);
        sViewsWithIds.put(com.velderel.jiaan.R.id.img_thumbnail, 4);
        sViewsWithIds.put(com.velderel.jiaan.R.id.text_number, 5);
        sViewsWithIds.put(com.velderel.jiaan.R.id.text_orderTime, 6);
        sViewsWithIds.put(com.velderel.jiaan.R.id.text_orderContent, 7);
        sViewsWithIds.put(com.velderel.jiaan.R.id.text_orderDetail, 8);
        sViewsWithIds.put(com.velderel.jiaan.R.id.expand, 9);
        sViewsWithIds.put(com.velderel.jiaan.R.id.sticky_layout, 10);
        sViewsWithIds.put(com.velderel.jiaan.R.id.recyclerView_totalCost, 11);
        sViewsWithIds.put(com.velderel.jiaan.R.id.recyclerView_otherCost, 12);
        sViewsWithIds.put(com.velderel.jiaan.R.id.text_orderAllCost, 13);
        sViewsWithIds.put(com.velderel.jiaan.R.id.superSubmin, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.CardView mboundView1;

    public FragmentPayorderdetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentPayorderdetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order; for example expand
        // comes from slot 9 and twinklingRefreshLayout from slot 3.
        super(bindingComponent, root, 1
            , (com.velderel.jiaan.ui.overt_meal.revert.ExpandLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (com.donkingliang.groupedadapter.widget.StickyHeaderLayout) bindings[10]
            , (com.allen.library.SuperButton) bindings[14]
            , (com.velderel.jiaan.databinding.IncludeTaocaninfoBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.allen.library.SuperTextView) bindings[13]
            , (com.allen.library.SuperTextView) bindings[7]
            , (com.allen.library.SuperTextView) bindings[8]
            , (com.allen.library.SuperTextView) bindings[6]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Both tagged containers have their layout tags cleared before setRootTag ties the root to
        // this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // taocanInfo was already set by the parent constructor, which is why invalidateAll can
        // forward to it here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4, so a pending 0x1 from a taocanInfo change is
                // dropped while the flags stay non-zero.
                mDirtyFlags = 0x4L;
        }
        // requestRebind after this call schedules the pass that calls executeBindings for both
        // bindings.
        taocanInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in taocanInfo counts as pending here, since executeBindings runs it.
        if (taocanInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and a value of the wrong type throws ClassCastException.
        // Other ids return false and store nothing.
        if (1 == variableId) {
            setViewModule((com.velderel.jiaan.ui.overt_meal.revert.PayOrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModule(@Nullable com.velderel.jiaan.ui.overt_meal.revert.PayOrderDetailViewModel ViewModule) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mViewModule = ViewModule;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes the same lifecycle.
        taocanInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is taocanInfo; other ids return false, so no rebind follows.
                return onChangeTaocanInfo((com.velderel.jiaan.databinding.IncludeTaocaninfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTaocanInfo(com.velderel.jiaan.databinding.IncludeTaocaninfoBinding TaocanInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // ORing 0x1 keeps other set bits, and the true return tells the caller a
                    // rebind is needed.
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
            // Reading and clearing in one locked step keeps a change flagged during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(taocanInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
