/*
 * Wraps the seequotev2_hub_common_body layout and exposes its ConstraintLayout root together with
 * seven child views. These are an inner ConstraintLayout, an image, two text views, and the minus,
 * plus and quantity text views. Inflate and bind share one path: bind resolves each id in turn and
 * throws on the first missing one. The class only holds these references and sets no listeners or
 * text itself.
 */
package com.se.module.seequotev2.databinding;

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

import com.se.module.seequotev2.R;

public final class Seequotev2HubCommonBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contraint;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView seequotev2Textview38;

  @NonNull
  public final TextView txtMinus;

  @NonNull
  public final TextView txtPlus;

  @NonNull
  public final TextView txtQuantity;

  private Seequotev2HubCommonBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contraint, @NonNull ImageView img, @NonNull TextView info,
      @NonNull TextView seequotev2Textview38, @NonNull TextView txtMinus,
      @NonNull TextView txtPlus, @NonNull TextView txtQuantity) {
    this.rootView = rootView;
    this.contraint = contraint;
    this.img = img;
    this.info = info;
    this.seequotev2Textview38 = seequotev2Textview38;
    this.txtMinus = txtMinus;
    this.txtPlus = txtPlus;
    this.txtQuantity = txtQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2HubCommonBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2HubCommonBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the returned root is the layout's
    // ConstraintLayout and not parent, which the cast in bind requires.
    View root = inflater.inflate(R.layout.seequotev2_hub_common_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the seven children in field order. If, say, txt_plus is absent, contraint, img, info,
   * seequotev2Textview38 and txt_minus are found first, and the exception names txt_plus.
   */
  @NonNull
  public static Seequotev2HubCommonBodyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Only the first missing id is reported, so a layout lacking several of these views needs
      // repeated runs to reveal each one.
      id = R.id.contraint;
      ConstraintLayout contraint = ViewBindings.findChildViewById(rootView, id);
      if (contraint == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview38;
      TextView seequotev2Textview38 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview38 == null) {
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

      id = R.id.txt_quantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a tree whose top view is not a
      // ConstraintLayout.
      return new Seequotev2HubCommonBodyBinding((ConstraintLayout) rootView, contraint, img, info,
          seequotev2Textview38, txtMinus, txtPlus, txtQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
