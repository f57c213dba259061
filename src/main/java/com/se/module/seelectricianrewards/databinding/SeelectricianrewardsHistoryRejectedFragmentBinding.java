/*
 * Declares the binding for the rejected-history fragment layout. It exposes that layout's views as
 * final fields, including the included no-internet layout as its own nested binding, and holds two
 * bindable view model references. The static `inflate` overloads create the view tree and binding
 * from `R.layout.seelectricianrewards_history_rejected_fragment`. The `bind` overloads attach a
 * binding to a tree already inflated from that layout. A concrete subclass supplies the view model
 * setters.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.se.module.seelectricianrewards.R;

public abstract class SeelectricianrewardsHistoryRejectedFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintNoData;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintParentLayout;
    @NonNull
    public final ImageView imgNoData;
    @NonNull
    public final com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding noInternetLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView nsRecyclerView;
    @NonNull
    public final ProgressBar pbPartnerProgress;
    @NonNull
    public final RecyclerView rvPendingList;
    @NonNull
    public final TextView tvNoResult;
    @NonNull
    public final TextView tvNoResultDescription;
    /**
     * Written by the subclass setters and read back by the getters; stays null until a setter is
     * called.
     */
    @Bindable
    protected com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;
    @Bindable
    protected com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsInvoiceHistoryViewModel mInvoiceHistoryViewModel;

    /**
     * Called by the subclass with views taken from its mapped bindings array; each field is
     * assigned once here and never changes.
     */
    protected SeelectricianrewardsHistoryRejectedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintNoData
        , androidx.constraintlayout.widget.ConstraintLayout constraintParentLayout
        , ImageView imgNoData
        , com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBinding noInternetLayout
        , androidx.core.widget.NestedScrollView nsRecyclerView
        , ProgressBar pbPartnerProgress
        , RecyclerView rvPendingList
        , TextView tvNoResult
        , TextView tvNoResultDescription
    ) {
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
     * Abstract, so the subclass decides how storing the model marks the binding dirty and triggers
     * a rebind.
     */
    public abstract void setMainActivityViewModel(@Nullable com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel MainActivityViewModel);
    public com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
        return mMainActivityViewModel;
    }
    public abstract void setInvoiceHistoryViewModel(@Nullable com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsInvoiceHistoryViewModel InvoiceHistoryViewModel);
    public com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsInvoiceHistoryViewModel getInvoiceHistoryViewModel() {
        return mInvoiceHistoryViewModel;
    }

    @NonNull
    public static SeelectricianrewardsHistoryRejectedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Overloads without a component argument use `DataBindingUtil.getDefaultComponent()` and
        // delegate to the deprecated form that takes one.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SeelectricianrewardsHistoryRejectedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // `attachToParent` decides whether the inflated root is added to `parent`; with false, the
        // parent is used only to resolve the root's layout parameters.
        return ViewDataBinding.<SeelectricianrewardsHistoryRejectedFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_history_rejected_fragment, parent, attachToParent, component);
    }
    @NonNull
    public static SeelectricianrewardsHistoryRejectedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SeelectricianrewardsHistoryRejectedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root to a
        // view hierarchy itself.
        return ViewDataBinding.<SeelectricianrewardsHistoryRejectedFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_history_rejected_fragment, null, false, component);
    }
    public static SeelectricianrewardsHistoryRejectedFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SeelectricianrewardsHistoryRejectedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes `view` was inflated from this layout; the superclass `bind` looks up
        // the binding for that layout id.
        return (SeelectricianrewardsHistoryRejectedFragmentBinding)bind(component, view, R.layout.seelectricianrewards_history_rejected_fragment);
    }
}
