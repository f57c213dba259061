/*
 * Binds the rewards menu layout to the main activity view model and shows or hides its sections
 * from a nested configuration object. A dirty bit field records why a rebind is needed: 0x1 when
 * the observed jsonDynamicUI LiveData emits, 0x2 and 0x4 for the two included bindings, 0x8 when
 * the view model is set, and 0x10 after invalidateAll. Setters and change callbacks only set bits
 * and request a rebind. executeBindings later takes and clears those bits, walks jsonDynamicUI's
 * value down to rewardsLayout, sets the visibility of fourteen views, and passes the model on to
 * both included bindings before running them.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.models.ArrowImageView;
import com.se.module.seelectricianrewards.main.models.ClaimsTargetLabel;
import com.se.module.seelectricianrewards.main.models.ClaimsTargetLayout;
import com.se.module.seelectricianrewards.main.models.CountryJSON;
import com.se.module.seelectricianrewards.main.models.Divider;
import com.se.module.seelectricianrewards.main.models.Divider1;
import com.se.module.seelectricianrewards.main.models.Divider2;
import com.se.module.seelectricianrewards.main.models.Divider3;
import com.se.module.seelectricianrewards.main.models.HomeLatest;
import com.se.module.seelectricianrewards.main.models.PointHistoryLabel;
import com.se.module.seelectricianrewards.main.models.PointHistoryLayout;
import com.se.module.seelectricianrewards.main.models.RedemptionsLabel;
import com.se.module.seelectricianrewards.main.models.RedemptionsLayout;
import com.se.module.seelectricianrewards.main.models.RewardDocument;
import com.se.module.seelectricianrewards.main.models.RewardsLayout;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

public class SeelectricianrewardsRewardsLayoutNewBindingImpl extends SeelectricianrewardsRewardsLayoutNewBinding {

    /**
     * Describes the two include tags: for each host slot it gives the included layout's name, the
     * slot that receives its binding, and its layout resource.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 is the total number of slots in the bindings array, indices 0 to 19, and matches the
        // count passed to mapBindings in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // The view in slot 1 (mboundView1) hosts the redeem header include, whose binding lands in
        // slot 16 and becomes layoutRewardsPoints.
        sIncludes.setIncludes(1, 
            new String[] {"seelectricianrewards_redeem_header"},
            new int[] {16},
            new int[] {R.layout.seelectricianrewards_redeem_header});
        // The view in slot 12 (constraintClaimsTarget) hosts the claim-target include, whose
        // binding lands in slot 17 and becomes layoutClaim.
        sIncludes.setIncludes(12, 
            new String[] {"seelectricianrewards_view_claim_target"},
            new int[] {17},
            new int[] {R.layout.seelectricianrewards_view_claim_target});
        // Views with no binding expression are found by resource id instead; they fill the last
        // two slots, 18 and 19, which the constructor casts to constraintRewardDocument and
        // progressBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraint_reward_document, 18);
        sViewsWithIds.put(R.id.progressBar, 19);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The slot 1 container is kept here because it hosts the redeem header include but has no
     * field in the base class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the inflated tree once and returns a 20-entry array, one entry per slot,
     * which the private constructor unpacks.
     */
    public SeelectricianrewardsRewardsLayoutNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsRewardsLayoutNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array index is cast to the type of the matching base constructor parameter, so
        // index order and parameter order must stay in step; for example, slot 13 becomes
        // claimsDivider and slot 2 becomes docDivider. The 3 reserves the three observed-field
        // slots that onFieldChange handles as cases 0 to 2.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.view.View) bindings[2]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsViewClaimTargetBinding) bindings[17]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsRedeemHeaderBinding) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            );
        // Tags on the bound views are cleared once mapping is done, because mapBindings has
        // already used them to locate each view.
        this.claimsDivider.setTag(null);
        this.constraintClaimsTarget.setTag(null);
        this.constraintPointHistory.setTag(null);
        this.constraintRedemptions.setTag(null);
        this.docDivider.setTag(null);
        // Makes this binding the container of each included binding, so the nested bindings are
        // driven from here through the executeBindingsOn calls at the end of executeBindings.
        setContainedBinding(this.layoutClaim);
        setContainedBinding(this.layoutRewardsPoints);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pointArrowTv.setTag(null);
        this.pointDivider.setTag(null);
        this.redemptionArrowTv.setTag(null);
        this.redemptionDivider.setTag(null);
        this.tvClaimsTarget.setTag(null);
        this.tvPointHistory.setTag(null);
        this.tvRedemptions.setTag(null);
        this.tvRewardsDocument.setTag(null);
        this.txtClaimsArrow.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root can find it
        // instead of mapping the tree again.
        setRootTag(root);
        // Forces the first full bind by setting bit 0x10, which falls inside both masks that
        // executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones starting value. 0x10 alone is enough,
                // because it belongs to both the 0x19 and 0x18 masks: the next pass rewrites every
                // visibility and hands the view model down again.
                mDirtyFlags = 0x10L;
        }
        // Included bindings keep their own dirty state, so each is invalidated separately before
        // the rebind is requested.
        layoutRewardsPoints.invalidateAll();
        layoutClaim.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true when this binding or either included binding has work pending. Only the
        // read of mDirtyFlags needs this lock; the nested bindings guard their own state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutRewardsPoints.hasPendingBindings()) {
            return true;
        }
        if (layoutClaim.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the mainActivityViewModel variable id is accepted. Any other id leaves the binding
        // untouched and returns false, so a generic caller can tell the variable does not belong
        // to this layout. A value of another type makes the cast throw ClassCastException.
        if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainActivityViewModel(@Nullable com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            // Setting the same model again still marks 0x8, so a rebind always follows. The bit is
            // in both masks, so the next pass re-reads the jsonDynamicUI chain and also passes the
            // model to the included bindings.
            mDirtyFlags |= 0x8L;
        }
        // Tells anyone observing this binding as an Observable that the variable changed; the
        // requestRebind call then schedules executeBindings.
        notifyPropertyChanged(BR.mainActivityViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, because LiveData in their expressions is only
        // observed while a lifecycle owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        layoutRewardsPoints.setLifecycleOwner(lifecycleOwner);
        layoutClaim.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observation slot: slot 0 is the jsonDynamicUI LiveData registered in
        // executeBindings, and slots 1 and 2 carry the two included bindings. A true result tells
        // the base class that a dirty bit was set and a rebind is due; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModelJsonDynamicUI((androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON>) object, fieldId);
            case 1 :
                return onChangeLayoutClaim((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsViewClaimTargetBinding) object, fieldId);
            case 2 :
                return onChangeLayoutRewardsPoints((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsRedeemHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActivityViewModelJsonDynamicUI(androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> MainActivityViewModelJsonDynamicUI, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; any other field id returns false and
        // triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x2 and 0x4 fall outside both masks in executeBindings. A change reported by an
     * included binding therefore writes no visibilities here; only the final executeBindingsOn
     * calls act on it.
     */
    private boolean onChangeLayoutClaim(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsViewClaimTargetBinding LayoutClaim, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRewardsPoints(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsRedeemHeaderBinding LayoutRewardsPoints, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int claimsDividerVisibility = 0;
        int constraintClaimsTargetVisibility = 0;
        int constraintPointHistoryVisibility = 0;
        int constraintRedemptionsVisibility = 0;
        int docDividerVisibility = 0;
        int pointArrowTvVisibility = 0;
        int pointDividerVisibility = 0;
        int redemptionArrowTvVisibility = 0;
        int redemptionDividerVisibility = 0;
        int tvClaimsTargetVisibility = 0;
        int tvPointHistoryVisibility = 0;
        int tvRedemptionsVisibility = 0;
        int tvRewardsDocumentVisibility = 0;
        int txtClaimsArrowVisibility = 0;
        LiveData<CountryJSON> mainActivityViewModelJsonDynamicUI = null;
        CountryJSON jsonDynamicUIGetValue = null;
        HomeLatest jsonDynamicUIGetValueHomeLatest = null;
        RewardsLayout jsonDynamicUIGetValueHomeLatestRewardsLayout = null;
        PointHistoryLayout homeLatestRewardsLayoutPointHistoryLayout = null;
        ClaimsTargetLayout homeLatestRewardsLayoutClaimsTargetLayout = null;
        Divider rewardsLayoutDivider = null;
        Divider3 rewardsLayoutDivider3 = null;
        Divider1 rewardsLayoutDivider1 = null;
        RewardDocument rewardsLayoutRewardDocument = null;
        Divider2 rewardsLayoutDivider2 = null;
        RedemptionsLayout homeLatestRewardsLayoutRedemptionsLayout = null;
        ArrowImageView pointHistoryLayoutArrowImageView = null;
        PointHistoryLabel pointHistoryLayoutPointHistoryLabel = null;
        ArrowImageView claimsTargetLayoutArrowImageView = null;
        ClaimsTargetLabel claimsTargetLayoutClaimsTargetLabel = null;
        RedemptionsLabel redemptionsLayoutRedemptionsLabel = null;
        ArrowImageView redemptionsLayoutArrowImageView = null;
        boolean pointHistoryLayoutShow = false;
        boolean claimsTargetLayoutShow = false;
        boolean rewardsLayoutDividerShow = false;
        boolean rewardsLayoutDivider3Show = false;
        boolean rewardsLayoutDivider1Show = false;
        boolean rewardsLayoutRewardDocumentShow = false;
        boolean rewardsLayoutDivider2Show = false;
        boolean redemptionsLayoutShow = false;
        boolean pointHistoryLayoutArrowImageViewShow = false;
        boolean pointHistoryLayoutPointHistoryLabelShow = false;
        boolean claimsTargetLayoutArrowImageViewShow = false;
        boolean claimsTargetLayoutClaimsTargetLabelShow = false;
        boolean redemptionsLayoutRedemptionsLabelShow = false;
        boolean redemptionsLayoutArrowImageViewShow = false;

        // The field is read once, so the whole pass uses one view model even if the setter runs
        // meanwhile.
        SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;

        // 0x19 combines a LiveData emission (0x1), a new view model (0x8) and invalidateAll
        // (0x10), and any of these re-reads the whole chain. For example, an emission alone gives
        // 0x1 & 0x19 = 0x1, which is nonzero.
        if ((dirtyFlags & 0x19L) != 0) {

                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.jsonDynamicUI
                    mainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
                }
            // Registration runs on every such pass, so slot 0 always tracks the LiveData of the
            // current view model. Passing null, as when no view model is set, drops any earlier
            // observation.
            updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUI);

                // getValue returns null until the LiveData holds a value. Every later step checks
                // for null, so a missing link anywhere in the chain leaves the affected show flags
                // false and their views GONE.
                if (mainActivityViewModelJsonDynamicUI != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue()
                    jsonDynamicUIGetValue = mainActivityViewModelJsonDynamicUI.getValue();
                }

                if (jsonDynamicUIGetValue != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest
                    jsonDynamicUIGetValueHomeLatest = jsonDynamicUIGetValue.getHomeLatest();
                }

                if (jsonDynamicUIGetValueHomeLatest != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout
                    jsonDynamicUIGetValueHomeLatestRewardsLayout = jsonDynamicUIGetValueHomeLatest.getRewardsLayout();
                }

                // Each of the eight objects read here drives part of the screen.
                // pointHistoryLayout, claimsTargetLayout and redemptionsLayout control a row plus
                // its label and arrow; divider, divider1, divider2 and divider3 control separator
                // views; rewardDocument controls the document label.
                if (jsonDynamicUIGetValueHomeLatestRewardsLayout != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout.pointHistoryLayout
                    homeLatestRewardsLayoutPointHistoryLayout = jsonDynamicUIGetValueHomeLatestRewardsLayout.getPointHistoryLayout();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout.claimsTargetLayout
                    homeLatestRewardsLayoutClaimsTargetLayout = jsonDynamicUIGetValueHomeLatestRewardsLayout.getClaimsTargetLayout();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout.divider
                    rewardsLayoutDivider = jsonDynamicUIGetValueHomeLatestRewardsLayout.getDivider();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout.divider3
                    rewardsLayoutDivider3 = jsonDynamicUIGetValueHomeLatestRewardsLayout.getDivider3();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout.divider1
                    rewardsLayoutDivider1 = jsonDynamicUIGetValueHomeLatestRewardsLayout.getDivider1();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout.rewardDocument
                    rewardsLayoutRewardDocument = jsonDynamicUIGetValueHomeLatestRewardsLayout.getRewardDocument();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout.divider2
                    rewardsLayoutDivider2 = jsonDynamicUIGetValueHomeLatestRewardsLayout.getDivider2();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout.redemptionsLayout
                    homeLatestRewardsLayoutRedemptionsLayout = jsonDynamicUIGetValueHomeLatestRewardsLayout.getRedemptionsLayout();
                }

                if (homeLatestRewardsLayoutPointHistoryLayout != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout.pointHistoryLayout.show
                    pointHistoryLayoutShow = homeLatestRewardsLayoutPointHistoryLayout.getShow();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout.pointHistoryLayout.arrowImageView
                    pointHistoryLayoutArrowImageView = homeLatestRewardsLayoutPointHistoryLayout.getArrowImageView();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout.pointHistoryLayout.pointHistoryLabel
                    pointHistoryLayoutPointHistoryLabel = homeLatestRewardsLayoutPointHistoryLayout.getPointHistoryLabel();
                }
                // The chosen branch is recorded only in the local copy of the flags: 0x100 for a
                // shown point history row, 0x80 for a hidden one. Each later show flag follows the
                // same pattern with its own pair of bits.
                if((dirtyFlags & 0x19L) != 0) {
                    if(pointHistoryLayoutShow) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                if (homeLatestRewardsLayoutClaimsTargetLayout != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout.claimsTargetLayout.arrowImageView
                    claimsTargetLayoutArrowImageView = homeLatestRewardsLayoutClaimsTargetLayout.getArrowImageView();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout.claimsTargetLayout.show
                    claimsTargetLayoutShow = homeLatestRewardsLayoutClaimsTargetLayout.getShow();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout.claimsTargetLayout.claimsTargetLabel
                    claimsTargetLayoutClaimsTargetLabel = homeLatestRewardsLayoutClaimsTargetLayout.getClaimsTargetLabel();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(claimsTargetLayoutShow) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                if (rewardsLayoutDivider != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout.divider.show
                    rewardsLayoutDividerShow = rewardsLayoutDivider.getShow();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(rewardsLayoutDividerShow) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                if (rewardsLayoutDivider3 != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout.divider3.show
                    rewardsLayoutDivider3Show = rewardsLayoutDivider3.getShow();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(rewardsLayoutDivider3Show) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                if (rewardsLayoutDivider1 != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout.divider1.show
                    rewardsLayoutDivider1Show = rewardsLayoutDivider1.getShow();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(rewardsLayoutDivider1Show) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }

                if (rewardsLayoutRewardDocument != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout.rewardDocument.show
                    rewardsLayoutRewardDocumentShow = rewardsLayoutRewardDocument.getShow();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(rewardsLayoutRewardDocumentShow) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                if (rewardsLayoutDivider2 != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout.divider2.show
                    rewardsLayoutDivider2Show = rewardsLayoutDivider2.getShow();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(rewardsLayoutDivider2Show) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                if(homeLatestRewardsLayoutRedemptionsLayout != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout.redemptionsLayout.redemptionsLabel
                    redemptionsLayoutRedemptionsLabel = homeLatestRewardsLayoutRedemptionsLayout.getRedemptionsLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout.redemptionsLayout.show
                    redemptionsLayoutShow = homeLatestRewardsLayoutRedemptionsLayout.getShow();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout.redemptionsLayout.arrowImageView
                    redemptionsLayoutArrowImageView = homeLatestRewardsLayoutRedemptionsLayout.getArrowImageView();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(redemptionsLayoutShow) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // Show flags map to VISIBLE or GONE, never INVISIBLE, so a hidden view also gives
                // up its space. The pairings are divider to docDivider, divider3 to claimsDivider,
                // divider1 to pointDivider and divider2 to redemptionDivider. rewardDocument.show
                // sets only tvRewardsDocument; constraintRewardDocument's visibility is never
                // changed here.
                constraintPointHistoryVisibility = pointHistoryLayoutShow ? View.VISIBLE : View.GONE;
                constraintClaimsTargetVisibility = claimsTargetLayoutShow ? View.VISIBLE : View.GONE;
                docDividerVisibility = rewardsLayoutDividerShow ? View.VISIBLE : View.GONE;
                claimsDividerVisibility = rewardsLayoutDivider3Show ? View.VISIBLE : View.GONE;
                pointDividerVisibility = rewardsLayoutDivider1Show ? View.VISIBLE : View.GONE;
                tvRewardsDocumentVisibility = rewardsLayoutRewardDocumentShow ? View.VISIBLE : View.GONE;
                redemptionDividerVisibility = rewardsLayoutDivider2Show ? View.VISIBLE : View.GONE;
                constraintRedemptionsVisibility = redemptionsLayoutShow ? View.VISIBLE : View.GONE;

                // Label and arrow flags are read independently of their row's show flag, so a
                // shown row can still hide its label or its arrow.
                if(pointHistoryLayoutArrowImageView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout.pointHistoryLayout.arrowImageView.show
                    pointHistoryLayoutArrowImageViewShow = pointHistoryLayoutArrowImageView.getShow();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(pointHistoryLayoutArrowImageViewShow) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                if(pointHistoryLayoutPointHistoryLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout.pointHistoryLayout.pointHistoryLabel.show
                    pointHistoryLayoutPointHistoryLabelShow = pointHistoryLayoutPointHistoryLabel.getShow();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(pointHistoryLayoutPointHistoryLabelShow) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                if(claimsTargetLayoutArrowImageView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout.claimsTargetLayout.arrowImageView.show
                    claimsTargetLayoutArrowImageViewShow = claimsTargetLayoutArrowImageView.getShow();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(claimsTargetLayoutArrowImageViewShow) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }

                if(claimsTargetLayoutClaimsTargetLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout.claimsTargetLayout.claimsTargetLabel.show
                    claimsTargetLayoutClaimsTargetLabelShow = claimsTargetLayoutClaimsTargetLabel.getShow();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(claimsTargetLayoutClaimsTargetLabelShow) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }

                if(redemptionsLayoutRedemptionsLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout.redemptionsLayout.redemptionsLabel.show
                    redemptionsLayoutRedemptionsLabelShow = redemptionsLayoutRedemptionsLabel.getShow();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(redemptionsLayoutRedemptionsLabelShow) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                if(redemptionsLayoutArrowImageView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.rewardsLayout.redemptionsLayout.arrowImageView.show
                    redemptionsLayoutArrowImageViewShow = redemptionsLayoutArrowImageView.getShow();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(redemptionsLayoutArrowImageViewShow) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // Example: if pointHistoryLayout.show is true but its arrowImageView is null,
                // pointArrowTv becomes GONE, while constraintPointHistory and tvPointHistory
                // follow their own flags.
                pointArrowTvVisibility = pointHistoryLayoutArrowImageViewShow ? View.VISIBLE : View.GONE;
                tvPointHistoryVisibility = pointHistoryLayoutPointHistoryLabelShow ? View.VISIBLE : View.GONE;
                txtClaimsArrowVisibility = claimsTargetLayoutArrowImageViewShow ? View.VISIBLE : View.GONE;
                tvClaimsTargetVisibility = claimsTargetLayoutClaimsTargetLabelShow ? View.VISIBLE : View.GONE;
                tvRedemptionsVisibility = redemptionsLayoutRedemptionsLabelShow ? View.VISIBLE : View.GONE;
                redemptionArrowTvVisibility = redemptionsLayoutArrowImageViewShow ? View.VISIBLE : View.GONE;
        }
        // All fourteen views are written together, including those whose flag did not change. With
        // no view model set, every one of them ends up GONE.
        if ((dirtyFlags & 0x19L) != 0) {
            this.claimsDivider.setVisibility(claimsDividerVisibility);
            this.constraintClaimsTarget.setVisibility(constraintClaimsTargetVisibility);
            this.constraintPointHistory.setVisibility(constraintPointHistoryVisibility);
            this.constraintRedemptions.setVisibility(constraintRedemptionsVisibility);
            this.docDivider.setVisibility(docDividerVisibility);
            this.pointArrowTv.setVisibility(pointArrowTvVisibility);
            this.pointDivider.setVisibility(pointDividerVisibility);
            this.redemptionArrowTv.setVisibility(redemptionArrowTvVisibility);
            this.redemptionDivider.setVisibility(redemptionDividerVisibility);
            this.tvClaimsTarget.setVisibility(tvClaimsTargetVisibility);
            this.tvPointHistory.setVisibility(tvPointHistoryVisibility);
            this.tvRedemptions.setVisibility(tvRedemptionsVisibility);
            this.tvRewardsDocument.setVisibility(tvRewardsDocumentVisibility);
            this.txtClaimsArrow.setVisibility(txtClaimsArrowVisibility);
        }
        // 0x18 leaves out 0x1, so a LiveData emission updates visibilities without handing the
        // model down again; only a new model or invalidateAll does that.
        if ((dirtyFlags & 0x18L) != 0) {
            this.layoutClaim.setMainActivityViewModel(mainActivityViewModel);
            this.layoutRewardsPoints.setMainActivityViewModel(mainActivityViewModel);
        }
        // The included bindings run after receiving the model above, so they bind against the
        // current view model in this same pass.
        executeBindingsOn(layoutRewardsPoints);
        executeBindingsOn(layoutClaim);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
