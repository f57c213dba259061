/*
 * Declares the typed view handles and view-model slots for the rewards layout, plus static
 * factories that either inflate the layout or attach to an existing view. Each factory ends in the
 * library's inflateInternal or bind with the layout resource, and the concrete subclass alongside
 * does the actual wiring. The setters are abstract and implemented in that subclass, while the
 * getters just return the stored reference.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.home.viewModel.SEElectricianRewardsHomePageViewModel;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

public abstract class SeelectricianrewardsRewardsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView imgRewards;

  @NonNull
  public final ConstraintLayout rewardsConstraintPoints;

  @NonNull
  public final View rewardsDivider;

  @NonNull
  public final AppCompatTextView tvGiftVouchers;

  @NonNull
  public final TextView tvLastRedeemedOn;

  @NonNull
  public final AppCompatTextView tvRewardsLabel;

  @NonNull
  public final TextView tvRewardsPoints;

  @NonNull
  public final TextView tvRewardsPointsEarned;

  /**
   * Marked bindable so a change can be announced under its BR id. The subclass setter writes this
   * field and calls notifyPropertyChanged.
   */
  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  /**
   * Read back by getHomePageViewModel. The subclass setter stores it without any notification.
   */
  @Bindable
  protected SEElectricianRewardsHomePageViewModel mHomePageViewModel;

  /**
   * Receives views already located by the subclass, in exactly this parameter order, plus the
   * number of observable local fields it must reserve slots for.
   */
  protected SeelectricianrewardsRewardsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView imgRewards, ConstraintLayout rewardsConstraintPoints,
      View rewardsDivider, AppCompatTextView tvGiftVouchers, TextView tvLastRedeemedOn,
      AppCompatTextView tvRewardsLabel, TextView tvRewardsPoints, TextView tvRewardsPointsEarned) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRewards = imgRewards;
    this.rewardsConstraintPoints = rewardsConstraintPoints;
    this.rewardsDivider = rewardsDivider;
    this.tvGiftVouchers = tvGiftVouchers;
    this.tvLastRedeemedOn = tvLastRedeemedOn;
    this.tvRewardsLabel = tvRewardsLabel;
    this.tvRewardsPoints = tvRewardsPoints;
    this.tvRewardsPointsEarned = tvRewardsPointsEarned;
  }

  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    // Null until a view model has been set, because the field starts unset.
    return mMainActivityViewModel;
  }

  public abstract void setHomePageViewModel(
      @Nullable SEElectricianRewardsHomePageViewModel homePageViewModel);

  @Nullable
  public SEElectricianRewardsHomePageViewModel getHomePageViewModel() {
    return mHomePageViewModel;
  }

  @NonNull
  public static SeelectricianrewardsRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which stays null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, inflates the rewards layout into root. Otherwise root only
    // supplies layout parameters. Either way it returns the binding created for the new view.
    return ViewDataBinding.<SeelectricianrewardsRewardsLayoutBinding>inflateInternal(inflater, R.layout.seelectricianrewards_rewards_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianrewardsRewardsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsRewardsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<SeelectricianrewardsRewardsLayoutBinding>inflateInternal(inflater, R.layout.seelectricianrewards_rewards_layout, null, false, component);
  }

  @NonNull
  public static SeelectricianrewardsRewardsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsRewardsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout. The cast
    // assumes that the layout id matches.
    return (SeelectricianrewardsRewardsLayoutBinding)bind(component, view, R.layout.seelectricianrewards_rewards_layout);
  }
}
