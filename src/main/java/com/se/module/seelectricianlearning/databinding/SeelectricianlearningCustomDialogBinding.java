/*
 * Holds direct references to the four child views of the custom dialog layout, which are found by
 * id under a ConstraintLayout root. Both inflate overloads end in bind, which looks up each id in
 * turn and either builds the holder or throws an error naming the first id it could not find.
 * Nothing changes after construction, and getRoot returns the root that was passed to bind.
 */
package com.se.module.seelectricianlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seelectricianlearning.R;

public final class SeelectricianlearningCustomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView dialogParentCardView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOk;

  private SeelectricianlearningCustomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView dialogParentCardView, @NonNull TextView tvCancel,
      @NonNull TextView tvMessage, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.dialogParentCardView = dialogParentCardView;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianlearningCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is created without container layout parameters and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianlearningCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false and then added by hand. When
    // attachToParent is true, parent must be non-null, otherwise the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.seelectricianlearning_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root in both paths, so a layout that lacks any of the four ids
    // fails here.
    return bind(root);
  }

  @NonNull
  public static SeelectricianlearningCustomDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each break in this labeled block jumps straight to the throw below, with id still holding
    // the lookup that failed.
    missingId: {
      id = R.id.dialogParentCardView;
      CardView dialogParentCardView = ViewBindings.findChildViewById(rootView, id);
      if (dialogParentCardView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type throws ClassCastException
      // at this cast.
      return new SeelectricianlearningCustomDialogBinding((ConstraintLayout) rootView,
          dialogParentCardView, tvCancel, tvMessage, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tvOk is absent, id is R.id.tvOk, and the message ends with the full resource
    // name that getResourceName returns for it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
