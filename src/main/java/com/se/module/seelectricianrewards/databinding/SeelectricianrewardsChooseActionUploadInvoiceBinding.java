/*
 * Holds typed references for the choose-action screen, which has a scan-QR option and an
 * upload-invoice option, each with a label and a text view, plus a header, an info text and an
 * info text view. It also holds one bindable view model variable. The inflate and bind overloads
 * all resolve through ViewDataBinding with the same layout resource and supply the default
 * component when none is given. The view fields are fixed in the constructor. The view model can
 * be replaced at any time through the abstract setter, and the implementation then schedules a
 * rebind that reads the model's config.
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
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

public abstract class SeelectricianrewardsChooseActionUploadInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintScanQrLayout;

  @NonNull
  public final ConstraintLayout constraintUploadInvoiceLayout;

  @NonNull
  public final TextView imgInformationScanUpload;

  @NonNull
  public final TextView imgQrCode;

  @NonNull
  public final TextView imgUpload;

  @NonNull
  public final ConstraintLayout scanQrCodeLayout;

  @NonNull
  public final AppCompatTextView tvChooseAction;

  @NonNull
  public final AppCompatTextView tvInfoText;

  @NonNull
  public final AppCompatTextView tvScanQr;

  @NonNull
  public final AppCompatTextView tvUploadInvoice;

  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  /**
   * The ten views arrive in a fixed order from the implementation, which takes each from a
   * specific bindings slot. Reordering these parameters means reordering the slot casts there as
   * well.
   */
  protected SeelectricianrewardsChooseActionUploadInvoiceBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout constraintScanQrLayout,
      ConstraintLayout constraintUploadInvoiceLayout, TextView imgInformationScanUpload,
      TextView imgQrCode, TextView imgUpload, ConstraintLayout scanQrCodeLayout,
      AppCompatTextView tvChooseAction, AppCompatTextView tvInfoText, AppCompatTextView tvScanQr,
      AppCompatTextView tvUploadInvoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintScanQrLayout = constraintScanQrLayout;
    this.constraintUploadInvoiceLayout = constraintUploadInvoiceLayout;
    this.imgInformationScanUpload = imgInformationScanUpload;
    this.imgQrCode = imgQrCode;
    this.imgUpload = imgUpload;
    this.scanQrCodeLayout = scanQrCodeLayout;
    this.tvChooseAction = tvChooseAction;
    this.tvInfoText = tvInfoText;
    this.tvScanQr = tvScanQr;
    this.tvUploadInvoice = tvUploadInvoice;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. Null is accepted; the
   * next pass then leaves every config-driven text null and every config-driven visibility GONE.
   */
  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    // Returns the last value given to the setter, or null before the first call.
    return mMainActivityViewModel;
  }

  @NonNull
  public static SeelectricianrewardsChooseActionUploadInvoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsChooseActionUploadInvoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsChooseActionUploadInvoiceBinding>inflateInternal(inflater, R.layout.seelectricianrewards_choose_action_upload_invoice, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianrewardsChooseActionUploadInvoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsChooseActionUploadInvoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent or attachment; the caller must place the returned root in a view
    // tree.
    return ViewDataBinding.<SeelectricianrewardsChooseActionUploadInvoiceBinding>inflateInternal(inflater, R.layout.seelectricianrewards_choose_action_upload_invoice, null, false, component);
  }

  public static SeelectricianrewardsChooseActionUploadInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianrewardsChooseActionUploadInvoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from the choose-action layout, because the base bind
    // picks the binding class by that layout id.
    return (SeelectricianrewardsChooseActionUploadInvoiceBinding)bind(component, view, R.layout.seelectricianrewards_choose_action_upload_invoice);
  }
}
