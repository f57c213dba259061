/*
 * Wraps the delete-custom-label screen layout so callers reach its recycler view, delete button
 * and inner constraint layout through typed final fields instead of repeated id lookups. Both
 * inflate overloads build the view tree from the layout resource and pass it to bind. bind looks
 * up each required child by id and either returns a fully filled instance or throws an exception
 * naming the id that could not be found. The root must be a ConstraintLayout because bind casts
 * it. The fields are set once in the private constructor and do not change afterwards.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seeasylabel.R;

public final class SeeasylabelActivityDeleteCustomLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView customLabelRecyclerview;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final ConstraintLayout deleteCl;

  private SeeasylabelActivityDeleteCustomLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView customLabelRecyclerview, @NonNull Button deleteButton,
      @NonNull ConstraintLayout deleteCl) {
    this.rootView = rootView;
    this.customLabelRecyclerview = customLabelRecyclerview;
    this.deleteButton = deleteButton;
    this.deleteCl = deleteCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelActivityDeleteCustomLabelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false leaves the inflated root detached and without layout params from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelActivityDeleteCustomLabelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so the root is added by addView below at most once, while a
    // given parent still supplies layout params during inflation.
    View root = inflater.inflate(R.layout.seeasylabel_activity_delete_custom_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelActivityDeleteCustomLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches the views below rootView, not rootView itself.
      id = R.id.customLabelRecyclerview;
      RecyclerView customLabelRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (customLabelRecyclerview == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteCl;
      ConstraintLayout deleteCl = ViewBindings.findChildViewById(rootView, id);
      if (deleteCl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new SeeasylabelActivityDeleteCustomLabelBinding((ConstraintLayout) rootView,
          customLabelRecyclerview, deleteButton, deleteCl);
    }
    // Only reached through a break, so id holds the resource that failed to resolve, and
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
