/*
 * Declares typed handles for the id-bearing views of one pending-status item layout, a bindable
 * slot for the main activity view model, and static factories that inflate or bind that layout.
 * The fields are plain references to the item's containers, labels, values and four divider views,
 * fixed once at construction. Callers get an instance from inflate or bind and then set the view
 * model through the abstract setter, which the concrete subclass implements.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

/**
 * Abstract because the concrete subclass supplies the setter and the binding logic, so instances
 * come from inflate or bind rather than direct construction.
 */
public abstract class SeelectricianrewardsHistoryPendingStatusItemBinding extends ViewDataBinding {
    /**
     * Ten ConstraintLayout containers follow; each is a final reference set once in the
     * constructor and marked non-null for this layout.
     */
    @NonNull
    public final ConstraintLayout constraintAmount;

    @NonNull
    public final ConstraintLayout constraintInvoiceDates;

    @NonNull
    public final ConstraintLayout constraintInvoiceUploadedDate;

    @NonNull
    public final ConstraintLayout constraintPurchasedOn;

    @NonNull
    public final ConstraintLayout constraintRemarks;

    @NonNull
    public final ConstraintLayout constraintRewards;

    @NonNull
    public final ConstraintLayout constraintRewards1;

    @NonNull
    public final ConstraintLayout constraintTvInvoice;

    @NonNull
    public final ConstraintLayout constraintUploadedOn;

    @NonNull
    public final ConstraintLayout constraintUploadedOn1;

    /**
     * imgRewards and imgRewards1 are TextView instances despite their names, so text APIs, not
     * image APIs, apply to them.
     */
    @NonNull
    public final TextView imgRewards;

    @NonNull
    public final TextView imgRewards1;

    /**
     * The four divider fields are typed as plain View, so only generic View methods such as
     * setVisibility are available on them without a cast.
     */
    @NonNull
    public final View invoiceDivider1;

    @NonNull
    public final View invoiceDivider2;

    @NonNull
    public final View invoiceDivider3;

    @NonNull
    public final View invoiceDivider4;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvAmountValue;

    /**
     * tvInvoiceLabel and tvInvoiceNumber are declared as AppCompatTextView, unlike the other text
     * fields, which are declared as TextView.
     */
    @NonNull
    public final AppCompatTextView tvInvoiceLabel;

    @NonNull
    public final AppCompatTextView tvInvoiceNumber;

    @NonNull
    public final TextView tvPurchaseDate;

    @NonNull
    public final TextView tvPurchaseOnLabel;

    @NonNull
    public final TextView tvRemarks;

    @NonNull
    public final TextView tvRemarksDescription;

    /**
     * Each field ending in 1 is a separate view from its unsuffixed counterpart; updating one does
     * not touch the other.
     */
    @NonNull
    public final TextView tvRewardPoints;

    @NonNull
    public final TextView tvRewardPoints1;

    @NonNull
    public final TextView tvUploadedDate;

    @NonNull
    public final TextView tvUploadedDate1;

    @NonNull
    public final TextView tvUploadedOnLabel;

    @NonNull
    public final TextView tvUploadedOnLabel1;

    @NonNull
    public final TextView tvViewMore;

    /**
     * Only the subclass setter writes this field; the getter returns the last value set, which may
     * be null.
     */
    @Bindable
    protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

    /**
     * Parameter order must match the subclass's call exactly: many arguments share the TextView or
     * ConstraintLayout type, so a reordering would compile and silently swap views.
     */
    protected SeelectricianrewardsHistoryPendingStatusItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout constraintAmount,
            ConstraintLayout constraintInvoiceDates, ConstraintLayout constraintInvoiceUploadedDate,
            ConstraintLayout constraintPurchasedOn, ConstraintLayout constraintRemarks,
            ConstraintLayout constraintRewards, ConstraintLayout constraintRewards1,
            ConstraintLayout constraintTvInvoice, ConstraintLayout constraintUploadedOn,
            ConstraintLayout constraintUploadedOn1, TextView imgRewards, TextView imgRewards1,
            View invoiceDivider1, View invoiceDivider2, View invoiceDivider3,
            View invoiceDivider4, TextView tvAmount, TextView tvAmountValue,
            AppCompatTextView tvInvoiceLabel, AppCompatTextView tvInvoiceNumber,
            TextView tvPurchaseDate, TextView tvPurchaseOnLabel, TextView tvRemarks,
            TextView tvRemarksDescription, TextView tvRewardPoints, TextView tvRewardPoints1,
            TextView tvUploadedDate, TextView tvUploadedDate1, TextView tvUploadedOnLabel,
            TextView tvUploadedOnLabel1, TextView tvViewMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintAmount = constraintAmount;
        this.constraintInvoiceDates = constraintInvoiceDates;
        this.constraintInvoiceUploadedDate = constraintInvoiceUploadedDate;
        this.constraintPurchasedOn = constraintPurchasedOn;
        this.constraintRemarks = constraintRemarks;
        this.constraintRewards = constraintRewards;
        this.constraintRewards1 = constraintRewards1;
        this.constraintTvInvoice = constraintTvInvoice;
        this.constraintUploadedOn = constraintUploadedOn;
        this.constraintUploadedOn1 = constraintUploadedOn1;
        this.imgRewards = imgRewards;
        this.imgRewards1 = imgRewards1;
        this.invoiceDivider1 = invoiceDivider1;
        this.invoiceDivider2 = invoiceDivider2;
        this.invoiceDivider3 = invoiceDivider3;
        this.invoiceDivider4 = invoiceDivider4;
        this.tvAmount = tvAmount;
        this.tvAmountValue = tvAmountValue;
        this.tvInvoiceLabel = tvInvoiceLabel;
        this.tvInvoiceNumber = tvInvoiceNumber;
        this.tvPurchaseDate = tvPurchaseDate;
        this.tvPurchaseOnLabel = tvPurchaseOnLabel;
        this.tvRemarks = tvRemarks;
        this.tvRemarksDescription = tvRemarksDescription;
        this.tvRewardPoints = tvRewardPoints;
        this.tvRewardPoints1 = tvRewardPoints1;
        this.tvUploadedDate = tvUploadedDate;
        this.tvUploadedDate1 = tvUploadedDate1;
        this.tvUploadedOnLabel = tvUploadedOnLabel;
        this.tvUploadedOnLabel1 = tvUploadedOnLabel1;
        this.tvViewMore = tvViewMore;
    }

    public abstract void setMainActivityViewModel(
            @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

    @Nullable
    public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
        return mMainActivityViewModel;
    }

    /**
     * With attachToRoot true the inflated item is added to root at once; with false, root supplies
     * only layout parameters and the caller adds the view itself.
     */
    @NonNull
    public static SeelectricianrewardsHistoryPendingStatusItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload here reaches ViewDataBinding.inflateInternal with this item layout;
     * the component is passed through to the new binding.
     */
    @NonNull
    @Deprecated
    public static SeelectricianrewardsHistoryPendingStatusItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.seelectricianrewards_history_pending_status_item, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root view has no container layout parameters until it is added to
     * a container.
     */
    @NonNull
    public static SeelectricianrewardsHistoryPendingStatusItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SeelectricianrewardsHistoryPendingStatusItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.seelectricianrewards_history_pending_status_item, null, false, component);
    }

    /**
     * Attaches to a view already inflated from the item layout instead of creating a new one,
     * using the default component.
     */
    public static SeelectricianrewardsHistoryPendingStatusItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of ViewDataBinding.bind to this type; the view must come from the status
     * item layout for the cast to hold.
     */
    @Deprecated
    public static SeelectricianrewardsHistoryPendingStatusItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (SeelectricianrewardsHistoryPendingStatusItemBinding)bind(component, view, R.layout.seelectricianrewards_history_pending_status_item);
    }
}
