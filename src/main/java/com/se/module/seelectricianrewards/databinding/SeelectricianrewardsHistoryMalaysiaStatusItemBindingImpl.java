/*
 * Fills in the history status item binding: it keeps a bitmask of pending changes, observes the
 * main activity view model's jsonDynamicUI LiveData, and on each rebind walks CountryJSON,
 * UploadInvoice, HistoryScreen and HistoryCommonLayout to turn each section's show flag into
 * VISIBLE or GONE on the matching view. Setting the main view model, a LiveData change, or
 * invalidateAll each set a dirty bit and schedule a rebind. executeBindings then takes and clears
 * the mask under the lock and applies the visibilities. Only visibility is bound here; no text is
 * set.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.se.module.seelectricianrewards.BR;
import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.models.AmountLabel;
import com.se.module.seelectricianrewards.main.models.AmountLayout;
import com.se.module.seelectricianrewards.main.models.AmountValue;
import com.se.module.seelectricianrewards.main.models.CountryJSON;
import com.se.module.seelectricianrewards.main.models.Divider;
import com.se.module.seelectricianrewards.main.models.HistoryCommonLayout;
import com.se.module.seelectricianrewards.main.models.HistoryScreen;
import com.se.module.seelectricianrewards.main.models.InvoiceId;
import com.se.module.seelectricianrewards.main.models.RemarksExplanationLabel;
import com.se.module.seelectricianrewards.main.models.RemarksLabel;
import com.se.module.seelectricianrewards.main.models.RemarksLayout;
import com.se.module.seelectricianrewards.main.models.RewardPoints;
import com.se.module.seelectricianrewards.main.models.RewardsImageView;
import com.se.module.seelectricianrewards.main.models.UploadDateLayout;
import com.se.module.seelectricianrewards.main.models.UploadInvoice;
import com.se.module.seelectricianrewards.main.models.UploadedDate;
import com.se.module.seelectricianrewards.main.models.UploadedOn;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

public class SeelectricianrewardsHistoryMalaysiaStatusItemBindingImpl extends SeelectricianrewardsHistoryMalaysiaStatusItemBinding {

    /**
     * No included sub-layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no bound expressions go to fixed slots 15 to 19 of the bindings
        // array; the other mapped views fill slots 0 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraint_tv_invoice, 15);
        sViewsWithIds.put(R.id.constraint_uploaded_on1, 16);
        sViewsWithIds.put(R.id.constraint_rewards1, 17);
        sViewsWithIds.put(R.id.remarks, 18);
        sViewsWithIds.put(R.id.tv_view_more, 19);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * mapBindings walks the root's view tree into an array of 20 slots, one per mapped view, which
     * the private constructor unpacks.
     */
    public SeelectricianrewardsHistoryMalaysiaStatusItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SeelectricianrewardsHistoryMalaysiaStatusItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only one observable is watched: the
        // jsonDynamicUI LiveData at slot 0. The slot-to-field mapping is fixed. For example, slot
        // 1 becomes tvInvoiceNumber and slot 2 becomes constraintAmount, while slot 0, the
        // CardView root, is kept here as mboundView0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            );
        // Tags on the views with bound expressions are cleared once the references are held; the
        // id-only views at slots 15 to 19 are left as they are.
        this.constraintAmount.setTag(null);
        this.constraintInvoiceUploadedDate.setTag(null);
        this.constraintRemarks.setTag(null);
        this.imgRewards1.setTag(null);
        this.invoiceDivider.setTag(null);
        this.invoiceDivider1.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAmount.setTag(null);
        this.tvAmountValue.setTag(null);
        this.tvInvoiceNumber.setTag(null);
        this.tvRemarks.setTag(null);
        this.tvRemarksDescription.setTag(null);
        this.tvRewardPoints1.setTag(null);
        this.tvUploadedDate1.setTag(null);
        this.tvUploadedOnLabel1.setTag(null);
        // Stores this binding as the root view's tag.
        setRootTag(root);
        // Forces the first pass so every view's visibility is computed at least once.
        invalidateAll();
    }

    /**
     * Replaces the pending mask with 0x8 rather than ORing it in. That is enough, because
     * executeBindings does its work whenever any of 0x1, 0x4 or 0x8 is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit remains; executeBindings clears the mask at its
     * start.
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
     * Routes a variable id to its typed setter and returns false for ids this layout does not
     * declare, so the caller can tell the variable was ignored. A value of the wrong type fails
     * the cast with ClassCastException.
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
     * Only stores the reference: it sets no dirty bit and schedules no rebind, and executeBindings
     * never reads this view model.
     */
    public void setHomePageViewModel(@Nullable com.se.module.seelectricianrewards.home.viewModel.SEElectricianRewardsHomePageViewModel HomePageViewModel) {
        this.mHomePageViewModel = HomePageViewModel;
    }

    /**
     * Marks bit 0x4 and schedules a rebind. The next pass re-reads getJsonDynamicUI, so swapping
     * view models also moves the LiveData observation to the new one.
     */
    public void setMainActivityViewModel(@Nullable com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel MainActivityViewModel) {
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mainActivityViewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered observable; any other slot returns false and causes no rebind.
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
     * Only a BR._all notification, the id a LiveData change arrives with, sets bit 0x1; returning
     * true asks the base class to rebind.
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
     * Snapshots and clears the mask under the lock, then recomputes all fifteen visibilities from
     * the current jsonDynamicUI value and applies them. Changes that arrive during a pass set
     * fresh bits and lead to another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All start at 0, which equals View.VISIBLE, but each is reassigned before use, because
        // the same 0xd mask guards both computing and applying them.
        int historyCommonLayoutVisibility = 0;
        int invoiceIdVisibility = 0;
        int uploadDateLayoutVisibility = 0;
        int amountLayoutVisibility = 0;
        int remarksLayoutVisibility = 0;
        int rewardsImageViewVisibility = 0;
        int rewardPointsVisibility = 0;
        int uploadDateDividerVisibility = 0;
        int uploadedDateVisibility = 0;
        int uploadedOnVisibility = 0;
        int amountValueVisibility = 0;
        int amountLabelVisibility = 0;
        int remarksDividerVisibility = 0;
        int remarksExplanationLabelVisibility = 0;
        int remarksLabelVisibility = 0;
        SEElectricianRewardsMainActivityViewModel mainActivityViewModel = mMainActivityViewModel;

        // Mask 0xd covers bits 0x1, 0x4 and 0x8: a LiveData change, a new main view model, or
        // invalidateAll. For example, after invalidateAll the mask is 0x8, and 0x8 & 0xd is 8, so
        // the block runs.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<CountryJSON> jsonDynamicUILiveData = null;
            if (mainActivityViewModel != null) {
                jsonDynamicUILiveData = mainActivityViewModel.getJsonDynamicUI();
            }
            // Registers the current LiveData in slot 0, replacing any earlier one; with a null
            // view model the registration is cleared and no further changes arrive.
            updateLiveDataRegistration(0, jsonDynamicUILiveData);

            // Each level of the tree is read only when its parent is non-null. A null at any level
            // leaves every show flag below it false, so those views become GONE.
            CountryJSON jsonDynamicUI = null;
            if (jsonDynamicUILiveData != null) {
                jsonDynamicUI = jsonDynamicUILiveData.getValue();
            }
            UploadInvoice uploadInvoice = null;
            if (jsonDynamicUI != null) {
                uploadInvoice = jsonDynamicUI.getUploadInvoice();
            }
            HistoryScreen historyScreen = null;
            if (uploadInvoice != null) {
                historyScreen = uploadInvoice.getHistoryScreen();
            }
            HistoryCommonLayout historyCommonLayout = null;
            if (historyScreen != null) {
                historyCommonLayout = historyScreen.getHistoryCommonLayout();
            }

            InvoiceId invoiceId = null;
            UploadDateLayout uploadDateLayout = null;
            boolean historyCommonLayoutShow = false;
            AmountLayout amountLayout = null;
            RemarksLayout remarksLayout = null;
            if (historyCommonLayout != null) {
                invoiceId = historyCommonLayout.getInvoiceId();
                uploadDateLayout = historyCommonLayout.getUploadDateLayout();
                // This flag drives the CardView root, so false hides the whole item, even though
                // the child visibilities are still computed and applied.
                historyCommonLayoutShow = historyCommonLayout.getShow();
                amountLayout = historyCommonLayout.getAmountLayout();
                remarksLayout = historyCommonLayout.getRemarksLayout();
            }
            dirtyFlags |= historyCommonLayoutShow ? 0x800L : 0x400L;

            boolean invoiceIdShow = false;
            if (invoiceId != null) {
                invoiceIdShow = invoiceId.getShow();
            }
            dirtyFlags |= invoiceIdShow ? 0x200000000L : 0x100000000L;

            RewardsImageView rewardsImageView = null;
            boolean uploadDateLayoutShow = false;
            RewardPoints rewardPoints = null;
            Divider uploadDateDivider = null;
            UploadedDate uploadedDate = null;
            UploadedOn uploadedOn = null;
            if (uploadDateLayout != null) {
                rewardsImageView = uploadDateLayout.getRewardsImageView();
                uploadDateLayoutShow = uploadDateLayout.getShow();
                rewardPoints = uploadDateLayout.getRewardPoints();
                uploadDateDivider = uploadDateLayout.getDivider();
                uploadedDate = uploadDateLayout.getUploadedDate();
                uploadedOn = uploadDateLayout.getUploadedOn();
            }
            dirtyFlags |= uploadDateLayoutShow ? 0x20000000L : 0x10000000L;

            // A true show flag maps to VISIBLE, and a false or missing one maps to GONE, which
            // removes the view from layout instead of leaving a gap.
            historyCommonLayoutVisibility = historyCommonLayoutShow ? View.VISIBLE : View.GONE;

            AmountValue amountValue = null;
            boolean amountLayoutShow = false;
            AmountLabel amountLabel = null;
            if (amountLayout != null) {
                amountValue = amountLayout.getAmountValue();
                amountLayoutShow = amountLayout.getShow();
                amountLabel = amountLayout.getAmountLabel();
            }
            dirtyFlags |= amountLayoutShow ? 0x800000L : 0x400000L;

            boolean remarksLayoutShow = false;
            Divider remarksDivider = null;
            RemarksExplanationLabel remarksExplanationLabel = null;
            RemarksLabel remarksLabel = null;
            if (remarksLayout != null) {
                remarksLayoutShow = remarksLayout.getShow();
                remarksDivider = remarksLayout.getDivider();
                remarksExplanationLabel = remarksLayout.getRemarksExplanationLabel();
                remarksLabel = remarksLayout.getRemarksLabel();
            }
            dirtyFlags |= remarksLayoutShow ? 0x2000L : 0x1000L;

            invoiceIdVisibility = invoiceIdShow ? View.VISIBLE : View.GONE;
            uploadDateLayoutVisibility = uploadDateLayoutShow ? View.VISIBLE : View.GONE;
            amountLayoutVisibility = amountLayoutShow ? View.VISIBLE : View.GONE;
            remarksLayoutVisibility = remarksLayoutShow ? View.VISIBLE : View.GONE;

            // Leaf flags are read independently of their section's flag, so each view's visibility
            // setting depends only on its own show value.
            boolean rewardsImageViewShow = false;
            if (rewardsImageView != null) {
                rewardsImageViewShow = rewardsImageView.getShow();
            }
            dirtyFlags |= rewardsImageViewShow ? 0x20L : 0x10L;

            boolean rewardPointsShow = false;
            if (rewardPoints != null) {
                rewardPointsShow = rewardPoints.getShow();
            }
            dirtyFlags |= rewardPointsShow ? 0x80000000L : 0x40000000L;

            boolean uploadDateDividerShow = false;
            if (uploadDateDivider != null) {
                uploadDateDividerShow = uploadDateDivider.getShow();
            }
            dirtyFlags |= uploadDateDividerShow ? 0x80L : 0x40L;

            boolean uploadedDateShow = false;
            if (uploadedDate != null) {
                uploadedDateShow = uploadedDate.getShow();
            }
            dirtyFlags |= uploadedDateShow ? 0x8000L : 0x4000L;

            boolean uploadedOnShow = false;
            if (uploadedOn != null) {
                uploadedOnShow = uploadedOn.getShow();
            }
            dirtyFlags |= uploadedOnShow ? 0x200L : 0x100L;

            boolean amountValueShow = false;
            if (amountValue != null) {
                amountValueShow = amountValue.getShow();
            }
            dirtyFlags |= amountValueShow ? 0x20000L : 0x10000L;

            boolean amountLabelShow = false;
            if (amountLabel != null) {
                amountLabelShow = amountLabel.getShow();
            }
            dirtyFlags |= amountLabelShow ? 0x200000L : 0x100000L;

            boolean remarksDividerShow = false;
            if (remarksDivider != null) {
                remarksDividerShow = remarksDivider.getShow();
            }
            dirtyFlags |= remarksDividerShow ? 0x80000L : 0x40000L;

            boolean remarksExplanationLabelShow = false;
            if (remarksExplanationLabel != null) {
                remarksExplanationLabelShow = remarksExplanationLabel.getShow();
            }
            dirtyFlags |= remarksExplanationLabelShow ? 0x2000000L : 0x1000000L;

            boolean remarksLabelShow = false;
            if (remarksLabel != null) {
                remarksLabelShow = remarksLabel.getShow();
            }
            dirtyFlags |= remarksLabelShow ? 0x8000000L : 0x4000000L;

            rewardsImageViewVisibility = rewardsImageViewShow ? View.VISIBLE : View.GONE;
            rewardPointsVisibility = rewardPointsShow ? View.VISIBLE : View.GONE;
            uploadDateDividerVisibility = uploadDateDividerShow ? View.VISIBLE : View.GONE;
            uploadedDateVisibility = uploadedDateShow ? View.VISIBLE : View.GONE;
            uploadedOnVisibility = uploadedOnShow ? View.VISIBLE : View.GONE;
            amountValueVisibility = amountValueShow ? View.VISIBLE : View.GONE;
            amountLabelVisibility = amountLabelShow ? View.VISIBLE : View.GONE;
            remarksDividerVisibility = remarksDividerShow ? View.VISIBLE : View.GONE;
            remarksExplanationLabelVisibility = remarksExplanationLabelShow ? View.VISIBLE : View.GONE;
            remarksLabelVisibility = remarksLabelShow ? View.VISIBLE : View.GONE;
        }
        // Guarded by the same mask as the computation, so views are only touched once fresh values
        // exist.
        if ((dirtyFlags & 0xdL) != 0) {
            // Pairs each view with its model entry; for example, constraintAmount takes
            // AmountLayout's flag and tvAmount takes AmountLabel's. The id-only views at slots 15
            // to 19 are never changed here.
            this.constraintAmount.setVisibility(amountLayoutVisibility);
            this.constraintInvoiceUploadedDate.setVisibility(uploadDateLayoutVisibility);
            this.constraintRemarks.setVisibility(remarksLayoutVisibility);
            this.imgRewards1.setVisibility(rewardsImageViewVisibility);
            this.invoiceDivider.setVisibility(uploadDateDividerVisibility);
            this.invoiceDivider1.setVisibility(remarksDividerVisibility);
            this.mboundView0.setVisibility(historyCommonLayoutVisibility);
            this.tvAmount.setVisibility(amountLabelVisibility);
            this.tvAmountValue.setVisibility(amountValueVisibility);
            this.tvInvoiceNumber.setVisibility(invoiceIdVisibility);
            this.tvRemarks.setVisibility(remarksLabelVisibility);
            this.tvRemarksDescription.setVisibility(remarksExplanationLabelVisibility);
            this.tvRewardPoints1.setVisibility(rewardPointsVisibility);
            this.tvUploadedDate1.setVisibility(uploadedDateVisibility);
            this.tvUploadedOnLabel1.setVisibility(uploadedOnVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
