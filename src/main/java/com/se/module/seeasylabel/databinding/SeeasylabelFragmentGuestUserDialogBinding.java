/*
 * Exposes the guest user dialog's OK button as a typed field and provides the entry points that
 * produce a binding for that dialog layout. Each inflate overload ends in inflateInternal with the
 * dialog's layout resource, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The single-argument form inflates with no parent and no
 * attachment. The bind overloads wrap a view already inflated from the layout.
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

public abstract class SeeasylabelFragmentGuestUserDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView okBtn;

  protected SeeasylabelFragmentGuestUserDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView okBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    // Filled once by the subclass constructor with the view it resolved from the layout; the field
    // is final, so it never changes afterwards.
    this.okBtn = okBtn;
  }

  @NonNull
  public static SeeasylabelFragmentGuestUserDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeasylabelFragmentGuestUserDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeeasylabelFragmentGuestUserDialogBinding>inflateInternal(inflater, R.layout.seeasylabel_fragment_guest_user_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SeeasylabelFragmentGuestUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeasylabelFragmentGuestUserDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SeeasylabelFragmentGuestUserDialogBinding>inflateInternal(inflater, R.layout.seeasylabel_fragment_guest_user_dialog, null, false, component);
  }

  public static SeeasylabelFragmentGuestUserDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeeasylabelFragmentGuestUserDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the layout-id lookup is cast to this type, so the view must come from this
    // dialog's layout.
    return (SeeasylabelFragmentGuestUserDialogBinding)bind(component, view, R.layout.seeasylabel_fragment_guest_user_dialog);
  }
}
