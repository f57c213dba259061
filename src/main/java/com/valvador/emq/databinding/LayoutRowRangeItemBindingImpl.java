/*
 * Binds one range-row layout: a LinearLayout root holding a title TextView and a divider, where
 * only the title takes a bound value. setRangeTitle or setVariable stores the string and sets a
 * dirty bit under the object lock, then requestRebind schedules executeBindings. executeBindings
 * takes and clears the bits in one locked step and pushes the title into txtRangeTitle;
 * invalidateAll forces the same path through a separate bit.
 */
package com.valvador.emq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvador.emq.BR;
import com.valvador.emq.R;

public class LayoutRowRangeItemBindingImpl extends LayoutRowRangeItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the divider is located by id, into slot 2 of the three-slot array; slots 0 and 1
        // have no id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rangeTitleDivider, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutRowRangeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRowRangeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on the root and title are cleared once mapped; the divider, found by id, is left
        // alone.
        this.mboundView0.setTag(null);
        this.txtRangeTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings sets the
        // title even when none was supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.rangeTitle == variableId) {
            setRangeTitle((String) variable);
        }
        else {
            // Unknown ids change nothing and yield false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRangeTitle(@Nullable String RangeTitle) {
        this.mRangeTitle = RangeTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rangeTitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String rangeTitle = mRangeTitle;
        // Mask 0x3 covers both bits: after setRangeTitle alone the flags are 0x1, and 0x1 & 0x3 =
        // 1, so the text is applied; after invalidateAll they are 0x2 and it is applied too.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRangeTitle, rangeTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rangeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
