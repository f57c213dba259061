/*
 * Gives typed access to a selectable-item layout: a FrameLayout root with a ConstraintLayout
 * container, an icon, a name, an edit button and a selected-state image. inflate produces the view
 * detached, attaches it only on request, and passes it to bind. bind looks up the five children by
 * id in order and constructs the binding only when all are present. The first child absent is
 * reported by its resource name in a NullPointerException.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seeasylabel.R;

public final class SeeasylabelSelectableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView editButton;

  /**
   * Unlike the root-as-container case, this container is a child found by id; the FrameLayout root
   * is reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout selectableContainer;

  @NonNull
  public final TextView selectableIcon;

  @NonNull
  public final TextView selectableName;

  /**
   * Required like the other children, so bind fails if the layout lacks a view with this id.
   */
  @NonNull
  public final ImageView selected;

  private SeeasylabelSelectableBinding(@NonNull FrameLayout rootView,
      @NonNull TextView editButton, @NonNull ConstraintLayout selectableContainer,
      @NonNull TextView selectableIcon, @NonNull TextView selectableName,
      @NonNull ImageView selected) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.selectableContainer = selectableContainer;
    this.selectableIcon = selectableIcon;
    this.selectableName = selectableName;
    this.selected = selected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so bind receives the item's FrameLayout and not the
    // parent.
    View root = inflater.inflate(R.layout.seeasylabel_selectable, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelSelectableBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.edit_button;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.selectable_container;
      ConstraintLayout selectableContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectableContainer == null) {
        break missingId;
      }

      id = R.id.selectable_icon;
      TextView selectableIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectableIcon == null) {
        break missingId;
      }

      id = R.id.selectable_name;
      TextView selectableName = ViewBindings.findChildViewById(rootView, id);
      if (selectableName == null) {
        break missingId;
      }

      id = R.id.selected;
      // The search covers only views below rootView, so this id must belong to a descendant; a
      // matching id on the root itself is not found.
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new SeeasylabelSelectableBinding((FrameLayout) rootView, editButton,
          selectableContainer, selectableIcon, selectableName, selected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
