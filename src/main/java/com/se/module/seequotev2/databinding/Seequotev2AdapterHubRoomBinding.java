/*
 * Resolves the child views of R.layout.seequotev2_adapter_hub_room into final fields beside its
 * ConstraintLayout root: four TextViews (title, txtQuantity, txtMinus, txtPlus) and one ImageView.
 * Both inflate overloads build the view tree and then call bind. bind looks each ID up once, in a
 * fixed order, and throws on the first one that is absent. As a result, a constructed instance has
 * every field non-null, and getRoot returns the view that callers add to a container.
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

/** Typed view references for R.layout.seequotev2_adapter_hub_room. */
public final class Seequotev2AdapterHubRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtMinus;

  @NonNull
  public final TextView txtPlus;

  @NonNull
  public final ImageView img;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private Seequotev2AdapterHubRoomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull TextView txtQuantity, @NonNull TextView txtMinus, @NonNull TextView txtPlus, @NonNull ImageView img) {
    this.rootView = rootView;
    this.title = title;
    this.txtQuantity = txtQuantity;
    this.txtMinus = txtMinus;
    this.txtPlus = txtPlus;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2AdapterHubRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // XML layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2AdapterHubRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, so parent only supplies layout params
    // here. The add happens below, which means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.seequotev2_adapter_hub_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2AdapterHubRoomBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, for use in the message.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new Seequotev2AdapterHubRoomBinding((ConstraintLayout) rootView, title, txtQuantity, txtMinus, txtPlus, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
