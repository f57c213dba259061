/*
 * Declares the typed view references and view-model slot for the
 * seelectricianrewards_view_voucher_fragment layout, together with static factories for getting an
 * instance. The inflate overloads build the view tree from that layout and its binding in one
 * step, while bind wraps a view already inflated from it. The overloads without a component
 * argument use DataBindingUtil's default component. Subclasses must supply
 * setMainActivityViewModel, and getMainActivityViewModel only reads the stored field.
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

/**
 * Each public view field is set once in the constructor and marked non-null, so callers can use
 * the views directly without findViewById lookups.
 */
public abstract class SeelectricianrewardsViewVoucherFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnGotIt;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintAmount;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintCardNumber;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintCardPin;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintDates;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintExpiry;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintOkLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintRedeemedOn;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintRedemption;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgVoucher;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvAmountValue;

  @NonNull
  public final TextView tvCardNumberLabel;

  @NonNull
  public final TextView tvCardNumberValue;

  @NonNull
  public final TextView tvCardPinLabel;

  @NonNull
  public final TextView tvCardPinValue;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvRedeemedDate;

  @NonNull
  public final TextView tvRedeemedOn;

  @NonNull
  public final TextView tvVoucherId;

  @NonNull
  public final TextView tvVoucherType;

  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  /**
   * Receives views that the caller has already resolved from the inflated tree and only stores
   * them. _localFieldCount tells ViewDataBinding how many observable fields the concrete binding
   * will track.
   */
  protected SeelectricianrewardsViewVoucherFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnGotIt,
      ConstraintLayout constraintAmount, ConstraintLayout constraintCardNumber,
      ConstraintLayout constraintCardPin, ConstraintLayout constraintDates,
      ConstraintLayout constraintExpiry, ConstraintLayout constraintOkLayout,
      ConstraintLayout constraintRedeemedOn, ConstraintLayout constraintRedemption, View divider,
      ImageView imgVoucher, TextView tvAmountLabel, TextView tvAmountValue,
      TextView tvCardNumberLabel, TextView tvCardNumberValue, TextView tvCardPinLabel,
      TextView tvCardPinValue, TextView tvExpiry, TextView tvExpiryDate, TextView tvPoints,
      TextView tvRedeemedDate, TextView tvRedeemedOn, TextView tvVoucherId, TextView tvVoucherType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotIt = btnGotIt;
    this.constraintAmount = constraintAmount;
    this.constraintCardNumber = constraintCardNumber;
    this.constraintCardPin = constraintCardPin;
    this.constraintDates = constraintDates;
    this.constraintExpiry = constraintExpiry;
    this.constraintOkLayout = constraintOkLayout;
    this.constraintRedeemedOn = constraintRedeemedOn;
    this.constraintRedemption = constraintRedemption;
    this.divider = divider;
    this.imgVoucher = imgVoucher;
    this.tvAmountLabel = tvAmountLabel;
    this.tvAmountValue = tvAmountValue;
    this.tvCardNumberLabel = tvCardNumberLabel;
    this.tvCardNumberValue = tvCardNumberValue;
    this.tvCardPinLabel = tvCardPinLabel;
    this.tvCardPinValue = tvCardPinValue;
    this.tvExpiry = tvExpiry;
    this.tvExpiryDate = tvExpiryDate;
    this.tvPoints = tvPoints;
    this.tvRedeemedDate = tvRedeemedDate;
    this.tvRedeemedOn = tvRedeemedOn;
    this.tvVoucherId = tvVoucherId;
    this.tvVoucherType = tvVoucherType;
  }

  /**
   * Left to the concrete binding, which decides how storing the view model schedules view updates.
   */
  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel MainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  /**
   * With a non-null root, the inflated view takes layout params from root, and attachToRoot true
   * also adds it to root as a child.
   */
  @NonNull
  public static SeelectricianrewardsViewVoucherFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsViewVoucherFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates by this layout id and returns the binding built for that tree.
    return ViewDataBinding.<SeelectricianrewardsViewVoucherFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_view_voucher_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianrewardsViewVoucherFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout params are not applied and the view is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsViewVoucherFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsViewVoucherFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_view_voucher_fragment, null, false, component);
  }

  /**
   * The view passed in must be the root of a tree inflated from this layout.
   */
  public static SeelectricianrewardsViewVoucherFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianrewardsViewVoucherFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the shared helper which binding to build, and the cast narrows its
    // general return type.
    return (SeelectricianrewardsViewVoucherFragmentBinding)bind(component, view, R.layout.seelectricianrewards_view_voucher_fragment);
  }
}
