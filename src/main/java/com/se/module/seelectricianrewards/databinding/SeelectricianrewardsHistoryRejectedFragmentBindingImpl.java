/*
 * Binds a fragment layout to an invoice-history view model, showing or hiding a progress bar, a
 * scrolling list and an empty-state panel from two observable booleans, and passes lifecycle,
 * invalidation and rebinding on to an included layout. Setters and observable callbacks record
 * what changed as bits in mDirtyFlags under the object lock and then ask for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Observer registrations are renewed on each pass, so replacing the view model moves the
 * listeners to its observables. Local field slots 0, 1 and 2 are the included binding, the loading
 * flag and the data flag.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.seelectricianrewards.BR;

public class SeelectricianrewardsHistoryRejectedFragmentBindingImpl extends SeelectricianrewardsHistoryRejectedFragmentBinding  {

    /**
     * Describes the single included layout: it sits inside bindings[0], the root, and its binding
     * lands at index 4 of the nine-entry bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expressions to fixed slots 5 through 8, so
     * mapBindings can put them in the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"seelectricianrewards_no_internet_layout"},
            new int[] {4},
            new int[] {com.se.module.seelectricianrewards.R.layout.seelectricianrewards_no_internet_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.rv_pending_list, 5);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.img_noData, 6);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.tv_no_result, 7);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.tv_no_result_description, 8);
    }

    public SeelectricianrewardsHistoryRejectedFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a nine-slot array, and the private
        // constructor then casts each slot to its view type, so the indices here, in sIncludes and
        // in sViewsWithIds must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsHistoryRejectedFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields this binding tracks, matching the three
        // ids that onFieldChange handles.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that marked these views for mapping now that their references are held
        // in fields.
        this.constraintNoData.setTag(null);
        this.constraintParentLayout.setTag(null);
        // Makes the included binding a child of this one, so it is driven through this binding
        // rather than on its own.
        setContainedBinding(this.noInternetLayout);
        this.nsRecyclerView.setTag(null);
        this.pbPartnerProgress.setTag(null);
        // Links the root view back to this binding so that a later lookup on the root finds it.
        setRootTag(root);
        // Starts with every output dirty, so the first executeBindings pass sets all three
        // visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: bit 0x20 is in every mask that executeBindings tests, so on
                // its own it forces a full pass and any earlier bits add nothing.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        noInternetLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or the included binding still has
     * pending bindings; the lock guards only the read of this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the two variable ids this layout declares; any other id changes
        // nothing and returns false, and an object of the wrong type fails the cast with
        // ClassCastException.
        if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel) variable);
        }
        else if (BR.invoiceHistoryViewModel == variableId) {
            setInvoiceHistoryViewModel((com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsInvoiceHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainActivityViewModel(@Nullable com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        // Only stores the reference: no dirty bit, notification or rebind follows, and
        // executeBindings never reads this field.
        this.mMainActivityViewModel = MainActivityViewModel;
    }
    @Override
    public void setInvoiceHistoryViewModel(@Nullable com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsInvoiceHistoryViewModel InvoiceHistoryViewModel) {
        this.mInvoiceHistoryViewModel = InvoiceHistoryViewModel;
        synchronized(this) {
            // Bit 0x10 is in all three masks, so a new view model recomputes every visibility and
            // re-registers both observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.invoiceHistoryViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noInternetLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoInternetLayout((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding) object, fieldId);
            case 1 :
                return onChangeInvoiceHistoryViewModelLoadingBar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeInvoiceHistoryViewModelDataExist((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoInternetLayout(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding NoInternetLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInvoiceHistoryViewModelLoadingBar(androidx.databinding.ObservableBoolean InvoiceHistoryViewModelLoadingBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInvoiceHistoryViewModelDataExist(androidx.databinding.ObservableBoolean InvoiceHistoryViewModelDataExist, int fieldId) {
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
        // Takes and clears the flags in one locked step, so a change that arrives while the views
        // are being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int invoiceHistoryViewModelDataExistViewVISIBLEViewGONE = 0;
        int invoiceHistoryViewModelDataExistViewGONEInvoiceHistoryViewModelLoadingBarViewGONEViewVISIBLE = 0;
        boolean invoiceHistoryViewModelDataExistViewGONE = false;
        int invoiceHistoryViewModelLoadingBarViewVISIBLEViewGONE = 0;
        com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsInvoiceHistoryViewModel invoiceHistoryViewModel = mInvoiceHistoryViewModel;
        boolean invoiceHistoryViewModelDataExistViewGONEInvoiceHistoryViewModelLoadingBarViewGONE = false;
        boolean invoiceHistoryViewModelLoadingBarViewGONE = false;
        boolean invoiceHistoryViewModelLoadingBarGet = false;
        boolean invoiceHistoryViewModelDataExist = false;
        androidx.databinding.ObservableBoolean invoiceHistoryViewModelLoadingBar = null;
        androidx.databinding.ObservableBoolean invoiceHistoryViewModelDataExist1 = null;

        // Mask 0x32 covers invalidateAll (0x20), a new view model (0x10) and a change of the
        // loading flag (0x2).
        if ((dirtyFlags & 0x32L) != 0) {


                if (invoiceHistoryViewModel != null) {
                    // read invoiceHistoryViewModel.loadingBar
                    invoiceHistoryViewModelLoadingBar = invoiceHistoryViewModel.getLoadingBar();
                }
                // Re-registers slot 1 on every pass so the listener follows the current
                // ObservableBoolean; with a null view model the value stays false and the progress
                // bar is hidden.
                updateRegistration(1, invoiceHistoryViewModelLoadingBar);


                if (invoiceHistoryViewModelLoadingBar != null) {
                    // read invoiceHistoryViewModel.loadingBar.get()
                    invoiceHistoryViewModelLoadingBarGet = invoiceHistoryViewModelLoadingBar.get();
                }
            // Bits 0x200 and 0x100 record which branch of the loading ternary was taken.
            if((dirtyFlags & 0x32L) != 0) {
                if(invoiceHistoryViewModelLoadingBarGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read invoiceHistoryViewModel.loadingBar.get() ? View.VISIBLE : View.GONE
                invoiceHistoryViewModelLoadingBarViewVISIBLEViewGONE = ((invoiceHistoryViewModelLoadingBarGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x36 also includes 0x2, because the empty panel depends on the loading flag even
        // though only dataExist is read here.
        if ((dirtyFlags & 0x36L) != 0) {


                if (invoiceHistoryViewModel != null) {
                    // read invoiceHistoryViewModel.dataExist
                    invoiceHistoryViewModelDataExist1 = invoiceHistoryViewModel.getDataExist();
                }
                updateRegistration(2, invoiceHistoryViewModelDataExist1);


                if (invoiceHistoryViewModelDataExist1 != null) {
                    // read invoiceHistoryViewModel.dataExist.get()
                    invoiceHistoryViewModelDataExist = invoiceHistoryViewModelDataExist1.get();
                }
            // Mask 0x34 leaves out the loading bit, so a change in loading alone never touches the
            // list's visibility.
            if((dirtyFlags & 0x34L) != 0) {
                if(invoiceHistoryViewModelDataExist) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read !invoiceHistoryViewModel.dataExist.get()
                invoiceHistoryViewModelDataExistViewGONE = !invoiceHistoryViewModelDataExist;
            // Bit 0x2000 marks that no data exists, which is the only case where the empty panel
            // needs the loading value.
            if((dirtyFlags & 0x36L) != 0) {
                if(invoiceHistoryViewModelDataExistViewGONE) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                if((dirtyFlags & 0x34L) != 0) {
                    // read invoiceHistoryViewModel.dataExist.get() ? View.VISIBLE : View.GONE
                    invoiceHistoryViewModelDataExistViewVISIBLEViewGONE = ((invoiceHistoryViewModelDataExist) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }

        // the loading state only matters for the empty view when there is no data
        if ((dirtyFlags & 0x2000L) != 0) {


                // Reads the loading flag again because when only dataExist changed (0x4 alone),
                // the 0x32 block was skipped and the local value still holds its default of false.
                if (invoiceHistoryViewModel != null) {
                    // read invoiceHistoryViewModel.loadingBar
                    invoiceHistoryViewModelLoadingBar = invoiceHistoryViewModel.getLoadingBar();
                }
                updateRegistration(1, invoiceHistoryViewModelLoadingBar);


                if (invoiceHistoryViewModelLoadingBar != null) {
                    // read invoiceHistoryViewModel.loadingBar.get()
                    invoiceHistoryViewModelLoadingBarGet = invoiceHistoryViewModelLoadingBar.get();
                }
            if((dirtyFlags & 0x32L) != 0) {
                if(invoiceHistoryViewModelLoadingBarGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read !invoiceHistoryViewModel.loadingBar.get()
                invoiceHistoryViewModelLoadingBarViewGONE = !invoiceHistoryViewModelLoadingBarGet;
        }
        if ((dirtyFlags & 0x36L) != 0) {

                // read !invoiceHistoryViewModel.dataExist.get() ? !invoiceHistoryViewModel.loadingBar.get() : false
                invoiceHistoryViewModelDataExistViewGONEInvoiceHistoryViewModelLoadingBarViewGONE = ((invoiceHistoryViewModelDataExistViewGONE) ? (invoiceHistoryViewModelLoadingBarViewGONE) : (false));
            if((dirtyFlags & 0x36L) != 0) {
                if(invoiceHistoryViewModelDataExistViewGONEInvoiceHistoryViewModelLoadingBarViewGONE) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // empty view is visible only when there is no data and nothing is loading
                invoiceHistoryViewModelDataExistViewGONEInvoiceHistoryViewModelLoadingBarViewGONEViewVISIBLE = ((invoiceHistoryViewModelDataExistViewGONEInvoiceHistoryViewModelLoadingBarViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each view is written only when a bit in its own mask is set: the empty panel on 0x36,
        // the list on 0x34 and the progress bar on 0x32.
        if ((dirtyFlags & 0x36L) != 0) {

            this.constraintNoData.setVisibility(invoiceHistoryViewModelDataExistViewGONEInvoiceHistoryViewModelLoadingBarViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.nsRecyclerView.setVisibility(invoiceHistoryViewModelDataExistViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.pbPartnerProgress.setVisibility(invoiceHistoryViewModelLoadingBarViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending updates after this binding's own, in the same pass.
        executeBindingsOn(noInternetLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
