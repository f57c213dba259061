/*
 * Gives typed access to the dialog_substitution_disclaimer layout: under a ConstraintLayout root,
 * a title and info text, an action title and action info text, and a close image. inflate builds
 * the tree and bind finds each of the five children by id, in the order the fields are declared,
 * returning a binding only when all are present and otherwise throwing with the first id it could
 * not find.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class DialogSubstitutionDisclaimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogSubstitutionDisclaimerActionInfo;

  @NonNull
  public final TextView dialogSubstitutionDisclaimerActionTitle;

  /**
   * The close control is bound as an ImageView, so the view under its id must be one; a Button
   * there would fail the cast in bind.
   */
  @NonNull
  public final ImageView dialogSubstitutionDisclaimerCloseBtn;

  @NonNull
  public final TextView dialogSubstitutionDisclaimerInfo;

  @NonNull
  public final TextView dialogSubstitutionDisclaimerTitle;

  /**
   * Private; instances come only from bind, which passes each view after its null check.
   */
  private DialogSubstitutionDisclaimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogSubstitutionDisclaimerActionInfo,
      @NonNull TextView dialogSubstitutionDisclaimerActionTitle,
      @NonNull ImageView dialogSubstitutionDisclaimerCloseBtn,
      @NonNull TextView dialogSubstitutionDisclaimerInfo,
      @NonNull TextView dialogSubstitutionDisclaimerTitle) {
    this.rootView = rootView;
    this.dialogSubstitutionDisclaimerActionInfo = dialogSubstitutionDisclaimerActionInfo;
    this.dialogSubstitutionDisclaimerActionTitle = dialogSubstitutionDisclaimerActionTitle;
    this.dialogSubstitutionDisclaimerCloseBtn = dialogSubstitutionDisclaimerCloseBtn;
    this.dialogSubstitutionDisclaimerInfo = dialogSubstitutionDisclaimerInfo;
    this.dialogSubstitutionDisclaimerTitle = dialogSubstitutionDisclaimerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubstitutionDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubstitutionDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater derive layout params; attaching is done by hand below so
    // both paths build the tree the same way.
    View root = inflater.inflate(R.layout.dialog_substitution_disclaimer, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubstitutionDisclaimerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.dialogSubstitutionDisclaimerActionInfo;
      // The typed assignment casts the found view, so a non-TextView under this id throws
      // ClassCastException instead of reaching the missing-id report.
      TextView dialogSubstitutionDisclaimerActionInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubstitutionDisclaimerActionInfo == null) {
        break missingId;
      }

      id = R.id.dialogSubstitutionDisclaimerActionTitle;
      TextView dialogSubstitutionDisclaimerActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubstitutionDisclaimerActionTitle == null) {
        break missingId;
      }

      id = R.id.dialogSubstitutionDisclaimerCloseBtn;
      ImageView dialogSubstitutionDisclaimerCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubstitutionDisclaimerCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialogSubstitutionDisclaimerInfo;
      TextView dialogSubstitutionDisclaimerInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubstitutionDisclaimerInfo == null) {
        break missingId;
      }

      id = R.id.dialogSubstitutionDisclaimerTitle;
      TextView dialogSubstitutionDisclaimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubstitutionDisclaimerTitle == null) {
        break missingId;
      }

      // All five lookups have succeeded here; the root cast is unchecked and fails with
      // ClassCastException for a root other than a ConstraintLayout.
      return new DialogSubstitutionDisclaimerBinding((ConstraintLayout) rootView,
          dialogSubstitutionDisclaimerActionInfo, dialogSubstitutionDisclaimerActionTitle,
          dialogSubstitutionDisclaimerCloseBtn, dialogSubstitutionDisclaimerInfo,
          dialogSubstitutionDisclaimerTitle);
    }
    // Only the first missing id in lookup order is reported; if
    // dialogSubstitutionDisclaimerCloseBtn and dialogSubstitutionDisclaimerTitle are both absent,
    // the message names the close button's id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
