/*
 * Binds the substitution info dialog layout to typed fields: a close button plus a layout and text
 * view each for comments, date and reason, under a LinearLayout root. inflate builds the view tree
 * from the layout resource and passes it to bind. bind can also be called directly on a view
 * inflated elsewhere. bind looks up the seven children in a fixed order and builds the binding
 * only when each is found; otherwise it throws an exception naming the first absent view. Callers
 * then reach the widgets through the public final fields.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class FragmentSubstitutionInfoDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It stays private and is exposed through getRoot with its concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonCloseSubstitutionDialog;

  @NonNull
  public final LinearLayout substitutionCommentsLayout;

  @NonNull
  public final TextView substitutionCommentsText;

  @NonNull
  public final LinearLayout substitutionDateLayout;

  @NonNull
  public final TextView substitutionDateText;

  @NonNull
  public final LinearLayout substitutionReasonLayout;

  @NonNull
  public final TextView substitutionReasonText;

  private FragmentSubstitutionInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonCloseSubstitutionDialog,
      @NonNull LinearLayout substitutionCommentsLayout, @NonNull TextView substitutionCommentsText,
      @NonNull LinearLayout substitutionDateLayout, @NonNull TextView substitutionDateText,
      @NonNull LinearLayout substitutionReasonLayout, @NonNull TextView substitutionReasonText) {
    this.rootView = rootView;
    this.buttonCloseSubstitutionDialog = buttonCloseSubstitutionDialog;
    this.substitutionCommentsLayout = substitutionCommentsLayout;
    this.substitutionCommentsText = substitutionCommentsText;
    this.substitutionDateLayout = substitutionDateLayout;
    this.substitutionDateText = substitutionDateText;
    this.substitutionReasonLayout = substitutionReasonLayout;
    this.substitutionReasonText = substitutionReasonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubstitutionInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached;
    // the caller adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubstitutionInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params for the root, but attaching is
    // left to addView below. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_substitution_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubstitutionInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID it is about to search for in id before the lookup, so a break leaves
    // id naming the view that was not found. Because the checks run in this fixed order, only the
    // first absent view is reported when several are missing.
    missingId: {
      id = R.id.button_close_substitution_dialog;
      ImageButton buttonCloseSubstitutionDialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseSubstitutionDialog == null) {
        break missingId;
      }

      id = R.id.substitutionCommentsLayout;
      LinearLayout substitutionCommentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (substitutionCommentsLayout == null) {
        break missingId;
      }

      id = R.id.substitutionCommentsText;
      TextView substitutionCommentsText = ViewBindings.findChildViewById(rootView, id);
      if (substitutionCommentsText == null) {
        break missingId;
      }

      id = R.id.substitutionDateLayout;
      LinearLayout substitutionDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (substitutionDateLayout == null) {
        break missingId;
      }

      id = R.id.substitutionDateText;
      TextView substitutionDateText = ViewBindings.findChildViewById(rootView, id);
      if (substitutionDateText == null) {
        break missingId;
      }

      id = R.id.substitutionReasonLayout;
      LinearLayout substitutionReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (substitutionReasonLayout == null) {
        break missingId;
      }

      id = R.id.substitutionReasonText;
      TextView substitutionReasonText = ViewBindings.findChildViewById(rootView, id);
      if (substitutionReasonText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentSubstitutionInfoDialogBinding((LinearLayout) rootView,
          buttonCloseSubstitutionDialog, substitutionCommentsLayout, substitutionCommentsText,
          substitutionDateLayout, substitutionDateText, substitutionReasonLayout,
          substitutionReasonText);
    }
    // getResourceName turns the numeric ID into its package:type/name form. For example, a missing
    // date text gives a message ending in id/substitutionDateText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
