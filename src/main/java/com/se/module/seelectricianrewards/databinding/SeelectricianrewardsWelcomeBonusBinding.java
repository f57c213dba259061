/*
 * Declares the typed binding for the welcome-bonus layout: public fields for six of its views, the
 * bindable view model, and static factories that inflate or bind that layout. Every factory passes
 * R.layout.seelectricianrewards_welcome_bonus, so the returned object is built for that layout.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

/**
 * Abstract base whose concrete subclass supplies the rebinding logic; callers hold this type.
 */
public abstract class SeelectricianrewardsWelcomeBonusBinding extends ViewDataBinding {
  @NonNull
  public final TextView congratulationsTv;

  @NonNull
  public final CardView dialogParentCardView;

  @NonNull
  public final ConstraintLayout earnPointCl;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final ConstraintLayout rewardIv;

  @NonNull
  public final TextView youHaveEarnedTv;

  /**
   * Set only by the subclass's setter; the getter below just returns it.
   */
  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  /**
   * The views arrive already located and cast by the subclass constructor. _localFieldCount tells
   * the base class how many observed objects to track.
   */
  protected SeelectricianrewardsWelcomeBonusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView congratulationsTv, CardView dialogParentCardView,
      ConstraintLayout earnPointCl, TextView okTv, ConstraintLayout rewardIv,
      TextView youHaveEarnedTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.congratulationsTv = congratulationsTv;
    this.dialogParentCardView = dialogParentCardView;
    this.earnPointCl = earnPointCl;
    this.okTv = okTv;
    this.rewardIv = rewardIv;
    this.youHaveEarnedTv = youHaveEarnedTv;
  }

  /**
   * The subclass decides what happens when a model is set, including whether any rebind is
   * scheduled.
   */
  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel MainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  @NonNull
  public static SeelectricianrewardsWelcomeBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsWelcomeBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root. When attachToRoot is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<SeelectricianrewardsWelcomeBonusBinding>inflateInternal(inflater, R.layout.seelectricianrewards_welcome_bonus, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianrewardsWelcomeBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsWelcomeBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsWelcomeBonusBinding>inflateInternal(inflater, R.layout.seelectricianrewards_welcome_bonus, null, false, component);
  }

  /**
   * The view must be the root of an inflated welcome-bonus layout; the cast on the result assumes
   * it.
   */
  @NonNull
  public static SeelectricianrewardsWelcomeBonusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsWelcomeBonusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails with ClassCastException if the view belongs to a different layout.
    return (SeelectricianrewardsWelcomeBonusBinding)bind(component, view, R.layout.seelectricianrewards_welcome_bonus);
  }
}
