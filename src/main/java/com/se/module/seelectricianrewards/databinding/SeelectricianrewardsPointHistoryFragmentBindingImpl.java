/*
 * Connects the point-history screen layout to two view models: it finds the layout's views and
 * three included sub-layouts once, then keeps their visibility in step with observable state.
 * Setters and change callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits, re-reads only the values whose bits are set, applies
 * visibilities and passes the main view model down. Bits 0x1 to 0x20 track the six observed fields
 * by local field id, 0x40 and 0x80 the two view-model variables, and 0x100 a full refresh. The
 * list, progress bar, no-data panel and gift-voucher panel visibilities come from dataExist,
 * loadingBar and the dynamic UI JSON.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;

public class SeelectricianrewardsPointHistoryFragmentBindingImpl extends SeelectricianrewardsPointHistoryFragmentBinding  {

    /**
     * Describes the three layouts included directly under the root (slot 0): their tags, the
     * binding slots 5, 6 and 7 they fill, and their layout ids, all in matching order.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 is the total number of binding slots, the same count the constructor passes to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"seelectricianrewards_header", "seelectricianrewards_redeem_header", "seelectricianrewards_no_internet_layout"},
            new int[] {5, 6, 7},
            new int[] {com.se.module.seelectricianrewards.R.layout.seelectricianrewards_header,
                com.se.module.seelectricianrewards.R.layout.seelectricianrewards_redeem_header,
                com.se.module.seelectricianrewards.R.layout.seelectricianrewards_no_internet_layout});
        // Maps plain view ids to slots 8 to 14; executeBindings never writes to these views, so
        // they are only looked up once here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraint_green, 8);
        sViewsWithIds.put(R.id.constraint_point_history, 9);
        sViewsWithIds.put(R.id.rv_point_history_list, 10);
        sViewsWithIds.put(R.id.img_noData, 11);
        sViewsWithIds.put(R.id.tv_no_result, 12);
        sViewsWithIds.put(R.id.tv_no_result_description, 13);
        sViewsWithIds.put(R.id.btn_gift_vouchers, 14);
    }

    /**
     * mapBindings walks the view tree once and fills a 15-slot array (0 the root, 1 to 4 views
     * tagged in the layout, 5 to 7 the includes, 8 to 14 the id-mapped views), which the private
     * constructor unpacks.
     */
    public SeelectricianrewardsPointHistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsPointHistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the local field count, matching the six ids handled in onFieldChange; each cast
        // below must agree with the slot that view was placed in, or a ClassCastException is
        // thrown here.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding) bindings[5]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsRedeemHeaderBinding) bindings[6]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the layout binding tags that mapBindings used to locate these views, now that the
        // references are held in fields.
        this.constraintGiftVouchersLayout.setTag(null);
        this.constraintNoData.setTag(null);
        this.constraintParentLayout.setTag(null);
        // Registers each included binding as a child of this one so their pending work is tied to
        // this binding.
        setContainedBinding(this.layoutHeader);
        setContainedBinding(this.layoutRewardsPoints);
        setContainedBinding(this.noInternetLayout);
        this.nsRecyclerView.setTag(null);
        this.pbPartnerProgress.setTag(null);
        // Tags the root view with this binding, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the initial all-ones word with just 0x100, which is part of every view-updating
     * mask in executeBindings (0x148, 0x160, 0x168, 0x180, 0x181), so the next pass recomputes
     * every visibility; the includes are invalidated too so they refresh in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        layoutHeader.invalidateAll();
        layoutRewardsPoints.invalidateAll();
        noInternetLayout.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or any of the three includes still has unapplied changes; the dirty
     * word is read under the same lock that setters and change callbacks use to write it.
     */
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

    /**
     * Routes a generic variable to its setter by BR id and returns false for any other id, so a
     * caller can tell the value was not taken; a value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.pointHistoryViewModel == variableId) {
            setPointHistoryViewModel((com.se.module.seelectricianrewards.rewards.viewModel.SEElectricianRewardsPointHistoryViewModel) variable);
        }
        else if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in the 0x148, 0x160 and 0x168 masks, so the next pass re-reads loadingBar and
     * dataExist from the new instance. Passing null is allowed: both reads then default to false,
     * giving GONE for the list and progress bar and VISIBLE for the no-data panel.
     */
    public void setPointHistoryViewModel(@Nullable com.se.module.seelectricianrewards.rewards.viewModel.SEElectricianRewardsPointHistoryViewModel PointHistoryViewModel) {
        this.mPointHistoryViewModel = PointHistoryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.pointHistoryViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is in the 0x180 and 0x181 masks, so the next pass re-reads the dynamic UI JSON and
     * hands the new model to the header and redeem-header includes.
     */
    public void setMainActivityViewModel(@Nullable com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.mainActivityViewModel);
        super.requestRebind();
    }

    /**
     * The owner goes to the includes as well; in data binding a LiveData registration such as
     * jsonDynamicUI only observes updates once a lifecycle owner is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        layoutRewardsPoints.setLifecycleOwner(lifecycleOwner);
        noInternetLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration or updateLiveDataRegistration (0
     * jsonDynamicUI, 3 loadingBar, 5 dataExist), while 1, 2 and 4 carry the included bindings; a
     * true result tells the base class to schedule a rebind.
     */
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
                return onChangePointHistoryViewModelLoadingBar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeLayoutRewardsPoints((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsRedeemHeaderBinding) object, fieldId);
            case 5 :
                return onChangePointHistoryViewModelDataExist((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the whole-object change signal, by setting its own bit
     * (0x1 here); any other field id returns false and causes no rebind.
     */
    private boolean onChangeMainActivityViewModelJsonDynamicUI(androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> MainActivityViewModelJsonDynamicUI, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding LayoutHeader, int fieldId) {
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
    /**
     * 0x8 falls inside the 0x148 and 0x168 masks but not 0x160, so a loading change refreshes the
     * progress bar and the no-data panel but leaves the list visibility untouched.
     */
    private boolean onChangePointHistoryViewModelLoadingBar(androidx.databinding.ObservableBoolean PointHistoryViewModelLoadingBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRewardsPoints(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsRedeemHeaderBinding LayoutRewardsPoints, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x20 falls inside 0x160 and 0x168 but not 0x148, so a dataExist change refreshes the list
     * and the no-data panel while the progress-bar block is skipped.
     */
    private boolean onChangePointHistoryViewModelDataExist(androidx.databinding.ObservableBoolean PointHistoryViewModelDataExist, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Swaps the dirty word for zero under the lock, so changes arriving during this pass set fresh
     * bits and cause another pass instead of being lost; the rest works only on the local copy.
     * The locals start at null, false or 0, so any missing object in a read chain yields GONE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> mainActivityViewModelJsonDynamicUI = null;
        com.se.module.seelectricianrewards.rewards.viewModel.SEElectricianRewardsPointHistoryViewModel pointHistoryViewModel = mPointHistoryViewModel;
        int constraintNoDataLayoutVISIBLEViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxPointHistoryViewModelLoadingBar = false;
        int constraintGiftVouchersLayoutVISIBLEViewGONE = 0;
        boolean pointHistoryViewModelDataExist = false;
        com.se.module.seelectricianrewards.main.models.PointHistoryScreen mainActivityViewModelJsonDynamicUIGetValueRedemptionPointHistoryScreen = null;
        androidx.databinding.ObservableBoolean pointHistoryViewModelLoadingBar = null;
        com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        com.se.module.seelectricianrewards.main.models.CountryJSON mainActivityViewModelJsonDynamicUIGetValue = null;
        int pointHistoryViewModelLoadingBarVisibilityTempVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxMainActivityViewModelJsonDynamicUIGetValueRedemptionPointHistoryScreenGiftVouchersButtonShow = false;
        com.se.module.seelectricianrewards.main.models.GiftVouchersButton mainActivityViewModelJsonDynamicUIGetValueRedemptionPointHistoryScreenGiftVouchersButton = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPointHistoryViewModelDataExistNotPointHistoryViewModelLoadingBar = false;
        com.se.module.seelectricianrewards.main.models.Redemption mainActivityViewModelJsonDynamicUIGetValueRedemption = null;
        boolean pointHistoryViewModelDataExistNotVISIBLEViewVISIBLEViewGONE = false;
        int pointHistoryViewModelDataExistVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean pointHistoryViewModelDataExist1 = null;

        // Point-history block: runs when that view model, loadingBar, dataExist or a full refresh
        // is dirty.
        if ((dirtyFlags & 0x168L) != 0) {


            if ((dirtyFlags & 0x148L) != 0) {

                    if (pointHistoryViewModel != null) {
                        // read pointHistoryViewModel.loadingBar
                        pointHistoryViewModelLoadingBar = pointHistoryViewModel.getLoadingBar();
                    }
                    // Re-registering slot 3 on every pass moves the listener onto whichever
                    // ObservableBoolean the current model returns, or drops it when that is null.
                    updateRegistration(3, pointHistoryViewModelLoadingBar);


                    if (pointHistoryViewModelLoadingBar != null) {
                        // read pointHistoryViewModel.loadingBar.get()
                        androidxDatabindingViewDataBindingSafeUnboxPointHistoryViewModelLoadingBar = pointHistoryViewModelLoadingBar.get();
                    }
                    if ((dirtyFlags & 0x148L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxPointHistoryViewModelLoadingBar) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // Example: loadingBar true gives VISIBLE for the progress bar; false or a
                    // missing model gives GONE.
                    pointHistoryViewModelLoadingBarVisibilityTempVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxPointHistoryViewModelLoadingBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // dataExist is read whenever the outer block runs, even for a loadingBar-only change,
            // because the no-data panel needs both values.
            if (pointHistoryViewModel != null) {
                // read pointHistoryViewModel.dataExist
                pointHistoryViewModelDataExist1 = pointHistoryViewModel.getDataExist();
            }
            // Slot 5 watches dataExist the same way slot 3 watches loadingBar.
            updateRegistration(5, pointHistoryViewModelDataExist1);


            if (pointHistoryViewModelDataExist1 != null) {
                // read pointHistoryViewModel.dataExist.get()
                pointHistoryViewModelDataExist = pointHistoryViewModelDataExist1.get();
            }
            if((dirtyFlags & 0x160L) != 0) {
                if(pointHistoryViewModelDataExist) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read !pointHistoryViewModel.dataExist.get()
                pointHistoryViewModelDataExistNotVISIBLEViewVISIBLEViewGONE = !pointHistoryViewModelDataExist;
            // Bit 0x4000 marks that dataExist is false, the only case in which loadingBar still
            // has to be checked for the no-data panel.
            if((dirtyFlags & 0x168L) != 0) {
                if(pointHistoryViewModelDataExistNotVISIBLEViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read pointHistoryViewModel.dataExist.get() ? View.VISIBLE : View.GONE
                pointHistoryViewModelDataExistVISIBLEViewGONE = ((pointHistoryViewModelDataExist) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Dynamic UI block: walks jsonDynamicUI value, redemption, pointHistoryScreen,
        // giftVouchersButton and show; a null at any step leaves show false, so the gift-voucher
        // panel is VISIBLE only when the whole chain exists and show is true.
        if ((dirtyFlags & 0x181L) != 0) {



                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.jsonDynamicUI
                    mainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
                }
                // Slot 0 observes the LiveData itself, so a new value posted to it sets bit 0x1
                // and reruns this block.
                updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUI);


                if (mainActivityViewModelJsonDynamicUI != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue()
                    mainActivityViewModelJsonDynamicUIGetValue = mainActivityViewModelJsonDynamicUI.getValue();
                }


                if (mainActivityViewModelJsonDynamicUIGetValue != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().redemption
                    mainActivityViewModelJsonDynamicUIGetValueRedemption = mainActivityViewModelJsonDynamicUIGetValue.getRedemption();
                }


                if (mainActivityViewModelJsonDynamicUIGetValueRedemption != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.pointHistoryScreen
                    mainActivityViewModelJsonDynamicUIGetValueRedemptionPointHistoryScreen = mainActivityViewModelJsonDynamicUIGetValueRedemption.getPointHistoryScreen();
                }


                if (mainActivityViewModelJsonDynamicUIGetValueRedemptionPointHistoryScreen != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.pointHistoryScreen.giftVouchersButton
                    mainActivityViewModelJsonDynamicUIGetValueRedemptionPointHistoryScreenGiftVouchersButton = mainActivityViewModelJsonDynamicUIGetValueRedemptionPointHistoryScreen.getGiftVouchersButton();
                }


                if (mainActivityViewModelJsonDynamicUIGetValueRedemptionPointHistoryScreenGiftVouchersButton != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.pointHistoryScreen.giftVouchersButton.show
                    androidxDatabindingViewDataBindingSafeUnboxMainActivityViewModelJsonDynamicUIGetValueRedemptionPointHistoryScreenGiftVouchersButtonShow = mainActivityViewModelJsonDynamicUIGetValueRedemptionPointHistoryScreenGiftVouchersButton.getShow();
                }
            if((dirtyFlags & 0x181L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMainActivityViewModelJsonDynamicUIGetValueRedemptionPointHistoryScreenGiftVouchersButtonShow) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.pointHistoryScreen.giftVouchersButton.show ? View.VISIBLE : View.GONE
                constraintGiftVouchersLayoutVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxMainActivityViewModelJsonDynamicUIGetValueRedemptionPointHistoryScreenGiftVouchersButtonShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only when dataExist was false: reads loadingBar again, re-registering slot 3 on the
        // same object, and keeps its negation as the second half of the no-data condition.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (pointHistoryViewModel != null) {
                // read pointHistoryViewModel.loadingBar
                pointHistoryViewModelLoadingBar = pointHistoryViewModel.getLoadingBar();
            }
            updateRegistration(3, pointHistoryViewModelLoadingBar);


            if (pointHistoryViewModelLoadingBar != null) {
                // read pointHistoryViewModel.loadingBar.get()
                androidxDatabindingViewDataBindingSafeUnboxPointHistoryViewModelLoadingBar = pointHistoryViewModelLoadingBar.get();
            }
            if((dirtyFlags & 0x148L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxPointHistoryViewModelLoadingBar) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read !pointHistoryViewModel.loadingBar.get()
                androidxDatabindingViewDataBindingSafeUnboxPointHistoryViewModelDataExistNotPointHistoryViewModelLoadingBar = !androidxDatabindingViewDataBindingSafeUnboxPointHistoryViewModelLoadingBar;
        }
        // Worked cases: dataExist false and loading false gives VISIBLE; dataExist false and
        // loading true gives GONE; dataExist true is forced to false just below and gives GONE
        // whatever the loading state.
        if ((dirtyFlags & 0x168L) != 0) {
            // read !pointHistoryViewModel.dataExist.get() && !pointHistoryViewModel.loadingBar.get()
            if (!pointHistoryViewModelDataExistNotVISIBLEViewVISIBLEViewGONE) {
                androidxDatabindingViewDataBindingSafeUnboxPointHistoryViewModelDataExistNotPointHistoryViewModelLoadingBar = false;
            }
            if((dirtyFlags & 0x168L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxPointHistoryViewModelDataExistNotPointHistoryViewModelLoadingBar) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // no-data layout is shown only when there is no data and nothing is loading
                constraintNoDataLayoutVISIBLEViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxPointHistoryViewModelDataExistNotPointHistoryViewModelLoadingBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each view is written only when its inputs were dirty, so visibilities whose inputs did
        // not change are not reassigned.
        if ((dirtyFlags & 0x181L) != 0) {

            this.constraintGiftVouchersLayout.setVisibility(constraintGiftVouchersLayoutVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x168L) != 0) {

            this.constraintNoData.setVisibility(constraintNoDataLayoutVISIBLEViewVISIBLEViewGONE);
        }
        // Only the two header includes receive the main view model; the no-internet include gets
        // no variable from this binding.
        if ((dirtyFlags & 0x180L) != 0) {

            this.layoutHeader.setMainActivityViewModel(mainActivityViewModel);
            this.layoutRewardsPoints.setMainActivityViewModel(mainActivityViewModel);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            this.nsRecyclerView.setVisibility(pointHistoryViewModelDataExistVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            this.pbPartnerProgress.setVisibility(pointHistoryViewModelLoadingBarVisibilityTempVISIBLEViewGONE);
        }
        // Runs the includes' own pending bindings inside this pass so they update together with
        // the parent's views.
        executeBindingsOn(layoutHeader);
        executeBindingsOn(layoutRewardsPoints);
        executeBindingsOn(noInternetLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
