/*
 * Keeps the visibility of four header views in step with one observed model value. Setting a main
 * activity view model through setMainActivityViewModel or setVariable, a change to its
 * jsonDynamicUI LiveData, or invalidateAll each sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and walks the model chain down to the rewards
 * layout. It shows the rewards image, earned points, balance points and last redeemed views only
 * when the matching label's show flag is true, and a null link above the labels hides all four.
 * mDirtyFlags is the shared state, and after construction it is read and written only under the
 * instance lock.
 */
package com.se.module.seelectricianrewards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

public class SeelectricianrewardsRedeemHeaderBindingImpl extends SeelectricianrewardsRedeemHeaderBinding {

    /**
     * This layout has no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: the three views found by id land at 5, 6
        // and 7, while slots 0 to 4 are filled from the binding tags on the root and on the four
        // views whose visibility is bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_rewards_points, 5);
        sViewsWithIds.put(R.id.constraint_points, 6);
        sViewsWithIds.put(R.id.btn_gift_vouchers, 7);
    }
    // dirty flag
    private  long mDirtyFlags = -1l;
    /* flag mapping
        flag 0 (0x1L): mainActivityViewModel.jsonDynamicUI
        flag 1 (0x2L): mainActivityViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): mainActivityViewModel.jsonDynamicUI.getValue().getHomeLatest().getRewardsLayout().getLastRedeemedLabel().show ? View.VISIBLE : View.GONE
        flag 4 (0x10L): mainActivityViewModel.jsonDynamicUI.getValue().getHomeLatest().getRewardsLayout().getLastRedeemedLabel().show ? View.VISIBLE : View.GONE
        flag 5 (0x20L): mainActivityViewModel.jsonDynamicUI.getValue().getHomeLatest().getRewardsLayout().getBalanceRewardPointsLabel().show ? View.VISIBLE : View.GONE
        flag 6 (0x40L): mainActivityViewModel.jsonDynamicUI.getValue().getHomeLatest().getRewardsLayout().getBalanceRewardPointsLabel().show ? View.VISIBLE : View.GONE
        flag 7 (0x80L): mainActivityViewModel.jsonDynamicUI.getValue().getHomeLatest().getRewardsLayout().getRewardsImageView().show ? View.VISIBLE : View.GONE
        flag 8 (0x100L): mainActivityViewModel.jsonDynamicUI.getValue().getHomeLatest().getRewardsLayout().getRewardsImageView().show ? View.VISIBLE : View.GONE
        flag 9 (0x200L): mainActivityViewModel.jsonDynamicUI.getValue().getHomeLatest().getRewardsLayout().getRewardPointsLabel().show ? View.VISIBLE : View.GONE
        flag 10 (0x400L): mainActivityViewModel.jsonDynamicUI.getValue().getHomeLatest().getRewardsLayout().getRewardPointsLabel().show ? View.VISIBLE : View.GONE
    flag mapping end*/

    public SeelectricianrewardsRedeemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root into an eight-slot array, one slot for each view this binding knows, then
        // hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsRedeemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is the jsonDynamicUI LiveData in slot
        // 0; the array indices match sViewsWithIds and the tags, and slot 0 holds the root layout.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that were used to locate these views, so each view's tag is free again
        // once binding has found it.
        this.constraintRewardsTopLayout.setTag(null);
        this.imgRewards.setTag(null);
        this.tvBalanceRewardPoints.setTag(null);
        this.tvLastRedeemedOn.setTag(null);
        this.tvRewardsPointsEarned.setTag(null);
        // Links the root view back to this binding so that a later bind call on the same view can
        // find it.
        setRootTag(root);
        // Schedules the first full pass so the views get a visibility before any variable is set;
        // if no view model is set when the pass runs, all four views become GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 is the bit that invalidates everything, and
                // executeBindings treats bits 0 to 2 the same way, so dropping the other bits
                // loses nothing.
                mDirtyFlags = 0x4L;
        }
        // Asks the framework to run executeBindings later rather than updating the views inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means some change has not reached the views yet; because
            // mDirtyFlags starts at -1, this is true even before invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the mainActivityViewModel id is handled, and an object of any other type makes the
        // cast throw ClassCastException; any other id leaves the binding untouched and returns
        // false.
        if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((SEElectricianRewardsMainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is accepted, and on the next pass the null check at the top of the chain leaves
     * all four views GONE.
     */
    public void setMainActivityViewModel(@Nullable SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            // Bit 0x2 marks the variable as replaced; it is set under the lock because
            // executeBindings reads and clears the flags on the rebind path.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners registered on this binding that the variable changed.
        notifyPropertyChanged(BR.mainActivityViewModel);
        // The new model's LiveData is not observed yet; executeBindings registers it when the
        // rebind runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the LiveData that executeBindings registers with
            // updateLiveDataRegistration(0, ...); no other slot exists, so every other id falls
            // through to false.
            case 0 :
                return onChangeMainActivityViewModelJsonDynamicUI((androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActivityViewModelJsonDynamicUI(androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> MainActivityViewModelJsonDynamicUI, int fieldId) {
        // Only a change to the whole object counts, and returning true tells the framework to
        // schedule a rebind; any other field id returns false and leaves the flags alone.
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
        // Takes and clears the flags in one locked step, so a change that arrives during this pass
        // sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variable once so the whole pass works on one model, even if the setter runs in
        // the meantime.
        SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        com.se.module.seelectricianrewards.main.models.CountryJSON mainActivityViewModelJsonDynamicUIGetValue = null;
        com.se.module.seelectricianrewards.main.models.HomeLatest mainActivityViewModelJsonDynamicUIGetValueHomeLatest = null;
        int mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutBalanceRewardPointsLabelShowTvBalanceRewardPointsVISIBLETvBalanceRewardPointsGONE = 0;
        com.se.module.seelectricianrewards.main.models.BalanceRewardPointsLabel mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutBalanceRewardPointsLabel = null;
        int mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutRewardPointsLabelShowTvRewardsPointsEarnedVISIBLETvRewardsPointsEarnedGONE = 0;
        com.se.module.seelectricianrewards.main.models.RewardPointsLabel mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutRewardPointsLabel = null;
        androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> mainActivityViewModelJsonDynamicUI = null;
        int mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutRewardsImageViewShowImgRewardsVISIBLEImgRewardsGONE = 0;
        com.se.module.seelectricianrewards.main.models.RewardsLayout mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayout = null;
        com.se.module.seelectricianrewards.main.models.RewardsImageView mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutRewardsImageView = null;
        com.se.module.seelectricianrewards.main.models.LastRedeemedLabel mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutLastRedeemedLabel = null;
        int mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutLastRedeemedLabelShowTvLastRedeemedOnVISIBLETvLastRedeemedOnGONE = 0;
        boolean mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutBalanceRewardPointsLabelShow = false;
        boolean mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutRewardPointsLabelShow = false;
        boolean mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutRewardsImageViewShow = false;
        boolean mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutLastRedeemedLabelShow = false;

        // Bits 0x1, 0x2 and 0x4 stand for a LiveData change, a replaced model and invalidateAll,
        // and all three lead to the same full recomputation of the chain.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.jsonDynamicUI
                    mainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
                }
                // Runs even when the LiveData is null: it moves observation in slot 0 to the
                // current LiveData and drops the one from any earlier model, so only updates from
                // the model in use reach onFieldChange.
                updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUI);


                // getValue returns the value held at the moment of the pass, which is null until
                // the LiveData first receives a value; the null checks that follow then leave
                // every show flag false.
                if (mainActivityViewModelJsonDynamicUI != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue()
                    mainActivityViewModelJsonDynamicUIGetValue = mainActivityViewModelJsonDynamicUI.getValue();
                }


                if (mainActivityViewModelJsonDynamicUIGetValue != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHomeLatest()
                    mainActivityViewModelJsonDynamicUIGetValueHomeLatest = mainActivityViewModelJsonDynamicUIGetValue.getHomeLatest();
                }


                if (mainActivityViewModelJsonDynamicUIGetValueHomeLatest != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHomeLatest().getRewardsLayout()
                    mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayout = mainActivityViewModelJsonDynamicUIGetValueHomeLatest.getRewardsLayout();
                }


                // All four label objects come from the same rewards layout, and each may be null
                // on its own; a null label hides only its own view.
                if (mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayout != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHomeLatest().getRewardsLayout().getBalanceRewardPointsLabel()
                    mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutBalanceRewardPointsLabel = mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayout.getBalanceRewardPointsLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHomeLatest().getRewardsLayout().getRewardPointsLabel()
                    mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutRewardPointsLabel = mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayout.getRewardPointsLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHomeLatest().getRewardsLayout().getRewardsImageView()
                    mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutRewardsImageView = mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayout.getRewardsImageView();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHomeLatest().getRewardsLayout().getLastRedeemedLabel()
                    mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutLastRedeemedLabel = mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayout.getLastRedeemedLabel();
                }


                if (mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutBalanceRewardPointsLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHomeLatest().getRewardsLayout().getBalanceRewardPointsLabel().show
                    mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutBalanceRewardPointsLabelShow = mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutBalanceRewardPointsLabel.getShow();
                }
            // Records which branch the balance label took in the local copy of the flags, 0x40 for
            // shown and 0x20 for hidden, as in the flag mapping.
            if((dirtyFlags & 0x7L) != 0) {
                if(mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutBalanceRewardPointsLabelShow) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                if (mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutRewardPointsLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHomeLatest().getRewardsLayout().getRewardPointsLabel().show
                    mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutRewardPointsLabelShow = mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutRewardPointsLabel.getShow();
                }
            // Same pattern for the earned points label: 0x400 for shown, 0x200 for hidden.
            if((dirtyFlags & 0x7L) != 0) {
                if(mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutRewardPointsLabelShow) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                if (mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutRewardsImageView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHomeLatest().getRewardsLayout().getRewardsImageView().show
                    mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutRewardsImageViewShow = mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutRewardsImageView.getShow();
                }
            // Same pattern for the rewards image: 0x100 for shown, 0x80 for hidden.
            if((dirtyFlags & 0x7L) != 0) {
                if(mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutRewardsImageViewShow) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                if (mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutLastRedeemedLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHomeLatest().getRewardsLayout().getLastRedeemedLabel().show
                    mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutLastRedeemedLabelShow = mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutLastRedeemedLabel.getShow();
                }
            // Same pattern for the last redeemed label: 0x10 for shown, 0x8 for hidden.
            if((dirtyFlags & 0x7L) != 0) {
                if(mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutLastRedeemedLabelShow) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutBalanceRewardPointsLabelShow ? View.VISIBLE : View.GONE
                mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutBalanceRewardPointsLabelShowTvBalanceRewardPointsVISIBLETvBalanceRewardPointsGONE = ((mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutBalanceRewardPointsLabelShow) ? (View.VISIBLE) : (View.GONE));
                // read mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutRewardPointsLabelShow ? View.VISIBLE : View.GONE
                mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutRewardPointsLabelShowTvRewardsPointsEarnedVISIBLETvRewardsPointsEarnedGONE = ((mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutRewardPointsLabelShow) ? (View.VISIBLE) : (View.GONE));
                // read mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutRewardsImageViewShow ? View.VISIBLE : View.GONE
                mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutRewardsImageViewShowImgRewardsVISIBLEImgRewardsGONE = ((mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutRewardsImageViewShow) ? (View.VISIBLE) : (View.GONE));
                // read mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutLastRedeemedLabelShow ? View.VISIBLE : View.GONE
                mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutLastRedeemedLabelShowTvLastRedeemedOnVISIBLETvLastRedeemedOnGONE = ((mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutLastRedeemedLabelShow) ? (View.VISIBLE) : (View.GONE));
        }
        // All four views are updated together. For example, show true for the image and balance
        // labels and false for the other two makes imgRewards and tvBalanceRewardPoints VISIBLE
        // and the two other text views GONE, and GONE also frees the space they took up.
        if ((dirtyFlags & 0x7L) != 0) {
            this.imgRewards.setVisibility(mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutRewardsImageViewShowImgRewardsVISIBLEImgRewardsGONE);
            this.tvBalanceRewardPoints.setVisibility(mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutBalanceRewardPointsLabelShowTvBalanceRewardPointsVISIBLETvBalanceRewardPointsGONE);
            this.tvLastRedeemedOn.setVisibility(mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutLastRedeemedLabelShowTvLastRedeemedOnVISIBLETvLastRedeemedOnGONE);
            this.tvRewardsPointsEarned.setVisibility(mainActivityViewModelJsonDynamicUIGetValueHomeLatestRewardsLayoutRewardPointsLabelShowTvRewardsPointsEarnedVISIBLETvRewardsPointsEarnedGONE);
        }
    }
}
