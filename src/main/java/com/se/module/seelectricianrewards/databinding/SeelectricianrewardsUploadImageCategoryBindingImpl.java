/*
 * Implements the image-category binding: it observes the main view model's jsonDynamicUI LiveData
 * and shows or hides tvInvoiceImage from a show flag nested deep inside that data. Changes are
 * recorded as bits in mDirtyFlags under the object lock: 0x1 means the LiveData value changed, 0x2
 * means the view model was replaced and 0x4 means a full invalidation. requestRebind schedules
 * executeBindings, which takes and clears those bits before it touches any view. The constructor
 * maps the layout's views, clears their binding tags and invalidates everything, so the first pass
 * recomputes the visibility.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;

public class SeelectricianrewardsUploadImageCategoryBindingImpl extends SeelectricianrewardsUploadImageCategoryBinding {

    /**
     * Null because this layout has no include tags, so no nested bindings are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no expressions to slots 2 to 4 of the bindings array; slots 0
     * and 1, the root and tvInvoiceImage, are found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraint_invoice_image, 2);
        sViewsWithIds.put(R.id.image_divider, 3);
        sViewsWithIds.put(R.id.rv_image_list, 4);
    }

    public SeelectricianrewardsUploadImageCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are filled: 0 is the root, 1 is the text view, and 2 to 4 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsUploadImageCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved; executeBindings registers the jsonDynamicUI LiveData
        // in it as id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these two views, so the views no longer
        // carry binding markers.
        this.constraintImageLayout.setTag(null);
        this.tvInvoiceImage.setTag(null);
        setRootTag(root);
        // Marks a full invalidation so the first executeBindings evaluates the visibility
        // expression even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here, because executeBindings tests
                // the combined mask 0x7 and bit 0x4 alone passes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a recorded change has not yet been consumed; executeBindings resets the
            // field to zero when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id this layout does not declare, so callers setting
        // variables by BR id can tell the value was not accepted.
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
        // The field is written before the flag, so the scheduled pass reads the new model. Null is
        // allowed: the LiveData lookup is then skipped and tvInvoiceImage ends up GONE.
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers of this binding first, then schedules a rebind instead of
        // updating views immediately.
        notifyPropertyChanged(BR.mainActivityViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot id returns false, so no rebind is
        // requested for it.
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModelJsonDynamicUI((androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActivityViewModelJsonDynamicUI(androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> MainActivityViewModelJsonDynamicUI, int fieldId) {
        // Only a whole-object change (BR._all), which is what a LiveData update delivers, sets bit
        // 0x1; returning true makes the base class schedule a rebind.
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
        synchronized(this) {
            // The flags are copied and reset under the lock, so a change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean androidXDatabindingViewDataBindingSafeUnboxMainActivityViewModelJsonDynamicUIValueShowJavaLangBooleanFalse = false;
        int androidXDatabindingViewDataBindingSafeUnboxMainActivityViewModelJsonDynamicUIValueShowJavaLangBooleanFalseViewGONEViewVISIBLE = 0;
        com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        com.se.module.seelectricianrewards.main.models.InvoiceImageLabel mainActivityViewModelJsonDynamicUIValueUploadInvoiceMainScreenUploadInvoiceDetailsViewInvoiceImageLabel = null;
        com.se.module.seelectricianrewards.main.models.CountryJSON mainActivityViewModelJsonDynamicUIValue = null;
        boolean showJavaLangBooleanMainActivityViewModelJsonDynamicUIValueUploadInvoiceMainScreenUploadInvoiceDetailsViewInvoiceImageLabelShowJavaLangBoolean = false;
        com.se.module.seelectricianrewards.main.models.UploadInvoice mainActivityViewModelJsonDynamicUIValueUploadInvoice = null;
        androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> mainActivityViewModelJsonDynamicUI = null;
        com.se.module.seelectricianrewards.main.models.MainScreen mainActivityViewModelJsonDynamicUIValueUploadInvoiceMainScreen = null;
        com.se.module.seelectricianrewards.main.models.UploadInvoiceDetailsView mainActivityViewModelJsonDynamicUIValueUploadInvoiceMainScreenUploadInvoiceDetailsView = null;

        // Any of the three input bits means the visibility has to be recomputed from the current
        // view model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.jsonDynamicUI
                    mainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
                }
                // Re-registers slot 0 on the current LiveData; when the view model is null this
                // passes null and stops observing whatever LiveData was registered before.
                updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUI);


                // Each step runs only if the previous value is non-null, so a missing link
                // anywhere leaves the show flag false. For example, a CountryJSON whose
                // getUploadInvoice() is null gives false, and the label is set to GONE.
                if (mainActivityViewModelJsonDynamicUI != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue()
                    mainActivityViewModelJsonDynamicUIValue = mainActivityViewModelJsonDynamicUI.getValue();
                }
                if (mainActivityViewModelJsonDynamicUIValue != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice()
                    mainActivityViewModelJsonDynamicUIValueUploadInvoice = mainActivityViewModelJsonDynamicUIValue.getUploadInvoice();
                }
                if (mainActivityViewModelJsonDynamicUIValueUploadInvoice != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen()
                    mainActivityViewModelJsonDynamicUIValueUploadInvoiceMainScreen = mainActivityViewModelJsonDynamicUIValueUploadInvoice.getMainScreen();
                }
                if (mainActivityViewModelJsonDynamicUIValueUploadInvoiceMainScreen != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getUploadInvoiceDetailsView()
                    mainActivityViewModelJsonDynamicUIValueUploadInvoiceMainScreenUploadInvoiceDetailsView = mainActivityViewModelJsonDynamicUIValueUploadInvoiceMainScreen.getUploadInvoiceDetailsView();
                }
                if (mainActivityViewModelJsonDynamicUIValueUploadInvoiceMainScreenUploadInvoiceDetailsView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getUploadInvoiceDetailsView().getInvoiceImageLabel()
                    mainActivityViewModelJsonDynamicUIValueUploadInvoiceMainScreenUploadInvoiceDetailsViewInvoiceImageLabel = mainActivityViewModelJsonDynamicUIValueUploadInvoiceMainScreenUploadInvoiceDetailsView.getInvoiceImageLabel();
                }
                if (mainActivityViewModelJsonDynamicUIValueUploadInvoiceMainScreenUploadInvoiceDetailsViewInvoiceImageLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getUploadInvoiceDetailsView().getInvoiceImageLabel().getShow()
                    showJavaLangBooleanMainActivityViewModelJsonDynamicUIValueUploadInvoiceMainScreenUploadInvoiceDetailsViewInvoiceImageLabelShowJavaLangBoolean = mainActivityViewModelJsonDynamicUIValueUploadInvoiceMainScreenUploadInvoiceDetailsViewInvoiceImageLabel.getShow();
                }


                if((dirtyFlags & 0x7L) != 0) {
                        if(showJavaLangBooleanMainActivityViewModelJsonDynamicUIValueUploadInvoiceMainScreenUploadInvoiceDetailsViewInvoiceImageLabelShowJavaLangBoolean) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getUploadInvoiceDetailsView().getInvoiceImageLabel().getShow())
                    androidXDatabindingViewDataBindingSafeUnboxMainActivityViewModelJsonDynamicUIValueShowJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(showJavaLangBooleanMainActivityViewModelJsonDynamicUIValueUploadInvoiceMainScreenUploadInvoiceDetailsViewInvoiceImageLabelShowJavaLangBoolean);
                // True becomes View.VISIBLE and false becomes View.GONE, so a hidden label also
                // takes up no layout space.
                if((dirtyFlags & 0x7L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getUploadInvoiceDetailsView().getInvoiceImageLabel().getShow()) ? View.VISIBLE : View.GONE
                    androidXDatabindingViewDataBindingSafeUnboxMainActivityViewModelJsonDynamicUIValueShowJavaLangBooleanFalseViewGONEViewVISIBLE = ((androidXDatabindingViewDataBindingSafeUnboxMainActivityViewModelJsonDynamicUIValueShowJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Visibility is written only when a tracked bit was set; otherwise the view keeps the
            // value from the previous pass.
            this.tvInvoiceImage.setVisibility(androidXDatabindingViewDataBindingSafeUnboxMainActivityViewModelJsonDynamicUIValueShowJavaLangBooleanFalseViewGONEViewVISIBLE);
        }
    }
    /**
     * Starts with every bit set, but the constructor body runs after this initializer, and
     * invalidateAll there replaces the value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
