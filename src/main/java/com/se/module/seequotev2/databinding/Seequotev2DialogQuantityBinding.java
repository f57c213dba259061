/*
 * Binds the quantity dialog layout: a ConstraintLayout root containing a CardView, an inner
 * ConstraintLayout, an ImageView, a title TextView, an EditText for the quantity and two Buttons.
 * A caller inflates through one of the inflate overloads, or calls bind on an existing tree, and
 * then reads the public final fields. bind either returns an object whose fields are all non-null
 * or throws before constructing anything. The binding keeps only view references and adds no
 * listeners or state of its own.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;

public final class Seequotev2DialogQuantityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final EditText etxtQuantity;

  @NonNull
  public final ImageView img;

  @NonNull
  public final Button seequotev2Button;

  @NonNull
  public final Button seequotev2Button2;

  /**
   * A descendant found by identifier, so it is a different ConstraintLayout from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout seequotev2Constraintlayout3;

  @NonNull
  public final TextView seequotev2Textview40;

  @NonNull
  public final TextView txtTitle;

  private Seequotev2DialogQuantityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardview, @NonNull EditText etxtQuantity, @NonNull ImageView img,
      @NonNull Button seequotev2Button, @NonNull Button seequotev2Button2,
      @NonNull ConstraintLayout seequotev2Constraintlayout3,
      @NonNull TextView seequotev2Textview40, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.etxtQuantity = etxtQuantity;
    this.img = img;
    this.seequotev2Button = seequotev2Button;
    this.seequotev2Button2 = seequotev2Button2;
    this.seequotev2Constraintlayout3 = seequotev2Constraintlayout3;
    this.seequotev2Textview40 = seequotev2Textview40;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2DialogQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2DialogQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; when attachToParent is true, addView
    // attaches the root, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.seequotev2_dialog_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2DialogQuantityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, cardview first and txtTitle last; the first one that returns
    // null ends the block with id set to its identifier.
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.etxt_quantity;
      EditText etxtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etxtQuantity == null) {
        break missingId;
      }

      // If the view with this identifier is not an ImageView, the generic lookup's implicit cast
      // fails here with ClassCastException rather than reaching the missing-view path.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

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

      id = R.id.seequotev2Constraintlayout3;
      ConstraintLayout seequotev2Constraintlayout3 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Constraintlayout3 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview40;
      TextView seequotev2Textview40 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview40 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a ConstraintLayout, matching the type that
      // getRoot declares.
      return new Seequotev2DialogQuantityBinding((ConstraintLayout) rootView, cardview, etxtQuantity,
          img, seequotev2Button, seequotev2Button2, seequotev2Constraintlayout3,
          seequotev2Textview40, txtTitle);
    }
    // The identifier is converted to its resource name so the exception message shows a readable
    // name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
