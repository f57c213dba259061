/*
 * Keeps the file-chooser dialog's views in step with the view model's JSON-driven settings: each
 * part of the dialog is shown or hidden, and three views get their text, from the FileChooserPopUp
 * reached through the view model's jsonDynamicUI LiveData. Changes arrive as bits in mDirtyFlags.
 * setMainActivityViewModel sets 0x2, a LiveData update sets 0x1 through onFieldChange, and
 * invalidateAll sets 0x4. Each then asks for a rebind. executeBindings later takes and clears
 * those bits under the lock, walks the model chain, and writes every bound view in one pass. The
 * constructor must run mapBindings before any of this, because the view fields it fills are what
 * executeBindings writes to.
 */
package com.se.module.seelectricianrewards.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.models.CameraImageView;
import com.se.module.seelectricianrewards.main.models.CancelButton;
import com.se.module.seelectricianrewards.main.models.ChooseLabel;
import com.se.module.seelectricianrewards.main.models.CountryJSON;
import com.se.module.seelectricianrewards.main.models.FileChooserPopUp;
import com.se.module.seelectricianrewards.main.models.GalleryImageView;
import com.se.module.seelectricianrewards.main.models.GalleryLabel;
import com.se.module.seelectricianrewards.main.models.GalleryLayout;
import com.se.module.seelectricianrewards.main.models.PdfImageView;
import com.se.module.seelectricianrewards.main.models.PdfLabel;
import com.se.module.seelectricianrewards.main.models.PdfLayout;
import com.se.module.seelectricianrewards.main.models.TakePhotoLabel;
import com.se.module.seelectricianrewards.main.models.TakePhotoLayout;
import com.se.module.seelectricianrewards.main.models.UploadInvoice;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

/**
 * The binding holds one observed source: the LiveData at local field id 0. Bit 0x1 means that
 * LiveData reported a change, 0x2 means a new view model was set, and 0x4 means a full invalidate.
 * executeBindings treats any of the three, through mask 0x7, as a reason to recompute every view,
 * so no finer per-view tracking is done.
 */
public class SeelectricianrewardsFileChooserDialogBindingImpl extends SeelectricianrewardsFileChooserDialogBinding  {

    /**
     * No included sub-layouts are bound, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, so mapBindings still puts them in a
     * known slot of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The header goes into slot 12 and is passed to the superclass as bindings[12]. No
        // expression in executeBindings ever writes to it.
        sViewsWithIds.put(R.id.constraint_header, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and fills a 13-slot array: slot 0 is the root,
     * slots 1 to 11 are the views bound by expressions, and slot 12 is the header. That array is
     * handed to the private constructor.
     */
    public SeelectricianrewardsFileChooserDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The literal 1 tells the superclass how many observable local fields exist. It must match the
     * highest id used with updateLiveDataRegistration plus one, which is 0 plus 1 here. The casts
     * are fixed to the slot numbers mapBindings used, so reordering views in the layout changes
     * which slot holds which view.
     */
    private SeelectricianrewardsFileChooserDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            );
        // Tags are set back to null after mapBindings has used them to locate the bound views.
        // This leaves each view's tag free.
        this.constraintCameraChooser.setTag(null);
        this.constraintGalleryChooser.setTag(null);
        this.constraintPdfChooser.setTag(null);
        this.imgGallery.setTag(null);
        this.imgPdf.setTag(null);
        this.imgTakePhoto.setTag(null);
        // Slot 0 is the layout's root ConstraintLayout. Only this class keeps a reference to it,
        // and no expression below writes to it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCamera.setTag(null);
        this.tvCancel.setTag(null);
        this.tvGallery.setTag(null);
        this.tvPdf.setTag(null);
        this.tvScreenTitle.setTag(null);
        // Links the root view to this binding object so library lookups from the view can find the
        // binding again.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view, even before a
        // view model is set. With no view model, every bound view is made GONE and the three texts
        // are set to null.
        invalidateAll();
    }

    /**
     * Forces a full rebind. It assigns 0x4 rather than OR-ing it in, which is harmless: any bit in
     * 0x7 already makes executeBindings recompute everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports whether a rebind is still owed. It reads the flags under the same lock that
     * executeBindings uses to clear them, so a pass in progress that has already taken the flags
     * makes this return false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point used by the data-binding library for variables by BR id. Only
     * BR.mainActivityViewModel is accepted. Any other id returns false and leaves the binding
     * untouched. A non-null object of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((SEElectricianRewardsMainActivityViewModel) variable);
        }
        else {
            // A false result tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and schedules a rebind. Nothing happens to the views until
     * executeBindings runs. There the old LiveData registration is swapped for the new model's
     * jsonDynamicUI, or dropped if the model or its LiveData is null.
     */
    @Override
    public void setMainActivityViewModel(@Nullable SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            // Bit 0x2 records that the variable itself changed, as opposed to the LiveData's
            // value.
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding know that the variable property changed, before the
        // rebind is queued.
        notifyPropertyChanged(BR.mainActivityViewModel);
        super.requestRebind();
    }

    /**
     * Called by the library when a registered observable changes. Local id 0 is the jsonDynamicUI
     * LiveData registered in executeBindings, and other ids are ignored with false. Returning true
     * is what makes the library schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModelJsonDynamicUI((LiveData<CountryJSON>) object, fieldId);
        }
        return false;
    }
    /**
     * The LiveData reference itself is not used; only the fieldId decides the result.
     */
    private boolean onChangeMainActivityViewModelJsonDynamicUI(LiveData<CountryJSON> MainActivityViewModelJsonDynamicUI, int fieldId) {
        // A LiveData change arrives as BR._all. Only that case sets 0x1 and returns true. Any
        // other fieldId is reported as no change, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes every bound view from the current view model when any bit in 0x7 is pending. The
     * chain is read level by level: view model, jsonDynamicUI LiveData, its value,
     * getUploadInvoice, getFileChooserPopup, then each section and its label or image part. A null
     * at any level stops the chain below it, and the defaults declared here stay in place: null
     * objects and texts, false show flags, and visibility 0. Each false flag then becomes
     * View.GONE, so a missing section hides its views instead of failing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step. A change that arrives while the
        // views are being written sets fresh bits and leads to another pass, instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into a local once, so a setMainActivityViewModel call during this pass cannot mix
        // two models within one pass.
        SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        LiveData<CountryJSON> mainActivityViewModelJsonDynamicUI = null;
        CountryJSON mainActivityViewModelJsonDynamicUIGetValue = null;
        UploadInvoice mainActivityViewModelJsonDynamicUIUploadInvoice = null;
        FileChooserPopUp mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopup = null;
        GalleryLayout mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLayout = null;
        ChooseLabel mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupChooseLabel = null;
        PdfLayout mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayout = null;
        CancelButton mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupCancelButton = null;
        TakePhotoLayout mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayout = null;
        GalleryLabel mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLayoutGalleryLabel = null;
        GalleryImageView mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLayoutGalleryImageView = null;
        PdfImageView mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayoutPdfImageView = null;
        PdfLabel mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayoutPdfLabel = null;
        CameraImageView mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutCameraImageView = null;
        TakePhotoLabel mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutTakePhotoLabel = null;
        boolean mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLayoutShowGetBoolean = false;
        int mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLayoutShowGetBooleanViewVISIBLEViewGONE = 0;
        boolean mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupChooseLabelShowGetBoolean = false;
        int mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupChooseLabelShowGetViewVISIBLEViewGONE = 0;
        boolean mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayoutShowGetBoolean = false;
        int mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayoutShowGetBooleanViewVISIBLEViewGONE = 0;
        boolean mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupCancelButtonShowGetBoolean = false;
        int mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupCancelButtonShowGetBooleanViewVISIBLEViewGONE = 0;
        boolean mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutShowGetBoolean = false;
        int mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutShowGetBooleanViewVISIBLEViewGONE = 0;
        boolean mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutCameraImageViewShowGetBoolean = false;
        int mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutCameraImageViewShowGetBooleanViewVISIBLEViewGONE = 0;
        String mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutCameraImageViewImage = null;
        boolean mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayoutPdfImageViewShowGetBoolean = false;
        int mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayoutPdfImageViewShowGetBooleanViewVISIBLEViewGONE = 0;
        String mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayoutPdfImageViewImage = null;
        boolean mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLabelShowGetBoolean = false;
        int mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLabelShowGetBooleanViewVISIBLEViewGONE = 0;
        boolean mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryImageViewShowGetBoolean = false;
        int mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryImageViewShowGetBooleanViewVISIBLEViewGONE = 0;
        String mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryImageViewImage = null;
        boolean mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLabelShowGetBoolean = false;
        int mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLabelShowGetBooleanViewVISIBLEViewGONE = 0;
        boolean mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutTakePhotoLabelShowGetBoolean = false;
        int mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutTakePhotoLabelShowGetBooleanViewVISIBLEViewGONE = 0;

        // Any of 0x1, 0x2 or 0x4 leads to a full recompute. Every branch bit set further down lies
        // above 0x7 and does not affect this test.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves the LiveData null, which flows down as hidden views.
                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.jsonDynamicUI
                    mainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
                }
                // Registration runs even when the LiveData is null. Re-registering with the
                // current object moves the observer to a new LiveData after a model change, and
                // passing null drops the old registration. The registration, not a manual call, is
                // what later brings LiveData updates to onFieldChange.
                updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUI);


                // getValue gives the current value only. A LiveData that has not been set yet
                // yields null, and everything below stays hidden.
                if (mainActivityViewModelJsonDynamicUI != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue()
                    mainActivityViewModelJsonDynamicUIGetValue = mainActivityViewModelJsonDynamicUI.getValue();
                }


                if (mainActivityViewModelJsonDynamicUIGetValue != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice()
                    mainActivityViewModelJsonDynamicUIUploadInvoice = mainActivityViewModelJsonDynamicUIGetValue.getUploadInvoice();
                }


                if (mainActivityViewModelJsonDynamicUIUploadInvoice != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopup = mainActivityViewModelJsonDynamicUIUploadInvoice.getFileChooserPopup();
                }


                // All five sections are read from the same popup object. A null popup leaves all
                // five null and hides the dialog's content.
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopup != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getGalleryLayout()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLayout = mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopup.getGalleryLayout();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getChooseLabel()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupChooseLabel = mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopup.getChooseLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getPdfLayout()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayout = mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopup.getPdfLayout();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getCancelButton()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupCancelButton = mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopup.getCancelButton();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getTakePhotoLayout()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayout = mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopup.getTakePhotoLayout();
                }


                // The gallery section supplies its own show flag and the label and image parts,
                // each of which has its own flag below.
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLayout != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getGalleryLayout().getGalleryLabel()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLayoutGalleryLabel = mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLayout.getGalleryLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getGalleryLayout().getGalleryImageView()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLayoutGalleryImageView = mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLayout.getGalleryImageView();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getGalleryLayout().getShow()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLayoutShowGetBoolean = mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLayout.getShow();
                }
            // This is always true here, because the enclosing block already checked the same mask.
            // The branch only records in the local copy which way the flag went.
            if((dirtyFlags & 0x7L) != 0) {
                // Shown sets 0x400 and hidden sets 0x200. Only the local copy changes; mDirtyFlags
                // is not touched again in this pass.
                if(mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLayoutShowGetBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read (mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getGalleryLayout().getShow()) ? (View.VISIBLE) : (View.GONE)
                mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLayoutShowGetBooleanViewVISIBLEViewGONE = ((mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLayoutShowGetBoolean) ? (View.VISIBLE) : (View.GONE));


                // The choose-label part only controls the visibility of the screen title view.
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupChooseLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getChooseLabel().getShow()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupChooseLabelShowGetBoolean = mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupChooseLabel.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // Shown sets 0x40000 and hidden sets 0x20000 in the local copy.
                if(mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupChooseLabelShowGetBoolean) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read (mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getChooseLabel().getShow()) ? (View.VISIBLE) : (View.GONE)
                mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupChooseLabelShowGetViewVISIBLEViewGONE = ((mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupChooseLabelShowGetBoolean) ? (View.VISIBLE) : (View.GONE));


                // The PDF section supplies its image part, its label part, and its own show flag.
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayout != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getPdfLayout().getPdfImageView()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayoutPdfImageView = mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayout.getPdfImageView();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getPdfLayout().getPdfLabel()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayoutPdfLabel = mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayout.getPdfLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getPdfLayout().getShow()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayoutShowGetBoolean = mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayout.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // Shown sets 0x10000 and hidden sets 0x8000 in the local copy.
                if(mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayoutShowGetBoolean) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read (mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getPdfLayout().getShow()) ? (View.VISIBLE) : (View.GONE)
                mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayoutShowGetBooleanViewVISIBLEViewGONE = ((mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayoutShowGetBoolean) ? (View.VISIBLE) : (View.GONE));


                // The cancel button has only a show flag. Its text is not bound here.
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupCancelButton != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getCancelButton().getShow()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupCancelButtonShowGetBoolean = mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupCancelButton.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // Shown sets 0x40 and hidden sets 0x20 in the local copy.
                if(mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupCancelButtonShowGetBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getCancelButton().getShow()) ? (View.VISIBLE) : (View.GONE)
                mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupCancelButtonShowGetBooleanViewVISIBLEViewGONE = ((mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupCancelButtonShowGetBoolean) ? (View.VISIBLE) : (View.GONE));


                // The take-photo section supplies the camera image part, its own show flag, and
                // the label part.
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayout != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getTakePhotoLayout().getCameraImageView()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutCameraImageView = mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayout.getCameraImageView();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getTakePhotoLayout().getShow()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutShowGetBoolean = mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayout.getShow();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getTakePhotoLayout().getTakePhotoLabel()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutTakePhotoLabel = mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayout.getTakePhotoLabel();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // Shown sets 0x100 and hidden sets 0x80 in the local copy.
                if(mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutShowGetBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read (mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getTakePhotoLayout().getShow()) ? (View.VISIBLE) : (View.GONE)
                mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutShowGetBooleanViewVISIBLEViewGONE = ((mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutShowGetBoolean) ? (View.VISIBLE) : (View.GONE));


                // getImage returns a String. It is later set as the text of imgTakePhoto, which is
                // a TextView here, and is not loaded as a picture.
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutCameraImageView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getTakePhotoLayout().getCameraImageView().getImage()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutCameraImageViewImage = mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutCameraImageView.getImage();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getTakePhotoLayout().getCameraImageView().getShow()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutCameraImageViewShowGetBoolean = mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutCameraImageView.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // Shown sets 0x400000 and hidden sets 0x200000 in the local copy.
                if(mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutCameraImageViewShowGetBoolean) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                // read (mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getTakePhotoLayout().getCameraImageView().getShow()) ? (View.VISIBLE) : (View.GONE)
                mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutCameraImageViewShowGetBooleanViewVISIBLEViewGONE = ((mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutCameraImageViewShowGetBoolean) ? (View.VISIBLE) : (View.GONE));


                // The PDF image part gives both the text for imgPdf and its own show flag,
                // separate from the section's flag.
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayoutPdfImageView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getPdfLayout().getPdfImageView().getShow()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayoutPdfImageViewShowGetBoolean = mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayoutPdfImageView.getShow();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getPdfLayout().getPdfImageView().getImage()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayoutPdfImageViewImage = mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayoutPdfImageView.getImage();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // Shown sets 0x1000 and hidden sets 0x800 in the local copy.
                if(mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayoutPdfImageViewShowGetBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read (mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getPdfLayout().getPdfImageView().getShow()) ? (View.VISIBLE) : (View.GONE)
                mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayoutPdfImageViewShowGetBooleanViewVISIBLEViewGONE = ((mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayoutPdfImageViewShowGetBoolean) ? (View.VISIBLE) : (View.GONE));


                // The gallery label's flag controls tvGallery. It is read through the gallery
                // section, so a null section hides tvGallery as well.
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLayoutGalleryLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getGalleryLayout().getGalleryLabel().getShow()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLabelShowGetBoolean = mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLayoutGalleryLabel.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // Shown sets 0x1000000 and hidden sets 0x800000 in the local copy.
                if(mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLabelShowGetBoolean) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                // read (mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getGalleryLayout().getGalleryLabel().getShow()) ? (View.VISIBLE) : (View.GONE)
                mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLabelShowGetBooleanViewVISIBLEViewGONE = ((mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLabelShowGetBoolean) ? (View.VISIBLE) : (View.GONE));


                // The gallery image part gives the text for imgGallery and its visibility flag.
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLayoutGalleryImageView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getGalleryLayout().getGalleryImageView().getShow()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryImageViewShowGetBoolean = mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLayoutGalleryImageView.getShow();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getGalleryLayout().getGalleryImageView().getImage()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryImageViewImage = mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLayoutGalleryImageView.getImage();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // Shown sets 0x100000 and hidden sets 0x80000 in the local copy.
                if(mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryImageViewShowGetBoolean) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read (mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getGalleryLayout().getGalleryImageView().getShow()) ? (View.VISIBLE) : (View.GONE)
                mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryImageViewShowGetBooleanViewVISIBLEViewGONE = ((mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryImageViewShowGetBoolean) ? (View.VISIBLE) : (View.GONE));


                // The PDF label's flag controls tvPdf.
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayoutPdfLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getPdfLayout().getPdfLabel().getShow()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLabelShowGetBoolean = mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayoutPdfLabel.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // Shown sets 0x10 and hidden sets 0x8 in the local copy.
                if(mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLabelShowGetBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getPdfLayout().getPdfLabel().getShow()) ? (View.VISIBLE) : (View.GONE)
                mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLabelShowGetBooleanViewVISIBLEViewGONE = ((mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLabelShowGetBoolean) ? (View.VISIBLE) : (View.GONE));


                // The take-photo label's flag controls tvCamera.
                if (mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutTakePhotoLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getTakePhotoLayout().getTakePhotoLabel().getShow()
                    mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutTakePhotoLabelShowGetBoolean = mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutTakePhotoLabel.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // Shown sets 0x4000 and hidden sets 0x2000 in the local copy.
                if(mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutTakePhotoLabelShowGetBoolean) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read (mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getFileChooserPopup().getTakePhotoLayout().getTakePhotoLabel().getShow()) ? (View.VISIBLE) : (View.GONE)
                mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutTakePhotoLabelShowGetBooleanViewVISIBLEViewGONE = ((mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutTakePhotoLabelShowGetBoolean) ? (View.VISIBLE) : (View.GONE));


        }
        // Every bound view is written each time, and nothing is skipped per view. For example, if
        // only pdfLayout.getShow() is false and every other flag is true, constraintPdfChooser
        // gets View.GONE (8) and the other two section containers get View.VISIBLE (0). imgPdf and
        // tvPdf still take their own flags.
        if ((dirtyFlags & 0x7L) != 0) {

            // The camera container follows the take-photo section's flag, not the camera image's
            // flag.
            this.constraintCameraChooser.setVisibility(mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutShowGetBooleanViewVISIBLEViewGONE);
            this.constraintGalleryChooser.setVisibility(mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLayoutShowGetBooleanViewVISIBLEViewGONE);
            this.constraintPdfChooser.setVisibility(mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayoutShowGetBooleanViewVISIBLEViewGONE);
            // The gallery image part's string becomes the view's text. With no popup data it is
            // null, which clears the text.
            TextViewBindingAdapter.setText(this.imgGallery, mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryImageViewImage);
            this.imgGallery.setVisibility(mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryImageViewShowGetBooleanViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.imgPdf, mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayoutPdfImageViewImage);
            this.imgPdf.setVisibility(mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLayoutPdfImageViewShowGetBooleanViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.imgTakePhoto, mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutCameraImageViewImage);
            this.imgTakePhoto.setVisibility(mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutCameraImageViewShowGetBooleanViewVISIBLEViewGONE);
            // tvCamera follows the take-photo label's flag, while imgTakePhoto follows the camera
            // image flag just above.
            this.tvCamera.setVisibility(mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupTakePhotoLayoutTakePhotoLabelShowGetBooleanViewVISIBLEViewGONE);
            this.tvCancel.setVisibility(mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupCancelButtonShowGetBooleanViewVISIBLEViewGONE);
            this.tvGallery.setVisibility(mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupGalleryLabelShowGetBooleanViewVISIBLEViewGONE);
            this.tvPdf.setVisibility(mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupPdfLabelShowGetBooleanViewVISIBLEViewGONE);
            // The screen title's visibility comes from the choose-label part. The header in slot
            // 12 is never touched.
            this.tvScreenTitle.setVisibility(mainActivityViewModelJsonDynamicUIUploadInvoiceFileChooserPopupChooseLabelShowGetViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
