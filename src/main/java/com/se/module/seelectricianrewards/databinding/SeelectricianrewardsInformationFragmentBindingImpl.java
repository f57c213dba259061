/*
 * Binds the information screen layout to the main activity view model. It reads a CountryJSON from
 * the model's jsonDynamicUI LiveData and walks down to the information screen's got-it button and
 * its scan, image-upload and PDF-upload sections. From the show flags and image strings found
 * there, it sets each view's visibility and three image texts. Setting the model, or a whole-value
 * change in the observed LiveData, sets a bit in mDirtyFlags and asks for a rebind;
 * executeBindings later takes and clears those bits and pushes values to the views. The included
 * header binding is kept in step by forwarding invalidation, pending checks, the lifecycle owner
 * and binding passes to it.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.models.CountryJSON;
import com.se.module.seelectricianrewards.main.models.GotItButton;
import com.se.module.seelectricianrewards.main.models.InformationScreen;
import com.se.module.seelectricianrewards.main.models.ScanQrCodeDescriptionLabel;
import com.se.module.seelectricianrewards.main.models.ScanQrCodeDivider;
import com.se.module.seelectricianrewards.main.models.ScanQrCodeImageView;
import com.se.module.seelectricianrewards.main.models.ScanQrCodeLabel;
import com.se.module.seelectricianrewards.main.models.ScanQrLayout;
import com.se.module.seelectricianrewards.main.models.UploadImageDescriptionLabel;
import com.se.module.seelectricianrewards.main.models.UploadImageDivider;
import com.se.module.seelectricianrewards.main.models.UploadImageImageView;
import com.se.module.seelectricianrewards.main.models.UploadImageLabel;
import com.se.module.seelectricianrewards.main.models.UploadImageLayout;
import com.se.module.seelectricianrewards.main.models.UploadInvoice;
import com.se.module.seelectricianrewards.main.models.UploadPdfDescriptionLabel;
import com.se.module.seelectricianrewards.main.models.UploadPdfDivider;
import com.se.module.seelectricianrewards.main.models.UploadPdfImageView;
import com.se.module.seelectricianrewards.main.models.UploadPdfLabel;
import com.se.module.seelectricianrewards.main.models.UploadPdfLayout;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

/**
 * Concrete binding for the information fragment layout. The views and mMainActivityViewModel it
 * writes are inherited from the superclass; this class adds the observation, dirty tracking and
 * view updates for its single bindable variable.
 */
public class SeelectricianrewardsInformationFragmentBindingImpl extends SeelectricianrewardsInformationFragmentBinding  {

    /**
     * Describes the one include in this layout: the root at slot 0 contains the header layout,
     * whose binding lands at slot 14 of the 28-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to slots 15 to 27 so mapBindings can still
     * find them. The views in slots 0 to 13 are found by tag instead, which is why the constructor
     * clears those tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 is the total slot count, covering slots 0 to 27 used below and in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0,
            new String[] {"seelectricianrewards_header"},
            new int[] {14},
            new int[] {R.layout.seelectricianrewards_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraint_scan_qr_code, 15);
        sViewsWithIds.put(R.id.constraint_scan_qr_header, 16);
        sViewsWithIds.put(R.id.scan_qr_code_description, 17);
        sViewsWithIds.put(R.id.tv_scan_qr_1, 18);
        sViewsWithIds.put(R.id.constraint_upload_invoice_images, 19);
        sViewsWithIds.put(R.id.constraint_upload_image_header, 20);
        sViewsWithIds.put(R.id.upload_invoice_images_description, 21);
        sViewsWithIds.put(R.id.upload_invoice_images_example, 22);
        sViewsWithIds.put(R.id.constraint_upload_invoice_pdf, 23);
        sViewsWithIds.put(R.id.constraint_upload_pdf_header, 24);
        sViewsWithIds.put(R.id.upload_invoice_pdf_description, 25);
        sViewsWithIds.put(R.id.upload_invoice_pdf_description_1, 26);
        sViewsWithIds.put(R.id.btn_got_it, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView12;
    /**
     * mboundView4's visibility follows the scan QR description label's show flag, and mboundView12
     * above follows the PDF description label's.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * Follows the upload image description label's show flag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;

    /**
     * Public entry point: mapBindings walks the inflated root and fills a 28-slot array using
     * sIncludes and sViewsWithIds, and the private constructor then unpacks that array.
     */
    public SeelectricianrewardsInformationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the number of observed local fields: slot 0 is the jsonDynamicUI
     * LiveData and slot 1 the header binding, matching the two cases in onFieldChange.
     */
    private SeelectricianrewardsInformationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.view.View) bindings[11]
            );
        // Once found, views driven by expressions have their tags cleared, leaving setRootTag
        // below to mark the root as the holder of this binding.
        this.constraintGotItLayout.setTag(null);
        this.constraintInformationLayout.setTag(null);
        this.imgScanQr.setTag(null);
        this.imgUploadImage.setTag(null);
        this.imgUploadPdf.setTag(null);
        // Links the header binding to this one as its container; it is local field 1, whose
        // changes arrive in onFieldChange.
        setContainedBinding(this.layoutHeader);
        this.mboundView12 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.scanQrCodeDivider.setTag(null);
        this.tvScanQRCode.setTag(null);
        this.tvUploadImg.setTag(null);
        this.tvUploadPdf.setTag(null);
        this.uploadInvoiceImagesDivider.setTag(null);
        this.uploadInvoicePdfDivider.setTag(null);
        setRootTag(root);
        // Forces the first bind even before any view model is set. With no model, every section
        // resolves to GONE and the image texts to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Bit 0x8 alone stands for a full refresh, and because 0x8 is
        // inside the 0xd mask tested in executeBindings, every view gets re-read.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The header keeps its own flags, so it has to be invalidated separately.
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the header bit 0x2; with none set, the
            // answer comes from the header itself.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the main activity view model id is accepted. Any other id returns false and changes
        // nothing, and a value of another type fails the cast with ClassCastException.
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
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xd mask, so the next pass re-reads the whole jsonDynamicUI
            // chain from the new model, including a null model.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that the variable changed, then schedules a rebind
        // instead of binding immediately.
        notifyPropertyChanged(BR.mainActivityViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding lets the header observe its LiveData with the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 0 is the LiveData registered in
        // executeBindings and 1 is the header linked in the constructor. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModelJsonDynamicUI((androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON>) object, fieldId);
            case 1 :
                return onChangeLayoutHeader((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActivityViewModelJsonDynamicUI(androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> MainActivityViewModelJsonDynamicUI, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1 and returns true so a rebind follows;
        // specific property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding LayoutHeader, int fieldId) {
        // Bit 0x2 lies outside the 0xd mask. A header change alone therefore skips this layout's
        // own view updates and is applied only through executeBindingsOn(layoutHeader).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during binding
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        // Every value below starts as null, false or 0, so any missing link in the chain leaves
        // its views GONE and its image text null.
        LiveData<CountryJSON> mainActivityViewModelJsonDynamicUI = null;
        CountryJSON mainActivityViewModelJsonDynamicUIValue = null;
        UploadInvoice uploadInvoice = null;
        InformationScreen informationScreen = null;
        GotItButton gotItButton = null;
        ScanQrLayout scanQrLayout = null;
        UploadImageLayout uploadImageLayout = null;
        UploadPdfLayout uploadPdfLayout = null;
        ScanQrCodeDescriptionLabel scanQrCodeDescriptionLabel = null;
        ScanQrCodeDivider scanQrCodeDivider = null;
        ScanQrCodeLabel scanQrCodeLabel = null;
        ScanQrCodeImageView scanQrCodeImageView = null;
        UploadImageDivider uploadImageDivider = null;
        UploadImageLabel uploadImageLabel = null;
        UploadImageDescriptionLabel uploadImageDescriptionLabel = null;
        UploadImageImageView uploadImageImageView = null;
        UploadPdfLabel uploadPdfLabel = null;
        UploadPdfDescriptionLabel uploadPdfDescriptionLabel = null;
        UploadPdfImageView uploadPdfImageView = null;
        UploadPdfDivider uploadPdfDivider = null;
        boolean gotItButtonShow = false;
        boolean scanQrCodeDescriptionLabelShow = false;
        boolean scanQrCodeDividerShow = false;
        boolean scanQrCodeLabelShow = false;
        boolean scanQrCodeImageViewShow = false;
        boolean uploadImageDividerShow = false;
        boolean uploadImageLabelShow = false;
        boolean uploadImageDescriptionLabelShow = false;
        boolean uploadImageImageViewShow = false;
        boolean uploadPdfLabelShow = false;
        boolean uploadPdfDescriptionLabelShow = false;
        boolean uploadPdfImageViewShow = false;
        boolean uploadPdfDividerShow = false;
        java.lang.String scanQrCodeImageViewImage = null;
        java.lang.String uploadImageImageViewImage = null;
        java.lang.String uploadPdfImageViewImage = null;
        int gotItButtonShowViewVISIBLEViewGONE = 0;
        int scanQrCodeDescriptionLabelShowViewVISIBLEViewGONE = 0;
        int scanQrCodeDividerShowViewVISIBLEViewGONE = 0;
        int scanQrCodeLabelShowViewVISIBLEViewGONE = 0;
        int scanQrCodeImageViewShowViewVISIBLEViewGONE = 0;
        int uploadImageDividerShowViewVISIBLEViewGONE = 0;
        int uploadImageLabelShowViewVISIBLEViewGONE = 0;
        int uploadImageDescriptionLabelShowViewVISIBLEViewGONE = 0;
        int uploadImageImageViewShowViewVISIBLEViewGONE = 0;
        int uploadPdfLabelShowViewVISIBLEViewGONE = 0;
        int uploadPdfDescriptionLabelShowViewVISIBLEViewGONE = 0;
        int uploadPdfImageViewShowViewVISIBLEViewGONE = 0;
        int uploadPdfDividerShowViewVISIBLEViewGONE = 0;

        // 0xd covers bits 0x1 (LiveData value), 0x4 (view model) and 0x8 (full refresh). After
        // only setMainActivityViewModel the flags are 0x4, and 0x4 & 0xd = 0x4, so this block
        // runs. After only a header change they are 0x2, and 0x2 & 0xd = 0, so it is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

            if (mainActivityViewModel != null) {
                // read mainActivityViewModel.jsonDynamicUI
                mainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
            }
            // Called even when the model or its LiveData is null. It points slot 0's observer at
            // the LiveData read now, so later value changes on it arrive in onFieldChange case 0.
            updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUI);

            if (mainActivityViewModelJsonDynamicUI != null) {
                // read mainActivityViewModel.jsonDynamicUI.getValue()
                mainActivityViewModelJsonDynamicUIValue = mainActivityViewModelJsonDynamicUI.getValue();
            }
            if (mainActivityViewModelJsonDynamicUIValue != null) {
                // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice()
                uploadInvoice = mainActivityViewModelJsonDynamicUIValue.getUploadInvoice();
            }
            if (uploadInvoice != null) {
                // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getInformationScreen()
                informationScreen = uploadInvoice.getInformationScreen();
            }
            // All four sections come from the same information screen, so if it is null they all
            // stay null.
            if (informationScreen != null) {
                gotItButton = informationScreen.getGotItButton();
                scanQrLayout = informationScreen.getScanQrLayout();
                uploadImageLayout = informationScreen.getUploadImageLayout();
                uploadPdfLayout = informationScreen.getUploadPdfLayout();
            }

            if (gotItButton != null) {
                gotItButtonShow = gotItButton.getShow();
            }
            // Each branch like this records the chosen show value as one bit of the local
            // dirtyFlags, from 0x10 up to 0x20000000; the view writes further down test only the
            // 0xd bits.
            if ((dirtyFlags & 0xdL) != 0) {
                if (gotItButtonShow) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }

            if (scanQrLayout != null) {
                scanQrCodeDescriptionLabel = scanQrLayout.getScanQrCodeDescriptionLabel();
                scanQrCodeDivider = scanQrLayout.getScanQrCodeDivider();
                scanQrCodeLabel = scanQrLayout.getScanQrCodeLabel();
                scanQrCodeImageView = scanQrLayout.getScanQrCodeImageView();
            }
            if (uploadImageLayout != null) {
                uploadImageDivider = uploadImageLayout.getUploadImageDivider();
                uploadImageLabel = uploadImageLayout.getUploadImageLabel();
                uploadImageDescriptionLabel = uploadImageLayout.getUploadImageDescriptionLabel();
                uploadImageImageView = uploadImageLayout.getUploadImageImageView();
            }
            if (uploadPdfLayout != null) {
                uploadPdfLabel = uploadPdfLayout.getUploadPdfLabel();
                uploadPdfDescriptionLabel = uploadPdfLayout.getUploadPdfDescriptionLabel();
                uploadPdfImageView = uploadPdfLayout.getUploadPdfImageView();
                uploadPdfDivider = uploadPdfLayout.getUploadPdfDivider();
            }

            // read ...getGotItButton().getShow() ? View.VISIBLE : View.GONE
            gotItButtonShowViewVISIBLEViewGONE = gotItButtonShow ? View.VISIBLE : View.GONE;

            if (scanQrCodeDescriptionLabel != null) {
                scanQrCodeDescriptionLabelShow = scanQrCodeDescriptionLabel.getShow();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (scanQrCodeDescriptionLabelShow) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }

            if (scanQrCodeDivider != null) {
                scanQrCodeDividerShow = scanQrCodeDivider.getShow();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (scanQrCodeDividerShow) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

            if (scanQrCodeLabel != null) {
                scanQrCodeLabelShow = scanQrCodeLabel.getShow();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (scanQrCodeLabelShow) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            if (scanQrCodeImageView != null) {
                scanQrCodeImageViewShow = scanQrCodeImageView.getShow();
                scanQrCodeImageViewImage = scanQrCodeImageView.getImage();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (scanQrCodeImageViewShow) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            if (uploadImageDivider != null) {
                uploadImageDividerShow = uploadImageDivider.getShow();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (uploadImageDividerShow) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            if (uploadImageLabel != null) {
                uploadImageLabelShow = uploadImageLabel.getShow();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (uploadImageLabelShow) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }

            if (uploadImageDescriptionLabel != null) {
                uploadImageDescriptionLabelShow = uploadImageDescriptionLabel.getShow();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (uploadImageDescriptionLabelShow) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }

            if (uploadImageImageView != null) {
                uploadImageImageViewImage = uploadImageImageView.getImage();
                uploadImageImageViewShow = uploadImageImageView.getShow();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (uploadImageImageViewShow) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }

            if (uploadPdfLabel != null) {
                uploadPdfLabelShow = uploadPdfLabel.getShow();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (uploadPdfLabelShow) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }

            if (uploadPdfDescriptionLabel != null) {
                uploadPdfDescriptionLabelShow = uploadPdfDescriptionLabel.getShow();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (uploadPdfDescriptionLabelShow) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }

            if (uploadPdfImageView != null) {
                uploadPdfImageViewImage = uploadPdfImageView.getImage();
                uploadPdfImageViewShow = uploadPdfImageView.getShow();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (uploadPdfImageViewShow) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            if (uploadPdfDivider != null) {
                uploadPdfDividerShow = uploadPdfDivider.getShow();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (uploadPdfDividerShow) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }

            // Same rule for the remaining twelve flags. Because the locals default to false, a
            // missing section hides all of its views together.
            scanQrCodeDescriptionLabelShowViewVISIBLEViewGONE = scanQrCodeDescriptionLabelShow ? View.VISIBLE : View.GONE;
            scanQrCodeDividerShowViewVISIBLEViewGONE = scanQrCodeDividerShow ? View.VISIBLE : View.GONE;
            scanQrCodeLabelShowViewVISIBLEViewGONE = scanQrCodeLabelShow ? View.VISIBLE : View.GONE;
            scanQrCodeImageViewShowViewVISIBLEViewGONE = scanQrCodeImageViewShow ? View.VISIBLE : View.GONE;
            uploadImageDividerShowViewVISIBLEViewGONE = uploadImageDividerShow ? View.VISIBLE : View.GONE;
            uploadImageLabelShowViewVISIBLEViewGONE = uploadImageLabelShow ? View.VISIBLE : View.GONE;
            uploadImageDescriptionLabelShowViewVISIBLEViewGONE = uploadImageDescriptionLabelShow ? View.VISIBLE : View.GONE;
            uploadImageImageViewShowViewVISIBLEViewGONE = uploadImageImageViewShow ? View.VISIBLE : View.GONE;
            uploadPdfLabelShowViewVISIBLEViewGONE = uploadPdfLabelShow ? View.VISIBLE : View.GONE;
            uploadPdfDescriptionLabelShowViewVISIBLEViewGONE = uploadPdfDescriptionLabelShow ? View.VISIBLE : View.GONE;
            uploadPdfImageViewShowViewVISIBLEViewGONE = uploadPdfImageViewShow ? View.VISIBLE : View.GONE;
            uploadPdfDividerShowViewVISIBLEViewGONE = uploadPdfDividerShow ? View.VISIBLE : View.GONE;
        }

        // Views are written only under the same mask as the read block, because outside it the
        // locals still hold their defaults and would hide everything.
        if ((dirtyFlags & 0xdL) != 0) {
            this.constraintGotItLayout.setVisibility(gotItButtonShowViewVISIBLEViewGONE);
            // Each image string, null included, becomes the text of its TextView, and that view's
            // visibility comes from the image view entry's own show flag.
            TextViewBindingAdapter.setText(this.imgScanQr, scanQrCodeImageViewImage);
            this.imgScanQr.setVisibility(scanQrCodeImageViewShowViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.imgUploadImage, uploadImageImageViewImage);
            this.imgUploadImage.setVisibility(uploadImageImageViewShowViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.imgUploadPdf, uploadPdfImageViewImage);
            this.imgUploadPdf.setVisibility(uploadPdfImageViewShowViewVISIBLEViewGONE);
            // The three unnamed containers follow the description labels' show flags, not the
            // section labels' flags.
            this.mboundView12.setVisibility(uploadPdfDescriptionLabelShowViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(scanQrCodeDescriptionLabelShowViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(uploadImageDescriptionLabelShowViewVISIBLEViewGONE);
            this.scanQrCodeDivider.setVisibility(scanQrCodeDividerShowViewVISIBLEViewGONE);
            this.tvScanQRCode.setVisibility(scanQrCodeLabelShowViewVISIBLEViewGONE);
            this.tvUploadImg.setVisibility(uploadImageLabelShowViewVISIBLEViewGONE);
            this.tvUploadPdf.setVisibility(uploadPdfLabelShowViewVISIBLEViewGONE);
            this.uploadInvoiceImagesDivider.setVisibility(uploadImageDividerShowViewVISIBLEViewGONE);
            this.uploadInvoicePdfDivider.setVisibility(uploadPdfDividerShowViewVISIBLEViewGONE);
        }
        // Runs whatever the flags above were, so pending header changes, marked by bit 0x2, are
        // applied here.
        executeBindingsOn(layoutHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainActivityViewModel.jsonDynamicUI
        flag 1 (0x2L): layoutHeader
        flag 2 (0x4L): mainActivityViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
