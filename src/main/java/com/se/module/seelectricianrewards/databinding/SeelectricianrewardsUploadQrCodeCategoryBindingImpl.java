/*
 * Creates the binding for the QR code category layout, which has no included layouts and five
 * views looked up by id. Those views go into slots 1 to 5 of a six-slot array, and the constructor
 * casts each slot to the type that the parent constructor expects before it schedules a first
 * binding pass. Setting the view model only stores it, and each pass only clears the dirty flag.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

/** Maps the views by id; the layout binds no expressions. */
public class SeelectricianrewardsUploadQrCodeCategoryBindingImpl extends SeelectricianrewardsUploadQrCodeCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings creates no child bindings here.
        sIncludes = null;
        // Each id maps to a fixed slot; slot 3 is cast to a plain View and slot 5 to an
        // AppCompatTextView, so changing a view's type in the layout needs the matching cast
        // changed too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_qr_code_Layout, 1);
        sViewsWithIds.put(R.id.constraint_scan_qr, 2);
        sViewsWithIds.put(R.id.qr_code_divider, 3);
        sViewsWithIds.put(R.id.rv_qr_code_list, 4);
        sViewsWithIds.put(R.id.tv_qr_code_products, 5);
    }

    public SeelectricianrewardsUploadQrCodeCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 covers slot 0 for the root plus the five id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SeelectricianrewardsUploadQrCodeCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (View) bindings[3]
            , (RecyclerView) bindings[4]
            , (AppCompatTextView) bindings[5]);
        setRootTag(root);
        // The field initializer set every flag bit, and this call narrows them to one and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has cleared the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view-model id is accepted; any other id returns false, and an object of another
        // type fails the cast.
        if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((SEElectricianRewardsMainActivityViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMainActivityViewModel(@Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel) {
        // Stores the reference without requesting a rebind, since no binding pass reads it.
        this.mMainActivityViewModel = mainActivityViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass has nothing to set on the views, so it only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set at first; invalidateAll in the constructor lowers this to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
