/*
 * Wraps the material column header layout, which has one required child TextView inside a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind checks that the
 * single child exists before constructing the binding, and otherwise throws a NullPointerException
 * naming the missing id.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteLayoutMaterialColumnHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCaseId;

  private SedeliverynoteLayoutMaterialColumnHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCaseId) {
    this.rootView = rootView;
    this.txtCaseId = txtCaseId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteLayoutMaterialColumnHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are applied and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteLayoutMaterialColumnHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the returned view is always the header
    // root, whichever flag is given.
    View root = inflater.inflate(R.layout.sedeliverynote_layout_material_column_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteLayoutMaterialColumnHeaderBinding bind(@NonNull View rootView) {
    // id keeps the view id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.txt_case_id;
      // Looked up below the root; the root view itself is not matched even if it carries this id.
      TextView txtCaseId = ViewBindings.findChildViewById(rootView, id);
      if (txtCaseId == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout.
      return new SedeliverynoteLayoutMaterialColumnHeaderBinding((LinearLayout) rootView,
          txtCaseId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
