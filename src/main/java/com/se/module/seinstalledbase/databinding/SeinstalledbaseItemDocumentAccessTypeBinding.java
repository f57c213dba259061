/*
 * Binds the seinstalledbase_item_document_access_type layout, whose ConstraintLayout root holds a
 * radio button and a text view. bind needs only two lookups, because layoutDocType is the root
 * itself rather than a separate child. Either inflate method ends in bind, and a missing child
 * makes it throw a NullPointerException with the resource name.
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

public final class SeinstalledbaseItemDocumentAccessTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and this field can be used
   * interchangeably.
   */
  @NonNull
  public final ConstraintLayout layoutDocType;

  @NonNull
  public final RadioButton radioBtnDocAccessType;

  @NonNull
  public final TextView txtDocAccessTypeName;

  private SeinstalledbaseItemDocumentAccessTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutDocType, @NonNull RadioButton radioBtnDocAccessType,
      @NonNull TextView txtDocAccessTypeName) {
    this.rootView = rootView;
    this.layoutDocType = layoutDocType;
    this.radioBtnDocAccessType = radioBtnDocAccessType;
    this.txtDocAccessTypeName = txtDocAccessTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseItemDocumentAccessTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseItemDocumentAccessTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that root is the inflated layout itself; attaching, if asked for,
    // happens on the next line.
    View root = inflater.inflate(R.layout.seinstalledbase_item_document_access_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseItemDocumentAccessTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Taken from the root by a cast instead of a lookup, so it can never trigger the
      // missing-view path; a root that is not a ConstraintLayout fails here with
      // ClassCastException before any search.
      ConstraintLayout layoutDocType = (ConstraintLayout) rootView;

      id = R.id.radioBtnDocAccessType;
      RadioButton radioBtnDocAccessType = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnDocAccessType == null) {
        break missingId;
      }

      id = R.id.txtDocAccessTypeName;
      TextView txtDocAccessTypeName = ViewBindings.findChildViewById(rootView, id);
      if (txtDocAccessTypeName == null) {
        break missingId;
      }

      return new SeinstalledbaseItemDocumentAccessTypeBinding((ConstraintLayout) rootView,
          layoutDocType, radioBtnDocAccessType, txtDocAccessTypeName);
    }
    // Reached only by a break, when id names the radio button or text view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
