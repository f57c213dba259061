/*
 * Creates the binding for the single-list QR code category layout from an inflated tree: one view
 * found by id goes into slot 1 of a two-slot array and is passed to the parent's RecyclerView
 * field. The constructor tags the root and schedules a first pass. Setting the view model only
 * stores it, and each pass only clears the dirty flag.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

/** Maps the views by id; the layout binds no expressions. */
public class SeelectricianrewardsUploadQrCodeCategoryOneBindingImpl extends SeelectricianrewardsUploadQrCodeCategoryOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no child bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list view lands in slot 1, the one that the private constructor casts to
        // RecyclerView.
        sViewsWithIds.put(R.id.rv_qr_code_list, 1);
    }

    public SeelectricianrewardsUploadQrCodeCategoryOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 for the root and slot 1 for the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SeelectricianrewardsUploadQrCodeCategoryOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]);
        setRootTag(root);
        // Replaces the all-ones initial flags with a single bit and schedules the first pass.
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
            // True from construction until the first pass has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view-model id is handled; other ids return false, and a value of the wrong type
        // fails the cast.
        if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((SEElectricianRewardsMainActivityViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMainActivityViewModel(@Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel) {
        // Only the reference is kept, and no rebind is requested.
        this.mMainActivityViewModel = mainActivityViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the local field count was 0, so no change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout binds no expressions, so the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all 64 bits set until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
