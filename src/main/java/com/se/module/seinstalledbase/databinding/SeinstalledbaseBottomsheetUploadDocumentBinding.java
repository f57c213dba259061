/*
 * Holds typed references to the upload-document bottom sheet layout: a ConstraintLayout root with
 * three TextViews for choosing a file, picking from the gallery and taking a picture. Instances
 * come only from the static factories. The one-argument inflate delegates to the three-argument
 * one, which inflates the layout and hands its root to bind. bind looks up each child by id in a
 * fixed order, builds the instance only when all three are present, and throws otherwise.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;

public final class SeinstalledbaseBottomsheetUploadDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtChooseFile;

  @NonNull
  public final TextView txtChooseFromGallery;

  @NonNull
  public final TextView txtTakePicture;

  private SeinstalledbaseBottomsheetUploadDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtChooseFile, @NonNull TextView txtChooseFromGallery,
      @NonNull TextView txtTakePicture) {
    this.rootView = rootView;
    this.txtChooseFile = txtChooseFile;
    this.txtChooseFromGallery = txtChooseFromGallery;
    this.txtTakePicture = txtTakePicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseBottomsheetUploadDocumentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseBottomsheetUploadDocumentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that the returned view is the layout root
    // rather than the parent. A non-null parent still supplies layout parameters, and attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.seinstalledbase_bottomsheet_upload_document, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseBottomsheetUploadDocumentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.txtChooseFile;
      TextView txtChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseFile == null) {
        break missingId;
      }

      id = R.id.txtChooseFromGallery;
      TextView txtChooseFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseFromGallery == null) {
        break missingId;
      }

      id = R.id.txtTakePicture;
      TextView txtTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (txtTakePicture == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new SeinstalledbaseBottomsheetUploadDocumentBinding((ConstraintLayout) rootView,
          txtChooseFile, txtChooseFromGallery, txtTakePicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
