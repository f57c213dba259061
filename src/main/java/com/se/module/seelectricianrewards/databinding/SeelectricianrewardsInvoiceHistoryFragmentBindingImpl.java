/*
 * Keeps the invoice history screen's views in step with two view models. The loading bar, results
 * list and empty-state panel follow the invoice history view model's loadingBar and dataExist
 * flags. The history section, upload button, tab strip, divider and pager follow show flags nested
 * in the main activity view model's jsonDynamicUI LiveData. Setters and change callbacks only OR
 * bits into mDirtyFlags under a lock and request a rebind; executeBindings later takes and clears
 * those bits, re-reads only the values whose masks are hit, and sets View.VISIBLE or View.GONE.
 * Invalidation, lifecycle owner and rebinding are passed on to the included header and no-internet
 * bindings.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;

/**
 * Fills the view fields declared by the abstract binding and supplies the variable setters and the
 * visibility logic for the invoice history layout.
 */
public class SeelectricianrewardsInvoiceHistoryFragmentBindingImpl extends SeelectricianrewardsInvoiceHistoryFragmentBinding {

    /**
     * Describes which binding slots host included layouts, sized for the same 16 slots that
     * mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that are found by id rather than by binding tag;
     * these are slots 11 to 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The root at slot 0 contains the header include, whose binding is stored in slot 9.
        sIncludes.setIncludes(0, 
            new String[] {"seelectricianrewards_header"},
            new int[] {9},
            new int[] {R.layout.seelectricianrewards_header});
        // Slot 4 contains the no-internet include, whose binding is stored in slot 10.
        sIncludes.setIncludes(4, 
            new String[] {"seelectricianrewards_no_internet_layout"},
            new int[] {10},
            new int[] {R.layout.seelectricianrewards_no_internet_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_history_list, 11);
        sViewsWithIds.put(R.id.img_noData, 12);
        sViewsWithIds.put(R.id.tv_no_result, 13);
        sViewsWithIds.put(R.id.tv_no_result_description, 14);
        sViewsWithIds.put(R.id.btn_upload_invoice, 15);
    }

    /**
     * mapBindings walks the root view tree and returns a 16-entry array indexed by slot; the
     * private constructor then reads views from it by index.
     */
    public SeelectricianrewardsInvoiceHistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsInvoiceHistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching the five localFieldId cases in
        // onFieldChange. Each array entry is cast to the view type at its slot, so a root whose
        // tree does not match this layout fails here with a ClassCastException.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[2]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding) bindings[9]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Clearing these tags releases the markers that mapBindings used to find the views, so the
        // views' tags can be used again.
        this.constraintInvoiceLayout.setTag(null);
        this.constraintNoData.setTag(null);
        this.constraintParentLayout.setTag(null);
        this.constraintUploadInvoiceLayout.setTag(null);
        this.invoiceHistoryDivider.setTag(null);
        // Links each included binding to this one so that its changes are reported back to this
        // binding.
        setContainedBinding(this.layoutHeader);
        setContainedBinding(this.noInternetLayout);
        this.nsRecyclerView.setTag(null);
        this.pbPartnerProgress.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        // Associates this binding with the root view so that it can be looked up from that view
        // later.
        setRootTag(root);
        // Runs last, after every field is set, so that the first pass evaluates every expression.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this binding and of both included bindings.
     */
    @Override
    public void invalidateAll() {
        // Assigns rather than ORs because 0x80 is part of every mask that executeBindings tests
        // (0xac, 0xa4, 0xa8, 0xc1), so it already covers all other bits.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        layoutHeader.invalidateAll();
        noInternetLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or either included binding still has
     * bindings to run.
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
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the matching typed setter. Returns false for any other id.
     * A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.invoiceHistoryViewModel == variableId) {
            setInvoiceHistoryViewModel((com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsInvoiceHistoryViewModel) variable);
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
     * Stores the view model and sets bit 0x20, which feeds masks 0xa4, 0xa8 and 0xac, so the
     * loading bar, list and empty-state visibility are recomputed. Passing null makes those reads
     * fall back to false.
     */
    public void setInvoiceHistoryViewModel(@Nullable com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsInvoiceHistoryViewModel InvoiceHistoryViewModel) {
        this.mInvoiceHistoryViewModel = InvoiceHistoryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.invoiceHistoryViewModel);
        super.requestRebind();
    }
    /**
     * Stores the view model and sets bit 0x40, which is part of mask 0xc1, so every config-driven
     * visibility is recomputed from the new model's jsonDynamicUI.
     */
    public void setMainActivityViewModel(@Nullable com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.mainActivityViewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to both included bindings so that their LiveData observation uses the
     * same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        noInternetLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId matches the index given when the observable was registered: 0 is the
     * jsonDynamicUI LiveData, 2 is loadingBar and 3 is dataExist, as set in executeBindings; 1 and
     * 4 are the included header and no-internet bindings. Returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModelJsonDynamicUI((androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON>) object, fieldId);
            case 1 :
                return onChangeLayoutHeader((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding) object, fieldId);
            case 2 :
                return onChangeInvoiceHistoryViewModelLoadingBar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeInvoiceHistoryViewModelDataExist((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeNoInternetLayout((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks bit 0x1, which mask 0xc1 turns into a re-read of the whole
     * show-flag chain; other field ids are ignored and return false.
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
    /**
     * Marks bit 0x2 on a BR._all change from the header binding. No mask in executeBindings
     * includes this bit, so it only triggers a rebind pass.
     */
    private boolean onChangeLayoutHeader(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding LayoutHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, which falls under masks 0xa4 and 0xac and so drives both the progress bar and
     * the empty-state panel.
     */
    private boolean onChangeInvoiceHistoryViewModelLoadingBar(androidx.databinding.ObservableBoolean InvoiceHistoryViewModelLoadingBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8, which falls under masks 0xa8 and 0xac and so drives both the results list and
     * the empty-state panel.
     */
    private boolean onChangeInvoiceHistoryViewModelDataExist(androidx.databinding.ObservableBoolean InvoiceHistoryViewModelDataExist, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10 on a BR._all change from the no-internet binding. Like 0x2, no mask reads it.
     */
    private boolean onChangeNoInternetLayout(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding NoInternetLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes each visibility from the view models and applies it only to views whose inputs are
     * dirty. Branch-marker bits above 0x80 are ORed into the local copy only, to record which side
     * of a condition was taken.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null view model or a null link in a chain leaves behind: false
        // flags, and therefore View.GONE.
        boolean invoiceHistoryViewModelLoadingBarGet = false;
        androidx.databinding.ObservableBoolean invoiceHistoryViewModelLoadingBar = null;
        androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> mainActivityViewModelJsonDynamicUI = null;
        com.se.module.seelectricianrewards.main.models.UploadInvoice mainActivityViewModelJsonDynamicUIValueUploadInvoice = null;
        com.se.module.seelectricianrewards.main.models.CountryJSON mainActivityViewModelJsonDynamicUIValue = null;
        com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsInvoiceHistoryViewModel invoiceHistoryViewModel = mInvoiceHistoryViewModel;
        com.se.module.seelectricianrewards.main.models.TabDivider mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenTabDivider = null;
        boolean mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenViewPagerLayoutGetShow = false;
        com.se.module.seelectricianrewards.main.models.ViewPagerLayout mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenViewPagerLayout = null;
        int invoiceHistoryViewModelLoadingBarGetViewVISIBLEViewGONE = 0;
        boolean mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenTabDividerGetShow = false;
        com.se.module.seelectricianrewards.main.models.UploadInvoiceButton mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenUploadInvoiceButton = null;
        com.se.module.seelectricianrewards.main.models.HistoryLayout mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenHistoryLayout = null;
        com.se.module.seelectricianrewards.main.models.HistoryScreen mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreen = null;
        androidx.databinding.ObservableBoolean invoiceHistoryViewModelDataExist = null;
        com.se.module.seelectricianrewards.main.models.TabTextLayout mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenTabTextLayout = null;
        int mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenTabTextLayoutGetShowViewVISIBLEViewGONE = 0;
        int mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenUploadInvoiceButtonGetShowViewVISIBLEViewGONE = 0;
        int invoiceHistoryViewModelDataExistGetViewVISIBLEViewGONE = 0;
        boolean mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenHistoryLayoutGetShow = false;
        boolean mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenTabTextLayoutGetShow = false;
        int mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenTabDividerGetShowViewVISIBLEViewGONE = 0;
        int mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenViewPagerLayoutGetShowViewVISIBLEViewGONE = 0;
        boolean invoiceHistoryViewModelDataExistGet = false;
        boolean mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenUploadInvoiceButtonGetShow = false;
        int mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenHistoryLayoutGetShowViewVISIBLEViewGONE = 0;
        boolean invoiceHistoryViewModelDataExistGetNot = false;
        boolean invoiceHistoryViewModelLoadingBarGetNot = false;
        boolean invoiceHistoryViewModelDataExistGetNotInvoiceHistoryViewModelLoadingBarGetNotBooleanFalse = false;
        int invoiceHistoryViewModelDataExistGetNotInvoiceHistoryViewModelLoadingBarGetNotBooleanFalseViewVISIBLEViewGONE = 0;

        // 0xac covers a full invalidate, a new invoice view model, dataExist and loadingBar. For
        // example, if only loadingBar changed, dirtyFlags is 0x4 and this branch is entered.
        if ((dirtyFlags & 0xacL) != 0) {


            // Mask 0xa4 limits this read to changes that affect loadingBar.
            if ((dirtyFlags & 0xa4L) != 0) {

                if (invoiceHistoryViewModel != null) {
                    // read invoiceHistoryViewModel.loadingBar
                    invoiceHistoryViewModelLoadingBar = invoiceHistoryViewModel.getLoadingBar();
                }
                // Moves the observation in slot 2 to the current ObservableBoolean, dropping any
                // earlier one, so later toggles call onFieldChange with localFieldId 2.
                updateRegistration(2, invoiceHistoryViewModelLoadingBar);


                if (invoiceHistoryViewModelLoadingBar != null) {
                    // read invoiceHistoryViewModel.loadingBar.get()
                    invoiceHistoryViewModelLoadingBarGet = invoiceHistoryViewModelLoadingBar.get();
                }
            // The 0x800000 and 0x400000 markers only record the branch taken; nothing later in
            // this method tests them.
            if((dirtyFlags & 0xa4L) != 0) {
                if(invoiceHistoryViewModelLoadingBarGet) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


                // read invoiceHistoryViewModel.loadingBar.get() ? View.VISIBLE : View.GONE
                invoiceHistoryViewModelLoadingBarGetViewVISIBLEViewGONE = ((invoiceHistoryViewModelLoadingBarGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


                // dataExist is read whenever mask 0xac is hit, even if only loadingBar changed,
                // because the empty-state panel needs both values.
                if (invoiceHistoryViewModel != null) {
                    // read invoiceHistoryViewModel.dataExist
                    invoiceHistoryViewModelDataExist = invoiceHistoryViewModel.getDataExist();
                }
                // Observes the current dataExist in slot 3 so that its changes reach onFieldChange
                // with localFieldId 3.
                updateRegistration(3, invoiceHistoryViewModelDataExist);


                if (invoiceHistoryViewModelDataExist != null) {
                    // read invoiceHistoryViewModel.dataExist.get()
                    invoiceHistoryViewModelDataExistGet = invoiceHistoryViewModelDataExist.get();
                }
            // The 0x20000 and 0x10000 markers record which branch was taken for the dataExist
            // check.
            if((dirtyFlags & 0xa8L) != 0) {
                if(invoiceHistoryViewModelDataExistGet) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read !invoiceHistoryViewModel.dataExist.get()
                invoiceHistoryViewModelDataExistGetNot = !invoiceHistoryViewModelDataExistGet;
            // 0x2000000 is set only when dataExist is false; the block at 427 tests it to decide
            // whether loadingBar must be negated for the empty-state panel.
            if((dirtyFlags & 0xacL) != 0) {
                if(invoiceHistoryViewModelDataExistGetNot) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            // The list's visibility depends only on dataExist, so it is recomputed only under mask
            // 0xa8.
            if ((dirtyFlags & 0xa8L) != 0) {

                // read invoiceHistoryViewModel.dataExist.get() ? View.VISIBLE : View.GONE
                invoiceHistoryViewModelDataExistGetViewVISIBLEViewGONE = ((invoiceHistoryViewModelDataExistGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0xc1 covers a full invalidate, a new main activity view model, or a change in its
        // jsonDynamicUI LiveData.
        if ((dirtyFlags & 0xc1L) != 0) {


                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.jsonDynamicUI
                    mainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
                }
                // Observes the LiveData in slot 0; replacing the view model moves the observation
                // to the new model's LiveData.
                updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUI);


                // Until the LiveData holds a value, getValue gives null, every show flag stays
                // false, and all five config-driven views are set to GONE.
                if (mainActivityViewModelJsonDynamicUI != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue()
                    mainActivityViewModelJsonDynamicUIValue = mainActivityViewModelJsonDynamicUI.getValue();
                }


                if (mainActivityViewModelJsonDynamicUIValue != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice
                    mainActivityViewModelJsonDynamicUIValueUploadInvoice = mainActivityViewModelJsonDynamicUIValue.getUploadInvoice();
                }


                if (mainActivityViewModelJsonDynamicUIValueUploadInvoice != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.historyScreen
                    mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreen = mainActivityViewModelJsonDynamicUIValueUploadInvoice.getHistoryScreen();
                }


                // All five sections come from the same historyScreen object, so one null
                // historyScreen hides all of them at once.
                if (mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreen != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.historyScreen.viewPagerLayout
                    mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenViewPagerLayout = mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreen.getViewPagerLayout();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.historyScreen.tabDivider
                    mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenTabDivider = mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreen.getTabDivider();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.historyScreen.historyLayout
                    mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenHistoryLayout = mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreen.getHistoryLayout();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.historyScreen.tabTextLayout
                    mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenTabTextLayout = mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreen.getTabTextLayout();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.historyScreen.uploadInvoiceButton
                    mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenUploadInvoiceButton = mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreen.getUploadInvoiceButton();
                }


                // A missing viewPagerLayout leaves its show flag false, which hides the pager.
                if (mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenViewPagerLayout != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.historyScreen.viewPagerLayout.show
                    mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenViewPagerLayoutGetShow = mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenViewPagerLayout.getShow();
                }
            // The 0x200 and 0x100 markers record the pager's branch and are not read again in this
            // pass.
            if((dirtyFlags & 0xc1L) != 0) {
                if(mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenViewPagerLayoutGetShow) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // A missing tabDivider leaves its show flag false, which hides the divider view.
                if (mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenTabDivider != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.historyScreen.tabDivider.show
                    mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenTabDividerGetShow = mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenTabDivider.getShow();
                }
            // The 0x80000 and 0x40000 markers record the divider branch and are not read again in
            // this pass.
            if((dirtyFlags & 0xc1L) != 0) {
                if(mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenTabDividerGetShow) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // A missing historyLayout hides constraintInvoiceLayout.
                if (mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenHistoryLayout != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.historyScreen.historyLayout.show
                    mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenHistoryLayoutGetShow = mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenHistoryLayout.getShow();
                }
            if((dirtyFlags & 0xc1L) != 0) {
                if(mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenHistoryLayoutGetShow) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // A missing tabTextLayout hides tabLayout.
                if (mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenTabTextLayout != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.historyScreen.tabTextLayout.show
                    mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenTabTextLayoutGetShow = mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenTabTextLayout.getShow();
                }
            if((dirtyFlags & 0xc1L) != 0) {
                if(mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenTabTextLayoutGetShow) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // A missing uploadInvoiceButton hides constraintUploadInvoiceLayout.
                if (mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenUploadInvoiceButton != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.historyScreen.uploadInvoiceButton.show
                    mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenUploadInvoiceButtonGetShow = mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenUploadInvoiceButton.getShow();
                }
            // The 0x200000 and 0x100000 markers record the upload button branch.
            if((dirtyFlags & 0xc1L) != 0) {
                if(mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenUploadInvoiceButtonGetShow) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.historyScreen.uploadInvoiceButton.show ? View.VISIBLE : View.GONE
                mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenUploadInvoiceButtonGetShowViewVISIBLEViewGONE = ((mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenUploadInvoiceButtonGetShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.historyScreen.tabTextLayout.show ? View.VISIBLE : View.GONE
                mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenTabTextLayoutGetShowViewVISIBLEViewGONE = ((mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenTabTextLayoutGetShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.historyScreen.viewPagerLayout.show ? View.VISIBLE : View.GONE
                mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenViewPagerLayoutGetShowViewVISIBLEViewGONE = ((mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenViewPagerLayoutGetShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.historyScreen.tabDivider.show ? View.VISIBLE : View.GONE
                mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenTabDividerGetShowViewVISIBLEViewGONE = ((mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenTabDividerGetShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.historyScreen.historyLayout.show ? View.VISIBLE : View.GONE
                mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenHistoryLayoutGetShowViewVISIBLEViewGONE = ((mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenHistoryLayoutGetShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // loadingBar's negation is computed only here, when dataExist is false. Otherwise it stays
        // false, which gives the same result, because the combined expression at 453 then yields
        // false without using it.
        if ((dirtyFlags & 0x2000000L) != 0) {

                if (invoiceHistoryViewModel != null) {
                    // read invoiceHistoryViewModel.loadingBar
                    invoiceHistoryViewModelLoadingBar = invoiceHistoryViewModel.getLoadingBar();
                }
                // Repeats the slot 2 registration, so the observation stays on the current
                // ObservableBoolean even when the block at 243 was skipped.
                updateRegistration(2, invoiceHistoryViewModelLoadingBar);


                if (invoiceHistoryViewModelLoadingBar != null) {
                    // read invoiceHistoryViewModel.loadingBar.get()
                    invoiceHistoryViewModelLoadingBarGet = invoiceHistoryViewModelLoadingBar.get();
                }
            if((dirtyFlags & 0xa4L) != 0) {
                if(invoiceHistoryViewModelLoadingBarGet) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


                // read !invoiceHistoryViewModel.loadingBar.get()
                invoiceHistoryViewModelLoadingBarGetNot = !invoiceHistoryViewModelLoadingBarGet;
        }
        // The empty-state panel shows only when there is no data and loading has stopped. For
        // example: dataExist false and loadingBar false gives VISIBLE; dataExist false and
        // loadingBar true gives GONE; dataExist true gives GONE whatever loadingBar is.
        if ((dirtyFlags & 0xacL) != 0) {

                // read !invoiceHistoryViewModel.dataExist.get() ? !invoiceHistoryViewModel.loadingBar.get() : false
                invoiceHistoryViewModelDataExistGetNotInvoiceHistoryViewModelLoadingBarGetNotBooleanFalse = ((invoiceHistoryViewModelDataExistGetNot) ? (invoiceHistoryViewModelLoadingBarGetNot) : (false));
            // The 0x800 and 0x400 markers record the outcome of the combined condition.
            if((dirtyFlags & 0xacL) != 0) {
                if(invoiceHistoryViewModelDataExistGetNotInvoiceHistoryViewModelLoadingBarGetNotBooleanFalse) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read (!invoiceHistoryViewModel.dataExist.get() ? !invoiceHistoryViewModel.loadingBar.get() : false) ? View.VISIBLE : View.GONE
                invoiceHistoryViewModelDataExistGetNotInvoiceHistoryViewModelLoadingBarGetNotBooleanFalseViewVISIBLEViewGONE = ((invoiceHistoryViewModelDataExistGetNotInvoiceHistoryViewModelLoadingBarGetNotBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Applies all five config-driven visibilities together, since they share the single mask
        // 0xc1.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.constraintInvoiceLayout.setVisibility(mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenHistoryLayoutGetShowViewVISIBLEViewGONE);
            this.constraintUploadInvoiceLayout.setVisibility(mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenUploadInvoiceButtonGetShowViewVISIBLEViewGONE);
            this.invoiceHistoryDivider.setVisibility(mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenTabDividerGetShowViewVISIBLEViewGONE);
            this.tabLayout.setVisibility(mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenTabTextLayoutGetShowViewVISIBLEViewGONE);
            this.viewPager.setVisibility(mainActivityViewModelJsonDynamicUIValueUploadInvoiceHistoryScreenViewPagerLayoutGetShowViewVISIBLEViewGONE);
        }
        // Uses mask 0xac because the empty-state panel depends on both dataExist and loadingBar.
        if ((dirtyFlags & 0xacL) != 0) {

            this.constraintNoData.setVisibility(invoiceHistoryViewModelDataExistGetNotInvoiceHistoryViewModelLoadingBarGetNotBooleanFalseViewVISIBLEViewGONE);
        }
        // The list container is shown exactly when dataExist is true.
        if ((dirtyFlags & 0xa8L) != 0) {

            this.nsRecyclerView.setVisibility(invoiceHistoryViewModelDataExistGetViewVISIBLEViewGONE);
        }
        // The progress bar is shown exactly when loadingBar is true.
        if ((dirtyFlags & 0xa4L) != 0) {

            this.pbPartnerProgress.setVisibility(invoiceHistoryViewModelLoadingBarGetViewVISIBLEViewGONE);
        }
        // Runs the included bindings after this one's views are updated, letting each one apply
        // its own pending changes.
        executeBindingsOn(layoutHeader);
        executeBindingsOn(noInternetLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
