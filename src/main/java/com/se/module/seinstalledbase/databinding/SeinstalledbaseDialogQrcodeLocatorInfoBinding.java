/*
 * Gives typed access to the QR code locator info dialog layout: a ConstraintLayout root holding a
 * close ImageView and title and message TextViews. inflate creates the view tree from the layout
 * resource and forwards its root to bind. bind checks that each of the three children exists and
 * throws a NullPointerException naming the first one that does not.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;

public final class SeinstalledbaseDialogQrcodeLocatorInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private SeinstalledbaseDialogQrcodeLocatorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseDialogQrcodeLocatorInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseDialogQrcodeLocatorInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root pick up the parent's layout
    // parameters but still returns the inflated root, not the parent.
    View root = inflater.inflate(R.layout.seinstalledbase_dialog_qrcode_locator_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseDialogQrcodeLocatorInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // This lookup runs first, so a layout lacking both imgClose and txtTitle reports imgClose.
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new SeinstalledbaseDialogQrcodeLocatorInfoBinding((ConstraintLayout) rootView, imgClose,
          txtMessage, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
