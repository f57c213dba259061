/*
 * Declares typed references to the views of the upload-invoice fragment layout, several of them
 * nested bindings for included sub-layouts, plus two bindable view models: the main-activity one
 * and the upload-invoice one. All static inflate and bind overloads resolve to
 * R.layout.seelectricianrewards_upload_invoice_fragment through the ViewDataBinding helpers, and
 * the overloads without a component pass the default binding component. Concrete subclasses
 * implement both setters and decide how the view models reach the views. This class stores the
 * references and returns the view models from its getters.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.invoice.viewModel.SEElectricianRewardsUploadInvoiceViewModel;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

public abstract class SeelectricianrewardsUploadInvoiceFragmentBinding extends ViewDataBinding {
  /**
   * An included sub-layout: the field is a complete binding object, and the views inside that
   * sub-layout are reached through it rather than through this class.
   */
  @NonNull
  public final SeelectricianrewardsActionScanQrCodeBinding actionScanQr;

  @NonNull
  public final SeelectricianrewardsActionUploadInvoiceBinding actionUploadInvoice;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Spinner citySpinner;

  @NonNull
  public final ConstraintLayout constraintAddProjectOne;

  @NonNull
  public final ConstraintLayout constraintAddProjectTwo;

  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final ConstraintLayout constraintCitySpinner;

  /**
   * Typed as a NestedScrollView, not a ConstraintLayout, so scrolling calls on it work but
   * constraint-specific ones do not.
   */
  @NonNull
  public final NestedScrollView constraintNestedScrollParent;

  @NonNull
  public final ConstraintLayout constraintParentLayout;

  @NonNull
  public final ConstraintLayout constraintPurchaseDate;

  @NonNull
  public final ConstraintLayout constraintRetailerSelect;

  @NonNull
  public final ConstraintLayout constraintStateSpinner;

  @NonNull
  public final ConstraintLayout constraintSubmitLayout;

  /**
   * Typed as a TextView, not an image view, so its content is set as text, not as an image
   * resource.
   */
  @NonNull
  public final TextView imgCalender;

  @NonNull
  public final TextView imgSearch;

  /**
   * Has the same binding type as the image-category layout, so if a main view model is set on this
   * nested binding, its tvInvoiceImage visibility follows that model's jsonDynamicUI data.
   */
  @NonNull
  public final SeelectricianrewardsUploadImageCategoryBinding invoiceImageLayout;

  @NonNull
  public final SeelectricianrewardsUploadPdfCategoryBinding invoicePdfLayout;

  @NonNull
  public final SeelectricianrewardsUploadQrCodeCategoryBinding invoiceQrCodeLayout;

  @NonNull
  public final SeelectricianrewardsHeaderBinding layoutHeader;

  /**
   * Another included sub-layout held as its own binding object, like the other Binding-typed
   * fields here.
   */
  @NonNull
  public final SeelectricianrewardsUploadMaxQuantityCategoryBinding maxCount;

  @NonNull
  public final SeelectricianrewardsNoInternetLayoutBinding noInternetLayout;

  /**
   * A plain ProgressBar reference; this class never changes its visibility or progress itself.
   */
  @NonNull
  public final ProgressBar pbLoadingProgress;

  @NonNull
  public final SeelectricianrewardsChooseActionUploadInvoiceBinding scanOrUploadInvoice;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvPurchaseDate;

  @NonNull
  public final AppCompatTextView tvPurchaseDateLabel;

  @NonNull
  public final AppCompatTextView tvRetailerDetails;

  @NonNull
  public final AppCompatTextView tvSearchRetailer;

  @NonNull
  public final AppCompatTextView tvSearchRetailerLabel;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final TextView txtAddProjectOne;

  @NonNull
  public final TextView txtAddProjectTwo;

  /**
   * Stays null until a concrete subclass's setter stores a value; the getter below returns it
   * unchanged.
   */
  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  /**
   * Second bindable variable, independent of the main view model; setting one does not touch the
   * other field.
   */
  @Bindable
  protected SEElectricianRewardsUploadInvoiceViewModel mUploadInvoiceViewModel;

  /**
   * Receives every view and nested binding already resolved by the subclass and stores each one
   * unchanged in the matching final field.
   */
  protected SeelectricianrewardsUploadInvoiceFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SeelectricianrewardsActionScanQrCodeBinding actionScanQr,
      SeelectricianrewardsActionUploadInvoiceBinding actionUploadInvoice, Button btnSubmit,
      Spinner citySpinner, ConstraintLayout constraintAddProjectOne,
      ConstraintLayout constraintAddProjectTwo, ConstraintLayout constraintBottom,
      ConstraintLayout constraintCitySpinner, NestedScrollView constraintNestedScrollParent,
      ConstraintLayout constraintParentLayout, ConstraintLayout constraintPurchaseDate,
      ConstraintLayout constraintRetailerSelect, ConstraintLayout constraintStateSpinner,
      ConstraintLayout constraintSubmitLayout, TextView imgCalender, TextView imgSearch,
      SeelectricianrewardsUploadImageCategoryBinding invoiceImageLayout,
      SeelectricianrewardsUploadPdfCategoryBinding invoicePdfLayout,
      SeelectricianrewardsUploadQrCodeCategoryBinding invoiceQrCodeLayout,
      SeelectricianrewardsHeaderBinding layoutHeader,
      SeelectricianrewardsUploadMaxQuantityCategoryBinding maxCount,
      SeelectricianrewardsNoInternetLayoutBinding noInternetLayout,
      ProgressBar pbLoadingProgress, SeelectricianrewardsChooseActionUploadInvoiceBinding scanOrUploadInvoice,
      Spinner stateSpinner, AppCompatTextView tvCity, AppCompatTextView tvPurchaseDate,
      AppCompatTextView tvPurchaseDateLabel, AppCompatTextView tvRetailerDetails,
      AppCompatTextView tvSearchRetailer, AppCompatTextView tvSearchRetailerLabel,
      AppCompatTextView tvState, TextView txtAddProjectOne, TextView txtAddProjectTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionScanQr = actionScanQr;
    this.actionUploadInvoice = actionUploadInvoice;
    this.btnSubmit = btnSubmit;
    this.citySpinner = citySpinner;
    this.constraintAddProjectOne = constraintAddProjectOne;
    this.constraintAddProjectTwo = constraintAddProjectTwo;
    this.constraintBottom = constraintBottom;
    this.constraintCitySpinner = constraintCitySpinner;
    this.constraintNestedScrollParent = constraintNestedScrollParent;
    this.constraintParentLayout = constraintParentLayout;
    this.constraintPurchaseDate = constraintPurchaseDate;
    this.constraintRetailerSelect = constraintRetailerSelect;
    this.constraintStateSpinner = constraintStateSpinner;
    this.constraintSubmitLayout = constraintSubmitLayout;
    this.imgCalender = imgCalender;
    this.imgSearch = imgSearch;
    this.invoiceImageLayout = invoiceImageLayout;
    this.invoicePdfLayout = invoicePdfLayout;
    this.invoiceQrCodeLayout = invoiceQrCodeLayout;
    this.layoutHeader = layoutHeader;
    this.maxCount = maxCount;
    this.noInternetLayout = noInternetLayout;
    this.pbLoadingProgress = pbLoadingProgress;
    this.scanOrUploadInvoice = scanOrUploadInvoice;
    this.stateSpinner = stateSpinner;
    this.tvCity = tvCity;
    this.tvPurchaseDate = tvPurchaseDate;
    this.tvPurchaseDateLabel = tvPurchaseDateLabel;
    this.tvRetailerDetails = tvRetailerDetails;
    this.tvSearchRetailer = tvSearchRetailer;
    this.tvSearchRetailerLabel = tvSearchRetailerLabel;
    this.tvState = tvState;
    this.txtAddProjectOne = txtAddProjectOne;
    this.txtAddProjectTwo = txtAddProjectTwo;
  }

  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    // Returns whatever the subclass setter last stored, or null if it has not run.
    return mMainActivityViewModel;
  }

  public abstract void setUploadInvoiceViewModel(
      @Nullable SEElectricianRewardsUploadInvoiceViewModel uploadInvoiceViewModel);

  @Nullable
  public SEElectricianRewardsUploadInvoiceViewModel getUploadInvoiceViewModel() {
    // Returns the stored upload-invoice view model, or null before any value has been set.
    return mUploadInvoiceViewModel;
  }

  @NonNull
  public static SeelectricianrewardsUploadInvoiceFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsUploadInvoiceFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsUploadInvoiceFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_upload_invoice_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianrewardsUploadInvoiceFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsUploadInvoiceFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The explicit component is passed straight to inflateInternal, so it is the one used for this
    // binding instead of the default.
    return ViewDataBinding.<SeelectricianrewardsUploadInvoiceFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_upload_invoice_fragment, null, false, component);
  }

  @NonNull
  public static SeelectricianrewardsUploadInvoiceFragmentBinding bind(@NonNull View view) {
    // Binds an already-inflated view with the default component; the view must be this layout's
    // root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsUploadInvoiceFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here picks the binding class that is created, and the cast relies on it
    // being this type.
    return (SeelectricianrewardsUploadInvoiceFragmentBinding) bind(component, view, R.layout.seelectricianrewards_upload_invoice_fragment);
  }
}
