/*
 * Shows or hides twenty views of the upload-invoice section according to the show flags in a view
 * model's jsonDynamicUI description. A view model arrives through setVariable or
 * setMainActivityViewModel. Its jsonDynamicUI LiveData is observed in slot 0, so a new view model
 * and a newly emitted value both set bits in mDirtyFlags and request a rebind. executeBindings
 * then copies and clears those bits. It walks the chain value, homeLatest, uploadInvoiceLayout and
 * each element's show, and applies 0 or 8 to each view. A null link anywhere in that chain counts
 * as show false, so the matching views are hidden.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.models.ArrowImageView;
import com.se.module.seelectricianrewards.main.models.ByScanningSecretCodeLabel;
import com.se.module.seelectricianrewards.main.models.ByUploadInvoiceLabel;
import com.se.module.seelectricianrewards.main.models.CountryJSON;
import com.se.module.seelectricianrewards.main.models.Divider;
import com.se.module.seelectricianrewards.main.models.EarnPointsLabel;
import com.se.module.seelectricianrewards.main.models.HomeLatest;
import com.se.module.seelectricianrewards.main.models.InvoiceHistoryLabel;
import com.se.module.seelectricianrewards.main.models.InvoiceHistoryLayout;
import com.se.module.seelectricianrewards.main.models.LastUploadedLabel;
import com.se.module.seelectricianrewards.main.models.PendingCountLabel;
import com.se.module.seelectricianrewards.main.models.PendingTitleLabel;
import com.se.module.seelectricianrewards.main.models.RejectedCountLabel;
import com.se.module.seelectricianrewards.main.models.RejectedTitleLabel;
import com.se.module.seelectricianrewards.main.models.ScanBarImageView;
import com.se.module.seelectricianrewards.main.models.ScanQrImageView;
import com.se.module.seelectricianrewards.main.models.ScanSecretCodeButton;
import com.se.module.seelectricianrewards.main.models.UploadFileImageView;
import com.se.module.seelectricianrewards.main.models.UploadInvoiceButton;
import com.se.module.seelectricianrewards.main.models.UploadInvoiceLayout;
import com.se.module.seelectricianrewards.main.models.VerifiedCountLabel;
import com.se.module.seelectricianrewards.main.models.VerifiedTitleLabel;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

/**
 * Keeps only the root, the four inner views that have no field in
 * SeelectricianrewardsUploadInvoiceLayoutNewBinding, and the dirty-bit state. Every other view,
 * and mMainActivityViewModel, belongs to that parent and is filled through the super constructor.
 */
public class SeelectricianrewardsUploadInvoiceLayoutNewBindingImpl extends SeelectricianrewardsUploadInvoiceLayoutNewBinding  {

    /**
     * A null value tells mapBindings that the layout has no included sub-layouts, so no nested
     * bindings are created or tracked.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each view that has an id but no binding expression to its slot in
     * the bindings array. The root takes slot 0 and the twenty views whose visibility
     * executeBindings sets take slots 1 to 20. These containers therefore start at 21, and 29
     * slots (0 to 28) is the size passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index the private constructor casts. For example,
        // constraint_buttons is put at 24 and read back as bindings[24] for the parent's field.
        // Changing one side alone puts the wrong view in a field or throws ClassCastException.
        sViewsWithIds.put(R.id.constraint_rewards_points, 21);
        sViewsWithIds.put(R.id.constraint_images, 22);
        sViewsWithIds.put(R.id.constraint_points, 23);
        sViewsWithIds.put(R.id.constraint_buttons, 24);
        sViewsWithIds.put(R.id.constraint_invoice_history, 25);
        sViewsWithIds.put(R.id.constraint_progress, 26);
        sViewsWithIds.put(R.id.constraint_verified, 27);
        sViewsWithIds.put(R.id.constraint_rejected, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root (slot 0), mboundView11 and the TextViews at slots 15, 17 and 19 are kept here
     * because the parent binding has no field for them. mboundView11 follows
     * InvoiceHistoryLayout.show. Slots 15, 17 and 19 follow the pending, verified and rejected
     * title labels.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView19;

    /**
     * mapBindings walks the root's view tree once and fills a 29-slot array: the root, the twenty
     * bound views and the eight id-only containers. The private constructor then unpacks that
     * array by index.
     */
    public SeelectricianrewardsUploadInvoiceLayoutNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super reserves a single observable slot, index 0, which executeBindings uses
     * for jsonDynamicUI. The casts that follow must keep the parent constructor's parameter order.
     * Reordering them would assign views to the wrong fields or fail on a cast.
     */
    private SeelectricianrewardsUploadInvoiceLayoutNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            );
        // mapBindings has already located every bound view, so the tag on each one is reset to
        // null before the binding starts using them.
        this.btnScanSecretCode.setTag(null);
        this.btnUploadInvoice.setTag(null);
        this.imgBar.setTag(null);
        this.imgFile.setTag(null);
        this.imgScan.setTag(null);
        this.invoiceArrow.setTag(null);
        this.invoiceConstraintPoints.setTag(null);
        this.invoiceDivider.setTag(null);
        // By this point the mDirtyFlags field initializer has already run and set every bit. The
        // invalidateAll call at the end of this constructor replaces that value with 0x4.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.tvByScanningSecretCode.setTag(null);
        this.tvByUploadingInvoice.setTag(null);
        this.tvEarnPoints.setTag(null);
        this.tvLastUploadedOn.setTag(null);
        this.tvPointHistory.setTag(null);
        this.tvProgressCount.setTag(null);
        this.tvRejectedCount.setTag(null);
        this.tvVerifiedCount.setTag(null);
        // Attaches this binding to the root view, so code holding only the root can look the
        // binding up.
        setRootTag(root);
        // Called last, after every view field is assigned, so the first executeBindings never
        // meets an unset field. It sets 0x4, which passes the 0x7 test and forces a full read of
        // the view model.
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of OR-ing it in, which drops 0x1 or 0x2 if either is set. Nothing is
     * lost: any one of the three bits sends executeBindings down the same full path. requestRebind
     * then schedules that pass.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class happens under this lock. Setters,
        // change callbacks and executeBindings therefore cannot lose each other's bits.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells observers of this binding that the variable changed.
        // requestRebind schedules the executeBindings pass that applies it.
        notifyPropertyChanged(BR.mainActivityViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModelJsonDynamicUI((androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, BR._all, which is what a LiveData emission reports, sets bit 0x1
     * and returns true so a rebind follows. Any other fieldId is ignored and returns false.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied to a local and cleared inside the lock. A setter or emission
        // arriving while this pass runs sets fresh bits in mDirtyFlags and causes another pass,
        // instead of being wiped when this one ends.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass works from the same instance
        // even if the setter runs again meanwhile.
        SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        // Every looked-up object starts as null and every show flag as false. Any link that cannot
        // be reached leaves the flags that depend on it false, which later becomes GONE.
        LiveData<CountryJSON> mainActivityViewModelJsonDynamicUI = null;
        CountryJSON androidxLifecycleLiveDataValue = null;
        HomeLatest mainActivityViewModelHomeLatest = null;
        UploadInvoiceLayout mainActivityViewModelHomeLatestUploadInvoiceLayout = null;
        ScanQrImageView mainActivityViewModelHomeLatestUploadInvoiceLayoutScanQrImageView = null;
        UploadInvoiceButton mainActivityViewModelHomeLatestUploadInvoiceLayoutUploadInvoiceButton = null;
        UploadFileImageView mainActivityViewModelHomeLatestUploadInvoiceLayoutUploadFileImageView = null;
        ByUploadInvoiceLabel mainActivityViewModelHomeLatestUploadInvoiceLayoutByUploadInvoiceLabel = null;
        LastUploadedLabel mainActivityViewModelHomeLatestUploadInvoiceLayoutLastUploadedLabel = null;
        ScanSecretCodeButton mainActivityViewModelHomeLatestUploadInvoiceLayoutScanSecretCodeButton = null;
        EarnPointsLabel mainActivityViewModelHomeLatestUploadInvoiceLayoutEarnPointsLabel = null;
        InvoiceHistoryLayout mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayout = null;
        ScanBarImageView mainActivityViewModelHomeLatestUploadInvoiceLayoutScanBarImageView = null;
        Divider mainActivityViewModelHomeLatestUploadInvoiceLayoutDivider = null;
        ByScanningSecretCodeLabel mainActivityViewModelHomeLatestUploadInvoiceLayoutByScanningSecretCodeLabel = null;
        VerifiedCountLabel mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutVerifiedCountLabel = null;
        PendingCountLabel mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutPendingCountLabel = null;
        RejectedTitleLabel mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutRejectedTitleLabel = null;
        PendingTitleLabel mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutPendingTitleLabel = null;
        RejectedCountLabel mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutRejectedCountLabel = null;
        ArrowImageView mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutArrowImageView = null;
        VerifiedTitleLabel mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutVerifiedTitleLabel = null;
        InvoiceHistoryLabel mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutInvoiceHistoryLabel = null;
        boolean mainActivityViewModelHomeLatestUploadInvoiceLayoutScanQrImageViewShow = false;
        boolean mainActivityViewModelHomeLatestUploadInvoiceLayoutUploadInvoiceButtonShow = false;
        boolean mainActivityViewModelHomeLatestUploadInvoiceLayoutUploadFileImageViewShow = false;
        boolean mainActivityViewModelHomeLatestUploadInvoiceLayoutByUploadInvoiceLabelShow = false;
        boolean mainActivityViewModelHomeLatestUploadInvoiceLayoutLastUploadedLabelShow = false;
        boolean mainActivityViewModelHomeLatestUploadInvoiceLayoutScanSecretCodeButtonShow = false;
        boolean mainActivityViewModelHomeLatestUploadInvoiceLayoutEarnPointsLabelShow = false;
        boolean mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutShow = false;
        boolean mainActivityViewModelHomeLatestUploadInvoiceLayoutScanBarImageViewShow = false;
        boolean mainActivityViewModelHomeLatestUploadInvoiceLayoutDividerShow = false;
        boolean mainActivityViewModelHomeLatestUploadInvoiceLayoutByScanningSecretCodeLabelShow = false;
        boolean mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutVerifiedCountLabelShow = false;
        boolean mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutPendingCountLabelShow = false;
        boolean mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutRejectedTitleLabelShow = false;
        boolean mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutPendingTitleLabelShow = false;
        boolean mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutRejectedCountLabelShow = false;
        boolean mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutArrowImageViewShow = false;
        boolean mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutVerifiedTitleLabelShow = false;
        boolean mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutInvoiceHistoryLabelShow = false;
        // These ints start at 0 but are always overwritten inside the 0x7 block below. The
        // setVisibility calls that read them use the same 0x7 test, so the starting 0 is never
        // applied.
        int mainActivityViewModelHomeLatestUploadInvoiceLayoutScanQrImageViewShowInt0Int8 = 0;
        int mainActivityViewModelHomeLatestUploadInvoiceLayoutUploadInvoiceButtonShowInt0Int8 = 0;
        int mainActivityViewModelHomeLatestUploadInvoiceLayoutUploadFileImageViewShowInt0Int8 = 0;
        int mainActivityViewModelHomeLatestUploadInvoiceLayoutByUploadInvoiceLabelShowInt0Int8 = 0;
        int mainActivityViewModelHomeLatestUploadInvoiceLayoutLastUploadedLabelShowInt0Int8 = 0;
        int mainActivityViewModelHomeLatestUploadInvoiceLayoutScanSecretCodeButtonShowInt0Int8 = 0;
        int mainActivityViewModelHomeLatestUploadInvoiceLayoutEarnPointsLabelShowInt0Int8 = 0;
        int mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutShowInt0Int8 = 0;
        int mainActivityViewModelHomeLatestUploadInvoiceLayoutScanBarImageViewShowInt0Int8 = 0;
        int mainActivityViewModelHomeLatestUploadInvoiceLayoutDividerShowInt0Int8 = 0;
        int mainActivityViewModelHomeLatestUploadInvoiceLayoutByScanningSecretCodeLabelShowInt0Int8 = 0;
        int mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutVerifiedCountLabelShowInt0Int8 = 0;
        int mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutPendingCountLabelShowInt0Int8 = 0;
        int mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutRejectedTitleLabelShowInt0Int8 = 0;
        int mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutPendingTitleLabelShowInt0Int8 = 0;
        int mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutRejectedCountLabelShowInt0Int8 = 0;
        int mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutArrowImageViewShowInt0Int8 = 0;
        int mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutVerifiedTitleLabelShowInt0Int8 = 0;
        int mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutInvoiceHistoryLabelShowInt0Int8 = 0;


        // The mask 0x7 covers bits 0 to 2: LiveData changed, view model changed, or invalidate
        // all. For example, after setMainActivityViewModel dirtyFlags is 0x2, and 0x2 & 0x7 = 0x2
        // is non-zero. Each of the three causes leads to the same full re-read of the chain.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the LiveData reference stays null, and that null is still
                // passed to the registration below.
                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.jsonDynamicUI
                    mainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
                }
                // Observes the current LiveData in slot 0, so its later emissions return through
                // onFieldChange case 0. This runs on every pass, so when the view model or its
                // LiveData is replaced, the new one is observed in place of the old.
                updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUI);


                // getValue returns whatever the LiveData holds now. Before any value is set it is
                // null, every later link stays null, and all twenty views are hidden.
                if (mainActivityViewModelJsonDynamicUI != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue()
                    androidxLifecycleLiveDataValue = mainActivityViewModelJsonDynamicUI.getValue();
                }


                if (androidxLifecycleLiveDataValue != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest
                    mainActivityViewModelHomeLatest = androidxLifecycleLiveDataValue.getHomeLatest();
                }


                // Each link is read only when the one before it is non-null. A missing homeLatest,
                // for example, leaves uploadInvoiceLayout and all eleven element references below
                // it null.
                if (mainActivityViewModelHomeLatest != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout
                    mainActivityViewModelHomeLatestUploadInvoiceLayout = mainActivityViewModelHomeLatest.getUploadInvoiceLayout();
                }


                // All eleven element objects come from the same uploadInvoiceLayout in one step.
                // Each can still be null on its own, which the separate checks below handle one
                // element at a time.
                if (mainActivityViewModelHomeLatestUploadInvoiceLayout != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.ScanQrImageView
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutScanQrImageView = mainActivityViewModelHomeLatestUploadInvoiceLayout.getScanQrImageView();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.UploadInvoiceButton
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutUploadInvoiceButton = mainActivityViewModelHomeLatestUploadInvoiceLayout.getUploadInvoiceButton();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.UploadFileImageView
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutUploadFileImageView = mainActivityViewModelHomeLatestUploadInvoiceLayout.getUploadFileImageView();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.ByUploadInvoiceLabel
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutByUploadInvoiceLabel = mainActivityViewModelHomeLatestUploadInvoiceLayout.getByUploadInvoiceLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.LastUploadedLabel
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutLastUploadedLabel = mainActivityViewModelHomeLatestUploadInvoiceLayout.getLastUploadedLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.ScanSecretCodeButton
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutScanSecretCodeButton = mainActivityViewModelHomeLatestUploadInvoiceLayout.getScanSecretCodeButton();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.EarnPointsLabel
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutEarnPointsLabel = mainActivityViewModelHomeLatestUploadInvoiceLayout.getEarnPointsLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.InvoiceHistoryLayout
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayout = mainActivityViewModelHomeLatestUploadInvoiceLayout.getInvoiceHistoryLayout();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.ScanBarImageView
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutScanBarImageView = mainActivityViewModelHomeLatestUploadInvoiceLayout.getScanBarImageView();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.Divider
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutDivider = mainActivityViewModelHomeLatestUploadInvoiceLayout.getDivider();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.ByScanningSecretCodeLabel
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutByScanningSecretCodeLabel = mainActivityViewModelHomeLatestUploadInvoiceLayout.getByScanningSecretCodeLabel();
                }


                // A null ScanQrImageView keeps its show at false, which becomes 8 for imgScan, so
                // that image is hidden while the other elements are unaffected.
                if (mainActivityViewModelHomeLatestUploadInvoiceLayoutScanQrImageView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.ScanQrImageView.show
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutScanQrImageViewShow = mainActivityViewModelHomeLatestUploadInvoiceLayoutScanQrImageView.getShow();
                }
                // Inside this block the 0x7 test always holds. The bit set below records, in the
                // local copy, which way this show value went. The setVisibility writes further
                // down are gated by 0x7 alone.
                if((dirtyFlags & 0x7L) != 0) {
                    // Each element's show has its own pair of bits above 0x4, the higher for true
                    // and the lower for false. Here that is 0x10000000000 for true and
                    // 0x8000000000 for false. Nineteen show values use 38 bits, from 0x8 up to
                    // 0x10000000000, all within one long.
                    if(mainActivityViewModelHomeLatestUploadInvoiceLayoutScanQrImageViewShow) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                // UploadInvoiceButton.show decides btnUploadInvoice. Its pair, 0x10 for true and
                // 0x8 for false, is the lowest, sitting directly above the three cause bits 0x1,
                // 0x2 and 0x4.
                if (mainActivityViewModelHomeLatestUploadInvoiceLayoutUploadInvoiceButton != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.UploadInvoiceButton.show
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutUploadInvoiceButtonShow = mainActivityViewModelHomeLatestUploadInvoiceLayoutUploadInvoiceButton.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(mainActivityViewModelHomeLatestUploadInvoiceLayoutUploadInvoiceButtonShow) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // UploadFileImageView.show decides imgFile and marks 0x1000000 when true or
                // 0x800000 when false.
                if (mainActivityViewModelHomeLatestUploadInvoiceLayoutUploadFileImageView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.UploadFileImageView.show
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutUploadFileImageViewShow = mainActivityViewModelHomeLatestUploadInvoiceLayoutUploadFileImageView.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(mainActivityViewModelHomeLatestUploadInvoiceLayoutUploadFileImageViewShow) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // ByUploadInvoiceLabel.show decides tvByUploadingInvoice and marks 0x10000 or
                // 0x8000.
                if (mainActivityViewModelHomeLatestUploadInvoiceLayoutByUploadInvoiceLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.ByUploadInvoiceLabel.show
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutByUploadInvoiceLabelShow = mainActivityViewModelHomeLatestUploadInvoiceLayoutByUploadInvoiceLabel.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(mainActivityViewModelHomeLatestUploadInvoiceLayoutByUploadInvoiceLabelShow) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // LastUploadedLabel.show decides tvLastUploadedOn and marks 0x100 or 0x80.
                if (mainActivityViewModelHomeLatestUploadInvoiceLayoutLastUploadedLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.LastUploadedLabel.show
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutLastUploadedLabelShow = mainActivityViewModelHomeLatestUploadInvoiceLayoutLastUploadedLabel.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(mainActivityViewModelHomeLatestUploadInvoiceLayoutLastUploadedLabelShow) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // ScanSecretCodeButton.show decides btnScanSecretCode and marks 0x1000 or 0x800.
                if (mainActivityViewModelHomeLatestUploadInvoiceLayoutScanSecretCodeButton != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.ScanSecretCodeButton.show
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutScanSecretCodeButtonShow = mainActivityViewModelHomeLatestUploadInvoiceLayoutScanSecretCodeButton.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(mainActivityViewModelHomeLatestUploadInvoiceLayoutScanSecretCodeButtonShow) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // EarnPointsLabel.show decides tvEarnPoints and marks 0x100000 or 0x80000.
                if (mainActivityViewModelHomeLatestUploadInvoiceLayoutEarnPointsLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.EarnPointsLabel.show
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutEarnPointsLabelShow = mainActivityViewModelHomeLatestUploadInvoiceLayoutEarnPointsLabel.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(mainActivityViewModelHomeLatestUploadInvoiceLayoutEarnPointsLabelShow) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // InvoiceHistoryLayout supplies its own show plus eight nested label and arrow
                // objects. If it is null, mboundView11 and the nine views driven by those eight
                // entries are all hidden. When it is present, each nested entry's show is applied
                // on its own, whatever the container's show is.
                if (mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayout != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.InvoiceHistoryLayout.verifiedCountLabel
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutVerifiedCountLabel = mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayout.getVerifiedCountLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.InvoiceHistoryLayout.PendingCountLabel
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutPendingCountLabel = mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayout.getPendingCountLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.InvoiceHistoryLayout.RejectedTitleLabel
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutRejectedTitleLabel = mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayout.getRejectedTitleLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.InvoiceHistoryLayout.PendingTitleLabel
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutPendingTitleLabel = mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayout.getPendingTitleLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.InvoiceHistoryLayout.show
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutShow = mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayout.getShow();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.InvoiceHistoryLayout.RejectedCountLabel
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutRejectedCountLabel = mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayout.getRejectedCountLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.InvoiceHistoryLayout.ArrowImageView
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutArrowImageView = mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayout.getArrowImageView();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.InvoiceHistoryLayout.VerifiedTitleLabel
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutVerifiedTitleLabel = mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayout.getVerifiedTitleLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.InvoiceHistoryLayout.InvoiceHistoryLabel
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutInvoiceHistoryLabel = mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayout.getInvoiceHistoryLabel();
                }
                // InvoiceHistoryLayout.show drives mboundView11 alone and marks 0x400 for true or
                // 0x200 for false.
                if((dirtyFlags & 0x7L) != 0) {
                    if(mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutShow) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // ScanBarImageView.show decides imgBar and marks 0x1000000000 or 0x800000000.
                if (mainActivityViewModelHomeLatestUploadInvoiceLayoutScanBarImageView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.ScanBarImageView.show
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutScanBarImageViewShow = mainActivityViewModelHomeLatestUploadInvoiceLayoutScanBarImageView.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(mainActivityViewModelHomeLatestUploadInvoiceLayoutScanBarImageViewShow) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                // Divider.show decides invoiceDivider and marks 0x4000000000 or 0x2000000000.
                if (mainActivityViewModelHomeLatestUploadInvoiceLayoutDivider != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.Divider.show
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutDividerShow = mainActivityViewModelHomeLatestUploadInvoiceLayoutDivider.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(mainActivityViewModelHomeLatestUploadInvoiceLayoutDividerShow) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                // ByScanningSecretCodeLabel.show decides tvByScanningSecretCode and marks 0x40000
                // or 0x20000.
                if (mainActivityViewModelHomeLatestUploadInvoiceLayoutByScanningSecretCodeLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.ByScanningSecretCodeLabel.show
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutByScanningSecretCodeLabelShow = mainActivityViewModelHomeLatestUploadInvoiceLayoutByScanningSecretCodeLabel.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(mainActivityViewModelHomeLatestUploadInvoiceLayoutByScanningSecretCodeLabelShow) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read ...show ? View.VISIBLE : View.GONE
                mainActivityViewModelHomeLatestUploadInvoiceLayoutScanQrImageViewShowInt0Int8 = (mainActivityViewModelHomeLatestUploadInvoiceLayoutScanQrImageViewShow) ? (0) : (8);
                // Each show maps to 0 when true and 8 when false, the int values of View.VISIBLE
                // and View.GONE. GONE, unlike INVISIBLE, also gives up the view's space in the
                // layout.
                mainActivityViewModelHomeLatestUploadInvoiceLayoutUploadInvoiceButtonShowInt0Int8 = (mainActivityViewModelHomeLatestUploadInvoiceLayoutUploadInvoiceButtonShow) ? (0) : (8);
                mainActivityViewModelHomeLatestUploadInvoiceLayoutUploadFileImageViewShowInt0Int8 = (mainActivityViewModelHomeLatestUploadInvoiceLayoutUploadFileImageViewShow) ? (0) : (8);
                mainActivityViewModelHomeLatestUploadInvoiceLayoutByUploadInvoiceLabelShowInt0Int8 = (mainActivityViewModelHomeLatestUploadInvoiceLayoutByUploadInvoiceLabelShow) ? (0) : (8);
                mainActivityViewModelHomeLatestUploadInvoiceLayoutLastUploadedLabelShowInt0Int8 = (mainActivityViewModelHomeLatestUploadInvoiceLayoutLastUploadedLabelShow) ? (0) : (8);
                mainActivityViewModelHomeLatestUploadInvoiceLayoutScanSecretCodeButtonShowInt0Int8 = (mainActivityViewModelHomeLatestUploadInvoiceLayoutScanSecretCodeButtonShow) ? (0) : (8);
                mainActivityViewModelHomeLatestUploadInvoiceLayoutEarnPointsLabelShowInt0Int8 = (mainActivityViewModelHomeLatestUploadInvoiceLayoutEarnPointsLabelShow) ? (0) : (8);
                mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutShowInt0Int8 = (mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutShow) ? (0) : (8);
                mainActivityViewModelHomeLatestUploadInvoiceLayoutScanBarImageViewShowInt0Int8 = (mainActivityViewModelHomeLatestUploadInvoiceLayoutScanBarImageViewShow) ? (0) : (8);
                mainActivityViewModelHomeLatestUploadInvoiceLayoutDividerShowInt0Int8 = (mainActivityViewModelHomeLatestUploadInvoiceLayoutDividerShow) ? (0) : (8);
                mainActivityViewModelHomeLatestUploadInvoiceLayoutByScanningSecretCodeLabelShowInt0Int8 = (mainActivityViewModelHomeLatestUploadInvoiceLayoutByScanningSecretCodeLabelShow) ? (0) : (8);
                // The verified count entry decides tvVerifiedCount and marks 0x400000000 or
                // 0x200000000. As with the other nested entries, it is read only when
                // InvoiceHistoryLayout was non-null.
                if (mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutVerifiedCountLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.InvoiceHistoryLayout.verifiedCountLabel.show
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutVerifiedCountLabelShow = mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutVerifiedCountLabel.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutVerifiedCountLabelShow) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                // PendingCountLabel.show decides tvProgressCount, not a view named after pending,
                // and marks 0x100000000 or 0x80000000.
                if (mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutPendingCountLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.InvoiceHistoryLayout.PendingCountLabel.show
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutPendingCountLabelShow = mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutPendingCountLabel.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutPendingCountLabelShow) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // RejectedTitleLabel.show decides mboundView19 and marks 0x4000000 or 0x2000000.
                if (mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutRejectedTitleLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.InvoiceHistoryLayout.RejectedTitleLabel.show
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutRejectedTitleLabelShow = mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutRejectedTitleLabel.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutRejectedTitleLabelShow) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // PendingTitleLabel.show decides two views, invoiceConstraintPoints and
                // mboundView15, and marks 0x4000 or 0x2000.
                if (mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutPendingTitleLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.InvoiceHistoryLayout.PendingTitleLabel.show
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutPendingTitleLabelShow = mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutPendingTitleLabel.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutPendingTitleLabelShow) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // RejectedCountLabel.show decides tvRejectedCount and marks 0x40 or 0x20.
                if (mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutRejectedCountLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.InvoiceHistoryLayout.RejectedCountLabel.show
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutRejectedCountLabelShow = mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutRejectedCountLabel.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutRejectedCountLabelShow) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // ArrowImageView.show decides invoiceArrow and marks 0x40000000 or 0x20000000.
                if (mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutArrowImageView != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.InvoiceHistoryLayout.ArrowImageView.show
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutArrowImageViewShow = mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutArrowImageView.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutArrowImageViewShow) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // VerifiedTitleLabel.show decides mboundView17 and marks 0x400000 or 0x200000.
                if (mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutVerifiedTitleLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.InvoiceHistoryLayout.VerifiedTitleLabel.show
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutVerifiedTitleLabelShow = mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutVerifiedTitleLabel.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutVerifiedTitleLabelShow) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // InvoiceHistoryLabel.show decides tvPointHistory and marks 0x10000000 or
                // 0x8000000.
                if (mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutInvoiceHistoryLabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().homeLatest.uploadInvoiceLayout.InvoiceHistoryLayout.InvoiceHistoryLabel.show
                    mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutInvoiceHistoryLabelShow = mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutInvoiceHistoryLabel.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutInvoiceHistoryLabelShow) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                // read ...InvoiceHistoryLayout.*.show ? View.VISIBLE : View.GONE
                mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutVerifiedCountLabelShowInt0Int8 = (mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutVerifiedCountLabelShow) ? (0) : (8);
                mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutPendingCountLabelShowInt0Int8 = (mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutPendingCountLabelShow) ? (0) : (8);
                mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutRejectedTitleLabelShowInt0Int8 = (mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutRejectedTitleLabelShow) ? (0) : (8);
                mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutPendingTitleLabelShowInt0Int8 = (mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutPendingTitleLabelShow) ? (0) : (8);
                mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutRejectedCountLabelShowInt0Int8 = (mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutRejectedCountLabelShow) ? (0) : (8);
                mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutArrowImageViewShowInt0Int8 = (mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutArrowImageViewShow) ? (0) : (8);
                mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutVerifiedTitleLabelShowInt0Int8 = (mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutVerifiedTitleLabelShow) ? (0) : (8);
                mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutInvoiceHistoryLabelShowInt0Int8 = (mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutInvoiceHistoryLabelShow) ? (0) : (8);
        }

        // Uses the same 0x7 test as the read block, so views are written only in passes that also
        // computed their values. A pass whose dirtyFlags lack all three cause bits, for example 0,
        // changes no view.
        if ((dirtyFlags & 0x7L) != 0) {

            // Element names and view names differ in places. PendingCountLabel drives
            // tvProgressCount, InvoiceHistoryLabel drives tvPointHistory, and the three title
            // labels drive the unnamed TextViews at slots 15, 17 and 19.
            this.btnScanSecretCode.setVisibility(mainActivityViewModelHomeLatestUploadInvoiceLayoutScanSecretCodeButtonShowInt0Int8);
            this.btnUploadInvoice.setVisibility(mainActivityViewModelHomeLatestUploadInvoiceLayoutUploadInvoiceButtonShowInt0Int8);
            this.imgBar.setVisibility(mainActivityViewModelHomeLatestUploadInvoiceLayoutScanBarImageViewShowInt0Int8);
            this.imgFile.setVisibility(mainActivityViewModelHomeLatestUploadInvoiceLayoutUploadFileImageViewShowInt0Int8);
            this.imgScan.setVisibility(mainActivityViewModelHomeLatestUploadInvoiceLayoutScanQrImageViewShowInt0Int8);
            this.invoiceArrow.setVisibility(mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutArrowImageViewShowInt0Int8);
            // invoiceConstraintPoints takes PendingTitleLabel's value, the same int applied to
            // mboundView15 below, so these two views always share visibility.
            this.invoiceConstraintPoints.setVisibility(mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutPendingTitleLabelShowInt0Int8);
            this.invoiceDivider.setVisibility(mainActivityViewModelHomeLatestUploadInvoiceLayoutDividerShowInt0Int8);
            // mboundView11 alone follows InvoiceHistoryLayout.show. The nested views written after
            // it keep their own values, so hiding the container does not change the visibility
            // stored on them.
            this.mboundView11.setVisibility(mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutShowInt0Int8);
            this.mboundView15.setVisibility(mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutPendingTitleLabelShowInt0Int8);
            this.mboundView17.setVisibility(mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutVerifiedTitleLabelShowInt0Int8);
            this.mboundView19.setVisibility(mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutRejectedTitleLabelShowInt0Int8);
            this.tvByScanningSecretCode.setVisibility(mainActivityViewModelHomeLatestUploadInvoiceLayoutByScanningSecretCodeLabelShowInt0Int8);
            this.tvByUploadingInvoice.setVisibility(mainActivityViewModelHomeLatestUploadInvoiceLayoutByUploadInvoiceLabelShowInt0Int8);
            this.tvEarnPoints.setVisibility(mainActivityViewModelHomeLatestUploadInvoiceLayoutEarnPointsLabelShowInt0Int8);
            this.tvLastUploadedOn.setVisibility(mainActivityViewModelHomeLatestUploadInvoiceLayoutLastUploadedLabelShowInt0Int8);
            this.tvPointHistory.setVisibility(mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutInvoiceHistoryLabelShowInt0Int8);
            this.tvProgressCount.setVisibility(mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutPendingCountLabelShowInt0Int8);
            this.tvRejectedCount.setVisibility(mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutRejectedCountLabelShowInt0Int8);
            this.tvVerifiedCount.setVisibility(mainActivityViewModelHomeLatestUploadInvoiceLayoutInvoiceHistoryLayoutVerifiedCountLabelShowInt0Int8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainActivityViewModel.jsonDynamicUI
        flag 1 (0x2L): mainActivityViewModel
        flag 2 (0x4L): invalidate all
        higher flags: the true/false branch taken for each show value
    flag mapping end*/
}
