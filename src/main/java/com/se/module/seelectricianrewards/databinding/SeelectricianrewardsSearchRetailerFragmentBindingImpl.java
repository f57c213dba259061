/*
 * Keeps the visibility of seven views in step with two view models. Setters and observer callbacks
 * only OR bits into mDirtyFlags under the object lock and request a rebind. executeBindings later
 * snapshots and clears those bits, re-reads only the values whose bits are set, and applies
 * View.VISIBLE or View.GONE. The main view model's LiveData of CountryJSON drives four views
 * through a chain of nested models, while the search view model's two ObservableBooleans drive the
 * progress bar and the results scroll view. The two included layouts are invalidated, given the
 * lifecycle owner and executed together with this binding.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;

public class SeelectricianrewardsSearchRetailerFragmentBindingImpl extends SeelectricianrewardsSearchRetailerFragmentBinding {

    /**
     * Describes layouts included under the root at index 0: the header goes to bindings slot 7 and
     * the no-internet layout to slot 8, which is where the constructor reads them back.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views with no binding expression to bindings slots 9 to 16 so mapBindings can
     * place them by id; the views that are tagged for binding fill slots 0 to 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is the size of the bindings array, slots 0 to 16, matching the highest index used in
        // both tables.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"seelectricianrewards_header", "seelectricianrewards_no_internet_layout"},
            new int[] {7, 8},
            new int[] {R.layout.seelectricianrewards_header,
                R.layout.seelectricianrewards_no_internet_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraint_search, 9);
        sViewsWithIds.put(R.id.svRetailerDistributor, 10);
        sViewsWithIds.put(R.id.constraint_retailer_list, 11);
        sViewsWithIds.put(R.id.rv_partner_search, 12);
        sViewsWithIds.put(R.id.constraint_no_data_for_state_city, 13);
        sViewsWithIds.put(R.id.img_noData, 14);
        sViewsWithIds.put(R.id.tv_no_result, 15);
        sViewsWithIds.put(R.id.tv_no_result_description, 16);
    }

    public SeelectricianrewardsSearchRetailerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 17-slot array from the tags, the
        // include table and the id table; the private constructor then casts each slot into its
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsSearchRetailerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, ids 0 to 4, as dispatched in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding) bindings[7]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.SearchView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Views found by their binding tag get that tag cleared once captured; setRootTag then
        // stores this binding on the root so a later bind on the same view can return it.
        this.constraintParentLayout.setTag(null);
        this.cvSearch.setTag(null);
        // Makes this binding the container of each included binding, so a rebind requested by
        // either one is forwarded here and run through executeBindingsOn.
        setContainedBinding(this.layoutHeader);
        setContainedBinding(this.noInternetLayout);
        this.nsRecyclerView.setTag(null);
        this.pbPartnerProgress.setTag(null);
        this.tvFindShopName.setTag(null);
        this.tvNotFindingRetailer.setTag(null);
        this.tvSearchRetailerLabel.setTag(null);
        setRootTag(root);
        // Starts the first pass, so every view-model-driven visibility is computed once even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit: it is part of every mask tested in executeBindings
                // (0xa1, 0xd8, 0xc8, 0xd0), so the next pass recomputes everything. Assigning
                // instead of OR-ing drops narrower bits that 0x80 already covers.
                mDirtyFlags = 0x80L;
        }
        // Included bindings keep their own dirty state, so they are invalidated separately.
        layoutHeader.invalidateAll();
        noInternetLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending here, including bits set by the callbacks for the included
            // layouts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An included layout can have pending work of its own even when this binding has none.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the two variable ids this layout declares; any other id leaves
        // state untouched and returns false, so the caller can tell the variable does not belong
        // here.
        boolean variableSet = true;
        if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel) variable);
        }
        else if (BR.searchRetailerViewModel == variableId) {
            setSearchRetailerViewModel((com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsSearchRetailerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainActivityViewModel(@Nullable com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        // The field is assigned before the flag is raised, so the pass the flag triggers reads the
        // new model.
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            // 0x20 falls only within mask 0xa1, so only the four views driven by jsonDynamicUI are
            // recomputed and the search view model's views are left alone.
            mDirtyFlags |= 0x20L;
        }
        // Notifies callbacks registered for the mainActivityViewModel property on this binding.
        notifyPropertyChanged(BR.mainActivityViewModel);
        // Schedules executeBindings instead of running it, so several setters called in a row
        // collapse into one pass.
        super.requestRebind();
    }
    public void setSearchRetailerViewModel(@Nullable com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsSearchRetailerViewModel SearchRetailerViewModel) {
        this.mSearchRetailerViewModel = SearchRetailerViewModel;
        synchronized(this) {
            // 0x40 lies in both 0xc8 and 0xd0, so a new search view model re-reads and
            // re-registers both loadingBar and dataExist.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.searchRetailerViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down to the included bindings as well; LiveData such as
        // jsonDynamicUI is only observed once an owner has been set.
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        noInternetLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration: 0
        // for jsonDynamicUI, 3 for loadingBar, 4 for dataExist, with 1 and 2 for the included
        // bindings. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModelJsonDynamicUI((androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON>) object, fieldId);
            case 1 :
                return onChangeLayoutHeader((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding) object, fieldId);
            case 2 :
                return onChangeNoInternetLayout((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding) object, fieldId);
            case 3 :
                return onChangeSearchRetailerViewModelLoadingBar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeSearchRetailerViewModelDataExist((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActivityViewModelJsonDynamicUI(androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> MainActivityViewModelJsonDynamicUI, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; LiveData reports each new value that
        // way, and any other field id is ignored.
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
    private boolean onChangeSearchRetailerViewModelLoadingBar(androidx.databinding.ObservableBoolean SearchRetailerViewModelLoadingBar, int fieldId) {
        // ObservableBoolean reports each set as BR._all, so every loadingBar change lands here and
        // sets bit 0x8, which mask 0xc8 picks up.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchRetailerViewModelDataExist(androidx.databinding.ObservableBoolean SearchRetailerViewModelDataExist, int fieldId) {
        // Bit 0x10 falls only in masks 0xd8 and 0xd0, so a dataExist change updates the results
        // scroll view and not the progress bar.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a change arriving while views are being
        // updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view models are read into locals once, so every step of this pass works on the same
        // pair even if a setter runs meanwhile.
        com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsSearchRetailerViewModel searchRetailerViewModel = mSearchRetailerViewModel;
        // Computed visibilities start at 0 and show flags at false; a value from a skipped branch
        // is never applied, because each setVisibility sits behind the same mask that computed it.
        int mainActivityViewModelJsonDynamicUIMainScreenSearchRetailerViewShowViewVISIBLEViewGONE = 0;
        int mainActivityViewModelJsonDynamicUISearchRetailerScreenSearchImageViewShowViewVISIBLEViewGONE = 0;
        int mainActivityViewModelJsonDynamicUINotFindingRetailerLabelShowViewVISIBLEViewGONE = 0;
        int mainActivityViewModelJsonDynamicUISearchRetailerScreenFindShopNameLabelShowViewVISIBLEViewGONE = 0;
        com.se.module.seelectricianrewards.main.models.CountryJSON mainActivityViewModelJsonDynamicUIGetValue = null;
        androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> mainActivityViewModelJsonDynamicUI = null;
        com.se.module.seelectricianrewards.main.models.MainScreen mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreen = null;
        com.se.module.seelectricianrewards.main.models.SearchRetailerScreen mainActivityViewModelJsonDynamicUIUploadInvoiceSearchRetailerScreen = null;
        com.se.module.seelectricianrewards.main.models.UploadInvoice mainActivityViewModelJsonDynamicUIUploadInvoice = null;
        com.se.module.seelectricianrewards.main.models.SearchRetailerView mainActivityViewModelJsonDynamicUIMainScreenSearchRetailerView = null;
        com.se.module.seelectricianrewards.main.models.SearchImageView mainActivityViewModelJsonDynamicUISearchRetailerScreenSearchImageView = null;
        com.se.module.seelectricianrewards.main.models.NotFindingRetailerLabel mainActivityViewModelJsonDynamicUISearchRetailerScreenNotFindingRetailerLabel = null;
        com.se.module.seelectricianrewards.main.models.FindShopNameLabel mainActivityViewModelJsonDynamicUISearchRetailerScreenFindShopNameLabel = null;
        boolean mainActivityViewModelJsonDynamicUISearchRetailerScreenSearchImageViewShow = false;
        boolean mainActivityViewModelJsonDynamicUINotFindingRetailerLabelShow = false;
        boolean mainActivityViewModelJsonDynamicUISearchRetailerScreenFindShopNameLabelShow = false;
        boolean mainActivityViewModelJsonDynamicUIMainScreenSearchRetailerViewShow = false;
        androidx.databinding.ObservableBoolean searchRetailerViewModelLoadingBar = null;
        boolean searchRetailerViewModelLoadingBarGet = false;
        int searchRetailerViewModelLoadingBarViewVISIBLEViewBINDINGGONE = 0;
        androidx.databinding.ObservableBoolean searchRetailerViewModelDataExist = null;
        boolean searchRetailerViewModelDataExistGet = false;
        int searchRetailerViewModelDataExistGetViewVISIBLEViewGONE = 0;

        // 0xa1 = full refresh 0x80 | main view model replaced 0x20 | jsonDynamicUI value changed
        // 0x1.
        if ((dirtyFlags & 0xa1L) != 0) {


                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.jsonDynamicUI
                    mainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
                }
                // Runs even when the model or its LiveData is null; registering null detaches
                // whatever LiveData slot 0 observed before, so a replaced model stops driving this
                // screen.
                updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUI);


                if (mainActivityViewModelJsonDynamicUI != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue()
                    mainActivityViewModelJsonDynamicUIGetValue = mainActivityViewModelJsonDynamicUI.getValue();
                }


                // Each link of the chain jsonDynamicUI value, uploadInvoice, searchRetailerScreen
                // or mainScreen, then the item, is null-checked, and a null anywhere leaves that
                // item's show flag false. Example: before any CountryJSON arrives, all four views
                // end up GONE.
                if (mainActivityViewModelJsonDynamicUIGetValue != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice
                    mainActivityViewModelJsonDynamicUIUploadInvoice = mainActivityViewModelJsonDynamicUIGetValue.getUploadInvoice();
                }


                if (mainActivityViewModelJsonDynamicUIUploadInvoice != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.searchRetailerScreen
                    mainActivityViewModelJsonDynamicUIUploadInvoiceSearchRetailerScreen = mainActivityViewModelJsonDynamicUIUploadInvoice.getSearchRetailerScreen();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreen = mainActivityViewModelJsonDynamicUIUploadInvoice.getMainScreen();
                }


                if (mainActivityViewModelJsonDynamicUIUploadInvoiceSearchRetailerScreen != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.searchRetailerScreen.searchImageView
                    mainActivityViewModelJsonDynamicUISearchRetailerScreenSearchImageView = mainActivityViewModelJsonDynamicUIUploadInvoiceSearchRetailerScreen.getSearchImageView();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.searchRetailerScreen.notFindingRetailerLabel
                    mainActivityViewModelJsonDynamicUISearchRetailerScreenNotFindingRetailerLabel = mainActivityViewModelJsonDynamicUIUploadInvoiceSearchRetailerScreen.getNotFindingRetailerLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.searchRetailerScreen.findShopNameLabel
                    mainActivityViewModelJsonDynamicUISearchRetailerScreenFindShopNameLabel = mainActivityViewModelJsonDynamicUIUploadInvoiceSearchRetailerScreen.getFindShopNameLabel();
                }
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreen != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.searchRetailerView
                    mainActivityViewModelJsonDynamicUIMainScreenSearchRetailerView = mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreen.getSearchRetailerView();
                }

                if (mainActivityViewModelJsonDynamicUISearchRetailerScreenSearchImageView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.searchRetailerScreen.searchImageView.getShow()
                    mainActivityViewModelJsonDynamicUISearchRetailerScreenSearchImageViewShow = mainActivityViewModelJsonDynamicUISearchRetailerScreenSearchImageView.getShow();
                }
                if((dirtyFlags & 0xa1L) != 0) {
                    if(mainActivityViewModelJsonDynamicUISearchRetailerScreenSearchImageViewShow) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                if (mainActivityViewModelJsonDynamicUISearchRetailerScreenNotFindingRetailerLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.searchRetailerScreen.notFindingRetailerLabel.getShow()
                    mainActivityViewModelJsonDynamicUINotFindingRetailerLabelShow = mainActivityViewModelJsonDynamicUISearchRetailerScreenNotFindingRetailerLabel.getShow();
                }
                if((dirtyFlags & 0xa1L) != 0) {
                    if(mainActivityViewModelJsonDynamicUINotFindingRetailerLabelShow) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                if (mainActivityViewModelJsonDynamicUISearchRetailerScreenFindShopNameLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.searchRetailerScreen.findShopNameLabel.getShow()
                    mainActivityViewModelJsonDynamicUISearchRetailerScreenFindShopNameLabelShow = mainActivityViewModelJsonDynamicUISearchRetailerScreenFindShopNameLabel.getShow();
                }
                if((dirtyFlags & 0xa1L) != 0) {
                    if(mainActivityViewModelJsonDynamicUISearchRetailerScreenFindShopNameLabelShow) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // searchRetailerView is read from mainScreen rather than searchRetailerScreen, yet
                // its show flag sets the visibility of tvSearchRetailerLabel on this screen.
                if (mainActivityViewModelJsonDynamicUIMainScreenSearchRetailerView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.searchRetailerView.show
                    mainActivityViewModelJsonDynamicUIMainScreenSearchRetailerViewShow = mainActivityViewModelJsonDynamicUIMainScreenSearchRetailerView.getShow();
                }
                if((dirtyFlags & 0xa1L) != 0) {
                    if(mainActivityViewModelJsonDynamicUIMainScreenSearchRetailerViewShow) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.searchRetailerScreen.searchImageView.getShow() ? View.VISIBLE : View.GONE
                mainActivityViewModelJsonDynamicUISearchRetailerScreenSearchImageViewShowViewVISIBLEViewGONE = ((mainActivityViewModelJsonDynamicUISearchRetailerScreenSearchImageViewShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.searchRetailerScreen.notFindingRetailerLabel.getShow() ? View.VISIBLE : View.GONE
                mainActivityViewModelJsonDynamicUINotFindingRetailerLabelShowViewVISIBLEViewGONE = ((mainActivityViewModelJsonDynamicUINotFindingRetailerLabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.searchRetailerScreen.findShopNameLabel.getShow() ? View.VISIBLE : View.GONE
                mainActivityViewModelJsonDynamicUISearchRetailerScreenFindShopNameLabelShowViewVISIBLEViewGONE = ((mainActivityViewModelJsonDynamicUISearchRetailerScreenFindShopNameLabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.searchRetailerView.show ? View.VISIBLE : View.GONE
                mainActivityViewModelJsonDynamicUIMainScreenSearchRetailerViewShowViewVISIBLEViewGONE = ((mainActivityViewModelJsonDynamicUIMainScreenSearchRetailerViewShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0xd8 = 0x80 | 0x40 | 0x10 | 0x08 gates both search view model values, and is split below
        // into 0xc8 for loadingBar and 0xd0 for dataExist.
        if ((dirtyFlags & 0xd8L) != 0) {

            if ((dirtyFlags & 0xc8L) != 0) {

                    if (searchRetailerViewModel != null) {
                        // read searchRetailerViewModel.loadingBar
                        searchRetailerViewModelLoadingBar = searchRetailerViewModel.getLoadingBar();
                    }
                    // Registering slot 3 on every pass keeps the listener on whichever
                    // ObservableBoolean the current model returns; null detaches it.
                    updateRegistration(3, searchRetailerViewModelLoadingBar);


                    // A missing model or observable reads as false, which hides the progress bar.
                    if (searchRetailerViewModelLoadingBar != null) {
                        // read searchRetailerViewModel.loadingBar.get()
                        searchRetailerViewModelLoadingBarGet = searchRetailerViewModelLoadingBar.get();
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(searchRetailerViewModelLoadingBarGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read searchRetailerViewModel.loadingBar.get() ? View.VISIBLE : View.GONE
                    searchRetailerViewModelLoadingBarViewVISIBLEViewBINDINGGONE = ((searchRetailerViewModelLoadingBarGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (searchRetailerViewModel != null) {
                        // read searchRetailerViewModel.dataExist
                        searchRetailerViewModelDataExist = searchRetailerViewModel.getDataExist();
                    }
                    // Slot 4 tracks dataExist the same way slot 3 tracks loadingBar.
                    updateRegistration(4, searchRetailerViewModelDataExist);


                    // A missing model or observable reads as false, so the results scroll view
                    // stays hidden until data is reported to exist.
                    if (searchRetailerViewModelDataExist != null) {
                        // read searchRetailerViewModel.dataExist.get()
                        searchRetailerViewModelDataExistGet = searchRetailerViewModelDataExist.get();
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(searchRetailerViewModelDataExistGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read searchRetailerViewModel.dataExist.get() ? View.VISIBLE : View.GONE
                    searchRetailerViewModelDataExistGetViewVISIBLEViewGONE = ((searchRetailerViewModelDataExistGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // A view is only written under the mask that computed its value; otherwise it would
        // receive the default 0, which equals View.VISIBLE.
        if ((dirtyFlags & 0xa1L) != 0) {

            this.cvSearch.setVisibility(mainActivityViewModelJsonDynamicUISearchRetailerScreenSearchImageViewShowViewVISIBLEViewGONE);
            this.tvFindShopName.setVisibility(mainActivityViewModelJsonDynamicUISearchRetailerScreenFindShopNameLabelShowViewVISIBLEViewGONE);
            this.tvNotFindingRetailer.setVisibility(mainActivityViewModelJsonDynamicUINotFindingRetailerLabelShowViewVISIBLEViewGONE);
            this.tvSearchRetailerLabel.setVisibility(mainActivityViewModelJsonDynamicUIMainScreenSearchRetailerViewShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Example: dataExist.set(false) sets 0x10, and 0x10 & 0xd0 is nonzero, so
            // nsRecyclerView becomes GONE while the four views behind 0xa1 stay as they were.
            this.nsRecyclerView.setVisibility(searchRetailerViewModelDataExistGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.pbPartnerProgress.setVisibility(searchRetailerViewModelLoadingBarViewVISIBLEViewBINDINGGONE);
        }
        // The included layouts run their own pending bindings last, within the same pass, after
        // this binding's views.
        executeBindingsOn(layoutHeader);
        executeBindingsOn(noInternetLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
