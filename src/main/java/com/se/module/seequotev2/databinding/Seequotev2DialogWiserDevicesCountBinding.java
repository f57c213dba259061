/*
 * Binds a small layout with a ConstraintLayout root and three descendants, one Button and two
 * TextViews. inflate builds the views and delegates to bind. bind checks the three ids in order
 * and throws for the first one absent, so any returned instance holds all three references.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;

public final class Seequotev2DialogWiserDevicesCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button seequotev2Button2;

  @NonNull
  public final TextView seequotev2Textview40;

  @NonNull
  public final TextView seequotev2Textview42;

  private Seequotev2DialogWiserDevicesCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button seequotev2Button2, @NonNull TextView seequotev2Textview40,
      @NonNull TextView seequotev2Textview42) {
    this.rootView = rootView;
    this.seequotev2Button2 = seequotev2Button2;
    this.seequotev2Textview40 = seequotev2Textview40;
    this.seequotev2Textview42 = seequotev2Textview42;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2DialogWiserDevicesCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout parameters; the caller must place getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2DialogWiserDevicesCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not a parent, is returned. Attaching happens
    // below only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.seequotev2_dialog_wiser_devices_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2DialogWiserDevicesCountBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the one reported in the error.
    int id;
    // With only three lookups, a missing seequotev2Textview40 ends the block with id set to its
    // resource id, and seequotev2Textview42 is never searched.
    missingId: {
      id = R.id.seequotev2Button2;
      Button seequotev2Button2 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Button2 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview40;
      TextView seequotev2Textview40 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview40 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview42;
      TextView seequotev2Textview42 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview42 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new Seequotev2DialogWiserDevicesCountBinding((ConstraintLayout) rootView,
          seequotev2Button2, seequotev2Textview40, seequotev2Textview42);
    }
    // The id kept from the failed lookup becomes a readable resource name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
