/*
 * Binds R.layout.seequotev2_adapter_product_list_row under its ConstraintLayout root. It holds
 * five TextViews (txtTitle, description, txtQuantity, seequotev2Textview20, seequotev2Textview28),
 * two nested ConstraintLayouts (parent and constraint) and an ImageView. inflate builds the tree
 * and calls bind, which resolves eight IDs in order and throws on the first missing one. A
 * returned instance therefore has every field set.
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

/** Typed view references for R.layout.seequotev2_adapter_product_list_row. */
public final class Seequotev2AdapterProductListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView txtQuantity;

  /**
   * This is a ConstraintLayout found under R.id.parent below the root, not rootView itself. It is
   * also not the ViewGroup argument of the same name in inflate.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView seequotev2Textview20;

  @NonNull
  public final TextView seequotev2Textview28;

  @NonNull
  public final ImageView img;

  private Seequotev2AdapterProductListRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtTitle, @NonNull TextView description, @NonNull TextView txtQuantity, @NonNull ConstraintLayout parent, @NonNull ConstraintLayout constraint, @NonNull TextView seequotev2Textview20, @NonNull TextView seequotev2Textview28, @NonNull ImageView img) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.description = description;
    this.txtQuantity = txtQuantity;
    this.parent = parent;
    this.constraint = constraint;
    this.seequotev2Textview20 = seequotev2Textview20;
    this.seequotev2Textview28 = seequotev2Textview28;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2AdapterProductListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2AdapterProductListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the method's ViewGroup argument, not the field of the same name. It only
    // supplies layout params during inflation, and the addView below requires it to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.seequotev2_adapter_product_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2AdapterProductListRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.txt_quantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }
      id = R.id.parent;
      // The declared type drives the cast, so whatever view carries R.id.parent must be a
      // ConstraintLayout. Any other class throws ClassCastException instead of reaching the
      // missing-ID message.
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }
      id = R.id.seequotev2Textview20;
      TextView seequotev2Textview20 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview20 == null) {
        break missingId;
      }
      id = R.id.seequotev2Textview28;
      TextView seequotev2Textview28 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview28 == null) {
        break missingId;
      }
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }
      // The argument order must match the constructor's parameter list. Swapping two of the
      // TextViews would still compile but would bind the wrong views.
      return new Seequotev2AdapterProductListRowBinding((ConstraintLayout) rootView, txtTitle, description, txtQuantity, parent, constraint, seequotev2Textview20, seequotev2Textview28, img);
    }
    // Example: if the layout lacks R.id.constraint, id was last set to that value, and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
