/*
 * Holds typed references for the seequotev2_adapter_devices_item layout: a ConstraintLayout root
 * plus eight children, among them a card, an image and the txt_minus, txt_plus and txt_quantity
 * text views. inflate produces a root, attached or not, and passes it to bind. bind checks all
 * eight ids in order and constructs the object only if every one is found. The fields are final
 * and public, so callers read the views directly.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;

public final class Seequotev2AdapterDevicesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ConstraintLayout contraint;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txtMinus;

  @NonNull
  public final TextView txtPlus;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtTitle;

  private Seequotev2AdapterDevicesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardview, @NonNull ConstraintLayout contraint,
      @NonNull TextView description, @NonNull ImageView img, @NonNull TextView txtMinus,
      @NonNull TextView txtPlus, @NonNull TextView txtQuantity, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.contraint = contraint;
    this.description = description;
    this.img = img;
    this.txtMinus = txtMinus;
    this.txtPlus = txtPlus;
    this.txtQuantity = txtQuantity;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2AdapterDevicesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2AdapterDevicesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling inflater.inflate with attachToRoot false keeps the return value the layout root;
    // with true, the parent would come back, and bind would search and cast the parent instead.
    View root = inflater.inflate(R.layout.seequotev2_adapter_devices_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2AdapterDevicesItemBinding bind(@NonNull View rootView) {
    // bind can also wrap a view inflated elsewhere, as long as that view is a ConstraintLayout
    // carrying all eight ids beneath it.
    int id;
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.contraint;
      ConstraintLayout contraint = ViewBindings.findChildViewById(rootView, id);
      if (contraint == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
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

      // Each lookup reassigns id before searching, so after a break id identifies the failing
      // view; with img present but txt_quantity absent, the message names txt_quantity.
      id = R.id.txt_quantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reaching here means all eight lookups returned non-null, which the @NonNull annotations on
      // the fields rely on.
      return new Seequotev2AdapterDevicesItemBinding((ConstraintLayout) rootView, cardview,
          contraint, description, img, txtMinus, txtPlus, txtQuantity, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
