/*
 * Holds typed references to the views of the history-verified fragment layout and to two view
 * models the layout can bind to, so callers reach views without lookups. Every inflate and bind
 * factory funnels into ViewDataBinding with this layout's resource id. The object returned is
 * always an instance of a concrete subclass, which fills these final fields and implements the two
 * abstract setters. The getters only return what those setters stored. A caller inflates or binds
 * first, then sets the view models. Setting the invoice history view model is what drives the
 * visibility updates in SeelectricianrewardsHistoryVerifiedFragmentBindingImpl.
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

/**
 * Abstract, so the layout-specific wiring of dirty flags and rebinds lives in the subclass; this
 * level only fixes the field set and the factory methods.
 */
public abstract class SeelectricianrewardsHistoryVerifiedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintNoData;

  @NonNull
  public final ConstraintLayout constraintParentLayout;

  @NonNull
  public final ImageView imgNoData;

  /**
   * A binding of the included no-internet layout, not a plain View, so its own views are reached
   * through this object.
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

  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  @Bindable
  protected SEElectricianRewardsInvoiceHistoryViewModel mInvoiceHistoryViewModel;

  /**
   * Stores each view the subclass has already located; _localFieldCount is the number of
   * observable slots the subclass watches and is passed straight to ViewDataBinding.
   */
  protected SeelectricianrewardsHistoryVerifiedFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintNoData,
      ConstraintLayout constraintParentLayout, ImageView imgNoData,
      SeelectricianrewardsNoInternetLayoutBinding noInternetLayout,
      NestedScrollView nsRecyclerView, ProgressBar pbPartnerProgress, RecyclerView rvPendingList,
      TextView tvNoResult, TextView tvNoResultDescription) {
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
   * Abstract, so the subclass decides whether storing this value also marks bindings dirty and
   * requests a rebind.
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
   * With attachToRoot false the inflated tree gets root's layout parameters but is not added to
   * it, which is what a fragment's onCreateView expects.
   */
  @NonNull
  public static SeelectricianrewardsHistoryVerifiedFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a DataBindingComponent typed as Object; the non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent() here.
   */
  @NonNull
  @Deprecated
  public static SeelectricianrewardsHistoryVerifiedFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsHistoryVerifiedFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_history_verified_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from one; use the
   * overload with a parent when the root's width and height attributes matter.
   */
  @NonNull
  public static SeelectricianrewardsHistoryVerifiedFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsHistoryVerifiedFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsHistoryVerifiedFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_history_verified_fragment, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from seelectricianrewards_history_verified_fragment instead
   * of inflating a new one.
   */
  public static SeelectricianrewardsHistoryVerifiedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianrewardsHistoryVerifiedFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SeelectricianrewardsHistoryVerifiedFragmentBinding)bind(component, view, R.layout.seelectricianrewards_history_verified_fragment);
  }
}
