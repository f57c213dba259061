/*
 * Gives the seelectricianrewards_gv_fragment layout a typed handle, with each view exposed as a
 * final field and the view model as its only variable. The static methods either inflate the
 * layout or attach to a view already inflated from it. Every overload without a component argument
 * forwards to the one that takes DataBindingUtil.getDefaultComponent(). Those longer overloads
 * pass this layout's id to ViewDataBinding, which builds the concrete subclass that fills the
 * fields. That subclass implements the abstract setter and decides what a new view model changes
 * on screen.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

public abstract class SeelectricianrewardsGvFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout constraintGreenBackground;

  /**
   * A nested binding for an included layout, not a plain view; the subclass registers it so that
   * it rebinds and gets the lifecycle owner together with this binding.
   */
  @NonNull
  public final SeelectricianrewardsHeaderBinding layoutHeader;

  @NonNull
  public final SeelectricianrewardsRedeemHeaderBinding layoutRewardsPoints;

  @NonNull
  public final SeelectricianrewardsNoInternetLayoutBinding noInternetLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View view;

  /**
   * Written by the subclass setter and read back through getMainActivityViewModel, which returns
   * null until a model has been set.
   */
  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  /**
   * _localFieldCount is the number of observable sources the subclass can watch by index; every
   * view argument is stored as given.
   */
  protected SeelectricianrewardsGvFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraint,
      ConstraintLayout constraintGreenBackground, SeelectricianrewardsHeaderBinding layoutHeader,
      SeelectricianrewardsRedeemHeaderBinding layoutRewardsPoints,
      SeelectricianrewardsNoInternetLayoutBinding noInternetLayout, ProgressBar progressBar,
      RecyclerView recyclerView, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.constraintGreenBackground = constraintGreenBackground;
    this.layoutHeader = layoutHeader;
    this.layoutRewardsPoints = layoutRewardsPoints;
    this.noInternetLayout = noInternetLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.view = view;
  }

  /**
   * Setting null is allowed; the subclass treats a null model as an absent value when it
   * recomputes what depends on it.
   */
  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  @NonNull
  public static SeelectricianrewardsGvFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the new view, and attachToRoot decides whether that view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsGvFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsGvFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_gv_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianrewardsGvFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsGvFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsGvFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_gv_fragment, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout, for example one handed over by an
   * adapter or a fragment.
   */
  public static SeelectricianrewardsGvFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianrewardsGvFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This layout's id tells ViewDataBinding which binding to build for the view, and the cast
    // narrows its general return type to this class.
    return (SeelectricianrewardsGvFragmentBinding)bind(component, view, R.layout.seelectricianrewards_gv_fragment);
  }
}
