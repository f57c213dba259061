/*
 * Gives typed access to the label warning dialog's OK button and holds the static entry points
 * that create a binding for that dialog layout. The inflate overloads that lack a component
 * delegate with DataBindingUtil.getDefaultComponent(), and the two remaining forms call
 * inflateInternal with the label warning layout. The parent-less form passes null and false for
 * parent and attachment. bind takes a view already inflated from the same layout.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.se.module.seeasylabel.R;

public abstract class SeeasylabelFragmentLabelWarningDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView okBtn;

  protected SeeasylabelFragmentLabelWarningDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView okBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once from the view resolved by the subclass constructor and never reassigned.
    this.okBtn = okBtn;
  }

  @NonNull
  public static SeeasylabelFragmentLabelWarningDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeasylabelFragmentLabelWarningDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeeasylabelFragmentLabelWarningDialogBinding>inflateInternal(inflater, R.layout.seeasylabel_fragment_label_warning_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SeeasylabelFragmentLabelWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeasylabelFragmentLabelWarningDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the returned root stays detached, so the caller must add it to a view tree
    // itself.
    return ViewDataBinding.<SeeasylabelFragmentLabelWarningDialogBinding>inflateInternal(inflater, R.layout.seeasylabel_fragment_label_warning_dialog, null, false, component);
  }

  public static SeeasylabelFragmentLabelWarningDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeeasylabelFragmentLabelWarningDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (SeeasylabelFragmentLabelWarningDialogBinding)bind(component, view, R.layout.seeasylabel_fragment_label_warning_dialog);
  }
}
