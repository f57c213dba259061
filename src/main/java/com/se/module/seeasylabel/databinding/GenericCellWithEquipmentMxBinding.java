/*
 * Binds the generic_cell_with_equipment_mx layout to typed fields. inflate creates the view tree
 * without attaching it, adds it to the parent only when asked, and passes the root to bind. bind
 * looks up content, contentLinearLayout and contentLogo by ID in that order and builds the binding
 * only when all three exist; otherwise it throws a NullPointerException naming the first missing
 * ID. The root must be a ConstraintLayout, and it is stored both as rootView and as
 * cellWithEquipmentLayout.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seeasylabel.R;

public final class GenericCellWithEquipmentMxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cellWithEquipmentLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout contentLinearLayout;

  @NonNull
  public final TextView contentLogo;

  private GenericCellWithEquipmentMxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cellWithEquipmentLayout, @NonNull TextView content,
      @NonNull LinearLayout contentLinearLayout, @NonNull TextView contentLogo) {
    this.rootView = rootView;
    this.cellWithEquipmentLayout = cellWithEquipmentLayout;
    this.content = content;
    this.contentLinearLayout = contentLinearLayout;
    this.contentLogo = contentLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericCellWithEquipmentMxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericCellWithEquipmentMxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still gives the root the parent's layout params,
    // while the returned view stays the layout root that bind needs.
    View root = inflater.inflate(R.layout.generic_cell_with_equipment_mx, parent, false);
    // When attachToParent is true, the caller must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericCellWithEquipmentMxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block to the throw below; id still holds the ID that
    // failed, so the message names it.
    missingId: {
      // The root itself serves as this view, so a root of any other type fails here with a
      // ClassCastException.
      ConstraintLayout cellWithEquipmentLayout = (ConstraintLayout) rootView;

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentLinearLayout;
      LinearLayout contentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLinearLayout == null) {
        break missingId;
      }

      id = R.id.contentLogo;
      TextView contentLogo = ViewBindings.findChildViewById(rootView, id);
      if (contentLogo == null) {
        break missingId;
      }

      return new GenericCellWithEquipmentMxBinding((ConstraintLayout) rootView,
          cellWithEquipmentLayout, content, contentLinearLayout, contentLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
