/*
 * Declares the data-binding form of the retailer-details dialog: thirteen typed view fields plus
 * one bindable main-activity view model variable. The concrete subclass fills the fields from its
 * constructor and implements setMainActivityViewModel. The static inflate and bind methods all
 * resolve to ViewDataBinding helpers with this dialog's layout id. Overloads without a component
 * argument pass DataBindingUtil's default component, so the deprecated overloads differ only in
 * letting the caller choose the component.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

public abstract class SeelectricianrewardsAlertDialogRetailerDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAdd;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final ConstraintLayout constraintMobile;

  @NonNull
  public final ConstraintLayout constraintMobileError;

  @NonNull
  public final ConstraintLayout constraintRetailerError;

  /**
   * Declared as AppCompatTextView, not an edit-text type, despite the et prefix.
   */
  @NonNull
  public final AppCompatTextView etCountryCode;

  @NonNull
  public final AppCompatEditText etMobileNumber;

  @NonNull
  public final EditText etRetailerName;

  /**
   * Both info views are TextView instances despite their img prefix.
   */
  @NonNull
  public final TextView imgInfo;

  @NonNull
  public final TextView imgMobileInfo;

  @NonNull
  public final TextView tvMobileEmptyMsg;

  @NonNull
  public final TextView tvRetailerEmptyMsg;

  @NonNull
  public final TextView tvScreenTitle;

  /**
   * Null until setMainActivityViewModel is called; the getter below returns whatever was last
   * stored.
   */
  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  /**
   * _localFieldCount tells the base class how many observable local fields to track; the subclass
   * passes zero.
   */
  protected SeelectricianrewardsAlertDialogRetailerDetailsBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatTextView btnAdd, AppCompatTextView btnCancel,
      ConstraintLayout constraintMobile, ConstraintLayout constraintMobileError,
      ConstraintLayout constraintRetailerError, AppCompatTextView etCountryCode,
      AppCompatEditText etMobileNumber, EditText etRetailerName, TextView imgInfo,
      TextView imgMobileInfo, TextView tvMobileEmptyMsg, TextView tvRetailerEmptyMsg,
      TextView tvScreenTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.constraintMobile = constraintMobile;
    this.constraintMobileError = constraintMobileError;
    this.constraintRetailerError = constraintRetailerError;
    this.etCountryCode = etCountryCode;
    this.etMobileNumber = etMobileNumber;
    this.etRetailerName = etRetailerName;
    this.imgInfo = imgInfo;
    this.imgMobileInfo = imgMobileInfo;
    this.tvMobileEmptyMsg = tvMobileEmptyMsg;
    this.tvRetailerEmptyMsg = tvRetailerEmptyMsg;
    this.tvScreenTitle = tvScreenTitle;
  }

  /**
   * Each concrete subclass decides what setting the view model does; the Impl class in this module
   * only stores it.
   */
  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  @NonNull
  public static SeelectricianrewardsAlertDialogRetailerDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsAlertDialogRetailerDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only if attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<SeelectricianrewardsAlertDialogRetailerDetailsBinding>inflateInternal(inflater, R.layout.seelectricianrewards_alert_dialog_retailer_details, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianrewardsAlertDialogRetailerDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsAlertDialogRetailerDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false for attach, so the returned root is detached and the caller
    // must place it.
    return ViewDataBinding.<SeelectricianrewardsAlertDialogRetailerDetailsBinding>inflateInternal(inflater, R.layout.seelectricianrewards_alert_dialog_retailer_details, null, false, component);
  }

  public static SeelectricianrewardsAlertDialogRetailerDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianrewardsAlertDialogRetailerDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base bind, which looks up the binding for this layout id; the cast narrows
    // its result to this type.
    return (SeelectricianrewardsAlertDialogRetailerDetailsBinding)bind(component, view, R.layout.seelectricianrewards_alert_dialog_retailer_details);
  }
}
