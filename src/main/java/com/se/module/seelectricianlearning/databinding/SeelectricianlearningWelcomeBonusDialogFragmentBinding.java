/*
 * Declares the data-binding contract for the welcome bonus dialog layout: six view references plus
 * two bindable view-model slots that the layout can read. The setters are left to a subclass; this
 * type only stores the views and returns the current view models, both of which stay null until
 * set. The static inflate and bind methods go through ViewDataBinding, which picks the
 * implementation registered for this layout id. The overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.se.module.seelectricianlearning.databinding;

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

import com.se.module.seelectricianlearning.R;
import com.se.module.seelectricianlearning.learning.viewmodel.WelcomeBonusDialogViewModel;
import com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel;

public abstract class SeelectricianlearningWelcomeBonusDialogFragmentBinding extends ViewDataBinding {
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
   * Backing field for the welcomeBonusDialogViewModel variable; protected so the subclass setter
   * can assign it, and null until that setter runs.
   */
  @Bindable
  protected WelcomeBonusDialogViewModel mWelcomeBonusDialogViewModel;

  /**
   * Backing field for the navigationHostViewModel variable, assigned only through the subclass
   * setter.
   */
  @Bindable
  protected NavigationHostViewModel mNavigationHostViewModel;

  /**
   * The view arguments come from the subclass's mapping of the inflated layout; _localFieldCount
   * tells the base class how many observable fields it tracks.
   */
  protected SeelectricianlearningWelcomeBonusDialogFragmentBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView congratulationsTv, CardView dialogParentCardView,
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
   * Abstract so the implementing subclass decides what assigning the model does beyond storing it;
   * the getter below only reads the stored field.
   */
  public abstract void setWelcomeBonusDialogViewModel(
      @Nullable WelcomeBonusDialogViewModel welcomeBonusDialogViewModel);

  @Nullable
  public WelcomeBonusDialogViewModel getWelcomeBonusDialogViewModel() {
    return mWelcomeBonusDialogViewModel;
  }

  public abstract void setNavigationHostViewModel(
      @Nullable NavigationHostViewModel navigationHostViewModel);

  @Nullable
  public NavigationHostViewModel getNavigationHostViewModel() {
    return mNavigationHostViewModel;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static SeelectricianlearningWelcomeBonusDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SeelectricianlearningWelcomeBonusDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it with the given component; null parent and
    // false attach leave the root detached.
    return ViewDataBinding.<SeelectricianlearningWelcomeBonusDialogFragmentBinding>inflateInternal(inflater, R.layout.seelectricianlearning_welcome_bonus_dialog_fragment, null, false, component);
  }

  @NonNull
  public static SeelectricianlearningWelcomeBonusDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; attachToRoot true adds the
    // inflated root to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SeelectricianlearningWelcomeBonusDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SeelectricianlearningWelcomeBonusDialogFragmentBinding>inflateInternal(inflater, R.layout.seelectricianlearning_welcome_bonus_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianlearningWelcomeBonusDialogFragmentBinding bind(@NonNull View view) {
    // Binding an existing view skips inflation; the view must come from this layout, because the
    // layout id passed on is what selects the implementation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SeelectricianlearningWelcomeBonusDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding chosen by layout id, hence the cast to this
    // type.
    return (SeelectricianlearningWelcomeBonusDialogFragmentBinding)bind(component, view, R.layout.seelectricianlearning_welcome_bonus_dialog_fragment);
  }
}
