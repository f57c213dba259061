/*
 * Binds the invoice-upload screen layout to its views and to nine included sub-layouts, and sets
 * the visibility of its fields from a configuration object reached through the main activity view
 * model. A caller supplies the view model through setVariable or setMainActivityViewModel, which
 * marks a dirty bit and requests a rebind. Changes in the observed LiveData or in any included
 * binding arrive through onFieldChange and mark their own bits. executeBindings then takes and
 * clears mDirtyFlags, walks a null-guarded chain from the LiveData value down to per-section
 * objects, turns each show boolean into VISIBLE or GONE, hands the view model to seven included
 * bindings and runs every included binding's pending work. Each access to mDirtyFlags outside
 * executeBindings' local copy happens inside synchronized(this), and construction ends with
 * invalidateAll so the first pass computes every value.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;

/**
 * Adds the views reached through the 35-slot bindings array to the fields the superclass
 * constructor receives. It also keeps mboundView1, the inner ConstraintLayout in slot 1 that hosts
 * seven of the included layouts and has no field of its own in the superclass.
 */
public class SeelectricianrewardsUploadInvoiceFragmentBindingImpl extends SeelectricianrewardsUploadInvoiceFragmentBinding {

    /**
     * Table of included layouts per parent slot. mapBindings uses it to inflate-bind each include
     * into its own slot of the bindings array, so the constructor can cast those slots to the
     * child binding types.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots for views that carry an id but no binding expression.
     * mapBindings finds them by id rather than by tag, and they fill slots 29 to 34.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 35 is the length of the bindings array, so valid slots run from 0 to 34. It must match
        // the count passed to mapBindings in the public constructor, or the highest slots (33 for
        // the submit button, 34 for the progress bar) would fall outside the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        // Slot 0 is the root layout, later cast to constraintParentLayout. The three arrays are
        // parallel: the include tag names, the slots each child binding lands in (header at 20,
        // no-internet at 28), and the layout resources used to bind them.
        sIncludes.setIncludes(0, 
            new String[] {"seelectricianrewards_header", "seelectricianrewards_no_internet_layout"},
            new int[] {20, 28},
            new int[] {com.se.module.seelectricianrewards.R.layout.seelectricianrewards_header,
                com.se.module.seelectricianrewards.R.layout.seelectricianrewards_no_internet_layout});
        // Slot 1 is the inner ConstraintLayout held in mboundView1, and its seven includes fill
        // slots 21 to 27 in array order. For example, the third entry, choose action upload
        // invoice, goes to slot 23, which the private constructor casts to the matching
        // ChooseActionUploadInvoiceBinding. Reordering one array without the others would hand a
        // child binding the wrong type and fail at the cast.
        sIncludes.setIncludes(1, 
            new String[] {"seelectricianrewards_action_upload_invoice", "seelectricianrewards_action_scan_qr_code", "seelectricianrewards_choose_action_upload_invoice", "seelectricianrewards_upload_max_quantity_category", "seelectricianrewards_upload_image_category", "seelectricianrewards_upload_pdf_category", "seelectricianrewards_upload_qr_code_category"},
            new int[] {21, 22, 23, 24, 25, 26, 27},
            new int[] {com.se.module.seelectricianrewards.R.layout.seelectricianrewards_action_upload_invoice,
                com.se.module.seelectricianrewards.R.layout.seelectricianrewards_action_scan_qr_code,
                com.se.module.seelectricianrewards.R.layout.seelectricianrewards_choose_action_upload_invoice,
                com.se.module.seelectricianrewards.R.layout.seelectricianrewards_upload_max_quantity_category,
                com.se.module.seelectricianrewards.R.layout.seelectricianrewards_upload_image_category,
                com.se.module.seelectricianrewards.R.layout.seelectricianrewards_upload_pdf_category,
                com.se.module.seelectricianrewards.R.layout.seelectricianrewards_upload_qr_code_category});
        // These six views only need references, not expressions, so they are listed by id. The
        // constructor casts slot 29 to the NestedScrollView, slot 30 to a ConstraintLayout, slots
        // 31 and 32 to TextViews, slot 33 to the submit Button and slot 34 to the ProgressBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraint_nested_scroll_parent, 29);
        sViewsWithIds.put(R.id.constraint_bottom, 30);
        sViewsWithIds.put(R.id.txt_add_project_one, 31);
        sViewsWithIds.put(R.id.txt_add_project_two, 32);
        sViewsWithIds.put(R.id.btn_submit, 33);
        sViewsWithIds.put(R.id.pb_loading_progress, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the inflated view tree under root once, fills a fresh 35-slot array from
     * tags, ids and the include table, and the array is then handed to the private constructor.
     * The array is used only during construction.
     */
    public SeelectricianrewardsUploadInvoiceFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array and passes each slot, cast to its view or child-binding
     * type, to the superclass in the exact order of the superclass constructor's parameters. Any
     * change to the layout's slot numbering has to be mirrored in these casts.
     */
    private SeelectricianrewardsUploadInvoiceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable local fields this binding tracks. It matches the ids 0 to
        // 9 handled in onFieldChange: id 0 is the jsonDynamicUI LiveData and ids 1 to 9 are the
        // nine included bindings.
        super(bindingComponent, root, 10
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsActionScanQrCodeBinding) bindings[22]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsActionUploadInvoiceBinding) bindings[21]
            , (android.widget.Button) bindings[33]
            , (android.widget.Spinner) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsUploadImageCategoryBinding) bindings[25]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsUploadPdfCategoryBinding) bindings[26]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsUploadQrCodeCategoryBinding) bindings[27]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding) bindings[20]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsUploadMaxQuantityCategoryBinding) bindings[24]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding) bindings[28]
            , (android.widget.ProgressBar) bindings[34]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsChooseActionUploadInvoiceBinding) bindings[23]
            , (android.widget.Spinner) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            );
        // setContainedBinding links each included binding to this parent. Changes in a child are
        // then reported back through onFieldChange, and the child takes part in this binding's
        // lifecycle and rebind cycle.
        setContainedBinding(this.actionScanQr);
        setContainedBinding(this.actionUploadInvoice);
        // Clearing the tag removes the marker the layout carried so that mapBindings could locate
        // this view. Afterwards the view's tag is free for other use.
        this.citySpinner.setTag(null);
        this.constraintAddProjectOne.setTag(null);
        this.constraintAddProjectTwo.setTag(null);
        this.constraintCitySpinner.setTag(null);
        this.constraintParentLayout.setTag(null);
        this.constraintPurchaseDate.setTag(null);
        this.constraintRetailerSelect.setTag(null);
        this.constraintStateSpinner.setTag(null);
        this.constraintSubmitLayout.setTag(null);
        this.imgCalender.setTag(null);
        this.imgSearch.setTag(null);
        setContainedBinding(this.invoiceImageLayout);
        setContainedBinding(this.invoicePdfLayout);
        setContainedBinding(this.invoiceQrCodeLayout);
        setContainedBinding(this.layoutHeader);
        setContainedBinding(this.maxCount);
        // mboundView1 is read from slot 1 here rather than passed to the superclass, because this
        // class only needs it to host the seven includes listed for slot 1.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.noInternetLayout);
        setContainedBinding(this.scanOrUploadInvoice);
        this.stateSpinner.setTag(null);
        this.tvCity.setTag(null);
        this.tvPurchaseDate.setTag(null);
        this.tvPurchaseDateLabel.setTag(null);
        this.tvRetailerDetails.setTag(null);
        this.tvSearchRetailer.setTag(null);
        this.tvSearchRetailerLabel.setTag(null);
        this.tvState.setTag(null);
        // setRootTag associates this binding object with the root view, so the binding can later
        // be looked up from the view.
        setRootTag(root);
        // Runs last, after every field and child binding is wired. This way the first
        // executeBindings sees the invalidate-all bit and both of its masked blocks run, setting
        // every visibility and pushing the view model to the children.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this binding and of all nine included bindings. It is used by the
     * constructor and can be called again to recompute everything from scratch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR, so any bits already pending are replaced by just
                // flag 12. That bit lies inside both masks executeBindings tests, 0x1801 and
                // 0x1800, so both the visibility block and the view-model hand-off run on the next
                // pass.
                mDirtyFlags = 0x1000L;
        }
        // Each child is invalidated as well, so the executeBindingsOn calls at the end of
        // executeBindings find work to do in every include and not only in this parent.
        layoutHeader.invalidateAll();
        actionUploadInvoice.invalidateAll();
        actionScanQr.invalidateAll();
        scanOrUploadInvoice.invalidateAll();
        maxCount.invalidateAll();
        invoiceImageLayout.invalidateAll();
        invoicePdfLayout.invalidateAll();
        invoiceQrCodeLayout.invalidateAll();
        noInternetLayout.invalidateAll();
        // requestRebind schedules executeBindings rather than running it inline, so several
        // invalidations before the next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Reports whether a rebind is still owed, either by this binding or by any of its nine
     * includes. The checks run in the same order as executeBindingsOn and the result is true as
     * soon as one pending source is found.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags also holds bits 1 to 9 from included-binding changes. executeBindings
            // never tests those bits in its masks but does clear them, so they only keep this
            // answer true until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The lock is released before the children are queried, so each child's own check runs
        // without holding this binding's monitor.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        if (actionUploadInvoice.hasPendingBindings()) {
            return true;
        }
        if (actionScanQr.hasPendingBindings()) {
            return true;
        }
        if (scanOrUploadInvoice.hasPendingBindings()) {
            return true;
        }
        if (maxCount.hasPendingBindings()) {
            return true;
        }
        if (invoiceImageLayout.hasPendingBindings()) {
            return true;
        }
        if (invoicePdfLayout.hasPendingBindings()) {
            return true;
        }
        if (invoiceQrCodeLayout.hasPendingBindings()) {
            return true;
        }
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable by its BR id to the typed setter and returns false for any id this
     * layout does not declare. The cast inside each branch throws ClassCastException if the object
     * is not of the declared view model type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Setting uploadInvoiceViewModel only stores the reference, as setUploadInvoiceViewModel
        // shows. No expression in executeBindings reads it, so this branch changes nothing on
        // screen.
        if (BR.uploadInvoiceViewModel == variableId) {
            setUploadInvoiceViewModel((com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsUploadInvoiceViewModel) variable);
        }
        else if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel) variable);
        }
        else {
            // An unknown id leaves every field and flag untouched and reports false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only: it sets no dirty bit, sends no notification and requests no
     * rebind. The flag mapping below gives this variable no flag, and executeBindings never reads
     * mUploadInvoiceViewModel.
     */
    public void setUploadInvoiceViewModel(@Nullable com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsUploadInvoiceViewModel UploadInvoiceViewModel) {
        this.mUploadInvoiceViewModel = UploadInvoiceViewModel;
    }
    /**
     * Sets the variable that drives all the visibility logic. The order matters: the field is
     * written first, then flag 11 is marked, then listeners are notified, and only then is a
     * rebind requested, so the rebind sees the new reference and its bit.
     */
    public void setMainActivityViewModel(@Nullable com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            // The OR keeps bits already pending, such as a LiveData change on bit 0. 0x800 is flag
            // 11; it is inside both masks 0x1801 and 0x1800, so a new view model both recomputes
            // visibilities and is handed to the seven child bindings.
            mDirtyFlags |= 0x800L;
        }
        // Notifies property-change listeners registered on this binding that the
        // mainActivityViewModel property changed.
        notifyPropertyChanged(BR.mainActivityViewModel);
        // Schedules executeBindings. Setting a null view model still rebinds, and then every
        // section is hidden, because all show booleans stay false.
        super.requestRebind();
    }

    /**
     * The superclass call comes first because the LiveData registered in executeBindings is
     * observed against this owner. Without an owner that LiveData cannot be observed, so its
     * changes would not trigger a rebind. The owner is then passed to all nine included bindings
     * so that their own LiveData fields can be observed too.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        actionUploadInvoice.setLifecycleOwner(lifecycleOwner);
        actionScanQr.setLifecycleOwner(lifecycleOwner);
        scanOrUploadInvoice.setLifecycleOwner(lifecycleOwner);
        maxCount.setLifecycleOwner(lifecycleOwner);
        invoiceImageLayout.setLifecycleOwner(lifecycleOwner);
        invoicePdfLayout.setLifecycleOwner(lifecycleOwner);
        invoiceQrCodeLayout.setLifecycleOwner(lifecycleOwner);
        noInternetLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Receives change reports for the ten observed local fields and routes each to a handler that
     * marks that field's dirty bit. Id 0 is the jsonDynamicUI LiveData and ids 1 to 9 are the
     * contained child bindings, in the order fixed by their registration. A true return tells the
     * superclass the change needs a rebind. An unknown id returns false, so nothing is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast holds because id 0 is only ever registered with the LiveData
                // returned by getJsonDynamicUI, in executeBindings.
                return onChangeMainActivityViewModelJsonDynamicUI((androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON>) object, fieldId);
            case 1 :
                return onChangeInvoiceImageLayout((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsUploadImageCategoryBinding) object, fieldId);
            case 2 :
                return onChangeActionScanQr((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsActionScanQrCodeBinding) object, fieldId);
            case 3 :
                return onChangeNoInternetLayout((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding) object, fieldId);
            case 4 :
                return onChangeInvoicePdfLayout((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsUploadPdfCategoryBinding) object, fieldId);
            case 5 :
                return onChangeMaxCount((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsUploadMaxQuantityCategoryBinding) object, fieldId);
            case 6 :
                return onChangeScanOrUploadInvoice((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsChooseActionUploadInvoiceBinding) object, fieldId);
            case 7 :
                return onChangeLayoutHeader((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding) object, fieldId);
            case 8 :
                return onChangeInvoiceQrCodeLayout((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsUploadQrCodeCategoryBinding) object, fieldId);
            case 9 :
                return onChangeActionUploadInvoice((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsActionUploadInvoiceBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks flag 0 only when the report covers the whole object, BR._all. Any other field id
     * returns false and schedules nothing. Bit 0 is in mask 0x1801 but not 0x1800, so a new
     * LiveData value recomputes visibilities without handing the view model to the children again.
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
     * Each child-binding handler follows the same rule: on BR._all it ORs its own bit into
     * mDirtyFlags under the lock and returns true. Here slot 1, invoiceImageLayout, sets 0x2; the
     * bits run up to 0x200 for actionUploadInvoice, matching the flag mapping at the end of the
     * class.
     */
    private boolean onChangeInvoiceImageLayout(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsUploadImageCategoryBinding InvoiceImageLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * actionScanQr uses bit 2 (0x4). Like the other child bits it is not in the masks that
     * executeBindings tests, so it only keeps hasPendingBindings true until the next pass clears
     * it.
     */
    private boolean onChangeActionScanQr(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsActionScanQrCodeBinding ActionScanQr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * noInternetLayout uses bit 3 (0x8). This child is never given the view model, but its changes
     * still mark a bit and schedule a rebind of the parent.
     */
    private boolean onChangeNoInternetLayout(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding NoInternetLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInvoicePdfLayout(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsUploadPdfCategoryBinding InvoicePdfLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * maxCount uses bit 5 (0x20). For example, a report with field id BR._all turns flags 0x0 into
     * 0x20 and returns true; any other id leaves the flags at 0x0 and returns false.
     */
    private boolean onChangeMaxCount(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsUploadMaxQuantityCategoryBinding MaxCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScanOrUploadInvoice(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsChooseActionUploadInvoiceBinding ScanOrUploadInvoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * layoutHeader uses bit 7 (0x80). Like noInternetLayout, the header receives only the
     * lifecycle owner and its executeBindingsOn call from this parent, not the view model.
     */
    private boolean onChangeLayoutHeader(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding LayoutHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInvoiceQrCodeLayout(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsUploadQrCodeCategoryBinding InvoiceQrCodeLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * actionUploadInvoice uses bit 9 (0x200), the highest child bit. Bit 10 is unused, which
     * places the view model at 0x800 and invalidate-all at 0x1000.
     */
    private boolean onChangeActionUploadInvoice(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsActionUploadInvoiceBinding ActionUploadInvoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in one pass. It takes and clears the dirty bits, recomputes
     * visibilities if the view model, its LiveData or invalidate-all changed, re-hands the view
     * model to the children if it or invalidate-all changed, and then runs each child's own
     * bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and reset inside one lock, so a change reported while this pass
            // runs sets a fresh bit that the next pass sees instead of being wiped. Later ORs on
            // dirtyFlags only touch this local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null unless the whole path down to searchImageView exists. In that case imgSearch
        // is given null text when the block at the end applies it.
        java.lang.String mainActivityViewModelJsonDynamicUiUploadInvoiceMainScreenSearchImageViewImage = null;
        // Read once into a local, so the whole pass uses one consistent reference even if the
        // setter runs on another thread meanwhile.
        com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        java.lang.String mainActivityViewModelJsonDynamicUiUploadInvoiceMainScreenCalendarImageViewImage = null;
        // The 0 defaults, which equal View.VISIBLE, are never applied. These values reach views
        // only under mask 0x1801, and under that same mask every one of them is assigned from a
        // show boolean first.
        int cityViewShowViewVISIBLEViewGONE = 0;
        int purchaseDateViewShowViewVISIBLEViewGONE = 0;
        int chooseScanOrUploadInvoiceShowViewVISIBLEViewGONE = 0;
        int maxCountValueLabelShowViewVISIBLEViewGONE = 0;
        int retailerDetailsLabelShowViewVISIBLEViewGONE = 0;
        int stateViewShowViewVISIBLEViewGONE = 0;
        int searchRetailerViewShowViewVISIBLEViewGONE = 0;
        int uploadInvoiceViewShowViewVISIBLEViewGONE = 0;
        int scanQrCodeViewButtonOneViewVISIBLEViewGONE = 0;
        int scanQrCodeViewButtonTwoViewVISIBLEViewGONE = 0;
        int actionScanQrRootVisibilityViewVISIBLEViewGONE = 0;
        int scanQrCodeViewButtonThreeViewVISIBLEViewGONE = 0;
        int cityLabelShowViewVISIBLEViewGONE = 0;
        int calendarImageViewShowViewVISIBLEViewGONE = 0;
        int purchaseDateLabelShowViewVISIBLEViewGONE = 0;
        int stateLabelShowViewVISIBLEViewGONE = 0;
        int searchRetailerLabelShowViewVISIBLEViewGONE = 0;
        int searchImageViewShowViewVISIBLEViewGONE = 0;
        // 0x1801 covers bit 0 (the LiveData), bit 11 (the view model) and bit 12 (invalidate-all).
        // For example, flags 0x800 after setMainActivityViewModel give 0x800 & 0x1801 = 0x800,
        // which is non-zero, so the block runs. Flags 0x20 from a maxCount change give 0, so no
        // visibility is recomputed.
        if ((dirtyFlags & 0x1801L) != 0) {

                // read mainActivityViewModel.jsonDynamicUI
                androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> mainActivityViewModelJsonDynamicUI = null;
                // read mainActivityViewModel.jsonDynamicUI.getValue()
                com.se.module.seelectricianrewards.main.models.CountryJSON mainActivityViewModelJsonDynamicUiGetValue = null;
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice
                com.se.module.seelectricianrewards.main.models.UploadInvoice mainActivityViewModelJsonDynamicUiGetValueUploadInvoice = null;
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen
                com.se.module.seelectricianrewards.main.models.MainScreen mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreen = null;
                // Every intermediate model starts null. A missing level anywhere leaves every
                // value below it null or false, so the matching views end up GONE rather than
                // throwing.
                com.se.module.seelectricianrewards.main.models.CityView mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenCityView = null;
                com.se.module.seelectricianrewards.main.models.PurchaseDateView mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenPurchaseDateView = null;
                com.se.module.seelectricianrewards.main.models.ChooseScanOrUploadInvoice mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenChooseScanOrUploadInvoice = null;
                com.se.module.seelectricianrewards.main.models.MaxCountValueLabel mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenMaxCountValueLabel = null;
                com.se.module.seelectricianrewards.main.models.RetailerDetailsLabel mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenRetailerDetailsLabel = null;
                com.se.module.seelectricianrewards.main.models.StateView mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenStateView = null;
                com.se.module.seelectricianrewards.main.models.SearchRetailerView mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenSearchRetailerView = null;
                com.se.module.seelectricianrewards.main.models.UploadInvoiceView mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenUploadInvoiceView = null;
                com.se.module.seelectricianrewards.main.models.ScanQrCodeView mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenScanQrCodeView = null;
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.cityView.show
                boolean mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenCityViewShow = false;
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.purchaseDateView.show
                boolean mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenPurchaseDateViewShow = false;
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.chooseScanOrUploadInvoice.show
                boolean mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenChooseScanOrUploadInvoiceShow = false;
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.maxCountValueLabel.show
                boolean mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenMaxCountValueLabelShow = false;
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.retailerDetailsLabel.show
                boolean mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenRetailerDetailsLabelShow = false;
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.stateView.show
                boolean mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenStateViewShow = false;
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.searchRetailerView.show
                boolean mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenSearchRetailerViewShow = false;
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.uploadInvoiceView.show
                boolean mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenUploadInvoiceViewShow = false;
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.scanQrCodeView.buttonOne
                boolean mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenScanQrCodeViewButtonOne = false;
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.scanQrCodeView.buttonTwo
                boolean mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenScanQrCodeViewButtonTwo = false;
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.scanQrCodeView.show
                boolean mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenScanQrCodeViewShow = false;
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.scanQrCodeView.buttonThree
                boolean mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenScanQrCodeViewButtonThree = false;
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.cityView.cityLabel
                com.se.module.seelectricianrewards.main.models.CityLabel mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenCityViewCityLabel = null;
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.cityView.cityLabel.show
                boolean mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenCityViewCityLabelShow = false;
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.purchaseDateView.calendarImageView.show
                boolean mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenPurchaseDateViewCalendarImageViewShow = false;
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.purchaseDateView.calendarImageView
                com.se.module.seelectricianrewards.main.models.CalendarImageView mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenPurchaseDateViewCalendarImageView = null;
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.purchaseDateView.purchaseDateLabel
                com.se.module.seelectricianrewards.main.models.PurchaseDateLabel mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenPurchaseDateViewPurchaseDateLabel = null;
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.purchaseDateView.purchaseDateLabel.show
                boolean mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenPurchaseDateViewPurchaseDateLabelShow = false;
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.stateView.stateLabel
                com.se.module.seelectricianrewards.main.models.StateLabel mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenStateViewStateLabel = null;
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.stateView.stateLabel.show
                boolean mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenStateViewStateLabelShow = false;
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.searchRetailerView.searchRetailerLabel
                com.se.module.seelectricianrewards.main.models.SearchRetailerLabel mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenSearchRetailerViewSearchRetailerLabel = null;
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.searchRetailerView.searchRetailerLabel.show
                boolean mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenSearchRetailerViewSearchRetailerLabelShow = false;
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.searchRetailerView.searchImageView
                com.se.module.seelectricianrewards.main.models.SearchImageView mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenSearchRetailerViewSearchImageView = null;
                // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.searchRetailerView.searchImageView.show
                boolean mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenSearchRetailerViewSearchImageViewShow = false;

                // With no view model the LiveData stays null, the chain yields nothing, and all
                // sections are hidden.
                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.jsonDynamicUI
                    mainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
                }
                // Registration runs before getValue and also runs when the LiveData is null. That
                // way an observer left on a previous view model's LiveData is dropped, and a new
                // LiveData is observed under local id 0, whose changes come back through
                // onFieldChange case 0.
                updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUI);


                // getValue can be null before the LiveData first receives a value. The chain then
                // stops here and every show flag stays false.
                if (mainActivityViewModelJsonDynamicUI != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue()
                    mainActivityViewModelJsonDynamicUiGetValue = mainActivityViewModelJsonDynamicUI.getValue();
                }


                // The nested config object may lack the uploadInvoice section, and each level
                // below is read only when its parent is present.
                if (mainActivityViewModelJsonDynamicUiGetValue != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoice = mainActivityViewModelJsonDynamicUiGetValue.getUploadInvoice();
                }


                if (mainActivityViewModelJsonDynamicUiGetValueUploadInvoice != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreen = mainActivityViewModelJsonDynamicUiGetValueUploadInvoice.getMainScreen();
                }


                // All nine per-section objects are read together from mainScreen. Any of them can
                // be null on its own, and each is checked separately below.
                if (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreen != null) {
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenCityView = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreen.getCityView();
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenPurchaseDateView = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreen.getPurchaseDateView();
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenChooseScanOrUploadInvoice = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreen.getChooseScanOrUploadInvoice();
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenMaxCountValueLabel = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreen.getMaxCountValueLabel();
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenRetailerDetailsLabel = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreen.getRetailerDetailsLabel();
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenStateView = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreen.getStateView();
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenSearchRetailerView = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreen.getSearchRetailerView();
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenUploadInvoiceView = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreen.getUploadInvoiceView();
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenScanQrCodeView = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreen.getScanQrCodeView();
                }

                // cityView supplies two independent flags: its own show, which drives
                // constraintCitySpinner and tvCity, and cityLabel, whose show drives citySpinner.
                if (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenCityView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.cityView.cityLabel
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenCityViewCityLabel = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenCityView.getCityLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.cityView.show
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenCityViewShow = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenCityView.getShow();
                }
            // remember which branch each visibility flag took
            if((dirtyFlags & 0x1801L) != 0) {
                // Records which side of the upcoming VISIBLE/GONE choice was taken, as a bit above
                // 0x1000 in the local copy. This test always passes here because the enclosing
                // block already checked the same mask. The bits never reach mDirtyFlags and no
                // later test in this pass reads them.
                if(mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenCityViewShow) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
                // purchaseDateView supplies its own show plus two children. The calendarImageView
                // child gives a flag and a text string for imgCalender, and the purchaseDateLabel
                // child gives the flag for tvPurchaseDate.
                if (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenPurchaseDateView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.purchaseDateView.show
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenPurchaseDateViewShow = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenPurchaseDateView.getShow();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.purchaseDateView.calendarImageView
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenPurchaseDateViewCalendarImageView = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenPurchaseDateView.getCalendarImageView();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.purchaseDateView.purchaseDateLabel
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenPurchaseDateViewPurchaseDateLabel = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenPurchaseDateView.getPurchaseDateLabel();
                }
            if((dirtyFlags & 0x1801L) != 0) {
                if(mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenPurchaseDateViewShow) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
                // The flag here decides whether the scanOrUploadInvoice include's root is shown.
                if (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenChooseScanOrUploadInvoice != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.chooseScanOrUploadInvoice.show
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenChooseScanOrUploadInvoiceShow = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenChooseScanOrUploadInvoice.getShow();
                }
            if((dirtyFlags & 0x1801L) != 0) {
                if(mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenChooseScanOrUploadInvoiceShow) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // The flag here controls only the maxCount include's root; the include's contents
                // are bound by the child itself from the view model it receives.
                if (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenMaxCountValueLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.maxCountValueLabel.show
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenMaxCountValueLabelShow = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenMaxCountValueLabel.getShow();
                }
            if((dirtyFlags & 0x1801L) != 0) {
                if(mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenMaxCountValueLabelShow) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
                // The flag here drives tvRetailerDetails alone.
                if (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenRetailerDetailsLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.retailerDetailsLabel.show
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenRetailerDetailsLabelShow = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenRetailerDetailsLabel.getShow();
                }
            if((dirtyFlags & 0x1801L) != 0) {
                if(mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenRetailerDetailsLabelShow) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
                // stateView supplies its own show, used by constraintStateSpinner and tvState, and
                // a stateLabel child whose show drives stateSpinner.
                if (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenStateView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.stateView.show
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenStateViewShow = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenStateView.getShow();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.stateView.stateLabel
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenStateViewStateLabel = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenStateView.getStateLabel();
                }
            if((dirtyFlags & 0x1801L) != 0) {
                if(mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenStateViewShow) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                // searchRetailerView supplies its own show, used by constraintRetailerSelect and
                // tvSearchRetailerLabel. It also supplies two children: searchRetailerLabel drives
                // tvSearchRetailer, and searchImageView drives imgSearch's text and visibility.
                if (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenSearchRetailerView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.searchRetailerView.show
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenSearchRetailerViewShow = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenSearchRetailerView.getShow();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.searchRetailerView.searchRetailerLabel
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenSearchRetailerViewSearchRetailerLabel = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenSearchRetailerView.getSearchRetailerLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.searchRetailerView.searchImageView
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenSearchRetailerViewSearchImageView = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenSearchRetailerView.getSearchImageView();
                }
            if((dirtyFlags & 0x1801L) != 0) {
                if(mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenSearchRetailerViewShow) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
                // The flag here controls the root of the actionUploadInvoice include.
                if (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenUploadInvoiceView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.uploadInvoiceView.show
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenUploadInvoiceViewShow = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenUploadInvoiceView.getShow();
                }
            if((dirtyFlags & 0x1801L) != 0) {
                if(mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenUploadInvoiceViewShow) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                // scanQrCodeView supplies four independent flags. show controls the actionScanQr
                // include's root, while buttonOne, buttonTwo and buttonThree control
                // constraintAddProjectOne, constraintAddProjectTwo and constraintSubmitLayout.
                if (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenScanQrCodeView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.scanQrCodeView.buttonOne
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenScanQrCodeViewButtonOne = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenScanQrCodeView.getButtonOne();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.scanQrCodeView.buttonTwo
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenScanQrCodeViewButtonTwo = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenScanQrCodeView.getButtonTwo();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.scanQrCodeView.show
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenScanQrCodeViewShow = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenScanQrCodeView.getShow();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.scanQrCodeView.buttonThree
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenScanQrCodeViewButtonThree = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenScanQrCodeView.getButtonThree();
                }
            if((dirtyFlags & 0x1801L) != 0) {
                if(mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenScanQrCodeViewButtonOne) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x1801L) != 0) {
                if(mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenScanQrCodeViewButtonTwo) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
            if((dirtyFlags & 0x1801L) != 0) {
                if(mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenScanQrCodeViewShow) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
            }
            if((dirtyFlags & 0x1801L) != 0) {
                if(mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenScanQrCodeViewButtonThree) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
                // cityLabel is read only after cityView, since it comes from cityView above. A
                // present cityView with a null cityLabel leaves citySpinner GONE while tvCity can
                // still be VISIBLE.
                if (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenCityViewCityLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.cityView.cityLabel.show
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenCityViewCityLabelShow = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenCityViewCityLabel.getShow();
                }
            if((dirtyFlags & 0x1801L) != 0) {
                if(mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenCityViewCityLabelShow) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }
                // Each flag maps true to View.VISIBLE and false to View.GONE, so a hidden section
                // takes up no layout space. For example, a cityView whose show is false gives GONE
                // here, which is later applied to both constraintCitySpinner and tvCity.
                cityViewShowViewVISIBLEViewGONE = (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenCityViewShow) ? android.view.View.VISIBLE : android.view.View.GONE;
                purchaseDateViewShowViewVISIBLEViewGONE = (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenPurchaseDateViewShow) ? android.view.View.VISIBLE : android.view.View.GONE;
                chooseScanOrUploadInvoiceShowViewVISIBLEViewGONE = (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenChooseScanOrUploadInvoiceShow) ? android.view.View.VISIBLE : android.view.View.GONE;
                maxCountValueLabelShowViewVISIBLEViewGONE = (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenMaxCountValueLabelShow) ? android.view.View.VISIBLE : android.view.View.GONE;
                retailerDetailsLabelShowViewVISIBLEViewGONE = (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenRetailerDetailsLabelShow) ? android.view.View.VISIBLE : android.view.View.GONE;
                stateViewShowViewVISIBLEViewGONE = (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenStateViewShow) ? android.view.View.VISIBLE : android.view.View.GONE;
                searchRetailerViewShowViewVISIBLEViewGONE = (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenSearchRetailerViewShow) ? android.view.View.VISIBLE : android.view.View.GONE;
                uploadInvoiceViewShowViewVISIBLEViewGONE = (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenUploadInvoiceViewShow) ? android.view.View.VISIBLE : android.view.View.GONE;
                scanQrCodeViewButtonOneViewVISIBLEViewGONE = (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenScanQrCodeViewButtonOne) ? android.view.View.VISIBLE : android.view.View.GONE;
                scanQrCodeViewButtonTwoViewVISIBLEViewGONE = (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenScanQrCodeViewButtonTwo) ? android.view.View.VISIBLE : android.view.View.GONE;
                // This value comes from scanQrCodeView.show and is applied to the actionScanQr
                // include's root view, not to a view in this layout.
                actionScanQrRootVisibilityViewVISIBLEViewGONE = (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenScanQrCodeViewShow) ? android.view.View.VISIBLE : android.view.View.GONE;
                scanQrCodeViewButtonThreeViewVISIBLEViewGONE = (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenScanQrCodeViewButtonThree) ? android.view.View.VISIBLE : android.view.View.GONE;

                // The calendar entry gives both a visibility flag and a string that ends up as
                // imgCalender's text; both stay at their defaults (false and null) when the entry
                // is missing.
                if (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenPurchaseDateViewCalendarImageView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.purchaseDateView.calendarImageView.show
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenPurchaseDateViewCalendarImageViewShow = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenPurchaseDateViewCalendarImageView.getShow();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.purchaseDateView.calendarImageView.image
                    mainActivityViewModelJsonDynamicUiUploadInvoiceMainScreenCalendarImageViewImage = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenPurchaseDateViewCalendarImageView.getImage();
                }
            if((dirtyFlags & 0x1801L) != 0) {
                if(mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenPurchaseDateViewCalendarImageViewShow) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // The purchaseDateLabel flag drives tvPurchaseDate, while the parent
                // purchaseDateView.show drives tvPurchaseDateLabel and constraintPurchaseDate.
                if (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenPurchaseDateViewPurchaseDateLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.purchaseDateView.purchaseDateLabel.show
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenPurchaseDateViewPurchaseDateLabelShow = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenPurchaseDateViewPurchaseDateLabel.getShow();
                }
            if((dirtyFlags & 0x1801L) != 0) {
                if(mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenPurchaseDateViewPurchaseDateLabelShow) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
                // The stateLabel flag drives stateSpinner only, separately from stateView.show.
                if (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenStateViewStateLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.stateView.stateLabel.show
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenStateViewStateLabelShow = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenStateViewStateLabel.getShow();
                }
            if((dirtyFlags & 0x1801L) != 0) {
                if(mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenStateViewStateLabelShow) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
                // The searchRetailerLabel flag drives tvSearchRetailer; tvSearchRetailerLabel
                // follows searchRetailerView.show instead.
                if (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenSearchRetailerViewSearchRetailerLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.searchRetailerView.searchRetailerLabel.show
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenSearchRetailerViewSearchRetailerLabelShow = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenSearchRetailerViewSearchRetailerLabel.getShow();
                }
            if((dirtyFlags & 0x1801L) != 0) {
                if(mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenSearchRetailerViewSearchRetailerLabelShow) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
                // searchImageView gives the string that becomes imgSearch's text, together with
                // its visibility flag.
                if (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenSearchRetailerViewSearchImageView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.searchRetailerView.searchImageView.image
                    mainActivityViewModelJsonDynamicUiUploadInvoiceMainScreenSearchImageViewImage = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenSearchRetailerViewSearchImageView.getImage();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.mainScreen.searchRetailerView.searchImageView.show
                    mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenSearchRetailerViewSearchImageViewShow = mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenSearchRetailerViewSearchImageView.getShow();
                }
            if((dirtyFlags & 0x1801L) != 0) {
                if(mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenSearchRetailerViewSearchImageViewShow) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
                // These six values come from the second-level children and are computed after
                // their reads above, since each depends on a child object read earlier in this
                // block.
                cityLabelShowViewVISIBLEViewGONE = (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenCityViewCityLabelShow) ? android.view.View.VISIBLE : android.view.View.GONE;
                calendarImageViewShowViewVISIBLEViewGONE = (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenPurchaseDateViewCalendarImageViewShow) ? android.view.View.VISIBLE : android.view.View.GONE;
                purchaseDateLabelShowViewVISIBLEViewGONE = (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenPurchaseDateViewPurchaseDateLabelShow) ? android.view.View.VISIBLE : android.view.View.GONE;
                stateLabelShowViewVISIBLEViewGONE = (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenStateViewStateLabelShow) ? android.view.View.VISIBLE : android.view.View.GONE;
                searchRetailerLabelShowViewVISIBLEViewGONE = (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenSearchRetailerViewSearchRetailerLabelShow) ? android.view.View.VISIBLE : android.view.View.GONE;
                searchImageViewShowViewVISIBLEViewGONE = (mainActivityViewModelJsonDynamicUiGetValueUploadInvoiceMainScreenSearchRetailerViewSearchImageViewShow) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
            // Applies the visibilities under the same mask used to compute them, so views are
            // touched only when the view model, its LiveData or invalidate-all changed. Bits from
            // child-binding changes alone leave these views as they are.
            if ((dirtyFlags & 0x1801L) != 0) {
                // Included layouts are shown or hidden through their binding's root view, here and
                // for actionUploadInvoice, maxCount and scanOrUploadInvoice.
                this.actionScanQr.getRoot().setVisibility(actionScanQrRootVisibilityViewVISIBLEViewGONE);
                this.actionUploadInvoice.getRoot().setVisibility(uploadInvoiceViewShowViewVISIBLEViewGONE);
                // Several views share a source flag. citySpinner follows cityLabel.show, while
                // constraintCitySpinner and tvCity both follow cityView.show.
                this.citySpinner.setVisibility(cityLabelShowViewVISIBLEViewGONE);
                this.constraintAddProjectOne.setVisibility(scanQrCodeViewButtonOneViewVISIBLEViewGONE);
                this.constraintAddProjectTwo.setVisibility(scanQrCodeViewButtonTwoViewVISIBLEViewGONE);
                this.constraintCitySpinner.setVisibility(cityViewShowViewVISIBLEViewGONE);
                this.constraintPurchaseDate.setVisibility(purchaseDateViewShowViewVISIBLEViewGONE);
                this.constraintRetailerSelect.setVisibility(searchRetailerViewShowViewVISIBLEViewGONE);
                this.constraintStateSpinner.setVisibility(stateViewShowViewVISIBLEViewGONE);
                this.constraintSubmitLayout.setVisibility(scanQrCodeViewButtonThreeViewVISIBLEViewGONE);
                // The data-binding TextView adapter sets the image string as imgCalender's text. A
                // null string from a missing calendar entry is passed through as-is.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgCalender, mainActivityViewModelJsonDynamicUiUploadInvoiceMainScreenCalendarImageViewImage);
                this.imgCalender.setVisibility(calendarImageViewShowViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgSearch, mainActivityViewModelJsonDynamicUiUploadInvoiceMainScreenSearchImageViewImage);
                this.imgSearch.setVisibility(searchImageViewShowViewVISIBLEViewGONE);
                this.maxCount.getRoot().setVisibility(maxCountValueLabelShowViewVISIBLEViewGONE);
                this.scanOrUploadInvoice.getRoot().setVisibility(chooseScanOrUploadInvoiceShowViewVISIBLEViewGONE);
                this.stateSpinner.setVisibility(stateLabelShowViewVISIBLEViewGONE);
                this.tvCity.setVisibility(cityViewShowViewVISIBLEViewGONE);
                this.tvPurchaseDate.setVisibility(purchaseDateLabelShowViewVISIBLEViewGONE);
                // tvPurchaseDateLabel follows purchaseDateView.show, the same flag as
                // constraintPurchaseDate, whereas tvPurchaseDate above follows
                // purchaseDateLabel.show.
                this.tvPurchaseDateLabel.setVisibility(purchaseDateViewShowViewVISIBLEViewGONE);
                this.tvRetailerDetails.setVisibility(retailerDetailsLabelShowViewVISIBLEViewGONE);
                this.tvSearchRetailer.setVisibility(searchRetailerLabelShowViewVISIBLEViewGONE);
                this.tvSearchRetailerLabel.setVisibility(searchRetailerViewShowViewVISIBLEViewGONE);
                this.tvState.setVisibility(stateViewShowViewVISIBLEViewGONE);
            }
        // 0x1800 leaves out bit 0, so only a new view model or invalidate-all hands it to the
        // children. For example, flags 0x1 from a LiveData update give 0x1 & 0x1800 = 0 and skip
        // this block, while 0x800 runs it.
        if ((dirtyFlags & 0x1800L) != 0) {
            // Seven includes receive the view model; layoutHeader and noInternetLayout are not
            // given it. A null view model is passed on as null.
            this.actionScanQr.setMainActivityViewModel(mainActivityViewModel);
            this.actionUploadInvoice.setMainActivityViewModel(mainActivityViewModel);
            this.invoiceImageLayout.setMainActivityViewModel(mainActivityViewModel);
            this.invoicePdfLayout.setMainActivityViewModel(mainActivityViewModel);
            this.invoiceQrCodeLayout.setMainActivityViewModel(mainActivityViewModel);
            this.maxCount.setMainActivityViewModel(mainActivityViewModel);
            this.scanOrUploadInvoice.setMainActivityViewModel(mainActivityViewModel);
        }
        // The children run after this binding has pushed the view model into them, so a new view
        // model is reflected in the includes during the same pass. Each call does work only when
        // that child has something pending.
        executeBindingsOn(layoutHeader);
        executeBindingsOn(actionUploadInvoice);
        executeBindingsOn(actionScanQr);
        executeBindingsOn(scanOrUploadInvoice);
        executeBindingsOn(maxCount);
        executeBindingsOn(invoiceImageLayout);
        executeBindingsOn(invoicePdfLayout);
        executeBindingsOn(invoiceQrCodeLayout);
        executeBindingsOn(noInternetLayout);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): mainActivityViewModel.jsonDynamicUI
        flag 1 (0x2L): invoiceImageLayout
        flag 2 (0x4L): actionScanQr
        flag 3 (0x8L): noInternetLayout
        flag 4 (0x10L): invoicePdfLayout
        flag 5 (0x20L): maxCount
        flag 6 (0x40L): scanOrUploadInvoice
        flag 7 (0x80L): layoutHeader
        flag 8 (0x100L): invoiceQrCodeLayout
        flag 9 (0x200L): actionUploadInvoice
        flag 11 (0x800L): mainActivityViewModel
        flag 12 (0x1000L): invalidate all
    flag mapping end*/
}
