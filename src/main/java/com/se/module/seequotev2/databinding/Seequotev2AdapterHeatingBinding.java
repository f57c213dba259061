/*
 * Inflates the heating card layout, or wraps one already inflated, and holds its CardView root and
 * one text view, txtName. bind returns a binding only when that view is found below the root.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.se.module.seequotev2.R;

/** Typed view references for R.layout.seequotev2_adapter_heating. */
public final class Seequotev2AdapterHeatingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txtName;

  private Seequotev2AdapterHeatingBinding(@NonNull CardView rootView, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2AdapterHeatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2AdapterHeatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params. It is added when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.seequotev2_adapter_heating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2AdapterHeatingBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always means txt_name is missing.
    missingId: {
      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }
      // A root that is not a CardView throws ClassCastException.
      return new Seequotev2AdapterHeatingBinding((CardView) rootView, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names txt_name by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
