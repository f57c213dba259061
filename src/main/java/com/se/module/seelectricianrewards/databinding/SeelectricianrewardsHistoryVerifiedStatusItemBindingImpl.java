/*
 * Shows or hides the parts of a verified-invoice history card according to show flags in a
 * CountryJSON, read from the jsonDynamicUI LiveData of the main activity view model. A view model
 * arrives through setVariable or setMainActivityViewModel, which mark the binding dirty and ask
 * for a rebind. executeBindings then walks the model tree, turns each show flag into VISIBLE or
 * GONE and applies the results to twenty views. During that walk the LiveData is registered as
 * observed field 0, so a later change to its value reaches onFieldChange and dirties the binding
 * again. Dirty state is one long bit set guarded by synchronized(this): 0x1 for a LiveData change,
 * 0x2 for a new view model and 0x4 for invalidateAll.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.models.AmountLabel;
import com.se.module.seelectricianrewards.main.models.AmountLayout;
import com.se.module.seelectricianrewards.main.models.AmountValue;
import com.se.module.seelectricianrewards.main.models.CountryJSON;
import com.se.module.seelectricianrewards.main.models.Divider;
import com.se.module.seelectricianrewards.main.models.HistoryScreen;
import com.se.module.seelectricianrewards.main.models.Home;
import com.se.module.seelectricianrewards.main.models.InvoiceId;
import com.se.module.seelectricianrewards.main.models.Invoices;
import com.se.module.seelectricianrewards.main.models.ProgressTitleLabel;
import com.se.module.seelectricianrewards.main.models.PurchaseAndUploadDatesLayout;
import com.se.module.seelectricianrewards.main.models.PurchaseDate;
import com.se.module.seelectricianrewards.main.models.PurchasedOn;
import com.se.module.seelectricianrewards.main.models.RetailerLabel;
import com.se.module.seelectricianrewards.main.models.RewardPoints;
import com.se.module.seelectricianrewards.main.models.RewardsImageView;
import com.se.module.seelectricianrewards.main.models.UploadDateLayout;
import com.se.module.seelectricianrewards.main.models.UploadInvoice;
import com.se.module.seelectricianrewards.main.models.UploadedDate;
import com.se.module.seelectricianrewards.main.models.UploadedOn;
import com.se.module.seelectricianrewards.main.models.VerifiedLayout;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

/**
 * Besides the dirty bits, the only state declared here is the CardView root; the view fields and
 * mMainActivityViewModel are inherited from SeelectricianrewardsHistoryVerifiedStatusItemBinding.
 */
public class SeelectricianrewardsHistoryVerifiedStatusItemBindingImpl extends SeelectricianrewardsHistoryVerifiedStatusItemBinding  {

    /**
     * Null because the layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the views that are referenced only by id fixed slots 21 to 31 in the bindings
        // array built by the public constructor. Slot 0 is the root and slots 1 to 20 are the
        // twenty views whose visibility executeBindings sets. Because the private constructor
        // reads slots by number, a slot changed here must also change there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraint_tv_invoice, 21);
        sViewsWithIds.put(R.id.constraint_invoice_dates, 22);
        sViewsWithIds.put(R.id.constraint_purchased_on, 23);
        sViewsWithIds.put(R.id.constraint_uploaded_on, 24);
        sViewsWithIds.put(R.id.constraint_rewards, 25);
        sViewsWithIds.put(R.id.constraint_uploaded_on1, 26);
        sViewsWithIds.put(R.id.constraint_rewards1, 27);
        sViewsWithIds.put(R.id.constraint_remarks, 28);
        sViewsWithIds.put(R.id.invoice_divider3, 29);
        sViewsWithIds.put(R.id.tv_remarks, 30);
        sViewsWithIds.put(R.id.tv_view_more, 31);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SeelectricianrewardsHistoryVerifiedStatusItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the size of the bindings array, one slot for each index from 0 to 31 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsHistoryVerifiedStatusItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: the jsonDynamicUI LiveData, which
        // executeBindings registers under id 0. The casts take views from the array by slot
        // number, so each slot must hold a view of the cast type.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            );
        // Clears the tag on the root and on each of the twenty views that executeBindings updates.
        // The views in slots 21 to 31 keep their tags.
        this.constraintAmount.setTag(null);
        this.constraintInvoiceUploadedDate.setTag(null);
        this.imgRewards.setTag(null);
        this.imgRewards1.setTag(null);
        this.invoiceDivider1.setTag(null);
        this.invoiceDivider2.setTag(null);
        this.invoiceDivider4.setTag(null);
        // Slot 0 is the root CardView. It is kept privately and only has its tag cleared; no
        // binding value is ever set on it.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAmount.setTag(null);
        this.tvAmountValue.setTag(null);
        this.tvInvoiceLabel.setTag(null);
        this.tvInvoiceNumber.setTag(null);
        this.tvPurchaseDate.setTag(null);
        this.tvPurchaseOnLabel.setTag(null);
        this.tvRemarksDescription.setTag(null);
        this.tvRewardPoints.setTag(null);
        this.tvRewardPoints1.setTag(null);
        this.tvUploadedDate.setTag(null);
        this.tvUploadedDate1.setTag(null);
        this.tvUploadedOnLabel.setTag(null);
        this.tvUploadedOnLabel1.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Called last, after every view field is assigned, so the first rebind it schedules finds
        // all views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which replaces any earlier bits, including the
                // all-ones start value, with 0x4 alone. Nothing is lost, because executeBindings
                // treats any bit of the 0x7 mask as a reason to recompute everything.
                mDirtyFlags = 0x4L;
        }
        // Asks the base class to run executeBindings on a later pass instead of updating the views
        // right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending until executeBindings copies the flags and clears
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.mainActivityViewModel is accepted. Any other id returns false and leaves the
        // binding unchanged. A value that is not a SEElectricianRewardsMainActivityViewModel fails
        // the cast with a ClassCastException.
        if (BR.mainActivityViewModel == variableId) {
            setMainActivityViewModel((SEElectricianRewardsMainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainActivityViewModel(@Nullable SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        // The field is written outside the lock and bit 0x2 inside it. executeBindings reads the
        // field only after it has taken the flags, so a model set during a pass is seen on the
        // next pass that its 0x2 bit schedules.
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells callbacks registered on this binding that its mainActivityViewModel property
        // changed, then schedules the rebind that applies the new model.
        notifyPropertyChanged(BR.mainActivityViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the only local field registered, by updateLiveDataRegistration in
        // executeBindings. Any other id returns false, so the binding is not marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModelJsonDynamicUI((androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles change notices from the observed jsonDynamicUI LiveData, which reach it through
     * onFieldChange.
     */
    private boolean onChangeMainActivityViewModelJsonDynamicUI(androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> MainActivityViewModelJsonDynamicUI, int fieldId) {
        // Marks the binding dirty only for a whole-object notice, BR._all. For any other field id
        // it returns false and sets no bit.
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
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once into a local. The whole pass then works from one model, even
        // if setMainActivityViewModel runs at the same time.
        SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        // Every link in the model chain starts as null and every show flag as false. If any link
        // is missing, the flags that depend on it stay false and their views end up GONE.
        androidx.lifecycle.LiveData<CountryJSON> mainActivityViewModelJsonDynamicUI = null;
        CountryJSON mainActivityViewModelJsonDynamicUIGetValue = null;
        Home jsonDynamicUIHome = null;
        UploadInvoice jsonDynamicUIUploadInvoice = null;
        Invoices homeInvoices = null;
        HistoryScreen uploadInvoiceHistoryScreen = null;
        ProgressTitleLabel invoicesProgressTitleLabel = null;
        VerifiedLayout historyScreenVerifiedLayout = null;
        PurchaseAndUploadDatesLayout verifiedLayoutPurchaseAndUploadDatesLayout = null;
        InvoiceId verifiedLayoutInvoiceId = null;
        AmountLayout verifiedLayoutAmountLayout = null;
        RetailerLabel verifiedLayoutRetailerLabel = null;
        UploadDateLayout verifiedLayoutUploadDateLayout = null;
        RewardsImageView datesLayoutRewardsImageView = null;
        PurchasedOn datesLayoutPurchasedOn = null;
        UploadedOn datesLayoutUploadedOn = null;
        UploadedDate datesLayoutUploadedDate = null;
        PurchaseDate datesLayoutPurchaseDate = null;
        RewardPoints datesLayoutRewardPoints = null;
        Divider datesLayoutDivider = null;
        AmountValue amountLayoutAmountValue = null;
        Divider amountLayoutDivider = null;
        AmountLabel amountLayoutAmountLabel = null;
        RewardsImageView uploadDateLayoutRewardsImageView = null;
        Divider uploadDateLayoutDivider = null;
        UploadedOn uploadDateLayoutUploadedOn = null;
        RewardPoints uploadDateLayoutRewardPoints = null;
        UploadedDate uploadDateLayoutUploadedDate = null;
        boolean progressTitleLabelShow = false;
        boolean invoiceIdShow = false;
        boolean amountLayoutShow = false;
        boolean retailerLabelShow = false;
        boolean uploadDateLayoutShow = false;
        boolean datesLayoutRewardsImageViewShow = false;
        boolean datesLayoutPurchasedOnShow = false;
        boolean datesLayoutUploadedOnShow = false;
        boolean datesLayoutUploadedDateShow = false;
        boolean datesLayoutPurchaseDateShow = false;
        boolean datesLayoutRewardPointsShow = false;
        boolean datesLayoutDividerShow = false;
        boolean amountLayoutAmountValueShow = false;
        boolean amountLayoutDividerShow = false;
        boolean amountLayoutAmountLabelShow = false;
        boolean uploadDateLayoutRewardsImageViewShow = false;
        boolean uploadDateLayoutDividerShow = false;
        boolean uploadDateLayoutUploadedOnShow = false;
        boolean uploadDateLayoutRewardPointsShow = false;
        boolean uploadDateLayoutUploadedDateShow = false;
        // These zero defaults are never applied. Each visibility is assigned inside the 0x7 block
        // below, and the setVisibility calls run only under that same mask.
        int constraintAmountVisibility = 0;
        int constraintInvoiceUploadedDateVisibility = 0;
        int imgRewardsVisibility = 0;
        int imgRewards1Visibility = 0;
        int invoiceDivider1Visibility = 0;
        int invoiceDivider2Visibility = 0;
        int invoiceDivider4Visibility = 0;
        int tvAmountVisibility = 0;
        int tvAmountValueVisibility = 0;
        int tvInvoiceLabelVisibility = 0;
        int tvInvoiceNumberVisibility = 0;
        int tvPurchaseDateVisibility = 0;
        int tvPurchaseOnLabelVisibility = 0;
        int tvRemarksDescriptionVisibility = 0;
        int tvRewardPointsVisibility = 0;
        int tvRewardPoints1Visibility = 0;
        int tvUploadedDateVisibility = 0;
        int tvUploadedDate1Visibility = 0;
        int tvUploadedOnLabelVisibility = 0;
        int tvUploadedOnLabel1Visibility = 0;

        // Any of the three bits, whether a LiveData change, a new model or invalidateAll, triggers
        // the full walk. Nothing is recomputed piece by piece.
        if ((dirtyFlags & 0x7L) != 0) {

                // With no view model the LiveData stays null, and every view further down becomes
                // GONE.
                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.jsonDynamicUI
                    mainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
                }
                // Registers the LiveData as observed field 0 so its later value changes reach
                // onFieldChange. If the model changed, the old LiveData is swapped for the new
                // one, and passing null drops the old registration. This runs before getValue, so
                // the observation is in place whatever the current value is.
                updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUI);

                // getValue is null until the LiveData holds a value. In that case both branches
                // below stay null and all twenty views become GONE.
                if (mainActivityViewModelJsonDynamicUI != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue()
                    mainActivityViewModelJsonDynamicUIGetValue = mainActivityViewModelJsonDynamicUI.getValue();
                }

                // The walk splits here. The home branch supplies only the remarks flag, and the
                // uploadInvoice branch supplies everything under verifiedLayout.
                if (mainActivityViewModelJsonDynamicUIGetValue != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().home
                    jsonDynamicUIHome = mainActivityViewModelJsonDynamicUIGetValue.getHome();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice
                    jsonDynamicUIUploadInvoice = mainActivityViewModelJsonDynamicUIGetValue.getUploadInvoice();
                }

                if (jsonDynamicUIHome != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().home.invoices
                    homeInvoices = jsonDynamicUIHome.getInvoices();
                }
                if (jsonDynamicUIUploadInvoice != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.historyScreen
                    uploadInvoiceHistoryScreen = jsonDynamicUIUploadInvoice.getHistoryScreen();
                }

                // home.invoices.progressTitleLabel is read only to set the visibility of
                // tvRemarksDescription.
                if (homeInvoices != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().home.invoices.progressTitleLabel
                    invoicesProgressTitleLabel = homeInvoices.getProgressTitleLabel();
                }
                // verifiedLayout is the parent of the five sub-objects read next: the dates
                // layout, invoice id, amount layout, retailer label and upload date layout.
                if (uploadInvoiceHistoryScreen != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().uploadInvoice.historyScreen.verifiedLayout
                    historyScreenVerifiedLayout = uploadInvoiceHistoryScreen.getVerifiedLayout();
                }

                if (invoicesProgressTitleLabel != null) {
                    progressTitleLabelShow = invoicesProgressTitleLabel.getShow();
                }
                // This and each matching block below set a branch bit for the flag just read. They
                // change only the local dirtyFlags copy, not mDirtyFlags, so they have no effect
                // on later passes.
                if((dirtyFlags & 0x7L) != 0) {
                    if(progressTitleLabelShow) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // If verifiedLayout is null, all five sub-objects stay null. Every view except
                // tvRemarksDescription then becomes GONE, whatever the home branch holds.
                if (historyScreenVerifiedLayout != null) {
                    verifiedLayoutPurchaseAndUploadDatesLayout = historyScreenVerifiedLayout.getPurchaseAndUploadDatesLayout();
                    verifiedLayoutInvoiceId = historyScreenVerifiedLayout.getInvoiceId();
                    verifiedLayoutAmountLayout = historyScreenVerifiedLayout.getAmountLayout();
                    verifiedLayoutRetailerLabel = historyScreenVerifiedLayout.getRetailerLabel();
                    verifiedLayoutUploadDateLayout = historyScreenVerifiedLayout.getUploadDateLayout();
                }
                // tvRemarksDescription depends on the home branch, not on verifiedLayout. For
                // example, progressTitleLabel.show true with a null verifiedLayout leaves the
                // remarks text VISIBLE and every other view GONE.
                tvRemarksDescriptionVisibility = ((progressTitleLabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // The seven children of purchaseAndUploadDatesLayout each get their own show flag.
                // The parent object has no show flag of its own read here, so only the children
                // decide these visibilities.
                if (verifiedLayoutPurchaseAndUploadDatesLayout != null) {
                    datesLayoutRewardsImageView = verifiedLayoutPurchaseAndUploadDatesLayout.getRewardsImageView();
                    datesLayoutPurchasedOn = verifiedLayoutPurchaseAndUploadDatesLayout.getPurchasedOn();
                    datesLayoutUploadedOn = verifiedLayoutPurchaseAndUploadDatesLayout.getUploadedOn();
                    datesLayoutUploadedDate = verifiedLayoutPurchaseAndUploadDatesLayout.getUploadedDate();
                    datesLayoutPurchaseDate = verifiedLayoutPurchaseAndUploadDatesLayout.getPurchaseDate();
                    datesLayoutRewardPoints = verifiedLayoutPurchaseAndUploadDatesLayout.getRewardPoints();
                    datesLayoutDivider = verifiedLayoutPurchaseAndUploadDatesLayout.getDivider();
                }
                // invoiceId.show controls tvInvoiceNumber alone.
                if (verifiedLayoutInvoiceId != null) {
                    invoiceIdShow = verifiedLayoutInvoiceId.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(invoiceIdShow) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // The amount layout provides its own show flag for the constraintAmount container,
                // plus three children for tvAmountValue, invoiceDivider4 and tvAmount.
                if (verifiedLayoutAmountLayout != null) {
                    amountLayoutAmountValue = verifiedLayoutAmountLayout.getAmountValue();
                    amountLayoutDivider = verifiedLayoutAmountLayout.getDivider();
                    // The container flag and the child flags are independent. For example,
                    // amountLayout.show true with a null amountValue makes constraintAmount
                    // VISIBLE and tvAmountValue GONE.
                    amountLayoutShow = verifiedLayoutAmountLayout.getShow();
                    amountLayoutAmountLabel = verifiedLayoutAmountLayout.getAmountLabel();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(amountLayoutShow) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // retailerLabel.show controls tvInvoiceLabel.
                if (verifiedLayoutRetailerLabel != null) {
                    retailerLabelShow = verifiedLayoutRetailerLabel.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(retailerLabelShow) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // The upload date layout works like the amount layout. Its own show flag drives
                // the constraintInvoiceUploadedDate container, and five children drive
                // imgRewards1, invoiceDivider2, tvUploadedOnLabel1, tvRewardPoints1 and
                // tvUploadedDate1.
                if (verifiedLayoutUploadDateLayout != null) {
                    uploadDateLayoutRewardsImageView = verifiedLayoutUploadDateLayout.getRewardsImageView();
                    uploadDateLayoutShow = verifiedLayoutUploadDateLayout.getShow();
                    uploadDateLayoutDivider = verifiedLayoutUploadDateLayout.getDivider();
                    uploadDateLayoutUploadedOn = verifiedLayoutUploadDateLayout.getUploadedOn();
                    uploadDateLayoutRewardPoints = verifiedLayoutUploadDateLayout.getRewardPoints();
                    uploadDateLayoutUploadedDate = verifiedLayoutUploadDateLayout.getUploadedDate();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(uploadDateLayoutShow) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // From here to the next visibility assignments, each null child leaves its flag
                // false. For example, a null datesLayoutPurchasedOn makes tvPurchaseOnLabel GONE.
                if (datesLayoutRewardsImageView != null) {
                    datesLayoutRewardsImageViewShow = datesLayoutRewardsImageView.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(datesLayoutRewardsImageViewShow) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if (datesLayoutPurchasedOn != null) {
                    datesLayoutPurchasedOnShow = datesLayoutPurchasedOn.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(datesLayoutPurchasedOnShow) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                if (datesLayoutUploadedOn != null) {
                    datesLayoutUploadedOnShow = datesLayoutUploadedOn.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(datesLayoutUploadedOnShow) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if (datesLayoutUploadedDate != null) {
                    datesLayoutUploadedDateShow = datesLayoutUploadedDate.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(datesLayoutUploadedDateShow) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                if (datesLayoutPurchaseDate != null) {
                    datesLayoutPurchaseDateShow = datesLayoutPurchaseDate.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(datesLayoutPurchaseDateShow) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if (datesLayoutRewardPoints != null) {
                    datesLayoutRewardPointsShow = datesLayoutRewardPoints.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(datesLayoutRewardPointsShow) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                if (datesLayoutDivider != null) {
                    datesLayoutDividerShow = datesLayoutDivider.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(datesLayoutDividerShow) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                // These four are the parent-level results: the invoice number, the amount
                // container, the retailer label and the upload date container.
                tvInvoiceNumberVisibility = ((invoiceIdShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                constraintAmountVisibility = ((amountLayoutShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                tvInvoiceLabelVisibility = ((retailerLabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                constraintInvoiceUploadedDateVisibility = ((uploadDateLayoutShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Children of the amount layout. They are read even when amountLayout.show is
                // false, so their flags are still computed while the container is GONE.
                if (amountLayoutAmountValue != null) {
                    amountLayoutAmountValueShow = amountLayoutAmountValue.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(amountLayoutAmountValueShow) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if (amountLayoutDivider != null) {
                    amountLayoutDividerShow = amountLayoutDivider.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(amountLayoutDividerShow) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if (amountLayoutAmountLabel != null) {
                    amountLayoutAmountLabelShow = amountLayoutAmountLabel.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(amountLayoutAmountLabelShow) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // Children of the upload date layout, read regardless of uploadDateLayout.show,
                // just like the amount children above.
                if (uploadDateLayoutRewardsImageView != null) {
                    uploadDateLayoutRewardsImageViewShow = uploadDateLayoutRewardsImageView.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(uploadDateLayoutRewardsImageViewShow) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if (uploadDateLayoutDivider != null) {
                    uploadDateLayoutDividerShow = uploadDateLayoutDivider.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(uploadDateLayoutDividerShow) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if (uploadDateLayoutUploadedOn != null) {
                    uploadDateLayoutUploadedOnShow = uploadDateLayoutUploadedOn.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(uploadDateLayoutUploadedOnShow) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if (uploadDateLayoutRewardPoints != null) {
                    uploadDateLayoutRewardPointsShow = uploadDateLayoutRewardPoints.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(uploadDateLayoutRewardPointsShow) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if (uploadDateLayoutUploadedDate != null) {
                    uploadDateLayoutUploadedDateShow = uploadDateLayoutUploadedDate.getShow();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(uploadDateLayoutUploadedDateShow) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // The seven flags from purchaseAndUploadDatesLayout map one to one onto
                // imgRewards, the purchase and upload labels and dates, tvRewardPoints and
                // invoiceDivider1.
                imgRewardsVisibility = ((datesLayoutRewardsImageViewShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                tvPurchaseOnLabelVisibility = ((datesLayoutPurchasedOnShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                tvUploadedOnLabelVisibility = ((datesLayoutUploadedOnShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                tvUploadedDateVisibility = ((datesLayoutUploadedDateShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                tvPurchaseDateVisibility = ((datesLayoutPurchaseDateShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                tvRewardPointsVisibility = ((datesLayoutRewardPointsShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                invoiceDivider1Visibility = ((datesLayoutDividerShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The amount children map onto tvAmountValue, invoiceDivider4 and tvAmount.
                tvAmountValueVisibility = ((amountLayoutAmountValueShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                invoiceDivider4Visibility = ((amountLayoutDividerShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                tvAmountVisibility = ((amountLayoutAmountLabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The upload date children map onto the views with the 1 suffix and
                // invoiceDivider2.
                imgRewards1Visibility = ((uploadDateLayoutRewardsImageViewShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                invoiceDivider2Visibility = ((uploadDateLayoutDividerShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                tvUploadedOnLabel1Visibility = ((uploadDateLayoutUploadedOnShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                tvRewardPoints1Visibility = ((uploadDateLayoutRewardPointsShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                tvUploadedDate1Visibility = ((uploadDateLayoutUploadedDateShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Uses the same mask as the walk, so every dirty pass writes all twenty visibilities,
        // including ones that did not change. The root and the views in slots 21 to 31 are never
        // touched here.
        if ((dirtyFlags & 0x7L) != 0) {
            this.constraintAmount.setVisibility(constraintAmountVisibility);
            this.constraintInvoiceUploadedDate.setVisibility(constraintInvoiceUploadedDateVisibility);
            this.imgRewards.setVisibility(imgRewardsVisibility);
            this.imgRewards1.setVisibility(imgRewards1Visibility);
            this.invoiceDivider1.setVisibility(invoiceDivider1Visibility);
            this.invoiceDivider2.setVisibility(invoiceDivider2Visibility);
            this.invoiceDivider4.setVisibility(invoiceDivider4Visibility);
            this.tvAmount.setVisibility(tvAmountVisibility);
            this.tvAmountValue.setVisibility(tvAmountValueVisibility);
            this.tvInvoiceLabel.setVisibility(tvInvoiceLabelVisibility);
            this.tvInvoiceNumber.setVisibility(tvInvoiceNumberVisibility);
            this.tvPurchaseDate.setVisibility(tvPurchaseDateVisibility);
            this.tvPurchaseOnLabel.setVisibility(tvPurchaseOnLabelVisibility);
            this.tvRemarksDescription.setVisibility(tvRemarksDescriptionVisibility);
            this.tvRewardPoints.setVisibility(tvRewardPointsVisibility);
            this.tvRewardPoints1.setVisibility(tvRewardPoints1Visibility);
            this.tvUploadedDate.setVisibility(tvUploadedDateVisibility);
            this.tvUploadedDate1.setVisibility(tvUploadedDate1Visibility);
            this.tvUploadedOnLabel.setVisibility(tvUploadedOnLabelVisibility);
            this.tvUploadedOnLabel1.setVisibility(tvUploadedOnLabel1Visibility);
        }
    }

}
