/*
 * Declares the typed binding for the seelectricianrewards_redemption_fragment layout, with final
 * references to its plain views, three nested bindings for included sub-layouts and two bindable
 * view models, one for redemption and one for the main activity. Instances come from the static
 * inflate and bind factories, which resolve the binding through ViewDataBinding by layout resource
 * id. A concrete subclass implements both abstract setters and decides how the variables reach the
 * views and the nested bindings.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;
import com.se.module.seelectricianrewards.rewards.viewModel.SEElectricianRewardsRedemptionViewModel;

public abstract class SeelectricianrewardsRedemptionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnGiftVouchers;

  @NonNull
  public final ConstraintLayout constraintGiftVouchersLayout;

  @NonNull
  public final ConstraintLayout constraintNoData;

  @NonNull
  public final ConstraintLayout constraintParentLayout;

  @NonNull
  public final ConstraintLayout constraintPointHistory;

  @NonNull
  public final ImageView imgNoData;

  /**
   * Nested bindings for included layouts are binding objects, not views; their views are reached
   * through them, for example layoutRewardsPoints.tvBalanceRewardPoints.
   */
  @NonNull
  public final SeelectricianrewardsHeaderBinding layoutHeader;

  /**
   * This is the redeem header binding; its view visibility is recomputed from that binding's own
   * main activity view model variable, not from mMainActivityViewModel in this class.
   */
  @NonNull
  public final SeelectricianrewardsRedeemHeaderBinding layoutRewardsPoints;

  @NonNull
  public final SeelectricianrewardsNoInternetLayoutBinding noInternetLayout;

  @NonNull
  public final NestedScrollView nsRecyclerView;

  @NonNull
  public final ProgressBar pbPartnerProgress;

  @NonNull
  public final RecyclerView rvPointHistoryList;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final TextView tvNoResultDescription;

  /**
   * Both bindable variables start null and stay null until a setter runs, and their getters return
   * them unchanged.
   */
  @Bindable
  protected SEElectricianRewardsRedemptionViewModel mRedemptionViewModel;

  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  protected SeelectricianrewardsRedemptionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnGiftVouchers,
      ConstraintLayout constraintGiftVouchersLayout, ConstraintLayout constraintNoData,
      ConstraintLayout constraintParentLayout, ConstraintLayout constraintPointHistory,
      ImageView imgNoData, SeelectricianrewardsHeaderBinding layoutHeader,
      SeelectricianrewardsRedeemHeaderBinding layoutRewardsPoints,
      SeelectricianrewardsNoInternetLayoutBinding noInternetLayout,
      NestedScrollView nsRecyclerView, ProgressBar pbPartnerProgress,
      RecyclerView rvPointHistoryList, TextView tvNoResult, TextView tvNoResultDescription) {
    // Receives every view and nested binding already resolved and only stores them;
    // _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGiftVouchers = btnGiftVouchers;
    this.constraintGiftVouchersLayout = constraintGiftVouchersLayout;
    this.constraintNoData = constraintNoData;
    this.constraintParentLayout = constraintParentLayout;
    this.constraintPointHistory = constraintPointHistory;
    this.imgNoData = imgNoData;
    this.layoutHeader = layoutHeader;
    this.layoutRewardsPoints = layoutRewardsPoints;
    this.noInternetLayout = noInternetLayout;
    this.nsRecyclerView = nsRecyclerView;
    this.pbPartnerProgress = pbPartnerProgress;
    this.rvPointHistoryList = rvPointHistoryList;
    this.tvNoResult = tvNoResult;
    this.tvNoResultDescription = tvNoResultDescription;
  }

  /**
   * A concrete subclass implements this; the getter below only reads the stored field.
   */
  public abstract void setRedemptionViewModel(
      @Nullable SEElectricianRewardsRedemptionViewModel redemptionViewModel);

  @Nullable
  public SEElectricianRewardsRedemptionViewModel getRedemptionViewModel() {
    return mRedemptionViewModel;
  }

  /**
   * A concrete subclass implements this as well; it is a separate variable from the redemption
   * view model, and each can be set on its own.
   */
  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  @NonNull
  public static SeelectricianrewardsRedemptionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsRedemptionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates by layout resource id, passing root and attachToRoot through unchanged.
    return ViewDataBinding.<SeelectricianrewardsRedemptionFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_redemption_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianrewardsRedemptionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsRedemptionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<SeelectricianrewardsRedemptionFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_redemption_fragment, null, false, component);
  }

  public static SeelectricianrewardsRedemptionFragmentBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianrewardsRedemptionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the given view by this layout's resource id and casts the result to
    // this type.
    return (SeelectricianrewardsRedemptionFragmentBinding)bind(component, view, R.layout.seelectricianrewards_redemption_fragment);
  }
}
