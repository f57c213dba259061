/*
 * Declares the typed view handles and the two bindable view-model slots for the pending-invoice
 * history screen, plus static factories that inflate its layout or attach to a view already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind with the same
 * layout resource, which returns the concrete subclass. View models are then passed in through the
 * abstract setters, and the subclass turns them into visibility updates on the no-data panel, the
 * scroll area and the progress bar.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsInvoiceHistoryViewModel;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

public abstract class SeelectricianrewardsHistoryPendingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintNoData;

    @NonNull
    public final ConstraintLayout constraintParentLayout;

    @NonNull
    public final ImageView imgNoData;

    /**
     * Holds the binding of the included no-internet layout rather than a plain view, so that
     * layout's own views and variables are reached through this object.
     */
    @NonNull
    public final SeelectricianrewardsNoInternetLayoutBinding noInternetLayout;

    @NonNull
    public final NestedScrollView nsRecyclerView;

    @NonNull
    public final ProgressBar pbPartnerProgress;

    @NonNull
    public final RecyclerView rvPendingList;

    @NonNull
    public final TextView tvNoResult;

    @NonNull
    public final TextView tvNoResultDescription;

    /**
     * Only the subclass setters write the two view-model fields; the getters below just return
     * whatever was last set, which may be null.
     */
    @Bindable
    protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

    @Bindable
    protected SEElectricianRewardsInvoiceHistoryViewModel mInvoiceHistoryViewModel;

    /**
     * Views arrive already resolved from the inflated layout; _localFieldCount tells the base
     * class how many observable slots the subclass will track.
     */
    protected SeelectricianrewardsHistoryPendingFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout constraintNoData,
            ConstraintLayout constraintParentLayout, ImageView imgNoData,
            SeelectricianrewardsNoInternetLayoutBinding noInternetLayout, NestedScrollView nsRecyclerView,
            ProgressBar pbPartnerProgress, RecyclerView rvPendingList, TextView tvNoResult,
            TextView tvNoResultDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintNoData = constraintNoData;
        this.constraintParentLayout = constraintParentLayout;
        this.imgNoData = imgNoData;
        this.noInternetLayout = noInternetLayout;
        this.nsRecyclerView = nsRecyclerView;
        this.pbPartnerProgress = pbPartnerProgress;
        this.rvPendingList = rvPendingList;
        this.tvNoResult = tvNoResult;
        this.tvNoResultDescription = tvNoResultDescription;
    }

    /**
     * The subclass implements this and decides whether setting the view model schedules a rebind.
     */
    public abstract void setMainActivityViewModel(
            @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

    @Nullable
    public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
        return mMainActivityViewModel;
    }

    public abstract void setInvoiceHistoryViewModel(
            @Nullable SEElectricianRewardsInvoiceHistoryViewModel invoiceHistoryViewModel);

    @Nullable
    public SEElectricianRewardsInvoiceHistoryViewModel getInvoiceHistoryViewModel() {
        return mInvoiceHistoryViewModel;
    }

    /**
     * Uses the default binding component; with attachToRoot false the root supplies only layout
     * parameters and the view is not added to it.
     */
    @NonNull
    public static SeelectricianrewardsHistoryPendingFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SeelectricianrewardsHistoryPendingFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.seelectricianrewards_history_pending_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root has no container layout parameters until it is
     * added to one.
     */
    @NonNull
    public static SeelectricianrewardsHistoryPendingFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SeelectricianrewardsHistoryPendingFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.seelectricianrewards_history_pending_fragment, null, false, component);
    }

    /**
     * Wraps an existing view instead of inflating a new one; the view must come from this same
     * layout resource for the cast in the overload to hold.
     */
    public static SeelectricianrewardsHistoryPendingFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SeelectricianrewardsHistoryPendingFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (SeelectricianrewardsHistoryPendingFragmentBinding)bind(component, view, R.layout.seelectricianrewards_history_pending_fragment);
    }
}
