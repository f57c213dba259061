/*
 * Binds the filter-by-topic row layout. A static table places the row's two child view ids into
 * slots of the array that mapBindings fills from the root, and the constructor hands those views
 * to the superclass and schedules a first rebind. One long field of dirty flags is shared by
 * invalidateAll, hasPendingBindings and executeBindings under the object's lock. executeBindings
 * only clears the flags and writes nothing to the views.
 */
package com.se.module.seelectricianlearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.seelectricianlearning.BR;
import com.se.module.seelectricianlearning.R;
import com.se.module.seelectricianlearning.learning.models.FilterByTopicModel;

public class SeelectricianlearningFilterByTopicRowItemBindingImpl extends SeelectricianlearningFilterByTopicRowItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the two child ids take slots 1 and 2, which is why mapBindings
        // below asks for 3 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topicNamesTv, 1);
        sViewsWithIds.put(R.id.checkIv, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SeelectricianlearningFilterByTopicRowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SeelectricianlearningFilterByTopicRowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is cast and its tag cleared after mapping; setRootTag then links this binding
        // to the root view so it can be looked up from that view later.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, the whole-layout entry in the mapping below, replacing the
                // all-ones start value; requestRebind then schedules a pass.
                mDirtyFlags = 0x2L;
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
        // Only the model id is accepted; any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (BR.filterByTopicModel == variableId) {
            setFilterByTopicModel((com.se.module.seelectricianlearning.learning.models.FilterByTopicModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterByTopicModel(@Nullable FilterByTopicModel FilterByTopicModel) {
        // Stores the reference only: no dirty flag is set and no rebind is requested by this call.
        this.mFilterByTopicModel = FilterByTopicModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        flag 0 (0x1L): filterByTopicModel
        flag 1 (0x2L): null
    flag mapping end*/
}
