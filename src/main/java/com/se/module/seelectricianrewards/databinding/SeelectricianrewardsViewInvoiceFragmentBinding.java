/*
 * Declares the data-binding contract for the invoice viewer layout: public final references to its
 * views and four nested layout bindings, plus a bindable main-activity view model. Each inflate
 * and bind factory passes this layout's ID to ViewDataBinding, which returns the concrete
 * subclass. SeelectricianrewardsViewInvoiceFragmentBindingImpl extends this class and implements
 * the setter that pushes the model into two of the nested bindings. The getter only reads the
 * stored field, so it stays null until the setter runs.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsZoomableImageView;

/**
 * The DataBinding (wrapper) class for the R.layout.seelectricianrewards_view_invoice_fragment layout file.
 */
public abstract class SeelectricianrewardsViewInvoiceFragmentBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout rather than a plain view; its own views are reached
   * through it, and the subclass forwards the view model to it.
   */
  @NonNull
  public final SeelectricianrewardsUploadQrCodeCategoryOneBinding constraintQr;

  @NonNull
  public final ConstraintLayout contraintSpecial;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final SEElectricianRewardsZoomableImageView imgZoomable;

  @NonNull
  public final FrameLayout ivPdf;

  @NonNull
  public final SeelectricianrewardsHeaderBinding layoutHeader;

  /**
   * Also a nested binding that receives the view model from the subclass, unlike layoutHeader and
   * noInternetLayout.
   */
  @NonNull
  public final SeelectricianrewardsHistoryCommonHistoryStatusItemBinding layoutStatus;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SeelectricianrewardsNoInternetLayoutBinding noInternetLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtEndArrow;

  @NonNull
  public final TextView txtStartArrow;

  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  /**
   * _localFieldCount sizes the slots ViewDataBinding keeps for observed fields, and the subclass
   * passes 4, one for each nested binding. Every other argument is stored unchanged in its field.
   */
  protected SeelectricianrewardsViewInvoiceFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      SeelectricianrewardsUploadQrCodeCategoryOneBinding constraintQr,
      ConstraintLayout contraintSpecial, HorizontalScrollView horizontalScroll,
      SEElectricianRewardsZoomableImageView imgZoomable, FrameLayout ivPdf,
      SeelectricianrewardsHeaderBinding layoutHeader,
      SeelectricianrewardsHistoryCommonHistoryStatusItemBinding layoutStatus,
      LinearLayout linearLayout, SeelectricianrewardsNoInternetLayoutBinding noInternetLayout,
      ProgressBar progressBar, TextView txtCount, TextView txtEndArrow, TextView txtStartArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintQr = constraintQr;
    this.contraintSpecial = contraintSpecial;
    this.horizontalScroll = horizontalScroll;
    this.imgZoomable = imgZoomable;
    this.ivPdf = ivPdf;
    this.layoutHeader = layoutHeader;
    this.layoutStatus = layoutStatus;
    this.linearLayout = linearLayout;
    this.noInternetLayout = noInternetLayout;
    this.progressBar = progressBar;
    this.txtCount = txtCount;
    this.txtEndArrow = txtEndArrow;
    this.txtStartArrow = txtStartArrow;
  }

  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  /**
   * Returns whatever the setter last stored, which may be null; it never reads from the views.
   */
  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  @NonNull
  public static SeelectricianrewardsViewInvoiceFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component, which is null unless
    // the app registers one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsViewInvoiceFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflation and tree mapping happen in ViewDataBinding with this layout's ID; if attachToRoot
    // is true, root becomes the parent, so root must then be non-null.
    return ViewDataBinding.<SeelectricianrewardsViewInvoiceFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_view_invoice_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianrewardsViewInvoiceFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsViewInvoiceFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as above, but with no parent and no attachment, so the view comes back detached.
    return ViewDataBinding.<SeelectricianrewardsViewInvoiceFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_view_invoice_fragment, null, false, component);
  }

  @NonNull
  public static SeelectricianrewardsViewInvoiceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsViewInvoiceFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of this layout, because the binding is built for this layout's
    // ID and then cast to this type.
    return (SeelectricianrewardsViewInvoiceFragmentBinding)bind(component, view, R.layout.seelectricianrewards_view_invoice_fragment);
  }
}
