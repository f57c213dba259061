/*
 * Creates the image preview binding from an inflated view tree. The static tables put the header
 * include in slot 1 and the image view in slot 2 of a three-slot array, and the constructor hands
 * both to the parent's fields. The view-model setter only stores the reference, and
 * executeBindings only clears the dirty flag, so nothing here writes to the views.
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
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsZoomableImageView;

/** Maps the views by id; the layout binds no expressions. */
public class SeelectricianrewardsImagePreviewFragmentBindingImpl extends SeelectricianrewardsImagePreviewFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 for the root, 1 for the included header and 2 for the image. The size
        // must equal the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"seelectricianrewards_header"}, new int[] {1}, new int[] {R.layout.seelectricianrewards_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
    }

    public SeelectricianrewardsImagePreviewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array returned here is cast by index in the private constructor, so the indices
        // there must follow the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SeelectricianrewardsImagePreviewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SeelectricianrewardsHeaderBinding) bindings[1]
            , (SEElectricianRewardsZoomableImageView) bindings[2]);
        setRootTag(root);
        // Narrows the all-ones initial flags to a single bit and schedules a first binding pass,
        // which does nothing but clear them.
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
            // Non-zero from construction until executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view-model id is handled and other ids return false; a value of the wrong type
        // fails the cast.
        if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((SEElectricianRewardsMainActivityViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMainActivityViewModel(@Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel) {
        // Stores the reference only; no rebind is requested and the header binding is not given
        // the value here.
        this.mMainActivityViewModel = mainActivityViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the constructor passed a local field count of 0, so no
        // change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no expression reads the view model.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll turns it into 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
