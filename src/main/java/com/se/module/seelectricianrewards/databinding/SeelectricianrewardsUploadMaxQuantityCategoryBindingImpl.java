/*
 * Shows or hides the whole max-quantity layout from a show flag deep inside the view model's
 * dynamic-UI JSON. Setting the view model, or a new value in its jsonDynamicUI LiveData, sets bits
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and walks
 * view model, LiveData value, upload invoice, main screen, max-count label and show. It ends by
 * setting the root layout's visibility. The LiveData is observed through local field 0, which is
 * registered again on every pass, so a replaced LiveData instance is followed.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;

public class SeelectricianrewardsUploadMaxQuantityCategoryBindingImpl extends SeelectricianrewardsUploadMaxQuantityCategoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills. The two text views take slots 1
     * and 2, and slot 0 holds the root layout, which is not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvMaxCount, 1);
        sViewsWithIds.put(R.id.tvMaxPoints, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The 3 sizes the bindings array to the root plus the two text views.
     */
    public SeelectricianrewardsUploadMaxQuantityCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsUploadMaxQuantityCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, matching the single LiveData slot 0 used by
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // setRootTag stores this binding on the root so later bind calls on that view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, because the 0x4 bit lies inside the 0x7 mask that
        // executeBindings checks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits rather than OR-ing. 0x4 alone is enough to make
                // executeBindings recompute everything, since every check there uses the mask 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including 0x4 from invalidateAll, means a rebind is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.mainActivityViewModel, so a caller can tell the
        // variable is not part of this layout. An object of the wrong type for that id fails at
        // the cast.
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
     * Stores the view model before setting bit 0x2, so the next executeBindings reads the new
     * reference. notifyPropertyChanged informs listeners of the bindable property before the
     * rebind is requested.
     */
    public void setMainActivityViewModel(@Nullable com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mainActivityViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModelJsonDynamicUI((androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActivityViewModelJsonDynamicUI(androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> MainActivityViewModelJsonDynamicUI, int fieldId) {
        // LiveData changes are reported with BR._all, so each new value sets bit 0x1. Any other
        // field id is ignored.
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
        // The flags are copied and cleared under the lock. Changes that arrive during this pass
        // therefore set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> mainActivityViewModelJsonDynamicUI = null;
        int mainActivityViewModelJsonDynamicUiMainScreenMaxCountValueLabelShowViewGONEViewVISIBLE = 0;
        com.se.module.seelectricianrewards.main.models.CountryJSON mainActivityViewModelJsonDynamicUiValue = null;
        boolean mainActivityViewModelJsonDynamicUiMainScreenMaxCountValueLabelShow = false;
        com.se.module.seelectricianrewards.main.models.MaxCountValueLabel mainActivityViewModelJsonDynamicUiMainScreenMaxCountValueLabel = null;
        com.se.module.seelectricianrewards.main.models.UploadInvoice mainActivityViewModelJsonDynamicUiUploadInvoice = null;
        com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        com.se.module.seelectricianrewards.main.models.MainScreen mainActivityViewModelJsonDynamicUiMainScreen = null;

        // 0x7 covers the LiveData (0x1), the view model (0x2) and a full invalidate (0x4). Any one
        // of them recomputes the whole chain.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.jsonDynamicUI
                    mainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
                }
                // Runs even when the view model is null. Passing null drops the previous observer,
                // and a different LiveData instance replaces the old registration in slot 0.
                updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUI);


                if (mainActivityViewModelJsonDynamicUI != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue()
                    mainActivityViewModelJsonDynamicUiValue = mainActivityViewModelJsonDynamicUI.getValue();
                }


                // Each step below is skipped once a link is null, leaving show at false. A missing
                // part of the JSON, or a LiveData with no value yet, therefore hides the layout
                // rather than throwing.
                if (mainActivityViewModelJsonDynamicUiValue != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice()
                    mainActivityViewModelJsonDynamicUiUploadInvoice = mainActivityViewModelJsonDynamicUiValue.getUploadInvoice();
                }


                if (mainActivityViewModelJsonDynamicUiUploadInvoice != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen()
                    mainActivityViewModelJsonDynamicUiMainScreen = mainActivityViewModelJsonDynamicUiUploadInvoice.getMainScreen();
                }


                if (mainActivityViewModelJsonDynamicUiMainScreen != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getMaxCountValueLabel()
                    mainActivityViewModelJsonDynamicUiMainScreenMaxCountValueLabel = mainActivityViewModelJsonDynamicUiMainScreen.getMaxCountValueLabel();
                }


                if (mainActivityViewModelJsonDynamicUiMainScreenMaxCountValueLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getMaxCountValueLabel().getShow()
                    mainActivityViewModelJsonDynamicUiMainScreenMaxCountValueLabelShow = mainActivityViewModelJsonDynamicUiMainScreenMaxCountValueLabel.getShow();
                }
            // Records which branch of the show condition was taken, 0x10 for shown and 0x8 for
            // hidden. Only the local copy changes, so mDirtyFlags is unaffected.
            if((dirtyFlags & 0x7L) != 0) {
                if(mainActivityViewModelJsonDynamicUiMainScreenMaxCountValueLabelShow) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getMaxCountValueLabel().getShow() ? View.VISIBLE : View.GONE
                mainActivityViewModelJsonDynamicUiMainScreenMaxCountValueLabelShowViewGONEViewVISIBLE = ((mainActivityViewModelJsonDynamicUiMainScreenMaxCountValueLabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: show true yields View.VISIBLE. A null view model yields show false and
            // View.GONE, which also removes the layout from measurement.
            this.rootLayout.setVisibility(mainActivityViewModelJsonDynamicUiMainScreenMaxCountValueLabelShowViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainActivityViewModel.jsonDynamicUI
        flag 1 (0x2L): mainActivityViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getMaxCountValueLabel().getShow() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getMaxCountValueLabel().getShow() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
