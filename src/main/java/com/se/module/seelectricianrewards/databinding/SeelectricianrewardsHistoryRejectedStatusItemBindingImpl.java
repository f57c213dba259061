/*
 * Binds one card in the rewards history list for an invoice whose status is rejected. The card's
 * layout is driven by a LiveData of CountryJSON that the activity view model exposes.
 * setMainActivityViewModel and changes to that LiveData each set a bit in mDirtyFlags under a lock
 * and ask for a rebind. executeBindings then takes and clears those bits and re-registers the
 * LiveData observer. It walks the nested configuration objects and turns each section's boolean
 * show flag into VISIBLE or GONE on the matching view, and it sets two views' text from configured
 * image strings. A null view model, null LiveData value or missing config section leaves every
 * dependent show flag false, so those views end up GONE.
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
import com.se.module.seelectricianrewards.main.models.ProgressTitleLabel;
import com.se.module.seelectricianrewards.main.models.PurchaseAndUploadDatesLayout;
import com.se.module.seelectricianrewards.main.models.PurchaseDate;
import com.se.module.seelectricianrewards.main.models.PurchasedOn;
import com.se.module.seelectricianrewards.main.models.RejectedLayout;
import com.se.module.seelectricianrewards.main.models.RemarksExplanationLabel;
import com.se.module.seelectricianrewards.main.models.RemarksLabel;
import com.se.module.seelectricianrewards.main.models.RemarksLayout;
import com.se.module.seelectricianrewards.main.models.RetailerLabel;
import com.se.module.seelectricianrewards.main.models.RewardPoints;
import com.se.module.seelectricianrewards.main.models.RewardsImageView;
import com.se.module.seelectricianrewards.main.models.UploadDateLayout;
import com.se.module.seelectricianrewards.main.models.UploadInvoice;
import com.se.module.seelectricianrewards.main.models.UploadedDate;
import com.se.module.seelectricianrewards.main.models.UploadedOn;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

/**
 * Keeps the root CardView in its own field, since that view is not among the views handed to the
 * superclass constructor. All other view references live in the superclass. The only bindable
 * variable is the main activity view model.
 */
public class SeelectricianrewardsHistoryRejectedStatusItemBindingImpl extends SeelectricianrewardsHistoryRejectedStatusItemBinding  {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no included
     * bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots in the bindings array for views that have an ID but no binding
     * expression. Views with expressions take the lower slots 0 to 21 and are found by their tags
     * instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 22 to 31 go to the ID-only views. For example, constraint_amount is placed in slot
        // 28 and tv_view_more in slot 31, the highest slot. The private constructor reads these
        // views back by the same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_tv_invoice, 22);
        sViewsWithIds.put(R.id.constraint_purchased_on, 23);
        sViewsWithIds.put(R.id.constraint_uploaded_on, 24);
        sViewsWithIds.put(R.id.constraint_rewards, 25);
        sViewsWithIds.put(R.id.constraint_uploaded_on1, 26);
        sViewsWithIds.put(R.id.constraint_rewards1, 27);
        sViewsWithIds.put(R.id.constraint_amount, 28);
        sViewsWithIds.put(R.id.invoice_divider4, 29);
        sViewsWithIds.put(R.id.tv_amount, 30);
        sViewsWithIds.put(R.id.tv_view_more, 31);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * Entry point for inflation. mapBindings walks the root's view tree and fills an array of 32
     * entries, enough for slots 0 through 31. That array is then handed to the private
     * constructor.
     */
    public SeelectricianrewardsHistoryRejectedStatusItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observable local fields. There is exactly one, the
     * jsonDynamicUI LiveData at local field id 0, which onFieldChange and
     * updateLiveDataRegistration both refer to.
     */
    private SeelectricianrewardsHistoryRejectedStatusItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads a fixed slot, and that slot must agree with the index mapBindings
        // assigned. Examples are slot 28 from sViewsWithIds for the first argument and slots 1 and
        // 2 for the two AppCompatTextViews. Changing the layout or the ID table without updating
        // these indices would hand the wrong view, or a wrong type, to the superclass.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[31]
            );
        // Clears the tags that mapBindings used to locate views with binding expressions, so after
        // construction they carry no tag of their own.
        this.constraintInvoiceDates.setTag(null);
        this.constraintInvoiceUploadedDate.setTag(null);
        this.constraintRemarks.setTag(null);
        this.imgRewards.setTag(null);
        this.imgRewards1.setTag(null);
        this.invoiceDivider1.setTag(null);
        this.invoiceDivider2.setTag(null);
        this.invoiceDivider3.setTag(null);
        // Slot 0 is the root card; like the other tagged views its tag is cleared right after it
        // is fetched.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAmountValue.setTag(null);
        this.tvInvoiceLabel.setTag(null);
        this.tvInvoiceNumber.setTag(null);
        this.tvPurchaseDate.setTag(null);
        this.tvPurchaseOnLabel.setTag(null);
        this.tvRemarks.setTag(null);
        this.tvRemarksDescription.setTag(null);
        this.tvRewardPoints.setTag(null);
        this.tvRewardPoints1.setTag(null);
        this.tvUploadedDate.setTag(null);
        this.tvUploadedDate1.setTag(null);
        this.tvUploadedOnLabel.setTag(null);
        this.tvUploadedOnLabel1.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views get their initial
        // visibility even before a view model is set.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 rather than OR-ing, which is bit 2 in the flag map. That bit
     * alone is enough to pass the 0x7 checks in executeBindings, so a full re-read happens without
     * marking the view model or LiveData as changed.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class happens while holding the lock on
        // this, so a flag set here cannot be lost against the take-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true whenever any dirty bit is still set, which is from a change until the next
     * executeBindings clears the flags.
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
     * Generic setter keyed by BR id. Only BR.mainActivityViewModel is accepted; the cast assumes
     * the caller passes that view model type or null. Any other id returns false and changes
     * nothing.
     */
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
     * Stores the reference even when it is null and sets bit 0x2. With null, the next pass finds
     * no LiveData, unregisters the old observer and hides every configured view.
     */
    @Override
    public void setMainActivityViewModel(@Nullable com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding's own properties know that the view model variable
        // changed.
        notifyPropertyChanged(BR.mainActivityViewModel);
        // Schedules executeBindings instead of running it now, so several setter calls before the
        // next frame collapse into one pass.
        super.requestRebind();
    }

    /**
     * Called when an observed field reports a change. Local field 0 is the LiveData registered in
     * executeBindings, and any other id returns false, which means no rebind is requested.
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
     * A change to the LiveData's value is reported with fieldId BR._all. In that case bit 0x1 is
     * set and true is returned, which asks for a rebind. Any other field id is ignored.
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
     * Runs one binding pass. It reads the dirty bits, then resolves the configuration tree from
     * the view model down to each leaf's show flag, then applies the results to the views. All
     * view writes happen in the second block, after every value has been computed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take-and-clear under the lock. A change that arrives while this pass runs sets fresh
        // bits, which causes another pass rather than being wiped out by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass works from a single view model even if the
        // setter runs again meanwhile.
        SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        // Every object reference starts null, every show flag false and every visibility 0. These
        // defaults never reach the views, because the same 0x7 condition guards both the
        // computation and the view updates.
        LiveData<CountryJSON> mainActivityViewModelJsonDynamicUI = null;
        CountryJSON mainActivityViewModelJsonDynamicUIGetValue = null;
        Home home = null;
        UploadInvoice uploadinvoice = null;
        Invoices invoices = null;
        HistoryScreen historyscreen = null;
        ProgressTitleLabel progresstitlelabel = null;
        RejectedLayout rejectedlayout = null;
        UploadDateLayout uploadDateLayout = null;
        RetailerLabel retailerlabel = null;
        InvoiceId invoiceid = null;
        PurchaseAndUploadDatesLayout purchase = null;
        RemarksLayout remarkslayout = null;
        UploadedDate uploadlayoutUploadedDate = null;
        RewardPoints uploadlayoutRewardPoints = null;
        UploadedOn uploadlayoutUploadedOn = null;
        RewardsImageView uploadlayoutRewardsImageView = null;
        Divider uploadlayoutDivider = null;
        Divider purchaseDivider = null;
        PurchaseDate purchasePurchaseDate = null;
        UploadedOn purchaseUploadedOn = null;
        RewardPoints purchaseRewardPoints = null;
        UploadedDate purchaseUploadedDate = null;
        PurchasedOn purchasePurchasedOn = null;
        RewardsImageView purchaseRewardsImageView = null;
        RemarksLabel remarksRemarksLabel = null;
        Divider remarksDivider = null;
        RemarksExplanationLabel remarksRemarksExplanationLabel = null;
        boolean progresstitlelabelShow = false;
        boolean uploadDateLayoutShow = false;
        boolean retailerlabelShow = false;
        boolean invoiceidShow = false;
        boolean purchaseShow = false;
        boolean remarkslayoutShow = false;
        boolean uploadlayoutUploadedDateShow = false;
        boolean uploadlayoutRewardPointsShow = false;
        boolean uploadlayoutUploadedOnShow = false;
        boolean uploadlayoutRewardsImageViewShow = false;
        boolean uploadlayoutDividerShow = false;
        boolean purchaseDividerShow = false;
        boolean purchasePurchaseDateShow = false;
        boolean purchaseUploadedOnShow = false;
        boolean purchaseRewardPointsShow = false;
        boolean purchaseUploadedDateShow = false;
        boolean purchasePurchasedOnShow = false;
        boolean purchaseRewardsImageViewShow = false;
        boolean remarksRemarksLabelShow = false;
        boolean remarksDividerShow = false;
        boolean remarksRemarksExplanationLabelShow = false;
        java.lang.String uploadlayoutRewardsImageViewImage = null;
        java.lang.String purchaseRewardsImageViewImage = null;
        int progresstitlelabelVisibility = 0;
        int uploadDateLayoutVisibility = 0;
        int retailerlabelVisibility = 0;
        int invoiceidVisibility = 0;
        int purchaseVisibility = 0;
        int remarkslayoutVisibility = 0;
        int uploadlayoutUploadedDateVisibility = 0;
        int uploadlayoutRewardPointsVisibility = 0;
        int uploadlayoutUploadedOnVisibility = 0;
        int uploadlayoutRewardsImageViewVisibility = 0;
        int uploadlayoutDividerVisibility = 0;
        int purchaseDividerVisibility = 0;
        int purchasePurchaseDateVisibility = 0;
        int purchaseUploadedOnVisibility = 0;
        int purchaseRewardPointsVisibility = 0;
        int purchaseUploadedDateVisibility = 0;
        int purchasePurchasedOnVisibility = 0;
        int purchaseRewardsImageViewVisibility = 0;
        int remarksRemarksLabelVisibility = 0;
        int remarksDividerVisibility = 0;
        int remarksRemarksExplanationLabelVisibility = 0;

        // Mask 0x7 covers bits 0 to 2: LiveData changed, view model replaced, or invalidateAll.
        // For example, after invalidateAll the flags are 0x4, and 0x4 & 0x7 = 4, so the block
        // runs.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.jsonDynamicUI
                    mainActivityViewModelJsonDynamicUI = mainActivityViewModel.getJsonDynamicUI();
                }
                // Points the observer at local field 0 to the current LiveData, or removes it when
                // the view model or its LiveData is null. A replaced view model therefore stops
                // triggering rebinds and the new one starts.
                updateLiveDataRegistration(0, mainActivityViewModelJsonDynamicUI);

                if (mainActivityViewModelJsonDynamicUI != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue()
                    mainActivityViewModelJsonDynamicUIGetValue = mainActivityViewModelJsonDynamicUI.getValue();
                }


                // Each level is read only when its parent is non-null. A missing level leaves
                // everything below it null and its show flags false.
                if (mainActivityViewModelJsonDynamicUIGetValue != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome()
                    home = mainActivityViewModelJsonDynamicUIGetValue.getHome();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice()
                    uploadinvoice = mainActivityViewModelJsonDynamicUIGetValue.getUploadInvoice();
                }


                // The home to invoices to progress title label branch controls only tvAmountValue.
                // Everything else comes from the upload invoice to history screen to rejected
                // layout branch below.
                if (home != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices()
                    invoices = home.getInvoices();
                }
                if (uploadinvoice != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getHistoryScreen()
                    historyscreen = uploadinvoice.getHistoryScreen();
                }


                if (invoices != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getProgressTitleLabel()
                    progresstitlelabel = invoices.getProgressTitleLabel();
                }
                if (historyscreen != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getHistoryScreen().getRejectedLayout()
                    rejectedlayout = historyscreen.getRejectedLayout();
                }


                if (progresstitlelabel != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getHome().getInvoices().getProgressTitleLabel().getShow()
                    progresstitlelabelShow = progresstitlelabel.getShow();
                }
            // Each show flag records one of a pair of adjacent bits in the local copy of the
            // flags, the higher bit for true and the lower for false. For example, 0x40000 is set
            // when progresstitlelabelShow is true and 0x20000 when it is false. These bits are
            // never written back to mDirtyFlags.
            if((dirtyFlags & 0x7L) != 0) {
                if(progresstitlelabelShow) {
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // The rejected layout has five sections. Each section is read here so that its own
                // show flag and children can be resolved independently below.
                if (rejectedlayout != null) {
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getHistoryScreen().getRejectedLayout().getUploadDateLayout()
                    uploadDateLayout = rejectedlayout.getUploadDateLayout();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getHistoryScreen().getRejectedLayout().getRetailerLabel()
                    retailerlabel = rejectedlayout.getRetailerLabel();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getHistoryScreen().getRejectedLayout().getInvoiceId()
                    invoiceid = rejectedlayout.getInvoiceId();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getHistoryScreen().getRejectedLayout().getPurchaseAndUploadDatesLayout()
                    purchase = rejectedlayout.getPurchaseAndUploadDatesLayout();
                    // read mainActivityViewModel.jsonDynamicUI.getValue().getUploadInvoice().getHistoryScreen().getRejectedLayout().getRemarksLayout()
                    remarkslayout = rejectedlayout.getRemarksLayout();
                }


                // read progresstitlelabel.show ? View.VISIBLE : View.GONE
                progresstitlelabelVisibility = ((progresstitlelabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // The upload date section has a show flag for its container plus five child objects.
            // Each child's visibility depends only on its own show flag. For example, a false
            // container flag hides constraintInvoiceUploadedDate even when the children inside it
            // are set to VISIBLE.
            if (uploadDateLayout != null) {
                // read rejectedLayout.getUploadDateLayout().getShow()
                uploadDateLayoutShow = uploadDateLayout.getShow();
                // read rejectedLayout.getUploadDateLayout().getUploadedDate()
                uploadlayoutUploadedDate = uploadDateLayout.getUploadedDate();
                // read rejectedLayout.getUploadDateLayout().getRewardPoints()
                uploadlayoutRewardPoints = uploadDateLayout.getRewardPoints();
                // read rejectedLayout.getUploadDateLayout().getUploadedOn()
                uploadlayoutUploadedOn = uploadDateLayout.getUploadedOn();
                // read rejectedLayout.getUploadDateLayout().getRewardsImageView()
                uploadlayoutRewardsImageView = uploadDateLayout.getRewardsImageView();
                // read rejectedLayout.getUploadDateLayout().getDivider()
                uploadlayoutDivider = uploadDateLayout.getDivider();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(uploadDateLayoutShow) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
            // The retailer label's show flag controls tvInvoiceLabel.
            if (retailerlabel != null) {
                // read rejectedLayout.getRetailerLabel().getShow()
                retailerlabelShow = retailerlabel.getShow();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(retailerlabelShow) {
                        dirtyFlags |= 0x10000000000L;
                } else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
            // The invoice id's show flag controls tvInvoiceNumber.
            if (invoiceid != null) {
                // read rejectedLayout.getInvoiceId().getShow()
                invoiceidShow = invoiceid.getShow();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(invoiceidShow) {
                        dirtyFlags |= 0x1000000L;
                } else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // The purchase-and-upload-dates section holds its container flag plus seven children.
            // It feeds constraintInvoiceDates and the views without the 1 suffix.
            if (purchase != null) {
                // read rejectedLayout.getPurchaseAndUploadDatesLayout().getDivider()
                purchaseDivider = purchase.getDivider();
                // read rejectedLayout.getPurchaseAndUploadDatesLayout().getShow()
                purchaseShow = purchase.getShow();
                // read rejectedLayout.getPurchaseAndUploadDatesLayout().getPurchaseDate()
                purchasePurchaseDate = purchase.getPurchaseDate();
                // read rejectedLayout.getPurchaseAndUploadDatesLayout().getUploadedOn()
                purchaseUploadedOn = purchase.getUploadedOn();
                // read rejectedLayout.getPurchaseAndUploadDatesLayout().getRewardPoints()
                purchaseRewardPoints = purchase.getRewardPoints();
                // read rejectedLayout.getPurchaseAndUploadDatesLayout().getUploadedDate()
                purchaseUploadedDate = purchase.getUploadedDate();
                // read rejectedLayout.getPurchaseAndUploadDatesLayout().getPurchasedOn()
                purchasePurchasedOn = purchase.getPurchasedOn();
                // read rejectedLayout.getPurchaseAndUploadDatesLayout().getRewardsImageView()
                purchaseRewardsImageView = purchase.getRewardsImageView();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(purchaseShow) {
                        dirtyFlags |= 0x40000000L;
                } else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            // The remarks section holds its container flag plus three children. It controls
            // constraintRemarks, the remarks text views and invoiceDivider3.
            if (remarkslayout != null) {
                // read rejectedLayout.getRemarksLayout().getRemarksLabel()
                remarksRemarksLabel = remarkslayout.getRemarksLabel();
                // read rejectedLayout.getRemarksLayout().getDivider()
                remarksDivider = remarkslayout.getDivider();
                // read rejectedLayout.getRemarksLayout().getShow()
                remarkslayoutShow = remarkslayout.getShow();
                // read rejectedLayout.getRemarksLayout().getRemarksExplanationLabel()
                remarksRemarksExplanationLabel = remarkslayout.getRemarksExplanationLabel();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(remarkslayoutShow) {
                        dirtyFlags |= 0x10000000L;
                } else {
                        dirtyFlags |= 0x8000000L;
                }
            }


                // Container visibilities are final here. A true flag gives VISIBLE, while false or
                // a missing section gives GONE, which removes the view from the layout and leaves
                // no empty space.
                uploadDateLayoutVisibility = ((uploadDateLayoutShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                retailerlabelVisibility = ((retailerlabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                invoiceidVisibility = ((invoiceidShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                purchaseVisibility = ((purchaseShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                remarkslayoutVisibility = ((remarkslayoutShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Leaf flags of the upload date section. The same null guard applies, so a missing
            // child means false and its view becomes GONE.
            if (uploadlayoutUploadedDate != null) {
                uploadlayoutUploadedDateShow = uploadlayoutUploadedDate.getShow();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(uploadlayoutUploadedDateShow) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            if (uploadlayoutRewardPoints != null) {
                uploadlayoutRewardPointsShow = uploadlayoutRewardPoints.getShow();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(uploadlayoutRewardPointsShow) {
                        dirtyFlags |= 0x100000000L;
                } else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            if (uploadlayoutUploadedOn != null) {
                uploadlayoutUploadedOnShow = uploadlayoutUploadedOn.getShow();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(uploadlayoutUploadedOnShow) {
                        dirtyFlags |= 0x100000000000L;
                } else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
            // This child also supplies a string, which is later set as the text of imgRewards1. It
            // stays null when the child is missing.
            if (uploadlayoutRewardsImageView != null) {
                uploadlayoutRewardsImageViewImage = uploadlayoutRewardsImageView.getImage();
                uploadlayoutRewardsImageViewShow = uploadlayoutRewardsImageView.getShow();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(uploadlayoutRewardsImageViewShow) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if (uploadlayoutDivider != null) {
                uploadlayoutDividerShow = uploadlayoutDivider.getShow();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(uploadlayoutDividerShow) {
                        dirtyFlags |= 0x4000000L;
                } else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // Leaf flags of the purchase section start here, mirroring the upload date section's
            // children but feeding the views without the 1 suffix.
            if (purchaseDivider != null) {
                purchaseDividerShow = purchaseDivider.getShow();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(purchaseDividerShow) {
                        dirtyFlags |= 0x4000000000L;
                } else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            if (purchasePurchaseDate != null) {
                purchasePurchaseDateShow = purchasePurchaseDate.getShow();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(purchasePurchaseDateShow) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            if (purchaseUploadedOn != null) {
                purchaseUploadedOnShow = purchaseUploadedOn.getShow();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(purchaseUploadedOnShow) {
                        dirtyFlags |= 0x400000L;
                } else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if (purchaseRewardPoints != null) {
                purchaseRewardPointsShow = purchaseRewardPoints.getShow();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(purchaseRewardPointsShow) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            if (purchaseUploadedDate != null) {
                purchaseUploadedDateShow = purchaseUploadedDate.getShow();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(purchaseUploadedDateShow) {
                        dirtyFlags |= 0x100000L;
                } else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if (purchasePurchasedOn != null) {
                purchasePurchasedOnShow = purchasePurchasedOn.getShow();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(purchasePurchasedOnShow) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            // The purchase section's image string is later set as the text of imgRewards.
            if (purchaseRewardsImageView != null) {
                purchaseRewardsImageViewShow = purchaseRewardsImageView.getShow();
                purchaseRewardsImageViewImage = purchaseRewardsImageView.getImage();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(purchaseRewardsImageViewShow) {
                        dirtyFlags |= 0x40000000000L;
                } else {
                        dirtyFlags |= 0x20000000000L;
                }
            }
            // Leaf flags of the remarks section.
            if (remarksRemarksLabel != null) {
                remarksRemarksLabelShow = remarksRemarksLabel.getShow();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(remarksRemarksLabelShow) {
                        dirtyFlags |= 0x400000000L;
                } else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            if (remarksDivider != null) {
                remarksDividerShow = remarksDivider.getShow();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(remarksDividerShow) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if (remarksRemarksExplanationLabel != null) {
                remarksRemarksExplanationLabelShow = remarksRemarksExplanationLabel.getShow();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(remarksRemarksExplanationLabelShow) {
                        dirtyFlags |= 0x1000000000L;
                } else {
                        dirtyFlags |= 0x800000000L;
                }
            }


                // All leaf visibilities use the same true-to-VISIBLE, otherwise-GONE rule as the
                // containers above.
                uploadlayoutUploadedDateVisibility = ((uploadlayoutUploadedDateShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                uploadlayoutRewardPointsVisibility = ((uploadlayoutRewardPointsShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                uploadlayoutUploadedOnVisibility = ((uploadlayoutUploadedOnShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                uploadlayoutRewardsImageViewVisibility = ((uploadlayoutRewardsImageViewShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                uploadlayoutDividerVisibility = ((uploadlayoutDividerShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                purchaseDividerVisibility = ((purchaseDividerShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                purchasePurchaseDateVisibility = ((purchasePurchaseDateShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                purchaseUploadedOnVisibility = ((purchaseUploadedOnShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                purchaseRewardPointsVisibility = ((purchaseRewardPointsShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                purchaseUploadedDateVisibility = ((purchaseUploadedDateShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                purchasePurchasedOnVisibility = ((purchasePurchasedOnShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                purchaseRewardsImageViewVisibility = ((purchaseRewardsImageViewShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                remarksRemarksLabelVisibility = ((remarksRemarksLabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                remarksDividerVisibility = ((remarksDividerShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                remarksRemarksExplanationLabelVisibility = ((remarksRemarksExplanationLabelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // batch finished
        }

        // Same mask as the computation block, so the views are only written after their values
        // have been freshly computed in this pass.
        if ((dirtyFlags & 0x7L) != 0) {
                    this.constraintInvoiceDates.setVisibility(purchaseVisibility);
                    this.constraintInvoiceUploadedDate.setVisibility(uploadDateLayoutVisibility);
                    this.constraintRemarks.setVisibility(remarkslayoutVisibility);
                    // The configured image string is applied as text. When the section or child is
                    // missing, null is passed. TextViewBindingAdapter.setText leaves the view
                    // alone when the new text equals the current one.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgRewards, purchaseRewardsImageViewImage);
                    this.imgRewards.setVisibility(purchaseRewardsImageViewVisibility);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgRewards1, uploadlayoutRewardsImageViewImage);
                    this.imgRewards1.setVisibility(uploadlayoutRewardsImageViewVisibility);
                    this.invoiceDivider1.setVisibility(purchaseDividerVisibility);
                    this.invoiceDivider2.setVisibility(uploadlayoutDividerVisibility);
                    this.invoiceDivider3.setVisibility(remarksDividerVisibility);
                    // tvAmountValue follows the home invoices progress title label, not the
                    // rejected layout. Hiding it requires changing that other branch of the
                    // configuration.
                    this.tvAmountValue.setVisibility(progresstitlelabelVisibility);
                    this.tvInvoiceLabel.setVisibility(retailerlabelVisibility);
                    // The invoice number view depends only on the invoice id's show flag. Its text
                    // is never set in this binding.
                    this.tvInvoiceNumber.setVisibility(invoiceidVisibility);
                    this.tvPurchaseDate.setVisibility(purchasePurchaseDateVisibility);
                    this.tvPurchaseOnLabel.setVisibility(purchasePurchasedOnVisibility);
                    this.tvRemarks.setVisibility(remarksRemarksLabelVisibility);
                    this.tvRemarksDescription.setVisibility(remarksRemarksExplanationLabelVisibility);
                    this.tvRewardPoints.setVisibility(purchaseRewardPointsVisibility);
                    this.tvRewardPoints1.setVisibility(uploadlayoutRewardPointsVisibility);
                    this.tvUploadedDate.setVisibility(purchaseUploadedDateVisibility);
                    this.tvUploadedDate1.setVisibility(uploadlayoutUploadedDateVisibility);
                    this.tvUploadedOnLabel.setVisibility(purchaseUploadedOnVisibility);
                    this.tvUploadedOnLabel1.setVisibility(uploadlayoutUploadedOnVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainActivityViewModel.jsonDynamicUI
        flag 1 (0x2L): mainActivityViewModel
        flag 2 (0x4L): null
     */
}
