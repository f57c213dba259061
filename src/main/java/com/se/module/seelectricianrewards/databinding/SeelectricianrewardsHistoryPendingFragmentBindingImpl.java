/*
 * Turns the invoice history view model's two observable flags into visibility on the pending list
 * screen. dataExist shows the scrolling list, loadingBar shows the progress bar, and the no-data
 * panel appears only when neither holds. Setters and observer callbacks record what changed as
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * reads the current values and updates only the views whose bits are set. The included no-internet
 * binding is invalidated, re-executed and given the lifecycle owner along with this one.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;

public class SeelectricianrewardsHistoryPendingFragmentBindingImpl extends SeelectricianrewardsHistoryPendingFragmentBinding {

    /**
     * The root (slot 0) includes the no-internet layout into slot 4 of the 9-slot array that
     * mapBindings fills.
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
        // Views that have ids but no expressions get slots 5 to 8; the constructor takes slots 0
        // to 3 from the tagged views it later untags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_pending_list, 5);
        sViewsWithIds.put(R.id.img_noData, 6);
        sViewsWithIds.put(R.id.tv_no_result, 7);
        sViewsWithIds.put(R.id.tv_no_result_description, 8);
    }

    public SeelectricianrewardsHistoryPendingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views indexed by those slot
        // numbers, and the private constructor casts them into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsHistoryPendingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 for the included layout, 1 for loadingBar and
        // 2 for dataExist, matching onFieldChange.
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
        // Clearing the tags removes the markers mapBindings used to find these views;
        // setContainedBinding marks the included binding as owned by this one.
        this.constraintNoData.setTag(null);
        this.constraintParentLayout.setTag(null);
        setContainedBinding(this.noInternetLayout);
        this.nsRecyclerView.setTag(null);
        this.pbPartnerProgress.setTag(null);
        setRootTag(root);
        // Forces one binding pass even if no view model is ever set; with a null model that pass
        // shows the no-data panel and hides the list and the progress bar.
        invalidateAll();
    }

    /**
     * Bit meanings: 0x1 is the included layout, 0x2 a loadingBar change, 0x4 a dataExist change,
     * 0x10 a replaced view model and 0x20 a full invalidation, while 0x40 to 0x2000 are per-pass
     * branch bits. Setting 0x20 alone is enough because each of the masks 0x32, 0x34 and 0x36
     * includes it.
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
     * Reports pending work when this binding has dirty bits or the included layout still has its
     * own.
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
     * Only stores the reference: it sets no dirty bit and requests no rebind, so setting this
     * alone changes no view here.
     */
    public void setMainActivityViewModel(@Nullable com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        this.mMainActivityViewModel = MainActivityViewModel;
    }
    /**
     * Bit 0x10 makes the next pass re-read both observables from the new model and re-register
     * their listeners, so changes to the old model's flags stop reaching this binding.
     */
    public void setInvoiceHistoryViewModel(@Nullable com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsInvoiceHistoryViewModel InvoiceHistoryViewModel) {
        this.mInvoiceHistoryViewModel = InvoiceHistoryViewModel;
        synchronized(this) {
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
    /**
     * Each of the three handlers reacts only to BR._all, the id an observable uses for a
     * whole-value change. It sets its own bit and returns true to ask for a rebind; other field
     * ids are ignored.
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
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local below starts at false or 0 and keeps that value when the view model or an
        // observable is null, so a null model counts as no data and not loading.
        com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsInvoiceHistoryViewModel invoiceHistoryViewModel = mInvoiceHistoryViewModel;
        // read invoiceHistoryViewModel.dataExist
        androidx.databinding.ObservableBoolean invoiceHistoryViewModelDataExist = null;
        // read invoiceHistoryViewModel.dataExist.get()
        boolean invoiceHistoryViewModelDataExistGet = false;
        // read !invoiceHistoryViewModel.dataExist.get()
        boolean invoiceHistoryViewModelDataExistGetInvoiceHistoryViewModelDataExistGetBoolean = false;
        // read invoiceHistoryViewModel.loadingBar.get()
        boolean invoiceHistoryViewModelLoadingBarGet = false;
        // read !invoiceHistoryViewModel.loadingBar.get()
        boolean invoiceHistoryViewModelLoadingBarGetInvoiceHistoryViewModelLoadingBarGetBoolean = false;
        // read !invoiceHistoryViewModel.dataExist.get() ? !invoiceHistoryViewModel.loadingBar.get() : false
        boolean noDataVisible = false;
        // read invoiceHistoryViewModel.loadingBar.get() ? View.VISIBLE : View.GONE
        int invoiceHistoryViewModelLoadingBarGetViewVISIBLEViewGONE = 0;
        // read invoiceHistoryViewModel.loadingBar
        androidx.databinding.ObservableBoolean invoiceHistoryViewModelLoadingBar = null;
        // read invoiceHistoryViewModel.dataExist.get() ? View.VISIBLE : View.GONE
        int invoiceHistoryViewModelDataExistGetViewVISIBLEViewGONE = 0;
        // read noDataVisible ? View.VISIBLE : View.GONE
        int noDataVisibility = 0;

        // Values are read only when the view model, either flag or a full invalidation changed; an
        // included-layout change (0x1) alone skips straight to executeBindingsOn.
        if ((dirtyFlags & 0x36L) != 0) {


                // 0x32 is loadingBar's own bit plus 0x10 and 0x20; the progress bar visibility is
                // computed inside this block.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (invoiceHistoryViewModel != null) {
                            // read invoiceHistoryViewModel.loadingBar
                            invoiceHistoryViewModelLoadingBar = invoiceHistoryViewModel.getLoadingBar();
                        }
                        // Rebinds slot 1 to the current loadingBar and detaches the listener from
                        // any previous observable; passing null only removes it.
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


                        // read invoiceHistoryViewModel.loadingBar.get() ? View.VISIBLE : View.GONE
                        invoiceHistoryViewModelLoadingBarGetViewVISIBLEViewGONE = ((invoiceHistoryViewModelLoadingBarGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                        // dataExist is read whenever 0x36 is set, not just 0x34, because the
                        // no-data decision needs it even when only loadingBar changed.
                        if (invoiceHistoryViewModel != null) {
                            // read invoiceHistoryViewModel.dataExist
                            invoiceHistoryViewModelDataExist = invoiceHistoryViewModel.getDataExist();
                        }
                    // Slot 2 tracks dataExist the same way slot 1 tracks loadingBar.
                    updateRegistration(2, invoiceHistoryViewModelDataExist);


                        if (invoiceHistoryViewModelDataExist != null) {
                            // read invoiceHistoryViewModel.dataExist.get()
                            invoiceHistoryViewModelDataExistGet = invoiceHistoryViewModelDataExist.get();
                        }
                    if((dirtyFlags & 0x34L) != 0) {
                        if(invoiceHistoryViewModelDataExistGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read !invoiceHistoryViewModel.dataExist.get()
                        invoiceHistoryViewModelDataExistGetInvoiceHistoryViewModelDataExistGetBoolean = !invoiceHistoryViewModelDataExistGet;
                    // Bit 0x2000 is set in this pass only when dataExist is false, and it gates
                    // the block that follows.
                    if((dirtyFlags & 0x36L) != 0) {
                        if(invoiceHistoryViewModelDataExistGetInvoiceHistoryViewModelDataExistGetBoolean) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                if ((dirtyFlags & 0x34L) != 0) {
                        // read invoiceHistoryViewModel.dataExist.get() ? View.VISIBLE : View.GONE
                        invoiceHistoryViewModelDataExistGetViewVISIBLEViewGONE = ((invoiceHistoryViewModelDataExistGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // the loading state only matters for the no-data view when no data exists
        if ((dirtyFlags & 0x2000L) != 0) {

                // Reading loadingBar again covers passes where only dataExist changed: the 0x32
                // block did not run, so invoiceHistoryViewModelLoadingBarGet would still be false
                // and the panel would show even while loading.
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
                invoiceHistoryViewModelLoadingBarGetInvoiceHistoryViewModelLoadingBarGetBoolean = !invoiceHistoryViewModelLoadingBarGet;
        }

        // Worked cases: dataExist false with loadingBar false gives noDataVisible true, so the
        // panel is VISIBLE. dataExist false with loadingBar true gives false, leaving only the
        // progress bar. dataExist true gives false whatever the loading state, and the list shows.
        if ((dirtyFlags & 0x36L) != 0) {

                // read !invoiceHistoryViewModel.dataExist.get() ? !invoiceHistoryViewModel.loadingBar.get() : false
                noDataVisible = ((invoiceHistoryViewModelDataExistGetInvoiceHistoryViewModelDataExistGetBoolean) ? (invoiceHistoryViewModelLoadingBarGetInvoiceHistoryViewModelLoadingBarGetBoolean) : (false));
            if((dirtyFlags & 0x36L) != 0) {
                if(noDataVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read noDataVisible ? View.VISIBLE : View.GONE
                noDataVisibility = ((noDataVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each view is written only when a bit it depends on is set, so an unrelated change leaves
        // its visibility untouched.
        if ((dirtyFlags & 0x36L) != 0) {

            this.constraintNoData.setVisibility(noDataVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.nsRecyclerView.setVisibility(invoiceHistoryViewModelDataExistGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.pbPartnerProgress.setVisibility(invoiceHistoryViewModelLoadingBarGetViewVISIBLEViewGONE);
        }
        // Runs the included layout's pending bindings in the same pass, whether or not this
        // binding had dirty bits of its own.
        executeBindingsOn(noInternetLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
