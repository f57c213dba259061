/*
 * Binds the invoice summary card to the dynamic UI configuration held by the main activity view
 * model. The constructor collects sixteen views from the inflated layout, clears their tags and
 * schedules a first rebind. Setting the main view model, or a change in its configuration
 * LiveData, sets a dirty bit and requests a rebind. On each rebind, executeBindings takes and
 * clears the dirty bits under the instance lock, then walks the chain from the view model to the
 * configuration's home invoices section. It turns each section's show flag into VISIBLE or GONE
 * and copies the count texts onto their TextViews.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;

/**
 * Concrete binding for the invoice card layout. The view fields it sets through the superclass
 * constructor, and the two view model fields, are declared in the superclass; this class adds the
 * views that are bound but not exposed.
 */
public class SeelectricianrewardsInvoiceLayoutBindingImpl extends SeelectricianrewardsInvoiceLayoutBinding {

    /**
     * No included sub-layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression are found by id and placed in slots 12 to
        // 15 of the bindings array. Views with bindings fill the lower slots from their layout
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.invoice_constraint_points, 12);
        sViewsWithIds.put(R.id.constraint_progress, 13);
        sViewsWithIds.put(R.id.constraint_verified, 14);
        sViewsWithIds.put(R.id.constraint_rejected, 15);
    }
    /**
     * Root card of the layout, slot 0. Hiding it with GONE removes the whole invoice section when
     * the configuration says the invoices block is not shown.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Private views in slots 5, 7 and 9, kept only so their visibility can be set from the
     * progress, verified and rejected title labels' show flags.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Sixteen is the size of the bindings array, slots 0 to 15: slots 0 to 11 hold tagged views
     * and slots 12 to 15 come from the id table above.
     */
    public SeelectricianrewardsInvoiceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to the superclass is the number of observed local fields: only the
     * jsonDynamicUI LiveData, registered as field 0 in executeBindings. The casts must match the
     * view types in the layout, or construction fails with ClassCastException.
     */
    private SeelectricianrewardsInvoiceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        // Each bound view's tag is cleared once the view is in the bindings array, so the layout
        // tags no longer sit on the views as their tag values.
        this.invoiceDivider.setTag(null);
        this.ivEndArrow.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvInvoiceLabel.setTag(null);
        this.tvLastUploadedOn.setTag(null);
        this.tvProgressCount.setTag(null);
        this.tvRejectedCount.setTag(null);
        this.tvUploadInvoice.setTag(null);
        this.tvVerifiedCount.setTag(null);
        // Links the root view to this binding so that a later lookup of the binding from the same
        // view returns this instance.
        setRootTag(root);
        // Marks the binding fully dirty so the first frame shows values from whatever view model
        // is set by then, or hides everything if none is set.
        invalidateAll();
    }

    /**
     * Overwrites all bits with 0x8 rather than adding to them. 0x8 lies inside the 0xd mask used
     * in executeBindings, so the next pass recomputes every view.
     */
    @Override
    public void invalidateAll() {
        // The dirty bits are read and written under the instance lock, because setters and
        // LiveData callbacks can set bits while executeBindings is taking them.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still set, that is, between a setter or field change and the
     * next executeBindings, which resets the field to 0.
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
     * Routes a variable by its BR id to the matching typed setter and returns true for the two ids
     * this layout declares, false for any other. An object of the wrong type for a known id throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.homePageViewModel == variableId) {
            setHomePageViewModel((com.se.module.seelectricianrewards.home.viewModel.SEElectricianRewardsHomePageViewModel) variable);
        }
        else if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: it sets no dirty bit and requests no rebind, and executeBindings
     * never reads this field.
     */
    @Override
    public void setHomePageViewModel(@Nullable com.se.module.seelectricianrewards.home.viewModel.SEElectricianRewardsHomePageViewModel HomePageViewModel) {
        this.mHomePageViewModel = HomePageViewModel;
    }
    /**
     * Stores the view model, sets bit 0x4 and notifies observers of this property. The views
     * change later, when the scheduled rebind runs executeBindings, not during this call.
     */
    @Override
    public void setMainActivityViewModel(@Nullable com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mainActivityViewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed local field reports a change. Only field 0, the jsonDynamicUI
     * LiveData, is ever registered, so any other id returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModelJsonDynamicUI((androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives as BR._all. It sets bit 0x1 and returns true so the superclass
     * schedules a rebind. Any other field id is ignored.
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
     * Recomputes every bound view in one pass. It starts from defaults, reads the configuration
     * chain step by step, stopping at the first null, and applies the results only if a relevant
     * dirty bit was set.
     */
    @Override
    protected void executeBindings() {
        // Takes a copy of the bits and resets the field in one locked step, so a change that
        // arrives during the pass sets a new bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults are false for every show flag and null for every text, so any missing link in
        // the chain ends with GONE views and empty texts.
        boolean mainActivityViewModelJsonInvoicesShow = false;
        androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> mainActivityViewModelJsonDynamicUI = null;
        com.se.module.seelectricianrewards.main.models.RejectedTitleLabel mainActivityViewModelJsonInvoicesRejectedTitleLabel = null;
        java.lang.String mainActivityViewModelJsonInvoicesArrowImageViewImage = null;
        boolean mainActivityViewModelJsonInvoicesArrowImageViewShow = false;
        com.se.module.seelectricianrewards.main.models.InvoicesTitle mainActivityViewModelJsonInvoicesInvoicesTitle = null;
        java.lang.String mainActivityViewModelJsonInvoicesRejectedCountLabelText = null;
        com.se.module.seelectricianrewards.main.models.VerifiedTitleLabel mainActivityViewModelJsonInvoicesVerifiedTitleLabel = null;
        boolean mainActivityViewModelJsonInvoicesInvoicesTitleShow = false;
        com.se.module.seelectricianrewards.main.models.DividerView mainActivityViewModelJsonInvoicesDividerView = null;
        com.se.module.seelectricianrewards.main.models.UploadInvoiceButton mainActivityViewModelJsonInvoicesUploadInvoiceButton = null;
        boolean mainActivityViewModelJsonInvoicesUploadInvoiceButtonShow = false;
        boolean mainActivityViewModelJsonInvoicesRejectedTitleLabelShow = false;
        boolean mainActivityViewModelJsonInvoicesVerifiedCountLabelShow = false;
        java.lang.String mainActivityViewModelJsonInvoicesProgressCountLabelText = null;
        com.se.module.seelectricianrewards.main.models.CountryJSON mainActivityViewModelJsonDynamicUIGetValue = null;
        int mainActivityViewModelJsonInvoicesShowViewDATAVISIBLEViewGONE = 0;
        boolean mainActivityViewModelJsonInvoicesProgressTitleLabelShow = false;
        com.se.module.seelectricianrewards.main.models.ProgressCountLabel mainActivityViewModelJsonInvoicesProgressCountLabel = null;
        java.lang.String mainActivityViewModelJsonInvoicesVerifiedCountLabelText = null;
        com.se.module.seelectricianrewards.main.models.ProgressTitleLabel mainActivityViewModelJsonInvoicesProgressTitleLabel = null;
        boolean mainActivityViewModelJsonInvoicesLastUploadedLabelShow = false;
        boolean mainActivityViewModelJsonInvoicesRejectedCountLabelShow = false;
        int mainActivityViewModelJsonInvoicesUploadInvoiceButtonShowViewDATAVISIBLEViewGONE = 0;
        boolean mainActivityViewModelJsonInvoicesVerifiedTitleLabelShow = false;
        boolean mainActivityViewModelJsonInvoicesDividerViewShow = false;
        com.se.module.seelectricianrewards.main.models.RejectedCountLabel mainActivityViewModelJsonInvoicesRejectedCountLabel = null;
        com.se.module.seelectricianrewards.main.models.Home mainActivityViewModelJsonHome = null;
        com.se.module.seelectricianrewards.main.models.LastUploadedLabel mainActivityViewModelJsonInvoicesLastUploadedLabel = null;
        boolean mainActivityViewModelJsonInvoicesProgressCountLabelShow = false;
        com.se.module.seelectricianrewards.main.models.Invoices mainActivityViewModelJsonInvoices = null;
        // Read once into a local so that a concurrent setMainActivityViewModel cannot swap the
        // view model halfway through this pass.
        com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        com.se.module.seelectricianrewards.main.models.VerifiedCountLabel mainActivityViewModelJsonInvoicesVerifiedCountLabel = null;
        int mainActivityViewModelJsonInvoicesProgressTitleLabelShowViewDATAVISIBLEViewGONE = 0;
        com.se.module.seelectricianrewards.main.models.ArrowImageView mainActivityViewModelJsonInvoicesArrowImageView = null;
        int mainActivityViewModelJsonInvoicesArrowImageViewShowViewDATAVISIBLEViewGONE = 0;
        int mainActivityViewModelJsonInvoicesRejectedCountLabelShowViewDATAVISIBLEViewGONE = 0;
        int mainActivityViewModelJsonInvoicesDividerViewShowViewDATAVISIBLEViewGONE = 0;
        int mainActivityViewModelJsonInvoicesVerifiedTitleLabelShowViewDATAVISIBLEViewGONE = 0;
        int mainActivityViewModelJsonInvoicesRejectedTitleLabelShowViewDATAVISIBLEViewGONE = 0;
        int mainActivityViewModelJsonInvoicesInvoicesTitleShowViewDATAVISIBLEViewGONE = 0;
        int mainActivityViewModelJsonInvoicesLastUploadedLabelShowViewDATAVISIBLEViewGONE = 0;
        int mainActivityViewModelJsonInvoicesProgressCountLabelShowViewDATAVISIBLEViewGONE = 0;
        int mainActivityViewModelJsonInvoicesVerifiedCountLabelShowViewDATAVISIBLEViewGONE = 0;

        // 0xd is 0x1 (LiveData changed), 0x4 (main view model set) and 0x8 (invalidateAll). Bit
        // 0x2 is not in the mask, so it alone would not start a recompute.
        if ((dirtyFlags & 0xdL) != 0) {



                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.jsonDynamicUI
                    mainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
                }
                // Registers the current LiveData as local field 0 and replaces any observer on the
                // previous one. When the view model is null, null is passed and the old
                // registration is dropped.
                updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUI);


                if (mainActivityViewModelJsonDynamicUI != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue()
                    mainActivityViewModelJsonDynamicUIGetValue = mainActivityViewModelJsonDynamicUI.getValue();
                }

                // Example: if the LiveData holds no value yet, getValue returns null, home and
                // invoices stay null, every show flag stays false, and the root card becomes GONE.
                if (mainActivityViewModelJsonDynamicUIGetValue != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome()
                    mainActivityViewModelJsonHome = mainActivityViewModelJsonDynamicUIGetValue.getHome();
                }

                if (mainActivityViewModelJsonHome != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices()
                    mainActivityViewModelJsonInvoices = mainActivityViewModelJsonHome.getInvoices();
                }

                // Every sub-section of the invoices configuration is read here in one block. Each
                // one is then null-checked on its own, so one missing label leaves only that label
                // hidden.
                if (mainActivityViewModelJsonInvoices != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getArrowImageView()
                    mainActivityViewModelJsonInvoicesArrowImageView = mainActivityViewModelJsonInvoices.getArrowImageView();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getRejectedCountLabel()
                    mainActivityViewModelJsonInvoicesRejectedCountLabel = mainActivityViewModelJsonInvoices.getRejectedCountLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getUploadInvoiceButton()
                    mainActivityViewModelJsonInvoicesUploadInvoiceButton = mainActivityViewModelJsonInvoices.getUploadInvoiceButton();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getDividerView()
                    mainActivityViewModelJsonInvoicesDividerView = mainActivityViewModelJsonInvoices.getDividerView();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getRejectedTitleLabel()
                    mainActivityViewModelJsonInvoicesRejectedTitleLabel = mainActivityViewModelJsonInvoices.getRejectedTitleLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getVerifiedTitleLabel()
                    mainActivityViewModelJsonInvoicesVerifiedTitleLabel = mainActivityViewModelJsonInvoices.getVerifiedTitleLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getLastUploadedLabel()
                    mainActivityViewModelJsonInvoicesLastUploadedLabel = mainActivityViewModelJsonInvoices.getLastUploadedLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getInvoicesTitle()
                    mainActivityViewModelJsonInvoicesInvoicesTitle = mainActivityViewModelJsonInvoices.getInvoicesTitle();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getVerifiedCountLabel()
                    mainActivityViewModelJsonInvoicesVerifiedCountLabel = mainActivityViewModelJsonInvoices.getVerifiedCountLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getShow()
                    mainActivityViewModelJsonInvoicesShow = mainActivityViewModelJsonInvoices.getShow();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getProgressCountLabel()
                    mainActivityViewModelJsonInvoicesProgressCountLabel = mainActivityViewModelJsonInvoices.getProgressCountLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getProgressTitleLabel()
                    mainActivityViewModelJsonInvoicesProgressTitleLabel = mainActivityViewModelJsonInvoices.getProgressTitleLabel();
                }
            // Sets one bit of a pair in the local copy to mark which side of the show choice
            // applies, here 0x200 for shown and 0x100 for hidden. Each later check uses its own
            // pair of bits in the same way.
            if((dirtyFlags & 0xdL) != 0) {
                if(mainActivityViewModelJsonInvoicesShow) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // The arrow's image value is a String and is later set as text on ivEndArrow, not
                // loaded as a drawable.
                if (mainActivityViewModelJsonInvoicesArrowImageView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getArrowImageView().getImage()
                    mainActivityViewModelJsonInvoicesArrowImageViewImage = mainActivityViewModelJsonInvoicesArrowImageView.getImage();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getArrowImageView().getShow()
                    mainActivityViewModelJsonInvoicesArrowImageViewShow = mainActivityViewModelJsonInvoicesArrowImageView.getShow();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(mainActivityViewModelJsonInvoicesArrowImageViewShow) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // The rejected count label supplies both its visibility and its text. A null label
                // leaves the text null and the view GONE.
                if (mainActivityViewModelJsonInvoicesRejectedCountLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getRejectedCountLabel().getShow()
                    mainActivityViewModelJsonInvoicesRejectedCountLabelShow = mainActivityViewModelJsonInvoicesRejectedCountLabel.getShow();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getRejectedCountLabel().getText()
                    mainActivityViewModelJsonInvoicesRejectedCountLabelText = mainActivityViewModelJsonInvoicesRejectedCountLabel.getText();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(mainActivityViewModelJsonInvoicesRejectedCountLabelShow) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                if (mainActivityViewModelJsonInvoicesUploadInvoiceButton != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getUploadInvoiceButton().getShow()
                    mainActivityViewModelJsonInvoicesUploadInvoiceButtonShow = mainActivityViewModelJsonInvoicesUploadInvoiceButton.getShow();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(mainActivityViewModelJsonInvoicesUploadInvoiceButtonShow) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                if (mainActivityViewModelJsonInvoicesDividerView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getDividerView().getShow()
                    mainActivityViewModelJsonInvoicesDividerViewShow = mainActivityViewModelJsonInvoicesDividerView.getShow();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(mainActivityViewModelJsonInvoicesDividerViewShow) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                if (mainActivityViewModelJsonInvoicesRejectedTitleLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getRejectedTitleLabel().getShow()
                    mainActivityViewModelJsonInvoicesRejectedTitleLabelShow = mainActivityViewModelJsonInvoicesRejectedTitleLabel.getShow();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(mainActivityViewModelJsonInvoicesRejectedTitleLabelShow) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                if (mainActivityViewModelJsonInvoicesVerifiedTitleLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getVerifiedTitleLabel().getShow()
                    mainActivityViewModelJsonInvoicesVerifiedTitleLabelShow = mainActivityViewModelJsonInvoicesVerifiedTitleLabel.getShow();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(mainActivityViewModelJsonInvoicesVerifiedTitleLabelShow) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }

                if (mainActivityViewModelJsonInvoicesLastUploadedLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getLastUploadedLabel().getShow()
                    mainActivityViewModelJsonInvoicesLastUploadedLabelShow = mainActivityViewModelJsonInvoicesLastUploadedLabel.getShow();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(mainActivityViewModelJsonInvoicesLastUploadedLabelShow) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                if (mainActivityViewModelJsonInvoicesInvoicesTitle != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getInvoicesTitle().getShow()
                    mainActivityViewModelJsonInvoicesInvoicesTitleShow = mainActivityViewModelJsonInvoicesInvoicesTitle.getShow();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(mainActivityViewModelJsonInvoicesInvoicesTitleShow) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

                if (mainActivityViewModelJsonInvoicesVerifiedCountLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getVerifiedCountLabel().getText()
                    mainActivityViewModelJsonInvoicesVerifiedCountLabelText = mainActivityViewModelJsonInvoicesVerifiedCountLabel.getText();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getVerifiedCountLabel().getShow()
                    mainActivityViewModelJsonInvoicesVerifiedCountLabelShow = mainActivityViewModelJsonInvoicesVerifiedCountLabel.getShow();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(mainActivityViewModelJsonInvoicesVerifiedCountLabelShow) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // Maps the invoices block's show flag to VISIBLE or GONE. GONE also frees the
                // layout space, which INVISIBLE would not.
                mainActivityViewModelJsonInvoicesShowViewDATAVISIBLEViewGONE = ((mainActivityViewModelJsonInvoicesShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                if (mainActivityViewModelJsonInvoicesProgressCountLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getProgressCountLabel().getShow()
                    mainActivityViewModelJsonInvoicesProgressCountLabelShow = mainActivityViewModelJsonInvoicesProgressCountLabel.getShow();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getProgressCountLabel().getText()
                    mainActivityViewModelJsonInvoicesProgressCountLabelText = mainActivityViewModelJsonInvoicesProgressCountLabel.getText();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(mainActivityViewModelJsonInvoicesProgressCountLabelShow) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                if (mainActivityViewModelJsonInvoicesProgressTitleLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getProgressTitleLabel().getShow()
                    mainActivityViewModelJsonInvoicesProgressTitleLabelShow = mainActivityViewModelJsonInvoicesProgressTitleLabel.getShow();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(mainActivityViewModelJsonInvoicesProgressTitleLabelShow) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }

                // Converts each remaining show flag the same way: true becomes VISIBLE, false or
                // missing becomes GONE.
                mainActivityViewModelJsonInvoicesArrowImageViewShowViewDATAVISIBLEViewGONE = ((mainActivityViewModelJsonInvoicesArrowImageViewShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mainActivityViewModelJsonInvoicesRejectedCountLabelShowViewDATAVISIBLEViewGONE = ((mainActivityViewModelJsonInvoicesRejectedCountLabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mainActivityViewModelJsonInvoicesUploadInvoiceButtonShowViewDATAVISIBLEViewGONE = ((mainActivityViewModelJsonInvoicesUploadInvoiceButtonShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mainActivityViewModelJsonInvoicesDividerViewShowViewDATAVISIBLEViewGONE = ((mainActivityViewModelJsonInvoicesDividerViewShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mainActivityViewModelJsonInvoicesRejectedTitleLabelShowViewDATAVISIBLEViewGONE = ((mainActivityViewModelJsonInvoicesRejectedTitleLabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mainActivityViewModelJsonInvoicesVerifiedTitleLabelShowViewDATAVISIBLEViewGONE = ((mainActivityViewModelJsonInvoicesVerifiedTitleLabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mainActivityViewModelJsonInvoicesLastUploadedLabelShowViewDATAVISIBLEViewGONE = ((mainActivityViewModelJsonInvoicesLastUploadedLabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mainActivityViewModelJsonInvoicesInvoicesTitleShowViewDATAVISIBLEViewGONE = ((mainActivityViewModelJsonInvoicesInvoicesTitleShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mainActivityViewModelJsonInvoicesVerifiedCountLabelShowViewDATAVISIBLEViewGONE = ((mainActivityViewModelJsonInvoicesVerifiedCountLabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mainActivityViewModelJsonInvoicesProgressCountLabelShowViewDATAVISIBLEViewGONE = ((mainActivityViewModelJsonInvoicesProgressCountLabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mainActivityViewModelJsonInvoicesProgressTitleLabelShowViewDATAVISIBLEViewGONE = ((mainActivityViewModelJsonInvoicesProgressTitleLabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The same 0xd mask as above, so views are touched only when the values were recomputed in
        // this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            this.invoiceDivider.setVisibility(mainActivityViewModelJsonInvoicesDividerViewShowViewDATAVISIBLEViewGONE);
            // Sets the arrow's image string as text, since ivEndArrow is bound as a text view
            // here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivEndArrow, mainActivityViewModelJsonInvoicesArrowImageViewImage);
            this.ivEndArrow.setVisibility(mainActivityViewModelJsonInvoicesArrowImageViewShowViewDATAVISIBLEViewGONE);
            // Shows or hides the whole card. The child visibilities below are still applied when
            // the card is GONE.
            this.mboundView0.setVisibility(mainActivityViewModelJsonInvoicesShowViewDATAVISIBLEViewGONE);
            this.mboundView5.setVisibility(mainActivityViewModelJsonInvoicesProgressTitleLabelShowViewDATAVISIBLEViewGONE);
            this.mboundView7.setVisibility(mainActivityViewModelJsonInvoicesVerifiedTitleLabelShowViewDATAVISIBLEViewGONE);
            this.mboundView9.setVisibility(mainActivityViewModelJsonInvoicesRejectedTitleLabelShowViewDATAVISIBLEViewGONE);
            // The invoice title and the last-uploaded label get only visibility from the
            // configuration. Their text is not set in this pass.
            this.tvInvoiceLabel.setVisibility(mainActivityViewModelJsonInvoicesInvoicesTitleShowViewDATAVISIBLEViewGONE);
            this.tvLastUploadedOn.setVisibility(mainActivityViewModelJsonInvoicesLastUploadedLabelShowViewDATAVISIBLEViewGONE);
            // Each count view takes its text and its visibility from the same label object, so
            // both change together when that label's configuration changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgressCount, mainActivityViewModelJsonInvoicesProgressCountLabelText);
            this.tvProgressCount.setVisibility(mainActivityViewModelJsonInvoicesProgressCountLabelShowViewDATAVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRejectedCount, mainActivityViewModelJsonInvoicesRejectedCountLabelText);
            this.tvRejectedCount.setVisibility(mainActivityViewModelJsonInvoicesRejectedCountLabelShowViewDATAVISIBLEViewGONE);
            this.tvUploadInvoice.setVisibility(mainActivityViewModelJsonInvoicesUploadInvoiceButtonShowViewDATAVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVerifiedCount, mainActivityViewModelJsonInvoicesVerifiedCountLabelText);
            this.tvVerifiedCount.setVisibility(mainActivityViewModelJsonInvoicesVerifiedCountLabelShowViewDATAVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
