/*
 * Implements the confirmation dialog binding using a bit set of dirty flags. Bit 0x1 marks a
 * change in the view model's isSuccessLayoutShown ObservableBoolean, bit 0x2 a new view model, and
 * bit 0x4 a full invalidation. Setters and change callbacks only set bits and request a rebind.
 * executeBindings later takes and clears the bits, then toggles the two panels. confirmationCl is
 * shown while the success flag is false, and successCl while it is true, so exactly one of them is
 * visible after each pass.
 */
package com.se.module.seeasylabel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.se.module.seeasylabel.BR;
import com.se.module.seeasylabel.R;

public class SeeasylabelFragmentConfirmationDialogBindingImpl extends SeeasylabelFragmentConfirmationDialogBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 through 11 of the bindings array. Slots 0 to 2 are filled from
        // the tags the layout places on the root card and the two ConstraintLayouts, which have no
        // entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTv, 3);
        sViewsWithIds.put(R.id.confirmationTv, 4);
        sViewsWithIds.put(R.id.infoTv, 5);
        sViewsWithIds.put(R.id.noteTv, 6);
        sViewsWithIds.put(R.id.cancelTv, 7);
        sViewsWithIds.put(R.id.confirmTv, 8);
        sViewsWithIds.put(R.id.notificationOkTv, 9);
        sViewsWithIds.put(R.id.successfullyDeletedTv, 10);
        sViewsWithIds.put(R.id.okTv, 11);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public SeeasylabelFragmentConfirmationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: root, two tagged panels, and nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SeeasylabelFragmentConfirmationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields watched; index 0 is isSuccessLayoutShown,
        // matched by onFieldChange and updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags mapBindings used, so they do not linger on the views.
        this.confirmationCl.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.successCl.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, which is inside the 0x7 mask, so the first
        // pass sets both panels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops other pending bits; that is harmless, because 0x4 alone
                // makes executeBindings recompute everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining set bit means a change not yet applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the confirmationDialogViewModel variable is known here; any other id returns false
        // so the caller can tell it was not applied.
        if (BR.confirmationDialogViewModel == variableId) {
            setConfirmationDialogViewModel((com.se.module.seeasylabel.labelsEquipmentScreenNew.ConfirmationDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfirmationDialogViewModel(@Nullable com.se.module.seeasylabel.labelsEquipmentScreenNew.ConfirmationDialogViewModel ConfirmationDialogViewModel) {
        this.mConfirmationDialogViewModel = ConfirmationDialogViewModel;
        synchronized(this) {
            // OR keeps bits already pending from other changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.confirmationDialogViewModel);
        // Schedules executeBindings rather than running it now, so several changes can be
        // coalesced into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered, so every other id is ignored and
                // returns false.
                return onChangeConfirmationDialogViewModelIsSuccessLayoutShown((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfirmationDialogViewModelIsSuccessLayoutShown(androidx.databinding.ObservableBoolean ConfirmationDialogViewModelIsSuccessLayoutShown, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. Returning true makes the base class
        // schedule a rebind; other field ids return false and trigger none.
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
            // Takes and clears the flags under the lock. A change arriving while binding is in
            // progress sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.se.module.seeasylabel.labelsEquipmentScreenNew.ConfirmationDialogViewModel confirmationDialogViewModel = mConfirmationDialogViewModel;
        boolean confirmationDialogViewModelIsSuccessLayoutShownGetViewVISIBLEViewGONE0 = false;
        int confirmationDialogViewModelIsSuccessLayoutShownGetViewVISIBLEViewGONE1 = 0;
        androidx.databinding.ObservableBoolean confirmationDialogViewModelIsSuccessLayoutShown = null;
        int confirmationClAndroidVisibilityGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model, the observable stays null and the flag defaults to
                // false. That shows confirmationCl and hides successCl.
                if (confirmationDialogViewModel != null) {
                    // read confirmationDialogViewModel.isSuccessLayoutShown
                    confirmationDialogViewModelIsSuccessLayoutShown = confirmationDialogViewModel.isSuccessLayoutShown();
                }
                // Moves the slot-0 listener to the current observable, or drops it when null, so
                // later set() calls on it reach onFieldChange.
                updateRegistration(0, confirmationDialogViewModelIsSuccessLayoutShown);


                if (confirmationDialogViewModelIsSuccessLayoutShown != null) {
                    // read confirmationDialogViewModel.isSuccessLayoutShown.get()
                    confirmationDialogViewModelIsSuccessLayoutShownGetViewVISIBLEViewGONE0 = confirmationDialogViewModelIsSuccessLayoutShown.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(confirmationDialogViewModelIsSuccessLayoutShownGetViewVISIBLEViewGONE0) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


                // read (confirmationDialogViewModel.isSuccessLayoutShown.get()) ? (View.VISIBLE) : (View.GONE)
                confirmationDialogViewModelIsSuccessLayoutShownGetViewVISIBLEViewGONE1 = ((confirmationDialogViewModelIsSuccessLayoutShownGetViewVISIBLEViewGONE0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read (confirmationDialogViewModel.isSuccessLayoutShown.get()) ? (View.GONE) : (View.VISIBLE)
                confirmationClAndroidVisibilityGONEViewVISIBLE = ((confirmationDialogViewModelIsSuccessLayoutShownGetViewVISIBLEViewGONE0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs whenever any of the three bits was set, so a new model, a flag change, or
        // invalidateAll each reapply both visibilities.
        if ((dirtyFlags & 0x7L) != 0) {
            this.confirmationCl.setVisibility(confirmationClAndroidVisibilityGONEViewVISIBLE);
            this.successCl.setVisibility(confirmationDialogViewModelIsSuccessLayoutShownGetViewVISIBLEViewGONE1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
