/*
 * Implements the claim target binding by finding the layout's views once, then keeping two
 * sections' visibility in step with the view model's jsonDynamicUI LiveData. Setting the model, a
 * change in that LiveData, or invalidateAll each sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears the bits, then walks jsonDynamicUI's value down through
 * getHomeLatest, getRewardsLayout and getClaimsTargetLayout. It shows
 * seelectricianrewardsConstraintlayout when the monthly target layout's show is true, and
 * seelectricianrewardsConstraintlayout2 when the radio layout's show is true. After the field's
 * initial value, every read or write of mDirtyFlags happens while synchronized on this binding.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;

public class SeelectricianrewardsViewClaimTargetBindingImpl extends SeelectricianrewardsViewClaimTargetBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills. Slots 0 to 2 are absent
     * here; those views are reached through their tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.seelectricianrewardsTextview12, 3);
        sViewsWithIds.put(R.id.seelectricianrewardsTextview13, 4);
        sViewsWithIds.put(R.id.seelectricianrewardsTextview14, 5);
        sViewsWithIds.put(R.id.seelectricianrewardsTextview15, 6);
        sViewsWithIds.put(R.id.seelectricianrewardsTextview16, 7);
        sViewsWithIds.put(R.id.seelectricianrewardsConstraintlayout1, 8);
        sViewsWithIds.put(R.id.seelectricianrewardsTextview17, 9);
        sViewsWithIds.put(R.id.seelectricianrewardsTextview18, 10);
        sViewsWithIds.put(R.id.etxt_1, 11);
        sViewsWithIds.put(R.id.seelectricianrewardsTextview19, 12);
        sViewsWithIds.put(R.id.seelectricianrewardsTextview20, 13);
        sViewsWithIds.put(R.id.radio_group, 14);
        sViewsWithIds.put(R.id.radio_btn_monthly, 15);
        sViewsWithIds.put(R.id.radio_btn_quarterly, 16);
        sViewsWithIds.put(R.id.seelectricianrewardsTextview22, 17);
        sViewsWithIds.put(R.id.combinedChartMonthly, 18);
        sViewsWithIds.put(R.id.combinedChartQuarterly, 19);
    }
    /**
     * The layout's root, from slot 0, kept here because the base class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SeelectricianrewardsViewClaimTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array: slots 0 to 19, matching the highest index, 19, put
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsViewClaimTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields; only the jsonDynamicUI LiveData, with local id
        // 0, is observed. Each view argument is cast from its slot, so these slot numbers must
        // match sViewsWithIds and the tag-found slots 0 to 2.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.CombinedChart) bindings[18]
            , (com.github.mikephil.charting.charts.CombinedChart) bindings[19]
            , (android.widget.EditText) bindings[11]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioGroup) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The three views found by tag have that tag cleared once they are captured.
        this.mboundView0.setTag(null);
        this.seelectricianrewardsConstraintlayout.setTag(null);
        this.seelectricianrewardsConstraintlayout2.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can later be found from
        // that view.
        setRootTag(root);
        // Schedules the first pass of executeBindings, so the visibilities are set even before any
        // model is supplied. With no model, both sections end up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. 0x4 lies inside the 0x7 mask that
                // executeBindings tests, so this bit alone causes a full recompute.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set and executeBindings has not yet cleared them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than the view model's, so callers can tell the variable was
     * ignored. The cast throws ClassCastException if the value is of another type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setMainActivityViewModel(@Nullable com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            // Marks the model as changed. The bit is ORed in, so any bit already pending is kept.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of the @Bindable property, then schedules the rebind.
        notifyPropertyChanged(BR.mainActivityViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the jsonDynamicUI LiveData registered in executeBindings. Any
                // other id is not handled and returns false.
                return onChangeMainActivityViewModelJsonDynamicUI((androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActivityViewModelJsonDynamicUI(androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> MainActivityViewModelJsonDynamicUI, int fieldId) {
        // Only a change reported as BR._all counts. It sets bit 0x1, and returning true reports to
        // the base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each pass reads the whole chain afresh, so the result depends only on the current model and
     * LiveData value, not on earlier passes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under one lock means a change arriving during this pass sets
        // new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on the same model reference.
        com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> mainActivityViewModelJsonDynamicUI = null;
        com.se.module.seelectricianrewards.main.models.CountryJSON mainActivityViewModelJsonDynamicUIGetValue = null;
        com.se.module.seelectricianrewards.main.models.HomeLatest mainActivityViewModelJsonDynamicUIGetValueGetHomeLatest = null;
        com.se.module.seelectricianrewards.main.models.RewardsLayout mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayout = null;
        boolean mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayoutClaimsTargetLayoutMonthlyTargetLayoutShow = false;
        com.se.module.seelectricianrewards.main.models.MonthlyTargetLayout mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayoutClaimsTargetLayoutMonthlyTargetLayout = null;
        int mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayoutClaimsTargetLayoutMonthlyTargetLayoutShowViewVISIBLEViewGONE = 0;
        boolean mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayoutClaimsTargetLayoutRadioQuarterlyMonthlyLayoutShow = false;
        int mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayoutClaimsTargetLayoutRadioQuarterlyMonthlyLayoutShowViewVISIBLEViewGONE = 0;
        com.se.module.seelectricianrewards.main.models.RadioQuarterlyMonthlyLayout mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayoutClaimsTargetLayoutRadioQuarterlyMonthlyLayout = null;
        com.se.module.seelectricianrewards.main.models.ClaimsTargetLayout mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayoutClaimsTargetLayout = null;

        // 0x7 covers the LiveData change, model change and invalidate-all bits, so any one of the
        // three starts the walk.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.jsonDynamicUI
                    mainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
                }
                // Registering on every pass makes local field 0 follow the current model's
                // LiveData. With no model, null is passed, so no LiveData is observed from here.
                updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUI);


                // Each step runs only when the one before gave a non-null value, and a null
                // anywhere leaves both show flags false. For example, if getRewardsLayout()
                // returns null, both sections are set to GONE.
                if (mainActivityViewModelJsonDynamicUI != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue()
                    mainActivityViewModelJsonDynamicUIGetValue = mainActivityViewModelJsonDynamicUI.getValue();
                }


                if (mainActivityViewModelJsonDynamicUIGetValue != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHomeLatest()
                    mainActivityViewModelJsonDynamicUIGetValueGetHomeLatest = mainActivityViewModelJsonDynamicUIGetValue.getHomeLatest();
                }


                if (mainActivityViewModelJsonDynamicUIGetValueGetHomeLatest != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHomeLatest().getRewardsLayout()
                    mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayout = mainActivityViewModelJsonDynamicUIGetValueGetHomeLatest.getRewardsLayout();
                }


                if (mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayout != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHomeLatest().getRewardsLayout().getClaimsTargetLayout()
                    mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayoutClaimsTargetLayout = mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayout.getClaimsTargetLayout();
                }


                if (mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayoutClaimsTargetLayout != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHomeLatest().getRewardsLayout().getClaimsTargetLayout().getMonthlyTargetLayout()
                    mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayoutClaimsTargetLayoutMonthlyTargetLayout = mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayoutClaimsTargetLayout.getMonthlyTargetLayout();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHomeLatest().getRewardsLayout().getClaimsTargetLayout().getRadioQuarterlyMonthlyLayout()
                    mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayoutClaimsTargetLayoutRadioQuarterlyMonthlyLayout = mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayoutClaimsTargetLayout.getRadioQuarterlyMonthlyLayout();
                }


                // Reached only when getClaimsTargetLayout() returned an object whose
                // getMonthlyTargetLayout() is non-null.
                if (mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayoutClaimsTargetLayoutMonthlyTargetLayout != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHomeLatest().getRewardsLayout().getClaimsTargetLayout().getMonthlyTargetLayout().getShow()
                    mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayoutClaimsTargetLayoutMonthlyTargetLayoutShow = mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayoutClaimsTargetLayoutMonthlyTargetLayout.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayoutClaimsTargetLayoutMonthlyTargetLayoutShow) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read mainActivityViewModel.jsonDynamicUI.getValue().getHomeLatest().getRewardsLayout().getClaimsTargetLayout().getMonthlyTargetLayout().getShow() ? View.VISIBLE : View.GONE
                mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayoutClaimsTargetLayoutMonthlyTargetLayoutShowViewVISIBLEViewGONE = ((mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayoutClaimsTargetLayoutMonthlyTargetLayoutShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // Works like the monthly case: a radio layout show of true becomes VISIBLE, and
                // anything else, including a missing radio layout, becomes GONE.
                if (mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayoutClaimsTargetLayoutRadioQuarterlyMonthlyLayout != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHomeLatest().getRewardsLayout().getClaimsTargetLayout().getRadioQuarterlyMonthlyLayout().getShow()
                    mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayoutClaimsTargetLayoutRadioQuarterlyMonthlyLayoutShow = mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayoutClaimsTargetLayoutRadioQuarterlyMonthlyLayout.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayoutClaimsTargetLayoutRadioQuarterlyMonthlyLayoutShow) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read mainActivityViewModel.jsonDynamicUI.getValue().getHomeLatest().getRewardsLayout().getClaimsTargetLayout().getRadioQuarterlyMonthlyLayout().getShow() ? View.VISIBLE : View.GONE
                mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayoutClaimsTargetLayoutRadioQuarterlyMonthlyLayoutShowViewVISIBLEViewGONE = ((mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayoutClaimsTargetLayoutRadioQuarterlyMonthlyLayoutShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same mask as above, so the views are updated on exactly the passes that recomputed the
        // values.
        if ((dirtyFlags & 0x7L) != 0) {

            // GONE rather than INVISIBLE, so a hidden section takes no space in the parent layout.
            this.seelectricianrewardsConstraintlayout.setVisibility(mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayoutClaimsTargetLayoutMonthlyTargetLayoutShowViewVISIBLEViewGONE);
            // Set independently of the monthly flag. For example, monthly show false and radio
            // show true hides the first section and shows the second.
            this.seelectricianrewardsConstraintlayout2.setVisibility(mainActivityViewModelJsonDynamicUIGetValueGetHomeLatestGetRewardsLayoutClaimsTargetLayoutRadioQuarterlyMonthlyLayoutShowViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        0x1L: mainActivityViewModel.jsonDynamicUI
        0x2L: mainActivityViewModel
        0x4L: invalidate all
        0x8L: monthly target layout hidden
        0x10L: monthly target layout shown
        0x20L: quarterly/monthly radio layout hidden
        0x40L: quarterly/monthly radio layout shown
    flag mapping end*/
}
