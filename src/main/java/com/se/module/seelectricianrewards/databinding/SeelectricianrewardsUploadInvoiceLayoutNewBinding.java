/*
 * Holds typed references to the views of the upload invoice layout, plus the main activity view
 * model bound to it. The static inflate and bind methods are the entry points: they hand the
 * layout resource to ViewDataBinding, which builds a concrete instance whose constructor stores
 * each view in a final field. The view model is attached afterwards through the abstract setter
 * and read back through the getter, so callers inflate or bind first, then set the view model,
 * then use the view fields.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

/**
 * Abstract, so every instance comes from a concrete subclass that implements
 * setMainActivityViewModel; callers get one only through inflate or bind.
 */
public abstract class SeelectricianrewardsUploadInvoiceLayoutNewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnScanSecretCode;

  @NonNull
  public final Button btnUploadInvoice;

  @NonNull
  public final ConstraintLayout constraintButtons;

  @NonNull
  public final ConstraintLayout constraintImages;

  @NonNull
  public final ConstraintLayout constraintInvoiceHistory;

  @NonNull
  public final ConstraintLayout constraintPoints;

  @NonNull
  public final ConstraintLayout constraintProgress;

  @NonNull
  public final ConstraintLayout constraintRejected;

  @NonNull
  public final ConstraintLayout constraintRewardsPoints;

  @NonNull
  public final ConstraintLayout constraintVerified;

  @NonNull
  public final ImageView imgBar;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final ImageView invoiceArrow;

  @NonNull
  public final ConstraintLayout invoiceConstraintPoints;

  @NonNull
  public final View invoiceDivider;

  @NonNull
  public final TextView tvByScanningSecretCode;

  @NonNull
  public final TextView tvByUploadingInvoice;

  @NonNull
  public final TextView tvEarnPoints;

  @NonNull
  public final TextView tvLastUploadedOn;

  @NonNull
  public final TextView tvPointHistory;

  @NonNull
  public final TextView tvProgressCount;

  @NonNull
  public final TextView tvRejectedCount;

  @NonNull
  public final TextView tvVerifiedCount;

  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  /**
   * Parameter order matters: each argument is stored in the field of the same name, so a caller
   * that swaps two views of the same type gets them under the wrong names without any error.
   */
  protected SeelectricianrewardsUploadInvoiceLayoutNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnScanSecretCode, Button btnUploadInvoice,
      ConstraintLayout constraintButtons, ConstraintLayout constraintImages,
      ConstraintLayout constraintInvoiceHistory, ConstraintLayout constraintPoints,
      ConstraintLayout constraintProgress, ConstraintLayout constraintRejected,
      ConstraintLayout constraintRewardsPoints, ConstraintLayout constraintVerified,
      ImageView imgBar, ImageView imgFile, ImageView imgScan, ImageView invoiceArrow,
      ConstraintLayout invoiceConstraintPoints, View invoiceDivider,
      TextView tvByScanningSecretCode, TextView tvByUploadingInvoice, TextView tvEarnPoints,
      TextView tvLastUploadedOn, TextView tvPointHistory, TextView tvProgressCount,
      TextView tvRejectedCount, TextView tvVerifiedCount) {
    // Java requires the superclass constructor first; it receives the binding component, the root
    // view and the local field count, none of which this class keeps.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScanSecretCode = btnScanSecretCode;
    this.btnUploadInvoice = btnUploadInvoice;
    this.constraintButtons = constraintButtons;
    this.constraintImages = constraintImages;
    this.constraintInvoiceHistory = constraintInvoiceHistory;
    this.constraintPoints = constraintPoints;
    this.constraintProgress = constraintProgress;
    this.constraintRejected = constraintRejected;
    this.constraintRewardsPoints = constraintRewardsPoints;
    this.constraintVerified = constraintVerified;
    this.imgBar = imgBar;
    this.imgFile = imgFile;
    this.imgScan = imgScan;
    this.invoiceArrow = invoiceArrow;
    this.invoiceConstraintPoints = invoiceConstraintPoints;
    this.invoiceDivider = invoiceDivider;
    this.tvByScanningSecretCode = tvByScanningSecretCode;
    this.tvByUploadingInvoice = tvByUploadingInvoice;
    this.tvEarnPoints = tvEarnPoints;
    this.tvLastUploadedOn = tvLastUploadedOn;
    this.tvPointHistory = tvPointHistory;
    this.tvProgressCount = tvProgressCount;
    this.tvRejectedCount = tvRejectedCount;
    this.tvVerifiedCount = tvVerifiedCount;
  }

  /**
   * Accepts null, which leaves the layout with no view model.
   */
  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    // Returns the value last passed to the setter, or null if the setter has not been called.
    return mMainActivityViewModel;
  }

  @NonNull
  public static SeelectricianrewardsUploadInvoiceLayoutNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsUploadInvoiceLayoutNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout resource; as with LayoutInflater, attachToRoot true adds the new view to
    // root, while false only uses root for layout parameters.
    return ViewDataBinding.<SeelectricianrewardsUploadInvoiceLayoutNewBinding>inflateInternal(
        inflater, R.layout.seelectricianrewards_upload_invoice_layout_new, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianrewardsUploadInvoiceLayoutNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the inflated view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsUploadInvoiceLayoutNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so no layout parameters from a parent are applied to the root
    // view.
    return ViewDataBinding.<SeelectricianrewardsUploadInvoiceLayoutNewBinding>inflateInternal(inflater, R.layout.seelectricianrewards_upload_invoice_layout_new, null, false, component);
  }

  public static SeelectricianrewardsUploadInvoiceLayoutNewBinding bind(@NonNull View view) {
    // Wraps a view that already exists, for example one inflated without data binding, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianrewardsUploadInvoiceLayoutNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type.
    return (SeelectricianrewardsUploadInvoiceLayoutNewBinding)bind(component, view, R.layout.seelectricianrewards_upload_invoice_layout_new);
  }
}
