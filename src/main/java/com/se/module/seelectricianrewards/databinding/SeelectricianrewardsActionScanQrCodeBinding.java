/*
 * Declares the typed holder for the scan-QR-code action layout: seven final references to views in
 * that layout, plus the main activity view model it is bound to. A concrete subclass finds the
 * views, passes them to the constructor and implements setMainActivityViewModel, which is where
 * view-model data reaches the views. Callers get an instance from inflate, which builds a new tree
 * from R.layout.seelectricianrewards_action_scan_qr_code, or from bind, which wraps a tree already
 * inflated from that layout. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class SeelectricianrewardsActionScanQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintActionLayout;

  @NonNull
  public final ConstraintLayout constraintActionQr;

  @NonNull
  public final TextView imgInformationScan;

  @NonNull
  public final TextView imgUpload;

  @NonNull
  public final ConstraintLayout llUploadPhotoTxt;

  @NonNull
  public final AppCompatTextView tvScanInfo;

  @NonNull
  public final AppCompatTextView tvUploadInvoice;

  /**
   * Stays null until the subclass setter stores a view model; the getter below returns it as is,
   * so callers must handle null.
   */
  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  /**
   * Only a subclass can call this, after it has found the views. Each reference is assigned once
   * and never changes for the life of the binding, and _localFieldCount tells the base class how
   * many observed fields to track.
   */
  protected SeelectricianrewardsActionScanQrCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintActionLayout,
      ConstraintLayout constraintActionQr, TextView imgInformationScan, TextView imgUpload,
      ConstraintLayout llUploadPhotoTxt, AppCompatTextView tvScanInfo,
      AppCompatTextView tvUploadInvoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintActionLayout = constraintActionLayout;
    this.constraintActionQr = constraintActionQr;
    this.imgInformationScan = imgInformationScan;
    this.imgUpload = imgUpload;
    this.llUploadPhotoTxt = llUploadPhotoTxt;
    this.tvScanInfo = tvScanInfo;
    this.tvUploadInvoice = tvUploadInvoice;
  }

  /**
   * The implementing class stores the model and schedules a rebind; null is accepted.
   */
  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  @NonNull
  public static SeelectricianrewardsActionScanQrCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsActionScanQrCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsActionScanQrCodeBinding>inflateInternal(inflater, R.layout.seelectricianrewards_action_scan_qr_code, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the tree is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static SeelectricianrewardsActionScanQrCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsActionScanQrCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsActionScanQrCodeBinding>inflateInternal(inflater, R.layout.seelectricianrewards_action_scan_qr_code, null, false, component);
  }

  public static SeelectricianrewardsActionScanQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of a tree inflated from this layout.
   */
  @Deprecated
  public static SeelectricianrewardsActionScanQrCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SeelectricianrewardsActionScanQrCodeBinding)bind(component, view, R.layout.seelectricianrewards_action_scan_qr_code);
  }
}
