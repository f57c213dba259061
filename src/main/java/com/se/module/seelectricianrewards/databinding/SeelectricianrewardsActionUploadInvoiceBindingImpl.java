/*
 * Fills the upload-invoice views from the main activity view model. A new view model, a change in
 * the observed jsonDynamicUI LiveData or invalidateAll sets a bit in mDirtyFlags and asks for a
 * rebind; executeBindings then takes and clears those bits under the object lock. The pass follows
 * view model, LiveData value, getUploadInvoice, getMainScreen and getUploadInvoiceView, checking
 * each for null. It then reads four child settings and writes two texts and five visibilities. A
 * null link leaves later show flags false and strings null, so the views they govern become GONE.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;

public class SeelectricianrewardsActionUploadInvoiceBindingImpl extends SeelectricianrewardsActionUploadInvoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only constraintActionLayout is located by id, at slot 6; the remaining six views take slots
     * 0 to 5, as the constructor's casts show.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets no include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraint_action_layout, 6);
    }

    /**
     * Bit 0x1 marks a jsonDynamicUI change, 0x2 a new view model and 0x4 a full invalidation; mask
     * 0x7 tests all three. invalidateAll in the constructor replaces the all-ones start with 0x4,
     * so the first pass runs with that single bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SeelectricianrewardsActionUploadInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for seven slots, one per view this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsActionUploadInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field, the jsonDynamicUI LiveData at local id 0. Slot 3 becomes
        // constraintUploadInvoiceImage, which has its visibility set in executeBindings and so is
        // not among the views found by id.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tags on the six views located through slots 0 to 5; constraintActionLayout,
        // found by id, is left alone.
        this.constraintUploadInvoiceImage.setTag(null);
        this.imgInformationUpload.setTag(null);
        this.imgUpload.setTag(null);
        this.llUploadPhotoTxt.setTag(null);
        this.manualUploadTv.setTag(null);
        this.tvUploadInvoice.setTag(null);
        // Links the root view to this binding, so DataBindingUtil.getBinding returns this instance
        // for it.
        setRootTag(root);
        // Queues the first pass, so the views reflect the model straight after construction, or
        // are hidden when there is none.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing, because 0x4 by itself forces a full recompute and
                // any bits already set are redundant.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is owed. This is true right after construction, and after
            // each setter call or observed change until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only when variableId is BR.mainActivityViewModel; other ids report false,
        // so callers know this layout has no such variable. A wrong non-null type throws
        // ClassCastException at the cast, and null is forwarded as a clearing value.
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
        // The field is written before bit 0x2 is set, so the scheduled pass reads the new model.
        // notifyPropertyChanged informs listeners of this binding's bindable property before
        // requestRebind queues the pass.
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mainActivityViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field. Returning true lets the base class queue a
        // rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModelJsonDynamicUI((androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON>) object, fieldId);
        }
        return false;
    }
    /**
     * A change with field id BR._all sets bit 0x1 and returns true; any other id changes nothing
     * and returns false.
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
     * Called by the base class when a scheduled rebind runs. Each call recomputes every value from
     * the view model, rather than only the parts whose bit is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags out under the lock, so a change that lands mid-pass raises a fresh bit
        // and gets its own pass rather than being lost when the field is zeroed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults are false for show flags and null for strings and objects; a null link below
        // leaves its dependants at these values. The int defaults of 0 never reach a view, because
        // every one is replaced inside the 0x7 branch, which is also the only branch that writes.
        androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> mainActivityViewModelJsonDynamicUI = null;
        int mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewUploadImageViewShow1 = 0;
        com.se.module.seelectricianrewards.main.models.CountryJSON mainActivityViewModelJsonDynamicUIGetValue = null;
        // Read once into a local, so the pass works on one view model throughout.
        com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        com.se.module.seelectricianrewards.main.models.UploadInvoice mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoice = null;
        com.se.module.seelectricianrewards.main.models.MainScreen mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreen = null;
        int mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewShow1 = 0;
        com.se.module.seelectricianrewards.main.models.UploadInvoiceLabel mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewUploadInvoiceLabel = null;
        boolean mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewUploadInvoiceLabelShow = false;
        int mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewUploadInvoiceLabelShow1 = 0;
        boolean mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewInfoImageViewShow = false;
        com.se.module.seelectricianrewards.main.models.UploadInvoiceView mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceView = null;
        java.lang.String mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewUploadImageViewImage = null;
        java.lang.String mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewInfoImageViewImage = null;
        com.se.module.seelectricianrewards.main.models.InfoImageView mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewInfoImageView = null;
        boolean mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewActionHeaderLabelShow = false;
        com.se.module.seelectricianrewards.main.models.UploadImageView mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewUploadImageView = null;
        int mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewActionHeaderLabelShow1 = 0;
        int mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewInfoImageViewShow1 = 0;
        boolean mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewShow = false;
        com.se.module.seelectricianrewards.main.models.ActionHeaderLabel mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewActionHeaderLabel = null;
        boolean mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewUploadImageViewShow = false;

        // Any of the three bits triggers the same complete recompute.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.jsonDynamicUI
                    mainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
                }


                // Done before reading the value, and also when the LiveData is null. Switching
                // view models moves the observer to the new LiveData, and null removes it, so a
                // discarded LiveData can no longer start passes.
                updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUI);


                // A LiveData with no value yields null here, and every show flag below then stays
                // false.
                if (mainActivityViewModelJsonDynamicUI != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue()
                    mainActivityViewModelJsonDynamicUIGetValue = mainActivityViewModelJsonDynamicUI.getValue();
                }


                // Each getter in the chain is reached only when the step before it returned
                // non-null, so a value whose getUploadInvoice() is null simply hides the governed
                // views.
                if (mainActivityViewModelJsonDynamicUIGetValue != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice()
                    mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoice = mainActivityViewModelJsonDynamicUIGetValue.getUploadInvoice();
                }


                if (mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoice != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen()
                    mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreen = mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoice.getMainScreen();
                }


                if (mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreen != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getUploadInvoiceView()
                    mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceView = mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreen.getUploadInvoiceView();
                }


                // The show flag and all four children come from this object; if it is null, all
                // five governed visibilities become GONE.
                if (mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getUploadInvoiceView().getShow()
                    mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewShow = mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceView.getShow();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getUploadInvoiceView().getUploadInvoiceLabel()
                    mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewUploadInvoiceLabel = mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceView.getUploadInvoiceLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getUploadInvoiceView().getActionHeaderLabel()
                    mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewActionHeaderLabel = mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceView.getActionHeaderLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getUploadInvoiceView().getInfoImageView()
                    mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewInfoImageView = mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceView.getInfoImageView();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getUploadInvoiceView().getUploadImageView()
                    mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewUploadImageView = mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceView.getUploadImageView();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewShow) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // true gives VISIBLE and false gives GONE, so hidden views take no layout space.
            // Example: getShow() false on the upload invoice view gives GONE for llUploadPhotoTxt,
            // regardless of the child flags.
            if((dirtyFlags & 0x7L) != 0) {
                if(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewShow) {
                        mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewShow1 = android.view.View.VISIBLE;
                }
                else {
                        mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewShow1 = android.view.View.GONE;
                }
            }


                // The upload invoice label contributes only its show flag, which becomes
                // tvUploadInvoice's visibility.
                if (mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewUploadInvoiceLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getUploadInvoiceView().getUploadInvoiceLabel().getShow()
                    mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewUploadInvoiceLabelShow = mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewUploadInvoiceLabel.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewUploadInvoiceLabelShow) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Same mapping: a label marked shown gives VISIBLE, and otherwise GONE, including when
            // the label object is missing.
            if((dirtyFlags & 0x7L) != 0) {
                if(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewUploadInvoiceLabelShow) {
                        mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewUploadInvoiceLabelShow1 = android.view.View.VISIBLE;
                }
                else {
                        mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewUploadInvoiceLabelShow1 = android.view.View.GONE;
                }
            }


                // The action header label's show flag drives manualUploadTv.
                if (mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewActionHeaderLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getUploadInvoiceView().getActionHeaderLabel().getShow()
                    mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewActionHeaderLabelShow = mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewActionHeaderLabel.getShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewActionHeaderLabelShow) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // A missing header label leaves the flag false, so manualUploadTv becomes GONE.
            if((dirtyFlags & 0x7L) != 0) {
                if(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewActionHeaderLabelShow) {
                        mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewActionHeaderLabelShow1 = android.view.View.VISIBLE;
                }
                else {
                        mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewActionHeaderLabelShow1 = android.view.View.GONE;
                }
            }


                // The info image view gives imgInformationUpload both its text and its visibility.
                if (mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewInfoImageView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getUploadInvoiceView().getInfoImageView().getShow()
                    mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewInfoImageViewShow = mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewInfoImageView.getShow();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getUploadInvoiceView().getInfoImageView().getImage()
                    mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewInfoImageViewImage = mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewInfoImageView.getImage();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewInfoImageViewShow) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // When the info image view is null, imgInformationUpload becomes GONE and its text is
            // set to null.
            if((dirtyFlags & 0x7L) != 0) {
                if(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewInfoImageViewShow) {
                        mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewInfoImageViewShow1 = android.view.View.VISIBLE;
                }
                else {
                        mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewInfoImageViewShow1 = android.view.View.GONE;
                }
            }


                // The upload image view's image string goes to imgUpload as text, while its show
                // flag sets the visibility of constraintUploadInvoiceImage rather than of
                // imgUpload.
                if (mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewUploadImageView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getUploadInvoiceView().getUploadImageView().getShow()
                    mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewUploadImageViewShow = mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewUploadImageView.getShow();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getMainScreen().getUploadInvoiceView().getUploadImageView().getImage()
                    mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewUploadImageViewImage = mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewUploadImageView.getImage();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewUploadImageViewShow) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // This flag decides constraintUploadInvoiceImage: VISIBLE when the upload image view
            // is marked shown, otherwise GONE.
            if((dirtyFlags & 0x7L) != 0) {
                if(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewUploadImageViewShow) {
                        mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewUploadImageViewShow1 = android.view.View.VISIBLE;
                }
                else {
                        mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewUploadImageViewShow1 = android.view.View.GONE;
                }
            }
        }
        // Views are touched only here, and only when a bit in 0x7 was set; constraintActionLayout
        // is never written.
        if ((dirtyFlags & 0x7L) != 0) {

            this.constraintUploadInvoiceImage.setVisibility(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewUploadImageViewShow1);
            // The image value is a String, applied as the TextView's text rather than as a
            // drawable.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgInformationUpload, mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewInfoImageViewImage);
            this.imgInformationUpload.setVisibility(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewInfoImageViewShow1);
            // imgUpload gets no visibility call in this pass, so it keeps whatever visibility the
            // layout or other code gave it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgUpload, mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewUploadImageViewImage);
            // llUploadPhotoTxt follows the upload invoice view's own show flag.
            this.llUploadPhotoTxt.setVisibility(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewShow1);
            // manualUploadTv takes its visibility from the action header label flag.
            this.manualUploadTv.setVisibility(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewActionHeaderLabelShow1);
            // tvUploadInvoice follows the upload invoice label flag.
            this.tvUploadInvoice.setVisibility(mainActivityViewModelUploadInvoiceJsonDynamicUIGetValueGetUploadInvoiceGetMainScreenUploadInvoiceViewUploadInvoiceLabelShow1);
        }
    }


}
