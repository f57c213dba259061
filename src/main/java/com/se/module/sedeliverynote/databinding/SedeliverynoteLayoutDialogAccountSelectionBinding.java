/*
 * Binds the account selection dialog layout: a FrameLayout root with cancel and retry buttons, a
 * progress bar, and two included spinner layouts. bind finds each view by id in order. For the two
 * spinner containers it hands the found view to SedeliverynoteLayoutAccountSpinnerBinding.bind, so
 * those fields hold nested bindings instead of raw views. The first missing id stops the lookup
 * and is reported in a NullPointerException.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteLayoutDialogAccountSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding built from the view found under spinner_account_id; its child views are
   * reached through it, not through this class.
   */
  @NonNull
  public final SedeliverynoteLayoutAccountSpinnerBinding spinnerAccountId;

  /**
   * A second instance of the same nested binding type, built from the spinner_business_unit view,
   * so both spinners share one layout structure on separate views.
   */
  @NonNull
  public final SedeliverynoteLayoutAccountSpinnerBinding spinnerBusinessUnit;

  private SedeliverynoteLayoutDialogAccountSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnRetry, @NonNull ProgressBar progressBar,
      @NonNull SedeliverynoteLayoutAccountSpinnerBinding spinnerAccountId,
      @NonNull SedeliverynoteLayoutAccountSpinnerBinding spinnerBusinessUnit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRetry = btnRetry;
    this.progressBar = progressBar;
    this.spinnerAccountId = spinnerAccountId;
    this.spinnerBusinessUnit = spinnerBusinessUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteLayoutDialogAccountSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteLayoutDialogAccountSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the FrameLayout, while attaching is left to
    // attachToParent.
    View root = inflater.inflate(R.layout.sedeliverynote_layout_dialog_account_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteLayoutDialogAccountSelectionBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinner_account_id;
      // Looked up as a plain View; the nested bind call two lines down binds its contents.
      View spinnerAccountId = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAccountId == null) {
        break missingId;
      }
      // The nested bind runs before business unit is checked, so any failure it raises surfaces
      // ahead of a missing spinner_business_unit.
      SedeliverynoteLayoutAccountSpinnerBinding binding_spinnerAccountId = SedeliverynoteLayoutAccountSpinnerBinding.bind(spinnerAccountId);

      id = R.id.spinner_business_unit;
      View spinnerBusinessUnit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBusinessUnit == null) {
        break missingId;
      }
      SedeliverynoteLayoutAccountSpinnerBinding binding_spinnerBusinessUnit = SedeliverynoteLayoutAccountSpinnerBinding.bind(spinnerBusinessUnit);

      // Only the nested bindings, not the raw spinner views, are stored; the root cast to
      // FrameLayout happens here.
      return new SedeliverynoteLayoutDialogAccountSelectionBinding((FrameLayout) rootView, btnCancel,
          btnRetry, progressBar, binding_spinnerAccountId, binding_spinnerBusinessUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
