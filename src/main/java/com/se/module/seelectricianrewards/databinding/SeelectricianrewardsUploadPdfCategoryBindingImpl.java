/*
 * Shows or hides the invoice PDF label from a show flag in the view model's dynamic-UI JSON, and
 * leaves the other views of the layout unchanged. Setting the view model, or a new value in its
 * jsonDynamicUI LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings takes
 * and clears those bits and walks view model, LiveData value, upload invoice, main screen, upload
 * invoice details view, invoice PDF label and show. It then sets the label's visibility. The
 * LiveData is observed through local field 0 and is registered again on each pass, so a replaced
 * instance is followed.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;

public class SeelectricianrewardsUploadPdfCategoryBindingImpl extends SeelectricianrewardsUploadPdfCategoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraint_invoice_pdf, 2);
        sViewsWithIds.put(R.id.pdf_divider, 3);
        sViewsWithIds.put(R.id.rv_pdf_list, 4);
    }

    public SeelectricianrewardsUploadPdfCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 sizes the bindings array to the root, the label and the three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsUploadPdfCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields. The slots map to the base fields as follows: 2
        // is constraintInvoicePdf, 0 is constraintPdfLayout, 3 is pdfDivider, 4 is rvPdfList and 1
        // is tvInvoicePdf. The indexes must agree with sViewsWithIds.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags on the root and the label, the two views found without ids. setRootTag
        // then stores this binding on the root for later bind calls.
        this.constraintPdfLayout.setTag(null);
        this.tvInvoicePdf.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, because 0x4 lies inside the 0x7 mask that executeBindings
        // checks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, which alone makes executeBindings recompute the
                // whole chain.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x4 from invalidateAll, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.mainActivityViewModel is accepted, and every other id returns false. An object
        // of the wrong type for that id fails at the cast.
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
     * The field is assigned before bit 0x2 is set, so the next executeBindings reads the new view
     * model. Listeners of the bindable property are notified before the rebind is requested.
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
        // Local field 0 is the jsonDynamicUI LiveData registered in executeBindings. true asks the
        // base class for a rebind, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModelJsonDynamicUI((androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActivityViewModelJsonDynamicUI(androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> MainActivityViewModelJsonDynamicUI, int fieldId) {
        // LiveData changes are reported as BR._all, so each new value sets bit 0x1.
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
        // The flags are copied and cleared under the lock, so a change arriving mid-pass sets new
        // bits and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> mainActivityViewModelJsonDynamicUI = null;
        int mainActivityViewModelJsonDynamicUiMainScreenUploadInvoiceDetailsViewInvoicePdfLabelShowViewGONEViewVISIBLE = 0;
        com.se.module.seelectricianrewards.main.models.InvoicePdfLabel mainActivityViewModelJsonDynamicUiMainScreenUploadInvoiceDetailsViewInvoicePdfLabel = null;
        com.se.module.seelectricianrewards.main.models.MainScreen mainActivityViewModelJsonDynamicUiMainScreen = null;
        com.se.module.seelectricianrewards.main.models.CountryJSON mainActivityViewModelJsonDynamicUiValue = null;
        boolean mainActivityViewModelJsonDynamicUiMainScreenUploadInvoiceDetailsViewInvoicePdfLabelShow = false;
        com.se.module.seelectricianrewards.main.models.UploadInvoiceDetailsView mainActivityViewModelJsonDynamicUiMainScreenUploadInvoiceDetailsView = null;
        com.se.module.seelectricianrewards.main.models.UploadInvoice mainActivityViewModelJsonDynamicUiUploadInvoice = null;
        com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;

        // 0x7 covers the LiveData (0x1), the view model (0x2) and a full invalidate (0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.jsonDynamicUI
                    mainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
                }
                // Runs even for a null view model. null drops the old observer, and a different
                // instance replaces it in slot 0.
                updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUI);


                if (mainActivityViewModelJsonDynamicUI != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue()
                    mainActivityViewModelJsonDynamicUiValue = mainActivityViewModelJsonDynamicUI.getValue();
                }


                // Each lookup is skipped once a link is null, so show stays false. A LiveData with
                // no value yet, or any missing part of the JSON, hides the label instead of
                // throwing.
                if (mainActivityViewModelJsonDynamicUiValue != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice()
                    mainActivityViewModelJsonDynamicUiUploadInvoice = mainActivityViewModelJsonDynamicUiValue.getUploadInvoice();
                }


                if (mainActivityViewModelJsonDynamicUiUploadInvoice != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen()
                    mainActivityViewModelJsonDynamicUiMainScreen = mainActivityViewModelJsonDynamicUiUploadInvoice.getMainScreen();
                }


                if (mainActivityViewModelJsonDynamicUiMainScreen != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getUploadInvoiceDetailsView()
                    mainActivityViewModelJsonDynamicUiMainScreenUploadInvoiceDetailsView = mainActivityViewModelJsonDynamicUiMainScreen.getUploadInvoiceDetailsView();
                }


                if (mainActivityViewModelJsonDynamicUiMainScreenUploadInvoiceDetailsView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getUploadInvoiceDetailsView().getInvoicePdfLabel()
                    mainActivityViewModelJsonDynamicUiMainScreenUploadInvoiceDetailsViewInvoicePdfLabel = mainActivityViewModelJsonDynamicUiMainScreenUploadInvoiceDetailsView.getInvoicePdfLabel();
                }


                if (mainActivityViewModelJsonDynamicUiMainScreenUploadInvoiceDetailsViewInvoicePdfLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getUploadInvoiceDetailsView().getInvoicePdfLabel().getShow()
                    mainActivityViewModelJsonDynamicUiMainScreenUploadInvoiceDetailsViewInvoicePdfLabelShow = mainActivityViewModelJsonDynamicUiMainScreenUploadInvoiceDetailsViewInvoicePdfLabel.getShow();
                }
            // Records the chosen branch of the show condition in the local copy only: 0x10 for
            // shown, 0x8 for hidden.
            if((dirtyFlags & 0x7L) != 0) {
                if(mainActivityViewModelJsonDynamicUiMainScreenUploadInvoiceDetailsViewInvoicePdfLabelShow) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getUploadInvoiceDetailsView().getInvoicePdfLabel().getShow() ? View.VISIBLE : View.GONE
                mainActivityViewModelJsonDynamicUiMainScreenUploadInvoiceDetailsViewInvoicePdfLabelShowViewGONEViewVISIBLE = ((mainActivityViewModelJsonDynamicUiMainScreenUploadInvoiceDetailsViewInvoicePdfLabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: show true gives View.VISIBLE. A null invoicePdfLabel gives show false and
            // View.GONE, so the label takes no space in the layout.
            this.tvInvoicePdf.setVisibility(mainActivityViewModelJsonDynamicUiMainScreenUploadInvoiceDetailsViewInvoicePdfLabelShowViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainActivityViewModel.jsonDynamicUI
        flag 1 (0x2L): mainActivityViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getUploadInvoiceDetailsView().getInvoicePdfLabel().getShow() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getUploadInvoiceDetailsView().getInvoicePdfLabel().getShow() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
