/*
 * Exposes three views of the logged-in user dialog as typed final fields: the create label
 * container, the help icon and the view labels container. It also supplies the static ways to get
 * a binding for that layout. Inflating calls inflateInternal with the dialog's layout resource and
 * fills in DataBindingUtil.getDefaultComponent() when no component is passed; the one-argument
 * inflate uses no parent and no attachment. bind wraps a view already inflated from this layout.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.se.module.seeasylabel.R;

public abstract class SeeasylabelFragmentLoggedInUserDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout createLabelCl;

  @NonNull
  public final ImageView helpIv;

  @NonNull
  public final ConstraintLayout viewLabelsCl;

  protected SeeasylabelFragmentLoggedInUserDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout createLabelCl, ImageView helpIv, ConstraintLayout viewLabelsCl) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass constructor passes the views in the order createLabelCl, helpIv, viewLabelsCl,
    // which matches the parameter order here.
    this.createLabelCl = createLabelCl;
    this.helpIv = helpIv;
    this.viewLabelsCl = viewLabelsCl;
  }

  @NonNull
  public static SeeasylabelFragmentLoggedInUserDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeasylabelFragmentLoggedInUserDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeeasylabelFragmentLoggedInUserDialogBinding>inflateInternal(inflater, R.layout.seeasylabel_fragment_logged_in_user_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SeeasylabelFragmentLoggedInUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeasylabelFragmentLoggedInUserDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SeeasylabelFragmentLoggedInUserDialogBinding>inflateInternal(inflater, R.layout.seeasylabel_fragment_logged_in_user_dialog, null, false, component);
  }

  /**
   * Uses the default component; the deprecated overload below takes an explicit component and
   * casts the looked-up binding to this type.
   */
  public static SeeasylabelFragmentLoggedInUserDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeeasylabelFragmentLoggedInUserDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (SeeasylabelFragmentLoggedInUserDialogBinding)bind(component, view, R.layout.seeasylabel_fragment_logged_in_user_dialog);
  }
}
