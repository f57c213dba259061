/*
 * Declares the data-binding holder for the file chooser dialog: the header, the camera, gallery
 * and PDF choice rows, their labels and icons, and a cancel label. It also carries a bindable
 * reference to the main activity view model. Since the class is abstract, every inflate and bind
 * overload returns a concrete subclass obtained through ViewDataBinding's static helpers for
 * R.layout.seelectricianrewards_file_chooser_dialog. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), which may be null. The view fields are final and set once
 * in the constructor; only the view model can change after construction.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

public abstract class SeelectricianrewardsFileChooserDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintCameraChooser;

  @NonNull
  public final ConstraintLayout constraintGalleryChooser;

  @NonNull
  public final ConstraintLayout constraintHeader;

  @NonNull
  public final ConstraintLayout constraintPdfChooser;

  @NonNull
  public final TextView imgGallery;

  @NonNull
  public final TextView imgPdf;

  @NonNull
  public final TextView imgTakePhoto;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvPdf;

  @NonNull
  public final TextView tvScreenTitle;

  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  protected SeelectricianrewardsFileChooserDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintCameraChooser,
      ConstraintLayout constraintGalleryChooser, ConstraintLayout constraintHeader,
      ConstraintLayout constraintPdfChooser, TextView imgGallery, TextView imgPdf,
      TextView imgTakePhoto, TextView tvCamera, TextView tvCancel, TextView tvGallery,
      TextView tvPdf, TextView tvScreenTitle) {
    // The superclass receives the binding component, the root view and the count of fields that
    // the binding observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintCameraChooser = constraintCameraChooser;
    this.constraintGalleryChooser = constraintGalleryChooser;
    this.constraintHeader = constraintHeader;
    this.constraintPdfChooser = constraintPdfChooser;
    this.imgGallery = imgGallery;
    this.imgPdf = imgPdf;
    this.imgTakePhoto = imgTakePhoto;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvGallery = tvGallery;
    this.tvPdf = tvPdf;
    this.tvScreenTitle = tvScreenTitle;
  }

  /**
   * Implemented by the concrete subclass; null is accepted, which leaves the layout without a view
   * model.
   */
  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    // Returns whatever mMainActivityViewModel holds at the moment, which is null before any
    // assignment.
    return mMainActivityViewModel;
  }

  @NonNull
  public static SeelectricianrewardsFileChooserDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload using the app-wide default component, which is null
    // unless one was installed with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SeelectricianrewardsFileChooserDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot goes straight to inflateInternal, so the
    // library handles attaching to root itself.
    return ViewDataBinding.<SeelectricianrewardsFileChooserDialogBinding>inflateInternal(inflater, R.layout.seelectricianrewards_file_chooser_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianrewardsFileChooserDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SeelectricianrewardsFileChooserDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached, with no parent to resolve layout params against.
    return ViewDataBinding.<SeelectricianrewardsFileChooserDialogBinding>inflateInternal(inflater, R.layout.seelectricianrewards_file_chooser_dialog, null, false, component);
  }

  @NonNull
  public static SeelectricianrewardsFileChooserDialogBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SeelectricianrewardsFileChooserDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind in ViewDataBinding needs the layout id to choose the matching subclass for
    // view; the cast narrows its general return type.
    return (SeelectricianrewardsFileChooserDialogBinding)bind(component, view, R.layout.seelectricianrewards_file_chooser_dialog);
  }
}
