/*
 * Implements the earn-point dialog binding: it locates the nine views once, and on each binding
 * pass it copies the earned-point string from the navigation host view model's LiveData into
 * pointValueTv. Setters and the LiveData observer OR bits into mDirtyFlags under the instance lock
 * and then ask for a rebind. executeBindings takes and clears those bits, re-registers the
 * observer on whatever LiveData the view model now returns, and writes the text. Bit 0x1 marks a
 * LiveData change, 0x4 a new navigation host view model and 0x8 a full invalidation.
 */
package com.se.module.seelectricianlearning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianlearning.BR;
import com.se.module.seelectricianlearning.R;

public class SeelectricianlearningEarnPointDialogFragmentBindingImpl extends SeelectricianlearningEarnPointDialogFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root and slot 1 is
        // pointValueTv, which is not listed here because it is found by its tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogParentCardView, 2);
        sViewsWithIds.put(R.id.rewardIv, 3);
        sViewsWithIds.put(R.id.congratulationsTv, 4);
        sViewsWithIds.put(R.id.earnPointCl, 5);
        sViewsWithIds.put(R.id.youHaveEarnedTv, 6);
        sViewsWithIds.put(R.id.pointsTv, 7);
        sViewsWithIds.put(R.id.okTv, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SeelectricianlearningEarnPointDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SeelectricianlearningEarnPointDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, id 0, for the earned-point LiveData. The slots are
        // cast in the parent constructor's parameter order, so slot 1 lands in pointValueTv.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tags on the two views found by tag. setRootTag then records this
        // binding on the root so DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        this.pointValueTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of ORing it drops the earlier bits, because a full pass
                // covers them. The pass mask is 0xd = 0x1 | 0x4 | 0x8, so this bit alone makes
                // executeBindings read the value and set the text.
                mDirtyFlags = 0x8L;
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
        // Returns false for ids this layout does not declare, so a generic caller can tell the
        // variable was ignored.
        if (BR.earnPointDialogViewModel == variableId) {
            setEarnPointDialogViewModel((com.se.module.seelectricianlearning.learning.viewmodel.EarnPointDialogViewModel) variable);
        }
        else if (BR.navigationHostViewModel == variableId) {
            setNavigationHostViewModel((com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference, with no dirty bit and no rebind, because executeBindings never
     * reads this variable.
     */
    public void setEarnPointDialogViewModel(@Nullable com.se.module.seelectricianlearning.learning.viewmodel.EarnPointDialogViewModel EarnPointDialogViewModel) {
        this.mEarnPointDialogViewModel = EarnPointDialogViewModel;
    }

    public void setNavigationHostViewModel(@Nullable com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel NavigationHostViewModel) {
        this.mNavigationHostViewModel = NavigationHostViewModel;
        synchronized(this) {
            // The bit is set before requestRebind so that the scheduled pass sees it;
            // notifyPropertyChanged informs listeners registered on this binding itself.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.navigationHostViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationHostViewModelEarnedPointLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationHostViewModelEarnedPointLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> NavigationHostViewModelEarnedPointLiveData, int fieldId) {
        // The LiveData observer reports every change as BR._all. Returning true makes the base
        // class request a rebind, and any other id is ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes that arrive during the pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel navigationHostViewModel = mNavigationHostViewModel;
        java.lang.String navigationHostViewModelEarnedPointLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> navigationHostViewModelEarnedPointLiveData = null;

        if ((dirtyFlags & 0xdL) != 0) {



                if (navigationHostViewModel != null) {
                    // read navigationHostViewModel.earnedPointLiveData
                    navigationHostViewModelEarnedPointLiveData = navigationHostViewModel.getEarnedPointLiveData();
                }
                // Runs even when the LiveData is null, which drops the observer on the previous
                // instance; otherwise observation moves to the current instance.
                updateLiveDataRegistration(0, navigationHostViewModelEarnedPointLiveData);


                if (navigationHostViewModelEarnedPointLiveData != null) {
                    // read navigationHostViewModel.earnedPointLiveData.getValue()
                    navigationHostViewModelEarnedPointLiveDataGetValue = navigationHostViewModelEarnedPointLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null view model, LiveData or value leaves the string null, and that null is what
            // reaches setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointValueTv, navigationHostViewModelEarnedPointLiveDataGetValue);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
