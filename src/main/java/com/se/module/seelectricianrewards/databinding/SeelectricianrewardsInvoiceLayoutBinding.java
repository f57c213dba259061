/*
 * Declares the binding for the invoice layout. It holds final references to the layout's twelve
 * views, two bindable view model fields with getters, and static inflate and bind factories tied
 * to R.layout.seelectricianrewards_invoice_layout. The setters are abstract and must be supplied
 * by a concrete binding. The factories cast whatever ViewDataBinding's inflateInternal or bind
 * returns to this type.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.R;

/**
 * Callers use this abstract type; a concrete subclass fills in the view references and implements
 * the two setters.
 */
public abstract class SeelectricianrewardsInvoiceLayoutBinding extends ViewDataBinding {

    /**
     * Takes the views already located by the concrete binding, in a fixed parameter order that the
     * subclass's super call must match.
     */
    protected SeelectricianrewardsInvoiceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintProgress
        , androidx.constraintlayout.widget.ConstraintLayout constraintRejected
        , androidx.constraintlayout.widget.ConstraintLayout constraintVerified
        , androidx.constraintlayout.widget.ConstraintLayout invoiceConstraintPoints
        , android.view.View invoiceDivider
        , android.widget.TextView ivEndArrow
        , androidx.appcompat.widget.AppCompatTextView tvInvoiceLabel
        , android.widget.TextView tvLastUploadedOn
        , android.widget.TextView tvProgressCount
        , android.widget.TextView tvRejectedCount
        , androidx.appcompat.widget.AppCompatTextView tvUploadInvoice
        , android.widget.TextView tvVerifiedCount
    ) {
        // _localFieldCount is passed straight through; it sets how many observable slots the
        // concrete binding may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintProgress = constraintProgress;
        this.constraintRejected = constraintRejected;
        this.constraintVerified = constraintVerified;
        this.invoiceConstraintPoints = invoiceConstraintPoints;
        this.invoiceDivider = invoiceDivider;
        this.ivEndArrow = ivEndArrow;
        this.tvInvoiceLabel = tvInvoiceLabel;
        this.tvLastUploadedOn = tvLastUploadedOn;
        this.tvProgressCount = tvProgressCount;
        this.tvRejectedCount = tvRejectedCount;
        this.tvUploadInvoice = tvUploadInvoice;
        this.tvVerifiedCount = tvVerifiedCount;
    }

    /**
     * Each view reference is assigned once in the constructor and cannot be swapped afterwards.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout constraintProgress;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRejected;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintVerified;
    public final androidx.constraintlayout.widget.ConstraintLayout invoiceConstraintPoints;
    public final android.view.View invoiceDivider;
    public final android.widget.TextView ivEndArrow;
    public final androidx.appcompat.widget.AppCompatTextView tvInvoiceLabel;
    public final android.widget.TextView tvLastUploadedOn;
    public final android.widget.TextView tvProgressCount;
    public final android.widget.TextView tvRejectedCount;
    public final androidx.appcompat.widget.AppCompatTextView tvUploadInvoice;
    public final android.widget.TextView tvVerifiedCount;
    @Bindable
    protected com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;
    @Bindable
    protected com.se.module.seelectricianrewards.home.viewModel.SEElectricianRewardsHomePageViewModel mHomePageViewModel;

    /**
     * The concrete binding decides what reacts to a new main activity view model.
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
     * The concrete binding decides what reacts to a new home page view model.
     */
    public abstract void setHomePageViewModel(@Nullable com.se.module.seelectricianrewards.home.viewModel.SEElectricianRewardsHomePageViewModel HomePageViewModel);
    @Nullable
    public com.se.module.seelectricianrewards.home.viewModel.SEElectricianRewardsHomePageViewModel getHomePageViewModel() {
        return mHomePageViewModel;
    }

    /**
     * Inflates without a parent, using the default binding component.
     */
    @NonNull
    public static SeelectricianrewardsInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot controls whether the inflated layout is added to root; root may be null.
     */
    @NonNull
    public static SeelectricianrewardsInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * component is typed as Object and is passed unchanged to inflateInternal together with this
     * layout's id.
     */
    @NonNull
    @Deprecated
    public static SeelectricianrewardsInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SeelectricianrewardsInvoiceLayoutBinding)ViewDataBinding.<SeelectricianrewardsInvoiceLayoutBinding>inflateInternal(inflater, R.layout.seelectricianrewards_invoice_layout, root, attachToRoot, component);
    }
    /**
     * Passes a null root and false for attachToRoot, so the inflated view has no parent.
     */
    @NonNull
    @Deprecated
    public static SeelectricianrewardsInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SeelectricianrewardsInvoiceLayoutBinding)ViewDataBinding.<SeelectricianrewardsInvoiceLayoutBinding>inflateInternal(inflater, R.layout.seelectricianrewards_invoice_layout, null, false, component);
    }
    /**
     * Binds a view that has already been inflated, using the default component.
     */
    public static SeelectricianrewardsInvoiceLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the given view as this layout and casts the result to this type.
     */
    @Deprecated
    public static SeelectricianrewardsInvoiceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (SeelectricianrewardsInvoiceLayoutBinding)bind(component, view, R.layout.seelectricianrewards_invoice_layout);
    }
}
