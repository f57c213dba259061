/*
 * Shows or hides the QR scanning screen's views according to the view model's jsonDynamicUI
 * LiveData, and passes work on to an included header binding. Setting the view model, or a change
 * in the observed CountryJSON, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits, walks getUploadInvoice().getScanQrCodeScreen() down to four
 * show flags, and sets each matching view VISIBLE or GONE. The header binding is invalidated,
 * given the lifecycle owner, polled for pending work and executed together with this one.
 * mDirtyFlags is only read or written while holding this binding's own lock.
 */
package com.se.module.seelectricianrewards.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.models.CameraPreview;
import com.se.module.seelectricianrewards.main.models.CountryJSON;
import com.se.module.seelectricianrewards.main.models.FlashImage;
import com.se.module.seelectricianrewards.main.models.ScanImage;
import com.se.module.seelectricianrewards.main.models.ScanQrCodeScreen;
import com.se.module.seelectricianrewards.main.models.SchneiderLogoImage;
import com.se.module.seelectricianrewards.main.models.UploadInvoice;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

/**
 * Fills seven view slots. Slot 0 is the root ConstraintLayout, slot 5 is the included header and
 * slot 6 is the container FrameLayout found by id. Slot 1 is the PreviewView and slots 2 to 4 are
 * the ImageViews that carry visibility expressions.
 */
public class SeelectricianrewardsQrFragmentBindingImpl extends SeelectricianrewardsQrFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots in all. The include entry says that the layout at slot 0 holds
        // seelectricianrewards_header and that its binding goes into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"seelectricianrewards_header"},
            new int[] {5},
            new int[] {R.layout.seelectricianrewards_header});
        // The container is looked up by its id and stored in slot 6, apart from the views that
        // carry binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * mapBindings walks root and fills a seven-element array using sIncludes and sViewsWithIds,
     * and the private constructor then unpacks that array into typed fields.
     */
    public SeelectricianrewardsQrFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsQrFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the jsonDynamicUI LiveData and
        // slot 1 for the header binding, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (SeelectricianrewardsHeaderBinding) bindings[5]
            , (PreviewView) bindings[1]
            , (ImageView) bindings[2]
            );
        // The tags used to find these views while mapping are cleared once the views are held in
        // fields.
        this.ivFlash.setTag(null);
        this.imageView2.setTag(null);
        // Makes this binding the header's container, so the header is tied to this binding rather
        // than standing alone.
        setContainedBinding(this.layoutHeader);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.previewView.setTag(null);
        this.textView.setTag(null);
        // Associates root with this binding so that later lookups on that view return this object.
        setRootTag(root);
        // Schedules the first pass so every visibility is computed once even before a view model
        // is set. With no view model, all four views end up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x8 alone is enough because it lies inside the 0xd mask that
        // executeBindings checks, so every visibility is recomputed. This also replaces the
        // all-ones initial value.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The header keeps its own dirty flags, so it has to be invalidated separately.
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts too, so a caller waiting on this binding also waits
        // for the header.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the mainActivityViewModel id is accepted. Any other id returns false and changes
        // nothing, and a value of the wrong type fails the cast with ClassCastException.
        if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((SEElectricianRewardsMainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainActivityViewModel(@Nullable SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        // The field is assigned before the flag is set, so the next executeBindings reads the new
        // model. Null is accepted and leads to every bound view being hidden.
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            // Bit 0x4 lies in the 0xd mask, so replacing the view model always recomputes all four
            // visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mainActivityViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header needs the same owner for its own LiveData observation; without it the header
        // would not react to its LiveData changes.
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings and 1 is the header. A true
        // result tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModelJsonDynamicUI((LiveData<CountryJSON>) object, fieldId);
            case 1 :
                return onChangeLayoutHeader((SeelectricianrewardsHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActivityViewModelJsonDynamicUI(LiveData<CountryJSON> MainActivityViewModelJsonDynamicUI, int fieldId) {
        // Only whole-object changes (BR._all) set bit 0x1. Any other field id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutHeader(SeelectricianrewardsHeaderBinding LayoutHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 lies outside the 0xd mask, so a header change skips the visibility
                    // work here and is only handled by executeBindingsOn(layoutHeader).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a change that arrives during
        // binding sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<CountryJSON> mainActivityViewModelJsonDynamicUI = null;
        ScanImage dynamicUIScanQrCodeScreenScanImage = null;
        UploadInvoice dynamicUIUploadInvoice = null;
        FlashImage dynamicUIScanQrCodeScreenFlashImage = null;
        int dynamicUIScanQrCodeScreenScanImageBooleanTrueVisibleBooleanFalseGone = 0;
        // The field is read once, so the whole pass uses one model even if the setter runs
        // meanwhile.
        SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        CountryJSON dynamicUI = null;
        boolean dynamicUIScanQrCodeScreenCameraPreviewShow = false;
        SchneiderLogoImage dynamicUIScanQrCodeScreenSchneiderLogoImage = null;
        ScanQrCodeScreen dynamicUIScanQrCodeScreen = null;
        boolean dynamicUIScanQrCodeScreenFlashImageShow = false;
        int dynamicUIScanQrCodeScreenFlashImageBooleanTrueVisibleBooleanFalseGone = 0;
        int dynamicUIScanQrCodeScreenCameraPreviewBooleanTrueVisibleBooleanFalseGone = 0;
        boolean dynamicUIScanQrCodeScreenSchneiderLogoImageShow = false;
        CameraPreview dynamicUIScanQrCodeScreenCameraPreview = null;
        int dynamicUIScanQrCodeScreenSchneiderLogoImageBooleanTrueVisibleBooleanFalseGone = 0;
        boolean dynamicUIScanQrCodeScreenScanImageShow = false;

        // 0xd is 0x1 | 0x4 | 0x8: the LiveData value changed, the view model was replaced, or
        // everything was invalidated. For example, flags of 0x2 from a header change give 0x2 &
        // 0xd = 0, so this block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.jsonDynamicUI()
                    mainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
                }
                // Registering again on every pass moves the observer to the current LiveData. When
                // the model or its LiveData is null it removes the observer, so a replaced view
                // model stops driving this screen.
                updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUI);


                // Each link in the chain is checked for null. A null anywhere leaves the later
                // objects null and their show flags false.
                if (mainActivityViewModelJsonDynamicUI != null) {
                    // read mainActivityViewModel.jsonDynamicUI().getValue()
                    dynamicUI = mainActivityViewModelJsonDynamicUI.getValue();
                }


                if (dynamicUI != null) {
                    // read mainActivityViewModel.jsonDynamicUI().getValue().getUploadInvoice()
                    dynamicUIUploadInvoice = dynamicUI.getUploadInvoice();
                }


                if (dynamicUIUploadInvoice != null) {
                    // read mainActivityViewModel.jsonDynamicUI().getValue().getUploadInvoice().getScanQrCodeScreen()
                    dynamicUIScanQrCodeScreen = dynamicUIUploadInvoice.getScanQrCodeScreen();
                }


                if (dynamicUIScanQrCodeScreen != null) {
                    // read mainActivityViewModel.jsonDynamicUI().getValue().getUploadInvoice().getScanQrCodeScreen().getScanImage()
                    dynamicUIScanQrCodeScreenScanImage = dynamicUIScanQrCodeScreen.getScanImage();
                    // read mainActivityViewModel.jsonDynamicUI().getValue().getUploadInvoice().getScanQrCodeScreen().getCameraPreview()
                    dynamicUIScanQrCodeScreenCameraPreview = dynamicUIScanQrCodeScreen.getCameraPreview();
                    // read mainActivityViewModel.jsonDynamicUI().getValue().getUploadInvoice().getScanQrCodeScreen().getSchneiderLogoImage()
                    dynamicUIScanQrCodeScreenSchneiderLogoImage = dynamicUIScanQrCodeScreen.getSchneiderLogoImage();
                    // read mainActivityViewModel.jsonDynamicUI().getValue().getUploadInvoice().getScanQrCodeScreen().getFlashImage()
                    dynamicUIScanQrCodeScreenFlashImage = dynamicUIScanQrCodeScreen.getFlashImage();
                }


                if (dynamicUIScanQrCodeScreenScanImage != null) {
                    // read mainActivityViewModel.jsonDynamicUI().getValue().getUploadInvoice().getScanQrCodeScreen().getScanImage().getShow()
                    dynamicUIScanQrCodeScreenScanImageShow = dynamicUIScanQrCodeScreenScanImage.getShow();
                }
            // Records the branch taken as bits 0x10 to 0x800 in the local copy only; they are not
            // written back to mDirtyFlags. The test repeats the enclosing condition, so it is
            // always true here.
            if((dirtyFlags & 0xdL) != 0) {
                if(dynamicUIScanQrCodeScreenScanImageShow) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                if (dynamicUIScanQrCodeScreenCameraPreview != null) {
                    // read mainActivityViewModel.jsonDynamicUI().getValue().getUploadInvoice().getScanQrCodeScreen().getCameraPreview().getShow()
                    dynamicUIScanQrCodeScreenCameraPreviewShow = dynamicUIScanQrCodeScreenCameraPreview.getShow();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(dynamicUIScanQrCodeScreenCameraPreviewShow) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                if (dynamicUIScanQrCodeScreenSchneiderLogoImage != null) {
                    // read mainActivityViewModel.jsonDynamicUI().getValue().getUploadInvoice().getScanQrCodeScreen().getSchneiderLogoImage().getShow()
                    dynamicUIScanQrCodeScreenSchneiderLogoImageShow = dynamicUIScanQrCodeScreenSchneiderLogoImage.getShow();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(dynamicUIScanQrCodeScreenSchneiderLogoImageShow) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                if (dynamicUIScanQrCodeScreenFlashImage != null) {
                    // read mainActivityViewModel.jsonDynamicUI().getValue().getUploadInvoice().getScanQrCodeScreen().getFlashImage().getShow()
                    dynamicUIScanQrCodeScreenFlashImageShow = dynamicUIScanQrCodeScreenFlashImage.getShow();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(dynamicUIScanQrCodeScreenFlashImageShow) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read mainActivityViewModel.jsonDynamicUI().getValue().getUploadInvoice().getScanQrCodeScreen().getScanImage().getShow() ? View.VISIBLE : View.GONE
                dynamicUIScanQrCodeScreenScanImageBooleanTrueVisibleBooleanFalseGone = dynamicUIScanQrCodeScreenScanImageShow ? View.VISIBLE : View.GONE;
                // read mainActivityViewModel.jsonDynamicUI().getValue().getUploadInvoice().getScanQrCodeScreen().getCameraPreview().getShow() ? View.VISIBLE : View.GONE
                dynamicUIScanQrCodeScreenCameraPreviewBooleanTrueVisibleBooleanFalseGone = dynamicUIScanQrCodeScreenCameraPreviewShow ? View.VISIBLE : View.GONE;
                // read mainActivityViewModel.jsonDynamicUI().getValue().getUploadInvoice().getScanQrCodeScreen().getSchneiderLogoImage().getShow() ? View.VISIBLE : View.GONE
                dynamicUIScanQrCodeScreenSchneiderLogoImageBooleanTrueVisibleBooleanFalseGone = dynamicUIScanQrCodeScreenSchneiderLogoImageShow ? View.VISIBLE : View.GONE;
                // read mainActivityViewModel.jsonDynamicUI().getValue().getUploadInvoice().getScanQrCodeScreen().getFlashImage().getShow() ? View.VISIBLE : View.GONE
                dynamicUIScanQrCodeScreenFlashImageBooleanTrueVisibleBooleanFalseGone = dynamicUIScanQrCodeScreenFlashImageShow ? View.VISIBLE : View.GONE;
        }
        // Uses the same mask as the read block, so setVisibility runs only when new values were
        // computed; otherwise the views keep their last visibility. textView follows
        // getSchneiderLogoImage().getShow(), and the other three follow the scan, flash and camera
        // preview flags. Example: if getScanQrCodeScreen() returns null, all four views become
        // GONE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.imageView2.setVisibility(dynamicUIScanQrCodeScreenScanImageBooleanTrueVisibleBooleanFalseGone);
            this.ivFlash.setVisibility(dynamicUIScanQrCodeScreenFlashImageBooleanTrueVisibleBooleanFalseGone);
            this.previewView.setVisibility(dynamicUIScanQrCodeScreenCameraPreviewBooleanTrueVisibleBooleanFalseGone);
            this.textView.setVisibility(dynamicUIScanQrCodeScreenSchneiderLogoImageBooleanTrueVisibleBooleanFalseGone);
        }
        // Runs on every pass, including passes where only the header changed, so the header's
        // pending bindings are applied together with this one.
        executeBindingsOn(layoutHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainActivityViewModel.jsonDynamicUI
        flag 1 (0x2L): layoutHeader
        flag 2 (0x4L): mainActivityViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): getFlashImage().getShow() is false
        flag 5 (0x20L): getFlashImage().getShow() is true
        flag 6 (0x40L): getScanImage().getShow() is false
        flag 7 (0x80L): getScanImage().getShow() is true
        flag 8 (0x100L): getSchneiderLogoImage().getShow() is false
        flag 9 (0x200L): getSchneiderLogoImage().getShow() is true
        flag 10 (0x400L): getCameraPreview().getShow() is false
        flag 11 (0x800L): getCameraPreview().getShow() is true
    flag mapping end*/
}
