/*
 * Binds the generic_cell_with_equipment_us layout. Its root ConstraintLayout is exposed as both
 * rootView and cellWithEquipmentLayout, and its only looked-up child is the TextView content.
 * inflate inflates the tree detached, adds it to the parent only on request, then calls bind,
 * which throws a NullPointerException naming the ID when content is absent.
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

public final class GenericCellWithEquipmentUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cellWithEquipmentLayout;

  @NonNull
  public final TextView content;

  private GenericCellWithEquipmentUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cellWithEquipmentLayout, @NonNull TextView content) {
    this.rootView = rootView;
    this.cellWithEquipmentLayout = cellWithEquipmentLayout;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericCellWithEquipmentUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericCellWithEquipmentUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root the parent's layout params and still
    // returns the layout root itself.
    View root = inflater.inflate(R.layout.generic_cell_with_equipment_us, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericCellWithEquipmentUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      ConstraintLayout cellWithEquipmentLayout = (ConstraintLayout) rootView;

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      // This is the binding's only child check; on failure id is R.id.content, so the thrown
      // message names that resource.
      if (content == null) {
        break missingId;
      }

      return new GenericCellWithEquipmentUsBinding((ConstraintLayout) rootView,
          cellWithEquipmentLayout, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
