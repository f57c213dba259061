/*
 * Wraps the seequotev2_adapter_add_room layout: inflating it, or binding a view that already
 * exists, yields an object exposing the root ConstraintLayout and its five required children.
 * inflate hands its result to bind, which resolves add, img, seequotev2Cardview, txt_add and
 * txt_name in that order and stops at the first one that is absent.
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

public final class Seequotev2AdapterAddRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout add;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CardView seequotev2Cardview;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtName;

  private Seequotev2AdapterAddRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout add, @NonNull ImageView img, @NonNull CardView seequotev2Cardview,
      @NonNull TextView txtAdd, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.add = add;
    this.img = img;
    this.seequotev2Cardview = seequotev2Cardview;
    this.txtAdd = txtAdd;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2AdapterAddRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not applied until a caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2AdapterAddRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout's root, then attaches by hand only
    // when attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.seequotev2_adapter_add_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2AdapterAddRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order and only the first absent view is reported; if add and
      // img were both absent, the error would name add alone.
      id = R.id.add;
      ConstraintLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.seequotev2Cardview;
      CardView seequotev2Cardview = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Cardview == null) {
        break missingId;
      }

      id = R.id.txt_add;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException before
      // any object exists.
      return new Seequotev2AdapterAddRoomBinding((ConstraintLayout) rootView, add, img,
          seequotev2Cardview, txtAdd, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
