/*
 * Holds typed references to the views of the upload-image-category layout and one bindable
 * main-activity view model, and offers static factories that build a concrete binding for that
 * layout. Every inflate and bind overload ends in a ViewDataBinding helper called with
 * R.layout.seelectricianrewards_upload_image_category, and the overloads without a component pass
 * the default binding component. The concrete subclass supplies setMainActivityViewModel and the
 * rebinding logic, while this class stores the view fields and returns the view model from its
 * getter.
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

public abstract class SeelectricianrewardsUploadImageCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintImageLayout;

  @NonNull
  public final ConstraintLayout constraintInvoiceImage;

  @NonNull
  public final View imageDivider;

  @NonNull
  public final RecyclerView rvImageList;

  @NonNull
  public final AppCompatTextView tvInvoiceImage;

  /**
   * Written by the subclass setter and read at the start of each binding pass; null until a view
   * model is supplied.
   */
  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  /**
   * The caller passes views it has already resolved, and they are stored as given;
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected SeelectricianrewardsUploadImageCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintImageLayout,
      ConstraintLayout constraintInvoiceImage, View imageDivider, RecyclerView rvImageList,
      AppCompatTextView tvInvoiceImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintImageLayout = constraintImageLayout;
    this.constraintInvoiceImage = constraintInvoiceImage;
    this.imageDivider = imageDivider;
    this.rvImageList = rvImageList;
    this.tvInvoiceImage = tvInvoiceImage;
  }

  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  @NonNull
  public static SeelectricianrewardsUploadImageCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a container itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsUploadImageCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsUploadImageCategoryBinding>inflateInternal(inflater, R.layout.seelectricianrewards_upload_image_category, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianrewardsUploadImageCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsUploadImageCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsUploadImageCategoryBinding>inflateInternal(inflater, R.layout.seelectricianrewards_upload_image_category, null, false, component);
  }

  @NonNull
  public static SeelectricianrewardsUploadImageCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsUploadImageCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the layout id passed here picks the binding that
    // is created, and the cast relies on it being this type.
    return (SeelectricianrewardsUploadImageCategoryBinding) bind(component, view, R.layout.seelectricianrewards_upload_image_category);
  }
}
