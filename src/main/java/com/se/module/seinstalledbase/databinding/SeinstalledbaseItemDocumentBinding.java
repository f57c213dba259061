/*
 * Binds the seinstalledbase_item_document layout: a ConstraintLayout root holding a card, three
 * image views and two text views. The inflate methods build the tree and hand its root to bind,
 * which searches for six children by ID and uses the root itself as layoutDocumentItem. The
 * private constructor runs only when all six are found, so every field is non-null; the first
 * missing child ends bind with a NullPointerException naming its resource.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;

public final class SeinstalledbaseItemDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewDevice;

  @NonNull
  public final ImageView imgDocument;

  @NonNull
  public final ImageView imgDocumentDownloadStatus;

  /**
   * Same object as rootView; bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout layoutDocumentItem;

  @NonNull
  public final TextView txtDocumentLabel;

  @NonNull
  public final TextView txtDocumentType;

  @NonNull
  public final ImageView viewDocumentOptions;

  private SeinstalledbaseItemDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewDevice, @NonNull ImageView imgDocument,
      @NonNull ImageView imgDocumentDownloadStatus, @NonNull ConstraintLayout layoutDocumentItem,
      @NonNull TextView txtDocumentLabel, @NonNull TextView txtDocumentType,
      @NonNull ImageView viewDocumentOptions) {
    this.rootView = rootView;
    this.cardViewDevice = cardViewDevice;
    this.imgDocument = imgDocument;
    this.imgDocumentDownloadStatus = imgDocumentDownloadStatus;
    this.layoutDocumentItem = layoutDocumentItem;
    this.txtDocumentLabel = txtDocumentLabel;
    this.txtDocumentType = txtDocumentType;
    this.viewDocumentOptions = viewDocumentOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent-derived layout params are applied to the root.
   */
  @NonNull
  public static SeinstalledbaseItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's root, which bind requires; a given
    // parent still contributes layout params.
    View root = inflater.inflate(R.layout.seinstalledbase_item_document, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseItemDocumentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in declaration order, and a break here jumps past the return to the throw,
    // keeping id set to the view that was not found.
    missingId: {
      id = R.id.cardViewDevice;
      CardView cardViewDevice = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDevice == null) {
        break missingId;
      }

      id = R.id.imgDocument;
      ImageView imgDocument = ViewBindings.findChildViewById(rootView, id);
      if (imgDocument == null) {
        break missingId;
      }

      id = R.id.imgDocumentDownloadStatus;
      ImageView imgDocumentDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgDocumentDownloadStatus == null) {
        break missingId;
      }

      // Not a lookup and does not touch id, so it sits between lookups without changing which ID
      // is reported; once the first three lookups succeed, it fails with ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout layoutDocumentItem = (ConstraintLayout) rootView;

      id = R.id.txtDocumentLabel;
      TextView txtDocumentLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtDocumentLabel == null) {
        break missingId;
      }

      id = R.id.txtDocumentType;
      TextView txtDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (txtDocumentType == null) {
        break missingId;
      }

      id = R.id.viewDocumentOptions;
      ImageView viewDocumentOptions = ViewBindings.findChildViewById(rootView, id);
      if (viewDocumentOptions == null) {
        break missingId;
      }

      return new SeinstalledbaseItemDocumentBinding((ConstraintLayout) rootView, cardViewDevice,
          imgDocument, imgDocumentDownloadStatus, layoutDocumentItem, txtDocumentLabel,
          txtDocumentType, viewDocumentOptions);
    }
    // For example, a missing viewDocumentOptions yields a message ending in its full name, of the
    // form package:id/viewDocumentOptions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
