/*
 * Declares the base binding for the rejected-status item layout: final fields expose each named
 * view of that layout, and one bindable field holds the main-activity view model. Static inflate
 * and bind factories pass the layout resource id to ViewDataBinding, which inflates or wraps the
 * views and returns the concrete subclass, and that subclass supplies the view references to this
 * constructor. The view-model setter is abstract, so storing the value and any rebinding are left
 * to the subclass, while the getter only returns the stored field.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SeelectricianrewardsHistoryRejectedStatusItemBinding extends ViewDataBinding {

    /**
     * The view fields are final and set once in the constructor, so they point at the same views
     * for the life of the binding and callers reach them directly instead of looking them up.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintAmount;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintInvoiceDates;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintInvoiceUploadedDate;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintPurchasedOn;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRemarks;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRewards;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRewards1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintTvInvoice;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintUploadedOn;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintUploadedOn1;
    /**
     * imgRewards and imgRewards1 are typed as TextView, so code that uses them gets text-view
     * operations only.
     */
    @NonNull
    public final TextView imgRewards;
    @NonNull
    public final TextView imgRewards1;
    /**
     * The four dividers are typed as plain View, so only generic view operations such as
     * visibility apply to them.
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
     * The two invoice fields are AppCompatTextView, a subclass of TextView, so everything that
     * works on the other text fields also works on these.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvInvoiceLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvInvoiceNumber;
    @NonNull
    public final TextView tvPurchaseDate;
    @NonNull
    public final TextView tvPurchaseOnLabel;
    @NonNull
    public final TextView tvRemarks;
    @NonNull
    public final TextView tvRemarksDescription;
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
    @Bindable
    protected com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

    /**
     * The constructor only copies references. Many parameters share a type, so a swapped argument
     * would still compile but would wire the wrong view to a field.
     */
    protected SeelectricianrewardsHistoryRejectedStatusItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintAmount, androidx.constraintlayout.widget.ConstraintLayout constraintInvoiceDates, androidx.constraintlayout.widget.ConstraintLayout constraintInvoiceUploadedDate
        , androidx.constraintlayout.widget.ConstraintLayout constraintPurchasedOn, androidx.constraintlayout.widget.ConstraintLayout constraintRemarks, androidx.constraintlayout.widget.ConstraintLayout constraintRewards
        , androidx.constraintlayout.widget.ConstraintLayout constraintRewards1, androidx.constraintlayout.widget.ConstraintLayout constraintTvInvoice, androidx.constraintlayout.widget.ConstraintLayout constraintUploadedOn
        , androidx.constraintlayout.widget.ConstraintLayout constraintUploadedOn1, TextView imgRewards,
            TextView imgRewards1, View invoiceDivider1, View invoiceDivider2, View invoiceDivider3,
            View invoiceDivider4, TextView tvAmount, TextView tvAmountValue, androidx.appcompat.widget.AppCompatTextView tvInvoiceLabel,
            androidx.appcompat.widget.AppCompatTextView tvInvoiceNumber, TextView tvPurchaseDate, TextView tvPurchaseOnLabel,
            TextView tvRemarks, TextView tvRemarksDescription, TextView tvRewardPoints,
            TextView tvRewardPoints1, TextView tvUploadedDate, TextView tvUploadedDate1,
            TextView tvUploadedOnLabel, TextView tvUploadedOnLabel1, TextView tvViewMore) {
        // _localFieldCount sizes the table of observable fields that the base class tracks for
        // this binding.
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
    /**
     * Subclasses decide whether setting the view model marks anything dirty or schedules a rebind.
     */
    public abstract void setMainActivityViewModel(@Nullable com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel MainActivityViewModel);
    /**
     * Returns null until a view model has been set.
     */
    @Nullable
    public com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
        return mMainActivityViewModel;
    }
    /**
     * Delegates with the default component from DataBindingUtil, which is null unless the app has
     * installed one.
     */
    @NonNull
    public static SeelectricianrewardsHistoryRejectedStatusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SeelectricianrewardsHistoryRejectedStatusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters, and attachToRoot decides whether the inflated view is
        // also added to root, the same contract as LayoutInflater.inflate.
        return ViewDataBinding.<SeelectricianrewardsHistoryRejectedStatusItemBinding>inflateInternal(inflater, com.se.module.seelectricianrewards.R.layout.seelectricianrewards_history_rejected_status_item, root, attachToRoot, component);
    }
    @NonNull
    public static SeelectricianrewardsHistoryRejectedStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout parameters from a container
        // until it is added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SeelectricianrewardsHistoryRejectedStatusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SeelectricianrewardsHistoryRejectedStatusItemBinding>inflateInternal(inflater, com.se.module.seelectricianrewards.R.layout.seelectricianrewards_history_rejected_status_item, null, false, component);
    }
    /**
     * Wraps a view that is already inflated instead of inflating a new one; the view must come
     * from this item layout.
     */
    public static SeelectricianrewardsHistoryRejectedStatusItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SeelectricianrewardsHistoryRejectedStatusItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Passing the layout id lets DataBindingUtil choose the matching binding class, and the
        // cast assumes the view was inflated from this layout.
        return (SeelectricianrewardsHistoryRejectedStatusItemBinding)bind(component, view, com.se.module.seelectricianrewards.R.layout.seelectricianrewards_history_rejected_status_item);
    }
}
