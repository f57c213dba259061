/*
 * Binds the PDF layout, whose LinearLayout root holds three included sections and a footer text
 * view. Each included section is found by id and then handed to its own binding class's bind, so
 * this binding holds child bindings rather than raw views for those parts. Lookups run top to
 * bottom. A missing section or footer stops the search, and a NullPointerException with that id's
 * resource name is thrown. A section's own bind may also throw for a view missing inside that
 * section, before the later sections here are checked.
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

public final class SedeliverynoteLayoutPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding whose fields reach into the included section; its own getRoot gives the
   * section's root view.
   */
  @NonNull
  public final SedeliverynoteLayoutDeliveryDetailsBinding layoutDeliveryDetails;

  @NonNull
  public final SedeliverynoteLayoutDocumentDetailsBinding layoutDocumentDetails;

  @NonNull
  public final SedeliverynoteRowHandlingUnitPdfBinding layoutHandlingUnitItems;

  @NonNull
  public final TextView txtFooter;

  private SedeliverynoteLayoutPdfBinding(@NonNull LinearLayout rootView,
      @NonNull SedeliverynoteLayoutDeliveryDetailsBinding layoutDeliveryDetails,
      @NonNull SedeliverynoteLayoutDocumentDetailsBinding layoutDocumentDetails,
      @NonNull SedeliverynoteRowHandlingUnitPdfBinding layoutHandlingUnitItems,
      @NonNull TextView txtFooter) {
    this.rootView = rootView;
    this.layoutDeliveryDetails = layoutDeliveryDetails;
    this.layoutDocumentDetails = layoutDocumentDetails;
    this.layoutHandlingUnitItems = layoutHandlingUnitItems;
    this.txtFooter = txtFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteLayoutPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no container layout params, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteLayoutPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets this layout's root whichever flag is
    // passed.
    View root = inflater.inflate(R.layout.sedeliverynote_layout_pdf, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise a NullPointerException
      // is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteLayoutPdfBinding bind(@NonNull View rootView) {
    // id keeps the view id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_delivery_details;
      View layoutDeliveryDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryDetails == null) {
        break missingId;
      }
      // Binding the section right after finding it means any failure inside the section surfaces
      // before document details, handling unit items or the footer are looked up.
      SedeliverynoteLayoutDeliveryDetailsBinding binding_layoutDeliveryDetails = SedeliverynoteLayoutDeliveryDetailsBinding.bind(layoutDeliveryDetails);

      id = R.id.layout_document_details;
      View layoutDocumentDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocumentDetails == null) {
        break missingId;
      }
      SedeliverynoteLayoutDocumentDetailsBinding binding_layoutDocumentDetails = SedeliverynoteLayoutDocumentDetailsBinding.bind(layoutDocumentDetails);

      id = R.id.layout_handling_unit_items;
      View layoutHandlingUnitItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutHandlingUnitItems == null) {
        break missingId;
      }
      // The nested bind takes the view found under this id as its own root, so the included
      // layout's root must be of the type that binding expects.
      SedeliverynoteRowHandlingUnitPdfBinding binding_layoutHandlingUnitItems = SedeliverynoteRowHandlingUnitPdfBinding.bind(layoutHandlingUnitItems);

      id = R.id.txt_footer;
      TextView txtFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four parts have been found and the three
      // sections bound.
      return new SedeliverynoteLayoutPdfBinding((LinearLayout) rootView,
          binding_layoutDeliveryDetails, binding_layoutDocumentDetails,
          binding_layoutHandlingUnitItems, txtFooter);
    }
    // Only this outer level's missing ids reach here; a view missing inside a section is reported
    // by that section's own bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
