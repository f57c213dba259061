/*
 * Declares the data-bound form of the adjustment-info layout: four views held as final fields,
 * plus two bindable variables, a nullable Boolean check state and the AdjustmentInfoDialog that
 * the layout reports to. The setters are abstract and left to a subclass, which applies the values
 * to the views; the getters here only return the stored fields. Every static inflate and bind
 * method routes through ViewDataBinding with the same layout id. They differ only in whether a
 * parent, an attach flag or a binding component is given.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seeasylabel.cropPhotoScreen.AdjustmentInfoDialog;

public abstract class SeeasylabelAdjustmentInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button seeasylabelButton;

  @NonNull
  public final CheckBox seeasylabelCheckbox;

  @NonNull
  public final TextView seeasylabelTextview8;

  @NonNull
  public final TextView seeasylabelTextview9;

  /**
   * May be null; getIsChecked returns it exactly as stored, with no unboxing.
   */
  @Bindable
  protected Boolean mIsChecked;

  @Bindable
  protected AdjustmentInfoDialog mDialog;

  /**
   * _localFieldCount is handed to the base class as the number of observable fields the binding
   * tracks; the view arguments are stored as given.
   */
  protected SeeasylabelAdjustmentInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button seeasylabelButton, CheckBox seeasylabelCheckbox,
      TextView seeasylabelTextview8, TextView seeasylabelTextview9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seeasylabelButton = seeasylabelButton;
    this.seeasylabelCheckbox = seeasylabelCheckbox;
    this.seeasylabelTextview8 = seeasylabelTextview8;
    this.seeasylabelTextview9 = seeasylabelTextview9;
  }

  public abstract void setIsChecked(@Nullable Boolean isChecked);

  @Nullable
  public Boolean getIsChecked() {
    return mIsChecked;
  }

  public abstract void setDialog(@Nullable AdjustmentInfoDialog dialog);

  @Nullable
  public AdjustmentInfoDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static SeeasylabelAdjustmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the component registered with DataBindingUtil, so callers of this overload need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeasylabelAdjustmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the result is typed to this class
    // through the explicit type argument.
    return ViewDataBinding.<SeeasylabelAdjustmentInfoBinding>inflateInternal(inflater, com.se.module.seeasylabel.R.layout.seeasylabel_adjustment_info, root, attachToRoot, component);
  }

  @NonNull
  public static SeeasylabelAdjustmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeasylabelAdjustmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the caller decides where the inflated root goes.
    return ViewDataBinding.<SeeasylabelAdjustmentInfoBinding>inflateInternal(inflater, com.se.module.seeasylabel.R.layout.seeasylabel_adjustment_info, null, false, component);
  }

  @NonNull
  public static SeeasylabelAdjustmentInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeasylabelAdjustmentInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from seeasylabel_adjustment_info; a view from another
    // layout would not yield this binding type.
    return (SeeasylabelAdjustmentInfoBinding)bind(component, view, com.se.module.seeasylabel.R.layout.seeasylabel_adjustment_info);
  }
}
