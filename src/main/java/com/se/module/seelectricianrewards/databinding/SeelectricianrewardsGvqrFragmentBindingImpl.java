/*
 * Binds the seelectricianrewards_gvqr_fragment layout, in which the only dynamic part is the
 * included header binding. Its static tables assign every view a slot: the root is slot 0, the
 * header is slot 1, and the rest are found by id. The constructor casts those slots into the
 * fields in the order the base constructor expects. A rebind clears the dirty mask and runs the
 * header's pending bindings. The view model is stored for the getter, and no expression here reads
 * it.
 */
package com.se.module.seelectricianrewards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;

public class SeelectricianrewardsGvqrFragmentBindingImpl extends SeelectricianrewardsGvqrFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root, 1 is the included header, and 2 to 13 are views located
        // by their android id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The header is included under the root in slot 0 and is bound to slot 1 with its layout
        // resource.
        sIncludes.setIncludes(0, 
            new String[] {"seelectricianrewards_header"},
            new int[] {1},
            new int[] {R.layout.seelectricianrewards_header});
        // Each id is mapped to the slot that the constructor's cast reads. For example,
        // contraint_done goes to slot 12, which becomes the first constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seelectricianrewardsTextview15, 2);
        sViewsWithIds.put(R.id.seelectricianrewardsTextview16, 3);
        sViewsWithIds.put(R.id.seelectricianrewardsConstraintlayout, 4);
        sViewsWithIds.put(R.id.seelectricianrewardsTextview19, 5);
        sViewsWithIds.put(R.id.frameLayout, 6);
        sViewsWithIds.put(R.id.seelectricianrewardsImageview, 7);
        sViewsWithIds.put(R.id.seelectricianrewardsImageview1, 8);
        sViewsWithIds.put(R.id.seelectricianrewardsTextview20, 9);
        sViewsWithIds.put(R.id.seelectricianrewardsTextview17, 10);
        sViewsWithIds.put(R.id.seelectricianrewardsTextview18, 11);
        sViewsWithIds.put(R.id.contraint_done, 12);
        sViewsWithIds.put(R.id.seelectricianrewardsTextview14, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SeelectricianrewardsGvqrFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsGvqrFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field; id 0 is the header binding, as onFieldChange handles it.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[6]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Registering the header as a contained binding lets its changes reach onFieldChange under
        // id 0.
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag keeps a later bind call from treating this view as unbound.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit; any nonzero mask makes hasPendingBindings report
                // pending work.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so a full refresh also rebinds its views.
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, then the header's; either one pending means this
            // binding is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only mainActivityViewModel is accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainActivityViewModel(@Nullable com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        // Only stores the reference for getMainActivityViewModel; it sets no dirty bit and
        // schedules no rebind.
        this.mMainActivityViewModel = MainActivityViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The header receives the same owner so that any LiveData it observes follows this
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding LayoutHeader, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and asks for a rebind; other field ids
        // are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression here depends on any bit, so the mask is simply reset and no bit is
            // read.
            mDirtyFlags = 0;
        }
        // The header binding is run so that its pending work is done in the same pass.
        executeBindingsOn(layoutHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): mainActivityViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
