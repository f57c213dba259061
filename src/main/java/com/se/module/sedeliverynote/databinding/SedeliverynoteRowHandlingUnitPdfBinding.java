/*
 * Binds a row layout made of two nested sections, a handling unit section and a material info
 * section. Each section is exposed as its own binding object rather than as a view. inflate builds
 * the row from the layout resource and passes it to bind. bind finds each section's root by ID and
 * hands it to that section's own bind, then casts the row's root to LinearLayout. A missing
 * section root ends binding with a NullPointerException naming its ID.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteRowHandlingUnitPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding whose root is the child with ID layout_handling_unit_number.
   */
  @NonNull
  public final SedeliverynoteLayoutHandlingUnitBinding layoutHandlingUnitNumber;

  @NonNull
  public final SedeliverynoteLayoutItemMaterialInfoBinding layoutMaterial;

  private SedeliverynoteRowHandlingUnitPdfBinding(@NonNull LinearLayout rootView,
                                                  @NonNull SedeliverynoteLayoutHandlingUnitBinding layoutHandlingUnitNumber,
                                                  @NonNull SedeliverynoteLayoutItemMaterialInfoBinding layoutMaterial) {
    this.rootView = rootView;
    this.layoutHandlingUnitNumber = layoutHandlingUnitNumber;
    this.layoutMaterial = layoutMaterial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteRowHandlingUnitPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteRowHandlingUnitPdfBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
    // Inflated unattached, so bind always receives the row's own root.
    View root = inflater.inflate(R.layout.sedeliverynote_row_handling_unit_pdf, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteRowHandlingUnitPdfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the lookup in progress for the message after a break. For example, if
    // layout_material is absent, the handling unit binding has already been built and is
    // discarded, and the message names layout_material.
    missingId: {
      id = R.id.layout_handling_unit_number;
      View layoutHandlingUnitNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutHandlingUnitNumber == null) {
        break missingId;
      }
      // This runs before layout_material is looked up. An exception from the nested bind
      // propagates out unchanged and takes precedence over a missing layout_material.
      SedeliverynoteLayoutHandlingUnitBinding binding_layoutHandlingUnitNumber = SedeliverynoteLayoutHandlingUnitBinding.bind(layoutHandlingUnitNumber);

      id = R.id.layout_material;
      View layoutMaterial = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaterial == null) {
        break missingId;
      }
      SedeliverynoteLayoutItemMaterialInfoBinding binding_layoutMaterial = SedeliverynoteLayoutItemMaterialInfoBinding.bind(layoutMaterial);

      // The LinearLayout cast happens only after both sections are bound, so a wrong root type is
      // detected last.
      return new SedeliverynoteRowHandlingUnitPdfBinding((LinearLayout) rootView,
          binding_layoutHandlingUnitNumber, binding_layoutMaterial);
    }
    // Resolves the missing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
