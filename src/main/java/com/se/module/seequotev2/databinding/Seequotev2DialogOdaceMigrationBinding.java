/*
 * Gives typed access to the views of the seequotev2_dialog_odace_migration layout: two Buttons and
 * two TextViews under a ConstraintLayout root. Either inflate overload builds the tree from that
 * layout and passes it to bind. bind resolves each child by identifier and either returns a fully
 * populated binding or throws NullPointerException naming the first absent view. getRoot returns
 * the same root view that bind received.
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

public final class Seequotev2DialogOdaceMigrationBinding implements ViewBinding {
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

  private Seequotev2DialogOdaceMigrationBinding(@NonNull ConstraintLayout rootView,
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
  public static Seequotev2DialogOdaceMigrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2DialogOdaceMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching is requested, so the inflater never attaches
    // the view itself and addView below attaches it exactly once.
    View root = inflater.inflate(R.layout.seequotev2_dialog_odace_migration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2DialogOdaceMigrationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block takes the place of nested conditionals: each failed lookup jumps past the
    // constructor straight to the throw, leaving id at the identifier that failed.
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

      return new Seequotev2DialogOdaceMigrationBinding((ConstraintLayout) rootView,
          seequotev2Button, seequotev2Button2, seequotev2Textview40, seequotev2Textview42);
    }
    // The message carries the full resource name of the missing view rather than its numeric
    // identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
