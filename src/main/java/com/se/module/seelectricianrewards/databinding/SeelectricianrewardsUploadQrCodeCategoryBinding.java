/*
 * Gives typed access to the QR code category layout: two constraint layouts, a divider view, a
 * recycler view for the QR code list and a products text view. It also holds a slot for the main
 * activity view model. The static methods inflate the layout resource or attach to a view already
 * inflated from it, using the default binding component when none is passed. The setter for the
 * view model is abstract, so this class only keeps the value and returns it, and a subclass
 * decides what a new value triggers.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

@SuppressWarnings("unchecked")
public abstract class SeelectricianrewardsUploadQrCodeCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintQrCodeLayout;

  @NonNull
  public final ConstraintLayout constraintScanQr;

  @NonNull
  public final View qrCodeDivider;

  /**
   * Only the field reference is kept here; nothing in this class sets an adapter.
   */
  @NonNull
  public final RecyclerView rvQrCodeList;

  @NonNull
  public final AppCompatTextView tvQrCodeProducts;

  /**
   * Stays null until setMainActivityViewModel runs, so getMainActivityViewModel returns null
   * before then.
   */
  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  /**
   * Receives views that a subclass has already located in the inflated layout. _localFieldCount
   * sets how many observed fields the base class tracks.
   */
  protected SeelectricianrewardsUploadQrCodeCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintQrCodeLayout,
      ConstraintLayout constraintScanQr, View qrCodeDivider, RecyclerView rvQrCodeList,
      AppCompatTextView tvQrCodeProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintQrCodeLayout = constraintQrCodeLayout;
    this.constraintScanQr = constraintScanQr;
    this.qrCodeDivider = qrCodeDivider;
    this.rvQrCodeList = rvQrCodeList;
    this.tvQrCodeProducts = tvQrCodeProducts;
  }

  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  /**
   * With attachToRoot false, root only provides layout parameters. The inflated view is reached
   * through getRoot() on the returned binding.
   */
  @NonNull
  public static SeelectricianrewardsUploadQrCodeCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsUploadQrCodeCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsUploadQrCodeCategoryBinding>inflateInternal(inflater, R.layout.seelectricianrewards_upload_qr_code_category, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no parent layout parameters until a caller adds it to
   * a container.
   */
  @NonNull
  public static SeelectricianrewardsUploadQrCodeCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsUploadQrCodeCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsUploadQrCodeCategoryBinding>inflateInternal(inflater, R.layout.seelectricianrewards_upload_qr_code_category, null, false, component);
  }

  /**
   * The view must have been inflated from seelectricianrewards_upload_qr_code_category, because
   * the lookup is keyed by that layout id.
   */
  public static SeelectricianrewardsUploadQrCodeCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of the lookup is cast to this type, so the object returned for that layout must be
   * an instance of this class.
   */
  @Deprecated
  public static SeelectricianrewardsUploadQrCodeCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SeelectricianrewardsUploadQrCodeCategoryBinding)bind(component, view, R.layout.seelectricianrewards_upload_qr_code_category);
  }
}
