/*
 * Declares the data-binding type for the dialog layout, with its subhead LinearLayout and title
 * TextView as final fields set once in the constructor. Every inflate and bind entry point passes
 * this layout's id to ViewDataBinding's shared inflate and bind machinery. The overloads that take
 * no component fill in DataBindingUtil's default component. The object returned is a subclass the
 * library creates for that layout id and casts to this type.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seeasylabel.R;

public abstract class SeeasylabelDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llsubhead;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because the layout
   * observes no fields.
   */
  protected SeeasylabelDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llsubhead, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llsubhead = llsubhead;
    this.titleText = titleText;
  }

  @NonNull
  public static SeeasylabelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded unchanged, so the library attaches the root itself rather than
    // this class calling addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeasylabelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeeasylabelDialogBinding>inflateInternal(inflater, R.layout.seeasylabel_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SeeasylabelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeasylabelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the layout's root parameters are not resolved against a container.
    return ViewDataBinding.<SeeasylabelDialogBinding>inflateInternal(inflater, R.layout.seeasylabel_dialog, null, false, component);
  }

  public static SeeasylabelDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeeasylabelDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (SeeasylabelDialogBinding)bind(component, view, R.layout.seeasylabel_dialog);
  }
}
