/*
 * Binds the seinstalledbase_item_document_type layout, a ConstraintLayout root with a radio button
 * and a text view. Both inflate methods end in bind, which treats the root itself as
 * layoutDocType, looks up the two children by ID and throws a NullPointerException naming
 * whichever one is missing first.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;

public final class SeinstalledbaseItemDocumentTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view again, so it equals what getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout layoutDocType;

  @NonNull
  public final RadioButton radioBtnDocType;

  @NonNull
  public final TextView txtDocTypeName;

  private SeinstalledbaseItemDocumentTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutDocType, @NonNull RadioButton radioBtnDocType,
      @NonNull TextView txtDocTypeName) {
    this.rootView = rootView;
    this.layoutDocType = layoutDocType;
    this.radioBtnDocType = radioBtnDocType;
    this.txtDocTypeName = txtDocTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseItemDocumentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseItemDocumentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the returned view the layout root, which bind expects;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.seinstalledbase_item_document_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseItemDocumentTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Obtained by casting the root, not by a lookup, so it is never reported as missing; a root
      // that is not a ConstraintLayout throws ClassCastException here before either lookup.
      ConstraintLayout layoutDocType = (ConstraintLayout) rootView;

      id = R.id.radioBtnDocType;
      RadioButton radioBtnDocType = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnDocType == null) {
        break missingId;
      }

      id = R.id.txtDocTypeName;
      TextView txtDocTypeName = ViewBindings.findChildViewById(rootView, id);
      if (txtDocTypeName == null) {
        break missingId;
      }

      return new SeinstalledbaseItemDocumentTypeBinding((ConstraintLayout) rootView, layoutDocType,
          radioBtnDocType, txtDocTypeName);
    }
    // Only reached after a break, so id is radioBtnDocType or txtDocTypeName, whichever lookup
    // first returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
