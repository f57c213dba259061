/*
 * Inflates the housing type row layout, or wraps one already inflated. It holds the
 * ConstraintLayout root with a name text view and three image views: img, imgAlpha and
 * imgSelected. bind finds them by ID in that order and returns a binding only when all four are
 * present; otherwise it throws, naming the first missing one.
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

/** Typed view references for R.layout.seequotev2_adapter_housing_type. */
public final class Seequotev2AdapterHousingTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgAlpha;

  @NonNull
  public final ImageView imgSelected;

  private Seequotev2AdapterHousingTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtName, @NonNull ImageView img, @NonNull ImageView imgAlpha, @NonNull ImageView imgSelected) {
    this.rootView = rootView;
    this.txtName = txtName;
    this.img = img;
    this.imgAlpha = imgAlpha;
    this.imgSelected = imgSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2AdapterHousingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2AdapterHousingTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the parent's layout params. The view joins the parent only when
    // attachToParent is true, and a null parent then fails.
    View root = inflater.inflate(R.layout.seequotev2_adapter_housing_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2AdapterHousingTypeBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the absent view: if img_alpha is missing, id is R.id.img_alpha and
    // img_selected is not searched.
    missingId: {
      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }
      id = R.id.img_alpha;
      ImageView imgAlpha = ViewBindings.findChildViewById(rootView, id);
      if (imgAlpha == null) {
        break missingId;
      }
      id = R.id.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout throws ClassCastException.
      return new Seequotev2AdapterHousingTypeBinding((ConstraintLayout) rootView, txtName, img, imgAlpha, imgSelected);
    }
    // Resolves the ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
