/*
 * Fills the scan-QR-code views from the main activity view model. setMainActivityViewModel, a
 * change in the observed jsonDynamicUI LiveData and invalidateAll each set a bit in mDirtyFlags
 * and ask the base class for a rebind. executeBindings then takes and clears the bits under the
 * object lock. It follows view model, LiveData value, getUploadInvoice, getMainScreen and
 * getScanQrCodeView with a null check at each step, then writes two texts and five visibilities. A
 * null anywhere in that chain leaves later strings null and show flags false, so the views it
 * governs become GONE and any text it supplies is set to null.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;

public class SeelectricianrewardsActionScanQrCodeBindingImpl extends SeelectricianrewardsActionScanQrCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two views that have no expressions of their own to fixed slots in the array that
     * mapBindings fills: constraintActionLayout goes to 5 and constraintActionQr to 6. The other
     * five views take slots 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so there is no include table to pass to mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraint_action_layout, 5);
        sViewsWithIds.put(R.id.constraint_action_qr, 6);
    }

    /**
     * Bit 0x1 records a jsonDynamicUI change, 0x2 a new view model and 0x4 a full invalidation;
     * executeBindings does its work when any bit in 0x7 is set. The all-ones starting value is
     * overwritten with 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SeelectricianrewardsActionScanQrCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree and returns a seven-slot array, one slot per view this
        // binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsActionScanQrCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only the jsonDynamicUI LiveData, tracked as
        // local field 0. Slots are cast to the exact types the parent constructor expects, so a
        // view whose class differs in the layout fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tags by which mapBindings found these five views; the two views found by id
        // need no clearing.
        this.imgInformationScan.setTag(null);
        this.imgUpload.setTag(null);
        this.llUploadPhotoTxt.setTag(null);
        this.tvScanInfo.setTag(null);
        this.tvUploadInvoice.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding on that view returns
        // it.
        setRootTag(root);
        // Schedules the first pass, so the views show the current view-model state right after
        // construction, or the governed views are hidden when no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough, since any bit in 0x7 makes
                // executeBindings recompute everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and true
            // again after each setter call or LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id except BR.mainActivityViewModel, so generic callers can tell
        // that this layout does not use the variable. A non-null object of another type throws
        // ClassCastException at the cast, while null passes through and clears the model.
        boolean variableSet = true;
        if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainActivityViewModel(@Nullable com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        // Stores the model before marking bit 0x2, so the pass that follows reads the new value.
        // notifyPropertyChanged tells listeners of this binding's own bindable property, and
        // requestRebind schedules the pass. With null, the next pass stops observing the old
        // LiveData and hides the governed views.
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mainActivityViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the jsonDynamicUI LiveData, is observed. A true result makes the
        // base class schedule a rebind, and any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModelJsonDynamicUI((androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActivityViewModelJsonDynamicUI(androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> MainActivityViewModelJsonDynamicUI, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and reports a change; any other field
        // id returns false and leaves the flags untouched.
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
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter or LiveData change that arrives
        // during this pass sets a new bit and causes another pass, instead of being wiped by the
        // clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults, false for show flags and null for strings and objects, are what the
        // views receive whenever a link in the chain below is null.
        androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> mainActivityViewModelJsonDynamicUI = null;
        com.se.module.seelectricianrewards.main.models.CountryJSON mainActivityViewModelJsonDynamicUIGetValue = null;
        // Reads the field once, so the whole pass uses one view model even if the setter runs
        // meanwhile.
        com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        com.se.module.seelectricianrewards.main.models.UploadInvoice mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoice = null;
        com.se.module.seelectricianrewards.main.models.MainScreen mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreen = null;
        boolean mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewShow = false;
        int mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewShow1 = 0;
        java.lang.String mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewInfoImageViewImage = null;
        com.se.module.seelectricianrewards.main.models.ScanQrImageView scanQrCodeViewScanQrImageView = null;
        com.se.module.seelectricianrewards.main.models.ScanQrCodeView mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeView = null;
        com.se.module.seelectricianrewards.main.models.InfoImageView scanQrCodeViewInfoImageView = null;
        boolean mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewInfoImageViewShow = false;
        int mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewInfoImageViewShow1 = 0;
        java.lang.String mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewScanQrImageViewImage = null;
        com.se.module.seelectricianrewards.main.models.ScanQrCodeLabel scanQrCodeViewScanQrCodeLabel = null;
        com.se.module.seelectricianrewards.main.models.ActionHeaderLabel scanQrCodeViewActionHeaderLabel = null;
        boolean mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewActionHeaderLabelShow = false;
        int mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewActionHeaderLabelShow1 = 0;
        int mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewScanQrImageViewShow1 = 0;
        boolean mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewScanQrImageViewShow = false;
        int mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewScanQrCodeLabelShow1 = 0;
        boolean mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewScanQrCodeLabelShow = false;

        // Any of the three change bits triggers the full recompute; the pass does not narrow its
        // work to whichever bit was set.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.jsonDynamicUI
                    mainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
                }


                // Runs before the value is read, and even when the LiveData is null. A new view
                // model moves observation from its old LiveData to the new one, and null stops
                // observing, so later changes of a discarded LiveData cannot trigger passes.
                updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUI);


                // getValue is null until the LiveData has been given a value; the pass then falls
                // through with every show flag false.
                if (mainActivityViewModelJsonDynamicUI != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue()
                    mainActivityViewModelJsonDynamicUIGetValue = mainActivityViewModelJsonDynamicUI.getValue();
                }


                if (mainActivityViewModelJsonDynamicUIGetValue != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice()
                    mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoice = mainActivityViewModelJsonDynamicUIGetValue.getUploadInvoice();
                }


                if (mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoice != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen()
                    mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreen = mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoice.getMainScreen();
                }


                if (mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreen != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getScanQrCodeView()
                    mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeView = mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreen.getScanQrCodeView();
                }


                // The show flag and the four child objects all come from this one object, so when
                // it is null every show flag below stays false.
                if (mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getScanQrCodeView().getShow()
                    mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewShow = mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeView.getShow();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getScanQrCodeView().getInfoImageView()
                    scanQrCodeViewInfoImageView = mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeView.getInfoImageView();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getScanQrCodeView().getActionHeaderLabel()
                    scanQrCodeViewActionHeaderLabel = mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeView.getActionHeaderLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getScanQrCodeView().getScanQrImageView()
                    scanQrCodeViewScanQrImageView = mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeView.getScanQrImageView();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getScanQrCodeView().getScanQrCodeLabel()
                    scanQrCodeViewScanQrCodeLabel = mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeView.getScanQrCodeLabel();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewShow) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Maps the flag to VISIBLE or GONE, never INVISIBLE, so a hidden view frees its layout
            // space. Example: getScanQrCodeView() returning null leaves the flag false, which
            // gives GONE for llUploadPhotoTxt.
            if((dirtyFlags & 0x7L) != 0) {
                if(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewShow) {
                        mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewShow1 = android.view.View.VISIBLE;
                }
                else {
                        mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewShow1 = android.view.View.GONE;
                }
            }


                // The info image view supplies both the text and the show flag for
                // imgInformationScan; when it is null, the text is null and the view is GONE.
                if (scanQrCodeViewInfoImageView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getScanQrCodeView().getInfoImageView().getImage()
                    mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewInfoImageViewImage = scanQrCodeViewInfoImageView.getImage();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getScanQrCodeView().getInfoImageView().getShow()
                    mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewInfoImageViewShow = scanQrCodeViewInfoImageView.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewInfoImageViewShow) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewInfoImageViewShow) {
                        mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewInfoImageViewShow1 = android.view.View.VISIBLE;
                }
                else {
                        mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewInfoImageViewShow1 = android.view.View.GONE;
                }
            }


                // Only the header label's show flag is read; it drives tvScanInfo's visibility and
                // nothing else.
                if (scanQrCodeViewActionHeaderLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getScanQrCodeView().getActionHeaderLabel().getShow()
                    mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewActionHeaderLabelShow = scanQrCodeViewActionHeaderLabel.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewActionHeaderLabelShow) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewActionHeaderLabelShow) {
                        mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewActionHeaderLabelShow1 = android.view.View.VISIBLE;
                }
                else {
                        mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewActionHeaderLabelShow1 = android.view.View.GONE;
                }
            }


                // The scan QR image view feeds imgUpload: its image string becomes the text and
                // its show flag becomes the visibility.
                if (scanQrCodeViewScanQrImageView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getScanQrCodeView().getScanQrImageView().getShow()
                    mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewScanQrImageViewShow = scanQrCodeViewScanQrImageView.getShow();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getScanQrCodeView().getScanQrImageView().getImage()
                    mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewScanQrImageViewImage = scanQrCodeViewScanQrImageView.getImage();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewScanQrImageViewShow) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewScanQrImageViewShow) {
                        mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewScanQrImageViewShow1 = android.view.View.VISIBLE;
                }
                else {
                        mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewScanQrImageViewShow1 = android.view.View.GONE;
                }
            }


                // The scan QR code label's show flag alone decides tvUploadInvoice's visibility.
                if (scanQrCodeViewScanQrCodeLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getScanQrCodeView().getScanQrCodeLabel().getShow()
                    mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewScanQrCodeLabelShow = scanQrCodeViewScanQrCodeLabel.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewScanQrCodeLabelShow) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewScanQrCodeLabelShow) {
                        mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewScanQrCodeLabelShow1 = android.view.View.VISIBLE;
                }
                else {
                        mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewScanQrCodeLabelShow1 = android.view.View.GONE;
                }
            }
        }
        // Views are written only inside this branch, so a pass with no bit in 0x7 leaves every
        // view as it was. constraintActionLayout and constraintActionQr are never written here.
        if ((dirtyFlags & 0x7L) != 0) {

            // The image value is a String and is applied as the TextView's text, not as a
            // drawable.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgInformationScan, mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewInfoImageViewImage);
            this.imgInformationScan.setVisibility(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewInfoImageViewShow1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgUpload, mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewScanQrImageViewImage);
            this.imgUpload.setVisibility(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewScanQrImageViewShow1);
            // llUploadPhotoTxt follows the scan QR code view's own show flag, independent of the
            // child flags used for the other views.
            this.llUploadPhotoTxt.setVisibility(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewShow1);
            this.tvScanInfo.setVisibility(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewActionHeaderLabelShow1);
            this.tvUploadInvoice.setVisibility(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenScanQrCodeViewScanQrCodeLabelShow1);
        }
    }


}
