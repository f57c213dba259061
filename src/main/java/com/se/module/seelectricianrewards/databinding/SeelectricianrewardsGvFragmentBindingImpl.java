/*
 * Binds the seelectricianrewards_gv_fragment layout, keeping a long bit mask of what changed and
 * applying it in executeBindings. Three inputs set bits: setting the view model, a change in its
 * jsonDynamicUI LiveData, and changes in the three included layout bindings. On a rebind, one mask
 * gates two jobs. The first walks the LiveData value down to giftVoucherList.show and sets the
 * RecyclerView to visible or gone. The second passes the view model on to the rewards points
 * header. Invalidation, pending checks and lifecycle owners are forwarded to all three included
 * bindings so they update together with this one.
 */
package com.se.module.seelectricianrewards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;

public class SeelectricianrewardsGvFragmentBindingImpl extends SeelectricianrewardsGvFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all: 0 for the root, 1 for the RecyclerView, 2 to 4 for the included
        // layouts, and 5 to 7 for views found by their id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The included layouts sit under slot 0, the root; the three arrays line up by position,
        // so seelectricianrewards_header goes to slot 2 with its layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"seelectricianrewards_header", "seelectricianrewards_redeem_header", "seelectricianrewards_no_internet_layout"},
            new int[] {2, 3, 4},
            new int[] {R.layout.seelectricianrewards_header,
                R.layout.seelectricianrewards_redeem_header,
                R.layout.seelectricianrewards_no_internet_layout});
        // Views that no expression touches are located by their android id; each one is mapped to
        // the slot its constructor cast reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_green_background, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }

    public SeelectricianrewardsGvFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array indexed by the slot
        // numbers above, which the private constructor then casts into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsGvFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, so ids 0 to 3 can each track one observable; onFieldChange gives each
        // id a meaning.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding) bindings[2]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsRedeemHeaderBinding) bindings[3]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // Clearing the tags that the inflated layout used to find these views keeps a later bind
        // call from treating them as unbound.
        this.constraint.setTag(null);
        // Registering the included bindings ties them to this binding as their parent, so their
        // changes are reported back through onFieldChange.
        setContainedBinding(this.layoutHeader);
        setContainedBinding(this.layoutRewardsPoints);
        setContainedBinding(this.noInternetLayout);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Dirty flags start as a full set; invalidateAll cuts them down to 0x20 before the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside both masks that executeBindings tests (0x31 and 0x30), so one
                // full rebind redoes every expression without copying the model or LiveData bits.
                mDirtyFlags = 0x20L;
        }
        // The included bindings are invalidated as well, so a full refresh reaches their views
        // too.
        layoutHeader.invalidateAll();
        layoutRewardsPoints.invalidateAll();
        noInternetLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches every write to mDirtyFlags, so a flag set on another thread is seen
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A nested binding with pending work makes this one pending too, since executeBindings
        // runs them.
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
        // Unknown variable ids return false, so a caller can tell that this layout does not
        // declare that variable.
        boolean variableSet = true;
        if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10. That bit is within 0x31 and 0x30, so the next pass recomputes the list
     * visibility and passes this model to the rewards points header.
     */
    public void setMainActivityViewModel(@Nullable com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding's mainActivityViewModel property are told, and then a rebind
        // is scheduled.
        notifyPropertyChanged(BR.mainActivityViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to each included binding so that LiveData they observe follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        layoutRewardsPoints.setLifecycleOwner(lifecycleOwner);
        noInternetLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration or taken by a contained
        // binding; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModelJsonDynamicUI((androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON>) object, fieldId);
            case 1 :
                return onChangeLayoutHeader((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding) object, fieldId);
            case 2 :
                return onChangeNoInternetLayout((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding) object, fieldId);
            case 3 :
                return onChangeLayoutRewardsPoints((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsRedeemHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActivityViewModelJsonDynamicUI(androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> MainActivityViewModelJsonDynamicUI, int fieldId) {
        // Only a whole-object change (BR._all) counts; any other field id returns false and sets
        // no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 falls in mask 0x31 but not 0x30. A LiveData emission therefore
                    // redoes the visibility alone and does not set the model on the rewards points
                    // header again.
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
    private boolean onChangeLayoutRewardsPoints(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsRedeemHeaderBinding LayoutRewardsPoints, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        boolean mainActivityViewModelJsonDynamicUIRedemptionGiftVoucherScreenGiftVoucherListShow = false;
        int recyclerViewVisibility = 0;
        androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> mainActivityViewModelJsonDynamicUI = null;
        com.se.module.seelectricianrewards.main.models.Redemption mainActivityViewModelJsonDynamicUIRedemption = null;
        com.se.module.seelectricianrewards.main.models.GiftVoucherScreen mainActivityViewModelJsonDynamicUIRedemptionGiftVoucherScreen = null;
        com.se.module.seelectricianrewards.main.models.CountryJSON mainActivityViewModelJsonDynamicUIValue = null;
        boolean mainActivityViewModelJsonDynamicUIRedemptionGiftVoucherScreenGiftVoucherListShowJava5Int0 = false;
        com.se.module.seelectricianrewards.main.models.GiftVoucherList mainActivityViewModelJsonDynamicUIRedemptionGiftVoucherScreenGiftVoucherList = null;

        // 0x31 covers the LiveData bit 0x1, the model bit 0x10 and the invalidate bit 0x20, which
        // are the three inputs the visibility depends on.
        if ((dirtyFlags & 0x31L) != 0) {



                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.jsonDynamicUI
                    mainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
                }
                // Registers jsonDynamicUI under local field 0, swapping out any LiveData observed
                // before. A null value there stops observation.
                updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUI);


                if ((dirtyFlags & 0x31L) != 0) {

                        // The null checks along the chain stop at the first missing link and leave
                        // show false. For example, a value with no redemption still ends in
                        // View.GONE.
                        if (mainActivityViewModelJsonDynamicUI != null) {
                            // read mainActivityViewModel.jsonDynamicUI.getValue()
                            mainActivityViewModelJsonDynamicUIValue = mainActivityViewModelJsonDynamicUI.getValue();
                        }


                        if (mainActivityViewModelJsonDynamicUIValue != null) {
                            // read mainActivityViewModel.jsonDynamicUI.getValue().redemption
                            mainActivityViewModelJsonDynamicUIRedemption = mainActivityViewModelJsonDynamicUIValue.getRedemption();
                        }


                        if (mainActivityViewModelJsonDynamicUIRedemption != null) {
                            // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.giftVoucherScreen
                            mainActivityViewModelJsonDynamicUIRedemptionGiftVoucherScreen = mainActivityViewModelJsonDynamicUIRedemption.getGiftVoucherScreen();
                        }


                        if (mainActivityViewModelJsonDynamicUIRedemptionGiftVoucherScreen != null) {
                            // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.giftVoucherScreen.giftVoucherList
                            mainActivityViewModelJsonDynamicUIRedemptionGiftVoucherScreenGiftVoucherList = mainActivityViewModelJsonDynamicUIRedemptionGiftVoucherScreen.getGiftVoucherList();
                        }


                        if (mainActivityViewModelJsonDynamicUIRedemptionGiftVoucherScreenGiftVoucherList != null) {
                            // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.giftVoucherScreen.giftVoucherList.show
                            mainActivityViewModelJsonDynamicUIRedemptionGiftVoucherScreenGiftVoucherListShow = mainActivityViewModelJsonDynamicUIRedemptionGiftVoucherScreenGiftVoucherList.getShow();
                        }


                        // show comes from getShow(). It has a default of false and is always
                        // assigned before this point, so the ternary below never sees an unset
                        // value.
                        mainActivityViewModelJsonDynamicUIRedemptionGiftVoucherScreenGiftVoucherListShowJava5Int0 = mainActivityViewModelJsonDynamicUIRedemptionGiftVoucherScreenGiftVoucherListShow;
                    if((dirtyFlags & 0x31L) != 0) {
                        if(mainActivityViewModelJsonDynamicUIRedemptionGiftVoucherScreenGiftVoucherListShowJava5Int0) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read mainActivityViewModel.jsonDynamicUI.getValue().redemption.giftVoucherScreen.giftVoucherList.show ? View.VISIBLE : View.GONE
                        recyclerViewVisibility = ((mainActivityViewModelJsonDynamicUIRedemptionGiftVoucherScreenGiftVoucherListShowJava5Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // 0x30 holds only the model bit 0x10 and the invalidate bit 0x20. The header receives a
        // model only when that model, not its LiveData, has changed.
        if ((dirtyFlags & 0x30L) != 0) {

            this.layoutRewardsPoints.setMainActivityViewModel(mainActivityViewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A RecyclerView of gift vouchers is shown when giftVoucherList.show is true and taken
            // out of layout (GONE) otherwise.
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        // The included bindings are run at the end of the pass so their views are ready within the
        // same frame.
        executeBindingsOn(layoutHeader);
        executeBindingsOn(layoutRewardsPoints);
        executeBindingsOn(noInternetLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainActivityViewModel.jsonDynamicUI
        flag 1 (0x2L): layoutHeader
        flag 2 (0x4L): noInternetLayout
        flag 3 (0x8L): layoutRewardsPoints
        flag 4 (0x10L): mainActivityViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): mainActivityViewModel.jsonDynamicUI.getValue().redemption.giftVoucherScreen.giftVoucherList.show ? View.VISIBLE : View.GONE
        flag 7 (0x80L): mainActivityViewModel.jsonDynamicUI.getValue().redemption.giftVoucherScreen.giftVoucherList.show ? View.VISIBLE : View.GONE
    flag mapping end*/
}
