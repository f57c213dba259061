/*
 * Wraps the editable dialog layout so callers can use its views without calling findViewById.
 * Either inflate overload builds the view tree and passes its root to bind. bind looks up six
 * child views by id and keeps them, with the ConstraintLayout root, in final fields. The binding
 * holds no other state, so each instance belongs to exactly one inflated tree.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seeasylabel.R;

public final class SeeasylabelEditableDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editArea;

  @NonNull
  public final TextView maximumNumberCharsTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numberOfCharactersTv;

  @NonNull
  public final LinearLayout titleEditLl;

  @NonNull
  public final TextView titleText;

  private SeeasylabelEditableDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editArea, @NonNull TextView maximumNumberCharsTv, @NonNull TextView nameTv,
      @NonNull TextView numberOfCharactersTv, @NonNull LinearLayout titleEditLl,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.editArea = editArea;
    this.maximumNumberCharsTv = maximumNumberCharsTv;
    this.nameTv = nameTv;
    this.numberOfCharactersTv = numberOfCharactersTv;
    this.titleEditLl = titleEditLl;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelEditableDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelEditableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets it supply the root's layout params.
    // Attaching by hand below means the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.seeasylabel_editable_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelEditableDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first gap. If nameTv is absent, id holds
    // R.id.nameTv and the two later views are never searched.
    missingId: {
      id = R.id.edit_area;
      // The search covers the views below rootView, not rootView itself.
      EditText editArea = ViewBindings.findChildViewById(rootView, id);
      if (editArea == null) {
        break missingId;
      }

      id = R.id.maximumNumberCharsTv;
      TextView maximumNumberCharsTv = ViewBindings.findChildViewById(rootView, id);
      if (maximumNumberCharsTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.numberOfCharactersTv;
      TextView numberOfCharactersTv = ViewBindings.findChildViewById(rootView, id);
      if (numberOfCharactersTv == null) {
        break missingId;
      }

      id = R.id.titleEditLl;
      LinearLayout titleEditLl = ViewBindings.findChildViewById(rootView, id);
      if (titleEditLl == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new SeeasylabelEditableDialogBinding((ConstraintLayout) rootView, editArea,
          maximumNumberCharsTv, nameTv, numberOfCharactersTv, titleEditLl, titleText);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
