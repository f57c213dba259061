/*
 * Builds the binding for the new home page fragment layout from an inflated view tree. The static
 * tables tell mapBindings which views to collect by id and which four layouts are included. The
 * private constructor casts the collected slots into the parent's fields. Setting the view model
 * or the lifecycle owner passes it on to the header, invoice and rewards bindings. A dirty flag
 * records whether a binding pass is pending, and each pass here only clears it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

/** Maps the views by id; the layout binds no expressions of its own, its included layouts get the view model. */
public class SeelectricianrewardsHomePageFragmentNewBindingImpl extends SeelectricianrewardsHomePageFragmentNewBinding {

    /**
     * Four layouts are included directly under the root, which is slot 0, and their bindings land
     * in slots 3 to 6. The 8 is the slot count and must match the size passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with these ids fill slots 1, 2 and 7, the slots that neither the root nor the includes
     * take.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"seelectricianrewards_header", "seelectricianrewards_upload_invoice_layout_new", "seelectricianrewards_rewards_layout_new", "seelectricianrewards_no_internet_layout"}, new int[] {3, 4, 5, 6}, new int[] {R.layout.seelectricianrewards_header, R.layout.seelectricianrewards_upload_invoice_layout_new, R.layout.seelectricianrewards_rewards_layout_new, R.layout.seelectricianrewards_no_internet_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_green_background, 1);
        sViewsWithIds.put(R.id.constraint_parent_layout, 2);
        sViewsWithIds.put(R.id.ns_root_scroll, 7);
    }

    public SeelectricianrewardsHomePageFragmentNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once and returns the slot array that the private constructor casts
        // by index, so every index there must agree with the two tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SeelectricianrewardsHomePageFragmentNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (SeelectricianrewardsHeaderBinding) bindings[3]
            , (SeelectricianrewardsUploadInvoiceLayoutNewBinding) bindings[4]
            , (SeelectricianrewardsRewardsLayoutNewBinding) bindings[5]
            , (SeelectricianrewardsNoInternetLayoutBinding) bindings[6]
            , (NestedScrollView) bindings[7]);
        setRootTag(root);
        // The field initializer has already set every dirty bit; invalidateAll narrows that to one
        // bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations before
        // the pass lead to a single pass.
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
        // Only the view-model id is handled and every other id returns false; a value of another
        // type fails the cast with a ClassCastException.
        if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((SEElectricianRewardsMainActivityViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMainActivityViewModel(@Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel) {
        this.mMainActivityViewModel = mainActivityViewModel;
        // The included layouts bind the view model's values (as a generated binding passes them on).
        layoutHeader.setMainActivityViewModel(mainActivityViewModel);
        layoutInvoice.setMainActivityViewModel(mainActivityViewModel);
        layoutRewards.setMainActivityViewModel(mainActivityViewModel);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The parent records the owner for this binding, and then each of the three included
        // bindings gets the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        layoutInvoice.setLifecycleOwner(lifecycleOwner);
        layoutRewards.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero local fields, so no observed change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This layout binds nothing, so a pass only clears the flags, and afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all 64 bits set, and the constructor's invalidateAll then replaces it with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
