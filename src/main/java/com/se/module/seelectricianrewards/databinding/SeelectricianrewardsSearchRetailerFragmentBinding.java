/*
 * Holds typed references for the search-retailer screen layout: one final field for each exposed
 * view or included sub-layout, plus two bindable view-model slots. Every static inflate and bind
 * method ends in ViewDataBinding. ViewDataBinding builds the concrete subclass for
 * R.layout.seelectricianrewards_search_retailer_fragment and returns it as this type. View models
 * are set through the abstract setters, whose implementation flags the change and schedules a
 * rebind, and the getters just read the protected fields back.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsSearchRetailerViewModel;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

/**
 * Abstract so that the layout-specific wiring (dirty flags, observers, executeBindings) lives in
 * the subclass, while callers depend only on these fields and accessors.
 */
public abstract class SeelectricianrewardsSearchRetailerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintNoDataForStateCity;

  @NonNull
  public final ConstraintLayout constraintParentLayout;

  @NonNull
  public final ConstraintLayout constraintRetailerList;

  @NonNull
  public final ConstraintLayout constraintSearch;

  @NonNull
  public final CardView cvSearch;

  @NonNull
  public final ImageView imgNoData;

  /**
   * Included sub-layouts are exposed as their own binding objects rather than as views, so their
   * views are reached through layoutHeader and noInternetLayout.
   */
  @NonNull
  public final SeelectricianrewardsHeaderBinding layoutHeader;

  @NonNull
  public final SeelectricianrewardsNoInternetLayoutBinding noInternetLayout;

  @NonNull
  public final NestedScrollView nsRecyclerView;

  @NonNull
  public final ProgressBar pbPartnerProgress;

  @NonNull
  public final RecyclerView rvPartnerSearch;

  @NonNull
  public final SearchView svRetailerDistributor;

  @NonNull
  public final TextView tvFindShopName;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final TextView tvNoResultDescription;

  @NonNull
  public final TextView tvNotFindingRetailer;

  @NonNull
  public final AppCompatTextView tvSearchRetailerLabel;

  /**
   * Written by the subclass setters, which also raise a dirty bit; assigning the field directly
   * would change the model without scheduling any rebind.
   */
  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  @Bindable
  protected SEElectricianRewardsSearchRetailerViewModel mSearchRetailerViewModel;

  /**
   * Receives views already resolved by the subclass, in parameter order; _localFieldCount sizes
   * the table of observed fields, and the subclass passes 5.
   */
  protected SeelectricianrewardsSearchRetailerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintNoDataForStateCity,
      ConstraintLayout constraintParentLayout, ConstraintLayout constraintRetailerList,
      ConstraintLayout constraintSearch, CardView cvSearch, ImageView imgNoData,
      SeelectricianrewardsHeaderBinding layoutHeader,
      SeelectricianrewardsNoInternetLayoutBinding noInternetLayout, NestedScrollView nsRecyclerView,
      ProgressBar pbPartnerProgress, RecyclerView rvPartnerSearch, SearchView svRetailerDistributor,
      TextView tvFindShopName, TextView tvNoResult, TextView tvNoResultDescription,
      TextView tvNotFindingRetailer, AppCompatTextView tvSearchRetailerLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintNoDataForStateCity = constraintNoDataForStateCity;
    this.constraintParentLayout = constraintParentLayout;
    this.constraintRetailerList = constraintRetailerList;
    this.constraintSearch = constraintSearch;
    this.cvSearch = cvSearch;
    this.imgNoData = imgNoData;
    this.layoutHeader = layoutHeader;
    this.noInternetLayout = noInternetLayout;
    this.nsRecyclerView = nsRecyclerView;
    this.pbPartnerProgress = pbPartnerProgress;
    this.rvPartnerSearch = rvPartnerSearch;
    this.svRetailerDistributor = svRetailerDistributor;
    this.tvFindShopName = tvFindShopName;
    this.tvNoResult = tvNoResult;
    this.tvNoResultDescription = tvNoResultDescription;
    this.tvNotFindingRetailer = tvNotFindingRetailer;
    this.tvSearchRetailerLabel = tvSearchRetailerLabel;
  }

  /**
   * Accepts null, in which case every visibility driven by this model falls back to GONE on the
   * next pass.
   */
  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  /**
   * Accepts null, which hides both the progress bar and the results scroll view on the next pass,
   * since both read false.
   */
  public abstract void setSearchRetailerViewModel(
      @Nullable SEElectricianRewardsSearchRetailerViewModel searchRetailerViewModel);

  @Nullable
  public SEElectricianRewardsSearchRetailerViewModel getSearchRetailerViewModel() {
    return mSearchRetailerViewModel;
  }

  /**
   * Uses the default component registered through DataBindingUtil; root supplies layout params for
   * the new tree even when attachToRoot is false.
   */
  @NonNull
  public static SeelectricianrewardsSearchRetailerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsSearchRetailerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The explicit type argument lets inflateInternal hand back the concrete binding typed as this
    // abstract class.
    return ViewDataBinding.<SeelectricianrewardsSearchRetailerFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_search_retailer_fragment, root, attachToRoot, component);
  }

  /**
   * With no parent the tree is inflated detached, so parent layout params are not applied until
   * the caller adds it somewhere.
   */
  @NonNull
  public static SeelectricianrewardsSearchRetailerFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsSearchRetailerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsSearchRetailerFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_search_retailer_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree.
   */
  public static SeelectricianrewardsSearchRetailerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianrewardsSearchRetailerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from this layout, because the lookup is
    // keyed by that layout id.
    return (SeelectricianrewardsSearchRetailerFragmentBinding) bind(component, view, R.layout.seelectricianrewards_search_retailer_fragment);
  }
}
