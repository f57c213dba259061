/*
 * Declares the data-binding contract for the QR voucher fragment layout: public final references
 * to its text views, two images, two constraint containers and one nested header binding, plus a
 * bindable main-activity view model. Each inflate and bind factory passes this layout's ID to
 * ViewDataBinding, which returns the concrete subclass. The abstract setter is left to that
 * subclass, and the getter only returns the stored field.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
 * The DataBinding (wrapper) class for the R.layout.seelectricianrewards_view_qr_voucher_fragment layout file.
 */
public abstract class SeelectricianrewardsViewQrVoucherFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnGotIt;

  @NonNull
  public final ConstraintLayout constraintGotItLayout;

  /**
   * A plain ConstraintLayout here, whereas the invoice binding's constraintQr is a nested binding,
   * so code shared between the two cannot treat these fields alike.
   */
  @NonNull
  public final ConstraintLayout constraintQr;

  @NonNull
  public final ImageView imgQR;

  @NonNull
  public final ImageView imgTick;

  /**
   * The only nested binding in this layout; its views are reached through it and not through
   * fields of this class.
   */
  @NonNull
  public final SeelectricianrewardsHeaderBinding layoutHeader;

  @NonNull
  public final AppCompatTextView tvCongratulations;

  @NonNull
  public final AppCompatTextView tvDiscountMessage;

  @NonNull
  public final AppCompatTextView tvGiftMessage;

  @NonNull
  public final AppCompatTextView tvPleaseShow;

  @NonNull
  public final AppCompatTextView tvQrScannedMsg;

  @NonNull
  public final AppCompatTextView tvQrValidMsg;

  @NonNull
  public final AppCompatTextView tvSuccessful;

  @NonNull
  public final AppCompatTextView tvUnusedQrMessage;

  @NonNull
  public final AppCompatTextView tvViewMessage;

  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  /**
   * _localFieldCount comes from the subclass and sizes ViewDataBinding's observed-field slots;
   * each view argument is stored unchanged in the field of the same name.
   */
  protected SeelectricianrewardsViewQrVoucherFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnGotIt,
      ConstraintLayout constraintGotItLayout, ConstraintLayout constraintQr, ImageView imgQR,
      ImageView imgTick, SeelectricianrewardsHeaderBinding layoutHeader,
      AppCompatTextView tvCongratulations, AppCompatTextView tvDiscountMessage,
      AppCompatTextView tvGiftMessage, AppCompatTextView tvPleaseShow,
      AppCompatTextView tvQrScannedMsg, AppCompatTextView tvQrValidMsg,
      AppCompatTextView tvSuccessful, AppCompatTextView tvUnusedQrMessage,
      AppCompatTextView tvViewMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotIt = btnGotIt;
    this.constraintGotItLayout = constraintGotItLayout;
    this.constraintQr = constraintQr;
    this.imgQR = imgQR;
    this.imgTick = imgTick;
    this.layoutHeader = layoutHeader;
    this.tvCongratulations = tvCongratulations;
    this.tvDiscountMessage = tvDiscountMessage;
    this.tvGiftMessage = tvGiftMessage;
    this.tvPleaseShow = tvPleaseShow;
    this.tvQrScannedMsg = tvQrScannedMsg;
    this.tvQrValidMsg = tvQrValidMsg;
    this.tvSuccessful = tvSuccessful;
    this.tvUnusedQrMessage = tvUnusedQrMessage;
    this.tvViewMessage = tvViewMessage;
  }

  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    // May return null, since nothing here sets a default.
    return mMainActivityViewModel;
  }

  @NonNull
  public static SeelectricianrewardsViewQrVoucherFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component, which is null unless
    // the app registers one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsViewQrVoucherFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflation and tree mapping happen in ViewDataBinding; attachToRoot true adds the view to
    // root, so root must then be non-null.
    return ViewDataBinding.<SeelectricianrewardsViewQrVoucherFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_view_qr_voucher_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianrewardsViewQrVoucherFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsViewQrVoucherFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent from which to derive layout params.
    return ViewDataBinding.<SeelectricianrewardsViewQrVoucherFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_view_qr_voucher_fragment, null, false, component);
  }

  @NonNull
  public static SeelectricianrewardsViewQrVoucherFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsViewQrVoucherFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of this layout, because the binding is built for this layout's
    // ID and then cast to this type.
    return (SeelectricianrewardsViewQrVoucherFragmentBinding)bind(component, view, R.layout.seelectricianrewards_view_qr_voucher_fragment);
  }
}
