/*
 * Declares the view references and bindable main-activity view model for the
 * seelectricianrewards_history_common_history_status_item layout. It also declares the static
 * inflate and bind entry points that produce a binding for it. The overloads without a component
 * fill in DataBindingUtil's default component and forward to deprecated twins. Those twins pass
 * the layout id to ViewDataBinding, which builds the concrete subclass. That subclass supplies
 * every view reference through the single protected constructor, which stores each one in a final
 * field. It also implements the view model setter, the only way the model field changes.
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

public abstract class SeelectricianrewardsHistoryCommonHistoryStatusItemBinding extends ViewDataBinding {
  /**
   * Row containers are typed ConstraintLayout, so ConstraintLayout-specific calls on them need no
   * cast.
   */
  @NonNull
  public final ConstraintLayout constraintAmount;

  @NonNull
  public final ConstraintLayout constraintInvoiceDates;

  @NonNull
  public final ConstraintLayout constraintInvoiceUploadedDate;

  @NonNull
  public final ConstraintLayout constraintMYAmount;

  @NonNull
  public final ConstraintLayout constraintPurchasedOn;

  @NonNull
  public final ConstraintLayout constraintRemarks;

  @NonNull
  public final ConstraintLayout constraintRewards;

  @NonNull
  public final ConstraintLayout constraintRewards1;

  @NonNull
  public final ConstraintLayout constraintTvInvoice;

  @NonNull
  public final ConstraintLayout constraintTvInvoiceAmount;

  @NonNull
  public final ConstraintLayout constraintUploadedOn;

  @NonNull
  public final ConstraintLayout constraintUploadedOn1;

  /**
   * Typed TextView, so its content is set as text even though the field name starts with img.
   */
  @NonNull
  public final TextView imgRewards;

  @NonNull
  public final TextView imgRewards1;

  /**
   * The divider fields are plain View, so only View methods such as visibility are reachable
   * without a cast.
   */
  @NonNull
  public final View invoiceDivider1;

  @NonNull
  public final View invoiceDivider2;

  @NonNull
  public final View invoiceDivider3;

  @NonNull
  public final View invoiceDivider4;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountValue;

  /**
   * Typed AppCompatTextView, unlike most text fields here, so AppCompat text methods work without
   * a cast.
   */
  @NonNull
  public final AppCompatTextView tvInvoiceLabel;

  @NonNull
  public final AppCompatTextView tvInvoiceNumber;

  @NonNull
  public final TextView tvMYAmount;

  @NonNull
  public final TextView tvMYAmountValue;

  @NonNull
  public final AppCompatTextView tvMYInvoiceLabel;

  @NonNull
  public final TextView tvPurchaseDate;

  @NonNull
  public final TextView tvPurchaseOnLabel;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvRewardPoints;

  @NonNull
  public final TextView tvRewardPoints1;

  @NonNull
  public final TextView tvUploadedDate;

  @NonNull
  public final TextView tvUploadedDate1;

  @NonNull
  public final TextView tvUploadedOnLabel;

  @NonNull
  public final TextView tvUploadedOnLabel1;

  /**
   * Set only by the subclass setter; null until then, and the getter returns it unchanged.
   */
  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  /**
   * Parameters follow the field declaration order exactly. Many share the type TextView or
   * ConstraintLayout, so a subclass that swaps two positional arguments still compiles but wires
   * the wrong view to a field.
   */
  protected SeelectricianrewardsHistoryCommonHistoryStatusItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout constraintAmount,
      ConstraintLayout constraintInvoiceDates, ConstraintLayout constraintInvoiceUploadedDate,
      ConstraintLayout constraintMYAmount, ConstraintLayout constraintPurchasedOn,
      ConstraintLayout constraintRemarks, ConstraintLayout constraintRewards,
      ConstraintLayout constraintRewards1, ConstraintLayout constraintTvInvoice,
      ConstraintLayout constraintTvInvoiceAmount, ConstraintLayout constraintUploadedOn,
      ConstraintLayout constraintUploadedOn1, TextView imgRewards, TextView imgRewards1,
      View invoiceDivider1, View invoiceDivider2, View invoiceDivider3, View invoiceDivider4,
      TextView tvAmount, TextView tvAmountValue, AppCompatTextView tvInvoiceLabel,
      AppCompatTextView tvInvoiceNumber, TextView tvMYAmount, TextView tvMYAmountValue,
      AppCompatTextView tvMYInvoiceLabel, TextView tvPurchaseDate, TextView tvPurchaseOnLabel,
      TextView tvRemarks, TextView tvRewardPoints, TextView tvRewardPoints1, TextView tvUploadedDate,
      TextView tvUploadedDate1, TextView tvUploadedOnLabel, TextView tvUploadedOnLabel1) {
    // The local field count is passed through untouched and tells the base class how many observed
    // fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view reference is stored once here and never reassigned, so holders can cache this
    // binding and reuse its fields.
    this.constraintAmount = constraintAmount;
    this.constraintInvoiceDates = constraintInvoiceDates;
    this.constraintInvoiceUploadedDate = constraintInvoiceUploadedDate;
    this.constraintMYAmount = constraintMYAmount;
    this.constraintPurchasedOn = constraintPurchasedOn;
    this.constraintRemarks = constraintRemarks;
    this.constraintRewards = constraintRewards;
    this.constraintRewards1 = constraintRewards1;
    this.constraintTvInvoice = constraintTvInvoice;
    this.constraintTvInvoiceAmount = constraintTvInvoiceAmount;
    this.constraintUploadedOn = constraintUploadedOn;
    this.constraintUploadedOn1 = constraintUploadedOn1;
    this.imgRewards = imgRewards;
    this.imgRewards1 = imgRewards1;
    this.invoiceDivider1 = invoiceDivider1;
    this.invoiceDivider2 = invoiceDivider2;
    this.invoiceDivider3 = invoiceDivider3;
    this.invoiceDivider4 = invoiceDivider4;
    this.tvAmount = tvAmount;
    this.tvAmountValue = tvAmountValue;
    this.tvInvoiceLabel = tvInvoiceLabel;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvMYAmount = tvMYAmount;
    this.tvMYAmountValue = tvMYAmountValue;
    this.tvMYInvoiceLabel = tvMYInvoiceLabel;
    this.tvPurchaseDate = tvPurchaseDate;
    this.tvPurchaseOnLabel = tvPurchaseOnLabel;
    this.tvRemarks = tvRemarks;
    this.tvRewardPoints = tvRewardPoints;
    this.tvRewardPoints1 = tvRewardPoints1;
    this.tvUploadedDate = tvUploadedDate;
    this.tvUploadedDate1 = tvUploadedDate1;
    this.tvUploadedOnLabel = tvUploadedOnLabel;
    this.tvUploadedOnLabel1 = tvUploadedOnLabel1;
  }

  /**
   * Abstract so the concrete subclass decides whether a new model marks bindings dirty or only
   * stores it.
   */
  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout params; the caller then adds the returned
   * root view itself.
   */
  @NonNull
  public static SeelectricianrewardsHistoryCommonHistoryStatusItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsHistoryCommonHistoryStatusItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create, so the returned object
    // matches this type.
    return ViewDataBinding.<SeelectricianrewardsHistoryCommonHistoryStatusItemBinding>inflateInternal(inflater, R.layout.seelectricianrewards_history_common_history_status_item, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianrewardsHistoryCommonHistoryStatusItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsHistoryCommonHistoryStatusItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false mean the view gets no parent layout params, which can change how its
    // size is measured once added.
    return ViewDataBinding.<SeelectricianrewardsHistoryCommonHistoryStatusItemBinding>inflateInternal(inflater, R.layout.seelectricianrewards_history_common_history_status_item, null, false, component);
  }

  @NonNull
  public static SeelectricianrewardsHistoryCommonHistoryStatusItemBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads use when none is given.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsHistoryCommonHistoryStatusItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from this layout; the id passed here
    // selects the binding class.
    return (SeelectricianrewardsHistoryCommonHistoryStatusItemBinding)bind(component, view, R.layout.seelectricianrewards_history_common_history_status_item);
  }
}
