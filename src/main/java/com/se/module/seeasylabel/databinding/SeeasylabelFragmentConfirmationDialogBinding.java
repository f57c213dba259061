/*
 * Declares the typed binding for the confirmation dialog layout. It exposes eleven views as final
 * fields and a single bindable variable, the ConfirmationDialogViewModel. The static inflate and
 * bind methods all go through ViewDataBinding with this layout id, and the implementation subclass
 * returned there keeps the views in step with the view model. Callers inflate or bind first and
 * then call setConfirmationDialogViewModel before the bound views reflect any state.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seeasylabel.R;
import com.se.module.seeasylabel.labelsEquipmentScreenNew.ConfirmationDialogViewModel;

/**
 * Abstract because the setter and the binding logic live in the implementation subclass; instances
 * come only from the static factories.
 */
public abstract class SeeasylabelFragmentConfirmationDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final ConstraintLayout confirmationCl;

  @NonNull
  public final TextView confirmationTv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView noteTv;

  @NonNull
  public final ImageView notificationOkTv;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final ConstraintLayout successCl;

  @NonNull
  public final TextView successfullyDeletedTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Stays null until the setter is called; the getter returns whatever was last assigned,
   * including null.
   */
  @Bindable
  protected ConfirmationDialogViewModel mConfirmationDialogViewModel;

  protected SeeasylabelFragmentConfirmationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelTv, TextView confirmTv,
      ConstraintLayout confirmationCl, TextView confirmationTv, TextView infoTv,
      TextView noteTv, ImageView notificationOkTv, TextView okTv,
      ConstraintLayout successCl, TextView successfullyDeletedTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.confirmationCl = confirmationCl;
    this.confirmationTv = confirmationTv;
    this.infoTv = infoTv;
    this.noteTv = noteTv;
    this.notificationOkTv = notificationOkTv;
    this.okTv = okTv;
    this.successCl = successCl;
    this.successfullyDeletedTv = successfullyDeletedTv;
    this.titleTv = titleTv;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted and leaves the views
   * in their default state.
   */
  public abstract void setConfirmationDialogViewModel(
      @Nullable ConfirmationDialogViewModel confirmationDialogViewModel);

  @Nullable
  public ConfirmationDialogViewModel getConfirmationDialogViewModel() {
    return mConfirmationDialogViewModel;
  }

  @NonNull
  public static SeeasylabelFragmentConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the app-wide default component, so
    // non-deprecated callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeasylabelFragmentConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding cast to this type; when
    // attachToRoot is true, root must be non-null.
    return ViewDataBinding.<SeeasylabelFragmentConfirmationDialogBinding>inflateInternal(inflater, R.layout.seeasylabel_fragment_confirmation_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SeeasylabelFragmentConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the dialog root is unattached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeasylabelFragmentConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above, but with parent fixed to null and attachToRoot to false.
    return ViewDataBinding.<SeeasylabelFragmentConfirmationDialogBinding>inflateInternal(inflater, R.layout.seeasylabel_fragment_confirmation_dialog, null, false, component);
  }

  @NonNull
  public static SeeasylabelFragmentConfirmationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeasylabelFragmentConfirmationDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout. The cast assumes the view came from this
    // layout id.
    return (SeeasylabelFragmentConfirmationDialogBinding)bind(component, view, R.layout.seeasylabel_fragment_confirmation_dialog);
  }
}
