/*
 * Binds the redemption fragment layout to two view models. It turns two observable flags and a
 * country-configured UI description into the visibility of the list, the progress bar, the empty
 * state, the gift voucher controls and the rewards header. A 64-bit dirty mask records what
 * changed: setters, observer callbacks in onFieldChange and invalidateAll each set bits.
 * executeBindings then snapshots and clears the mask, and recomputes and applies only the values
 * whose masks overlap it. Three included layouts are owned as child bindings, and invalidation,
 * pending checks, the lifecycle owner and each pass are forwarded to them.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.models.CountryJSON;
import com.se.module.seelectricianrewards.main.models.GiftVouchersButton;
import com.se.module.seelectricianrewards.main.models.PointHistoryScreen;
import com.se.module.seelectricianrewards.main.models.Redemption;
import com.se.module.seelectricianrewards.main.models.RedemptionsList;
import com.se.module.seelectricianrewards.main.models.RedemptionsScreen;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;
import com.se.module.seelectricianrewards.rewards.viewModel.SEElectricianRewardsRedemptionViewModel;

public class SeelectricianrewardsRedemptionFragmentBindingImpl extends SeelectricianrewardsRedemptionFragmentBinding  {

    /**
     * All three included layouts sit inside the view at binding index 0 (the root) and fill slots
     * 7, 8 and 9 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 matches the array size passed to mapBindings: slots 0–6 are tagged views, 7–9 are the
        // includes and 10–13 are the views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"seelectricianrewards_header", "seelectricianrewards_redeem_header", "seelectricianrewards_no_internet_layout"},
            new int[] {7, 8, 9},
            new int[] {com.se.module.seelectricianrewards.R.layout.seelectricianrewards_header,
                com.se.module.seelectricianrewards.R.layout.seelectricianrewards_redeem_header,
                com.se.module.seelectricianrewards.R.layout.seelectricianrewards_no_internet_layout});
        // Views that have an id but no binding expression are mapped to slots 10–13, so
        // mapBindings can place them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_point_history_list, 10);
        sViewsWithIds.put(R.id.img_noData, 11);
        sViewsWithIds.put(R.id.tv_no_result, 12);
        sViewsWithIds.put(R.id.tv_no_result_description, 13);
    }

    public SeelectricianrewardsRedemptionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 14-element array, and the private
        // constructor casts each slot to its field type, so the layout and these indices must stay
        // in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsRedemptionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observed slots, ids 0–5, as dispatched in onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding) bindings[7]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsRedeemHeaderBinding) bindings[8]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags that were used to find these views during mapping.
        this.btnGiftVouchers.setTag(null);
        this.constraintGiftVouchersLayout.setTag(null);
        this.constraintNoData.setTag(null);
        this.constraintParentLayout.setTag(null);
        this.constraintPointHistory.setTag(null);
        // Registers each included binding as a child of this one.
        setContainedBinding(this.layoutHeader);
        setContainedBinding(this.layoutRewardsPoints);
        setContainedBinding(this.noInternetLayout);
        this.nsRecyclerView.setTag(null);
        this.pbPartnerProgress.setTag(null);
        // Tags the root with this binding, so later lookups on the root view return this instance.
        setRootTag(root);
        // Schedules the first full pass; without it nothing would be applied until a variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings (0x150, 0x160, 0x170,
                // 0x180, 0x181), so the next pass recomputes every value. Assigning instead of
                // OR-ing drops other pending bits, which the full pass covers anyway.
                mDirtyFlags = 0x100L;
        }
        layoutHeader.invalidateAll();
        layoutRewardsPoints.invalidateAll();
        noInternetLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        if (layoutRewardsPoints.hasPendingBindings()) {
            return true;
        }
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id. A variable of the wrong type throws ClassCastException from the
        // cast, while an unknown id returns false and leaves state unchanged.
        if (BR.redemptionViewModel == variableId) {
            setRedemptionViewModel((com.se.module.seelectricianrewards.rewards.viewModel.SEElectricianRewardsRedemptionViewModel) variable);
        } else if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRedemptionViewModel(@Nullable com.se.module.seelectricianrewards.rewards.viewModel.SEElectricianRewardsRedemptionViewModel redemptionViewModel) {
        // The field is written before the lock is taken. Bit 0x40 then belongs to masks 0x150,
        // 0x160 and 0x170, so the list, progress and empty-state visibilities are recomputed.
        this.mRedemptionViewModel = redemptionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.redemptionViewModel);
        super.requestRebind();
    }
    public void setMainActivityViewModel(@Nullable com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel mainActivityViewModel) {
        // Bit 0x80 drives masks 0x180 and 0x181: the gift voucher and header visibilities, and the
        // view model handed to the two headers.
        this.mMainActivityViewModel = mainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.mainActivityViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        layoutRewardsPoints.setLifecycleOwner(lifecycleOwner);
        noInternetLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModelJsonDynamicUI((androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON>) object, fieldId);
            case 1 :
                return onChangeLayoutHeader((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding) object, fieldId);
            case 2 :
                return onChangeNoInternetLayout((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding) object, fieldId);
            case 3 :
                return onChangeLayoutRewardsPoints((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsRedeemHeaderBinding) object, fieldId);
            case 4 :
                return onChangeRedemptionViewModelDataExist((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeRedemptionViewModelLoadingBar((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActivityViewModelJsonDynamicUI(androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> MainActivityViewModelJsonDynamicUI, int fieldId) {
        // Only BR._all marks dirty; any other field id from the observed object returns false and
        // triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding LayoutHeader, int fieldId) {
        // Bits 0x2, 0x4 and 0x8 from the included bindings are set here, but no mask tested in
        // executeBindings contains them. The included layouts update through executeBindingsOn at
        // the end of each pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoInternetLayout(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding NoInternetLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRewardsPoints(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsRedeemHeaderBinding LayoutRewardsPoints, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRedemptionViewModelDataExist(androidx.databinding.ObservableBoolean RedemptionViewModelDataExist, int fieldId) {
        // 0x10 belongs to masks 0x150 and 0x170 (list and empty state) but not 0x160, so a
        // data-exist change alone does not run the progress block.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRedemptionViewModelLoadingBar(androidx.databinding.ObservableBoolean RedemptionViewModelLoadingBar, int fieldId) {
        // 0x20 belongs to 0x160 and 0x170, so a loading change updates the progress bar and
        // re-checks the empty state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock. Bits set by callbacks during this pass land in
        // mDirtyFlags and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SEElectricianRewardsRedemptionViewModel redemptionViewModel = mRedemptionViewModel;
        SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        // These defaults (0 is View.VISIBLE) never reach a view, because each is applied only
        // under the same mask that assigns it or a narrower one.
        int redemptionsScreenVisibility = 0;
        int recyclerVisibility = 0;
        boolean noData = false;
        ObservableBoolean redemptionViewModelLoadingBar = null;
        boolean loading = false;
        int progressVisibility = 0;

        // 0x170 is 0x100 | 0x40 | 0x20 | 0x10: full invalidation, a new redemption view model, a
        // loading change or a data-exist change.
        if ((dirtyFlags & 0x170L) != 0) {
            ObservableBoolean redemptionViewModelDataExist = null;
            if (redemptionViewModel != null) {
                redemptionViewModelDataExist = redemptionViewModel.getDataExist();
            }
            // Re-registers slot 4 against the current observable. With a null view model it
            // registers null and dataExist stays false.
            updateRegistration(4, redemptionViewModelDataExist);
            boolean dataExist = false;
            if (redemptionViewModelDataExist != null) {
                dataExist = redemptionViewModelDataExist.get();
            }
            if ((dirtyFlags & 0x150L) != 0) {
                // Branch bits above 0x100 live only in the local copy, and of these only 0x100000
                // (noData true) is read again later in this method.
                dirtyFlags |= dataExist ? 0x10000L : 0x8000L;
            }
            recyclerVisibility = dataExist ? View.VISIBLE : View.GONE;
            noData = !dataExist;
            if ((dirtyFlags & 0x170L) != 0) {
                dirtyFlags |= noData ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x160L) != 0) {
                if (redemptionViewModel != null) {
                    redemptionViewModelLoadingBar = redemptionViewModel.getLoadingBar();
                }
                // Slot 5 is watched, so a later loading change reaches
                // onChangeRedemptionViewModelLoadingBar.
                updateRegistration(5, redemptionViewModelLoadingBar);
                if (redemptionViewModelLoadingBar != null) {
                    loading = redemptionViewModelLoadingBar.get();
                }
                dirtyFlags |= loading ? 0x400L : 0x200L;
                progressVisibility = loading ? View.VISIBLE : View.GONE;
            }
        }

        int giftVouchersButtonVisibility = 0;
        int giftVouchersLayoutVisibility = 0;
        int pointHistoryVisibility = 0;
        // 0x181 means full invalidation, a new main view model, or a new value from the
        // jsonDynamicUI LiveData. Every link of the chain CountryJSON to Redemption to screens to
        // buttons and list may be null, and a null anywhere leaves that show flag false. For
        // example, while the LiveData holds no value, all four controls are GONE.
        if ((dirtyFlags & 0x181L) != 0) {
            LiveData<CountryJSON> mainActivityViewModelJsonDynamicUI = null;
            if (mainActivityViewModel != null) {
                mainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
            }
            // Slot 0 observes the LiveData itself, so a new value sets bit 0x1 and reruns this
            // block.
            updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUI);
            CountryJSON countryJson = null;
            if (mainActivityViewModelJsonDynamicUI != null) {
                countryJson = mainActivityViewModelJsonDynamicUI.getValue();
            }
            Redemption redemption = null;
            if (countryJson != null) {
                redemption = countryJson.getRedemption();
            }
            PointHistoryScreen pointHistoryScreen = null;
            RedemptionsScreen redemptionsScreen = null;
            if (redemption != null) {
                pointHistoryScreen = redemption.getPointHistoryScreen();
                redemptionsScreen = redemption.getRedemptionsScreen();
            }
            GiftVouchersButton pointHistoryGiftVouchersButton = null;
            if (pointHistoryScreen != null) {
                pointHistoryGiftVouchersButton = pointHistoryScreen.getGiftVouchersButton();
            }
            boolean redemptionsScreenShow = false;
            RedemptionsList redemptionsList = null;
            GiftVouchersButton redemptionsGiftVouchersButton = null;
            if (redemptionsScreen != null) {
                redemptionsScreenShow = redemptionsScreen.getShow();
                redemptionsList = redemptionsScreen.getRedemptionsList();
                redemptionsGiftVouchersButton = redemptionsScreen.getGiftVouchersButton();
            }
            dirtyFlags |= redemptionsScreenShow ? 0x400000L : 0x200000L;
            boolean pointHistoryGiftVouchersShow = false;
            if (pointHistoryGiftVouchersButton != null) {
                pointHistoryGiftVouchersShow = pointHistoryGiftVouchersButton.getShow();
            }
            dirtyFlags |= pointHistoryGiftVouchersShow ? 0x4000L : 0x2000L;
            // The redemptions screen flag drives the visibility of the rewards header's root view.
            redemptionsScreenVisibility = redemptionsScreenShow ? View.VISIBLE : View.GONE;
            boolean redemptionsListShow = false;
            if (redemptionsList != null) {
                redemptionsListShow = redemptionsList.getShow();
            }
            dirtyFlags |= redemptionsListShow ? 0x40000L : 0x20000L;
            boolean redemptionsGiftVouchersShow = false;
            if (redemptionsGiftVouchersButton != null) {
                redemptionsGiftVouchersShow = redemptionsGiftVouchersButton.getShow();
            }
            dirtyFlags |= redemptionsGiftVouchersShow ? 0x1000L : 0x800L;
            // The point-history screen's button flag drives constraintGiftVouchersLayout, the
            // redemptions screen's button flag drives btnGiftVouchers, and the redemptions list
            // flag drives constraintPointHistory.
            giftVouchersLayoutVisibility = pointHistoryGiftVouchersShow ? View.VISIBLE : View.GONE;
            giftVouchersButtonVisibility = redemptionsGiftVouchersShow ? View.VISIBLE : View.GONE;
            pointHistoryVisibility = redemptionsListShow ? View.VISIBLE : View.GONE;
        }

        boolean notLoading = false;
        // Runs only when noData was found true; otherwise notLoading stays false and the empty
        // state stays hidden. It re-reads the loading flag because the 0x160 block may not have
        // run, for example when only bit 0x10 changed.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (redemptionViewModel != null) {
                redemptionViewModelLoadingBar = redemptionViewModel.getLoadingBar();
            }
            updateRegistration(5, redemptionViewModelLoadingBar);
            if (redemptionViewModelLoadingBar != null) {
                loading = redemptionViewModelLoadingBar.get();
            }
            if ((dirtyFlags & 0x160L) != 0) {
                dirtyFlags |= loading ? 0x400L : 0x200L;
            }
            notLoading = !loading;
        }
        int noDataVisibility = 0;
        if ((dirtyFlags & 0x170L) != 0) {
            // the empty state shows only when there is no data and loading has finished
            boolean showNoData = noData && notLoading;
            dirtyFlags |= showNoData ? 0x1000000L : 0x800000L;
            // Example: dataExist false and loading true give noData true and notLoading false, so
            // the empty state is GONE while the progress bar is VISIBLE. When loading turns false,
            // bit 0x20 reruns this step and the empty state becomes VISIBLE.
            noDataVisibility = showNoData ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x181L) != 0) {
            this.btnGiftVouchers.setVisibility(giftVouchersButtonVisibility);
            this.constraintGiftVouchersLayout.setVisibility(giftVouchersLayoutVisibility);
            this.constraintPointHistory.setVisibility(pointHistoryVisibility);
            this.layoutRewardsPoints.getRoot().setVisibility(redemptionsScreenVisibility);
        }
        if ((dirtyFlags & 0x170L) != 0) {
            this.constraintNoData.setVisibility(noDataVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The main view model is handed to both headers only when it changes or on full
            // invalidation. noInternetLayout gets no view model here.
            this.layoutHeader.setMainActivityViewModel(mainActivityViewModel);
            this.layoutRewardsPoints.setMainActivityViewModel(mainActivityViewModel);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            this.nsRecyclerView.setVisibility(recyclerVisibility);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            this.pbPartnerProgress.setVisibility(progressVisibility);
        }
        // Runs any pending passes of the included bindings now, so they update in the same pass as
        // this one.
        executeBindingsOn(layoutHeader);
        executeBindingsOn(layoutRewardsPoints);
        executeBindingsOn(noInternetLayout);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this value with 0x100.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
