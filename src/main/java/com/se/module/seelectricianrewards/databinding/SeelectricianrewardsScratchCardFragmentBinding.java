/*
 * Exposes the views of the scratch-card fragment layout as public final fields, and holds two
 * bindable view models: the main activity one and the scratch-card one. Callers get an instance
 * from the static inflate or bind factories. Each factory resolves to the
 * seelectricianrewards_scratch_card_fragment layout and leaves the data binding library to build
 * the concrete subclass. The constructor only stores the views and nested bindings the subclass
 * hands in. The setters are abstract so the subclass can mark its own dirty state and schedule a
 * rebind, while the getters just return the stored fields.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.dealoftheday.ui.custom.SEElectricianRewardsSurfaceScratchView;
import com.se.module.seelectricianrewards.dealoftheday.viewModel.SEElectricianRewardsScratchCardViewModel;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

public abstract class SeelectricianrewardsScratchCardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintOkLayout;

  @NonNull
  public final ConstraintLayout constraintParentLayout;

  @NonNull
  public final ConstraintLayout constraintScratchCardLayout;

  @NonNull
  public final ConstraintLayout constraintScratchText;

  @NonNull
  public final AppCompatImageView ivHalfCircleBg;

  /**
   * Declared as a plain TextView; the subclass sets its text from the configuration rather than an
   * image.
   */
  @NonNull
  public final TextView ivRewardLevel;

  /**
   * A nested binding for an included layout, not a View, so its rebinds and lifecycle owner must
   * be forwarded by the subclass.
   */
  @NonNull
  public final SeelectricianrewardsHeaderBinding layoutHeader;

  /**
   * Also an included layout's binding, handled the same way as layoutHeader.
   */
  @NonNull
  public final SeelectricianrewardsNoInternetLayoutBinding noInternetLayout;

  @NonNull
  public final ProgressBar scratchScreenProgressBar;

  @NonNull
  public final SEElectricianRewardsSurfaceScratchView scratchView;

  @NonNull
  public final AppCompatTextView tvCongratulations;

  @NonNull
  public final AppCompatTextView tvScratchBg;

  @NonNull
  public final AppCompatTextView tvScratchHeader;

  @NonNull
  public final AppCompatTextView tvWonMessage1;

  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  /**
   * Written only by the subclass setter; nothing in this class reads it.
   */
  @Bindable
  protected SEElectricianRewardsScratchCardViewModel mScratchCardViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this binding; the
   * subclass passes 3.
   */
  protected SeelectricianrewardsScratchCardFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnOk, ConstraintLayout constraintLayout,
      ConstraintLayout constraintOkLayout, ConstraintLayout constraintParentLayout,
      ConstraintLayout constraintScratchCardLayout, ConstraintLayout constraintScratchText,
      AppCompatImageView ivHalfCircleBg, TextView ivRewardLevel,
      SeelectricianrewardsHeaderBinding layoutHeader,
      SeelectricianrewardsNoInternetLayoutBinding noInternetLayout,
      ProgressBar scratchScreenProgressBar, SEElectricianRewardsSurfaceScratchView scratchView,
      AppCompatTextView tvCongratulations, AppCompatTextView tvScratchBg,
      AppCompatTextView tvScratchHeader, AppCompatTextView tvWonMessage1) {
    // The base class must receive the component, root and slot count before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.constraintLayout = constraintLayout;
    this.constraintOkLayout = constraintOkLayout;
    this.constraintParentLayout = constraintParentLayout;
    this.constraintScratchCardLayout = constraintScratchCardLayout;
    this.constraintScratchText = constraintScratchText;
    this.ivHalfCircleBg = ivHalfCircleBg;
    this.ivRewardLevel = ivRewardLevel;
    this.layoutHeader = layoutHeader;
    this.noInternetLayout = noInternetLayout;
    this.scratchScreenProgressBar = scratchScreenProgressBar;
    this.scratchView = scratchView;
    this.tvCongratulations = tvCongratulations;
    this.tvScratchBg = tvScratchBg;
    this.tvScratchHeader = tvScratchHeader;
    this.tvWonMessage1 = tvWonMessage1;
  }

  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  /**
   * Returns null until setMainActivityViewModel has been called.
   */
  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  public abstract void setScratchCardViewModel(
      @Nullable SEElectricianRewardsScratchCardViewModel scratchCardViewModel);

  /**
   * Returns null until setScratchCardViewModel has been called.
   */
  @Nullable
  public SEElectricianRewardsScratchCardViewModel getScratchCardViewModel() {
    return mScratchCardViewModel;
  }

  @NonNull
  public static SeelectricianrewardsScratchCardFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component registered through DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsScratchCardFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and lets DataBindingUtil map it to the concrete binding
    // class, which is cast to this type.
    return ViewDataBinding.<SeelectricianrewardsScratchCardFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_scratch_card_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianrewardsScratchCardFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsScratchCardFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root is returned detached and no
    // parent layout params apply to it.
    return ViewDataBinding.<SeelectricianrewardsScratchCardFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_scratch_card_fragment, null, false, component);
  }

  /**
   * The view must be the root of this layout; binding any other view does not yield this type.
   */
  public static SeelectricianrewardsScratchCardFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianrewardsScratchCardFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind with the layout id makes the library build the matching implementation for an already
    // inflated view.
    return (SeelectricianrewardsScratchCardFragmentBinding)bind(component, view, R.layout.seelectricianrewards_scratch_card_fragment);
  }
}
