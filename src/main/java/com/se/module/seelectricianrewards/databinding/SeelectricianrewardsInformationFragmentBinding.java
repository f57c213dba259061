/*
 * Holds typed references to the views of the seelectricianrewards_information_fragment layout and
 * exposes a bindable main activity view model for that layout. Callers get an instance through the
 * static inflate or bind factories, which hand the layout id and a binding component to
 * ViewDataBinding. The constructor stores each view once, so the public fields are fixed for the
 * life of the binding. Storing a view model is left to a subclass through the abstract setter, and
 * the getter reads the shared protected field.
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

public abstract class SeelectricianrewardsInformationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnGotIt;

  @NonNull
  public final ConstraintLayout constraintGotItLayout;

  @NonNull
  public final ConstraintLayout constraintInformationLayout;

  @NonNull
  public final ConstraintLayout constraintScanQrCode;

  @NonNull
  public final ConstraintLayout constraintScanQrHeader;

  @NonNull
  public final ConstraintLayout constraintUploadImageHeader;

  @NonNull
  public final ConstraintLayout constraintUploadInvoiceImages;

  @NonNull
  public final ConstraintLayout constraintUploadInvoicePdf;

  @NonNull
  public final ConstraintLayout constraintUploadPdfHeader;

  @NonNull
  public final TextView imgScanQr;

  @NonNull
  public final TextView imgUploadImage;

  @NonNull
  public final TextView imgUploadPdf;

  /**
   * The header is held as its own binding object rather than a single view, so its child views are
   * reached through layoutHeader's own fields.
   */
  @NonNull
  public final SeelectricianrewardsHeaderBinding layoutHeader;

  @NonNull
  public final AppCompatTextView scanQrCodeDescription;

  @NonNull
  public final View scanQrCodeDivider;

  @NonNull
  public final AppCompatTextView tvScanQRCode;

  @NonNull
  public final AppCompatTextView tvScanQr1;

  @NonNull
  public final AppCompatTextView tvUploadImg;

  @NonNull
  public final AppCompatTextView tvUploadPdf;

  @NonNull
  public final AppCompatTextView uploadInvoiceImagesDescription;

  @NonNull
  public final View uploadInvoiceImagesDivider;

  @NonNull
  public final AppCompatTextView uploadInvoiceImagesExample;

  @NonNull
  public final AppCompatTextView uploadInvoicePdfDescription;

  @NonNull
  public final AppCompatTextView uploadInvoicePdfDescription1;

  @NonNull
  public final View uploadInvoicePdfDivider;

  /**
   * Protected so the subclass setter can write it; it stays null until a view model is set, and
   * getMainActivityViewModel returns whatever is stored here.
   */
  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  protected SeelectricianrewardsInformationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnGotIt, ConstraintLayout constraintGotItLayout,
      ConstraintLayout constraintInformationLayout, ConstraintLayout constraintScanQrCode,
      ConstraintLayout constraintScanQrHeader, ConstraintLayout constraintUploadImageHeader,
      ConstraintLayout constraintUploadInvoiceImages, ConstraintLayout constraintUploadInvoicePdf,
      ConstraintLayout constraintUploadPdfHeader, TextView imgScanQr, TextView imgUploadImage,
      TextView imgUploadPdf, SeelectricianrewardsHeaderBinding layoutHeader,
      AppCompatTextView scanQrCodeDescription, View scanQrCodeDivider,
      AppCompatTextView tvScanQRCode, AppCompatTextView tvScanQr1, AppCompatTextView tvUploadImg,
      AppCompatTextView tvUploadPdf, AppCompatTextView uploadInvoiceImagesDescription,
      View uploadInvoiceImagesDivider, AppCompatTextView uploadInvoiceImagesExample,
      AppCompatTextView uploadInvoicePdfDescription,
      AppCompatTextView uploadInvoicePdfDescription1, View uploadInvoicePdfDivider) {
    // The superclass must receive the component, root and local field count before any view field
    // is assigned; the fields are final, so this constructor is their only place of assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotIt = btnGotIt;
    this.constraintGotItLayout = constraintGotItLayout;
    this.constraintInformationLayout = constraintInformationLayout;
    this.constraintScanQrCode = constraintScanQrCode;
    this.constraintScanQrHeader = constraintScanQrHeader;
    this.constraintUploadImageHeader = constraintUploadImageHeader;
    this.constraintUploadInvoiceImages = constraintUploadInvoiceImages;
    this.constraintUploadInvoicePdf = constraintUploadInvoicePdf;
    this.constraintUploadPdfHeader = constraintUploadPdfHeader;
    this.imgScanQr = imgScanQr;
    this.imgUploadImage = imgUploadImage;
    this.imgUploadPdf = imgUploadPdf;
    this.layoutHeader = layoutHeader;
    this.scanQrCodeDescription = scanQrCodeDescription;
    this.scanQrCodeDivider = scanQrCodeDivider;
    this.tvScanQRCode = tvScanQRCode;
    this.tvScanQr1 = tvScanQr1;
    this.tvUploadImg = tvUploadImg;
    this.tvUploadPdf = tvUploadPdf;
    this.uploadInvoiceImagesDescription = uploadInvoiceImagesDescription;
    this.uploadInvoiceImagesDivider = uploadInvoiceImagesDivider;
    this.uploadInvoiceImagesExample = uploadInvoiceImagesExample;
    this.uploadInvoicePdfDescription = uploadInvoicePdfDescription;
    this.uploadInvoicePdfDescription1 = uploadInvoicePdfDescription1;
    this.uploadInvoicePdfDivider = uploadInvoicePdfDivider;
  }

  /**
   * Abstract, so each concrete subclass decides how a new view model is stored and applied;
   * passing null is allowed by the annotation.
   */
  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    // May return null, either before any view model has been set or after null was passed to the
    // setter.
    return mMainActivityViewModel;
  }

  @NonNull
  public static SeelectricianrewardsInformationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), which is the component registered with
    // DataBindingUtil.setDefaultComponent, or null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsInformationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root; when
    // false, root only supplies layout parameters and the caller must add the view itself.
    return ViewDataBinding.<SeelectricianrewardsInformationFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_information_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianrewardsInformationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsInformationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so no parent layout parameters are applied and the returned
    // root view is detached until the caller adds it somewhere.
    return ViewDataBinding.<SeelectricianrewardsInformationFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_information_fragment, null, false, component);
  }

  public static SeelectricianrewardsInformationFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one, again using the default
    // binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianrewardsInformationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of a seelectricianrewards_information_fragment
    // layout, because the layout id passed here selects the binding type that ViewDataBinding
    // creates.
    return (SeelectricianrewardsInformationFragmentBinding)bind(component, view, R.layout.seelectricianrewards_information_fragment);
  }
}
