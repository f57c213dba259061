/*
 * Drives the choose-action screen from a country config held in the view model's LiveData. Each
 * bound view's text and visibility come from a chain of nested config objects. Setting the view
 * model marks 0x2, a new LiveData value marks 0x1, and invalidateAll marks 0x4; each then requests
 * a rebind. executeBindings snapshots and clears the flags, re-registers the current LiveData,
 * walks the chain with a null check at every step and applies the results. Every method reads or
 * writes the flags under synchronized(this), so a change marked during a pass survives for the
 * next one.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;

public class SeelectricianrewardsChooseActionUploadInvoiceBindingImpl extends SeelectricianrewardsChooseActionUploadInvoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Lists ids only for slots 7 to 9. Slots 0 to 6 are found by mapBindings without this
        // table, and they are exactly the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.constraint_scan_qr_layout, 7);
        sViewsWithIds.put(R.id.constraint_upload_invoice_layout, 8);
        sViewsWithIds.put(R.id.tv_info_text, 9);
    }

    public SeelectricianrewardsChooseActionUploadInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, indices 0 to 9: the root and nine child views, all passed to the parent
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsChooseActionUploadInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: local field id 0, which executeBindings registers for the
        // jsonDynamicUI LiveData. bindings[0] is the root itself and is passed in as
        // scanQrCodeLayout.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tags on the seven views in slots 0 to 6 that mapBindings located without the
        // id table.
        this.imgInformationScanUpload.setTag(null);
        this.imgQrCode.setTag(null);
        this.imgUpload.setTag(null);
        this.scanQrCodeLayout.setTag(null);
        this.tvChooseAction.setTag(null);
        this.tvScanQr.setTag(null);
        this.tvUploadInvoice.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until it runs, the views show only what the layout declares.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh. Together with 0x1 (LiveData value changed) and 0x2
                // (view model replaced) it makes up the 0x7 mask that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, so this is true from construction until the first pass and after any
            // setter or LiveData change that has not yet been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model's BR id is handled; any other id returns false so the caller knows
        // nothing was set.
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
        // The field is written before the flag is set, so a pass that sees 0x2 reads the new
        // model.
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the change to observers of the @Bindable property, then requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(BR.mainActivityViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the LiveData registered by updateLiveDataRegistration(0, ...); any other
            // slot returns false.
            case 0 :
                return onChangeMainActivityViewModelJsonDynamicUI((androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActivityViewModelJsonDynamicUI(androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> MainActivityViewModelJsonDynamicUI, int fieldId) {
        // LiveData changes are reported with BR._all, so any new value sets 0x1 and returns true,
        // which makes the base class request a rebind. Other field ids are ignored.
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
        // Snapshot and clear in one locked step: a flag set by another call after this block stays
        // in mDirtyFlags for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.se.module.seelectricianrewards.main.models.UploadImageView mainActivityViewModelUploadImageViewMainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceUploadImageView = null;
        java.lang.String mainActivityViewModelUploadImageViewMainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceUploadImageViewImage = null;
        com.se.module.seelectricianrewards.main.models.UploadInvoice mainActivityViewModelJsonDynamicUIUploadInvoice = null;
        com.se.module.seelectricianrewards.main.models.ChooseScanOrUploadInvoice mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoice = null;
        com.se.module.seelectricianrewards.main.models.UploadInvoiceLabel mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceUploadInvoiceLabel = null;
        com.se.module.seelectricianrewards.main.models.MainScreen mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreen = null;
        java.lang.String mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceInfoImageViewImage = null;
        com.se.module.seelectricianrewards.main.models.InfoImageView mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceInfoImageView = null;
        java.lang.String mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceScanQrImageViewImage = null;
        // Reads the field once, so the whole pass works against one model even if the setter runs
        // while the pass is in progress.
        com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        com.se.module.seelectricianrewards.main.models.ChooseActionHeaderLabel mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceChooseActionHeaderLabel = null;
        // This int starts at 0, which equals View.VISIBLE, but it and every other visibility int
        // are reassigned inside the 0x7 block, and the apply step runs only under that same mask.
        int mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceShowViewVISIBLEViewGONE = 0;
        com.se.module.seelectricianrewards.main.models.ScanQrCodeLabel mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceScanQrCodeLabel = null;
        boolean mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceUploadImageViewShow = false;
        androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> mainActivityViewModelJsonDynamicUI = null;
        boolean mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceShow = false;
        int mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceScanQrCodeLabelShowViewVISIBLEViewGONE = 0;
        com.se.module.seelectricianrewards.main.models.ScanQrImageView mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceScanQrImageView = null;
        boolean mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceScanQrCodeLabelShow = false;
        boolean mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceChooseActionHeaderLabelShow = false;
        boolean mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceUploadInvoiceLabelShow = false;
        int mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceInfoImageViewShowViewVISIBLEViewGONE = 0;
        com.se.module.seelectricianrewards.main.models.CountryJSON mainActivityViewModelJsonDynamicUI1 = null;
        int mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceScanQrImageViewShowViewVISIBLEViewGONE = 0;
        boolean mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceInfoImageViewShow = false;
        boolean mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceScanQrImageViewShow = false;
        int mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceUploadInvoiceLabelShowViewVISIBLEViewGONE = 0;
        int mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceChooseActionHeaderLabelShowViewVISIBLEViewGONE = 0;
        int mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceUploadImageViewShowViewVISIBLEViewGONE = 0;

        // Any of the three bits triggers a full recompute, because every value hangs off the same
        // chain and nothing is cached between passes.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model, the LiveData stays null and everything below falls back
                // to null texts and GONE.
                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.jsonDynamicUI
                    mainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
                }
                // Moves slot 0's observation to whatever LiveData the model returns now. If the
                // model swaps its LiveData, the binding follows the new one; when null is passed,
                // slot 0 observes nothing.
                updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUI);


                if (mainActivityViewModelJsonDynamicUI != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue()
                    mainActivityViewModelJsonDynamicUI1 = mainActivityViewModelJsonDynamicUI.getValue();
                }


                // Each link is guarded separately: if the upload-invoice section is missing, the
                // main screen and all later reads are skipped, and their locals keep null or
                // false.
                if (mainActivityViewModelJsonDynamicUI1 != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice()
                    mainActivityViewModelJsonDynamicUIUploadInvoice = mainActivityViewModelJsonDynamicUI1.getUploadInvoice();
                }


                if (mainActivityViewModelJsonDynamicUIUploadInvoice != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreen = mainActivityViewModelJsonDynamicUIUploadInvoice.getMainScreen();
                }


                // The choose-scan-or-upload object is the single parent of all seven values read
                // next.
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreen != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getChooseScanOrUploadInvoice()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoice = mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreen.getChooseScanOrUploadInvoice();
                }


                // All seven children come from this one object. If it is null, every show flag
                // stays false and every image string stays null.
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoice != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getChooseScanOrUploadInvoice().getUploadImageView()
                    mainActivityViewModelUploadImageViewMainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceUploadImageView = mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoice.getUploadImageView();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getChooseScanOrUploadInvoice().getUploadInvoiceLabel()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceUploadInvoiceLabel = mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoice.getUploadInvoiceLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getChooseScanOrUploadInvoice().getInfoImageView()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceInfoImageView = mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoice.getInfoImageView();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getChooseScanOrUploadInvoice().getScanQrCodeLabel()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceScanQrCodeLabel = mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoice.getScanQrCodeLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getChooseScanOrUploadInvoice().getShow()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceShow = mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoice.getShow();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getChooseScanOrUploadInvoice().getScanQrImageView()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceScanQrImageView = mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoice.getScanQrImageView();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getChooseScanOrUploadInvoice().getChooseActionHeaderLabel()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceChooseActionHeaderLabel = mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoice.getChooseActionHeaderLabel();
                }


                // A missing upload image object leaves imgUpload with null text and, because show
                // stays false, GONE.
                if (mainActivityViewModelUploadImageViewMainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceUploadImageView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getChooseScanOrUploadInvoice().getUploadImageView().getImage()
                    mainActivityViewModelUploadImageViewMainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceUploadImageViewImage = mainActivityViewModelUploadImageViewMainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceUploadImageView.getImage();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getChooseScanOrUploadInvoice().getUploadImageView().getShow()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceUploadImageViewShow = mainActivityViewModelUploadImageViewMainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceUploadImageView.getShow();
                }


                // Only the label's show flag is read; the label text itself is not taken from
                // config here.
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceUploadInvoiceLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getChooseScanOrUploadInvoice().getUploadInvoiceLabel().getShow()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceUploadInvoiceLabelShow = mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceUploadInvoiceLabel.getShow();
                }
                // The info image object supplies both the text and the visibility for
                // imgInformationScanUpload.
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceInfoImageView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getChooseScanOrUploadInvoice().getInfoImageView().getImage()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceInfoImageViewImage = mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceInfoImageView.getImage();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getChooseScanOrUploadInvoice().getInfoImageView().getShow()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceInfoImageViewShow = mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceInfoImageView.getShow();
                }
                // As with the upload label, only the show flag is taken for tvScanQr.
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceScanQrCodeLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getChooseScanOrUploadInvoice().getScanQrCodeLabel().getShow()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceScanQrCodeLabelShow = mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceScanQrCodeLabel.getShow();
                }
                // Supplies text and visibility for imgQrCode.
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceScanQrImageView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getChooseScanOrUploadInvoice().getScanQrImageView().getImage()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceScanQrImageViewImage = mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceScanQrImageView.getImage();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getChooseScanOrUploadInvoice().getScanQrImageView().getShow()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceScanQrImageViewShow = mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceScanQrImageView.getShow();
                }
                // Only the header label's show flag is read, and it drives tvChooseAction.
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceChooseActionHeaderLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getChooseScanOrUploadInvoice().getChooseActionHeaderLabel().getShow()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceChooseActionHeaderLabelShow = mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceChooseActionHeaderLabel.getShow();
                }
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceShow) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // true maps to VISIBLE; false, including a missing config, maps to GONE, which
                // also removes the view from layout. This value goes to scanQrCodeLayout, the
                // root, so a false top-level show hides the whole screen whatever the child flags
                // say.
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceShow) {
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceShowViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceShowViewVISIBLEViewGONE = android.view.View.GONE;
                }
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceUploadInvoiceLabelShow) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                // Same mapping for tvUploadInvoice: upload label show true gives VISIBLE, anything
                // else GONE.
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceUploadInvoiceLabelShow) {
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceUploadInvoiceLabelShowViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceUploadInvoiceLabelShowViewVISIBLEViewGONE = android.view.View.GONE;
                }
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceInfoImageViewShow) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceScanQrCodeLabelShow) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // Info image show true gives VISIBLE on imgInformationScanUpload, anything else
                // GONE.
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceInfoImageViewShow) {
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceInfoImageViewShowViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceInfoImageViewShowViewVISIBLEViewGONE = android.view.View.GONE;
                }
                // Scan QR label show true gives VISIBLE on tvScanQr, anything else GONE.
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceScanQrCodeLabelShow) {
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceScanQrCodeLabelShowViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceScanQrCodeLabelShowViewVISIBLEViewGONE = android.view.View.GONE;
                }
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceScanQrImageViewShow) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceChooseActionHeaderLabelShow) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                // Header label show true gives VISIBLE on tvChooseAction, anything else GONE.
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceChooseActionHeaderLabelShow) {
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceChooseActionHeaderLabelShowViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceChooseActionHeaderLabelShowViewVISIBLEViewGONE = android.view.View.GONE;
                }
                // Scan QR image show true gives VISIBLE on imgQrCode, anything else GONE.
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceScanQrImageViewShow) {
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceScanQrImageViewShowViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceScanQrImageViewShowViewVISIBLEViewGONE = android.view.View.GONE;
                }
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceUploadImageViewShow) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                // Upload image show true gives VISIBLE on imgUpload, anything else GONE.
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceUploadImageViewShow) {
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceUploadImageViewShowViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                    mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceUploadImageViewShowViewVISIBLEViewGONE = android.view.View.GONE;
                }
        }
        // Same mask as the compute block: when no bit is set, the views keep their current state
        // and nothing is written.
        if ((dirtyFlags & 0x7L) != 0) {

            // The config image string is set as text on a TextView. TextViewBindingAdapter.setText
            // returns early when the new text matches the current one, so reapplying an unchanged
            // config does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgInformationScanUpload, mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceInfoImageViewImage);
            this.imgInformationScanUpload.setVisibility(mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceInfoImageViewShowViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgQrCode, mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceScanQrImageViewImage);
            this.imgQrCode.setVisibility(mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceScanQrImageViewShowViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgUpload, mainActivityViewModelUploadImageViewMainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceUploadImageViewImage);
            this.imgUpload.setVisibility(mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceUploadImageViewShowViewVISIBLEViewGONE);
            // Slot 0, the root, so this single value shows or hides the entire screen.
            this.scanQrCodeLayout.setVisibility(mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceShowViewVISIBLEViewGONE);
            this.tvChooseAction.setVisibility(mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceChooseActionHeaderLabelShowViewVISIBLEViewGONE);
            this.tvScanQr.setVisibility(mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceScanQrCodeLabelShowViewVISIBLEViewGONE);
            this.tvUploadInvoice.setVisibility(mainActivityViewModelJsonDynamicUIUploadInvoiceMainScreenChooseScanOrUploadInvoiceUploadInvoiceLabelShowViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4, and the first
     * pass clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
