/*
 * Declares view references and bindable view-model fields for the redemption item layout, plus
 * static factories that inflate or bind it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.seelectricianrewards_redemption_item. Both bind
 * overloads pass the view on with that same layout id. The overloads without a component argument
 * use DataBindingUtil.getDefaultComponent(). The view-model setters are abstract; a concrete
 * subclass stores the values in the protected fields that the getters read.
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
import com.se.module.seelectricianrewards.rewards.viewModel.SEElectricianRewardsRedemptionViewModel;

/**
 * Being abstract, it is obtained through inflate or bind rather than constructed directly.
 */
public abstract class SeelectricianrewardsRedemptionItemBinding extends ViewDataBinding {
  /**
   * Every view field is final, marked non-null and assigned once in the constructor, so it refers
   * to the same view for the binding's whole life.
   */
  @NonNull
  public final AppCompatTextView btnPending;

  @NonNull
  public final ConstraintLayout constraintCreditedUpi;

  @NonNull
  public final ConstraintLayout constraintDatesStatus;

  @NonNull
  public final ConstraintLayout constraintExpiry;

  @NonNull
  public final ConstraintLayout constraintRedeemedOn;

  @NonNull
  public final ConstraintLayout constraintRedemption;

  @NonNull
  public final ConstraintLayout constraintScannedBy;

  @NonNull
  public final ConstraintLayout constraintTxnSummary;

  @NonNull
  public final ConstraintLayout constraintView;

  @NonNull
  public final ConstraintLayout constraintWallet;

  /**
   * divider and divider1 are plain View references, so only View methods apply to them without a
   * cast; the field named view, by contrast, is a TextView.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final AppCompatTextView tvApproved;

  @NonNull
  public final TextView tvCreditedUpi;

  @NonNull
  public final TextView tvCreditedUpiValue;

  @NonNull
  public final AppCompatTextView tvExpired;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final AppCompatTextView tvProcessing;

  @NonNull
  public final TextView tvRedeemedDate;

  @NonNull
  public final TextView tvRedeemedOn;

  @NonNull
  public final AppCompatTextView tvRejected;

  @NonNull
  public final TextView tvScannedBy;

  @NonNull
  public final TextView tvScannedByValue;

  @NonNull
  public final AppCompatTextView tvSuccess;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final AppCompatTextView tvUnavailable;

  @NonNull
  public final AppCompatTextView tvUnsuccessful;

  @NonNull
  public final TextView tvVoucherId;

  @NonNull
  public final TextView tvVoucherType;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvWalletNumber;

  @NonNull
  public final TextView view;

  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  /**
   * Same rule as the main view model field: null until setRedemptionViewModel runs, then read back
   * unchanged by getRedemptionViewModel.
   */
  @Bindable
  protected SEElectricianRewardsRedemptionViewModel mRedemptionViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding to size the slots for observed fields. The view
   * arguments are stored by parameter position, so a subclass must pass them in exactly this
   * order.
   */
  protected SeelectricianrewardsRedemptionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnPending, ConstraintLayout constraintCreditedUpi,
      ConstraintLayout constraintDatesStatus, ConstraintLayout constraintExpiry,
      ConstraintLayout constraintRedeemedOn, ConstraintLayout constraintRedemption,
      ConstraintLayout constraintScannedBy, ConstraintLayout constraintTxnSummary,
      ConstraintLayout constraintView, ConstraintLayout constraintWallet, View divider, View divider1,
      ImageView imgQr, AppCompatTextView tvApproved, TextView tvCreditedUpi,
      TextView tvCreditedUpiValue, AppCompatTextView tvExpired, TextView tvExpiry,
      TextView tvExpiryDate, TextView tvPoints, AppCompatTextView tvProcessing,
      TextView tvRedeemedDate, TextView tvRedeemedOn, AppCompatTextView tvRejected,
      TextView tvScannedBy, TextView tvScannedByValue, AppCompatTextView tvSuccess,
      TextView tvSummary, AppCompatTextView tvUnavailable, AppCompatTextView tvUnsuccessful,
      TextView tvVoucherId, TextView tvVoucherType, TextView tvWallet, TextView tvWalletNumber,
      TextView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPending = btnPending;
    this.constraintCreditedUpi = constraintCreditedUpi;
    this.constraintDatesStatus = constraintDatesStatus;
    this.constraintExpiry = constraintExpiry;
    this.constraintRedeemedOn = constraintRedeemedOn;
    this.constraintRedemption = constraintRedemption;
    this.constraintScannedBy = constraintScannedBy;
    this.constraintTxnSummary = constraintTxnSummary;
    this.constraintView = constraintView;
    this.constraintWallet = constraintWallet;
    this.divider = divider;
    this.divider1 = divider1;
    this.imgQr = imgQr;
    this.tvApproved = tvApproved;
    this.tvCreditedUpi = tvCreditedUpi;
    this.tvCreditedUpiValue = tvCreditedUpiValue;
    this.tvExpired = tvExpired;
    this.tvExpiry = tvExpiry;
    this.tvExpiryDate = tvExpiryDate;
    this.tvPoints = tvPoints;
    this.tvProcessing = tvProcessing;
    this.tvRedeemedDate = tvRedeemedDate;
    this.tvRedeemedOn = tvRedeemedOn;
    this.tvRejected = tvRejected;
    this.tvScannedBy = tvScannedBy;
    this.tvScannedByValue = tvScannedByValue;
    this.tvSuccess = tvSuccess;
    this.tvSummary = tvSummary;
    this.tvUnavailable = tvUnavailable;
    this.tvUnsuccessful = tvUnsuccessful;
    this.tvVoucherId = tvVoucherId;
    this.tvVoucherType = tvVoucherType;
    this.tvWallet = tvWallet;
    this.tvWalletNumber = tvWalletNumber;
    this.view = view;
  }

  /**
   * Implemented by the concrete binding, which keeps the model in mMainActivityViewModel; the
   * annotation allows null.
   */
  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  /**
   * Implemented by the concrete binding, which keeps the model in mRedemptionViewModel; the
   * annotation allows null.
   */
  public abstract void setRedemptionViewModel(
      @Nullable SEElectricianRewardsRedemptionViewModel redemptionViewModel);

  @Nullable
  public SEElectricianRewardsRedemptionViewModel getRedemptionViewModel() {
    return mRedemptionViewModel;
  }

  /**
   * Inflates with no parent and without attaching, so the item's root layout parameters are not
   * resolved against any parent.
   */
  @NonNull
  public static SeelectricianrewardsRedemptionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent and attachToRoot false, the parent supplies layout parameters but the caller
   * must add the returned root view itself.
   */
  @NonNull
  public static SeelectricianrewardsRedemptionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload; component is passed through unchanged to inflateInternal as the binding
   * component.
   */
  @NonNull
  @Deprecated
  public static SeelectricianrewardsRedemptionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsRedemptionItemBinding>inflateInternal(inflater, R.layout.seelectricianrewards_redemption_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsRedemptionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsRedemptionItemBinding>inflateInternal(inflater, R.layout.seelectricianrewards_redemption_item, null, false, component);
  }

  /**
   * The view should be the root of the redemption item layout. The cast in the overload throws
   * ClassCastException if bind returns a binding of another class.
   */
  public static SeelectricianrewardsRedemptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianrewardsRedemptionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SeelectricianrewardsRedemptionItemBinding)bind(component, view, R.layout.seelectricianrewards_redemption_item);
  }
}
