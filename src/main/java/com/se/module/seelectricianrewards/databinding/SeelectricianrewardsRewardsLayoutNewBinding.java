/*
 * Declares the abstract data-binding holder for the rewards layout. It keeps direct references to
 * the layout's dividers, row containers, labels, arrow icons and progress bar, to two
 * included-layout bindings, and to the bindable view model variable. Every static inflate and bind
 * method ends in a ViewDataBinding helper called with the seelectricianrewards_rewards_layout_new
 * resource, and that helper chooses the concrete subclass. The overloads without a component pass
 * DataBindingUtil's default component. The concrete subclass implements setMainActivityViewModel
 * and all rebinding, while getMainActivityViewModel only reads the protected field that the
 * subclass writes.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

public abstract class SeelectricianrewardsRewardsLayoutNewBinding extends ViewDataBinding {
  @NonNull
  public final View claimsDivider;

  @NonNull
  public final ConstraintLayout constraintClaimsTarget;

  @NonNull
  public final ConstraintLayout constraintPointHistory;

  @NonNull
  public final ConstraintLayout constraintRedemptions;

  @NonNull
  public final ConstraintLayout constraintRewardDocument;

  @NonNull
  public final View docDivider;

  /**
   * Holds the binding of an included layout, not a View, so views inside the claim-target layout
   * are reached through this object.
   */
  @NonNull
  public final SeelectricianrewardsViewClaimTargetBinding layoutClaim;

  @NonNull
  public final SeelectricianrewardsRedeemHeaderBinding layoutRewardsPoints;

  @NonNull
  public final ImageView pointArrowTv;

  @NonNull
  public final View pointDivider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView redemptionArrowTv;

  @NonNull
  public final View redemptionDivider;

  @NonNull
  public final TextView tvClaimsTarget;

  @NonNull
  public final TextView tvPointHistory;

  @NonNull
  public final TextView tvRedemptions;

  @NonNull
  public final TextView tvRewardsDocument;

  @NonNull
  public final ImageView txtClaimsArrow;

  /**
   * Written only through the subclass's setMainActivityViewModel and read back unchanged by the
   * getter below; it stays null until a view model is set.
   */
  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields to reserve. Each view argument
   * is stored exactly as given, so a subclass must pass them in this parameter order.
   */
  protected SeelectricianrewardsRewardsLayoutNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View claimsDivider, ConstraintLayout constraintClaimsTarget,
      ConstraintLayout constraintPointHistory, ConstraintLayout constraintRedemptions,
      ConstraintLayout constraintRewardDocument, View docDivider,
      SeelectricianrewardsViewClaimTargetBinding layoutClaim,
      SeelectricianrewardsRedeemHeaderBinding layoutRewardsPoints, ImageView pointArrowTv,
      View pointDivider, ProgressBar progressBar, ImageView redemptionArrowTv,
      View redemptionDivider, TextView tvClaimsTarget, TextView tvPointHistory,
      TextView tvRedemptions, TextView tvRewardsDocument, ImageView txtClaimsArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.claimsDivider = claimsDivider;
    this.constraintClaimsTarget = constraintClaimsTarget;
    this.constraintPointHistory = constraintPointHistory;
    this.constraintRedemptions = constraintRedemptions;
    this.constraintRewardDocument = constraintRewardDocument;
    this.docDivider = docDivider;
    this.layoutClaim = layoutClaim;
    this.layoutRewardsPoints = layoutRewardsPoints;
    this.pointArrowTv = pointArrowTv;
    this.pointDivider = pointDivider;
    this.progressBar = progressBar;
    this.redemptionArrowTv = redemptionArrowTv;
    this.redemptionDivider = redemptionDivider;
    this.tvClaimsTarget = tvClaimsTarget;
    this.tvPointHistory = tvPointHistory;
    this.tvRedemptions = tvRedemptions;
    this.tvRewardsDocument = tvRewardsDocument;
    this.txtClaimsArrow = txtClaimsArrow;
  }

  /**
   * The subclass stores the model and schedules a rebind; null is accepted.
   */
  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  @NonNull
  public static SeelectricianrewardsRewardsLayoutNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsRewardsLayoutNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding tied to that
    // layout; with attachToRoot true, the new view is added to root.
    return ViewDataBinding.<SeelectricianrewardsRewardsLayoutNewBinding>inflateInternal(inflater, R.layout.seelectricianrewards_rewards_layout_new, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianrewardsRewardsLayoutNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsRewardsLayoutNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given here, so the inflated view comes back detached from any hierarchy.
    return ViewDataBinding.<SeelectricianrewardsRewardsLayoutNewBinding>inflateInternal(inflater, R.layout.seelectricianrewards_rewards_layout_new, null, false, component);
  }

  public static SeelectricianrewardsRewardsLayoutNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianrewardsRewardsLayoutNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the view, hence the cast; the view must
    // have been inflated from this layout.
    return (SeelectricianrewardsRewardsLayoutNewBinding)bind(component, view, R.layout.seelectricianrewards_rewards_layout_new);
  }
}
