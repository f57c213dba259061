/*
 * Binds R.layout.seequotev2_adapter_labours. Four TextViews (description, hours,
 * seequotev2Textview41, price) and the delete ImageView are found under the ConstraintLayout root
 * and kept in final fields. inflate creates the view tree and then calls bind, and bind can also
 * wrap a tree inflated elsewhere. Lookups run in declaration order and stop at the first miss with
 * a NullPointerException, so no half-filled instance is ever returned.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.se.module.seequotev2.R;

/** Typed view references for R.layout.seequotev2_adapter_labours. */
public final class Seequotev2AdapterLaboursBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the view a list or container actually holds, while the public
   * fields point into its subtree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView hours;

  @NonNull
  public final TextView seequotev2Textview41;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView delete;

  private Seequotev2AdapterLaboursBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description, @NonNull TextView hours, @NonNull TextView seequotev2Textview41, @NonNull TextView price, @NonNull ImageView delete) {
    this.rootView = rootView;
    this.description = description;
    this.hours = hours;
    this.seequotev2Textview41 = seequotev2Textview41;
    this.price = price;
    this.delete = delete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2AdapterLaboursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2AdapterLaboursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so it only shapes the root's layout params.
    // Attaching is done separately below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.seequotev2_adapter_labours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2AdapterLaboursBinding bind(@NonNull View rootView) {
    // Example: if description is found but R.id.hours is not, id holds R.id.hours at the break.
    // The message then reads "Missing required view with ID: " followed by the resource name of
    // hours.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.hours;
      TextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }
      id = R.id.seequotev2Textview41;
      TextView seequotev2Textview41 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview41 == null) {
        break missingId;
      }
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }
      return new Seequotev2AdapterLaboursBinding((ConstraintLayout) rootView, description, hours, seequotev2Textview41, price, delete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
