/*
 * Inflates the housing size card layout, or wraps one already inflated, and holds its CardView
 * root with four text views: name, count, cross and icon. bind looks these up by ID in that order
 * and returns a binding only when all four are present; a missing one makes it throw.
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

/** Typed view references for R.layout.seequotev2_adapter_housing_size. */
public final class Seequotev2AdapterHousingSizeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtCross;

  @NonNull
  public final TextView txtIcon;

  private Seequotev2AdapterHousingSizeBinding(@NonNull CardView rootView, @NonNull TextView txtName, @NonNull TextView txtCount, @NonNull TextView txtCross, @NonNull TextView txtIcon) {
    this.rootView = rootView;
    this.txtName = txtName;
    this.txtCount = txtCount;
    this.txtCross = txtCross;
    this.txtIcon = txtIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2AdapterHousingSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2AdapterHousingSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the layout params but is not attached to during inflation. addView follows
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.seequotev2_adapter_housing_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2AdapterHousingSizeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the missing view. Without txt_cross,
    // id is R.id.txt_cross and txt_icon is never searched.
    missingId: {
      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }
      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }
      id = R.id.txt_cross;
      TextView txtCross = ViewBindings.findChildViewById(rootView, id);
      if (txtCross == null) {
        break missingId;
      }
      id = R.id.txt_icon;
      TextView txtIcon = ViewBindings.findChildViewById(rootView, id);
      if (txtIcon == null) {
        break missingId;
      }
      // The cast fails with ClassCastException if the root is not a CardView.
      return new Seequotev2AdapterHousingSizeBinding((CardView) rootView, txtName, txtCount, txtCross, txtIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of that ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
