/*
 * Declares the typed binding for the seelectricianrewards_redeem_header layout, with final
 * references to its views, one bindable main activity view model and static factories. Callers
 * either inflate the layout with inflate or attach to a view that is already inflated with bind.
 * Both paths go through ViewDataBinding with this layout's resource id. A concrete subclass
 * supplies setMainActivityViewModel and the logic that rebinds the views.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class SeelectricianrewardsRedeemHeaderBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set once in the constructor, so it points at the same view for
   * the whole life of the binding; the constructor receives the views already looked up.
   */
  @NonNull
  public final AppCompatTextView btnGiftVouchers;

  @NonNull
  public final ConstraintLayout constraintPoints;

  @NonNull
  public final ConstraintLayout constraintRewardsPoints;

  @NonNull
  public final ConstraintLayout constraintRewardsTopLayout;

  @NonNull
  public final ImageView imgRewards;

  @NonNull
  public final TextView tvBalanceRewardPoints;

  @NonNull
  public final TextView tvLastRedeemedOn;

  @NonNull
  public final TextView tvRewardsPointsEarned;

  /**
   * Backing field for the only bindable variable; it stays null until a setter assigns it, and the
   * getter returns it unchanged.
   */
  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  protected SeelectricianrewardsRedeemHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnGiftVouchers, ConstraintLayout constraintPoints,
      ConstraintLayout constraintRewardsPoints, ConstraintLayout constraintRewardsTopLayout,
      ImageView imgRewards, TextView tvBalanceRewardPoints, TextView tvLastRedeemedOn,
      TextView tvRewardsPointsEarned) {
    // _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it,
    // so a subclass must pass the number of observable fields it registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGiftVouchers = btnGiftVouchers;
    this.constraintPoints = constraintPoints;
    this.constraintRewardsPoints = constraintRewardsPoints;
    this.constraintRewardsTopLayout = constraintRewardsTopLayout;
    this.imgRewards = imgRewards;
    this.tvBalanceRewardPoints = tvBalanceRewardPoints;
    this.tvLastRedeemedOn = tvLastRedeemedOn;
    this.tvRewardsPointsEarned = tvRewardsPointsEarned;
  }

  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  @NonNull
  public static SeelectricianrewardsRedeemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component held by DataBindingUtil, then delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsRedeemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout resource id, passing root and attachToRoot through unchanged.
    return ViewDataBinding.<SeelectricianrewardsRedeemHeaderBinding>inflateInternal(inflater, R.layout.seelectricianrewards_redeem_header, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianrewardsRedeemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component and delegates to the overload that inflates
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsRedeemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<SeelectricianrewardsRedeemHeaderBinding>inflateInternal(inflater, R.layout.seelectricianrewards_redeem_header, null, false, component);
  }

  public static SeelectricianrewardsRedeemHeaderBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianrewardsRedeemHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the given view by this layout's resource id and casts the result to
    // this type.
    return (SeelectricianrewardsRedeemHeaderBinding)bind(component, view, R.layout.seelectricianrewards_redeem_header);
  }
}
