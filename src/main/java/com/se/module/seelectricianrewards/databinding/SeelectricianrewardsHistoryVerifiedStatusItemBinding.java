/*
 * Holds typed references to every view of the verified-status list item layout and to one bindable
 * main activity view model, with factories that inflate or bind that layout through
 * ViewDataBinding. The constructor receives views already located by a concrete subclass and
 * stores each in its matching final field. After inflate or bind, a caller can fill the item's
 * texts and set visibility directly. The view model is read back through getMainActivityViewModel
 * and written through the abstract setter, whose behaviour the subclass defines. Nothing in this
 * class reads data or changes a view.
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

public abstract class SeelectricianrewardsHistoryVerifiedStatusItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintAmount;

  @NonNull
  public final ConstraintLayout constraintInvoiceDates;

  @NonNull
  public final ConstraintLayout constraintInvoiceUploadedDate;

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
  public final ConstraintLayout constraintUploadedOn;

  @NonNull
  public final ConstraintLayout constraintUploadedOn1;

  @NonNull
  public final TextView imgRewards;

  @NonNull
  public final TextView imgRewards1;

  /**
   * The dividers are typed as plain View, so only generic View calls such as setVisibility apply
   * to them.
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
   * These two are typed as AppCompatTextView, unlike the other text fields, which are TextView.
   */
  @NonNull
  public final AppCompatTextView tvInvoiceLabel;

  @NonNull
  public final AppCompatTextView tvInvoiceNumber;

  @NonNull
  public final TextView tvPurchaseDate;

  @NonNull
  public final TextView tvPurchaseOnLabel;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvRemarksDescription;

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

  @NonNull
  public final TextView tvViewMore;

  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  /**
   * Argument order must match the field order exactly, because the types repeat: a swapped pair of
   * ConstraintLayouts or TextViews would compile and still wire the wrong views.
   */
  protected SeelectricianrewardsHistoryVerifiedStatusItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout constraintAmount,
      ConstraintLayout constraintInvoiceDates, ConstraintLayout constraintInvoiceUploadedDate,
      ConstraintLayout constraintPurchasedOn, ConstraintLayout constraintRemarks,
      ConstraintLayout constraintRewards, ConstraintLayout constraintRewards1,
      ConstraintLayout constraintTvInvoice, ConstraintLayout constraintUploadedOn,
      ConstraintLayout constraintUploadedOn1, TextView imgRewards, TextView imgRewards1,
      View invoiceDivider1, View invoiceDivider2, View invoiceDivider3, View invoiceDivider4,
      TextView tvAmount, TextView tvAmountValue, AppCompatTextView tvInvoiceLabel,
      AppCompatTextView tvInvoiceNumber, TextView tvPurchaseDate, TextView tvPurchaseOnLabel,
      TextView tvRemarks, TextView tvRemarksDescription, TextView tvRewardPoints,
      TextView tvRewardPoints1, TextView tvUploadedDate, TextView tvUploadedDate1,
      TextView tvUploadedOnLabel, TextView tvUploadedOnLabel1, TextView tvViewMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintAmount = constraintAmount;
    this.constraintInvoiceDates = constraintInvoiceDates;
    this.constraintInvoiceUploadedDate = constraintInvoiceUploadedDate;
    this.constraintPurchasedOn = constraintPurchasedOn;
    this.constraintRemarks = constraintRemarks;
    this.constraintRewards = constraintRewards;
    this.constraintRewards1 = constraintRewards1;
    this.constraintTvInvoice = constraintTvInvoice;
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
    this.tvPurchaseDate = tvPurchaseDate;
    this.tvPurchaseOnLabel = tvPurchaseOnLabel;
    this.tvRemarks = tvRemarks;
    this.tvRemarksDescription = tvRemarksDescription;
    this.tvRewardPoints = tvRewardPoints;
    this.tvRewardPoints1 = tvRewardPoints1;
    this.tvUploadedDate = tvUploadedDate;
    this.tvUploadedDate1 = tvUploadedDate1;
    this.tvUploadedOnLabel = tvUploadedOnLabel;
    this.tvUploadedOnLabel1 = tvUploadedOnLabel1;
    this.tvViewMore = tvViewMore;
  }

  /**
   * Abstract, so the subclass decides whether a new value marks views dirty and schedules a
   * rebind.
   */
  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  /**
   * root must be non-null here and gives the item its layout parameters; RecyclerView requires
   * attachToRoot false for a view holder's item view.
   */
  @NonNull
  public static SeelectricianrewardsHistoryVerifiedStatusItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A deprecated overload taking an explicit component typed as Object; the other overloads supply
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static SeelectricianrewardsHistoryVerifiedStatusItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsHistoryVerifiedStatusItemBinding>inflateInternal(inflater, R.layout.seelectricianrewards_history_verified_status_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the item's root gets no layout parameters from one.
   */
  @NonNull
  public static SeelectricianrewardsHistoryVerifiedStatusItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsHistoryVerifiedStatusItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsHistoryVerifiedStatusItemBinding>inflateInternal(inflater, R.layout.seelectricianrewards_history_verified_status_item, null, false, component);
  }

  /**
   * Wraps an item view already inflated from seelectricianrewards_history_verified_status_item
   * instead of inflating a new one.
   */
  public static SeelectricianrewardsHistoryVerifiedStatusItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout id to this type.
   */
  @Deprecated
  public static SeelectricianrewardsHistoryVerifiedStatusItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SeelectricianrewardsHistoryVerifiedStatusItemBinding)bind(component, view, R.layout.seelectricianrewards_history_verified_status_item);
  }
}
