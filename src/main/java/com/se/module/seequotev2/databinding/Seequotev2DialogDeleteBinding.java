/*
 * Binds the delete dialog layout: two buttons and two text views under a ConstraintLayout root.
 * bind looks each one up by id, from seequotev2Button first to seequotev2Textview42 last, and
 * builds the binding once all four are found. A missing view stops the lookups and raises a
 * NullPointerException carrying its resource name. The binding only keeps references and sets no
 * text or listeners, so callers work with the buttons through the public fields.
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

public final class Seequotev2DialogDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button seequotev2Button;

  @NonNull
  public final Button seequotev2Button2;

  @NonNull
  public final TextView seequotev2Textview40;

  @NonNull
  public final TextView seequotev2Textview42;

  /**
   * The constructor is private, so bind is the only way in. bind passes only views it has found
   * below the root, so none of these arguments is null.
   */
  private Seequotev2DialogDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button seequotev2Button, @NonNull Button seequotev2Button2,
      @NonNull TextView seequotev2Textview40, @NonNull TextView seequotev2Textview42) {
    this.rootView = rootView;
    this.seequotev2Button = seequotev2Button;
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
  public static Seequotev2DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the inflated root. The caller's
    // attachToParent flag is applied by the addView call instead, and that call needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.seequotev2_dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2DialogDeleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With both buttons present but seequotev2Textview40 missing, the block is left at that id.
    // seequotev2Textview42 is then never looked up, and the message names seequotev2Textview40.
    missingId: {
      id = R.id.seequotev2Button;
      Button seequotev2Button = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Button == null) {
        break missingId;
      }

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

      return new Seequotev2DialogDeleteBinding((ConstraintLayout) rootView, seequotev2Button,
          seequotev2Button2, seequotev2Textview40, seequotev2Textview42);
    }
    // The exception reports the resource name of the id that was current when the block was left,
    // which is always the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
