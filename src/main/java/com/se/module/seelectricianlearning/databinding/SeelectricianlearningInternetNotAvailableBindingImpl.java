/*
 * Implements the no-internet holder: a static table places six child ids at slots 1 to 6,
 * mapBindings fills a seven-slot array from the root, and the constructor passes those views to
 * the superclass. No variables or observable fields exist, so binding has nothing to write;
 * executeBindings only clears the single dirty flag that invalidateAll sets, both under the object
 * lock.
 */
package com.se.module.seelectricianlearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.seelectricianlearning.R;

public class SeelectricianlearningInternetNotAvailableBindingImpl extends SeelectricianlearningInternetNotAvailableBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraint_blank_screen, 1);
        sViewsWithIds.put(R.id.constraint_no_internet_layout, 2);
        sViewsWithIds.put(R.id.img_no_internet, 3);
        sViewsWithIds.put(R.id.tv_no_internet, 4);
        sViewsWithIds.put(R.id.tv_internet_msg, 5);
        sViewsWithIds.put(R.id.tv_retry, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SeelectricianlearningInternetNotAvailableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SeelectricianlearningInternetNotAvailableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (tv_internet_msg) is passed before slot 4 (tv_no_internet) to match the
        // superclass parameter order; swapping them would bind each text field to the other view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with flag 0 and requests a rebind, so the first
        // binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change is ever reported as relevant.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
