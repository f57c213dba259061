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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

/** Maps the views by id; the layout binds no expressions. */
public class SeelectricianrewardsHomePageFragmentNewBindingImpl extends SeelectricianrewardsHomePageFragmentNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_green_background, 1);
        sViewsWithIds.put(R.id.constraint_parent_layout, 2);
        sViewsWithIds.put(R.id.layout_header, 3);
        sViewsWithIds.put(R.id.layout_invoice, 4);
        sViewsWithIds.put(R.id.layout_rewards, 5);
        sViewsWithIds.put(R.id.no_internet_layout, 6);
        sViewsWithIds.put(R.id.ns_root_scroll, 7);
    }

    public SeelectricianrewardsHomePageFragmentNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SeelectricianrewardsHomePageFragmentNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , bindings[3] != null ? SeelectricianrewardsHeaderBinding.bind((View) bindings[3]) : null
            , bindings[4] != null ? SeelectricianrewardsUploadInvoiceLayoutNewBinding.bind((View) bindings[4]) : null
            , bindings[5] != null ? SeelectricianrewardsRewardsLayoutNewBinding.bind((View) bindings[5]) : null
            , bindings[6] != null ? SeelectricianrewardsNoInternetLayoutBinding.bind((View) bindings[6]) : null
            , (NestedScrollView) bindings[7]);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((SEElectricianRewardsMainActivityViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMainActivityViewModel(@Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel) {
        this.mMainActivityViewModel = mainActivityViewModel;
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
