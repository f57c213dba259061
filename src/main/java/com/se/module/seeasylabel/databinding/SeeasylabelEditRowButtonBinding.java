/*
 * Binds the edit-row-button layout, exposing the icon and label TextViews along with the root
 * ConstraintLayout. inflate inflates the layout detached, adds the root to the parent itself when
 * attachToParent is true, and then passes the root to bind. bind looks up editIcon and then
 * textEdit, throwing on the first one missing and naming its resource, so a returned binding holds
 * both views.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seeasylabel.R;

public final class SeeasylabelEditRowButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editIcon;

  @NonNull
  public final TextView textEdit;

  private SeeasylabelEditRowButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editIcon, @NonNull TextView textEdit) {
    this.rootView = rootView;
    this.editIcon = editIcon;
    this.textEdit = textEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelEditRowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelEditRowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below so bind gets the layout
    // root.
    View root = inflater.inflate(R.layout.seeasylabel_edit_row_button, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelEditRowButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.editIcon;
      TextView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.textEdit;
      TextView textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SeeasylabelEditRowButtonBinding((ConstraintLayout) rootView, editIcon, textEdit);
    }
    // id is the view not found; with both views absent the message names editIcon, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
