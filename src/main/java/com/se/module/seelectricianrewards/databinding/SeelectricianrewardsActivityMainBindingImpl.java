/*
 * Concrete binding for the main activity layout. It has no variables of its own; its work is
 * keeping the header and no-internet bindings in step with it. The static tables tell mapBindings
 * where each view lands in a four-slot array, and the constructor hands those slots to the parent
 * class. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to
 * both children. mDirtyFlags starts with every bit set and is changed only under this object's
 * lock.
 */
package com.se.module.seelectricianrewards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;

public class SeelectricianrewardsActivityMainBindingImpl extends SeelectricianrewardsActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has four slots: 0 is the root ConstraintLayout, 1 and 2 are the included
        // layouts, and 3 is the fragment container. setIncludes(0, ...) marks both includes as
        // children of the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"seelectricianrewards_header", "seelectricianrewards_no_internet_layout"},
            new int[] {1, 2},
            new int[] {R.layout.seelectricianrewards_header,
                R.layout.seelectricianrewards_no_internet_layout});
        // Views found by id rather than by include go here; the fragment container's id maps to
        // slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seelectricianrewardsFragmentContainerView, 3);
    }

    public SeelectricianrewardsActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: field id 0 is the header binding and field id 1 is the
        // no-internet binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding) bindings[1]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            );
        // The root's layout tag is cleared once it is mapped, and setRootTag then stores this
        // binding on the root view.
        this.constraintParentLayout.setTag(null);
        setContainedBinding(this.layoutHeader);
        setContainedBinding(this.noInternetLayout);
        setRootTag(root);
        // Marks everything dirty as the last step, so the first frame runs executeBindings for
        // this binding and for both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the whole-binding bit. The child bits 0x1 and 0x2 stay clear
                // because each child is invalidated on its own just below.
                mDirtyFlags = 0x4L;
        }
        layoutHeader.invalidateAll();
        noInternetLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored, and the method returns true for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both children receive the same owner as the parent, so any lifecycle-aware observation
        // inside them follows this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        noInternetLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding) object, fieldId);
            case 1 :
                return onChangeNoInternetLayout((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding LayoutHeader, int fieldId) {
        // Only a change of the child as a whole (BR._all) sets bit 0x1 and returns true, which
        // asks the base class to schedule a rebind. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoInternetLayout(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding NoInternetLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children run, so a change reported while they execute marks
        // the binding dirty again instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutHeader);
        executeBindingsOn(noInternetLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): noInternetLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
