/*
 * Declares the data-binding type for the printer-info dialog layout. It holds a button, a checkbox
 * and two text views as final fields, plus two bindable variables: a Boolean checked state and the
 * PrinterInfoDialog that receives events. The setters are abstract so the concrete subclass can
 * record what changed and schedule a rebind, while the getters only read the protected fields. The
 * inflate and bind overloads pass this layout's id to ViewDataBinding, using DataBindingUtil's
 * default component when none is given.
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

import com.se.module.seeasylabel.R;
import com.se.module.seeasylabel.labelsScreen.PrinterInfoDialog;

public abstract class SeeasylabelDialogPrinterInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button seeasylabelButton;

  @NonNull
  public final CheckBox seeasylabelCheckbox;

  @NonNull
  public final TextView seeasylabelTextview8;

  @NonNull
  public final TextView seeasylabelTextview9;

  /**
   * A nullable Boolean; the subclass unboxes it with a default of false before setting the
   * checkbox.
   */
  @Bindable
  protected Boolean mIsChecked;

  /**
   * Receives the checkbox and button events; while it is null those events are dropped.
   */
  @Bindable
  protected PrinterInfoDialog mDialog;

  protected SeeasylabelDialogPrinterInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button seeasylabelButton, CheckBox seeasylabelCheckbox,
      TextView seeasylabelTextview8, TextView seeasylabelTextview9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seeasylabelButton = seeasylabelButton;
    this.seeasylabelCheckbox = seeasylabelCheckbox;
    this.seeasylabelTextview8 = seeasylabelTextview8;
    this.seeasylabelTextview9 = seeasylabelTextview9;
  }

  /**
   * Implementations must flag the change and request a rebind rather than only store the value, or
   * the checkbox will not update.
   */
  public abstract void setIsChecked(@Nullable Boolean isChecked);

  @Nullable
  public Boolean getIsChecked() {
    // Returns the last value set, not the checkbox's current state, since no inverse binding
    // writes user changes back into it.
    return mIsChecked;
  }

  public abstract void setDialog(@Nullable PrinterInfoDialog dialog);

  @Nullable
  public PrinterInfoDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static SeeasylabelDialogPrinterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeasylabelDialogPrinterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeeasylabelDialogPrinterInfoBinding>inflateInternal(inflater, R.layout.seeasylabel_dialog_printer_info, root, attachToRoot, component);
  }

  @NonNull
  public static SeeasylabelDialogPrinterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeasylabelDialogPrinterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached.
    return ViewDataBinding.<SeeasylabelDialogPrinterInfoBinding>inflateInternal(inflater, R.layout.seeasylabel_dialog_printer_info, null, false, component);
  }

  public static SeeasylabelDialogPrinterInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeeasylabelDialogPrinterInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SeeasylabelDialogPrinterInfoBinding)bind(component, view, R.layout.seeasylabel_dialog_printer_info);
  }
}
