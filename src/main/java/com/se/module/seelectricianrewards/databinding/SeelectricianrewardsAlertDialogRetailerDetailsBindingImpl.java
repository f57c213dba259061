/*
 * Concrete retailer-details binding. A static table gives each of the thirteen view ids a slot
 * from 1 to 13. mapBindings fills a fourteen-slot array whose slot 0 is the root, and the private
 * constructor hands the slots to the superclass fields. Setting the view model only stores it, and
 * executeBindings only clears mDirtyFlags, so no view is written from the variable. mDirtyFlags is
 * read and written under synchronized(this).
 */
package com.se.module.seelectricianrewards.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

public class SeelectricianrewardsAlertDialogRetailerDetailsBindingImpl extends SeelectricianrewardsAlertDialogRetailerDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Slot numbers must match the indexes cast in the private constructor; for example,
        // btn_add maps to 13 and bindings[13] becomes btnAdd.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_screen_title, 1);
        sViewsWithIds.put(R.id.et_retailer_name, 2);
        sViewsWithIds.put(R.id.constraint_retailer_error, 3);
        sViewsWithIds.put(R.id.img_info, 4);
        sViewsWithIds.put(R.id.tv_retailer_empty_msg, 5);
        sViewsWithIds.put(R.id.constraint_mobile, 6);
        sViewsWithIds.put(R.id.et_country_code, 7);
        sViewsWithIds.put(R.id.et_mobile_number, 8);
        sViewsWithIds.put(R.id.constraint_mobile_error, 9);
        sViewsWithIds.put(R.id.img_mobile_info, 10);
        sViewsWithIds.put(R.id.tv_mobile_empty_msg, 11);
        sViewsWithIds.put(R.id.btn_cancel, 12);
        sViewsWithIds.put(R.id.btn_add, 13);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public SeelectricianrewardsAlertDialogRetailerDetailsBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 14 is the root slot plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsAlertDialogRetailerDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, consistent with onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[12]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[3]
            , (AppCompatTextView) bindings[7]
            , (AppCompatEditText) bindings[8]
            , (EditText) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which leads to executeBindings clearing
        // the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright rather than OR-ing it in, so any earlier flag bits are
                // replaced.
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
        // Only the mainActivityViewModel id is accepted; any other id returns false, and a value
        // of the wrong type fails the cast.
        if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((SEElectricianRewardsMainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainActivityViewModel(@Nullable SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        // No dirty flag is set and no rebind is requested, so changing the view model leaves the
        // views as they are.
        this.mMainActivityViewModel = MainActivityViewModel;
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
    /**
     * The all-ones start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
