/*
 * Gives typed access to the profile toolbar layout's remove text and edit image, alongside its
 * ConstraintLayout root. inflate builds the view tree with the usual optional parent and then
 * calls bind, which resolves both children by ID. If either child is missing, bind throws a
 * NullPointerException whose message carries that child's resource name, and no binding is
 * returned.
 */
package com.se.module.seelectricianrewards.databinding;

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

import com.se.module.seelectricianrewards.R;

public final class SeelectricianrewardsToolbarProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtRemove;

  @NonNull
  public final ImageView userEdit;

  private SeelectricianrewardsToolbarProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtRemove, @NonNull ImageView userEdit) {
    this.rootView = rootView;
    this.txtRemove = txtRemove;
    this.userEdit = userEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianrewardsToolbarProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianrewardsToolbarProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at the inflater; if attachToParent is true, addView runs on parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.seelectricianrewards_toolbar_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeelectricianrewardsToolbarProfileBinding bind(@NonNull View rootView) {
    // Lookups run txt_remove then user_edit, and id keeps the latest one, so when both are absent
    // the error names txt_remove.
    int id;
    missingId: {
      id = R.id.txt_remove;
      TextView txtRemove = ViewBindings.findChildViewById(rootView, id);
      if (txtRemove == null) {
        break missingId;
      }

      id = R.id.user_edit;
      ImageView userEdit = ViewBindings.findChildViewById(rootView, id);
      if (userEdit == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new SeelectricianrewardsToolbarProfileBinding((ConstraintLayout) rootView, txtRemove, userEdit);
    }
    // Converts the recorded numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
