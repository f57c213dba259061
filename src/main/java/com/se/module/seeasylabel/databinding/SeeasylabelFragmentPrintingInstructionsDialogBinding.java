/*
 * Holds the printing instructions dialog's cancel and OK texts, its checkbox and two orientation
 * texts as typed final fields, and offers the static ways to obtain a binding for that dialog
 * layout. All inflate overloads end in inflateInternal with the printing instructions layout;
 * those without a component pass DataBindingUtil.getDefaultComponent(), and the one-argument form
 * inflates without a parent or attachment. The bind overloads wrap a view already inflated from
 * this layout and cast the looked-up binding to this type.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.se.module.seeasylabel.R;

public abstract class SeeasylabelFragmentPrintingInstructionsDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final TextView portraitLandscapeTv;

  @NonNull
  public final TextView printOrientationTv;

  /**
   * The five views arrive in the order cancelTv, checkbox, okTv, portraitLandscapeTv,
   * printOrientationTv. Four of them share the TextView type, so a caller that swaps two of those
   * still compiles but binds the wrong views.
   */
  protected SeeasylabelFragmentPrintingInstructionsDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelTv, CheckBox checkbox, TextView okTv, TextView portraitLandscapeTv, TextView printOrientationTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.checkbox = checkbox;
    this.okTv = okTv;
    this.portraitLandscapeTv = portraitLandscapeTv;
    this.printOrientationTv = printOrientationTv;
  }

  @NonNull
  public static SeeasylabelFragmentPrintingInstructionsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeasylabelFragmentPrintingInstructionsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeeasylabelFragmentPrintingInstructionsDialogBinding>inflateInternal(inflater, R.layout.seeasylabel_fragment_printing_instructions_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SeeasylabelFragmentPrintingInstructionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeasylabelFragmentPrintingInstructionsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SeeasylabelFragmentPrintingInstructionsDialogBinding>inflateInternal(inflater, R.layout.seeasylabel_fragment_printing_instructions_dialog, null, false, component);
  }

  public static SeeasylabelFragmentPrintingInstructionsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeeasylabelFragmentPrintingInstructionsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (SeeasylabelFragmentPrintingInstructionsDialogBinding)bind(component, view, R.layout.seeasylabel_fragment_printing_instructions_dialog);
  }
}
