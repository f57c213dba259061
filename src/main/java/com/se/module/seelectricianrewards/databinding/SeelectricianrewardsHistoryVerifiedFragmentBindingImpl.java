/*
 * Turns two observable booleans of the invoice history view model into the visibility of the
 * progress bar, the scrolling list and the no-data panel, and drives the included no-internet
 * binding along with them. Changes arrive through setInvoiceHistoryViewModel or onFieldChange.
 * Each ORs a bit into mDirtyFlags, and each path leads to a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose inputs changed. The bits are 0x1 for the
 * included layout, 0x2 for loadingBar, 0x4 for dataExist, 0x10 for the view model and 0x20 for a
 * full invalidate. Every read and write of mDirtyFlags happens under this object's lock.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;

public class SeelectricianrewardsHistoryVerifiedFragmentBindingImpl extends SeelectricianrewardsHistoryVerifiedFragmentBinding {

    /**
     * Marks index 0 as containing the include seelectricianrewards_no_internet_layout, whose
     * binding is placed in slot 4 of the nine-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"seelectricianrewards_no_internet_layout"},
            new int[] {4},
            new int[] {R.layout.seelectricianrewards_no_internet_layout});
        // Maps plain view ids to slots 5 to 8; slots 0 to 3 are located by binding tags instead,
        // which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_pending_list, 5);
        sViewsWithIds.put(R.id.img_noData, 6);
        sViewsWithIds.put(R.id.tv_no_result, 7);
        sViewsWithIds.put(R.id.tv_no_result_description, 8);
    }

    /**
     * Collects all nine views in one mapBindings pass over the tree, then hands the array to the
     * private constructor.
     */
    public SeelectricianrewardsHistoryVerifiedFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsHistoryVerifiedFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots used by onFieldChange: 0 for the included binding, 1
        // for loadingBar and 2 for dataExist. The array indexes follow sIncludes, sViewsWithIds
        // and the layout tags, not the parameter order.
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
        // The tags used to find views during mapBindings are cleared so they do not remain on the
        // views after binding.
        this.constraintNoData.setTag(null);
        this.constraintParentLayout.setTag(null);
        // Registers the included binding as contained, so it is rebound as part of this binding
        // rather than on its own.
        setContainedBinding(this.noInternetLayout);
        this.nsRecyclerView.setTag(null);
        this.pbPartnerProgress.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x20 and schedules a full pass. With no
        // view model yet, both booleans read as false, so the first pass shows the no-data panel
        // and hides the list and the progress bar.
        invalidateAll();
    }

    /**
     * Also invalidates the included binding, so the next pass recomputes all three visibilities
     * and the no-internet layout together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        noInternetLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in the included binding counts too, since executeBindings runs it from here.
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

    /**
     * Returns false for an id this layout does not declare; a value of the wrong type fails at the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    /**
     * Only stores the reference: no dirty bit is set, no rebind is requested, and executeBindings
     * reads nothing from it.
     */
    public void setMainActivityViewModel(@Nullable com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        this.mMainActivityViewModel = MainActivityViewModel;
    }
    /**
     * Bit 0x10 lies inside all three masks 0x32, 0x34 and 0x36, so a new view model, or null,
     * refreshes every visibility on the next pass.
     */
    public void setInvoiceHistoryViewModel(@Nullable com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsInvoiceHistoryViewModel InvoiceHistoryViewModel) {
        this.mInvoiceHistoryViewModel = InvoiceHistoryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.invoiceHistoryViewModel);
        super.requestRebind();
    }

    /**
     * Forwarded so the included layout observes LiveData with the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noInternetLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration, or 0 for the included binding;
     * returning true tells ViewDataBinding a rebind is needed.
     */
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
    /**
     * Reacts only to BR._all, the id sent for a whole-object change such as ObservableBoolean.set;
     * a change reported under a single property id is ignored.
     */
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
        // Copying and zeroing the flags under the lock means changes arriving during this pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsInvoiceHistoryViewModel invoiceHistoryViewModel = mInvoiceHistoryViewModel;
        androidx.databinding.ObservableBoolean InvoiceHistoryViewModelLoadingBar = null;
        androidx.databinding.ObservableBoolean InvoiceHistoryViewModelDataExist = null;
        boolean invoiceHistoryViewModelLoadingBarGet = false;
        boolean invoiceHistoryViewModelDataExistGet = false;
        boolean notInvoiceHistoryViewModelDataExistGet = false;
        boolean notInvoiceHistoryViewModelLoadingBarGet = false;
        int invoiceHistoryViewModelLoadingBarViewVISIBLEViewGONE = 0;
        int invoiceHistoryViewModelDataExistViewVISIBLEViewGONE = 0;
        int constraintNoDataVisibility = 0;

        // 0x36 covers loadingBar, dataExist, the view model and a full invalidate; 0x32 narrows to
        // what affects loadingBar and 0x34 to what affects dataExist.
        if ((dirtyFlags & 0x36L) != 0) {

            if ((dirtyFlags & 0x32L) != 0) {

                if (invoiceHistoryViewModel != null) {
                    // read invoiceHistoryViewModel.loadingBar
                    InvoiceHistoryViewModelLoadingBar = invoiceHistoryViewModel.getLoadingBar();
                }
                // Registering slot 1 on each pass moves the listener to the current
                // ObservableBoolean, or drops it when the view model is null.
                updateRegistration(1, InvoiceHistoryViewModelLoadingBar);

                if (InvoiceHistoryViewModelLoadingBar != null) {
                    // read invoiceHistoryViewModel.loadingBar.get()
                    invoiceHistoryViewModelLoadingBarGet = InvoiceHistoryViewModelLoadingBar.get();
                }
                // The 0x100, 0x200, 0x400, 0x800, 0x1000, 0x40 and 0x80 bits only record which
                // branch was taken; of the branch bits, only 0x2000 is tested later in this
                // method.
                if ((dirtyFlags & 0x32L) != 0) {
                    if (invoiceHistoryViewModelLoadingBarGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read invoiceHistoryViewModel.loadingBar.get() ? View.VISIBLE : View.GONE
                invoiceHistoryViewModelLoadingBarViewVISIBLEViewGONE = ((invoiceHistoryViewModelLoadingBarGet) ? (View.VISIBLE) : (View.GONE));
            }

                if (invoiceHistoryViewModel != null) {
                    // read invoiceHistoryViewModel.dataExist
                    InvoiceHistoryViewModelDataExist = invoiceHistoryViewModel.getDataExist();
                }
                // Same re-registration for slot 2, so later dataExist changes reach onFieldChange.
                updateRegistration(2, InvoiceHistoryViewModelDataExist);

                if (InvoiceHistoryViewModelDataExist != null) {
                    // read invoiceHistoryViewModel.dataExist.get()
                    invoiceHistoryViewModelDataExistGet = InvoiceHistoryViewModelDataExist.get();
                }
            if ((dirtyFlags & 0x34L) != 0) {
                if (invoiceHistoryViewModelDataExistGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read !invoiceHistoryViewModel.dataExist.get()
                notInvoiceHistoryViewModelDataExistGet = !invoiceHistoryViewModelDataExistGet;
            // 0x2000 means no data exists, the only case where the no-data decision needs
            // loadingBar.
            if ((dirtyFlags & 0x36L) != 0) {
                if (notInvoiceHistoryViewModelDataExistGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                // read invoiceHistoryViewModel.dataExist.get() ? View.VISIBLE : View.GONE
                invoiceHistoryViewModelDataExistViewVISIBLEViewGONE = ((invoiceHistoryViewModelDataExistGet) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // Re-reads loadingBar because the 0x32 block may have been skipped. For example, with
        // flags 0x4 and dataExist now false, loadingBar is fetched here and slot 1 stays
        // registered.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (invoiceHistoryViewModel != null) {
                    // read invoiceHistoryViewModel.loadingBar
                    InvoiceHistoryViewModelLoadingBar = invoiceHistoryViewModel.getLoadingBar();
                }
                updateRegistration(1, InvoiceHistoryViewModelLoadingBar);

                if (InvoiceHistoryViewModelLoadingBar != null) {
                    // read invoiceHistoryViewModel.loadingBar.get()
                    invoiceHistoryViewModelLoadingBarGet = InvoiceHistoryViewModelLoadingBar.get();
                }
            if ((dirtyFlags & 0x32L) != 0) {
                if (invoiceHistoryViewModelLoadingBarGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read !invoiceHistoryViewModel.loadingBar.get()
                notInvoiceHistoryViewModelLoadingBarGet = !invoiceHistoryViewModelLoadingBarGet;
        }

        if ((dirtyFlags & 0x36L) != 0) {

                // the no-data view is shown only when no data exists and nothing is loading
                boolean showNoData = ((notInvoiceHistoryViewModelDataExistGet) ? (notInvoiceHistoryViewModelLoadingBarGet) : (false));
            if ((dirtyFlags & 0x36L) != 0) {
                if (showNoData) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // Example: dataExist false and loadingBar true give showNoData false, so the panel
                // is GONE while the progress bar shows; once loadingBar turns false, the panel
                // becomes VISIBLE.
                constraintNoDataVisibility = ((showNoData) ? (View.VISIBLE) : (View.GONE));
        }

        // Each view is touched only when one of its inputs changed, using the same mask that gated
        // computing its value.
        if ((dirtyFlags & 0x36L) != 0) {
            this.constraintNoData.setVisibility(constraintNoDataVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.nsRecyclerView.setVisibility(invoiceHistoryViewModelDataExistViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.pbPartnerProgress.setVisibility(invoiceHistoryViewModelLoadingBarViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work after this binding's own, whatever the flags
        // were.
        executeBindingsOn(noInternetLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
