/*
 * Declares the binding for one history status item: public final fields hold the item's layout,
 * text and divider views, and two bindable fields hold the main activity and home page view
 * models. The static inflate methods build the views from the
 * seelectricianrewards_history_malaysia_status_item layout through
 * ViewDataBinding.inflateInternal, and bind attaches to an already inflated root. Both return an
 * instance of a concrete subclass, which supplies the two abstract setters. Callers inflate or
 * bind first, then set the view models so the subclass can apply values to the views.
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
import com.se.module.seelectricianrewards.home.viewModel.SEElectricianRewardsHomePageViewModel;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

public abstract class SeelectricianrewardsHistoryMalaysiaStatusItemBinding extends ViewDataBinding {
  /**
   * Each view field below is assigned once, in the constructor, from the argument of the same
   * name, and is never reassigned.
   */
  @NonNull
  public final ConstraintLayout constraintAmount;

  @NonNull
  public final ConstraintLayout constraintInvoiceUploadedDate;

  @NonNull
  public final ConstraintLayout constraintRemarks;

  @NonNull
  public final ConstraintLayout constraintRewards1;

  @NonNull
  public final ConstraintLayout constraintTvInvoice;

  @NonNull
  public final ConstraintLayout constraintUploadedOn1;

  @NonNull
  public final TextView imgRewards1;

  @NonNull
  public final View invoiceDivider;

  @NonNull
  public final View invoiceDivider1;

  @NonNull
  public final ConstraintLayout remarks;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountValue;

  @NonNull
  public final AppCompatTextView tvInvoiceNumber;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvRemarksDescription;

  @NonNull
  public final TextView tvRewardPoints1;

  @NonNull
  public final TextView tvUploadedDate1;

  @NonNull
  public final TextView tvUploadedOnLabel1;

  @NonNull
  public final TextView tvViewMore;

  /**
   * Read by the getter below; only a subclass setter assigns it, so it stays null until that
   * setter runs.
   */
  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  /**
   * Same pattern as the main activity view model: null until setHomePageViewModel runs in a
   * subclass.
   */
  @Bindable
  protected SEElectricianRewardsHomePageViewModel mHomePageViewModel;

  /**
   * A subclass must pass the view arguments in exactly this order. Several share the type
   * ConstraintLayout or TextView, so a swap would still compile but bind the wrong view.
   */
  protected SeelectricianrewardsHistoryMalaysiaStatusItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout constraintAmount,
      ConstraintLayout constraintInvoiceUploadedDate, ConstraintLayout constraintRemarks,
      ConstraintLayout constraintRewards1, ConstraintLayout constraintTvInvoice,
      ConstraintLayout constraintUploadedOn1, TextView imgRewards1, View invoiceDivider,
      View invoiceDivider1, ConstraintLayout remarks, TextView tvAmount, TextView tvAmountValue,
      AppCompatTextView tvInvoiceNumber, TextView tvRemarks, TextView tvRemarksDescription,
      TextView tvRewardPoints1, TextView tvUploadedDate1, TextView tvUploadedOnLabel1,
      TextView tvViewMore) {
    // _localFieldCount tells the base class how many observable fields it may register for change
    // callbacks.
    super((Object) _bindingComponent, (View) _root, (int) _localFieldCount);
    this.constraintAmount = constraintAmount;
    this.constraintInvoiceUploadedDate = constraintInvoiceUploadedDate;
    this.constraintRemarks = constraintRemarks;
    this.constraintRewards1 = constraintRewards1;
    this.constraintTvInvoice = constraintTvInvoice;
    this.constraintUploadedOn1 = constraintUploadedOn1;
    this.imgRewards1 = imgRewards1;
    this.invoiceDivider = invoiceDivider;
    this.invoiceDivider1 = invoiceDivider1;
    this.remarks = remarks;
    this.tvAmount = tvAmount;
    this.tvAmountValue = tvAmountValue;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvRemarks = tvRemarks;
    this.tvRemarksDescription = tvRemarksDescription;
    this.tvRewardPoints1 = tvRewardPoints1;
    this.tvUploadedDate1 = tvUploadedDate1;
    this.tvUploadedOnLabel1 = tvUploadedOnLabel1;
    this.tvViewMore = tvViewMore;
  }

  /**
   * The subclass implementation decides whether setting this value marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  public abstract void setHomePageViewModel(
      @Nullable SEElectricianRewardsHomePageViewModel homePageViewModel);

  @Nullable
  public SEElectricianRewardsHomePageViewModel getHomePageViewModel() {
    return mHomePageViewModel;
  }

  /**
   * Uses the default binding component from DataBindingUtil; when attachToRoot is true the new
   * views are added to root.
   */
  @NonNull
  public static SeelectricianrewardsHistoryMalaysiaStatusItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsHistoryMalaysiaStatusItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Delegates to inflateInternal with this item's layout resource, passing component through
    // unchanged.
    return ViewDataBinding.<SeelectricianrewardsHistoryMalaysiaStatusItemBinding>inflateInternal(inflater, R.layout.seelectricianrewards_history_malaysia_status_item, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianrewardsHistoryMalaysiaStatusItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so parent layout params are not applied and the caller must add the
    // returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsHistoryMalaysiaStatusItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsHistoryMalaysiaStatusItemBinding>inflateInternal(inflater, R.layout.seelectricianrewards_history_malaysia_status_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; view must be that layout's root.
   */
  public static SeelectricianrewardsHistoryMalaysiaStatusItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianrewardsHistoryMalaysiaStatusItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks the binding up by layout id, and the cast holds because the id passed is
    // this item's own layout.
    return (SeelectricianrewardsHistoryMalaysiaStatusItemBinding)bind(component, view, R.layout.seelectricianrewards_history_malaysia_status_item);
  }
}
