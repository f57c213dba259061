/*
 * Connects one consent purpose row layout to typed references for its title, description, divider
 * and on/off switch. A list adapter can inflate one row per purpose through inflate, or wrap an
 * existing row view through bind. bind checks all four children and throws on the first one
 * absent, so a returned binding always has every field set.
 */
package com.se.module.seconsent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.se.module.seconsent.R;

public final class SeconsentItemPurposeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final SwitchMaterial isChecked;

  @NonNull
  public final TextView title;

  private SeconsentItemPurposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull View divider, @NonNull SwitchMaterial isChecked,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.divider = divider;
    this.isChecked = isChecked;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeconsentItemPurposeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row without a parent, so the layout params from the row's root element are not
    // applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeconsentItemPurposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row is not added during inflation; when attachToParent is true
    // the row is added by addView instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.seconsent_item_purpose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeconsentItemPurposeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order description, divider, is_checked, title; the first null breaks out
    // with id naming that view.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.is_checked;
      SwitchMaterial isChecked = ViewBindings.findChildViewById(rootView, id);
      if (isChecked == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The row's root element must be a ConstraintLayout, or this cast throws.
      return new SeconsentItemPurposeBinding((ConstraintLayout) rootView, description, divider,
          isChecked, title);
    }
    // Reports the missing child by resource name, not number, so the failing layout entry can be
    // found directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
