/*
 * Inflates the functions item layout, or wraps one already inflated. It holds the ConstraintLayout
 * root with a title, info text, image, quantity text and minus and plus text views. Both inflate
 * overloads go through bind, which looks up the six views by ID in declaration order and returns a
 * binding only when every one is present. One missing view makes it throw, so callers never
 * receive a binding with a null field.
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

/** Typed view references for R.layout.seequotev2_adapter_functions_item. */
public final class Seequotev2AdapterFunctionsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtMinus;

  @NonNull
  public final TextView txtPlus;

  private Seequotev2AdapterFunctionsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtTitle, @NonNull TextView txtInfo, @NonNull ImageView img, @NonNull TextView txtQuantity, @NonNull TextView txtMinus, @NonNull TextView txtPlus) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.txtInfo = txtInfo;
    this.img = img;
    this.txtQuantity = txtQuantity;
    this.txtMinus = txtMinus;
    this.txtPlus = txtPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2AdapterFunctionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2AdapterFunctionsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for its layout params but left unattached. It is added only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.seequotev2_adapter_functions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2AdapterFunctionsItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break reports the first gap. If txt_quantity is
    // missing, id is R.id.txt_quantity and txt_minus and txt_plus are not searched.
    missingId: {
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }
      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }
      id = R.id.txt_quantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }
      id = R.id.txt_minus;
      TextView txtMinus = ViewBindings.findChildViewById(rootView, id);
      if (txtMinus == null) {
        break missingId;
      }
      id = R.id.txt_plus;
      TextView txtPlus = ViewBindings.findChildViewById(rootView, id);
      if (txtPlus == null) {
        break missingId;
      }
      // Casts the root; any root other than a ConstraintLayout throws ClassCastException.
      return new Seequotev2AdapterFunctionsItemBinding((ConstraintLayout) rootView, txtTitle, txtInfo, img, txtQuantity, txtMinus, txtPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException that names the view, rather than returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
