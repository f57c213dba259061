/*
 * Binds the delete-selectable row layout to typed fields: a CheckBox, an inner ConstraintLayout
 * container, and two TextViews for the icon and the name. Callers can inflate the row, which
 * inflates it detached and attaches the root to a parent only on request, or pass an existing row
 * root to bind. bind resolves the four children by id in order and throws on the first one
 * missing, so a returned binding holds every view.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seeasylabel.R;

public final class SeeasylabelDeleteSelectableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Found by id among the root's children rather than cast from the root, so it is a different
   * view from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout selectableContainer;

  @NonNull
  public final TextView selectableIcon;

  @NonNull
  public final TextView selectableName;

  private SeeasylabelDeleteSelectableBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout selectableContainer,
      @NonNull TextView selectableIcon, @NonNull TextView selectableName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.selectableContainer = selectableContainer;
    this.selectableIcon = selectableIcon;
    this.selectableName = selectableName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelDeleteSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelDeleteSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the returned view the layout root; the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.seeasylabel_delete_selectable, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelDeleteSelectableBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order decides which id the error names when several views are absent.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.selectableContainer;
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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new SeeasylabelDeleteSelectableBinding((ConstraintLayout) rootView, checkBox,
          selectableContainer, selectableIcon, selectableName);
    }
    // id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
