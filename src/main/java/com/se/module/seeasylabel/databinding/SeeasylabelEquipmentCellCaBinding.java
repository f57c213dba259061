/*
 * Binds one equipment cell layout, whose root is a LinearLayout. inflate builds the tree and hands
 * the root to bind. bind resolves five children by id and stores them in final fields for the
 * caller to fill in. dottedLineView and whiteLine are held as plain View, so the code places no
 * constraint on their concrete class.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seeasylabel.R;

public final class SeeasylabelEquipmentCellCaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentLogo;

  @NonNull
  public final View dottedLineView;

  @NonNull
  public final View whiteLine;

  private SeeasylabelEquipmentCellCaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull LinearLayout contentLayout,
      @NonNull TextView contentLogo, @NonNull View dottedLineView, @NonNull View whiteLine) {
    this.rootView = rootView;
    this.content = content;
    this.contentLayout = contentLayout;
    this.contentLogo = contentLogo;
    this.dottedLineView = dottedLineView;
    this.whiteLine = whiteLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelEquipmentCellCaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params, which suits code that adds the cell to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelEquipmentCellCaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the inflater returns the cell root rather than the parent;
    // attaching happens on the next step only if requested.
    View root = inflater.inflate(R.layout.seeasylabel_equipment_cell_ca, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelEquipmentCellCaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each id is stored before its lookup. If contentLogo is missing, the exception names
    // R.id.contentLogo even though content and contentLayout were found.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentLogo;
      TextView contentLogo = ViewBindings.findChildViewById(rootView, id);
      if (contentLogo == null) {
        break missingId;
      }

      id = R.id.dottedLineView;
      View dottedLineView = ViewBindings.findChildViewById(rootView, id);
      if (dottedLineView == null) {
        break missingId;
      }

      id = R.id.whiteLine;
      View whiteLine = ViewBindings.findChildViewById(rootView, id);
      if (whiteLine == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when all five children
      // exist.
      return new SeeasylabelEquipmentCellCaBinding((LinearLayout) rootView, content, contentLayout,
          contentLogo, dottedLineView, whiteLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
