/*
 * Gives typed access to the PDF category layout: two constraint layouts, a divider view, a
 * recycler view for the PDF list and a label text view. It also holds a slot for the main activity
 * view model. The static methods inflate the layout resource or attach to a view already inflated
 * from it, using the default binding component unless one is passed. The setter for the view model
 * is abstract, so this class only stores the value and returns it.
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
public abstract class SeelectricianrewardsUploadPdfCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintInvoicePdf;

  /**
   * The subclass passes the layout's root view here, taken from slot 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout constraintPdfLayout;

  @NonNull
  public final View pdfDivider;

  /**
   * Only the field reference is set here; nothing in this class sets an adapter.
   */
  @NonNull
  public final RecyclerView rvPdfList;

  @NonNull
  public final AppCompatTextView tvInvoicePdf;

  /**
   * Stays null until setMainActivityViewModel is called, so the getter returns null before then.
   * The subclass reads it on each rebind.
   */
  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  /**
   * Takes views the subclass has already found in the layout. _localFieldCount tells the base
   * class how many observed fields to track.
   */
  protected SeelectricianrewardsUploadPdfCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintInvoicePdf,
      ConstraintLayout constraintPdfLayout, View pdfDivider, RecyclerView rvPdfList,
      AppCompatTextView tvInvoicePdf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintInvoicePdf = constraintInvoicePdf;
    this.constraintPdfLayout = constraintPdfLayout;
    this.pdfDivider = pdfDivider;
    this.rvPdfList = rvPdfList;
    this.tvInvoicePdf = tvInvoicePdf;
  }

  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters. The inflated view is reached
   * through getRoot() on the returned binding.
   */
  @NonNull
  public static SeelectricianrewardsUploadPdfCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsUploadPdfCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsUploadPdfCategoryBinding>inflateInternal(inflater, R.layout.seelectricianrewards_upload_pdf_category, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static SeelectricianrewardsUploadPdfCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsUploadPdfCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsUploadPdfCategoryBinding>inflateInternal(inflater, R.layout.seelectricianrewards_upload_pdf_category, null, false, component);
  }

  /**
   * The view must have been inflated from seelectricianrewards_upload_pdf_category, because the
   * lookup is keyed by that layout id.
   */
  public static SeelectricianrewardsUploadPdfCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianrewardsUploadPdfCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SeelectricianrewardsUploadPdfCategoryBinding)bind(component, view, R.layout.seelectricianrewards_upload_pdf_category);
  }
}
