/*
 * Binds one pending-invoice history card to the main activity view model. It shows or hides the
 * card's labels, dividers, images and constraint groups according to `show` flags read from the
 * nested `CountryJSON` held in the view model's `LiveData`. The constructor maps the inflated view
 * tree into a 32-slot array, hands the typed views to the superclass, clears their tags and
 * schedules a first full rebind. Replacing the view model, or a change in the observed `LiveData`,
 * sets bits in `mDirtyFlags`. `executeBindings` then snapshots and clears those bits under a lock,
 * walks two JSON paths with null checks (home → invoices → progress title label, and upload
 * invoice → history screen → pending layout → its sub-layouts), and applies `VISIBLE` or `GONE` to
 * each view. A missing object anywhere along a path yields false, so every view depending on it is
 * hidden.
 */
package com.se.module.seelectricianrewards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.models.CountryJSON;
import com.se.module.seelectricianrewards.main.models.Divider;
import com.se.module.seelectricianrewards.main.models.HistoryScreen;
import com.se.module.seelectricianrewards.main.models.Home;
import com.se.module.seelectricianrewards.main.models.InvoiceId;
import com.se.module.seelectricianrewards.main.models.Invoices;
import com.se.module.seelectricianrewards.main.models.PendingLayout;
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
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

public class SeelectricianrewardsHistoryPendingStatusItemBindingImpl extends SeelectricianrewardsHistoryPendingStatusItemBinding  {

    /**
     * No included layouts are mapped, so `mapBindings` receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 19–31 of the bindings array; these views have ids but are never
     * updated by `executeBindings`.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_tv_invoice, 19);
        sViewsWithIds.put(R.id.constraint_purchased_on, 20);
        sViewsWithIds.put(R.id.constraint_uploaded_on, 21);
        sViewsWithIds.put(R.id.constraint_rewards, 22);
        sViewsWithIds.put(R.id.constraint_uploaded_on1, 23);
        sViewsWithIds.put(R.id.constraint_rewards1, 24);
        sViewsWithIds.put(R.id.constraint_remarks, 25);
        sViewsWithIds.put(R.id.invoice_divider3, 26);
        sViewsWithIds.put(R.id.tv_remarks, 27);
        sViewsWithIds.put(R.id.tv_view_more, 28);
        sViewsWithIds.put(R.id.constraint_amount, 29);
        sViewsWithIds.put(R.id.invoice_divider4, 30);
        sViewsWithIds.put(R.id.tv_amount, 31);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * `mapBindings` walks `root` and fills a 32-element array: slot 0 is the card, 1–18 are views
     * whose visibility is bound, and 19–31 are the id-only views listed in `sViewsWithIds`.
     */
    public SeelectricianrewardsHistoryPendingStatusItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsHistoryPendingStatusItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves a single observable slot, id 0, for the view model's
        // `LiveData`. Each cast argument must line up with the superclass constructor's parameter
        // order; the slot numbers come from the layout mapping, not from that order.
        super(bindingComponent, root, 1 /* localFieldCount */
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[28]
            );
        // Clearing the tags on bound views removes the markers used while mapping, so a later
        // `bind` of the same tree does not misread them.
        this.constraintInvoiceDates.setTag(null);
        this.constraintInvoiceUploadedDate.setTag(null);
        this.imgRewards.setTag(null);
        this.imgRewards1.setTag(null);
        this.invoiceDivider1.setTag(null);
        this.invoiceDivider2.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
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
        // `setRootTag` links this binding to the root view; `invalidateAll` then queues the first
        // `executeBindings`.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x4, which is inside the 0x7 mask, so the next pass recomputes
        // every visibility.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that writers use, so a flag set on another thread is seen.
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

    /**
     * Only stores the model and marks bit 0x2; the `LiveData` it exposes is subscribed later, in
     * `executeBindings`, not here.
     */
    public void setMainActivityViewModel(@Nullable com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
    private boolean onChangeMainActivityViewModelJsonDynamicUI(androidx.lifecycle.LiveData<com.se.module.seelectricianrewards.main.models.CountryJSON> MainActivityViewModelJsonDynamicUI, int fieldId) {
        // Only a change reported as `BR._all` sets 0x1 and returns true to request a rebind; other
        // field ids are ignored.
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
        // Snapshot and reset are done together under the lock, so changes that arrive while views
        // are being updated set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        int constraintInvoiceDatesVisibility = 0;
        int constraintInvoiceUploadedDateVisibility = 0;
        int imgRewardsVisibility = 0;
        int imgRewards1Visibility = 0;
        int invoiceDivider1Visibility = 0;
        int invoiceDivider2Visibility = 0;
        int tvAmountValueVisibility = 0;
        int tvInvoiceLabelVisibility = 0;
        int tvInvoiceNumberVisibility = 0;
        int tvPurchaseDateVisibility = 0;
        int tvPurchaseOnLabelVisibility = 0;
        int tvRewardPointsVisibility = 0;
        int tvRewardPoints1Visibility = 0;
        int tvUploadedDateVisibility = 0;
        int tvUploadedDate1Visibility = 0;
        int tvUploadedOnLabelVisibility = 0;
        int tvUploadedOnLabel1Visibility = 0;

        // The 0x7 mask covers all three triggers, so any one of them recomputes the whole
        // visibility set rather than a subset.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<CountryJSON> mainActivityViewModelJsonDynamicUI = null;
            if (mainActivityViewModel != null) {
                // With a null view model the `LiveData` stays null, which both unregisters slot 0
                // below and leaves every flag false, hiding all the bound views.
                mainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
            }
            // Swaps the observed `LiveData` for slot 0. Observation follows whichever instance the
            // current view model returns, and a later change to it reaches `onFieldChange`.
            updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUI);
            CountryJSON countryJSON = null;
            if (mainActivityViewModelJsonDynamicUI != null) {
                // `getValue` may still be null before the first value is posted; the whole chain
                // then yields false and every bound view becomes `GONE`.
                countryJSON = mainActivityViewModelJsonDynamicUI.getValue();
            }
            Home homeJSON = null;
            UploadInvoice uploadInvoiceJSON = null;
            if (countryJSON != null) {
                homeJSON = countryJSON.getHome();
                uploadInvoiceJSON = countryJSON.getUploadInvoice();
            }
            Invoices invoicesJSON = null;
            if (homeJSON != null) {
                invoicesJSON = homeJSON.getInvoices();
            }
            HistoryScreen historyScreenJSON = null;
            if (uploadInvoiceJSON != null) {
                historyScreenJSON = uploadInvoiceJSON.getHistoryScreen();
            }
            ProgressTitleLabel progressTitleLabelJSON = null;
            if (invoicesJSON != null) {
                progressTitleLabelJSON = invoicesJSON.getProgressTitleLabel();
            }
            PendingLayout pendingLayoutJSON = null;
            if (historyScreenJSON != null) {
                pendingLayoutJSON = historyScreenJSON.getPendingLayout();
            }
            boolean progressTitleLabelShow = false;
            if (progressTitleLabelJSON != null) {
                progressTitleLabelShow = progressTitleLabelJSON.getShow();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // This and the similar ORs below set high bits recording which branch each flag
                // took. They go only into the local copy, which is never written back, and only
                // the low 0x7 bits are tested afterwards, so they do not change which views are
                // updated.
                dirtyFlags |= progressTitleLabelShow ? 0x1000000000L : 0x800000000L;
            }
            UploadDateLayout uploadDateLayoutJSON = null;
            PurchaseAndUploadDatesLayout purchaseAndUploadDatesLayoutJSON = null;
            RetailerLabel retailerLabelJSON = null;
            InvoiceId invoiceIdJSON = null;
            if (pendingLayoutJSON != null) {
                uploadDateLayoutJSON = pendingLayoutJSON.getUploadDateLayout();
                purchaseAndUploadDatesLayoutJSON = pendingLayoutJSON.getPurchaseAndUploadDatesLayout();
                retailerLabelJSON = pendingLayoutJSON.getRetailerLabel();
                invoiceIdJSON = pendingLayoutJSON.getInvoiceId();
            }
            // Comes from home → invoices → progress title label, not from the pending layout, and
            // is reused for `tvRemarksDescription` at the end. For example, a progress title label
            // with `show` true gives `VISIBLE` for both views; a null home gives `GONE` for both.
            tvAmountValueVisibility = progressTitleLabelShow ? View.VISIBLE : View.GONE;

            UploadedOn uploadDateLayoutUploadedOnJSON = null;
            RewardPoints uploadDateLayoutRewardPointsJSON = null;
            boolean uploadDateLayoutShow = false;
            Divider uploadDateLayoutDividerJSON = null;
            UploadedDate uploadDateLayoutUploadedDateJSON = null;
            RewardsImageView uploadDateLayoutRewardsImageViewJSON = null;
            // Reads the upload-date sub-layout. Its own `show` drives
            // `constraintInvoiceUploadedDate`, and its children's flags drive the views with a "1"
            // suffix plus `invoiceDivider2`.
            if (uploadDateLayoutJSON != null) {
                uploadDateLayoutUploadedOnJSON = uploadDateLayoutJSON.getUploadedOn();
                uploadDateLayoutRewardPointsJSON = uploadDateLayoutJSON.getRewardPoints();
                uploadDateLayoutShow = uploadDateLayoutJSON.getShow();
                uploadDateLayoutDividerJSON = uploadDateLayoutJSON.getDivider();
                uploadDateLayoutUploadedDateJSON = uploadDateLayoutJSON.getUploadedDate();
                uploadDateLayoutRewardsImageViewJSON = uploadDateLayoutJSON.getRewardsImageView();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= uploadDateLayoutShow ? 0x100L : 0x80L;
            }

            boolean purchaseAndUploadDatesLayoutShow = false;
            Divider purchaseAndUploadDatesLayoutDividerJSON = null;
            UploadedDate purchaseAndUploadDatesLayoutUploadedDateJSON = null;
            RewardsImageView purchaseAndUploadDatesLayoutRewardsImageViewJSON = null;
            UploadedOn purchaseAndUploadDatesLayoutUploadedOnJSON = null;
            RewardPoints purchaseAndUploadDatesLayoutRewardPointsJSON = null;
            PurchasedOn purchaseAndUploadDatesLayoutPurchasedOnJSON = null;
            PurchaseDate purchaseAndUploadDatesLayoutPurchaseDateJSON = null;
            // Reads the purchase-and-upload-dates sub-layout. Its `show` drives
            // `constraintInvoiceDates`, and its children's flags drive the unsuffixed upload
            // views, the purchase label and date, `imgRewards` and `invoiceDivider1`.
            if (purchaseAndUploadDatesLayoutJSON != null) {
                purchaseAndUploadDatesLayoutShow = purchaseAndUploadDatesLayoutJSON.getShow();
                purchaseAndUploadDatesLayoutDividerJSON = purchaseAndUploadDatesLayoutJSON.getDivider();
                purchaseAndUploadDatesLayoutUploadedDateJSON = purchaseAndUploadDatesLayoutJSON.getUploadedDate();
                purchaseAndUploadDatesLayoutRewardsImageViewJSON = purchaseAndUploadDatesLayoutJSON.getRewardsImageView();
                purchaseAndUploadDatesLayoutUploadedOnJSON = purchaseAndUploadDatesLayoutJSON.getUploadedOn();
                purchaseAndUploadDatesLayoutRewardPointsJSON = purchaseAndUploadDatesLayoutJSON.getRewardPoints();
                purchaseAndUploadDatesLayoutPurchasedOnJSON = purchaseAndUploadDatesLayoutJSON.getPurchasedOn();
                purchaseAndUploadDatesLayoutPurchaseDateJSON = purchaseAndUploadDatesLayoutJSON.getPurchaseDate();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= purchaseAndUploadDatesLayoutShow ? 0x10L : 0x8L;
            }

            boolean retailerLabelShow = false;
            if (retailerLabelJSON != null) {
                retailerLabelShow = retailerLabelJSON.getShow();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= retailerLabelShow ? 0x100000000L : 0x80000000L;
            }
            boolean invoiceIdShow = false;
            if (invoiceIdJSON != null) {
                invoiceIdShow = invoiceIdJSON.getShow();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= invoiceIdShow ? 0x40L : 0x20L;
            }
            boolean uploadedOnShow = false;
            if (uploadDateLayoutUploadedOnJSON != null) {
                uploadedOnShow = uploadDateLayoutUploadedOnJSON.getShow();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= uploadedOnShow ? 0x1000000L : 0x800000L;
            }
            boolean rewardPointsShow = false;
            if (uploadDateLayoutRewardPointsJSON != null) {
                rewardPointsShow = uploadDateLayoutRewardPointsJSON.getShow();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= rewardPointsShow ? 0x1000L : 0x800L;
            }
            // Group and header visibilities are set here. A group can be `VISIBLE` while its child
            // views are `GONE`, because each child has its own flag.
            constraintInvoiceUploadedDateVisibility = uploadDateLayoutShow ? View.VISIBLE : View.GONE;
            constraintInvoiceDatesVisibility = purchaseAndUploadDatesLayoutShow ? View.VISIBLE : View.GONE;
            // The retailer label flag controls `tvInvoiceLabel`, and the invoice id flag controls
            // `tvInvoiceNumber`.
            tvInvoiceLabelVisibility = retailerLabelShow ? View.VISIBLE : View.GONE;
            tvInvoiceNumberVisibility = invoiceIdShow ? View.VISIBLE : View.GONE;

            boolean dividerShow = false;
            if (uploadDateLayoutDividerJSON != null) {
                dividerShow = uploadDateLayoutDividerJSON.getShow();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= dividerShow ? 0x4000L : 0x2000L;
            }
            boolean uploadedDateShow = false;
            if (uploadDateLayoutUploadedDateJSON != null) {
                uploadedDateShow = uploadDateLayoutUploadedDateJSON.getShow();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= uploadedDateShow ? 0x400L : 0x200L;
            }
            boolean rewardsImageViewShow = false;
            if (uploadDateLayoutRewardsImageViewJSON != null) {
                rewardsImageViewShow = uploadDateLayoutRewardsImageViewJSON.getShow();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= rewardsImageViewShow ? 0x400000000L : 0x200000000L;
            }
            boolean divider1Show = false;
            if (purchaseAndUploadDatesLayoutDividerJSON != null) {
                divider1Show = purchaseAndUploadDatesLayoutDividerJSON.getShow();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= divider1Show ? 0x10000L : 0x8000L;
            }
            boolean uploadedDateShow1 = false;
            if (purchaseAndUploadDatesLayoutUploadedDateJSON != null) {
                uploadedDateShow1 = purchaseAndUploadDatesLayoutUploadedDateJSON.getShow();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= uploadedDateShow1 ? 0x4000000L : 0x2000000L;
            }
            boolean rewardsImageViewShow1 = false;
            if (purchaseAndUploadDatesLayoutRewardsImageViewJSON != null) {
                rewardsImageViewShow1 = purchaseAndUploadDatesLayoutRewardsImageViewJSON.getShow();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= rewardsImageViewShow1 ? 0x40000L : 0x20000L;
            }
            boolean uploadedOnShow1 = false;
            if (purchaseAndUploadDatesLayoutUploadedOnJSON != null) {
                uploadedOnShow1 = purchaseAndUploadDatesLayoutUploadedOnJSON.getShow();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= uploadedOnShow1 ? 0x10000000L : 0x8000000L;
            }
            boolean rewardPointsShow1 = false;
            if (purchaseAndUploadDatesLayoutRewardPointsJSON != null) {
                rewardPointsShow1 = purchaseAndUploadDatesLayoutRewardPointsJSON.getShow();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= rewardPointsShow1 ? 0x40000000L : 0x20000000L;
            }
            boolean purchasedOnShow = false;
            if (purchaseAndUploadDatesLayoutPurchasedOnJSON != null) {
                purchasedOnShow = purchaseAndUploadDatesLayoutPurchasedOnJSON.getShow();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= purchasedOnShow ? 0x100000L : 0x80000L;
            }
            boolean purchaseDateShow = false;
            if (purchaseAndUploadDatesLayoutPurchaseDateJSON != null) {
                purchaseDateShow = purchaseAndUploadDatesLayoutPurchaseDateJSON.getShow();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= purchaseDateShow ? 0x400000L : 0x200000L;
            }
            // Upload-date-layout flags map to the suffixed views (for example `uploadedOnShow` →
            // `tvUploadedOnLabel1`). Purchase-and-upload flags map to the unsuffixed ones (for
            // example `uploadedOnShow1` → `tvUploadedOnLabel`). The crossed numbering of the flag
            // names is deliberate mapping, not a typo.
            tvUploadedOnLabel1Visibility = uploadedOnShow ? View.VISIBLE : View.GONE;
            tvRewardPoints1Visibility = rewardPointsShow ? View.VISIBLE : View.GONE;
            invoiceDivider2Visibility = dividerShow ? View.VISIBLE : View.GONE;
            tvUploadedDate1Visibility = uploadedDateShow ? View.VISIBLE : View.GONE;
            imgRewards1Visibility = rewardsImageViewShow ? View.VISIBLE : View.GONE;
            invoiceDivider1Visibility = divider1Show ? View.VISIBLE : View.GONE;
            tvUploadedDateVisibility = uploadedDateShow1 ? View.VISIBLE : View.GONE;
            imgRewardsVisibility = rewardsImageViewShow1 ? View.VISIBLE : View.GONE;
            tvUploadedOnLabelVisibility = uploadedOnShow1 ? View.VISIBLE : View.GONE;
            tvRewardPointsVisibility = rewardPointsShow1 ? View.VISIBLE : View.GONE;
            tvPurchaseOnLabelVisibility = purchasedOnShow ? View.VISIBLE : View.GONE;
            tvPurchaseDateVisibility = purchaseDateShow ? View.VISIBLE : View.GONE;
        }
        // Views are written only when a trigger bit was set; a pass with clear flags leaves every
        // view as it was.
        if ((dirtyFlags & 0x7L) != 0) {
            this.constraintInvoiceDates.setVisibility(constraintInvoiceDatesVisibility);
            this.constraintInvoiceUploadedDate.setVisibility(constraintInvoiceUploadedDateVisibility);
            this.imgRewards.setVisibility(imgRewardsVisibility);
            this.imgRewards1.setVisibility(imgRewards1Visibility);
            this.invoiceDivider1.setVisibility(invoiceDivider1Visibility);
            this.invoiceDivider2.setVisibility(invoiceDivider2Visibility);
            this.tvAmountValue.setVisibility(tvAmountValueVisibility);
            this.tvInvoiceLabel.setVisibility(tvInvoiceLabelVisibility);
            this.tvInvoiceNumber.setVisibility(tvInvoiceNumberVisibility);
            this.tvPurchaseDate.setVisibility(tvPurchaseDateVisibility);
            this.tvPurchaseOnLabel.setVisibility(tvPurchaseOnLabelVisibility);
            // Shares the amount visibility, so the remarks description follows the progress title
            // label's `show` flag rather than a flag of its own.
            this.tvRemarksDescription.setVisibility(tvAmountValueVisibility);
            this.tvRewardPoints.setVisibility(tvRewardPointsVisibility);
            this.tvRewardPoints1.setVisibility(tvRewardPoints1Visibility);
            this.tvUploadedDate.setVisibility(tvUploadedDateVisibility);
            this.tvUploadedDate1.setVisibility(tvUploadedDate1Visibility);
            this.tvUploadedOnLabel.setVisibility(tvUploadedOnLabelVisibility);
            this.tvUploadedOnLabel1.setVisibility(tvUploadedOnLabel1Visibility);
        }
    }

}
