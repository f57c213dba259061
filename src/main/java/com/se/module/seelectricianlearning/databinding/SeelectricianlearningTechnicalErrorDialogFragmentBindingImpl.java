/*
 * Concrete binding for the technical-error dialog layout, which binds no expressions, so it only
 * maps views to fields and keeps the bookkeeping ViewDataBinding expects. mDirtyFlags has the
 * single bit 0x1, set by invalidateAll; executeBindings just clears it because there is no view
 * state to compute.
 */
package com.se.module.seelectricianlearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianlearning.R;

public class SeelectricianlearningTechnicalErrorDialogFragmentBindingImpl extends SeelectricianlearningTechnicalErrorDialogFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the four child views get fixed slots 1 to 4 and the root card takes
        // slot 0.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.technicalErrorIcon, 1);
        sViewsWithIds.put(R.id.technicalErrorTv, 2);
        sViewsWithIds.put(R.id.technicalErrorInfoTv, 3);
        sViewsWithIds.put(R.id.okTv, 4);
    }
    // variables
    private long mDirtyFlags = -1L;

    public SeelectricianlearningTechnicalErrorDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SeelectricianlearningTechnicalErrorDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange returns false for
        // every slot.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.dialogParentCardView.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit so a first pass runs and clears it.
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
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is what makes hasPendingBindings report false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
