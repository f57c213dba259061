/*
 * Declares the typed view fields and the two bindable view models for the invoice history layout,
 * together with static factories that inflate or bind that layout. Each inflate or bind overload
 * without a component passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart.
 * That counterpart calls inflateInternal, or ViewDataBinding.bind, with the invoice history layout
 * id. The view model setters are abstract and left to a concrete subclass, which receives the
 * views through the constructor.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsInvoiceHistoryViewModel;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

/**
 * Holds direct references to the layout's views, including the included header and no-internet
 * bindings, so fragment code can reach them without lookups.
 */
public abstract class SeelectricianrewardsInvoiceHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUploadInvoice;

  @NonNull
  public final ConstraintLayout constraintInvoiceLayout;

  @NonNull
  public final ConstraintLayout constraintNoData;

  @NonNull
  public final ConstraintLayout constraintParentLayout;

  @NonNull
  public final ConstraintLayout constraintUploadInvoiceLayout;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final View invoiceHistoryDivider;

  @NonNull
  public final SeelectricianrewardsHeaderBinding layoutHeader;

  @NonNull
  public final SeelectricianrewardsNoInternetLayoutBinding noInternetLayout;

  @NonNull
  public final NestedScrollView nsRecyclerView;

  @NonNull
  public final ProgressBar pbPartnerProgress;

  @NonNull
  public final RecyclerView rvHistoryList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final TextView tvNoResultDescription;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Returned as-is by its getter, so it stays null until a subclass setter assigns it.
   */
  @Bindable
  protected SEElectricianRewardsInvoiceHistoryViewModel mInvoiceHistoryViewModel;

  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  protected SeelectricianrewardsInvoiceHistoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnUploadInvoice, ConstraintLayout constraintInvoiceLayout,
      ConstraintLayout constraintNoData, ConstraintLayout constraintParentLayout,
      ConstraintLayout constraintUploadInvoiceLayout, ImageView imgNoData,
      View invoiceHistoryDivider, SeelectricianrewardsHeaderBinding layoutHeader,
      SeelectricianrewardsNoInternetLayoutBinding noInternetLayout, NestedScrollView nsRecyclerView,
      ProgressBar pbPartnerProgress, RecyclerView rvHistoryList, TabLayout tabLayout,
      TextView tvNoResult, TextView tvNoResultDescription, ViewPager2 viewPager) {
    // _localFieldCount is the number of observable fields the concrete binding tracks; the views
    // are then stored exactly as passed, one field per parameter.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUploadInvoice = btnUploadInvoice;
    this.constraintInvoiceLayout = constraintInvoiceLayout;
    this.constraintNoData = constraintNoData;
    this.constraintParentLayout = constraintParentLayout;
    this.constraintUploadInvoiceLayout = constraintUploadInvoiceLayout;
    this.imgNoData = imgNoData;
    this.invoiceHistoryDivider = invoiceHistoryDivider;
    this.layoutHeader = layoutHeader;
    this.noInternetLayout = noInternetLayout;
    this.nsRecyclerView = nsRecyclerView;
    this.pbPartnerProgress = pbPartnerProgress;
    this.rvHistoryList = rvHistoryList;
    this.tabLayout = tabLayout;
    this.tvNoResult = tvNoResult;
    this.tvNoResultDescription = tvNoResultDescription;
    this.viewPager = viewPager;
  }

  public abstract void setInvoiceHistoryViewModel(
      @Nullable SEElectricianRewardsInvoiceHistoryViewModel invoiceHistoryViewModel);

  @Nullable
  public SEElectricianRewardsInvoiceHistoryViewModel getInvoiceHistoryViewModel() {
    return mInvoiceHistoryViewModel;
  }

  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  @NonNull
  public static SeelectricianrewardsInvoiceHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsInvoiceHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the invoice history layout into root, attaching it only when attachToRoot is true,
    // and returns the binding for the inflated tree.
    return ViewDataBinding.<SeelectricianrewardsInvoiceHistoryFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_invoice_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianrewardsInvoiceHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsInvoiceHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // parent.
    return ViewDataBinding.<SeelectricianrewardsInvoiceHistoryFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_invoice_history_fragment, null, false, component);
  }

  @NonNull
  public static SeelectricianrewardsInvoiceHistoryFragmentBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SeelectricianrewardsInvoiceHistoryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of the invoice history layout, whose binding is this
    // type.
    return (SeelectricianrewardsInvoiceHistoryFragmentBinding) ViewDataBinding.bind(component, view, R.layout.seelectricianrewards_invoice_history_fragment);
  }
}
