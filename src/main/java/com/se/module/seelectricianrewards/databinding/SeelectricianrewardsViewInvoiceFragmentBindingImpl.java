/*
 * Implements the invoice binding. mapBindings walks the inflated tree into a 14-slot array, and
 * the constructor casts those slots into the base-class fields. Setters and change callbacks
 * record their changes as bits in mDirtyFlags and request a rebind. executeBindings then reads and
 * clears the bits, and forwards the main-activity model to the status and QR nested bindings when
 * bit 4 or 5 is set. Last, it runs the pending work of all four nested bindings, which also
 * receive this binding's lifecycle owner and invalidation.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.seelectricianrewards.BR;

public class SeelectricianrewardsViewInvoiceFragmentBindingImpl extends SeelectricianrewardsViewInvoiceFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and its four included layouts get their bindings in slots 1 to 4, in
        // the order of the name and layout-ID arrays.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"seelectricianrewards_no_internet_layout", "seelectricianrewards_header", "seelectricianrewards_history_common_history_status_item", "seelectricianrewards_upload_qr_code_category_one"},
            new int[] {1, 2, 3, 4},
            new int[] {com.se.module.seelectricianrewards.R.layout.seelectricianrewards_no_internet_layout, com.se.module.seelectricianrewards.R.layout.seelectricianrewards_header, com.se.module.seelectricianrewards.R.layout.seelectricianrewards_history_common_history_status_item, com.se.module.seelectricianrewards.R.layout.seelectricianrewards_upload_qr_code_category_one});
        // Maps each plain view's ID to a slot from 5 to 13; these nine views, the root and the
        // four includes fill all 14 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.contraint_special, 5);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.horizontal_scroll, 6);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.linear_layout, 7);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.txt_count, 8);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.iv_pdf, 9);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.img_zoomable, 10);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.txt_Start_arrow, 11);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.txt_End_arrow, 12);
        sViewsWithIds.put(com.se.module.seelectricianrewards.R.id.progressBar, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SeelectricianrewardsViewInvoiceFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 must match every slot index in the static tables and in the cast list below;
        // the 4 passed to super gives one observed-field slot to each nested binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsViewInvoiceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsUploadQrCodeCategoryOneBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.HorizontalScrollView) bindings[6]
            , (com.se.module.seelectricianrewards.utils.SEElectricianRewardsZoomableImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding) bindings[2]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHistoryCommonHistoryStatusItemBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // Marks each nested binding as contained by this one, so a rebind one of them requests is
        // forwarded here.
        setContainedBinding(this.constraintQr);
        setContainedBinding(this.layoutHeader);
        setContainedBinding(this.layoutStatus);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used on the root view; setRootTag then records
        // this binding on root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.noInternetLayout);
        setRootTag(root);
        // Schedules the first bind pass; the flags are already set at this point, but no rebind
        // would otherwise be requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with flag 5 alone; 0x20
                // falls inside the 0x30 mask, so a full invalidation still forwards the model.
                mDirtyFlags = 0x20L;
        }
        noInternetLayout.invalidateAll();
        layoutHeader.invalidateAll();
        layoutStatus.invalidateAll();
        constraintQr.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits under the same lock the setters use, then asks each nested binding
        // in turn; the first one with pending work returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        if (layoutStatus.hasPendingBindings()) {
            return true;
        }
        if (constraintQr.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the mainActivityViewModel ID; any other ID returns false and changes
        // nothing, and a value of the wrong type fails the cast.
        boolean variableSet = true;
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
            // Bit 0x10 makes the next executeBindings pass forward the new model, null included;
            // no view is touched here.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mainActivityViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so that LiveData expressions in the nested layouts observe the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        noInternetLayout.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        layoutStatus.setLifecycleOwner(lifecycleOwner);
        constraintQr.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field IDs 0 to 3 match dirty bits 0x1 to 0x8 and the four nested bindings; any
        // other ID returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeNoInternetLayout((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLayoutHeader((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBinding) object, fieldId);
            case 2 :
                return onChangeLayoutStatus((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHistoryCommonHistoryStatusItemBinding) object, fieldId);
            case 3 :
                return onChangeConstraintQr((com.se.module.seelectricianrewards.databinding.SeelectricianrewardsUploadQrCodeCategoryOneBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoInternetLayout(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding NoInternetLayout, int fieldId) {
        // Only a whole-object change, BR._all, sets the bit and returns true; any other field ID
        // sets no bit.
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
    private boolean onChangeLayoutStatus(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHistoryCommonHistoryStatusItemBinding LayoutStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeConstraintQr(com.se.module.seelectricianrewards.databinding.SeelectricianrewardsUploadQrCodeCategoryOneBinding ConstraintQr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        // Mask 0x30 covers flag 4 (a new model) and flag 5 (a full invalidation). After
        // setMainActivityViewModel the flags are 0x10, 0x10 & 0x30 is nonzero, and both nested
        // bindings get the model. After only a header change the flags are 0x2, the test gives
        // zero, and they keep their current model.
        if ((dirtyFlags & 0x30L) != 0) {
                this.constraintQr.setMainActivityViewModel(mainActivityViewModel);
                this.layoutStatus.setMainActivityViewModel(mainActivityViewModel);
        }
        // On every pass, each nested binding runs its own pending work if it has any, whatever
        // bits were set.
        executeBindingsOn(noInternetLayout);
        executeBindingsOn(layoutHeader);
        executeBindingsOn(layoutStatus);
        executeBindingsOn(constraintQr);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noInternetLayout
        flag 1 (0x2L): layoutHeader
        flag 2 (0x4L): layoutStatus
        flag 3 (0x8L): constraintQr
        flag 4 (0x10L): mainActivityViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
