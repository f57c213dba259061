/*
 * Declares the typed binding for the delete-row dialog layout. It exposes the title, message, two
 * action text views and the ConstraintLayout around the message as final fields, and declares no
 * bindable variables. Every inflate and bind overload resolves this layout id through
 * ViewDataBinding, so the object returned is the implementation subclass. Callers attach their own
 * listeners and text to the fields.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seeasylabel.R;

/**
 * Abstract; obtain instances only through the static inflate or bind methods.
 */
public abstract class SeeasylabelFragmentDeleteRowDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final ConstraintLayout confirmationCl;

  @NonNull
  public final TextView confirmationTv;

  @NonNull
  public final TextView titleTv;

  protected SeeasylabelFragmentDeleteRowDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelTv, TextView confirmTv,
      ConstraintLayout confirmationCl, TextView confirmationTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.confirmationCl = confirmationCl;
    this.confirmationTv = confirmationTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static SeeasylabelFragmentDeleteRowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeasylabelFragmentDeleteRowDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, root must be non-null, since the inflated view is added to it.
    return ViewDataBinding.<SeeasylabelFragmentDeleteRowDialogBinding>inflateInternal(inflater, R.layout.seeasylabel_fragment_delete_row_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SeeasylabelFragmentDeleteRowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeasylabelFragmentDeleteRowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, giving an unattached root with no container layout params.
    return ViewDataBinding.<SeeasylabelFragmentDeleteRowDialogBinding>inflateInternal(inflater, R.layout.seeasylabel_fragment_delete_row_dialog, null, false, component);
  }

  @NonNull
  public static SeeasylabelFragmentDeleteRowDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeasylabelFragmentDeleteRowDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the component argument is passed
    // through unchanged.
    return (SeeasylabelFragmentDeleteRowDialogBinding)bind(component, view, R.layout.seeasylabel_fragment_delete_row_dialog);
  }
}
