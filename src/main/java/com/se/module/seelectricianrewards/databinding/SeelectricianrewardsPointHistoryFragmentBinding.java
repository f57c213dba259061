/*
 * Declares the data-binding base for the point history fragment layout. It holds two bindable view
 * models and references to the layout's views, three of them nested bindings for included layouts.
 * The view-model setters are abstract, so a concrete subclass decides how setting a model updates
 * the views. The static inflate and bind methods build instances through ViewDataBinding, using
 * DataBindingUtil's default component unless one is passed in.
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
import com.se.module.seelectricianrewards.rewards.viewModel.SEElectricianRewardsPointHistoryViewModel;

public abstract class SeelectricianrewardsPointHistoryFragmentBinding extends ViewDataBinding {
  /**
   * The field is protected so a subclass setter can store the model. The getter below returns it
   * directly, which is null until a setter runs.
   */
  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  @Bindable
  protected SEElectricianRewardsPointHistoryViewModel mPointHistoryViewModel;

  @NonNull
  public final AppCompatTextView btnGiftVouchers;

  @NonNull
  public final ConstraintLayout constraintGiftVouchersLayout;

  @NonNull
  public final ConstraintLayout constraintGreen;

  @NonNull
  public final ConstraintLayout constraintNoData;

  @NonNull
  public final ConstraintLayout constraintParentLayout;

  @NonNull
  public final ConstraintLayout constraintPointHistory;

  @NonNull
  public final ImageView imgNoData;

  /**
   * Like the PDF fragment, this layout includes the header and no-internet layouts, and they use
   * the same binding types.
   */
  @NonNull
  public final SeelectricianrewardsHeaderBinding layoutHeader;

  /**
   * The rewards points area is an included layout with its own binding, kept here in place of a
   * plain view.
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
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments are stored unchanged and are not checked for null here.
   */
  protected SeelectricianrewardsPointHistoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnGiftVouchers,
      ConstraintLayout constraintGiftVouchersLayout, ConstraintLayout constraintGreen,
      ConstraintLayout constraintNoData, ConstraintLayout constraintParentLayout,
      ConstraintLayout constraintPointHistory, ImageView imgNoData,
      SeelectricianrewardsHeaderBinding layoutHeader,
      SeelectricianrewardsRedeemHeaderBinding layoutRewardsPoints,
      SeelectricianrewardsNoInternetLayoutBinding noInternetLayout,
      NestedScrollView nsRecyclerView, ProgressBar pbPartnerProgress,
      RecyclerView rvPointHistoryList, TextView tvNoResult, TextView tvNoResultDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGiftVouchers = btnGiftVouchers;
    this.constraintGiftVouchersLayout = constraintGiftVouchersLayout;
    this.constraintGreen = constraintGreen;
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
   * Only the subclass implements this setter. Storing the model in mMainActivityViewModel is what
   * makes getMainActivityViewModel return it.
   */
  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  /**
   * Same contract as the main activity setter, backing getPointHistoryViewModel.
   */
  public abstract void setPointHistoryViewModel(
      @Nullable SEElectricianRewardsPointHistoryViewModel pointHistoryViewModel);

  @Nullable
  public SEElectricianRewardsPointHistoryViewModel getPointHistoryViewModel() {
    return mPointHistoryViewModel;
  }

  @NonNull
  public static SeelectricianrewardsPointHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This non-deprecated overload supplies the default binding component and forwards the other
    // arguments unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsPointHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout resource id decides which binding class inflateInternal creates, and the cast
    // type here relies on that mapping.
    return ViewDataBinding.<SeelectricianrewardsPointHistoryFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_point_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianrewardsPointHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The view is inflated without a parent and not attached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsPointHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and a false attach flag make the inflated layout's own root the binding root.
    return ViewDataBinding.<SeelectricianrewardsPointHistoryFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_point_history_fragment, null, false, component);
  }

  @NonNull
  public static SeelectricianrewardsPointHistoryFragmentBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsPointHistoryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from this layout, because the helper picks the binding
    // class from the layout id.
    return (SeelectricianrewardsPointHistoryFragmentBinding)bind(component, view, R.layout.seelectricianrewards_point_history_fragment);
  }
}
