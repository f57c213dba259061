/*
 * Declares the typed holder for the upload-invoice action layout: seven final view references and
 * the main activity view model the layout is bound to. A concrete subclass finds the views, passes
 * them to the constructor and implements setMainActivityViewModel, through which view-model data
 * reaches the views. inflate creates a new tree from
 * R.layout.seelectricianrewards_action_upload_invoice, and bind wraps an existing one. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class SeelectricianrewardsActionUploadInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintActionLayout;

  @NonNull
  public final ConstraintLayout constraintUploadInvoiceImage;

  @NonNull
  public final TextView imgInformationUpload;

  @NonNull
  public final TextView imgUpload;

  @NonNull
  public final ConstraintLayout llUploadPhotoTxt;

  @NonNull
  public final AppCompatTextView manualUploadTv;

  @NonNull
  public final AppCompatTextView tvUploadInvoice;

  /**
   * Null until the subclass setter runs; getMainActivityViewModel returns it unchanged, so readers
   * must allow for null.
   */
  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  /**
   * Each view reference is set once here and stays fixed for the binding's lifetime;
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected SeelectricianrewardsActionUploadInvoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintActionLayout,
      ConstraintLayout constraintUploadInvoiceImage, TextView imgInformationUpload,
      TextView imgUpload, ConstraintLayout llUploadPhotoTxt, AppCompatTextView manualUploadTv,
      AppCompatTextView tvUploadInvoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintActionLayout = constraintActionLayout;
    this.constraintUploadInvoiceImage = constraintUploadInvoiceImage;
    this.imgInformationUpload = imgInformationUpload;
    this.imgUpload = imgUpload;
    this.llUploadPhotoTxt = llUploadPhotoTxt;
    this.manualUploadTv = manualUploadTv;
    this.tvUploadInvoice = tvUploadInvoice;
  }

  /**
   * The implementing class stores the model and schedules a rebind; null is accepted and hides the
   * views that the model governs.
   */
  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  /**
   * Pass attachToRoot true to add the new tree under root; false uses root only for layout params.
   */
  @NonNull
  public static SeelectricianrewardsActionUploadInvoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsActionUploadInvoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsActionUploadInvoiceBinding>inflateInternal(inflater, R.layout.seelectricianrewards_action_upload_invoice, root, attachToRoot, component);
  }

  /**
   * Without a parent, the tree is detached and gets no layout params from a container.
   */
  @NonNull
  public static SeelectricianrewardsActionUploadInvoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsActionUploadInvoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsActionUploadInvoiceBinding>inflateInternal(inflater, R.layout.seelectricianrewards_action_upload_invoice, null, false, component);
  }

  public static SeelectricianrewardsActionUploadInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of a tree inflated from this layout.
   */
  @Deprecated
  public static SeelectricianrewardsActionUploadInvoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SeelectricianrewardsActionUploadInvoiceBinding)bind(component, view, R.layout.seelectricianrewards_action_upload_invoice);
  }
}
